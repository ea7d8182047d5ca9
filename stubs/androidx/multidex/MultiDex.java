// Stand-in for AndroidX MultiDex (served only as an AAR). The runtimes this app targets load every
// dex file themselves, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    /**
     * This does nothing on every runtime, whereas AndroidX installs secondary dex files on
     * runtimes without native multidex support.
     */
    public static void install(Context context) {
    }
}
