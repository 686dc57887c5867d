/*
 * Concrete activity_magnetic binding. It adds no state and just forwards the component and root.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMagneticBindingImpl extends ActivityMagneticBinding {
    public ActivityMagneticBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
