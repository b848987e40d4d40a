// Stand-in for SmartRefreshLayout 1.x's SmartUtil (its size helper).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {
    /** dp to px at the screen's density, rounded: 26 dp is 78 px at density 3. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
