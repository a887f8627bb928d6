/*
 * Shows one growth-course video with its courseware and review tabs, plays it through the Polyv
 * player, and pops timed quiz questions during playback. Intent extras supply goodsId and planId.
 * requestData fetches the course detail, and bindCourseDetail stores it in detailBean and the
 * course fields and arms the player. play then waits for the preview's start tap before handing
 * the media to PolyvVideoControlManager. While the video plays, a one-second RxJava interval
 * compares the play position with questionList and opens an answer dialog; its submit posts the
 * answer and its dismissal resumes playback. Lifecycle callbacks pause the video, show a
 * background-play notification, or tear down the shared player, depending on sourcePage and
 * bulletQuestionFlag.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.growth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseAnswerResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseQuestionResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PlayListResult;
import com.ValdeNix.InsuranceForAndroid.bean.growth.OrginalDetailResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CloseNoteEditPageEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.OriginalParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.course.CourseAnswerDialogH;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.course.CourseAnswerDialogV;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.course.ISubmitClickListener;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesEditActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.worker.PolyvBackgroundPlayWorker;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.NotificationManagerUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.ScreenShotDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.OriginalCommentFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.OriginalWareFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAudioCoverView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAuxiliaryView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerLightView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerMediaController;
import com.valdenix.polyvcourse.playerview.PolyvPlayerPreviewView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerProgressView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerVolumeView;
import com.valdenix.polyvcourse.utils.PolyvErrorMessageUtils;
import com.valdenix.polyvcourse.utils.PolyvNetworkDetection;
import com.valdenix.polyvcourse.utils.PolyvScreenUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.flyco.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Views and course fields are public and shared between the player listeners, network callbacks,
 * HTTP callbacks and the question timer. They are filled by findViewById and bindCourseDetail
 * rather than by a constructor, so most of them are null until those have run.
 */
public class OriginalCourseDetailActivity extends ScreenClipBaseActivity {

    /**
     * Labels for the courseware and review tabs. Their count also fixes how many pages MyAdapter
     * reports, so fragments must hold one fragment per entry, in the same order.
     */
    public static final String[] TAB_TITLES = new String[]{"课件", "评价"};
    /**
     * 标题栏
     */
    public EduTitleBar titleBar;
    public ImageView ownerAvatarView;
    public TextView ownerNameView;
    public TextView studyNumView;
    public TextView themeView;

    public TextView courseNameView;
    public LinearLayout errorLayout;
    public PolyvVideoView videoView;

    public PolyvPlayerAudioCoverView audioCoverView;
    public PolyvPlayerPreviewView previewView;
    public PolyvPlayerMediaController mediaController;
    public String refererSource;
    public String refererModule;
    public String refererTitle;
    public String refererAssemblyName;
    /**
     * When non-empty, this is passed to PolyvVideoControlManager.setSource at the preview's start
     * tap; otherwise an empty source is set.
     */
    public String timeAddFlag;
    public ProgressBar loadingProgress;
    public PolyvPlayerAuxiliaryView auxiliaryView;
    public PolyvPlayerLightView lightView;
    public PolyvPlayerVolumeView volumeView;
    public AppCompatTextView questionTipView;
    public PolyvPlayerProgressView progressView;
    public TextView subtitleView;
    public TextView errorContentView;
    public TextView retryView;
    public ImageView coverImageView;
    public TextView countDownView;

    public ProgressBar auxiliaryLoadingProgress;
    public PolyvAuxiliaryVideoView auxiliaryVideoView;

    /**
     * Shows only the cover when the prepared media is an mp3 source, is hidden for other media,
     * and is hidden again at every play call.
     */
    public PolyvPlayerAudioCoverView sourceAudioCoverView = null;

    /**
     * Mirrors the media controller's full-screen state from onVideoStateChanged. It is also handed
     * to the screenshot dialog so the dialog knows which layout the capture came from.
     */
    public boolean isFullScreen;
    /**
     * Handle of the one-second question interval. Null or disposed means no polling is running,
     * and startQuestionPolling uses exactly that test to avoid starting a second timer.
     */
    public Disposable questionTimer;

    /**
     * The last answer dialog created, either the horizontal or the vertical type depending on
     * orientation. submitAnswer casts it to its concrete type to show the result, and the seek
     * listener checks whether it is still showing.
     */
    public AppCompatDialog answerDialog;
    /**
     * 页面状态视图
     */
    public PageStateView pageStateView;

    /**
     * 幕课导航栏
     */
    public SlidingTabLayout tabLayout;
    /**
     * 课程内容
     */
    public ViewPager viewPager;
    public TextView courseRelateView;
    /**
     * Filled in setListener with the courseware fragment at index 0 and the comment fragment at
     * index 1. bindCourseDetail casts index 0 to OriginalWareFragment, so this order must be kept.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Kept so that onShotImage can ignore a new capture while a previous dialog is still showing.
     */
    public ScreenShotDialog screenShotDialog;

    /**
     * 笔记
     */
    public View notesView;
    /**
     * Updated only in onConfigurationChanged and starts as portrait. showAnswerDialog picks the
     * landscape or portrait dialog from it.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * bindCourseDetail fills all three. courseFile is the media id handed to play by retry,
     * network recovery and bindCourseDetail. clearState empties courseFile before another course
     * loads.
     */
    public String courseFile, courseThumbnail, courseName;
    public String playId;

    /**
     * True until the first prepare that has a non-empty detailBean.watchStartTime. Nothing here
     * sets it back to true, so the saved start point is honoured at most once per activity
     * instance.
     */
    public boolean shouldSeekOnPrepare = true;
    /**
     * Built lazily by showLoginAlert and reused on later prompts.
     */
    public LoginAlertDialog loginDialog;
    public String goodsId;
    public String ownerUserName;
    /**
     * Camp id read from the intent. It is optional in the detail and answer requests, but it is
     * concatenated into the share and theme URLs and passed to the courseware fragment.
     */
    public String planId;

    /**
     * False until the first detail load succeeds. It decides between the full-page and the
     * transparent loading view, and whether a failure shows an error page or only a toast.
     */
    public boolean isDataLoaded;
    public LinearLayout flowPlayLayout;
    public TextView flowPlayButton;
    public TextView cancelFlowPlayButton;
    /**
     * Created in initNetworkDetection and shared with the media controller together with the
     * flow-play prompt views.
     */
    public PolyvNetworkDetection networkDetection;

    // 进入当前页面的来源 1笔记进入，只返回笔记，
    public String sourcePage;
    /**
     * Given to mediaController.initConfig so the controller can resize the player container when
     * switching screen modes.
     */
    public RelativeLayout playerLayout;
    /**
     * 缓存视频播放的答题器
     */
    public List<CourseQuestionResult.BodyBean> questionList;
    /**
     * Ids of questions already popped in the current run. An id is added on the timer thread just
     * before its dialog is shown, so the same question does not pop again on the next tick. The
     * list is cleared on every completed seek, so seeking back can bring questions up again.
     */
    public List<String> answeredQuestionIds;

    /**
     * 挂载视频播放的FrameLayout
     */
    public FrameLayout videoContainer;

    /**
     * 内容详情
     */
    public OrginalDetailResult.BodyBean detailBean;

    /**
     * 播放时的屏幕方向
     */
    public enum PlayMode {
        /**
         * 横屏
         */
        landScape(3),
        /**
         * 竖屏
         */
        portrait(4);

        /**
         * Numeric form of the mode, as carried in the playMode intent extra.
         */
        public final int code;

        PlayMode(int code) {
            this.code = code;
        }

        /**
         * Maps a playMode number back to a mode: 3 gives landScape, 4 gives portrait, and any
         * other value gives null, which initPlayer replaces with portrait.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Pending seek target in milliseconds, built up by swipe gestures. 0 means no swipe is in
     * progress, and the next swipe starts from the current position. A backward step that would
     * reach zero or below stores -1, so the value is not mistaken for that idle 0.
     */
    public int seekPosition = 0;

    /**
     * Builds the launch intent from an OriginalParamsBean under the same keys that
     * readIntentExtras reads. No playMode extra is written, so initPlayer falls back to portrait
     * unless a caller adds one.
     */
    public static Intent newIntent(Context context, OriginalParamsBean bean) {
        Intent intent = new Intent(context, OriginalCourseDetailActivity.class);
        intent.putExtra("goodsId", bean.goodsId);
        intent.putExtra("planId", bean.planId);
        intent.putExtra("sourcePage", bean.sourcePage);
        intent.putExtra("refererTitle", bean.refererTitle);
        intent.putExtra("refererSource", bean.refererSource);
        intent.putExtra("refererModule", bean.refererModule);
        intent.putExtra("refererAssemblyName", bean.refererAssemblyName);
        intent.putExtra("timeAddFlag", bean.timeAddFlag);
        return intent;
    }

    /**
     * Empties the fields that identify the current course so onNewIntent can load a different one.
     * goodsId is refilled by readIntentExtras straight after.
     */
    public void clearState() {
        courseFile = "";
        goodsId = "";
    }

    @Override
    public void setView() {
        setNeedImmersionBar(false);
        setContentView(R.layout.activity_orginal_class_detail);
        // Created here because player listeners registered later, in findViewById, add to this
        // list and clear it.
        answeredQuestionIds = new CopyOnWriteArrayList<String>();
    }

    @Override
    public void findViewById() {
        // The title bar starts transparent with a white back arrow that calls onBackClick.
        // onVideoStateChanged later swaps this back listener depending on the screen mode.
        titleBar = findViewById(R.id.titleBarCourseDetail);
        titleBar.setTitleBarBackSrc(R.drawable.back_white_left).setIvLeftClickListener(this::onBackClick)
                .setBg(R.color.tran_0).setLineHidden(true);

        playerLayout = findViewById(R.id.playerViewLayout);
        notesView = findViewById(R.id.ivNotes);
        // Opening notes requires login. If the page was entered from notes (sourcePage "1"), the
        // existing note editor is told to close through EventBus and sourcePage is cleared. Only
        // one editor then stays open, and a later back press destroys the player view.
        notesView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (!UserInfoDataManager.getInstance(context).isLogin()) {
                    showLoginAlert();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.equals("1", sourcePage)) {
                    sourcePage = "";
                    EventBus.getDefault().post(new CloseNoteEditPageEvent());
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseId", goodsId);
                bundle.putString("courseType", "2");
                bundle.putString("courseImage", courseThumbnail);
                bundle.putString("courseTitle", courseName);
                bundle.putString("lecturerNickName", ownerUserName);
                bundle.putString("campId", planId);
                bundle.putString("sourcePage", "2");
                ActivityJumpUtil.openActivity(OriginalCourseDetailActivity.this, NotesEditActivity.class, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        videoContainer = findViewById(R.id.videoViewLayout);
        // The player view comes from PolyvVideoControlManager rather than from the layout, so the
        // shared manager can pause, resume and destroy it. It is then attached into
        // videoContainer.
        videoView = PolyvVideoControlManager.getInstance().getNewVideo(context, true, false);
        videoContainer.addView(videoView);
        questionTipView = (AppCompatTextView) findViewById(R.id.courseTs);
        audioCoverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyvAudioCoverview);
        auxiliaryVideoView = (PolyvAuxiliaryVideoView) findViewById(R.id.polyvAuxiliaryVideoView);
        sourceAudioCoverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_source_audio_cover);
        auxiliaryLoadingProgress = (ProgressBar) findViewById(R.id.auxiliaryLoadingProgress);
        auxiliaryView = (PolyvPlayerAuxiliaryView) findViewById(R.id.polyvPlayerAuxiliaryView);
        countDownView = (TextView) findViewById(R.id.countDown);

        previewView = (PolyvPlayerPreviewView) findViewById(R.id.polyvPlayerFirstStartView);
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyvPlayerMediaController);

        subtitleView = (TextView) findViewById(R.id.srt);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyvPlayerLightView);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyvPlayerVolumeView);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyvPlayerProgressView);
        loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);

        coverImageView = (ImageView) findViewById(R.id.ivVlmCcover);
        errorLayout = (LinearLayout) findViewById(R.id.videoErrorLayout);
        errorContentView = (TextView) findViewById(R.id.videoErrorContent);
        retryView = (TextView) findViewById(R.id.videoErrorRetry);
        pageStateView = findViewById(R.id.pageStateView);
        tabLayout = findViewById(R.id.tlEduOriginal);
        viewPager = findViewById(R.id.viewPager);

        courseRelateView = findViewById(R.id.tvCourseRelate);
        ownerNameView = findViewById(R.id.tvCourseOwnerName);
        ownerAvatarView = findViewById(R.id.ivCourseOwnerAvatar);
        studyNumView = findViewById(R.id.tvStudyNum);
        themeView = findViewById(R.id.tvThemeView);
        courseNameView = findViewById(R.id.tvCourseName);
        pageStateView = findViewById(R.id.pageStateView);
        flowPlayLayout = findViewById(R.id.flowPlayLayout);
        flowPlayButton = findViewById(R.id.flowPlayButton);
        cancelFlowPlayButton = findViewById(R.id.cancelFlowPlayButton);

        // Player and network setup need the views found above, so they run last. readIntentExtras
        // then fills goodsId and planId, which setListener and requestData rely on.
        initPlayer();
        initNetworkDetection();

        readIntentExtras(getIntent());
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Wires the Polyv view, controller and overlay views together and registers every player
     * callback except the swipe gestures, which bindCourseDetail sets once the course is known. It
     * ends by sizing the player to 16:9 and applying the playMode extra.
     */
    private void initPlayer() {
        mediaController.initConfig(playerLayout);
        mediaController.setAudioCoverView(audioCoverView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                //开始播放视频时，设置播放的起始播放时间
                if (!TextUtils.isEmpty(detailBean.watchStartTime) && shouldSeekOnPrepare) {
                    // watchStartTime is in seconds and the duration is in milliseconds. With a
                    // 600000 ms video the limit is 595 s, so a saved 120 seeks to 120000 ms, while
                    // 598 is ignored and playback starts from the beginning. detailBean must be
                    // set before prepare; bindCourseDetail stores it before calling play.
                    long startTime = Long.parseLong(detailBean.watchStartTime);
                    if (startTime < videoView.getDuration() / 1000 - 5) {
                        videoView.seekTo((startTime * 1000));
                        // After resuming from the saved point, question polling and the study-time
                        // upload are started at once.
                        startQuestionPolling();
                        LoggerUtil.info("学习时长", "onPrepared");
                        PolyvVideoControlManager.getInstance().startUpDataProgress(context);
                    }
                    // Cleared and flagged in both branches, so a later prepare, such as after a
                    // retry, does not seek back to the saved point again.
                    detailBean.watchStartTime = "";
                    shouldSeekOnPrepare = false;
                }
                if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                    sourceAudioCoverView.onlyShowCover(videoView);
                } else {
                    sourceAudioCoverView.hide();
                }
                mediaController.preparedView();
                // The gesture progress overlay takes the duration in milliseconds as its maximum,
                // matching the positions the swipe handlers pass it.
                progressView.setViewMaxValue(videoView.getDuration());

            }
        });


        // The controller reports full-screen changes here, which toggle the notes entry and the
        // title bar's back action.
        mediaController.setVideoStateChangeListener(this::onVideoStateChanged);

        // These play/pause callbacks are registered on the shared manager rather than on
        // videoView. They keep the audio cover animation, the study-time upload and question
        // polling in step with playback.
        PolyvVideoControlManager.getInstance().setOnPlayPauseListener(context, new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                audioCoverView.stopAnimation();
                LoggerUtil.info("学习时长", "onPause");
                PolyvVideoControlManager.getInstance().stopUpDataProgress(context);
                stopQuestionPolling();
            }

            @Override
            public void onPlay() {
                LoggerUtil.info("TAG", "开始播放监听");
                audioCoverView.startAnimation();
                LoggerUtil.info("学习时长", "onPlay");
                PolyvVideoControlManager.getInstance().startUpDataProgress(context);
                startQuestionPolling();
            }

            @Override
            public void onCompletion() {
                // If the activity is already destroyed, the shared player is released; otherwise
                // the preview cover comes back so the user can start again. In both cases the
                // player returns to small screen and pauses.
                PolyvVideoControlManager.getInstance().setComplete(true);
                if (isDestroyed()) {
                    if (videoView != null) {
                        PolyvVideoControlManager.getInstance().mandatroy(false);
                        PolyvVideoControlManager.getInstance().destroyView();
                    }
                } else {
                    previewView.show(courseThumbnail);
                }

                mediaController.changeToSmallScreen();
                mediaController.pause();
                audioCoverView.stopAnimation();

                LoggerUtil.info("学习时长", "onCompletion");
                PolyvVideoControlManager.getInstance().stopUpDataProgress(context);
                // A fresh play id is stored so that whatever plays next is tracked under a new id.
                PolyvVideoControlManager.getInstance().setPlayId(newPlayId());
                stopQuestionPolling();
            }
        });

        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mediaType) {
                audioCoverView.changeModeFitCover(videoView, mediaType);
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status values below 60 are shown to the user as a toast; all others are only
                // logged.
                if (status < 60) {
                    Toast.makeText(OriginalCourseDetailActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason);
                // Error 20011 shows only its message; every other code also gets its number
                // appended to the text shown in the error layout.
                if (playErrorReason != 20011) {
                    message += "(error code " + playErrorReason + ")";
                }

                OriginalCourseDetailActivity.this.showErrorView(message);
                return true;
            }
        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO polyvADMatterVO) {
                auxiliaryView.show(polyvADMatterVO);
            }
        });

        // Each countdown tick rewrites the label with the remaining seconds. The end of the
        // countdown hides both the label and the ad view.
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int second) {
                countDownView.setText("广告也精彩：" + second + "秒");
                countDownView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                countDownView.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });

        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // The ad's link is opened in an external viewer only if it parses as a URL. A
                // malformed link is logged and the click is ignored.
                if (!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        LogUtil.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String teaserId) {
                auxiliaryView.show(teaserId);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable PolyvSRTItemVO polyvSRTItemVO) {
                // A null subtitle item clears the text, but the subtitle view is made visible
                // either way.
                if (polyvSRTItemVO == null) {
                    subtitleView.setText("");
                } else {
                    subtitleView.setText(polyvSRTItemVO.getSubTitle());
                }
                subtitleView.setVisibility(View.VISIBLE);
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean horizontal, boolean portrait) {
                Log.d(TAG, String.format(
                        "LeftUp %b %b brightness %d",
                        horizontal,
                        portrait,
                        videoView.getBrightness(OriginalCourseDetailActivity.this)));
                // Brightness moves in steps of 5 within 0..100. At 98 an up-gesture gives 103,
                // which is clamped to 100, and the light overlay shows the new value.
                int brightness = videoView.getBrightness(OriginalCourseDetailActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(OriginalCourseDetailActivity.this, brightness);
                lightView.setViewLightValue(brightness, portrait);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean horizontal, boolean portrait) {
                Log.d(TAG, String.format(
                        "LeftDown %b %b brightness %d",
                        horizontal,
                        portrait,
                        videoView.getBrightness(OriginalCourseDetailActivity.this)));
                // Mirror of the up-gesture: at 3 a down-gesture gives -2, which is clamped to 0.
                int brightness = videoView.getBrightness(OriginalCourseDetailActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(OriginalCourseDetailActivity.this, brightness);
                lightView.setViewLightValue(brightness, portrait);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean horizontal, boolean portrait) {
                Log.d(TAG, String.format(
                        "RightUp %b %b volume %d",
                        horizontal,
                        portrait,
                        videoView.getVolume()));
                // Volume moves in steps of 10 within 0..100. At 95 an up-gesture gives 105, which
                // is clamped to 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, portrait);
            }
        });
        videoView.setSeekType(0);

        videoView.setOnSeekCompleteListener(new IPolyvOnSeekCompleteListener2() {
            @Override
            public void onSeekComplete() {
                LogUtil.e("TAG", "进度完成");
                // Every finished seek forgets which questions were answered and restarts polling,
                // so a question whose window is reached again pops again.
                if (answeredQuestionIds == null) {
                    answeredQuestionIds = new CopyOnWriteArrayList<>();
                } else {
                    answeredQuestionIds.clear();
                }
                startQuestionPolling();
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean horizontal, boolean portrait) {
                Log.d(TAG, String.format(
                        "RightDown %b %b volume %d",
                        horizontal,
                        portrait,
                        videoView.getVolume()));
                // At 5 a down-gesture gives -5, which is clamped to 0 before the volume overlay is
                // updated.
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, portrait);
            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean horizontal, boolean portrait) {
                // A tap toggles the controller only while the video is in a playback state, or has
                // ended abnormally with a controller present; otherwise taps are ignored.
                if (videoView.isInPlaybackState() ||
                        (videoView.isExceptionCompleted() && mediaController != null)) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Hides the error and replays courseFile at automatic bitrate with isContinue
                // false, so playback again waits for the preview's start tap.
                errorLayout.setVisibility(View.GONE);
                play(courseFile, PolyvBitRate.ziDong.getNum(), false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        PolyvScreenUtils.generateHeight16_9(this);
        // The playMode extra defaults to the portrait code, and an unknown code also ends in
        // portrait, so only an explicit 3 opens the player in full screen.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:
                mediaController.changeToFullScreen();
                break;
            case portrait:
                mediaController.changeToSmallScreen();
                break;
            default:
                break;
        }

    }

    /**
     * A random UUID with its four hyphens removed, leaving 32 hex characters. A new one is issued
     * at every play call and at every completion.
     */
    public String newPlayId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Confirming the dialog opens the login web page through openLoginPage.
     */
    private void showLoginAlert() {
        if (loginDialog == null) {
            loginDialog = new LoginAlertDialog(this)
                    .setClickListener(() -> openLoginPage());
        }
        loginDialog.show();
    }

    /**
     * Hands the detector and the flow-play prompt views to the controller, then reacts to network
     * switches. A switch is ignored during offline playback.
     */
    private void initNetworkDetection() {
        networkDetection = new PolyvNetworkDetection(this);
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, 0);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {

            @Override
            public void onChanged(int currentNetWorkState) {
                // 如果播放离线视频，则不处理
                if (videoView.isLocalPlay()) {
                    return;
                }
                // On mobile data without permission, a playing video is paused and the flow-play
                // prompt is shown with its cancel button hidden.
                if (networkDetection.isMobileType()) {
                    if (!networkDetection.isAllowMobile()) {
                        if (videoView.isPlaying()) {
                            videoView.pause(true);
                            flowPlayLayout.setVisibility(View.VISIBLE);
                            cancelFlowPlayButton.setVisibility(View.GONE);
                        }
                    }
                } else if (networkDetection.isWifiType()) {
                    // Back on Wi-Fi, this acts only if the prompt was showing. A video still in a
                    // playback state just resumes; otherwise courseFile is replayed with
                    // isContinue true, so it starts without the preview tap.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            play(courseFile, PolyvBitRate.ziDong.getNum(), true, false);
                        }
                    }
                }
            }

        });
    }


    /**
     * The retry button hides this layout again before replaying.
     */
    public void showErrorView(String errorInfo) {
        errorLayout.setVisibility(View.VISIBLE);
        errorContentView.setText(errorInfo);
    }

    /**
     * In full screen the notes entry is hidden and the back arrow only returns to small screen. In
     * small screen the arrow goes back as a normal back press.
     */
    private void onVideoStateChanged(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            notesView.setVisibility(View.GONE);
            titleBar.setIvLeftClickListener(this::onSmallScreenClick);
        } else {
            notesView.setVisibility(View.VISIBLE);
            titleBar.setIvLeftClickListener(this::onLandscapeBackClick);
        }
    }

    @SensorsDataInstrumented
    private void onSmallScreenClick(View view) {
        mediaController.changeToSmallScreen();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLandscapeBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Enqueues a one-off PolyvBackgroundPlayWorker, expedited when quota allows and otherwise run
     * as ordinary work. onResume and onDestroy cancel the notification through hiddenNotification.
     */
    public void showNotification() {
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(PolyvBackgroundPlayWorker.class)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(request);
    }

    public void hiddenNotification() {
        NotificationManagerUtil.cancelNotificationPolyvBGPlay(getApplicationContext());
    }

    /**
     * Hides the progress, volume and brightness overlays so none is left on screen when the page
     * pauses.
     */
    private void hidePlayerOverlays() {
        if (videoView == null) {
            return;
        }
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * Reads the extras written by newIntent. onNewIntent calls it with the incoming intent when
     * the course changes.
     */
    private void readIntentExtras(Intent intent) {
        sourcePage = intent.getStringExtra("sourcePage");
        goodsId = intent.getStringExtra("goodsId");
        planId = intent.getStringExtra("planId");
        refererTitle = intent.getStringExtra("refererTitle");
        refererModule = intent.getStringExtra("refererModule");
        refererSource = intent.getStringExtra("refererSource");
        refererAssemblyName = intent.getStringExtra("refererAssemblyName");
        timeAddFlag = intent.getStringExtra("timeAddFlag");
    }

    /**
     * An intent flagged with resourcePage "service" leaves the page as it is, and so does an
     * intent for the same goodsId. A different goodsId releases the shared player, rereads the
     * extras, hides any error and requests the new detail.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (TextUtils.equals(intent.getStringExtra("resourcePage"), "service")) {
            //当从服务界面进入该界面时直接返回
            return;
        }
        //如果当前显示的视频与要显示的视频不是同一个，重新加载
        if (!TextUtils.equals(goodsId, intent.getStringExtra("goodsId"))) {
            clearState();
            PolyvVideoControlManager.getInstance().mandatroy(false);
            readIntentExtras(intent);
            errorLayout.setVisibility(View.GONE);
            requestData();
        }
    }

    /**
     * Posts the course id, source "0" and the user token, plus campId when planId is set. On
     * success it hands the body to bindCourseDetail, which stores the course and prepares
     * playback.
     */
    private void requestData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", goodsId);
        params.put("source", "0");
        params.put("token", UserInfoDataManager.getInstance(context).getToken());
        if (planId != null) {
            params.put("campId", planId);
        }
        if (!isDataLoaded) {
            pageStateView.startLoadView();
        } else {
            pageStateView.startTranLoadView();
        }
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.GROWTH_COURSE_DETAIL), params,
                new ShopHeaderNetState(this, OrginalDetailResult.class) {
                    @Override
                    public void Success(Object object) {

                        // Set before binding so that any later reload, for example from
                        // onNewIntent, uses the transparent loading view and the toast-only
                        // failure path.
                        isDataLoaded = true;
                        OrginalDetailResult result = (OrginalDetailResult) object;
                        bindCourseDetail(result.body);
                        pageStateView.stopLoadView();
                    }

                    @Override
                    public void Failure(String msg) {
                        // After a successful load, a failed reload keeps the shown content and
                        // only toasts. Before that, the full error page replaces the content.
                        if (isDataLoaded) {
                            showShortToast(R.string.error_network);
                            pageStateView.stopLoadView();
                        } else {
                            pageStateView.startErrorView();
                        }
                    }

                    @Override
                    public void noData() {
                        pageStateView.startNoDataView();
                    }
                });

    }

    /**
     * Fetches the quiz questions for detailBean.id. On success it stores them and tries to start
     * polling, which only runs once the list is non-empty. Failures and empty results leave
     * questionList as it was, so no questions pop.
     */
    private void requestQuestionList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("videoId", detailBean.id);

        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.GROWTH_COURSE_QUESTION_LIST), params,
                new ShopHeaderNetState(this, CourseQuestionResult.class) {
                    @Override
                    public void Success(Object object) {
                        CourseQuestionResult result = (CourseQuestionResult) object;
                        questionList = result.body;
                        startQuestionPolling();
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
     * Pauses playback and polling before checking for an open dialog, so a duplicate trigger still
     * leaves the video paused. Landscape uses the horizontal dialog and portrait the vertical one.
     * Dismissing either dialog resumes the video through the manager.
     */
    private void showAnswerDialog(CourseQuestionResult.BodyBean data, String questionId) {
        PolyvVideoControlManager.getInstance().pauseVideo();
        stopQuestionPolling();
        if (answerDialog != null && answerDialog.isShowing()) {
            return;
        }
        ISubmitClickListener listener = new ISubmitClickListener() {
            @Override
            public void submitClick(String s) {
                LoggerUtil.info("点击了提交答案");
                // Submitting posts this question's id together with the answer text the dialog
                // hands back.
                submitAnswer(questionId, s);
            }
        };
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            answerDialog = new CourseAnswerDialogH(this, data, listener);
            answerDialog.show();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            answerDialog = new CourseAnswerDialogV(this, data, listener);
            answerDialog.show();
        }
        answerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //取消暂停视频
                PolyvVideoControlManager.getInstance().playVideo();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the new orientation for showAnswerDialog and hides the title bar in landscape,
        // showing it again in portrait.
        orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
        }

    }

    /**
     * Disposing the interval is what lets the next startQuestionPolling build a fresh one.
     */
    private void stopQuestionPolling() {
        LoggerUtil.info("准备停止定时器");
        if (null != questionTimer && !questionTimer.isDisposed()) {
            LoggerUtil.info("停止定时器");
            questionTimer.dispose();
        }
    }

    /**
     * Only calls startQuestionPolling, so while a timer is still active it does nothing. The seek
     * and swipe paths use it to restart polling after a stop.
     */
    public void resetQuestionTimer() {
        LoggerUtil.info("OriginalCourseDetailActivity", "resetQuestionTimer");
        startQuestionPolling();
    }

    /**
     * Does nothing without a video view or questions, and builds a new interval only when none is
     * active. Play, seek and response callbacks can therefore all call it without stacking timers.
     */
    private void startQuestionPolling() {
        LoggerUtil.info("courseQuestionList ", questionList == null ? "null" : String.valueOf(questionList.size()));
        LoggerUtil.info("polyvVideoView", videoView == null ? "null" : "not null");
        if (videoView == null || ListUtil.isEmpty(questionList)) {
            // 不开启定时器
            return;
        }
        LoggerUtil.info("当前播放时间", String.valueOf(videoView.getCurrentPosition() / 1000));
        LoggerUtil.info("题目数组", JSON.toJSONString(questionList));
        LoggerUtil.info("if", String.valueOf(ListUtil.isEmpty(answeredQuestionIds)));
        LoggerUtil.info("questionDisposableBefore", questionTimer == null ? "null" : String.valueOf(questionTimer.isDisposed()));
        if (questionTimer == null || questionTimer.isDisposed()) {
            // Ticks every second on the io scheduler. The mapping reads the play position there,
            // and its result is delivered to the main thread, where the dialog is opened.
            questionTimer = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .map(new Function<Long, CourseQuestionResult.BodyBean>() {
                        @Override
                        public CourseQuestionResult.BodyBean apply(Long time) throws Exception {
                            if (videoView == null) {
                                // An empty BodyBean means no question on this tick; the subscriber
                                // opens a dialog only when the returned id is non-null.
                                return new CourseQuestionResult.BodyBean();
                            }
                            int currentTime = videoView.getCurrentPosition() / 1000;
                            LoggerUtil.error("currentTime:", "" + currentTime);
                            // Positions are whole seconds, so nothing pops while playback is still
                            // in its first second.
                            if (currentTime > 0) {
                                // 判断是否到达出题时间
                                LoggerUtil.info("courseQuestionList", JSON.toJSONString(questionList));
                                for (CourseQuestionResult.BodyBean question : questionList) {
                                    LoggerUtil.info("条件return问题", "showTime", String.valueOf(Integer.parseInt(question.showTime)), "currentTime", String.valueOf(currentTime),"questionIds", JSON.toJSONString(answeredQuestionIds),
                                            "question.id", question.id);
                                    // A question pops within ten seconds after its showTime: with
                                    // showTime 30, positions 30 to 40 qualify and 41 does not, so
                                    // a jump far past a question skips it. The first qualifying
                                    // question in list order wins this tick.
                                    if (Integer.parseInt(question.showTime) <= currentTime) {
                                        if (currentTime - Integer.parseInt(question.showTime) <= 10) {
                                            if (ListUtil.isEmpty(answeredQuestionIds) || !answeredQuestionIds.contains(question.id)) {
                                                LoggerUtil.info("满足条件return问题", "问题id", question.id);
                                                // Recorded before the dialog opens, so the next
                                                // tick, still inside the window, does not return the
                                                // same question again.
                                                answeredQuestionIds.add(question.id);
                                                return question;
                                            }
                                        }
                                    }
                                }
                            }
                            return new CourseQuestionResult.BodyBean();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CourseQuestionResult.BodyBean>() {
                        @Override
                        public void accept(CourseQuestionResult.BodyBean result) throws Exception {
                            LoggerUtil.info("接收消息开始弹题", "问题id", JSON.toJSONString(result));
                            // Empty results carry no id and are dropped here; a real question
                            // pauses playback and opens its dialog.
                            if (result.id != null) {
                                showAnswerDialog(result, result.id);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {

                        }
                    });
        }
    }

    /**
     * Sends the question id, the user's answer and channel type "camp", plus channelId when planId
     * is set. The response's answer and analysis are pushed into whichever dialog type is open,
     * and every outcome clears the transparent loading view.
     */
    private void submitAnswer(String id, String answer) {
        pageStateView.startTranLoadView();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("userAnswer", answer);
        params.put("channelType", "camp");
        if (planId != null) {
            params.put("channelId", planId);
        }
        LoggerUtil.info("提交答案：", JSON.toJSONString(params));

        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.GROWTH_COURSE_ANSWER_COMMIT), params,
                new ShopHeaderNetState(this, CourseAnswerResult.class) {
                    @Override
                    public void Success(Object object) {
                        LoggerUtil.info("获得结果：", JSON.toJSONString(object));
                        CourseAnswerResult result = (CourseAnswerResult) object;
                        if (answerDialog instanceof CourseAnswerDialogH) {
                            ((CourseAnswerDialogH) answerDialog).setAnswer(result.body.answer, result.body.analysis);
                        } else if (answerDialog instanceof CourseAnswerDialogV) {
                            ((CourseAnswerDialogV) answerDialog).setAnswer(result.body.answer, result.body.analysis);
                        }
                        pageStateView.stopLoadView();
                    }

                    @Override
                    public void Failure(String msg) {
                        LoggerUtil.info("接口出错：", msg);
                        showShortToast(msg);
                        pageStateView.stopLoadView();
                    }

                    @Override
                    public void noData() {
                        pageStateView.stopLoadView();
                        LoggerUtil.info("请求出错");
                    }
                });
    }

    @SensorsDataInstrumented
    public final void onShareClick(OrginalDetailResult.BodyBean data, View view) {
        if (UserInfoDataManager.getInstance(context).isLogin()) {
            String shareUrl = DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_SHARE)
                    .concat(UserInfoDataManager.getInstance(context).getUserId())
                    .concat("&campId=").concat(planId).concat("&goodsId=").concat(goodsId);
            ShareUrlMediaNew shareUrlMedia = new ShareUrlMediaNew(data.share.shareTitle, data.share.shareDesc, shareUrl, data.share.shareIconUrl, "kbShare");
            shareUrlMedia.shareType = "kbShare";
            shareMediaUrl(shareUrlMedia, null);
        } else {
            new LoginAlertDialog(this).setClickListener(() -> openLoginWebPage()).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the camp list page URL from the user id and token, appending "&hisUserId=" with the
     * course owner's id when detailBean has one. detailBean must already be bound.
     */
    public final String getCampUrl() {
        String url;
        if (!TextUtils.isEmpty(detailBean.ownerUserId)) {
            url = DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_CAMP_LIST),
                    UserInfoDataManager.getInstance(context).getUserId(),
                    UserInfoDataManager.getInstance(context).getToken()).concat("&hisUserId=").concat(detailBean.ownerUserId
            );
        } else {
            url = DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_CAMP_LIST),
                    UserInfoDataManager.getInstance(context).getUserId(),
                    UserInfoDataManager.getInstance(context).getToken());
        }
        return url;
    }

    /**
     * Opens the login page in the common web activity with isBackAction=1 appended; showLoginAlert
     * uses this one.
     */
    public final void openLoginPage() {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,
                "ucs/login".concat("?isBackAction=1")), true);
    }

    /**
     * Opens the same login page as openLoginPage; this one is called from the share button's login
     * dialog.
     */
    public final void openLoginWebPage() {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,
                "ucs/login".concat("?isBackAction=1")), true);
    }


    /**
     * Serves the pages straight from the fragments list. Its page count comes from TAB_TITLES, so
     * the list must already hold both fragments when the adapter is set.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return fragments.get(position);
            } else {
                return fragments.get(position);
            }
        }
    }

    /**
     * Needs goodsId from readIntentExtras, because the comment fragment is created with it. The
     * fragments are added before the adapter and tab layout are set, and requestData is fired once
     * the pager has made its pages (its first layout): bindCourseDetail fills the courseware page's
     * views, which a quicker answer would otherwise find still missing.
     */
    @Override
    public void setListener() {
        courseRelateView.setOnClickListener(this);
        fragments.add(new OriginalWareFragment());
        fragments.add(OriginalCommentFragment.getInstance(goodsId));
        FragmentPagerAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager, TAB_TITLES, this, fragments);
        viewPager.post(this::requestData);
    }

    /**
     * If another video is still playing through the shared manager, it is released and paused
     * before this page sets up its own player.
     */
    @Override
    public void oncreate(Bundle savedInstanceState) {
        super.oncreate(savedInstanceState);
        LoggerUtil.getInstance().initLog(context);
        //已有视频在播放时，先释放并暂停
        if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
            PolyvVideoControlManager.getInstance().mandatroy(false);
            PolyvVideoControlManager.getInstance().pauseVideo();
        }
    }

    /**
     * Returning to the foreground resumes the controller and cancels any background-play
     * notification raised in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mediaController != null) {
            mediaController.resume();
        }
        hiddenNotification();
    }

    /**
     * Courses with bulletQuestionFlag "1" are paused when the page leaves the foreground. Any
     * other video that is still playing keeps going and gets the background-play notification.
     */
    @Override
    public void onPause() {
        super.onPause();
        hidePlayerOverlays();
        if (mediaController != null) {
            mediaController.pause();
        }
        if (detailBean != null && TextUtils.equals("1", detailBean.bulletQuestionFlag)) {
            PolyvVideoControlManager.getInstance().pauseVideo();
        } else if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
            // 在播放中，开启后台播放提醒
            showNotification();
        }
    }

    /**
     * Tears down everything this page started: the notification, question polling, the shared
     * player and the overlay views.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onDestroy() {
        super.onDestroy();
        hiddenNotification();
        stopQuestionPolling();
        EventBus.getDefault().unregister(this);
        PolyvVideoControlManager.getInstance().mandatroy(false);
        auxiliaryView.hide();
        previewView.hide();
        audioCoverView.hide();
        mediaController.disable();
    }

    /**
     * In landscape, back first returns to small screen and is consumed; only a back press in
     * portrait reaches the normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToSmallScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rapid repeated taps are dropped but still reported to the click tracker. The only id handled
     * here is the related-camp link, which opens getCampUrl in a web page.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(Util.isFastClicks()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.tvCourseRelate:
                com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil.openWebActivity(context, getCampUrl());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Leaves full screen first, then destroys the shared player view unless sourcePage is "1", in
     * which case the player view is left alive. Polling stops either way before the normal back
     * handling.
     */
    @Override
    public void onBackPressed() {
        //恢复至横竖屏为止
        if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToSmallScreen();
        }
        if (!TextUtils.equals("1", sourcePage)) {
            PolyvVideoControlManager.getInstance().destroyView(context);
        }
        stopQuestionPolling();
        super.onBackPressed();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the back-press cleanup when the activity finishes without a back press, so the
        // shared player and timer are released on every exit path.
        if (isFinishing()) {
            // 恢复至横竖屏为止
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToSmallScreen();
            }
            if (!TextUtils.equals("1", sourcePage)) {
                PolyvVideoControlManager.getInstance().destroyView(context);
            }
            stopQuestionPolling();
        }

    }


    /**
     * Issues a new play id, clears every overlay left by a previous run and sets the viewer log
     * fields. With isContinue true, the media id goes straight to setVid. Otherwise nothing plays
     * until the preview's start tap builds a PlayListResult.BodyBean and hands it to the manager's
     * playThisMedia.
     */
    public void play(String videoId, int bitrate, boolean isContinue, boolean toMute) {
        PolyvSDKClient.getInstance().enableHttpDns(true);
        PolyvVideoControlManager.getInstance().setPlayId(newPlayId());

        if (coverImageView != null && coverImageView.getVisibility() == View.VISIBLE) {
            coverImageView.setVisibility(View.GONE);
        }
        mediaController.setTv_title(courseName);

        // Releasing first drops any media still loaded, so the overlays reset below match a fresh
        // start.
        videoView.release();

        subtitleView.setVisibility(View.GONE);
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        audioCoverView.hide();
        auxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);

        auxiliaryView.hide();
        countDownView.setVisibility(View.GONE);

        audioCoverView.hide();
        sourceAudioCoverView.hide();

        progressView.resetMaxValue();

        // Users without a user id are logged under the fixed viewer id given here.
        String viewerId = TextUtils.isEmpty(UserInfoDataManager.getInstance(context).getUserId()) ? "C0000000000" : UserInfoDataManager.getInstance(context).getUserId();

        videoView.setViewLogParam1("0");
        videoView.setViewerId(viewerId);
        videoView.setViewLogParam2("android");
        if (isContinue) {
            videoView.setVid(videoId, bitrate, toMute);
            mediaController.resume();
        } else {
            previewView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    previewView.hide();
                    PlayListResult.BodyBean bodyBean = new PlayListResult.BodyBean();
                    bodyBean.title = detailBean.courseName;
                    bodyBean.orginSource = "1";
                    bodyBean.courseId = detailBean.id;
                    bodyBean.goodsId = "";
                    bodyBean.pvId = planId;
                    // mediaId carries the media id this call received, normally courseFile.
                    // goodsId is left empty, and the camp id travels as pvId.
                    bodyBean.mediaId = videoId;
                    if (!TextUtils.isEmpty(timeAddFlag)) {
                        PolyvVideoControlManager.getInstance().setSource(timeAddFlag);
                    } else {
                        PolyvVideoControlManager.getInstance().setSource("");
                    }

                    PolyvVideoControlManager.getInstance().playThisMedia(context, bodyBean, "1");
                    mediaController.resume();
                }
            });
        }
    }

    /**
     * Ignores a capture while the previous screenshot dialog is still open. Tapping the image
     * opens the note editor like the notes button does, with the capture's path added, after the
     * same login check and note-page handover.
     */
    @Override
    public void onShotImage(String bitmapPath, int videoWidth, int videoHeigth) {
        if (screenShotDialog != null && screenShotDialog.isShowing()) {
            return;
        }
        screenShotDialog = new ScreenShotDialog(this, new ScreenShotDialog.ShotImageClickListener() {
            @Override
            public void onShotImageClick(String path) {
                if (!UserInfoDataManager.getInstance(context).isLogin()) {
                    showLoginAlert();
                    return;
                }
                if (TextUtils.equals("1", sourcePage)) {
                    sourcePage = "";
                    EventBus.getDefault().post(new CloseNoteEditPageEvent());
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseId", goodsId);
                bundle.putString("courseType", "2");
                bundle.putString("courseImage", courseThumbnail);
                bundle.putString("courseTitle", courseName);
                bundle.putString("lecturerNickName", ownerUserName);
                bundle.putString("campId", planId);
                bundle.putString("shotImage", path);
                bundle.putString("sourcePage", "2");
                ActivityJumpUtil.openActivity(OriginalCourseDetailActivity.this, NotesEditActivity.class, bundle);

            }
        }, bitmapPath, isFullScreen);
        screenShotDialog.show();
    }

    /**
     * Runs on each successful detail load. It stores the course in detailBean and the course
     * fields and adds the share button when planId is set. It then arms the question and seek
     * listeners, the swipe gestures and the theme link, and fills the owner and courseware views.
     * Last it calls play without isContinue, so the preview cover waits for a tap.
     */
    public final void bindCourseDetail(OrginalDetailResult.BodyBean data) {
        if (!TextUtils.isEmpty(planId)) {
            titleBar.setRightText(R.string.share_str).setRightTextColor(R.color.white)
                    .setTvRightClickListener(view -> onShareClick(data, view));
        }
        detailBean = data;
        //课程id
        goodsId = data.id;
        //课程名称
        courseName = data.courseName;
        //课程的缩略图
        courseThumbnail = data.courseThumbNailToShow;
        //课程视频的文件链接
        courseFile = data.courseFileUrl;
        // Kept for the note editor bundles, which send it as the lecturer's nickname.
        ownerUserName = data.ownerUserName;
        courseNameView.setText(courseName);
        studyNumView.setText(data.getPlayTimes());

        // With bulletQuestionFlag "1", the question tip is shown and the questions are requested;
        // polling begins once they arrive.
        if (TextUtils.equals("1", detailBean.bulletQuestionFlag)) {
            mediaController.setEnableForwardRetreat(0);
            questionTipView.setVisibility(View.VISIBLE);
            requestQuestionList();

        } else {
            questionTipView.setVisibility(View.GONE);
            mediaController.setEnableForwardRetreat(0);
        }
        // Dragging the progress bar while an answer dialog is open keeps the video paused and
        // polling stopped; otherwise polling is restarted.
        mediaController.setSeekVideoListener(new PolyvPlayerMediaController.onSeekVideoListener() {
            @Override
            public void onSeekVideo() {
                if (answerDialog != null && answerDialog.isShowing()) {
                    PolyvVideoControlManager.getInstance().pauseVideo();
                    stopQuestionPolling();
                } else {
                    // 进度条拖动后，重新开启循环
                    resetQuestionTimer();
                }

            }
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean horizontal, int distance, boolean portrait) {
                LoggerUtil.info(TAG, String.format("SwipeLeft %b %b %b",
                        horizontal, portrait, distance));
                // The first call takes the current position as its base. With the portrait flag
                // false, each call steps back 10 s, for example 25000, 15000, 5000, then -1
                // instead of -5000. With the flag true, the pending value, raised to 0 if
                // negative, is applied, a completed video restarts, and seekPosition returns to 0.
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();

                }
                if (portrait) {
                    if (seekPosition < 0) {
                        seekPosition = 0;

                    }
                    videoView.seekTo(seekPosition);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    seekPosition = 0;
                    resetQuestionTimer();
                } else {
                    seekPosition -= 10000;
                    if (seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), portrait, false);
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean horizontal, boolean portrait) {
                Log.d(TAG, String.format("SwipeRight %b %b",
                        horizontal, portrait));
                // Forward twin of the left swipe: while the portrait flag is false, each call adds
                // 10 s, capped at the duration. When it is true, the value is applied unless the
                // video has completed and the target is exactly the end, in which case nothing
                // restarts.
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();

                }
                if (portrait) {
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();

                    }
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(seekPosition);
                        resetQuestionTimer();
                    } else if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                        videoView.seekTo(seekPosition);
                        videoView.start();
                        resetQuestionTimer();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition += 10000;
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), portrait, true);
            }
        });

        // Without a themeId the theme entry is made invisible but still holds its space in the
        // layout.
        if (TextUtils.isEmpty(data.themeId)) {
            themeView.setVisibility(View.INVISIBLE);
        } else {
            themeView.setVisibility(View.VISIBLE);
            themeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    String url;
                    // The theme page URL carries themeId, campId and permission after the base URL
                    // built from the user id and token.
                    String param = "&themeId=".concat(data.themeId).concat("&campId=").concat(planId == null ? "" : planId)
                            .concat("&permission=").concat(data.permission);
                    url = DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_THEME),
                            UserInfoDataManager.getInstance(context).getUserId(),
                            UserInfoDataManager.getInstance(context).getToken()).concat(param);
                    com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil.openWebActivity(context, url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        previewView.show(courseThumbnail);

        ImageViewUtils.getInstance().loadImage(data.avatar, ownerAvatarView, R.drawable.user_img);
        ownerNameView.setText(data.ownerUserName);
        // Index 0 is the courseware fragment added in setListener. It receives whether materials
        // exist, the material lists, and the camp and course ids.
        if (fragments != null) {
            ((OriginalWareFragment) fragments.get(0)).setFileImages(TextUtils.equals(data.isCourseMaterials, "1"), data.materials, planId, goodsId, data.data);
        }
        play(courseFile, PolyvBitRate.ziDong.getNum(), false, false);
    }

    /**
     * Stops polling and marks every cached question as not shown. An empty or null list returns
     * early without stopping the timer.
     */
    public void resetQuestionList() {
        if (ListUtil.isEmpty(questionList)) {
            return;
        }
        stopQuestionPolling();
        for (CourseQuestionResult.BodyBean question : questionList) {
            question.isShowed = false;
        }
    }
}
