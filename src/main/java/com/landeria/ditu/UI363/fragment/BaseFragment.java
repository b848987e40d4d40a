/*
 * Base class for fragments whose layout is a data-binding layout. onCreateView inflates the
 * subclass's layout only once and keeps the root view and binding across later view creations. On
 * the first inflation it can also create a helper object, and on each call it can register the
 * fragment with the default EventBus. onViewCreated then runs initData, initListeners and
 * initViews in that order. onDestroy dismisses the lazily created progress dialog, releases the
 * helper and unregisters from EventBus.
 */
package com.landeria.ditu.UI363.fragment;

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

import b.n.a.a_2;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    // fragment的根view
    public View rootView;

    public V binding;

    // 仅在 needsHelper() 返回 true 时创建，销毁时释放
    public a_2 helper;

    // Context
    public Context context;

    /**
     * Dismisses the dialog, then drops the reference, so the next showProgressDialog builds a new
     * dialog from the current root view's context.
     */
    public void clearProgressDialog() {
        dismissProgressDialog();
        progressDialog = null;
    }

    /**
     * 关闭加载框
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The returned resource must be a data-binding layout, because onCreateView binds it and
     * returns binding.getRoot().
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    public abstract void initViews();

    public void initListeners() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Returning true makes onCreateView create helper on the first inflation only, and onDestroy
     * releases it.
     */
    public boolean needsHelper() {
        return false;
    }

    /**
     * Read both in onCreateView and in onDestroy, so it should return the same value for the
     * fragment's whole life.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A later onCreateView reuses the kept view. It is detached from its old parent first,
        // because a view can have only one parent. Binding and helper are not rebuilt.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
            binding = DataBindingUtil.bind(rootView);

            if (needsHelper()) {
                helper = new a_2();
            }
        }

        // Pairs with the unregister in onDestroy(); the flag is read again there. A view made again
        // before that finds the fragment still registered.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Refreshed on every view creation, so it follows the current host.
        context = getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data setup comes before listeners and views, so initViews sees what initData prepared.
        initData(savedInstanceState);
        initListeners();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is cleared in onDestroy, not onDestroyView, so it outlives a view that is
        // torn down and later reused.
        clearProgressDialog();
        if (helper != null) {
            helper.y();
            helper = null;
        }

        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showLoading() {
        // Uses an empty title and lets the user cancel it.
        showProgressDialog("", "加载中...", true);
    }

    public ProgressDialog progressDialog;

    /**
     * 显示加载框
     */
    public synchronized void showProgressDialog(String title, String message, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(rootView.getContext());
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

}
