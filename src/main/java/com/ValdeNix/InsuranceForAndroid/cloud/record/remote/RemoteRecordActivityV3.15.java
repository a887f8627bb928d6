/*
 * Runs a remote dual-recording session on screen: it sets up cloud speech synthesis and
 * recognition, exposes a JavaScript bridge to the web page, and walks the participants through the
 * steps in stepDataList. Messages for a step set per-role ready flags in syncStep, and the step's
 * text is spoken once enough roles are ready. handleNextStep then clears those flags and moves
 * currentStepIndex on, or finishes once the last step is done. stepDataList must be loaded before
 * the step methods run, and orderInfo before testRecord or syncAddress, or their caught exceptions
 * are only logged. The class also runs the environment check, toggles the left side panel and
 * uploads device location.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordJsSuper;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Receives meeting callbacks through TRTCMeetingDelegateV2 and web page calls through
 * IRecordWebViewBridge; most screen-capture and audio callbacks are left empty.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public ActivityRemoteRecordBinding binding;
    public Handler handler;
    /**
     * Set by syncStep when a message for the current step comes from roleType "1"; cleared by
     * resetReady.
     */
    public boolean cameraReady;
    /**
     * Set by syncStep for roleType "2".
     */
    public boolean insuredReady;
    /**
     * Set by syncStep when stepStatus is not "2", or when the sender's roleType is "4".
     */
    public boolean agentReady;
    public boolean answerSubmitted;
    public boolean nextButtonVisible;
    public boolean isMuted;
    //是否是重录
    public boolean isReRecord;
    //是否是2个人的场景
    public boolean isTwoRoles;

    /**
     * Chooses which recorder views syncAddress updates: 1 to 3 use a single view, 4 splits by
     * role.
     */
    public int currentScenarioStatus = 1;

    /**
     * Compared with "2" to decide whether the agent must confirm a step itself and which form the
     * reconnect dialog takes.
     */
    public String stepStatus = "0";
    public OrderInfoBean orderInfo;

    public boolean speechEnabled;

    public String defaultSpeed = "50";

    /**
     * Position in stepDataList that handleNextStep advances; it passes the last index when all
     * steps are done.
     */
    public int currentStepIndex;
    //重录时恢复的步骤索引
    public int savedStep;
    public int cacheStep;
    /**
     * Index of the step whose id incoming messages must match in syncStep; it is kept apart from
     * currentStepIndex.
     */
    public int messageStepIndex;
    /**
     * Guard that lets testRecord start its check only once until it is cleared elsewhere.
     */
    public boolean decibelEnabled;

    public String orderCode;
    public String parentId;
    public String productName;
    public String insureNum;
    public String identityNo;

    public RemoteRecordContent recordContent;
    public List<StepDataBean> stepDataList;
    public List<RemoteRecorderInfoBean> recorderInfos;
    public AudioCapture audioCapture;
    /**
     * One slot per environment check item: 6 when location is shown in the meeting, otherwise 5.
     */
    public boolean[] checkResults;

    public SpeechSynthesizer speechSynthesizer;
    /**
     * Tracks whether the left panel is open, so ttsOpen and ttsClose only act on a real change.
     */
    public boolean leftBeforeOpened;
    public InitListener initListener;

    /**
     * On a re-record it jumps back to savedStep without advancing. Otherwise it switches to the
     * role of the step just completed and moves forward one step. Example: with 3 steps and
     * currentStepIndex 2, the index becomes 3, which is past the last index 2, so finishAllSteps
     * runs instead of showCurrentStep.
     */
    public final void handleNextStep(Boolean result) throws Throwable {
        try {
            // Clears the ready flags first, so the new step needs fresh confirmations from each
            // role.
            resetReady();
            LoggerUtil.info("处理下一步nextStep", "是否是重录", String.valueOf(isReRecord));
            if (isReRecord) {
                currentStepIndex = savedStep;
                switchRole(stepDataList.get(currentStepIndex).roleType);
                showCurrentStep();
                return;
            }
            switchRole(stepDataList.get(currentStepIndex).roleType);
            if (++currentStepIndex > stepDataList.size() - 1) {
                finishAllSteps();
                return;
            }
            showCurrentStep();
        } catch (Exception e) {
            LoggerUtil.error("nextStep==io", "报错信息", e);
        }
    }

    /**
     * Creates the synthesizer with asrInitListener and sets the cloud engine, voice, speed, pitch,
     * volume and PCM output. Any failure is only logged, so speechSynthesizer may be left null or
     * unconfigured.
     */
    public void setTTSParams() {
        try {
            //1.创建SpeechSynthesizer对象
            speechSynthesizer = SpeechSynthesizer.createSynthesizer(
                    this, asrInitListener);
            //2.合成参数设置
            speechSynthesizer.setParameter("params", null);
            speechSynthesizer.setParameter("engine_type", "cloud");// 设置云端
            // 设置播报回调
            speechSynthesizer.setParameter("tts_data_notify", "1");

            speechSynthesizer.setParameter("voice_name", "x2_yiping");//发音人
            //语速
            speechSynthesizer.setParameter("speed", defaultSpeed);

            //音调
            speechSynthesizer.setParameter("pitch", "50");
            //音量
            speechSynthesizer.setParameter("volume", "50");
            speechSynthesizer.setParameter("stream_type", "3");
            speechSynthesizer.setParameter("request_audio_focus", "false");
            //合成音频格式
            speechSynthesizer.setParameter("audio_format", "pcm");
            // The synthesized audio is also written as PCM to tts.pcm in the msc directory.
            speechSynthesizer.setParameter("tts_audio_path", new File(PartStorageUtil.getMscDir(appContext), "tts.pcm").getAbsolutePath());
            LoggerUtil.info("语音合成-播报参数配置");
        } catch (Exception e) {
            LoggerUtil.error("语音合成-播报参数配置", "报错信息", e);
        }
    }

    @Deprecated
    public RecordWhiteConfirmDialog whiteConfirmDialog;

    @Deprecated
    public void showReRecordDialog() {
        // A new dialog is built only when none exists or the old one has closed, so repeated
        // reconnect events do not stack dialogs.
        if (whiteConfirmDialog == null || !whiteConfirmDialog.isShowing()) {
            whiteConfirmDialog = new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示").setTextViewMessage("用户掉线已重连，是否重新录制当前节点？").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                @Override
                public void btnOKClick() {
                    // The confirm button does nothing while a recognition session is running, and
                    // it shows a toast instead.
                    if (speechEnabled) {
                        BaseToastUtils.showToastShort(RemoteRecordActivityV3.this.appContext, "ocr识别中，请勿操作");
                        return;
                    }
                    if (speechRunning) {
                        BaseToastUtils.showToastShort(RemoteRecordActivityV3.this.appContext, "语音识别中，请勿操作");
                        return;
                    }
                    // The step is read again only when its closeSpeak is not "1". Because
                    // auto-dismiss is off, the dialog stays open in the other cases.
                    if (stepDataList != null && !TextUtils.equals(stepDataList.get(currentStepIndex).closeSpeak, "1")) {
                        whiteConfirmDialog.dismiss();
                        onReSpeakClick();
                    }
                }

                @Override
                public void btnCancelClick() {
                    // Cancelling reports status "9" with value "0" and leaves the dialog open.
                    reportStatusWith(null, "9", "0");
                }
            }).setIsAutoDismiss(false);
            // setRightAndHintLeft with 确定 is applied only while stepStatus is "2".
            if (TextUtils.equals(stepStatus, "2")) {
                whiteConfirmDialog.setRightAndHintLeft("确定");
            }
            whiteConfirmDialog.show();
        }
    }

    /**
     * Sets up cloud Mandarin dictation with punctuation off. vad_bos allows 4000 ms of silence
     * before speech and vad_eos ends on 1000 ms of trailing silence. The recording is kept in
     * iat.pcm, and failures are only logged.
     */
    public void setSpeechParam() {
        try {
            //1.创建SpeechRecognizer对象
            speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
            //2.设置听写参数
            speechRecognizer.setParameter("params", null);
            speechRecognizer.setParameter("engine_type", "cloud");
            speechRecognizer.setParameter("language", "zh_cn");
            speechRecognizer.setParameter("accent", "mandarin");
            speechRecognizer.setParameter("vad_bos", "4000");
            speechRecognizer.setParameter("vad_eos", "1000");
            speechRecognizer.setParameter("asr_ptt", "0");
            speechRecognizer.setParameter("audio_format", "pcm");
            speechRecognizer.setParameter("asr_audio_path", new File(PartStorageUtil.getMscDir(this.appContext), "iat.pcm").getAbsolutePath());
            speechRecognizer.setParameter("audio_source", "1");
            speechRecognizer.setParameter("speech_timeout", "10000");
            LoggerUtil.info("语音识别-参数设置");
        } catch (Exception e) {
            LoggerUtil.error("语音识别-参数设置", "报错信息", e);
        }
    }

    public void setInterface(WebView webView) {
        // One bridge object is registered under two JavaScript names, so pages that call either
        // name reach the same handler.
        final RecordJsSuper recordJsSuper = new RecordJsSuper(webView, appContext, this);
        webView.addJavascriptInterface(recordJsSuper, "kbAndroid");
        webView.addJavascriptInterface(recordJsSuper, "KBYAndroid");
        CustomWebViewSetting.webViewRecordLoadings(this, webView);
    }

    @Override
    public void setNextHOS(String nextButtonVisible) {
        LoggerUtil.info("Web设置双录按钮显示隐藏", nextButtonVisible);
        this.nextButtonVisible = true;
        if (recordContent != null) {
            recordContent.setTvNextStepVisible(TextUtils.equals("1", nextButtonVisible) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setNextYOG(String nextButtonEnable) {
        LoggerUtil.info("Web设置双录按钮是否可用", nextButtonEnable);
        isMuted = true;
        if (recordContent != null) {
            recordContent.setTvNextStepEnable(TextUtils.equals("1", nextButtonEnable));
        }
    }

    @Override
    public void openShareDialog(String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void getUserInfo(String s, String s1) {
    }


    public InitListener asrInitListener;


    @SuppressLint("CheckResult")
    public void startSynthesizer(String content) {
        Log.e("ThreeContent", "tts播报初始化");
        Observable.just(content)
                //指定 创建 被观察者 的线程为io 线程
                .subscribeOn(Schedulers.io())
                //指定 观察者 接收到数据后所作的操作，在ui线程（主线程）
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> speakText(content, s), this::onSynthesizerError);
    }

    /**
     * Messages are acted on only when their stepId matches the step at messageStepIndex. With two
     * roles, the agent plus either the camera role or the insured is enough. Example: stepStatus
     * "0" and a roleType "1" message set agentReady and cameraReady, so the step is spoken at
     * once. With three roles, all three flags must be set.
     */
    public void syncStep(RemoteIMBean remoteIMBean) {
        try {
            LoggerUtil.info("H5发送同步步骤,播报语音", "方法入参", remoteIMBean == null ? "" : JSON.toJSONString(remoteIMBean), "步骤数组", stepDataList == null ? "stepData is null" : "stepData ok");
            if (remoteIMBean != null && stepDataList != null && stepDataList.get(messageStepIndex) != null) {
                LoggerUtil.info("H5发送同步步骤,播报语音", "传过来的步骤id", remoteIMBean.stepId, "当前步骤id", stepDataList.get(messageStepIndex).id);
                if (!TextUtils.equals(remoteIMBean.stepId, stepDataList.get(messageStepIndex).id)) {
                    return;
                }

                LoggerUtil.info("H5发送同步步骤,播报语音", "roleType", remoteIMBean.signUser.roleType);
                if (TextUtils.equals(remoteIMBean.signUser.roleType, "1")) {
                    cameraReady = true;
                }
                if (TextUtils.equals(remoteIMBean.signUser.roleType, "2")) {
                    insuredReady = true;
                }
                LoggerUtil.info("H5发送同步步骤,播报语音", "当前状态是不是web-(2是)", stepStatus, "是否是2个人的场景", String.valueOf(isTwoRoles));
                if (!TextUtils.equals(stepStatus, "2") || TextUtils.equals(remoteIMBean.signUser.roleType, "4")) {
                    agentReady = true;
                }
                LoggerUtil.info("H5发送同步步骤,播报语音", "policyReady", String.valueOf(cameraReady), "insuredReady", String.valueOf(insuredReady), "agentReady", String.valueOf(agentReady));

                if (isTwoRoles && agentReady && (cameraReady || insuredReady)) {
                    speakCurrentStep();
                    // Clearing the flags after speaking stops a later duplicate message from
                    // reading the same step again.
                    resetReady();
                }
                if (!isTwoRoles && agentReady && cameraReady && insuredReady) {
                    speakCurrentStep();
                    resetReady();
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("H5发送同步步骤,播报语音", "报错信息", e);
        }
    }

    /**
     * An empty address is ignored. In statuses 1 to 3 every address goes to view index 1 whatever
     * the sender. In status 4, role "1" goes to index 1 and role "2" to index 2. Other statuses
     * change nothing, and a null orderInfo ends in the logged catch.
     */
    public void syncAddress(RemoteIMBean remoteIMBean) {
        try {
            LoggerUtil.info("H5发送地理位置(场景绑定地理位置)", "showLocationOnMeeting", this.orderInfo.showLocationOnMeeting);
            switch (currentScenarioStatus) {
                case 1:
                case 2:
                case 3:
                    if (TextUtils.isEmpty(remoteIMBean.signUser.dataContent)) return;
                    recorderInfos.get(1).recorderView.setAddress(remoteIMBean.signUser.dataContent);
                    break;
                case 4:
                    if (TextUtils.isEmpty(remoteIMBean.signUser.dataContent)) return;
                    if (TextUtils.equals(remoteIMBean.signUser.roleType,"1")) {
                        recorderInfos.get(1).recorderView.setAddress(remoteIMBean.signUser.dataContent);
                    }
                    if (TextUtils.equals(remoteIMBean.signUser.roleType,"2")) {
                        recorderInfos.get(2).recorderView.setAddress(remoteIMBean.signUser.dataContent);
                    }
                    break;

            }

        } catch (Exception e) {
            LoggerUtil.error("H5发送地理位置(场景绑定地理位置)", "报错信息", e);
        }
    }

    public SpeechRecognizer speechRecognizer;

    /**
     * Runs only once while decibelEnabled is set. It sizes checkResults by whether location is
     * shown ("0" means hidden), starts audio capture and then the noise check.
     */
    public void testRecord() {
        if (decibelEnabled) {
            return;
        }
        try {
            LoggerUtil.info("开始进行双录环境检测");
            this.handler = new Handler();
            if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                checkResults = new boolean[6];
            } else {
                checkResults = new boolean[5];
            }
            decibelEnabled = true;
            // The capture object and its PCM listener are created once and reused on later checks,
            // so the listener is not bound twice.
            if (this.audioCapture == null) {
                this.audioCapture = new AudioCapture();
                bindPcmCaptureListener();
            }
            audioCapture.start();
            LoggerUtil.info("获取检测状态数组", Arrays.toString(checkResults));
            checkNoise();
        } catch (Exception e) {
            LoggerUtil.error("testRecord:", "报错信息", e);
        }
    }

    @Override
    public void readingCompleted() {
        answerSubmitted = true;
        ttsOpen();
    }

    /**
     * Example: 3725 seconds gives hour 1, minute 2, second 5, which becomes "01:02:05". Hours of
     * 100 or more print with extra digits.
     */
    public String secToTime(int time) {
        if (time == 0)
            return "00:00:00";
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 3600 % 60;
        return (hour < 10 ? "0" : "") + hour + ":"
                + (minute < 10 ? "0" : "") + minute + ":"
                + (second < 10 ? "0" : "") + second;
    }

    @Override
    public void onScreenCaptureStarted() {

    }

    @Override
    public void onScreenCaptureStopped(int i) {

    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onUserAudioAvailable(String s, boolean z) {
    }

    @Override
    public void onUserVolumeUpdate(String s, int i) {
    }

    /**
     * INVISIBLE hides the panel but keeps its layout space, and the control icon switches back to
     * the open image.
     */
    public void ttsClose() {
        try {
            if (!leftBeforeOpened)
                return;
            leftBeforeOpened = false;
            binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.meeting_open));
            binding.flLeftBefore.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("ttsClose", "报错信息", e);
        }

    }

    /**
     * Shows the panel and switches the control icon to the close image. A second call while the
     * panel is open does nothing.
     */
    public void ttsOpen() {
        try {
            if (leftBeforeOpened)
                return;
            leftBeforeOpened = true;
            binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.meeting_close));
            binding.flLeftBefore.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("ttsOpen", "报错信息", e);
        }

    }


    @SuppressLint("CheckResult")
    public void uploadDeviceInfo(String devInfo, double latitude, double longitude) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        map.put("devInfo", devInfo);
        if (latitude != -1 && longitude != -1) {
            map.put("lng", longitude);
            map.put("lat", latitude);
        }
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "入参", JSON.toJSONString(map));
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-入参输出日志时出错:", "报错信息", e);
        }
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(this.appContext)
                .recordMobileInfo(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handleDeviceInfoResponse(response);
                }, throwable -> {
                    showLocationError(throwable);
                });
    }


    /**
     * Shows the server's error message in the step error dialog, or a fixed failure text when the
     * message is empty or null.
     */
    public final void reportMeetingStartError(Throwable throwable) throws Throwable {
        String message = throwable.getMessage();
        LoggerUtil.error("会议开始接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:", "报错信息", message);
        String showMsg = TextUtils.isEmpty(message) ? "开始会议调用失败" : message;
        showStepErrorDialog(showMsg);
    }
}
