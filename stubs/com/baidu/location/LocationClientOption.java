// Stand-in for the Baidu Location SDK (not served here; it runs on native libraries); only the members the app calls. Not the real library.
package com.baidu.location;

/** Location options. GPS, altitude and accuracy are always given, so those setters only accept. */
public final class LocationClientOption {
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;

    /**
     * Ignored: fixes always come from the platform GPS provider, while the SDK's mode chooses
     * between network and GPS sources.
     */
    public void setLocationMode(LocationMode mode) {
    }

    /** "bd09ll" gives BD-09 coordinates, "gcj02" (the default) GCJ-02, "wgs84" the raw fix. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
    }

    /** Interval between fixes in ms. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
