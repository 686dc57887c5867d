/*
 * Shows a street-view panorama in an AgentWeb web view, reached by one of two paths chosen in
 * initView342. A non-empty "url" extra is loaded directly. Otherwise the latitude and longitude
 * extras are converted to integer x/y, a panorama query is sent through HttpManager, and its reply
 * comes back as a BaiduLocationMessageEvent on the main thread. processBaiduLocationData takes the
 * first panorama ID from that reply and builds the page URL. Both paths end in loadStreetByUrl,
 * which keeps the AgentWeb for baidumap-link reloads and for onDestroy; the activity registers
 * with EventBus itself and unregisters in onDestroy.
 */
package com.ixvalio.j342an.ui342.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.randomname.CoordinateConverter;

import com.hbtf.aw3dwxjjdt.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.databinding.ActivityBaiduStreetviewBinding;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.ixvalio.j342an.nuti342.HttpManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度街景
 */
public class BaiduStreetViewActivity342 extends BaseActivity342<ActivityBaiduStreetviewBinding> {

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

    private AgentWeb mAgentWeb;

    /**
     * Parses the reply as a JSON object and returns the "ID" string of the first element of its
     * "content" array, for example {"content":[{"ID":"p1"}]} gives "p1". Invalid JSON, a missing
     * or empty array, or a first element that is not an object all give "".
     */
    private String getBaiduStreetId(String result){
        try {
            JSONObject object = new JSONObject(result);
            JSONArray contentArray = object.optJSONArray("content");
            if (contentArray != null && contentArray.length() > 0) {
                JSONObject firstObject = contentArray.optJSONObject(0);
                if (firstObject != null) {
                    return firstObject.optString("ID");
                }
            }
        } catch (JSONException e) {}
        // An empty result is how the caller learns that no panorama exists; it then shows the
        // error toast.
        return "";

    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public boolean isUserADControl342() {
        // Returning true makes the base class create adControl, which onResume uses without a null
        // check.
        return true;
    }

    private void loadStreetByUrl(String streetUrl) {
        // Each page load may reload once for the first baidumap redirect.
        SharePreferenceUtils.put("isFirstLoad", true);
        LinearLayout webLayout = findViewById(R.id.web_layout);

        // The web view fills web_layout and shows the library's default loading indicator.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this).setAgentWebParent(webLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        builder.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                        String url = webResourceRequest.getUrl().toString();
                        // Empty URLs and any scheme other than baidumap get the default handling.
                        // Returning true below consumes baidumap links, so the web view never
                        // tries to open them.
                        if (TextUtils.isEmpty(url) || !url.startsWith("baidumap")) {
                            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                        } else {
                            // Only the first baidumap link after a page load reloads streetUrl.
                            // Later ones are simply swallowed.
                            if ((Boolean) SharePreferenceUtils.get("isFirstLoad", true)) {
                                // Reloads through mAgentWeb, which is assigned once go() returns
                                // at the end of this method.
                                mAgentWeb.getUrlLoader().loadUrl(streetUrl);
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            return true;
                        }
                    }

                });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings(){
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        // toSetting applies the library defaults to the web view first, so the
                        // settings below override them.
                        super.toSetting(agentWeb.getWebCreator().getWebView());

                        WebSettings webSettings = getWebSettings();

                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);

                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        //自适应屏幕
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        // With LOAD_NO_CACHE every load of the street page goes to the network.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                        // Every request from this web view carries a mobile Safari user agent.
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");

                    }
                });

        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        // go() starts loading streetUrl and returns the AgentWeb that the redirect handler and
        // onDestroy use.
        mAgentWeb = preAgentWeb.go(streetUrl);
    }

    private void loadStreetData(double latitude, double longitude) {
        // The converter takes longitude first. Its x and y are truncated by intValue, so 12958.7
        // becomes 12958.
        Map<String, Double> map = CoordinateConverter.convert(longitude, latitude);
        int x = map.get("x").intValue();
        int y = map.get("y").intValue();

        String streetListUrl = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        // The response is not returned here; it is posted as the given event and handled in
        // processBaiduLocationData.
        HttpManager.getInstance().doGet(streetListUrl, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    /**
     * Only coordinates are passed, so screens opened this way always take the lookup path in
     * initView342.
     */
    public static void startMe(Context context, double latitude, double longitude){
        Intent intent = new Intent(context, BaiduStreetViewActivity342.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    @Override
    public void initView342() {
        // This class registers itself because isUserEvent342 keeps its default of false. The check
        // avoids the exception EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        // Missing extras default to 0, 0.
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // An empty title clears tvTitle through the base class's setTitle override.
        if (!TextUtils.isEmpty(title)){
            setTitle(title);
        }else {
            setTitle("");
        }
        if (!TextUtils.isEmpty(url)){
            loadStreetByUrl(url);
        }else {
            loadStreetData(latitude, longitude);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mAgentWeb stays null when no page was ever loaded, for example after a failed lookup.
        if (mAgentWeb != null){
            mAgentWeb.destroy();
        }

        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event){
        if (event.success){
            String result = event.result;
            // An empty result skips parsing and falls through to the error toast below.
            String streetId = TextUtils.isEmpty(result) ? "" : getBaiduStreetId(result);

            // A successful response that is empty or holds no panorama id shows the same error
            // toast as a failed request.
            if (TextUtils.isEmpty(streetId)){
                Toast.makeText(BaiduStreetViewActivity342.this, "加载街景出错", Toast.LENGTH_SHORT).show();
                return;
            }
            //ss_heading 视角， ss_pitch 俯视角
            String url = "https://map.baidu.com/mobile/webapp/index/streetview/" +
                    "ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&" +
                    "third_party=uriapi&hidenav=1&pid=" + streetId;
            loadStreetByUrl(url);
        }else {
            Toast.makeText(BaiduStreetViewActivity342.this, "加载街景出错", Toast.LENGTH_SHORT).show();
        }
    }
}
