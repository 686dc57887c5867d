// Stand-in for the in-house helper library's dialog result callback (not served); not the real library.
package base.ui.common.callback;

public interface OnResultCallback {
    void onResult(String state);
}
