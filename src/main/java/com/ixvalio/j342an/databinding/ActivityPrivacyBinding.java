/*
 * Finds only the topLayout frame of activity_privacy, once, in the constructor. The rest of the
 * layout has no field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_privacy, found by id. */
public abstract class ActivityPrivacyBinding extends PlainBinding {
    public final FrameLayout topLayout;

    protected ActivityPrivacyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        topLayout = root.findViewById(R.id.topLayout);
    }
}
