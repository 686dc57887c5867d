/*
 * Informational dialog inflated from dialog_login_check_not. Its ok and cancel buttons both simply
 * dismiss it, and it holds no callback, so the caller learns nothing about which was pressed.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.widget.common.style.color.DialogColors;

import com.hbtf.aw3dwxjjdt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLoginTextCheck342 extends AbsBaseCircleDialog {

    /**
     * Same effect as onCancelClick, so the two buttons differ only in how they look.
     */
    private void onOkClick(View view) {
        dismiss();
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    public static DialogLoginTextCheck342 newInstance() {
        DialogLoginTextCheck342 dialog = new DialogLoginTextCheck342();
        dialog.setRadius(10);
        dialog.setBackgroundColor(DialogColors.background);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // The ids clickOk and clickCancel must exist in this layout for the listeners to attach.
        View view = inflater.inflate(R.layout.dialog_login_check_not, container, false);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        view.findViewById(R.id.clickCancel).setOnClickListener(this::onCancelClick);
        return view;
    }

}
