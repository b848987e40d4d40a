// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs native libraries.
package com.baidu.location;

/** Receives each fix a LocationClient makes. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
