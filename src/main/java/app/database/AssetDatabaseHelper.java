/*
 * Copies a bundled SQLite file named silte.db from the app assets into a fixed databases
 * directory, but only while no file exists there yet. getWritableDatabase runs first, so the
 * helper has opened its own database before the stream writes the file. onCreate and onUpgrade are
 * empty, so any schema comes from the copied file. close shuts the static sharedDatabase before
 * the helper's own connection.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class AssetDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Nothing here assigns this; close() closes it when it is set.
	 */
	public static SQLiteDatabase sharedDatabase;
	/**
	 * Built from the system data directory rather than from the context.
	 */
	public static final String databasePath = Environment.getDataDirectory() + "/data/com.jaltazo.siltignadictionary/databases/";
	public final String slCode = "sl";
	public final String amCode = "am";
	public final String enCode = "en";
	public final ArrayList items = new ArrayList<>();
	public final Context context;

	public AssetDatabaseHelper(Context context)
	{
		// Version 2 with an empty onUpgrade means an older file only gets its version number
		// raised.
		super(context, "silte.db", null, 2);
		new ArrayList<>();
		this.context = context;
	}

	public void copyDatabaseFromAssets() throws IOException
	{
		@SuppressWarnings("deprecation")
		final String outputFileName = databasePath + "silte.db";
		final java.io.File outputFile = new java.io.File(outputFileName);

		// An existing file is never replaced, even when the bundled asset changes.
		if (!outputFile.exists())
		{
			getWritableDatabase();

			final InputStream myInput = context.getAssets().open("silte.db");

			@SuppressWarnings("resource")
			final OutputStream myOutput;
			if (Build.VERSION.SDK_INT >= 26) {
				myOutput = java.nio.file.Files.newOutputStream(java.nio.file.Paths.get(databasePath + "silte.db"));
			} else {
				myOutput = new FileOutputStream(databasePath + "silte.db");
			}
			byte[] buffer = new byte[1024];
			int length;
			// The loop ends when read returns -1 at end of stream.
			while((length = myInput.read(buffer)) > 0)
				myOutput.write(buffer, 0, length);

			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	@Override
	public synchronized void close()
	{
		if (sharedDatabase != null)
			sharedDatabase.close();
		super.close();
	}

}
