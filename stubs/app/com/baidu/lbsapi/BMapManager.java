// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry here serves and which needs native libraries.
package com.baidu.lbsapi;

import android.content.Context;

/** The panorama engine's start-up; here there is nothing to load, so it is always ready. */
public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }
}
