// Stand-in for AgentWeb (com.just.agentweb; not served here): only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed in a parent view, built by {@link #with}:
 * with(activity).setAgentWebParent(..).useDefaultIndicator()...createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;
    private final ViewGroup frame;
    private final IAgentWebSettings settings;

    private AgentWeb(CommonBuilder b) {
        webView = new WebView(b.activity);
        webView.setWebViewClient(b.webViewClient);
        frame = new FrameLayout(b.activity);
        frame.addView(webView);
        if (b.indicator) {
            ProgressBar bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = (int) (3 * b.activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            });
        }
        b.parent.addView(frame, b.layoutParams);
        settings = b.settings;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Stops the page, removes the web view from its parent and destroys it. */
    public void destroy() {
        webView.stopLoading();
        ((ViewGroup) frame.getParent()).removeView(frame);
        frame.removeAllViews();
        webView.destroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return builder;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        WebViewClient webViewClient;
        IAgentWebSettings settings;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = lp;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /** Accepted for the call shape; no JavaScript interfaces are added, so there is nothing to check. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Applies the web settings: defaults first, then the subclass's own. */
        public PreAgentWeb ready() {
            // With no settings given, settings is null here and toSetting throws a
            // NullPointerException in this stub, whereas AgentWeb falls back to its own default
            // settings.
            IAgentWebSettings settings = agentWeb.settings;
            settings.toSetting(agentWeb.webView);
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
            }
            return this;
        }

        /**
         * This stub's go does not run ready, so settings apply only if ready was called first;
         * AgentWeb's go runs ready itself when it has not yet run.
         */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
