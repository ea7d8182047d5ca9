/*
 * Serves two roles for its owner, and each role casts the owner to a different type. As an
 * activity-result callback it finishes a MainMenuNew owner on result code 555, and commitContent
 * wraps committed input content in ClipData and passes it to a View owner. Only the method
 * matching the owner's actual type can run without ClassCastException.
 */
package app.ui.helpers;

import E.P_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belveren.picturesudokuforkids.MainMenuNew;

public final class ContentCommitCallback implements ActivityResultCallback<ActivityResult> {
    public final KeyEvent.Callback mOwner;

    public ContentCommitCallback(KeyEvent.Callback owner) {
        this.mOwner = owner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult activityResult) {
        MainMenuNew menu = (MainMenuNew) mOwner;
        if (activityResult.getResultCode() == 555) {
            menu.finish();
        }
    }

    public boolean commitContent(E.d_2 content, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        // Only on API 25 and later with flag bit 1 set is b() called and the content info put in
        // the extras; API 24 with flags 1 skips straight to building the ClipData.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                ((I.g_2) content.f).b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failure in b() aborts the commit and reports false.
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((I.g_2) content.f).e();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // A copy is filled, so the caller's Bundle is not modified.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        I.g_2 inputContent = (I.g_2) content.f;
        ClipData clip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.f()));

        E.e builder;
        if (sdk >= Build.VERSION_CODES.S) {
            builder = new E.d_2(clip, 2);
        } else {
            E.f_2 legacyBuilder = new E.f_2();
            legacyBuilder.f = clip;
            legacyBuilder.g = 2;
            builder = legacyBuilder;
        }
        builder.k(inputContent.d());
        builder.j(bundle);
        // Returns true only when P_2.f yields null.
        return P_2.f((View) mOwner, builder.d()) == null;
    }
}
