// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog.params;

/** Dialog settings handed to ConfigDialog. */
public class DialogParams {
    public boolean canceledOnTouchOutside = true;
}
