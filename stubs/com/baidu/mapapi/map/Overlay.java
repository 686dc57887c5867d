// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Something drawn on the map: its points, colour and line width (MapView draws them as plain shapes). */
public abstract class Overlay {
    final List<LatLng> points;
    final int color;
    final int width;

    Overlay(List<LatLng> points, int color, int width) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
    }
}
