/*
 * Concrete data-list binding. Construction just passes the component and root to the lookups.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDataListBindingImpl extends ActivityDataListBinding {
    public ActivityDataListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
