/*
 * Concrete street-view binding, needed because its parent is abstract. It adds no fields or
 * lookups.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaiduStreetviewBindingImpl extends ActivityBaiduStreetviewBinding {
    public ActivityBaiduStreetviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
