package com.jt.myeasyshoppinglist_free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TodoDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "shoppinglist.db";
	/**
	 * The version is stored in the file. SQLiteOpenHelper calls onUpgrade only when this number is
	 * raised above the stored one.
	 */
	private static final int DATABASE_VERSION = 1;

	public TodoDatabaseHelper(Context context) {
		// A null cursor factory makes queries return the platform's default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * One table with every column TodoDbAdapter names; status holds 1 for done and 0 otherwise.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + TodoDbAdapter.DATABASE_TABLE + " ("
				+ TodoDbAdapter.ROWID + " integer primary key autoincrement, "
				+ TodoDbAdapter.SUMMARY + " text, "
				+ TodoDbAdapter.DESCRIPTION + " text, "
				+ TodoDbAdapter.QUANTITY + " text, "
				+ TodoDbAdapter.UNIT + " text, "
				+ TodoDbAdapter.POSITION + " text, "
				+ TodoDbAdapter.PRICE + " text, "
				+ TodoDbAdapter.TOTAL + " text, "
				+ TodoDbAdapter.STATUS + " integer);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
