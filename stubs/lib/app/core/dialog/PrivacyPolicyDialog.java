// Stand-in for the in-house helper library's privacy-policy consent dialog (not served); not the real library.
package lib.app.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Not cancelable: the user must agree or disagree. */
public class PrivacyPolicyDialog {
    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    private final AlertDialog dialog;
    private Callback callback;

    public PrivacyPolicyDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用本应用！请您在使用前仔细阅读《用户协议》和《隐私政策》。"
                        + "我们会在您同意后，为提供定位、地图与街景等服务收集必要的信息。点击“同意”即表示您已阅读并同意上述内容。")
                .setCancelable(false)
                .setNegativeButton("不同意", (d, w) -> {
                    if (callback != null) callback.onDisagree();
                })
                .setPositiveButton("同意", (d, w) -> {
                    if (callback != null) callback.onAgree();
                })
                .create();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
