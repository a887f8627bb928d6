/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.socket;

import com.plv.socket.event.login.PLVKickEvent;
import com.plv.socket.event.login.PLVLoginRefuseEvent;
import com.plv.socket.event.login.PLVReloginEvent;

/** Logs the viewer in to the chat socket of the room. */
public interface IPLVSocketLoginManager {

    interface OnSocketEventListener {
        void handleLoginIng(boolean isReconnect);

        void handleLoginSuccess(boolean isReconnect);

        void handleLoginFailed(Throwable cause);

        void onKickEvent(PLVKickEvent event, boolean isKick);

        void onLoginRefuseEvent(PLVLoginRefuseEvent event);

        void onReloginEvent(PLVReloginEvent event);
    }

    void init();

    void setOnSocketEventListener(OnSocketEventListener listener);

    void login();

    void destroy();
}
