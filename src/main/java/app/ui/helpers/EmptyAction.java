package app.ui.helpers;

import androidx.activity.OnBackPressedCallback;

/**
 * Action whose handleOnBackPressed() does nothing. Only the enabled flag reaches the parent.
 */
public final class EmptyAction extends OnBackPressedCallback {
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {}

    public EmptyAction(boolean enabled) {
        super(enabled);
    }
}
