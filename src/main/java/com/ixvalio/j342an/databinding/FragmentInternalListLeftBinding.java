/*
 * Finds the SmartRefreshLayout and RecyclerView of fragment_internal_list_left by id, once, in the
 * constructor. It has the same fields as the other list bindings but is a separate type tied to
 * its own layout.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout fragment_internal_list_left, found by id. */
public abstract class FragmentInternalListLeftBinding extends PlainBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected FragmentInternalListLeftBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
