/*
 * Public-constructor form of FragmentListNewBinding; all lookups stay in the parent.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentListNewBindingImpl extends FragmentListNewBinding {
    public FragmentListNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
