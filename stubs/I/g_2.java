// Stand-in for a minified AndroidX core internal (an input content info) that the kept
// ContentCommitCallback.commitContent names; no job of this app reaches it.
package I;

import android.content.ClipDescription;
import android.net.Uri;

public class g_2 {
    public void b() {}
    public Object e() { return null; }
    public ClipDescription getDescription() { return null; }
    public Uri f() { return null; }
    public Uri d() { return null; }
}
