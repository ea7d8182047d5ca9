// Stand-in for the Google Mobile Ads SDK's AppOpenAd (the ad service can't be had here): a load
// reports a loaded ad, a show puts up a short note and reports shown and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Toast.makeText(activity, "App open ad", Toast.LENGTH_SHORT).show();
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            // Dismissed follows shown at once here, whereas the SDK reports it only when the user
            // closes the ad.
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
