package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.FavoriteWordRecord;
import app.model.RecentWordRecord;

public final class WordListDatabaseHelper extends SQLiteOpenHelper
{
	public final int tableType;

	/**
	 * Pass 0 for favorites and 1 for recents. The file name tests for 1 while the table switches
	 * test for 0, so only these two values give a file holding the table the queries use.
	 */
	public WordListDatabaseHelper(Context context, int tableType)
	{
		super(context, tableType == 1 ? "dbRecent" : "dbFavorite", (SQLiteDatabase.CursorFactory)null, 1);
		this.tableType = tableType;
	}

	/**
	 * Always writes tbFavorite, so call it only on a helper built with tableType 0. The database
	 * is closed after each insert and reopened on the next call.
	 */
	public void insertFavorite(FavoriteWordRecord word)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("word", word.word);
		values.put("word2", word.word2);
		values.put("word3", word.word3);
		values.put("word4", word.word4);
		values.put("word5", word.word5);
		values.put("word6", word.word6);
		values.put("word7", word.word7);
		values.put("word8", word.word8);
		values.put("types", word.types);
		values.put("key", word.key);

		database.insert("tbFavorite", null, values);
		database.close();
	}

	/**
	 * Always writes tbRecent, so call it only on a helper built with tableType 1.
	 */
	public void insertRecent(RecentWordRecord word)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("word", word.word);
		values.put("word2", word.word2);
		values.put("word3", word.word3);
		values.put("word4", word.word4);
		values.put("word5", word.word5);
		values.put("word6", word.word6);
		values.put("word7", word.word7);
		values.put("word8", word.word8);
		values.put("types", word.types);
		values.put("key", word.key);

		database.insert("tbRecent", null, values);
		database.close();
	}

	public boolean containsWord(String word)
	{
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
					// A null word is searched as the text "null" through String.valueOf.
					cursor = db.rawQuery(query, new String[]{String.valueOf(word)});
					// True when at least one row matches. A SQLException is logged and counts as
					// no match.
					result = cursor.moveToNext();
				} catch (SQLException e)
				{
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
				database.execSQL("CREATE TABLE tbRecent(id  PRIMARY KEY, word TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT, word6 TEXT, word7 TEXT, word8 TEXT, types TEXT,key INTEGER)");
				break;
			case 0:
				database.execSQL("CREATE TABLE tbFavorite(id  PRIMARY KEY, word TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT, word6 TEXT, word7 TEXT, word8 TEXT,  types TEXT, key INTEGER)");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		// Any version change drops the table and its saved words, then recreates it empty.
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
