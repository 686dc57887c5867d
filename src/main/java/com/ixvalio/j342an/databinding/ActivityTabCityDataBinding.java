/*
 * Finds the pull-to-refresh wrapper, the RecyclerView and two ad views of activity_tab_city_data,
 * once, in the constructor. The two ad views come from different ids, one a FrameLayout and one a
 * LinearLayout, so they are separate fields. A field stays null when the layout has no view with
 * its id.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout activity_tab_city_data, found by id. */
public abstract class ActivityTabCityDataBinding extends PlainBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;
    public final LinearLayout adLinearLayout;

    protected ActivityTabCityDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
    }
}
