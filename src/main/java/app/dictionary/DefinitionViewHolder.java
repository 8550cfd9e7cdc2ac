/*
 * Caches the title, subtitle, detail and image views that DictionaryAdapter kind 0 rows bind.
 */
package app.dictionary;

import android.widget.ImageView;
import android.widget.TextView;

public final class DefinitionViewHolder {
    public TextView detail;
    public TextView subtitle;
    public ImageView image;
    public TextView title;
}
