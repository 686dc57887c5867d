/*
 * Concrete activity_jwd binding. The constructor forwards its component and root unchanged.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityJwdBindingImpl extends ActivityJwdBinding {
    public ActivityJwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
