/*
 * Runs a remote recording session screen. It walks a list of step data by stepIndex and writes
 * each step's start and end into one reusable RecordStepSQLBean, which is persisted through
 * RecordStepSQLHelper. Video windows are rearranged among TRTC meeting participants looked up by
 * role. Spoken playback is chained through setSpeechBroadcast: it either synthesizes the next
 * paragraph or, once the last one is done, shows an ID card, waits for a keyword answer, or
 * reveals the next-step controls. Light and battery checks each run once after a one-second timer
 * and write pass flags into stepCompleted. Static pass-through methods take the activity as an
 * argument to expose fields and private methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 远程录制
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    /**
     * Same role string that showCertificationContent passes to getUserIdForRole for the bottom
     * video window in every layout.
     */
    public static final String ROLE_CODE = "4";
    //当前步骤记录
    public RecordStepSQLBean recordStep;
    //光线、电量等检测结果
    public boolean[] stepCompleted;
    /**
     * Assigned from outside through the static setAudioCapture.
     */
    public AudioCapture audioCapture;
    /**
     * Assigned from outside through the static setAudioHandler.
     */
    public Handler audioHandler;
    //视频窗口相关
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public boolean isFinished;
    //当前播放的步骤位置
    public int stepIndex;
    /**
     * Copied into recordStep.ocrFlag when a step ends, except in scene "11", where an empty string
     * is stored instead.
     */
    public String bizType;
    public int elapsedSeconds;
    /**
     * Set to true when a finished step has keywords and an answer role, just before the 300 ms
     * answer timer starts.
     */
    public boolean isPermissionChecked;
    //证件投屏视图
    public RecordCertificationView certificationView;
    //当前播报状态
    public boolean isSpeaking;
    public String customerName;
    /**
     * Holds the 300 ms timer that setSpeechBroadcast starts; its tick goes to onCountdownTick on
     * the main thread.
     */
    public Disposable timerDisposable;
    public ActivityRemoteRecordBinding binding;
    //内容展示视图
    public RemoteRecordContent recordContent;
    public Disposable countdownDisposable2;
    //已录制时长（秒）
    public int elapsedSeconds2;
    //语速弹窗
    public RecordSpeedPopupWindow speedPopupWindow;
    //所有步骤属性数据
    public List<StepDataBean> stepDataList;
    //录制步骤开始时间
    public int startSeconds;
    /**
     * Read through the static getUserId.
     */
    public String userId;
    /**
     * Read through the static getLastPlayedText.
     */
    public String lastPlayedText;
    public String lastErrorMessage;
    public String lastRemoteType;
    public TRTCMeeting trtcMeeting;
    public boolean imSent;
    public RemoteIMBean imBean;
    public RecordWhiteConfirmDialog confirmDialog;
    //当前场景状态，决定视频窗口的布局
    public int currentScenarioStatus = 1;
    //当前步骤场景
    public String sceneCode = "0";
    //当前语音速度
    public String speechSpeed = "50";
    /**
     * Copied into recordStep.speechFlag when a step ends, except in scene "11".
     */
    public String locationStr;
    /**
     * Stored as recordStep.answer when the step is saved in saveRecordStepEnd.
     */
    public String answerResult;
    public boolean isButtonEnabled;
    //证件投屏是否显示
    public boolean certificationPassed;
    public final TRTCMeetingCallback.ActionCallback actionCallback;

    /**
     * Resetting the scroll to the top keeps new text from opening at the scroll offset left by the
     * previous text.
     */
    public static void setSpannedTextOnView(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        view.scrollTo(0, 0);
    }

    /**
     * 录制步骤结束，保存步骤信息
     */
    private void saveRecordStepEnd() {
        // Times are counted on the elapsedSeconds2 clock. For example, a step started at 30 and
        // saved at 75 stores duration secToTime(45) and end time secToTime(75); startSeconds must
        // already have been set by setRecordStepStartInfo.
        try {
            if (recordStep == null) {
                LoggerUtil.error("setRecordStepEndInfo == >recordStepSQLBean is null");
                return;
            }
            recordStep.answer = answerResult;
            // Scene "11" steps store empty OCR and speech flags instead of the business type and
            // location.
            if (TextUtils.equals(sceneCode, "11")) {
                recordStep.ocrFlag = "";
                recordStep.speechFlag = "";
            } else {
                recordStep.ocrFlag = bizType;
                recordStep.speechFlag = locationStr;
            }
            //步骤时长
            recordStep.duration = secToTime(elapsedSeconds2 - startSeconds);
            //结束时间
            recordStep.endTime = secToTime(elapsedSeconds2);
            LoggerUtil.info("setRecordStepEndInfo == > 插入sqlLite", JSON.toJSONString(recordStep));
            //插入数据
            RecordStepSQLHelper.getInstance(appContext).insert(recordStep);
            //重置状态数据
            resetState();
            recordStep.clearStepData();
        } catch (Exception e) {
            // Any failure is only logged, so a failed save never stops the recording flow.
            LoggerUtil.error("setRecordStepEndInfo", "报错信息", e);
        }
    }

    /**
     * Static pass-through methods like this one take the activity as a parameter and expose a
     * field or a private method without changing it.
     */
    public static boolean isSpeaking(RemoteRecordActivity activity) {
        return activity.isSpeaking;
    }

    public static void invokeInitRecordContent(RemoteRecordActivity activity) {
        activity.initRecordContent();
    }

    /**
     * 切换到证件投屏步骤
     */
    private void showCertificationContent() {
        // Speech is reopened first. A repeat call while already in scene "9" with an existing view
        // only refreshes the front and back images. Otherwise the windows are rebuilt for the
        // current layout and a new certification view is created.
        try {
            ttsOpen();
            if (TextUtils.equals(sceneCode, "9")) {
                //已在证件投屏步骤，只刷新证件信息
                if (certificationView != null) {
                    certificationView.setData(true, stepDataList.get(stepIndex).fontUrl, stepDataList.get(stepIndex).backUrl);
                    // certificationPassed being false means the view is currently hidden, so the
                    // toggle brings it back into view.
                    if (!certificationPassed) {
                        toggleCertificationView();
                    }
                    return;
                }
            }
            resetVideoLayout();
            applySceneCode("9");
            // Layout 1 pairs roles "4" and "2", layouts 2 and 3 pair "4" and "1", and layout 4
            // uses three windows for "4", "1" and "2". recorderInfoList needs that many entries,
            // or the index error is caught and logged. Any other status attaches no video but
            // still builds the certification view.
            switch (currentScenarioStatus) {
                case 1:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    startRemoteVideo(getUserIdForRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                    startRemoteVideo(getUserIdForRole("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                case 3:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    startRemoteVideo(getUserIdForRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                    startRemoteVideo(getUserIdForRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachRecorderView(recorderInfoList.get(2).recorderView, binding.flTopSecondInfo);
                    startRemoteVideo(getUserIdForRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                    startRemoteVideo(getUserIdForRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    startRemoteVideo(getUserIdForRole("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            // The new view replaces whatever is in flLeftAfter, and the step content is moved to
            // flLeftBefore so that both stay on screen.
            certificationView = initCertificationView(true, stepDataList.get(stepIndex).fontUrl, stepDataList.get(stepIndex).backUrl);
            binding.flLeftAfter.removeAllViews();
            binding.flLeftAfter.addView(certificationView);
            recordContent.freshParent(binding.flLeftBefore);
            binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
            sceneCode = "9";
            // true here marks the certification view as shown, matching the open-card icon set
            // just above.
            certificationPassed = true;
        } catch (Exception e) {
            LoggerUtil.error("certificationContent", "报错信息", e);
        }
    }

    //忽略错误
    public static void ignoreSpannedError(Throwable e) throws Throwable {}

    /**
     * 设置录制步骤中，当前步骤参数
     */
    private void setRecordStepStartInfo() {
        // A null list and an empty list are both rejected, but they log different messages, which
        // makes the two cases distinguishable in the logs.
        try {
            if (ListUtil.isEmpty(stepDataList)) {
                String errMsg = "stepData is null";
                if (stepDataList != null) {
                    errMsg = "stepData size is null";
                }
                LoggerUtil.error("setRecordStepStartInfo == >步骤list", errMsg);
                return;
            }
            if (recordStep == null) {
                LoggerUtil.error("setRecordStepStartInfo==>recordStepSQLBean is null");
                return;
            }
            //记录步骤开始时间
            startSeconds = elapsedSeconds2;
            recordStep.title = stepDataList.get(stepIndex).getTitle();
            recordStep.content = stepDataList.get(stepIndex).getContent();
            recordStep.question = stepDataList.get(stepIndex).getQuestion();
            recordStep.ttsTxt = stepDataList.get(stepIndex).getTtsContent();
            recordStep.startTime = secToTime(startSeconds);
            //配置ID
            recordStep.configId = stepDataList.get(stepIndex).getId();
            LoggerUtil.info("setRecordStepStartInfo == > 步骤记录信息", JSON.toJSONString(recordStep));
            // Reached only when both the step list and the bean exist and every field above has
            // been filled.
            onStepStarted();
        } catch (Exception e) {
            LoggerUtil.error("setRecordStepStartInfo", "报错信息", e);
        }
    }

    public static String getUserId(RemoteRecordActivity activity) {
        return activity.userId;
    }

    public static void invokeDestroyVideoPlayer(RemoteRecordActivity activity) {
        activity.destroyVideoPlayer();
    }

    /**
     * certificationPassed true means the view is showing. When it is hidden, the kept
     * certificationView is re-added with the web role and the open-card icon. When it is showing,
     * the container is emptied with the certification role and the close-card icon. The flag flips
     * only if no exception occurred.
     */
    private void toggleCertificationView() {
        try {
            LoggerUtil.info("证件投屏显示隐藏切换", "isVisibleCertification", String.valueOf(certificationPassed));
            if (!certificationPassed) {
                binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
                binding.flLeftAfter.removeAllViews();
                binding.flLeftAfter.addView(certificationView);
                showWebRole(stepDataList.get(stepIndex).roleType);
            } else {
                binding.flLeftAfter.removeAllViews();
                showCertificationRole(stepDataList.get(stepIndex).roleType);
                binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_close_card, 0);
            }
            certificationPassed = !certificationPassed;
        } catch (Exception e) {
            LoggerUtil.error("证件投屏显示隐藏切换", "报错信息", e);
        }

    }

    /**
     * Converts the HTML markup in contentMsg into styled text for the display helpers above and
     * below.
     */
    public static Spanned parseSpannedText(String contentMsg) throws Throwable {
        return Html.fromHtml(contentMsg);
    }

    /**
     * 语音播报结束
     */
    private void onSpeakCompleted() {
        // Clears the speaking flag, sends IM message type "6", and stops the horn on the content
        // view when that view exists. In scene "11" it also puts back the fixed horn image on the
        // finish view.
        try {
            isSpeaking = false;
            sendImMessageByType("", "6");
            if (recordContent != null) {
                recordContent.stopRecordHorn();
            }
            if (TextUtils.equals(sceneCode, "11")) {
                binding.ivFinishHorn.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_horn_fix));
            }
        } catch (Exception e) {
            LoggerUtil.error("setSpeakCompleted", "报错信息", e);
        }
    }

    public static String getLastPlayedText(RemoteRecordActivity activity) {
        return activity.lastPlayedText;
    }

    public static void invokeSendImMessageByType(RemoteRecordActivity activity, String s, String s1) {
        activity.sendImMessageByType(s, s1);
    }

    /**
     * TRTC 修改视频大小和清晰度
     */
    private void updateVideoQuality() {
        // Applies a network QoS preference and then fixed resolution, frame rate (14) and bitrate
        // (600) values to the meeting. Any failure is logged and the previous settings stay in
        // place.
        try {
            LoggerUtil.info("TRTC-修改视频大小和清晰度");
            TRTCCloudDef.TRTCNetworkQosParam param = new TRTCCloudDef.TRTCNetworkQosParam();
            param.preference = 1;
            trtcMeeting.setNetworkQosParam(param);
            trtcMeeting.setVideoResolution(62);
            trtcMeeting.setVideoFps(14);
            trtcMeeting.setVideoBitrate(600);
        } catch (Exception e) {
            LoggerUtil.error("TRTC-修改视频大小和清晰度", "报错信息", e);
        }
    }

    /**
     * Same behavior as setSpannedTextOnView: it sets the text and scrolls back to the top.
     */
    public static void showSpannedText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        view.scrollTo(0, 0);
    }

    /**
     * 加载设置语音播报
     *
     * @param stepBean 参数1
     */
    private void setSpeechBroadcast(StepDataBean stepBean) {
        // Each call handles one paragraph. While closeSpeak is not "1" or paragraphs remain, it
        // only synthesizes the next paragraph; completion callbacks are expected to call back in
        // for the one after. Once the final paragraph ends on a closeSpeak step, the branch below
        // picks what the step shows next.
        try {
            LoggerUtil.info("设置语音播报", "入参", stepBean == null ? "" : JSON.toJSONString(stepBean));
            //重置标志
            stepBean.resetPosition();
            // Speech is closed only in scenes "2", "9" and "10"; other scenes leave it open.
            if (TextUtils.equals(stepBean.closeSpeak, "1") && stepBean.isEndTtsParagraph()) {
                if (TextUtils.equals(sceneCode, "2")
                        || TextUtils.equals(sceneCode, "9")
                        || TextUtils.equals(sceneCode, "10")) {
                    ttsClose();
                }
                if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "1")) {
                    binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                    binding.ivIDCard.setVisibility(View.VISIBLE);
                    // No return follows, so after finishRecordingStep the scene "9" and last-step
                    // checks below still run.
                    finishRecordingStep();
                } else if (!ListUtil.isEmpty(stepDataList.get(stepIndex).keyword) &&
                        !TextUtils.isEmpty(stepDataList.get(stepIndex).answerRoleType)
                ) {
                    isPermissionChecked = true;
                    // The 300 ms delay runs on the io scheduler and the tick arrives on the main
                    // thread. The early return skips the next-step buttons, leaving that decision
                    // to onCountdownTick.
                    timerDisposable = Observable.timer(300L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onCountdownTick);
                    return;
                }
                //证件投屏步骤
                if (TextUtils.equals(sceneCode, "9")) {
                    // In scene "9" the next-step button lives in the certification layout. On the
                    // last step the button is hidden, but the layout itself is still shown.
                    if (isLastStep()) {
                        binding.tvCertificationNextStep.setVisibility(View.GONE);
                    } else {
                        binding.tvCertificationNextStep.setText(stepDataList.get(stepIndex).getNextBtnTxt());
                        binding.tvCertificationNextStep.setVisibility(View.VISIBLE);
                    }
                    binding.llCertificationNextLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // On the last step outside scene "9", neither the next-step control nor the finish
                // button is revealed.
                if (isLastStep()) {
                    return;
                }
                recordContent.setTvNextStepVisible(View.VISIBLE);
                binding.tvFinishRecord.setVisibility(View.VISIBLE);

            } else {
                // Hands the paragraph text returned by the bean to the synthesizer.
                startSynthesizer(stepBean.getTtsParagraph());
            }
        } catch (Exception e) {
            LoggerUtil.error("设置语音播报", "报错信息", e);
        }

    }

    public static void setAudioCapture(RemoteRecordActivity activity, AudioCapture capture) {
        activity.audioCapture = capture;
    }

    public static void invokeSendIMMessage(RemoteRecordActivity activity, String s, String s1, String s2) {
        activity.sendIMMessage(s, s1, s2);
    }

    /**
     * 电池电量值 可用性检测
     */
    @SuppressLint("CheckResult")
    private void checkBatteryStatus() {
        // Runs once after a one-second delay, with the result delivered on the main thread. Slot 2
        // of stepCompleted is the battery result. A level below 50 fails and 50 or above passes;
        // for example, 49 fails and 50 passes. tvPower is shown in both cases before
        // onBatteryChecked is called.
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            int batteryRate = ApkInfoToolUtil.getBattery(RemoteRecordActivity.getAppContextSource(RemoteRecordActivity.this));
                            if (batteryRate < 50) {
                                RemoteRecordActivity.getStepCompleted(RemoteRecordActivity.this)[2] = false;
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvPower.setText("手机电量值不合格");
                                LoggerUtil.info("手机电量值不合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvPower
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                RemoteRecordActivity.getStepCompleted(RemoteRecordActivity.this)[2] = true;
                                LoggerUtil.info("手机电量值合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvPower.setText("手机电量值合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvPower
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvPower.setVisibility(View.VISIBLE);
                            RemoteRecordActivity.onBatteryChecked(RemoteRecordActivity.this);
                        } catch (Exception e) {
                            LoggerUtil.error("手机电量值", "报错信息", e);
                        }
                    }
                });
    }

    //忽略错误
    public static void ignoreContentError(Throwable e) throws Throwable {}

    /**
     * 更新播报进度
     */
    private void updateProgress(int progress) {
        // Does nothing when the content view is absent. Otherwise it passes the progress together
        // with the current step's paragraph percentage, spoken percentage and position.
        if (recordContent != null) {
            recordContent.setProgress(progress, stepDataList.get(stepIndex).getTtsParagraphPercent(),
                    stepDataList.get(stepIndex).getTtsSpeakPercent(), stepDataList.get(stepIndex).getCurrentPosition());
        }
    }

    public static void setStepCompleted(RemoteRecordActivity activity, boolean[] results) {
        activity.stepCompleted = results;
    }

    public static void invokeSaveRecordStepEnd(RemoteRecordActivity activity) {
        activity.saveRecordStepEnd();
    }

    /**
     * 环境光线值是否合格
     */
    @SuppressLint("CheckResult")
    private void checkLightSensor() {
        // The sensor is started before the one-second timer, so the maximum lux read on the tick
        // covers that second. The sensor is then stopped. Slot 1 of stepCompleted is the light
        // result: a reading below 20 fails, so 19.9 fails and 20.0 passes. tvLight is shown in
        // both cases before onLightChecked is called.
        LightSensorManager.getInstance().start(this);
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            float maxLux = LightSensorManager.getInstance().getMaxLux();
                            LightSensorManager.getInstance().stop();
                            if (maxLux < 20.0F) {
                                RemoteRecordActivity.getStepCompleted(RemoteRecordActivity.this)[1] = false;
                                LoggerUtil.info("环境光线检测不合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLight.setText("环境光线检测不合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLight
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                RemoteRecordActivity.getStepCompleted(RemoteRecordActivity.this)[1] = true;
                                LoggerUtil.info("环境光线检测合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLight.setText("环境光线检测合格");
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLight
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLight.setVisibility(View.VISIBLE);
                            RemoteRecordActivity.onLightChecked(RemoteRecordActivity.this);
                        } catch (Exception e) {
                            LoggerUtil.error("环境光线检测", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * Always starts from the step at stepIndex, so stepIndex must be set before this is called.
     */
    private void startSpeechBroadcast() {
        setSpeechBroadcast(stepDataList.get(stepIndex));
    }

    public static void setAudioHandler(RemoteRecordActivity activity, Handler handler) {
        activity.audioHandler = handler;
    }

    public static void invokeSpeakCompleted(RemoteRecordActivity activity) {
        activity.onSpeakCompleted();
    }

    /**
     * 发起定位
     */
    @SuppressLint("CheckResult")
    private void startLocation() {
        // Waits one second, then makes a single location request. A null result or a failed
        // location type reports (-1, -1) and shows a short toast. A success reports the real
        // latitude and longitude. Every exception inside the listener is only logged.
        LoggerUtil.info("定位-开始发起定位");
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LocationUtil.getInstance().getBDLocation(RemoteRecordActivity.getLocationContext(RemoteRecordActivity.this),
                                new BDAbstractLocationListener() {
                                    @Override
                                    public void onReceiveLocation(BDLocation location) {
                                        try {
                                            if (location == null) {
                                                RemoteRecordActivity.reportLocation(RemoteRecordActivity.this, -1.0, -1.0);
                                                LoggerUtil.error("定位-位置信息获取失败");
                                                BaseToastUtils.showToastShort(RemoteRecordActivity.getAppContextHolder(RemoteRecordActivity.this),
                                                        "位置信息获取失败");
                                                return;
                                            }
                                            int locType = location.getLocType();
                                            location.getLocTypeDescription();
                                            //61 GPS定位、66 离线定位、161 网络定位 视为成功
                                            if (locType != 61 && locType != 66 && locType != 161) {
                                                RemoteRecordActivity.reportLocation(RemoteRecordActivity.this, -1.0, -1.0);
                                                LoggerUtil.error("定位-位置信息获取失败");
                                                BaseToastUtils.showToastShort(RemoteRecordActivity.getRecordContext(RemoteRecordActivity.this),
                                                        "位置信息获取失败");
                                            } else {
                                                LoggerUtil.info("定位-位置信息获取成功:", "lat",
                                                        String.valueOf(location.getLatitude()), "long",
                                                        String.valueOf(location.getLongitude()));
                                                RemoteRecordActivity.reportLocation(RemoteRecordActivity.this, location.getLatitude(),
                                                        location.getLongitude());
                                            }
                                        } catch (Exception e) {
                                            LoggerUtil.error("定位-位置信息获取失败:", "报错信息", e);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 切换语音速度
     */
    private void changeSpeechSpeed(String speed) {
        // Stores the new speed, sends IM message type "12", applies the speed, then dismisses the
        // popup. speedPopupWindow must already exist, because the dismiss call is not guarded.
        speechSpeed = speed;
        sendImMessageByType("", "12");
        setSpeechSpeed(speechSpeed);
        speedPopupWindow.dismiss();
    }
}
