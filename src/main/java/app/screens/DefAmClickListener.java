/*
 * Handles the buttons of the DefAmActivity detail screen, with index choosing the action: 0
 * toggles the shown word in favorites, 1 speaks it with the activity's text-to-speech engine, and
 * any other value opens a share chooser. The activity's notFavorite flag is shared state that
 * records which way the next toggle goes. The favorite icon and the flag change only after the
 * database step succeeds.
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
import com.jaltazo.siltignadictionary.activity.DefAmActivity;

public final class DefAmClickListener implements View.OnClickListener {
   public final int index;
   public final DefAmActivity activity;

   public DefAmClickListener(DefAmActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            DefAmActivity screen = this.activity;

            try {
               // When the word is not yet a favorite, a record is inserted; otherwise its rows are
               // deleted. An exception from the database step leaves the icon and notFavorite as
               // they were, so the next click retries the same direction.
               if (screen.notFavorite) {
                  // Five empty strings fill the slots that DefEnClickListener fills with partText
                  // through extraText.
                  screen.favorites.addFavorite(new FavoriteWordRecord(screen.wordText, screen.originText, screen.noteText, "", "", "", "", "", screen.typeText));
                  Log.e("Insert: ", "Inserting");
                  screen.favoriteButton.setImageResource(R.drawable.ic_favorite_black_small);
                  Toast.makeText(screen, "Word is added to favorite!", Toast.LENGTH_LONG).show();
                  screen.notFavorite = false;
               } else {
                  SQLiteOpenHelper helper = screen.favorites;
                  String[] whereArgs = new String[1];
                  String word = screen.wordText;
                  SQLiteDatabase database = helper.getWritableDatabase();
                  // String.valueOf turns a null wordText into the literal text "null".
                  whereArgs[0] = String.valueOf(word);
                  // Deletes every tbFavorite row whose word equals wordText, so duplicates all go
                  // in one click.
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
               DefAmActivity shareScreen = this.activity;
               // Example: word "abc", origin "x", note "y" gives "abc(x)\ny\n" followed by the
               // promotional line, and the store link with this app's package name is appended
               // below.
               String shareText = shareScreen.wordText + "(" + shareScreen.originText + ")\n" + shareScreen.noteText
                       + "\n For more download Siltigna Dictionary app from the link below \n\n";
               String packageName = shareScreen.getPackageName();
               Intent sendIntent = new Intent("android.intent.action.SEND");
               sendIntent.setType("text/plain");
               sendIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
               sendIntent.putExtra("android.intent.extra.TEXT",
                       shareText + "https://play.google.com/store/apps/details?id=" + packageName);
               shareScreen.startActivity(Intent.createChooser(sendIntent, "Share word with"));
            } catch (Exception e) {
               Toast.makeText(this.activity, "Something goes wrong", Toast.LENGTH_SHORT).show();
            }
      }

   }
}
