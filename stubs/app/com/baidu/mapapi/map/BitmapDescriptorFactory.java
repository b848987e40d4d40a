// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
