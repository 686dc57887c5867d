/*
 * Confirmation dialog inflated from dialog_login_hint_new with three controls. The no button and
 * the close image both just dismiss it. Only the ok button reports "1" to the callback before
 * dismissing. newInstance applies a 10-unit radius and the shared dialog background colour, and
 * setCallback must be called before ok can be pressed.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.ui.common.callback.OnResultCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLogHintNew342 extends AbsBaseCircleDialog {
    public OnResultCallback callback;

    private void onCancelClick(View view) {
        dismiss();
    }
    private void onOkClick(View view) {
        callback.onResult("1");
        dismiss();
    }
    /**
     * Behaves exactly like onCancelClick, so closing the dialog never reaches the callback.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    public static DialogLogHintNew342 newInstance() {
        DialogLogHintNew342 dialog = new DialogLogHintNew342();
        dialog.setRadius(10);
        dialog.setBackgroundColor(base.widget.common.style.color.DialogColors.background);
        return dialog;
    }

    public void setCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_hint_new, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        view.findViewById(R.id.imgClose3).setOnClickListener(this::onCloseClick);
        return view;
    }

}
