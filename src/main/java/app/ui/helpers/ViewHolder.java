/*
 * Mutable pair of an ImageView and a TextView, with no behavior.
 */
package app.ui.helpers;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public ImageView icon;
    public TextView title;
}
