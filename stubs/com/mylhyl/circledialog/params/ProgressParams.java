// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog.params;

/** Progress settings handed to ConfigProgress. */
public class ProgressParams {
    /** Tint of the indeterminate progress bar; 0 keeps the theme colour. */
    public int indeterminateColor;
}
