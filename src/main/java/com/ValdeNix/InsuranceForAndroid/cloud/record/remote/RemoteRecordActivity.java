/*
 * Drives a remote recording session screen: it joins a meeting through its delegate, reads step
 * scripts aloud with the speech synthesizer, feeds recognizer results to answer handling, and
 * records the screen through RecordService. Most state sits in public fields, and static helpers
 * that take the activity as their first argument read or set it, so the listeners and timer
 * callbacks work on the same instance. A screen-capture grant starts the service, binds it, and
 * only once it connects does the session continue on the main thread. Storage and noise pre-checks
 * each wait one second, then write a pass flag into checkResults and update their label.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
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
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    /**
     * Response and state codes are kept as strings and compared as text, so they must match the
     * server or web payload exactly, including no leading zeros.
     */
    public static final String RESP_SUCCESS = "0";
    public static final String STATE_1 = "1";
    public static final String ROLE_TYPE_TWO = "2";
    public static final String ROLE_TYPE_THREE = "3";
    public static final String CODE_FINISHED = "4";
    public static final String STATE_5 = "5";
    public static final String STATE_6 = "6";
    public static final String STATE_7 = "7";
    public static final String STATE_8 = "8";
    public static final String STATE_9 = "9";
    public static final String STATE_10 = "10";
    public static final String STATE_11 = "11";
    /**
     * Request code for the capture permission flow, kept as a constant so its value stays stable
     * between launches.
     */
    public static final int REQUEST_CODE_RECORD = 101101;
    public int stepIndex;
    public Disposable recordTimerDisposable;
    public OrderInfoBean orderInfo;
    public boolean isMuted;
    public RecordStepSQLBean recordStep;
    public boolean finished;
    /**
     * Pre-check results by slot. The noise check writes index 0 and the storage check writes index
     * 3, so the array must hold at least four entries before either check runs; otherwise the
     * callback throws and only the catch logs it.
     */
    public boolean[] checkResults;
    public List<DownloadPdfBean> downloadPdfList;
    public AudioCapture audioCapture;
    /**
     * Noise level read by checkNoise. That method resets it to 0.0 before its timer starts, so a
     * reading from an earlier check is never reused.
     */
    public double noiseDb;
    public List<PDFBean> pdfList;
    public boolean noiseChecking;
    public RecordShowPdfView pdfView;
    public Handler handler;
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public Disposable countdownDisposable;
    public YoYo.YoYoString animation;
    public Disposable ocrRetryDisposable;
    public boolean hasPermission;
    public int elapsedSeconds;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public boolean isPermissionChecked;
    public String orderId;
    public String certNo;
    public boolean isConnected;
    public String customerName;
    public boolean imSent;
    public boolean allowAdvance;
    public int currentStepIndex;
    public String companyName;
    public String audioUrl;
    public int answerCount;
    public boolean countingDown;
    public boolean finishSubmitted;
    public boolean cameraOn;
    public RecordCertificationView certificationView;
    public boolean isListening;
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    public boolean isSpeaking;
    public RecordWhiteConfirmDialog leaveDialog;
    public String roomId;
    public Disposable timerDisposable;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public WebView webView;
    public String firstRecorderName;
    public Disposable timeoutDisposable;
    public int startTime;
    public RecordSpeedPopupWindow speedPopupWindow;
    public Disposable countdownStartDialogDisposable;
    public boolean mIsLogin;
    public RemoteMeetingInfo meetingInfo;
    public String currentStepId;
    public List<StepDataBean> stepDataList;
    public int retryCount;
    public String orderCode;
    public String userId;
    public String hintText;
    public String activeStepId;
    public String lastErrorMessage;
    public String bizType;
    public String recordType;
    public String audioPlayUrl;
    public MediaProjectionManager mediaProjectionManager;
    public String currentUrl;
    /**
     * A new connection object is created on every successful capture grant; it is the instance
     * passed to bindService.
     */
    public ServiceConnection recordServiceConnection;
    public String answerResult;
    public boolean isServiceBound;
    public String stateCode;
    public RecordService.RecordBinder recordBinder;
    public TRTCMeeting trtcMeeting;
    public boolean isAutoPlaying;
    public SpeechRecognizer speechRecognizer;
    public RemoteIMBean imBean;
    public SpeechSynthesizer speechSynthesizer; //语音合成对象
    public RecordWhiteConfirmDialog confirmDialog;
    /**
     * Starts at 1 before any scenario update arrives.
     */
    public int currentScenarioStatus = 1;
    public String sceneCode = "0";
    /**
     * Declared as a HashMap but built as a LinkedHashMap, so iteration returns results in
     * insertion order.
     */
    public HashMap<String, String> resultMap = new LinkedHashMap<>();
    /**
     * Kept as a string, the form the synthesizer speed parameter is handed over in.
     */
    public String speechSpeed = "50";
    /**
     * Fixed retry ceiling of three attempts; currentCount and retryCount are the counters that
     * track progress toward it.
     */
    public final int maxRetry = 3;
    public int currentCount = 0;
    public boolean dualRoleMode = true;
    public String locationStr = "";
    public String address = "";
    public boolean certificationPassed = true;
    public int ocrAttemptCount = 0;
    /**
     * Starts true, so the session counts as finished until something clears it.
     */
    public boolean isFinished = true;
    public String lastPlayedText = "";
    public int audioSpeedVisibility = View.GONE;
    public boolean hasGuardian = false;
    public boolean pendingFinish = false;

    /**
     * 语音识别初始化监听
     */
    public InitListener initListener = initCode -> {
        // The code is logged every time, but only a non-zero code counts as failure; zero produces
        // no toast.
        LogUtil.d("RemoteRecord", "SpeechRecognizer init() code = " + initCode);
        if (initCode != 0) {
            LoggerUtil.error("语音识别-参数设置", "错误码", initCode + "");
            // The toast text carries the numeric code so the user can look it up in the vendor's
            // error list.
            BaseToastUtils.showToastShort(getRecognizerInitContext(RemoteRecordActivity.this), "初始化失败，错误码：" + initCode + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    };
    /**
     * 语音合成初始化监听
     */
    public InitListener initListener2 = initCode -> {
        // Logged at error level even on success, so a zero code here is normal and not a fault.
        LogUtil.e("RemoteRecord", "InitListener init() code = " + initCode);
        if (initCode != 0) {
            LoggerUtil.error("语音合成-播报参数配置", "错误码", initCode + "");
            BaseToastUtils.showToastShort(getSynthesizerInitContext(RemoteRecordActivity.this), "初始化失败,错误码：" + initCode + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    };
    /**
     * One step's text is read as several paragraphs. Each completion either stops the chain on
     * error, ends it when the step reports its last paragraph, or starts the next paragraph, so
     * the listener re-triggers itself until the step is done.
     */
    public SynthesizerListener synthesizerListener = new SynthesizerListener() {

        @Override
        public void onCompleted(SpeechError error) {
            // Step lookups below index the step list with the current index; an empty list or an
            // out-of-range index throws, and that is only logged, leaving playback stopped.
            try {
                LoggerUtil.info("SynthesizerListener error is null or errCode ==0 正常",
                        error == null ? "SpeechError is null" : JSON.toJSONString(error));
                // A null error and an error with code 0 both count as success. Only a non-zero
                // code reports a failure and asks for the current step to be re-recorded.
                if (error != null && error.getErrorCode() != 0) {
                    forwardUpdateError(RemoteRecordActivity.this,
                            "语音播报出现异常，错误码:" + error.getErrorCode() + "；描述:"
                            + error.getPlainDescription(true) + "，请重新录制当前步骤。");
                    // Marks the synthesizer as finished but does not call onPlayCompletion, so a
                    // failed broadcast never advances the step.
                    onSynthesizerFinished(RemoteRecordActivity.this);
                } else if (((StepDataBean) getStepDataList(RemoteRecordActivity.this)
                        .get(getCurrentStepIndex(RemoteRecordActivity.this))).isEndTtsParagraph()) {
                    // The finished flag is set before onPlayCompletion runs, so completion logic
                    // sees the synthesizer as idle.
                    onSynthesizerFinished(RemoteRecordActivity.this);
                    RemoteRecordActivity.this.onPlayCompletion();
                } else {
                    // 继续播报当前步骤的下一段
                    RemoteRecordActivity activity = RemoteRecordActivity.this;
                    // Fetches the next paragraph of the same step; if isEndTtsParagraph never
                    // turns true, paragraphs keep being played.
                    activity.startSynthesizer(((StepDataBean) getStepDataList(activity)
                            .get(getCurrentStepIndex(RemoteRecordActivity.this))).getTtsParagraph());
                }
            } catch (Exception ex) {
                LoggerUtil.error("SynthesizerListener", "报错信息", ex);
            }
        }

        @Override
        public void onSpeakBegin() {
            // The speaking flag is raised first, so state notifications and UI updates below
            // already see playback as active.
            setSpeaking(RemoteRecordActivity.this, true);
            notifyRecordState(RemoteRecordActivity.this, "", "14");
            if (getRecordContent(RemoteRecordActivity.this) != null) {
                getRecordContent(RemoteRecordActivity.this).startRecordHorn();
            }
            // The finish-horn GIF is shown only while the current state code is "11", the same
            // value as STATE_11; the generic horn above is started whenever the content view
            // exists.
            if (TextUtils.equals(getCurrentStateCode(RemoteRecordActivity.this), "11")) {
                ImageViewUtils.getInstance().loadImageGif(com.ValdeNix.InsuranceForAndroid.R.drawable.record_horn,
                        getBinding(RemoteRecordActivity.this).ivFinishHorn);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // Only the percentage is passed on; the text positions are dropped.
            forwardSpeakProgress(RemoteRecordActivity.this, percent);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }
    };
    public RecognizerListener recognizerListener = new RecognizerListener() { // 语音识别监听器

        @Override
        public void onError(SpeechError error) {
            // Error handling runs before logging and the toast, so session state is reset even if
            // the error object is null.
            handleRecognizeError(RemoteRecordActivity.this);
            LoggerUtil.error("语音识别失败 => mRecognizerListener", "报错信息",
                    error == null ? "error is null" : error.getErrorDescription());
            BaseToastUtils.showToastShort(getRecognizerErrorContext(RemoteRecordActivity.this), "语音识别失败");
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // Every result is passed on, partial or final alike, because isLast is not checked;
            // the handler has to cope with being called more than once per utterance.
            handleRecognizerResult(RemoteRecordActivity.this, result);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }
    };
    /**
     * Result of sending an IM message: code 0 clears the pending message bean, any other code ends
     * the record through forwardFinalizeRecord instead of retrying.
     */
    public final TRTCMeetingCallback.ActionCallback actionCallback = new TRTCMeetingCallback.ActionCallback() {

        @Override
        public void onCallback(int code, String msg) {
            LoggerUtil.info("IM-发送IM消息回调", "code", code + "", "msg", msg);
            if (code == 0) {
                setImBean(RemoteRecordActivity.this, null);
            } else {
                forwardFinalizeRecord(RemoteRecordActivity.this);
            }
        }
    };
    public ActivityResultCallback<ActivityResult> activityResultCallback = new ActivityResultCallback<ActivityResult>() {

        @Override
        public void onActivityResult(ActivityResult result) {
            // The result code decides grant or refusal; the Intent carries the projection data
            // that must be handed to the service.
            int resultCode = result.getResultCode();
            Intent intent = result.getData();
            // 未获取到 Intent 或页面已销毁
            if (intent == null || isDestroyed()) {
                delayedFinish("获取录制屏幕权限失败，请重新录制");
                return;
            }

            intent.getIntExtra("requestCode", 0);
            if (resultCode == Activity.RESULT_OK) {
                // 录制屏幕权限获取成功
                onCapturePermissionGranted(RemoteRecordActivity.this);
                // Both preparation steps run before the service is started, so they cannot depend
                // on recordBinder, which is still unset here.
                prepareScreenCapture(RemoteRecordActivity.this);

                // 启动录屏服务
                Intent serviceIntent = new Intent(getApplicationContext(), RecordService.class);
                // The service receives the raw result code and the permission Intent, plus the
                // full screen size in pixels as the capture dimensions.
                serviceIntent.putExtra("resultCode", resultCode);
                serviceIntent.putExtra("data", intent);
                serviceIntent.putExtra("width", ScreenUtils.getScreenWidth(getApplicationContext()));
                serviceIntent.putExtra("height", ScreenUtils.getScreenHeight(getApplicationContext()));

                // 根据 Android 版本决定是否调用 startForegroundService()
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    try {
                        getApplicationContext().startForegroundService(serviceIntent);
                    } catch (Exception e){
                        LoggerUtil.error("开启服务失败1", e);
                    }
                } else {
                    try {
                        getApplicationContext().startService(serviceIntent);
                    } catch (Exception e){
                        LoggerUtil.error("开启服务失败2", e);
                    }
                }
                // 绑定服务
                recordServiceConnection = new ServiceConnection() {

                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        LoggerUtil.info("前台service已连接");
                        setServiceBound(RemoteRecordActivity.this, true);
                        recordBinder = (RecordService.RecordBinder) service;
                        // Posts the ready step to the main-thread scheduler so
                        // onRecordServiceReady runs after this callback returns; the empty error
                        // handler drops any exception thrown there.
                        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

                            @Override
                            public void accept(String tag) {
                                onRecordServiceReady(RemoteRecordActivity.this);
                            }
                        }, throwable -> {
                        });
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // Only the flag is cleared; recordBinder keeps its old reference after a
                        // disconnect.
                        setServiceBound(RemoteRecordActivity.this, false);
                    }
                };
                // BIND_AUTO_CREATE creates the service if the start call above failed, though
                // without the foreground start.
                bindService(serviceIntent, recordServiceConnection, Context.BIND_AUTO_CREATE);
                // Runs right after bindService returns, before onServiceConnected, so the binder
                // is not yet available to it.
                afterServiceBind(RemoteRecordActivity.this);
            } else {
                // 录制屏幕权限获取失败
                delayedFinish("录屏权限获取失败，请重新录制");
            }
        }
    };

    /**
     * Static setters and forwarders like this one let listeners and lambdas change the activity's
     * state through an explicit instance.
     */
    public static void setCountdownDisposable(RemoteRecordActivity activity, Disposable disposable) {
        activity.countdownDisposable = disposable;
    }

    public static void forwardSpeakProgress(RemoteRecordActivity activity, int progress) {
        activity.updateSpeakProgress(progress);
    }

    /**
     * 检测手机剩余存储空间（小于 2GB 不合格）
     */
    @SuppressLint("CheckResult")
    private void checkStorage() {
        // The check waits one second on the io scheduler, then runs on the main thread so it can
        // touch views. Below 2.0 GB fails: for example 1.5 sets slot 3 to false and shows the
        // error icon, while 2.0 or more passes.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) throws Exception {
                try {
                    float availableSizeGB = PartStorageUtil.getAvailableSizeGB(getStorageCheckContext(RemoteRecordActivity.this));
                    if (availableSizeGB < 2.0F) {
                        getCheckResults(RemoteRecordActivity.this)[3] = false;
                        getBinding(RemoteRecordActivity.this).tvStorage.setText("手机储存空间容量不合格");
                        LoggerUtil.info("手机储存空间容量不合格", "availableSize", String.valueOf(availableSizeGB));
                        getBinding(RemoteRecordActivity.this).tvStorage
                                .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
                    } else {
                        getCheckResults(RemoteRecordActivity.this)[3] = true;
                        LoggerUtil.info("手机储存空间容量合格", String.valueOf(availableSizeGB));
                        getBinding(RemoteRecordActivity.this).tvStorage.setText("手机储存空间容量合格");
                        getBinding(RemoteRecordActivity.this).tvStorage
                                .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right, 0, 0, 0);
                    }
                    // The label is shown in both outcomes, and onStorageChecked runs after the UI
                    // update.
                    getBinding(RemoteRecordActivity.this).tvStorage.setVisibility(View.VISIBLE);
                    onStorageChecked(RemoteRecordActivity.this);
                } catch (Exception e) {
                    // If anything above throws, onStorageChecked is never called, so whatever
                    // waits on it gets no signal.
                    LoggerUtil.error("手机存储报错：", "报错信息", e);
                }
            }
        });
    }

    public static void setServiceBound(RemoteRecordActivity activity, boolean bound) {
        activity.isServiceBound = bound;
    }

    public static void forwardDeferredAction(RemoteRecordActivity activity) {
        activity.runDeferredAction();
    }

    /**
     * 检测环境噪音（不低于 70 分贝不合格）
     */
    @SuppressLint("CheckResult")
    private void checkNoise() {
        // Resetting before the timer means a check with no new readings in the one-second window
        // passes, because 0.0 is below the limit.
        noiseDb = 0.0;
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) throws Exception {
                try {
                    // Sampling stops before the value is read, so the level compared below no
                    // longer changes.
                    setNoiseChecking(RemoteRecordActivity.this, false);
                    // The limit is inclusive: 70.0 fails and 69.9 passes, setting slot 0 to false
                    // or true.
                    if (getNoiseDb(RemoteRecordActivity.this) >= 70.0) {
                        getCheckResults(RemoteRecordActivity.this)[0] = false;
                        LoggerUtil.info("环境噪音检测不合格", Arrays.toString(getCheckResults(RemoteRecordActivity.this)));
                        getBinding(RemoteRecordActivity.this).tvAudio.setText("环境噪音检测不合格");
                        getBinding(RemoteRecordActivity.this).tvAudio
                                .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
                    } else {
                        getCheckResults(RemoteRecordActivity.this)[0] = true;
                        LoggerUtil.info("环境噪音检测合格");
                        getBinding(RemoteRecordActivity.this).tvAudio.setText("环境噪音检测合格");
                        getBinding(RemoteRecordActivity.this).tvAudio
                                .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right, 0, 0, 0);
                    }
                    getBinding(RemoteRecordActivity.this).tvAudio.setVisibility(View.VISIBLE);
                    // Runs only after the label and icon are set; an exception above skips it,
                    // just as in the storage check.
                    onNoiseChecked(RemoteRecordActivity.this);
                } catch (Exception e) {
                    LoggerUtil.error("环境噪音检测", "报错信息", e);
                }
            }
        });
    }

    /**
     * A null result is logged as an empty string instead of the JSON text.
     */
    public static void logMeetingReset(BaseResult result) throws Throwable {
        LoggerUtil.info("会议重置接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset:", "返参", result == null ? "" : JSON.toJSONString(result));
    }
}
