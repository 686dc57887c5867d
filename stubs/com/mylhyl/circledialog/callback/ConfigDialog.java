// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
