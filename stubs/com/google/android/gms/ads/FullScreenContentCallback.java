// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the ad service can't be had here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
