/*
 * Robolectric tests for the favourites and recent-words screens. Each test seeds a table through
 * WordListDatabaseHelper (mode 0 with addFavorite, mode 1 with insertRecent), opens the screen,
 * and inflates rows straight from its adapter to click them. The last record field, En, Am or Sl,
 * decides which definition screen a row opens. Clearing from the menu must empty both the list and
 * the table and show the empty-state view.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltazo.siltignadictionary.activity.DefAmActivity;
import com.jaltazo.siltignadictionary.activity.DefEnActivity;
import com.jaltazo.siltignadictionary.activity.DefSlActivity;
import com.jaltazo.siltignadictionary.activity.FavoriteActivty;
import com.jaltazo.siltignadictionary.activity.RecentlyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.WordListDatabaseHelper;
import app.dictionary.WordListAdapter;
import model.FavoriteWordRecord;
import model.RecentWordRecord;

@RunWith(RobolectricTestRunner.class)
public class SavedWordsTest {
    /**
     * Inflates a fresh row with no recycled view, so click listeners set in getView are exercised
     * without laying out the ListView.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String word(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.rowWord)).getText().toString();
    }

    /**
     * Clicks a row and returns the class of the activity it started, removing that intent from the
     * queue.
     */
    private static String opened(android.app.Activity screen, ListView list, int position) {
        row(list, position).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void favouritesListOpenSpeakAndClearAll() {
        WordListDatabaseHelper favorites = new WordListDatabaseHelper(RuntimeEnvironment.getApplication(), 0);
        favorites.addFavorite(new FavoriteWordRecord("water", "noun", "a clear liquid", "", "", "ውሃ", "liquid", "fire", "En"));
        favorites.addFavorite(new FavoriteWordRecord("ሰላም", "peace", "ሰላም (peace, greeting)", "", "", "", "", "", "Am"));
        // This Siltigna record carries "seb" in its seventh field, which a tap passes on as value7
        // and the speak button reads aloud.
        favorites.addFavorite(new FavoriteWordRecord("ሰብ", "noun", "ሰብ መጣ።", "A person came.", "person", "ሰው", "seb", "", "Sl"));
        FavoriteActivty screen = Robolectric.buildActivity(FavoriteActivty.class).setup().get();
        ListView list = screen.listView;
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("water", word(list, 0));
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        assertEquals(DefEnActivity.class.getName(), opened(screen, list, 0));
        assertEquals(DefAmActivity.class.getName(), opened(screen, list, 1));
        row(list, 2).performClick();
        Intent siltigna = shadowOf(screen).getNextStartedActivity();
        assertEquals(DefSlActivity.class.getName(), siltigna.getComponent().getClassName());
        assertEquals("seb", siltigna.getStringExtra("value7"));

        // Speaking the Siltigna row reads its seventh field, "seb", while the Amharic row reads
        // its headword.
        row(list, 2).findViewById(R.id.rowSpeak).performClick();
        assertEquals("seb", shadowOf(((WordListAdapter) list.getAdapter()).tts).getLastSpokenText());
        row(list, 1).findViewById(R.id.rowSpeak).performClick();
        assertEquals("ሰላም", shadowOf(((WordListAdapter) list.getAdapter()).tts).getLastSpokenText());

        // clearAll must empty the adapter, reveal emptyText and delete every favourite from the
        // table.
        shadowOf(screen).clickMenuItem(R.id.clearAll);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertTrue(favorites.getAllWords().isEmpty());
    }

    @Test
    public void recentListIsNewestFirstOpensAndDeletesAll() {
        WordListDatabaseHelper recent = new WordListDatabaseHelper(RuntimeEnvironment.getApplication(), 1);
        // Rows come back in reverse insertion order: wash, inserted last, is shown first and ሰብ,
        // inserted first, is shown last.
        recent.insertRecent(new RecentWordRecord("ሰብ", "noun", "ሰብ መጣ።", "A person came.", "person", "ሰው", "seb", "", "Sl", 3));
        recent.insertRecent(new RecentWordRecord("ቤት", "house", "ጋር (house)", "", "", "", "", "", "Am", 3));
        recent.insertRecent(new RecentWordRecord("wash", "verb", "to clean with water", "", "", "ማጠብ", "clean", "dirty", "En", 2));
        RecentlyActivity screen = Robolectric.buildActivity(RecentlyActivity.class).setup().get();
        ListView list = screen.listView;
        assertEquals("wash", word(list, 0));
        assertEquals("ቤት", word(list, 1));
        assertEquals("ሰብ", word(list, 2));
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        assertEquals(DefEnActivity.class.getName(), opened(screen, list, 0));
        assertEquals(DefAmActivity.class.getName(), opened(screen, list, 1));
        assertEquals(DefSlActivity.class.getName(), opened(screen, list, 2));
        row(list, 0).findViewById(R.id.rowSpeak).performClick();
        assertEquals("wash", shadowOf(((WordListAdapter) list.getAdapter()).tts).getLastSpokenText());

        // menu_device_delete clears the recent table as well as the list, so containsWord no
        // longer finds wash.
        shadowOf(screen).clickMenuItem(R.id.menu_device_delete);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertTrue(!recent.containsWord("wash"));
    }
}
