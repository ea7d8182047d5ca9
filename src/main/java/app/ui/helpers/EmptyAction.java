package app.ui.helpers;

import androidx.activity.OnBackPressedCallback;

/**
 * Action whose a() does nothing. Only the enabled flag reaches the parent.
 */
public final class EmptyAction extends OnBackPressedCallback {
    @Override // b.j_2
    public final void handleOnBackPressed() {}

    public EmptyAction(boolean enabled) {
        super(enabled);
    }
}
