/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.plv.livescenes.model.interact.PLVWebviewUpdateAppStatusVO;

/** Data shared by every part of one live room. */
public interface IPLVLiveRoomDataManager {
    PLVLiveChannelConfig getConfig();

    LiveData<PLVStatefulData<PolyvLiveClassDetailVO>> getClassDetailVO();

    MutableLiveData<PLVStatefulData<Boolean>> getPointRewardEnableData();

    LiveData<PLVWebviewUpdateAppStatusVO> getInteractStatusData();

    void requestPageViewer();

    void requestChannelDetail();

    void requestChannelSwitch();

    void destroy();
}
