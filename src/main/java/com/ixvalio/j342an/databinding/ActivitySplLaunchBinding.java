/*
 * Looks up two views of activity_spl_launch once, by id: field a gets the ivLogo view and field b
 * gets the splashContainer view. Either is null if the layout lacks the id.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_spl_launch, found by id. */
public abstract class ActivitySplLaunchBinding extends PlainBinding {
    public final ImageView a;
    public final FrameLayout b;

    protected ActivitySplLaunchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.ivLogo);
        b = root.findViewById(R.id.splashContainer);
    }
}
