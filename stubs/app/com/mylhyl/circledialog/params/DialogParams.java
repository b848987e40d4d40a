// Stand-in for circleDialog's dialog parameters (com.mylhyl.circledialog), which no registry here
// serves; the builder hands them to the caller's configParams lambda.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Whether the back key (and, unless turned off, a touch outside) closes the dialog. */
    public boolean cancelable;
}
