/*
 * Lists user-uploaded street-view spots tagged "baidu" in a single-column list that pages by
 * load-more. Each requestData call builds a search DTO from the shared pageIndex and sends it
 * through NetReqManager. The callback hops to the UI thread, where page 0 replaces the list and
 * later pages append. Tapping a VIP spot while paid mode is on and MAP_VR is unavailable shows the
 * VIP dialog to users with a user name, or a login prompt to others. Any other tap opens the spot
 * in WebActivity342.
 */
package com.ixvalio.j342an.ui342;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.common.callback.DataCallback;
import app.street.base.dialog.VipDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityDataListBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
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

public class DataListActivity342 extends BaseActivity342<ActivityDataListBinding> implements OnLoadMoreListener {

    private InternalListLeftAdapter mAdapter;
    /**
     * Zero-based page sent with each request. onLoadMore raises it before requesting, and a null
     * result on a later page steps it back.
     */
    private int pageIndex = 0;
    private VipDialog mVipDialog;

    @Override
    public boolean isUserEvent342() {
        return false;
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

    @Override
    public int initContentView342(Bundle bundle) {
        return R.layout.activity_data_list;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    private void initRecyclerView() {
        mAdapter = new InternalListLeftAdapter(new InternalListLeftAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ScenicSpotVO bean) {
                // All three checks must hold to block the spot; otherwise the tap falls through to
                // the web page.
                if (bean.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    // An empty user name counts as not logged in, so the login prompt is shown
                    // instead of the VIP dialog.
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        mVipDialog = new VipDialog(DataListActivity342.this);
                        if (!mVipDialog.isShowing()) {
                            mVipDialog.show();
                        }
                    } else {
                        DialogLogHintNew342 dlhn = DialogLogHintNew342.newInstance();
                        dlhn.setCallback((msg) -> {
                            // Confirming the prompt opens LoginActivity342.
                            startActivity(new Intent(DataListActivity342.this, LoginActivity342.class));
                        });
                        dlhn.show(getSupportFragmentManager(), "DialogLogHintNew");
                    }
                    return;
                }
                WebActivity342.startMe(DataListActivity342.this, bean);
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(mAdapter);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
        // Load-more starts enabled, and showList turns it off once a page returns fewer than 20
        // items.
        viewBinding.refreshLayout.setEnableLoadMore(true);
    }

    private void requestData() {
        showProgress();
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        // The request asks for user uploads with an empty keyword, the "baidu" tag and the current
        // page.
        searchScenicSpotDto.setUserUpload(true);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setPageIndex(pageIndex);
        NetReqManager.getStreetListNew(searchScenicSpotDto, new DataCallback() {

            private void showList(List<ScenicSpotVO> data) {
                hideProgress();
                // On null data the adapter is left unchanged, and the next load-more asks for the
                // same page again.
                if (data != null) {
                    if (pageIndex == 0) {
                        mAdapter.setItems(data);
                    } else {
                        mAdapter.addItems(data);
                    }
                    // For example, a page of 20 keeps load-more on, while a page of 12 turns it
                    // off as the end of the list.
                    viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                } else if (pageIndex > 0) {
                    pageIndex--;
                }
                // Called for every result, so the load-more indicator stops even when data is
                // null.
                viewBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onScenicSpots(final List<ScenicSpotVO> data) {
                // Posted to the UI thread so showList can touch views whichever thread delivers
                // onScenicSpots.
                runOnUiThread(() -> showList(data));
            }

            @Override
            public void onCountries(List<CountryVO> list) {
            }
        });
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("家乡街景");
        initRecyclerView();
        requestData();
        // The search entry is shown only in paid mode; INVISIBLE keeps its layout space while
        // hidden.
        viewBinding.searchLayout.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearAddressActivity342 with type 1.
                SearAddressActivity342.startIntent(DataListActivity342.this, 1);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it.
        pageIndex++;
        requestData();
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, DataListActivity342.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows an ad in adContainer on every resume.
        adControl.showAd(viewBinding.adContainer, this);
    }
}
