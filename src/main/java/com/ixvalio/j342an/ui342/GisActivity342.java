/*
 * Registration screen: reads a phone number, a password and its confirmation, checks them in
 * order, and sends the request only once the agreement checkbox is ticked. The request goes out
 * through LoginInterface.registerLogin2 while a progress indicator is shown. The outcome comes
 * back asynchronously as a RegisterLogiE event to registerEvent, which hides the progress and
 * either closes the screen or shows the error. The agreement and privacy links open
 * HttpPrivacy2Activity342.
 */
package com.ixvalio.j342an.ui342;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.randomname.ToastUtil;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityGisBinding;
import com.ixvalio.j342an.dialog.DialogLoginTextCheck342;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.event.RegisterLogiE;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.ui342.activity.HttpPrivacy2Activity342;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GisActivity342 extends BaseActivity342<ActivityGisBinding> implements View.OnClickListener {
    private AppCompatEditText etPhone;
    private AppCompatEditText etPassword;
    private AppCompatEditText etConfirmPassword;
    private CheckBox checkBox;


    @Override
    public boolean isUserEvent342() {
        // Returns true; the result of a registration reaches this screen only through the EventBus
        // subscriber registerEvent.
        return true;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public void initView342() {
        super.initView342();
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("注册");


        // The confirmation field is the view with id etName2.
        etConfirmPassword = findViewById(R.id.etName2);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPass);
        checkBox = findViewById(R.id.checkbox);
        findViewById(R.id.tvGister).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        // Tapping anywhere on checkLayout flips the checkbox, not only the box itself.
        viewBinding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.checkbox.setChecked(!viewBinding.checkbox.isChecked());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAgreement:
                HttpPrivacy2Activity342.startIntent(this, 1);
                break;
            case R.id.tvPrivacy:
                HttpPrivacy2Activity342.startIntent(this, 2);
                break;
            case R.id.tvGister:
                // All three values are trimmed, so input of only spaces fails the empty checks in
                // register.
                String phone = etPhone.getText().toString().trim();
                String psw = etPassword.getText().toString().trim();
                String okPsw = etConfirmPassword.getText().toString().trim();
                register(phone, psw, okPsw);
                break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: empty phone,
     * empty password, empty confirmation, then mismatch. The comparison is exact and
     * case-sensitive after trimming, so abc and Abc are rejected. With the box unchecked,
     * DialogLoginTextCheck342 is shown and no request is made.
     */
    private void register(String phone, String psw, String okpsw) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.show(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(okpsw)) {
            ToastUtil.show(this, R.string.ok_pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (!psw.equals(okpsw)) {
            ToastUtil.show(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
            return;
        }
        if (!checkBox.isChecked()) {
            DialogLoginTextCheck342.newInstance().show(getSupportFragmentManager(), "DialogLoginTextCheck");
        } else {
            // The progress indicator stays up until registerEvent hides it.
            showProgress();
            LoginInterface.registerLogin2(phone, psw);
        }
    }

    /**
     * Delivered on the main thread so it can touch the UI. A non-null event.name counts as
     * success; otherwise event.msg is shown when non-empty, falling back to the fixed failure
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE event) {
        hideProgress();
        if (event.name != null) {
            ToastUtil.show(this, R.string.register_success, Toast.LENGTH_SHORT);
            finish();
        } else {
            String msg = "注册失败";
            if (!TextUtils.isEmpty(event.msg)) {
                msg = event.msg;
            }
            ToastUtil.showText(this, msg, Toast.LENGTH_SHORT);
        }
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
        return R.layout.activity_gis;
    }
}
