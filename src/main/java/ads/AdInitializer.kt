/*
 * Holds at most one loaded interstitial in interstitialAd. initialize starts the first load, and
 * each loaded ad gets a dismissal callback that clears the field and loads the next one, so after
 * the first load a fresh ad follows each one shown.
 */
package ads

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps one interstitial ready for the game screen. A shown interstitial is used up, and the next
 * one is loaded at once.
 */
class AdInitializer(val app: Application) {

    var interstitialAd: InterstitialAd? = null

    fun initialize() {
        // An ad already held is kept; a load starts only while the field is null.
        if (interstitialAd == null) loadAd()
    }

    fun loadAd() {
        InterstitialAd.load(app, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The callback is set before the ad is stored, so any ad read from interstitialAd
                // already reloads when it is closed.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing before reloading means the closed ad is never handed out again
                        // while the next load is pending.
                        interstitialAd = null
                        loadAd()
                    }
                })
                interstitialAd = ad
            }
        })
    }
}
