/*
 * Tab area under the growth-camp live player (growth_plvlc_cloudclass_activity,
 * plvlc_live_page_menu_layout): an "about" tab with the live's name and profile
 * (GrowthLiveAboutFragment) and a chat tab (EduChatFragment), in portrait only. init creates the
 * chat-playback manager, the chatroom presenter and the socket login, as EduLivePageMenuLayout
 * does, and forwards chat actions to the host's OnViewActionListener.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.growth;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu.EduChatFragment;
import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatCommonMessageList;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomPresenter;
import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;
import com.easefun.polyv.livecommon.module.modules.socket.IPLVSocketLoginManager;
import com.easefun.polyv.livecommon.module.modules.socket.PLVAbsOnSocketEventListener;
import com.easefun.polyv.livecommon.module.modules.socket.PLVSocketLoginManager;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.ui.widget.itemview.adapter.PLVViewPagerAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVMagicIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVViewPagerHelper;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.PLVCommonNavigator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerTitleView;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVCommonNavigatorAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.indicators.PLVLinePagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.titles.PLVColorTransitionPagerTitleView;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.livescenes.playback.chat.PLVChatPlaybackFootDataListener;
import com.plv.livescenes.playback.chat.PLVChatPlaybackData;
import com.plv.livescenes.playback.chat.PLVChatPlaybackManager;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.login.PLVKickEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing but the views and the message list exists until init runs. The presenter, the playback
 * manager, the socket login and the chat fragment are all created there, and the later methods
 * null-check them.
 */
public class GrowthLivePageMenuLayout extends FrameLayout implements IGrowthLivePageMenuLayout {
    public PLVMagicIndicator magicIndicator;
    public ViewPager viewPager;
    public PLVViewPagerAdapter viewPagerAdapter;
    /**
     * Kept in step with titles: the title at index i belongs to the fragment at index i, and
     * setupTabs relies on both lists having the same size.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public IPLVLiveRoomDataManager liveRoomDataManager;
    public IPLVChatroomContract.IChatroomPresenter chatroomPresenter;
    public IPLVChatPlaybackManager chatPlaybackManager;
    public IPLVSocketLoginManager socketLoginManager;
    /**
     * Created in initView, before init, and owned by this layout; the chat fragment only borrows
     * its recycler view.
     */
    public PLVLCChatCommonMessageList chatCommonMessageList;
    public EduChatFragment chatFragment;
    /**
     * Every forwarding path checks this for null, so the host may set it before or after init.
     */
    public IGrowthLivePageMenuLayout.OnViewActionListener viewActionListener;

    public GrowthLivePageMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public GrowthLivePageMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A 44 dp indicator sits above the pager, and the pager takes the remaining height through a
     * height of 0 and a weight of 1.
     */
    public final void initView() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        magicIndicator = new PLVMagicIndicator(getContext());
        column.addView(magicIndicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(44)));
        viewPager = new ViewPager(getContext());
        // Gives the pager a unique generated id, because the view is built in code rather than
        // inflated.
        viewPager.setId(View.generateViewId());
        column.addView(viewPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        chatCommonMessageList = new PLVLCChatCommonMessageList(getContext());
        // Hidden in landscape from the start; onConfigurationChanged keeps this in sync later.
        setVisibility(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
    }

    @Override
    public void init(IPLVLiveRoomDataManager liveRoomDataManager, String liveName, String liveProfiles) {
        this.liveRoomDataManager = liveRoomDataManager;
        chatPlaybackManager = new PLVChatPlaybackManager();
        // For each inserted item whose objects array is non-empty, its first object is cast to
        // CharSequence and sent to the host as danmu.
        chatPlaybackManager.addOnCallDataListener(new PLVChatPlaybackFootDataListener(10) {
            @Override
            public void onFootAtTimeDataInserted(List<PLVChatPlaybackData> showData) {
                for (PLVChatPlaybackData data : showData) {
                    if (viewActionListener != null && data.getObjects() != null && data.getObjects().length > 0) {
                        viewActionListener.onSendDanmuAction((CharSequence) data.getObjects()[0]);
                    }
                }
            }
        });
        // Created and initialised before the chat fragment's view is registered with it.
        chatroomPresenter = new PLVChatroomPresenter(liveRoomDataManager);
        chatroomPresenter.init();

        // Page order is fixed: the about tab at index 0 and the chat tab at index 1. The titles
        // and the fragments are added in that same order.
        titles.add("直播介绍");
        fragments.add(GrowthLiveAboutFragment.newInstance(liveName, liveProfiles));
        titles.add("互动聊天");
        chatFragment = new EduChatFragment();
        // This runs before the fragment has a view, so the list is attached later in its
        // onCreateView.
        chatFragment.init(chatCommonMessageList);
        chatFragment.setIsLiveType(liveRoomDataManager.getConfig().isLive());
        // Registered alongside the danmu listener, so each playback insertion reaches both.
        chatPlaybackManager.addOnCallDataListener(chatFragment.getChatPlaybackDataListener());
        chatroomPresenter.registerView(chatFragment.getChatroomView());
        // Turns chat-tab actions into the host's callbacks. The dynamic-function click becomes
        // onClickChatMoreDynamicFunction, and the other actions keep their names.
        chatFragment.setOnViewActionListener(new EduChatFragment.OnViewActionListener() {
            @Override
            public void onClickDynamicFunction(String code) {
                if (viewActionListener != null) {
                    viewActionListener.onClickChatMoreDynamicFunction(code);
                }
            }

            // The host interface has no matching callback, so this action is ignored.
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
        // The fragment is added before setupTabs so that the adapter and the navigator see both
        // pages.
        fragments.add(chatFragment);
        setupTabs();

        // Socket login comes last, after the presenter and the chat view are registered.
        socketLoginManager = new PLVSocketLoginManager(liveRoomDataManager);
        socketLoginManager.init();
        socketLoginManager.setOnSocketEventListener(new PLVAbsOnSocketEventListener() {
            @Override
            public void handleLoginFailed(@NonNull Throwable cause) {
                // The toast shows the message of the failure's cause.
                ToastUtils.showShort("聊天室登录失败:" + cause.getMessage());
            }

            @Override
            public void onKickEvent(@NonNull PLVKickEvent event, boolean isKick) {
                // Only a real kick closes the room. This cast requires the context to be an
                // Activity.
                if (isKick) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        socketLoginManager.login();
    }

    private void setupTabs() {
        // Requires the context to be an AppCompatActivity, otherwise the cast throws
        // ClassCastException.
        viewPagerAdapter = new PLVViewPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // The limit equals the page count (2), so neither page is destroyed when the user switches
        // tabs, and the chat list stays attached.
        viewPager.setOffscreenPageLimit(fragments.size());
        PLVCommonNavigator navigator = new PLVCommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new PLVCommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPLVPagerTitleView getTitleView(Context context, final int index) {
                PLVColorTransitionPagerTitleView title = new PLVColorTransitionPagerTitleView(context);
                title.setNormalColor(Color.parseColor("#ADADC0"));
                title.setSelectedColor(Color.parseColor("#333333"));
                title.setText(titles.get(index));
                // Tapping a title selects the page at the same index.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPLVPagerIndicator getIndicator(Context context) {
                PLVLinePagerIndicator indicator = new PLVLinePagerIndicator(context);
                indicator.setMode(PLVLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ConvertUtils.dp2px(2));
                indicator.setColors(Color.parseColor("#dedede"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Keeps the indicator in step with the pager's scrolling and selection.
        PLVViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public IPLVChatroomContract.IChatroomPresenter getChatroomPresenter() {
        return chatroomPresenter;
    }

    @Override
    public PLVLCChatCommonMessageList getChatCommonMessageList() {
        return chatCommonMessageList;
    }

    @Override
    public IPLVChatPlaybackManager getChatPlaybackManager() {
        return chatPlaybackManager;
    }

    @Override
    public PLVChatQuoteVO getChatQuoteContent() {
        // Returns null before init, since chatFragment does not exist yet.
        return chatFragment != null ? chatFragment.getChatQuoteContent() : null;
    }

    @Override
    public void onCloseChatQuote() {
        if (chatFragment != null) {
            chatFragment.onCloseChatQuote();
        }
    }

    @Override
    public void addOnViewOnlineCountData(IPLVOnDataChangedListener<Integer> onViewOnline) {
        // The host is used as the lifecycle owner here, so the context must implement
        // LifecycleOwner. Calling this before init throws, because chatroomPresenter is still
        // null.
        chatroomPresenter.getData().getOnlineCountData().observe((LifecycleOwner) getContext(), onViewOnline);
    }

    @Override
    public void addOnViewerCountListener(IPLVOnDataChangedListener<Long> onViewerCount) {
        chatroomPresenter.getData().getViewerCountData().observe((LifecycleOwner) getContext(), onViewerCount);
    }

    @Override
    public void registerMessageListener() {
        // Always reports live mode (isPlaybackMode false) with display enabled, whatever the
        // room's state.
        if (viewActionListener != null) {
            viewActionListener.onChatTabPrepared(false, true);
        }
    }

    @Override
    public void setOnViewActionListener(IGrowthLivePageMenuLayout.OnViewActionListener listener) {
        viewActionListener = listener;
    }

    @Override
    public void updateLiveStatus(PLVLiveStateEnum liveState) {
    }

    @Override
    public void onPlaybackVideoPrepared(String sessionId, String channelId, String fileId) {
        // Null until init. Note that start takes channelId, fileId, sessionId, in a different
        // order from this method's parameters.
        if (chatPlaybackManager != null) {
            chatPlaybackManager.start(channelId, fileId, sessionId);
        }
    }

    @Override
    public void onPlaybackVideoSeekComplete(int msec) {
        // Moves chat playback to the same position, in milliseconds, as the video.
        if (chatPlaybackManager != null) {
            chatPlaybackManager.seek(msec);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The message list gets the first chance to consume Back.
        if (chatCommonMessageList != null && chatCommonMessageList.onBackPressed()) {
            return true;
        }
        // The chat fragment is asked only while its page (index 1) is the current one.
        return chatFragment != null && viewPager.getCurrentItem() == fragments.indexOf(chatFragment) && chatFragment.onBackPressed();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows the tabs in portrait only, matching initView.
        setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
    }

    /**
     * Tears down in reverse order of creation in init. Each step is null-checked, so destroy
     * before init does nothing.
     */
    @Override
    public void destroy() {
        if (socketLoginManager != null) {
            socketLoginManager.destroy();
        }
        if (chatroomPresenter != null) {
            chatroomPresenter.destroy();
        }
        if (chatPlaybackManager != null) {
            chatPlaybackManager.destroy();
        }
    }
}
