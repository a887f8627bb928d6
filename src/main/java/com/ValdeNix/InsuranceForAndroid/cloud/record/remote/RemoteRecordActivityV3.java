/*
 * Runs a remote recording session: a screen-capture permission result starts and binds a
 * foreground recording service, speech synthesis plays each step's script one paragraph at a time,
 * and speech recognition passes recognized text back into step handling. The listeners are held as
 * fields and reach back into the activity through static accessor methods, which read and write
 * its shared public state such as the step list, step index, pause flag and bound service. Step
 * flow depends on order: each synthesis completion either plays the step's next paragraph or,
 * after its last one, refreshes the step views and calls onPlayCompletion. Smaller helpers handle
 * snapshot OCR retries, a page-load timeout, a sign-status request and guardian lookups in the
 * meeting's user list.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.trtc.TRTCCloudDef;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed for the whole class, so Rx subscribe calls whose Disposable is not
 * kept, as in requestSignStatus and the service-connected callback, pass lint.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    // ============================================================
    //  基础字段
    // ============================================================
    public SpeechRecognizer speechRecognizer;
    public boolean isTtsOpen;
    public SpeechSynthesizer speechSynthesizer;
    public RemoteIMBean remoteImBean;
    public RecordWhiteConfirmDialog confirmDialog;
    public int pendingCount;
    public OrderInfoBean orderInfo;
    public Disposable checkDisposable;
    public RecordStepSQLBean recordStepSqlBean;
    public boolean isSubmitting;
    /**
     * Replaced as a whole array through setCheckedFlags, not edited element by element there.
     */
    public boolean[] checkedFlags;
    public boolean isAddressShown;
    public AudioCapture audioCapture;
    public List<DownloadPdfBean> downloadPdfList;
    public double duration;
    public boolean decibelEnabled;
    public List<PDFBean> pdfList;
    public Handler handler;
    public RecordShowPdfView pdfView;
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    public Disposable recordTimerDisposable;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public YoYo.YoYoString scanAnimator;
    public boolean isCurrentRoleFlag;
    public int frameCount;
    public Disposable countdownSubscription;
    public boolean canSpeak;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public boolean isUploading;
    public MeetingCallBack meetingCallBack;
    public boolean agentReady;
    public TRTCMeetingV2 trtcMeeting;
    public String lastTtsText;
    public String ttsText;
    public boolean cameraReady;
    public String firstMeetingName;
    public String cachedText;
    public boolean speechEnabled;
    public int messageStepIndex;
    public boolean insuredReady;
    public int savedStep;
    public boolean isMuted;
    public RecordCertificationView certificationView;
    public boolean isRecordingPaused;
    @Deprecated
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    public String lastResultStr;
    public Disposable countDownDisposable;
    public ActivityRemoteRecordBinding binding;
    /**
     * Counts null snapshot bitmaps in handleOcrBitmap. It is pre-incremented before the limit of 3
     * is checked.
     */
    public int ocrFailCount;
    public RemoteRecordContent recordContent;
    public String pendingText;
    public WebView webView;
    public int currentStepIndex;
    public String guardianName;
    public int savedStepIndex;
    /**
     * Holds the 15-second timer from startPageLoadTimer, so showPageLoadError can cancel it before
     * it reports a timeout.
     */
    public Disposable pageLoadDisposable;
    public Disposable stepDisposable;
    public RecordSpeedPopupWindow speedPopup;
    public String companyName;
    public List<StepDataBean> stepDataList;
    public int currentPage;
    public String recordUrl;
    public String recordNo;
    public String userId;
    public String roomId;
    public int stepIndex;
    public String orderCode;
    public String agentId;
    public String agentName;
    public String insuredId;
    public String insuredName;
    public ServiceConnection serviceConnection;
    public String productName;
    public boolean isServiceBound;
    public String companyCode;
    public ScreenRecordService screenRecordService;
    public int currentScenarioStatus = 1;
    public String StyleDialogMarker = "0";
    /**
     * Declared as HashMap but built as a LinkedHashMap, so iteration follows the order in which
     * segments were put.
     */
    public HashMap<String, String> resultSegments = new LinkedHashMap<>();
    public String defaultSpeed = "50";
    public final int maxRetryCount = 3;
    public int retryCount = 0;
    public boolean isTwoRoles = true;
    public boolean isTwoRolesFlag = false;
    public boolean isSecondRoleOpened = false;
    public String address = "";
    public String currentRoleName = "";
    public boolean certificationVisible = true;
    public int pdfPageIndex = 0;
    public boolean getAudioFrame = true;
    public String ttsParagraphText = "";
    public int recordSeconds = 8;
    /**
     * Set to true by checkInsuredType when the role "2" user has a guardian name. That method
     * never sets it back to false.
     */
    public boolean hasGuardian = false;

    // ============================================================
    //  InitListener – 语音识别初始化
    // ============================================================
    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.d("RemoteRecord", "SpeechRecognizer init() code = " + code);
            // Code 0 means the recognizer initialized. Any other code is logged under the
            // parameter-setting tag and shown in a short toast that includes the code.
            if (code != 0) {
                LoggerUtil.error("语音识别-参数设置", "错误码", String.valueOf(code));
                BaseToastUtils.showToastShort(RemoteRecordActivityV3.getRecognizerInitContext(RemoteRecordActivityV3.this),
                        "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    // ============================================================
    //  InitListener – 语音合成初始化
    // ============================================================
    public InitListener asrInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Logs at error level for every code, success included. Only a non-zero code also goes
            // to the error log and the toast.
            LogUtil.e("RemoteRecord", "InitListener init() code = " + code);
            if (code != 0) {
                LoggerUtil.error("语音合成-播报参数配置", "错误码", String.valueOf(code));
                BaseToastUtils.showToastShort(RemoteRecordActivityV3.getSynthesizerInitContext(RemoteRecordActivityV3.this),
                        "初始化失败,错误码：" + code
                        + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    // ============================================================
    //  SynthesizerListener – TTS playback
    // ============================================================
    public SynthesizerListener synthesizerListener = new SynthesizerListener() {
        // Called when synthesis of one text finishes. It chooses between reporting an error,
        // ending the step, or speaking the step's next paragraph.
        @Override
        public void onCompleted(SpeechError error) {
            try {
                LoggerUtil.info("SynthesizerListener error is null or errCode ==0 正常",
                        error == null ? "SpeechError is null" : JSON.toJSONString(error));
                // A null error and an error with code 0 both count as normal completion. A
                // non-zero code shows the error and refreshes the step views, but never calls
                // onPlayCompletion, so the step must be recorded again.
                if (error != null && error.getErrorCode() != 0) {
                    RemoteRecordActivityV3.showSpeakError(RemoteRecordActivityV3.this,
                            "语音播报出现异常，错误码:" + error.getErrorCode() + "；描述:" + error.getPlainDescription(true) + "，请重新录制当前步骤。");
                    RemoteRecordActivityV3.updateStepViews(RemoteRecordActivityV3.this);
                } else if (((StepDataBean) RemoteRecordActivityV3.getStepDataList(RemoteRecordActivityV3.this)
                        .get(RemoteRecordActivityV3.getStepIndex(RemoteRecordActivityV3.this))).isEndTtsParagraph()) {
                    // isEndTtsParagraph on the current step marks its last paragraph, so the views
                    // are refreshed before onPlayCompletion is notified.
                    RemoteRecordActivityV3.updateStepViews(RemoteRecordActivityV3.this);
                    RemoteRecordActivityV3.this.onPlayCompletion();
                } else {
                    // 当前步骤还有下一段待播报
                    startSynthesizer(((StepDataBean) RemoteRecordActivityV3.getStepDataList(RemoteRecordActivityV3.this)
                            .get(RemoteRecordActivityV3.getStepIndex(RemoteRecordActivityV3.this))).getTtsParagraph());
                }
            } catch (Exception e) {
                // Any exception is logged and swallowed, for example a step index outside
                // stepDataList. No further synthesis is started, so playback simply stops.
                LoggerUtil.error("SynthesizerListener", "报错信息", e);
            }
        }

        @Override
        public void onSpeakBegin() {
            // Sets the pause flag as soon as speech begins, and reports a message with an empty
            // text and code "14".
            RemoteRecordActivityV3.setRecordingPaused(RemoteRecordActivityV3.this, true);
            RemoteRecordActivityV3.reportMessage(RemoteRecordActivityV3.this, "", "14");
            // recordContent may not exist yet, so the horn animation starts only when it is
            // present.
            if (RemoteRecordActivityV3.getRecordContent(RemoteRecordActivityV3.this) != null) {
                RemoteRecordActivityV3.getRecordContent(RemoteRecordActivityV3.this).startRecordHorn();
            }
            // Only the step with code "11" also plays the horn GIF on the finish-horn image.
            if (TextUtils.equals(RemoteRecordActivityV3.getStepCode(RemoteRecordActivityV3.this), "11")) {
                ImageViewUtils.getInstance().loadImageGif(com.ValdeNix.InsuranceForAndroid.R.drawable.record_horn,
                        RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).ivFinishHorn);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // Each progress percentage is forwarded so the record layout can follow playback.
            RemoteRecordActivityV3.updateRecordLayout(RemoteRecordActivityV3.this, percent);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int pVer, String info) {
        }

        @Override
        public void onEvent(int eventType, int s, int e, Bundle b) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }
    };

    // ============================================================
    //  RecognizerListener – 语音识别
    // ============================================================
    public RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onError(SpeechError speechError) {
            // The record view is hidden before logging. The error description is read only when
            // speechError is non-null, so a null error still yields a log entry.
            RemoteRecordActivityV3.requestHideRecordView(RemoteRecordActivityV3.this);
            LoggerUtil.error("语音识别失败 => mRecognizerListener", "报错信息", speechError == null ? "error is null" : speechError.getErrorDescription());
            BaseToastUtils.showToastShort(RemoteRecordActivityV3.getRecognizerErrorContext(RemoteRecordActivityV3.this), "语音识别失败");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result is dispatched, partial ones included, because isLast is not checked
            // here.
            RemoteRecordActivityV3.dispatchRecognizedText(RemoteRecordActivityV3.this, results);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }
    };

    // ============================================================
    //  ActivityResultCallback – screen recording permission
    // ============================================================
    public ActivityResultCallback<ActivityResult> activityResultCallback = new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            int resultCode = result.getResultCode();
            Intent data = result.getData();

            // A missing intent or a destroyed activity ends in the exit dialog before the result
            // code is even looked at.
            if (data == null || isDestroyed()) {
                showExitDialog("获取录制屏幕权限失败，请重新录制");
                return;
            }

            data.getIntExtra("removeRequestCode", 0);
            // Only RESULT_OK continues. Any other code, such as the user declining, shows the exit
            // dialog in the else branch.
            if (resultCode == RESULT_OK) {
                // 屏幕录制权限
                RemoteRecordActivityV3.prepareRecordService(RemoteRecordActivityV3.this);
                RemoteRecordActivityV3.triggerPendingRefresh(RemoteRecordActivityV3.this);
                RemoteRecordActivityV3.prepareRecordViews(RemoteRecordActivityV3.this);

                // The same intent, carrying the permission result code, the projection data and
                // the screen size, is used both to start the service and to bind it, so both calls
                // target one ScreenRecordService.
                Intent intent = new Intent(getApplicationContext(), ScreenRecordService.class);
                intent.putExtra("resultCode", resultCode);
                intent.putExtra("data", data);
                intent.putExtra("width", ScreenUtils.getScreenWidth(getApplicationContext()));
                intent.putExtra("height", ScreenUtils.getScreenHeight(getApplicationContext()));

                // From API 26 the service is started with startForegroundService. A failure in
                // either branch is only logged, and binding is still attempted afterwards.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        getApplicationContext().startForegroundService(intent);
                    } catch (Exception e) {
                        LoggerUtil.error("开启服务失败1", e);
                    }
                } else {
                    try {
                        getApplicationContext().startService(intent);
                    } catch (Exception e) {
                        LoggerUtil.error("开启服务失败2", e);
                    }
                }

                // The connection is kept in an activity field, and bindService reads it back from
                // there.
                RemoteRecordActivityV3.setServiceConnection(RemoteRecordActivityV3.this, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        LoggerUtil.info("前台service已连接");
                        RemoteRecordActivityV3.setServiceBound(RemoteRecordActivityV3.this, true);
                        // The cast expects the binder from ScreenRecordService. It gives direct
                        // access to the running service object.
                        ScreenRecordService.ScreenRecordBinder recordBinder = (ScreenRecordService.ScreenRecordBinder) service;

                        RemoteRecordActivityV3.setScreenRecordService(RemoteRecordActivityV3.this, recordBinder.getScreenRecordService());

                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        Log.d("Main", "width:" + metrics.widthPixels + ",height:" + metrics.heightPixels);
                        // Capture is set to a fixed 1280x720 size. Only the density comes from the
                        // current display; the width and height put in the intent are the real
                        // screen size.
                        RemoteRecordActivityV3.getScreenRecordService(RemoteRecordActivityV3.this)
                                .setConfig(1280, 720, metrics.densityDpi);

                        // Wraps startRecordScreen in a single-item Observable observed on the main
                        // thread, so it runs there. Any error is ignored.
                        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) {
                                        RemoteRecordActivityV3.startRecordScreen(RemoteRecordActivityV3.this);
                                    }
                                }, error -> {
                                });
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // Losing the service shows a message and finishes after a delay, then
                        // clears the bound flag.
                        delayedFinish("录屏服务未连接成功，请重试");
                        RemoteRecordActivityV3.setServiceBound(RemoteRecordActivityV3.this, false);
                    }
                });

                RemoteRecordActivityV3 activity = RemoteRecordActivityV3.this;
                // BIND_AUTO_CREATE creates the service if the earlier start call failed, so the
                // connection can still come up.
                activity.bindService(intent, RemoteRecordActivityV3.getServiceConnection(activity), BIND_AUTO_CREATE);
            } else {
                showExitDialog("录屏权限获取失败，请重新录制");
            }
        }
    };

    public boolean leftBeforeOpened = false;
    public boolean isTtsSpeaking = false;

    /**
     * Static accessors like this one let the anonymous listeners above read and change activity
     * state through a single path.
     */
    public static boolean getRecordingPaused(RemoteRecordActivityV3 v) {
        return v.isRecordingPaused;
    }

    public static void accessStartNextStep(RemoteRecordActivityV3 v) {
        v.startNextStep();
    }

    // 切换语音播报开关
    private void toggleTts() {
        // Flips speech output based on isTtsOpen. ttsClose and ttsOpen are expected to update that
        // flag.
        if (isTtsOpen) {
            ttsClose();
        } else {
            ttsOpen();
        }
    }

    /**
     * Shaped as an Rx error consumer. The throwable is ignored and only a generic toast is shown.
     */
    private void onSpeechSystemError(Throwable throwable) throws Throwable {
        BaseToastUtils.showToastShort(appContext, "语音系统发生错误，请重试");
    }

    /**
     * Shows the given reason plus a retry prompt in the error view. It also disposes the page-load
     * timer, so a timeout cannot fire after the error is already on screen.
     */
    private void showPageLoadError(CharSequence seq) {
        binding.tvWebError.setVisibility(View.VISIBLE);
        binding.tvWebError.setText(seq + "\n 页面加载失败 \n点击尝试重新加载!");
        Disposable disposable = this.pageLoadDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.pageLoadDisposable.dispose();
        }
    }

    public static String getRecordUrl(RemoteRecordActivityV3 v) {
        return v.recordUrl;
    }

    public static void accessStopRecognize(RemoteRecordActivityV3 v) {
        v.stopRecognize();
    }

    // ============================================================
    //  requestSignStatus – check PDF signing status
    // ============================================================

    @SuppressLint("CheckResult")
    private void requestSignStatus() {
        // The only request field is orderCode. The same map is passed to onSignStatusResult along
        // with the response.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "入参", JSON.toJSONString(map));

        // Bound to the DESTROY event, so the result and error callbacks do not run after the
        // activity is destroyed. The call runs on the IO scheduler and is delivered on the main
        // thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordFindSignStatus(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSignStatusResult(map, result), error -> onSignStatusError(error));
    }

    /**
     * A bitmap is sent to OCR as base64 PNG text. A null bitmap leads to another snapshot until
     * the retry limit is reached.
     */
    private void handleOcrBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            ocrFailCount = 0;
            requestOcr(BitmapUtil.bitmapToBase64(bitmap, ".png"));
        } else if (++ocrFailCount < 3) {
            takeSnapshot();
        } else {
            ocrFailCount = 0;
            BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetOcrState();
        }
    }

    @SuppressLint("CheckResult")
    private void startPageLoadTimer() {
        try {
            pageLoadDisposable = Observable.timer(15L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            LoggerUtil.error("页面倒计时->加载超时");
                            RemoteRecordActivityV3.onPageLoadTimeout(RemoteRecordActivityV3.this, "页面加载超时");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("webview倒计时", "报错信息", e);
        }
    }

    public static String getUserId(RemoteRecordActivityV3 v) {
        return v.userId;
    }

    public static void accessShowFinishStep(RemoteRecordActivityV3 v) {
        v.showFinishStep();
    }

    /**
     * Returns the guardian name of the first user whose roleType is "2", or an empty string if
     * that name is empty or no user matches. An exception, such as missing meeting data, is logged
     * and also gives an empty string.
     */
    private String findGuardianName() {
        String name = "";
        try {
            for (RemoteMeetingInfo.DataBean.UserListBean user : meetingInfo.data.userList) {
                if (TextUtils.equals(user.roleType, "2")) {
                    return !TextUtils.isEmpty(user.guardianName) ? user.guardianName : name;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getGuardianNameByRole", "报错信息", e);
        }
        return "";
    }

    /**
     * Timer callback: the tick value is ignored and each tick takes a new snapshot.
     */
    private void onSnapshotTimer(Long aLong) throws Throwable {
        takeSnapshot();
    }

    /**
     * Clears the cached text and turns speech off, then hides the scanning and success views and
     * stops the scan animation.
     */
    private void resetOcrState() {
        cachedText = "";
        speechEnabled = false;
        binding.viewScanning.setVisibility(View.INVISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        if (scanAnimator != null) scanAnimator.stop(true);
        // The OCR check subscription is disposed and set to null, so later null checks see that no
        // check is running.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
            checkDisposable = null;
        }
    }

    public static void setCheckedFlags(RemoteRecordActivityV3 v, boolean[] flags) {
        v.checkedFlags = flags;
    }

    public static void accessRestartStep(RemoteRecordActivityV3 v) {
        v.restartStep();
    }

    // 被保人角色存在监护人时标记 hasGuardian
    private void checkInsuredType(List<RemoteMeetingInfo.DataBean.UserListBean> userList) {
        try {
            Iterator<RemoteMeetingInfo.DataBean.UserListBean> iterator = userList.iterator();
            while (iterator.hasNext()) {
                RemoteMeetingInfo.DataBean.UserListBean user = iterator.next();
                if (TextUtils.equals(user.roleType, "2") && !TextUtils.isEmpty(user.guardianName)) {
                    hasGuardian = true;
                    return;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getInsuredType", "报错信息", e);
        }
    }
}
