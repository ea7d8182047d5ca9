// Stand-in for the reflection handles of a minified AndroidX core internal (an activity recreator)
// that the kept copy in ActionRunnable type 6 names. None is found here, so that copy takes its
// plain recreate().
package u;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e {
    public static final Field b = null;
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
