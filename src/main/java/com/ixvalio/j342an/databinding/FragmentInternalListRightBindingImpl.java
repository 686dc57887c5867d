/*
 * Concrete form of FragmentInternalListRightBinding; it only makes the constructor public and adds
 * no lookups.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInternalListRightBindingImpl extends FragmentInternalListRightBinding {
    public FragmentInternalListRightBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
