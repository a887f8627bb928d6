/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;

/**
 * Live login. The stand-in has no Polyv live service to ask, so every login fails on the main
 * thread with a message, as the SDK reports a login it cannot complete; placeholder or empty
 * credentials are named in the message.
 */
public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener) {
        final String message;
        if (isBlank(channelId)) {
            message = "频道号不能为空";
        } else if (isBlank(appId) || isBlank(appSecret) || isBlank(userId) || appId.startsWith("YOUR_")) {
            message = "直播账号未配置，登录失败";
        } else {
            message = "直播服务不可用，登录失败";
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onLoginFailed(message, new IllegalStateException(message));
            }
        });
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
