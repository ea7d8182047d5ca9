package app.ui.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belveren.picturesudokuforkids.CustomImageView;
import com.belveren.picturesudokuforkids.MainActivitySudokuGame;
import com.google.android.gms.internal.ads.Ed;
import com.google.android.gms.internal.ads.cv;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

/**
 * Runs one of several actions picked by type. The target must match the case's expected class, or
 * the cast throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {

    public final int type;
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (type) {
            case 0: {
                // Builds the card views, sizes the card strip, shows the erase button, then starts
                // the game.
                MainActivitySudokuGame game = (MainActivitySudokuGame) target;
                W1.d_2.e("this$0", game);
                game.ivCard = new CustomImageView[game.cardCount];
                int size = game.cardSize;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                View cardsLayout = game.llCardsLayout;
                // A missing layout reference ends the run with NullPointerException before any
                // layout change.
                if (cardsLayout == null) {
                    W1.d_2.g("llCardsLayout");
                    throw null;
                }
                cardsLayout.setLayoutParams(params);
                int count = game.cardCount;
                // Relies on cardIds holding at least cardCount ids.
                for (int i = 0; i < count; i++) {
                    game.ivCard[i] = new CustomImageView(game);
                    game.ivCard[i] = game.findViewById(game.cardIds[i]);
                    CustomImageView card = game.ivCard[i];
                    // findViewById returns null for an id absent from the layout, so that slot
                    // stays null and gets no background or listener.
                    if (card != null) {
                        card.setBackgroundResource(2131165523);
                        card.setOnClickListener(game);
                    }
                }
                ImageView erase = game.ivErase;
                if (erase == null) {
                    W1.d_2.g("ivErase");
                    throw null;
                }
                // 0 is View.VISIBLE.
                erase.setVisibility(0);
                // Called last, so every found card already has its background and click listener.
                game.initGame();
                return;
            }
            case 1: {
                L.r_2 loader = (L.r_2) target;
                // Loading is skipped when no callback is set when the task starts.
                synchronized (loader.h) {
                    if (loader.l == null) {
                        return;
                    }
                }
                try {
                    B.j_2 font = loader.d();
                    int resultCode = font.e;
                    if (resultCode == 2) {
                        synchronized (loader.h) {
                        }
                    }
                    // Any nonzero result becomes an exception, so the catch below reports it
                    // through the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    Ed metadata;
                    try {
                        // Sections nest, and each finally closes its own section even when
                        // creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        g1.i_2 helper = loader.g;
                        Context context = loader.e;
                        helper.getClass();
                        Typeface typeface = x.g_2.a.h(context, new B.j_2[]{font}, 0);
                        MappedByteBuffer buffer = q1.d_2.y(loader.e, font.a);
                        // Either one missing counts as failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new Ed(typeface, o1.a_2.y(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, so one cleared during loading
                    // gets no result.
                    synchronized (loader.h) {
                        w2.b_2 callback = loader.l;
                        if (callback != null) {
                            callback.o(metadata);
                        }
                    }
                    // Reached on success; the catch calls it too, so it runs once on either path.
                    loader.a();
                } catch (Throwable t) {
                    synchronized (loader.h) {
                        w2.b_2 callback = loader.l;
                        if (callback != null) {
                            callback.n(t);
                        }
                    }
                    loader.a();
                }
                return;
            }
            case 2: {
                androidx.lifecycle.C_2 owner = (androidx.lifecycle.C_2) target;
                W1.d_2.e("this$0", owner);
                int resumed = owner.f;
                androidx.lifecycle.t_2 registry = owner.j;
                // ON_PAUSE is dispatched before the stop check, which reads the g flag this step
                // may have just set.
                if (resumed == 0) {
                    owner.g = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (owner.e == 0 && owner.g) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    owner.h = true;
                }
                return;
            }
            case 3:
                ((b.h) target).invalidateOptionsMenu();
                return;
            case 4: {
                b.g_2 executor = (b.g_2) target;
                Runnable pending = executor.f;
                // The field is cleared only after run() returns, so a throwing task stays pending.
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
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the plain recreate() is used directly.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the reflected method is required, not just recreate().
                        boolean api26Or27 = sdk == 26 || sdk == 27;
                        Method method = u.e.f;
                        // Before API 28, try to recreate through reflection; any failure falls back to a plain recreate
                        if ((!api26Or27 || method != null) && (u.e.e != null || u.e.d != null)) {
                            try {
                                // A null token or thread falls through to the plain recreate
                                // below.
                                Object token = u.e.c.get(activity);
                                if (token != null) {
                                    Object thread = u.e.b.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        u.d_2 callbacks = new u.d_2(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = u.e.g;
                                        // Posted before recreating, so it is queued ahead of any
                                        // work the recreate posts.
                                        handler.post(new cv(callbacks, 11, token));
                                        try {
                                            if (!api26Or27) {
                                                activity.recreate();
                                            } else {
                                                // Nine arguments passed to the reflected method on
                                                // API 26 and 27.
                                                Object[] args = new Object[]{
                                                        token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE};
                                                method.invoke(thread, args);
                                            }
                                        } finally {
                                            // In finally, so it is queued even when the recreate
                                            // or reflective call throws.
                                            handler.post(new cv(application, 12, callbacks));
                                        }
                                        // Skips the fallback, so the activity is recreated only
                                        // once.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // fall back to a plain recreate
                            }
                        }
                        // Reached when the reflective members are missing, token or thread is
                        // null, or reflection throws.
                        activity.recreate();
                    }
                }
                return;
            }
            default:
                ((L1.C_2) target).getClass();
                return;
        }
    }
}
