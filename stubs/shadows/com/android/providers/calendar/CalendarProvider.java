/*
 * Stand-in for the device's calendar provider (authority com.android.calendar), which the host lacks. A run that
 * needs the calendar registers it (Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY)).
 * It keeps the calendars, events and reminders tables in an SQLite database: one local calendar to start with,
 * columns added as values for them arrive; the path's first segment names the table, a trailing number its _id.
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class CalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"calendars", "events", "reminders"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
        ContentValues local = new ContentValues();
        local.put("account_name", "本机");
        local.put("account_type", "LOCAL");
        local.put("calendar_displayName", "本机日历");
        insert(Uri.parse("content://com.android.calendar/calendars"), local);
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /** The selection, narrowed to the row the URI names when it ends in an id. */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (uri.getPathSegments().size() < 2 || !last.matches("\\d+")) {
            return selection;
        }
        String row = BaseColumns._ID + " = " + last;
        return selection == null ? row : "(" + selection + ") AND " + row;
    }

    private void addColumns(String table, ContentValues values) {
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1));
        }
        for (String key : values.keySet()) {
            if (!have.contains(key)) db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        addColumns(table(uri), values);
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        addColumns(table(uri), values);
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
