/*
 * Base class for data-bound screens. onCreate sets the setup order: it inflates the layout id the
 * subclass returns from initContentView342, creates AdControl if isUserADControl342 says so, wires
 * the back controls, registers with EventBus if isUserEvent342 says so, runs initParam342 and
 * initView342, and then styles the status bar. onDestroy releases the progress dialog, the
 * disposables, the ads and the event registration. The remaining helpers are shared by subclasses:
 * a reusable progress dialog, two-button dialogs, the app-settings shortcut, and the VIP and login
 * prompts.
 */
package com.ixvalio.j342an.ui342.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.j.a.a.DialogUtil;
import b.o.a.AdControl;

import app.street.base.dialog.VipDialog;
import base.ui.common.callback.OnResultCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.dialog.DialogVipHint;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.ui342.LoginActivity342;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseActivity342<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * One ProgressDialog reused across showProgress calls; it is created lazily and dropped by
     * destroyProgress.
     */
    private ProgressDialog loadingDialog;

    /**
     * Set in onCreate before initParam342 and initView342, so subclasses can use it from those
     * hooks on.
     */
    public V viewBinding;

    /**
     * Created on demand by getCompositeDisposable and disposed in onDestroy.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Stays null unless isUserADControl342 returns true, so subclasses that call showAd must
     * override that method.
     */
    public AdControl adControl;

    public abstract int initContentView342(Bundle savedInstanceState);

    public boolean isUserEvent342(){
        return false;
    }

    /**
     * 如果添加了广告需要重写改方法返回true
     */
    public boolean isUserADControl342(){
        return false;
    }

    public void initParam342() {}

    public void initView342(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setBackClick342, initView342 and setTitle, because they find views in
        // this layout by id.
        viewBinding = DataBindingUtil.setContentView(this, initContentView342(savedInstanceState));

        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }

        if (isUserADControl342()){
            adControl = new AdControl();
        }

        setBackClick342();

        // Subclasses that register themselves keep isUserEvent342 false and must also unregister
        // themselves.
        if (isUserEvent342() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        initParam342();

        initView342();
        //初始化状态栏
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).transparentStatusBar().navigationBarEnable(false).init();
    }

    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * 销毁进度条
     */
    public void destroyProgress(){
        // Clearing the reference makes the next showProgress build a new dialog.
        hideProgress();
        loadingDialog = null;
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

        if (adControl != null){
            adControl.release();
        }

        // Uses the same condition as onCreate, so only a registration made here is undone here.
        if (isUserEvent342() && EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置toolbar的返回按钮事件
     */
    public void setBackClick342(){
        // Both back controls are optional. The toolbar icon finishes the activity directly, while
        // ivBack goes through onBackPressed, so an onBackPressed override affects only ivBack.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null){
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(
                    view -> onBackClick(view)
            );
        }

        View backButtonView = findViewById(R.id.ivBack);
        if (backButtonView != null){
            backButtonView.setOnClickListener(view -> navigateBack(view));
        }
    }

    private void onBackClick(View v){
        finish();
    }

    private void navigateBack(View view){
        onBackPressed();
    }

    public void onRightImageClick342(View view){}

    /**
     * 设置顶部右侧的图片
     */
    public void setRightImage342(int imageResId){
        // Does nothing if the layout has no ivRightImage. Clicks go to onRightImageClick342, which
        // subclasses override.
        ImageView imageView = findViewById(R.id.ivRightImage);
        if (imageView != null){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResId);
            imageView.setOnClickListener(
                    this::onRightImageClick342
            );
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleTextView = findViewById(R.id.tvTitle);
        if (titleTextView != null){
            titleTextView.setText(title);
        }
    }

    public void goIntentSetting() {
        // Opens this app's system details page with request code 111. A failure to launch is only
        // logged.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示2个按钮的对话框
     */
    public void showAlertDialog(String title, String msg, String leftButtonText, String rightButtonText,
                                DialogUtil.DialogClickListener listener) {
        DialogUtil dialogUtil = new DialogUtil(this);
        // Empty texts keep DialogUtil's own button labels, which the three-argument overload
        // relies on by passing "".
        if (!TextUtils.isEmpty(leftButtonText)) {
            dialogUtil.setNegativeText(leftButtonText);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            dialogUtil.setPositiveText(rightButtonText);
        }
        dialogUtil.setTitle(title);
        dialogUtil.setMessage(msg);
        dialogUtil.setClickListener(listener);
        dialogUtil.show();
    }

    /**
     * 显示默认两个按钮的对话框
     */
    public void showAlertDialog(String title, String msg, DialogUtil.DialogClickListener listener){
        showAlertDialog(title, msg, "", "", listener);
    }

    /**
     * 显示加载进度对话框
     */
    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    /**
     * 显示加载进度对话框
     */
    public synchronized void showProgress(String title, String message, boolean cancelable) {
        // When the dialog is already showing, only its title, message and cancelable flag change.
        // It is never shown once the activity is finishing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showScaleVipDialog(){
        showVipDialog(1);
    }

    /**
     * 显示非会员提示
     * @param hintType 0-默认提示文字 其他-放大提示
     */
    public void showVipDialog(int hintType) {
        // hintType 0 passes null, so the dialog keeps its default text. Any other value, such as
        // the 1 from showScaleVipDialog, passes the zoom prompt.
        DialogVipHint dialog = DialogVipHint.newInstance(hintType == 0 ? null : "想要继续放大，请解锁VIP会员");
        dialog.setCallback(state -> showLoginHint(state));
        dialog.show(getSupportFragmentManager(), "DialogVipHint");
    }

    /**
     * 显示登录提示
     */
    private void showLoginHint(String state) {
        // Only state "1" reacts. A cached non-empty user name opens the VIP dialog; otherwise the
        // login hint opens LoginActivity342 whatever state its callback receives.
        if (state.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) { //已经注册
                new VipDialog(this) {}.show();
            } else {      //未注册
                DialogLogHintNew342 dialog = DialogLogHintNew342.newInstance();
                dialog.setCallback(new OnResultCallback() {
                    @Override
                    public void onResult(String state) {
                        startActivity(new Intent(BaseActivity342.this, LoginActivity342.class));
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogLogHintNew");
            }

        }
    }

}
