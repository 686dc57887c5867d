/*
 * Concrete add-POI binding. Its constructor forwards the component and root unchanged.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAddPoiBindingImpl extends ActivityAddPoiBinding {
    public ActivityAddPoiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
