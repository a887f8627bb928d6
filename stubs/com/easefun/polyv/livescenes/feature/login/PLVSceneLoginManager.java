/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;

/**
 * Live login. The stand-in has no Polyv live service to check the account against, so a login to
 * a named channel succeeds on the main thread as a plain video channel ({@link PLVLiveChannelType#ALONE});
 * an empty channel fails with its message, as the SDK reports a login it cannot complete.
 */
public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener) {
        handler.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (isBlank(channelId)) {
                listener.onLoginFailed("频道号不能为空", new IllegalStateException("频道号不能为空"));
            } else {
                listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.ALONE));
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
