/*
 * Holds at most one app open ad and hands it out once. loadAd fills appOpenAd, and
 * showAdIfAvailable takes the ad, clears the field, shows it and reloads after it is closed.
 * appOpenAd and isLoadingAd are shared by both methods and the load callback, and together they
 * keep loadAd from starting a second load while one is pending or an ad is held.
 */
package app.ui.helpers;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/**
 * Shows an app open ad when the app comes back to the foreground. An ad is shown once; with none
 * loaded yet, one is loaded for the next time and the listener is told at once.
 */
public final class AppOpenAdManager {
    public final Application app;
    public AppOpenAd appOpenAd;
    /**
     * True from the start of a load until its ad arrives; loadAd returns early while it is set.
     */
    public boolean isLoadingAd;

    public AppOpenAdManager(Application app) {
        this.app = app;
    }

    public void loadAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(app, new AdRequest.Builder().build(), new AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }
        });
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        // Read once into a local, so clearing the field below cannot change which ad is checked
        // and shown.
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        // Cleared before showing, so the same ad is never shown twice, and the reload after
        // closing is not stopped by loadAd's non-null check.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The listener runs only once the ad is closed, so the caller goes on after the ad
                // has left the screen.
                listener.onShowAdComplete();
                loadAd();
            }
        });
        ad.show(activity);
    }

    /**
     * Told when the app open ad is closed, or at once when there was none to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
