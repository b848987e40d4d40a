// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs native libraries.
package com.baidu.location;

/** The address of a fix; address is null when none was asked for or found. */
public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
