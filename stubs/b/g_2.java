// Stand-in for a minified AndroidX Activity internal (a holder of one pending task) that the kept
// copy in ActionRunnable type 4 names; no job of this app reaches it.
package b;

public class g_2 {
    public Runnable f;
}
