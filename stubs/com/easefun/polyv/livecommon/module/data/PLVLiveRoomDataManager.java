/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.plv.livescenes.model.interact.PLVWebviewUpdateAppStatusVO;

import java.util.ArrayList;

/**
 * Room data. The stand-in has no live service, so the channel-detail request answers with an
 * empty menu list (the room builds its own tabs) and no chat playback; the other requests leave
 * their data empty.
 */
public class PLVLiveRoomDataManager implements IPLVLiveRoomDataManager {
    private final PLVLiveChannelConfig config;
    private final MutableLiveData<PLVStatefulData<PolyvLiveClassDetailVO>> classDetailVO = new MutableLiveData<>();
    private final MutableLiveData<PLVStatefulData<Boolean>> pointRewardEnableData = new MutableLiveData<>();
    private final MutableLiveData<PLVWebviewUpdateAppStatusVO> interactStatusData = new MutableLiveData<>();

    public PLVLiveRoomDataManager(PLVLiveChannelConfig config) {
        this.config = config;
    }

    @Override
    public PLVLiveChannelConfig getConfig() {
        return config;
    }

    @Override
    public LiveData<PLVStatefulData<PolyvLiveClassDetailVO>> getClassDetailVO() {
        return classDetailVO;
    }

    @Override
    public MutableLiveData<PLVStatefulData<Boolean>> getPointRewardEnableData() {
        return pointRewardEnableData;
    }

    @Override
    public LiveData<PLVWebviewUpdateAppStatusVO> getInteractStatusData() {
        return interactStatusData;
    }

    @Override
    public void requestPageViewer() {
    }

    @Override
    public void requestChannelDetail() {
        classDetailVO.postValue(PLVStatefulData.success(new PolyvLiveClassDetailVO(
                new PolyvLiveClassDetailVO.DataBean(false, new ArrayList<>()))));
    }

    @Override
    public void requestChannelSwitch() {
    }

    @Override
    public void destroy() {
    }
}
