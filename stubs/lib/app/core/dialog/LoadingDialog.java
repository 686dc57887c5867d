// Stand-in for the in-house helper library's loading dialog (not served); not the real library.
package lib.app.core.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/** A spinner with "加载中..." that the user can dismiss with back. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        setMessage("加载中...");
    }
}
