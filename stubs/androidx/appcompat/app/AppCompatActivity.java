// Stand-in for AndroidX AppCompat's AppCompatActivity (served only as an AAR): an Activity with the
// back dispatcher and the activity-result registry that this app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class AppCompatActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> AppCompatActivity.super.onBackPressed());
    private final SparseArray<ActivityResultCallbackHolder<?>> resultCallbacks = new SparseArray<>();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Registration is accepted at any time here, whereas AndroidX throws IllegalStateException
        // once the activity has reached STARTED.
        int requestCode = resultCallbacks.size() + 1;
        resultCallbacks.put(requestCode, new ActivityResultCallbackHolder<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(AppCompatActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallbackHolder<?> holder = resultCallbacks.get(requestCode);
        if (holder != null) {
            holder.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static final class ActivityResultCallbackHolder<O> {
        private final ActivityResultContract<?, O> contract;
        private final ActivityResultCallback<O> callback;

        ActivityResultCallbackHolder(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
