/*
 * Mutable holder of three strings and an enabled flag, with no behavior.
 */
package app.ui.helpers;

public final class AppInfo {
    public String caption;
    public String downloadUrl;
    public String packageName;
    public boolean enabled;
}
