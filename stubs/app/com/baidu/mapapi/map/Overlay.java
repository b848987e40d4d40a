// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** Something drawn over the map: a Marker, Polyline or Polygon. */
public abstract class Overlay {
}
