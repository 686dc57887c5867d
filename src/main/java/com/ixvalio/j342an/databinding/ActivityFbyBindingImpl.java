/*
 * Concrete activity_fby binding. It forwards the component and root and holds nothing else.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFbyBindingImpl extends ActivityFbyBinding {
    public ActivityFbyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
