/*
 * Concrete form of FragmentItemListTransBinding; it only makes the constructor public and adds no
 * lookups.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentItemListTransBindingImpl extends FragmentItemListTransBinding {
    public FragmentItemListTransBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
