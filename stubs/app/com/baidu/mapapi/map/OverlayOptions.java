// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** Describes an overlay; BaiduMap.addOverlay makes it. */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
