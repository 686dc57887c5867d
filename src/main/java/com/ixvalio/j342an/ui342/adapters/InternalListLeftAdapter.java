/*
 * Adds nothing to SearTabAdapter; it only forwards the click listener to the parent constructor.
 */
package com.ixvalio.j342an.ui342.adapters;

/**
 * The spot grid used by the list screens: SearTabAdapter's rows, listener (ItemClickListener),
 * setItems (replace) and addItems (append a page).
 */
public class InternalListLeftAdapter extends SearTabAdapter {
    public InternalListLeftAdapter(ItemClickListener listener) {
        super(listener);
    }
}
