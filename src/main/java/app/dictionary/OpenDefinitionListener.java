/*
 * Opens a word's definition screen when its row is tapped, passing the word's fields as intent
 * extras named key, value, value2 to value8 and type. For dictionary rows (codes 0, 1 and the
 * default) it picks DefAmActivity, DefEnActivity or DefSlActivity by code and stores the intent in
 * the adapter's lastIntent. It adds the word to the recent-words store unless the store already
 * has it, and only then starts the activity. For favorite (2) and recent (3) records, the screen
 * is chosen from the stored text and type instead, and nothing is written to storage. The same
 * extra name can carry different fields per screen; for example value3 is the meaning for Am and
 * En but the example for Sl.
 */
package app.dictionary;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.jaltazo.siltignadictionary.activity.DefAmActivity;
import com.jaltazo.siltignadictionary.activity.DefEnActivity;
import com.jaltazo.siltignadictionary.activity.DefSlActivity;

import java.util.Objects;

import model.FavoriteWordRecord;
import model.RecentWordRecord;
import model.WordEntry;

public final class OpenDefinitionListener implements View.OnClickListener {
    /**
     * Code chosen by the creating adapter; it fixes the casts of adapter and item as well as the
     * target screen.
     */
    public final int kind;
    /**
     * Either a WordEntry or a favorite or recent record, depending on kind; the branch casts it on
     * each access.
     */
    public final Object item;
    /**
     * Supplies the context for the intent and the intent field (lastIntent or intent) that the
     * branch overwrites.
     */
    public final ArrayAdapter adapter;

    public OpenDefinitionListener(ArrayAdapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Each branch builds a fresh intent into the adapter's field, then starts it with the
     * adapter's context, so that field keeps the last launched intent.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DictionaryAdapter dictionaryAdapter = (DictionaryAdapter) adapter;
                // Code 0 sends only key, word, category and meaning, with type Am.
                dictionaryAdapter.lastIntent = new Intent(dictionaryAdapter.getContext(), DefAmActivity.class);
                dictionaryAdapter.lastIntent.putExtra("key", ((WordEntry) item).key);
                dictionaryAdapter.lastIntent.putExtra("value", ((WordEntry) item).word);
                dictionaryAdapter.lastIntent.putExtra("value2", ((WordEntry) item).category);
                dictionaryAdapter.lastIntent.putExtra("value3", ((WordEntry) item).meaning);
                dictionaryAdapter.lastIntent.putExtra("type", "Am");
                // The duplicate check looks at the word text alone, so a word already recorded
                // under another type is not recorded again; the five fields Am lacks are stored as
                // empty strings.
                if (!dictionaryAdapter.historyStore.containsWord(((WordEntry) item).word)) {
                    dictionaryAdapter.historyStore.insertRecent(new RecentWordRecord(((WordEntry) item).word, ((WordEntry) item).category, ((WordEntry) item).meaning, "", "", "", "", "", "Am", ((WordEntry) item).key));
                }
                // The recent entry is written before the screen is launched.
                dictionaryAdapter.getContext().startActivity(dictionaryAdapter.lastIntent);
                break;
            }
            case 1: {
                DictionaryAdapter dictionaryAdapter2 = (DictionaryAdapter) adapter;
                // Code 1 sends all eight fields in WordEntry order with type En and records the
                // same fields.
                dictionaryAdapter2.lastIntent = new Intent(dictionaryAdapter2.getContext(), DefEnActivity.class);
                dictionaryAdapter2.lastIntent.putExtra("key", ((WordEntry) item).key);
                dictionaryAdapter2.lastIntent.putExtra("value", ((WordEntry) item).word);
                dictionaryAdapter2.lastIntent.putExtra("value2", ((WordEntry) item).category);
                dictionaryAdapter2.lastIntent.putExtra("value3", ((WordEntry) item).meaning);
                dictionaryAdapter2.lastIntent.putExtra("value4", ((WordEntry) item).example);
                dictionaryAdapter2.lastIntent.putExtra("value5", ((WordEntry) item).exampleTranslation);
                dictionaryAdapter2.lastIntent.putExtra("value6", ((WordEntry) item).translation);
                dictionaryAdapter2.lastIntent.putExtra("value7", ((WordEntry) item).synonyms);
                dictionaryAdapter2.lastIntent.putExtra("value8", ((WordEntry) item).notes);
                dictionaryAdapter2.lastIntent.putExtra("type", "En");
                if (!dictionaryAdapter2.historyStore.containsWord(((WordEntry) item).word)) {
                    dictionaryAdapter2.historyStore.insertRecent(new RecentWordRecord(((WordEntry) item).word, ((WordEntry) item).category, ((WordEntry) item).meaning, ((WordEntry) item).example, ((WordEntry) item).exampleTranslation, ((WordEntry) item).translation, ((WordEntry) item).synonyms, ((WordEntry) item).notes, "En", ((WordEntry) item).key));
                }
                dictionaryAdapter2.getContext().startActivity(dictionaryAdapter2.lastIntent);
                break;
            }
            case 2: {
                WordListAdapter wordListAdapter = (WordListAdapter) adapter;
                FavoriteWordRecord favoriteWordRecord = (FavoriteWordRecord) item;
                // The regex needs one or more characters, each a Latin letter, digit, space or one
                // of the listed punctuation marks. A match opens DefEnActivity whatever the stored
                // type, so an Sl record whose value is "abc" opens the En screen. An empty value,
                // or one in another script, fails and falls through to the type check.
                if (favoriteWordRecord.value.matches("^[A-Za-z0-9.,()-+=*&^%$#@!?:;'' ]+$")) {
                    // The En and Am routes from favorites send no key extra.
                    wordListAdapter.intent = new Intent(wordListAdapter.getContext(), DefEnActivity.class);
                    wordListAdapter.intent.putExtra("value", favoriteWordRecord.value);
                    wordListAdapter.intent.putExtra("value2", favoriteWordRecord.value2);
                    wordListAdapter.intent.putExtra("value3", favoriteWordRecord.value3);
                    wordListAdapter.intent.putExtra("value4", favoriteWordRecord.value4);
                    wordListAdapter.intent.putExtra("value5", favoriteWordRecord.value5);
                    wordListAdapter.intent.putExtra("value6", favoriteWordRecord.value6);
                    wordListAdapter.intent.putExtra("value7", favoriteWordRecord.value7);
                    wordListAdapter.intent.putExtra("value8", favoriteWordRecord.value8);
                    wordListAdapter.intent.putExtra("type", favoriteWordRecord.type);
                } else if (Objects.equals(favoriteWordRecord.type, "Am")) {
                    wordListAdapter.intent = new Intent(wordListAdapter.getContext(), DefAmActivity.class);
                    wordListAdapter.intent.putExtra("value", favoriteWordRecord.value);
                    wordListAdapter.intent.putExtra("value2", favoriteWordRecord.value2);
                    wordListAdapter.intent.putExtra("value3", favoriteWordRecord.value3);
                    wordListAdapter.intent.putExtra("type", favoriteWordRecord.type);
                } else {
                    // Any other type, including null or "Sl", opens DefSlActivity, the only
                    // favorite route that also sends the key.
                    wordListAdapter.intent = new Intent(wordListAdapter.getContext(), DefSlActivity.class);
                    wordListAdapter.intent.putExtra("key", favoriteWordRecord.key);
                    wordListAdapter.intent.putExtra("value", favoriteWordRecord.value);
                    wordListAdapter.intent.putExtra("value2", favoriteWordRecord.value2);
                    wordListAdapter.intent.putExtra("value3", favoriteWordRecord.value3);
                    wordListAdapter.intent.putExtra("value4", favoriteWordRecord.value4);
                    wordListAdapter.intent.putExtra("value5", favoriteWordRecord.value5);
                    wordListAdapter.intent.putExtra("value6", favoriteWordRecord.value6);
                    wordListAdapter.intent.putExtra("value7", favoriteWordRecord.value7);
                    wordListAdapter.intent.putExtra("value8", favoriteWordRecord.value8);
                    wordListAdapter.intent.putExtra("type", favoriteWordRecord.type);
                }
                // Unlike the dictionary branches, opening a favorite adds nothing to recent
                // history.
                wordListAdapter.getContext().startActivity(wordListAdapter.intent);
                break;
            }
            case 3:
                WordListAdapter wordListAdapter = (WordListAdapter) adapter;
                RecentWordRecord recentWordRecord = (RecentWordRecord) item;
                // Recent records are routed exactly like favorites, by the same regex and then the
                // type.
                if (recentWordRecord.value.matches("^[A-Za-z0-9.,()-+=*&^%$#@!?:;'' ]+$")) {
                    wordListAdapter.intent = new Intent(wordListAdapter.getContext(), DefEnActivity.class);
                    wordListAdapter.intent.putExtra("value", recentWordRecord.value);
                    wordListAdapter.intent.putExtra("value2", recentWordRecord.value2);
                    wordListAdapter.intent.putExtra("value3", recentWordRecord.value3);
                    wordListAdapter.intent.putExtra("value4", recentWordRecord.value4);
                    wordListAdapter.intent.putExtra("value5", recentWordRecord.value5);
                    wordListAdapter.intent.putExtra("value6", recentWordRecord.value6);
                    wordListAdapter.intent.putExtra("value7", recentWordRecord.value7);
                    wordListAdapter.intent.putExtra("value8", recentWordRecord.value8);
                    wordListAdapter.intent.putExtra("type", recentWordRecord.type);
                } else if (Objects.equals(recentWordRecord.type, "Am")) {
                    wordListAdapter.intent = new Intent(wordListAdapter.getContext(), DefAmActivity.class);
                    wordListAdapter.intent.putExtra("value", recentWordRecord.value);
                    wordListAdapter.intent.putExtra("value2", recentWordRecord.value2);
                    wordListAdapter.intent.putExtra("value3", recentWordRecord.value3);
                    wordListAdapter.intent.putExtra("type", recentWordRecord.type);
                } else {
                    wordListAdapter.intent = new Intent(wordListAdapter.getContext(), DefSlActivity.class);
                    wordListAdapter.intent.putExtra("key", recentWordRecord.key);
                    wordListAdapter.intent.putExtra("value", recentWordRecord.value);
                    wordListAdapter.intent.putExtra("value2", recentWordRecord.value2);
                    wordListAdapter.intent.putExtra("value3", recentWordRecord.value3);
                    wordListAdapter.intent.putExtra("value4", recentWordRecord.value4);
                    wordListAdapter.intent.putExtra("value5", recentWordRecord.value5);
                    wordListAdapter.intent.putExtra("value6", recentWordRecord.value6);
                    wordListAdapter.intent.putExtra("value7", recentWordRecord.value7);
                    wordListAdapter.intent.putExtra("value8", recentWordRecord.value8);
                    wordListAdapter.intent.putExtra("type", recentWordRecord.type);
                }
                // Opening a recent word does not touch the history store again.
                wordListAdapter.getContext().startActivity(wordListAdapter.intent);
                break;
            default: {
                DictionaryAdapter dictionaryAdapter3 = (DictionaryAdapter) adapter;
                // The default code (4 from DictionaryAdapter) opens DefSlActivity without the
                // meaning, so value3 to value6 carry example, example translation, translation and
                // synonyms, and value7 the transliteration.
                dictionaryAdapter3.lastIntent = new Intent(dictionaryAdapter3.getContext(), DefSlActivity.class);
                dictionaryAdapter3.lastIntent.putExtra("key", ((WordEntry) item).key);
                dictionaryAdapter3.lastIntent.putExtra("value", ((WordEntry) item).word);
                dictionaryAdapter3.lastIntent.putExtra("value2", ((WordEntry) item).category);
                dictionaryAdapter3.lastIntent.putExtra("value3", ((WordEntry) item).example);
                dictionaryAdapter3.lastIntent.putExtra("value4", ((WordEntry) item).exampleTranslation);
                dictionaryAdapter3.lastIntent.putExtra("value5", ((WordEntry) item).translation);
                dictionaryAdapter3.lastIntent.putExtra("value6", ((WordEntry) item).synonyms);
                dictionaryAdapter3.lastIntent.putExtra("value7", ((WordEntry) item).transliteration);
                dictionaryAdapter3.lastIntent.putExtra("value8", ((WordEntry) item).notes);
                dictionaryAdapter3.lastIntent.putExtra("type", "Sl");
                // Uses the same word-only duplicate check as code 0; the record gets the eight
                // fields in the order they are sent as extras, plus type Sl and the key.
                if (!dictionaryAdapter3.historyStore.containsWord(((WordEntry) item).word)) {
                    dictionaryAdapter3.historyStore.insertRecent(new RecentWordRecord(((WordEntry) item).word, ((WordEntry) item).category, ((WordEntry) item).example, ((WordEntry) item).exampleTranslation, ((WordEntry) item).translation, ((WordEntry) item).synonyms, ((WordEntry) item).transliteration, ((WordEntry) item).notes, "Sl", ((WordEntry) item).key));
                }
                dictionaryAdapter3.getContext().startActivity(dictionaryAdapter3.lastIntent);
            }
        }
    }
}
