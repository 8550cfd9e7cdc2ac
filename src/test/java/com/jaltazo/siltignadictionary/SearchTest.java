/*
 * Robolectric tests for the three search tabs on the main screen, each a fragment whose resultList
 * is filled from its own word table. After Screens.startAgreed the fragments are located by class,
 * and their rows are inflated through the adapter and read or clicked. The checks cover row
 * content, prefix filtering, the clear button, keyboard hiding on scroll, text-to-speech from a
 * row icon, and the definition intent and recent-words record that a tap produces.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltazo.siltignadictionary.activity.DefEnActivity;
import com.jaltazo.siltignadictionary.activity.DefSlActivity;
import com.jaltazo.siltignadictionary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.database.WordListDatabaseHelper;
import app.dictionary.DictionaryAdapter;
import search.PrimaryWordFragment;
import search.SecondaryWordFragment;
import search.TertiaryWordFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Binds a row outside layout; every call binds anew, which the speech test relies on to swap
     * engines.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Binding row 0 makes the adapter set up its TextToSpeech, returned so a test can later check
     * that it was shut down.
     */
    private static TextToSpeech bound(ListView list) {
        row(list, 0);
        return ((DictionaryAdapter) list.getAdapter()).tts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsEveryWordOfItsTableWithItsValues() {
        MainActivity main = Screens.startAgreed();
        ListView siltigna = Screens.fragment(main, TertiaryWordFragment.class).resultList;
        ListView amharic = Screens.fragment(main, PrimaryWordFragment.class).resultList;
        ListView english = Screens.fragment(main, SecondaryWordFragment.class).resultList;
        // Each tab's table holds four entries in the test data, all listed while the search box is
        // empty.
        assertEquals(4, siltigna.getAdapter().getCount());
        assertEquals(4, amharic.getAdapter().getCount());
        assertEquals(4, english.getAdapter().getCount());

        View water = row(english, 3);
        assertEquals("water", text(water, R.id.txvTitle));
        assertEquals("a clear liquid that falls as rain", text(water, R.id.txvSubtitle));
        // English rows hide the detail line, while Amharic and Siltigna rows show it in
        // parentheses.
        assertEquals(View.GONE, water.findViewById(R.id.txvDetail).getVisibility());
        View peace = row(amharic, 0);
        assertEquals("ሰላም", text(peace, R.id.txvTitle));
        assertEquals("ሰላም (peace, greeting)", text(peace, R.id.txvSubtitle));
        assertEquals("(peace)", text(peace, R.id.txvDetail));
        View person = row(siltigna, 2);
        assertEquals("ሰብ", text(person, R.id.txvTitle));
        assertEquals("person", text(person, R.id.txvSubtitle));
        assertEquals("(noun)", text(person, R.id.txvDetail));
    }

    @Test
    public void typingFiltersByPrefixScrollingHidesTheKeyboardAndClearShowsAllAgain() {
        MainActivity main = Screens.startAgreed();
        SecondaryWordFragment english = Screens.fragment(main, SecondaryWordFragment.class);
        // Typing "Wa" narrows the English list from four rows to two and reveals the clear button.
        english.searchInput.setText("Wa");
        assertEquals(2, english.resultList.getAdapter().getCount());
        assertEquals(View.VISIBLE, english.clearButton.getVisibility());

        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(english.searchInput, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // The scroll listener is read from AbsListView's private mOnScrollListener field; entering
        // touch-scroll state must hide the soft keyboard.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(english.resultList, "mOnScrollListener");
        scroll.onScrollStateChanged(english.resultList, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Clearing empties the box, hides the button and restores all four rows.
        english.clearButton.performClick();
        assertEquals("", english.searchInput.getText().toString());
        assertEquals(View.GONE, english.clearButton.getVisibility());
        assertEquals(4, english.resultList.getAdapter().getCount());
    }

    @Test
    public void aPrefixWithoutMatchListsNothingAndBlanksMatchEverything() {
        MainActivity main = Screens.startAgreed();
        TertiaryWordFragment siltigna = Screens.fragment(main, TertiaryWordFragment.class);
        // ሰ matches two of the four Siltigna entries and zz none; whitespace alone lists all four
        // yet still shows the clear button, so the filter and the button react to the text
        // differently.
        siltigna.searchInput.setText("ሰ");
        assertEquals(2, siltigna.resultList.getAdapter().getCount());
        siltigna.searchInput.setText("zz");
        assertEquals(0, siltigna.resultList.getAdapter().getCount());
        siltigna.searchInput.setText("  ");
        assertEquals(View.VISIBLE, siltigna.clearButton.getVisibility());
        assertEquals(4, siltigna.resultList.getAdapter().getCount());
    }

    @Test
    public void theRowIconSpeaksTheEntry() {
        MainActivity main = Screens.startAgreed();
        ListView siltigna = Screens.fragment(main, TertiaryWordFragment.class).resultList;
        // before is the engine bound for row 0; building row 1 must shut it down and create a new
        // one, which is the engine that speaks "selam".
        TextToSpeech before = bound(siltigna);
        row(siltigna, 1).findViewById(R.id.imgIcon).performClick();
        assertTrue("a row bound later shuts the earlier engine down", shadowOf(before).isShutdown());
        assertEquals("selam", shadowOf(((DictionaryAdapter) siltigna.getAdapter()).tts).getLastSpokenText());

        ListView english = Screens.fragment(main, SecondaryWordFragment.class).resultList;
        before = bound(english);
        row(english, 3).findViewById(R.id.imgIcon).performClick();
        assertTrue(shadowOf(before).isShutdown());
        assertEquals("water", shadowOf(((DictionaryAdapter) english.getAdapter()).tts).getLastSpokenText());
    }

    @Test
    public void tappingARowOpensItsDefinitionAndRecordsItOnce() {
        MainActivity main = Screens.startAgreed();
        ListView english = Screens.fragment(main, SecondaryWordFragment.class).resultList;
        // Two taps on the same row must leave a single row in tbRecent; the first intent carries
        // the word's fields under value, value2, value6 and value8, with key set to 1.
        row(english, 3).performClick();
        row(english, 3).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DefEnActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("water", opened.getStringExtra("value"));
        assertEquals("noun", opened.getStringExtra("value2"));
        assertEquals("ውሃ", opened.getStringExtra("value6"));
        assertEquals("fire", opened.getStringExtra("value8"));
        assertEquals(1, opened.getIntExtra("key", 0));
        assertEquals(1, recentRows(main));

        ListView siltigna = Screens.fragment(main, TertiaryWordFragment.class).resultList;
        // A Siltigna tap passes value7 and value8 and records only the tapped word, not the other
        // entries.
        row(siltigna, 1).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DefSlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("selam", opened.getStringExtra("value7"));
        assertEquals("used as a greeting", opened.getStringExtra("value8"));
        assertTrue(new WordListDatabaseHelper(main, 1).containsWord("ሰላም"));
        assertFalse(new WordListDatabaseHelper(main, 1).containsWord("ሰብ"));
    }

    /**
     * Counts tbRecent rows directly through the readable database of a mode-1 helper.
     */
    private static int recentRows(MainActivity main) {
        return (int) android.database.DatabaseUtils.queryNumEntries(new WordListDatabaseHelper(main, 1).getReadableDatabase(), "tbRecent");
    }
}
