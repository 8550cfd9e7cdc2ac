package model;

/**
 * One dictionary row as LoadWordsTask reads it. key is the row id; the other fields are the
 * columns of the table the entry came from, as its tab shows them.
 */
public final class WordEntry {
    public final String source;
    public int key;
    public String word;
    public String meaning;
    public String category;
    public String translation;
    public String example;
    public String exampleTranslation;
    public String synonyms;
    public String transliteration;
    public String notes;

    public WordEntry(String source) {
        this.source = source;
    }
}
