/*
 * On click, finishes the MoreApplicationsDialogue activity with result 555 in mode 0 and 556 in
 * any other mode, each with an empty Intent.
 */
package app.ui.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belveren.picturesudokuforkids.MoreApplicationsDialogue;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MoreApplicationsDialogue mActivity;

    public DialogClickListener(MoreApplicationsDialogue activity, int mode) {
        this.mActivity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.mActivity;
        switch (mode) {
            case 0:
                // 555 is the code on which ContentCommitCallback finishes its MainMenuNew owner.
                activity.setResult(555, new Intent());
                activity.finish();
                return;
            default:
                activity.setResult(556, new Intent());
                activity.finish();
        }
    }
}
