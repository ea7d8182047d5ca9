/*
 * Contract with one no-argument method, refresh(), whose meaning each implementer defines.
 */
package app.ui.helpers;

public interface Refreshable {
    void refresh();
}
