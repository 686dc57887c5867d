/*
 * Finds three views of fragment_internal_list_right by id: truInternal, kept as a plain View so
 * callers must cast before widget-specific calls, plus the refresh layout and the list. A field is
 * null where the id is missing.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of layout fragment_internal_list_right, found by id. */
public abstract class FragmentInternalListRightBinding extends PlainBinding {
    public final View truInternal;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected FragmentInternalListRightBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        truInternal = root.findViewById(R.id.truInternal);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
