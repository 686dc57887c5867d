// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * A map view without tiles: a plain background with the overlays drawn as dots and lines in a
 * Web-Mercator projection (256 px tiles, scale 2^zoom) centred on the map's target. A tap reports
 * the projected LatLng to the map's OnMapClickListener. It is a FrameLayout with no children, so
 * getChildAt gives null.
 */
public class MapView extends FrameLayout {
    private static final double MAX_LAT = 85.05112878;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DashPathEffect dash = new DashPathEffect(new float[]{12f, 8f}, 0f);
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** No native map to release. */
    public void onDestroy() {
    }

    /**
     * Saves nothing, so a recreated view starts again at the default status over Beijing; the
     * SDK's MapView stores its map state in the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** There are no zoom buttons to show. */
    public void showZoomControls(boolean show) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(() -> {
                if (map.loadedCallback != null) {
                    map.loadedCallback.onMapLoaded();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every lifted finger is reported as a click, even at the end of a drag, and no gesture
        // pans or zooms this map, unlike the SDK's map, which drags and pinch-zooms.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.clickListener != null) {
            map.clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3B4A35 : 0xFFF3F0E8);
        for (Overlay overlay : map.overlays) {
            paint.setColor(overlay.color);
            paint.setPathEffect(null);
            if (overlay instanceof Marker) {
                float[] xy = toScreen(overlay.points.get(0));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(xy[0], xy[1], 10f, paint);
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < overlay.points.size(); i++) {
                float[] xy = toScreen(overlay.points.get(i));
                if (i == 0) {
                    path.moveTo(xy[0], xy[1]);
                } else {
                    path.lineTo(xy[0], xy[1]);
                }
            }
            if (overlay instanceof Polygon) {
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(((Polygon) overlay).fillColor);
                canvas.drawPath(path, paint);
                paint.setColor(overlay.color);
            } else if (((Polyline) overlay).dotted) {
                paint.setPathEffect(dash);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(overlay.width);
            canvas.drawPath(path, paint);
        }
    }

    /** Size of the whole world in pixels at the current zoom. */
    private double worldSize() {
        return 256 * Math.pow(2, map.status.zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double worldY(double lat, double size) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat)));
        return (0.5 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI)) * size;
    }

    private float[] toScreen(LatLng point) {
        double size = worldSize();
        LatLng c = map.status.target;
        return new float[]{
                (float) (worldX(point.longitude, size) - worldX(c.longitude, size) + getWidth() / 2.0),
                (float) (worldY(point.latitude, size) - worldY(c.latitude, size) + getHeight() / 2.0)};
    }

    private LatLng toLatLng(float x, float y) {
        double size = worldSize();
        LatLng c = map.status.target;
        double px = worldX(c.longitude, size) + x - getWidth() / 2.0;
        double py = worldY(c.latitude, size) + y - getHeight() / 2.0;
        double lng = px / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / size))));
        return new LatLng(lat, lng);
    }
}
