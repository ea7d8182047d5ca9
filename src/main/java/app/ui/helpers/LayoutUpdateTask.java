package app.ui.helpers;

import android.widget.LinearLayout;

/**
 * Flag 0 targets a ContentPanel and any other flag a CloseDialog. Only h() does work.
 */
public final class LayoutUpdateTask extends H0.a_2 {
    public final Object mTask;
    public final int flag;

    @Override // H0.a_2
    public final void a() {
        switch (this.flag) {
            case 0:
                break;
            default:
                break;
        }
    }

    /**
     * Sets the content view's layout params once. The laidOut flag makes later calls do nothing.
     */
    @Override // H0.a_2
    public final void h() {
        int mode = this.flag;
        Object obj = this.mTask;
        switch (mode) {
            case 0:
                ContentPanel panel = (ContentPanel) obj;
                if (!panel.laidOut) {
                    panel.getClass();
                    // -2 is LayoutParams.WRAP_CONTENT, for both width and height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    ((H0.f_2) panel.contentView).setLayoutParams(params);
                    panel.laidOut = true;
                    break;
                }
                break;
            default:
                CloseDialog dialog = (CloseDialog) obj;
                if (!dialog.laidOut) {
                    dialog.getClass();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    ((H0.f_2) dialog.contentView).setLayoutParams(params);
                    dialog.laidOut = true;
                    break;
                }
                break;
        }
    }

    @Override // H0.a_2
    public final void j() {
        switch (this.flag) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // H0.a_2
    public final void q() {
        switch (this.flag) {
            case 0:
                break;
            default:
                break;
        }
    }

    private void onCleanup() {}

    private void onDetach() {}

    private void onPrepare() {
    }

    private void onRelease() {
    }

    private void onReset() {
    }

    private void clearState() {
    }

    /**
     * The task must match the flag, or h() throws ClassCastException.
     */
    public LayoutUpdateTask(Object task, int flag) {
        this.flag = flag;
        this.mTask = task;
    }
}
