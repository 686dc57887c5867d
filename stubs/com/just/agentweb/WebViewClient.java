// Stand-in for AgentWeb (com.just.agentweb; not served here): only the members this app calls.
package com.just.agentweb;

/** The page client handed to {@link AgentWeb.CommonBuilder#setWebViewClient}. */
public class WebViewClient extends android.webkit.WebViewClient {
}
