// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi;

/** Coordinate system of the positions handed to and read from the map. */
public enum CoordType {
    BD09LL
}
