/*
 * Search screen for street-view scenic spots, with a two-tab grid of featured spots and a keyword
 * result list. On start it reads the "type" extra, where 2 selects international search, then
 * wires the views and asks for the first 12 domestic and 12 international spots. Domestic spots
 * fill the grid at once, and international ones are kept until their tab is chosen. Keyword
 * searches go through SearchAPI and come back as a SearchDomesticListMessageEvent on the main
 * thread. isRequesting blocks a second search until that reply arrives. Taps on locked VIP spots
 * lead to a VIP or login prompt instead of the web page.
 */
package com.ixvalio.j342an.ui342;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.cache.JsonCache;
import app.base.common.callback.DataCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.databinding.ActivitySearchAllBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.dto.SearchScenicSpotDto;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.nuti342.NetReqManager;
import com.ixvalio.j342an.nuti342.SearchAPI;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapter.SearchAddressResultAdapter;
import com.ixvalio.j342an.ui342.adapters.SearAllAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity342 extends BaseActivity342<ActivitySearchAllBinding> implements View.OnClickListener {

    /**
     * Defaults to 1 when the extra is missing. In getStreetListEvent it also picks the cache key:
     * 2 gives "worldStreet", 3 gives "720yunStreet", and anything else gives "baiduStreet".
     */
    private int type = 1;
    /**
     * Set by search and cleared only in processStreetViewListData, so if no reply event arrives,
     * every later search returns early.
     */
    private boolean isRequesting;
    private boolean isSearchInternational = false;//false表示国内

    private SearchAddressResultAdapter searchAddressAdapter;
    /**
     * Domestic featured spots, which stay null until a non-empty first page arrives.
     */
    private List<ScenicSpotVO> mListSpotVo;
    /**
     * International featured spots, which are stored but not shown until the second tab is picked,
     * and stay null until a non-empty page arrives.
     */
    private List<ScenicSpotVO> mListSpotVo2;
    private SearAllAdapter mainSearchAdapter;

    private void initRecyclerView() {
        viewBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // Each tapped result row opens AddPoiActivity342 with that row's PoiModel.
        searchAddressAdapter = new SearchAddressResultAdapter(poi -> {
            openPoiDetail(poi);
        });
        viewBinding.rvSearchResult.setAdapter(searchAddressAdapter);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                viewBinding.ivClear.setVisibility((s.length() > 0) ? View.VISIBLE : View.GONE);
                // In domestic mode every edit starts a search, so results follow the typing.
                // International mode waits for the keyboard action or the search button. search
                // ignores blank text, so deleting everything sends no request.
                if (!isSearchInternational) {
                    search(false);
                    viewBinding.layoutDefault.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                }
                // Runs after the domestic branch and overrides its layoutDefault GONE, so an
                // emptied box always brings back the featured grid and hides the results.
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                    viewBinding.layoutDefault.setVisibility(View.VISIBLE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME Done action, or an Enter key event; the event can be null for
                // soft-keyboard actions, hence the check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity342.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void openPoiDetail(PoiModel poi) {
        AddPoiActivity342.startIntent(this, poi);
    }

    /**
     * A type of 2 makes the screen search internationally, and any other value searches
     * domestically.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SearAddressActivity342.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView342() {
        super.initView342();
        Intent intent = getIntent();
        if (intent != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        // Only a type of 2 turns on international search. The tabs do not change this flag later.
        isSearchInternational = type == 2;

        initSearchViews();
        initRecyclerView();
        findViewById(R.id.imgBacks).setOnClickListener(v -> onBackClick2(v));

        // Grid taps go through onSpotClick for the VIP check before any page opens.
        mainSearchAdapter = new SearAllAdapter(data -> onSpotClick(data));
        viewBinding.rvSpots.setAdapter(mainSearchAdapter);
        viewBinding.rvSpots.setLayoutManager(new GridLayoutManager(this, 2));

        setInitDate();

        // Pull-to-refresh and load-more are switched off. The layout is only used for its
        // finishRefresh and finishLoadMore calls after a search.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);

        // Tab 1 shows the domestic grid and tab 2 the international one, and switching tabs only
        // swaps the stored lists.
        findViewById(R.id.tabTs).setOnClickListener(this);
        findViewById(R.id.tabGn).setOnClickListener(this);
    }

    /**
     * A spot is blocked only when all three hold: it is marked VIP, payment is required, and
     * MAP_VR is not usable. For example, a VIP spot with payment required and no MAP_VR opens
     * showVipDialog(0) for a logged-in user and the login hint otherwise. In every other case the
     * web page opens.
     */
    private void onSpotClick(ScenicSpotVO data) {
        if (data.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                showVipDialog(0);
            } else {
                DialogLogHintNew342 dlhn = DialogLogHintNew342.newInstance();
                dlhn.setCallback(this::openLoginPage);
                dlhn.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
            return;
        }
        WebActivity342.startMe(this, data);
    }

    private void openLoginPage(String name) {
        Intent intent = new Intent(this, LoginActivity342.class);
        startActivity(intent);
    }

    private void onBackClick2(View v) {
        finish();
    }

    /**
     * Sends two independent requests whose replies may arrive in either order. Each callback moves
     * to the UI thread with runOnUiThread before touching fields or views. A null or empty reply
     * leaves the matching list as it was.
     */
    private void setInitDate() {

        //国内

        SearchScenicSpotDto searchScenicSpotDto2 = new SearchScenicSpotDto();
        searchScenicSpotDto2.setUserUpload(false);
        searchScenicSpotDto2.setKeyword("");
        searchScenicSpotDto2.setTag("baidu");
        searchScenicSpotDto2.setInternational(false);
        // First page, with 12 spots per request.
        searchScenicSpotDto2.setPageIndex(0);
        searchScenicSpotDto2.setPageSize(12);

        NetReqManager.getStreetListNew(searchScenicSpotDto2, new DataCallback() {
            @Override
            public void onScenicSpots(List<ScenicSpotVO> spotVOList) {
                runOnUiThread(() -> applySpots(spotVOList));
            }

            @Override
            public void onCountries(List<CountryVO> countryVOList) {

            }

            private void applySpots(List<ScenicSpotVO> spotVOList) {
                if (spotVOList != null && !spotVOList.isEmpty()) {
                    // Only the domestic reply fills the grid and shows the default layout, because
                    // tab 1 is the one shown at start.
                    viewBinding.layoutDefault.setVisibility(View.VISIBLE);
                    mListSpotVo = spotVOList;
                    mainSearchAdapter.setItems(mListSpotVo);
                }
            }
        });


        //国际

        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");
        dto.setInternational(true);
        dto.setCountryId(0L);
        dto.setTag("google");
        dto.setPageIndex(0);
        dto.setPageSize(12);

        NetReqManager.getStreetListNew(dto, new DataCallback() {
            @Override
            public void onScenicSpots(List<ScenicSpotVO> spotVOList) {
                runOnUiThread(() -> applySpots(spotVOList));
            }

            @Override
            public void onCountries(List<CountryVO> countryVOList) {

            }

            private void applySpots(List<ScenicSpotVO> spotVOList) {
                if (spotVOList != null && !spotVOList.isEmpty()) {
                    // Only stored here, and shown when setTabText(2) runs.
                    mListSpotVo2 = spotVOList;
                }
            }
        });
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public void onRightImageClick342(View v) {

    }

    @Override
    public boolean isUserEvent342() {
        return true;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabTs:
                setTabText(1);
                break;
            case R.id.tabGn:
                setTabText(2);
                break;

            case R.id.tvSearchs:
                search(false);
                break;

            case R.id.ivClear:
                viewBinding.etSearch.setText("");
                break;
        }
    }

    /**
     * The selected tab gets white text and the eab1ff_bg_1 background, and the other gets dark
     * grey text and bg_2. The grid then gets the matching stored list, which is null if that list
     * never loaded.
     */
    private void setTabText(int p) {
        viewBinding.tabTs.setTextColor(p == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        viewBinding.tabGn.setTextColor(p == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        viewBinding.tabTs.setBackground(p == 1 ? getDrawable(R.drawable.eab1ff_bg_1) : getDrawable(R.drawable.eab1ff_bg_2));
        viewBinding.tabGn.setBackground(p == 2 ? getDrawable(R.drawable.eab1ff_bg_1) : getDrawable(R.drawable.eab1ff_bg_2));
        //刷新数据
        if (p == 1) {
            mainSearchAdapter.setItems(mListSpotVo);
        } else {
            mainSearchAdapter.setItems(mListSpotVo2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the ad control to show an ad in adContainer on every resume, not only the first.
        adControl.showAd(viewBinding.adContainer, this);
    }

    /**
     * Trimming is used only for the blank check, so " park " is sent with its spaces. It always
     * asks for page 1 with up to 50 results. It passes a new SearchDomesticListMessageEvent, the
     * type that processStreetViewListData subscribes to.
     */
    private void search(boolean isLoadMore) {
        String keyWord = viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord.trim())) {
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        showProgress();
        SearchAPI.search(isSearchInternational, keyWord, "", 1, 50, new StreetMessageEvent.SearchDomesticListMessageEvent());
    }

    /**
     * Hides progress even for a null event. Non-null page content is cached under the key chosen
     * by type, as described on the type field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent2 event) {
        hideProgress();
        if (event != null) {
            PagedList pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List streetList = pagedList.getContent();
                // With a type of 2 the list goes under "worldStreet"; with 1, or any value other
                // than 2 and 3, it goes under "baiduStreet".
                JsonCache.put(type == 2 ? "worldStreet" : type == 3 ? "720yunStreet" : "baiduStreet", streetList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.SearchDomesticListMessageEvent event) {
        // Clears the in-flight flag before checking the result, so a failed or empty search still
        // allows the next one.
        hideProgress();
        isRequesting = false;
        if (event.success) {
            List content = event.response.getData();
            if (content != null && !content.isEmpty()) {
                // The adapter is told the current mode before it gets the rows, so the rows render
                // for domestic or international data.
                searchAddressAdapter.setInternational(isSearchInternational);
                searchAddressAdapter.setData(content);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.resultLayout.setVisibility(View.VISIBLE);
                viewBinding.emptyView.setVisibility(View.GONE);
                viewBinding.resultHeader.setVisibility(View.VISIBLE);
            } else {
                // An empty result list shows the empty view, the same as a failed request below,
                // and finishes both refresh and load-more.
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();

            }
        } else {
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.resultHeader.setVisibility(View.GONE);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();

        }
    }
}
