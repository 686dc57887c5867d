/*
 * Shows a street-view list from one of three sources, chosen by the "type" extra, and lets the
 * user search it by keyword. On start it sets the title, builds a grid with one adapter for the
 * type, wires the search box and checks JsonCache for a cached recommendation list. A cache miss
 * fires a page-0 request, and its event handler only stores the result back into the cache.
 * Searches go through search(), whose request is answered on the main thread by
 * getSearchStreetListEvent. pageIndex and isRequesting are shared by search, load-more and that
 * handler: page 0 replaces the list and later pages append to it.
 */
package com.ixvalio.j342an.ui342;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.cache.JsonCache;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.google.gson.reflect.TypeToken;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.databinding.ActivitySeaAddLkBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.nuti342.StreetViewListAPI;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressLKSearchActivity342 extends BaseActivity342<ActivitySeaAddLkBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    /**
     * Zero-based page of the current search. search(false) resets it, onLoadMore raises it before
     * search(true), and a later page that comes back without content steps it back.
     */
    private int pageIndex = 0;
    /**
     * Source selector read from the "type" extra. 1 is the default, 2 picks the world source with
     * a three-column grid, and any other value uses the VR adapter.
     */
    private int type = 1;
    /**
     * Only the adapter matching type is created in initRecyclerView, so the other two stay null;
     * the search event handler picks its adapter by type the same way.
     */
    private InternalListLeftAdapter vrAdapter;
    private InternalListLeftAdapter worldAdapter;
    private InternalListLeftAdapter domesticAdapter;
    /**
     * Set by search() and cleared by either list event, so a second search or load-more while one
     * is pending is dropped.
     */
    private boolean isRequesting;

    @Override
    public int initContentView342(Bundle bundle) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public void initView342() {
        super.initView342();
        if (getIntent() != null) {
            // The default of 1 also covers a launch without the extra.
            type = getIntent().getIntExtra("type", 1);
        }
        String title = type == 1 ? "国内街景" : (type == 2 ? "全球街景" : "VR全景");
        setTitle(title);
        initRecyclerView();
        initSearchViews();
        requestData();
    }

    /**
     * The cache key and request source both follow type: 2 maps to "worldStreet"/"google", 3 to
     * "720yunStreet"/"720yun", and any other value to "baiduStreet"/"baidu". The cached list is
     * only checked for emptiness here, not shown.
     */
    private void requestData() {
        int tag = type;
        String tagType = "baiduStreet";
        if (tag == 2) {
            tagType = "worldStreet";
        } else if (tag == 3) {
            tagType = "720yunStreet";
        }
        List<ScenicSpotVO> streetCacheList = (List<ScenicSpotVO>) JsonCache.get(tagType, new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        // Only a missing or empty cache triggers a network fetch, with an empty keyword and page
        // 0; the answer lands in getStreetListEvent.
        if (streetCacheList == null || streetCacheList.isEmpty()) {
            showProgress();
            String tagType2 = "baidu";
            if (tag == 2) {
                tagType2 = "google";
            } else if (tag == 3) {
                tagType2 = "720yun";
            }
            StreetViewListAPI.getStreetListNew("", tagType2, tag == 2, 0, new StreetMessageEvent.StreetViewListSearchRecommendMessageEvent());
        }
    }

    private void initRecyclerView() {
        // Two columns by default; type 2 swaps in a three-column manager below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        viewBinding.recyclerView.setLayoutManager(gridLayoutManager);
        if (type == 1) {
            domesticAdapter = new InternalListLeftAdapter(this::goActivity);
            viewBinding.recyclerView.setAdapter(domesticAdapter);
        } else if (type == 2) {
            worldAdapter = new InternalListLeftAdapter(this::goActivity);
            viewBinding.recyclerView.setAdapter(worldAdapter);
            viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            vrAdapter = new InternalListLeftAdapter(this::goActivity);
            viewBinding.recyclerView.setAdapter(vrAdapter);
        }
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so paging comes only from load-more at the bottom of the list.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * Item click callback for whichever adapter initRecyclerView created.
     */
    public void goActivity(ScenicSpotVO scenicSpotVO) {
        // 判断当前景点是否为 VIP (付费) 区域
        if (scenicSpotVO.isVip()) {
            // 检查是否开启了付费模式，并且当前账号没有该项服务权限
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVipDialog(0);
                return;
            }
        }
        // 开启街景 Web 页面
        WebActivity342.startMe(this, scenicSpotVO);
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

    private void initSearchViews() {
        viewBinding.clearButton.setOnClickListener(this);
        viewBinding.searchButton.setOnClickListener(this);
        viewBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible whenever the box holds text. Emptying the box also
                // hides the result hint, empty view and result title, so no stale result state
                // remains.
                viewBinding.clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (editable.length() == 0) {
                    viewBinding.resultHint.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultTitle.setVisibility(View.GONE);
                }
            }
        });

        viewBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Either the IME Done action or a hardware Enter key counts. Returning true
                // consumes the action so the IME does not handle it further.
                boolean handled = actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

                if (handled) {
                    PublicUtil.closeKeyboard(viewBinding.searchInput, AddressLKSearchActivity342.this);
                    search(false);
                }

                return handled;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchStreetViewListMessageEvent event) {
        // Progress and the in-flight flag are cleared before any null check, so even an empty
        // response unblocks the next search.
        hideProgress();
        isRequesting = false;
        if (event != null) {
            PagedList pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> list = pagedList.getContent();
                int count = 0;
                // Page 0 replaces the adapter's items; later pages are appended.
                if (pageIndex == 0) {
                    if (type == 1) {
                        domesticAdapter.setItems(list);
                    } else if (type == 2) {
                        worldAdapter.setItems(list);
                    } else {
                        vrAdapter.setItems(list);
                    }
                } else {
                    if (type == 1) {
                        domesticAdapter.addItems(list);
                    } else if (type == 2) {
                        worldAdapter.addItems(list);
                    } else {
                        vrAdapter.addItems(list);
                    }
                }
                if (list != null) {
                    count = list.size();
                    // With count 0 only the empty view is shown. Any count above 0 shows the hint
                    // and title instead.
                    viewBinding.resultHint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
                    viewBinding.resultTitle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    // Load-more stays enabled only while a page holds 20 or more items.
                    viewBinding.refreshLayout.setEnableLoadMore(count >= 20);
                }
            } else if (pageIndex > 0) {
                // A failed page is asked again by the next load-more.
                pageIndex--;
            }
            // Both finish calls run for every non-null event, success or not, so the layout's
            // loading indicators stop.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListSearchRecommendMessageEvent event) {
        hideProgress();
        isRequesting = false;
        if (event != null) {
            PagedList pagedList = event.response.getData();
            // A missing page or content leaves the cache untouched, so the next requestData call
            // fetches again.
            if (pagedList == null || pagedList.getContent() == null) {
                return;
            }

            List<ScenicSpotVO> list = pagedList.getContent();
            int tag = type;
            String tagType = "baiduStreet";
            if (tag == 2) {
                tagType = "worldStreet";
            } else if (tag == 3) {
                tagType = "720yunStreet";
            }
            // Stored under the same key that requestData reads, so a later launch with this type
            // skips the network fetch.
            JsonCache.put(tagType, list);
        }
    }

    @Override
    public boolean isUserEvent342() {
        return true;
    }

    private void search(boolean loadMore) {
        if (!loadMore) {
            // Resetting before the keyword check means even a blank search puts paging back at 0.
            pageIndex = 0;
        }
        String keyword = viewBinding.searchInput.getText().toString();
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // A pending request drops this call. For load-more, onLoadMore has already filtered this
        // case.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        showProgress();
        // Same type-to-source mapping as requestData, with any type other than 2 or 3 falling back
        // to "baidu". The boolean passed is true only for "google".
        String tagType = type == 2 ? "google" : (type == 3 ? "720yun" : "baidu");
        StreetViewListAPI.getStreetListNew(keyword, tagType, tagType.equals("google"), pageIndex, new StreetMessageEvent.SearchStreetViewListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no keyword, or a search still in flight, there is no next page to ask for yet.
        if (isRequesting || TextUtils.isEmpty(viewBinding.searchInput.getText().toString().trim())) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Raised before search(true) so the request asks for the next page.
        this.pageIndex += 1;
        search(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts the search over from the first page.
        this.pageIndex = 0;
        search(false);
    }


    @Override
    public void onRightImageClick342(View view) {
    }


    /**
     * Passes type as the "type" extra that initView342 reads to pick the source, title and grid.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity342.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows an ad in adContainer on every resume.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The clear button empties the box, which then hides the result views through the text
        // watcher. The search button runs a fresh search from page 0.
        if (id != R.id.ivClear) {
            if (id == R.id.tvSearchs) {
                search(false);
            }
        } else {
            viewBinding.searchInput.setText("");
        }
    }
}
