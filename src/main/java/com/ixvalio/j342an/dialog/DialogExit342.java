/*
 * Shows a yes/no dialog inflated from dialog_exit. The no button only closes it. The yes button
 * reports "1" to the registered callback and then closes it. Get an instance from newInstance and
 * call setCallback before the user can press yes.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.ui.common.callback.OnResultCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogExit342 extends AbsBaseCircleDialog {
    public OnResultCallback callback;

    private void onCancelClick(View view) {
        dismiss();
    }
    private void onOkClick(View view) {
        // The callback runs before dismiss, so the caller is notified while the dialog is still
        // showing.
        callback.onResult("1");
        dismiss();
    }

    public static DialogExit342 newInstance() {
        DialogExit342 dialog = new DialogExit342();
        dialog.setRadius(10);
        // Alpha 00 makes the dialog's own background fully transparent, so only the inflated
        // layout is visible.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public void setCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.tvClickYes).setOnClickListener(this::onOkClick);
        return view;
    }

}
