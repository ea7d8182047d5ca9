// Stand-in for a minified AndroidX core internal (hands content to a view) that the kept
// ContentCommitCallback.commitContent names; no job of this app reaches it.
package E;

import android.view.View;

public final class P_2 {
    public static Object f(View view, Object payload) {
        return null;
    }
}
