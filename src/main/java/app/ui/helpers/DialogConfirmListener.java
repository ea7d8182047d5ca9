/*
 * Handles the rating dialog's submit tap using the star count that the star listeners write into
 * OptionSelection. OPENCOUNT is overwritten before the stars are checked, so any submit, even with
 * no star tapped, keeps the dialog from returning.
 */
package app.ui.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belveren.picturesudokuforkids.MainMenuNew;

/**
 * The rating dialog's submit. Stores the marker 99999 so the dialog is not shown again, opens the
 * app's Play page for 4 or 5 stars, and closes the dialog.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final OptionSelection selection;
    public final Dialog dialog;
    public final MainMenuNew mActivity;

    public DialogConfirmListener(OptionSelection selection, Dialog dialog, MainMenuNew activity) {
        this.selection = selection;
        this.dialog = dialog;
        this.mActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // apply writes to disk later, but the new value can be read from the preferences at once.
        mActivity.appObject.sharedPreferencesEditor.putInt("OPENCOUNT", 99999).apply();
        // selected stays 0 when no star was tapped, so 0 to 3 stars only close the dialog.
        if (selection.selected >= 4) {
            // Built from the running package name, so the page matches whatever package the app is
            // built under.
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, link));
        }
        dialog.dismiss();
    }
}
