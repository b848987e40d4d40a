// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.map;

import android.content.Context;

/** The texture-backed map view; here it keeps and draws its overlays as MapSurfaceView does. */
public class MapTextureView extends MapSurfaceView {

    public MapTextureView(Context context) {
        super(context);
    }
}
