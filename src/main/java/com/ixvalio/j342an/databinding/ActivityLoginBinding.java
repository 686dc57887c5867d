/*
 * Finds the login agreement row, its CheckBox and the ad frame once, keeping them in final fields.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_login, found by id. */
public abstract class ActivityLoginBinding extends PlainBinding {
    public final View agreementLayout;
    public final CheckBox agreementCheckBox;
    public final FrameLayout adLayout;

    protected ActivityLoginBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        agreementLayout = root.findViewById(R.id.agreementLayout);
        // Typed as CheckBox, so its checked state can be read straight from the field without a
        // cast.
        agreementCheckBox = root.findViewById(R.id.agreementCheckBox);
        adLayout = root.findViewById(R.id.adLayout);
    }
}
