/*
 * Stores friend ids in a local SQLite file, fbProfiles.db, through a helper. open() must run
 * before any insert, query or close, because each of them uses the static database that open()
 * assigns, and all instances share that field.
 */
package com.zallera.siupoker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class FbInvitedFriendStore
{
	/**
	 * Static, so opening a second store replaces the handle that every other instance uses.
	 */
	public static SQLiteDatabase database;
	private InvitedFriendDbHelper dbHelper;
	private Context context;
	
	public FbInvitedFriendStore(Context _context)
	{
		context = _context;
	}
	
	public FbInvitedFriendStore open()
	{
		dbHelper = new InvitedFriendDbHelper(this, context, "fbProfiles.db", null, 1);
		database = dbHelper.getWritableDatabase();
		
		return (this);
	}
	
	public void close()
	{
		database.close();
	}
	
	/**
	 * Each pair contributes only its value, inserted one row at a time. An empty list inserts
	 * nothing.
	 */
	public void insertInvitedFriends(List<StringPair> fbInvitedFriendIds)
	{
		for (int tmp = 0; tmp < fbInvitedFriendIds.size(); tmp++)
			insertFriendId(fbInvitedFriendIds.get(tmp).getValue());
	}
	
	/**
	 * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
	 */
	public long insertFriendId(String fbId)
	{
		ContentValues values = new ContentValues();
		values.put("fbid", fbId);
		
		return database.insert("fbInvitedFriend", null, values);
	}
	
	
	public Cursor queryInvitedFriends()
	{  				
		// With only nulls passed, the query returns every column of every row. The caller owns the
		// Cursor and must close it.
		return database.query("fbInvitedFriend",
								null,
								null,
								null,
								null,
								null, null);			
	}
}
