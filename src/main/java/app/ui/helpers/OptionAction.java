package app.ui.helpers;

import android.content.Intent;

import com.belveren.picturesudokuforkids.MainActivitySudokuGame;
import com.belveren.picturesudokuforkids.MainMenuNew;
import com.belveren.picturesudokuforkids.MainTTSApplication;
import com.belveren.picturesudokuforkids.MoreApplicationsDialogue;

/**
 * Mode picks the action. The first constructor passes true to the parent, and the second passes
 * false and fixes mode 2.
 */
public final class OptionAction extends b.j_2 {
    public final Object mActivity;
    public final int mode;

    public OptionAction(g.i_2 iVar, int state) {
        super(true);
        this.mode = state;
        this.mActivity = iVar;
    }

    public OptionAction(Q.E_2 e) {
        super(false);
        this.mode = 2;
        this.mActivity = e;
    }

    @Override // b.j_2
    public final void a() {
        int i = this.mode;
        Object obj = this.mActivity;
        switch (i) {
            case 0:
                MainActivitySudokuGame mainActivitySudokuGame = (MainActivitySudokuGame) obj;
                // A missing dialog throws NullPointerException before anything is shown.
                CloseDialog dialogClose = mainActivitySudokuGame.dlgClose;
                if (dialogClose == null) {
                    W1.d_2.g("dlgClose");
                    throw null;
                }
                dialogClose.show("Yes", "No", "", "EXIT");
                return;
            case 1:
                MainMenuNew m = (MainMenuNew) obj;
                m.getClass();
                Intent intent = new Intent(m, (Class<?>) MoreApplicationsDialogue.class);
                MainTTSApplication mainTTSApplication = m.appObject;
                if (mainTTSApplication == null) {
                    W1.d_2.g("appObject");
                    throw null;
                }
                // OFFLINE is true when no network is available at launch time.
                intent.putExtra("OFFLINE", !mainTTSApplication.isNetworkAvailable());
                d.d_2 launcher = m.activityResultLaunch;
                if (launcher != null) {
                    launcher.E(intent);
                    return;
                } else {
                    W1.d_2.g("activityResultLaunch");
                    throw null;
                }
            default:
                Q.E_2 e = (Q.E_2) obj;
                // x(true) always runs first, then K() or g.c() depending on h.a.
                e.x(true);
                if (e.h.a) {
                    e.K();
                    return;
                } else {
                    e.g.c();
                    return;
                }
        }
    }
}
