/*
 * Runs a course live or playback room on the PLV cloud-class modules and adds course features on
 * top: course details, sharing, notes from screenshots, lucky draws, lottery-number rewards and
 * timed quiz questions. onCreate fills the static channel config from the intent, builds the room
 * data manager, inflates the media, PPT, link-mic and popover layouts, wires their listeners to
 * one another, then calls loadLiveDetail. That response builds a ConfigInfo for the page menu
 * layout, and its switches decide which timer chains start. Timers, dialogs and draw results are
 * fields shared by these chains, and onDestroy cancels every timer.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.AnswerQuestionList;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CommitAnswer;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationNewResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_GoodsLiveDetailsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckDrawEndResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckDrawResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckLotteryDetail;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckPrizeTimerListResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.UpDataLotteryNumEvenBus;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CloseNoteEditPageEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveInviteSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.live.EduDrawRecordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesEditActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.EduSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.ScreenShotDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SelectVerifyFriendActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.UmengShareNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.IShareMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.ValdeNix.InsuranceForAndroid.view.ShareBean;
import com.ValdeNix.InsuranceForAndroid.view.dialog.AnswerDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.ShareDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.XueBaShareDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.ActiveDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckDrawCallBack;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckyDrawDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckyMessageDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckyPrizeDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.XueBaLuckyDrawDialog;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.polyvcourse.utils.PolyvScreenUtils;
import com.valdenix.share.R;
import com.easefun.polyv.livecloudclass.modules.chatroom.chatlandscape.PLVLCChatLandscapeLayout;
import com.easefun.polyv.livecloudclass.modules.linkmic.IPLVLCLinkMicLayout;
import com.easefun.polyv.livecloudclass.modules.linkmic.PLVLCLinkMicControlBar;
import com.easefun.polyv.livecloudclass.modules.media.IPLVLCMediaLayout;
import com.easefun.polyv.livecloudclass.modules.media.controller.PLVLCLiveLandscapeChannelController;
import com.easefun.polyv.livecloudclass.modules.media.floating.PLVLCFloatingWindowModule;
import com.easefun.polyv.livecloudclass.modules.ppt.IPLVLCFloatingPPTLayout;
import com.easefun.polyv.livecloudclass.modules.ppt.IPLVLCPPTView;
import com.easefun.polyv.livecloudclass.modules.ppt.enums.PLVLCMarkToolEnums;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVStatefulData;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.utils.PLVAppUtils;
import com.plv.foundationsdk.utils.PLVScreenUtils;
import com.plv.linkmic.PLVLinkMicConstant;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.document.model.PLVPPTPaintStatus;
import com.plv.livescenes.document.model.PLVPPTStatus;
import com.plv.livescenes.linkmic.manager.PLVLinkMicConfig;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.interact.PLVShowJobDetailEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the hub between the PLV layouts: each layout reports its events through a listener
 * registered here, and the handler forwards the event to the other layouts or starts one of the
 * network calls further down. It also overrides enableRotationObserver and onShotImage from
 * ScreenClipBaseActivity.
 */
public class EduLiveClassActivity extends ScreenClipBaseActivity {
    // <editor-fold defaultstate="collapsed" desc="常量">
    public static final String KEY_CHANNEL_ID = "channelId";
    /**
     * These keys name both the launch extras written by launchLive and the entries written in
     * onSaveInstanceState, so initIntentData reads either source with the same names.
     */
    public static final String KEY_CHANNEL_TYPE = "channel_type";
    public static final String KEY_GOODS_ID = "goodsId";
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="数据">
    // View的显示切换器
    public PLVViewSwitcher viewSwitcher = new PLVViewSwitcher();
    // 当前直播间频道号
    public String channelId;
    // 当前频道类型
    public PLVLiveChannelType channelType;
    //课次id
    public String goodsId;
    // 直播间数据管理器
    public IPLVLiveRoomDataManager roomDataManager;

    /**
     * Body of the last course-detail response. It stays null until loadLiveDetail succeeds, which
     * is why the notes and screenshot handlers return early on null. updateLotteryStatus
     * overwrites its liveLotteryFlag locally, and the countdown timers compare that flag with "0"
     * to stop themselves.
     */
    public KB_XB_GoodsLiveDetailsBean.BodyBean detailBean;
    /**
     * Set to true by the login-success handler just before it reloads the course details.
     */
    public boolean isRefreshData;

    // 直播间视频区域布局
    public IPLVLCMediaLayout mediaLayout;
    // PPT浮窗布局
    public IPLVLCFloatingPPTLayout pptLayout;
    // 直播间连麦区域布局
    @Nullable
    public IPLVLCLinkMicLayout linkMicLayout;
    /**
     * Assigned only in initMenuLayout, after the detail request finishes, so it is null before
     * then; several callbacks here check it for null for that reason.
     */
    public IEduLivePageMenuLayout pageMenuLayout;
    /**
     * Taken from mediaLayout in initMenuLayout and fed the page menu's common chat message list,
     * so the landscape chat shows the same messages.
     */
    public PLVLCChatLandscapeLayout chatLandscapeLayout;
    // 云课堂直播间弹窗布局
    public IPLVPopoverLayout popoverLayout;
    // Logo标志View
    public PLVPlayerLogoView logoView;
    //邀请同学
    public View invitationLayout,notesLayout;
    //是否带有分享信息
    public boolean hasShareInfo;

    /**
     * Passed to ShareDialog.with together with the edu_share_platform_name string array when
     * liveShare opens the share sheet.
     */
    public final int[] eduImageIds = new int[]{
            R.drawable.icon_share_wechat,
            R.drawable.icon_share_qq,
            R.drawable.icon_share_ding,
            R.drawable.icon_share_qzone,
            R.drawable.icon_share_mail,
            R.drawable.icon_share_sms,
            R.drawable.icon_share_link
            ,  R.drawable.icon_share_poster
    };

    //直播邀请码
    public View inviteView;
    /**
     * Set when a draw list arrives while the screen is landscape; in that case the screen is
     * turned to portrait instead of showing the draw dialog at once. showLuckyDrawDialog clears it
     * again.
     */
    public boolean needShowLuckyDraw;
    /**
     * Prize list from loadLuckDrawResult; it feeds LuckyDrawDialog and is searched for the
     * prizeConfigId that the draw request returns.
     */
    public List<LuckDrawResult.BodyBean> prizeConfigList;
    /**
     * Each of these dialog fields holds only the latest instance, since every show builds a new
     * dialog and overwrites the reference; dismissAllDialog closes whichever of them is still
     * showing.
     */
    public LuckyDrawDialog luckyDrawDialog;//抽奖弹窗
    public LuckyPrizeDialog luckyPrizeDialog;//实物奖品
    public LuckyMessageDialog luckyMessageDialog;//提示语信息


    /**
     * Result of the popup draw. startWindowDownTimer resets it to null whenever it schedules a new
     * draw time, and a successful prize claim resets it through the IReceiveAwardPrize callback.
     */
    public LuckDrawEndResult luckyDrawResult;
    //当前抽奖id
    public String lotteryId;

    /**
     * Listen-time countdown started by startGroupCountdownAt. Each run ends by starting the next
     * one, so the field always holds the current link of that chain, or null once it stops.
     */
    public CountDownTimer groupTimer;
    /**
     * Set to 10 by startGroupCountdownAt and inserted into the toast that addLotteryNumRequest
     * shows for lottery type 3.
     */
    public int lotteryIntervalMinutes;

    //雪豹抽奖动画
    public XueBaLuckyDrawDialog xueBaLuckyDrawDialog;
    /**
     * Result of the XueBa draw started from loadLotteryPrize; showPrizeDialog(2) reads it, and a
     * successful claim sets it back to null.
     */
    public LuckDrawEndResult xueBaDrawResult;

    /**
     * Draw configuration parsed in loadLotteryPrize. Its id is sent to extractLuckDrawNew, and its
     * prizeConfigList is searched for the prize that was drawn.
     */
    public LuckLotteryDetail luckLotteryDetail;

    //答题

    public List<AnswerQuestionList.BodyBean.LiveQuestion> questionList;
    /**
     * Position in questionList of the next question to schedule. It only ever increases, both when
     * a question time has already passed and after a question timer fires.
     */
    public int questionIndex;
    /**
     * The dialog currently open for a quiz question; showAnswerDialog and dismissAllDialog both
     * close it and set it to null.
     */
    public AnswerDialog answerDialog;

    /**
     * One-shot timer that waits until the next question time; startQuestionCountdownAt replaces it
     * for each question.
     */
    public CountDownTimer questionTimer;
    /**
     * Day-long timer started by startDayRefreshTimer; every two-second tick drives
     * tickLotteryRefresh and showNextAddLotteryNum.
     */
    public CountDownTimer refreshTimer;

    /**
     * Queue of lottery-number log messages. requestGetLotteryNumBerlog appends to it, and
     * showNextAddLotteryNum removes one entry per tick from the front.
     */
    public List<String> addLotteryNumList;
    /**
     * One-shot timer that fires at the next popup draw time in luckPrizeTimerBody.
     */
    public CountDownTimer windowCountDownTimer;
    //当前时间ID
    public String currentLotteryTimeId;
    /**
     * Draw schedule from queryLuckPrizeTimers: the server's currentTime plus an ordered
     * lotteryTimeList, both parsed with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public LuckPrizeTimerListResult.BodyBean luckPrizeTimerBody;
    /**
     * Index in lotteryTimeList of the draw time being waited for; startWindowDownTimer searches
     * forward from it, and onFinish moves it one step on.
     */
    public int timerIndex;
    public LinearLayout shareLuckyDrawLayout;
    /**
     * Built on first use in showLoginDialog and reused afterwards, so the click listener is
     * attached only once.
     */
    public LoginAlertDialog loginAlertDialog;
    public ScreenShotDialog screenShotDialog;
    /**
     * Updated only in onConfigurationChanged; onShotImage passes it to ScreenShotDialog.
     */
    public boolean isLandscape;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期">

    @Override
    public boolean enableRotationObserver() {
        //直播间禁用方向监听
        return false;
    }

    /**
     * Checks its arguments in order (activity, channelId, channelType) and returns an error result
     * with a message instead of throwing; for example an empty channelId returns an error and no
     * activity starts. goodsId is not checked and is put into the intent as given. On success the
     * intent carries the three values under the KEY_ constants for initIntentData.
     */
    @NonNull
    public static PLVLaunchResult launchLive(@NonNull Activity activity, @NonNull String channelId, @NonNull String goodsId,
                                             @NonNull PLVLiveChannelType channelType) {
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂直播页失败！");
        }
        if (channelType == null) {
            return PLVLaunchResult.error("channelType 为空，启动云课堂直播页失败！");
        }
        Intent intent = new Intent(activity, EduLiveClassActivity.class);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_CHANNEL_TYPE, channelType);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    /**
     * Passed as the last callback to UmengShareNew.share by both sharing paths, liveShare and
     * shareInviteUrl.
     */
    public ShareNotUMSuccessCallBack shareCallBack = (type, name) -> {
        switch (type) {
            case 1:
                name = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_copy_link);
                break;
            case 3:
                name = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_create_poster);
                break;
        }
    };

    /**
     * Shared listener for every Umeng share started here. Apart from the install check in onError
     * it only writes log lines, so share results do not change any state of this screen.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Util.showLogError("TAG", "onStart " + platform);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Util.showLogError("TAG", "onResult  " + platform);
            String shareType = "";
            switch (platform) {
                case WEIXIN:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_wei_chat_friend);
                    break;
                case WEIXIN_CIRCLE:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_wei_chat_circle);
                    break;
                case QQ:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_qq_friend);
                    break;
                case QZONE:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_qq_space);
                    break;
                case DINGTALK:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_ding_task);
                    break;
                case EMAIL:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_email);
                    break;
                case SMS:
                    shareType = getString(com.ValdeNix.InsuranceForAndroid.R.string.edu_sms);
                    break;
            }

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // When the target app is not installed on the device a short toast says so; the error
            // is logged either way, and the throwable's message only when one is given.
            if (!UMShareAPI.get(getApplicationContext()).isInstall(EduLiveClassActivity.this, platform)) {
                Toast.makeText(getApplicationContext(), "未安装该应用", Toast.LENGTH_SHORT).show();
            }
            Util.showLogError("TAG", "onError  " + platform);
            if (t != null)
                Util.showLogError("TAG", "throw:" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Util.showLogError("TAG", "onCancel  " + platform);
        }
    };

    /**
     * Shortens the share URL before sharing. It first reports the share through PublicNet, then
     * posts the URL nested under userParam with fixed appCode and tenantId values; on success the
     * short URL replaces the media's URL, and on failure the long URL is shared anyway and a toast
     * reports that the short link could not be fetched. Either way the share itself still happens.
     */
    private void shareWithShortUrl(IShareMediaNew sm, UMSHARE_MEDIA platform, UMShareListener umShareListener, ShareNotUMSuccessCallBack mShareNotUMSuccessCallBack) {
        PublicNet.getInstance().shareSensor(this);
        Map<String, Object> map = new ArrayMap<>();
        map.put("url", sm.getUrl());
        // The creator is the logged-in user's id, or "sys" when the user id is empty.
        map.put("creator", TextUtils.isEmpty(UserInfoDataManager.getInstance(EduLiveClassActivity.this).getUserId()) ? "sys" : UserInfoDataManager.getInstance(EduLiveClassActivity.this).getUserId());

        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "orgApp");
        params.put("tenantId", "T0001");
        params.put("userParam", map);
        // The request runs on the io scheduler and its result is observed on the main thread,
        // where the share dialog must open; bindUntilEvent(DESTROY) ends the stream when the
        // activity is destroyed, so no share starts after that.
        RetrofitAPIManager.getInstance().defaultBaseUrl(this.getApplicationContext()).getShortUrl(RequestBodyUtil.toAddNoInfoRequest(params)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            sm.setUrl(result.datas);
            UmengShareNew.getInstance().share(EduLiveClassActivity.this, platform, sm, umShareListener, mShareNotUMSuccessCallBack);
        }, throwable -> {
            UmengShareNew.getInstance().share(EduLiveClassActivity.this, platform, sm, umShareListener, mShareNotUMSuccessCallBack);
            ToastUtil.showToastShort(EduLiveClassActivity.this, "短链接获取失败");
        });

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">

    // 初始化数据，从intent中获取频道类型、频道Id以及课次id
    public final void initIntentData(Bundle savedInstanceState) {
        // 根据Intent初始化频道类型以及频道Id
        Intent intent = getIntent();

        // Intent extras are read first; when the activity is being recreated, the saved bundle
        // below overwrites all three values, so a restored page keeps the ids it had.
        this.channelType = (PLVLiveChannelType) intent.getSerializableExtra(KEY_CHANNEL_TYPE);
        this.channelId = intent.getStringExtra(KEY_CHANNEL_ID);
        this.goodsId = intent.getStringExtra(KEY_GOODS_ID);
        if (savedInstanceState != null) {
            this.channelType = (PLVLiveChannelType) savedInstanceState.getSerializable(KEY_CHANNEL_TYPE);
            this.channelId = savedInstanceState.getString(KEY_CHANNEL_ID);
            this.goodsId = savedInstanceState.getString(KEY_GOODS_ID);
        }

        String userId;
        String nickName;
        String avatarUrl;
        // A logged-in user joins with their own id, name and avatar; a guest uses the device UUID
        // as both id and nickname and has no avatar.
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            //使用用户的id，avatar等信息
            userId = UserInfoDataManager.getInstance(this.getApplicationContext()).getUserId();
            nickName = UserInfoDataManager.getInstance(this.getApplicationContext()).getUserName();
            avatarUrl = UserInfoDataManager.getInstance(this.getApplicationContext()).getAvatar();
        } else {
            userId = ApkInfoToolUtil.getDeviceUuid(this);
            nickName = ApkInfoToolUtil.getDeviceUuid(this);
            avatarUrl = null;
        }

        // PLVLiveChannelConfigFiller holds static state that initLiveRoomManager turns into a
        // config with generateNewChannelConfig, so this block must run before initLiveRoomManager;
        // onCreate keeps that order.
        PLVLiveChannelConfigFiller.setIsLive(true);
        PLVLiveChannelConfigFiller.setChannelType(channelType);
        // The viewer type passed last is "slice" when PLVLinkMicConfig reports a PPT channel type
        // and "student" for every other type.
        PLVLiveChannelConfigFiller.setupUser(
                userId,
                nickName,
                avatarUrl,
                PLVLinkMicConfig.getInstance().getLiveChannelTypeNew() == PLVLiveChannelType.PPT ? "slice" : "student"
        );
        PLVLiveChannelConfigFiller.setupChannelId(channelId);

        // 将当前的Intent保存到悬浮窗管理器
        PLVFloatingPlayerManager.getInstance().saveIntent(intent);
        // 设置悬浮窗管理器的标签
        PLVFloatingPlayerManager.getInstance().setTag(channelId + "_live");
    }

    // 初始化视图
    private void initView() {
        // 绑定视图
        ViewStub videoViewStub = (ViewStub) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_video_viewstub);
        shareLuckyDrawLayout = (LinearLayout) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.shareLuckyDraw);
        // 初始化PPT区模块（P层）
        pptLayout = (IPLVLCFloatingPPTLayout) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_ppt_floating_ppt_layout);
        // pptLayout and every layout below are initialised with roomDataManager, which is why
        // onCreate builds the data manager before calling initView.
        pptLayout.init(roomDataManager);
        // Live and playback need different layouts: live inflates the landscape controller, the
        // live media view stub, link mic and popover; playback only inflates the playback media
        // stub and leaves linkMicLayout and popoverLayout null.
        if (roomDataManager.getConfig().isLive()) {
            // The landscape controller is inflated from its own stub first so that it can be
            // handed to mediaLayout before playback starts.
            PLVLCLiveLandscapeChannelController landscapeController = (PLVLCLiveLandscapeChannelController) ((ViewStub) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_ppt_landscape_channel_controller)).inflate();
            // 初始化媒体控制区模块（M层）
            videoViewStub.setLayoutResource(com.easefun.polyv.livecloudclass.R.layout.plvlc_live_media_layout_view_stub);
            mediaLayout = (IPLVLCMediaLayout) videoViewStub.inflate();
            mediaLayout.init(roomDataManager);
            mediaLayout.setLandscapeControllerView(landscapeController);
            mediaLayout.startPlay();
            // 初始化连麦区模块
            PLVLCLinkMicControlBar linkMicControlBar = (PLVLCLinkMicControlBar) ((ViewStub) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_ppt_linkmic_controller)).inflate();
            linkMicLayout = (IPLVLCLinkMicLayout) ((ViewStub) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_linkmic_viewstub)).inflate();
            linkMicLayout.init(roomDataManager, linkMicControlBar);
            // The link-mic views start hidden; the player-state listener shows them on PREPARED
            // and hides them again when the live ends or stops.
            linkMicLayout.hideAll();
            // 初始化弹窗布局
            popoverLayout = (IPLVPopoverLayout) ((ViewStub) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_popover_layout)).inflate();
            popoverLayout.init(PLVLiveScene.CLOUDCLASS, roomDataManager);
            // Point-reward availability reported by the popover is posted into the room data
            // manager as a success value, so other parts that observe that data see the change.
            popoverLayout.setOnPointRewardListener(new OnPointRewardListener() {
                @Override
                public void pointRewardEnable(boolean enable) {
                    roomDataManager.getPointRewardEnableData().postValue(PLVStatefulData.success(enable));
                }
            });
        } else {
            // Playback binds the media layout to the playback PPT view that the player drives, and
            // only starts playing when the config has a non-empty vid.
            videoViewStub.setLayoutResource(com.easefun.polyv.livecloudclass.R.layout.plvlc_playback_media_layout_view_stub);
            mediaLayout = (IPLVLCMediaLayout) videoViewStub.inflate();
            mediaLayout.init(roomDataManager);
            mediaLayout.setPPTView(pptLayout.getPPTView().getPlaybackPPTViewToBindInPlayer());
            if (!TextUtils.isEmpty(roomDataManager.getConfig().getVid())) {
                mediaLayout.startPlay();
            }
        }
        // Pairs the PPT view with the player view so viewSwitcher.switchView swaps them between
        // the main area and the floating window; initMenuLayout registers the same pair again
        // later.
        viewSwitcher.registerSwitchView(pptLayout.getPPTSwitchView(), mediaLayout.getPlayerSwitchView());

        // Applies the current orientation once, so the screen utilities start in step with the
        // device instead of waiting for a configuration change.
        if (ScreenUtils.isPortrait()) {
            PLVScreenUtils.enterPortrait(this);
        } else {
            PLVScreenUtils.enterLandscape(this);
        }

        logoView = mediaLayout.getLogoView();
        invitationLayout = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlInvitation);
        inviteView = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.invite_view);
        notesLayout = findViewById(com.ValdeNix.InsuranceForAndroid.R.id.rlNotes);
        // Opening notes requires a logged-in user and loaded course details; a guest gets the
        // login dialog instead. Before opening the editor a CloseNoteEditPageEvent is posted, then
        // NotesEditActivity gets course id, type "3", cover, title, lecturer name and sourcePage
        // "3". The screenshot dialog in onShotImage builds the same bundle plus the image path.
        notesLayout.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                if (!UserInfoDataManager.getInstance(EduLiveClassActivity.this.getApplicationContext()).isLogin()) {
                    showLoginDialog();
                    return;
                }
                if (detailBean == null) {
                    return;
                }
                EventBus.getDefault().post(new CloseNoteEditPageEvent());
                Bundle bundle = new Bundle();
                bundle.putString("courseId", goodsId);
                bundle.putString("courseType", "3");
                bundle.putString("courseImage", detailBean.coverImage);
                bundle.putString("courseTitle", detailBean.title);
                bundle.putString("lecturerNickName", detailBean.lecturer.getNickName());
                bundle.putString("sourcePage", "3");
                ActivityJumpUtil.openActivity(EduLiveClassActivity.this, NotesEditActivity.class, bundle);
            }
        });
    }

    /**
     * Builds the data manager from the config that initIntentData placed in
     * PLVLiveChannelConfigFiller, then asks for online count, channel detail and channel switches;
     * the results arrive later through the manager's observable data.
     */
    public final void initLiveRoomManager() {
        roomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        roomDataManager.requestPageViewer(); // 请求在线人数数据
        roomDataManager.requestChannelDetail(); // 请求频道详情数据
        roomDataManager.requestChannelSwitch(); // 请求频道开关数据
    }

    /**
     * Tells the media layout whether the PPT turn-page controls belong to the main screen: false
     * while the PPT sits in the floating window, true once it has been swapped into the main area.
     */
    public final void initPptTurnPageLandLayout() {
        if (pptLayout.isPPTInFloatingLayout()) {
            //PPT在浮窗中
            mediaLayout.onTurnPageLayoutChange(false);
        } else {
            //PPT在主屏中
            mediaLayout.onTurnPageLayoutChange(true);
        }
    }

    /**
     * Registers the PLV common and floating-window modules in a dependency store bound to this
     * activity; onCreate calls it before setContentView and before any layout is created.
     */
    public final void injectDependency() {
        // 使用 PLVDependManager 为Activity注册依赖模块
        PLVDependManager.getInstance()
                .switchStore(this)
                .addModule(PLVCommonModule.instance)
                .addModule(PLVLCFloatingWindowModule.instance);
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Activity回调">
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class's plvShouldAbortOnCreate check says so, onCreate stops right after
        // super.onCreate and nothing below is initialised.
        if (plvShouldAbortOnCreate()) {
            return;
        }
        // 依赖注入，初始化本地依赖注入
        injectDependency();

        // 设置布局
        setContentView(com.ValdeNix.InsuranceForAndroid.R.layout.edu_plvlc_cloudclass_activity);
        // 初始化数据
        initIntentData(savedInstanceState);
        // 初始化直播间统一数据管理类
        initLiveRoomManager();
        // 初始化视图
        initView();

        // Runs after initView, when both pptLayout and mediaLayout exist. The observe calls that
        // follow only register listeners; loadLiveDetail comes last because the page menu layout
        // is built from its asynchronous response.
        initPptTurnPageLandLayout();
        // 视频区域 子View事件监听
        observeMediaLayout();
        // 连麦区域 子View事件监听
        observeLinkMicLayout();
        // PPT区域 子View事件监听
        observePPTView();
        loadLiveDetail();
    }

    @Override
    public void onDestroy() {
        // Every timer is cancelled and set to null so that none of their onFinish or onTick
        // callbacks can start network requests or open dialogs after the page is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 资源回收
        if (windowCountDownTimer != null) {
            windowCountDownTimer.cancel();
            windowCountDownTimer = null;
        }
        if (groupTimer != null) {
            groupTimer.cancel();
            groupTimer = null;
        }
        if (questionTimer != null) {
            questionTimer.cancel();
            questionTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        // Layout teardown is handed to the floating player manager's runOnFloatingWindowClosed
        // rather than done immediately. Each layout is checked for null because linkMicLayout and
        // popoverLayout exist only for live rooms and pageMenuLayout only after the detail request
        // finishes.
        PLVFloatingPlayerManager.getInstance().runOnFloatingWindowClosed(new Runnable() {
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
                if (pptLayout != null) {
                    pptLayout.destroy();
                }
                if (popoverLayout != null) {
                    popoverLayout.destroy();
                }
                if (roomDataManager != null) {
                    roomDataManager.destroy();
                }
            }
        });


    }

    /**
     * After a login the details are requested again, this time without the guest mobileId, so the
     * page menu and draw features are rebuilt for the signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent message) {
        isRefreshData = true;
        loadLiveDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the three values that initIntentData prefers over the intent extras when it is given a
     * saved bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CHANNEL_ID, channelId);
        outState.putSerializable(KEY_CHANNEL_TYPE, channelType);
        outState.putString(KEY_GOODS_ID, goodsId);
    }

    /**
     * Back presses go first to the popover, then the media layout, then the page menu; the first
     * one that reports it consumed the press stops the chain. Only when none does is a confirm
     * dialog shown, worded for live or playback, and the page closes only if the user confirms.
     */
    @Override
    public void onBackPressed() {
        // 返回键按钮 事件
        if (popoverLayout != null && popoverLayout.onBackPress()) {
            return;
        }
        if (mediaLayout != null && mediaLayout.onBackPressed()) {
            return;
        }
        if (pageMenuLayout != null && pageMenuLayout.onBackPressed()) {
            return;
        }
        PLVDialogFactory.createConfirmDialog(
                this,
                getResources().getString(roomDataManager.getConfig().isLive()
                        ? com.easefun.polyv.livecommon.R.string.plv_live_room_dialog_exit_confirm_ask
                        : com.easefun.polyv.livecommon.R.string.plv_playback_room_dialog_exit_confirm_ask),
                getResources().getString(com.easefun.polyv.livecommon.R.string.plv_common_dialog_exit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        superBackPressed();
                    }
                }
        ).show();
    }

    /**
     * Lets the dialog's click handler reach Activity.onBackPressed directly; calling onBackPressed
     * from there would run this class's override again and reopen the confirm dialog.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the notes entry and the invitation entry are hidden and the window pans for
        // the soft keyboard; portrait shows them again, resizes for the keyboard and keeps it
        // hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            // The invitation entry is only toggled when the details carried share info, because
            // otherwise loadLiveDetail never made it visible and it must stay hidden in both
            // orientations.
            if (hasShareInfo) {
                invitationLayout.setVisibility(View.GONE);
            }
            notesLayout.setVisibility(View.GONE);
            PLVScreenUtils.enterLandscape(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            if (hasShareInfo) {
                invitationLayout.setVisibility(View.VISIBLE);
            }
            isLandscape = false;
            notesLayout.setVisibility(View.VISIBLE);
            PLVScreenUtils.enterPortrait(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (needShowLuckyDraw) {
                showLuckyDrawDialog();
            }
        }
    }

    @Override
    public void onShotImage(String shotImgPath, int downloadImgCount, int recordImgCount) {
        // While a screenshot dialog is still showing, further screenshots are ignored, so only one
        // dialog is open at a time.
        if (screenShotDialog != null && screenShotDialog.isShowing()) {
            return;
        }
        // Tapping the shot opens the note editor with the same login and details checks as the
        // notes entry in initView, adding the image path under shotImage.
        screenShotDialog = new ScreenShotDialog(this, new ScreenShotDialog.ShotImageClickListener() {
            @Override
            public void onShotImageClick(String path) {
                if (!UserInfoDataManager.getInstance(EduLiveClassActivity.this.getApplicationContext()).isLogin()) {
                    showLoginDialog();
                    return;
                }
                if (detailBean == null) {
                    return;
                }
                EventBus.getDefault().post(new CloseNoteEditPageEvent());
                Bundle bundle = new Bundle();
                bundle.putString("courseId", goodsId);
                bundle.putString("courseType", "3");
                bundle.putString("courseImage", detailBean.coverImage);
                bundle.putString("courseTitle", detailBean.title);
                bundle.putString("lecturerNickName", detailBean.lecturer.getNickName());
                bundle.putString("shotImage", path);
                bundle.putString("sourcePage", "3");
                ActivityJumpUtil.openActivity(EduLiveClassActivity.this, NotesEditActivity.class, bundle);
            }
        }, shotImgPath, isLandscape);
        screenShotDialog.show();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="View事件监听">
    //观察PPT事件
    public final void observePPTView() {
        // 注册 PLVLCFloatingPPTLayout 浮窗点击事件监听
        pptLayout.setOnFloatingViewClickListener(new View.OnClickListener() {
            // Tapping the floating window swaps the PPT and the player, then updates where the
            // turn-page controls belong to match the new layout.
            @Override
            public void onClick(View v) {
                viewSwitcher.switchView();
                initPptTurnPageLandLayout();
            }
        });
        // 注册 PLVLCFloatingPPTLayout 浮窗关闭事件监听
        pptLayout.setOnClickCloseListener(new IPLVLCFloatingPPTLayout.IPLVOnClickCloseFloatingView() {
            @Override
            public void onClickCloseFloatingView() {
                mediaLayout.updateOnClickCloseFloatingView();
            }
        });

        // Only live rooms get the live PPT callbacks; playback registers just the location-switch
        // listener in the else branch.
        if (roomDataManager.getConfig().isLive()) {
            //直播业务需要额外初始化一些内容
            pptLayout.getPPTView().initLivePPT(new IPLVLCPPTView.OnPLVLCLivePPTViewListener() {
                @Override
                public void onLivePPTStatusChange(PLVPPTStatus status) {
                    // PPT状态切换回调
                    if (mediaLayout != null) {
                        mediaLayout.updatePPTStatusChange(status);
                    }
                }

                @Override
                public void onLiveStartOrPauseVideoView(boolean start) {
                    // 开始播放或暂停播放视频View
                    if (start) {
                        mediaLayout.startPlay();
                    } else {
                        mediaLayout.stop();
                    }
                }

                // Orientation requests from the PPT view go through PLVOrientationManager rather
                // than being applied here directly.
                @Override
                public void onLiveChangeToLandscape(boolean isLandscape) {
                    // 切换屏幕方向回调
                    if (isLandscape) {
                        PLVOrientationManager.getInstance().setLandscape(EduLiveClassActivity.this);
                    } else {
                        PLVOrientationManager.getInstance().setPortrait(EduLiveClassActivity.this);
                    }
                }

                // Only PPT channels move the PPT. The turn-page layout is updated first; after
                // that, while the user is in the link-mic channel, the views are not swapped. The
                // swap runs only when the current state differs from the requested one, so
                // repeated calls are harmless: asking for the small location twice swaps once and
                // then does nothing.
                @Override
                public void onLiveSwitchPPTViewLocation(boolean switchedToSmallLocation) {
                    //切换PPT 位置监听
                    if (!roomDataManager.getConfig().isPPTChannelType()) {
                        //只有PPT频道类型才能切换PPT View位置
                        return;
                    }
                    mediaLayout.onTurnPageLayoutChange(switchedToSmallLocation);
                    if (linkMicLayout != null && linkMicLayout.isJoinChannel()) {
                        // 已加入连麦时不切换
                        return;
                    }
                    if (switchedToSmallLocation) {
                        if (!viewSwitcher.isViewSwitched()) {
                            viewSwitcher.switchView();
                        }
                    } else {
                        if (viewSwitcher.isViewSwitched()) {
                            viewSwitcher.switchView();
                        }
                    }
                }

                @Override
                public void onLiveRestartVideoView() {
                    mediaLayout.startPlay();
                }

                // In landscape the back request only returns to portrait; the page closes only
                // when it comes in portrait.
                @Override
                public void onLiveBackTopActivity() {
                    //横屏时切回竖屏，竖屏时关闭页面
                    if (ScreenUtils.isLandscape()) {
                        PLVOrientationManager.getInstance().setPortrait(EduLiveClassActivity.this);
                        return;
                    }
                    finish();
                }

                @Override
                public void onPaintEditText(PLVPPTPaintStatus editText) {
                    //绘制文字消息状态回调
                    if (mediaLayout != null) {
                        mediaLayout.onPaintEditText(editText);
                    }
                }
            });
        } else {
            // Same rule as the live handler without the channel-type and link-mic checks: switch
            // only when viewSwitcher's state differs from the requested location.
            pptLayout.getPPTView().initPlaybackPPT(new IPLVLCPPTView.OnPLVLCPlaybackPPTViewListener() {
                @Override
                public void onPlaybackSwitchPPTViewLocation(boolean switchedToSmallLocation) {
                    if (switchedToSmallLocation) {
                        if (!viewSwitcher.isViewSwitched()) {
                            //视图切换
                            viewSwitcher.switchView();
                        }
                    } else {
                        if (viewSwitcher.isViewSwitched()) {
                            //视图切换
                            viewSwitcher.switchView();
                        }
                    }
                }
            });

        }
    }

    //观察连麦事件
    public final void observeLinkMicLayout() {
        // Link mic exists only in live rooms, and initView leaves linkMicLayout null in playback,
        // so the method returns at once there.
        if (!roomDataManager.getConfig().isLive() || linkMicLayout == null) {
            return;
        }
        // 媒体区域切换器
        final PLVViewSwitcher linkMicSwitcher = new PLVViewSwitcher();
        // 连麦区域显示的logo视图
        linkMicLayout.setLogoView(logoView);
        // 注册 PLVLCLinkMicLayout 事件监听
        linkMicLayout.setOnPLVLinkMicLayoutListener(new IPLVLCLinkMicLayout.OnPLVLinkMicLayoutListener() {
            @Override
            public void onLeaveLinkMic() {
                mediaLayout.updateWhenLeaveLinkMic();
            }

            @Override
            public void onJoinLinkMic() {
                mediaLayout.updateWhenJoinLinkMic();
            }

            @Override
            public void onNetworkQuality(PLVLinkMicConstant.NetworkQuality networkQuality) {
                mediaLayout.acceptNetworkQuality(networkQuality);
            }

            @Override
            public void onRequestJoinLinkMic() {
                mediaLayout.updateWhenRequestJoinLinkMic(true);
            }

            @Override
            public void onCancelRequestJoinLinkMic() {
                mediaLayout.updateWhenRequestJoinLinkMic(false);
            }

            @Override
            public void onShowLandscapeRTCLayout(boolean isOpenMic) {
                if (isOpenMic) {
                    mediaLayout.setShowLandscapeRTCLayout();
                } else {
                    mediaLayout.setHideLandscapeRTCLayout();
                }
            }

            @Override
            public void onRTCPrepared() {
                mediaLayout.notifyRTCPrepared();
            }

            // Registers the link-mic render view and the player as the pair and swaps them once,
            // then reports the media position.
            @Override
            public void onClickSwitchWithMediaOnce(PLVSwitchViewAnchorLayout linkMicRenderViewSwitchAnchorLayout) {
                // 连麦视图区域切换主媒体区域一次方法
                linkMicSwitcher.registerSwitchView(linkMicRenderViewSwitchAnchorLayout, mediaLayout.getPlayerSwitchView());
                linkMicSwitcher.switchView();
                postMediaLayoutPosition();
            }

            // Two swaps in a row: the render view first trades places with the player, then the
            // screen-share view trades with the player, so the player ends up at the screen-share
            // view's place.
            @Override
            public void onClickSwitchWithMediaTwice(PLVSwitchViewAnchorLayout linkMicRenderViewSwitchAnchorLayout, PLVSwitchViewAnchorLayout linkMicScreenShareSwitchAnchorLayout) {
                // 连麦视图区域和连麦屏幕分享区域切换主媒体区域两次方法
                linkMicSwitcher.registerSwitchView(linkMicRenderViewSwitchAnchorLayout, mediaLayout.getPlayerSwitchView());
                linkMicSwitcher.switchView();
                linkMicSwitcher.registerSwitchView(linkMicScreenShareSwitchAnchorLayout, mediaLayout.getPlayerSwitchView());
                linkMicSwitcher.switchView();
                postMediaLayoutPosition();
            }

            // Posted to the main thread, where both layouts are checked for null again before the
            // media layout is told whether it now sits in the link-mic list.
            public final void postMediaLayoutPosition() {
                // 在主线程通知媒体区域是否显示在连麦列表中
                PLVAppUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (linkMicLayout != null && mediaLayout != null) {
                            mediaLayout.notifyMediaLayoutPosition(linkMicLayout.isMediaShowInLinkMicList());
                        }
                    }
                });
            }

            @Override
            public void onStartRtcWatch() {
                pptLayout.getPPTView().notifyStartRtcWatch();
                // The media layout gets the link-mic layout's landscape width when RTC watching
                // starts, and the PPT view is notified first.
                mediaLayout.updateWhenStartRtcWatch(linkMicLayout.getLandscapeWidth());
            }

            @Override
            public void onStopRtcWatch() {
                pptLayout.getPPTView().notifyStopRtcWatch();
                mediaLayout.updateWhenLeaveRtcWatch();
            }

            @Override
            public void onStartPureRtcWatch() {
                // On a PPT channel whose PPT is still floating, the PPT is swapped into the main
                // area and the link-mic layout is told about it; in every case the floating PPT is
                // then hidden while pure RTC watching runs.
                if (roomDataManager.getConfig().isPPTChannelType()
                        && pptLayout.isPPTInFloatingLayout()) {
                    //ppt频道模式
                    viewSwitcher.switchView();
                    linkMicLayout.notifySwitchedPptToMainScreenOnJoinChannel();
                }
                pptLayout.hide();
            }

            @Override
            public void onStopPureRtcWatch() {
                pptLayout.show();
            }

            // Reports false when there is no media layout, so the link-mic layout treats that as
            // not painting.
            @Override
            public boolean isInPaintMode() {
                if (mediaLayout != null) {
                    return mediaLayout.isInPaintMode();
                }
                return false;
            }

            @Override
            public void onChannelLinkMicOpenStatusChanged(boolean isChannelOpenLinkMic) {
                mediaLayout.updateWhenLinkMicOpenStatusChanged(isChannelOpenLinkMic);
            }

            @Override
            public void onChangeTeacherLocation(PLVViewSwitcher switcher, PLVSwitchViewAnchorLayout teacherLayout) {
                // Uses the switcher the link-mic layout supplies, not linkMicSwitcher; the layout
                // request is posted so it runs after the swap has been applied, and it checks the
                // player view for null again at that time.
                switcher.registerSwitchView(teacherLayout, mediaLayout.getPlayerSwitchView());
                switcher.switchView();
                mediaLayout.getPlayerSwitchView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaLayout != null && mediaLayout.getPlayerSwitchView() != null) {
                            mediaLayout.getPlayerSwitchView().requestLayout();
                        }
                    }
                });
            }

            @Nullable
            @Override
            public ViewGroup onRequireMixStreamVideoContainer() {
                // Returns null when there is no media layout, otherwise the media layout's RTC
                // mix-stream container.
                if (mediaLayout == null) {
                    return null;
                }
                return mediaLayout.getRtcMixStreamContainer();
            }
        });
    }

    // 观察媒体区域事件
    public final void observeMediaLayout() {
        // 注册 PLVLCMediaLayout Listener
        mediaLayout.setOnViewActionListener(new IPLVLCMediaLayout.OnViewActionListener() {
            @Override
            public void onFinishChangeTextContent(String text) {
                // 文本编辑完成，通知PPT更新文本
                if (pptLayout != null && pptLayout.getPPTView() != null) {
                    pptLayout.getPPTView().notifyPaintUpdateTextContent(text);
                }
            }

            @Override
            public boolean isRtcPausing() {
                return linkMicLayout.isPausing();
            }

            @Override
            public void onRtcPauseResume(boolean pause) {
                if (linkMicLayout == null) {
                    return;
                }
                if (pause) {
                    linkMicLayout.pause();
                } else {
                    linkMicLayout.resume();
                }
            }

            // On entering paint mode, if the media is shown in the link-mic list, it is first
            // moved back to the main screen; the PPT view is then told the new mode. Nothing
            // happens when the PPT view is missing.
            @Override
            public void onPaintModeChanged(boolean inMode) {
                // 白板模式变化的回调
                if (pptLayout == null || pptLayout.getPPTView() == null) {
                    return;
                }
                if (inMode && linkMicLayout != null && linkMicLayout.isMediaShowInLinkMicList()) {
                    // 进入画笔模式时，将媒体切回主屏
                    linkMicLayout.switchMediaToMainScreen();
                }
                pptLayout.getPPTView().notifyPaintModeStatus(inMode);
            }

            @Override
            public void onPaintMarkToolChanged(PLVLCMarkToolEnums.MarkTool markTool) {
                // 画笔样式变化的回调
                if (pptLayout != null && pptLayout.getPPTView() != null) {
                    pptLayout.getPPTView().notifyPaintMarkToolChanged(markTool);
                }
            }

            @Override
            public void onPaintMarkToolColorChanged(PLVLCMarkToolEnums.Color color) {
                // 画笔颜色变化的回调
                if (pptLayout != null && pptLayout.getPPTView() != null) {
                    pptLayout.getPPTView().notifyPaintMarkToolColorChanged(color);
                }
            }

            @Override
            public void onPaintUndo() {
                // 撤销一步画笔
                if (pptLayout != null && pptLayout.getPPTView() != null) {
                    pptLayout.getPPTView().notifyUndoLastPaint();
                }
            }

            @Override
            public void onPPTTurnPage(String jsonStr) {
                // ppt翻页的回调
                if (pptLayout != null && pptLayout.getPPTView() != null) {
                    pptLayout.getPPTView().turnPagePPT(jsonStr);
                }
            }

            // A quote whose message id is set is sent as a quote message with that id; otherwise
            // the text is sent as a normal chat message. Both go through the page menu's chatroom
            // presenter, and its returned pair is handed straight back to the media layout; before
            // the page menu exists the message is reported as not sent.
            @Override
            public Pair<Boolean, Integer> onSendChatMessageAction(String content, @Nullable PLVChatQuoteVO quoteVO) {
                if (pageMenuLayout == null) {
                    return new Pair<>(false, 0);
                }
                PolyvLocalMessage localMessage = new PolyvLocalMessage(content);
                localMessage.setQuote(quoteVO);
                // 聊天室发送 文字消息
                // 发送引用消息
                if (quoteVO != null && quoteVO.getMessageId() != null) {
                    return pageMenuLayout.getChatroomPresenter().sendQuoteMessage(localMessage, quoteVO.getMessageId());
                }
                // 发送普通消息
                return pageMenuLayout.getChatroomPresenter().sendChatMessage(localMessage);
            }

            @Override
            public void onSendLikesAction() {
                // 聊天室发送 点赞
                if (pageMenuLayout != null) {
                    pageMenuLayout.getChatroomPresenter().sendLikeMessage();
                }
            }

            @Override
            public void onShowRewardAction() {
                // Rewards and bulletins are only opened in live rooms and only when a popover
                // exists, since popoverLayout is created only for live rooms.
                if (roomDataManager.getConfig().isLive() && popoverLayout != null) {
                    popoverLayout.getRewardView().showPointRewardDialog(true);
                }
            }

            @Override
            public void onShowBulletinAction() {
                if (roomDataManager.getConfig().isLive() && popoverLayout != null) {
                    popoverLayout.getInteractLayout().showBulletin();
                }
            }

            @Override
            public void onShowJobDetail(PLVShowJobDetailEvent event) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onShowJobDetail(event);
                }
            }

            // Low-latency watching is passed to the PPT layout and, when it exists, to the
            // link-mic layout.
            @Override
            public void onWatchLowLatency(boolean lowLatency) {
                pptLayout.setIsLowLatencyWatch(lowLatency);
                if (linkMicLayout != null) {
                    linkMicLayout.setWatchLowLatency(lowLatency);
                }
            }

            @Nullable
            @Override
            public PLVChatQuoteVO getChatQuoteContent() {
                return pageMenuLayout == null ? null : pageMenuLayout.getChatQuoteContent();
            }

            @Override
            public void onCloseChatQuote() {
                if (pageMenuLayout != null) {
                    pageMenuLayout.onCloseChatQuote();
                }
            }

            @Override
            public void onClickShowOrHideSubTab(boolean show) {
                // Decides which layout the sub-tab button shows or hides: in a live room after
                // joining link mic, the link-mic list (showAll or hideLinkMicList); in a live room
                // before joining, the floating PPT; in playback always the floating PPT. A live
                // room without link mic does nothing.
                if (roomDataManager.getConfig().isLive()) {
                    //在频道状态下的事件
                    if (linkMicLayout == null) {
                        return;
                    }
                    if (linkMicLayout.isJoinChannel()) {
                        //已经加入了连麦房间，应该控制linkMicLayout进行显隐
                        if (show) {
                            linkMicLayout.showAll();
                        } else {
                            linkMicLayout.hideLinkMicList();
                        }
                    } else {
                        //没有加入连麦房间，应该控制pptLayout显隐
                        if (show) {
                            pptLayout.show();
                        } else {
                            pptLayout.hide();
                        }
                    }
                } else {
                    //回放状态下的事件
                    if (show) {
                        pptLayout.show();
                    } else {
                        pptLayout.hide();
                    }
                }
            }

            @Override
            public void onShowMediaController(boolean show) {
                if (!roomDataManager.getConfig().isLive()) {
                    return;
                }
                if (linkMicLayout == null) {
                    return;
                }
                if (show) {
                    linkMicLayout.showControlBar();
                } else {
                    linkMicLayout.hideControlBar();
                }
            }
        });

        // The server's PPT switch from the media layout is forwarded to the PPT layout; null
        // values are ignored.
        mediaLayout.addOnPPTShowStateListener(new IPLVOnDataChangedListener<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showPPT) {
                if (showPPT == null) {
                    return;
                }
                pptLayout.setServerEnablePPT(showPPT);
            }
        });

        mediaLayout.addOnPlayerStateListener(new IPLVOnDataChangedListener<PLVPlayerState>() {
            @Override
            public void onChanged(@Nullable PLVPlayerState state) {
                // Page-menu updates are skipped until the page menu layout exists, that is until
                // the detail request has finished.
                if (state == null) {
                    return;
                }

                if (roomDataManager.getConfig().isLive()) {
                    // PREPARED shows the PPT and the link-mic views and marks the room live.
                    // NO_LIVE and LIVE_END, and LIVE_STOP, run the same steps and differ only in
                    // the status passed to the page menu.
                    switch (state) {
                        case PREPARED:
                            pptLayout.show();
                            if (pageMenuLayout != null) {
                                pageMenuLayout.updateLiveStatus(PLVLiveStateEnum.LIVE);
                            }
                            if (linkMicLayout != null) {
                                linkMicLayout.showAll();
                            }
                            break;
                        case NO_LIVE:
                        case LIVE_END:
                            // If a PPT channel currently has the PPT in the main area, the views
                            // are swapped back first so the player returns to the main area before
                            // the PPT is hidden.
                            if (roomDataManager.getConfig().isPPTChannelType() && !pptLayout.isPPTInFloatingLayout()) {
                                viewSwitcher.switchView();
                            }
                            pptLayout.hide();
                            if (pageMenuLayout != null) {
                                pageMenuLayout.updateLiveStatus(PLVLiveStateEnum.END);
                            }
                            if (linkMicLayout != null) {
                                linkMicLayout.setLiveEnd();
                                linkMicLayout.hideAll();
                            }
                            break;
                        case LIVE_STOP:
                            if (roomDataManager.getConfig().isPPTChannelType() && !pptLayout.isPPTInFloatingLayout()) {
                                viewSwitcher.switchView();
                            }
                            pptLayout.hide();
                            if (pageMenuLayout != null) {
                                pageMenuLayout.updateLiveStatus(PLVLiveStateEnum.STOP);
                            }
                            if (linkMicLayout != null) {
                                linkMicLayout.setLiveEnd();
                                linkMicLayout.hideAll();
                            }
                            break;
                    }
                } else {
                    // For playback, PREPARED shows the PPT and gives the page menu the session id,
                    // channel id and file id of the video; IDLE hides the PPT.
                    switch (state) {
                        case PREPARED:
                            pptLayout.show();
                            if (pageMenuLayout != null) {
                                pageMenuLayout.onPlaybackVideoPrepared(mediaLayout.getSessionId(), roomDataManager.getConfig().getChannelId(), mediaLayout.getFileId());
                            }
                            break;
                        case IDLE:
                            pptLayout.hide();
                            break;
                    }
                }
            }
        });

        // Link-mic switch state, SEI data and RTC play events exist only in live rooms; playback
        // registers position and seek listeners instead.
        if (roomDataManager.getConfig().isLive()) {
            //直播业务需要额外处理的事件
            mediaLayout.addOnLinkMicStateListener(new IPLVOnDataChangedListener<Pair<Boolean, Boolean>>() {
                @Override
                public void onChanged(@Nullable Pair<Boolean, Boolean> linkMicSwitchStatePair) {
                    if (linkMicSwitchStatePair == null) {
                        return;
                    }
                    // The pair carries first whether the teacher opened link mic and second
                    // whether it is audio only.
                    boolean linkMicOpen = linkMicSwitchStatePair.first;
                    boolean isAudioLinkMic = linkMicSwitchStatePair.second;
                    if (linkMicLayout == null) {
                        return;
                    }
                    linkMicLayout.setIsAudio(isAudioLinkMic);
                    linkMicLayout.setIsTeacherOpenLinkMic(linkMicOpen);
                }
            });

            mediaLayout.addOnSeiDataListener(new IPLVOnDataChangedListener<Long>() {
                @Override
                public void onChanged(@Nullable Long seiData) {
                    if (seiData == null) {
                        return;
                    }
                    // Each non-null SEI value from the player is passed on to the PPT view.
                    pptLayout.getPPTView().sendSEIData(seiData);
                }
            });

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
            //回放业务需要额外处理的事件
            mediaLayout.addOnPlayInfoVOListener(new IPLVOnDataChangedListener<PLVPlayInfoVO>() {
                @Override
                public void onChanged(@Nullable PLVPlayInfoVO playInfoVO) {
                    if (playInfoVO == null) {
                        return;
                    }
                    // The playback position goes to the PPT view, and to the page menu's previous
                    // presenter when there is one.
                    pptLayout.getPPTView().setPlaybackCurrentPosition(playInfoVO.getPosition());
                    if (pageMenuLayout != null && pageMenuLayout.getPreviousPresenter() != null) {
                        pageMenuLayout.getPreviousPresenter().updatePlaybackCurrentPosition(playInfoVO);
                    }
                }
            });

            mediaLayout.addOnSeekCompleteListener(new IPLVOnDataChangedListener<Integer>() {
                @Override
                public void onChanged(@Nullable Integer seekPosition) {
                    if (seekPosition == null || pageMenuLayout == null) {
                        return;
                    }
                    // Non-null seek positions from the media layout are passed to the page menu.
                    pageMenuLayout.onPlaybackVideoSeekComplete(seekPosition);
                }
            });
        }


    }
    // </editor-fold>


    public final void loadLiveDetail() {
        String courseDetailUrl = DTapi.getEduUri(DTapi.EDU_GOODS_COURSE_LIVE_DETAILS);
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The concatenation turns a null goodsId into the text "null" rather than leaving the
        // value out.
        map.put("goodsId", "" + goodsId);
        //未登录时使用设备id
        if (!UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            // Guests are identified by device UUID; a logged-in request omits mobileId.
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }

        HttpForOkHttp_V2.getHttpInstance().post(courseDetailUrl, map, new MyNetSuccessState(getApplicationContext(), KB_XB_GoodsLiveDetailsBean.class) {
            @Override
            public void Success(Object object) {
                KB_XB_GoodsLiveDetailsBean kb_goodsLiveDetailsBean = (KB_XB_GoodsLiveDetailsBean) object;
                // detailBean is stored before anything else so the notes, share and lottery code
                // that reads it sees the new body.
                detailBean = kb_goodsLiveDetailsBean.body;
                // ConfigInfo carries the course flags that pageMenuLayout.init needs: ids, invite,
                // answer, graphic-live and multi-live flags, sign flag, listen time, attendance,
                // activity image, lottery switch and flag, and the callback below.
                ConfigInfo configInfo = new ConfigInfo();

                configInfo.channelId = channelId;
                configInfo.goodsId = goodsId;
                configInfo.invite = kb_goodsLiveDetailsBean.body.aclExpand.invite;
                configInfo.isLiveAnswer = kb_goodsLiveDetailsBean.body.isLiveAnswer;
                configInfo.isGraphicLive = detailBean.isGraphicLive;
                configInfo.twWebViewUrl = detailBean.graphicLiveUrl;
                configInfo.isMoreLive = detailBean.isMoreLive;
                configInfo.signFlag = detailBean.signFlag;
                KB_XB_GoodsLiveDetailsBean.BodyBean.AclExpandBean.LiveLotteryReqDTOBean liveLotteryReqDTO = kb_goodsLiveDetailsBean.body.aclExpand.liveLotteryReqDTO;

                // listenTime and attendance are copied only when the response contains a
                // liveLotteryReqDTO, and attendance only when it is non-null.
                if (liveLotteryReqDTO != null) {
                    configInfo.listenTime = liveLotteryReqDTO.listenTime;
                }

                // The activity button image is set only when experienceService exists and its
                // button field is "1".
                if (detailBean.experienceService != null && TextUtils.equals("1", detailBean.experienceService.button)) {
                    //体验服务
                    configInfo.activeImgUrl = kb_goodsLiveDetailsBean.body.experienceService.buttonStyle;
                }

                KB_XB_GoodsLiveDetailsBean.BodyBean.AclExpandBean.LiveLotteryReqDTOBean body = detailBean.aclExpand.liveLotteryReqDTO;
                if (body != null) {
                    String attendance = body.attendance;
                    if (attendance != null) {
                        configInfo.attendance = attendance;
                    }
                }

                //抽奖签到
                configInfo.liveLotterySwitch = detailBean.aclExpand.liveLotterySwitch;
                configInfo.liveLotteryFlag = detailBean.liveLotteryFlag;

                // The page menu calls back here: the activity button opens ActiveDialog with the
                // experience service's jump URL and title, the draw button loads the XueBa draw,
                // and the sign button refreshes the lottery number.
                configInfo.liveChatFragmentListener = new ILiveChatFragmentListener() {
                    @Override
                    public void customActiveClick() {
                        //点击右侧活动按钮，弹出活动弹窗
                        new ActiveDialog(EduLiveClassActivity.this, kb_goodsLiveDetailsBean.body.experienceService.buttonJumpUrl, kb_goodsLiveDetailsBean.body.experienceService.buttonTitle).show();
                    }

                    @Override
                    public void luckDrawViewClick() {
                        //点击了抽奖，获取抽奖奖品详情
                        loadLotteryPrize();
                    }

                    @Override
                    public void signViewClick() {
                        //点击了签到。刷新口令次数
                        refreshLotteryNumber();
                    }

                };

                // A response with share info shows the invitation entry and sets hasShareInfo,
                // which onConfigurationChanged checks before toggling that entry; liveShare relies
                // on shareInfo being non-null, and this is the only place that attaches its click
                // listener.
                if (kb_goodsLiveDetailsBean.body.shareInfo != null) {
                    hasShareInfo = true;
                    invitationLayout.setVisibility(View.VISIBLE);
                    invitationLayout.setOnClickListener(view -> {
                        liveShare();
                    });
                }
                KB_XB_GoodsLiveDetailsBean.BodyBean.AclExpandBean.LiveLotteryReqDTOBean inviteLotteryReqDTO = detailBean.aclExpand.liveLotteryReqDTO;
                // The invite view is shown only when liveLotteryReqDTO exists and its invite field
                // is "1"; otherwise it is hidden.
                if (inviteLotteryReqDTO != null && TextUtils.equals("1", inviteLotteryReqDTO.invite)) {
                    inviteView.setVisibility(View.VISIBLE);
                } else {
                    inviteView.setVisibility(View.GONE);
                }

                // The page menu is initialised before any timer starts, so the first countdown and
                // lottery updates reach an initialised layout.
                initMenuLayout(configInfo);
                // The two draw modes exclude each other and the lottery switch wins: if both
                // switches are "1", only the lottery-number refresh and the day timer start, and
                // the popup schedule is never queried.
                if (TextUtils.equals(detailBean.aclExpand.liveLotterySwitch, "1")) {
                    //直播抽奖开关打开。
                    refreshLotteryInfo();
                    startDayRefreshTimer();
                } else if (TextUtils.equals(detailBean.aclExpand.popupWindowDrawSwitch, "1")) {
                    //弹窗抽奖开关打开，查询抽奖时间
                    queryLuckPrizeTimers();
                }

                //问答事件
                if (TextUtils.equals(detailBean.aclExpand.answerQuestionSwitch, "1")) {
                    loadAnswerQuestions();
                }


            }

            @Override
            public void Failure(String failure) {
                // A failed request logs and sets up the page menu without the detail fields.
                Log.e("TAG", "EDU_GOODS_COURSE_LIVE_DETAILS error" + failure);
                initMenuLayoutWithoutDetail();
            }

            @Override
            public void noData() {
                initMenuLayoutWithoutDetail();
            }
        });
    }

    /**
     * Sets up the page menu with only the channel and goods ids when the detail request brought
     * no details; a page menu already set up is kept.
     */
    private void initMenuLayoutWithoutDetail() {
        if (pageMenuLayout != null) {
            return;
        }
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.channelId = channelId;
        configInfo.goodsId = goodsId;
        initMenuLayout(configInfo);
    }

    /**
     * Called on each successful detail load, and once without details when the request fails. It
     * initialises the page menu with the room data and config, shares its chat message list with
     * the landscape chat, registers the PPT/player pair on viewSwitcher again and reapplies the
     * orientation. The page menu's listeners are registered before registerMessageListener is
     * called.
     */
    public final void initMenuLayout(ConfigInfo configInfo) {
        pageMenuLayout = (IEduLivePageMenuLayout) findViewById(com.ValdeNix.InsuranceForAndroid.R.id.plvlc_live_page_menu_layout);
        pageMenuLayout.init(roomDataManager, configInfo);
        chatLandscapeLayout = mediaLayout.getChatLandscapeLayout();
        chatLandscapeLayout.init(pageMenuLayout.getChatCommonMessageList());
        viewSwitcher.registerSwitchView(pptLayout.getPPTSwitchView(), mediaLayout.getPlayerSwitchView());

        if (ScreenUtils.isPortrait()) {
            PLVScreenUtils.enterPortrait(this);
        } else {
            PLVScreenUtils.enterLandscape(this);
        }

        logoView = mediaLayout.getLogoView();
        observePageMenuLayout();
        pageMenuLayout.registerMessageListener();

    }

    public final void observePageMenuLayout() {
        // 注册 EduLivePageMenuLayout Event Listener
        pageMenuLayout.setOnViewActionListener(new IEduLivePageMenuLayout.OnViewActionListener(){
            @Override
            public void onSendDanmuAction(CharSequence message) {
                mediaLayout.sendDanmaku(message);
            }

            @Override
            public void onShowJobDetail(PLVShowJobDetailEvent event) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onShowJobDetail(event);
                }
            }

            @Override
            public void onSeekToAction(int seekTimeInSecond) {
                // The menu gives seconds and the media layout takes milliseconds, so 90 becomes
                // 90000; the current duration is passed along with it.
                mediaLayout.seekTo(seekTimeInSecond * 1000, mediaLayout.getDuration());
            }

            @Override
            public void onShowRewardAction() {
                if (popoverLayout != null) {
                    popoverLayout.getRewardView().showPointRewardDialog(true);
                }
            }

            @Override
            public void onShowQuestionnaire() {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().showQuestionnaire();
                }
            }

            @Override
            public void onReplyMessage(PLVChatQuoteVO chatQuoteVO) {
                if (mediaLayout != null) {
                    mediaLayout.notifyOnReplyMessage(chatQuoteVO);
                }
            }

            @Override
            public void onShowBulletinAction() {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().showBulletin();
                }
            }

            @Override
            public void onShowOpenLink() {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onShowOpenLink();
                }
            }

            @Override
            public void onShowEffectAction(boolean isShow) {
                if (mediaLayout != null) {
                    mediaLayout.setLandscapeRewardEffectVisibility(isShow);
                }
            }

            @Override
            public void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().receiveRedPaper(redPaperEvent);
                }
            }

            @Override
            public void onChatTabPrepared(boolean isPlayback, boolean isDisplayEnabled) {
                // When the chat tab is ready, the landscape chat gets the display, playback and
                // live flags, is added as a listener of the page menu's chat playback manager and
                // as a view of its chatroom presenter; the media layout gets the same playback and
                // display settings.
                if (chatLandscapeLayout != null) {
                    chatLandscapeLayout.setIsDisplayEnabled(isDisplayEnabled);
                    chatLandscapeLayout.setIsChatPlaybackLayout(isPlayback);
                    chatLandscapeLayout.setIsLiveType(roomDataManager.getConfig().isLive());
                    pageMenuLayout.getChatPlaybackManager().addOnCallDataListener(chatLandscapeLayout.getChatPlaybackDataListener());
                    pageMenuLayout.getChatroomPresenter().registerView(chatLandscapeLayout.getChatroomView());
                }
                if (mediaLayout != null) {
                    mediaLayout.setChatPlaybackEnabled(isPlayback, roomDataManager.getConfig().isLive());
                    mediaLayout.setChatIsDisplayEnabled(isDisplayEnabled);
                }
            }

            @Override
            public void onClickChatMoreDynamicFunction(String eventName) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().onCallDynamicFunction(eventName);
                }
            }

            @Override
            public int getVideoCurrentPosition() {
                return mediaLayout.getVideoCurrentPosition();
            }

            @Override
            public void onChangeVideoVidAction(String videoVid) {
                mediaLayout.updatePlayBackVideVidAndPlay(videoVid);
            }
        });


        // 注册在线人数数据的改变监听器
        pageMenuLayout.addOnViewerCountListener(new IPLVOnDataChangedListener<Long>() {
            @Override
            public void onChanged(@Nullable Long newValue) {
                mediaLayout.updateViewerCount(newValue);
            }
        });

        pageMenuLayout.addOnViewOnlineCountData(new IPLVOnDataChangedListener<Integer>() {
            @Override
            public void onChanged(@Nullable Integer newValue) {
                // Null counts are dropped before unboxing into the media layout call.
                if (newValue == null) {
                    return;
                }
                mediaLayout.updateViewOnlineCount(newValue);
            }
        });
    }

    /**
     * The dialog is built once; later calls only show it again, and its button opens the login
     * page.
     */
    private void showLoginDialog() {
        if (loginAlertDialog == null) {
            loginAlertDialog = new LoginAlertDialog(this).setClickListener(() -> {
                //跳入登录页面。
                openLoginPage();
            });
        }
        loginAlertDialog.show();
    }

    private void openLoginPage() {
        // Opens the login page in the app's common web activity, with isBackAction set to 1 in the
        // query.
        String url = UrlManager.appendBaseDefaultUrl(this.getApplicationContext(), "ucs/login" + "?isBackAction=" + 1);
        ActivityJumpUtil.openCommonWebActivity(this, url, true);
    }


    /**
     * Builds the share media from detailBean.shareInfo, including the QR code fields used for
     * posters, records an invite click with the live id and title, and opens the share sheet.
     * Picking a platform closes the sheet and shares through shareWithShortUrl, so the link is
     * shortened first. It is only reached from the invitation entry, which loadLiveDetail wires up
     * only when shareInfo is present.
     */
    public void liveShare() {
        ShareUrlMediaNew um = new ShareUrlMediaNew(detailBean.shareInfo.shareTitle, detailBean.shareInfo.shareDesc, detailBean.shareInfo.shareUrl, detailBean.shareInfo.shareIconUrl);
        um.shareType="eduShare";
        um.qrcodeUrl=detailBean.shareInfo.shareQRCodeUrl;
        um.shareQRCodeAvatar=detailBean.shareInfo.shareQRCodeAvatar;
        um.shareQRCodeDesc=detailBean.shareInfo.shareQRCodeDesc;
        um.shareQRCodeDiscount=detailBean.shareInfo.shareQRCodeDiscount;
        um.shareQRShareDesc=detailBean.shareInfo.shareQRShareDesc;
        EduLiveInviteSensorBean bean = new EduLiveInviteSensorBean();
        bean.liveId = detailBean.id;
        bean.liveName = detailBean.title;

        EduSensorUtil.liveInviteClick(this.getApplicationContext(), bean);

        // Sets Umeng's static Config.isJumptoAppStore to true before the share sheet opens.
        Config.isJumptoAppStore = true;
        ShareDialog dialog = ShareDialog.with("",getApplicationContext().getResources().getStringArray(com.ValdeNix.InsuranceForAndroid.R.array.edu_share_platform_name),eduImageIds);
        dialog.show(getSupportFragmentManager());
        dialog.setDialogItemCLickListener((o, shareMedia, position) -> {
            dialog.dismiss();
            shareWithShortUrl(um, shareMedia, umShareListener, shareCallBack);
        });


    }

    public void showShareLuckyDraw(boolean isShow) {
        // Shows the share-draw area for true and removes it from the layout (GONE) for false.
        shareLuckyDrawLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Fetches the popup draw schedule for this course; on success it stores the body and starts
     * waiting for the first draw time, while failure and empty data leave the schedule unset.
     */
    public final void queryLuckPrizeTimers() {
        String url = DTapi.getEduUri(DTapi.EDU_LIVE_PRIZE_QUERY);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", "" + goodsId);
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(this.getApplicationContext(), LuckPrizeTimerListResult.class) {
            @Override
            public void Success(Object obj) {
                LuckPrizeTimerListResult resultBean = (LuckPrizeTimerListResult) obj;
                luckPrizeTimerBody = resultBean.body;
                startWindowDownTimer();
            }

            @Override
            public void Failure(String msg) {

            }

            @Override
            public void noData() {

            }
        });

    }

    /**
     * Finds the next draw time and waits for it. With timerIndex 0 every entry is measured from
     * the server's currentTime; afterwards each entry is measured from the entry before it.
     * Example: currentTime 10:00:00 and times 09:50, 10:05, 10:20. The first pass skips 09:50
     * (negative) and waits 300000 ms for 10:05 with timerIndex 1; when that fires, the next pass
     * waits 15 minutes for 10:20. If no entry gives a positive wait, no timer is started.
     */
    public void startWindowDownTimer() {
        if (ListUtil.isEmpty(luckPrizeTimerBody.lotteryTimeList)) {
            return;
        }

        //上一个倒计时结束时间点 = 下个倒计时 时间点起始时间。
        //从当前下标开始，找出下一个大于当前的时间。
        for (int i = timerIndex; i < luckPrizeTimerBody.lotteryTimeList.size(); i++) {
            LuckPrizeTimerListResult.BodyBean.LotteryTimeListBean it = luckPrizeTimerBody.lotteryTimeList.get(i);
            // currentLotteryTimeId is updated for every entry examined, so it names the entry
            // being waited for once a positive gap is found.
            currentLotteryTimeId = it.id;
            long tempTime = 0;
            if (timerIndex == 0) {
                tempTime = DateUtil.getTimeToMillis(it.lotteryTime, "yyyy-MM-dd HH:mm:ss") - DateUtil.getTimeToMillis(luckPrizeTimerBody.currentTime, "yyyy-MM-dd HH:mm:ss");
            } else {
                LuckPrizeTimerListResult.BodyBean.LotteryTimeListBean preTime = luckPrizeTimerBody.lotteryTimeList.get(i - 1);
                tempTime = DateUtil.getTimeToMillis(it.lotteryTime, "yyyy-MM-dd HH:mm:ss") - DateUtil.getTimeToMillis(preTime.lotteryTime, "yyyy-MM-dd HH:mm:ss");
            }

            if (tempTime > 0) {
                if (windowCountDownTimer != null)
                    windowCountDownTimer.cancel();
                // Before a new draw is scheduled, the open draw dialogs are closed and the
                // previous result is cleared, so a prize from an earlier draw cannot be shown for
                // the next one.
                dismissAllDialog();
                timerIndex = i;
                // The tick interval equals the whole duration and onTick is empty, so only
                // onFinish does any work.
                windowCountDownTimer = new CountDownTimer(tempTime, tempTime) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // loadLuckDrawResult copies currentLotteryTimeId into lotteryId before
                        // startWindowDownTimer moves it on to the next entry, so this call must
                        // come first.
                        loadLuckDrawResult();
                        windowCountDownTimer.cancel();
                        timerIndex++;
                        startWindowDownTimer();
                    }
                };
                windowCountDownTimer.start();
                luckyDrawResult = null;
                break;
            }
        }
    }

    public final void loadLuckDrawResult() {
        // The draw id is taken from the schedule entry that just fired and kept in lotteryId,
        // which showLuckyDrawDialog later sends with the draw request.
        lotteryId = currentLotteryTimeId;
        String url = DTapi.getEduUri(DTapi.EDU_LIVE_PRIZE);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("lotteryId", lotteryId);
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(this.getApplicationContext(), LuckDrawResult.class) {
            @Override
            public void Success(Object obj) {
                LuckDrawResult resultBean = (LuckDrawResult) obj;
                prizeConfigList = resultBean.body;
                //请求抽奖列表成功。
                if (PolyvScreenUtils.isLandscape(EduLiveClassActivity.this)) {
                    PolyvScreenUtils.setPortrait(EduLiveClassActivity.this);
                    Util.hideSystemKeyBoard(getApplicationContext(), EduLiveClassActivity.this);
                    needShowLuckyDraw = true;
                } else {
                    showLuckyDrawDialog();
                }
            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(getApplicationContext(), msg);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Called after a prize claim succeeds; showPrizeDialog uses it to clear the stored draw
     * result.
     */
    public interface IReceiveAwardPrize {
        void onReceived();
    }

    /**
     * Claims a prize. The request always carries the award id and type, plus the token and unionId
     * or the guest's mobileId; phone and name are added for type "1" and the address only when the
     * prize type is "5". The body is read as raw JSON: result "1" shows the server message, closes
     * the draw dialogs and calls back; any other result asks for registration and switches the
     * prize dialog to its verify-code view.
     */
    public final void submitPrizeInfo(LuckDrawEndResult
                                         luckDrawEndResult, String type, String
                                         phoneNumber, String userName, String address, IReceiveAwardPrize
                                         awardPrizeCallBack) {
        String url = DTapi.getEduUri(DTapi.EDU_LIVE_PRIZE_PERSON);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("awardPrizeId", luckDrawEndResult.body.awardPrizeId);
        map.put("type", type);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            map.put("Token", UserInfoDataManager.getInstance(this.getApplicationContext()).getToken());
            map.put("unionId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        if (TextUtils.equals(type, "1")) {
            map.put("phone", phoneNumber);
            map.put("name", userName);
        }
        if (TextUtils.equals("5", luckDrawEndResult.body.prizeType)) {
            //奖品类型为5时提交地址。
            map.put("address", address);
        }

        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(getApplicationContext(), null) {
            @Override
            public void Success(Object bodyObject) {
                try {
                    // The response class is null, so the callback gets the raw text; a missing
                    // body or field throws and ends in the catch, which shows the exception
                    // message.
                    JSONObject body = new JSONObject((String) bodyObject).optJSONObject("body");
                    String msg = body.getString("msg");
                    String result = body.getString("result");
                    if (TextUtils.equals("1", result)) {
                        ToastUtil.showToastShort(getApplicationContext(), msg);
                        dismissAllDialog();
                        if (awardPrizeCallBack != null)
                            awardPrizeCallBack.onReceived();
                    } else {
                        ToastUtil.showToastShort(getApplicationContext(), "尚未注册，暂无法领取奖品！");
                        luckyPrizeDialog.showVerifyCode();
                    }
                } catch (Exception e) {
                    ToastUtil.showToastShort(getApplicationContext(), e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(getApplicationContext(), msg);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * lotteryType 1 picks the popup draw result and any other value the XueBa result; nothing is
     * shown when that result is null. Submitting the details claims the prize as type "1", and
     * closing the dialog asks for confirmation, where only the left button closes every draw
     * dialog.
     */
    public void showPrizeDialog(int lotteryType) {
        LuckDrawEndResult luckDrawEndResult = null;
        if (lotteryType == 1) {
            luckDrawEndResult = luckyDrawResult;
        } else {
            luckDrawEndResult = xueBaDrawResult;
        }
        if (luckDrawEndResult == null) {
            return;
        }
        luckyPrizeDialog = new LuckyPrizeDialog(this).setPrizeInfo(luckDrawEndResult.body).setPersonInfoCallBack(new LuckyPrizeDialog.AwardPersonInfoCallBack() {
            @Override
            public void personInfo(String phoneNumber, String
                    userName, String address) {
                //领取实物奖励。
                if (lotteryType == 1) {
                    // The claim callback clears the matching result so the same prize is not
                    // offered again.
                    submitPrizeInfo(luckyDrawResult, "1", phoneNumber, userName, address, () -> luckyDrawResult = null);
                } else {
                    submitPrizeInfo(xueBaDrawResult, "1", phoneNumber, userName, address, () -> xueBaDrawResult = null);
                }
            }

            @Override
            public void closeAward() {
                luckyMessageDialog = new LuckyMessageDialog(EduLiveClassActivity.this).setMessage("真的要离开吗？关闭后将无法领取已抽取的奖品").setBtnLeftText("放弃领奖").setBtnRightText("继续领奖").setBtnClickListener(new LuckyMessageDialog.BtnClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void inLeftClick() {
                        dismissAllDialog();
                    }

                });
                luckyMessageDialog.show();
            }
        });
        luckyPrizeDialog.show();
    }


    /**
     * Starting the draw requests a result with type 1 for lotteryId. The result's prizeConfigId is
     * looked up in prizeConfigList, and only a match starts the dialog's animation on that prize;
     * no match shows an error toast. When the animation ends, prize type "0" shows a no-prize
     * message using prizeTips or a default text, types "1" to "5" open the prize dialog, and any
     * other type shows nothing.
     */
    public final void showLuckyDrawDialog() {
        luckyDrawDialog = new LuckyDrawDialog(EduLiveClassActivity.this, prizeConfigList, new LuckDrawCallBack() {
            @Override
            public void luckStartCallBack() {
                extractLuckDrawOld(lotteryId, 1, new ILuckDrawResult() {
                    @Override
                    public void onDismiss() {
                        if (luckyDrawDialog != null && luckyDrawDialog.isShowing()) {
                            luckyDrawDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResult(LuckDrawEndResult bean) {
                        luckyDrawResult = bean;
                        for (LuckDrawResult.BodyBean it : prizeConfigList) {
                            if (TextUtils.equals(it.id, luckyDrawResult.body.prizeConfigId)) {
                                //抽中
                                if (luckyDrawDialog != null && luckyDrawDialog.isShowing()) {
                                    luckyDrawDialog.startAdapterLuckDraw(luckyDrawResult.body.prizeConfigId);
                                }
                                return;
                            }
                        }
                        ToastUtil.showToastShort(getApplicationContext(), "程序异常，未找到抽奖奖品！");
                    }
                });
            }

            @Override
            public void luckStartEndError() {
                if (luckyDrawDialog != null && luckyDrawDialog.isShowing()) {
                    luckyDrawDialog.dismiss();
                }
                luckyMessageDialog = new LuckyMessageDialog(EduLiveClassActivity.this).setBtnClickListener(new LuckyMessageDialog.BtnClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void inLeftClick() {

                    }
                }).setMessage("邀请好友，增加抽奖机会").setBtnRightText("我知道了");
                luckyMessageDialog.show();
            }

            @Override
            public void luckStartEndBack() {
                if (luckyDrawDialog != null && luckyDrawDialog.isShowing()) {
                    luckyDrawDialog.dismiss();
                }
                if (luckyDrawResult != null) {
                    switch (luckyDrawResult.body.prizeType) {
                        case "0":
                            String message = TextUtils.isEmpty(luckyDrawResult.body.prizeTips) ? "邀请好友，增加抽奖机会" : luckyDrawResult.body.prizeTips;
                            luckyMessageDialog = new LuckyMessageDialog(EduLiveClassActivity.this).setBtnClickListener(new LuckyMessageDialog.BtnClickListener() {
                                @Override
                                public void onRightClick() {

                                }

                                @Override
                                public void inLeftClick() {

                                }
                            }).setTitleText("本次未中奖").setMessage(message).setBtnRightText("再来一次");
                            luckyMessageDialog.show();
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                            showPrizeDialog(1);
                            break;
                    }
                }
            }

            @Override
            public void openPresentedView() {
            }
        });
        luckyDrawDialog.show();
        // Clears the pending flag that loadLuckDrawResult set for landscape.
        needShowLuckyDraw = false;
    }

    /**
     * Closes the popup draw, prize, message and answer dialogs if they are showing; only
     * answerDialog is also set to null, so showAnswerDialog builds a new one next time.
     */
    public void dismissAllDialog() {
        if (luckyDrawDialog != null && luckyDrawDialog.isShowing()) {
            luckyDrawDialog.dismiss();
        }
        if (luckyPrizeDialog != null && luckyPrizeDialog.isShowing()) {
            luckyPrizeDialog.dismiss();
        }
        if (luckyMessageDialog != null && luckyMessageDialog.isShowing()) {
            luckyMessageDialog.dismiss();
        }
        if (answerDialog != null && answerDialog.isShowing()) {
            answerDialog.dismiss();
            answerDialog = null;
        }
    }

    /**
     * Used by the XueBa draw with type 2. When the response says liveLotteryFlag "0", the draw has
     * closed: the status and remaining number are applied and a toast shown, and the callback is
     * not called. Otherwise the result goes to onResult. A failure shows the message and calls
     * onDismiss.
     */
    public final void extractLuckDrawNew(String lotteryId, int lotteryType, ILuckDrawResult
            resultCallBack) {
        String url = DTapi.getEduUri(DTapi.EDU_LIVE_EXTRACT_NEW);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("lotteryId", lotteryId);
        map.put("type", lotteryType);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            map.put("Token", UserInfoDataManager.getInstance(this.getApplicationContext()).getToken());
            map.put("unionId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(getApplicationContext(), LuckDrawEndResult.class) {
            @Override
            public void Success(Object obj) {
                LuckDrawEndResult result = (LuckDrawEndResult) obj;
                if (TextUtils.equals("0", result.body.liveLotteryFlag)) {
                    //本次直播抽奖已结束
                    updateLotteryStatus(result.body.liveLotteryFlag, result.body.lastLotteryNum);
                    ToastUtil.showToastShort(getApplicationContext(), "本场直播抽奖已结束！");
                    // Integer.valueOf throws NumberFormatException when lastLotteryNum is empty or
                    // not a number.
                    updateLotteryNumber(Integer.valueOf(result.body.lastLotteryNum));
                } else {
                    if (resultCallBack != null)
                        resultCallBack.onResult(result);
                }

            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(getApplicationContext(), msg);
                if (resultCallBack != null)
                    resultCallBack.onDismiss();
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Same request as extractLuckDrawNew on the other endpoint, used by the popup draw; it passes
     * every successful result to the callback without checking liveLotteryFlag.
     */
    public final void extractLuckDrawOld(String lotteryId, int lotteryType, ILuckDrawResult
            resultCallBack) {
        String url = DTapi.getEduUri(DTapi.EDU_LIVE_EXTRACT);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("lotteryId", lotteryId);
        map.put("type", lotteryType);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            map.put("Token", UserInfoDataManager.getInstance(this.getApplicationContext()).getToken());
            map.put("unionId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(getApplicationContext(), LuckDrawEndResult.class) {
            @Override
            public void Success(Object obj) {
                LuckDrawEndResult result = (LuckDrawEndResult) obj;
                if (resultCallBack != null)
                    resultCallBack.onResult(result);
            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(getApplicationContext(), msg);
                if (resultCallBack != null)
                    resultCallBack.onDismiss();
            }

            @Override
            public void noData() {

            }
        });
    }

    //liveLotteryFlag 为 0 表示本场直播抽奖已结束
    public final void updateLotteryStatus(String liveLotteryFlag, String lastLotteryNum) {
        detailBean.liveLotteryFlag = liveLotteryFlag;
        if (pageMenuLayout != null)
            pageMenuLayout.setLotteryNumberFlag(lastLotteryNum, detailBean.liveLotteryFlag);
        if (luckyDrawDialog != null && luckyDrawDialog.isShowing()) {
            luckyDrawDialog.dismiss();
        }
        if (xueBaLuckyDrawDialog != null && xueBaLuckyDrawDialog.isShowing()) {
            xueBaLuckyDrawDialog.setLuckDrawStatue(liveLotteryFlag, lastLotteryNum);
            xueBaLuckyDrawDialog.dismiss();
        }
    }

    /**
     * Requests the current lottery number for this course as user or guest. The raw response
     * body's lotteryNumber is parsed and applied; for example a body with lotteryNumber "3" sets
     * 3. A missing or non-numeric value leads to an exception that is caught and printed, and the
     * number stays as it was.
     */
    public final void refreshLotteryNumber() {
        String url = DTapi.getEduUri(DTapi.LIVE_GETLOTTERYNUM);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", "" + goodsId);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            //如果是登录状态发送用户的userID,unionId。
            map.put("userId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUserId());
            map.put("unionId", "" + UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(null) {
            @Override
            public void Success(Object obj) {
                try {
                    JSONObject json = new JSONObject((String) obj);
                    JSONObject body = json.optJSONObject("body");
                    if (body != null) {
                        String lotteryNumber = body.optString("lotteryNumber");
                        updateLotteryNumber(Integer.valueOf(lotteryNumber));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Failure(String msg) {
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Draw callbacks: onResult receives a successful draw result, onDismiss runs after a failed
     * request so the caller can close its dialog.
     */
    public interface ILuckDrawResult {
        void onDismiss();

        void onResult(LuckDrawEndResult bean);
    }

    //定时刷新的计数
    public int tickCounter;

    /**
     * Runs on each two-second tick of the day timer. The counter is incremented before the check,
     * so the log list is fetched every 30 ticks (60 s) and the lottery number every 15 ticks (30
     * s); tick 30 does both.
     */
    public final void tickLotteryRefresh() {
        if (++tickCounter % 30 == 0) {
            requestGetLotteryNumBerlog();
        }
        if (tickCounter % 15 == 0) {
            refreshLotteryNumber();
        }

    }

    /**
     * Refreshes the lottery number at once, then, when liveLotteryReqDTO.listenTime is "1", starts
     * the listen countdown at 1800000 ms (30 minutes) with type 0.
     */
    public final void refreshLotteryInfo() {
        refreshLotteryNumber();

        if (detailBean.aclExpand.liveLotteryReqDTO == null) {
            return;
        }
        if (TextUtils.equals(detailBean.aclExpand.liveLotteryReqDTO.listenTime, "1")) {
            try {
                startGroupCountdownAt(1800000, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last known lottery number; updateLotteryNumber sets it and it seeds the XueBa dialog.
     */
    public int lotteryNumber;

    /**
     * Stores the number, shows it in the page menu with the current lottery flag and refreshes the
     * XueBa dialog's countdown text and count.
     */
    public final void updateLotteryNumber(int newLotteryNumber) {
        lotteryNumber = newLotteryNumber;
        if (pageMenuLayout != null) {
            pageMenuLayout.setLotteryNumberFlag(String.valueOf(lotteryNumber), detailBean.liveLotteryFlag);
        }
        updateCountdownView();
    }

    /**
     * Only an open XueBa dialog is updated; it gets the page menu's countdown text (null without a
     * menu) and the current lottery number.
     */
    public final void updateCountdownView() {
        if (xueBaLuckyDrawDialog != null && xueBaLuckyDrawDialog.isShowing()) {
            String queryString = null;
            if (pageMenuLayout != null) {
                queryString = pageMenuLayout.getCountTimeStr();
            }
            xueBaLuckyDrawDialog.setChangeParam(queryString, lotteryNumber);
        }
    }

    /**
     * Forwards the countdown text to the page menu when it exists.
     */
    public void setGroupTime(String formatTime) {
        if (pageMenuLayout != null)
            pageMenuLayout.setCountTimeView(formatTime);
    }

    /**
     * One link of the listen-reward chain: it counts down needCountDown ms, then requests lottery
     * type getType(type + 1) and starts the next ten-minute link. From refreshLotteryInfo the
     * first link is type 0 for 30 minutes and requests 3; links 1 to 9 then run ten minutes each
     * and request 4 to 12, after which the chain stops, about 120 minutes in all. A zero duration
     * only shows "0".
     */
    public final void startGroupCountdownAt(int needCountDown, int type) {
        if (needCountDown == 0) {
            setGroupTime("0");
            return;
        }
        int i = type + 1;
        // Any running link is cancelled first so two countdowns never run at once.
        if (groupTimer != null) {
            groupTimer.cancel();
            groupTimer = null;
        }
        int time = 10;
        lotteryIntervalMinutes = time;
        setGroupTime("0");

        groupTimer = new CountDownTimer(needCountDown, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks the lottery flag; once it is "0" the countdown stops and shows
                // "0". Otherwise the remaining time is shown and the XueBa dialog updated.
                if (TextUtils.equals("0", detailBean.liveLotteryFlag)) {
                    if (groupTimer != null) {
                        groupTimer.cancel();
                        groupTimer = null;
                    }
                    setGroupTime("0");
                    return;
                }
                setGroupTime(DateUtil.secondToTime(millisUntilFinished));
                updateCountdownView();
            }

            @Override
            public void onFinish() {
                if (groupTimer != null) {
                    groupTimer.cancel();
                    groupTimer = null;
                }
                // If the lottery closed during the countdown, no reward is requested and no new
                // link starts.
                if (TextUtils.equals("0", detailBean.liveLotteryFlag)) {
                    //结束了就不再执行了。
                    return;
                }
                addLotteryNumRequest(getType(i), null);

                // Type 12 is the last reward: once it has been requested the countdown shows "0"
                // and no further link starts.
                if (getType(i) >= 12) {
                    //计算时间停止了
                    setGroupTime("0");
                    return;
                }
                if (i > 1) {
                    //十分钟
                    startGroupCountdownAt(600000, i);
                    setGroupTime("10:00");
                } else {
                    startGroupCountdownAt(600000, i);
                    setGroupTime("10:00");
                }
            }


        }.start();
    }

    /**
     * Maps the link number to the lottery type sent by addLotteryNumRequest: link 1 gives 3, link
     * 10 gives 12.
     */
    public int getType(int i) {
        //addLotteryNumRequest请求口令接口的参数。
        return i + 2;
    }

    /**
     * Result of getLiveInviteList: onSuccess with the sharer info and invitee list, onEmpty on
     * failure or no data.
     */
    public interface IInviteResult {
        void onEmpty();

        void onSuccess(InvitationNewResult.BodyBean.ShareUserInfoBean shareInfoResult, List<InvitationNewResult.BodyBean.LiveInviteListBean.ListBean> list);
    }

    /**
     * Requests the first page of up to six online invitees for this course; guests send their
     * device UUID as inviteMobileId. Both failure and no data call onEmpty.
     */
    public void getLiveInviteList(IInviteResult iInviteResult) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        map.put("pageNum", "1");
        map.put("pageSize", "6");
        map.put("onlyShowOnlineUsers", "1");
        if (!UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            map.put("inviteMobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.LIVE_INVITELISTANDSHAREUSERINFO), map, new MyNetSuccessState(InvitationNewResult.class) {
            @Override
            public void Success(Object obj) {
                InvitationNewResult result = (InvitationNewResult) obj;
                if (iInviteResult != null) {
                    iInviteResult.onSuccess(result.body.shareUserInfo, result.body.liveInviteList.list);
                }

            }

            @Override
            public void Failure(String msg) {

                if (iInviteResult != null) {
                    iInviteResult.onEmpty();
                }
            }

            @Override
            public void noData() {
                if (iInviteResult != null) {
                    iInviteResult.onEmpty();
                }
            }
        });

    }

    /**
     * Appends either a whole list or a single string to the queue, creating it on first use; null
     * and other types are ignored.
     */
    public void setAddLotteryNumList(Object obj) {
        if (obj != null) {
            if (addLotteryNumList == null) {
                //口令列表。
                addLotteryNumList = new ArrayList<>();
            }
            if (obj instanceof List) {
                addLotteryNumList.addAll((List) obj);
            } else if (obj instanceof String) {
                addLotteryNumList.add((String) obj);
            }
        }
    }

    /**
     * Shows one queued message per call, removed from the front; when the queue is empty or
     * missing, null is passed to the menu.
     */
    public final void showNextAddLotteryNum() {
        if (pageMenuLayout == null) {
            return;
        }
        if (!ListUtil.isEmpty(addLotteryNumList)) {
            String remove = addLotteryNumList.remove(0);
            //显示新增的口令
            pageMenuLayout.showAddLotteryNum(remove);
        } else {
            pageMenuLayout.showAddLotteryNum(null);
        }
    }

    public final void startDayRefreshTimer() {
        // Runs for 86400000 ms (24 hours) with a 2000 ms tick, so about 43200 ticks; each tick
        // drives the refresh counter and shows the next queued message, so each message stays for
        // one tick.
        refreshTimer = new CountDownTimer(86400000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickLotteryRefresh();
                showNextAddLotteryNum();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Receives the id returned by the send-lottery-number request.
     */
    public interface ISentLotteryNum {
        void success(String id);
    }

    /**
     * Sends a lottery chance to an invitee. With a bean, the invitee's unionId, userId and
     * mobileId are added; without one only the sender fields go out, which the share flow uses to
     * get an id for the share link. The sender is the logged-in user or the guest's device. On a
     * body with an id, the callback runs and the number is refreshed.
     */
    public void requestSentLotteryNUM(InvitationNewResult.BodyBean.LiveInviteListBean.ListBean bean, ISentLotteryNum sentLotteryNum) {
        String url = DTapi.getEduUri(DTapi.LIVE_SENDLOTTERYNUM);
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (bean != null) {
            map.put("unionId", bean.unionId);
            map.put("userId", bean.userId);
            map.put("mobileId", bean.mobileId);
        }
        map.put("goodsId", goodsId);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            //如果是登录状态发送用户的userID,unionId。
            map.put("sendUserId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUserId());
            map.put("sendUnionId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("sendMobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(null) {
            @Override
            public void Success(Object obj) {
                try {
                    JSONObject json = new JSONObject((String) obj);
                    JSONObject body = json.optJSONObject("body");
                    if (body != null) {
                        String id = body.getString("id");
                        if (sentLotteryNum != null) {
                            sentLotteryNum.success(id);
                        }
                        refreshLotteryNumber();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Failure(String msg) {

                ToastUtil.showToastShort(EduLiveClassActivity.this, msg);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Shows at most five invitees as items and appends a "more" entry when there are more than
     * five; six invitees, for example, give five avatars and the more entry at position 5. Picking
     * a share platform first sends a lottery number without an invitee and then shares the invite
     * URL with the returned id.
     */
    public void shareDialog(InvitationNewResult.BodyBean.ShareUserInfoBean shareInfoResult, List<InvitationNewResult.BodyBean.LiveInviteListBean.ListBean> list) {
        ArrayList<ShareBean> itemBeans = new ArrayList<>();
        if (list != null && list.size() > 0) {
            boolean isMore = false;
            for (int i = 0; i < list.size(); i++) {
                if (i < 5) {
                    InvitationNewResult.BodyBean.LiveInviteListBean.ListBean memberBean = list.get(i);
                    itemBeans.add(new ShareBean(null, memberBean.name, memberBean.pic));
                } else {
                    isMore = true;
                }
            }
            if (isMore) {
                itemBeans.add(new ShareBean(null, "更多", com.ValdeNix.InsuranceForAndroid.R.drawable.xb_verify_more));
            }
        }

        XueBaShareDialog xueBaShareDialog = XueBaShareDialog.with(itemBeans);
        xueBaShareDialog.show(getSupportFragmentManager());
        xueBaShareDialog.setDialogItemCLickListener((o, shareMedia, position) -> {
            xueBaShareDialog.dismiss();
            requestSentLotteryNUM(null, (s) -> {
                shareInviteUrl(shareInfoResult, shareMedia, s);
            });


        }).setBottomItemCLickListener((o, position) -> {
            xueBaShareDialog.dismiss();

            // The entry opens the friend picker only when it is the last item and its position is
            // 5 or more, which is exactly when the more entry was appended; with five invitees the
            // last item sits at position 4 and is treated as an invitee.
            if (itemBeans.size() - 1 == position && position >= 5) {
                //点击更多
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                intent.putExtras(bundle);
                // 通过Intent对象启动另外一个Activity
                intent.setClass(EduLiveClassActivity.this, SelectVerifyFriendActivity.class);
                startActivity(intent);
            } else {
                try {
                    requestSentLotteryNUM(list.get(position), new ISentLotteryNum() {
                        @Override
                        public void success(String id) {
                        }
                    });
                } catch (Exception e) {

                }

            }

        });
    }

    /**
     * Fetches the invite list and opens the share dialog with it; when the list is empty or the
     * request fails, nothing is shown.
     */
    public final void showInviteList() {
        getLiveInviteList(new IInviteResult() {
            @Override
            public void onSuccess(InvitationNewResult.BodyBean.ShareUserInfoBean shareInfoResult, List<InvitationNewResult.BodyBean.LiveInviteListBean.ListBean> list) {
                shareDialog(shareInfoResult, list);

            }

            @Override
            public void onEmpty() {

            }
        });
    }


    /**
     * Puts the id into the {id} placeholder of the share URL, writes the result back into
     * shareInfoResult, and shares it through shareWithShortUrl.
     */
    public final void shareInviteUrl(InvitationNewResult.BodyBean.ShareUserInfoBean shareInfoResult, UMSHARE_MEDIA shareMedia, String id) {
        shareInfoResult.shareUrl = shareInfoResult.shareUrl.replace("{id}", id);
        ShareUrlMediaNew um = new ShareUrlMediaNew(shareInfoResult.title, shareInfoResult.desc, shareInfoResult.shareUrl, shareInfoResult.shareUserPic);
        shareWithShortUrl(um, shareMedia, umShareListener, shareCallBack);
    }

    //增加抽奖口令次数
    public final void addLotteryNumRequest(int lotteryNum, IAddLotteryNum iAddLotteryNum) {
        String url = DTapi.getEduUri(DTapi.LIVE_ADDLOTTERYNUM);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", "" + goodsId);
        map.put("lotteryType", lotteryNum);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            //如果是登录状态发送用户的userID,unionId。
            map.put("userId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUserId());
            map.put("unionId", "" + UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(null) {


            @Override
            public void Success(Object obj) {
                try {
                    JSONObject json = new JSONObject((String) obj);
                    JSONObject body = json.optJSONObject("body");
                    if (body != null) {
                        String lotteryNumber = body.optString("lotteryNumber");
                        //更新口令数量
                        updateLotteryNumber(Integer.valueOf(lotteryNumber));
                        if (iAddLotteryNum != null) {
                            iAddLotteryNum.success();
                        }
                        if (lotteryNum == 3) {
                            //提示获得一次机会
                            String s = " 您已获得一次抽奖机会，继续观看" + lotteryIntervalMinutes + "分钟可获得一次机会";
                            ToastUtil.showToastShort(EduLiveClassActivity.this, s);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Failure(String msg) {

            }

            @Override
            public void noData() {

            }
        });
    }

    public interface IAddLotteryNum {
        void success();
    }

    /**
     * Fetches the lottery-number log for this course. The logList field is read as text and parsed
     * by Gson into a list of strings; a non-empty list is appended to the queue that the day timer
     * shows one entry at a time.
     */
    public void requestGetLotteryNumBerlog() {
        String url = DTapi.getEduUri(DTapi.LIVE_GETLOTTERYNUMBERLOG);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        if (UserInfoDataManager.getInstance(this.getApplicationContext()).isLogin()) {
            map.put("userId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUserId());
            map.put("unionId", UserInfoDataManager.getInstance(this.getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }

        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(null) {
            @Override
            public void Success(Object obj) {
                try {
                    JSONObject json = new JSONObject((String) obj);
                    JSONObject body = json.optJSONObject("body");
                    if (body != null) {
                        Gson gson = new Gson();
                        List<String> aList = gson.fromJson(body.getString("logList"), new TypeToken<List<String>>() {
                        }.getType());
                        if (aList != null && aList.size() > 0) {
                            setAddLotteryNumList(aList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Failure(String msg) {

            }

            @Override
            public void noData() {

            }
        });
    }


    /**
     * Loads the XueBa draw configuration and opens its dialog. optString yields an empty string
     * rather than null when body is missing, and the null check on the parsed object covers that
     * case. The end time is read from the nested lottery DTO, and any exception along that path
     * leaves it empty.
     */
    public final void loadLotteryPrize() {
        String url = DTapi.getEduUri(DTapi.EDU_LOTTERY_PRIZE);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", "" + goodsId);
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(null) {
            @Override
            public void Success(Object o) {
                try {
                    JSONObject json = new JSONObject((String) o);
                    String body = json.optString("body");
                    if (body != null) {
                        luckLotteryDetail = new Gson().fromJson(body, LuckLotteryDetail.class);
                        if (luckLotteryDetail == null) {
                            return;
                        }
                        String endTime = "";
                        try {
                            endTime = detailBean.aclExpand.liveLotteryReqDTO.liveLotteryEndTime;
                        } catch (Exception e) {

                        }

                        //初始化动画界面。
                        xueBaLuckyDrawDialog = new XueBaLuckyDrawDialog(EduLiveClassActivity.this, lotteryNumber, endTime, luckLotteryDetail, new LuckDrawCallBack() {
                            @Override
                            public void luckStartCallBack() {
                                // Draws through extractLuckDrawNew with type 2; on a match the
                                // number is refreshed and the animation starts on the drawn prize,
                                // otherwise an error toast is shown.
                                extractLuckDrawNew(luckLotteryDetail.id, 2, new ILuckDrawResult() {
                                    @Override
                                    public void onDismiss() {
                                        if (xueBaLuckyDrawDialog != null && xueBaLuckyDrawDialog.isShowing()) {
                                            xueBaLuckyDrawDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onResult(LuckDrawEndResult bean) {
                                        xueBaDrawResult = bean;
                                        for (LuckLotteryDetail.PrizeConfig it : luckLotteryDetail.prizeConfigList) {
                                            if (TextUtils.equals(it.id, xueBaDrawResult.body.prizeConfigId)) {
                                                //抽中
                                                if (xueBaLuckyDrawDialog != null && xueBaLuckyDrawDialog.isShowing()) {
                                                    refreshLotteryNumber();
                                                    xueBaLuckyDrawDialog.startAdapterLuckDraw(xueBaDrawResult.body.prizeConfigId);
                                                }
                                                return;
                                            }
                                        }
                                        ToastUtil.showToastShort(getApplicationContext(), "程序异常，未找到抽奖奖品！");
                                    }
                                });
                            }

                            @Override
                            public void luckStartEndBack() {
                                //动画播放结束
                                xueBaLuckyDrawDialog.dismiss();
                                // Prize type "0" shows the no-prize message with prizeTips or a
                                // default text; types "1" to "7" open the prize dialog for the
                                // XueBa result; other types show nothing.
                                if (xueBaDrawResult != null) {
                                    switch (xueBaDrawResult.body.prizeType) {
                                        case "0":
                                            luckyMessageDialog = new LuckyMessageDialog(EduLiveClassActivity.this).setBtnClickListener(new LuckyMessageDialog.BtnClickListener() {
                                                @Override
                                                public void onRightClick() {

                                                }

                                                @Override
                                                public void inLeftClick() {

                                                }
                                            }).setTitleText("本次未中奖").setMessage(TextUtils.isEmpty(xueBaDrawResult.body.prizeTips) ? "邀请好友，增加抽奖机会" : xueBaDrawResult.body.prizeTips).setBtnRightText("再来一次");
                                            luckyMessageDialog.show();
                                            break;
                                        case "1":
                                        case "2":
                                        case "3":
                                        case "4":
                                        case "5":
                                        case "6":
                                        case "7":
                                            showPrizeDialog(2);
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void luckStartEndError() {
                                xueBaLuckyDrawDialog.dismiss();
                                luckyMessageDialog = new LuckyMessageDialog(EduLiveClassActivity.this).setBtnClickListener(new LuckyMessageDialog.BtnClickListener() {
                                    @Override
                                    public void onRightClick() {

                                    }

                                    @Override
                                    public void inLeftClick() {

                                    }
                                }).setTitleText("本次未中奖").setMessage("邀请好友，增加抽奖机会").setBtnRightText("再来一次");
                                luckyMessageDialog.show();
                            }

                            @Override
                            public void openPresentedView() {
                                // The dialog's invite button opens the invite list and share
                                // dialog.
                                showInviteList();
                            }
                        });

                        updateCountdownView();
                        // The draw-record button opens EduDrawRecordActivity for this course and
                        // reports the click to Sensors.
                        xueBaLuckyDrawDialog.setDrawRecordListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("goodsId", goodsId);
                                ActivityJumpUtil.openActivity(EduLiveClassActivity.this, EduDrawRecordActivity.class, bundle);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        xueBaLuckyDrawDialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Failure(String msg) {

            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Loads the quiz questions; only a non-empty list is stored, and scheduling starts from the
     * server's currentTime.
     */
    public final void loadAnswerQuestions() {
        String url = DTapi.getEduUri(DTapi.LIVE_QUESTION_LIST);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", "" + goodsId);
        HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(getApplicationContext(), AnswerQuestionList.class) {
            @Override
            public void Success(Object obj) {
                AnswerQuestionList questionListResult = (AnswerQuestionList) obj;
                if (questionListResult.body != null && questionListResult.body.liveQuestionList != null && questionListResult.body.liveQuestionList.size() != 0) {
                    questionList = questionListResult.body.liveQuestionList;
                    //开始倒计时。
                    startQuestionCountdownAt(questionListResult.body.currentTime);
                }

            }

            @Override
            public void Failure(String msg) {

            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Skips questions whose time has passed and waits for the first one still ahead. Example:
     * currentTime 10:00, questions at 09:55, 10:10 and 10:30: the first is skipped, a timer waits
     * 10 minutes, question two is shown, and the next wait of 20 minutes is measured from 10:10.
     * When the index reaches the end of the list nothing happens.
     */
    public final void startQuestionCountdownAt(String currentTime) {
        if (!ListUtil.isEmpty(questionList) && questionIndex < questionList.size()) {
            AnswerQuestionList.BodyBean.LiveQuestion question = questionList.get(questionIndex);
            String lotteryTime = question.questionTime;
            long needTimer = DateUtil.getTimeToMillis(lotteryTime, "yyyy-MM-dd HH:mm:ss") - DateUtil.getTimeToMillis(currentTime, "yyyy-MM-dd HH:mm:ss");
            if (needTimer > 0) {
                if (questionTimer != null) {
                    questionTimer.cancel();
                }
                dismissAllDialog();
                questionTimer = new CountDownTimer(needTimer, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The next question is scheduled before this one is shown, because
                        // scheduling a future question closes all dialogs; showing afterwards
                        // keeps the new answer dialog open.
                        dismissAllDialog();
                        questionTimer.cancel();
                        questionIndex++;
                        startQuestionCountdownAt(lotteryTime);
                        //显示Dialog
                        showAnswerDialog(question);
                    }
                }.start();
            } else {
                questionIndex++;
                startQuestionCountdownAt(currentTime);
            }

        }
    }

    /**
     * Replaces any open answer dialog with one for this question. Confirming sends the question id
     * and answer with the token or the guest's mobileId; flag 1 in the response posts
     * UpDataLotteryNumEvenBus with the remaining lottery number, and the server's message is shown
     * as a toast.
     */
    public final void showAnswerDialog(AnswerQuestionList.BodyBean.LiveQuestion questionBean) {
        if (answerDialog != null && answerDialog.isShowing()) {
            answerDialog.dismiss();
            answerDialog = null;
        }
        answerDialog = new AnswerDialog(EduLiveClassActivity.this, questionBean, new AnswerDialog.ConfirmClickListener() {
            @Override
            public void confirmClick(String content) {
                String url = DTapi.getEduUri(DTapi.EDU_LIVE_QUESTION_COMMIT);
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("id", questionBean.id);
                map.put("userAnswer", content);
                if (UserInfoDataManager.getInstance(getApplicationContext()).isLogin()) {
                    //如果是登录状态发送用户的token。
                    map.put("Token", UserInfoDataManager.getInstance(getApplicationContext()).getToken());
                } else {
                    map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(EduLiveClassActivity.this));
                }
                HttpForOkHttp_V2.getHttpInstance().post(url, map, new MyNetSuccessState(EduLiveClassActivity.this, CommitAnswer.class) {
                    @Override
                    public void Success(Object obj) {
                        CommitAnswer commitAnswerBean = (CommitAnswer) obj;
                        if (commitAnswerBean != null && commitAnswerBean.body != null) {
                            if (1 == commitAnswerBean.body.flag) {
                                EventBus.getDefault().post(new UpDataLotteryNumEvenBus(commitAnswerBean.body.lastLotteryNum));
                            }
                            ToastUtil.showToastShort(EduLiveClassActivity.this, commitAnswerBean.body.msg);
                        }

                    }

                    @Override
                    public void noData() {

                    }

                    @Override
                    public void Failure(String msg) {
                        ToastUtil.showToastShort(EduLiveClassActivity.this, "confirmClick   fil");
                    }
                });
            }
        });
        answerDialog.show();
    }


}
