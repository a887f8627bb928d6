/*
 * Plays one course video in a Polyv player at the top of the screen and shows a web page below it.
 * The page talks to the screen through the "kbAndroid" JavaScript bridge and through EventBus
 * events. setView reads the video id, page URL, cover image and start time from the launching
 * Intent, and findViewById then builds the player, wires its listeners, starts network detection,
 * puts up the preview and loads the page. While the video plays, a one-second timer stores the
 * position in currentSeconds and pushes it to the page. The prepared listener uses that value to
 * seek when playback resumes. A page that starts loading arms a delayed handler message: it shows
 * the error view and then closes the screen, unless the page cancels it through endTimeCountDown.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.GrowAbilityControlEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.WebNoticeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.pdf.ShowPdfActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;
import com.ValdeNix.InsuranceForAndroid.utils.UriPermissionGrantUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;
import com.ValdeNix.InsuranceForAndroid.view.eduview.ChangeLPDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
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
import com.easefun.polyvsdk.po.PolyvViewerInfo;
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
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成长能力Activity
 */
public class GrowAbilityActivity extends ScreenClipBaseActivity implements IWebProxyBridgeActivityCompat {
    /**
     * Request code for the image chooser and the generic file chooser. onActivityResult resolves
     * it exactly like the video code, by data string or captured-file URI.
     */
    protected static final int INPUT_IMAGE_REQUEST_CODE = 1;//图片选择图片
    /**
     * Request code used only when the chooser offers video capture.
     */
    protected static final int INPUT_VIDEO_REQUEST_CODE = 3;//视频选择，为了区分开加一个code
    /**
     * 课程视频id
     */
    public String vid;
    /**
     * 网页地址
     */
    public String webUrl;
    /**
     * 预览图片
     */
    public String courseImage;
    /**
     * 开始播放的时间
     */
    public String courseStartTime;
    /**
     * 登录类型
     */
    public String loginType;
    public EduTitleBar titleBar;
    public PolyvPlayerAudioCoverView sourceAudioCoverView=null;//音频源的封面图
    public PolyvPlayerMediaController mediaController;
    public PolyvVideoView videoView;
    public RelativeLayout playerViewLayout;
    public PolyvPlayerAudioCoverView audioCoverView;
    public PolyvAuxiliaryVideoView auxiliaryVideoView;
    public ProgressBar auxiliaryLoadingProgress;
    public PolyvPlayerAuxiliaryView auxiliaryView;
    public ProgressBar loadingProgress;
    public TextView countDownView; // 广告倒计时
    /**
     * 自定义进度条
     */
    public PolyvPlayerProgressView progressView;
    /**
     * While true, every prepared event seeks to the later of currentSeconds and courseStartTime
     * and refreshes the cover, controller and progress bar.
     */
    public boolean needSeekOnPrepare = true;
    /**
     * 显示字幕条
     */
    public TextView srtView;
    /**
     * 控制屏幕亮度
     */
    public PolyvPlayerLightView lightView;
    /**
     * 控制音量
     */
    public PolyvPlayerVolumeView volumeView;

    public PolyvPlayerPreviewView previewView;
    public FrameLayout videoViewLayout;

    // 视频播放错误提示
    public LinearLayout videoErrorLayout;
    public TextView videoErrorContent;
    public TextView videoErrorRetry;
    public FrameLayout webviewContainer;
    public WebView webView;
    public PageStateView pageStateView;

    //流量播放暂停弹窗
    public LinearLayout flowPlayLayout;
    //继续播放
    public TextView flowPlayButton;
    //停止播放
    public TextView cancelFlowPlayButton;
    /**
     * Created in initflowLoading and shared with mediaController, which uses it together with the
     * flow-play layout and buttons.
     */
    public PolyvNetworkDetection networkDetection;
    /**
     * Whole seconds of playback, set on each timer tick whose position is above zero. It is not
     * reset by play(), so a retry or replay resumes from here.
     */
    public int currentSeconds;
    /**
     * Pending WebView file-chooser callback, at most one at a time. A new request answers the old
     * one with null before replacing it, and onActivityResult answers it and clears it.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;
    /**
     * FileProvider URI handed to the camera or video capture app. It is the fallback result when
     * the chooser returns no data string, and it is cleared after every result.
     */
    private Uri mCameraPhotoUri;
    /**
     * Subscription of the one-second progress timer, or null when no timer runs. timerInterval and
     * disposeTimer use it to keep at most one live timer.
     */
    public Disposable timerDisposable;
    /**
     * Row shown while the page has paused the video through GrowAbilityControlEvent, and hidden
     * again when the page resumes playback.
     */
    public View changeLpView;

    /**
     * Listeners are wired inside findViewById and initMediaPlayController instead, so this hook is
     * empty.
     */
    @Override
    public void setListener() {}

    @Override
    public void setView() {
        // Registration here is paired with unregister in onDestroy. Both onEventMainThread
        // overloads are delivered on the main thread.
        EventBus.getDefault().register(this);
        setNeedImmersionBar(false);
        setContentView(R.layout.activity_grow_ability);
        // Any of these extras may be null. A null or empty courseStartTime is treated as "0" in
        // the prepared listener, and courseImage is passed as-is to previewView.show.
        vid=getIntent().getStringExtra("vid");
        webUrl=getIntent().getStringExtra("webUrl");
        courseImage=getIntent().getStringExtra("courseImg");
        courseStartTime=getIntent().getStringExtra("courseStartTime");
    }

    @Override
    public void findViewById() {
        titleBar = findViewById(R.id.titleBarCourseDetail);
        // The back arrow goes through onTitleBarBackClick to onBackPressed, which posts the
        // refresh notice before the screen closes.
        titleBar.setTitleBarBackSrc(R.drawable.back_white_left)
                .setIvLeftClickListener(this::onTitleBarBackClick)
                .setBg(R.color.tran_0)
                .setLineHidden(true);
        countDownView = findViewById(R.id.countDown);

        videoViewLayout=findViewById(R.id.videoViewLayout);
        // The player view is obtained from PolyvVideoControlManager rather than inflated from the
        // layout. It must be added here, before initMediaPlayController attaches the controller
        // and listeners to it.
        videoView=PolyvVideoControlManager.getInstance().getNewVideo(context,true,false);
        videoViewLayout.addView(videoView);
        mediaController=  findViewById(R.id.polyvPlayerMediaController);
        playerViewLayout= findViewById(R.id.playerViewLayout);
        audioCoverView= findViewById(R.id.polyvAudioCoverview);
        auxiliaryVideoView= findViewById(R.id.polyvAuxiliaryVideoView);
        auxiliaryLoadingProgress= findViewById(R.id.auxiliaryLoadingProgress);
        auxiliaryView= findViewById(R.id.polyvPlayerAuxiliaryView);
        loadingProgress= findViewById(R.id.loadingProgress);


        sourceAudioCoverView=  findViewById(R.id.polyv_source_audio_cover);
        progressView=  findViewById(R.id.polyvPlayerProgressView);
        srtView= findViewById(R.id.srt);
        lightView = findViewById(R.id.polyvPlayerLightView);
        volumeView = findViewById(R.id.polyvPlayerVolumeView);
        previewView = findViewById(R.id.polyvPlayerFirstStartView);
        videoErrorLayout = findViewById(R.id.videoErrorLayout);
        videoErrorContent = findViewById(R.id.videoErrorContent);
        videoErrorRetry = findViewById(R.id.videoErrorRetry);

        webviewContainer=findViewById(R.id.flWebviewContent);
        pageStateView=findViewById(R.id.pageStateView);
        flowPlayLayout=findViewById(R.id.flowPlayLayout);
        flowPlayButton=findViewById(R.id.flowPlayButton);
        cancelFlowPlayButton=findViewById(R.id.cancelFlowPlayButton);
        changeLpView=findViewById(R.id.llChangeLP);
        // The listener is a static method reference that only records the click for analytics. It
        // does not change orientation itself.
        changeLpView.setOnClickListener(GrowAbilityActivity::onChangeLpClick);
        // Order matters here. The controller and listeners need videoView; flow detection hands
        // its views to mediaController; the preview step sets the start callback through play();
        // and the WebView must exist before loadWebView adds the bridge and loads webUrl.
        initMediaPlayController();
        initflowLoading();
        showPreviewAndPlay();
        initWebView();
        loadWebView();
    }

    /**
     * 全屏时弹出切换竖屏提示
     */
    public final void showLpChangeDialog(){
        // The switch-to-portrait dialog is offered only while the player is full screen. In
        // small-screen mode nothing is shown.
        if(mediaController.getVideoIsFull()){
            ChangeLPDialog changeLPDialog=new ChangeLPDialog(this, new ChangeLPDialog.BtnClickListener() {
                @Override
                public void btnOKClick() {
                    mediaController.changeToSmallScreen();
                }
            });
            changeLPDialog.show();
        }
    }

    /**
     * 管理立刻播放和预览图
     */
    public final void showPreviewAndPlay() {
        previewView.show(courseImage);
        // With isCache false, play() only resets the player and registers the preview callback.
        // Playback begins when the user taps start, through startPlayback, at the automatic bit
        // rate.
        play(vid, PolyvBitRate.ziDong.getNum(), false,false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks routed here only report the view to analytics and trigger no other action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Teardown after super: the player overlays and controller are hidden and disabled, then
        // the WebView is dismantled.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        auxiliaryView.hide();
        previewView.hide();
        audioCoverView.hide();
        mediaController.disable();
        // The page is first told to close, then loading stops and JavaScript is disabled. The view
        // is detached from its parent before destroy(). Nulling the field makes MyHandler, timeOut
        // and clearWebViewCache skip their work afterwards.
        if (webView!=null){
            WebViewActivityJsUtils.getInstance(webView).closePage();
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            try {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup)parent).removeView(webView);
                }
                webView.destroy();
            }catch (Exception e){
                e.printStackTrace();
            }
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing through the controller keeps its play/pause state in step with the player when
        // the screen goes to the background.
        mediaController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaController.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped, not paused, when the screen is hidden, and the cover image is put
        // back over the player.
        if (videoView != null)
            videoView.stopPlayback();
        previewView.show(courseImage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the title bar and landscape hides it. Any other orientation value leaves
        // it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 播放器的自定义配置
     */
    private void initMediaPlayController(){
        // The controller is given the player container, then the audio cover view, before
        // videoView is bound to it below.
        mediaController.initConfig(playerViewLayout);
        mediaController.setAudioCoverView(audioCoverView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        // 设置mediaController
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                if (needSeekOnPrepare) {
                    // A null or empty start time becomes "0". A value that does not parse as an
                    // integer leaves startTime at 0, because the exception is swallowed.
                    courseStartTime=com.valdenix.baselibrary.utils.StringUtil.isEmpty(courseStartTime)?"0":courseStartTime;
                    int startTime = 0;
                    try {
                        startTime=Integer.parseInt(courseStartTime);
                    }catch (Exception e){}
                    // Seeks to whichever is later, in milliseconds. For example, currentSeconds 42
                    // and courseStartTime "30" seek to 42000. A first play with currentSeconds 0
                    // and "30" seeks to 30000.
                    int time= Math.max(currentSeconds,startTime);
                    // 准备完成后跳转到上次播放的位置
                    videoView.seekTo(time * 1000);
                    // MP3 sources show the static cover over the player, and any other source
                    // hides it.
                    if (videoView.getVideo() != null && videoView.getVideo().isMp3Source())
                        sourceAudioCoverView.onlyShowCover(videoView);
                    else
                        sourceAudioCoverView.hide();
                    mediaController.preparedView();
                    progressView.setViewMaxValue(videoView.getDuration());
                    // Resetting to "0" means later prepares, such as after a retry or a network
                    // switch, resume only from currentSeconds.
                    courseStartTime="0";
                }
            }
        });
        // 播放状态变化监听
        mediaController.setVideoStateChangeListener(GrowAbilityActivity::onVideoStateChanged);

        // The play/pause listener is registered through the manager for this context. It drives
        // the progress timer and the audio cover animation.
        PolyvVideoControlManager.getInstance().setOnPlayPauseListener(context, new IPolyvOnPlayPauseListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onPlay() {
                // Starting the timer is harmless if one is already running, because timerInterval
                // creates a new subscription only when none is live.
                timerInterval();
                audioCoverView.startAnimation();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onPause() {
                audioCoverView.stopAnimation();
                disposeTimer();
            }

            @Override
            public void onCompletion() {
                // The cover is shown only while the activity is alive. The controller still
                // returns to small screen and pauses, so completion always ends in portrait and
                // paused.
                if (!GrowAbilityActivity.this.isDestroyed()) {
                    previewView.show(courseImage);
                }
                mediaController.changeToSmallScreen();
                mediaController.pause();
                audioCoverView.stopAnimation();
            }
        });

        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String newMode) {
                audioCoverView.changeModeFitCover(videoView, newMode);
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status codes below 60 are shown to the user as a toast, and all others are only
                // logged.
                if (status < 60) {
                    Toast.makeText(GrowAbilityActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                String errorMsg;
                // Reason 20011 shows the SDK message alone. Every other reason appends "(error
                // code N)", for example "(error code 103)".
                if (playErrorReason == 20011) {
                    errorMsg = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason);
                } else {
                    errorMsg = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                }
                showErrorView(errorMsg);
                // 停止计时
                disposeTimer();
                return true;
            }
        });
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO data) {
                // The auxiliary view shows the advertisement material when the SDK reports it.
                auxiliaryView.show(data);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // The label is refreshed and made visible on each countdown tick, and onEnd hides
                // it together with the auxiliary view.
                countDownView.setText("广告也精彩：" + time + "秒");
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
            public void onShow(PolyvADMatterVO data) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO data) {
                // An empty address is ignored. Otherwise the address is first checked by building
                // a java.net.URL, and a malformed one is only logged, with no viewer opened.
                if (!TextUtils.isEmpty(data.getAddrUrl())) {
                    try {
                        new URL(data.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String res) {
                auxiliaryView.show(res);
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
            public void onVideoSRT(@Nullable List<PolyvSRTItemVO> dataList) {
                // The text is cleared first, and the view is shown even when the list is null. If
                // several items are bottom-centre subtitles, the last one in the list wins.
                srtView.setText("");
                if (dataList != null) {
                    for (PolyvSRTItemVO polyvSRTItemVO : dataList) {
                        if (polyvSRTItemVO.isBottomCenterSubTitle())
                            srtView.setText(polyvSRTItemVO.getSubTitle());
                    }
                }
                srtView.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean moveOrUp, boolean effect) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", moveOrUp, effect, videoView.getBrightness(GrowAbilityActivity.this)));
                // Each upward swipe on the left raises brightness by 5, capped at 100. For
                // example, 98 becomes 100, and the light view shows the new value.
                int brightness = videoView.getBrightness(GrowAbilityActivity.this) + 5;// 上调亮度
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(GrowAbilityActivity.this, brightness);
                lightView.setViewLightValue(brightness, effect);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean moveOrUp, boolean effect) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", moveOrUp, effect, videoView.getBrightness(GrowAbilityActivity.this)));
                // Each downward swipe on the left lowers brightness by 5, with a floor of 0. For
                // example, 3 becomes 0.
                int brightness = videoView.getBrightness(GrowAbilityActivity.this) - 5;// 下调亮度
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(GrowAbilityActivity.this, brightness);
                lightView.setViewLightValue(brightness, effect);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean moveOrUp, boolean effect) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", moveOrUp, effect, videoView.getVolume()));
                // Each upward swipe on the right raises volume by 10, capped at 100. For example,
                // 95 becomes 100, and the volume view shows the result.
                int volume = videoView.getVolume() + 10;// 上调音量
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, effect);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean moveOrUp, boolean effect) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", moveOrUp, effect, videoView.getVolume()));
                // Each downward swipe on the right lowers volume by 10, with a floor of 0. For
                // example, 4 becomes 0.
                int volume = videoView.getVolume() - 10;// 下调音量
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, effect);
            }
        });
        // Horizontal swipe callbacks are registered with empty bodies, so swiping left or right
        // does not seek.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean moveOrUp, int process, boolean effect) {
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean moveOrUp, int process, boolean effect) {
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean event, boolean handle) {
                // A tap toggles the controller only while the player is in a playback state or
                // ended by an exception. Taps on an idle player do nothing.
                if (videoView.isInPlaybackState() || (videoView.isExceptionCompleted() && mediaController != null)) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });

        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                // Retry hides the error panel and calls play with isCache true, so the video id is
                // set at once instead of waiting for a preview tap.
                play(vid,PolyvBitRate.ziDong.getNum(), true, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Sizes the player area to a 16:9 height for this screen.
        PolyvScreenUtils.generateHeight16_9(this);
        // The "playMode" extra defaults to 4 when absent. If no PlayMode matches, portrait is
        // used, so the player starts small unless landScape is requested.
        CourseDetailActivity.PlayMode playMode = CourseDetailActivity.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", 4));
        if (playMode == null) {
            playMode = CourseDetailActivity.PlayMode.portrait;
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
     * 播放状态变化回调，暂不处理
     * @param isPlaying
     */
    public static void onVideoStateChanged(boolean isPlaying) {
    }

    /**
     * 切换横竖屏按钮点击，仅做点击统计
     */
    @SensorsDataInstrumented
    public static void onChangeLpClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 标题栏返回
     */
    @SensorsDataInstrumented
    private void onTitleBarBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 播放视频
     */
    public void play(String playId, int bitrate, boolean isCache, boolean isVideoList) {
        PolyvSDKClient.getInstance().enableHttpDns(true);
        mediaController.setTv_title("");
        // The previous playback is released before every overlay, the subtitle, the countdown and
        // the progress maximum are reset. This way a replay starts from a clean player.
        videoView.release();
        srtView.setVisibility(View.GONE);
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
        // Uses the logged-in user id as the viewer id, or a fixed placeholder id when the user id
        // is empty.
        String viewerId = TextUtils.isEmpty(UserInfoDataManager.getInstance(context).getUserId()) ? "C0000000000" : UserInfoDataManager.getInstance(context).getUserId();
        PolyvViewerInfo info = new PolyvViewerInfo();
        info.setViewerExtraInfo1("0");
        info.setViewerExtraInfo2("android");
        PolyvSDKClient.getInstance().setViewerInfo(info);
        PolyvSDKClient.getInstance().setViewerId(viewerId);
        // true starts playback right away and resumes the controller. false only registers the
        // preview's start callback, so nothing plays until the user taps start.
        if (isCache) {
            videoView.setVid(playId, bitrate, isVideoList);
            mediaController.resume();
        } else {
            previewView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    startPlayback();
                }
            });
        }
    }

    private void startPlayback() {
        previewView.hide();
        // Auto-continue is turned off, so the start position comes from the prepared listener's
        // seek. The id is set with the raw user id, and the timer starts at once.
        videoView.setAutoContinue(false);
        videoView.setVidWithViewerId(vid, PolyvBitRate.ziDong.getNum(), false, UserInfoDataManager.getInstance(context).getUserId());
        mediaController.resume();
        timerInterval();
    }


    /**
     * 移动网络播放检测，显示继续播放和停止播放两个选项
     */
    private void initflowLoading() {
        networkDetection = new PolyvNetworkDetection(this);
        // The controller receives the detector and the flow-play layout and buttons, so it can
        // manage the mobile-data prompt itself.
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, 0);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(final int changeNetworkStatus) {
                // Local playback ignores network changes entirely.
                if (videoView.isLocalPlay()) {
                    return;
                }
                // On mobile data without permission, a playing video is paused and the continue
                // prompt appears with its cancel button hidden. A paused video is left as it is.
                if (networkDetection.isMobileType()) {
                    if (!networkDetection.isAllowMobile()) {
                        if (videoView.isPlaying()) {
                            videoView.pause(true);
                            flowPlayLayout.setVisibility(View.VISIBLE);
                            cancelFlowPlayButton.setVisibility(View.GONE);
                        }
                    }
                } else if (networkDetection.isWifiType()) {
                    // Back on Wi-Fi, an open prompt is closed. Playback resumes if the player is
                    // still in a playback state; otherwise the video is replayed directly through
                    // play with isCache true.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            play(vid, PolyvBitRate.ziDong.getNum(),  true, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 配置webview
     */
    private void initWebView() {
        // The WebView is built in code and added to the same container as webviewContainer, with
        // both clients set before loadWebView loads the page.
        webView=new WebView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        FrameLayout mainContent = findViewById(R.id.flWebviewContent);
        if (mainContent != null) {
            mainContent.addView(webView);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(mWebChromeClient);
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Image loading is unblocked once the page finishes, and the loading dialog from
                // the base class is dismissed.
                webView.getSettings().setBlockNetworkImage(false);
                if (webView != null){
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                dialogDismiss();
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start makes the WebView visible again, after a possible earlier error, and
            // arms the load timeout.
            webView.setVisibility(View.VISIBLE);
            webViewOnPageStarted();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load shows the page-state error view in place of the hidden WebView and
            // dismisses the loading dialog.
            showLogError("TAG", "error  :" + errorCode);
            try {
                pageStateView.startErrorView();
                webView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            dialogDismiss();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = Uri.parse(url);
                if ("tel".equals(uri.getScheme())) {
                    startVerify(uri);
                    return true;
                }
                // Any URL containing this marker opens the wallet page in the common web activity
                // instead of loading here.
                if (url.contains("pushMyAccount")){//跳转到钱包页面
                    ActivityJumpUtil.openCommonWebActivity(GrowAbilityActivity.this, UrlManager.appendBaseDefaultUrl(context,"ucs/walletIndex?tenantId=T0001&DTWebType=BJ"));
                    return true;
                }

                showLogError("TAG", "wexin url :" + url);
                // Pay links are handed straight to the system. If no app handles them, the
                // exception reaches the outer catch and the method returns false.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        showShortToast("未安装微信");
                        return true;
                    }
                }
                if (url.startsWith("tencentdocs://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        showShortToast("未安装腾讯文档");
                        return true;
                    }
                }

                // When no app handles these schemes, a dialog offers to open the download page in
                // the browser. Either way the URL is consumed.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                Uri alipayUrl = Uri
                                                        .parse("https://d.alipay.com");
                                                context.startActivity(new Intent(
                                                        Intent.ACTION_VIEW,
                                                        alipayUrl));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);}
                                        }).setNegativeButton("取消", null)

                                .show();
                    }
                    return true;
                }


                //PDF打开
                if (url.contains("pname=") && uri.getQueryParameter("pname") != null){
                    Uri mUri = Uri.parse(url);
                    String tempPname = mUri.getQueryParameter("pname");
                    String tempItemName = mUri.getQueryParameter("itemName");
                    String tempPdfFilename = tempPname.replace("/","");
                    Bundle bundle=new Bundle();
                    bundle.putString("pdfUrl",url);
                    bundle.putString("pdfFileName",tempPdfFilename);
                    bundle.putString("itemName",tempItemName+"");
                    openActivity(ShowPdfActivity.class, bundle);
                    return true;
                }else if (url.endsWith(".pdf")
                        || url.endsWith(".doc")
                        || url.endsWith(".docx")
                        || url.endsWith(".xls")
                        || url.endsWith(".txt")
                        || url.endsWith(".xlsx")
                        || url.endsWith(".ppt")
                        || url.endsWith(".pptx")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    /**
     * 调起电话
     */
    private void startVerify(Uri uri) {
        String url = uri.toString();
        String number = url.contains("//") ? url.split("//", -1)[1] : url.split(":", -1)[1];
        final String[] stringItems = getResources().getStringArray(R.array.dial_dialog);
        final int[] colors = new int[]{this.getResources().getColor(R.color.black_8),
                this.getResources().getColor(R.color.txt_red)};
        String content = getString(R.string.dial_enable) + number;
        final String title = getString(R.string.dial_immediately);
        final NormalDialog dialog = MyDialog.promptDialog(context, title, content, ZoomInEnter.class, ZoomOutExit.class, stringItems, colors, 2);
        // The first button only closes the dialog, and the second opens the dialer and then closes
        // it.
        dialog.setOnBtnClickL(() ->
                dismissDialog(dialog),//dismiss dialog
                () -> dialNumber(uri, dialog)//拨打电话
        );
    }

    public static void dismissDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    public final void dialNumber(Uri uri, NormalDialog dialog) {
        // ACTION_DIAL fills in the number in the dialer without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dialog.dismiss();
    }

    public void webViewOnPageStarted() {
        if (webView!=null){
            // The timeout is armed only for a non-empty URL outside the excluded host. Message 1
            // fires after 10 seconds unless endTimeCountDown removes it.
            if (!TextUtils.isEmpty(webView.getUrl())&&!webView.getUrl().contains("https://m.gartanex.com/")) {
                handler.sendEmptyMessageDelayed(1, 10 * 1000);
            }
        }
    }

    public WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            // Coarse location is requested first. Only on success is the page's request granted,
            // with the choice retained. A refusal leaves the callback unanswered.
            BasePermissionsEnum[] permissionsEnums = new BasePermissionsEnum[]{BasePermissionsEnum.ACCESS_COARSE_LOCATION};
            permissionUtils.requestEachCombined(permissionsEnums,
                    new BasePermissionResultI() {
                        @Override
                        public void onSuccess() {
                            callback.invoke(origin, true, true);
                        }
                        @Override
                        public void onFail() {

                        }
                    });

            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String acceptType = (fileChooserParams != null
                    && fileChooserParams.getAcceptTypes() != null
                    && fileChooserParams.getAcceptTypes().length > 0)
                    ? StringUtil.join(fileChooserParams.getAcceptTypes(), ',') : "image/*";
            if (!TextUtils.equals(acceptType, "image/*") && !TextUtils.equals(acceptType, "video/*")) {
                // Any earlier pending request is answered with null before the new callback is
                // stored, so it is not left waiting.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                if (fileChooserParams != null
                        && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
                startActivityForResult(chooserIntent, INPUT_IMAGE_REQUEST_CODE);
            } else {
                // Image and video requests first ask for camera permission, so the chooser can
                // offer capture alongside picking.
                BasePermissionsEnum[] permissionsEnums = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA};
                permissionUtils.requestEachCombined(permissionsEnums,
                        new BasePermissionResultI() {
                            @Override
                            public void onSuccess() {
                                if (mFilePathCallback != null) {
                                    mFilePathCallback.onReceiveValue(null);
                                }
                                mFilePathCallback = filePathCallback;
                                mCameraPhotoUri = null;
                                // The same answer-then-replace step runs again here. The
                                // captured-file URI is reset, so a stale capture from an earlier
                                // request is not returned.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                String string = (fileChooserParams != null
                                        && fileChooserParams.getAcceptTypes() != null
                                        && fileChooserParams.getAcceptTypes().length > 0)
                                        ? StringUtil.join(fileChooserParams.getAcceptTypes(), ',') : "image/*";
                                intent.setType(string);
                                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);

                                if (TextUtils.equals(string, "image/*")) {
                                    Intent takePhotoIntent = null;

                                    Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // Create the File where the photo should go
                                    if (imageCapture.resolveActivity(getPackageManager()) != null) {
                                        File imageFile = null;
                                        try {
                                            // The photo file is named from the current time string
                                            // and created by Util.makeImageFile. A failure is only
                                            // logged, and the chooser then opens without a capture
                                            // entry.
                                            String fileName = MessageFormat.format("IMG_{0}.png", DataUtil.getCurrentTimeStr());
                                            imageFile = Util.makeImageFile(fileName, context);
                                            imageCapture.putExtra("PhotoPath", imageFile.getPath());
                                        } catch (Exception ex) {
                                            // Error occurred while creating the File
                                            Log.e("WebViewSetting", "Unable to create Image File", ex);
                                        }
                                        // Continue only if the File was successfully created
                                        if (imageFile != null) {
                                            // The file is exposed through the app's FileProvider
                                            // authority. The URI is kept so onActivityResult can
                                            // return it when the camera gives back no data.
                                            Uri imageUri = FileProvider.getUriForFile(GrowAbilityActivity.this, getPackageName() + ".FileProvider", imageFile);
                                            imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            mCameraPhotoUri = imageUri;
                                            UriPermissionGrantUtil.grantUriPermissionExplicitly(GrowAbilityActivity.this, imageCapture, imageUri, 3);
                                            takePhotoIntent = imageCapture;
                                        }
                                    } else {
                                        // When no camera app resolves, the bare capture intent is
                                        // still offered as an initial entry.
                                        takePhotoIntent = imageCapture;
                                    }


                                    Intent[] intentArray;
                                    if(takePhotoIntent != null) {
                                        intentArray = new Intent[]{takePhotoIntent};
                                    } else {
                                        intentArray = new Intent[0];
                                    }

                                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                                    startActivityForResult(chooserIntent, INPUT_IMAGE_REQUEST_CODE);
                                } else if(TextUtils.equals(string, "video/*")) {
                                    Intent takeVideoIntent = null;

                                    Intent videoCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // Create the File where the video should go
                                    if (videoCapture.resolveActivity(getPackageManager()) != null) {
                                        // Video capture asks for high quality and a limit of 180
                                        // seconds (3 × 60).
                                        videoCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//0 lowest res, 1 highest res.
                                        videoCapture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3 * 60);
                                        File videoFile = null;
                                        try {
                                            File dir = PartStorageUtil.getFileDirByType("video/*");
                                            if (!dir.exists()) {
                                                dir.mkdirs();
                                            }
                                            String fileName = MessageFormat.format("VID_{0}.mp4", DataUtil.getCurrentTimeStr());
                                            videoFile = new File(dir, fileName);
                                        } catch (Exception ex) {
                                            // Error occurred while creating the File
                                            Log.e("WebViewSetting", "Unable to create Image File", ex);
                                        }
                                        // Continue only if the File was successfully created
                                        if (videoFile != null) {
                                            Uri videoUri = FileProvider.getUriForFile(GrowAbilityActivity.this, getPackageName() + ".FileProvider", videoFile);
                                            videoCapture.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            mCameraPhotoUri = videoUri;
                                            UriPermissionGrantUtil.grantUriPermissionExplicitly(GrowAbilityActivity.this, videoCapture, videoUri, 3);
                                            takeVideoIntent = videoCapture;
                                        }
                                    } else {
                                        takeVideoIntent = videoCapture;
                                    }

                                    Intent[] intentArray;
                                    if(takeVideoIntent != null) {
                                        intentArray = new Intent[]{takeVideoIntent};
                                    } else {
                                        intentArray = new Intent[0];
                                    }

                                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择视频");
                                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                                    // Video capture results come back under
                                    // INPUT_VIDEO_REQUEST_CODE, so onActivityResult can tell them
                                    // apart from image results.
                                    startActivityForResult(chooserIntent, INPUT_VIDEO_REQUEST_CODE);
                                } else {
                                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");

                                    startActivityForResult(chooserIntent, INPUT_IMAGE_REQUEST_CODE);
                                }
                            }

                            @Override
                            public void onFail() {
                                // A refused camera permission answers this request with null, so
                                // the page's file input is released.
                                filePathCallback.onReceiveValue(null);
                            }
                        });
            }
            // Returning true tells the WebView that the callback will be answered later, from
            // onActivityResult or from the permission result.
            return true;
        }
    };

    public static class MyHandler extends Handler {
        /**
         * A weak reference lets delayed timeout messages run after the activity is gone without
         * keeping it in memory.
         */
        public final WeakReference<GrowAbilityActivity> activityRef;

        public MyHandler(GrowAbilityActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GrowAbilityActivity activity = activityRef.get();
            // Messages are dropped when the activity or WebView is gone, when the URL is empty, or
            // when the page is on the excluded host.
            if (null == activity || activity.webView == null
                    || TextUtils.isEmpty(activity.webView.getUrl())||activity.webView.getUrl().contains("https://m.gartanex.com/")) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Pages on weixin.qq.com never time out. Otherwise message 1 shows the error
                    // view, and message 2, two seconds later, closes the screen.
                    if (activity.webView.getUrl().contains("weixin.qq.com")) {//微信页面不做超时处理
                        return;
                    }
                    activity.timeOut();
                    activity.handler.sendEmptyMessageDelayed(2, 2 * 1000);
                    break;
                case 2:
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    public void timeOut() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because it may be called from the JavaScript bridge. It
                // stops loading and shows the error view only while both views exist.
                if (webView != null && null!=pageStateView) {
                    webView.stopLoading();
                    pageStateView.startErrorView();
                }
            }
        });
    }

    /**
     * Created with the activity itself, so webViewOnPageStarted and endTimeCountDown can schedule
     * messages on it.
     */
    public final MyHandler handler = new MyHandler(this);

    public void clearWebViewCache() {
        if(this.webView == null || pageStateView == null) {
            return;
        }

        // The page's cache is cleared and loading stops. The WebView database files are then
        // deleted, and a temporary WebView clears the shared cache once more. Any failure in that
        // second part is ignored.
        webView.clearCache(true);
        webView.stopLoading();

        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");

            WebView tmp = new WebView(this);
            tmp.clearCache(true);
            JSHookAop.loadUrl(tmp, "about:blank");
            tmp.loadUrl("about:blank");
            tmp.reload();
            tmp.destroy();
        } catch (Exception e) {
        }
    }

    /**
     * webView加载页面
     */
    public final void loadWebView(){
        // The page-state view is hidden before loading. The bridge is added under the name
        // "kbAndroid" before the URL loads, so the page can call it from its first script.
        pageStateView.setVisibility(View.GONE);
        KbInterfaceSdk kbInterfaceSdk = new KbInterfaceSdk(this.webView, this, null, null,null,this);
        webView.addJavascriptInterface(kbInterfaceSdk, "kbAndroid");
        CustomWebViewSetting.webViewLoadings(this, this.webView, webUrl);
    }

    /**
     * 登录后给webView传入登录
     */
    private void getUserInfoSuccess(String type) {
        String  token="";
        // Maps the requested type to a credential: "0" gives an empty string, "1" the user id, "2"
        // the token, "3" the union id, and anything else, including null, the token.
        if(TextUtils.equals("0", type)){
            token="";
        }else if(TextUtils.equals("1", type)){
            token = UserInfoDataManager.getInstance(getApplicationContext()).getUserId();
        }else if(TextUtils.equals("2", type)){
            token = UserInfoDataManager.getInstance(getApplicationContext()).getToken();
        }
        else if(TextUtils.equals("3", type)){
            token = UserInfoDataManager.getInstance(getApplicationContext()).getUnionId();
        }
        else {
            token = UserInfoDataManager.getInstance(getApplicationContext()).getToken();
        }

        // Both callbacks are delivered: the older one with the chosen credential, and the newer
        // one with the type and the user id.
        WebViewActivityJsUtils.getInstance(webView).loginSuccess(token);
        WebViewActivityJsUtils.getInstance(webView).loginNewSuccess(type, UserInfoDataManager.getInstance(context).getUserId());
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void  onEventMainThread(LoginSuccessEvent event) {
        // After a login elsewhere, the credential is sent using the type stored by the last
        // getUserInfo call, unless the WebView is already gone.
        if(webView==null){
            return;
        }
        getUserInfoSuccess(loginType);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void  onEventMainThread(GrowAbilityControlEvent event) {
        // Only "1" plays and hides the switch row. Any other value, including null, pauses, shows
        // the row, and offers the portrait dialog when full screen.
        if(TextUtils.equals("1",event.setPlay)){//播放
            changeLpView.setVisibility(View.GONE);
            videoView.start();
        }else {//暂停
            showLpChangeDialog();
            changeLpView.setVisibility(View.VISIBLE);
            videoView.pause();
        }
    }

    /**
     * 错误信息
     */
    public void showErrorView(String msg) {
        // Shows the error panel with the message. It stays until the retry button hides it.
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(msg);
    }

    /**
     * These bridge requests have empty bodies on this screen, so the page receives no response
     * from them.
     */
    @Override
    public void readingCompleted() {

    }

    @Override
    public void uploadPhotos(String methodParam, String functionHandler) {

    }

    @Override
    public void zlSelectVideoUpload(String methodParam, String functionHandler, String maxNum) {

    }

    @Override
    public void selectVideoUpload(String methodParam, String functionHandler) {

    }

    @Override
    public void zlSelectMedia(String methodParam, String functionHandler) {

    }

    @Override
    public void dtGetDocument(String methodParam, String functionHandler) {

    }

    @Override
    public void dtSelectPhoto(String methodParam, String functionHandler) {

    }

    @Override
    public void kbGetDocument(String url) {

    }
    @Override
    public void downloadFile(String url, String name, String type, DownFileListener listener) {

    }

    @Override
    public void showAlbumCameraSelectionDialog(String methodParam) {

    }

    @Override
    public void openShareDialog(String methodParam, String title, String subtitle, String urlparam, String imgparam) {

    }
    @Override
    public void downloadFile(String url) {

    }

    @Override
    public void getUserInfo(String type,String backAction) {
        // The type is stored for the LoginSuccessEvent handler. A logged-out user is sent to the
        // login page, with backAction passed on as isBackAction, for example
        // "ucs/login?isBackAction=home".
        loginType=type;
        if ((!UserInfoDataManager.getInstance(context).isLogin())) {
            String backRes = "ucs/login";
            if (!TextUtils.isEmpty(backAction)){
                backRes = backRes.concat("?isBackAction="+backAction);
            }
            ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(getApplicationContext(), backRes),true);
            return;
        }
        getUserInfoSuccess(type);
    }

    @Override
    public void getWallet(String url) {

    }

    @Override
    public void getWallet(String type, boolean isPay) {

    }

    @Override
    public void endTimeCountDown(String type) {
        // Type "2" clears the cache, cancels both pending messages, shows the error view now and
        // closes the screen after two seconds. Any other type only cancels the pending 10-second
        // timeout.
        if (TextUtils.equals("2",type)){
            clearWebViewCache();
            handler.removeMessages(2);
            handler.removeMessages(1);
            timeOut();
            handler.sendEmptyMessageDelayed(2, 2 * 1000);
        }else {
            handler.removeMessages(1);
        }

    }

    @Override
    public void kbShareNoShortUrlAction(String title, String shareDes, String shareUrl, String shareImg, String shareBg) {

    }
    /**
     * 播放进度计时器，每秒回传当前播放时间
     */
    public synchronized void timerInterval() {
        // Creates a timer only when none is live, ticking every second on the main thread. A
        // position of 61500 ms stores 61 and sends "61" to the page. Ticks at position 0 are
        // skipped.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            timerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (videoView!=null&&videoView.getCurrentPosition()>0){
                                currentSeconds=videoView.getCurrentPosition()/1000;
                                kbPlayerCurrentTime(String.valueOf(currentSeconds));
                            }
                        }
                    });
        }
    }

    /**
     * 取消计时器
     */
    public final void disposeTimer() {
        // Nulling the field after dispose lets the next timerInterval call create a fresh timer.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void setNativeBackFlag(String methodParam) {

    }

    public void kbPlayerCurrentTime(String time) {
        // Sends the playback second to the page through its JavaScript helper.
        WebViewActivityJsUtils.getInstance(webView).kbPlayerCurrentTime(time);
    }

    public void webPostNotice() {
        // Posts a refresh notice with this fixed key for whichever subscribers listen for
        // WebNoticeEvent.
        EventBus.getDefault().post(new WebNoticeEvent("reflshCourseListWebPlay"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed result clears the captured-file URI and answers any pending
        // request with null before returning.
        if(resultCode != RESULT_OK) {
            mCameraPhotoUri = null;
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return;
        }

        // resultCode is already RESULT_OK here. The chooser's data string wins; if it is absent,
        // the captured-file URI is used. If neither exists, null is delivered.
        if(requestCode == INPUT_IMAGE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    showLogError("camera_dataString", dataString);
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (results == null && mCameraPhotoUri != null) {
                results = new Uri[]{mCameraPhotoUri};
            }
            mCameraPhotoUri = null;
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if(requestCode == INPUT_VIDEO_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    showLogError("camera_dataString", dataString);
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (results == null && mCameraPhotoUri != null) {
                results = new Uri[]{mCameraPhotoUri};
            }
            mCameraPhotoUri = null;
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else {
            // Other request codes are passed on to the base class.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The notice is posted before super closes the screen, so listeners hear of it while this
        // activity still exists.
        webPostNotice();
        super.onBackPressed();
    }
}
