/*
 * Confirmation dialog inflated from dialog_login_out_ok. The ok button calls the callback with an
 * empty string and then dismisses, while the no button only dismisses. Obtain instances from
 * newInstance and set the callback before the dialog can be confirmed.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.ui.common.callback.OnResultCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLogoutOk243 extends AbsBaseCircleDialog {
    public OnResultCallback callback;

    private void onCancelClick(View view) {
        dismiss();
    }
    private void onOkClick(View view) {
        // The empty string carries no data. The call itself is the signal that the user confirmed,
        // unlike the other dialogs here, which send "1".
        callback.onResult("");
        dismiss();
    }

    public static DialogLogoutOk243 newInstance() {
        DialogLogoutOk243 dialog = new DialogLogoutOk243();
        dialog.setRadius(10);
        dialog.setBackgroundColor(base.widget.common.style.color.DialogColors.background);
        return dialog;
    }

    public void setCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_out_ok, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        return view;
    }

}
