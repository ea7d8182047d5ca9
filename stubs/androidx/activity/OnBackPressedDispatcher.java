// Stand-in for AndroidX Activity's OnBackPressedDispatcher (served only as an AAR): the newest
// enabled callback handles back, else the activity's own back runs.
package androidx.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** The callbacks live as long as the owner, whose dispatcher this is. */
    public void addCallback(Activity owner, OnBackPressedCallback callback) {
        // The owner is ignored here, whereas AndroidX ties the callback to the owner's lifecycle
        // and drops it when the owner is destroyed.
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).isEnabled()) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        fallbackOnBackPressed.run();
    }
}
