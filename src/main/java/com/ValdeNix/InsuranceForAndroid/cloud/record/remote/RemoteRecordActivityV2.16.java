/*
 * Drives a remote recording session's steps and its live audio/video meeting. Timers check the
 * speaker setup and start the recording clock. enterMeetingRoom joins an IM group first and enters
 * the meeting only if that join succeeds. The step methods move currentStepIndex through
 * stepDataList: saveRecordStepStart fills recordStep when a step begins, and saveRecordStepEnd
 * writes it to SQLite when the step ends, so each step needs one start call before its end call.
 * State is shared through public fields that are read and written on the main thread inside timer
 * and SDK callbacks.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Suppresses lint's ignored-result warning, because methods such as checkSpeakerVolume subscribe
 * to timers and discard the returned Disposable.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    public ActivityRemoteRecordBinding binding;
    public RemoteIMBean imBean;
    public String companyName;

    /**
     * Running clock for the whole recording; step start and end times are taken from it.
     */
    public int elapsedSeconds;//录制过程秒数

    public String sessionId;
    public String parentId;
    /**
     * 加入群的id
     */
    public String groupId;//群id
    public int roomRole;
    public RemoteRecordContent recordContent;
    public String locationStr;

    public RecordSpeedPopupWindow speedPopup;

    /**
     * When true, handleNextStep jumps back to resumeIndex instead of advancing.
     */
    public boolean pendingLastStep;//当前是否重录
    public int resumeIndex;//重录时回到的步骤
    public int stepStartSeconds;//每一次开始录制前记录秒数
    public RecordStepSQLBean recordStep;//数据库存储所需对象
    public String extraInfo;//检测OCR
    public String matchedKeywordType;//检测关键字
    public String answerResult;//用户回复
    @Deprecated
    public RecordWhiteConfirmDialog confirmDialog;
    public volatile boolean isMeetingReady;
    public RecordWhiteConfirmDialog whiteConfirmDialog;

    public List<RemoteRecorderInfoBean> recorderInfos;
    public String meetingUserId;
    public boolean connected;
    public boolean isSpeaking;
    public boolean isSign;
    public boolean isPending;
    /**
     * Scenario "11" leaves the OCR and speech flags empty when a step is saved and swaps the horn
     * icon when speaking ends.
     */
    public String scenarioCode = "0";
    /**
     * Index into stepDataList, normally from 0 to size-1; after the last step handleNextStep
     * leaves it equal to size.
     */
    public int currentStepIndex;
    public List<StepDataBean> stepDataList;

    /**
     * Speed value kept as a string, passed to setAudioSpeed and changed by changeSpeed.
     */
    public String currentSpeed = "50";

    /**
     * 检测外放音量
     */
    @SuppressLint("CheckResult")
    public final void checkSpeakerVolume() {
        //延时1s后检测
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs on the main thread one second after subscription, because it touches
                    // views.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            // A wired headset marks check slot 4 as failed and shows the red error
                            // text; otherwise the volume is set to 0.8 and the slot passes.
                            if (ApkInfoToolUtil.isWiredHeadsetOn(RemoteRecordActivityV2.getHeadsetCheckContext(RemoteRecordActivityV2.this))) {
                                RemoteRecordActivityV2.getCheckFlags(RemoteRecordActivityV2.this)[4] = false;
                                LoggerUtil.info("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setText("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setTextColor(getColor(R.color.red));
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setVisibility(View.VISIBLE);
                            } else {
                                ApkInfoToolUtil.setAudioVolume(RemoteRecordActivityV2.getVolumeContext(RemoteRecordActivityV2.this), 0.8f);
                                RemoteRecordActivityV2.getCheckFlags(RemoteRecordActivityV2.this)[4] = true;
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setTextColor(getColor(R.color.white));
                                LoggerUtil.info("扬声器音量合格");
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setText("扬声器音量合格");
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                                RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvVolume.setVisibility(View.VISIBLE);
                            }

                            //是否显示经纬度定位
                            if(!TextUtils.equals("0",RemoteRecordActivityV2.getOrderInfo(RemoteRecordActivityV2.this).showLocationOnMeeting)) {
                                RemoteRecordActivityV2.showMeetingLocation(RemoteRecordActivityV2.this);
                            }else{
                                RemoteRecordActivityV2.hideMeetingLocation(RemoteRecordActivityV2.this);
                            }
                        } catch (Exception e) {
                            // Any failure here is only logged, so check slot 4 keeps its previous
                            // value.
                            LoggerUtil.error("扬声器音量:", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * 处理下一步
     * 当前倒计时步骤重录则处理重录；
     * 如果进入最后一步则停止处理其他步骤；
     */
    public final void handleNextStep(Boolean flag) throws Throwable {
        try {
            // Ready state is reset before the index changes, whichever branch runs.
            resetReady();
            LoggerUtil.info("处理下一步nextStep", "是否是重录", String.valueOf(pendingLastStep));
            // Retake path: the index returns to resumeIndex and the layout is redrawn without
            // advancing; the method returns early, so the end-of-list check is skipped.
            if (pendingLastStep) {
                currentStepIndex = resumeIndex;
                showCertification(stepDataList.get(currentStepIndex).roleType);
                applyCurrentStepLayout();
                return;
            } else {
                showCertification(stepDataList.get(currentStepIndex).roleType);
            }

            // Example: with 3 steps and index 2, the index becomes 3, which is greater than 2, so
            // the sign status is queried instead of drawing a layout.
            currentStepIndex++;
            if (currentStepIndex > stepDataList.size() - 1) {
                querySignStatus();
                return;
            }
            applyCurrentStepLayout();

        } catch (Exception e) {
            // A null or empty stepDataList throws on get() inside the try, so it is only logged
            // here.
            LoggerUtil.error("nextStep==io", "报错信息", e);
        }
    }

    /**
     * 当前步骤结束保存数据库
     */
    public final void saveRecordStepEnd() {
        try {
            // Without a bean nothing is saved and resetState is not called.
            if (recordStep == null) {
                LoggerUtil.error("setRecordStepEndInfo == >recordStepSQLBean is null");
                return;
            }
            recordStep.answer = answerResult;
            if (TextUtils.equals(scenarioCode, "11")) {
                recordStep.ocrFlag = "";
                recordStep.speechFlag = "";
            } else {
                recordStep.ocrFlag = extraInfo;
                recordStep.speechFlag = matchedKeywordType;
            }
            // Duration is the gap on the running clock; for example, a step started at 65 and
            // ended at 90 stores secToTime(25) and an endTime of secToTime(90).
            recordStep.duration = secToTime(elapsedSeconds - stepStartSeconds);
            recordStep.endTime = secToTime(elapsedSeconds);
            LoggerUtil.info("setRecordStepEndInfo == > 插入sqlLite", JSON.toJSONString(recordStep));
            // insert is called before resetState and clearStepData, so the row is written with
            // this step's answer, flags and times.
            RecordStepSQLHelper.getInstance(appContext).insert(recordStep);
            resetState();
            recordStep.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("setRecordStepEndInfo", "报错信息", e);
        }
    }

    public final void enterMeetingRoom() {
        LoggerUtil.info("TRTC-开始创建音视频房间", "meetingRoomId", String.valueOf(groupId));
        // Stage one: join the IM group. The meeting is entered only inside this callback after a
        // zero code.
        TICManager.getInstance().joinIMGroup(groupId, new TICManager.IMCallBack() {
            @Override
            public void onComplete(int code, String msg) {
                if (code != 0) {
                    LoggerUtil.error("TRTC-进入音视频房间回调", "code", String.valueOf(code), "msg", msg);
                    showExitDialog(msg);
                } else {
                    LoggerUtil.info("TRTC-进入音视频房间回调", "code", String.valueOf(code), "msg", msg);
                    // The meeting object can be null when the callback arrives after the screen
                    // has been left, so it is checked again here and again after entering.
                    if (RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this) == null) {
                        LoggerUtil.error("可能由于主动退出但回调慢的情况1，mTRTCMeeting == null");
                       showExitDialog("会议参数错误加入房间失败");
                    }else{
                        RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).enterMeeting(
                                RemoteRecordActivityV2.getUserName(RemoteRecordActivityV2.this),
                                RemoteRecordActivityV2.getRoomRole(RemoteRecordActivityV2.this),
                                RemoteRecordActivityV2.getUserSig(RemoteRecordActivityV2.this),
                                RemoteRecordActivityV2.getRoomCode(RemoteRecordActivityV2.this),
                                new TRTCMeetingCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code != 0) {
                                    showExitDialog(msg);
                                } else {
                                    //进入会议成功
                                    try {
                                        RemoteRecordActivityV2.markMeetingJoined(RemoteRecordActivityV2.this);
                                        if (RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this) != null) {
                                            // After a successful entry the microphone is stopped
                                            // and custom audio capture is enabled, so audio for
                                            // the meeting comes from the app's own capture rather
                                            // than the microphone.
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).setAudioQuality(2);
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).enableACE(true);
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).stopMicrophone();
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).enableCustomAudioCapture(true);
                                            LoggerUtil.info("TRTC-设置本地画面的渲染参数");
                                            TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                                            renderParams.mirrorType = 2;
                                            renderParams.fillMode = 1;
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).setLocalRenderParams(renderParams);
                                            LoggerUtil.info("TRTC-开启前置摄像头");
                                            // The preview goes into the first recorder entry's
                                            // view; an empty recorderInfos throws here and ends in
                                            // the "加入会议失败" dialog.
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).startCameraPreview(true,
                                                    ((RemoteRecorderInfoBean) RemoteRecordActivityV2.getRecorderInfos(RemoteRecordActivityV2.this).get(0)).meetingVideoView.getLocalPreviewView());
                                            RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).ivHoldLeft.setVisibility(View.GONE);
                                            // Stage 1 marks the meeting as joined, and
                                            // onMeetingCreated runs only after all settings above
                                            // have been applied.
                                            RemoteRecordActivityV2.setMeetingStage(RemoteRecordActivityV2.this, 1);
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).setSpeaker(true);
                                            // Volume evaluation is turned on only if the feature
                                            // config enables it.
                                            RemoteRecordActivityV2.getTrtcMeeting(RemoteRecordActivityV2.this).enableAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
                                            LoggerUtil.info("TRTC-进入音视频房间成功");
                                            BaseToastUtils.showToastShort(RemoteRecordActivityV2.getToastContext(RemoteRecordActivityV2.this), "会议创建成功");
                                            RemoteRecordActivityV2.onMeetingCreated(RemoteRecordActivityV2.this);
                                        }else{
                                            LoggerUtil.error("可能由于主动退出但回调慢的情况2，mTRTCMeeting == null");
                                            showExitDialog("会议参数错误加入房间失败");
                                        }
                                    } catch (Exception e) {
                                        showExitDialog("加入会议失败");
                                        LoggerUtil.error("TRTC-进入房间", "报错信息", e);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });


    }


    public final void changeSpeed(String text) {
        // The new speed is stored before sendImMessage and setAudioSpeed run; speedPopup must be
        // non-null when the popup is dismissed.
        currentSpeed = text;
        sendImMessage("", "12");
        setAudioSpeed(currentSpeed);
        speedPopup.dismiss();
    }

    /**
     * 记录步骤开始信息，推算出秒为时间格式
     */
    public final void saveRecordStepStart() {
        try {
            // Both guards return before stepStartSeconds changes, so a later saveRecordStepEnd
            // computes its duration from the previous start.
            if (ListUtil.isEmpty(stepDataList)) {
                LoggerUtil.error("setRecordStepStartInfo == >步骤list", stepDataList == null ? "stepData is null" : "stepData size is null");
                return;
            }

            if (recordStep == null) {
                LoggerUtil.error("setRecordStepStartInfo==>recordStepSQLBean is null");
                return;
            }
            // The start second is saved so that saveRecordStepEnd can subtract it from
            // elapsedSeconds.
            stepStartSeconds = elapsedSeconds;
            recordStep.title = stepDataList.get(currentStepIndex).getTitle();
            recordStep.content = stepDataList.get(currentStepIndex).getContent();
            recordStep.question = stepDataList.get(currentStepIndex).getQuestion();
            recordStep.ttsTxt = stepDataList.get(currentStepIndex).getTtsContent();
            recordStep.startTime = secToTime(stepStartSeconds);
            recordStep.configId = stepDataList.get(currentStepIndex).getId();
            LoggerUtil.info("setRecordStepStartInfo == > 步骤记录信息", JSON.toJSONString(recordStep));
            // The meeting step is updated only after recordStep has been filled for
            // currentStepIndex.
            updateMeetingStep();
        } catch (Exception e) {
            LoggerUtil.error("setRecordStepStartInfo", "报错信息", e);
        }
    }

    public final void startRecognition() {
        // Marks the session as connected and starts a 300 ms delay whose tick reaches
        // onCountdownNext on the main thread.
        sendImMessage("", "8", "1");
        connected = true;
        // The subscription is kept in recognizerDisposable, so the pending delay can be disposed
        // before it fires.
        recognizerDisposable = Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCountdownNext);
    }

    public final void onRecognitionTick(Long aLong) throws Throwable {
        // Each tick only starts the recording timer; the Long value is ignored.
        startRecordingTimer();
    }

    /**
     * 说完后响应
     */
    public final void onSpeakCompleted() {
        //播放结束事件
        try {
            // The speaking flag is cleared before the IM message is sent and the horn is stopped.
            isSpeaking = false;
            sendImMessage("", "6");
            // recordContent may be null, in which case only the flag and message are updated.
            if (recordContent != null) {
                recordContent.stopRecordHorn();
            }
            if (TextUtils.equals(scenarioCode, "11")) {
                binding.ivFinishHorn.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_horn_fix));
            }
        } catch (Exception e) {
            LoggerUtil.error("setSpeakCompleted", "报错信息", e);
        }
    }

    /**
     * The interface callbacks from here to the end are empty, so these audio, volume,
     * screen-capture, share and user-info events change no state.
     */
    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }



    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }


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

    @Override
    public void openShareDialog(String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void getUserInfo(String s, String s1) {

    }
}
