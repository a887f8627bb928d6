/*
 * Keeps a local SQLite table that pairs app-side calendar event IDs with server-side event IDs.
 * Callers get the shared helper through getInstance, then add pairs with insert, read every pair
 * back with getCalendarsList, or empty the table with truncateTable. The table is created the
 * first time the database opens. When DB_VERSION rises above the stored version, the table is
 * dropped and rebuilt, and its rows are lost.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCalendarsSQLHelper extends SQLiteOpenHelper {
    /**
     * sqlite 数据库名
     */
    public static final String DB_NAME = "calendar.db";
    /**
     * sqlite 数据库版本
     */
    public static final int DB_VERSION = 4;

    /**
     * Shared instance built lazily by getInstance; the second null check inside the class lock
     * keeps two threads racing on the first call from each creating a helper.
     */
    public static volatile AppCalendarsSQLHelper instance;

    public AppCalendarsSQLHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static AppCalendarsSQLHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppCalendarsSQLHelper.class) {
                if (instance == null) {
                    // Passes the application context so the long-lived singleton does not keep a
                    // reference to the caller's activity or service.
                    instance = new AppCalendarsSQLHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
                }
            }
        }
        return instance;
    }

    /**
     * Reads every row into a map keyed by the column names appEventId and serverEventId; an empty
     * table yields an empty list, not null.
     */
    public List<Map<String, String>> getCalendarsList(){

        List<Map<String, String>> lists = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery("select appEventId,serverEventId from calendars", new String[]{});
        while (c.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            String appEventId = c.getString(c.getColumnIndex("appEventId"));
            String serverEventId = c.getString(c.getColumnIndex("serverEventId"));
            map.put("appEventId", appEventId);
            map.put("serverEventId", serverEventId);
            lists.add(map);
        }

        c.close();
        return lists;
    }

    public void insert(String appEventId,  String serverEventId) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("insert into calendars(appEventId,serverEventId) values (?,?)",
                new Object[]{appEventId, serverEventId});
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table if not exists calendars" +
                    "(id auto_incement," +
                    "appEventId varchar(40)," +
                    "serverEventId varchar(40)," +
                    " primary key (id))");
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Rows are discarded rather than migrated; onCreate then recreates the empty table.
            db.execSQL("drop table if exists calendars");
            onCreate(db);
        } catch (Exception e) {
        }
    }

    public void truncateTable() {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row but keeps the table, so later inserts work without recreating it.
        db.execSQL("delete from calendars");
    }

}
