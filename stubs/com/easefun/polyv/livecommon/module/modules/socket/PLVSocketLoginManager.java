/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.socket;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;

/** Chat socket login. The live service is not reachable from the stand-in, so a login fails. */
public class PLVSocketLoginManager implements IPLVSocketLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IPLVLiveRoomDataManager liveRoomDataManager;
    private OnSocketEventListener listener;

    public PLVSocketLoginManager(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    @Override
    public void init() {
    }

    @Override
    public void setOnSocketEventListener(OnSocketEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void login() {
        if (listener != null) {
            listener.handleLoginIng(false);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.handleLoginFailed(new IllegalStateException("chat service not available"));
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
