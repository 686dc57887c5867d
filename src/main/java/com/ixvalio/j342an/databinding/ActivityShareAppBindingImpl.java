/*
 * Concrete share-app binding. The constructor forwards the component and root and does nothing
 * else.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding {
    public ActivityShareAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
