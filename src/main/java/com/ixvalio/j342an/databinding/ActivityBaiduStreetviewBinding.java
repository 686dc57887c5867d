/*
 * Exposes no views from activity_baidu_streetview; the constructor only hands the root to
 * PlainBinding.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;

/** Views of layout activity_baidu_streetview, found by id. */
public abstract class ActivityBaiduStreetviewBinding extends PlainBinding {
    protected ActivityBaiduStreetviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
