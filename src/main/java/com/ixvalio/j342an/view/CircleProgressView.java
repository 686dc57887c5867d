/*
 * Draws a gauge: a grey track arc, a purple arc for the clamped progress, optional ticks inside
 * the band and the rounded value as centred text. Each setter stores its value and calls
 * invalidate. onDraw derives every size from the smaller side of the view.
 */
package com.ixvalio.j342an.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge: an arc of (360 - disableAngle) degrees from startAngle, filled in proportion to the
 * progress (0..MAX), with scale ticks and the value in the middle.
 */
public class CircleProgressView extends View {
    /**
     * Full-scale value; progress above it fills the whole arc, but the text still shows the real
     * value.
     */
    static final float MAX = 280f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int disableAngle;
    private int startAngle;
    private boolean showScale;
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableAngle(int disableAngle) {
        this.disableAngle = disableAngle;
        invalidate();
    }

    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 280 x 280 view gives stroke 20 and r = 140 - 20 = 120, so the stroke's outer
        // edge at 130 stays inside the bounds.
        float size = Math.min(getWidth(), getHeight()), stroke = size / 14;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360 - disableAngle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, startAngle, sweep, false, paint);
        paint.setColor(Color.parseColor("#9C4DCC"));
        // The fill angle is sweep × progress / MAX; with disableAngle 90 the sweep is 270°, so
        // progress 140 fills 135°.
        canvas.drawArc(oval, startAngle, sweep * Math.min(progress, MAX) / MAX, false, paint);
        if (showScale) {
            paint.setStrokeWidth(2);
            paint.setColor(Color.DKGRAY);
            // Ticks for i = 0 to 28 split the sweep into 28 steps; every 7th (0, 7, 14, 21, 28) is
            // longer, reaching r - 2·stroke instead of r - 1.5·stroke.
            for (int i = 0; i <= 28; i++) {
                // drawArc and this cos/sin both measure degrees clockwise from three o'clock on
                // the y-down canvas, so the ticks line up with the arc.
                double a = Math.toRadians(startAngle + sweep * i / 28);
                float r1 = r - stroke, r2 = r - stroke * (i % 7 == 0 ? 2 : 1.5f);
                canvas.drawLine(cx + (float) Math.cos(a) * r1, cy + (float) Math.sin(a) * r1,
                        cx + (float) Math.cos(a) * r2, cy + (float) Math.sin(a) * r2, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text uses the last colour set: dark grey when ticks are shown, purple otherwise.
        canvas.drawText(String.valueOf(Math.round(progress)), cx, cy + size / 18, paint);
    }
}
