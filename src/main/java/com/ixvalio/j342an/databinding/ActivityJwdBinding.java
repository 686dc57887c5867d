/*
 * Finds the activity_jwd coordinate, accuracy and position texts plus the ad frame once, each in a
 * final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_jwd, found by id. */
public abstract class ActivityJwdBinding extends PlainBinding {
    public final TextView wdzbText;
    public final TextView accuracyText;
    public final TextView positionText;
    public final FrameLayout adLayout;

    protected ActivityJwdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        wdzbText = root.findViewById(R.id.wdzbText);
        accuracyText = root.findViewById(R.id.accuracyText);
        positionText = root.findViewById(R.id.positionText);
        // The ad frame's id here is adLayout, not the adContainer id that several other layouts
        // use.
        adLayout = root.findViewById(R.id.adLayout);
    }
}
