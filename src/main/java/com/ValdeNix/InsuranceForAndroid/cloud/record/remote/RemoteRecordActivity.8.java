/*
 * Runs a remote multi-party recording session in which the activity logs in to IM, then to a TRTC
 * meeting, shows its own video and walks through a list of steps whose text is spoken by a speech
 * synthesizer while the screen is recorded through a bound record service. The order details it
 * receives pick the speech speed and decide whether a speed control is shown. Re-recording a step
 * resets the per-step fields, restarts speech and certification depending on sceneCode, and
 * restamps the step start time from the running counter. Most state sits in public fields that are
 * shared with anonymous callbacks through many static accessors. Teardown happens in one pass in
 * stopStepPlayback, which releases audio capture, timers, the meeting and the speech engines in
 * that order.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the meeting delegate and the web view bridge, so this activity itself receives
 * meeting events and calls from the recording web page.
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    public static final String ROLE_TYPE_THREE = "3";

    public static final String CODE_FINISHED = "4";
    public static final String STATE_5 = "5";
    public static final String STATE_6 = "6", STATE_7 = "7", STATE_8 = "8", STATE_9 = "9", STATE_10 = "10";
    public static final String STATE_11 = "11";
    /**
     * Put into the screen-capture intent as the "requestCode" extra; the grant result comes back
     * through screenCaptureLauncher rather than through a request-code dispatch.
     */
    public static final int REQUEST_CODE_RECORD = 101101;
    public OrderInfoBean orderInfo;
    public RecordStepSQLBean recordStep;
    public boolean finished;
    public AudioCapture audioCapture;
    public RecordShowPdfView pdfView;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    /**
     * Index into stepDataList for the step now being recorded; replayStepWithSpeed reads the step
     * at this index.
     */
    public int stepIndex;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public int answerCount;
    public String bizType;
    public boolean isPermissionChecked;
    public RecordCertificationView certificationView;
    public boolean isListening;
    public boolean isSpeaking;
    public String lastErrorMessage;
    public Disposable timerDisposable;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public WebView webView;
    public Disposable countdownDisposable2;
    /**
     * Running seconds counter; on re-record it is copied into startSeconds and turned into
     * recordStep.startTime.
     */
    public int elapsedSeconds2;
    public Disposable recordTimerDisposable;
    public RemoteMeetingInfo meetingInfo;
    public String currentUrl;
    public List<StepDataBean> stepDataList;
    public int startSeconds;
    public String lastPlayedText;
    public String userId;
    public String currentStepText;
    public String userSig;
    public String companyName;
    public MediaProjectionManager mediaProjectionManager;
    public ServiceConnection recordServiceConnection;
    public String certNo;
    public RecordService.RecordBinder recordBinder;
    public TRTCMeeting trtcMeeting;
    public SpeechRecognizer speechRecognizer;
    public RemoteIMBean imBean;
    public SpeechSynthesizer speechSynthesizer;
    /**
     * Picks the waiting layout in initView: 1 to 3 show two hold panels, 4 shows three, and any
     * other value adds no recorder views.
     */
    public int currentScenarioStatus = 1;
    /**
     * Compared as a string in onReSpeakClick and setCertificationHint; "2", "9" and "10" each turn
     * on their own reset and restart branches.
     */
    public String sceneCode = "0";
    /**
     * Value passed to the synthesizer's "speed" parameter; handleOrderInfoResult can replace it
     * with one of the order's rate strings.
     */
    public String speechSpeed = "50";
    public String locationStr;
    public String answerResult;
    public boolean isFinished;
    public int ocrAttemptCount;
    public boolean certificationPassed;
    public String address;
    public int audioSpeedVisibility;
    /**
     * Completion callback given to every room text message sent by sendIMMessage.
     */
    public final TRTCMeetingCallback.ActionCallback actionCallback;

    /**
     * Release order matters: local audio capture and the record binder stop first, then the three
     * timers, then the meeting, then recognition and synthesis. Everything sits in one try block,
     * so an exception from any release is logged and the releases after it are not run.
     */
    private void stopStepPlayback() {
        try {
            LoggerUtil.info("释放资源");
            // 释放录音采集
            if (audioCapture != null) {
                audioCapture.release();
                // Nulled so that a second call skips the release.
                audioCapture = null;
            }
            if (recordBinder != null) {
                recordBinder.stopRecord();
            }
            // Each timer is disposed only if it is still live, and the field is then cleared so
            // later null checks see it as gone.
            if (recordTimerDisposable != null && !recordTimerDisposable.isDisposed()) {
                recordTimerDisposable.dispose();
                recordTimerDisposable = null;
            }
            LoggerUtil.info("释放资源", "步骤", "录音资源已释放");
            // 释放 web 倒计时资源
            if (countdownDisposable2 != null && !countdownDisposable2.isDisposed()) {
                countdownDisposable2.dispose();
                countdownDisposable2 = null;
            }
            LoggerUtil.info("释放资源", "步骤", "web倒计时资源已释放");
            // 释放计时资源
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
            LoggerUtil.info("释放资源", "步骤", "语音识别已释放");
            if (trtcMeeting != null) {
                // The delegate is cleared before leaving, so meeting events raised during shutdown
                // are not delivered to this activity.
                trtcMeeting.setDelegate(null);
                trtcMeeting.stopScreenCapture();
                trtcMeeting.stopCameraPreview();
                trtcMeeting.leaveMeeting(new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        LoggerUtil.info("释放资源","退出房间code", String.valueOf(code), "message", msg);
                    }
                });
                // The field is cleared at once and does not wait for the leave callback, which
                // only logs the code and message.
                trtcMeeting = null;
                LoggerUtil.info("释放资源", "步骤", "TRTC资源已释放");
            }
            if (speechRecognizer != null) {
                // Any pending recognition is cancelled before the engine is destroyed; the
                // synthesizer likewise stops speaking before it is destroyed.
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            }
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
                speechSynthesizer.destroy();
            }
            LoggerUtil.info("释放资源", "步骤", "语音识别、语音合成资源已释放");

        } catch (Exception e) {
            LoggerUtil.error("释放资源", "报错信息", e);
        }
    }

    /**
     * Formats the current local time in the default locale as year, month, day, hour, minute and
     * second, using Chinese unit characters after the date parts.
     */
    public static String getCurrentTimeStr() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Static accessors like this one only hand private fields and methods to anonymous callbacks
     * and other classes; they add no logic of their own.
     */
    public static RecordService.RecordBinder getRecordBinder(RemoteRecordActivity activity) {
        return activity.recordBinder;
    }

    public static void accessStartSceneFlow(RemoteRecordActivity activity) {
        activity.startSceneFlow();
    }

    /**
     * Several accessors with different names (appContextOf, contextOf, getAppContextOf and others)
     * all return the same appContext.
     */
    public static Context appContextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Linear scan of meetingInfo.data.userList that matches imUserId with TextUtils.equals, so two
     * null ids also count as a match. meetingInfo and its user list must already be loaded.
     */
    private boolean isUserInMeeting(String userId) {
        for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
            if (TextUtils.equals(userListBean.imUserId, userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The content view is built once and reused; clearData runs on every call, so a repeat call
     * keeps the same view and listener but empties its data.
     */
    private void initRecordContent() {
        try {
            if (recordContent == null) {
                recordContent = new RemoteRecordContent(appContext);
                recordContent.setClickNextStepListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The next-step click goes to handleNextStepClick first, and the analytics
                        // tracking call comes after it.
                        RemoteRecordActivity.handleNextStepClick(RemoteRecordActivity.this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            recordContent.clearData();
        } catch (Exception e) {
            LoggerUtil.error("remoteRecordInitAndData", "报错信息", e);
        }
    }

    public static RemoteRecordContent getRecordContent(RemoteRecordActivity activity) {
        return activity.recordContent;
    }

    public static void accessCollectDeviceInfo(RemoteRecordActivity activity, double latitude, double longitude) {
        activity.collectDeviceInfo(latitude, longitude);
    }

    public static Context contextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Maps the role found for a user to a step type. "1", "2" and "4" map to themselves; an empty
     * role or any other value, such as "3", gives -1.
     */
    private int parseStepType(String userId) {
        String role = getRoleByUserId(userId);
        if (TextUtils.isEmpty(role)) return -1;
        switch (role) {
            case "1": return 1;
            case "2": return 2;
            case "4": return 4;
            default: return -1;
        }
    }

    /**
     * recorderInfoList must hold at least two entries, or three for status 4. A shorter list
     * throws, and the catch only logs it, which leaves the layout partly built.
     */
    private void initView() {
        try {
            LoggerUtil.info("会初始化等待场景");
            binding.viewScanning.setVisibility(View.INVISIBLE);
            binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
            binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext));
            switch (currentScenarioStatus) {
                case 1:
                case 2:
                case 3:
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
                    binding.flHoldLeftInfo.addView(recorderInfoList.get(0).recorderView);
                    binding.flHoldCenterInfo.addView(recorderInfoList.get(1).recorderView);
                    binding.rlTopSecond.setVisibility(View.GONE);
                    binding.rlHoldRight.setVisibility(View.GONE);
                    break;
                case 4:
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldRight);
                    binding.flHoldLeftInfo.addView(recorderInfoList.get(0).recorderView);
                    binding.flHoldCenterInfo.addView(recorderInfoList.get(1).recorderView);
                    binding.flHoldRightInfo.addView(recorderInfoList.get(2).recorderView);
                    // Only status 4 shows the second top row and the right hold panel; statuses 1
                    // to 3 hide both.
                    binding.rlTopSecond.setVisibility(View.VISIBLE);
                    binding.rlHoldRight.setVisibility(View.VISIBLE);
                    break;
            }
            GlideUtil.loadImageGif(R.drawable.record_recording_gif, binding.ivSpeakHint);
        } catch (Exception e) {
            LoggerUtil.error("会初始化等待场景","报错信息", e);
        }
    }

    public static OrderInfoBean getOrderInfo(RemoteRecordActivity activity) {
        return activity.orderInfo;
    }

    public static void accessUpdateStepState(RemoteRecordActivity activity) {
        activity.updateStepState();
    }

    public static Context getAppContextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * A null result is logged as an empty string instead of being serialized.
     */
    public static void logMeetingEndResult(BaseResult result) throws Throwable {
        LoggerUtil.info("会议结束接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end:",
                "返参", result == null ? "" : JSON.toJSONString(result));
    }

    private void requestScreenCapture() {
        // The launcher has to be registered before this point; without it the activity ends
        // through delayedFinish with a message asking the user to record again.
        if (screenCaptureLauncher == null) {
            delayedFinish("录屏权限获取失败，请重新录制");
            return;
        }
        LoggerUtil.info("发起申请屏幕录制权限");
        mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        intent.putExtra("requestCode", REQUEST_CODE_RECORD);
        // The grant or refusal comes back through the launcher's callback, not as a return value
        // here.
        screenCaptureLauncher.launch(intent);
    }

    public static RecordShowPdfView getPdfView(RemoteRecordActivity activity) {
        return activity.pdfView;
    }

    public static void accessStartScreenRecord(RemoteRecordActivity activity) {
        activity.startScreenRecord();
    }

    public static Context readAppContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    public static void logMeetingEndError(Throwable e) throws Throwable {
        LoggerUtil.error("会议结束接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end:",
                "报错信息=网络或接口报错");
    }

    /**
     * Clears only the per-step answers. address is kept, because msgType "4" messages still send
     * it as their content.
     */
    private void resetState() {
        answerCount = 0;
        finished = false;
        answerResult = "";
        bizType = "";
        locationStr="";
    }

    public static int getElapsedSeconds(RemoteRecordActivity activity) {
        return activity.elapsedSeconds2;
    }

    public static void accessInitSelfVideoView(RemoteRecordActivity activity) {
        activity.initSelfVideoView();
    }

    public static Context fetchAppContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * The content depends on msgType: "4" sends address, "7" sends answerResult, and anything else
     * sends an empty string. For example, onReSpeakClick passes ("", ""), which sends empty
     * content.
     */
    private void sendImMessageByType(String bizType,String msgType) {
        LoggerUtil.info("IM-发送IM消息:","msgType", msgType, "expandStr", bizType, "locationStr", address, "answerResult", answerResult);
        if (TextUtils.equals(msgType,"4")) {
            sendIMMessage(bizType,msgType,address);
        }else if (TextUtils.equals(msgType,"7")) {
            sendIMMessage(bizType,msgType,answerResult);
        }else {
            sendIMMessage(bizType,msgType,"");
        }
    }

    /**
     * Login runs in two stages. IM login uses userId and userSig; only after it succeeds does the
     * TRTC login run with the meeting's sdkAppId and the TRTC credentials.
     */
    private void loginIM() {
        try {
            LoggerUtil.info("IM-开始用户登录","userId", userId);
            V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LoggerUtil.info("IM-用户登录成功");
                    BaseToastUtils.showToastShort(RemoteRecordActivity.imLoginContextOf(RemoteRecordActivity.this), "登录成功");
                    TRTCMeeting.sharedInstance(RemoteRecordActivity.this).login(RemoteRecordActivity.getMeetingInfo(RemoteRecordActivity.this).data.getSdkAppId(),
                            RemoteRecordActivity.getTrtcUserId(RemoteRecordActivity.this),
                            RemoteRecordActivity.getTrtcUserSig(RemoteRecordActivity.this),
                            new TRTCMeetingCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            // This callback shows msg as a toast; a non-zero code ends the
                            // activity, otherwise it sets up the local video and moves to the next step.
                            LoggerUtil.info("TRTC-登录回调","code", String.valueOf(code), "msg", msg);
                            BaseToastUtils.showToastShort(RemoteRecordActivity.trtcLoginContextOf(RemoteRecordActivity.this), msg);
                            if (code != 0) {
                                delayedFinish(MessageFormat.format("登录TRTC失败，所有功能不可用[{0}]{1}", code, msg));
                                return;
                            }
                            //登录TRTC成功后初始化自己的视频
                            initSelfVideoView();
                            advanceStep2(RemoteRecordActivity.this);
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    LoggerUtil.error("IM-用户登录失败","code", String.valueOf(code), "msg", error);
                    // When IM login fails, the activity ends and the message shown includes the
                    // SDK error code and text.
                    delayedFinish(MessageFormat.format("登录IM失败，所有功能不可用[{0}]{1}", code, error));
                }
            });
        } catch (Exception e) {
            LoggerUtil.error("IM-开始用户登录","报错信息", e);
        }

    }

    public static Disposable getRecordTimerDisposable(RemoteRecordActivity activity) {
        return activity.recordTimerDisposable;
    }

    public static void accessLoginIM(RemoteRecordActivity activity) {
        activity.loginIM();
    }

    public static Context obtainAppContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * buildImMessage fills imBean, and a false result stops the send. The JSON of imBean then goes
     * out as a room text message, which needs trtcMeeting to be set, so it only works before
     * stopStepPlayback clears it.
     */
    private void sendIMMessage(String bizType,String msgType,String content) {
        LoggerUtil.info("IM-发送IM消息:","msgType", msgType, "expandStr", bizType, "locationStr", address, "answerResult", answerResult);
        if (!buildImMessage(bizType,msgType,content,null)) return;
        if (imBean != null) {
            LoggerUtil.info("IM-发送IM消息","remoteIMBean报文", GsonParseUtil.getInstance().getJson(imBean));
        }else {
            LoggerUtil.info("IM-发送IM消息:remoteIMBean报文=null");
        }
        // 发送消息
        trtcMeeting.sendRoomTextMsg(GsonParseUtil.getInstance().getJson(imBean), actionCallback);
    }

    public static List getRecorderInfoList(RemoteRecordActivity activity) {
        return activity.recorderInfoList;
    }

    public static void accessBindRecordService(RemoteRecordActivity activity) {
        activity.bindRecordService();
    }

    public static Context resolveAppContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Only reorders the arguments into the (address, latitude, longitude) order that
     * uploadDeviceInfo takes.
     */
    private void reportDeviceLocation(double latitude, double longitude, String address) throws Throwable {
        uploadDeviceInfo(address, latitude, longitude);
    }

    public static ServiceConnection getRecordServiceConnection(RemoteRecordActivity activity) {
        return activity.recordServiceConnection;
    }

    public static void accessHandleImMessage(RemoteRecordActivity activity, String message) {
        activity.handleImMessage(message);
    }

    public static Context appContextFrom(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Stores the order details, runs testRecord, and then sets the speech speed from the first
     * non-empty rate in the order fast, normal, slow. A null payload or any other exception is
     * only logged.
     */
    private void handleOrderInfoResult(RecordOrderInfoResult recordOrderInfoResult) throws Throwable {
        try {
            LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "返参", JSON.toJSONString(recordOrderInfoResult));
            orderInfo = recordOrderInfoResult.datas;
            int speechRateCount = 0;
            if (!TextUtils.isEmpty(orderInfo.fast)) speechRateCount++;
            if (!TextUtils.isEmpty(orderInfo.normal)) speechRateCount++;
            if (!TextUtils.isEmpty(orderInfo.slow)) speechRateCount++;
            // Counts how many rate strings are present; for example, fast and slow set with normal
            // empty gives 2, so the speed control is made visible.
            if (speechRateCount >= 2) audioSpeedVisibility = View.VISIBLE;
            testRecord();
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                speechSpeed = orderInfo.fast;
                updateSpeechSpeed();
            } else if (!TextUtils.isEmpty(orderInfo.normal)) {
                speechSpeed = orderInfo.normal;
                updateSpeechSpeed();
            } else if (!TextUtils.isEmpty(orderInfo.slow)) {
                speechSpeed = orderInfo.slow;
                updateSpeechSpeed();
            }
        }catch (Exception e){
            LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo","报错信息",e);
        }
    }

    // 按新语速重新播报当前步骤
    private void replayStepWithSpeed(String speed) {
        // Steps whose closeSpeak is "1" are not replayed. Playback is stopped before the speed is
        // set, so the new speed applies to a fresh reading of the step.
        if (stepDataList != null && !TextUtils.equals(stepDataList.get(stepIndex).closeSpeak, "1")) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.setParameter("speed", speed);
            speakStep(stepDataList.get(stepIndex));
        }
    }

    /**
     * Re-records the current step. It first sends an IM message with empty type and content, then
     * clears the progress and finish controls, and then resets scene-specific parts.
     */
    private void onReSpeakClick() {
        try {
            LoggerUtil.info("顾问点击确认重新录制当前环节");
            sendImMessageByType("","");
            if (TextUtils.equals(sceneCode, "2")) {
                if (webView != null) webView.reload();
            }
            if (recordContent != null) {
                recordContent.resetProgress();
                recordContent.setTvNextStepVisible(View.GONE);
            }
            binding.tvFinishRecord.setVisibility(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            // Scene "10" also resets the OCR attempt count to 0 and resets the PDF view.
            if (TextUtils.equals(sceneCode, "10")) {
                ocrAttemptCount = 0;
                if (pdfView != null) {
                    pdfView.resetPdfView();
                }
            }
            // 重新开始录制当前环节
            if (TextUtils.equals(sceneCode, "2") ||
                    TextUtils.equals(sceneCode, "9") ||
                    TextUtils.equals(sceneCode, "10")) {
                ttsOpen();
            }
            // In scene "9", certification restarts only if it has not already passed; a passed
            // certification survives the re-record.
            if (TextUtils.equals(sceneCode, "9") && !certificationPassed) {
                startCertification();
            }
            resetState();
            resetIdentifyState();
            resetRecordLayout();
            binding.ivIDCard.setVisibility(View.GONE);
            binding.tvAgentIntro.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);
            // The restarted step is timed from the current counter value. For example, if
            // elapsedSeconds2 is 125, then startSeconds becomes 125, and recordStep.startTime is
            // built from that value by secToTime.
            startSeconds = elapsedSeconds2;
            // 记录开始时间
            recordStep.startTime = secToTime(startSeconds);
            //如果点击重录的时候当前在播放中
            if (isSpeaking) {
                speechSynthesizer.stopSpeaking();
            }
        } catch (Exception e) {
            LoggerUtil.error("重录当前环节报错","报错信息", e);
        }
    }

    public static boolean isListeningOf(RemoteRecordActivity activity) {
        return activity.isListening;
    }

    public static void accessRefreshRecordView(RemoteRecordActivity activity) {
        activity.refreshRecordView();
    }

    public static Context contextFrom(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Shows the throwable's message, or a fixed fallback text when that message is empty or null.
     */
    private void handleOrderInfoError(Throwable t) throws Throwable {
        String message = t.getMessage();
        BaseToastUtils.showToastShort(appContext,TextUtils.isEmpty(message) ? "获取配置信息失败" : message);
        LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", message);
    }

    /**
     * Hints apply only in scene "9" when a certification view exists; in any other case they are
     * dropped without notice.
     */
    private void setCertificationHint(CharSequence hint) {
        if (TextUtils.equals(sceneCode, "9")) {
            if (certificationView != null) {
                certificationView.setOperationHint(hint);
            }
        }
    }

    public static boolean isPermissionCheckedOf(RemoteRecordActivity activity) {
        return activity.isPermissionChecked;
    }

    public static void accessCompleteRecord(RemoteRecordActivity activity) {
        activity.completeRecord();
    }

    public static Context getContextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Does nothing while no synthesizer exists, although the speechSpeed field still keeps the
     * value. Current speech is stopped so that the next speak call uses the new speed.
     */
    private void updateSpeechSpeed() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.setParameter("speed", speechSpeed);
        }

    }

}
