// Stand-in for circleDialog's input parameters (com.mylhyl.circledialog), which no registry here
// serves; the builder hands them to the caller's configInput lambda.
package com.mylhyl.circledialog.params;

import android.text.InputType;

public class InputParams {
    /** The input type of the text field (android.text.InputType). */
    public int inputType = InputType.TYPE_CLASS_TEXT;
}
