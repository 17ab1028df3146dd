/*
 * SQLite helper for game_data.db that defines the sms_phonebook table. It holds name and phone
 * text, an epoch-style time_ms, and an autoincrement idx key.
 */
package com.zallera.siupoker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class GameDataOpenHelper extends SQLiteOpenHelper 
{	
	final GameDataStore owner;

    public GameDataOpenHelper(GameDataStore owner, Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
        this.owner = owner;
    }
    
    @Override
    public void onCreate(SQLiteDatabase _db)
    {
        // All three data columns are NOT NULL, so an insert that omits name, phone or time_ms
        // fails.
        String sql = "CREATE TABLE sms_phonebook( idx INTEGER PRIMARY KEY AUTOINCREMENT,  name TEXT NOT NULL,  phone TEXT NOT NULL,  time_ms INTEGER NOT NULL );";
    	
    	GameAppActivity.APP_TRACE("********************** GameDBOpenHelper onCreate " + sql);
    	
    	_db.execSQL(sql);
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion)
    {
        // Any version change drops the table and recreates it empty, so stored phonebook rows do
        // not survive an upgrade.
        _db.execSQL("DROP TABLE IF EXISTS sms_phonebook");
        onCreate(_db);
    }
}
