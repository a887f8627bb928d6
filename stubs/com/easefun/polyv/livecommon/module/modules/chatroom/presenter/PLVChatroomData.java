/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.chatroom.presenter;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.plv.livescenes.model.PLVChatFunctionSwitchVO;
import com.plv.livescenes.model.PLVEmotionImageVO;

import java.util.List;

/** The chatroom's observable data. */
public class PLVChatroomData {
    private final MutableLiveData<Long> likesCountData = new MutableLiveData<>();
    private final MutableLiveData<Long> viewerCountData = new MutableLiveData<>();
    private final MutableLiveData<Integer> onlineCountData = new MutableLiveData<>();
    private final MutableLiveData<Pair<CharSequence, Boolean>> speakMessageData = new MutableLiveData<>();
    private final MutableLiveData<List<PLVChatFunctionSwitchVO.DataBean>> functionSwitchData = new MutableLiveData<>();
    private final MutableLiveData<List<PLVEmotionImageVO.EmotionImage>> emotionImages = new MutableLiveData<>();

    public MutableLiveData<Long> getLikesCountData() {
        return likesCountData;
    }

    public MutableLiveData<Long> getViewerCountData() {
        return viewerCountData;
    }

    public MutableLiveData<Integer> getOnlineCountData() {
        return onlineCountData;
    }

    public MutableLiveData<Pair<CharSequence, Boolean>> getSpeakMessageData() {
        return speakMessageData;
    }

    public MutableLiveData<List<PLVChatFunctionSwitchVO.DataBean>> getFunctionSwitchData() {
        return functionSwitchData;
    }

    public MutableLiveData<List<PLVEmotionImageVO.EmotionImage>> getEmotionImages() {
        return emotionImages;
    }
}
