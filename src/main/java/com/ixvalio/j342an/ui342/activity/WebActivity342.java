/*
 * Opens a scenic spot in a WebView. startMe puts the ScenicSpotVO into the intent under "spot",
 * and initView342 reads it back to set the title and load the spot's URL.
 */
package com.ixvalio.j342an.ui342.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityWebBinding;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

/**
 * The spot viewer: shows the spot's title and loads its URL.
 */
public class WebActivity342 extends BaseActivity342<ActivityWebBinding> {

    public static void startMe(Context context, ScenicSpotVO vo) {
        context.startActivity(new Intent(context, WebActivity342.class).putExtra("spot", vo));
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initView342() {
        // Expects an intent from startMe or one with the same "spot" extra, since both methods
        // rely on that key.
        ScenicSpotVO vo = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        setTitle(vo.getTitle());
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.loadUrl(vo.getUrl());
    }
}
