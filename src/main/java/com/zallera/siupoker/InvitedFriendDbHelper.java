/*
 * Creates the SQLite schema for invited friends: one table with an autoincrement _id and a
 * non-null fbid text column. It also handles version changes by recreating that table.
 */
package com.zallera.siupoker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class InvitedFriendDbHelper extends SQLiteOpenHelper {

	final FbInvitedFriendStore owner;
	
	public InvitedFriendDbHelper(FbInvitedFriendStore owner, Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.owner=owner;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table fbInvitedFriend" +
				"(_id integer primary key autoincrement, fbid text not null);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and creates it again, so stored invited friends are
		// lost.
		db.execSQL("DROP TABLE IF EXISTS fbInvitedFriend");
		onCreate(db);
	}
}
