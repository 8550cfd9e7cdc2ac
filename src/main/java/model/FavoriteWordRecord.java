package model;

/**
 * A saved favourite word: value to value8 as the definition screen received them, its type
 * ("Am", "En" or "Sl") and its key.
 */
public class FavoriteWordRecord {
    public String value, value2, value3, value4, value5, value6, value7, value8, type;
    public int key;

    public FavoriteWordRecord() {
    }

    public FavoriteWordRecord(String value, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String type) {
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.type = type;
    }
}
