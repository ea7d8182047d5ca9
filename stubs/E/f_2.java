// Stand-in for a minified AndroidX core internal (the older content-info builder) that the kept
// ContentCommitCallback.commitContent names; no job of this app reaches it.
package E;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class f_2 implements e {
    public ClipData f;
    public int g;

    public void k(Uri linkUri) {}
    public void j(Bundle extras) {}
    public Object d() { return null; }
}
