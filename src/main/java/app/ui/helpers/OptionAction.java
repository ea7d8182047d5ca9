/*
 * Handles back presses for two activities. In the game it shows the close dialog with the strings
 * Yes, No, an empty string and EXIT. In the menu it launches MoreApplicationsDialogue through the
 * menu's result launcher with an offline flag. A mode other than 0 or 1 does nothing.
 */
package app.ui.helpers;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.belveren.picturesudokuforkids.MainActivitySudokuGame;
import com.belveren.picturesudokuforkids.MainMenuNew;
import com.belveren.picturesudokuforkids.MainTTSApplication;
import com.belveren.picturesudokuforkids.MoreApplicationsDialogue;

import helpers.CloseDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode picks the action: 0 is the game's back, 1 the menu's. The callback starts enabled.
 */
public final class OptionAction extends OnBackPressedCallback {
    /**
     * Cast per mode, so it must be a MainActivitySudokuGame for 0 and a MainMenuNew for 1.
     */
    public final Object mActivity;
    public final int mode;

    public OptionAction(AppCompatActivity activity, int mode) {
        super(true);
        this.mode = mode;
        this.mActivity = activity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (mode) {
            case 0:
                MainActivitySudokuGame mainActivitySudokuGame = (MainActivitySudokuGame) mActivity;
                CloseDialog dialogClose = mainActivitySudokuGame.dlgClose;
                // If the dialog is not yet set, the Kotlin helper throws instead of showing it;
                // appObject and resultLauncher below are checked the same way.
                if (dialogClose == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dlgClose");
                    throw null;
                }
                dialogClose.show("Yes", "No", "", "EXIT");
                return;
            case 1:
                MainMenuNew menu = (MainMenuNew) mActivity;
                Intent intent = new Intent(menu, MoreApplicationsDialogue.class);
                MainTTSApplication mainTTSApplication = menu.appObject;
                if (mainTTSApplication == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appObject");
                    throw null;
                }
                // OFFLINE is the negation of network availability, so an available network puts
                // false.
                intent.putExtra("OFFLINE", !mainTTSApplication.isNetworkAvailable());
                ActivityResultLauncher<Intent> launcher = menu.resultLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
        }
    }
}
