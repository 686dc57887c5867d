// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

/** Options that BaiduMap.addOverlay turns into an Overlay. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
