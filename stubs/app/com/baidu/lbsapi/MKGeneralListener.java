// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry here serves and which needs native libraries.
package com.baidu.lbsapi;

/** Told the outcome of BMapManager.init: 0 when the engine is ready. */
public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
