/*
 * Closes the rating dialog without touching OPENCOUNT, so the count keeps rising with each menu
 * open and the dialog is asked again.
 */
package app.ui.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The rating dialog's cancel: closes the dialog, which comes back on a later menu open.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity mActivity;

    public DialogDismissListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.mActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
