/*
 * Handles the buttons of the DefEnActivity detail screen: index 0 toggles the word in favorites, 1
 * speaks it through the activity's text-to-speech engine, and any other value shares it. Favorites
 * are added through the activity's favorites helper and removed by deleting tbFavorite rows
 * directly. notFavorite on the activity tracks which direction the next toggle takes.
 */
package app.screens;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import model.FavoriteWordRecord;
import com.jaltazo.siltignadictionary.R;
import com.jaltazo.siltignadictionary.activity.DefEnActivity;

public final class DefEnClickListener implements View.OnClickListener {
   public final int index;
   public final DefEnActivity activity;

   public DefEnClickListener(DefEnActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            DefEnActivity screen = this.activity;

            try {
               // notFavorite is flipped only after the insert or delete, icon change and toast all
               // complete; a failure is logged and leaves it unchanged, so the next click repeats
               // the same direction.
               if (screen.notFavorite) {
                  // Unlike the DefAm screen, all nine text fields of the screen go into the
                  // record.
                  screen.favorites.addFavorite(new FavoriteWordRecord(screen.wordText, screen.originText, screen.noteText, screen.partText, screen.exampleText, screen.synonymText, screen.antonymText, screen.extraText, screen.typeText));
                  Log.e("Insert: ", "Inserting");
                  screen.favoriteButton.setImageResource(R.drawable.ic_favorite_black_small);
                  Toast.makeText(screen, "Word is added to favorite!", Toast.LENGTH_LONG).show();
                  screen.notFavorite = false;
               } else {
                  SQLiteOpenHelper helper = screen.favorites;
                  String[] whereArgs = new String[1];
                  String word = screen.wordText;
                  SQLiteDatabase database = helper.getWritableDatabase();
                  whereArgs[0] = String.valueOf(word);
                  // All rows whose word column equals wordText are deleted, so a word stored twice
                  // is removed in one click; the bound argument keeps quotes in the word from
                  // breaking the SQL.
                  database.delete("tbFavorite", "word = ?", whereArgs);
                  database.close();
                  screen.favoriteButton.setImageResource(R.drawable.ic_favorite_not_selected_black_small);
                  Toast.makeText(screen, "Word is removed from favorite!", Toast.LENGTH_LONG).show();
                  screen.notFavorite = true;
               }
            } catch (Exception e) {
               Log.e("Detail menu", "Something goes wrong: Error Menu");
            }
            break;
         case 1:
            // QUEUE_FLUSH drops any speech in progress before the word is spoken.
            this.activity.tts.speak(this.activity.wordText, TextToSpeech.QUEUE_FLUSH, null);
            break;
         default:

            try {
               DefEnActivity shareScreen = this.activity;
               // The share text leaves out originText and typeText: word and note on the first
               // line, then part, example, synonym, antonym and extra one per line, then the
               // promotional line and the store link built from this app's package name.
               String shareText = shareScreen.wordText + " " + shareScreen.noteText + "\n" + shareScreen.partText + "\n"
                       + shareScreen.exampleText + "\n" + shareScreen.synonymText + "\n" + shareScreen.antonymText + "\n"
                       + shareScreen.extraText + "\n For more download Siltigna Dictionary app from the link below \n\n";
               String packageName = shareScreen.getPackageName();
               Intent sendIntent = new Intent("android.intent.action.SEND");
               sendIntent.setType("text/plain");
               sendIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
               sendIntent.putExtra("android.intent.extra.TEXT",
                       shareText + "https://play.google.com/store/apps/details?id=" + packageName);
               shareScreen.startActivity(Intent.createChooser(sendIntent, "Share word with"));
            } catch (Exception e) {
               // A failure to build or launch the chooser is reported with a short toast instead
               // of propagating.
               Toast.makeText(this.activity, "Something goes wrong", Toast.LENGTH_SHORT).show();
            }
      }

   }
}
