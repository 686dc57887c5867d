/*
 * Finds the share screen's QR image, share control and ad container once, each in a final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_share_app, found by id. */
public abstract class ActivityShareAppBinding extends PlainBinding {
    public final ImageView ivQrCode;
    public final View btnShare;
    public final FrameLayout adContainer;

    protected ActivityShareAppBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivQrCode = root.findViewById(R.id.ivQrCode);
        // btnShare is found under id fsdf, so the field name and the id differ.
        btnShare = root.findViewById(R.id.fsdf);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
