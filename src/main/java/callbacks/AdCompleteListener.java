/*
 * Implements the app open ad listener. The type given at construction is kept, but
 * onShowAdComplete does nothing, whatever the type.
 */
package callbacks;

import app.ui.helpers.AppOpenAdManager;

/**
 * Told when an app open ad is done. Type 1, the app's return to the foreground, has nothing to do
 * afterwards.
 */
public final class AdCompleteListener implements AppOpenAdManager.OnShowAdCompleteListener {
    public final int type;

    public AdCompleteListener(int type) {
        this.type = type;
    }

    @Override
    public void onShowAdComplete() {
    }
}
