// Stand-in for SmartRefreshLayout 1.x's size helper, under the shortened names its callers use.
package b.l.a.b.e;

import android.content.res.Resources;

public class a_2 {
    /** dp to px at the screen's density, rounded: 26 dp is 78 px at density 3. */
    public static int b(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
