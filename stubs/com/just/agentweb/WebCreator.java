// Stand-in for AgentWeb (com.just.agentweb; not served here): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
