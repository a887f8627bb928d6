/*
 * Defines what a host screen can ask of the chat and menu layout of a live or playback room, and
 * what that layout reports back. The host first calls init with the room data manager and a
 * ConfigInfo, then registers listeners and message handling, and calls destroy last. Some getters
 * may return null, so callers must make the checks documented on them, such as
 * isChatPlaybackEnabled before getChatroomPresenter. Calls also run the other way:
 * OnViewActionListener carries user actions out of the layout and lets it ask the host for data,
 * such as the current video position through getVideoCurrentPosition.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import androidx.annotation.Nullable;

import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatCommonMessageList;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;
import com.easefun.polyv.livecommon.module.modules.previous.contract.IPLVPreviousPlaybackContract;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.interact.PLVShowJobDetailEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

/**
 * 聊天左侧部分（包含左侧菜单、顶部菜单、竖屏下的底部tab）对外接口
 */

public interface IEduLivePageMenuLayout {

    /**
     * 使用 getChatroomPresenter() 的时候，需要判断该方法的返回结果
     * 只有该方法放回结果为 true 时，调用 getChatroomPresenter()
     * 否则调用 getChatroomPresenter() 方法将会返回空，使用该空对象会有空指针异常
     *
     * @return 该模块是否开启聊天室功能
     */
    boolean isChatPlaybackEnabled();

    /**
     * 获取聊天室presenter
     *
     * @return 返回空时，详见 isChatPlaybackEnabled()
     */
    IPLVChatroomContract.IChatroomPresenter getChatroomPresenter();

    /**
     * 设置观看热度数据变化监听器
     */
    void addOnViewOnlineCountData(IPLVOnDataChangedListener<Integer> onViewOnline);

    /**
     * 设置观看人数变化监听器
     */
    void addOnViewerCountListener(IPLVOnDataChangedListener<Long> onViewerCount);

    /**
     * 获取聊天回放管理器
     *
     * @return 聊天回放管理器
     */
    IPLVChatPlaybackManager getChatPlaybackManager();

    /**
     * 注册消息监听器
     */
    void registerMessageListener();

    /**
     * 业务模块收发消息的列表View，直接集成`IPLVChatMessageListAdapter`后就可以添加到列表中显示
     *
     * @return 集成`IPLVChatMessageListAdapter`的列表View
     */
    PLVLCChatCommonMessageList getChatCommonMessageList();


    /**
     * 设置互动应用窗口操作监听器，点击互动应用、关闭互动应用等操作会触发
     */
    void setOnViewActionListener(OnViewActionListener onViewActionListener);

    /**
     * 初始化聊天回顾
     */
    void init(IPLVLiveRoomDataManager liveRoomDataManager, ConfigInfo configInfo);

    /**
     * 视图操作监听器
     */
    public interface OnViewActionListener {
        /**
         * 当视频已切换vid
         * @param vid
         */
        void onChangeVideoVidAction(String vid);

        /**
         * 当接收红包
         *
         * @param redPaperEvent
         */
        void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent);

        /**
         * 当打赏
         */
        void onShowRewardAction();

        /**
         * 当显示问卷
         */
        void onShowQuestionnaire();

        /**
         * This callback takes no arguments, so whatever the listener shows in response must come
         * from the listener's own state. Like every callback in this listener, it reaches the host
         * only through the object passed to setOnViewActionListener.
         */
        void onShowBulletinAction();

        /**
         * 发送弹幕事件监听
         *
         * @param message
         */
        void onSendDanmuAction(CharSequence message);

        /**
         * 当切换跑马灯样式
         */
        void onShowEffectAction(boolean isChecked);

        /**
         * Also takes no arguments, so the listener must already know which link to open. The host
         * learns of the action only through the listener registered with setOnViewActionListener,
         * and there is no way to pass a result back.
         */
        void onShowOpenLink();

        /**
         * 当聊天室Tab准备完成
         *
         * @param chatEnable     是否启用聊天室
         * @param playbackEnable 是否启用回放列表
         */
        void onChatTabPrepared(boolean chatEnable, boolean playbackEnable);

        /**
         * 点击聊天室更多区域的动态功能
         *
         * @param tag 动态功能标识
         */
        void onClickChatMoreDynamicFunction(String tag);

        /**
         * 点击回复信息
         */
        void onReplyMessage(PLVChatQuoteVO messageVO);

        /**
         * 获取当前视频播放位置
         */
        int getVideoCurrentPosition();

        /**
         * seek到某一位置
         */
        void onSeekToAction(int pos);

        /**
         * 显示岗位详情
         */
        void onShowJobDetail(PLVShowJobDetailEvent event);

    }

    /**
     * 获取当前引用的信息，当不存在引用信息时则返回null
     */
    @Nullable
    PLVChatQuoteVO getChatQuoteContent();

    /**
     * 关闭引用
     */
    void onCloseChatQuote();

    /**
     * 获取当前观看的回顾管理者
     */
    IPLVPreviousPlaybackContract.IPreviousPlaybackPresenter getPreviousPresenter();

    /**
     * 切换播放器之后、跳转回顾列表位置
     */
    void onPlaybackVideoSeekComplete(int seekPosition);

    /**
     * 播放器准备完成更新视频信息
     */
    void onPlaybackVideoPrepared(String videoPoolId, String videoId, String channelId);

    /**
     * 抽奖时，对应消息记录点击出现开始抽奖效果
     *
     * @param number 聊天中抽奖项目名称，与对应消息关联
     */
    void showAddLotteryNum(String number);

    /**
     * 更新直播状态
     */
    void updateLiveStatus(PLVLiveStateEnum liveState);

    /**
     * 倒计时显示初始化
     */
    void setCountTimeView(String countTimeStr);

    /**
     * 获取当前倒计时数值字符串
     */
    String getCountTimeStr();

    /**
     * 当点击返回时
     */
    boolean onBackPressed();

    /**
     * 给当前活动赋值 flag 表示在已经签到
     * @param lotteryId
     * @param keyword
     */
    void setLotteryNumberFlag(String lotteryId, String keyword);

    /**
     * 该页面销毁处理
     */
    void destroy();
}
