/*
 * Runs one live or playback class screen built from Polyv cloud-class layouts, with extra share,
 * notes, screenshot and sign-entry controls around it. The static launchers validate arguments and
 * pack them into Intent extras. onCreate then copies those extras into the static channel-config
 * filler (initParams), builds the room data manager from that config, and inflates either the live
 * or the playback set of view stubs. After that it wires listeners so the media, link-mic,
 * floating PPT, popover and page-menu layouts drive each other. The page menu and landscape chat
 * are set up later, on the main thread, once the course-detail HTTP request finishes.
 * Teardown is handed to the floating player manager in onDestroy.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.growth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Observer;

import com.ValdeNix.InsuranceForAndroid.bean.event.RefreshGrowthLiveEvent;
import com.ValdeNix.InsuranceForAndroid.bean.growth.GrowthLiveShareBean;
import com.ValdeNix.InsuranceForAndroid.calendar.TokenHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CloseNoteEditPageEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesEditActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.ScreenShotDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.UmengShareNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.IShareMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.ShareDialog;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.result.ShortUrlResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.R;
import com.easefun.polyv.livecloudclass.modules.chatroom.OnFragmentListener;
import com.easefun.polyv.livecloudclass.modules.chatroom.chatlandscape.PLVLCChatLandscapeLayout;
import com.easefun.polyv.livecloudclass.modules.linkmic.IPLVLCLinkMicLayout;
import com.easefun.polyv.livecloudclass.modules.linkmic.PLVLCLinkMicControlBar;
import com.easefun.polyv.livecloudclass.modules.media.IPLVLCMediaLayout;
import com.easefun.polyv.livecloudclass.modules.media.controller.PLVLCLiveLandscapeChannelController;
import com.easefun.polyv.livecloudclass.modules.media.floating.PLVLCFloatingWindowModule;
import com.easefun.polyv.livecloudclass.modules.pagemenu.commodity.PLVLCCommodityDetailActivity;
import com.easefun.polyv.livecloudclass.modules.ppt.IPLVLCFloatingPPTLayout;
import com.easefun.polyv.livecloudclass.modules.ppt.IPLVLCPPTView;
import com.easefun.polyv.livecloudclass.modules.ppt.enums.PLVLCMarkToolEnums;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVStatefulData;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;
import com.easefun.polyv.livecommon.module.modules.player.playback.model.datasource.database.config.PLVPlaybackCacheConfig;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.config.PLVPlaybackCacheVideoConfig;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.modules.popover.IPLVPopoverLayout;
import com.easefun.polyv.livecommon.module.modules.reward.OnPointRewardListener;
import com.easefun.polyv.livecommon.module.utils.PLVDialogFactory;
import com.easefun.polyv.livecommon.module.utils.PLVViewSwitcher;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.module.utils.rotaion.PLVOrientationManager;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.utils.PLVAppUtils;
import com.plv.foundationsdk.utils.PLVScreenUtils;
import com.plv.foundationsdk.utils.PLVSugarUtil;
import com.plv.linkmic.PLVLinkMicConstant;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.document.model.PLVPPTPaintStatus;
import com.plv.livescenes.document.model.PLVPPTStatus;
import com.plv.livescenes.linkmic.manager.PLVLinkMicConfig;
import com.plv.livescenes.model.PLVLiveClassDetailVO;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.interact.PLVShowJobDetailEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Activity that owns every cloud-class sub-layout and is the only place they are connected. The
 * sub-layouts never reference each other directly, so any cross-layout reaction has to be added to
 * one of the observe* methods below.
 */
public class GrowthLiveClassActivity extends ScreenClipBaseActivity
    implements OnFragmentListener {
    // <editor-fold defaultstate="collapsed" desc="常量">
    public static final String CHANNEL_ID_EXTRA = "channelId";
    public static final String VIEWER_ID_EXTRA = "viewerId";
    public static final String VIEWER_NAME_EXTRA = "viewerName";
    public static final String VIEWER_AVATAR_EXTRA = "viewerAvatar";
    public static final String VID_EXTRA = "vid";
    public static final String TEMP_STORE_FILE_ID_EXTRA = "temp_store_file_id";
    public static final String VIDEO_LIST_TYPE_EXTRA = "video_list_type";
    public static final String IS_LIVE_EXTRA = "is_live";
    public static final String CHANNEL_TYPE_EXTRA = "channel_type";
    public static final String GOODS_ID_EXTRA = "goodsId";
    public static final String CAMP_ID_EXTRA = "campId";
    public static final String SHARE_ICON_EXTRA = "shareIcon";
    public static final String SHARE_TITLE_EXTRA = "shareTitle";
    public static final String SHARE_DESC_EXTRA = "shareDesc";
    public static final String SHARE_URL_EXTRA = "shareUrl";
    /**
     * Holds a String flag rather than a boolean. initParams stores it in joinFlag, and only the
     * exact value "1" hides the sign entry. A missing extra gives null, which keeps the entry
     * visible.
     */
    public static final String IS_JOIN_EXTRA = "isJoin";
    // </editor-fold>

    public IPLVLiveRoomDataManager liveRoomDataManager;

    /**
     * Inflated in initView from the live or the playback stub, depending on the config's isLive
     * flag. The observe* methods and setupPageMenuLayout dereference it without checks, so they
     * must run after initView.
     */
    public IPLVLCMediaLayout mediaLayout;
    /**
     * Stays null until loadLiveDetail finishes and setupPageMenuLayout runs. Listeners that touch
     * it check for null, and the player-state listener skips its page-menu calls until it exists.
     */
    public IGrowthLivePageMenuLayout pageMenuLayout;
    public IPLVLCFloatingPPTLayout floatingPptLayout;
    /**
     * Only inflated on the live branch of initView. In playback it stays null for the whole
     * lifetime of the activity.
     */
    @Nullable
    public IPLVLCLinkMicLayout linkMicLayout;
    /**
     * Swaps the floating PPT container with the player container. initView registers that same
     * pair, and setupPageMenuLayout registers it again. Callers use isViewSwitched to decide
     * whether a swap is still needed, so the shared state here must stay consistent.
     */
    public PLVViewSwitcher viewSwitcher = new PLVViewSwitcher();
    /**
     * Live-only, like linkMicLayout. Every page-menu and media callback that reaches interact or
     * reward views checks it for null, because playback never inflates it.
     */
    public IPLVPopoverLayout popoverLayout;
    /**
     * Taken from mediaLayout in setupPageMenuLayout, so it is null until the course detail has
     * loaded. onChatTabPrepared checks it before configuring chat.
     */
    public PLVLCChatLandscapeLayout chatLandscapeLayout;
    public PLVPlayerLogoView logoView;

    /**
     * Kept so onShotImage can refuse to open a second screenshot dialog while one is still
     * showing.
     */
    public ScreenShotDialog screenShotDialog;

    /**
     * Set only by onConfigurationChanged and passed to ScreenShotDialog. Before the first
     * configuration change it keeps its default of false.
     */
    public boolean isLandscape;

    /**
     * liveName and liveProfiles are filled by the loadLiveDetail response, using "" for missing
     * keys. Before that they are null, and pageMenuLayout.init is only called after they have been
     * assigned.
     */
    public String liveName;
    public String liveProfiles;

    /**
     * liveCoverUrl and lecturerName come from the same detail response. They go into the
     * note-editor bundle and may still be null if the user opens notes before the response
     * arrives.
     */
    public String liveCoverUrl;
    public String lecturerName;
    public String goodsId;
    public String campId;
    public String shareIcon;
    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    /**
     * The raw IS_JOIN_EXTRA value. It is compared against "1" both in initView and in
     * startPlaybackOnHasRecordFile.
     */
    public String joinFlag;
    /**
     * Remembers the last showJoin decision. Rotating back to portrait reads it, so a hidden sign
     * entry stays hidden and a shown one comes back.
     */
    public boolean joinShown;
    public LinearLayout shareLuckyDrawLayout;
    /**
     * Created lazily on the first promptLogin call and reused afterwards, so the click listener is
     * attached only once.
     */
    public LoginAlertDialog loginAlertDialog;

    /**
     * Checks the required arguments in order and returns an error result naming the first one that
     * fails, without starting anything. viewerAvatar, goodsId and campId are not checked.
     * shareBean's four fields are read directly, so callers must pass a non-null bean.
     * IS_LIVE_EXTRA is forced to true.
     */
    @NonNull
    public static PLVLaunchResult launchLive(@NonNull Activity activity, @NonNull String channelId,
            @NonNull PLVLiveChannelType channelType, @NonNull String viewerId, @NonNull String viewerName,
            @NonNull String viewerAvatar, @NonNull String goodsId, @NonNull String campId,
            GrowthLiveShareBean shareBean, String isJoin) {
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂直播页失败！");
        }
        if (channelType == null) {
            return PLVLaunchResult.error("channelType 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewerName 为空，启动云课堂直播页失败！");
        }
        // The channel type is put as a Serializable extra, and initParams casts it back with
        // getSerializableExtra. Both sides must agree on the type.
        Intent intent = new Intent(activity, GrowthLiveClassActivity.class);
        intent.putExtra(CHANNEL_ID_EXTRA, channelId);
        intent.putExtra(CHANNEL_TYPE_EXTRA, channelType);
        intent.putExtra(VIEWER_ID_EXTRA, viewerId);
        intent.putExtra(VIEWER_NAME_EXTRA, viewerName);
        intent.putExtra(VIEWER_AVATAR_EXTRA, viewerAvatar);
        intent.putExtra(IS_LIVE_EXTRA, true);
        intent.putExtra(GOODS_ID_EXTRA, goodsId);
        intent.putExtra(CAMP_ID_EXTRA, campId);
        intent.putExtra(SHARE_ICON_EXTRA, shareBean.shareIcon);
        intent.putExtra(SHARE_TITLE_EXTRA, shareBean.shareTitle);
        intent.putExtra(SHARE_DESC_EXTRA, shareBean.shareDesc);
        intent.putExtra(SHARE_URL_EXTRA, shareBean.shareUrl);
        intent.putExtra(IS_JOIN_EXTRA, isJoin);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    /**
     * Playback variant of launchLive with the same validation order and share extras. It also
     * carries vid, tempStoreFileId and videoListType, and sets IS_LIVE_EXTRA to false. Both IDs
     * may be null: initParams picks the first non-empty one and falls back to a record-file check
     * when both are empty.
     */
    @NonNull
    public static PLVLaunchResult launchPlayback(@NonNull Activity activity, @NonNull String channelId,
            @NonNull PLVLiveChannelType channelType, @Nullable String vid, @Nullable String tempStoreFileId,
            @NonNull String viewerId, @NonNull String viewerName, @NonNull String viewerAvatar,
            PLVPlaybackListType videoListType, @NonNull String goodsId, @NonNull String campId,
            GrowthLiveShareBean shareBean, String isJoin) {
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂回放页失败！");
        }
        if (channelType == null) {
            return PLVLaunchResult.error("channelType 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewerName 为空，启动云课堂回放页失败！");
        }
        Intent intent = new Intent(activity, GrowthLiveClassActivity.class);
        intent.putExtra(CHANNEL_ID_EXTRA, channelId);
        intent.putExtra(CHANNEL_TYPE_EXTRA, channelType);
        intent.putExtra(VIEWER_ID_EXTRA, viewerId);
        intent.putExtra(VIEWER_NAME_EXTRA, viewerName);
        intent.putExtra(VIEWER_AVATAR_EXTRA, viewerAvatar);
        intent.putExtra(VID_EXTRA, vid);
        intent.putExtra(TEMP_STORE_FILE_ID_EXTRA, tempStoreFileId);
        intent.putExtra(VIDEO_LIST_TYPE_EXTRA, videoListType);
        intent.putExtra(IS_LIVE_EXTRA, false);
        intent.putExtra(GOODS_ID_EXTRA, goodsId);
        intent.putExtra(CAMP_ID_EXTRA, campId);
        intent.putExtra(SHARE_ICON_EXTRA, shareBean.shareIcon);
        intent.putExtra(SHARE_TITLE_EXTRA, shareBean.shareTitle);
        intent.putExtra(SHARE_DESC_EXTRA, shareBean.shareDesc);
        intent.putExtra(SHARE_URL_EXTRA, shareBean.shareUrl);
        intent.putExtra(IS_JOIN_EXTRA, isJoin);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    /**
     * generateNewChannelConfig reads the static filler that initParams has just populated, so this
     * must run after initParams and before initView. The three requests are fire-and-forget. Their
     * results arrive through the manager's observable data, for example getClassDetailVO in
     * startPlaybackOnHasRecordFile.
     */
    private void initLiveRoomManager() {
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        liveRoomDataManager.requestPageViewer();
        liveRoomDataManager.requestChannelDetail();
        liveRoomDataManager.requestChannelSwitch();
    }

    // <editor-fold defaultstate="collapsed" desc="初始页面">
    private void injectDependency() {
        // Registers the common and floating-window modules in a store switched to this activity.
        // onCreate does this before setContentView so the inflated layouts and initPlaybackParam
        // can resolve dependencies through PLVDependManager.
        PLVDependManager.getInstance()
            .switchStore(this)
            .addModule(PLVCommonModule.instance)
            .addModule(PLVLCFloatingWindowModule.instance);
    }
    /**
     * Builds the screen from view stubs. The floating PPT layout comes first because the playback
     * branch needs its PPT view. Then either the live media, link-mic and popover layouts or the
     * playback media layout are inflated. Finally it attaches the share, notes and sign-entry
     * controls. Every ViewStub may be inflated only once, so this method must not run twice on the
     * same content view.
     */
    private void initView() {
        ViewStub videoStubView = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_video_viewstub);

        shareLuckyDrawLayout = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.groShareLuckyDraw);
        floatingPptLayout = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_ppt_floating_ppt_layout);
        // Initialised before mediaLayout so that getPPTView is ready when the playback branch
        // binds it into the player.
        floatingPptLayout.init(liveRoomDataManager);

        // Live branch. Stubs are inflated here only, which is why linkMicLayout and popoverLayout
        // stay null in playback.
        if (liveRoomDataManager.getConfig().isLive()) { // 直播
            ViewStub landChannelControllerStubView = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_ppt_landscape_channel_controller);
            // The landscape channel controller is inflated before the media layout so it can be
            // handed over through setLandscapeControllerView right after mediaLayout.init.
            PLVLCLiveLandscapeChannelController landscapeChannelController = (PLVLCLiveLandscapeChannelController) landChannelControllerStubView.inflate();
            // The layout resource must be set before inflate(). The same stub gets a different
            // layout in the playback branch.
            videoStubView.setLayoutResource(com.easefun.polyv.livecloudclass.R.layout.plvlc_live_media_layout_view_stub);
            mediaLayout = (IPLVLCMediaLayout) videoStubView.inflate();
            mediaLayout.init(liveRoomDataManager);
            mediaLayout.setLandscapeControllerView(landscapeChannelController);
            // Live playback starts at once, without waiting for any detail response.
            mediaLayout.startPlay();

            ViewStub linkmicControlBarStub = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_ppt_linkmic_controller);
            PLVLCLinkMicControlBar linkMicControlBar = (PLVLCLinkMicControlBar) linkmicControlBarStub.inflate();

            ViewStub linkMicViewStub = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_linkmic_viewstub);
            linkMicLayout = (IPLVLCLinkMicLayout) linkMicViewStub.inflate();
            // The control bar inflated just above is passed in, so the link-mic layout drives it.
            // observeMediaLayout later shows and hides that bar together with the media
            // controller.
            linkMicLayout.init(liveRoomDataManager, linkMicControlBar);

            // Starts fully hidden. The player-state listener calls showAll when the live stream
            // reaches PREPARED.
            linkMicLayout.hideAll();

            ViewStub popoverLayoutStub = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_popover_layout);
            popoverLayout = (IPLVPopoverLayout) popoverLayoutStub.inflate();
            popoverLayout.init(PLVLiveScene.CLOUDCLASS, liveRoomDataManager);
            popoverLayout.setOnPointRewardListener(new OnPointRewardListener() {
                @Override
                public void pointRewardEnable(boolean pointRewardEnable) {
                    // Forwards the popover's reward switch into the shared room data as a
                    // successful stateful value, so other observers of getPointRewardEnableData
                    // see it.
                    liveRoomDataManager.getPointRewardEnableData().postValue(PLVStatefulData.success(pointRewardEnable));
                }
            });
            popoverLayout.setOnOpenInsideWebViewListener(new PLVInteractLayout2.OnOpenInsideWebViewListener() {
                // Per-listener flag meaning "the media controller was hidden because a web view
                // opened here". onClosed only reshows the controller, and resets the flag, when it
                // is true.
                public boolean hasOpenedWebView = false;

                @Override
                public void onClosed() {
                    if (hasOpenedWebView) {
                        mediaLayout.showController();
                        hasOpenedWebView = false;
                    }
                }

                @Override
                public PLVInteractLayout2.OpenUrlParam onOpenWithParam(boolean isLandscape) {
                    if (isLandscape) {
                        // Once true, the flag stays true until onClosed. Otherwise it records
                        // whether hideController actually hid something. Portrait opens never
                        // change it.
                        hasOpenedWebView = hasOpenedWebView ? hasOpenedWebView : mediaLayout.hideController();
                    }
                    // The web view's offset is the media layout's current height plus 48dp. For
                    // example, a 600 px player on a density-3 screen gives 600 + 144 = 744 px.
                    return new PLVInteractLayout2.OpenUrlParam(
                        ((View) mediaLayout).getHeight() + ConvertUtils.dp2px(48)
                        , (ViewGroup) findViewById(com.easefun.polyv.livecloudclass.R.id.plvlc_popup_container));
                }
            });
            popoverLayout.setOnClickProductListener(new PLVInteractLayout2.OnClickProductListener() {
                @Override
                public void onClickProduct(String productId) {
                    // Empty or null product IDs are ignored, so no detail page opens without an
                    // ID.
                    if (!TextUtils.isEmpty(productId)) {
                        PLVLCCommodityDetailActivity.start(GrowthLiveClassActivity.this, productId);
                    }
                }
            });
        } else { // 回放
            // Playback branch. Only the media layout is inflated, and its PPT view is bound into
            // the player so slides can follow the video position.
            videoStubView.setLayoutResource(com.easefun.polyv.livecloudclass.R.layout.plvlc_playback_media_layout_view_stub);
            mediaLayout = (IPLVLCMediaLayout) videoStubView.inflate();
            mediaLayout.init(liveRoomDataManager);
            mediaLayout.setPPTView(floatingPptLayout.getPPTView().getPlaybackPPTViewToBindInPlayer());
            // With a known vid, playback starts at once. Otherwise it waits until the class detail
            // shows a playback-enabled record file.
            if (!TextUtils.isEmpty(liveRoomDataManager.getConfig().getVid())) {
                mediaLayout.startPlay();
            } else {
                startPlaybackOnHasRecordFile();
            }
        }
        // Pairs the PPT and player switch anchors so a later switchView can exchange them.
        // setupPageMenuLayout registers the same pair again.
        viewSwitcher.registerSwitchView(floatingPptLayout.getPPTSwitchView(), mediaLayout.getPlayerSwitchView());

        // Re-enters whatever orientation the screen currently has, so the layouts pick up the
        // matching mode.
        if (ScreenUtils.isPortrait()) {
            PLVScreenUtils.enterPortrait(this);
        } else {
            PLVScreenUtils.enterLandscape(this);
        }

        // Captured here because observeLinkMicLayout, called later in onCreate, hands this logo
        // view to the link-mic layout.
        logoView = mediaLayout.getLogoView();

        findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlInvitation).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                liveShare();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The quick-click guard blocks repeated taps. Logged-out users only get the login prompt.
        // Otherwise CloseNoteEditPageEvent is posted before a new editor opens, with course type
        // and source page both "4". Fields from the detail response may still be null at this
        // point.
        findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlNotes).setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (!UserInfoDataManager.getInstance(getApplicationContext()).isLogin()) {
                    promptLogin();
                    return;
                }
                EventBus.getDefault().post(new CloseNoteEditPageEvent());
                Bundle bundle = new Bundle();
                bundle.putString("courseId", goodsId);
                bundle.putString("courseType", "4");
                bundle.putString("courseImage", liveCoverUrl);
                bundle.putString("courseTitle", liveName);
                bundle.putString("lecturerNickName", lecturerName);
                bundle.putString("campId", campId);
                bundle.putString("sourcePage", "4");
                ActivityJumpUtil.openActivity(GrowthLiveClassActivity.this, NotesEditActivity.class, bundle);
            }
        });

        // Shows the sign entry unless joinFlag is exactly "1". For example, null or "0" leaves it
        // visible.
        showJoin(!TextUtils.equals("1", joinFlag));
    }
    /**
     * Tells the media layout whether it owns the PPT turn-page controls: true when the PPT is on
     * the main screen, false while it sits in the floating window. Runs at startup and after every
     * floating-view tap.
     */
    private void initPptTurnPageLandLayout() {
        if (floatingPptLayout.isPPTInFloatingLayout()) {
            mediaLayout.onTurnPageLayoutChange(false);
        } else {
            mediaLayout.onTurnPageLayoutChange(true);
        }
    }
    // </editor-fold>

    public final void setupPageMenuLayout() {
        // Runs on the main thread only after loadLiveDetail finishes, because init needs liveName
        // and liveProfiles. Until then pageMenuLayout and chatLandscapeLayout are null.
        pageMenuLayout = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_live_page_menu_layout);
        pageMenuLayout.init(liveRoomDataManager, liveName, liveProfiles);

        chatLandscapeLayout = mediaLayout.getChatLandscapeLayout();
        // The landscape chat is fed the page menu's common message list, so both chat views show
        // the same messages.
        chatLandscapeLayout.init(pageMenuLayout.getChatCommonMessageList());

        // Repeats the switch registration, orientation entry and logo lookup that initView already
        // did, now that the page menu exists.
        viewSwitcher.registerSwitchView(floatingPptLayout.getPPTSwitchView(), mediaLayout.getPlayerSwitchView());

        if (ScreenUtils.isPortrait()) {
            PLVScreenUtils.enterPortrait(this);
        } else {
            PLVScreenUtils.enterLandscape(this);
        }

        logoView = mediaLayout.getLogoView();

        // Action and count listeners are attached before registerMessageListener, so the page menu
        // already has somewhere to deliver its callbacks once messages start.
        observePageMenuLayout();
        pageMenuLayout.registerMessageListener();
    }
    // <editor-fold defaultstate="collapsed" desc="activity生命周期">
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has to run before the abort check, so the activity is in a valid state
        // even when initialisation is skipped.
        super.onCreate(savedInstanceState);

        // 如果应该释放activity，则在此处释放掉，不需要执行任何初始化
        if (plvShouldAbortOnCreate()) {
            // When the abort check is true, none of the layouts or fields are created. onDestroy's
            // null checks cover this case.
            return;
        }

        // Dependencies must be in place before setContentView inflates layouts that may resolve
        // them.
        injectDependency();

        setContentView(com.ValdeNix.InsuranceForAndroid.R.layout.growth_plvlc_cloudclass_activity);

        // Order is required: initParams fills the static config, initLiveRoomManager snapshots it,
        // and initView reads it through liveRoomDataManager.
        initParams();
        initLiveRoomManager();
        initView();
        initPptTurnPageLandLayout();

        // Needed for RefreshGrowthLiveEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The three observe calls dereference the layouts inflated by initView, so they cannot
        // move above it.
        observeMediaLayout();
        observeLinkMicLayout();
        observePPTView();
        // Runs last and asynchronously. Everything that depends on the page menu waits for its
        // response.
        loadLiveDetail();
    }

    private void loadLiveDetail() {
        // The request body sends campId and goodsId, the latter under the key "id". Both come
        // straight from the intent and may be null.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("campId", campId);
        params.put("id", goodsId);

        // OkHttp invokes the callback on a background thread, so the response handler only parses
        // data and posts view work back with runOnUiThread.
        TokenHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.GROWTH_LIVE_DETAIL), params,
            new Callback() {
                // A failed request sets up the page menu without the detail fields.
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    setupPageMenuWithoutDetail();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only a status of exactly "1" is accepted. Any other value, or a missing
                        // status, leaves the detail fields unset.
                        if (!TextUtils.equals("1", jsonObject.optString("status"))) {
                            setupPageMenuWithoutDetail();
                            return;
                        }
                        jsonObject = jsonObject.getJSONObject("body");
                        // optString with a "" default means a missing key becomes an empty string,
                        // not null.
                        liveName = jsonObject.optString("liveName", "");
                        liveCoverUrl = jsonObject.optString("liveCoverUrl", "");
                        liveProfiles = jsonObject.optString("liveProfiles", "");
                        lecturerName = jsonObject.optString("liveLectureName", "");
                        // setupPageMenuLayout inflates and binds views, so it must run on the main
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setupPageMenuLayout();
                            }
                        });
                    } catch (Exception e) {
                        // Parse and body errors end up here, and the page menu is set up
                        // without the detail fields, just as on network failure.
                        e.getMessage();
                        setupPageMenuWithoutDetail();
                    }
                }
            }
        );
    }

    private void setupPageMenuWithoutDetail() {
        liveName = liveName == null ? "" : liveName;
        liveProfiles = liveProfiles == null ? "" : liveProfiles;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupPageMenuLayout();
            }
        });
    }

    /**
     * Reads the launch extras into the static PLVLiveChannelConfigFiller, the floating player
     * manager and the playback cache configs. Because the filler is static, whatever was set here
     * is what generateNewChannelConfig picks up next.
     */
    public final void initParams() {
        Intent intent = getIntent();
        boolean isLive;
        PLVLiveChannelType channelType;
        String channelId, viewerId, viewerName, viewerAvatar, vid;
        PLVPlaybackListType videoListType;

        // A missing IS_LIVE_EXTRA defaults to live mode.
        isLive = intent.getBooleanExtra(IS_LIVE_EXTRA, true);
        channelType = (PLVLiveChannelType) intent.getSerializableExtra(CHANNEL_TYPE_EXTRA);
        channelId = intent.getStringExtra(CHANNEL_ID_EXTRA);

        viewerId = intent.getStringExtra(VIEWER_ID_EXTRA);
        viewerName = intent.getStringExtra(VIEWER_NAME_EXTRA);
        viewerAvatar = intent.getStringExtra(VIEWER_AVATAR_EXTRA);

        // Prefers vid and falls back to the temp-store file id when vid is empty. If both are
        // empty the result can be null or empty, which later makes initView wait for a record
        // file.
        vid = PLVSugarUtil.firstNotEmpty(intent.getStringExtra(VID_EXTRA), intent.getStringExtra(TEMP_STORE_FILE_ID_EXTRA));
        videoListType = (PLVPlaybackListType) intent.getSerializableExtra(VIDEO_LIST_TYPE_EXTRA);

        goodsId = intent.getStringExtra(GOODS_ID_EXTRA);
        campId = intent.getStringExtra(CAMP_ID_EXTRA);
        shareIcon = intent.getStringExtra(SHARE_ICON_EXTRA);
        shareTitle = intent.getStringExtra(SHARE_TITLE_EXTRA);
        shareDesc = intent.getStringExtra(SHARE_DESC_EXTRA);
        shareUrl = intent.getStringExtra(SHARE_URL_EXTRA);
        joinFlag = intent.getStringExtra(IS_JOIN_EXTRA);

        PLVLiveChannelConfigFiller.setIsLive(isLive);
        PLVLiveChannelConfigFiller.setChannelType(channelType);
        // The role string depends on the link-mic config's current channel type: "slice" for a PPT
        // channel, "student" otherwise.
        PLVLiveChannelConfigFiller.setupUser(viewerId, viewerName, viewerAvatar,
            (PLVLinkMicConfig.getInstance().getLiveChannelTypeNew() == PLVLiveChannelType.PPT) ? "slice" : "student");
        PLVLiveChannelConfigFiller.setupChannelId(channelId);

        // Saves this intent with the floating player manager so the screen can be reopened from
        // the floating window with the same extras.
        PLVFloatingPlayerManager.getInstance().saveIntent(intent); // 保存此intent到悬浮窗内

        if (isLive) {
            // Tag format is channelId + "_live". For example, channel "123" gives "123_live".
            PLVFloatingPlayerManager.getInstance().setTag(channelId + "_live"); // 频道号_live 的格式，作为直播的tag
        } else {
            // Playback stores "" for a null vid and PLAYBACK for a null list type. The tag is
            // "123_abc" for vid "abc" and "123_playback" when vid is null; an empty vid gives
            // "123_".
            PLVLiveChannelConfigFiller.setupVid(vid == null ? "" : vid);
            PLVLiveChannelConfigFiller.setupVideoListType(videoListType == null ? PLVPlaybackListType.PLAYBACK : videoListType);
            PLVFloatingPlayerManager.getInstance().setTag(channelId + "_" + (vid == null ? "playback" : vid)); // 频道号_播放id 的格式，作为回放的tag
        }

        // Receives the raw vid and videoListType, which are not defaulted here, so the cache
        // configs can get null values.
        initPlaybackParam(vid, channelId, viewerId, viewerName, viewerAvatar, channelType, videoListType);
    }

    /**
     * Configures the playback cache configs obtained from PLVDependManager: an app context, a
     * database named after the viewer id, the default download directory, and the video and viewer
     * identity. The chained setters all act on the same config object.
     */
    public final void initPlaybackParam(String vid, String channelId, String viewerId, String viewerName, String viewerAvatar, PLVLiveChannelType channelType, PLVPlaybackListType videoListType) {
        PLVDependManager.getInstance().get(PLVPlaybackCacheConfig.class)
                .setApplicationContext(getApplicationContext())
                .setDatabaseNameByViewerId(viewerId)
                .setDownloadRootDirectory(new File(PLVPlaybackCacheConfig.defaultPlaybackCacheDownloadDirectory(this)));
        PLVDependManager.getInstance().get(PLVPlaybackCacheVideoConfig.class)
                .setVid(vid)
                .setVideoPoolIdByVid(vid)
                .setChannelId(channelId)
                .setViewerId(viewerId)
                .setViewerName(viewerName)
                .setViewerAvatar(viewerAvatar)
                .setChannelType(channelType)
                .setPlaybackListType(videoListType);
    }

    /**
     * Stores the decision in joinShown so rotation can restore it, then shows or hides rlSign.
     * Each call with true attaches a fresh click listener. That listener opens the camp index page
     * for this campId, signed with the current user's id and token.
     */
    public void showJoin(boolean isShow) {
        joinShown = isShow;
        if (isShow) {
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlSign).setVisibility(View.VISIBLE);
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlSign).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil.openWebActivity(GrowthLiveClassActivity.this, DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_CAMP_INDEX).concat("已购列表").concat("&campId=").concat(campId), UserInfoDataManager.getInstance(getApplicationContext()).getUserId(), UserInfoDataManager.getInstance(getApplicationContext()).getToken()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlSign).setVisibility(View.GONE);
        }
    }

    public void liveShare() {
        // The share content comes only from the share extras. "groupShare" is passed through to
        // ShareUrlMediaNew as it stands.
        ShareUrlMediaNew shareUrlMediaNew = new ShareUrlMediaNew(shareTitle, shareDesc, shareUrl, shareIcon, "groupShare");
        // Sets a process-wide flag in the Umeng share config, not one limited to this screen.
        Config.isJumptoAppStore = true;
        // The dialog gets the platform name array and eduImageIds together, and the chosen item's
        // UMSHARE_MEDIA path is passed back to the click listener.
        final ShareDialog dialog = ShareDialog.with("", getApplicationContext().getResources().getStringArray(com.ValdeNix.InsuranceForAndroid.R.array.edu_share_platform_name), eduImageIds);
        dialog.show(getSupportFragmentManager());
        // The listener is attached after show(). It captures the dialog so onShareItemClick can
        // dismiss it before sharing.
        dialog.setDialogItemCLickListener((label, path, position) -> onShareItemClick(dialog, shareUrlMediaNew, label, path, position));
    }

    /**
     * Posts the live goods id to the sign endpoint. A success shows a fixed toast, a failure shows
     * the server message, and an empty response does nothing.
     */
    public void liveSign() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("liveGoodsId", goodsId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LIVE_SIGN), params,new MyNetSuccessState(null) {
            @Override
            public void Success(Object obj) {
                Toast.makeText(getApplicationContext(), "签到成功，恭喜你，你将获得本次直播回放免费转赠权限", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void Failure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void noData() {
            }
        });
    }
    /**
     * Icons handed to ShareDialog next to the platform name array from resources.
     */
    public final int[] eduImageIds = {R.drawable.icon_share_wechat, R.drawable.icon_share_qq, R.drawable.icon_share_ding, R.drawable.icon_share_qzone, R.drawable.icon_share_mail, R.drawable.icon_share_sms, R.drawable.icon_share_link, R.drawable.icon_share_poster};
    /**
     * Dismisses the dialog first, then shares through the chosen platform path with the
     * activity-wide listener and callback. label and position play no part in the share.
     */
    private void onShareItemClick(ShareDialog dialog, ShareUrlMediaNew shareUrlMediaNew, Object label, final UMSHARE_MEDIA path, final int position) {
        dialog.dismiss();
        requestShortUrlAndShare(shareUrlMediaNew, path, shareListener, shareCallBack);
    }
    /**
     * Reached for shares not completed through Umeng. Only types 1 and 3 are matched, and each
     * looks up a string resource. Any other type falls through without action.
     */
    public ShareNotUMSuccessCallBack shareCallBack = (int type, String errorMsg) -> {
        switch (type) {
            case 1:
                getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_copy_link);
                break;
            case 3:
                getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_create_poster);
                break;
        }
    };

    /**
     * One shared listener for every Umeng share started from this screen. It logs each stage and,
     * for a successful result, looks up a string resource matching the platform.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Util.showLogError("TAG", "onStart " + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Util.showLogError("TAG", "onResult  " + share_media);
            switch (share_media) {
                case WEIXIN:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_wei_chat_friend);
                    break;

                case WEIXIN_CIRCLE:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_wei_chat_circle);
                    break;
                case QQ:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_qq_friend);
                    break;
                case QZONE:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_qq_space);
                    break;
                case DINGTALK:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_ding_task);
                    break;
                case EMAIL:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_email);
                    break;
                case SMS:
                    getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_sms);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A share error shows "not installed" only when the target app really is missing. The
            // error is logged in every case.
            UMShareAPI umShareAPI = UMShareAPI.get(getApplicationContext());
            if (!umShareAPI.isInstall(GrowthLiveClassActivity.this, share_media)) {
                Toast.makeText(getApplicationContext(), "未安装该应用", Toast.LENGTH_SHORT).show();
            }
            Util.showLogError("TAG", "onError  " + share_media);
            if (throwable != null) {
                Util.showLogError("TAG", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Util.showLogError("TAG", "onCancel  " + share_media);
        }
    };

    /**
     * Sends a share analytics event, then asks the server for a short URL. The inner map carries
     * the original URL and the creator, which is the user id or "sys" when no user id is stored.
     * The request is disposed on DESTROY and its result is handled on the main thread.
     */
    private void requestShortUrlAndShare(IShareMediaNew iShareMedia, final UMSHARE_MEDIA path, final UMShareListener umShareListener, final ShareNotUMSuccessCallBack shareCallBack) {
        PublicNet.getInstance().shareSensor(this);
        Map tokenParams = new ArrayMap();
        tokenParams.put("url", iShareMedia.getUrl());
        tokenParams.put("creator", TextUtils.isEmpty(UserInfoDataManager.getInstance(this).getUserId()) ? "sys" : UserInfoDataManager.getInstance(this).getUserId());

        Map params = new HashMap();
        params.put("appCode", "orgApp");
        params.put("tenantId", "T0001");
        params.put("userParam", tokenParams);

        // Both outcomes share exactly once: success replaces the URL with the short one, and any
        // error shares the original URL and then shows a toast.
        RetrofitAPIManager.getInstance().defaultBaseUrl(getApplicationContext())
                .getShortUrl(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> shareWithShortUrl(iShareMedia, path, umShareListener, shareCallBack, result),
                        throwable -> shareWithOriginalUrl(path, iShareMedia, umShareListener, shareCallBack, throwable));
    }

    private void shareWithShortUrl(IShareMediaNew iShareMedia, UMSHARE_MEDIA share_mediaPath, UMShareListener umShareListener, ShareNotUMSuccessCallBack shareCallBack, ShortUrlResult shortUrlResult) throws Throwable {
        // setUrl changes the media object in place, so the object passed in now carries the short
        // URL.
        iShareMedia.setUrl(shortUrlResult.datas);
        UmengShareNew.getInstance().share(this, share_mediaPath, iShareMedia, umShareListener, shareCallBack);
    }

    private void shareWithOriginalUrl(UMSHARE_MEDIA share_mediaPath, IShareMediaNew iShareMedia, UMShareListener umShareListener, ShareNotUMSuccessCallBack shareCallBack, Throwable throwable) throws Throwable {
        // Shares before showing the failure toast, so a failed lookup never blocks the share
        // itself.
        UmengShareNew.getInstance().share(this, share_mediaPath, iShareMedia, umShareListener, shareCallBack);
        ToastUtil.showToastShort(this, "短链接获取失败");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to balance the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // Teardown is deferred until the floating player manager reports that its floating window
        // has closed. Every layout is null-checked because playback never creates linkMic or
        // popover layouts, and the page menu exists only after the detail request finishes.
        PLVFloatingPlayerManager.getInstance().runOnFloatingWindowClosed(
            new Runnable() {
                @Override
                public void run() {
                    PLVFloatingPlayerManager.getInstance().clear();

                    if (mediaLayout != null) {
                        mediaLayout.destroy();
                    }

                    if (linkMicLayout != null) {
                        linkMicLayout.destroy();
                    }

                    if (pageMenuLayout != null) {
                        pageMenuLayout.destroy();
                    }

                    if (popoverLayout != null) {
                        popoverLayout.destroy();
                    }

                    if (floatingPptLayout != null) {
                        floatingPptLayout.destroy();
                    }
                    if (popoverLayout != null) {
                        popoverLayout.destroy();
                    }

                    if (liveRoomDataManager != null) {
                        liveRoomDataManager.destroy();
                    }
                }
            });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the notes, invitation and sign entries and uses pan mode for the soft
        // keyboard. Portrait restores notes and invitation always, restores sign only when
        // joinShown is true, and switches to resize with the keyboard hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            isLandscape = true;
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlNotes).setVisibility(View.GONE);
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlInvitation).setVisibility(View.GONE);
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlSign).setVisibility(View.GONE);

            PLVScreenUtils.enterLandscape(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {//竖屏
            isLandscape = false;
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlNotes).setVisibility(View.VISIBLE);
            findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlInvitation).setVisibility(View.VISIBLE);
            if (joinShown) {
                findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlSign).setVisibility(View.VISIBLE);
            }

            PLVScreenUtils.enterPortrait(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshGrowthLiveEvent event) {
        // Only an event whose sourceId equals this screen's campId hides the sign entry.
        // showJoin(false) also clears joinShown, so rotating to portrait will not bring it back.
        if (TextUtils.equals(campId, event.sourceId)) {
            showJoin(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Popover, media and page-menu layouts each get a chance, in that order, to consume the
        // back press. Only when none does is the exit confirmation shown.
        if (popoverLayout != null && popoverLayout.onBackPress()) {
            return;
        }
        if (mediaLayout != null && mediaLayout.onBackPressed()) {
            return;
        }
        if (pageMenuLayout != null && pageMenuLayout.onBackPressed()) {
            return;
        }
        // The question text depends on the live or playback config, so the dialog says which kind
        // of room is being left.
        PLVDialogFactory.createConfirmDialog(this,
            getResources().getString(
                liveRoomDataManager.getConfig().isLive() ?
                    com.easefun.polyv.livecommon.R.string.plv_live_room_dialog_exit_confirm_ask :
                    com.easefun.polyv.livecommon.R.string.plv_playback_room_dialog_exit_confirm_ask),
            getResources().getString(com.easefun.polyv.livecommon.R.string.plv_common_dialog_exit),
            new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Qualified super call from the anonymous listener. It reaches the inherited
                    // back handling instead of this override, which would only show the dialog
                    // again.
                    GrowthLiveClassActivity.super.onBackPressed();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="OnViewActionListener">
    private void observePageMenuLayout() {
        // Wires page-menu actions to the media and popover layouts. The page menu calls these
        // methods; each one only forwards to the layout that owns the behaviour.
        pageMenuLayout.setOnViewActionListener(new IGrowthLivePageMenuLayout.OnViewActionListener() {
            @Override
            public int getVideoCurrentPosition() {
                return mediaLayout.getVideoCurrentPosition();
            }

            @Override
            public void onChatTabPrepared(boolean isPlaybackMode, boolean isDisplayEnabled) {
                // Configures the landscape chat for chat or chat-playback mode, sets live versus
                // playback, and hooks it to the page menu's playback manager and chatroom
                // presenter so landscape and portrait chat share one data source.
                if (chatLandscapeLayout != null) {
                    chatLandscapeLayout.setIsDisplayEnabled(isDisplayEnabled);
                    chatLandscapeLayout.setIsChatPlaybackLayout(isPlaybackMode); // 设置模式，是聊天室还是聊天室回放
                    chatLandscapeLayout.setIsLiveType(liveRoomDataManager.getConfig().isLive()); // 设置是直播还是回放
                    pageMenuLayout.getChatPlaybackManager().addOnCallDataListener(chatLandscapeLayout.getChatPlaybackDataListener()); // 添加聊天回放数据回调
                    pageMenuLayout.getChatroomPresenter().registerView(chatLandscapeLayout.getChatroomView()); // 为聊天室P层注册聊天室View层实例
                }

                if (mediaLayout != null) {
                    mediaLayout.setChatPlaybackEnabled(isPlaybackMode, liveRoomDataManager.getConfig().isLive());
                    mediaLayout.setChatIsDisplayEnabled(isDisplayEnabled);
                }
            }

            @Override
            public void onShowQuestionnaire() {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().showQuestionnaire();
                }
            }

            @Override
            public void onShowBulletinAction() {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().showBulletin();
                }
            }

            @Override
            public void onChangeVideoVidAction(String vid) {
                mediaLayout.updatePlayBackVideVidAndPlay(vid);
            }

            @Override
            public void onSeekToAction(int seekTime) {
                // Seek times arrive in seconds and the player takes milliseconds: 90 becomes
                // 90000. The current duration is passed along as the upper bound.
                mediaLayout.seekTo(seekTime * 1000, mediaLayout.getDuration());
            }

            @Override
            public void onSendDanmuAction(CharSequence danmu) {
                mediaLayout.sendDanmaku(danmu);
            }

            @Override
            public void onShowRewardAction() {
                if (popoverLayout != null) {
                    popoverLayout.getRewardView().showPointRewardDialog(true);
                }
            }

            @Override
            public void onReceiveRedPaper(PLVRedPaperEvent redPaperData) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().receiveRedPaper(redPaperData);
                }
            }

            @Override
            public void onShowEffectAction(boolean visible) {
                if (mediaLayout != null) {
                    mediaLayout.setLandscapeRewardEffectVisibility(visible);
                }
            }

            @Override
            public void onShowOpenLink() {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onShowOpenLink();
                }
            }

            @Override
            public void onShowJobDetail(PLVShowJobDetailEvent jobDetailData) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onShowJobDetail(jobDetailData);
                }
            }

            @Override
            public void onClickChatMoreDynamicFunction(String chatMoreDynamicFunEventJson) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onCallDynamicFunction(chatMoreDynamicFunEventJson);
                }
            }

            @Override
            public void onReplyMessage(PLVChatQuoteVO quote) {
                if (mediaLayout != null) {
                    mediaLayout.notifyOnReplyMessage(quote);
                }
            }
        });
        // Viewer counts, including null, are passed to the media layout unchanged.
        pageMenuLayout.addOnViewerCountListener(new IPLVOnDataChangedListener<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                mediaLayout.updateViewerCount(value);
            }
        });
        pageMenuLayout.addOnViewOnlineCountData(new IPLVOnDataChangedListener<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewOnlineCount) {
                // Null online counts are dropped so the media layout only receives real numbers.
                if (viewOnlineCount == null)
                    return;

                mediaLayout.updateViewOnlineCount(viewOnlineCount);
            }
        });
    }
    private void observeMediaLayout() {
        // Wires media-layout actions back into the link-mic, popover, PPT and page-menu layouts.
        // Several actions do nothing in playback because those layouts only exist in live mode.
        mediaLayout.setOnViewActionListener(new IPLVLCMediaLayout.OnViewActionListener() {
            @Override
            public void onShowMediaController(boolean visible) {
                // In live mode the link-mic control bar shows and hides together with the media
                // controller. In playback nothing happens.
                if (liveRoomDataManager.getConfig().isLive()) {
                    if (linkMicLayout == null)
                        return;

                    if (visible) {
                        linkMicLayout.showControlBar();
                    } else {
                        linkMicLayout.hideControlBar();
                    }
                }
            }

            @Override
            public void onShowRewardAction() {
                if (liveRoomDataManager.getConfig().isLive()) {
                    if (popoverLayout != null) {
                        popoverLayout.getRewardView().showPointRewardDialog(true);
                    }
                }
            }

            @Override
            public void onShowBulletinAction() {
                if (liveRoomDataManager.getConfig().isLive()) {
                    if (popoverLayout != null) {
                        popoverLayout.getInteractLayout().showBulletin();
                    }
                }
            }

            @Override
            public void onShowJobDetail(PLVShowJobDetailEvent jobDetailData) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onShowJobDetail(jobDetailData);
                }
            }

            @Override
            public void onClickShowOrHideSubTab(boolean isShow) {
                // Live and joined to link-mic: the sub tab toggles the link-mic list, with a full
                // showAll on show. Otherwise, and always in playback, it toggles the floating PPT.
                if (liveRoomDataManager.getConfig().isLive()) {
                    if (linkMicLayout == null)
                        return;

                    if (linkMicLayout.isJoinChannel()) {
                        if (isShow) {
                            linkMicLayout.showAll();
                        } else {
                            linkMicLayout.hideLinkMicList();
                        }
                    } else {
                        if (isShow) {
                            floatingPptLayout.show();
                        } else {
                            floatingPptLayout.hide();
                        }
                    }
                } else {
                    if (isShow) {
                        floatingPptLayout.show();
                    } else {
                        floatingPptLayout.hide();
                    }
                }
            }

            @Override
            public Pair<Boolean, Integer> onSendChatMessageAction(String text, @Nullable PLVChatQuoteVO quote) {
                // A quote with a message id is sent as a quote reply. A null quote, or one without
                // an id, is sent as a plain message. The presenter's result pair is returned
                // unchanged; before the page menu exists the message is reported as not sent.
                if (pageMenuLayout == null) {
                    return new Pair<>(false, 0);
                }
                PolyvLocalMessage localMessage = new PolyvLocalMessage(text);
                localMessage.setQuote(quote);
                if (quote != null && quote.getMessageId() != null) {
                    return pageMenuLayout.getChatroomPresenter().sendQuoteMessage(localMessage, quote.getMessageId());
                } else {
                    return pageMenuLayout.getChatroomPresenter().sendChatMessage(localMessage);
                }
            }

            @Override
            public void onCloseChatQuote() {
                if (pageMenuLayout != null) {
                    pageMenuLayout.onCloseChatQuote();
                }
            }

            @Nullable
            @Override
            public PLVChatQuoteVO getChatQuoteContent() {
                return pageMenuLayout == null ? null : pageMenuLayout.getChatQuoteContent();
            }

            @Override
            public void onSendLikesAction() {
                if (pageMenuLayout != null) {
                    pageMenuLayout.getChatroomPresenter().sendLikeMessage();
                }
            }

            @Override
            public boolean isRtcPausing() {
                return linkMicLayout.isPausing();
            }

            @Override
            public void onPaintModeChanged(boolean isInPaintMode) {
                if (floatingPptLayout != null && floatingPptLayout.getPPTView() != null) {
                    // Entering paint mode while the media sits in the link-mic list first moves it
                    // to the main screen. Only then is the PPT told about the mode change.
                    if (isInPaintMode && linkMicLayout != null && linkMicLayout.isMediaShowInLinkMicList()) {
                        linkMicLayout.switchMediaToMainScreen();
                    }
                    floatingPptLayout.getPPTView().notifyPaintModeStatus(isInPaintMode);
                }
            }

            @Override
            public void onPaintMarkToolChanged(PLVLCMarkToolEnums.MarkTool type) {
                if (floatingPptLayout != null && floatingPptLayout.getPPTView() != null) {
                    floatingPptLayout.getPPTView().notifyPaintMarkToolChanged(type);
                }
            }

            @Override
            public void onPaintMarkToolColorChanged(PLVLCMarkToolEnums.Color color) {
                if (floatingPptLayout != null && floatingPptLayout.getPPTView() != null) {
                    floatingPptLayout.getPPTView().notifyPaintMarkToolColorChanged(color);
                }
            }

            @Override
            public void onPaintUndo() {
                if (floatingPptLayout != null && floatingPptLayout.getPPTView() != null) {
                    floatingPptLayout.getPPTView().notifyUndoLastPaint();
                }
            }

            @Override
            public void onFinishChangeTextContent(String text) {
                if (floatingPptLayout != null && floatingPptLayout.getPPTView() != null) {
                    floatingPptLayout.getPPTView().notifyPaintUpdateTextContent(text);
                }
            }

            @Override
            public void onRtcPauseResume(boolean isPause) {
                if (linkMicLayout == null) {
                    return;
                }
                if (isPause) {
                    linkMicLayout.pause();
                } else {
                    linkMicLayout.resume();
                }
            }

            @Override
            public void onPPTTurnPage(String pageId) {
                if (floatingPptLayout != null && floatingPptLayout.getPPTView() != null) {
                    floatingPptLayout.getPPTView().turnPagePPT(pageId);
                }
            }

            @Override
            public void onWatchLowLatency(boolean isLowLatency) {
                // The low-latency flag goes to the floating PPT always, and to the link-mic layout
                // only when that layout exists.
                floatingPptLayout.setIsLowLatencyWatch(isLowLatency);
                if (linkMicLayout != null) {
                    linkMicLayout.setWatchLowLatency(isLowLatency);
                }
            }
        });
        mediaLayout.addOnPPTShowStateListener(new IPLVOnDataChangedListener<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                // Null is ignored. Otherwise the value becomes the PPT layout's server-side enable
                // flag.
                if (show == null)
                    return;

                floatingPptLayout.setServerEnablePPT(show);
            }
        });
        mediaLayout.addOnPlayerStateListener(new IPLVOnDataChangedListener<PLVPlayerState>() {
            @Override
            public void onChanged(@Nullable PLVPlayerState plvPlayerState) {
                // Page-menu updates are skipped while the page menu is still null, that is before
                // the detail response, so early player states never reach it.
                if (plvPlayerState == null) {
                    return;
                }
                // Any exception raised while handling a state change is caught and dropped, so one
                // failing layout call cannot break later state updates.
                try {
                    if (liveRoomDataManager.getConfig().isLive()) {
                        switch (plvPlayerState) {
                            // Live stream ready: show the floating PPT, mark the page menu LIVE,
                            // and reveal the link-mic layout that initView hid.
                            case PREPARED:
                                floatingPptLayout.show();
                                if (pageMenuLayout != null) {
                                    pageMenuLayout.updateLiveStatus(PLVLiveStateEnum.LIVE);
                                }

                                if (linkMicLayout != null) {
                                    linkMicLayout.showAll();
                                }
                                break;
                            case NO_LIVE:
                            case LIVE_END:
                                // For a PPT channel whose PPT is on the main screen, swap it back
                                // first so the player holds the main area before the floating PPT
                                // is hidden. NO_LIVE and LIVE_END both report END to the page
                                // menu.
                                if (liveRoomDataManager.getConfig().isPPTChannelType() && !floatingPptLayout.isPPTInFloatingLayout()) {
                                    viewSwitcher.switchView();
                                }

                                floatingPptLayout.hide();
                                if (pageMenuLayout != null) {
                                    pageMenuLayout.updateLiveStatus(PLVLiveStateEnum.END);
                                }

                                if (linkMicLayout != null) {
                                    linkMicLayout.setLiveEnd();
                                    linkMicLayout.hideAll();
                                }
                                break;
                            case LIVE_STOP:
                                // Same handling as a finished live, except the page menu is told
                                // STOP instead of END.
                                if (liveRoomDataManager.getConfig().isPPTChannelType() && !floatingPptLayout.isPPTInFloatingLayout()) {
                                    viewSwitcher.switchView();
                                }

                                floatingPptLayout.hide();
                                if (pageMenuLayout != null) {
                                    pageMenuLayout.updateLiveStatus(PLVLiveStateEnum.STOP);
                                }

                                if (linkMicLayout != null) {
                                    linkMicLayout.setLiveEnd();
                                    linkMicLayout.hideAll();
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (plvPlayerState) {
                            case PREPARED:
                                // Playback ready: show the PPT and give the page menu the session
                                // id, channel id and file id it needs for playback data.
                                floatingPptLayout.show();
                                if (pageMenuLayout != null) {
                                    pageMenuLayout.onPlaybackVideoPrepared(mediaLayout.getSessionId(), liveRoomDataManager.getConfig().getChannelId(), mediaLayout.getFileId());
                                }
                                break;
                            // An idle playback player hides the floating PPT until the next
                            // PREPARED.
                            case IDLE:
                                floatingPptLayout.hide();
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Link-mic, SEI and RTC listeners exist only in live mode. Playback registers position and
        // seek listeners instead.
        if (liveRoomDataManager.getConfig().isLive()) {
            mediaLayout.addOnLinkMicStateListener(new IPLVOnDataChangedListener<Pair<Boolean, Boolean>>() {
                @Override
                public void onChanged(@Nullable Pair<Boolean, Boolean> pair) {
                    if (pair == null)
                        return;

                    // The pair carries two flags: first is whether the teacher opened link-mic,
                    // second is whether it is audio-only. Both go to the link-mic layout when it
                    // exists.
                    boolean isTeacherOpenLinkmic = pair.first;
                    boolean isAudio = pair.second;
                    if (linkMicLayout == null)
                        return;

                    // 更新RTC连麦状态
                    linkMicLayout.setIsTeacherOpenLinkMic(isTeacherOpenLinkmic);
                    linkMicLayout.setIsAudio(isAudio);
                }
            });
            // Non-null SEI values from the stream are forwarded to the PPT view so the slides
            // follow the live video.
            mediaLayout.addOnSeiDataListener(new IPLVOnDataChangedListener<Long>() {
                @Override
                public void onChanged(@Nullable Long seiData) {
                    if (seiData == null)
                        return;

                    // 发送sei信令给ppt
                    floatingPptLayout.getPPTView().sendSEIData(seiData);
                }
            });
            // RTC start and end events only update the link-mic layout's live state.
            mediaLayout.setOnRTCPlayEventListener(new IPLVLiveListenerEvent.OnRTCPlayEventListener() {
                @Override
                public void onRTCLiveStart() {
                    if (linkMicLayout != null) {
                        linkMicLayout.setLiveStart();
                    }
                }
                @Override
                public void onRTCLiveEnd() {
                    if (linkMicLayout != null) {
                        linkMicLayout.setLiveEnd();
                    }
                }
            });
        } else {
            // Each playback position update is pushed to the PPT view, which turns pages to match
            // the video.
            mediaLayout.addOnPlayInfoVOListener(new IPLVOnDataChangedListener<PLVPlayInfoVO>() {
                @Override
                public void onChanged(@Nullable PLVPlayInfoVO vo) {
                    if (vo == null)
                        return;

                    // 控制ppt自动翻页
                    floatingPptLayout.getPPTView().setPlaybackCurrentPosition(vo.getPosition());
                }
            });
            // Seek completions go to the page menu only once it exists. Null values are dropped.
            mediaLayout.addOnSeekCompleteListener(new IPLVOnDataChangedListener<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    if (integer == null)
                        return;

                    if (pageMenuLayout != null) {
                        pageMenuLayout.onPlaybackVideoSeekComplete(integer);
                    }
                }
            });
        }
    }
    private void observeLinkMicLayout() {
        // Playback, or a live screen without a link-mic layout, has nothing to connect here.
        if (!liveRoomDataManager.getConfig().isLive() || linkMicLayout == null) {
            return;
        }
        // A second switcher, separate from viewSwitcher, used only to swap the player with
        // link-mic list items so the PPT/player pairing is not disturbed.
        final PLVViewSwitcher mediaViewSwitcher = new PLVViewSwitcher();
        linkMicLayout.setLogoView(logoView);
        linkMicLayout.setOnPLVLinkMicLayoutListener(new IPLVLCLinkMicLayout.OnPLVLinkMicLayoutListener() {
            @Override
            public void onChannelLinkMicOpenStatusChanged(boolean isChannelLinkMicOpen) {
                mediaLayout.updateWhenLinkMicOpenStatusChanged(isChannelLinkMicOpen);
            }

            @Override
            public void onRequestJoinLinkMic() {
                mediaLayout.updateWhenRequestJoinLinkMic(true);
            }

            @Override
            public void onJoinLinkMic() {
                mediaLayout.updateWhenJoinLinkMic();
            }

            @Override
            public void onRTCPrepared() {
                mediaLayout.notifyRTCPrepared();
            }

            @Nullable
            @Override
            public ViewGroup onRequireMixStreamVideoContainer() {
                // Returns null when there is no media layout, so the link-mic layout gets no
                // mix-stream container.
                if (mediaLayout == null) return null;
                return mediaLayout.getRtcMixStreamContainer();
            }

            @Override
            public void onCancelRequestJoinLinkMic() {
                mediaLayout.updateWhenRequestJoinLinkMic(false);
            }

            @Override
            public void onStartRtcWatch() {
                floatingPptLayout.getPPTView().notifyStartRtcWatch();
                // The PPT view is notified first, then the media layout is resized using the
                // link-mic layout's landscape width.
                mediaLayout.updateWhenStartRtcWatch(linkMicLayout.getLandscapeWidth());
            }

            @Override
            public void onStopRtcWatch() {
                floatingPptLayout.getPPTView().notifyStopRtcWatch();
                mediaLayout.updateWhenLeaveRtcWatch();
            }

            @Override
            public void onLeaveLinkMic() {
                mediaLayout.updateWhenLeaveLinkMic();
            }

            @Override
            public void onShowLandscapeRTCLayout(boolean isShow) {
                if (isShow) {
                    mediaLayout.setShowLandscapeRTCLayout();
                } else {
                    mediaLayout.setHideLandscapeRTCLayout();
                }
            }

            @Override
            public boolean isInPaintMode() {
                if (mediaLayout != null) {
                    return mediaLayout.isInPaintMode();
                }
                return false;
            }

            @Override
            public void onStartPureRtcWatch() {
                // Starting pure RTC watch on a PPT channel with the PPT floating swaps it onto the
                // main screen and tells the link-mic layout about the swap. The floating PPT is
                // then hidden in every case.
                if (liveRoomDataManager.getConfig().isPPTChannelType() && floatingPptLayout.isPPTInFloatingLayout()) {
                    viewSwitcher.switchView();
                    linkMicLayout.notifySwitchedPptToMainScreenOnJoinChannel();
                }
                floatingPptLayout.hide();
            }

            @Override
            public void onStopPureRtcWatch() {
                floatingPptLayout.show();
            }

            @Override
            public void onNetworkQuality(PLVLinkMicConstant.NetworkQuality sdkResult) {
                mediaLayout.acceptNetworkQuality(sdkResult);
            }

            @Override
            public void onChangeTeacherLocation(PLVViewSwitcher viewSwitcher, PLVSwitchViewAnchorLayout playerSwitchLayout) {
                // Uses the switcher passed in as a parameter, not the activity's viewSwitcher. The
                // relayout is posted to the next frame and re-checks for null, because the layout
                // may be gone by then.
                viewSwitcher.registerSwitchView(playerSwitchLayout, mediaLayout.getPlayerSwitchView());
                viewSwitcher.switchView();
                mediaLayout.getPlayerSwitchView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaLayout == null || mediaLayout.getPlayerSwitchView() == null) {
                            return;
                        }
                        mediaLayout.getPlayerSwitchView().requestLayout();
                    }
                });
            }

            @Override
            public void onClickSwitchWithMediaOnce(PLVSwitchViewAnchorLayout switchViewAnchorLayout) {
                // One register-and-swap with the tapped anchor, then a position update to the
                // media layout.
                mediaViewSwitcher.registerSwitchView(switchViewAnchorLayout, mediaLayout.getPlayerSwitchView());
                mediaViewSwitcher.switchView();
                notifyMediaLayoutPosition();
            }

            @Override
            public void onClickSwitchWithMediaTwice(PLVSwitchViewAnchorLayout switchViewAnchorLayoutOne, PLVSwitchViewAnchorLayout switchViewAnchorLayoutTwo) {
                // Two consecutive register-and-swap steps on the same switcher. The second pairs
                // the player view with the second anchor after the first swap has already moved
                // it.
                mediaViewSwitcher.registerSwitchView(switchViewAnchorLayoutOne, mediaLayout.getPlayerSwitchView());
                mediaViewSwitcher.switchView();
                mediaViewSwitcher.registerSwitchView(switchViewAnchorLayoutTwo, mediaLayout.getPlayerSwitchView());
                mediaViewSwitcher.switchView();
                notifyMediaLayoutPosition();
            }

            // Posted to the main thread so it runs after the swaps above have taken effect. Both
            // layouts are re-checked because they may be destroyed by then.
            private void notifyMediaLayoutPosition() {
                PLVAppUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (linkMicLayout != null && mediaLayout != null) {
                            mediaLayout.notifyMediaLayoutPosition(linkMicLayout.isMediaShowInLinkMicList());
                        }
                    }
                });
            }
        });
    }
    private void observePPTView() {
        // Tapping the floating view swaps PPT and player, then recomputes which side owns the
        // turn-page controls.
        floatingPptLayout.setOnFloatingViewClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                viewSwitcher.switchView();
                initPptTurnPageLandLayout();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        floatingPptLayout.setOnClickCloseListener(new IPLVLCFloatingPPTLayout.IPLVOnClickCloseFloatingView() {
            @Override
            public void onClickCloseFloatingView() {
                mediaLayout.updateOnClickCloseFloatingView();
            }
        });
        if (liveRoomDataManager.getConfig().isLive()) {
            // Live PPT callbacks drive playback start and stop, orientation, PPT status, and PPT
            // position.
            floatingPptLayout.getPPTView().initLivePPT(new IPLVLCPPTView.OnPLVLCLivePPTViewListener() {
                @Override
                public void onLiveStartOrPauseVideoView(boolean liveStart) {
                    // The PPT side can start or stop the live player, for example when it reports
                    // that the video should pause.
                    if (liveStart) {
                        mediaLayout.startPlay();
                    } else {
                        mediaLayout.stop();
                    }
                }

                @Override
                public void onLiveChangeToLandscape(boolean isLandscape) {
                    if (isLandscape) {
                        // Orientation changes go through the orientation manager instead of being
                        // set on the window directly.
                        PLVOrientationManager.getInstance().setLandscape(GrowthLiveClassActivity.this);
                    } else {
                        PLVOrientationManager.getInstance().setPortrait(GrowthLiveClassActivity.this);
                    }
                }

                @Override
                public void onLiveRestartVideoView() {
                    mediaLayout.startPlay();
                }

                @Override
                public void onLivePPTStatusChange(PLVPPTStatus pptStatus) {
                    if (mediaLayout != null) {
                        mediaLayout.updatePPTStatusChange(pptStatus);
                    }
                }

                @Override
                public void onPaintEditText(PLVPPTPaintStatus pptPaintStatus) {
                    if (mediaLayout != null) {
                        mediaLayout.onPaintEditText(pptPaintStatus);
                    }
                }

                @Override
                public void onLiveSwitchPPTViewLocation(boolean show) {
                    // Non-PPT channels ignore location changes. For PPT channels the turn-page
                    // layout is always updated, but views are swapped only when not joined to
                    // link-mic. A swap happens only when the current state differs, so repeated
                    // calls are harmless.
                    if (!liveRoomDataManager.getConfig().isPPTChannelType()) {
                        return;
                    }
                    mediaLayout.onTurnPageLayoutChange(show);
                    if (linkMicLayout == null || !linkMicLayout.isJoinChannel()) {
                        if (show) {
                            if (!viewSwitcher.isViewSwitched()) {
                                viewSwitcher.switchView();
                            }
                        } else {
                            if (viewSwitcher.isViewSwitched()) {
                                viewSwitcher.switchView();
                            }
                        }
                    }
                }

                @Override
                public void onLiveBackTopActivity() {
                    // In landscape, back from the PPT returns to portrait. In portrait it closes
                    // the activity directly, with no exit confirmation.
                    if (ScreenUtils.isLandscape()) {
                        PLVOrientationManager.getInstance().setPortrait(GrowthLiveClassActivity.this);
                    } else {
                        finish();
                    }
                }
            });
        } else {
            floatingPptLayout.getPPTView().initPlaybackPPT(new IPLVLCPPTView.OnPLVLCPlaybackPPTViewListener() {
                // Playback version of the location handler. There is no channel-type or link-mic
                // check; it only swaps when the requested state differs from isViewSwitched.
                @Override
                public void onPlaybackSwitchPPTViewLocation(boolean show) {
                    if (show) {
                        if (!viewSwitcher.isViewSwitched()) {
                            viewSwitcher.switchView();
                        }
                    } else {
                        if (viewSwitcher.isViewSwitched()) {
                            viewSwitcher.switchView();
                        }
                    }
                }
            });
        }
    }
    // </editor-fold>

    @Override
    public void onFragmentInteraction(boolean share) {
        // Fragment callbacks toggle the share lucky-draw banner.
        showShareLuckyDraw(share);
    }

    @Override
    public void onShotImage(String path, int type, int progress) {
        // While a screenshot dialog is showing, further screenshots are ignored. type and progress
        // do not affect the dialog.
        if (screenShotDialog != null && screenShotDialog.isShowing()) return;
        // Tapping the shot works like the notes button, but also puts the screenshot path in the
        // bundle under "shotImage" for the note editor.
        screenShotDialog = new ScreenShotDialog(this, new ScreenShotDialog.ShotImageClickListener() {
            @Override
            public void onShotImageClick(String path) {
                if (!UserInfoDataManager.getInstance(getApplicationContext()).isLogin()) {
                    promptLogin();
                    return;
                }
                EventBus.getDefault().post(new CloseNoteEditPageEvent());
                Bundle bundle = new Bundle();
                bundle.putString("courseId", goodsId);
                bundle.putString("courseType", "4");
                bundle.putString("courseImage", liveCoverUrl);
                bundle.putString("courseTitle", liveName);
                bundle.putString("lecturerNickName", lecturerName);
                bundle.putString("campId", campId);
                bundle.putString("shotImage", path);
                bundle.putString("sourcePage", "4");
                ActivityJumpUtil.openActivity(GrowthLiveClassActivity.this, NotesEditActivity.class, bundle);
            }
        }, path, isLandscape);
        screenShotDialog.show();
    }

    public void showShareLuckyDraw(boolean show) {
        // true shows the banner; false removes it from layout with GONE, not INVISIBLE.
        shareLuckyDrawLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void promptLogin() {
        // The dialog is built once and kept in loginAlertDialog, so later prompts reuse it.
        if (loginAlertDialog == null) {
            loginAlertDialog = new LoginAlertDialog(this).setClickListener(() -> openLoginPage());
        }
        loginAlertDialog.show();
    }

    public final void openLoginPage() {
        // The relative login path gets isBackAction=1 and is then prefixed with the default base
        // URL before opening in a web page.
        String loginUrl = "ucs/login".concat("?isBackAction=1");
        loginUrl = UrlManager.appendBaseDefaultUrl(getApplicationContext(), loginUrl);
        ActivityJumpUtil.openCommonWebActivity(this, loginUrl, true);
    }

    public final void startPlaybackOnHasRecordFile() {
        // Observes the class detail with the activity as lifecycle owner. Results that failed, or
        // that lack the outer or inner data, are skipped while waiting for a usable one.
        liveRoomDataManager.getClassDetailVO().observe(this, new Observer<PLVStatefulData<PolyvLiveClassDetailVO>>() {
            @Override
            public void onChanged(@Nullable PLVStatefulData<PolyvLiveClassDetailVO> vo) {
                if (vo == null || !vo.isSuccess() || vo.getData() == null || vo.getData().getData() == null)
                    return;

                // The observer removes itself on the first usable result, so playback start is
                // decided only once even if the detail is refreshed later.
                liveRoomDataManager.getClassDetailVO().removeObserver(this);

                PLVLiveClassDetailVO classDetailVO = vo.getData();
                // Playback starts only when playback is enabled and a record file model is
                // present. Otherwise the player is left idle.
                if (classDetailVO.getData().isPlaybackEnabled() && classDetailVO.getData().getRecordFileSimpleModel() != null) {
                    mediaLayout.startPlay();
                }
            }
        });
        // Repeats initView's sign-entry rule, based on whether joinFlag equals "1".
        showJoin(!TextUtils.equals("1", joinFlag));
    }

    @Override
    public boolean enableRotationObserver() {
        return true;
    }
}
