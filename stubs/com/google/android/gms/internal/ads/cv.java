// Stand-in for a minified runnable that the kept copy in ActionRunnable type 6 names; no job of this
// app reaches it.
package com.google.android.gms.internal.ads;

public final class cv implements Runnable {
    public cv(Object target, int type, Object argument) {
    }

    @Override
    public void run() {
    }
}
