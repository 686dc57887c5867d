/*
 * Finds the activity_magnetic views once: one CircleProgressView and seven TextViews, held in
 * single-letter final fields.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.view.CircleProgressView;

/** Views of layout activity_magnetic, found by id. */
public abstract class ActivityMagneticBinding extends PlainBinding {
    public final CircleProgressView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    protected ActivityMagneticBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Mapping by id: a is circleProgress, b tvTotal, c tvMaxValue, d tvMinValue, e tvState,
        // and f, g, h are tvX, tvY, tvZ. Note that c is the max and d the min.
        a = root.findViewById(R.id.circleProgress);
        b = root.findViewById(R.id.tvTotal);
        c = root.findViewById(R.id.tvMaxValue);
        d = root.findViewById(R.id.tvMinValue);
        e = root.findViewById(R.id.tvState);
        f = root.findViewById(R.id.tvX);
        g = root.findViewById(R.id.tvY);
        h = root.findViewById(R.id.tvZ);
    }
}
