package app.dictionary;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds title, subtitle and detail text plus an image, like DefinitionViewHolder.
 */
public final class ExpandedViewHolder {
    public TextView detail;
    public TextView subtitle;
    public ImageView image;
    public TextView title;
}
