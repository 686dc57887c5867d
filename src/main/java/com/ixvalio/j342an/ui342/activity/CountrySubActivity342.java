/*
 * Lists a country's street-view scenic spots in a two-column grid with paged loading. initView342
 * reads the CountryVO extra and requests page 0. Each load-more raises pageIndex and requests
 * again. StreetViewListAPI posts the reply as a CountrySubListMessageEvent, which
 * getStreetListEvent handles on the main thread, replacing the items for page 0 and appending them
 * otherwise. Tapping a spot opens WebActivity342 unless the VIP check stops it.
 */
package com.ixvalio.j342an.ui342.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.databinding.ActivityTabCityDataBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.constants.SysConfigEnum;
import com.ixvalio.j342an.nuti342.StreetViewListAPI;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 国家下的街景列表界面
 */
public class CountrySubActivity342 extends BaseActivity342<ActivityTabCityDataBinding> implements OnLoadMoreListener, OnRefreshListener {

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

    private CountryVO countryVO;
    private InternalListLeftAdapter adapter;
    /**
     * Zero-based page number shared by requestData and the event handler. onLoadMore raises it,
     * onRefresh resets it, and an empty reply steps it back.
     */
    private int pageIndex = 0;
    /**
     * Nothing in this class changes it, so requests use the "google" source and the last flag
     * depends only on the country id.
     */
    private boolean isInternational = true;


    private void initRecyclerView() {

        adapter = new InternalListLeftAdapter(vo -> openStreetView(vo));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is disabled, which leaves load-more as the only paging gesture.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void openStreetView(ScenicSpotVO vo) {
        // Blocks only when all three hold: the spot is VIP, payment is required, and the MAP_VR
        // feature is not usable.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
            return;
        }
        WebActivity342.startMe(this, vo);
    }


    private void requestData() {
        showProgress();
        // The boolean is true only when the request is international and the country id differs
        // from the configured MAPVR_CHINA_ID.
        StreetViewListAPI.getStreetListNew("", isInternational ? "google" : "baidu", countryVO.getId(),
                !(countryVO.getId() == CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID)) && isInternational,
                pageIndex, new StreetMessageEvent.CountrySubListMessageEvent());
    }

    public static void startIntent(Context context, CountryVO countryVO) {
        Intent intent = new Intent(context, CountrySubActivity342.class);
        intent.putExtra("countryVO", countryVO);
        context.startActivity(intent);
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_tab_city_data;
    }

    @Override
    public boolean isUserEvent342() {
        // Makes the base class register with EventBus, so getStreetListEvent receives replies.
        return true;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.CountrySubListMessageEvent event) {
        // Hidden for every delivery, including a null event.
        hideProgress();
        if (event != null) {
            PagedList pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> dataList = pagedList.getContent();

                if (pageIndex == 0) {
                    adapter.setItems(dataList);
                } else {
                    adapter.addItems(dataList);
                }

                // Load-more stays on only for a full page: 20 items keep it on, while 13 turn it
                // off and mark the end of the list.
                viewBinding.refreshLayout.setEnableLoadMore(dataList.size() >= 20);
            } else if (pageIndex > 0) {
                // A failed page is asked again by the next load-more.
                pageIndex--;
            }
            // Ends whichever spinner started the request.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void initView342() {
        super.initView342();
        if (getIntent() != null) {
            countryVO = (CountryVO) getIntent().getParcelableExtra("countryVO");
        }
        if (countryVO == null) {
            // An empty CountryVO stands in when the extra is missing, so the getName and getId
            // calls have an object to work on.
            countryVO = new CountryVO();
        }
        setTitle(countryVO.getName() + "街景");
        initRecyclerView();
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl exists because isUserADControl342 returns true.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}
