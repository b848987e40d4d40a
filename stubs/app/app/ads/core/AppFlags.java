// Stand-in for the ad SDK's flags (app.ads.core), which cannot be had here.
package app.ads.core;

/** Flags the app hands the ad SDK. */
public class AppFlags {
    /** Whether the user has already rated the app well; the splash screen copies it from its preferences. */
    public static boolean hasGivenGoodRating;
}
