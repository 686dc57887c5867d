/*
 * Concrete activity_search_all binding. It forwards the component and root and holds nothing more.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchAllBindingImpl extends ActivitySearchAllBinding {
    public ActivitySearchAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
