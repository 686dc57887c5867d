/*
 * Concrete about-me binding that does nothing beyond handing its component and root upward.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding {
    public ActivityAboutMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
