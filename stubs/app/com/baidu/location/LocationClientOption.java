// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs native libraries.
package com.baidu.location;

/**
 * What a LocationClient is to do: how often to locate (scan span in ms; 0 = once a start), whether GPS may be
 * used and whether altitude and address are wanted. Mode, coordinate type, description, notify and heading
 * choose among results this stand-in does not make: it reports the device's fix as it is.
 */
public class LocationClientOption {
    int scanSpan;
    boolean openGps;
    boolean needAltitude;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAltitude(boolean needAltitude) {
        this.needAltitude = needAltitude;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needDescribe) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean needDirect) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
