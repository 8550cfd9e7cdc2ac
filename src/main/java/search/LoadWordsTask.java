/*
 * Loads every row of one dictionary table into a word fragment's items list off the main thread,
 * then wraps that list in a DictionaryAdapter on the main thread. The mode picks the fragment
 * class, the table-name field on its AssetDatabaseHelper and the column layout: mode 0 reads the
 * first four columns, the others the first nine. doInBackground only fills data, and
 * onPostExecute, which AsyncTask runs after it on the UI thread, is the only step that touches
 * views. FilterWatcher later reads the same items list to filter it.
 */
package search;

import androidx.fragment.app.Fragment;

import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import app.base.ActivityHost;
import app.database.AssetDatabaseHelper;
import app.dictionary.DictionaryAdapter;

import java.util.ArrayList;

import model.WordEntry;

public final class LoadWordsTask extends AsyncTask<Void, Void, Void> {
    public final Fragment fragment;
    /**
     * 0 means PrimaryWordFragment with amCode, 1 means SecondaryWordFragment with enCode, and any
     * other value means TertiaryWordFragment with slCode; the fragment must be of the matching
     * class or the cast throws.
     */
    public final int mode;

    public LoadWordsTask(int mode, Fragment host) {
        this.mode = mode;
        fragment = host;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        switch(mode) {
        case 0:
       {
            PrimaryWordFragment fr = (PrimaryWordFragment) fragment;
       fr.items.clear();
        AssetDatabaseHelper helper = fr.dbHelper;
        // Rows are appended to the helper's own list rather than a local one, and the final addAll
        // copies all of it into fr.items, including any entries the helper already held.
        ArrayList words = helper.items;
        try {
            String table = helper.amCode;
            // Rows arrive in ascending order of the word column, and items keeps that order
            // because entries are appended as they are read.
            Cursor cursor = AssetDatabaseHelper.sharedDatabase.rawQuery("select * From " + table + " order by word ASC ", null);
            while (cursor.moveToNext()) {
                WordEntry entry = new WordEntry(helper.getDatabaseName());
                entry.key = cursor.getInt(0);
                String encoded = cursor.getString(1);
                // Column 1 is Base64, and the decoded bytes become text through the platform
                // default charset, which is UTF-8 on Android.
                entry.word = new String(Base64.decode(encoded, Base64.DEFAULT));
                entry.meaning = cursor.getString(2);
                entry.category = cursor.getString(3);
                words.add(entry);
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("DataBaseHelperClass", e.getMessage());
        } catch (Exception e) {
            Log.e("DataBaseHelperClass", e.getMessage());
        }
        fr.items.addAll(words);
        return null;
       }
        case 1:
       {
            SecondaryWordFragment fr = (SecondaryWordFragment) fragment;
            fr.items.clear();
            AssetDatabaseHelper helper = fr.dbHelper;
            ArrayList words = helper.items;
            try {
                String table = helper.enCode;
                Cursor cursor = AssetDatabaseHelper.sharedDatabase.rawQuery("select * From " + table + " order by word ASC ", null);
                while (cursor.moveToNext()) {
                    WordEntry entry = new WordEntry(helper.getDatabaseName());
                    entry.key = cursor.getInt(0);
                    // Only this mode lowercases the word, so FilterWatcher's lowercased prefix
                    // matches whatever case is stored; here the translation in column 3 is the
                    // Base64 field.
                    entry.word = cursor.getString(1).toLowerCase();
                    entry.meaning = cursor.getString(2);
                    String encoded = cursor.getString(3);
                    entry.translation = new String(Base64.decode(encoded, Base64.DEFAULT));
                    entry.example = cursor.getString(4);
                    entry.exampleTranslation = cursor.getString(5);
                    entry.synonyms = cursor.getString(6);
                    entry.notes = cursor.getString(7);
                    entry.category = cursor.getString(8);
                    words.add(entry);
                }
                cursor.close();
            } catch (SQLException e) {
                Log.e("DataBaseHelperClass", e.getMessage());
            } catch (Exception e) {
                Log.e("DataBaseHelperClass", e.getMessage());
            }
            fr.items.addAll(words);
            return null;
      }
        default:
       {
            TertiaryWordFragment fr = (TertiaryWordFragment) fragment;
            fr.items.clear();
            AssetDatabaseHelper helper = fr.dbHelper;
            ArrayList words = helper.items;
            try {
                String table = helper.slCode;
                Cursor cursor = AssetDatabaseHelper.sharedDatabase.rawQuery("select * From " + table + " order by word ASC ", null);
                while (cursor.moveToNext()) {
                    WordEntry entry = new WordEntry(helper.getDatabaseName());
                    entry.key = cursor.getInt(0);
                    String encoded = cursor.getString(1);
                    // Layout: 0 id, 1 word as Base64, 2 definition (shown as the translation), 3
                    // example, 4 its translation, 5 synonym, 6 transliteration (Latin letters,
                    // which is what is spoken), 7 note, 8 category.
                    entry.word = new String(Base64.decode(encoded, Base64.DEFAULT));
                    entry.translation = cursor.getString(2);
                    entry.example = cursor.getString(3);
                    entry.exampleTranslation = cursor.getString(4);
                    entry.synonyms = cursor.getString(5);
                    entry.transliteration = cursor.getString(6);
                    entry.notes = cursor.getString(7);
                    entry.category = cursor.getString(8);
                    words.add(entry);
                }
                cursor.close();
            } catch (SQLException e) {
                Log.e("DataBaseHelperClass", e.getMessage());
            } catch (Exception e) {
                Log.e("DataBaseHelperClass", e.getMessage());
            }
            fr.items.addAll(words);
            return null;
      }
      }
    }

    @Override
    public final void onPostExecute(Void result) {
      switch(mode) {
        case 0: {
      PrimaryWordFragment fr = (PrimaryWordFragment) fragment;
      super.onPostExecute(result);
        try {
            // The adapter wraps fr.items itself, not a copy, and receives the mode as its third
            // argument; any exception while building or setting it is logged under a per-mode tag
            // and not rethrown.
            fr.adapter = new DictionaryAdapter((ActivityHost) fr.getActivity(), fr.items, 0);
            fr.resultList.setAdapter(fr.adapter);
        } catch (Exception unused) {
            Log.e("AmFragment", "onPostExecute: Error");
        }
        return;
        }
        case 1: {
            SecondaryWordFragment fr = (SecondaryWordFragment) fragment;
            super.onPostExecute(result);
            try {
            fr.adapter = new DictionaryAdapter((ActivityHost) fr.getActivity(), fr.items, 1);
            fr.resultList.setAdapter(fr.adapter);
        } catch (Exception unused) {
            Log.e("EnFragment", "onPostExecute: Error");
        }
        return;
        }
        default: {
            TertiaryWordFragment fr = (TertiaryWordFragment) fragment;
            super.onPostExecute(result);
        try {
            fr.adapter = new DictionaryAdapter((ActivityHost) fr.getActivity(), fr.items, 2);
            fr.resultList.setAdapter(fr.adapter);
        } catch (Exception unused) {
            Log.e("SlFragment", "onPostExecute: Error");
        }
        return;
        }
      }
    }

  @Override
  public final void onPreExecute() {
        // Every branch only calls the superclass, so the mode makes no difference before loading.
        switch(mode) {
        case 0: {
      super.onPreExecute();
      return;
      }
        case 1: {
            super.onPreExecute();
      return;
        }
        default: {
      super.onPreExecute();
      return;
       }
      }
    }

}
