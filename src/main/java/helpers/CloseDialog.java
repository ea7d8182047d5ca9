/*
 * One CloseDialog is reused for several questions. Each show call sets the button and text strings
 * and remembers the title, and a Yes tap passes that title back so the listener can tell which
 * question was answered. The constructor inflates the layout and sends both buttons to this
 * dialog's onClick. The AdView is always created, but only with ads on is it loaded and added to
 * llDialogAds.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belveren.picturesudokuforkids.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui.helpers.LayoutUpdateTask;

/**
 * The game's question dialog (exit, reset, win). A title, message or No text that is empty leaves
 * its view out. Yes closes the dialog and hands the title to the listener; No only closes it. With
 * ads on, a banner sits under the buttons.
 */
public final class CloseDialog extends Dialog implements View.OnClickListener {
    public final AdView adView;
    public boolean laidOut;
    private final CloseDialogListener listener;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnYes;
    private final Button btnNo;
    /**
     * Starts empty and is replaced on each show call.
     */
    private String title = "";

    public CloseDialog(Activity activity, CloseDialogListener listener, boolean adsEnabled) {
        super(activity);
        this.listener = listener;
        // Must come before setContentView, because a window feature has to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_close);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        adView = new AdView(activity);
        if (adsEnabled) {
            adView.setAdListener(new LayoutUpdateTask(this, 1));
            adView.loadAd(new AdRequest.Builder().build());
            ((LinearLayout) findViewById(R.id.llDialogAds)).addView(adView);
        }
    }

    public void show(String yes, String no, String message, String title) {
        this.title = title;
        btnYes.setText(yes);
        // Yes is always shown, but an empty No text, message or title hides its view: a win dialog
        // with no No text shows only Yes.
        showText(btnNo, no);
        showText(tvMessage, message);
        showText(tvTitle, title);
        show();
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // GONE also frees the view's space, so an empty title leaves no blank gap.
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the listener runs, so a listener that shows this dialog again is not
        // closed by this tap afterwards.
        dismiss();
        if (view == btnYes) {
            listener.onYesClicked(title);
        }
    }
}
