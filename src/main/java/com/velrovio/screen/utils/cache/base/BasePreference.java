/*
 * ISharePreferences on one private SharedPreferences file: reads come from the file, writes go into one
 * pending editor until commit() writes them synchronously.
 */
package com.velrovio.screen.utils.cache.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Puts, removals and clear only reach the reads below after commit, since they are held in the
 * pending editor until then.
 */
public class BasePreference implements ISharePreferences {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public BasePreference(Context context, String fileName) {
        // The application context is used so the stored preferences do not hold on to the caller's
        // context.
        preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @SuppressLint("CommitPrefEdits")
    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public ISharePreferences putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    @Override
    public ISharePreferences putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    @Override
    public ISharePreferences putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    @Override
    public ISharePreferences remove(String key) {
        editor().remove(key);
        return this;
    }

    @Override
    public ISharePreferences clear() {
        // On commit, the platform editor applies clear before the other edits of the same batch,
        // whatever the order of the calls.
        editor().clear();
        return this;
    }

    @Override
    public synchronized boolean commit() {
        // Nothing pending counts as success; after a commit the editor is dropped so the next
        // write starts a new batch.
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }
}
