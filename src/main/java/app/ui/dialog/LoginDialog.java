/*
 * Shows a full-screen login form that checks the account and password, then starts a login request
 * through LoginInterface behind a progress spinner. The result arrives later as an AutoLoginEvent
 * on the EventBus. On success the dialog toasts, notifies the optional listener and dismisses; on
 * failure it shows the event message and stays open. The register link opens a RegisterDialog
 * whose success callback feeds the new credentials back into attemptLogin.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ScreenUtils;

import app.name.gen.ToastUtil;

import com.landeria.ditu.R;
import com.landeria.ditu.net.InterfaceManager.LoginInterface;
import com.landeria.ditu.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialog extends LoadingDialog implements View.OnClickListener {
    public Context context;
    public AppCompatEditText accountInput;
    public AppCompatEditText passwordInput;
    public OnLoginSuccessListener loginListener;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Registration starts at construction. Only onDetachedFromWindow unregisters, and it runs
        // once the shown dialog leaves the window.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_login);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.TOP);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // The top gravity combined with the full screen width and height makes the dialog
            // cover the whole screen.
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }


        accountInput = findViewById(R.id.et_account);
        passwordInput = findViewById(R.id.et_password);
        findViewById(R.id.iv_back).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.submit_text).setOnClickListener(this);
    }

    /**
     * The account is checked before the password, and the method stops at the first empty value
     * after a toast. Only when both are non-empty is the request sent; its outcome comes back
     * through loginEvent, not through a return value.
     */
    public final void attemptLogin(String account, String password) {

        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(context, R.string.input_account, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, R.string.input_password, Toast.LENGTH_SHORT);
            return;
        }

        // The spinner is shown before the request so it covers the whole wait; loginEvent closes
        // it.
        showProgress();
        LoginInterface.Login(account, password);
    }

    public LoginDialog setLoginListener(OnLoginSuccessListener listener) {
        this.loginListener = listener;
        return this;
    }

    /**
     * ThreadMode.MAIN makes the toasts and dismiss here run on the UI thread. While this dialog is
     * registered, EventBus delivers every posted AutoLoginEvent to it, not just the ones its own
     * request caused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // The spinner is closed before any checks, so it goes away on every outcome, including a
        // null event.
        dismissProgress();
        if (event == null) {
            return;
        }

        if (!event.isSuccess()) {
            // Appending an empty string turns a null message into the text "null" instead of
            // passing null to the toast.
            ToastUtil.show(context, event.getMsg() + "", Toast.LENGTH_SHORT);
            return;
        }

        ToastUtil.show(context, R.string.login_success, Toast.LENGTH_SHORT);
        if (loginListener != null) {
            loginListener.onLoginSuccess();
        }
        // The listener is notified before dismiss, so it runs while the dialog is still showing.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                // The form is cleared before the register dialog opens, so old input is gone when
                // the user comes back.
                accountInput.setText("");
                passwordInput.setText("");
                // after registering, log in with the new account
                new RegisterDialog(context).setListener(new RegisterDialog.OnRegisterSuccessListener() {
                    @Override
                    public void onRegisterSuccess(String account, String password) {
                        // RegisterDialog calls this after its own success event and before it
                        // dismisses itself. This dialog then shows its spinner and waits for its
                        // AutoLoginEvent.
                        attemptLogin(account, password);
                    }
                }).show();
                break;
            case R.id.submit_text:
                // Trimming drops leading and trailing spaces, so an account of only spaces becomes
                // empty and gets the input_account toast.
                String username = accountInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                attemptLogin(username, password);
                break;
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        // registers again when the same dialog is shown after a dismiss, which unregistered it
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering on detach stops events from reaching a dismissed dialog.
        // onAttachedToWindow undoes it if the dialog is shown again.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnLoginSuccessListener {
        void onLoginSuccess();
    }

}
