/*
 * Handles the buttons of the DefSlActivity detail screen, where the word and its details live in
 * fields mValue through mValue8 and mTypeVal. Index 0 toggles the word in favorites, 1 speaks a
 * field aloud, and any other value shares the entry. isNotFavorite on the activity is the shared
 * state that decides whether a click adds or removes. It only flips once the database change and
 * the UI update finish.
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
import com.jaltazo.siltignadictionary.activity.DefSlActivity;

public final class DefSlClickListener implements View.OnClickListener {
   public final int index;
   public final DefSlActivity activity;

   public DefSlClickListener(DefSlActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            DefSlActivity screen = this.activity;

            try {
               if (screen.isNotFavorite) {
                  // mValue through mValue8 and mTypeVal fill the record in the same slot order the
                  // DefEn screen uses for its wordText through typeText fields.
                  screen.favorites.addFavorite(new FavoriteWordRecord(screen.mValue, screen.mValue2, screen.mValue3, screen.mValue4, screen.mValue5, screen.mValue6, screen.mValue7, screen.mValue8, screen.mTypeVal));
                  Log.e("Insert: ", "Inserting ..");
                  screen.btnFavorite.setImageResource(R.drawable.ic_favorite_black_small);
                  Toast.makeText(screen, "Word is added to favorite!", Toast.LENGTH_LONG).show();
                  screen.isNotFavorite = false;
               } else {
                  SQLiteOpenHelper helper = screen.favorites;
                  String[] whereArgs = new String[1];
                  String word = screen.mValue;
                  SQLiteDatabase database = helper.getWritableDatabase();
                  // String.valueOf turns a null mValue into the literal text "null" used as the
                  // match value.
                  whereArgs[0] = String.valueOf(word);
                  // Removes every tbFavorite row whose word equals mValue, so repeated inserts of
                  // the same word disappear together.
                  database.delete("tbFavorite", "word = ?", whereArgs);
                  database.close();
                  screen.btnFavorite.setImageResource(R.drawable.ic_favorite_not_selected_black_small);
                  Toast.makeText(screen, "Word is removed from favorite!", Toast.LENGTH_LONG).show();
                  // Set last, so an exception from the delete or any earlier step leaves
                  // isNotFavorite unchanged and the next click retries the removal.
                  screen.isNotFavorite = true;
               }
            } catch (Exception e) {
               Log.e("Favorate", "fav: Error favorate");
            }
            break;
         case 1:
            // Speaks mValue7, not the word, unlike the other two definition screens. QUEUE_FLUSH
            // drops any speech in progress first.
            this.activity.tts.speak(this.activity.mValue7, TextToSpeech.QUEUE_FLUSH, null);
            break;
         default:

            try {
               DefSlActivity shareScreen = this.activity;
               // The shared text is mValue(mValue2), then mValue3 through mValue8 one per
               // line, then the store link.
               String shareText = shareScreen.mValue + "(" + shareScreen.mValue2 + ")\n" + shareScreen.mValue3 + "\n"
                       + shareScreen.mValue4 + "\n" + shareScreen.mValue5 + "\n" + shareScreen.mValue6 + "\n"
                       + shareScreen.mValue7 + "\n" + shareScreen.mValue8
                       + "\n For more download Siltigna Dictionary app from the link below \n\n";
               // getPackageName fills the store link, so the shared link names whichever package
               // this build carries.
               String packageName = shareScreen.getPackageName();
               Intent sendIntent = new Intent("android.intent.action.SEND");
               sendIntent.setType("text/plain");
               sendIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
               sendIntent.putExtra("android.intent.extra.TEXT",
                       shareText + "https://play.google.com/store/apps/details?id=" + packageName);
               shareScreen.startActivity(Intent.createChooser(sendIntent, "Share word with"));
            } catch (Exception e) {
               // Any failure building or starting the share chooser shows a short toast rather
               // than escaping the click handler.
               Toast.makeText(this.activity, "Something goes wrong", Toast.LENGTH_SHORT).show();
            }
      }

   }
}
