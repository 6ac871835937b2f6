/*
 * Opens the SQLite message store through SQLiteOpenHelper. The first open creates the single
 * s_wlinfo table, with an auto-increment id and a text column holding message content.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MsgDatabaseHelper extends SQLiteOpenHelper {

	private String databaseName = "";
	public MsgDatabaseHelper(Context context, String db_name) {
		// The two-argument form pins the schema version at 1. databaseName is assigned only after
		// delegation, so the other constructors leave it "".
		this(context, db_name, 1);
		databaseName = db_name;
	}

	public MsgDatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public MsgDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created. onUpgrade leaves the schema as is, so
		// raising the version alters no table.
		db.execSQL("CREATE TABLE s_wlinfo(id INTEGER PRIMARY KEY AUTOINCREMENT,msg_content text );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
