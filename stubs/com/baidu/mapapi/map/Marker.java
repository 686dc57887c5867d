// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

public final class Marker extends Overlay {
    final BitmapDescriptor icon;
    final int yOffset;

    Marker(LatLng position, BitmapDescriptor icon, int yOffset) {
        // Icon and yOffset go unused: MapView draws a red dot, not the icon as the SDK does.
        super(Collections.singletonList(position), 0xFFE53935, 0);
        this.icon = icon;
        this.yOffset = yOffset;
    }
}
