/*
 * Stores tokens and user ids as strings under fixed keys in the SAVE_DATA store that
 * DefaultPreference provides. Each setter commits right after its write, and each getter passes an
 * empty string as the default for an absent key.
 */
package com.velrovio.screen.utils.cache;

import android.content.Context;

import com.velrovio.screen.utils.cache.base.DefaultPreference;
import com.velrovio.screen.utils.cache.base.IUserPreferences;

public class UserPreferences extends DefaultPreference implements IUserPreferences{
    private static final String PREFERENCE_NAME = "SAVE_DATA";
    public UserPreferences(Context context) {
        super(context, PREFERENCE_NAME);
    }

    @Override
    public String getToken() {
        // token and kxb_token are separate keys, so setting one never changes the other.
        return getPreferences().getString("token", "");
    }

    @Override
    public void setToken(String token) {
        getPreferences().putString("token", token).commit();
    }

    @Override
    public String getKxbToken() {
        return getPreferences().getString("kxb_token", "");
    }

    @Override
    public void setKxbToken(String token) {
        getPreferences().putString("kxb_token", token).commit();
    }

    @Override
    public String getUserId() {
        return getPreferences().getString("id", "");
    }

    @Override
    public void setUserId(String id) {
        getPreferences().putString("id", id).commit();
    }

    @Override
    public String getUnionId() {
        return getPreferences().getString("unionId", "");
    }

    @Override
    public void setUnionId(String unionId) {
        getPreferences().putString("unionId", unionId).commit();
    }

    /**
     * No setter in this class writes the yibao key, so here it only reads whatever is stored, or
     * the empty default.
     */
    @Override
    public String getRSAUserInfo() {
        return getPreferences().getString("yibao", "");
    }

    /**
     * The getter and setter spell the id differently (ID and Id) but share the kxb_user_id key.
     */
    @Override
    public String getKxbUserID() {
        return getPreferences().getString("kxb_user_id", "");
    }

    @Override
    public void setKxbUserId(String userId) {
        getPreferences().putString("kxb_user_id", userId).commit();
    }
}
