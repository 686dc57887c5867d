/*
 * Finds the activity_c_tab views once and keeps them in final fields.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_c_tab, found by id. */
public abstract class ActivityCTabBinding extends PlainBinding {
    public final FrameLayout a;
    public final View b;
    public final RecyclerView d;

    protected ActivityCTabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // a, b and d hold the views with ids bannerContainer, searchButton and countryList. No
        // field is named c.
        a = root.findViewById(R.id.bannerContainer);
        b = root.findViewById(R.id.searchButton);
        d = root.findViewById(R.id.countryList);
    }
}
