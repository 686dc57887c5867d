// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    final int fillColor;

    Polygon(List<LatLng> points, Stroke stroke, int fillColor) {
        super(points, stroke.color, stroke.strokeWidth);
        this.fillColor = fillColor;
    }
}
