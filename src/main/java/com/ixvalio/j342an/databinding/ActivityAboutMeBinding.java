/*
 * Looks up the about-me icon, app name, version text, service text and ad container by id once,
 * holding each in a final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_about_me, found by id. */
public abstract class ActivityAboutMeBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final TextView tvVersion;
    public final TextView tvServiceQq;
    public final FrameLayout adContainer;

    protected ActivityAboutMeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup is cast to its field's type at assignment, so a view of another class under
        // that id throws ClassCastException here.
        ivIcon = root.findViewById(R.id.ivIcon);
        tvAppName = root.findViewById(R.id.tvAppName);
        tvVersion = root.findViewById(R.id.tvVersion);
        tvServiceQq = root.findViewById(R.id.tvServiceQq);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
