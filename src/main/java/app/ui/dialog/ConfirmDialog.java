/*
 * Shows a centred confirmation dialog whose title, message and button texts are set through
 * chainable setters after construction. Confirm and cancel first report to the optional listener
 * and then dismiss. The close icon dismisses without calling either listener method. initViews
 * runs in the constructor, so the view fields are bound before any setter can use them, and
 * tapping outside does not close the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.landeria.ditu.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public OnConfirmDialogListener listener;
    public TextView confirmButton;
    public TextView titleView;
    public TextView cancelButton;
    public TextView messageView;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        initViews();
    }

    /**
     * setContentView must run first, because the window sizing and every findViewById below depend
     * on the inflated layout.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_confirm);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // width is 90% of ScreenUtils.getScreenWidth(), e.g. 1080 gives 972; height follows the content
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * .9);
            // With the width fixed and the height set to WRAP_CONTENT, a long message makes the
            // dialog taller rather than wider.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        titleView = findViewById(R.id.tv_dialog_title);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        messageView = findViewById(R.id.tv_message);

        // Both buttons share onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The close icon bypasses the listener, so neither onConfirm nor onCancel runs.
        findViewById(R.id.dialog_close).setOnClickListener(this::dismissOnClick);
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * A null or empty text hides the cancel button with GONE, leaving confirm as the only button.
     * Any other text is set and makes the button visible again.
     */
    public ConfirmDialog setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A null or empty message leaves whatever text the view already shows, such as the layout
     * default or an earlier message.
     */
    public ConfirmDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    public ConfirmDialog setListener(OnConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The title is only ever made visible here, never hidden. Without a non-empty title, its
     * visibility is whatever the layout declares.
     */
    public ConfirmDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it executes while the dialog is still showing. With
        // no listener set, either button still dismisses.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
