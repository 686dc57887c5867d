/*
 * Concrete activity_1 binding. It only passes the component and the inflated root to the abstract
 * constructor.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class Activity1BindingImpl extends Activity1Binding {
    public Activity1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
