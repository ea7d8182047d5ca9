// Stand-in for a minified AndroidX core internal (a content-info builder and its content) that the
// kept ContentCommitCallback.commitContent names; no job of this app reaches it.
package E;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements e {
    public Object f;

    public d_2(ClipData clip, int source) {
    }

    public void k(Uri linkUri) {}
    public void j(Bundle extras) {}
    public Object d() { return null; }
}
