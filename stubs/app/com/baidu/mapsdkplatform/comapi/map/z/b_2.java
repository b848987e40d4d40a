// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.mapsdkplatform.comapi.map.z;

import com.baidu.mapapi.map.track.TraceOverlay;

/** What a trace tells its manager: a() redraw it, b() clear the drawing, c() take it all away. */
public interface b_2 {
    void a(TraceOverlay overlay);

    void b(TraceOverlay overlay);

    void c(TraceOverlay overlay);
}
