/*
 * Concrete form of ActivityTabCityDataBinding with a public constructor; nothing is added beyond
 * the parent's lookups.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTabCityDataBindingImpl extends ActivityTabCityDataBinding {
    public ActivityTabCityDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
