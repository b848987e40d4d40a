// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry here serves and which needs native libraries.
package com.baidu.lbsapi.model;

/** Whether a street panorama exists at a position, and its id. */
public class BaiduPanoData {
    private final String pid;

    /** pid is null where there is no panorama. */
    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }

    public String getPid() {
        return pid;
    }

    @Override
    public String toString() {
        return "BaiduPanoData{pid=" + pid + "}";
    }
}
