/*
 * Shows scenic spots in a two-column grid and opens a tapped spot in a web screen, or in a
 * membership and login dialog chain when the spot is gated. The "type" argument decides the setup:
 * type 1 uses listAdapter and asks for the "baidu" tag, and any other type uses tabAdapter, but
 * loadData only sends a request for types 1 and 3. Paging runs through pageIndex: onLoadMore
 * raises it, loadData sends it, and the callback either fills the adapter or steps the index back.
 */
package com.ixvalio.j342an.ui342;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.common.callback.DataCallback;
import app.street.base.dialog.VipDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.FragmentItemListTransBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.dialog.DialogVipHint;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.dto.SearchScenicSpotDto;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.nuti342.NetReqManager;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;
import com.ixvalio.j342an.ui342.adapters.SearTabAdapter;

import java.util.List;

public class ARListFragment342 extends BaseFragment342<FragmentItemListTransBinding> implements OnLoadMoreListener {
    public InternalListLeftAdapter listAdapter;
    public SearTabAdapter tabAdapter;
    public int pageIndex = 0;//当前页码
    public int pageSize = 50;//每页显示数量
    /**
     * Stays 1 when the fragment has no arguments; setupViews reads it before any adapter exists,
     * and loadData reads it on every page.
     */
    public int type = 1;

    /**
     * Only one of listAdapter and tabAdapter is created, so loadData must take the branch that
     * matches the same type value.
     */
    public final void setupViews() {
        if (getArguments() != null) {
            // If arguments exist but carry no "type" key, Bundle.getInt gives 0, which builds
            // tabAdapter and makes loadData send nothing.
            type = getArguments().getInt("type");
        }

        if (type == 1) {
            listAdapter = new InternalListLeftAdapter(vo -> onListItemClick(vo));
            binding.recyclerView.setAdapter(listAdapter);
        } else {
            tabAdapter = new SearTabAdapter(vo -> onTabItemClick(vo));
            binding.recyclerView.setAdapter(tabAdapter);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh and load-more are both switched off here, so onLoadMore runs only if
        // load-more is turned back on.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // First request goes out with pageIndex 0.
        loadData();
    }

    public final void loadData() {
        if (type == 3) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            // Type 3 asks for the "720yun" tag and leaves the international flag unset.
            searchScenicSpotDto.setTag("720yun");
            searchScenicSpotDto.setPageIndex(pageIndex);
            searchScenicSpotDto.setPageSize(pageSize);
            NetReqManager.getStreetListNew(searchScenicSpotDto, new DataCallback() {
                // Country lists are ignored; only the scenic-spot answer updates the grid.
                @Override
                public void onCountries(List<CountryVO> list) {
                }

                @Override
                public void onScenicSpots(List<ScenicSpotVO> list) {
                    // A fragment closed before the answer has no activity; the answer is dropped.
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            if (list != null && !list.isEmpty()) {
                                // Type 3 picks replace or append by whether the adapter is empty,
                                // not by pageIndex; a first page of 50 spots gives setItems, and
                                // page 1 then appends.
                                if (tabAdapter.getItemCount() == 0)
                                    tabAdapter.setItems(list);
                                else
                                    tabAdapter.addItems(list);
                            } else if (pageIndex > 0) {
                                // A failed or empty page is asked again by the next load-more.
                                pageIndex--;
                            }
                            // Called after success and after an empty answer alike, so the
                            // load-more footer always stops.
                            binding.refreshLayout.finishLoadMore();
                        });
                    }
                }
            });
        } else if (type == 1) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            // Type 1 asks for the "baidu" tag with the international flag set to false.
            searchScenicSpotDto.setTag("baidu");
            searchScenicSpotDto.setInternational(false);
            searchScenicSpotDto.setPageIndex(pageIndex);
            searchScenicSpotDto.setPageSize(pageSize);
            NetReqManager.getStreetListNew(searchScenicSpotDto, new DataCallback() {
                @Override
                public void onCountries(List<CountryVO> list) {
                }

                @Override
                public void onScenicSpots(List<ScenicSpotVO> list) {
                    if (isAdded()) requireActivity().runOnUiThread(() -> {
                        if (list != null && !list.isEmpty()) {
                            // Page 0 replaces the list; any later page is appended. An empty or
                            // null page leaves the list unchanged, and the next load-more asks
                            // for it again.
                            if (pageIndex == 0) {
                                listAdapter.setItems(list);
                            } else {
                                listAdapter.addItems(list);
                            }
                        } else if (pageIndex > 0) {
                            pageIndex--;
                        }
                        // Ends the load-more footer whatever the page held.
                        binding.refreshLayout.finishLoadMore();
                    });
                }
            });
        }
    }

    private void onTabItemClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }

    private void onListItemClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }

    public final void openScenicSpot(ScenicSpotVO vo) {
        // All three conditions must hold for the dialog: a VIP spot, payment required, and MAP_VR
        // not usable; otherwise the spot opens at once.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint hint = DialogVipHint.newInstance(null);
            // The dialog's answer goes to onLoginHintResult.
            hint.setCallback(this::onLoginHintResult);
            hint.show(getChildFragmentManager(), "DialogVipHint");
            return;
        }
        WebActivity342.startMe(requireActivity(), vo);
    }

    /**
     * Only the result "1" leads on. A stored user name opens the VIP dialog; otherwise
     * the login hint is shown.
     */
    private void onLoginHintResult(String result) {
        if (result.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // An empty anonymous subclass; the dialog shows with its default behaviour.
                new VipDialog(requireActivity()) {
                }.show();
            } else {
                DialogLogHintNew342 logHintNew = DialogLogHintNew342.newInstance();
                // The value passed back is not used by openLogin.
                logHintNew.setCallback(value -> openLogin(value));
                logHintNew.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    /**
     * Opens the login screen with no extras, whatever value was given.
     */
    private void openLogin(String value) {
        Intent intent = new Intent(requireActivity(), LoginActivity342.class);
        startActivity(intent);
    }


    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans;
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean needsPresenter() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page, so each load-more asks for the following pageSize items; a
        // failed or empty page steps it back.
        pageIndex++;
        loadData();
    }
}
