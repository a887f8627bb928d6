/*
 * Chainable key-value store behind the reception room's preference classes: puts and removals are
 * collected and written by commit().
 */
package com.velrovio.screen.utils.cache.base;

public interface ISharePreferences {
    String getString(String key, String defValue);

    int getInt(String key, int defValue);

    boolean getBoolean(String key, boolean defValue);

    ISharePreferences putString(String key, String value);

    ISharePreferences putInt(String key, int value);

    ISharePreferences putBoolean(String key, boolean value);

    ISharePreferences remove(String key);

    ISharePreferences clear();

    boolean commit();
}
