// Stand-in for the Baidu Panorama SDK (not served here; native renderer, and Baidu's panorama server cannot be reached); only the members the app calls. Not the real library.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/** Asks for the panorama at a point. Baidu's panorama server cannot be had, so the answer is always "none". */
public final class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    private PanoramaRequest() {
    }

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        return new BaiduPanoData();
    }
}
