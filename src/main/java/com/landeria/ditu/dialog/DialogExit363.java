/*
 * Shows a rounded, transparent-backed two-button dialog. Cancel only dismisses it. Confirm reports
 * the string "1" to the registered ChoiceListener and then dismisses.
 */
package com.landeria.ditu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landeria.ditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogExit363 extends AbsBaseCircleDialog {
    public ChoiceListener listener;

    public interface ChoiceListener {
        void onChoice(String result);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public static DialogExit363 newInstance() {
        DialogExit363 dialog = new DialogExit363();
        // A radius of 10 with a fully transparent colour leaves the inflated layout to draw its
        // own visible background.
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_exit363, parent, false);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        root.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        return root;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // setListener must be called before the dialog is shown. Without a listener, a confirm
        // click throws a NullPointerException and the dialog stays open.
        listener.onChoice("1");
        dismiss();
    }
}
