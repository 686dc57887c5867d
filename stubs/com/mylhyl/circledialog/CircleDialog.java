// Stand-in for CircleDialog (com.mylhyl:Android-CircleDialog; not served here): only the members this app calls.
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public final class CircleDialog {
    private CircleDialog() {
    }

    /** Collects the settings of a {@link BaseCircleDialog}; {@link #show} builds and shows it. */
    public static class Builder {
        final DialogParams dialogParams = new DialogParams();
        final ProgressParams progressParams = new ProgressParams();
        String title;
        String text;
        float width = 0.9f;
        boolean cancelable = true;
        String progressText;
        int progressStyle = -1;
        String negativeText;
        OnButtonClickListener negativeListener;
        String positiveText;
        OnButtonClickListener positiveListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setProgressText(String text) {
            this.progressText = text;
            return this;
        }

        /** 0 = horizontal bar, 1 = spinner. */
        public Builder setProgressStyle(int style) {
            this.progressStyle = style;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder configProgress(ConfigProgress config) {
            config.onConfig(progressParams);
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
