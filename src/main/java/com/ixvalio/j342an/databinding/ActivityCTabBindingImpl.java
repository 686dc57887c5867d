/*
 * Concrete activity_c_tab binding that only forwards its component and root upward.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCTabBindingImpl extends ActivityCTabBinding {
    public ActivityCTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
