/*
 * Shows one paged list of scenic spots whose source slug depends on the "type" argument, and loads
 * more when the user pulls up at the bottom. initViews reads the argument, builds the adapter and
 * requests page 0. Each load-more raises page and requests again. The callback either replaces the
 * rows, on page 0, or appends them. Tapping a VIP spot while payment is needed and MAP_VR is
 * unavailable opens the host's VIP dialog instead of the web page.
 */
package com.ixvalio.j342an.ui342.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.common.callback.DataCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.FragmentInternalListLeftBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.nuti342.NetReqManager;
import com.ixvalio.j342an.ui342.BaseFragment342;
import com.ixvalio.j342an.ui342.DataListActivity342;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;

import java.util.List;

public class InternalListLeftFragment extends BaseFragment342<FragmentInternalListLeftBinding> implements OnLoadMoreListener {

    public InternalListLeftAdapter adapter;
    /**
     * Zero-based page index. Only deliver steps it back.
     */
    public int page = 0;
    /**
     * Values 2 and 3 pick their own slugs. Any other value picks the default slug, including 0,
     * which getInt returns when the key is absent.
     */
    public int listType = 1;

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_internal_list_left;
    }

    @Override
    public boolean needsPresenter() {
        return false;
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public void initViews() {
        initAndLoad();
    }

    public final void initAdapter() {
        adapter = new InternalListLeftAdapter(new InternalListLeftAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ScenicSpotVO item) {
                // The host activity must be a DataListActivity342, or the cast throws a
                // ClassCastException.
                if (item.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    if (getActivity() != null) {
                        ((DataListActivity342) getActivity()).showVipDialog(0);
                    }
                    return;
                }
                WebActivity342.startMe(requireActivity(), item);
            }
        });
        // Pull-to-refresh is turned off, so only load-more at the bottom triggers further
        // requests.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initAndLoad() {
        if (getArguments() != null) {
            listType = getArguments().getInt("type");
        }
        initAdapter();
        loadList();
    }

    public final void loadList() {
        showLoading();
        // The boolean argument to the request is true only for type 2.
        String slug = listType == 2 ? "google" : (listType == 3 ? "720yun" : "baidu");
        NetReqManager.getInternalListNew("", slug, listType == 2, page, new DataCallback() {
            private void deliver(List<ScenicSpotVO> items) {
                dismissDialog();
                // A null result leaves the list as it was, and the next load-more asks for the same
                // page again.
                if (items == null) {
                    if (page > 0) page--;
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // Page 0 replaces the rows and later pages append to them. For example, pages 0
                // and 1 of 20 items each give 40 rows.
                if (page == 0) {
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                }
                // A full page holds 20 items; a shorter one means nothing more to load
                binding.refreshLayout.setEnableLoadMore(items.size() >= 20);
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onScenicSpots(List<ScenicSpotVO> list) {
                // The callback may run off the main thread, so views are updated on the UI thread.
                // A fragment closed by then drops the result.
                if (isAdded()) requireActivity().runOnUiThread(() -> deliver(list));
            }

            @Override
            public void onCountries(List<CountryVO> list) { }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the request, which is why deliver steps it back when the result
        // is null.
        page++;
        loadList();
    }
}
