/*
 * Contract for storing user identity strings, with get/set pairs for two token/id sets and a union
 * id.
 */
package com.velrovio.screen.utils.cache.base;

public interface IUserPreferences {

    void setToken(String token);

    String getToken();

    void setUserId(String userId);

    String getUserId();

    void setKxbToken(String kxbToken);

    String getKxbToken();

    void setKxbUserId(String kxbUserId);

    String getKxbUserID();

    /**
     * Has no setter here, so this interface only lets callers read it.
     */
    String getRSAUserInfo();

    void setUnionId(String unionId);

    String getUnionId();

}
