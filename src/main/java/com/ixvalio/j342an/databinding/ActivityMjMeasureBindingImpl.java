/*
 * Concrete activity_mj_measure binding. The constructor forwards the component and root and does
 * no other work.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMjMeasureBindingImpl extends ActivityMjMeasureBinding {
    public ActivityMjMeasureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
