/*
 * Keeps three SQLite tables through an SQLiteOpenHelper: sound, where a stored row means the sound
 * is off; fb, holding a liked flag; and level, with one row per level reached. open() must run
 * before any other method, because they all use the db field it sets. Readers close their own
 * cursors, except getLevel, which hands its open Cursor to the caller.
 */
package com.renbeto.kidsphone2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's store: the "sound off" setting, the Facebook like flag and the
 * levels reached in the game.
 */
public class DataBase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "kidsphone2.db";
	private static final int DATABASE_VERSION = 1;

	private SQLiteDatabase db;

	public DataBase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id alone is the key, and insertaSound always writes 0, so the table holds at most that
		// one row.
		db.execSQL("CREATE TABLE sound (_id INTEGER PRIMARY KEY)");
		db.execSQL("CREATE TABLE fb (liked INTEGER)");
		// Recording the same level twice gives two rows, since only _id is unique; getMaxLevel is
		// unaffected.
		db.execSQL("CREATE TABLE level (_id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public DataBase open() {
		db = getWritableDatabase();
		return this;
	}

	// Stores "sound off" as the row 0
	public long insertaSound() {
		ContentValues values = new ContentValues();
		values.put("_id", 0);
		// CONFLICT_REPLACE makes a second call overwrite row 0 instead of failing, so the setting
		// is stored once however often it is set.
		return db.insertWithOnConflict("sound", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public boolean deleteSound(long rowId) {
		// Returns true only when a row matched; deleteSound(0) removes the setting, so getSound
		// reads -1 again.
		return db.delete("sound", "_id = " + rowId, null) > 0;
	}

	// The row of the "sound off" setting, -1 when the sound is on
	public long getSound() {
		Cursor c = db.query("sound", new String[] { "_id" }, null, null, null,
				null, null);
		// With the setting stored this returns 0, so 0 means off and -1 means on; test for -1, not
		// for zero.
		long sound = c.moveToFirst() ? c.getLong(0) : -1;
		c.close();
		return sound;
	}

	public int getFB() {
		Cursor c = db.query("fb", new String[] { "liked" }, null, null, null,
				null, null);
		// An empty fb table reads as 0.
		int liked = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return liked;
	}

	public long insertLevel(int level) {
		ContentValues values = new ContentValues();
		values.put("level", level);
		return db.insert("level", null, values);
	}

	public Cursor getLevel(int level) {
		// The caller must close the returned cursor; an empty cursor means that level was never
		// recorded.
		return db.query("level", null, "level = " + level, null, null, null,
				null);
	}

	public int getMaxLevel() {
		Cursor c = db.rawQuery("SELECT MAX(level) FROM level", null);
		// With no levels stored the result is 0.
		int max = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return max;
	}
}
