/*
 * Shows a country's scenic spots in a three-column grid that grows page by page. startIntent puts
 * the country id and name into the intent, and initView342 reads them back, sets up the grid and
 * asks for page 0. Each pull-up load-more raises pageIndex and asks for the next page. Results
 * arrive through a DataCallback, are moved to the UI thread, and then either replace or extend the
 * adapter's items in updateList. Tapping a spot opens it in WebActivity342 unless the VIP check in
 * openScenicSpot stops it.
 */
package com.ixvalio.j342an.ui342;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.base.common.callback.DataCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityTabCityDataBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.dto.SearchScenicSpotDto;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.nuti342.NetReqManager;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;

import java.util.List;

public class SearCountryLiActivity342 extends BaseActivity342<ActivityTabCityDataBinding> implements OnLoadMoreListener {
    private InternalListLeftAdapter mainSearchAdapter;

    /**
     * Passed unchanged to AddressLKSearchActivity342 when the right-hand search image is tapped.
     */
    private final int type = 2;

    /**
     * Zero-based page of the latest request. onLoadMore raises it before asking, and updateList
     * lowers it again when a later page comes back null or empty.
     */
    private int pageIndex = 0;


    private void initRecyclerView() {
        mainSearchAdapter = new InternalListLeftAdapter(new InternalListLeftAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ScenicSpotVO dto) {
                openScenicSpot(dto);
            }
        });
        viewBinding.recyclerView.setAdapter(mainSearchAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // With pull-to-refresh off, load-more is the only way to fetch, so pages after the first
        // are only ever appended.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);//设置上拉加载监听
    }

    /**
     * 显示VR
     */
    private void openScenicSpot(ScenicSpotVO vo) {
        // The dialog needs all three conditions: a VIP spot, CacheUtils.isNeedPay() true, and
        // MAP_VR not usable. If any one of them fails, the spot opens directly.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
        } else {
            WebActivity342.startMe(this, vo);
        }
    }

    private void requestData() {

        // Matched by the hideProgress call at the start of updateList.
        showProgress();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");
        dto.setTag("google");
        dto.setInternational(true);
        dto.setPageIndex(pageIndex);
        // countryId is read from the intent in initView342 before the first call, so every page is
        // filtered by the same country.
        dto.setCountryId(countryId);
        NetReqManager.getStreetListNew(dto, new DataCallback() {
            @Override
            public void onScenicSpots(List<ScenicSpotVO> list) {
                // Adapter and refresh-layout changes touch views, so they are posted to the UI
                // thread.
                runOnUiThread(() -> updateList(list));
            }

            @Override
            public void onCountries(List<CountryVO> list) {
            }

        });

    }

    private void updateList(List<ScenicSpotVO> list) {
        hideProgress();
        viewBinding.refreshLayout.finishLoadMore();
        // A null or empty page leaves the list and the load-more state as they were, and the next
        // load-more asks for it again.
        if (list != null && !list.isEmpty()) {
                if (pageIndex == 0) {
                    mainSearchAdapter.setItems(list);
                } else {
                    mainSearchAdapter.addItems(list);
                }
                // Load-more stays on only after a full page. 20 or more items keep it enabled,
                // while a page of 12 items, for example, switches it off.
                viewBinding.refreshLayout.setEnableLoadMore(list.size() >= 20);
        } else if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_tab_city_data;
    }

    @Override
    public void initView342() {
        super.initView342();
        if (getIntent() != null) {
            // Missing extras leave countryId at 0 and countryName null.
            countryId = getIntent().getLongExtra("cid", 0);
            countryName = getIntent().getStringExtra("name");
        }
        setTitle(countryName);
        setRightImage342(R.mipmap.ic_search);

        initRecyclerView();
        requestData();
    }

    @Override
    public void onRightImageClick342(View view) {
        AddressLKSearchActivity342.startIntent(this, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so requestData sends the next page. updateList undoes this if
        // that page is empty.
        pageIndex++;
        requestData();
    }

    @Override
    public boolean isUserEvent342() {
        return false;
    }

    private long countryId;
    private String countryName;

    public static void startIntent(Context context, long id, String title) {
        Intent intent = new Intent(context, SearCountryLiActivity342.class);
        // These keys must match the ones initView342 reads: cid and name.
        intent.putExtra("cid", id);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only when the screen is first created.
        adControl.showAd(viewBinding.adContainer, this);

    }

    @Override
    public boolean isUserADControl342() {
        return true;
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
