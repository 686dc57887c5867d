/*
 * Finds the title text and the web view of activity_web by id. The call casts to
 * LollipopFixedWebView, so the layout must declare that class or construction throws
 * ClassCastException.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.view.LollipopFixedWebView;

/** Views of layout activity_web, found by id. */
public abstract class ActivityWebBinding extends PlainBinding {
    public final TextView tvTitle;
    public final LollipopFixedWebView webView;

    protected ActivityWebBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
    }
}
