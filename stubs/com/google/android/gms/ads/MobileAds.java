// Stand-in for the Google Mobile Ads SDK's MobileAds (the ad service can't be had here): nothing to
// start, and the request settings are only kept.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
