/*
 * Runs a remote dual-recording session. It joins a TRTC room that takes custom audio, reports the
 * meeting start to the backend, and runs pre-recording checks whose pass or fail flags are kept in
 * checkResults. It then works through each entry of stepDataList with speech recognition and an
 * OCR scan. Joining follows a fixed chain: enterTrtcRoom configures the meeting and calls
 * createTrtcMeeting, which either creates or enters the room and then calls requestMeetingStart
 * and onMeetingReady. Audio frames reach the room only through sendAudioFrame, which also feeds
 * decibel monitoring while the checks run. Progress is tracked in public flags and Rx disposables
 * that outside code reads and sets.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.SpeakKeyWorkAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.trtc.TRTCCloudDef;
import com.trello.rxlifecycle4.android.ActivityEvent;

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

/**
 * Implements TRTCMeetingDelegate, so room events from trtcMeeting are delivered here once
 * enterTrtcRoom has called setDelegate(this).
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    public static final String STATE_1 = "1";
    public static final String STATE_10 = "10";

    // 远程订单信息
    public OrderInfoBean orderInfo;
    public RemoteIMBean imBean;
    /**
     * Its data.id is the only parameter sent by requestMeetingStart, so it must be set before the
     * room is created or entered.
     */
    public RemoteMeetingInfo meetingInfo;

    /**
     * Element 0 supplies the local camera preview view in enterTrtcRoom, so the list must be
     * non-empty before that call.
     */
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public RemoteRecordContent recordContent;
    /**
     * Passed as the first argument of setSelfProfile when the room is prepared.
     */
    public String currentUrl;// 本人的用户id
    /**
     * Room that createTrtcMeeting tries to create; the fallback enter call reads the room through
     * getRoomId instead.
     */
    public String roomId;

    public TRTCMeeting trtcMeeting;
    /**
     * One frame object is reused for every chunk sent by sendAudioFrame and must be non-null
     * there, because only trtcMeeting is null-checked.
     */
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    /**
     * While non-null, each sent audio chunk is also scored for decibels 200 ms later; it is set to
     * null once all checks pass, which ends that scoring.
     */
    public Handler audioHandler;

    /**
     * Declared as HashMap but built as LinkedHashMap, so entries keep insertion order;
     * startRecognizer clears it at the start of each step.
     */
    public HashMap<String, String> resultMap = new LinkedHashMap<>();

    public List<StepDataBean> stepDataList;
    /**
     * Index into stepDataList for the current step; startRecognizer and finishRecordingStep both
     * call get(stepIndex), so it must stay within the list's bounds.
     */
    public int stepIndex;
    public int ocrAttemptCount;
    public int elapsedSeconds;
    /**
     * Reset to "0" whenever recognition starts for a step.
     */
    public String locationStr;
    public String bizType;

    /**
     * Handle to the scan-line animation, which loops without end, so it is kept here to stop it
     * later.
     */
    public YoYo.YoYoString animation;

    /**
     * Holds the 30-second timer started with each OCR scan, so it can be disposed before
     * onTimeoutTimer runs.
     */
    public Disposable timeoutDisposable;
    public Disposable countdownDisposable;
    /**
     * Holds the 10-second timer that startPromptTimer starts when the current user does not
     * answer.
     */
    public Disposable ocrRetryDisposable;

    // 合格检测相关
    public boolean isMonitoringVolume;
    /**
     * One flag per pre-recording check: index 4 is the speaker check and index 5 is read for the
     * location rule. It is set to null after all checks pass, so any later indexing would throw.
     */
    public boolean[] checkResults;

    public RecordShowPdfView pdfView;
    public List<PDFBean> pdfList;
    public List<DownloadPdfBean> downloadPdfList;

    // 语音识别
    public SpeechRecognizer speechRecognizer;
    public RecognizerListener recognizerListener;
    // 语音合成
    public SpeechSynthesizer speechSynthesizer;

    /**
     * Set to true only when recognition actually starts listening for the answering role.
     */
    public boolean isListening;
    /**
     * Set to true when an OCR scan begins in finishRecordingStep.
     */
    public boolean identifyInProgress;

    public String lastErrorMessage;
    public boolean finishSubmitted;
    public boolean checkFinished;
    public boolean isLeaving;
    public boolean isSubmitting;
    public boolean startCheck;
    public boolean locationPassed;
    public boolean isRecording;

    /**
     * Id of the step being scanned, copied from stepDataList when OCR begins.
     */
    public String currentStepId;

    /**
     * True once creating or entering the room succeeds; a failed create sets it to false before
     * the enter attempt.
     */
    public boolean isFinished;

    public RecordWhiteConfirmDialog exitConfirmDialog;
    public RecordWhiteConfirmDialog submitConfirmDialog;

    public ActivityRemoteRecordBinding binding;

    // ===== 静态访问方法 =====

    public static void setLocationPassed(RemoteRecordActivity activity, boolean locationPassed) {
        // These static setters and access wrappers let callers holding the activity change its
        // state flags or run its private steps, such as startRecognizer or finishStep.
        activity.locationPassed = locationPassed;
    }

    public static void accessRequestMeetingStart(RemoteRecordActivity activity) {
        activity.requestMeetingStart();
    }

    public static void setFinished(RemoteRecordActivity activity, boolean finished) {
        activity.isFinished = finished;
    }

    public static void accessStartRecognizer(RemoteRecordActivity activity) {
        activity.startRecognizer();
    }

    public static void setStartCheck(RemoteRecordActivity activity, boolean startCheck) {
        activity.startCheck = startCheck;
    }

    public static void accessStopRecognizer(RemoteRecordActivity activity) {
        activity.stopRecognizer();
    }

    public static void setRecordingState(RemoteRecordActivity activity, boolean recording) {
        activity.isRecording = recording;
    }

    public static void accessFinishStep(RemoteRecordActivity activity) {
        activity.finishStep();
    }

    public static void setCheckFinished(RemoteRecordActivity activity, boolean checkFinished) {
        activity.checkFinished = checkFinished;
    }

    public static void accessShowWebError(RemoteRecordActivity activity, CharSequence sequence) {
        activity.showWebError(sequence);
    }

    public static void setMonitoringVolume(RemoteRecordActivity activity, boolean monitoring) {
        activity.isMonitoringVolume = monitoring;
    }

    public static void accessResetIdentifyState(RemoteRecordActivity activity) {
        activity.resetIdentifyState();
    }

    // ===== TRTC 加入房间流程 =====

    /**
     * TRTC登录成功开始准备进入房间
     */
    private void enterTrtcRoom() {
        // Any exception in the setup is logged and swallowed, which can leave the room only partly
        // configured.
        try {
            LoggerUtil.info("TRTC登录成功开始准备进入房间");

            FeatureConfig.getInstance().setRecording(false);

            // 需要监听音量的变化
            FeatureConfig.getInstance().setAudioVolumeEvaluation(true);

            // The delegate is registered before the room is created, so no room callback is
            // missed.
            trtcMeeting.setDelegate(this);

            // 【必须，用来显示房间名、用户名】
            trtcMeeting.setSelfProfile(currentUrl, "mUserAvatar", null);

            BaseToastUtils.showToastLong(appContext,"会议进入中...");

            // 【必须，用来创建音视频房间登录音视频房间】
            createTrtcMeeting();

            // -------------------设置音视频参数-----------------
            trtcMeeting.setAudioQuality(2);
            // These parameters are applied right after createTrtcMeeting only issues its request;
            // the room result arrives later in that method's callback.
            trtcMeeting.enableACE(true); //开启回声消除
            // The microphone stays off and custom capture is on, so only frames pushed through
            // sendAudioFrame reach the room.
            trtcMeeting.stopMicrophone(); //关闭麦克风采集
            trtcMeeting.enableCustomAudioCapture(true); //开启音频自采集

            // 设置本地预览画面的镜像模式和填充模式
            LoggerUtil.info("TRTC-设置参数");
            TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
            renderParams.mirrorType = 2;
            renderParams.fillMode = 1;
            trtcMeeting.setLocalRenderParams(renderParams);

            // 开启本地摄像头
            trtcMeeting.startCameraPreview(true, recorderInfoList.get(0).meetingVideoView.getLocalPreviewView());

            binding.ivHoldLeft.setVisibility(View.GONE);
            elapsedSeconds++;
            // 默认使用扬声器
            trtcMeeting.setSpeaker(true);

            // Reads back the flag set to true above, so audio volume evaluation is always enabled
            // here.
            trtcMeeting.enableAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());

            LoggerUtil.info("TRTC start is finished");
        } catch (Exception e) {
            LoggerUtil.error("TRTC登录成功开始准备进入房间", "报错信息", e);
        }
    }

    /**
     * 1秒后检测扬声器音量（是否连接耳机或蓝牙设备）
     */
    @SuppressLint("CheckResult")
    private void checkSpeakerVolume() {
        // Waits one second, then on the main thread records the speaker check in checkResults[4]
        // and starts the location step.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timestamp) throws Exception {
                        try {
                            // A wired headset fails the check and leaves the volume as it is;
                            // otherwise the volume is set with 0.8F and the check passes.
                            if (ApkInfoToolUtil.isWiredHeadsetOn(getHeadsetContext(RemoteRecordActivity.this))) {
                                checkResults[4] = false;
                                LoggerUtil.info("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                                binding.tvVolume.setText("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                                binding.tvVolume.setTextColor(getColor(com.ValdeNix.InsuranceForAndroid.R.color.red));
                                binding.tvVolume.setCompoundDrawablesWithIntrinsicBounds(
                                        com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
                                binding.tvVolume.setVisibility(View.VISIBLE);
                            } else {
                                ApkInfoToolUtil.setAudioVolume(getVolumeContext(RemoteRecordActivity.this), 0.8F);
                                checkResults[4] = true;
                                binding.tvVolume.setTextColor(getColor(com.ValdeNix.InsuranceForAndroid.R.color.white));
                                LoggerUtil.info("扬声器音量合格");
                                binding.tvVolume.setText("扬声器音量合格");
                                binding.tvVolume.setCompoundDrawablesWithIntrinsicBounds(
                                        com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right, 0, 0, 0);
                                binding.tvVolume.setVisibility(View.VISIBLE);
                            }
                            // Location checking runs unless showLocationOnMeeting equals "0";
                            // TextUtils.equals treats null as unequal, so a null value also starts
                            // location.
                            if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                                startLocation(RemoteRecordActivity.this);
                            } else {
                                skipLocationCheck(RemoteRecordActivity.this);
                            }
                        } catch (Exception e) {
                            LoggerUtil.error("扬声器音量:", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * 会议重置接口错误回调
     */
    public static void onMeetingResetError(Throwable e) throws Throwable {
        // Only a fixed message is logged; the throwable itself is not recorded and no UI changes.
        LoggerUtil.error("会议重置接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset:", "报错=接口报错或网络问题");
    }

    /**
     * 创建TRTC会议房间（接口回调）
     */
    private void createTrtcMeeting() {
        LoggerUtil.info("TRTC-开始创建音视频房间", "meetingRoomId", String.valueOf(roomId));
        // A code of 0 means the room was created, so the start request and onMeetingReady run at
        // once. Any other code falls back to entering the existing room.
        trtcMeeting.createMeeting(roomId, new TRTCMeetingCallback.ActionCallback() {
            @Override
            public void onCallback(int code, final String msg) {
                LoggerUtil.info("TRTC-创建音视频房间回调", "code", String.valueOf(code), "msg", msg);
                if (code == 0) {

                    isFinished = true;

                    // 调用接口
                    requestMeetingStart();

                    LoggerUtil.info("TRTC-进入音视频房间成功");
                    BaseToastUtils.showToastShort(getToastContext(RemoteRecordActivity.this),"会议创建成功");
                    onMeetingReady(RemoteRecordActivity.this);
                } else {
                    // Cleared before the enter attempt, so it reflects only the outcome of
                    // entering.
                    isFinished = false;

                    LoggerUtil.info("TRTC-开始进入音视频房间", "meetingRoomId", String.valueOf(getRoomId(RemoteRecordActivity.this)));
                    trtcMeeting.enterMeeting(getRoomId(RemoteRecordActivity.this), new TRTCMeetingCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            LoggerUtil.info("TRTC-进入音视频房间回调", "code", String.valueOf(code), "msg", msg);
                            if (code == 0) {
                                // If the meeting is already marked ready, a late enter success
                                // returns early, so the start request and ready handling do not
                                // run a second time.
                                if (isMeetingReady(RemoteRecordActivity.this)) return;
                                isFinished = true;
                                // 调用接口
                                requestMeetingStart();
                                LoggerUtil.info("TRTC-进入音视频房间成功");
                                Toast.makeText(getApplicationContext(), "进入房间成功", Toast.LENGTH_SHORT).show();
                                onMeetingReady(RemoteRecordActivity.this);
                            } else {
                                // A failed enter passes the room's message to delayedFinish.
                                delayedFinish(msg);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * 会议开始结果回调
     */
    public static void onMeetingStartResult(BaseResult result) throws Throwable {
        // Logs the whole result as JSON; no result code is checked here.
        LoggerUtil.info("会议开始接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:", "返参", JSON.toJSONString(result));
    }

    /**
     * 会议开始接口
     */
    private void requestMeetingStart() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", meetingInfo.data.id);
        LoggerUtil.info("会议开始接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:", "入参", JSON.toJSONString(params));
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, and failures are
        // routed to onStartMeetingError.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .meetingStart(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onMeetingStartResult(result), error -> onStartMeetingError(error));
    }

    // ===== 辅助工具 =====

    /**
     * 监听音量时，计算音频数据的分贝值并回调
     */
    private void handleAudioDecibel(byte[] data, int length) {
        // Decibels are computed only while monitoring is on; checkQualifiedResult turns it off
        // when the checks end.
        if (isMonitoringVolume) {
            maxDecibelValue(ByteUtils.calcDecibelValue(data, length));
        }
    }

    /**
     * 发送音频帧数据到TRTC
     */
    private void sendAudioFrame(byte[] data, int length) {
        // With no meeting, the chunk is dropped and no decibel scoring is scheduled.
        if (trtcMeeting == null) {
            return;
        }
        // The caller's array is stored by reference, and the delayed decibel task reads the same
        // array 200 ms later.
        audioFrame.data = data;
        // Chunks are labelled as 16000 Hz mono, so the captured data must be in that format.
        audioFrame.sampleRate = 16000;
        audioFrame.channel = 1;
        // The timestamp comes from the meeting object itself, so frames sent by custom capture
        // stay in order.
        audioFrame.timestamp = trtcMeeting.generateCustomPTS();
        trtcMeeting.sendCustomAudioData(audioFrame);

        if (null != audioHandler) {
            audioHandler.postDelayed(() -> handleAudioDecibel(data, length), 200);
        }
    }

    /**
     * 启动30秒超时计时器
     */
    private void startTimeoutTimer() {
        // Stored in timeoutDisposable so the 30-second wait can be cancelled; if it runs out,
        // onTimeoutTimer is called.
        timeoutDisposable = Observable.timer(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timestamp -> onTimeoutTimer(timestamp));
    }

    /**
     * 开启OCR识别
     */
    @SuppressLint("CheckResult")
    private void finishRecordingStep() {
        // Despite the method's name, this starts an OCR scan: it shows the ID-card scan views,
        // loops the scan animation, records the current step id and sets bizType to "0". It then
        // calls onOcrDelayFinished after 4 s and starts the 30-second timeout.
        try {
            LoggerUtil.info("OCR-开启OCR识别");

            // 展示扫码组件
            binding.ivIDCard.setVisibility(View.VISIBLE);
            binding.viewScanning.setVisibility(View.VISIBLE);
            // Each slide-down lasts 2000 ms, and repeat(-1) repeats it with no end; the listener's
            // callbacks do nothing.
            animation = YoYo.with(Techniques.SlideInDown)
                    .duration(2000)//持续时间
                    .repeat(-1)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())//添加插补
                    .withListener(new Animator.AnimatorListener() {//添加动画监听
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .playOn(binding.viewScanning);

            // 设置当前识别的会话id
            currentStepId = stepDataList.get(stepIndex).id;
            // Set to true before either timer starts, so their callbacks see a scan in progress.
            identifyInProgress = true;

            bizType = "0";

            // This 4-second timer is not kept in a field; it ends when the activity is destroyed.
            Observable.timer(4000, TimeUnit.MILLISECONDS)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timestamp -> onOcrDelayFinished(timestamp));

            // 30秒超时计时
            startTimeoutTimer();

        } catch (Exception e) {
            LoggerUtil.error("OCR识别出错", "报错信息", e);
        }
    }

    /**
     * 启动提示计时器
     */
    private void startPromptTimer() {
        // After 10 seconds, onPromptTimeout is called with an empty string; the handle is kept in
        // ocrRetryDisposable so it can be cancelled.
        ocrRetryDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timestamp) throws Throwable {
                        onPromptTimeout(RemoteRecordActivity.this, "");
                    }
                });
    }

    /**
     * 写入音频到识别器
     */
    private void writeAudioToRecognizer(byte[] data, int length) {

        // Without a recognizer, the error is logged and the chunk is dropped.
        if (speechRecognizer == null) {
            LoggerUtil.error("科大讯飞语音识别", "报错信息", "mIat is null");
            return;
        }
        // A null chunk cancels the current recognition session and shows a toast; otherwise length
        // bytes from offset 0 are written.
        if (null != data) {
            speechRecognizer.writeAudio(data, 0, length);
        } else {
            speechRecognizer.cancel();
            BaseToastUtils.showToastShort(appContext, "读取音频流失败");
        }
    }

    /**
     * 完全检测完成
     */
    @SuppressLint("CheckResult")
    private void checkQualifiedResult() {
        try {
            LoggerUtil.info("完成检测开始准备进入双录系统", "数组长度", String.valueOf(checkResults.length));

            // With showLocationOnMeeting at "0", the skip button always shows; otherwise it shows
            // only if the location check passed or skipLocation is "1". In that branch
            // checkResults needs at least six entries.
            if (TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                //不展示
                binding.tvJumpQualified.setVisibility(View.VISIBLE);
            } else {
                if (checkResults[5] || TextUtils.equals(orderInfo.skipLocation, "1")) {
                    binding.tvJumpQualified.setVisibility(View.VISIBLE);
                } else {
                    binding.tvJumpQualified.setVisibility(View.GONE);
                }
            }

            // Any false flag fails the whole check. For example, a headset sets index 4 to false,
            // so the operation panel appears and "不合格" is shown.
            for (boolean result : checkResults) {
                if (!result) {
                    LoggerUtil.info("存在检测不合格的步骤", Arrays.toString(checkResults));
                    binding.llQualifiedOperation.setVisibility(View.VISIBLE);
                    binding.tvQualified.setText("不合格");
                    isMonitoringVolume = false;
                    return;
                }
            }
            // Monitoring also stops on success; an empty checkResults would pass here because the
            // loop has nothing to reject.
            isMonitoringVolume = false;
            binding.tvQualified.setText("合格");
            //如果都是合格的情况
            Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long timestamp) throws Exception {
                            // Three seconds after passing, the retry and skip listeners are
                            // removed and the check layout is hidden before onCheckPassed runs.
                            binding.tvJumpQualified.setOnClickListener(null);
                            binding.tvReQualified.setOnClickListener(null);
                            binding.rlBeforeRecord.setVisibility(View.GONE);
                            // Nulling these ends decibel scheduling in sendAudioFrame and releases
                            // the check flags.
                            audioHandler = null;
                            checkResults = null;
                            onCheckPassed(RemoteRecordActivity.this);
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("finishCheck", "报错信息", e);
        }
    }

    // ===== 识别流程 =====

    /**
     * 开始识别
     */
    private void startRecognizer() {
        try {
            LoggerUtil.info("开始识别 => startRecognizer");
            BaseToastUtils.showToastShort(appContext, "开始识别");
            // Results and the location marker are reset at the start of every step, so nothing
            // carries over from the previous step.
            resultMap.clear();
            locationStr = "0";

            // The keyword hints come from the step at stepIndex.
            binding.rvSpeakHint.setAdapter(new SpeakKeyWorkAdapter(stepDataList.get(stepIndex).getKeywordList()));
            binding.rlSpeakLayout.setVisibility(View.VISIBLE);
            binding.rlSpeakResultLayout.setVisibility(View.GONE);

            binding.rlRecordLayout.setVisibility(View.VISIBLE);

            // 开始监听语音输入，否则启动提示计时器
            if (isAnswerRole()) {
                // Only the answering role opens the microphone recognizer; the other role starts
                // the 10-second prompt timer instead.
                isListening = true;
                speechRecognizer.startListening(recognizerListener);
            } else {
                startPromptTimer();
            }
        } catch (Exception e) {
            LoggerUtil.error("startRecognizer", "报错信息", e);
        }
    }

    /**
     * 显示录制提示
     */
    private void showRecordPrompt() {
        // After 1.5 s the pre-record layout is hidden and the prompt layout is shown; this timer
        // is not stored, so it cannot be cancelled.
        LoggerUtil.info("延时1500毫秒开始双录");
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timestamp) throws Throwable {
                        binding.rlRecordBefore.setVisibility(View.GONE);
                        binding.rlPrompt.setVisibility(View.VISIBLE);
                    }
                });

    }

}
