/*
 * Keeps one SQLite table, calendars, that pairs an app-side event id with a server-side event id.
 * All callers share the instance from getInstance: insert adds a pair, getCalendarsList reads
 * every pair back, and truncateTable empties the table. Any change of version makes onUpgrade drop
 * and rebuild the table, so stored pairs are lost.
 */
package com.ValdeNix.InsuranceForAndroid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppCalendarsSQLHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "calendar.db";
	public static volatile AppCalendarsSQLHelper instance;
	public static final int DB_VERSION = 4;
	public Context context;

	public AppCalendarsSQLHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}

	/**
	 * Double-checked locking builds the helper once, using the application context so the shared
	 * instance holds no reference to a passed-in Activity; later calls return it whatever context
	 * they pass.
	 */
	public static AppCalendarsSQLHelper getInstance(Context context) {
		if (instance == null)
			synchronized (AppCalendarsSQLHelper.class) {
				if (instance == null)
					instance = new AppCalendarsSQLHelper(context
							.getApplicationContext(), DB_NAME, null, DB_VERSION);
			}
		return instance;
	}

	/**
	 * Builds one JSON object per row, with the same two keys, in cursor order. An empty table
	 * gives an empty array. A JSONException stops the loop and returns the objects built so far.
	 * The cursor is closed in finally on every path.
	 */
	public JSONArray getCalendarsList() {
		JSONArray calendars = new JSONArray();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"select appEventId,serverEventId from calendars",
							new String[0]);
			while (true) {
				if (!cursor.moveToNext())
					return calendars;
				String appEventId = cursor.getString(cursor
						.getColumnIndex("appEventId"));
				String serverEventId = cursor.getString(cursor
						.getColumnIndex("serverEventId"));
				JSONObject calendar = new JSONObject();
				calendar.put("appEventId", appEventId);
				calendar.put("serverEventId", serverEventId);
				calendars.put(calendar);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return calendars;
	}

	/**
	 * Adds a row on every call; nothing looks for an existing pair, so the same ids given twice
	 * are stored twice.
	 */
	public void insert(String appEventId, String serverEventId) {
		getWritableDatabase()
				.execSQL(
						"insert into calendars(appEventId,serverEventId) values (?,?)",
						new Object[] { appEventId, serverEventId });
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db
					.execSQL("create table if not exists calendars(id auto_incement,appEventId varchar(40),serverEventId varchar(40), primary key (id))");
			return;
		} catch (Exception e) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		try {
			db.execSQL("drop table if exists calendars");
			onCreate(db);
			return;
		} catch (Exception e) {
		}
	}

	/**
	 * Removes every row but keeps the table and its schema.
	 */
	public void truncateTable() {
		getWritableDatabase().execSQL("delete from calendars");
	}
}
