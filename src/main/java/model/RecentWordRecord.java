package model;

/**
 * A word opened from a dictionary list, with the same fields as a favourite: value to value8 in
 * the order of the definition screen's extras, its type ("Am", "En" or "Sl") and its key.
 */
public final class RecentWordRecord extends FavoriteWordRecord {
    public RecentWordRecord() {
    }

    public RecentWordRecord(String value, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String type, int key) {
        super(value, value2, value3, value4, value5, value6, value7, value8, type);
        this.key = key;
    }
}
