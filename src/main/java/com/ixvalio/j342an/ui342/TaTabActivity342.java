/*
 * Shows a four-column grid of countries. initView342 binds CountryVO items through CountryBinder,
 * then loadCountries fetches the list over the network and fills the grid on the UI thread.
 * Tapping a country opens SearCountryLiActivity342 with that country's id and name. The
 * address-search button is visible only when CacheUtils.isNeedPay() is true, and it opens
 * SearAddressActivity342. A banner is requested on each resume.
 */
package com.ixvalio.j342an.ui342;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.common.callback.DataCallback;
import shared.app.core.adapter.binder.CountryBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityCTabBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.nuti342.NetReqManager;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.view.SpacesItemDecoration;

import java.util.List;

public class TaTabActivity342 extends BaseActivity342<ActivityCTabBinding> {

    private void openCountry(CountryVO countryVO) {
        SearCountryLiActivity342.startIntent(this, countryVO.getId(), countryVO.getName());
    }

    private BaseBinderAdapter adapters;
    private List<CountryVO> dataAll;

    private void loadCountries() {
        NetReqManager.getCouListNet(new DataCallback() {
            @Override
            public void onCountries(List<CountryVO> data) {
                runOnUiThread(() -> {
                    // The callback can arrive after the user has left, so results are dropped once
                    // the activity is finishing.
                    if (!isFinishing()) {
                        if (data != null) {
                            dataAll = data;
                            // A null or empty result leaves the adapter as it was instead of
                            // clearing it.
                            if (dataAll.size() > 0) {
                                adapters.setList(dataAll);
                            }
                        }
                    }
                });
            }

            @Override
            public void onScenicSpots(List<ScenicSpotVO> vos) {
            }
        });
    }


    private void openAddressSearch(View view) {
        SearAddressActivity342.startIntent(this, 1);
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_c_tab;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }


    @Override
    public void initView342() {
        super.initView342();
        setTitle("更多国家");
        GridLayoutManager manager = new GridLayoutManager(this, 4);

        adapters = new BaseBinderAdapter();
        adapters.addItemBinder(CountryVO.class, new CountryBinder(vo -> {
            openCountry(vo);

        }));

        viewBinding.b.setOnClickListener(view -> openAddressSearch(view));
        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        viewBinding.b.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);


        viewBinding.d.addItemDecoration(new SpacesItemDecoration(20));
        viewBinding.d.setPadding(20, 0, 0, 0);
        viewBinding.d.setLayoutManager(manager);
        viewBinding.d.setAdapter(adapters);

        // Called last so that adapters is already assigned when the callback calls setList.
        loadCountries();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground.
        adControl.showBanner(viewBinding.a, this);
    }

    /**
     * Stores the id under "cid" and the name under "name" in the launching intent.
     */
    public static void startIntent(Context context, long id, String name) {
        Intent intent = new Intent(context, TaTabActivity342.class);
        intent.putExtra("cid", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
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
