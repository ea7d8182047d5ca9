// Stand-in for a minified AndroidX core internal (a content-info builder) that the kept
// ContentCommitCallback.commitContent names; no job of this app reaches it.
package E;

import android.net.Uri;
import android.os.Bundle;

public interface e {
    void k(Uri linkUri);

    void j(Bundle extras);

    Object d();
}
