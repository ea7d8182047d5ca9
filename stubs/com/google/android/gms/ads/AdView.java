// Stand-in for the Google Mobile Ads SDK's banner AdView (the ad service can't be had here): a plain
// box that fills in and reports loaded right after a load, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // No ad size or ad unit ID is needed here, whereas the SDK's AdView throws
        // IllegalStateException when loadAd runs without them.
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Test ad");
            setBackgroundColor(Color.LTGRAY);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
