/*
 * A base class for preference stores that opens one BasePreference on the given file name. Its
 * write helpers all go through getPreferences(), so a subclass that overrides it redirects them
 * too.
 */
package com.velrovio.screen.utils.cache.base;

import android.content.Context;

public abstract class DefaultPreference implements IPreference {

    /**
     * Created once in the constructor and never reassigned, so every call on an instance uses the
     * same file.
     */
    private final ISharePreferences sharePreferences;

    public DefaultPreference(Context context, String fileName) {
        this.sharePreferences = new BasePreference(context, fileName);
    }

    /**
     * @return 操作SharedPreferences的接口
     */
    @Override
    public ISharePreferences getPreferences() {
        return sharePreferences;
    }

    @Override
    public void commit() {
        getPreferences().commit();
    }

    @Override
    public void clear() {
        // Clears and commits in one step, so callers need no separate commit().
        getPreferences().clear().commit();
    }

    @Override
    public void remove(String key) {
        // Also commits at once; removing a missing key still triggers a commit.
        getPreferences().remove(key).commit();
    }
}
