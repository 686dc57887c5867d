/*
 * Finds the views of fragment_list_new once, in the constructor: seven text entries and a search
 * button kept as plain Views, plus a SlidingTabLayout and a ViewPager. The tab layout and the
 * pager are only stored here, so connecting them is up to the code that uses the binding.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hbtf.aw3dwxjjdt.R;

/** Views of layout fragment_list_new, found by id. */
public abstract class FragmentListNewBinding extends PlainBinding {
    /**
     * Typed as View, so listeners can be attached directly, but text or widget calls need a cast
     * first.
     */
    public final View tvXlcl;
    public final View tvMjcl;
    public final View tvHbcl;
    public final View tvJwd;
    public final View tvLD;
    public final View tvDCTC;
    public final View tvFby;
    public final View searchButton;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    protected FragmentListNewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        tvXlcl = root.findViewById(R.id.tvXlcl);
        tvMjcl = root.findViewById(R.id.tvMjcl);
        tvHbcl = root.findViewById(R.id.tvHbcl);
        tvJwd = root.findViewById(R.id.tvJwd);
        tvLD = root.findViewById(R.id.tvLD);
        tvDCTC = root.findViewById(R.id.tvDCTC);
        tvFby = root.findViewById(R.id.tvFby);
        searchButton = root.findViewById(R.id.searchButton);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
