/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.reward;

public interface OnPointRewardListener {
    void pointRewardEnable(boolean enable);
}
