// Stand-in for the Google Mobile Ads SDK's AppOpenAdLoadCallback (the ad service can't be had here).
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAdLoadCallback {
    public abstract void onAdLoaded(AppOpenAd ad);
}
