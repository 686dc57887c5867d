/*
 * Login screen that checks the trimmed phone and password, requires the agreement box, then shows
 * a blocking progress dialog and hands the credentials to LoginInterface.Login. The outcome
 * returns later as an AutoLoginEvent on the main thread, which closes the dialog and either
 * finishes the screen or shows the message. A RegisterLogiE carrying a name logs in at once with
 * the agreement ticked, and tapping the agreement row toggles its box.
 */
package com.ixvalio.j342an.ui342;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigProgress;
import app.randomname.ToastUtil;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityLoginBinding;
import com.ixvalio.j342an.dialog.DialogLoginTextCheck342;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.event.AutoLoginEvent;
import com.ixvalio.j342an.netManas.event.RegisterLogiE;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity342 extends BaseActivity342<ActivityLoginBinding> implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPassword;
    private BaseCircleDialog circleDialog;

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("登录");
        findViewById(R.id.linRegisGo).setOnClickListener(view -> openGisActivity(view));
        findViewById(R.id.tvLo).setOnClickListener(this);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPass);
        viewBinding.agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.agreementCheckBox.setChecked(!viewBinding.agreementCheckBox.isChecked());
            }
        });

    }

    private void openGisActivity(View view) {

        startActivity(new Intent(this, GisActivity342.class));
    }

    /**
     * Checks run in the order name, password, agreement, and the first failure returns early, so
     * an empty field or an unticked box never reaches LoginInterface.Login.
     */
    private void login(String mName, String mPasswd) {
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.show(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(mPasswd)) {
            ToastUtil.show(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (!viewBinding.agreementCheckBox.isChecked()) {
            DialogLoginTextCheck342.newInstance().show(getSupportFragmentManager(), "DialogLoginTextCheck");
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // Neither back nor a touch outside closes the dialog, so it stays until loginEvent
        // dismisses it.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setWidth(0.6f);
        builder.setProgressText("登录中...");
        builder.configProgress(new ConfigProgress() {
            @Override
            public void onConfig(ProgressParams params) {
                params.indeterminateColor = Color.parseColor("#E9AD44");
            }
        });
        builder.setProgressStyle(1);
        // The handle is kept for loginEvent; a second login call replaces it.
        circleDialog = builder.show(getSupportFragmentManager());

        LoginInterface.Login(mName, mPasswd);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent loginEvent) {
        // The null check covers an event arriving when this screen never started a login.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (loginEvent != null) {
            if (loginEvent.isSuccess()) {
                finish();
            } else {
                // The string concatenation shows a null message as the text "null".
                ToastUtil.showText(this, "" + loginEvent.getMsg(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvLo) {
            final String mName = etPhone.getText().toString().trim();
            final String mPasswd = etPassword.getText().toString().trim();
            login(mName, mPasswd);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE registerLogiE) {
        // Only events with a name trigger login. Ticking the box first lets the agreement check
        // pass, and a null or empty password stops at the empty-password toast.
        if (registerLogiE.name != null) {
            viewBinding.agreementCheckBox.setChecked(true);
            login(registerLogiE.name, registerLogiE.password);
        }
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public boolean isUserEvent342() {
        return true;
    }

    public void s234ets() {

    }

    public void s2et3s() {

    }

    public void s2ets() {

    }

    public void s344ets() {

    }

    public void s34ets() {

    }

    public void sldfjls() {

    }
}
