// Stand-in for the ad SDK's controller (app.ad.control), which cannot be had here: there is no ad
// service, so it shows no ad and reports none, and the screens take their no-ad paths.
package app.ad.control;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.core.widget.SplashAdListener;

public class AdControl {

    /** Would put a banner into container; with no ad to show, the container is left as it is. */
    public void showAd(ViewGroup container, Activity activity) {
    }

    /** Reports at once that no splash ad could be had. */
    public void showSplashAd(Activity activity, ViewGroup container, String adId, SplashAdListener listener) {
        listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
