/*
 * A WebView subclass whose constructors only pass the context and attributes through, so it acts
 * as a plain WebView.
 */
package com.ixvalio.j342an.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView. */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(context);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
