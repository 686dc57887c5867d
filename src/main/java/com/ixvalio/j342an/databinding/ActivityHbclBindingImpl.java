/*
 * Concrete activity_hbcl binding that only hands the component and root to its parent.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHbclBindingImpl extends ActivityHbclBinding {
    public ActivityHbclBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
