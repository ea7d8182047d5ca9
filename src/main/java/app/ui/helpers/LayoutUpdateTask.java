/*
 * Reacts to an ad finishing loading by giving the holder's ad view wrap-content width and height
 * and setting the holder's laidOut flag. Because of that flag, the params are applied once per
 * holder no matter how many loads follow. Both holder types expose the same adView and laidOut
 * fields, and the two branches differ only in the cast.
 */
package app.ui.helpers;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import helpers.AdBanner;
import helpers.CloseDialog;

/**
 * Flag 0 targets an AdBanner and any other flag a CloseDialog. Only onAdLoaded() does work.
 */
public final class LayoutUpdateTask extends AdListener {
    /**
     * Cast in onAdLoaded() to AdBanner or CloseDialog according to flag.
     */
    public final Object mHolder;
    public final int flag;

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (this.flag) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (flag) {
            case 0:
                AdBanner banner = (AdBanner) mHolder;
                // Example: on the first load laidOut is false, so params are set and the flag
                // becomes true; every later load finds it true and changes nothing.
                if (!banner.laidOut) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    // Wrap-content on both axes sizes the ad view to its content inside its
                    // LinearLayout parent.
                    banner.adView.setLayoutParams(params);
                    banner.laidOut = true;
                    break;
                }
                break;
            default:
                CloseDialog dialog = (CloseDialog) mHolder;
                if (!dialog.laidOut) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    dialog.adView.setLayoutParams(params);
                    dialog.laidOut = true;
                    break;
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (this.flag) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        switch (this.flag) {
            case 0:
                break;
            default:
                break;
        }
    }

    private void onCleanup() {}

    private void onDetach() {}

    private void onPrepare() {
    }

    private void onRelease() {
    }

    private void onReset() {
    }

    private void clearState() {
    }

    /**
     * The holder must match the flag, or onAdLoaded() throws ClassCastException.
     */
    public LayoutUpdateTask(Object holder, int flag) {
        this.flag = flag;
        this.mHolder = holder;
    }
}
