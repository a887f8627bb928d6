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

	public AppCalendarsSQLHelper(Context paramContext, String paramString,
			SQLiteDatabase.CursorFactory paramCursorFactory, int paramInt) {
		super(paramContext, paramString, paramCursorFactory, paramInt);
		this.context = paramContext;
	}

	/**
	 * Double-checked locking builds the helper once, using the application context so the shared
	 * instance holds no reference to a passed-in Activity; later calls return it whatever context
	 * they pass.
	 */
	public static AppCalendarsSQLHelper getInstance(Context paramContext) {
		if (instance == null)
			synchronized (AppCalendarsSQLHelper.class) {
				if (instance == null)
					instance = new AppCalendarsSQLHelper(paramContext
							.getApplicationContext(), "calendar.db", null, 4);
			}
		return instance;
	}

	/**
	 * Builds one JSON object per row, with the same two keys, in cursor order. An empty table
	 * gives an empty array. A JSONException stops the loop and returns the objects built so far.
	 * The cursor is closed in finally on every path.
	 */
	public JSONArray getCalendarsList() {
		JSONArray localJSONArray = new JSONArray();
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		Cursor localCursor = null;
		try {
			localCursor = localSQLiteDatabase
					.rawQuery(
							"select appEventId,serverEventId from calendars",
							new String[0]);
			while (true) {
				if (!localCursor.moveToNext())
					return localJSONArray;
				String str1 = localCursor.getString(localCursor
						.getColumnIndex("appEventId"));
				String str2 = localCursor.getString(localCursor
						.getColumnIndex("serverEventId"));
				JSONObject localJSONObject = new JSONObject();
				localJSONObject.put("appEventId", str1);
				localJSONObject.put("serverEventId", str2);
				localJSONArray.put(localJSONObject);
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		} finally {
			if (localCursor != null)
				localCursor.close();
		}
		return localJSONArray;
	}

	/**
	 * Adds a row on every call; nothing looks for an existing pair, so the same ids given twice
	 * are stored twice.
	 */
	public void insert(String paramString1, String paramString2) {
		getWritableDatabase()
				.execSQL(
						"insert into calendars(appEventId,serverEventId) values (?,?)",
						new Object[] { paramString1, paramString2 });
	}

	@Override
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		try {
			paramSQLiteDatabase
					.execSQL("create table if not exists calendars(id auto_incement,appEventId varchar(40),serverEventId varchar(40), primary key (id))");
			return;
		} catch (Exception localException) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1,
			int paramInt2) {
		try {
			paramSQLiteDatabase.execSQL("drop table if exists calendars");
			onCreate(paramSQLiteDatabase);
			return;
		} catch (Exception localException) {
		}
	}

	/**
	 * Removes every row but keeps the table and its schema.
	 */
	public void truncateTable() {
		getWritableDatabase().execSQL("delete from calendars");
	}
}
