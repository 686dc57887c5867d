/*
 * Supplies the ViewDataBinding plumbing for bindings whose subclasses only fill final view fields,
 * so every binding hook here is a no-op or returns false.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings. Their layouts have no variables or expressions, so a binding only
 * holds the views that its subclass finds by id, and there is never anything to execute.
 */
public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(Object bindingComponent, View root) {
        // Passes 0 observed local fields, and tags the root so DataBindingUtil.getBinding can
        // return this binding from its view.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {}

    @Override
    public void invalidateAll() {}

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Every variable id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
