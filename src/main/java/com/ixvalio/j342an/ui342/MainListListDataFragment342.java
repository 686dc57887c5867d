/*
 * Shows a three-column grid of scenic spots chosen by the "type" argument, with paging by
 * load-more. initRecycler reads the type, builds the data source and adapter, and makes the first
 * request for page 0. Each load-more raises pageIndex and calls loadData again, whose callbacks
 * update the adapter on the UI thread and roll pageIndex back when a page fails. Tapping an item
 * either opens it in WebActivity342 or asks the host activity for a VIP dialog.
 */
package com.ixvalio.j342an.ui342;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.common.callback.DataCallback;
import app.base.common.data.ScenicDataSource;
import app.randomname.GpsUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.FragmentItemListTransBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;

import java.util.List;

public class MainListListDataFragment342 extends BaseFragment342<FragmentItemListTransBinding>
        implements OnLoadMoreListener {


    /**
     * Starts at 0. onLoadMore raises it before each load, and a failed page above 0 lowers it
     * again.
     */
    public int pageIndex = 0;
    public InternalListLeftAdapter listAdapter;
    /**
     * Defaults to 1 and stays 1 only when the fragment has no arguments.
     */
    public int listType = 1;
    public ScenicDataSource dataSource;

    /**
     * type is stored under "type". Values 1, 2 and 3 each pick a single source, and any other value
     * loads all three.
     */
    public static MainListListDataFragment342 newInstance(int type) {
        MainListListDataFragment342 fragment = new MainListListDataFragment342();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initRecycler() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without "type" give
            // type 0.
            listType = getArguments().getInt("type");
        }
        dataSource = new ScenicDataSource();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; the list grows only through load-more.
        binding.refreshLayout.setEnableRefresh(false);
        // Only type 0 starts with load-more off. For types 1 to 3 the callbacks then set it from
        // the size of each page.
        binding.refreshLayout.setEnableLoadMore(listType != 0);

        listAdapter = new InternalListLeftAdapter(vo -> {
            onItemClick(vo);
        });
        binding.recyclerView.setAdapter(listAdapter);
        // The first request goes out with pageIndex still 0, so its result replaces the adapter's
        // items.
        loadData();
    }

    /**
     * listType picks the loader, and each call requests pageIndex. Results are applied on the UI
     * thread, and dropped when the fragment was closed before they came.
     */
    public final void loadData() {
        if (listType == 3) {
            dataSource.loadTypeThree(new DataCallback() {
                @Override
                public void onScenicSpots(List<ScenicSpotVO> vos) {
                    // isAdded is checked before requireActivity, which would throw if the fragment
                    // had already been detached.
                    if (isAdded()) requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (vos != null) {
                                if (vos.size() > 0) {
                                    // Page 0 replaces the items and later pages append. An
                                    // empty page changes nothing.
                                    if (pageIndex == 0) listAdapter.setItems(vos); else listAdapter.addItems(vos);
                                }
                                // A full page of 20 or more keeps load-more on, and anything
                                // shorter marks the last page. For example, 20 items leaves it on,
                                // while 13 items or an empty list turns it off.
                                binding.refreshLayout.setEnableLoadMore(vos.size() >= 20);
                            } else if (pageIndex > 0) {
                                // A failed page is asked again by the next load-more.
                                pageIndex--;
                            }
                            // Called on success and on failure alike, so the load-more footer
                            // always stops.
                            binding.refreshLayout.finishLoadMore();
                        }
                    });
                }

                @Override
                public void onCountries(List<CountryVO> vos) {

                }
            }, pageIndex);
        } else if (listType == 2) {
            // Same handling as type 3, but the data comes from loadTypeTwo.
            dataSource.loadTypeTwo(new DataCallback() {
                @Override
                public void onScenicSpots(List<ScenicSpotVO> vos) {
                    if (isAdded()) requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (vos != null) {
                                if (vos.size() > 0) {
                                    if (pageIndex == 0) listAdapter.setItems(vos); else listAdapter.addItems(vos);
                                }
                                binding.refreshLayout.setEnableLoadMore(vos.size() >= 20);
                            } else if (pageIndex > 0) {
                                pageIndex--;
                            }
                            binding.refreshLayout.finishLoadMore();
                        }
                    });
                }

                @Override
                public void onCountries(List<CountryVO> vos) {

                }
            }, pageIndex);
        } else if (listType == 1) {
            // Same handling again, written as a lambda, with the data from loadTypeOne.
            dataSource.loadTypeOne(new DataCallback() {

                @Override
                public void onScenicSpots(List<ScenicSpotVO> vos) {
                    if (isAdded()) requireActivity().runOnUiThread(() -> {
                        if (vos != null) {
                            if (vos.size() > 0) {
                                if (pageIndex == 0) listAdapter.setItems(vos); else listAdapter.addItems(vos);
                            }
                            binding.refreshLayout.setEnableLoadMore(vos.size() >= 20);
                        } else if (pageIndex > 0) {
                            pageIndex--;
                        }
                        binding.refreshLayout.finishLoadMore();
                    });
                }

                @Override
                public void onCountries(List<CountryVO> vos) {

                }
            }, pageIndex);
        } else {
            // load all three categories, showing at most 6 items from each
            dataSource.loadTypeOne(new DataCallback() {

                @Override
                public void onScenicSpots(List<ScenicSpotVO> vos) {
                    // listAdapter is set in initRecycler before loadData runs, so this check only
                    // guards against a missing adapter.
                    if (isAdded()) MainListListDataFragment342.this.requireActivity().runOnUiThread(() -> {
                        if (listAdapter != null) {
                            if (vos != null && vos.size() > 0) {
                                // Each of the three loads is independent and appends its own
                                // result. Their order of arrival is not fixed here, and this
                                // branch never calls the refresh layout.
                                List<ScenicSpotVO> nData1 = vos.size() >= 6 ? GpsUtil.limit(vos, 6) : vos;
                                listAdapter.addItems(nData1);
                            }
                        }
                    });
                }

                @Override
                public void onCountries(List<CountryVO> vos) {

                }
            }, pageIndex);
            dataSource.loadTypeTwo(new DataCallback() {

                @Override
                public void onScenicSpots(List<ScenicSpotVO> vos) {
                    if (isAdded()) MainListListDataFragment342.this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listAdapter != null) {
                                if (vos != null && vos.size() > 0) {
                                    List<ScenicSpotVO> nData2 = vos.size() >= 6 ? GpsUtil.limit(vos, 6) : vos;
                                    listAdapter.addItems(nData2);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onCountries(List<CountryVO> vos) {

                }
            }, pageIndex);
            dataSource.loadTypeThree(new DataCallback() {

                @Override
                public void onScenicSpots(List<ScenicSpotVO> vos) {
                    if (isAdded()) MainListListDataFragment342.this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listAdapter != null) {
                                if (vos != null && vos.size() > 0) {
                                    List<ScenicSpotVO> nData3 = vos.size() >= 6 ? GpsUtil.limit(vos, 6) : vos;
                                    listAdapter.addItems(nData3);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onCountries(List<CountryVO> vos) {

                }
            }, pageIndex);
        }

    }

    /**
     * The VIP dialog appears only when all three hold: the item is VIP, isNeedPay() is true, and
     * MAP_VR cannot be used. In any other case the item opens in WebActivity342. The host activity
     * must be MainActivity342 for the cast to succeed.
     */
    private void onItemClick(ScenicSpotVO vo) {
        if (vo.isVip() && CacheUtils.isNeedPay() && !(CacheUtils.canUse(FeatureEnum.MAP_VR))) {
            MainActivity342 activity = (MainActivity342) getActivity();
            if (activity != null) {
                activity.showVipDialog(0);
            }
        } else {
            WebActivity342.startMe(requireActivity(), vo);
        }
    }

    @Override
    public void initViews() {
        initRecycler();
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean needsPresenter() {
        return false;
    }

    /**
     * Raises the page before loading it. If that page fails, loadData lowers pageIndex again so
     * the same page is asked for next time.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex = pageIndex + 1;
        loadData();
    }

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans;
    }

}
