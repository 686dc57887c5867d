/*
 * Concrete activity_gis binding. It does nothing beyond passing the component and root.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGisBindingImpl extends ActivityGisBinding {
    public ActivityGisBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
