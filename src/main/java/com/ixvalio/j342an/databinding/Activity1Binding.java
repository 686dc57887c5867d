/*
 * Finds the activity_1 views once, in the constructor, and exposes them as final public fields.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_1, found by id. */
public abstract class Activity1Binding extends PlainBinding {
    public final View linClick0;
    public final View linClick3;
    public final TextView tv3;
    public final ImageView imgIcon3;
    public final FrameLayout kpi;

    protected Activity1Binding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches only root's subtree. A missing id leaves its field null, and
        // because the field is final it stays null.
        linClick0 = root.findViewById(R.id.linClick0);
        linClick3 = root.findViewById(R.id.linClick3);
        tv3 = root.findViewById(R.id.tv3);
        imgIcon3 = root.findViewById(R.id.imgIcon3);
        kpi = root.findViewById(R.id.kpi);
    }
}
