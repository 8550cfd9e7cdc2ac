/*
 * Stores word records in one of two local SQLite databases, chosen by tableType: 0 opens
 * dbFavorite with table tbFavorite, and 1 opens dbRecent with table tbRecent. Each public method
 * gets its own connection and closes it before returning, so the file is reopened on every call.
 * Rows hold eight word columns, a types string and an integer key. addFavorite, getAllWords and
 * deleteAllWords always use tbFavorite, and insertRecent always uses tbRecent, whatever tableType
 * is. containsWord and the schema callbacks follow tableType.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import model.FavoriteWordRecord;
import model.RecentWordRecord;

public final class WordListDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Picks the database file name in the constructor and the table in onCreate, onUpgrade and
	 * containsWord.
	 */
	public final int tableType;

	public WordListDatabaseHelper(Context context, int tableType)
	{
		super(context, tableType == 1 ? "dbRecent" : "dbFavorite", (SQLiteDatabase.CursorFactory)null, 1);
		this.tableType = tableType;
	}

	/**
	 * tbFavorite exists only in the database that a tableType 0 helper creates.
	 */
	public void addFavorite(FavoriteWordRecord word)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("word", word.value);
		values.put("word2", word.value2);
		values.put("word3", word.value3);
		values.put("word4", word.value4);
		values.put("word5", word.value5);
		values.put("word6", word.value6);
		values.put("word7", word.value7);
		values.put("word8", word.value8);
		values.put("types", word.type);
		values.put("key", word.key);

		// The id column is never given a value here.
		database.insert("tbFavorite", null, values);
		database.close();
	}

	/**
	 * No duplicate check is made here; callers can test first with containsWord.
	 */
	public void insertRecent(RecentWordRecord word)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("word", word.value);
		values.put("word2", word.value2);
		values.put("word3", word.value3);
		values.put("word4", word.value4);
		values.put("word5", word.value5);
		values.put("word6", word.value6);
		values.put("word7", word.value7);
		values.put("word8", word.value8);
		values.put("types", word.type);
		values.put("key", word.key);

		database.insert("tbRecent", null, values);
		database.close();
	}

	/**
	 * Every row of tbFavorite in insertion order, columns read by position as onCreate lays them out.
	 */
	public List<FavoriteWordRecord> getAllWords()
	{
		List<FavoriteWordRecord> words = new ArrayList<>();
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM tbFavorite", null);
		// An empty table gives an empty list.
		while (cursor.moveToNext())
		{
			// Index 0 is id, 1 to 8 are word to word8, and 9 is types, so the constructor receives
			// nine strings. The key in column 10 is set afterwards.
			FavoriteWordRecord word = new FavoriteWordRecord(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9));
			word.key = cursor.getInt(10);
			words.add(word);
		}
		cursor.close();
		database.close();
		return words;
	}

	public void deleteAllWords()
	{
		SQLiteDatabase database = this.getWritableDatabase();
		// A null where clause removes every row, and dbRecent is left untouched.
		database.delete("tbFavorite", null, null);
		database.close();
	}

	public boolean containsWord(String word)
	{
		// Any tableType other than 0 checks tbRecent. The order of the switch labels does not
		// matter.
		switch (this.tableType)
		{
			default:
				boolean result;
				SQLiteDatabase db;
				String query;
				Cursor cursor;

				db = this.getWritableDatabase();

				try
				{
					query = "SELECT * FROM tbRecent WHERE word = ? ";
					// Only the first word column is compared, by exact match. A null word becomes
					// the string "null", so it only matches a stored "null".
					cursor = db.rawQuery(query, new String[]{String.valueOf(word)});
					// True when at least one row matches.
					result = cursor.moveToNext();
					cursor.close();
				} catch (SQLException e)
				{
					// On an SQL error the word is reported as absent.
					Log.e("Check Database ID", "Error find ID");
					result = false;
				}
				db.close();
				return result;
			case 0:
				db = this.getWritableDatabase();

				try
				{
					query = "SELECT * FROM tbFavorite WHERE word = ? ";
					cursor = db.rawQuery(query, new String[]{String.valueOf(word)});
					result = cursor.moveToNext();
					cursor.close();
				} catch (SQLException e)
				{
					Log.e("Check Database ID", "Error find ID");
					result = false;
				}
				db.close();
				return result;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		switch (this.tableType)
		{
			default:
				// With tableType 2 the file is dbFavorite, yet this branch still creates tbRecent.
				database.execSQL("CREATE TABLE tbRecent(id  PRIMARY KEY, word TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT, word6 TEXT, word7 TEXT, word8 TEXT, types TEXT,key INTEGER)");
				break;
			case 0:
				database.execSQL("CREATE TABLE tbFavorite(id  PRIMARY KEY, word TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT, word6 TEXT, word7 TEXT, word8 TEXT,  types TEXT, key INTEGER)");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		// Upgrading drops the table, which discards every stored row. This only runs once the
		// version passed in the constructor is raised above 1.
		switch (this.tableType)
		{
			default:
				database.execSQL("DROP TABLE IF EXISTS tbRecent");
				database.execSQL("CREATE TABLE tbRecent(id  PRIMARY KEY, word TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT, word6 TEXT, word7 TEXT, word8 TEXT, types TEXT,key INTEGER)");
				break;
			case 0:
				database.execSQL("DROP TABLE IF EXISTS tbFavorite");
				database.execSQL("CREATE TABLE tbFavorite(id  PRIMARY KEY, word TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT, word6 TEXT, word7 TEXT, word8 TEXT,  types TEXT, key INTEGER)");
		}
	}
}
