/*
 * What the growth-camp live room (GrowthLiveClassActivity) asks of the tab area under its player,
 * and what that area reports back through OnViewActionListener. The room calls init once the
 * live detail (name and profile) has loaded, then registers its listeners and
 * registerMessageListener, and calls destroy last. Sibling of IEduLivePageMenuLayout, whose init
 * takes a ConfigInfo instead of the live's name and profile.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.growth;

import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatCommonMessageList;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.interact.PLVShowJobDetailEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

public interface IGrowthLivePageMenuLayout {

    void init(IPLVLiveRoomDataManager liveRoomDataManager, String liveName, String liveProfiles);

    IPLVChatroomContract.IChatroomPresenter getChatroomPresenter();

    PLVLCChatCommonMessageList getChatCommonMessageList();

    IPLVChatPlaybackManager getChatPlaybackManager();

    PLVChatQuoteVO getChatQuoteContent();

    void onCloseChatQuote();

    void addOnViewOnlineCountData(IPLVOnDataChangedListener<Integer> onViewOnline);

    void addOnViewerCountListener(IPLVOnDataChangedListener<Long> onViewerCount);

    /** Tells the host that the chat tab is ready (onChatTabPrepared). */
    void registerMessageListener();

    void setOnViewActionListener(OnViewActionListener listener);

    void updateLiveStatus(PLVLiveStateEnum liveState);

    void onPlaybackVideoPrepared(String sessionId, String channelId, String fileId);

    void onPlaybackVideoSeekComplete(int msec);

    boolean onBackPressed();

    void destroy();

    interface OnViewActionListener {
        int getVideoCurrentPosition();

        void onChatTabPrepared(boolean isPlaybackMode, boolean isDisplayEnabled);

        void onShowQuestionnaire();

        void onShowBulletinAction();

        void onChangeVideoVidAction(String vid);

        void onSeekToAction(int seekTime);

        void onSendDanmuAction(CharSequence danmu);

        void onShowRewardAction();

        void onReceiveRedPaper(PLVRedPaperEvent redPaperData);

        void onShowEffectAction(boolean visible);

        void onShowOpenLink();

        void onShowJobDetail(PLVShowJobDetailEvent jobDetailData);

        void onClickChatMoreDynamicFunction(String chatMoreDynamicFunEventJson);

        void onReplyMessage(PLVChatQuoteVO quote);
    }
}
