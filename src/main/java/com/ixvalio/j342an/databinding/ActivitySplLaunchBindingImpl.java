/*
 * Concrete form of ActivitySplLaunchBinding that only exposes a public constructor; the parent
 * does every lookup.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplLaunchBindingImpl extends ActivitySplLaunchBinding {
    public ActivitySplLaunchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
