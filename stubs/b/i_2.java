// Stand-in for a minified AndroidX Activity internal that the kept copy in ActionRunnable type 5
// names; no job of this app reaches it.
package b;

public class i_2 {
    public static void a(i_2 target) {
    }
}
