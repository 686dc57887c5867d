/*
 * Shows the point held by the application's poi model as converted latitude and longitude text
 * plus its address, and shows an ad in adLayout on each resume. The values are read only in
 * initView342.
 */
package com.ixvalio.j342an.ui342;

import android.os.Bundle;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.databinding.ActivityJwdBinding;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

public class JwdActivity342 extends BaseActivity342<ActivityJwdBinding> {

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_jwd;
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("经纬度");
        // With no poi model, the three text views keep whatever the layout gives them.
        // accuracyText receives the longitude, not an accuracy value.
        if (MyApplication.getInstance().getPoiModel() != null) {
            String latitudeText = PublicUtil.latLongitudeTransition(MyApplication.getInstance().getPoiModel().getLatitude());
            String longitudeText = PublicUtil.latLongitudeTransition(MyApplication.getInstance().getPoiModel().getLongitude());
            viewBinding.wdzbText.setText(latitudeText);
            viewBinding.accuracyText.setText(longitudeText);
            viewBinding.positionText.setText(MyApplication.getInstance().getPoiModel().getAddress());
        }
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

    public void s234ets() {    }

    public void s2et3s() {    }
    public void s2ets() {    }
    public void s344ets() {    }
    public void s34ets() {    }
    public void sldfjls() {    }
}
