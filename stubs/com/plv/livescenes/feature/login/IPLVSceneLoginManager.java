/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.feature.login;

/** Logs a viewer in to a live channel. */
public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T loginResult);

        void onLoginFailed(String message, Throwable throwable);
    }

    void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener);

    void destroy();
}
