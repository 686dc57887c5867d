// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class AreaUtil {
    private AreaUtil() {
    }

    /**
     * Area in square metres of the polygon through the points (closed from the last back to the
     * first), on a sphere: R^2 / 2 * |sum of (lng2 - lng1) * (2 + sin lat1 + sin lat2)|, the
     * spherical-excess sum over the edges. Fewer than 3 points give 0.
     */
    public static double calculateArea(List<LatLng> points) {
        int n = points.size();
        if (n < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            LatLng p1 = points.get(i);
            LatLng p2 = points.get((i + 1) % n);
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return Math.abs(sum * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS / 2);
    }
}
