// Stand-in for the Google Mobile Ads SDK's MobileAds (the ad service can't be had here): there is
// nothing to start or to configure.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
