/*
 * Concrete activity_sea_add_lk binding. The constructor only forwards the component and root.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySeaAddLkBindingImpl extends ActivitySeaAddLkBinding {
    public ActivitySeaAddLkBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
