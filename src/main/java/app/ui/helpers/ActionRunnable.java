/*
 * Runs one deferred UI action on a single target, with the type code fixed at construction
 * choosing both the branch and the cast applied to the target. Type 0 wires the game's card views
 * and starts a new game, and 2 sends pause and stop events through the process lifecycle registry.
 * Type 3 rebuilds an activity's options menu, 4 runs a Runnable stored on the target, 5 passes the
 * target to a static method, and 6 recreates an activity. Any other code only touches the target.
 */
package app.ui.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belveren.picturesudokuforkids.CustomImageView;
import com.belveren.picturesudokuforkids.MainActivitySudokuGame;
import com.google.android.gms.internal.ads.cv;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int type;
    /**
     * Must have the type its branch casts to, or run() throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (type) {
            case 0: {
                MainActivitySudokuGame game = (MainActivitySudokuGame) target;
                // A fresh array replaces any earlier one, so its slots stay null until the loop
                // below fills them.
                game.ivCard = new CustomImageView[game.cellCount];
                int size = game.screenWidth;
                // Square params: a screenWidth of 1080 makes the cards layout 1080 by 1080.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                View cardsLayout = game.llCardsLayout;
                if (cardsLayout == null) {
                    // The Kotlin helper always throws, so the throw after it is never reached;
                    // ivErase is guarded the same way.
                    Intrinsics.throwUninitializedPropertyAccessException("llCardsLayout");
                    throw null;
                }
                cardsLayout.setLayoutParams(params);
                int count = game.cellCount;
                // Relies on cardIds holding at least cellCount ids.
                for (int i = 0; i < count; i++) {
                    game.ivCard[i] = game.findViewById(game.cardIds[i]);
                    CustomImageView card = game.ivCard[i];
                    // findViewById gives null when no view has that id; such slots get no
                    // background or click listener.
                    if (card != null) {
                        card.setBackgroundResource(2131165523);
                        card.setOnClickListener(game);
                    }
                }
                ImageView erase = game.ivErase;
                if (erase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivErase");
                    throw null;
                }
                erase.setVisibility(View.VISIBLE);
                // Runs only after the found cards are wired and the erase view is shown.
                game.startNewGame();
                return;
            }
            case 2: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                int resumed = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is dispatched before the stop check, which reads the pauseSent flag this
                // step may have just set.
                if (resumed == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Example: with both counters at zero, ON_PAUSE then ON_STOP go out and both flags
                // end true; with zero resumed but one started, only ON_PAUSE is sent.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 3:
                ((Activity) target).invalidateOptionsMenu();
                return;
            case 4: {
                b.g_2 executor = (b.g_2) target;
                // The Runnable is cleared only after it returns, so if it throws, the field keeps
                // it.
                Runnable pending = executor.f;
                if (pending != null) {
                    pending.run();
                    executor.f = null;
                }
                return;
            }
            case 5:
                b.i_2.a((b.i_2) target);
                return;
            case 6: {
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        boolean api26Or27 =
                                sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                        // On API 26 and 27 this Method must be present, so on API 27 with it null
                        // the plain recreate below runs; on API 25 only u.e.e or u.e.d must be
                        // set.
                        Method method = u.e.f;
                        // Before API 28, try to recreate through reflection; any failure falls back to a plain recreate
                        if ((!api26Or27 || method != null) && (u.e.e != null || u.e.d != null)) {
                            try {
                                // If either reflected value is null, control falls out to the
                                // plain recreate.
                                Object token = u.e.c.get(activity);
                                if (token != null) {
                                    Object thread = u.e.b.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        u.d_2 callbacks = new u.d_2(activity);
                                        // The callbacks are registered before recreating, and the
                                        // finally block posts a second task referencing them
                                        // whether the recreate or invoke succeeds or throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = u.e.g;
                                        handler.post(new cv(callbacks, 11, token));
                                        try {
                                            if (!api26Or27) {
                                                activity.recreate();
                                            } else {
                                                Object[] args = new Object[]{
                                                        token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE};
                                                method.invoke(thread, args);
                                            }
                                        } finally {
                                            handler.post(new cv(application, 12, callbacks));
                                        }
                                        // Success skips the plain recreate, so the activity is
                                        // recreated once.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // fall back to a plain recreate
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            default:
                // Types 1 and above 6 end here; this call throws NullPointerException only when
                // target is null.
                target.getClass();
                return;
        }
    }
}
