/*
 * Creates a banner AdView for the given activity and starts loading it in the constructor. The
 * view gets a LayoutUpdateTask listener built with this object and 0.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui.helpers.LayoutUpdateTask;

/**
 * The game screen's banner. laidOut turns true once a loaded ad has been given its size.
 */
public final class AdBanner {
    public final AdView adView;
    public boolean laidOut;

    public AdBanner(Activity activity) {
        adView = new AdView(activity);
        adView.setAdListener(new LayoutUpdateTask(this, 0));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
