/*
 * Base fragment that inflates a data-binding layout once and, if onCreateView runs again, reuses
 * the same root view after detaching it from its old parent. Subclasses supply the layout id and
 * initViews, and onViewCreated then runs initData, initListeners and initViews in that order. It
 * optionally creates a CompositeDisposable and registers with the default EventBus. onDestroy
 * dismisses the progress dialog, disposes and unregisters.
 */
package com.ixvalio.j342an.ui342;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment342<V extends ViewDataBinding> extends Fragment {

    public V binding;
    public ProgressDialog progressDialog;
    /**
     * Created in onCreateView only when needsPresenter returns true; otherwise it stays null.
     */
    public CompositeDisposable disposables;
    /**
     * Cached across view recreation and non-null after the first onCreateView.
     */
    public View rootView;
    public Context context;

    /**
     * Dropping the reference makes the next showProgress build a fresh dialog.
     */
    public void releaseDialog() {
        dismissDialog();
        progressDialog = null;
    }

    public boolean needsPresenter() {
        return false;
    }

    /**
     * Returns a layout resource id, which onCreateView passes straight to inflate.
     */
    public abstract int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    /**
     * 是否注册事件分发
     */
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseDialog();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        //注销订阅者
        if (isUseEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(inflateLayout(inflater, container, savedInstanceState), container, false);
            binding = DataBindingUtil.bind(rootView);
            if (needsPresenter()) {
                disposables = new CompositeDisposable();
            }
        } else {
            // A view can have only one parent, so the cached root is removed from its previous
            // container before it is returned again.
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        }
        //注册订阅者
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // Registers on the first onCreateView call; a recreated view keeps that registration.
            // onDestroy unregisters only if still registered.
            EventBus.getDefault().register(this);
        }
        context = getContext();
        // The binding's root is rootView itself.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before listeners and views, so subclasses can prepare data that initViews
        // relies on.
        initData(savedInstanceState);
        initListeners();
        initViews();
    }


    public void initData(Bundle savedInstanceState) {

    }

    public void initListeners() {
    }

    public abstract void initViews();

    public void showLoading() {
        showProgress("", "加载中...", true);
    }

    //显示加载条
    public synchronized void showProgress(String title, String message, boolean isCancel) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(rootView.getContext());
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancel);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
