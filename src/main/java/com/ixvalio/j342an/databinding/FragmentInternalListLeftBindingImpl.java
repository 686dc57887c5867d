/*
 * Concrete form of FragmentInternalListLeftBinding; it only makes the constructor public and adds
 * no lookups.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInternalListLeftBindingImpl extends FragmentInternalListLeftBinding {
    public FragmentInternalListLeftBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
