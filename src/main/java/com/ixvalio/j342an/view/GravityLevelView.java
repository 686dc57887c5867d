/*
 * Draws a satellite sky plot: three rings for elevations 60°, 30° and 0°, and one dot per
 * SatelliteInfo placed by azimuth and elevation, turned by the heading. setData copies the list
 * and redraws. setHaveSatelliteType only shows on the next draw.
 */
package com.ixvalio.j342an.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvalio.j342an.bean.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Satellite radar: each satellite sits at its azimuth, at a distance (90 - elevation) / 90 of the
 * radius, turned by the heading; used satellites are filled, the others are rings.
 */
public class GravityLevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<SatelliteInfo> satellites = new ArrayList<>();
    private float degree;
    private boolean haveSatelliteType;

    public GravityLevelView(Context context) {
        this(context, null);
    }

    public GravityLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With types, the satellites are coloured by constellation. */
    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
    }

    public void setData(float degree, List<SatelliteInfo> satellites) {
        this.degree = degree;
        // Copied so that later changes to the caller's list don't alter what is drawn; a null list
        // throws here.
        this.satellites = new ArrayList<>(satellites);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        for (int i = 1; i <= 3; i++) canvas.drawCircle(cx, cy, r * i / 3, paint);
        int[] colors = {Color.DKGRAY, Color.BLUE, Color.GREEN, Color.RED, Color.MAGENTA, Color.CYAN, Color.rgb(255, 140, 0)};
        for (SatelliteInfo s : satellites) {
            // Azimuth runs clockwise from the top, with x from sin and y from -cos. Example:
            // azimuth 90, elevation 30, degree 0 gives d = 2r/3, straight to the right; elevation
            // 90 lands in the centre.
            double a = Math.toRadians(s.azimuthDeg - degree);
            float d = r * (90 - s.elevationDeg) / 90;
            paint.setStyle(s.usedInFix ? Paint.Style.FILL : Paint.Style.STROKE);
            // Math.abs and the modulo keep any constellation type inside the seven colours.
            paint.setColor(haveSatelliteType ? colors[Math.abs(s.constellationType) % colors.length] : Color.BLUE);
            canvas.drawCircle(cx + d * (float) Math.sin(a), cy - d * (float) Math.cos(a), r / 20, paint);
        }
    }
}
