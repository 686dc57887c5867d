/*
 * Finds the activity_search_all views once, in the constructor. These are the search input with
 * clear and search controls, the views with ids layoutDefault and resultLayout, two tab texts, the
 * lists rvSpots and rvSearchResult, a result header, an empty view, a refresh layout and an ad
 * container, each in a final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout activity_search_all, found by id. */
public abstract class ActivitySearchAllBinding extends PlainBinding {
    public final EditText etSearch;
    public final View ivClear;
    public final View tvSearchs;
    public final View layoutDefault;
    public final TextView tabTs;
    public final TextView tabGn;
    public final RecyclerView rvSpots;
    public final View resultHeader;
    public final View emptyView;
    public final View resultLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvSearchResult;
    public final FrameLayout adContainer;

    protected ActivitySearchAllBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.etSearch);
        ivClear = root.findViewById(R.id.ivClear);
        tvSearchs = root.findViewById(R.id.tvSearchs);
        layoutDefault = root.findViewById(R.id.layoutDefault);
        tabTs = root.findViewById(R.id.tabTs);
        tabGn = root.findViewById(R.id.tabGn);
        // The layout holds two RecyclerViews in separate fields, so rvSpots and rvSearchResult
        // each need their own adapter and layout manager before they show anything.
        rvSpots = root.findViewById(R.id.rvSpots);
        resultHeader = root.findViewById(R.id.resultHeader);
        emptyView = root.findViewById(R.id.emptyView);
        resultLayout = root.findViewById(R.id.resultLayout);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rvSearchResult = root.findViewById(R.id.rvSearchResult);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
