/*
 * Robolectric tests of the three definition screens, each started from an intent built by entry.
 * They check which extra lands in which view, the favourite toggle with its icons and stored
 * values, speech, sharing, and closing by back or up.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltazo.siltignadictionary.activity.DefAmActivity;
import com.jaltazo.siltignadictionary.activity.DefEnActivity;
import com.jaltazo.siltignadictionary.activity.DefSlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.database.WordListDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DefinitionTest {
    /**
     * Puts the type extra and the first value as "value". Later values become "value2", "value3"
     * and so on, so entry(c, "En", "water", "noun") gives value water and value2 noun.
     */
    static Intent entry(Class<?> screen, String type, String... values) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type).putExtra("value", values[0]);
        for (int i = 1; i < values.length; i++) {
            intent.putExtra("value" + (i + 1), values[i]);
        }
        return intent;
    }

    /**
     * Compares icons by the resource id the drawable was created from, as Robolectric's shadow
     * records it.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void englishScreenShowsItsValuesAndTogglesTheFavourite() {
        // Eight values, value to value8: the word goes to def_word, value2 to def_origin, value3
        // to def_note, value6 (ውሃ) to def_example and value8 (fire) to def_antonym. Values 4, 5
        // and 7 are not checked here.
        DefEnActivity screen = Robolectric.buildActivity(DefEnActivity.class,
                entry(DefEnActivity.class, "En", "water", "noun", "a clear liquid", "I drink water.", "ውሃ እጠጣለሁ።", "ውሃ", "liquid", "fire")).setup().get();
        assertEquals("water", text(screen, R.id.def_word));
        assertEquals("noun", text(screen, R.id.def_origin));
        assertEquals("a clear liquid", text(screen, R.id.def_note));
        assertEquals("ውሃ", text(screen, R.id.def_example));
        assertEquals("fire", text(screen, R.id.def_antonym));
        // Before any click, a word that is not saved shows the border icon. The clicks below
        // switch to two other small icons.
        assertEquals(R.drawable.ic_favorite_border_black_24dp, iconOf(screen.favoriteButton));

        screen.favoriteButton.performClick();
        // A store opened with 0 reads what the click wrote. The favourite keeps all eight values,
        // so value8 comes back as fire.
        WordListDatabaseHelper favorites = new WordListDatabaseHelper(screen, 0);
        assertTrue(favorites.containsWord("water"));
        assertEquals("fire", favorites.getAllWords().get(0).value8);
        assertEquals(R.drawable.ic_favorite_black_small, iconOf(screen.favoriteButton));
        assertEquals("Word is added to favorite!", ShadowToast.getTextOfLatestToast());

        // A second click removes the word, and the icon becomes the "not selected" one rather than
        // the first border icon.
        screen.favoriteButton.performClick();
        assertFalse(favorites.containsWord("water"));
        assertEquals(R.drawable.ic_favorite_not_selected_black_small, iconOf(screen.favoriteButton));
        assertEquals("Word is removed from favorite!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void siltignaScreenStoresAllValuesAndSpeaksTheSeventh() {
        // The Siltigna screen wraps value2 in brackets, so noun shows as "(noun)", and puts value8
        // in txtVal8.
        DefSlActivity screen = Robolectric.buildActivity(DefSlActivity.class,
                entry(DefSlActivity.class, "Sl", "ሰላም", "noun", "ሰላም ነህ?", "Are you well?", "peace; hello", "ደህና", "selam", "a greeting")).setup().get();
        assertEquals("(noun)", text(screen, R.id.phone));
        assertEquals("a greeting", text(screen, R.id.txtVal8));
        assertEquals(R.drawable.ic_action_not_important_24dp, iconOf(screen.btnFavorite));

        assertEquals(R.drawable.ic_speak, iconOf(screen.findViewById(R.id.btnPlay)));
        screen.findViewById(R.id.btnPlay).performClick();
        // The play button speaks value7, selam, not the headword in value.
        assertEquals("selam", shadowOf(screen.tts).getLastSpokenText());

        screen.btnFavorite.performClick();
        // The saved favourite keeps value7 too.
        assertEquals("selam", new WordListDatabaseHelper(screen, 0).getAllWords().get(0).value7);
        // A new screen from the same intent must start with the "important" icon, so the saved
        // state is read from storage when the screen is created.
        DefSlActivity again = Robolectric.buildActivity(DefSlActivity.class, screen.getIntent()).setup().get();
        assertEquals(R.drawable.ic_action_important_24dp, iconOf(again.btnFavorite));
    }

    @Test
    public void shareSendsTheEntryWithTheStoreLink() {
        DefAmActivity screen = Robolectric.buildActivity(DefAmActivity.class,
                entry(DefAmActivity.class, "Am", "ሰላም", "peace", "ሰላም (peace, greeting)")).setup().get();
        screen.findViewById(R.id.speaker_icon).performClick();
        // The Amharic speaker icon speaks value itself.
        assertEquals("ሰላም", shadowOf(screen.tts).getLastSpokenText());

        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is value, value2 in brackets, a newline, value3 and a newline, and it
        // ends with the store link. Here that is "ሰላም(peace)\nሰላም (peace, greeting)\n".
        assertTrue(text, text.startsWith("ሰላም(peace)\nሰላም (peace, greeting)\n"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.jaltazo.siltignadictionary"));
    }

    @Test
    public void backAndUpCloseTheScreen() {
        DefEnActivity back = Robolectric.buildActivity(DefEnActivity.class, entry(DefEnActivity.class, "En", "water")).setup().get();
        // Back goes straight to onKeyDown, and handling it must finish the screen.
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());

        DefSlActivity up = Robolectric.buildActivity(DefSlActivity.class, entry(DefSlActivity.class, "Sl", "ሰብ")).setup().get();
        // android.R.id.home is the action bar's up item. The screen must report it handled and
        // finish.
        assertTrue(up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(up.isFinishing());
    }
}
