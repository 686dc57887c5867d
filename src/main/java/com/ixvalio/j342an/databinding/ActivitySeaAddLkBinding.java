/*
 * Finds the activity_sea_add_lk views once: the search input, clear and search controls, result
 * title and hint, empty view, refresh layout, recycler and ad container.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout activity_sea_add_lk, found by id. */
public abstract class ActivitySeaAddLkBinding extends PlainBinding {
    public final EditText searchInput;
    public final View clearButton;
    public final View searchButton;
    public final View resultTitle;
    public final View resultHint;
    public final View emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    protected ActivitySeaAddLkBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        searchInput = root.findViewById(R.id.searchInput);
        // Two fields differ from their ids: clearButton is found under ivClear and searchButton
        // under tvSearchs. Renaming either id means editing this lookup, not the field.
        clearButton = root.findViewById(R.id.ivClear);
        searchButton = root.findViewById(R.id.tvSearchs);
        resultTitle = root.findViewById(R.id.resultTitle);
        resultHint = root.findViewById(R.id.resultHint);
        emptyView = root.findViewById(R.id.emptyView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
