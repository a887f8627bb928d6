/*
 * Runs a multi-party remote recording screen: it takes room callbacks from TRTCMeetingV2, reacts
 * when the app goes to the background, waits for the recording service binder, switches the
 * certification panel and sends IM messages. Room callbacks turn a remote user's role into a slot
 * in recorderInfos, and the layout in currentScenarioStatus decides which slot. They then mark
 * that slot as gone or bind the user's video into it. Most fields are shared across these paths:
 * recorderInfos, stepDataList with currentStepIndex, meeting, and the two timers. recorderInfos
 * must already hold every slot the current layout uses before any callback arrives.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.text.TextUtils;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 远程双录页面（V2）
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    /**
     * View binding for this screen; the certification toggle uses its switch button and its
     * flLeftAfter container.
     */
    public ActivityRemoteRecordBinding binding;

    // region 变量
    public String sessionId;
    /**
     * Picks the layout, 1 to 4. Each layout maps roles to recorderInfos slots in its own way, and
     * any other value leaves every slot untouched in both room callbacks.
     */
    public int currentScenarioStatus = 1;

    // 步骤数据
    public List<StepDataBean> stepDataList;
    /**
     * Index into stepDataList that the certification toggle reads for roleType; an out-of-range
     * index throws, and the toggle's catch logs it.
     */
    public int currentStepIndex = 0;
    /**
     * Lowered by one in onUserLeaveRoom, only for users whose parsed scenario is positive.
     */
    public int readyCount = 0;
    /**
     * Decides how a departure is reported: at 0 only a toast shows, and above 0 the leave dialog
     * also opens.
     */
    public int elapsedSeconds = 0;
    /**
     * Flipped at the end of toggleCertificationView, so it tells which branch the next toggle
     * takes.
     */
    public boolean certificationShown = false;
    public OrderInfoBean orderInfo;

    // 录音服务
    public ServiceConnection serviceConnection;
    /**
     * When non-null, waitForBinder starts screen recording at once instead of polling.
     */
    public RecordServiceV2.RecordBinder recordBinder;
    /**
     * On every background path without a countdown, resources are released only when this is true.
     */
    public boolean backToFront;
    /**
     * Handle of the binder polling timer; while it is live, waitForBinder starts no second poll.
     */
    public Disposable timerDisposable;

    // WebView 与模型
    public RemoteRecordContent recordContent;
    /**
     * Added into flLeftAfter when the certification panel is shown, and removed again when it is
     * hidden.
     */
    public RecordCertificationView certificationView;

    // 语音识别/合成
    public SpeechRecognizer speechRecognizer;
    /**
     * Both speech objects are null-checked before being stopped, so the screen works without them.
     */
    public SpeechSynthesizer speechSynthesizer;

    // 会议
    public TRTCMeetingV2 meeting;
    /**
     * Slots for the people in the room. Layouts 1 to 3 use indexes 0 and 1, and layout 4 also uses
     * index 2, so it needs at least three entries.
     */
    public List<RemoteRecorderInfoBean> recorderInfos;

    // 标志位
    public boolean meetingStarted = false;
    /**
     * Sent as the third IM argument for message type "7".
     */
    public String answerResult;
    /**
     * Sent for message type "4", but only once meetingStarted is true; before that an empty string
     * goes out.
     */
    public String locationStr;
    public boolean active = false;
    // endregion

    @Override
    public void onUserLeaveRoom(String userId) {
        // Handles a remote user leaving. The user id is turned into a role, and the role picks the
        // slot to mark not ready and to show the exit image on. The user is then reported by that
        // slot's role hint name.
        try {
            LoggerUtil.info("TRTC-用户离开房间回调", "userId", userId);
            // A parsed scenario of zero or below means the user is ignored: no count change, no IM
            // message and no toast.
            if (parseScenario(userId) <= 0) {
                return;
            }
            readyCount--;

            // The empty message type falls into the default branch of sendImMessage, so the third
            // argument sent is "".
            sendImMessage("isExit", "");

            // Starts as the raw id, so the toast still names someone when the role matches no
            // case, such as role "3" in layout 1.
            String targetName = userId;
            // The switch below works on Strings, so a null role throws NullPointerException, and
            // the outer catch logs it before any toast.
            String role = getRoleByUserId(userId);
            // Role-to-slot table: layout 1 maps 1 and 4 to slot 0 and 2 to slot 1. Layout 2 maps 4
            // to 0 and 1 and 2 to 1. Layout 3 maps 2 and 4 to 0 and 1 to 1. Layout 4 maps 4 to 0,
            // 1 to 1 and 2 to 2. onUserVideoAvailable uses the same table, so the two must change
            // together.
            switch (currentScenarioStatus) {
                case 1:
                    switch (role) {
                        case "1":
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            targetName = recorderInfos.get(0).roleNameHintString;
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                        case "2":
                            recorderInfos.get(1).isReady = false;
                            targetName = recorderInfos.get(1).roleNameHintString;
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                    }
                    break;
                case 2:
                    switch (role) {
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            targetName = recorderInfos.get(0).roleNameHintString;
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                        case "1":
                        case "2":
                            recorderInfos.get(1).isReady = false;
                            targetName = recorderInfos.get(1).roleNameHintString;
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                    }
                    break;
                case 3:
                    switch (role) {
                        case "2":
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            targetName = recorderInfos.get(0).roleNameHintString;
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                        case "1":
                            recorderInfos.get(1).isReady = false;
                            targetName = recorderInfos.get(1).roleNameHintString;
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                    }
                    break;
                case 4:
                    switch (role) {
                        case "1":
                            recorderInfos.get(1).isReady = false;
                            targetName = recorderInfos.get(1).roleNameHintString;
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                        case "2":
                            recorderInfos.get(2).isReady = false;
                            targetName = recorderInfos.get(2).roleNameHintString;
                            recorderInfos.get(2).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            targetName = recorderInfos.get(0).roleNameHintString;
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                            break;
                    }
                    break;
            }
            BaseToastUtils.showToastShort(appContext, targetName + "掉线");

            // For example, a user leaving ten seconds into recording gets both the toast and the
            // dialog, while a leave at 0 seconds only gets the toast.
            if (elapsedSeconds > 0) {
                showLeaveDialog(targetName);
            }
        } catch (Exception e) {
            LoggerUtil.error("TRTC-用户离开房间回调", "报错信息", e);
        }
    }

    /**
     * Binds a remote user's video once it becomes available. The same role-to-slot table as
     * onUserLeaveRoom picks the slot's meetingVideoView. Render params with mirroring off and fit
     * mode are applied after startRemoteView.
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        try {
            LoggerUtil.info("TRTC-远端用户视频可见状态回调", "用户ID", userId, "是否可见视频", String.valueOf(available), "当前场景样式", String.valueOf(currentScenarioStatus));

            // Only the true case is handled; when video becomes unavailable nothing is unbound,
            // and the slot keeps its last view.
            if (available) {
                String role = getRoleByUserId(userId);
                // For example, in layout 4 a user with role "2" is drawn into slot 2, while in
                // layouts 1 to 3 no role reaches index 2.
                switch (currentScenarioStatus) {
                    case 1:
                        switch (role) {
                            case "2":
                                meeting.startRemoteView(userId, recorderInfos.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams1 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams1.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams1.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams1);
                                break;
                            case "1":
                            case "4":
                                meeting.startRemoteView(userId, recorderInfos.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams2.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams2.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams2);
                                meeting.setRemoteRenderParams(userId, 0, renderParams2);
                                break;
                        }
                        break;
                    case 2:
                        switch (role) {
                            case "1":
                            case "2":
                                meeting.startRemoteView(userId, recorderInfos.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams1 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams1.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams1.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams1);
                                break;
                            case "4":
                                meeting.startRemoteView(userId, recorderInfos.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams2.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams2.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams2);
                                break;
                        }
                        break;
                    case 3:
                        switch (role) {
                            case "1":
                                meeting.startRemoteView(userId, recorderInfos.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams1 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams1.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams1.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams1);
                                break;
                            case "2":
                            case "4":
                                meeting.startRemoteView(userId, recorderInfos.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams2.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams2.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams2);
                                break;
                        }
                        break;
                    case 4:
                        switch (role) {
                            case "1":
                                meeting.startRemoteView(userId, recorderInfos.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams1 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams1.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams1.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams1);
                                break;
                            case "2":
                                meeting.startRemoteView(userId, recorderInfos.get(2).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams2.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams2.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams2);
                                break;
                            case "4":
                                meeting.startRemoteView(userId, recorderInfos.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams renderParams3 = new TRTCCloudDef.TRTCRenderParams();
                                renderParams3.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                                renderParams3.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                                meeting.setRemoteRenderParams(userId, 0, renderParams3);
                                break;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("TRTC-远端用户视频可见状态回调", "报错信息", e);

        }
    }

    /**
     * 切换后台
     */
    public final void onSwitchToBackground() {
        try {
            // Set before any branch runs, so every background transition sets it, whichever path
            // follows.
            isExit = true;
            // A countdown is used only when orderInfo exists, allowCallin is "1" and the limit
            // parses above 0. In every other case the screen exits straight away, releasing
            // resources only when backToFront is set.
            if (null != orderInfo) {
                if (TextUtils.equals("1", orderInfo.allowCallin)) {
                    int callDurationLimit = 0;
                    try {
                        LoggerUtil.info("切换后台逻辑", "recordInfoData.callDurationLimit", orderInfo.callDurationLimit, "isStop", backToFront);

                        // A null or non-numeric limit throws, the catch logs it and the value
                        // stays 0, which sends control to the exit path. A limit of "30" gives 30.
                        callDurationLimit = Integer.parseInt(orderInfo.callDurationLimit);
                    } catch (Exception e) {
                        LoggerUtil.error("切换后台逻辑", "报错信息0", e);
                    }
                    if (callDurationLimit > 0) {
                        // 切换后台停止播放语音
                        if (null != speechSynthesizer) {
                            speechSynthesizer.stopSpeaking();
                        }
                        if (null != speechRecognizer) {
                            speechRecognizer.stopListening();
                        }

                        // Called after speech has stopped, so no prompt goes on playing while the
                        // screen is in the background.
                        showCertification();

                        // If an exit countdown is already live, this call cancels it and starts
                        // nothing, so calls while a countdown is running alternate between
                        // starting and cancelling.
                        if (null != exitDisposable && !exitDisposable.isDisposed()) {
                            if (null != exitDisposable && !exitDisposable.isDisposed()) {
                                exitDisposable.dispose();
                            }
                            exitDisposable = null;

                            LoggerUtil.info("切换后台逻辑", "定时器不为空");

                        } else {
                            // The first tick comes after callDurationLimit seconds and then one
                            // comes every second. With a limit of 30, onExitCountdownEnd first
                            // runs at 30 s and then at 31 s, 32 s and so on until disposed. Ticks
                            // are made on the computation scheduler and handled on the main
                            // thread.
                            exitDisposable = Observable.interval(callDurationLimit, 1L, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onExitCountdownEnd, this::onExitCountdownError);
                        }
                    } else {
                        LoggerUtil.info("切换后台逻辑", "callDurationLimit <= 0 退出双录");

                        if (backToFront) {
                            releaseResources();
                        }
                    }
                } else {
                    LoggerUtil.info("切换后台逻辑", "recordInfoData.allowCallin != 1 退出双录");

                    if (backToFront) {
                        releaseResources();
                    }
                }
            } else {
                LoggerUtil.info("切换后台逻辑", "recordInfoData == null 退出双录");

                if (backToFront) {
                    releaseResources();
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("切换后台逻辑", "报错信息2", e);
        }
    }

    /**
     * 步骤数据获取失败处理
     */
    public final void handleStepFetchError(Throwable throwable) throws Throwable {
        String errorMsg = throwable.getMessage();
        // TextUtils.isEmpty catches both a null and an empty message, so the dialog always shows
        // some text, falling back to the fixed step-failure string.
        showExitDialog(TextUtils.isEmpty(errorMsg) ? "步骤获取失败" : errorMsg);
        LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", errorMsg);
    }

    /**
     * 等待录屏服务连接
     */
    public final void waitForBinder() {
        // Polls every 100 ms for at most 50 ticks, about five seconds. Each tick calls
        // onRecordStartTimeout with its index, 0 to 49, and completion calls
        // checkRecordServiceConnected. A call made while a poll is live does nothing.
        if (recordBinder != null) {
            // 录音服务已绑定成功，执行下一步
            startScreenRecord();
        } else if (null == timerDisposable || timerDisposable.isDisposed()){
            // 未获取到录音服务的绑定则采用计时器进行一定时间的轮询
            timerDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .take(50)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> onRecordStartTimeout(aLong),
                            RemoteRecordActivityV2::onRecordStartError,
                            this::checkRecordServiceConnected
                    );
        }
    }

    /**
     * 切换证件投屏/隐藏
     */
    public final void toggleCertificationView() {
        try {
            LoggerUtil.info("证件投屏显示隐藏切换", "isVisibleCertification", String.valueOf(certificationShown));
            // Showing the panel sets the open-card icon, clears flLeftAfter, adds
            // certificationView and passes the current step's roleType on. Hiding it clears the
            // container, puts the role's video back on screen and sets the close-card icon.
            if (!certificationShown) {
                binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
                binding.flLeftAfter.removeAllViews();
                binding.flLeftAfter.addView(certificationView);
                showCertification(stepDataList.get(currentStepIndex).roleType);
            } else {
                binding.flLeftAfter.removeAllViews();
                showRoleVideoOnScreen(stepDataList.get(currentStepIndex).roleType);
                binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_close_card, 0);
            }
            // Flipped only after a branch finishes. An exception leaves the flag as it was, even
            // though the container may already have been cleared or filled.
            certificationShown = !certificationShown;
        } catch (Exception e) {
            LoggerUtil.error("证件投屏显示隐藏切换", "报错信息", e);
        }
    }

    /**
     * 发送IM消息
     *
     * @param expandStr 扩展字段
     * @param msgType   消息类型
     */
    public final void sendImMessage(String expandStr, String msgType) {
        LoggerUtil.info("IM-发送IM消息:", "msgType", msgType, "expandStr", expandStr, "locationStr", locationStr, "answerResult", answerResult);
        // Hands off to the three-argument overload, choosing the third value by type.
        // TextUtils.equals is null-safe, so a null type falls to the default empty string.
        if (TextUtils.equals(msgType, "4")) { //位置
            if (!meetingStarted) {
                sendImMessage(expandStr, msgType, "");
            } else {
                sendImMessage(expandStr, msgType, locationStr);
            }
        } else if (TextUtils.equals(msgType, "7")) { //提问
            sendImMessage(expandStr, msgType, answerResult);
        } else {
            sendImMessage(expandStr, msgType, "");
        }
    }

    public final void adjustVideoQuality() {
        // Sets the QoS preference to smooth first and then the resolution, frame rate and bitrate.
        // A null meeting throws NullPointerException, which the catch logs, and nothing is
        // changed.
        try {
            LoggerUtil.info("TRTC-修改视频大小和清晰度");
            TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
            qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
            meeting.setNetworkQosParam(qosParam);

            meeting.setVideoResolution(62);
            meeting.setVideoFps(14);
            meeting.setVideoBitrate(600);
        } catch (Exception e) {
            LoggerUtil.error("TRTC-修改视频大小和清晰度", "报错信息", e);
        }
    }
}
