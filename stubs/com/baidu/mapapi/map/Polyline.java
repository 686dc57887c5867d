// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    boolean dotted;

    Polyline(List<LatLng> points, int color, int width) {
        super(points, color, width);
    }

    public void setDottedLine(boolean dotted) {
        this.dotted = dotted;
    }
}
