/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.socket;

import com.plv.socket.event.login.PLVKickEvent;
import com.plv.socket.event.login.PLVLoginRefuseEvent;
import com.plv.socket.event.login.PLVReloginEvent;

/** Socket listener whose callbacks do nothing unless overridden. */
public abstract class PLVAbsOnSocketEventListener implements IPLVSocketLoginManager.OnSocketEventListener {
    @Override
    public void handleLoginIng(boolean isReconnect) {
    }

    @Override
    public void handleLoginSuccess(boolean isReconnect) {
    }

    @Override
    public void handleLoginFailed(Throwable cause) {
    }

    @Override
    public void onKickEvent(PLVKickEvent event, boolean isKick) {
    }

    @Override
    public void onLoginRefuseEvent(PLVLoginRefuseEvent event) {
    }

    @Override
    public void onReloginEvent(PLVReloginEvent event) {
    }
}
