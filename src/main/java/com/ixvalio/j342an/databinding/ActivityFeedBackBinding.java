/*
 * Finds the feedback input, the counter text, the view with id sdf and the ad container once.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_feed_back, found by id. */
public abstract class ActivityFeedBackBinding extends PlainBinding {
    public final EditText etContent;
    public final TextView tvCount;
    public final View sdf;
    public final FrameLayout adContainer;

    protected ActivityFeedBackBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Ids are searched only under root. A view placed outside root is never found, and its
        // field stays null.
        etContent = root.findViewById(R.id.etContent);
        tvCount = root.findViewById(R.id.tvCount);
        sdf = root.findViewById(R.id.sdf);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
