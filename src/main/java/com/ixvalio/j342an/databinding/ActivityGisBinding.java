/*
 * Finds the activity_gis back button, check row, CheckBox and ad container once, holding each in a
 * final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_gis, found by id. */
public abstract class ActivityGisBinding extends PlainBinding {
    public final View ivBack;
    public final View checkLayout;
    public final CheckBox checkbox;
    public final FrameLayout adContainer;

    protected ActivityGisBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        checkLayout = root.findViewById(R.id.checkLayout);
        // Cast to CheckBox at assignment, so another view class under id checkbox throws
        // ClassCastException.
        checkbox = root.findViewById(R.id.checkbox);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
