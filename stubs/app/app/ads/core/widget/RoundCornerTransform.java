// Stand-in for the ad SDK's rounded-corner Glide transformation (app.ads.core), which cannot be had
// here; it rounds with the app's own transformation.
package app.ads.core.widget;

import com.appbase.core.image.RoundedCornersTransform;

public class RoundCornerTransform extends RoundedCornersTransform {

    /** @param radius corner radius in pixels */
    public RoundCornerTransform(int radius) {
        super(radius);
    }
}
