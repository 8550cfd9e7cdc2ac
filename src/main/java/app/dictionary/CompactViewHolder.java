/*
 * Holds the title, subtitle and icon views that a compact dictionary row binds.
 */
package app.dictionary;

import android.widget.ImageView;
import android.widget.TextView;

public final class CompactViewHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
}
