// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

/**
 * The dialog built by {@link CircleDialog.Builder}: title, text or a progress bar with its text,
 * and a row of negative/positive buttons. A button closes the dialog unless its listener returns false.
 */
public class BaseCircleDialog extends AbsBaseCircleDialog {
    private CircleDialog.Builder builder;

    public BaseCircleDialog() {
    }

    BaseCircleDialog(CircleDialog.Builder builder) {
        this.builder = builder;
        setRadius(10);
        width = builder.width;
        canceledOnTouchOutside = builder.dialogParams.canceledOnTouchOutside;
        setCancelable(builder.cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated by the system: the builder's settings are not kept, so close.
            builder = new CircleDialog.Builder();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView title = label(context, builder.title, 18, pad);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (builder.text != null) {
            root.addView(label(context, builder.text, 15, pad));
        }
        if (builder.progressStyle >= 0 || builder.progressText != null) {
            ProgressBar bar = new ProgressBar(context, null, builder.progressStyle == 0
                    ? android.R.attr.progressBarStyleHorizontal : android.R.attr.progressBarStyle);
            bar.setIndeterminate(true);
            if (builder.progressParams.indeterminateColor != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(builder.progressParams.indeterminateColor));
            }
            bar.setPadding(pad, pad, pad, 0);
            root.addView(bar);
            if (builder.progressText != null) {
                root.addView(label(context, builder.progressText, 14, pad));
            }
        }
        LinearLayout buttons = new LinearLayout(context);
        if (builder.negativeText != null) {
            buttons.addView(button(context, builder.negativeText, builder.negativeListener, pad));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, builder.positiveText, builder.positiveListener, pad));
        }
        root.addView(buttons);
        return root;
    }

    private static TextView label(Context context, String text, int sp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, 0);
        return view;
    }

    private TextView button(Context context, String text, OnButtonClickListener listener, int pad) {
        TextView view = label(context, text, 16, pad);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        return view;
    }
}
