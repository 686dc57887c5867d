/*
 * Shows an about screen with the app name, a support QQ number read from manifest metadata, a
 * rounded app icon and a version label, and shows an ad every time the screen resumes.
 */
package com.ixvalio.j342an.ui342;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvalio.j342an.view.GlideRectRound;

import com.bumptech.glide.Priority;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityAboutMeBinding;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

public class About3Activity342 extends BaseActivity342<ActivityAboutMeBinding> {

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }


    @Override
    public void initView342() {
        super.initView342();
        setTitle("关于我们");
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        // The number comes from the "KEFU_QQ" metadata entry; only the label text is written here.
        viewBinding.tvServiceQq.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        initIcon();
    }

    private void initIcon() {
        int iconId = PublicUtil.getIconDrawable(this);
        // An icon id of 0 means no icon was found, so loading is skipped and the version text
        // keeps its layout value.
        if (iconId != 0) {
            Glide.with(this)
                    .load(iconId)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new GlideRectRound(this, 10))
                    )
                    .into(viewBinding.ivIcon)
            ;
            // The fixed label "V3" is set only on the path where an icon exists.
            viewBinding.tvVersion.setText("V3");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen asks for the ad again; adControl is in
        // use because isUserADControl342 returns true.
        adControl.showAd(viewBinding.adContainer, this);

    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

}
