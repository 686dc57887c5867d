/*
 * Concrete form of ActivitySouthgBinding that adds only a public constructor; all view lookups
 * happen in the parent.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySouthgBindingImpl extends ActivitySouthgBinding {
    public ActivitySouthgBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
