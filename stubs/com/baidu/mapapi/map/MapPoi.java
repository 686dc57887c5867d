// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

/** A map POI; the stand-in map has none, so onMapPoiClick is never called. */
public final class MapPoi {
    private MapPoi() {
    }
}
