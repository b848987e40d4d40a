// Stand-in for circleDialog's base dialog (com.mylhyl.circledialog), which no registry here serves:
// a DialogFragment that shows the view its subclass builds in createView(), on a rounded background.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radius;
    private int backgroundColor = Color.WHITE;

    /** Builds the dialog's content; parent is only for layout parameters. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup parent);

    /** Corner radius of the background, in pixels. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Background colour behind the content. */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(radius);
            dialog.getWindow().setBackgroundDrawable(background);
        }
    }
}
