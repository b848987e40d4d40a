// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** A labelled place on the base map; this map shows none, so no tap reports one. */
public class MapPoi {
}
