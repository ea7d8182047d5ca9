/*
 * The title tells the listener which question its Yes answered, since one dialog can serve several
 * questions.
 */
package helpers;

/**
 * Told when Yes is tapped in a CloseDialog, with the title the dialog was shown with.
 */
public interface CloseDialogListener {
    void onYesClicked(String title);
}
