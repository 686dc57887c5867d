// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Button callback; returning true closes the dialog. */
public interface OnButtonClickListener {
    boolean onClick(View v);
}
