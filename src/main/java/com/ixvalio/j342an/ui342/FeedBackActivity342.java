/*
 * Feedback screen: a text box capped at MAX_NUM characters with a live count, and a submit button.
 * Once the trimmed text is non-empty, the button shows a thanks toast and closes the screen after
 * a short delay. The watcher is attached to etContent in initView342 and keeps tvCount in step
 * with the text, and onResume shows an ad in adContainer.
 */
package com.ixvalio.j342an.ui342;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityFeedBackBinding;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

public class FeedBackActivity342 extends BaseActivity342<ActivityFeedBackBinding> implements View.OnClickListener {

    public boolean flag;
    /**
     * Upper bound on the feedback length, used both for cutting the text and for the counter.
     */
    private static final int MAX_NUM = 200;
    public android.text.TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > MAX_NUM) {
                // Deleting from the Editable inside afterTextChanged runs the watchers again; the
                // second pass sees exactly MAX_NUM characters and only refreshes the count.
                // Pasting 250 characters keeps the first 200 and shows 200/200.
                s.delete(MAX_NUM, s.length());
            }
            viewBinding.tvCount.setText(s.length() + "/" + MAX_NUM);
        }
    };

    @Override
    public boolean isUserADControl342() {
        // Returns true; onResume below calls adControl.showAd for this screen.
        return true;
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("投诉意见");

        viewBinding.sdf.setOnClickListener(this);
        viewBinding.etContent.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sdf) {
            // Trimmed so that text of only spaces or line breaks counts as empty and gets the
            // prompt instead.
            String content = viewBinding.etContent.getEditableText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }

            // The handler is bound to the current looper, which is the main one because this runs
            // in a click handler. After 500 ms it shows the thanks toast and closes the screen.
            new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Toast.makeText(FeedBackActivity342.this, "您已经成功反馈,感谢您的使用", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    public void s2ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

    public void s344ets() {
    }

    public  void  s234ets(){

    }
    public  void s2et3s(){

    }
    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }
}
