/*
 * Finds the SmartRefreshLayout and RecyclerView of fragment_item_list_trans by id in the
 * constructor. A field stays null when the layout has no view with that id.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout fragment_item_list_trans, found by id. */
public abstract class FragmentItemListTransBinding extends PlainBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected FragmentItemListTransBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
