// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** An image for a marker, named by its drawable resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
