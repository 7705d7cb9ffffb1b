/*
 * Wraps the SQLite table items. open() builds the helper and a writable database, and every other
 * method uses the db handle it sets, so open() must come first. close() releases the database
 * through the helper. Rows written via createContentValues always get status false.
 */
package com.jt.myeasyshoppinglist_free;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class TodoDbAdapter {

	public static String ROWID = "_id";
	public static String SUMMARY = "summary";
	public static String DESCRIPTION = "description";
	public static String QUANTITY = "quantity";
	public static String UNIT = "unit";
	public static String POSITION = "pos";
	public static String PRICE = "unit_price";
	public static String TOTAL = "total";
	public static String STATUS = "status";
	public static String DATABASE_TABLE = "items";
	private Context context;
	private SQLiteDatabase db;
	private TodoDatabaseHelper dbHelper;

	public TodoDbAdapter(Context _context) {
		this.context = _context;
	}

	public TodoDbAdapter open() throws SQLException {
		this.dbHelper = new TodoDatabaseHelper(this.context);
		this.db = this.dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		this.dbHelper.close();
	}

	public long createtodo(String summary, String description, String qty,
			String unit_price, String total, String unit, String pos) {
		ContentValues initialvalues = this.createContentValues(summary,
				description, qty, unit_price, total, unit, pos, false);
		return this.db.insert(DATABASE_TABLE, null, initialvalues);
	}

	/**
	 * SQLite stores the Boolean as 1 or 0, which is what deleteMarked matches with status=1.
	 */
	public boolean updatetodo(long rowId, Boolean status) {
		ContentValues values = new ContentValues();
		values.put(STATUS, status);
		return this.db.update(DATABASE_TABLE, values,
				ROWID + "=" + rowId, null) > 0;
	}

	/**
	 * Rewrites every column, and since createContentValues gets false, any edit resets the item to
	 * unchecked.
	 */
	public boolean updateSpecific(String summary, String description,
			String qty, String unit_price, String total, String rowId,
			String unit, String pos) {
		ContentValues initialvalues = this.createContentValues(summary,
				description, qty, unit_price, total, unit, pos, false);
		return this.db.update(DATABASE_TABLE, initialvalues, ROWID + "="
				+ rowId, null) > 0;
	}

	public boolean deletetodo() {		
		// The where clause is the bare column name, so SQLite removes each row whose _id is
		// non-zero.
		return this.db.delete(DATABASE_TABLE, ROWID, null) > 0;

	}

	public boolean deleteSpecific(int rowId) {
		return this.db.delete(DATABASE_TABLE, ROWID + "=" + rowId, null) > 0;

	}
	
	public boolean deleteMarked() {
		return this.db.delete(DATABASE_TABLE, STATUS + "=" + 1, null) > 0;

	}

	public Cursor fetchAllTodos() {
		Cursor mcursor = this.db.query(DATABASE_TABLE, new String[] {
				ROWID, SUMMARY, DESCRIPTION, QUANTITY, PRICE, TOTAL, STATUS,
				UNIT, POSITION }, null, null, null, null, null);
		return mcursor;
	}

	public Cursor fetchrecor(int rowId) {
		// Column order here differs from fetchAllTodos: there is no unit, and pos comes before
		// status. Index-based reads must follow this list. The cursor is left on its first row, if
		// any.
		Cursor mcursor = this.db.query(true, DATABASE_TABLE, new String[] {
				ROWID, SUMMARY, DESCRIPTION, QUANTITY, PRICE, TOTAL, POSITION,
				STATUS }, ROWID + "=" + rowId, null, null, null, null, null);
		if (mcursor != null) {
			mcursor.moveToFirst();
		}
		return mcursor;
	}

	public Cursor fetchrecor_baseonstring(String summary) {

		// SQLite column names ignore case, so SUMMARY means summary. LIKE without added wildcards
		// matches the whole text regardless of ASCII case.
		Cursor mcursor = this.db.query(true, DATABASE_TABLE,
				new String[] { ROWID },
				"SUMMARY like ?", new String[] { String.valueOf(summary) }, null, null, null, null);

		if (mcursor != null) {
			mcursor.moveToFirst();

		}
		return mcursor;

	}

	public ContentValues createContentValues(String summary,
			String description, String qty, String unit_price, String total,
			String unit, String pos, Boolean status) {
		ContentValues values = new ContentValues();
		values.put(DESCRIPTION, description);
		values.put(SUMMARY, summary);
		values.put(QUANTITY, qty);
		values.put(PRICE, unit_price);
		values.put(TOTAL, total);
		values.put(STATUS, status);
		values.put(UNIT, unit);
		values.put(POSITION, pos);
		return values;
	}

}
