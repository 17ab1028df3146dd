/*
 * Opens game_data.db through GameDataOpenHelper, which creates the table on first use, and exposes
 * the writable handle through a static field shared by every instance.
 */
package com.zallera.siupoker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class GameDataStore
{
	public static SQLiteDatabase database;
	private GameDataOpenHelper dbHelper;
	private Context context;
	
	public GameDataStore(Context _context)
	{
		context = _context;
	}
	
	/**
	 * Must run before close(), because close() uses the database assigned here.
	 */
	public GameDataStore open()
	{
		dbHelper = new GameDataOpenHelper(this, context, "game_data.db", null, 1);
		database = dbHelper.getWritableDatabase();
		
		return (this);
	}
	
	public void close()
	{
		database.close();
	}
}
