/*
 * Speaks a list item aloud when its icon is tapped, using the text-to-speech engine of the adapter
 * that built the listener. The kind code decides how adapter and item are cast and which text is
 * spoken. Codes 0 and 1 speak a WordEntry's word, while 2 and 3 speak a favorite or recent record,
 * choosing the field by the record's type. Any other code speaks a WordEntry's transliteration.
 */
package app.dictionary;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.Objects;

import model.FavoriteWordRecord;
import model.RecentWordRecord;
import model.WordEntry;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Must match the adapter and item types: 0, 1 and other codes expect DictionaryAdapter and
     * WordEntry, while 2 and 3 expect WordListAdapter with a favorite or recent record; a mismatch
     * throws ClassCastException on click.
     */
    public final int kind;
    public final Object item;
    public final ArrayAdapter adapter;

    public ItemClickListener(ArrayAdapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * The adapter's tts field is read when the click happens, not when the listener is built.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DictionaryAdapter dictionaryAdapter = (DictionaryAdapter) adapter;
                WordEntry wordEntry = (WordEntry) item;
                // QUEUE_FLUSH cuts off any speech in progress.
                dictionaryAdapter.tts.speak(wordEntry.word, TextToSpeech.QUEUE_FLUSH, null);
                break;
            }
            case 1: {
                DictionaryAdapter dictionaryAdapter2 = (DictionaryAdapter) adapter;
                WordEntry wordEntry2 = (WordEntry) item;
                dictionaryAdapter2.tts.speak(wordEntry2.word, TextToSpeech.QUEUE_FLUSH, null);
                break;
            }
            case 2: {
                WordListAdapter wordListAdapter = (WordListAdapter) adapter;
                FavoriteWordRecord favoriteWordRecord = (FavoriteWordRecord) item;
                // Objects.equals tolerates a null type, which falls to the last branch and speaks
                // value; "Sl" records speak value7, the slot the Sl definition intent fills with
                // the transliteration.
                if (Objects.equals(favoriteWordRecord.type, "Am")) {
                    wordListAdapter.tts.speak(favoriteWordRecord.value, TextToSpeech.QUEUE_FLUSH, null);
                } else if (Objects.equals(favoriteWordRecord.type, "Sl")) {
                    wordListAdapter.tts.speak(favoriteWordRecord.value7, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    wordListAdapter.tts.speak(favoriteWordRecord.value, TextToSpeech.QUEUE_FLUSH, null);
                }
                break;
            }
            case 3: {
                WordListAdapter wordListAdapter2 = (WordListAdapter) adapter;
                RecentWordRecord recentWordRecord = (RecentWordRecord) item;
                if (Objects.equals(recentWordRecord.type, "Am")) {
                    wordListAdapter2.tts.speak(recentWordRecord.value, TextToSpeech.QUEUE_FLUSH, null);
                } else if (Objects.equals(recentWordRecord.type, "Sl")) {
                    wordListAdapter2.tts.speak(recentWordRecord.value7, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    wordListAdapter2.tts.speak(recentWordRecord.value, TextToSpeech.QUEUE_FLUSH, null);
                }
                break;
            }
            default: {
                DictionaryAdapter dictionaryAdapter3 = (DictionaryAdapter) adapter;
                WordEntry wordEntry3 = (WordEntry) item;
                dictionaryAdapter3.tts.speak(wordEntry3.transliteration, TextToSpeech.QUEUE_FLUSH, null);
                break;
            }
        }
    }
}
