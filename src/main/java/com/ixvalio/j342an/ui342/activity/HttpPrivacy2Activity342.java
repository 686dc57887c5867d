/*
 * Shows the user agreement, the privacy policy, the VIP service agreement or a combined page in a
 * web view, chosen by the "type" extra. The agreement pages are bundled assets. The privacy and
 * VIP pages are remote, with app name, company and support QQ from PublicUtil filled into their
 * query strings. The same three values are exposed to page scripts through AppInfoBridge under the
 * name "DuanZiObject".
 */
package com.ixvalio.j342an.ui342.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityPrivacyBinding;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.view.LollipopFixedWebView;

/**
 * 用户协议界面
 */
public class HttpPrivacy2Activity342 extends BaseActivity342<ActivityPrivacyBinding> {

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

    /**
     * Type 1 selects the user agreement and 2 the privacy policy. 123123 selects the VIP
     * agreement, and any other value selects the combined page.
     */
    public static final int USER_AGREEMENT = 1;
    public static final int PROTOCOL = 2;

    private int type = USER_AGREEMENT;

    private String combinedPageUrl = "file:///android_asset/user_agreement_and_privacy.html";
    private String userAgreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * The three %s slots take the app name, the company and the QQ, in that order, as n, gs and
     * qq.
     */
    private String privacyUrlTemplate = "http://privacy.maker.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String vipAgreementUrlTemplate = "http://privacy.vipterms.example/vip_agreement.html?" +
            "n=%s&gs=%s&qq=%s";

    public static class AppInfoBridge {
        public String appName;
        public String kefuQQ;
        public String company;

        /**
         * The parameter order is name, company, QQ, and the call in initView342 passes them in
         * that order.
         */
        public AppInfoBridge(Context context, String appName, String company, String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }

    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    /**
     * 启动Activity
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity342.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView342() {
        if (getIntent() != null) {
            // A missing extra keeps USER_AGREEMENT.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }

        LollipopFixedWebView webView = findViewById(R.id.webView);
        // Registered before any loadUrl call below, so the page being loaded can reach
        // DuanZiObject.
        webView.addJavascriptInterface(new AppInfoBridge(HttpPrivacy2Activity342.this,
                PublicUtil.getAppName(HttpPrivacy2Activity342.this),
                PublicUtil.metadata(HttpPrivacy2Activity342.this, "COMPANY_NAME"),
                PublicUtil.metadata(HttpPrivacy2Activity342.this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes any interfaces under these three names; the bridge added above is not affected.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (type == USER_AGREEMENT) {
            setTitle("用户协议");
            webView.loadUrl(userAgreementUrl);
        } else if (type == PROTOCOL) {
            setTitle("隐私政策");
            // The values go into the query string exactly as PublicUtil returns them.
            String privacyUrl = String.format(privacyUrlTemplate, PublicUtil.getAppName(this),
                    PublicUtil.metadata(HttpPrivacy2Activity342.this, "COMPANY_NAME"),
                    PublicUtil.metadata(HttpPrivacy2Activity342.this, "KEFU_QQ"));
            webView.loadUrl(privacyUrl);
        }else if (type == 123123) {
            setTitle("会员服务协议");
            String vipAgreementUrl = String.format(vipAgreementUrlTemplate,
                    PublicUtil.getAppName(this),
                    PublicUtil.metadata(HttpPrivacy2Activity342.this, "COMPANY_NAME"),
                    PublicUtil.metadata(HttpPrivacy2Activity342.this, "KEFU_QQ"));

            webView.loadUrl(vipAgreementUrl);
        } else {
            setTitle("用户协议和隐私政策");
            webView.loadUrl(combinedPageUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad goes into topLayout; adControl exists because isUserADControl342 returns true.
        adControl.showAd(viewBinding.topLayout, this);
    }
}
