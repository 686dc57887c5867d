// Stand-in for the Baidu Panorama SDK (not served here; native renderer, and Baidu's panorama server cannot be reached); only the members the app calls. Not the real library.
package com.baidu.lbsapi.model;

/** Panorama info for a point. Baidu's panorama server cannot be had, so there is never a street panorama. */
public final class BaiduPanoData {
    public boolean hasStreetPano() {
        return false;
    }
}
