/*
 * Shows a centred consent dialog that cannot be cancelled. Two links open the privacy policy or
 * the user agreement in another activity. The agree and disagree buttons dismiss the dialog and
 * then notify the optional listener. Because back presses and outside taps cannot close it, one of
 * the two buttons is the only way out.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.HttpPrivacy2Activity363;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    /**
     * This must be an Activity, because initViews casts it to read the display metrics, and any
     * other Context throws ClassCastException.
     */
    public Context context;
    public OnPrivacyActionListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_privacy);
        // setCancelable(false) blocks both the back button and taps outside the dialog.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            layoutParams.width = (int) (metrics.widthPixels * 0.9);
            window.setAttributes(layoutParams);
        }

        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    public PrivacyDialog setListener(OnPrivacyActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_privacy_policy:
                // both links open the same activity, on the privacy policy or the user agreement,
                // and leave this dialog open underneath
                HttpPrivacy2Activity363.startIntent(context, HttpPrivacy2Activity363.PRIVACY_POLICY);
                break;
            case R.id.tv_user_protocol:
                HttpPrivacy2Activity363.startIntent(context, HttpPrivacy2Activity363.USER_AGREEMENT);
                break;
            case R.id.btn_agree:
                // Unlike ConfirmDialog, the dialog is dismissed before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
            case R.id.btn_disagree:
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
                break;
        }
    }

    public interface OnPrivacyActionListener {
        void onAgree();

        void onDisagree();
    }
}
