/*
 * Runs a remote recording screen that walks through a server-supplied list of steps. It configures
 * speech recognition and synthesis, bridges a WebView to the JavaScript interface, and plays each
 * step's voice once the right participants have synced it over IM messages. Step progress is held
 * in stepDataList and the index fields. advanceStep either follows a shared counter or moves
 * forward by one, and it ends in requestSignStatus after the last step. An environment check
 * starts audio capture, and device info and location are uploaded to the backend. The
 * lifecycle-bound Rx chains deliver their results on the main thread.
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
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDef;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordJsSuper;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.RecordStepListResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    /**
     * Status code the backend uses to mean success.
     */
    public static final String RESP_SUCCESS = "0";
    public ActivityRemoteRecordBinding binding;
    public OrderInfoBean orderInfo;//工单信息
    public String orderCode;
    public boolean finished = false;
    /**
     * Filled by saveStepList and indexed by currentStepIndex, stepIndex and currentCount, so it
     * must be loaded before any step is read.
     */
    public List<StepDataBean> stepDataList;//步骤数据列表

    public RemoteRecordContent recordContent;
    /**
     * Read by syncStep and the re-record dialog, while advanceStep moves stepIndex, so the two
     * indexes are kept separately.
     */
    public int currentStepIndex;//当前流程索引
    public SpeechRecognizer speechRecognizer; //语音识别
    public SpeechSynthesizer speechSynthesizer; //语音合成
    public boolean cameraOn;
    /**
     * Guard flag for ttsOpen and ttsClose, so each call changes the control icon and visibility
     * only on a real state change.
     */
    public boolean imSent;
    /**
     * In syncStep this flag records that a role "1" sync arrived for the current step, and it is
     * cleared once the step voice plays.
     */
    public boolean isMuted;
    public String hintText;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public String lastErrorMessage;
    public int stepIndex;//当前流程索引
    public boolean isConnected;
    /**
     * Selects which recorder views get location text in syncAddress, and it defaults to 1.
     */
    public int currentScenarioStatus = 1;
    /**
     * Only the value "2" changes behaviour: syncStep then waits for role "4", and the re-record
     * dialog changes its buttons.
     */
    public String sceneCode = "0";
    /**
     * Set when the scene condition for advancing is met, and reset after each step voice plays.
     */
    public boolean allowAdvance;
    public AudioCapture audioCapture;
    public boolean isMonitoringVolume;
    public Handler audioHandler;
    /**
     * Holds one slot per environment check, with six slots when location is shown and five when it
     * is not.
     */
    public boolean[] checkResults;
    /**
     * Read when setTTSParams runs, so a change only takes effect on the next call to that method.
     */
    public String speechSpeed = "50";
    public String companyName;
    public int currentCount;
    /**
     * When true, a sync from role "1" or role "2" alone is enough to play the step voice.
     */
    public boolean dualRoleMode;
    public String locationStr;
    public RecordWhiteConfirmDialog whiteConfirmDialog;

    /**
     * Any failure here is logged rather than rethrown, so stepDataList keeps its old value, or
     * becomes whatever null the response carried.
     */
    public final void saveStepList(RecordStepListResult resultDataEntity) throws Throwable {
        try {
            stepDataList = resultDataEntity.datas;
            LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "返参", JSON.toJSONString(resultDataEntity));
        } catch (Exception e) {
            LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", e);
        }
    }

    public final void onStepListError(Throwable e) throws Throwable {
        String error_message = e.getMessage();
        // Falls back to a fixed message when the throwable has no text, so delayedFinish always
        // gets a non-empty reason.
        String message = TextUtils.isEmpty(error_message) ? "步骤获取失败" : error_message;
        delayedFinish(message);
        LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", error_message);
    }

    @Override
    public void readingCompleted() {
        // Marks reading as done, then reveals the left control through ttsOpen, which does nothing
        // if it is already shown.
        finished = true;
        ttsOpen();
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS, so 3725 gives 1 hour, 62 seconds left, 1 minute and
     * 5 seconds, which is "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public String secToTime(int time) {
        // Shortcut for zero, which produces the same text as the general path.
        if (time == 0) {
            return "00:00:00";
        }
        StringBuffer timeStr = new StringBuffer();
        int hour = time / 3600;
        timeStr.append(hour < 10 ? "0" + hour : "" + hour).append(":");
        // 分钟
        int minute = (time % 3600) / 60;
        timeStr.append(minute < 10 ? "0" + minute : "" + minute).append(":");
        // 秒
        int second = time % 60;
        timeStr.append(second < 10 ? "0" + second : "" + second);
        return timeStr.toString();
    }

    public void setInterface(WebView webView) {
        // One bridge object serves both interface names below, so a page that calls either name
        // reaches the same instance and state.
        RecordJsSuper recordJS = new RecordJsSuper(webView, appContext, this);
        //注册安卓交互接口
        webView.addJavascriptInterface(recordJS, "kbAndroid");
        webView.addJavascriptInterface(recordJS, "KBYAndroid");
        //设置webview的浏览器客户端
        CustomWebViewSetting.webViewRecordLoadings(this, webView);
    }

    /**
     * Passed when the recognizer and synthesizer are created, so they must be assigned before
     * setSpeechParam or setTTSParams runs.
     */
    public InitListener initListener;
    public InitListener initListener2;

    public void setSpeechParam() {
        try {
            // Builds a new recognizer on every call, and any exception leaves the previous
            // speechRecognizer field as it was.
            speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
            // 清空参数
            speechRecognizer.setParameter("params", null);
            // 引擎类型
            speechRecognizer.setParameter("engine_type", "cloud");
            // 设置语音输入语言，zh_cn为简体中文
            speechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter("accent", "mandarin");
            //设置前端点:静音超时时间
            speechRecognizer.setParameter("vad_bos", "4000");
            //设置后端点:后端点静音检测时间
            speechRecognizer.setParameter("vad_eos", "1000");
            // asr_ptt "0" asks the engine to return text without punctuation.
            speechRecognizer.setParameter("asr_ptt", "0");
            //设置音频格式与保存路径
            speechRecognizer.setParameter("audio_format", "pcm");
            // Recognized audio is written as PCM into the app's msc directory, and each session
            // overwrites the same file.
            speechRecognizer.setParameter("asr_audio_path", new File(PartStorageUtil.getMscDir(appContext), "iat.pcm").getAbsolutePath());
            // A source of -1 makes the recognizer take audio that the app writes to it instead of
            // opening the microphone itself.
            speechRecognizer.setParameter("audio_source", "-1");
            LoggerUtil.info("语音识别-参数设置");
        } catch (Exception e) {
            LoggerUtil.error("语音识别-参数设置", "报错信息", e);
        }
    }

    public void setTTSParams() {
        try {
            // 创建 SpeechSynthesizer 对象
            speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, initListener2);
            // 清空参数
            speechSynthesizer.setParameter("params", null);
            // 根据合成引擎设置相应参数
            speechSynthesizer.setParameter("engine_type", "cloud");
            // Requests that synthesized audio data be reported to the listener while synthesis
            // runs.
            speechSynthesizer.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            speechSynthesizer.setParameter("voice_name", "x2_yiping");
            //设置合成语速
            speechSynthesizer.setParameter("speed", speechSpeed);
            //设置合成音调
            speechSynthesizer.setParameter("pitch", "50");
            //设置合成音量
            speechSynthesizer.setParameter("volume", "50");
            //设置播放器音频流类型
            speechSynthesizer.setParameter("stream_type", "3");
            //不请求音频焦点
            speechSynthesizer.setParameter("request_audio_focus", "false");
            // 设置合成音频格式与保存路径
            speechSynthesizer.setParameter("audio_format", "pcm");
            // The synthesized PCM is saved to a fixed file beside the recognition file, so each
            // run replaces it.
            speechSynthesizer.setParameter("tts_audio_path", new File(PartStorageUtil.getMscDir(appContext), "tts.pcm").getAbsolutePath());
            LoggerUtil.info("语音合成-播报参数配置");
        } catch (Exception e) {
            LoggerUtil.error("语音合成-播报参数配置", "报错信息", e);
        }
    }

    public void showReRecordDialog() {
        // Builds a new dialog only when none is showing, which stops repeated reconnect events
        // from stacking dialogs.
        if (whiteConfirmDialog == null || !whiteConfirmDialog.isShowing()) {
            whiteConfirmDialog = new RecordWhiteConfirmDialog(this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage("用户掉线已重连，是否重新录制当前节点？")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnOKClick() {
                            // 重录
                            if (recognitionResult(RemoteRecordActivity.this)) {
                                BaseToastUtils.showToastShort(getWindowContext2(RemoteRecordActivity.this), "ocr识别中，请勿操作");
                                return;
                            }
                            // Likewise, a true result here shows a toast saying speech recognition
                            // is running, and the re-record is blocked.
                            if (isReady(RemoteRecordActivity.this)) {
                                BaseToastUtils.showToastShort(getRootContext(RemoteRecordActivity.this), "语音识别中，请勿操作");
                                return;
                            }
                            // Re-speaks only when steps are loaded and the current step's
                            // closeSpeak is not "1". Otherwise the dialog stays open, because
                            // auto-dismiss is off.
                            if (getStepDataList(RemoteRecordActivity.this) != null && !TextUtils.equals(((StepDataBean) getStepDataList(RemoteRecordActivity.this).get(getCurrentStepIndex(RemoteRecordActivity.this))).closeSpeak, "1")) {
                                getWhiteConfirmDialog(RemoteRecordActivity.this).dismiss();
                                invokeOnReSpeak(RemoteRecordActivity.this);
                            }
                        }

                        @Override
                        public void btnCancelClick() {
                            // Cancelling hands these fixed codes to invokeCancelReRecord and does
                            // not dismiss here.
                            invokeCancelReRecord(RemoteRecordActivity.this, null, "9", "0");
                        }
                    })
                    .setIsAutoDismiss(false);
            // In scene "2" the dialog is set up through setRightAndHintLeft with the confirm
            // label.
            if (TextUtils.equals(sceneCode, "2")) {
                whiteConfirmDialog.setRightAndHintLeft("确定");
            }
            whiteConfirmDialog.show();
        }
    }

    @SuppressLint("CheckResult")
    public void startSynthesizer(String data) {
        Log.e("ThreeContent", "tts播报初始化");
        // Emits the text on the io scheduler and handles it on the main thread. speakText gets the
        // same string twice, and errors go to onSpeakError.
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> speakText(data, s), throwable -> onSpeakError(throwable));
    }

    public void syncAddress(RemoteIMBean remoteIMBean) {
        try {
            LoggerUtil.info("H5发送地理位置(场景绑定地理位置)", "showLocationOnMeeting", orderInfo.showLocationOnMeeting);
            // A value of "0" turns location display off, so nothing is updated. A null orderInfo
            // throws and is logged below.
            if (TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                return;
            }
            // Statuses 1 to 3 always write to recorder slot 1. Status 4 picks slot 1 or 2 by the
            // sender's role, and any other status changes nothing.
            switch (currentScenarioStatus) {
                case 1:
                case 2:
                case 3:
                    if (TextUtils.isEmpty(remoteIMBean.signUser.dataContent)) {
                        return;
                    }
                    // Slot 1 must exist in recorderInfoList. An index error is caught and logged.
                    recorderInfoList.get(1).recorderView.setAddress(remoteIMBean.signUser.dataContent);
                    break;
                case 4:
                    if (TextUtils.isEmpty(remoteIMBean.signUser.dataContent)) {
                        return;
                    }
                    if (TextUtils.equals(remoteIMBean.signUser.roleType, "1")) {
                        recorderInfoList.get(1).recorderView.setAddress(remoteIMBean.signUser.dataContent);
                    }
                    if (TextUtils.equals(remoteIMBean.signUser.roleType, "2")) {
                        recorderInfoList.get(2).recorderView.setAddress(remoteIMBean.signUser.dataContent);
                    }
                    break;
            }

        } catch (Exception e) {
            LoggerUtil.error("H5发送地理位置(场景绑定地理位置)", "报错信息", e);
        }
    }

    public void syncStep(RemoteIMBean remoteIMBean) {
        try {
            // The null check only affects the log text, since a null bean throws on the next line
            // and lands in the catch.
            LoggerUtil.info("H5发送同步步骤,播报语音", "方法入参", remoteIMBean == null ? "" : JSON.toJSONString(remoteIMBean));
            // Ignores syncs for any step other than the one at currentStepIndex, so late messages
            // from earlier steps are dropped.
            if (!TextUtils.equals(remoteIMBean.stepId, stepDataList.get(currentStepIndex).id)) {
                return;
            }
            if (TextUtils.equals(remoteIMBean.signUser.roleType, "1")) {
                isMuted = true;
            }
            if (TextUtils.equals(remoteIMBean.signUser.roleType, "2")) {
                cameraOn = true;
            }
            // 场景"2"时需角色"4"同步后才可继续
            if (TextUtils.equals(sceneCode, "2")) {
                if (TextUtils.equals(remoteIMBean.signUser.roleType, "4")) {
                    allowAdvance = true;
                }
            } else {
                allowAdvance = true;
            }
            if (dualRoleMode) {
                // 角色"1"或"2"任一同步即可
                if (allowAdvance && (isMuted || cameraOn)) {
                    // Resetting all three flags after playback means the next step needs fresh
                    // syncs before its voice plays.
                    playStepVoice();
                    allowAdvance = false;
                    isMuted = false;
                    cameraOn = false;
                }
            } else {
                // 角色"1"与"2"都需同步
                if (allowAdvance && (isMuted && cameraOn)) {
                    playStepVoice();
                    allowAdvance = false;
                    isMuted = false;
                    cameraOn = false;
                }
            }

        } catch (Exception e) {
            LoggerUtil.error("H5发送同步步骤,播报语音", "报错信息", e);
        }
    }


    @Override
    public void setNextYOG(String data) {
    }

    @Override
    public void setNextHOS(String data) {
    }

    @Override
    public void openShareDialog(String title, String links, String descriptionFlyt, String iconUrl, String shareData) {
    }

    public void testRecord() {
        // Returns early while a check is already running, so a second call does not create a new
        // handler or result array.
        if (isMonitoringVolume) {
            return;
        }
        try {
            LoggerUtil.info("开始进行双录环境检测");
            audioHandler = new Handler();
            if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                checkResults = new boolean[6];
            } else {
                checkResults = new boolean[5];
            }
            isMonitoringVolume = true;
            // The capture object and its listener are created once and reused by later checks, so
            // the listener is never registered twice.
            if (null == audioCapture) {
                audioCapture = new AudioCapture();
                setPcmRecordListener();
            }
            // 启动 AudioCapture
            audioCapture.start();
            LoggerUtil.info("获取检测状态数组", Arrays.toString(checkResults));
            // Capture must be started before the noise check begins sampling.
            checkNoiseLevel();
        } catch (Exception e) {
            LoggerUtil.error("testRecord:", "报错信息", e);
        }
    }

    public void ttsClose() {
        if (!imSent) {
            return;
        }
        imSent = false;
        // Swaps the icon to the open state and hides the left area. ttsOpen does the reverse.
        binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
        binding.flLeftBefore.setVisibility(View.INVISIBLE);
    }

    public void ttsOpen() {
        if (imSent) {
            return;
        }
        imSent = true;
        binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_close));
        binding.flLeftBefore.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    public void uploadDeviceInfo(String devInfo, double lat, double lng) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        params.put("devInfo", devInfo);
        // -1 marks an unknown coordinate, and both must be known to send them. For example, lat -1
        // with lng 120 omits both.
        if (lat != -1 && lng != -1) {
            params.put("lng", lng);
            params.put("lat", lat);
        }
        LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "入参", JSON.toJSONString(params));
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordMobileInfo(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateDeviceInfo, this::onUpdateDeviceInfoError);
    }

    public final void advanceStep(Boolean isOk) throws Throwable {
        try {
            // When connected, the index jumps to currentCount and is not incremented. Otherwise
            // the current step's role is applied first and then the index moves on.
            if (isConnected) {
                stepIndex = currentCount;
                updateRoleType(stepDataList.get(stepIndex).roleType);
                transformByLayout2();
            } else {
                updateRoleType(stepDataList.get(stepIndex).roleType);
                //当前流程索引自增
                if (++stepIndex > stepDataList.size() - 1) {
                    requestSignStatus();
                } else {
                    transformByLayout2();
                }
            }
        } catch (Exception io) {
            LoggerUtil.error("nextStep==io", "报错信息", io);
        }
    }

    /**
     * The meeting and custom-message callbacks here do nothing in this class.
     */
    @Override
    public void getUserInfo(String userID, String userName) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, TRTCMeetingDef.UserInfo userInfo) {
    }

    /**
     * Volume and audio availability updates from the meeting are ignored here.
     */
    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    /**
     * Screen capture callbacks are ignored, so capture state changes never affect the step flow.
     */
    @Override
    public void onScreenCaptureStarted() {

    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {

    }
}
