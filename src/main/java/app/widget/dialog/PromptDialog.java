/*
 * Prompt dialog fragment built entirely in code from the settings held by a Builder. Builder.show
 * creates a new PromptDialog, gives it the builder and shows it, so the builder is in place before
 * onCreate reads it. createView adds the title, message, text field and button row in that order.
 * onStart then sets touch-outside cancelling, sizes the window and raises the keyboard. Every
 * button click goes through addButton, which closes the dialog only when its action returns true.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;

/**
 * Prompt dialog: a title, a message or a text field, and up to two buttons side by side. It is set
 * up and shown through Builder. A button whose listener is null, or returns true, closes the
 * dialog; returning false keeps it open (e.g. to show an error on the text field).
 */
public class PromptDialog extends AbsBaseCircleDialog {
    /**
     * Read in onCreate, createView and onStart; Builder.show sets it.
     */
    private Builder builder;
    /**
     * Exists only when an input listener was set, which is also the only case in which the
     * positive button reads it.
     */
    private EditText input;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setCancelable and configParams write this flag, so whichever ran last on the
        // builder wins.
        setCancelable(builder.dialogParams.cancelable);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, so 32 at density 2.0. There is no bottom padding because the buttons
        // carry their own.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, 0);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        // This is checked for null only, unlike the title, so an empty message still adds an empty
        // scroll area.
        if (builder.text != null) {
            // The message scrolls when the dialog is held to its maximum height.
            ScrollView scroll = new ScrollView(context);
            TextView message = new TextView(context);
            message.setText(builder.text);
            message.setTextSize(15);
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, pad / 2, 0, pad / 2);
            scroll.addView(message);
            // Height 0 with weight 1 gives the message whatever height the title, field and
            // buttons leave. When onStart caps the window, the message shrinks and scrolls instead
            // of pushing the buttons out.
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // Only setPositiveInput sets this listener, so only it adds a field; the hint and initial
        // text may stay null.
        if (builder.inputListener != null) {
            input = new EditText(context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputText);
            input.setInputType(builder.inputParams.inputType);
            // setInputHeight is in dp: 120 at density 3.0 gives 360 px, and 0 or less keeps the
            // field at its content height.
            int height = builder.inputHeight > 0 ? (int) (builder.inputHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
            root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        LinearLayout buttons = new LinearLayout(context);
        // Added last so it sits at the bottom; it stays empty when neither button text was set.
        root.addView(buttons);
        if (builder.negativeText != null) {
            // With no listener, the negative button just closes the dialog.
            addButton(buttons, builder.negativeText, Color.GRAY,
                    v -> builder.negativeListener == null || builder.negativeListener.onClick(v));
        }
        if (builder.positiveText != null) {
            // Once an input listener is set it handles the click, even if setPositive ran later
            // and replaced the label; otherwise a null listener just closes the dialog.
            addButton(buttons, builder.positiveText, Color.parseColor("#3F7CFF"), v -> builder.inputListener != null
                    ? builder.inputListener.onClick(input.getText().toString(), input)
                    : builder.positiveListener == null || builder.positiveListener.onClick(v));
        }
        return root;
    }

    private void addButton(LinearLayout row, String label, int color, OnButtonClickListener action) {
        TextView button = new TextView(row.getContext());
        button.setText(label);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (14 * row.getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(v -> {
            if (action.onClick(v)) {
                dismiss();
            }
        });
        // Width 0 with weight 1 gives each button an equal share of the row, half each when both
        // are shown.
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Sizes the window: the width is the set share of the screen width, the height follows the
     * content but stays within the set share of the screen height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View content = getView();
        // Without a window or a content view there is nothing to size, so the builder's window
        // settings are not applied.
        if (dialog == null || dialog.getWindow() == null || content == null) {
            return;
        }
        // Touching outside closes the dialog only when it is also cancelable.
        dialog.setCanceledOnTouchOutside(builder.dialogParams.cancelable && builder.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * builder.width);
        // Measuring at the final width lets long text wrap as it will be shown, so the measured
        // height is the height the content really needs.
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // On a 1080 x 2340 screen with the defaults, the width is 864. Content measuring 1500
        // keeps 1500, while content measuring 2000 is cut to 1872.
        window.setLayout(width, Math.min(content.getMeasuredHeight(), (int) (metrics.heightPixels * builder.maxHeight)));
        if (input != null && builder.inputShowKeyboard) {
            input.requestFocus();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public interface OnButtonClickListener {
        /** @return true to close the dialog */
        boolean onClick(View v);
    }

    public interface OnInputClickListener {
        /** @return true to close the dialog */
        boolean onClick(String text, EditText editText);
    }

    /**
     * Receives the builder's own DialogParams to change in place; this dialog reads only
     * cancelable from them.
     */
    public interface ConfigParams {
        void onConfig(DialogParams params);
    }

    public interface ConfigInput {
        void onConfig(InputParams params);
    }

    public static class Builder {
        private String title;
        private String text;
        /**
         * Shares of the screen: 80% of its width and at most 80% of its height unless set
         * otherwise.
         */
        private float width = 0.8f;
        private float maxHeight = 0.8f;
        private final DialogParams dialogParams = new DialogParams();
        private final InputParams inputParams = new InputParams();
        private boolean canceledOnTouchOutside = true;
        private String negativeText;
        private OnButtonClickListener negativeListener;
        private String positiveText;
        private OnButtonClickListener positiveListener;
        private OnInputClickListener inputListener;
        private String inputHint;
        private String inputText;
        private int inputHeight;
        private boolean inputShowKeyboard;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Width as a share of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /** Greatest height as a share of the screen height. */
        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Runs the callback at once on the builder's params, so a later setCancelable call still
         * overrides it.
         */
        public Builder configParams(ConfigParams config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder configInput(ConfigInput config) {
            config.onConfig(inputParams);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** Adds a text field; the button hands its text and the field itself to the listener. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            this.positiveText = text;
            this.inputListener = listener;
            return this;
        }

        public Builder setInputHint(String hint) {
            this.inputHint = hint;
            return this;
        }

        public Builder setInputText(String text) {
            this.inputText = text;
            return this;
        }

        /** Height of the text field in dp. */
        public Builder setInputHeight(int height) {
            this.inputHeight = height;
            return this;
        }

        public Builder setInputShowKeyboard(boolean show) {
            this.inputShowKeyboard = show;
            return this;
        }

        public void show(FragmentManager manager) {
            PromptDialog dialog = new PromptDialog();
            // The new fragment keeps a reference to this builder rather than a copy, so one
            // builder shown twice drives both dialogs.
            dialog.builder = this;
            dialog.show(manager, "PromptDialog");
        }
    }
}
