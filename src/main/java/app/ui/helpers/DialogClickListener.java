package app.ui.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belveren.picturesudokuforkids.MoreApplicationsDialogue;

/**
 * Mode 0 finishes with result 555 and any other mode with 556. Both send an empty Intent.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MoreApplicationsDialogue mActivity;

    public DialogClickListener(MoreApplicationsDialogue activity, int state) {
        this.mActivity = activity;
        this.mode = state;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Activity activity = this.mActivity;
        switch (i) {
            case 0:
                W1.d_2.e("this$0", activity);
                // 555 is the code the menu's result callback finishes on.
                activity.setResult(555, new Intent());
                activity.finish();
                return;
            default:
                W1.d_2.e("this$0", activity);
                activity.setResult(556, new Intent());
                activity.finish();
        }
    }
}
