// Stand-in for the in-house helper library's two-button alert dialog (obfuscated b.j.a.a, not served); not the real library.
package b.j.a.a;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtil {
    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    }

    private final Activity activity;
    private String title;
    private String message;
    private String negativeText = "取消";
    private String positiveText = "确定";
    private DialogClickListener listener;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    public void setClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, (d, w) -> {
                    if (listener != null) listener.onCancel();
                })
                .setPositiveButton(positiveText, (d, w) -> {
                    if (listener != null) listener.onConfirm();
                })
                .show();
    }
}
