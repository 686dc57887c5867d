/*
 * Draws a compass with a fixed ring and a fixed red pointer at the top, while the N, E, S, W
 * labels turn by -degree around the centre. setDegree redraws unless lock is set, and getDegree
 * returns the last degree accepted.
 */
package com.ixvalio.j342an.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial turned by -degree so that N points north; a locked dial keeps its degree.
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;
    private boolean lock;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegree(float degree) {
        if (lock) return;
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        // Changing lock does not redraw; it only decides whether later setDegree calls are
        // ignored.
        this.lock = lock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 30);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.save();
        // Example: degree 90 turns the labels 90° anticlockwise, putting E under the top pointer
        // and N at the left.
        canvas.rotate(-degree, cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        String[] marks = {"N", "E", "S", "W"};
        // Each label is drawn at the top, then the canvas turns 90° clockwise, so N, E, S and W go
        // round the dial in that order.
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(marks[i], cx, cy - r * 0.75f, paint);
            canvas.rotate(90, cx, cy);
        }
        // Restoring here keeps the pointer below unrotated.
        canvas.restore();
        paint.setColor(Color.RED);
        canvas.drawRect(cx - r / 40, cy - r * 0.95f, cx + r / 40, cy - r * 0.6f, paint);
    }
}
