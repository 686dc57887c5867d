/*
 * Launch screen that gates startup on a privacy-policy agreement stored under "isReadPrivacy".
 * Once the user has agreed, initAll starts the map SDK, analytics, auto-login and splash ads.
 * initAll also arms a 7-second fallback on the main-thread handler. The ad configuration runs on a
 * worker thread, and the show-or-jump decision is posted back to the UI thread. The ad listener,
 * the fallback and onResume each end in handler message 1 or 2, and both open MainActivity342 and
 * finish this screen. A failed login arrives through EventBus and is only reported in a Snackbar.
 */
package com.ixvalio.j342an.ui342;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.databinding.ActivitySplLaunchBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.event.AutoLoginEvent;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.view.GlideRectRound;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import lib.ads.core.AdSettings;
import lib.ads.core.config.AdConfig;
import lib.ads.core.support.SplashAdListener;
import lib.app.core.dialog.PrivacyPolicyDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 隐私策略 启动页
 */
public class SplLaunchActivity342 extends BaseActivity342<ActivitySplLaunchBinding> implements View.OnClickListener {

    /**
     * Set when the user taps the splash ad. After a tap, dismissal waits for the 7-second message
     * instead of jumping, and the next onResume schedules the jump.
     */
    private boolean isClickAd = false;
    /**
     * Counts splash ad failures for the life of this activity. Nothing in this class resets it.
     */
    private int failCount;

    /**
     * Guards initAds, so a second call while the worker thread is still running returns at once.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);

    public SplashAdListener listener = new SplashAdListener() {

        @Override
        public void onAdDismiss() {
            // Without a tap, dismissal schedules the 1-second jump. After a tap, another 7-second
            // message 2 is queued; sendEmptyMessageDelayed adds a message rather than replacing a
            // pending one.
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                if (handler != null) handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void onAdFailed(String message) {
            // The first three failures each request another splash ad. On the fourth, failCount
            // becomes 4, 4 > 3 holds, and the normal jump is scheduled instead.
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SplLaunchActivity342.this, viewBinding.b, null, listener);
            }
        }

        @Override
        public void onAdShow() {
            // Once an ad is shown, the 7-second fallback is cancelled, so only the dismiss, click
            // or resume paths lead on from here.
            if (handler != null) handler.removeMessages(2);
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            // This only records the tap; onAdDismiss and onResume decide when to leave.
            isClickAd = true;
        }

        @Override
        public void onAdTick(long duration) {
        }
    };

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public void initView342() {
        super.initView342();
        EventBus.getDefault().register(this);
        // A result of 0 means no icon resource was found, so the rounded logo load is skipped.
        int launchLogo = PublicUtil.getIconDrawable(this);
        if (launchLogo != 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRectRound(this, 15));//设置圆角弧度
            Glide.with(this)
                    .load(launchLogo)
                    .apply(options)
                    .into(viewBinding.a);
        }
        // The stored flag defaults to false. On first launch only the dialog appears, and nothing
        // else initializes until onAgree calls initAll.
        if ((Boolean) SharePreferenceUtils.get("isReadPrivacy", false) == false) {
            //如果没有阅读过  直接弹出 隐私对话框
            showPrivacyDialog();
        } else {
            initAll();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // A null event or a successful login is ignored. A failure only shows a message, and
        // startup goes on regardless.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(viewBinding.b, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * 自动登录
     */
    private void autoLogin() {
        // With no cached user name, only the configs are loaded. Otherwise the cached name and
        // password are used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }


    private void initAll() {
        // If nothing else navigates within 7 seconds, message 2 opens MainActivity342, even when
        // ads never load or report back.
        if (handler != null) handler.sendEmptyMessageDelayed(2, 7000);
        MyApplication.getInstance().initMapSdk();
        initUmeng();
        autoLogin();
        initAds();

    }

    private void initAds() {
        if (isLoading.get()) return;
        isLoading.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Crash reporting and ad config run off the main thread. The branch that shows the
                // ad or jumps is posted to the UI thread because it works with the activity's
                // views.
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                AdConfig.init(SplLaunchActivity342.this, "appstore", "MAP_VR");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AdConfig.isAdEnabled()) {
                            adControl.showSplashAd(SplLaunchActivity342.this, viewBinding.b, null, listener);
                        } else {
                            jumpDelay();
                        }
                    }
                });
                isLoading.set(false);
            }
        }).start();
    }

    private String initUmeng() {
        String channelId = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // For example, a "UMENG_CHANNEL" value of "360" becomes "c360", and any other value passes
        // through unchanged. The resulting string is then used as the metadata key for the channel
        // argument.
        if ("360".equals(channelId)) {
            channelId = "c360";
        }
        UMConfigure.init(this,
                PublicUtil.metadata(this, "UMENG_APPKEY"),
                PublicUtil.metadata(this, channelId),
                UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        return channelId;
    }


    /**
     * 延迟1秒跳转
     */
    private void jumpDelay() {
        // Copies the "ISGiveHaoping" flag from the "userinfo" preferences into the static
        // AdSettings field before the jump is scheduled.
        AdSettings.isGiveHaoping = getSharedPreferences("userinfo", MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        if (handler != null) {
            // Removing any pending message 1 first collapses repeated calls (ad failure,
            // dismissal, onResume) into a single jump, one second after the last call.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }


    private void jumpWhenCanClick() {
        jumpDelay();
    }


    @Override
    public void onClick(View v) {
    }


    private PrivacyPolicyDialog privacyPolicyDialog;

    private void showPrivacyDialog() {
        // The dialog is built once and reused. Later calls only show it if it is not already
        // visible.
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.setCallback(new PrivacyPolicyDialog.Callback() {
                @Override
                public void onAgree() {
                    // Agreement is saved before initAll, so later launches skip the dialog and
                    // initialize directly.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    initAll();
                }

                @Override
                public void onDisagree() {
                    // Declining closes the launch screen without initializing any SDK.
                    finish();
                }
            });
        }
        if (privacyPolicyDialog.isShowing() == false) {
            privacyPolicyDialog.show();
        }
    }


    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 1 is the 1-second jump and message 2 is the 7-second fallback. Both open
            // MainActivity342 and finish, but they stay separate so each can be cancelled alone:
            // onAdShow removes only 2, and jumpDelay only 1.
            switch (msg.what) {
                case 1: {
                    //正常跳转
                    Intent intent = new Intent(SplLaunchActivity342.this, MainActivity342.class);
                    startActivity(intent);
                    finish();
                }
                break;

                case 2: {
                    //广告跳转 7秒后跳转
                    Intent intent = new Intent(SplLaunchActivity342.this, MainActivity342.class);
                    startActivity(intent);
                    finish();
                }
                break;
            }
        }
    };


    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // Back presses are ignored. This screen closes only through a handler jump or by declining
        // the privacy dialog.
        return;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView342. Clearing the handler keeps a
        // pending message from starting MainActivity342 after this screen is destroyed.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the ad was tapped, returning to this screen schedules the 1-second jump.
        if (isClickAd) {
            jumpDelay();
        }
    }
}
