/*
 * Shows a full-screen registration form that checks the account, the password, the repeated
 * password and the agreement checkbox, in that order. It then shows a spinner and sends a register
 * request through LoginInterface, with the result arriving as a RegisterLoginEvent on the
 * EventBus. On success it passes the trimmed account and password currently in the fields to the
 * optional listener and dismisses; on failure it toasts the message and stays open. EventBus
 * registration works as in LoginDialog: it starts at construction or when attached, and ends on
 * detach.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ScreenUtils;

import app.name.gen.ToastUtil;

import com.landeria.ditu.UI363.activity363.HttpPrivacy2Activity363;
import com.landeria.ditu.net.InterfaceManager.LoginInterface;
import com.landeria.ditu.net.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterDialog
        extends LoadingDialog
        implements View.OnClickListener {

    public final Context context;
    public OnRegisterSuccessListener listener;
    public AppCompatEditText accountInput;
    public AppCompatEditText passwordInput;
    public AppCompatEditText confirmPasswordInput;
    public CheckBox agreeCheckBox;

    public RegisterDialog(@NonNull Context context) {
        // The unqualified R imported in this file is androidx.appcompat.R, so each app resource
        // here is written fully qualified.
        super(context, com.landeria.ditu.R.style.DialogStyle);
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
        setContentView(com.landeria.ditu.R.layout.dialog_register);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.TOP);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }

        findViewById(com.landeria.ditu.R.id.submit_text).setOnClickListener(this);
        findViewById(com.landeria.ditu.R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(com.landeria.ditu.R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(com.landeria.ditu.R.id.iv_back).setOnClickListener(this);
        // This is the only unqualified id in the class, so it resolves through
        // androidx.appcompat.R.
        agreeCheckBox = findViewById(R.id.checkbox);
        // tapping the agreement text toggles the checkbox
        findViewById(com.landeria.ditu.R.id.tv_agreement_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
            }
        });

        // These are bound after the click listeners are set. That is harmless, because no click
        // can arrive before the dialog is shown.
        confirmPasswordInput = findViewById(com.landeria.ditu.R.id.et_password_again);
        passwordInput = findViewById(com.landeria.ditu.R.id.et_password);
        accountInput = findViewById(com.landeria.ditu.R.id.et_account);

    }

    /**
     * The checks stop at the first failure with its own toast. For example, account "a", password
     * "123" and confirmation "124" give password_not_same, and nothing is sent. doRegister runs
     * only when every check passes.
     */
    public final void validateInputs(String account, String password, String confirmPassword) {
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(context, com.landeria.ditu.R.string.input_account, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, com.landeria.ditu.R.string.input_password, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show(context, com.landeria.ditu.R.string.input_password_again, Toast.LENGTH_SHORT);
            return;
        }

        // The comparison is exact and case-sensitive. password cannot be null here, because the
        // empty check above has already passed.
        if (!password.equals(confirmPassword)) {
            ToastUtil.show(context, com.landeria.ditu.R.string.password_not_same, Toast.LENGTH_SHORT);
            return;
        }

        // Agreement is checked last, so input errors are reported before a missing agreement.
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show(context, com.landeria.ditu.R.string.agree_privacy_first, Toast.LENGTH_SHORT);
            return;
        }

        doRegister(account, password);
    }

    /**
     * This does no checking of its own, so any caller other than validateInputs sends the values
     * as given.
     */
    public final void doRegister(String account, String password) {
        showProgress();
        LoginInterface.register(account, password);
    }

    public RegisterDialog setListener(OnRegisterSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * ThreadMode.MAIN keeps the UI calls here on the main thread. While this dialog is registered,
     * EventBus delivers every posted RegisterLoginEvent to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(RegisterLoginEvent event) {
        // The spinner closes first, on every outcome, including a null event.
        dismissProgress();
        if (event == null) {
            return;
        }

        if (!event.isSuccess()) {
            ToastUtil.show(context, event.getMsg() + "", Toast.LENGTH_SHORT);
            return;
        }
        if (listener != null) {
            // The credentials are read again from the fields when the event arrives, not taken
            // from the request. Edits made during the request are therefore what the listener
            // receives.
            listener.onRegisterSuccess(accountInput.getText().toString().trim(), passwordInput.getText().toString().trim());
        }

        // The listener runs before dismiss, so a LoginDialog listener starts its login while this
        // dialog is still open.
        dismiss();
    }

    @Override
    public void onClick(View v) {

        // tv_agreement_text has its own listener, so it has no case here.
        switch (v.getId()) {
            case com.landeria.ditu.R.id.iv_back:
                dismiss();
                break;
            case com.landeria.ditu.R.id.tv_privacy_policy:
                // both links open the same activity, on the privacy policy or the user agreement,
                // and leave the dialog open
                HttpPrivacy2Activity363.startIntent(context, HttpPrivacy2Activity363.PRIVACY_POLICY);
                break;
            case com.landeria.ditu.R.id.submit_text:
                // All three values are trimmed, so input of only spaces counts as empty in
                // validateInputs.
                String account = accountInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                String confirmPassword = confirmPasswordInput.getText().toString().trim();
                validateInputs(account, password, confirmPassword);
                break;
            case com.landeria.ditu.R.id.tv_user_agreement:
                HttpPrivacy2Activity363.startIntent(context, HttpPrivacy2Activity363.USER_AGREEMENT);
                break;
        }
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
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching a dismissed dialog.
        // onAttachedToWindow registers it again if it is shown again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnRegisterSuccessListener {
        void onRegisterSuccess(String username, String password);
    }
}
