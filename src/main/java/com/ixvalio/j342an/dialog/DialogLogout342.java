/*
 * Dialog inflated from dialog_login_out that collects text from the et_user field. The ok button
 * passes that text to the callback and dismisses, and the no button dismisses without reporting
 * anything. setCallback must be called before ok is pressed.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import base.ui.common.callback.OnResultCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLogout342 extends AbsBaseCircleDialog {
    public OnResultCallback callback;

    private void onCancelClick(View view) {
        dismiss();
    }
    private void onOkClick(EditText et_user, View view) {
        // The field is read at click time, so the callback receives whatever was typed, which is
        // an empty string if nothing was entered.
        callback.onResult(et_user.getText().toString());
        dismiss();
    }

    public static DialogLogout342 newInstance() {
        DialogLogout342 dialog = new DialogLogout342();
        dialog.setRadius(10);
        dialog.setBackgroundColor(base.widget.common.style.color.DialogColors.background);
        return dialog;
    }

    public void setCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_out, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onCancelClick);
        EditText et_user = view.findViewById(R.id.et_user);
        // A lambda is used instead of a method reference so that the EditText found above is
        // captured for the click.
        view.findViewById(R.id.clickOk).setOnClickListener(view1 -> onOkClick(et_user,view1));
        return view;
    }

}
