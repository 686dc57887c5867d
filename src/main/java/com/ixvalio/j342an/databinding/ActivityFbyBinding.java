/*
 * Finds the activity_fby views once: a CircleProgressView, three value texts, a RecordWaveView,
 * the text kq and an ad container, each held in a final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.view.CircleProgressView;
import com.ixvalio.j342an.view.RecordWaveView;

/** Views of layout activity_fby, found by id. */
public abstract class ActivityFbyBinding extends PlainBinding {
    public final CircleProgressView circleProgress;
    public final TextView tvNoiseValue;
    public final TextView tvMinValue;
    public final TextView tvMaxValue;
    public final RecordWaveView recordWaveView;
    public final TextView kq;
    public final FrameLayout adContainer;

    protected ActivityFbyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Both custom views are cast at assignment, so the layout must use exactly those classes
        // under these ids or construction throws ClassCastException.
        circleProgress = root.findViewById(R.id.circleProgress);
        tvNoiseValue = root.findViewById(R.id.tvNoiseValue);
        tvMinValue = root.findViewById(R.id.tvMinValue);
        tvMaxValue = root.findViewById(R.id.tvMaxValue);
        recordWaveView = root.findViewById(R.id.recordWaveView);
        // The field and the id share the name kq.
        kq = root.findViewById(R.id.kq);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
