/*
 * Shows a QR code for the app's download link and shares the app on a button tap. initView342
 * builds the QR bitmap from the app_download_url config entry, read with the app name as second
 * argument, and loads it through Glide with rounded corners. shareApp reads the same entry with an
 * empty second argument and uses the result to choose between sharing with a link or without one.
 */
package com.ixvalio.j342an.ui342;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import base.common.core.util.ShareUtils;
import base.common.core.util.QrCodeUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityShareAppBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.view.GlideRectRound;

public class ShareAppActivity342 extends BaseActivity342<ActivityShareAppBinding> implements View.OnClickListener {


    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("分享应用");

        String link = CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this));
        // The QR bitmap is 130 by 130 after conversion through SmartUtil.dp2px, drawn with rounded corners
        // of 12.
        Glide.with(this).load(QrCodeUtils.createQrCode(link, SmartUtil.dp2px(130.0F), SmartUtil.dp2px(130.0F), null)).transform(new GlideRectRound(this, 12)).into(viewBinding.ivQrCode);
        viewBinding.btnShare.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fsdf) {
            shareApp();
        }
    }

    /**
     * 分享
     */
    private void shareApp() {
        // A null or empty config value leads to shareWithoutLink, and any non-empty value leads to
        // shareWithLink.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareWithoutLink(this);
        } else {
            ShareUtils.shareWithLink(this);
        }
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An ad is shown on each resume, and isUserADControl342 returns true for this screen.
        adControl.showAd(viewBinding.adContainer, this);

    }

    public void s234ets() {
    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }
}
