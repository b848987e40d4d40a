// Stand-in for the ad SDK's configuration (app.ads.core), which cannot be had here: no ad service is
// reachable, so no ad slot is ever switched on.
package app.ads.core.config;

import android.content.Context;

public class AdConfig {

    /** Would fetch the ad switches; there is no ad service to ask. */
    public static void init(Context context) {
    }

    /** The splash ad is never on, so the splash screen goes on without one. */
    public static boolean isSplashEnabled() {
        return false;
    }
}
