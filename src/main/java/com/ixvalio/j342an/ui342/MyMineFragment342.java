/*
 * Account screen that shows whether a user is logged in and VIP, and sends each tap to login,
 * logout, account deletion, document pages, sharing, feedback, about or VIP prompts.
 * refreshLoginState is the single place that maps the cached user name and the MAP_VR feature
 * check onto the views. It runs on setup, on every resume, after a local logout, and from the
 * EventBus handlers for deletion, auto-login and both pay events. Account deletion runs through
 * two dialogs and a loading state, and the server reply comes back as a DeleteUserEvent.
 */
package com.ixvalio.j342an.ui342;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.street.base.dialog.VipDialog;
import app.randomname.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.FragmentMineBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.dialog.DialogLogout342;
import com.ixvalio.j342an.dialog.DialogLogoutOk243;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.event.AutoLoginEvent;
import com.ixvalio.j342an.netManas.event.DeleteUserEvent;
import com.ixvalio.j342an.netManas.event.PayEvent;
import com.ixvalio.j342an.netManas.event.PayResultEvent;
import com.ixvalio.j342an.ui342.activity.HttpPrivacy2Activity342;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyMineFragment342 extends BaseFragment342<FragmentMineBinding> implements View.OnClickListener {

    public static MyMineFragment342 newInstance() {
        return new MyMineFragment342();
    }

    /**
     * Registers this fragment as the listener for every tappable view, then refreshes once so the
     * first frame matches the cached login instead of the layout defaults.
     */
    public final void setClickListeners() {
        binding.tvNotLogin.setOnClickListener(this);
        binding.clickLogOut.setOnClickListener(this);
        binding.clickOutLogin.setOnClickListener(this);

        binding.aboutCardView.setOnClickListener(this);
        binding.cardFeekClick.setOnClickListener(this);
        binding.clickPrivacy.setOnClickListener(this);
        binding.clickHttp.setOnClickListener(this);
        binding.clickShared.setOnClickListener(this);

        binding.imgAlg3.setOnClickListener(this);
        binding.linLoginNotVip.setOnClickListener(this);

        refreshLoginState();
    }

    /**
     * A non-empty cached user name counts as logged in, and VIP means the MAP_VR feature is
     * usable. For example, a logged-in user without MAP_VR sees "普通用户" in grey and keeps the
     * upgrade row visible. A logged-out user always sees the upgrade row and the default avatar.
     * The logged-out branch does not change imgAlg3 visibility, so it keeps whatever state it had
     * before.
     */
    public final void refreshLoginState() {
        boolean vip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            binding.clickOutLogin.setVisibility(View.VISIBLE);
            binding.tvUserName.setText("用户名: " + CacheUtils.getUserPassword().getUserName());
            binding.tvUserName.setVisibility(View.VISIBLE);
            binding.tvVipState.setText(vip ? "VIP用户" : "普通用户");
            binding.tvVipState.setTextColor(Color.parseColor(vip ? "#367DEF" : "#7B818E"));
            // INVISIBLE rather than GONE keeps the hidden views' space, so the header layout does
            // not shift between the two states.
            binding.tvNotLogin.setVisibility(View.INVISIBLE);
            binding.clickLogOut.setVisibility(View.VISIBLE);
            binding.imgAlg3.setImageResource(R.mipmap.headermans);
            binding.imgAlg3.setVisibility(View.VISIBLE);
            binding.linLoginNotVip.setVisibility(vip ? View.GONE : View.VISIBLE);
        } else {
            binding.linLoginNotVip.setVisibility(View.VISIBLE);
            binding.clickOutLogin.setVisibility(View.INVISIBLE);
            binding.clickLogOut.setVisibility(View.INVISIBLE);
            binding.tvNotLogin.setVisibility(View.VISIBLE);
            binding.tvVipState.setText("");
            binding.tvVipState.setTextColor(Color.parseColor("#7B818E"));
            binding.tvUserName.setVisibility(View.INVISIBLE);
            binding.imgAlg3.setImageResource(R.mipmap.header_n);
        }
    }

    @Override
    public void initViews() {
        setClickListeners();
    }

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean needsPresenter() {
        return false;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_alg3:
            case R.id.tvNotLogin:
                // When a user is already logged in, tapping the avatar or the not-logged-in label
                // does nothing.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    Intent intent = new Intent(requireActivity(), LoginActivity342.class);
                    startActivity(intent);
                }
                break;

            // Deletion takes two dialogs: the first gives a user name, the second only confirms.
            // The server result arrives later through layoutEvent.
            case R.id.clickLogOut:
                //注销账号
                DialogLogout342 logout = DialogLogout342.newInstance();
                logout.setCallback(userName -> {
                    showLogoutOkDialog(userName);
                });
                logout.show(getChildFragmentManager(), "DialogLogin");
                break;

            case R.id.clickOutLogin:
                //退出登录状态
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> params.canceledOnTouchOutside = true);
                builder.setWidth(0.6f);
                builder.setText("是否退出登录状态");
                builder.setNegative("暂不", null);
                // A confirmed logout goes to onLogoutClick, and "暂不" passes no listener and takes
                // no action.
                builder.setPositive("退出", this::onLogoutClick);
                builder.show(getChildFragmentManager());
                break;

            case R.id.clickPrivacy: {
                HttpPrivacy2Activity342.startIntent(requireActivity(), 2);
            }
            break;

            case R.id.clickShared: {
                startActivity(new Intent(requireActivity(), ShareAppActivity342.class));
            }
            break;

            case R.id.cardFeekClick: {

                Intent intent = new Intent(requireActivity(), FeedBackActivity342.class);
                startActivity(intent);
           }
            break;

            case R.id.clickHttp:
                HttpPrivacy2Activity342.startIntent(requireActivity(), 1);
                break;

            case R.id.aboutCardView:
                startActivity(new Intent(requireActivity(), About3Activity342.class));
                break;

            // Logged-in users get the VIP dialog. Logged-out users get a login prompt whose callback
            // opens login and ignores its argument.
            case R.id.linLoginNotVip:
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new VipDialog(requireActivity()) {
                    }.show();
                } else {
                    DialogLogHintNew342 loginHint = DialogLogHintNew342.newInstance();
                    loginHint.setCallback(this::openLoginPage);
                    loginHint.show(getChildFragmentManager(), "DialogLogHintNew");
                }
                break;
        }
    }

    /**
     * Clears the cached login first, so the refresh that follows takes the logged-out branch.
     */
    private boolean onLogoutClick(View v) {
        CacheUtils.exitLogin();
        refreshLoginState();
        return true;
    }

    /**
     * An empty name stops the flow with a toast, so the confirmation dialog never opens and no
     * request is sent.
     */
    private void showLogoutOkDialog(String userName) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showText(requireActivity(), "请输入内容", Toast.LENGTH_SHORT);
            return;
        }
        DialogLogoutOk243 ok = DialogLogoutOk243.newInstance();
        ok.setCallback(password -> {
            performLogout(userName, password);
        });
        ok.show(getChildFragmentManager(), "DialogLogoutOk");
    }

    /**
     * The loading indicator shown here is dismissed in layoutEvent, whichever way the request
     * ends.
     */
    private void performLogout(String userName, String password) {
        showLoading();
        LoginInterface.logoutAccount(userName);
    }

    private void openLoginPage(String name) {
        Intent intent = new Intent(requireActivity(), LoginActivity342.class);
        startActivity(intent);
    }

    /**
     * Dismisses the loading indicator before anything else, so it ends on failure too. A null
     * event changes nothing else. On failure the server message is shown; concatenating with ""
     * turns a null message into the text "null" instead of throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void layoutEvent(DeleteUserEvent event) {
        dismissDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                // Rebuilds the header from the cache after a successful deletion.
                refreshLoginState();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up a login made in LoginActivity342 after that activity
        // returns here.
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                refreshLoginState();
            }
        }
    }

    /**
     * Only a successful payment refreshes the header, so the VIP label and upgrade row follow the
     * new feature state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        try {
            if (event != null) {
                if (event.isSuccess()) {
                    refreshLoginState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No null check on the event, but a NullPointerException from a null event is caught and only
     * printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        try {
            if (event.isSucceed()) {
                refreshLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
