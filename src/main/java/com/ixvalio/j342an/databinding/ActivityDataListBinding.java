/*
 * Finds the list screen's search area, refresh layout, recycler and ad container once, keeping
 * each in a final field.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout activity_data_list, found by id. */
public abstract class ActivityDataListBinding extends PlainBinding {
    public final View searchLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    protected ActivityDataListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        searchLayout = root.findViewById(R.id.searchLayout);
        // Typed as SmartRefreshLayout, so the id refreshLayout must name that widget or
        // construction throws ClassCastException.
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
