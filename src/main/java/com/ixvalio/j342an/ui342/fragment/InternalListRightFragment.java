/*
 * Shows a paged list of scenic spots through a BaseBinderAdapter. Its single outer row, a
 * ScenicSpotVOListAdapterBean, holds the spots and is drawn by ScenicSpotBinder. loadStreetList
 * starts a request, and the result is handled in getStreetListEvent on the main thread. Page 0
 * builds that single row. Later pages append spots into the binder's inner adapter rather than
 * adding outer rows. The truInternal view opens TaTabActivity342.
 */
package com.ixvalio.j342an.ui342.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import shared.app.core.adapter.binder.ScenicSpotBinder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.ScenicSpotVOListAdapterBean;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.databinding.FragmentInternalListRightBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.nuti342.StreetViewListAPI;
import com.ixvalio.j342an.ui342.BaseFragment342;
import com.ixvalio.j342an.ui342.DataListActivity342;
import com.ixvalio.j342an.ui342.TaTabActivity342;
import com.ixvalio.j342an.ui342.activity.WebActivity342;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class InternalListRightFragment extends BaseFragment342<FragmentInternalListRightBinding> implements OnLoadMoreListener {

    public int page = 0;
    public int listType = 1;
    /**
     * Built in initList. Every page after the first is appended into its inner adapter.
     */
    public ScenicSpotBinder streetAdapter;
    public BaseBinderAdapter binderAdapter = new BaseBinderAdapter();
    /**
     * Outer rows. After page 0 loads, this holds exactly one bean wrapping that page's spots.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_internal_list_right;
    }

    @Override
    public boolean needsPresenter() {
        return false;
    }

    @Override
    public boolean isUseEventBus() {
        // Returns true, unlike the left-hand fragment. getStreetListEvent relies on bus events
        // reaching this fragment.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        initAndLoad();
    }

    /**
     * A VIP spot shown while payment is needed and MAP_VR is unusable opens the VIP dialog
     * instead. The host must then be a DataListActivity342 for the cast to succeed.
     */
    private void openDetail(ScenicSpotVO item) {
        if (item.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            if (getActivity() != null) {
                ((DataListActivity342) getActivity()).showVipDialog(0);
            }
            return;
        }
        WebActivity342.startMe(requireActivity(), item);
    }

    private void openTaTab(View v) {
        startActivity(new Intent(requireActivity(), TaTabActivity342.class));
    }

    public final void initList() {
        // listType is passed to the binder, so initList must run after the type argument is read,
        // as initAndLoad does.
        streetAdapter = new ScenicSpotBinder(this::openDetail, listType);
        binderAdapter.addItemBinder(ScenicSpotVOListAdapterBean.class, streetAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setAdapter(binderAdapter);
    }

    public final void initAndLoad() {
        if (getArguments() != null) {
            listType = getArguments().getInt("type");
        }
        initList();
        loadStreetList();
        binding.truInternal.setOnClickListener((v) -> {
            openTaTab(v);
        });
    }

    public final void loadStreetList() {
        showLoading();
        // Type 2 and type 3 each pick their own slug, and any other value picks the default. The
        // boolean argument to the request is true only for type 2.
        String slug = listType == 2 ? "google" : (listType == 3 ? "720yun" : "baidu");
        // A new event object is handed to the request, and its response is read back in
        // getStreetListEvent.
        StreetViewListAPI.getStreetListNew("", slug, listType == 2, page, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        dismissDialog();
        // A null event skips everything, including ending the load-more and refresh indicators.
        if (event != null) {
            PagedList response = event.response.getData();
            // A missing response or content leaves the rows and the page counter unchanged, but
            // the indicators below are still ended.
            if (response != null && response.getContent() != null) {
                List<ScenicSpotVO> content = response.getContent();
                // Page 0 replaces the outer list with a fresh one holding one bean. Later pages go
                // into the inner adapter, so the outer list keeps one row however many pages load.
                // For example, two pages of 20 give one row showing 40 spots.
                if (page == 0) {
                    items = new ArrayList<>();
                    if (listType == 3) {
                        items.add(new ScenicSpotVOListAdapterBean(content));
                    } else {
                        items.add(new ScenicSpotVOListAdapterBean(content));
                    }
                    binderAdapter.setList(items);
                } else {
                    streetAdapter.adapter.addData(content);
                }
                // A page with fewer than 20 spots turns load-more off.
                binding.refreshLayout.setEnableLoadMore(content.size() >= 20);
            }
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page moves forward before the request. getStreetListEvent does not move it back when
        // the response carries no content.
        page++;
        loadStreetList();
    }
}
