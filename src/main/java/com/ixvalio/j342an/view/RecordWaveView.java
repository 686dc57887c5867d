/*
 * Animates a purple sine wave. Each onDraw builds the path from the listener's amplitude, advances
 * the phase and schedules the next frame 50 ms later. The wave therefore keeps moving for as long
 * as the view is drawn.
 */
package com.ixvalio.j342an.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sine wave whose height follows WaveValueListener.getValue() (1..6); it moves while attached.
 */
public class RecordWaveView extends View {
    public interface WaveValueListener {
        int getValue();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private WaveValueListener ampListener;
    private float phase;

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#9C4DCC"));
    }

    public void setAmpListener(WaveValueListener ampListener) {
        this.ampListener = ampListener;
    }

    /** Wave height in pixels for the listener's current value. */
    float amplitude() {
        int value = ampListener == null ? 1 : ampListener.getValue();
        // Value 6 gives half the view height; e.g. height 120 and value 3 give 30 px. A missing
        // listener counts as 1, and larger values are not clamped.
        return getHeight() / 2f * value / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float amp = amplitude(), mid = getHeight() / 2f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            // One point every 4 px; x / 40 gives a wavelength of about 251 px.
            path.lineTo(x, mid + amp * (float) Math.sin(x / 40.0 + phase));
        }
        canvas.drawPath(path, paint);
        phase += 0.3f;
        postInvalidateDelayed(50);
    }
}
