// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ProgressParams;

public interface ConfigProgress {
    void onConfig(ProgressParams params);
}
