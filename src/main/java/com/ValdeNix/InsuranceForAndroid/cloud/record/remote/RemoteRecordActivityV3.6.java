/*
 * Runs a remote recording session as an activity and holds all of its shared state: the step list
 * and current index, the scenario status, the meeting object, the speech engines and several
 * timers. Steps are tracked by the string code stepStatus and by stepIndex into stepDataList. The
 * scenario status and each step's role codes decide where video views go and whether this side
 * answers or operates the step. Group messages go out through TICManager, the TTS speed comes from
 * the order info, and releaseResources tears everything down. The static accessors and forwarding
 * methods let anonymous callbacks and other classes reach the fields and methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import io.reactivex.rxjava3.disposables.Disposable;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * CheckResult is suppressed so lint does not flag call results that are ignored, such as
 * subscription handles that are never stored.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    public SpeechRecognizer speechRecognizer;
    public SpeechSynthesizer speechSynthesizer;
    public RemoteIMBean remoteIMBean;
    // 获取到订单信息
    public OrderInfoBean orderInfo;
    /**
     * Flag array read by other code through getFlags.
     */
    public boolean[] checkResults;
    public boolean answerSubmitted;
    public AudioCapture audioCapture;
    public double duration;
    public Disposable countdownSubscription;
    public List<RemoteRecorderInfoBean> recorderInfos;
    public boolean locationEnabled;
    /**
     * Index into stepDataList that the role checks and setAudioSpeed read; an index out of range
     * makes those helpers log and fall back to their defaults.
     */
    public int stepIndex;
    public boolean recordingActive;
    /**
     * When this is null, requestScreenCapture shows an exit dialog instead of asking for
     * permission.
     */
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    /**
     * Set to null by releaseResources after leaving the meeting; the audio frame callback returns
     * early while it is null.
     */
    public TRTCMeetingV2 trtcMeeting;
    public String pendingText;
    public boolean isAddressShown;
    public String cachedText;
    public String currentInput;
    public boolean micEnabled;
    public int pdfPageCount;
    public int pendingCount;
    public RecordCertificationView certificationView;
    public String userId;
    /**
     * This and the two disposables below are disposed if still live, then set to null, in
     * releaseResources.
     */
    public Disposable recognizeDisposable;
    public ActivityRemoteRecordBinding binding;
    public int answerCount;
    public RemoteRecordContent recordContent;
    public String answerText;
    public WebView webView;
    /**
     * Returned by the static getUrl accessor.
     */
    public String recognizeResult;
    public Disposable webCountdownDisposable;
    public Disposable recordDisposable;
    public List<StepDataBean> stepDataList;
    public String groupId;
    public String identityNo;
    public String address;
    public ScreenRecordService screenRecordService;
    /**
     * Scenario selector used for the layout and the role checks; 1 to 4 are handled, and other
     * values attach no views and count every operator as remote.
     */
    public int currentScenarioStatus = 1;
    /**
     * String step code; "7" marks the OCR layout as shown, and "9" is the only code in which
     * operation hints are applied.
     */
    public String stepStatus = "0";
    /**
     * TTS speed parameter; handleDoubleRecordInfo replaces it with the first non-empty speed in
     * the order info.
     */
    public String defaultSpeed = "50";
    public boolean isMuted;
    public String answerNote;
    public String answerResult;
    public boolean speechEnabled;
    public String locationText;
    /**
     * Reset to 0 when the order info offers two or more speeds.
     */
    public int recordSeconds;
    public boolean agentReady;
    public InitListener recognizerInitListener;
    public InitListener synthesizerInitListener;
    public SynthesizerListener synthesizerListener;
    public RecognizerListener recognizerListener;
    public ActivityResultCallback<ActivityResult> screenCaptureResultCallback;

    /**
     * 录屏开启后改用自定义音频采集，把自己采集的麦克风数据推给TRTC
     */
    @Deprecated
    private void enableCustomAudioCapture() {
        // Builds a microphone frame callback that copies each buffer into the shared audio frame
        // and sends it to the meeting.
        LoggerUtil.info("开启录屏后，启用音频自定义采集模式，投送自己采集的音频数据");
        new MicDataFrameCallBack() {
            // Replaced by a new array on every frame, sized to the buffer limit.
            public byte[] frameData;

            @Override
            public void micFrameCallBack(ByteBuffer buffer, long timestamp) {
                // Any exception while handling a frame is dropped silently, so one bad frame stops
                // neither the callback nor the caller.
                try {
                    // Frames that arrive before the meeting exists or after it is released are
                    // discarded.
                    if (RemoteRecordActivityV3.getTrtcMeeting(RemoteRecordActivityV3.this) == null) {
                        return;
                    }
                    // Reads limit bytes from the buffer's current position, so the buffer is
                    // expected at position 0; a limit of 640 gives a 640-byte array.
                    frameData = new byte[buffer.limit()];
                    buffer.get(frameData, 0, buffer.limit());
                    // Rewinds so the same buffer can be read again by other consumers.
                    buffer.rewind();
                    // The frame object from getAudioFrame is reused for every call; only its
                    // fields are overwritten, with 16000 Hz mono and the caller's timestamp.
                    RemoteRecordActivityV3.getAudioFrame(RemoteRecordActivityV3.this).data = frameData;
                    RemoteRecordActivityV3.getAudioFrame(RemoteRecordActivityV3.this).sampleRate = 16000;
                    RemoteRecordActivityV3.getAudioFrame(RemoteRecordActivityV3.this).channel = 1;
                    RemoteRecordActivityV3.getAudioFrame(RemoteRecordActivityV3.this).timestamp = timestamp;
                    RemoteRecordActivityV3.getTrtcMeeting(RemoteRecordActivityV3.this)
                            .sendCustomAudioData(RemoteRecordActivityV3.getAudioFrame(RemoteRecordActivityV3.this));
                    // Only non-empty frames received after the meeting is joined are also passed
                    // to feedAudioData with their length.
                    if (frameData.length > 0 && RemoteRecordActivityV3.getMeetingJoined(RemoteRecordActivityV3.this)) {
                        RemoteRecordActivityV3 activity = RemoteRecordActivityV3.this;
                        byte[] data = frameData;
                        RemoteRecordActivityV3.pushAudioFrame(activity, data, data.length);
                    }
                } catch (Exception e) {}
            }
        };
    }

    /**
     * Static accessors and forwarders like this one expose fields and methods to the anonymous
     * callbacks and other classes.
     */
    public static boolean[] getFlags(RemoteRecordActivityV3 activity) {
        return activity.checkResults;
    }

    public static void callToggleCertificationView(RemoteRecordActivityV3 activity) {
        activity.toggleCertificationView();
    }

    /**
     * This and the other static methods that return appContext all give the same value.
     */
    public static Context appContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    private void showInsuredOcrContent() {
        try {
            LoggerUtil.info("insuredOcrContent is start");
            // Already in step "7": returns so the views are not detached and reattached a second
            // time.
            if (TextUtils.equals(stepStatus, "7")) {
                return;
            }
            // Makes sure recordContent exists and is empty before it is moved into the bottom
            // area.
            initRemoteRecordContent();
            // Given the target step code before any view is moved.
            transformBeforeLayout("7");
            // Scenarios 1 to 3 need two recorderInfos entries and scenario 4 needs three; fewer
            // entries throw, and the catch leaves stepStatus unchanged.
            switch (currentScenarioStatus) {
                case 1:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    // Scenario 1 puts role "4" video at flTopFirst and role "2" at flLeftAfter;
                    // scenario 2 uses role "1" in place of "2"; scenario 3 swaps the two
                    // positions.
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachView(recorderInfos.get(0).recorderView, binding.flTopSecondInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flLeftAfterInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopSecond);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);
                    break;
                // Unknown scenarios attach no video, but the content is still moved and the step
                // still becomes "7".
                default:
                    break;
            }
            recordContent.freshParent(binding.flBottom);
            // Set last so that a failure earlier in the method keeps the old code and the layout
            // can be attempted again.
            stepStatus = "7";
        } catch (Exception e) {
            LoggerUtil.error("insuredOcrContent", "报错信息", e);
        }
    }

    /**
     * Releases everything in a fixed order: audio capture, screen recording, the three
     * disposables, the meeting, then the speech engines.
     */
    private void releaseResources() {
        try {
            LoggerUtil.info("释放资源:步骤=开始释放资源");
            AudioCapture capture = audioCapture;
            // The capture is nulled after release so a second call skips it; the screen record
            // service is stopped but stays assigned.
            if (capture != null) {
                capture.release();
                audioCapture = null;
            }
            ScreenRecordService service = this.screenRecordService;
            if (service != null) {
                service.stopRecord();
            }
            Disposable record = this.recordDisposable;
            // Each disposable is disposed only while live, and the field is nulled either way.
            if (record != null && !record.isDisposed()) {
                this.recordDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "录音资源已释放");
            }
            this.recordDisposable = null;
            Disposable webCountdown = this.webCountdownDisposable;
            if (webCountdown != null && !webCountdown.isDisposed()) {
                this.webCountdownDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "web倒计时资源已释放");
            }
            this.webCountdownDisposable = null;
            Disposable recognize = this.recognizeDisposable;
            if (recognize != null && !recognize.isDisposed()) {
                this.recognizeDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "语音识别已释放");
            }
            this.recognizeDisposable = null;
            TRTCMeetingV2 meeting = trtcMeeting;
            if (meeting != null) {
                // The delegate is cleared first, so this activity stops being the meeting's
                // delegate before capture stops and the room is left.
                meeting.setDelegate(null);
                trtcMeeting.stopScreenCapture();
                trtcMeeting.stopCameraPreview();
                // The leave result is only logged; the field is nulled at once, without waiting
                // for the callback.
                trtcMeeting.leaveMeeting(new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String message) {
                        LoggerUtil.info("释放资源", "退出房间code", String.valueOf(code), "message", message);
                    }
                });
                trtcMeeting = null;
                LoggerUtil.info("释放资源", "步骤", "TRTC资源已释放");
            }
            SpeechRecognizer recognizer = speechRecognizer;
            if (recognizer != null) {
                // Recognizer and synthesizer are stopped before they are destroyed; their fields
                // stay assigned.
                recognizer.cancel();
                speechRecognizer.destroy();
            }
            SpeechSynthesizer synthesizer = speechSynthesizer;
            if (synthesizer != null) {
                synthesizer.stopSpeaking();
                speechSynthesizer.destroy();
            }
            LoggerUtil.info("释放资源", "步骤", "语音识别、语音合成资源已释放");
        } catch (Exception e) {
            LoggerUtil.error("释放资源", "报错信息", e);
        }
    }

    /**
     * Returns recognizeResult.
     */
    public static String getUrl(RemoteRecordActivityV3 activity) {
        return activity.recognizeResult;
    }

    public static void callApplyTrtcVideoSettings(RemoteRecordActivityV3 activity) {
        activity.applyTrtcVideoSettings();
    }

    public static Context contextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * 判断当前步骤回答角色是否在本端
     */
    private boolean isAnswerRoleLocal() {
        try {
            // Example: answerRoleType "2" is local in scenario 3 but not in scenario 2.
            int status = this.currentScenarioStatus;
            if (status == 1) {
                return TextUtils.equals("4", stepDataList.get(stepIndex).answerRoleType)
                        || TextUtils.equals("1", stepDataList.get(stepIndex).answerRoleType);
            }
            if (status == 3) {
                return TextUtils.equals("4", stepDataList.get(stepIndex).answerRoleType)
                        || TextUtils.equals("2", stepDataList.get(stepIndex).answerRoleType)
                        || TextUtils.equals("5", stepDataList.get(stepIndex).answerRoleType);
            }
            if (status == 2 || status == 4) {
                if (TextUtils.equals("4", stepDataList.get(stepIndex).answerRoleType)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A null list or an invalid stepIndex ends up here, and the method returns false.
            LoggerUtil.error("判断当前步骤回答角色是否在本端", "报错信息", e);
        }
        return false;
    }

    private void initRemoteRecordContent() {
        // Created lazily only once; the next-step click calls triggerNextStep and then reports the
        // click to SensorsData tracking.
        try {
            if (recordContent == null) {
                recordContent = new RemoteRecordContent(appContext);
                recordContent.setClickNextStepListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        RemoteRecordActivityV3.triggerNextStep(RemoteRecordActivityV3.this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            // Cleared on every call, so the reused instance always starts empty.
            recordContent.clearData();
        } catch (Exception e) {
            LoggerUtil.error("remoteRecordInitAndData", "报错信息", e);
        }
    }

    /**
     * Returns stepStatus.
     */
    public static String getStepCode(RemoteRecordActivityV3 activity) {
        return activity.stepStatus;
    }

    public static void callCheckBatteryStatus(RemoteRecordActivityV3 activity) {
        activity.checkBatteryStatus();
    }

    public static Context hostContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * 判断当前步骤操作角色是否不在本端
     */
    private boolean isOperatorRoleRemote() {
        // Mirrors isAnswerRoleLocal but reads opRoleType, and returns true when the operator is
        // not local.
        try {
            LoggerUtil.info(" 判断当前步骤操作角色是否 不在本端");
            int status = this.currentScenarioStatus;
            if (status == 1) {
                return !TextUtils.equals("4", stepDataList.get(stepIndex).opRoleType)
                        && !TextUtils.equals("1", stepDataList.get(stepIndex).opRoleType);
            }
            // Scenario 3 is remote only when opRoleType is neither "4" nor "2" and answerRoleType
            // is not "5".
            if (status == 3) {
                return !TextUtils.equals("4", stepDataList.get(stepIndex).opRoleType)
                        && !TextUtils.equals("2", stepDataList.get(stepIndex).opRoleType)
                        && !TextUtils.equals("5", stepDataList.get(stepIndex).answerRoleType);
            }
            // Scenarios other than 1 to 4 always count as remote.
            if (status != 2 && status != 4) {
                return true;
            }
            // In scenarios 2 and 4 only opRoleType "4" is local.
            if (TextUtils.equals("4", stepDataList.get(stepIndex).opRoleType)) {
                return false;
            }
        } catch (Exception e) {
            // On error the default is true (remote), the opposite of isAnswerRoleLocal's false
            // default.
            LoggerUtil.error(" 判断当前步骤操作角色是否 不在本端", "报错信息", e);
        }
        return true;
    }

    /**
     * 根据用户id取角色类型，未知时返回-1
     */
    private int getRoleTypeCode(String imUserId) {
        // Maps the role codes "1", "2" and "4" to ints; a null or empty code, or any other code
        // such as "5", gives -1.
        String roleType = getRoleTypeByUserId(imUserId);
        if (TextUtils.isEmpty(roleType)) {
            return -1;
        }
        switch (roleType) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "4":
                return 4;
            default:
                return -1;
        }
    }

    public static double getDuration(RemoteRecordActivityV3 activity) {
        return activity.duration;
    }

    public static void callCheckLightSensor(RemoteRecordActivityV3 activity) {
        activity.checkLightSensor();
    }

    public static Context recordContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    private boolean isMeetingUser(String imUserId) {
        // Linear scan of meetingInfo.data.userList; an empty list gives false, and a null
        // meetingInfo or data throws here without being caught.
        for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
            if (TextUtils.equals(bean.imUserId, imUserId)) {
                return true;
            }
        }
        return false;
    }

    private void requestScreenCapture() {
        // Without a registered launcher no request can be made, so the session is ended through
        // the exit dialog.
        if (screenCaptureLauncher == null) {
            showExitDialog("录屏权限获取失败，请重新录制2");
            return;
        }
        LoggerUtil.info("发起申请屏幕录制权限");
        // "media_projection" is the system service name for MediaProjectionManager; the result
        // reaches the callback registered with the launcher.
        Intent intent = ((MediaProjectionManager) getApplicationContext().getSystemService("media_projection"))
                .createScreenCaptureIntent();
        intent.putExtra("removeRequestCode", 101101);
        screenCaptureLauncher.launch(intent);
    }

    public static Disposable getSubscription(RemoteRecordActivityV3 activity) {
        return activity.countdownSubscription;
    }

    public static void callRequestLocation(RemoteRecordActivityV3 activity) {
        activity.requestLocation();
    }

    public static Context obtainAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * The tick value is ignored; each timer emission restarts the recognizer.
     */
    private void onRecognizerTimer(Long tick) throws Throwable {
        startRecognizer();
    }

    private void resetAnswerState() {
        // The text fields are reset to empty strings, not null, so a later msgType "7" message
        // carries "".
        answerCount = 0;
        answerSubmitted = false;
        answerResult = "";
        answerText = "";
        answerNote = "";
    }

    public static boolean getSpeechEnabled(RemoteRecordActivityV3 activity) {
        return activity.speechEnabled;
    }

    public static void callCheckStorage(RemoteRecordActivityV3 activity) {
        activity.checkStorage();
    }

    public static Context fetchAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * Picks the payload by message type: "4" carries locationText only when locationEnabled is
     * true, "7" carries answerResult, and all others carry "".
     */
    private void sendImMessage(String expandStr, String msgType) {
        LoggerUtil.info("IM-发送IM消息:", "msgType", msgType, "expandStr", expandStr, "locationStr", locationText,
                "answerResult", answerResult);
        if (TextUtils.equals(msgType, "4")) {
            if (!locationEnabled) {
                postGroupMessage(expandStr, msgType, "");
            } else {
                postGroupMessage(expandStr, msgType, locationText);
            }
        } else if (TextUtils.equals(msgType, "7")) {
            // Example: msgType "7" with answerResult "1" calls postGroupMessage(expandStr, "7",
            // "1").
            postGroupMessage(expandStr, msgType, answerResult);
        } else {
            postGroupMessage(expandStr, msgType, "");
        }
    }

    public static boolean getMicEnabled(RemoteRecordActivityV3 activity) {
        return activity.micEnabled;
    }

    public static void callCheckSpeakerVolume(RemoteRecordActivityV3 activity) {
        activity.checkSpeakerVolume();
    }

    public static Context resolveAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    private void postGroupMessage(String expandStr, String msgType, String dataContent) {
        LoggerUtil.info("IM-发送IM消息:", "msgType", msgType, "expandStr", expandStr, "locationStr", locationText,
                "answerResult", answerResult);
        // Nothing is sent when buildImMessage returns false.
        if (!buildImMessage(expandStr, msgType, dataContent, null)) {
            return;
        }
        if (remoteIMBean != null) {
            LoggerUtil.info("IM-发送IM消息", "remoteIMBean报文", GsonParseUtil.getInstance().getJson(remoteIMBean));
        } else {
            LoggerUtil.info("IM-发送IM消息:remoteIMBean报文=null");
        }
        // Sends remoteIMBean as JSON; the result arrives asynchronously in onComplete.
        TICManager.getInstance().sendGroupMessage(GsonParseUtil.getInstance().getJson(remoteIMBean),
                new TICManager.IMCallBack() {
            @Override
            public void onComplete(int code, String msg) {
                LoggerUtil.info("IM-发送IM消息回调", "code", String.valueOf(code), "msg", msg);
                // Code 0 clears remoteIMBean through setImBean; any other code opens the sync
                // error dialog with that code and message, and nothing is retried here.
                if (code == 0) {
                    RemoteRecordActivityV3.setImBean(RemoteRecordActivityV3.this, null);
                } else {
                    RemoteRecordActivityV3.requestSyncErrorDialog(RemoteRecordActivityV3.this, code, msg);
                }
            }
        });
    }

    public static boolean getRecordingActive(RemoteRecordActivityV3 activity) {
        return activity.recordingActive;
    }

    public static void callBeginSpeech(RemoteRecordActivityV3 activity) {
        activity.beginSpeech();
    }

    public static Context requireAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * 设置TTS语速并重新播报当前步骤
     */
    private void setAudioSpeed(String speed) {
        try {
            List<StepDataBean> steps = this.stepDataList;
            if (steps == null || TextUtils.equals(steps.get(stepIndex).closeSpeak, "1")) {
                return;
            }
            // A null synthesizer or an invalid stepIndex throws here, and the error is only
            // logged.
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.setParameter("speed", speed);
            setSpeakTtsBroadcast(this.stepDataList.get(stepIndex));
        } catch (Exception e) {
            LoggerUtil.error("设置语速-setAudioSpeed", "报错信息", e);
        }
    }

    public static TRTCMeetingV2 getTrtcMeeting(RemoteRecordActivityV3 activity) {
        return activity.trtcMeeting;
    }

    public static void callShowRecordPrompt(RemoteRecordActivityV3 activity) {
        activity.showRecordPrompt();
    }

    public static Context readAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * Passes the arguments to uploadDeviceInfo in the order info, latitude, longitude.
     */
    private void uploadLocation(double latitude, double longitude, String info) throws Throwable {
        uploadDeviceInfo(info, latitude, longitude);
    }

    private void updateOperationHint(CharSequence hint) {
        // The hint is applied only in step "9" with a certification view present; otherwise it is
        // dropped.
        if (TextUtils.equals(stepStatus, "9")) {
            RecordCertificationView view = this.certificationView;
            if (view != null) {
                view.setOperationHint(hint);
            }
        }
    }

    public static ActivityRemoteRecordBinding getBinding(RemoteRecordActivityV3 activity) {
        return activity.binding;
    }

    /**
     * Forwards a copied frame and its length to feedAudioData.
     */
    public static void pushAudioFrame(RemoteRecordActivityV3 activity, byte[] data, int length) {
        activity.feedAudioData(data, length);
    }

    public static Context loadAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    private void handleDoubleRecordInfo(RecordOrderInfoResult recordOrderInfoResult) throws Throwable {
        try {
            // Stores the order info, resets recordSeconds when several speeds exist, runs
            // testRecord, and then picks the default TTS speed.
            LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "返参", JSON.toJSONString(recordOrderInfoResult));
            // 获取到订单信息
            this.orderInfo = recordOrderInfoResult.datas;
            // Counts the non-empty speed options; fast "60", normal "50" and an empty slow give 2,
            // which sets recordSeconds to 0.
            int recordCount = 0;
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                recordCount++;
            }
            if (!TextUtils.isEmpty(orderInfo.normal)) {
                recordCount++;
            }
            if (!TextUtils.isEmpty(orderInfo.slow)) {
                recordCount++;
            }
            if (recordCount >= 2) {
                recordSeconds = 0;
            }
            // Runs before the speed is chosen, so it sees the speed that was set earlier.
            testRecord();
            // Priority is fast, then normal, then slow; if all three are empty, defaultSpeed keeps
            // its previous value and applyDefaultSpeed is not called.
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                defaultSpeed = orderInfo.fast;
                applyDefaultSpeed();
            } else if (!TextUtils.isEmpty(orderInfo.normal)) {
                defaultSpeed = orderInfo.normal;
                applyDefaultSpeed();

            } else if (!TextUtils.isEmpty(orderInfo.slow)) {
                defaultSpeed = orderInfo.slow;
                applyDefaultSpeed();
            }
        } catch (Exception e) {
            LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", e);
        }
    }
    /**
     * 设置TTS的语速
     */
    private void applyDefaultSpeed() {
        // No-op without a synthesizer; stops ongoing speech before changing the speed and, unlike
        // setAudioSpeed, does not speak again.
        try {
            SpeechSynthesizer synthesizer = speechSynthesizer;
            if (synthesizer != null) {
                synthesizer.stopSpeaking();
                speechSynthesizer.setParameter("speed", defaultSpeed);
            }
        } catch (Exception e) {
            LoggerUtil.error("设置默认语速-setDefaultSpeed", "报错信息", e);
        }
    }

    /**
     * Returns webView.
     */
    public static WebView getWebView(RemoteRecordActivityV3 activity) {
        return activity.webView;
    }

    /**
     * Forwards to finishCheck.
     */
    public static void callFinishCheck(RemoteRecordActivityV3 activity) {
        activity.finishCheck();
    }

    public static Context currentAppContext(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }
}
