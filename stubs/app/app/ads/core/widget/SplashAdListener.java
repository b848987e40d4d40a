// Stand-in for the ad SDK's splash listener (app.ads.core), which cannot be had here.
package app.ads.core.widget;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShown();

    void onAdProgress(long millisUntilFinished);
}
