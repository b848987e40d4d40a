/*
 * Base screen that the other activities extend. onCreate binds the layout a subclass names, wires
 * the toolbar and back views, optionally creates an ad controller and registers with EventBus,
 * then runs the subclass hooks initParam363 and initView363 in that order before styling the
 * status bar. Subclasses opt in to ads and events by overriding the two boolean hooks, and
 * onDestroy undoes only what those hooks turned on. It also offers shared helpers: one reusable
 * progress dialog, a disposable container made on first use, confirm dialogs, a VIP unlock flow
 * that goes through login when no user name is cached, and a jump to the app's system settings
 * page.
 */
package com.landeria.ditu.UI363.activity363;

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
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.control.AdControl;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;
import app.widget.dialog.PromptDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.landeria.ditu.R;
import com.landeria.ditu.net.CacheUtils;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * @性能描述 -BaseActivity
 */
public abstract class BaseActivity363<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate before any subclass hook runs, so initParam363 and initView363 can use it;
     * it is null before that.
     */
    public V viewBinding;

    /**
     * Created by the first getCompositeDisposable call and disposed in onDestroy; read it through
     * that getter, because the field stays null until then.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Only created when isUserADControl363 returns true; a subclass that calls it in onResume must
     * override that hook, or this is null.
     */
    public AdControl adControl; //广告控制

    // 初始化参数
    public void initParam363() {
    }

    //获取布局文件
    public abstract int initContentView363(Bundle savedInstanceState);

    //是否注册事件分发
    public boolean isUserEvent363() {
        return false;
    }

    //是否使用广告控制
    public boolean isUserADControl363() {
        return false;
    }

    //初始化控件
    public void initView363() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The layout must be bound first, because setBackClick363, setTitle and the subclass hooks
        // all look up views in it.
        viewBinding = DataBindingUtil.setContentView(this, initContentView363(savedInstanceState));
        //移除保存的Fragment状态
        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }
        if (isUserADControl363()) adControl = new AdControl();
        setBackClick363(); //返回键事件
        //注册EventBus
        if (isUserEvent363() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Subclasses can rely on initParam363 running before initView363, and both running after
        // the binding, the ad controller and the event registration exist.
        initParam363();
        initView363();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarEnable(false).init(); //沉浸式状态栏
    }

    //设置返回事件
    public void setBackClick363() {
        // Both back views are optional, and a layout with neither gets no back handling. The
        // toolbar arrow finishes the screen directly, while the other view goes through
        // onBackPressed, so only that view passes through any back-press override.
        Toolbar toolbar = findViewById(R.id.top_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.jt_left_t);
            toolbar.setNavigationOnClickListener(v -> onToolbarBackClick(v));
        }
        View backView = findViewById(R.id.view_banck);
        if (backView != null) backView.setOnClickListener(v -> onBackClick(v));
    }

    //返回事件
    private void onToolbarBackClick(View v) {
        finish();
    }

    //返回按钮事件
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 是否启用沉浸式状态栏
     */
    public boolean getImmersionBar363() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView tx = findViewById(R.id.top_title);
        if (tx != null) tx.setText(title);
    }

    //右上角图片显示
    public void setRightImage363(int resId) {
        ImageView rightImage = findViewById(R.id.top_right_img);
        if (rightImage == null) return;
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
        rightImage.setOnClickListener((View v) -> onRightImageClick363(v));
    }

    //购买VIP提示框
    public void showVipDialog(int type) {
        // A type of 0 gives the general locked message; any other value gives the zoom message
        // that showScaleVipDialog asks for with 1.
        String content;
        if (type == 0) {
            content = "当前无法操作，请先解锁VIP会员";
        } else {
            content = "想要继续放大，请解锁VIP会员";
        }
        PromptDialog.Builder builder = new PromptDialog.Builder();
        builder.setTitle("VIP会员专享");
        builder.setWidth(0.8F);
        builder.configParams(params -> {
            params.cancelable = true;
        });
        builder.setMaxHeight(0.7F);
        builder.setText(content);
        builder.setNegative("取消", null);
        builder.setPositive("解锁", v -> onVipUnlockClick(v));
        builder.show(getSupportFragmentManager());
    }

    //Vip解锁事件：已登录时直接弹出，未登录时先提示登录
    private boolean onVipUnlockClick(View v) {
        // A non-empty cached user name counts as logged in. Otherwise a second prompt offers login
        // first, and the purchase dialog appears only after the login listener fires.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            new PayVipDialog(this).show();
        } else {
            PromptDialog.Builder builder = new PromptDialog.Builder();
            builder.setTitle("提示");
            builder.setWidth(0.8F);
            builder.configParams(params -> {
                params.cancelable = true;
            });
            builder.setMaxHeight(0.6F);
            builder.setText("你还未登录，是否立即登录？");
            builder.setNegative("取消", null);
            builder.setPositive("登录", view -> onLoginClick(view));
            builder.show(getSupportFragmentManager());
        }
        return true;
    }

    //登录事件，登录后弹出解锁框
    private boolean onLoginClick(View v) {
        LoginDialog dialog = new LoginDialog(this);
        // After login the same PayVipDialog is shown as for users who were already logged in.
        dialog.setLoginListener(() -> new PayVipDialog(this).show());
        dialog.show();
        return true;
    }

    //缩放限制提示
    public void showScaleVipDialog() {
        showVipDialog(1);
    }

    //右上角图片点击
    public void onRightImageClick363(View view) {

    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    //隐藏加载对话框
    public void hideProgress() {
        // Keeps the dialog object so the next showProgress reuses it; destroyProgress drops it
        // instead.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //销毁进度条
    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    /**
     * 显示进度条
     */
    public synchronized void showProgress(String title, String msg, boolean cancel) {
        // One dialog is reused, and later calls only change its texts, so overlapping loads share
        // a single indicator; synchronized stops two callers from both creating one.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancel);
        if (!loadingDialog.isShowing()) {
            // Showing a dialog on a finishing activity can fail with a window error, so the call
            // is skipped in that case.
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: the ad controller and the EventBus registration are only
        // undone when they were set up.
        destroyProgress();
        if (compositeDisposable != null) compositeDisposable.dispose();  //销毁rx事件
        if (adControl != null) adControl.destroy(); //销毁广告
        if (isUserEvent363() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After the dispose in onDestroy, RxJava disposes anything added to this container at once, so
     * late subscriptions do not outlive the screen.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    private ProgressDialog loadingDialog;

    public void showAlertDialog(final String title, final String message, ConfirmDialog.OnConfirmDialogListener listener) {
        // Empty confirm and cancel texts keep the dialog's own default button labels.
        showAlertDialog(title, message, "", "", listener);
    }


    public void showAlertDialog(final String title, final String message, final String confirm, final String cancel, ConfirmDialog.OnConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        if (!TextUtils.isEmpty(confirm)) {
            dialog.setConfirmText(confirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            dialog.setCancelText(cancel);
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setListener(listener);
        dialog.show();
    }

    //跳转系统app权限设置界面
    public void goIntentSetting363() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            // Request code 111 marks the return from settings in onActivityResult; the catch
            // covers devices where no activity handles this intent.
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void s2e234t3s() {}

    public void s2et234s() {}

    public void s344ets323() {}

    public void s34e234ts() {}

    public void onHookAlpha() {}
    public void onHookBeta() {}
    public void onHookGamma() {}
    public void onHookDelta() {}
}
