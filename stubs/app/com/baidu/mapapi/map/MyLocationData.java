// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** Position data of the my-location layer; the app only asks for it. */
public class MyLocationData {
}
