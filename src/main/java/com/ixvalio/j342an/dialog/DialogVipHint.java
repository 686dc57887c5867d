/*
 * Dialog inflated from dialog_vip_hint that shows a message in the titles2 text view. Its ok
 * button reports "1" to the callback and dismisses, and the close image only dismisses.
 * newInstance stores the message in a static field that createView reads later.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.ui.common.callback.OnResultCallback;

import com.hbtf.aw3dwxjjdt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogVipHint extends AbsBaseCircleDialog {
    public OnResultCallback callback;

    /**
     * Static, so every instance shares it: the latest newInstance call decides the text that any
     * dialog shows when its view is next created.
     */
    public static String message;

    private void onOkClick(View view) {
        callback.onResult("1");
        dismiss();
    }
    private void onCloseClick(View view) {
        dismiss();
    }

    public static DialogVipHint newInstance(String msg) {
        DialogVipHint dialog = new DialogVipHint();
        dialog.setRadius(10);
        // A null msg falls back to a fixed default prompt, while an empty string is kept as it is.
        message = msg == null ? "当前无法操作，请先解锁VIP会员！" :msg;
        return dialog;
    }

    public void setCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, container, false);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);

        TextView titles2 = view.findViewById(R.id.titles2);
        titles2.setText(message);
        view.findViewById(R.id.imgClose3).setOnClickListener(this::onCloseClick);
        return view;
    }

}
