/*
 * Builds the portrait-only tab pager that sits under the live or playback player and routes chat,
 * playback-chat and socket-login events between the SDK presenters and the tab fragments. After
 * construction, init must run: it creates the chat-playback manager, then the chatroom presenter,
 * logs into the socket and starts observing room LiveData, with the hosting activity as
 * LifecycleOwner. When the first class-detail value arrives, the server menu list is replaced by a
 * fixed about tab and chat tab, plus optional tabs switched on by "1" flags in ConfigInfo. The
 * chat fragment is the hub: presenter views, playback data, lottery and countdown calls go through
 * it, and its actions are forwarded to the single OnViewActionListener. Playback video info that
 * arrives before the tabs exist is held and replayed once.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatCommonMessageList;
import com.easefun.polyv.livecloudclass.modules.pagemenu.commodity.PLVLCCommodityPushLayout;
import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVStatefulData;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomPresenter;
import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;
import com.easefun.polyv.livecommon.module.modules.previous.contract.IPLVPreviousPlaybackContract;
import com.easefun.polyv.livecommon.module.modules.socket.IPLVSocketLoginManager;
import com.easefun.polyv.livecommon.module.modules.socket.PLVAbsOnSocketEventListener;
import com.easefun.polyv.livecommon.module.modules.socket.PLVSocketLoginManager;
import com.easefun.polyv.livecommon.module.utils.PLVToast;
import com.easefun.polyv.livecommon.module.utils.imageloader.glide.progress.PLVMyProgressManager;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.module.utils.span.PLVTextFaceLoader;
import com.easefun.polyv.livecommon.ui.widget.itemview.adapter.PLVViewPagerAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVMagicIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVViewPagerHelper;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.PLVCommonNavigator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerTitleView;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVCommonNavigatorAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.indicators.PLVLinePagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.titles.PLVColorTransitionPagerTitleView;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.plv.livescenes.model.PLVChatFunctionSwitchVO;
import com.plv.livescenes.model.PLVEmotionImageVO;
import com.plv.livescenes.model.PLVLiveClassDetailVO;
import com.plv.livescenes.model.interact.PLVWebviewUpdateAppStatusVO;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackGetDataListener;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.livescenes.playback.chat.PLVChatPlaybackData;
import com.plv.livescenes.playback.chat.PLVChatPlaybackFootDataListener;
import com.plv.livescenes.playback.chat.PLVChatPlaybackManager;
import com.plv.livescenes.socket.PLVSocketWrapper;
import com.plv.socket.event.PLVEventHelper;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.login.PLVKickEvent;
import com.plv.socket.event.login.PLVLoginRefuseEvent;
import com.plv.socket.event.login.PLVReloginEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.plv.thirdpart.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * The context passed in must be an AppCompatActivity, because initView casts it to get the
 * fragment manager. It is also cast to LifecycleOwner for every LiveData observer and to Activity
 * to finish the screen.
 */
public class EduLivePageMenuLayout extends FrameLayout implements IEduLivePageMenuLayout {
    public PLVMagicIndicator magicIndicator;
    public ViewPager viewPager;
    public PLVViewPagerAdapter viewPagerAdapter;
    /**
     * This is the same list instance handed to the pager adapter, so appending to it and then
     * calling refreshTabs is how pages are added. Each entry's title sits at the same index in
     * titles.
     */
    public List<Fragment> fragments;
    /**
     * Kept index-aligned with fragments by the add*Tab methods, which always append one title and
     * one fragment together.
     */
    public List<String> titles;
    public PLVLCCommodityPushLayout commodityPushLayout;

    public EduLiveAboutFragment aboutFragment;
    public EduChatFragment chatFragment;
    public EduLiveAnswerFragment liveAnswerFragment;
    public MoreLiveFragment moreLiveFragment;
    public EduInvitationFragment invitationFragment;
    public EduWebTuWenFragment webTuWenFragment;

    public ConfigInfo configInfo;
    public IPLVLiveRoomDataManager liveRoomDataManager;

    public IPLVSocketLoginManager socketLoginManager;
    public IPLVChatroomContract.IChatroomPresenter chatroomPresenter;
    public IPLVPreviousPlaybackContract.IPreviousPlaybackPresenter previousPresenter;
    public IPLVChatroomContract.IChatroomView chatroomView;
    public IPLVChatPlaybackManager chatPlaybackManager;
    /**
     * Stays false until the class detail arrives; it is then true only when the detail enables
     * chat playback and the room config is not live.
     */
    public boolean chatPlaybackEnabled;
    public PLVLCChatCommonMessageList chatCommonMessageList;
    /**
     * Records each prepared playback as channelId, vid and token until playPendingVideo sets the
     * list to null, after which new preparations are no longer recorded.
     */
    public List<Triple<String, String, String>> pendingPlaybacks = new ArrayList<>();

    public IEduLivePageMenuLayout.OnViewActionListener viewActionListener;

    public EduLivePageMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public EduLivePageMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * initView runs here, so the tab views and the chat message list exist before init is called.
     */
    public EduLivePageMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    public void addOnViewOnlineCountData(IPLVOnDataChangedListener<Integer> observer) {
        // Needs init to have created chatroomPresenter first. The observer is tied to the
        // activity's lifecycle, so LiveData stops delivering to it when that lifecycle ends.
        chatroomPresenter.getData().getOnlineCountData().observe((LifecycleOwner) getContext(), observer);
    }

    @Override
    public void addOnViewerCountListener(IPLVOnDataChangedListener<Long> dataChangedListener) {
        chatroomPresenter.getData().getViewerCountData().observe((LifecycleOwner) getContext(), dataChangedListener);
    }

    @Override
    public void destroy() {
        // Tears down the socket login first, then the chat presenter and the playback manager.
        // Each null check allows destroy to be called even if init never ran.
        releaseSocketLogin();

        if (chatroomPresenter != null) {
            chatroomPresenter.destroy();
        }
        if (chatPlaybackManager != null) {
            chatPlaybackManager.destroy();
        }

        // 移除聊天室评论的进度监听
        PLVMyProgressManager.removeModuleListener("PLVLCMessageViewHolder");
    }

    @Override
    public PLVLCChatCommonMessageList getChatCommonMessageList() {
        return chatCommonMessageList;
    }

    @Override
    public IPLVChatPlaybackManager getChatPlaybackManager() {
        return chatPlaybackManager;
    }

    @Nullable
    @Override
    public PLVChatQuoteVO getChatQuoteContent() {
        // Delegates to the chat tab and gives null when no chat fragment has been created or
        // found.
        if (chatFragment != null) {
            return chatFragment.getChatQuoteContent();
        }
        return null;
    }

    @Override
    public IPLVChatroomContract.IChatroomPresenter getChatroomPresenter() {
        return chatroomPresenter;
    }

    @Override
    public String getCountTimeStr() {
        // Gives an empty string rather than null when there is no chat fragment.
        if (chatFragment != null) {
            return chatFragment.getCountTimeStr();
        }
        return "";
    }

    @Override
    public IPLVPreviousPlaybackContract.IPreviousPlaybackPresenter getPreviousPresenter() {
        return previousPresenter;
    }

    @Override
    public void init(IPLVLiveRoomDataManager liveRoomDataManager, ConfigInfo configInfo) {
        this.liveRoomDataManager = liveRoomDataManager;
        this.configInfo = configInfo;
        // Must run before the presenter is bound and before any chat tab is added: both attach the
        // chat fragment's data listener to chatPlaybackManager, and addChatTab uses it without a
        // null check.
        initChatPlayback();
        chatroomPresenter = new PLVChatroomPresenter(liveRoomDataManager);
        chatroomPresenter.init();
        chatroomPresenter.getChatEmotionImages();
        // At this point chatFragment is normally still null, so this only binds when findFragment
        // locates an EduChatFragment already held by the activity's fragment manager.
        bindChatroomPresenter(chatroomPresenter);

        loginSocket();
        observeClassDetail();
        // This first call hands its one-shot value only to a chat fragment that already exists;
        // observeClassDetail calls it again after the chat tab is built.
        observePointRewardEnable();
        observeInteractStatus();
    }

    @Override
    public boolean isChatPlaybackEnabled() {
        return chatPlaybackEnabled;
    }

    @Override
    public boolean onBackPressed() {
        // The message list gets the first chance to consume back, then the current tab, but only
        // when it is the chat tab.
        if (chatCommonMessageList != null && chatCommonMessageList.onBackPressed()) {
            return true;
        }

        // With zero or one tab the press is never consumed here, even if that single tab is the
        // chat fragment.
        if (viewPagerAdapter == null || viewPagerAdapter.getCount() <= 1) {
            return false;
        }
        Fragment fragment = viewPagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof EduChatFragment) {
            return ((EduChatFragment) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    public void onCloseChatQuote() {
        if (chatFragment != null) {
            chatFragment.onCloseChatQuote();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //主要是处理横竖屏切换
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            setVisibility(View.GONE);
        } else {
            //竖屏
            setVisibility(View.VISIBLE);
        }

    }

    /**
     * Records the video even when chat playback is still disabled, because chatPlaybackEnabled is
     * only known once the class detail arrives; playPendingVideo then starts the last recorded
     * entry.
     */
    @Override
    public void onPlaybackVideoPrepared(String channelId, String vid, String playbackToken) {
        if (pendingPlaybacks != null) {
            pendingPlaybacks.add(new Triple<>(channelId, vid, playbackToken));
        }
        // Starts chat playback at once only when the detail has already enabled it.
        if (isChatPlaybackEnabled() && chatPlaybackManager != null) {
            chatPlaybackManager.start(channelId, vid, playbackToken);
        }
    }

    @Override
    public void onPlaybackVideoSeekComplete(int msec) {
        // The seek position in milliseconds is passed straight to the playback manager so replayed
        // chat follows the video.
        if (isChatPlaybackEnabled() && chatPlaybackManager != null) {
            chatPlaybackManager.seek(msec);
        }
    }

    @Override
    public void registerMessageListener() {
        // Always reports the chat tab as present, unlike addChatTab, which passes its own
        // isChatTab flag.
        if (viewActionListener != null) {
            viewActionListener.onChatTabPrepared(isChatPlaybackEnabled(), true);
        }
    }

    @Override
    public void setCountTimeView(String str) {
        if (chatFragment != null) {
            chatFragment.setCountTimeView(str);
        }
    }

    @Override
    public void setLotteryNumberFlag(String starNumCount, String luckyCount) {
        // The chat tab receives both counts; the more-live tab receives only luckyCount.
        if (chatFragment != null) {
            chatFragment.setLotteryNumberFlag(starNumCount, luckyCount);
        }
        if (moreLiveFragment != null) {
            moreLiveFragment.setLiveLotteryFlag(luckyCount);
        }
    }

    @Override
    public void setOnViewActionListener(IEduLivePageMenuLayout.OnViewActionListener listener) {
        this.viewActionListener = listener;
    }

    @Override
    public void showAddLotteryNum(String num) {
        if (chatFragment != null) {
            chatFragment.showAddLotteryNum(num);
        }
    }

    @Override
    public void updateLiveStatus(PLVLiveStateEnum stateVO) {

    }

    /**
     * Appends the title and fragment at the same index; the about fragment is set up with the
     * goods id from ConfigInfo.
     */
    public final void addAboutTab(PLVLiveClassDetailVO liveClassDetailVO, PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        titles.add(channelMenusBean.getName());
        aboutFragment = new EduLiveAboutFragment();
        aboutFragment.init(configInfo.goodsId);
        fragments.add(aboutFragment);
    }

    /**
     * When isChatTab is false, nothing is added and only the host is notified.
     */
    public final void addChatTab(PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean, boolean isChatTab) {
        if (isChatTab) {
            titles.add(channelMenusBean.getName());
            // A fragment that was already found or created is reused without being registered
            // again. A new one is registered once with the playback manager and the presenter, so
            // its views receive both live and replayed messages.
            if (chatFragment == null) {
                chatFragment = new EduChatFragment();
                chatFragment.init(chatCommonMessageList);
                // chatPlaybackEnabled has already been computed by observeClassDetail before it
                // calls this, so the fragment gets the final value.
                chatFragment.setIsChatPlaybackLayout(isChatPlaybackEnabled());
                chatPlaybackManager.addOnCallDataListener(chatFragment.getChatPlaybackDataListener());
                chatroomPresenter.registerView(chatFragment.getChatroomView());
            }
            // These settings are applied on every call, whether the fragment is new or reused.
            chatFragment.setIsLiveType(liveRoomDataManager.getConfig().isLive());
            chatFragment.setConfigInfo(configInfo);
            chatFragment.setLiveChatFragmentListener(configInfo.liveChatFragmentListener);
            // Each forwarding method checks viewActionListener when it fires, not when it is set,
            // so the host listener may be attached later. The language action is ignored.
            chatFragment.setOnViewActionListener(new EduChatFragment.OnViewActionListener() {
                @Override
                public void onClickDynamicFunction(String code) {
                    if (viewActionListener != null) {
                        viewActionListener.onClickChatMoreDynamicFunction(code);
                    }
                }

                @Override
                public void onShowLanguageAction() {

                }

                @Override
                public void onShowRewardAction() {
                    if (viewActionListener != null) {
                        viewActionListener.onShowRewardAction();
                    }
                }

                @Override
                public void onShowEffectAction(boolean state) {
                    if (viewActionListener != null) {
                        viewActionListener.onShowEffectAction(state);
                    }
                }

                @Override
                public void onShowBulletinAction() {
                    if (viewActionListener != null) {
                        viewActionListener.onShowBulletinAction();
                    }
                }

                @Override
                public void onShowQuestionnaire() {
                    if (viewActionListener != null) {
                        viewActionListener.onShowQuestionnaire();
                    }
                }

                @Override
                public void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent) {
                    if (viewActionListener != null) {
                        viewActionListener.onReceiveRedPaper(redPaperEvent);
                    }
                }

                @Override
                public void onReplyMessage(PLVChatQuoteVO quote) {
                    if (viewActionListener != null) {
                        viewActionListener.onReplyMessage(quote);
                    }
                }
            });

            fragments.add(chatFragment);
        }

        // Reports to the host whether chat playback is on and whether a chat tab was added.
        if (viewActionListener != null) {
            viewActionListener.onChatTabPrepared(isChatPlaybackEnabled(), isChatTab);
        }

    }

    /**
     * 用最近一次准备好的回放视频启动聊天回放，之后不再缓存
     */
    public final void playPendingVideo() {
        // Only the newest entry is used. For example, if videos A then B were prepared before the
        // tabs were built, only B's channelId, vid and token start chat playback and A is dropped.
        if (isChatPlaybackEnabled() && pendingPlaybacks != null && pendingPlaybacks.size() > 0) {
            Triple<String, String, String> playback = pendingPlaybacks.get(pendingPlaybacks.size() - 1);
            chatPlaybackManager.start(playback.getFirst(), playback.getSecond(), playback.getThird());
        }
        pendingPlaybacks = null;
    }

    public final void releaseSocketLogin() {
        if (socketLoginManager != null) {
            socketLoginManager.destroy();
        }
    }

    /**
     * Installs a fresh playback manager. Its get-data listener supplies the message list's scroll
     * state, the player's current position and emoji parsing; its foot listener turns newly
     * reached messages into danmu.
     */
    public final void initChatPlayback() {
        chatPlaybackManager = new PLVChatPlaybackManager();

        chatPlaybackManager.setOnGetDataListener(new IPLVChatPlaybackGetDataListener() {
            @Override
            public boolean canScrollBottom() {
                // canScrollVertically(1) asks whether the list can still move downward; with no
                // list yet this gives true.
                return chatCommonMessageList == null || chatCommonMessageList.canScrollVertically(1);
            }

            @Override
            public int currentTime() {
                // Without a host listener the video position is reported as 0.
                return viewActionListener != null ? viewActionListener.getVideoCurrentPosition() : 0;
            }

            @Override
            public Object[] getParsedEmoObjects(String originEmo) {
                if (chatroomPresenter != null) {
                    // With a presenter, the span is built with the presenter's speak emoji sizes
                    // and that result is returned as is; otherwise a single span at 16dp is
                    // wrapped in a one-element array.
                    return PLVTextFaceLoader.messageToSpan(PLVChatroomPresenter.convertSpecialString(originEmo), chatroomPresenter.getSpeakEmojiSizes(), Utils.getApp());
                }
                return new CharSequence[]{
                        PLVTextFaceLoader.messageToSpan(PLVChatroomPresenter.convertSpecialString(originEmo), ConvertUtils.dp2px(16), Utils.getApp())
                };
            }
        });

        chatPlaybackManager.addOnCallDataListener(new PLVChatPlaybackFootDataListener(10) {
            @Override
            public void onFootAtTimeDataInserted(List<PLVChatPlaybackData> showData) {
                if (chatFragment != null) {
                    for (PLVChatPlaybackData data : showData) {
                        // A message counts as a teacher message when its sender has a special user
                        // type or is the user currently logged into the socket.
                        boolean isTeacher = PLVEventHelper.isSpecialType(data.getUserType()) || PLVSocketWrapper.getInstance().getLoginVO().getUserId().equals(data.getUserId());
                        // The condition reduces to: if the fragment's special-type filter is off,
                        // every message goes out as danmu; if it is on, only teacher or own
                        // messages do. The first parsed object is sent as the danmu text.
                        if ((!chatFragment.isDisplaySpecialType()) ||
                                (chatFragment.isDisplaySpecialType() && isTeacher)) {
                            if (viewActionListener != null) {
                                viewActionListener.onSendDanmuAction((CharSequence) data.getObjects()[0]);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates a new login manager on each call. It is initialised, given the shared
     * socketEventListener, and only then asked to log in, so no login event is missed.
     */
    public final void loginSocket() {
        socketLoginManager = new PLVSocketLoginManager(liveRoomDataManager);
        socketLoginManager.init();
        socketLoginManager.setOnSocketEventListener(socketEventListener);
        socketLoginManager.login();
    }

    public final void initView() {
        // Initial visibility follows the current orientation with the same rule as
        // onConfigurationChanged: shown in portrait, gone in landscape.
        if (ScreenUtils.isPortrait()) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // findViewById below can reach them.
        LayoutInflater.from(getContext()).inflate(com.easefun.polyv.livecloudclass.R.layout.plvlc_live_page_menu_layout, this, true);

        magicIndicator = findViewById(com.easefun.polyv.livecloudclass.R.id.chatroom_tab);
        viewPager = findViewById(com.easefun.polyv.livecloudclass.R.id.chatroom_vp);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // The adapter reads the shared fragments list, which is empty here until
        // observeClassDetail fills it.
        viewPagerAdapter = new PLVViewPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);


        PLVCommonNavigator commonNavigator = new PLVCommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new PLVCommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator's tab count always follows the pager adapter, so indicator and
                // pages stay in step after refreshTabs.
                return viewPagerAdapter.getCount();
            }

            @Override
            public IPLVPagerIndicator getIndicator(Context context) {
                PLVLinePagerIndicator indicator = new PLVLinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(ConvertUtils.dp2px(2));
                indicator.setXOffset(0);
                indicator.setRoundRadius(ConvertUtils.dp2px(1));
                indicator.setColors(Color.parseColor("#dedede"));
                return indicator;
            }

            @Override
            public IPLVPagerTitleView getTitleView(Context context, final int index) {
                // Gives null when no title exists for the index; for example, with two titles,
                // index 2 gets null. The add*Tab methods keep both lists the same length.
                if (titles.isEmpty() || titles.size() < index + 1) {
                    return null;
                }
                PLVColorTransitionPagerTitleView colorTransitionPagerTitleView = new PLVColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ADADC0"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // index is captured as final per title view, so each tab click selects its
                        // own page.
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager so that scrolling and page selection move the
        // indicator.
        PLVViewPagerHelper.bind(magicIndicator, viewPager);

        // The new message list is stored in chatCommonMessageList and given to a chat fragment
        // only if one is already in the fragment manager; otherwise addChatTab passes it on later.
        bindChatList(chatCommonMessageList = new PLVLCChatCommonMessageList(getContext()));
        commodityPushLayout =  findViewById(com.easefun.polyv.livecloudclass.R.id.plvlc_commodity_push_layout);
    }

    /**
     * Called once from the class-detail handler, after the chat tab exists, so the chat fragment
     * can receive these values.
     */
    public final void observeChatroomData() {
        chatroomPresenter.getData().getLikesCountData().observe((LifecycleOwner) getContext(), new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long likesCount) {
                if (likesCount == null) {
                    return;
                }

                if (chatFragment != null) {
                    chatFragment.setLikesCount(likesCount);
                }
            }
        });
        chatroomPresenter.getData().getSpeakMessageData().observe((LifecycleOwner) getContext(), new Observer<Pair<CharSequence, Boolean>>() {
            @Override
            public void onChanged(@Nullable Pair<CharSequence, Boolean> data) {
                if (data == null) {
                    return;
                }
                CharSequence content = data.first;
                // The pair's first value is the message text and its second marks a teacher
                // message; the same special-type filter as chat playback decides whether it
                // becomes danmu.
                boolean isTeacherType = data.second;
                if ((!chatFragment.isDisplaySpecialType()) ||
                        (chatFragment.isDisplaySpecialType() && isTeacherType)) {
                    if (viewActionListener != null) {
                        viewActionListener.onSendDanmuAction(content);
                    }
                }
            }
        });

        chatroomPresenter.getData().getFunctionSwitchData().observe((LifecycleOwner) getContext(), new Observer<List<PLVChatFunctionSwitchVO.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<PLVChatFunctionSwitchVO.DataBean> data) {
                if (chatroomPresenter != null) {
                    // One-shot: the observer removes itself on the first function-switch value, so
                    // later updates do not reach the chat fragment.
                    chatroomPresenter.getData().getFunctionSwitchData().removeObserver(this);
                }
                if (chatFragment != null) {
                    chatFragment.acceptFunctionSwitchData(data);
                }
            }
        });

        chatroomPresenter.getData().getEmotionImages().observe((LifecycleOwner) getContext(), new Observer<List<PLVEmotionImageVO.EmotionImage>>() {
            @Override
            public void onChanged(@Nullable List<PLVEmotionImageVO.EmotionImage> data) {
                if (chatroomPresenter != null) {
                    // Also one-shot, and it consumes the emotion images requested in init.
                    chatroomPresenter.getData().getEmotionImages().removeObserver(this);
                }
                if (chatFragment != null) {
                    chatFragment.acceptEmotionImageData(data);
                }
            }
        });
    }

    public final void observeClassDetail() {
        // Handles only the first class-detail value, because the observer removes itself before
        // any check. If that value is null, unsuccessful or has no data, no tabs are built and the
        // pending video is not started.
        liveRoomDataManager.getClassDetailVO().observe((LifecycleOwner) getContext(), new Observer<PLVStatefulData<PolyvLiveClassDetailVO>>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onChanged(@Nullable PLVStatefulData<PolyvLiveClassDetailVO> PLVStatefulData) {
                liveRoomDataManager.getClassDetailVO().removeObserver(this);
                if (PLVStatefulData == null || !PLVStatefulData.isSuccess()) {
                    return;
                }
                PolyvLiveClassDetailVO liveClassDetailVO = PLVStatefulData.getData();
                if (liveClassDetailVO == null || liveClassDetailVO.getData() == null) {
                    return;
                }
                // For example, a detail that enables chat playback in a live room gives false,
                // while the same detail in a playback room gives true.
                chatPlaybackEnabled = liveClassDetailVO.getData().isChatPlaybackEnabled() && !liveRoomDataManager.getConfig().isLive();
                List<PLVLiveClassDetailVO.DataBean.ChannelMenusBean> channelMenus = liveClassDetailVO.getData().getChannelMenus();
                // The server menus are cleared and replaced by locally built entries. If the
                // server list is null, no tabs are built at all.
                if (channelMenus != null) {
                    channelMenus.clear();
                    //添加直播介绍的tab
                    PLVLiveClassDetailVO.DataBean.ChannelMenusBean aboutChannel = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
                    aboutChannel.setName("直播介绍");
                    channelMenus.add(aboutChannel);
                    addAboutTab(liveClassDetailVO, aboutChannel);

                    //添加默认的Chat Tab
                    PLVLiveClassDetailVO.DataBean.ChannelMenusBean chatChannelBean = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
                    chatChannelBean.setName("互动聊天");
                    channelMenus.add(chatChannelBean);
                    addChatTab(chatChannelBean, true);
                    // Optional tabs follow the about and chat tabs in a fixed order: answer,
                    // graphic live, invitation, then more live. TextUtils.equals handles null, so
                    // each tab appears only when its flag is exactly "1"; null, "0" or "true"
                    // leave it out.
                    if (TextUtils.equals("1", configInfo.isLiveAnswer)) {
                        PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
                        channelMenusBean.setName("直播答题");
                        channelMenus.add(channelMenusBean);
                        addLiveAnswerTab(channelMenusBean);
                    }
                    if (TextUtils.equals("1", configInfo.isGraphicLive)) {
                        PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
                        channelMenusBean.setName("图文直播");
                        channelMenus.add(channelMenusBean);
                        addWebTuWenTab(channelMenusBean);
                    }
                    if (TextUtils.equals("1", configInfo.invite)) {
                        PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
                        channelMenusBean.setName("邀请榜");
                        channelMenus.add(channelMenusBean);
                        addInvitationTab(channelMenusBean);
                    }
                    if (TextUtils.equals("1", configInfo.isMoreLive)) {
                        PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
                        channelMenusBean.setName("更多直播");
                        channelMenus.add(channelMenusBean);
                        addMoreLiveTab(channelMenusBean);
                    }
                    // The pager is refreshed after all tabs are appended, then the chat observers
                    // are attached, and playPendingVideo runs last, so the chat fragment is
                    // already listening when playback starts.
                    refreshTabs();

                    observeChatroomData();
                    observePointRewardEnable();

                    playPendingVideo();
                }
            }
        });
    }

    public final void observeInteractStatus() {
        // Unlike the one-shot observers, this one stays attached and forwards every interact
        // status update while a chat fragment exists.
        liveRoomDataManager.getInteractStatusData().observe((LifecycleOwner) getContext(), new Observer<PLVWebviewUpdateAppStatusVO>() {
            @Override
            public void onChanged(@Nullable PLVWebviewUpdateAppStatusVO updateAppStatusVO) {
                if (chatFragment != null && updateAppStatusVO != null) {
                    chatFragment.updateChatMoreFunction(updateAppStatusVO);
                }
            }
        });
    }

    public final void observePointRewardEnable() {
        liveRoomDataManager.getPointRewardEnableData().observe((LifecycleOwner) getContext(), new Observer<PLVStatefulData<Boolean>>() {
            @Override
            public void onChanged(@Nullable PLVStatefulData<Boolean> booleanPLVStatefulData) {
                // One-shot: only the first reward-enable value is used, and it is dropped if no
                // chat fragment exists yet.
                liveRoomDataManager.getPointRewardEnableData().removeObserver(this);
                if (chatFragment != null && booleanPLVStatefulData != null && booleanPLVStatefulData.getData() != null) {
                    chatFragment.setOpenPointReward(booleanPLVStatefulData.getData());
                }
            }
        });
    }

    public final void observePreviousPlayback() {
        // Does nothing without a previous-playback presenter. Empty vids and null seek times are
        // ignored; other values are passed to the host listener to switch or seek the video.
        if (previousPresenter != null) {
            previousPresenter.getData().getPlaybackVideoVidData().observe((LifecycleOwner) getContext(), new Observer<String>() {
                @Override
                public void onChanged(@Nullable String vid) {
                    if (TextUtils.isEmpty(vid)) {
                        return;
                    }
                    viewActionListener.onChangeVideoVidAction(vid);
                }
            });
            previousPresenter.getData().getPlayBackVidoSeekData().observe((LifecycleOwner) getContext(), new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer playTime) {
                    if (playTime == null) {
                        return;
                    }
                    viewActionListener.onSeekToAction(playTime);
                }
            });
        }
    }

    public final void refreshTabs() {
        // Does nothing while there are no fragments. Otherwise it refreshes pages and titles,
        // shows the indicator background and split line, and sets the off-screen limit.
        if (viewPagerAdapter.getCount() > 0) {
            viewPagerAdapter.notifyDataSetChanged();
            magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            magicIndicator.getNavigator().notifyDataSetChanged();
            findViewById(com.easefun.polyv.livecloudclass.R.id.split_view).setVisibility(View.VISIBLE);

            // 让所有tab的fragment都保留在内存中
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // Set to count minus one; for example, 5 tabs keep 4 pages alive besides the
                    // current one. It is applied both now and again in a posted runnable that runs
                    // after the current pending UI work.
                    viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount() - 1);
                }
            });


            viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount() - 1);
        }
    }

    /**
     * Falls back to the fragment manager to find an existing chat fragment, and the list is only
     * passed on when both are present.
     */
    public final void bindChatList(PLVLCChatCommonMessageList plvlcChatCommonMessageList) {
        if (chatFragment == null) {
            chatFragment = findFragment(EduChatFragment.class);
        }

        if (chatFragment != null && plvlcChatCommonMessageList != null) {
            chatFragment.init(plvlcChatCommonMessageList);
        }
    }

    /**
     * Same lookup as bindChatList. When found, the fragment gets the playback layout flag, the
     * playback data listener and a presenter view registration.
     */
    public final void bindChatroomPresenter(IPLVChatroomContract.IChatroomPresenter presenter) {
        if (chatFragment == null) {
            chatFragment = findFragment(EduChatFragment.class);
        }

        if (chatFragment != null && presenter != null) {
            chatFragment.setIsChatPlaybackLayout(isChatPlaybackEnabled());
            if (chatPlaybackManager != null) {
                chatPlaybackManager.addOnCallDataListener(chatFragment.getChatPlaybackDataListener());
            }

            presenter.registerView(chatFragment.getChatroomView());
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before initView
     * and init use it.
     */
    public IPLVSocketLoginManager.OnSocketEventListener socketEventListener = new PLVAbsOnSocketEventListener() {

        @Override
        public void handleLoginFailed(@NonNull Throwable cause) {
            super.handleLoginFailed(cause);
            // The toast text is the login-failed string followed by ":" and the cause's message.
            ToastUtils.showShort(getResources().getString(R.string.plv_chat_toast_login_failed) + ":" + cause.getMessage());
        }

        @Override
        public void handleLoginIng(boolean isReconnect) {
            super.handleLoginIng(isReconnect);
            if (isReconnect) {
                ToastUtils.showShort(R.string.plv_chat_toast_reconnecting);
            } else {
                ToastUtils.showShort(R.string.plv_chat_toast_logging);
            }
        }

        @Override
        public void handleLoginSuccess(boolean isReconnect) {
            super.handleLoginSuccess(isReconnect);
            if (isReconnect) {
                ToastUtils.showShort(R.string.plv_chat_toast_reconnect_success);
            } else {
                ToastUtils.showShort(R.string.plv_chat_toast_login_success);
            }
        }

        @Override
        public void onKickEvent(@NonNull PLVKickEvent event, boolean isKick) {
            super.onKickEvent(event, isKick);
            // Only an actual kick shows the kicked toast and finishes the hosting activity.
            if (isKick) {
                PLVToast.Builder.context(Utils.getApp())
                        .shortDuration()
                        .setText(R.string.plv_chat_toast_been_kicked)
                        .build()
                        .show();
                ((Activity) getContext()).finish();
            }
        }

        @Override
        public void onLoginRefuseEvent(@NonNull PLVLoginRefuseEvent loginRefuseEvent) {
            super.onLoginRefuseEvent(loginRefuseEvent);
            // A refused login goes to a non-cancelable dialog instead of finishing the activity
            // straight away.
            showFinishDialog(R.string.plv_chat_toast_been_kicked);
        }

        @Override
        public void onReloginEvent(@NonNull PLVReloginEvent loginRefuseEvent) {
            super.onReloginEvent(loginRefuseEvent);
            PLVToast.Builder.context(Utils.getApp())
                    .shortDuration()
                    .setText(R.string.plv_chat_toast_account_login_elsewhere)
                    .build()
                    .show();

            // The activity is finished 3000 ms after the toast, using this view's handler.
            postDelayed(new Runnable() {  // 延时finish
                @Override
                public void run() {
                    if ((Activity) getContext() != null) {
                        ((Activity) getContext()).finish();
                    }
                }
            }, 3000);
        }
    };

    /**
     * setCancelable(false) means the dialog can only be closed with its positive button, which
     * finishes the activity and then reports the click to the analytics helper.
     */
    public final void showFinishDialog(int message) {
        new AlertDialog.Builder(getContext())
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) getContext()).finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Matches exact classes with equals, so a subclass of clazz is never returned, and the first
     * match wins. Gives null when the context is not a FragmentActivity, when no fragment matches,
     * or when iterating throws.
     */
    @Nullable
    public final <T extends Fragment> T findFragment(@NonNull Class<T> clazz) {
        if (!(getContext() instanceof FragmentActivity)) {
            return null;
        }
        try {
            for (Fragment item : ((FragmentActivity) getContext()).getSupportFragmentManager().getFragments()) {
                if (clazz.equals(item.getClass())) {
                    return (T) item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends the title and fragment together; the invitation fragment is set up with the goods
     * id.
     */
    public final void addInvitationTab(PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        titles.add(channelMenusBean.getName());
        invitationFragment = new EduInvitationFragment();
        invitationFragment.init(configInfo.goodsId);
        fragments.add(invitationFragment);
    }

    /**
     * The answer fragment is set up with the channel id from ConfigInfo.
     */
    public final void addLiveAnswerTab(PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        titles.add(channelMenusBean.getName());
        liveAnswerFragment = new EduLiveAnswerFragment();
        liveAnswerFragment.init(configInfo.channelId);
        fragments.add(liveAnswerFragment);
    }

    /**
     * The more-live fragment gets the lottery switch, the lottery flag and the goods id.
     * setLotteryNumberFlag later updates its flag.
     */
    public final void addMoreLiveTab(PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        titles.add(channelMenusBean.getName());
        moreLiveFragment = new MoreLiveFragment();
        moreLiveFragment.init(configInfo.liveLotterySwitch, configInfo.liveLotteryFlag, configInfo.goodsId);
        fragments.add(moreLiveFragment);
    }

    /**
     * The graphic-live fragment is set up with the web view url from ConfigInfo.
     */
    public final void addWebTuWenTab(PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
        titles.add(channelMenusBean.getName());
        webTuWenFragment = new EduWebTuWenFragment();
        webTuWenFragment.init(configInfo.twWebViewUrl);
        fragments.add(webTuWenFragment);
    }
}
