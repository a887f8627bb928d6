/*
 * Runs the remote dual-recording screen: it gates entry behind a device check, drives each
 * recording step with speech synthesis, streams microphone audio into the meeting, lays out
 * participants' video by scenario, and tears everything down once. Shared fields such as
 * currentStep, stepDataList, checkFlagList, audioSendEnabled and audioHandler carry state between
 * the check phase, the step flow and the finish panel. The order is checking through
 * completeCheckAndEnter, then steps starting at invokeA2Step, then showFinishContent, from which a
 * step can be re-recorded through invokeC4Step. UI work is moved to the main thread with RxJava
 * timers, and releaseResources is guarded so it only runs once.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.StepAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.trtc.TRTCCloudDef;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity
        implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    // 云录制业务逻辑
    public OrderInfoBean orderInfoBean;
    /**
     * One entry per pre-recording check; completeCheckAndEnter needs every entry true and sets the
     * array to null after passing, so later calls return early.
     */
    public boolean[] checkFlagList; //检测步骤返回状态的数组
    // 多盲文件列表
    public List<PDFBean> recordsBlindList;
    /**
     * Gates handleAudioDecibel, so decibel values are only computed while this is true.
     */
    public boolean audioSendEnabled;
    // 问答列表
    public List<RemoteRecorderInfoBean> recordInfoList;
    /**
     * Target for the delayed decibel calculation in sendAudioFrame; set to null once the checks
     * pass, which stops those posts.
     */
    public Handler audioHandler;
    /**
     * Reused for every outgoing audio frame: sendAudioFrame overwrites its fields on each call
     * instead of allocating a new one.
     */
    public TRTCCloudDef.TRTCAudioFrame trtcAudioFrame;
    public boolean meetingStart;
    /**
     * Index into stepDataList; methods that read stepDataList.get(currentStep) need it in range.
     */
    public int currentStep; // 当前进行的步骤数
    // Trtc实例
    public TRTCMeetingV2 trtcMeeting;
    /**
     * Disposed by onRecordStartTimeout once the record binder is available.
     */
    public Disposable timerDisposable;
    public boolean isActive;
    public RecordCertificationView recordCertificationView;
    public String rpaChannelId;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public int repeatTime;
    public int totalTimes;
    public RecordSpeedPopupWindow popMoveSpeedInfo;
    public List<StepDataBean> stepDataList; // 步骤列表
    public String orderCode;
    public int jumpTypePosition;
    public String groupId;
    public String parentId;
    public ServiceConnection serviceConnection;
    public boolean mServiceBound;
    public boolean isTtsOpen;
    public RecordServiceV2.RecordBinder recordBinder;
    public RemoteIMBean imBean;
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    // TTS工具类
    public SpeechSynthesizer mTTS;
    public int curStepId;
    /**
     * Selects the video layout in showCertification; cases 1 to 4 are handled and any other value
     * binds nothing.
     */
    public int currentScenarioStatus = 1;
    /**
     * Set to "11" once the finish panel has been built in showFinishContent.
     */
    public String scenarioCode = "0";
    /**
     * When true, updateNextStepButton leaves the next-step button's visibility untouched.
     */
    public boolean certifiedFlag;
    /**
     * When true, updateNextStepButton leaves the next-step button's enabled state untouched.
     */
    public boolean nextButtonEnableSet;
    public boolean isGroupClose;
    public int contractSignStatus;
    public InitListener ttsInitListener;
    /**
     * Makes releaseResources idempotent: the first call sets it and every later call returns
     * immediately.
     */
    public boolean isReleased;

    /**
     * The IM SDK is un-initialised whatever the result; the code only decides whether the logout
     * is logged as success (0) or failure (anything else).
     */
    public static void onImLogout(int code, String desc) {
        // 取消登录im module
        TICManager.getInstance().unInitSDK();
        if (code == 0) {
            LoggerUtil.info("IM-退出登录成功", "code", String.valueOf(code), "msg", desc);
        } else {
            LoggerUtil.error("IM-退出登录失败", "code", String.valueOf(code), "msg", desc);
        }
    }

    /**
     * Static accessors and dispatchers that expose instance state and methods to callers outside
     * the instance, such as listeners, through an explicit activity argument.
     */
    public static List getRecordInfoList(RemoteRecordActivityV2 activity) {
        return activity.recordInfoList;
    }

    public static void dispatchRecognizerResult(RemoteRecordActivityV2 activity, RecognizerResult result) {
        activity.handleRecognizerResult(result);
    }

    public static int getJumpTypePosition(RemoteRecordActivityV2 activity) {
        return activity.jumpTypePosition;
    }

    public static void dispatchStartSpeak(RemoteRecordActivityV2 activity) {
        activity.startSpeak();
    }

    public static ServiceConnection getServiceConnection(RemoteRecordActivityV2 activity) {
        return activity.serviceConnection;
    }

    public static void dispatchStopSpeak(RemoteRecordActivityV2 activity) {
        activity.stopSpeak();
    }

    /**
     * The timer is subscribed on the io scheduler but observed on the main thread, because the
     * visibility changes in accept must run on the UI thread.
     */
    public final void showRecordPromptAfterDelay() {
        LoggerUtil.info("延时1000毫秒开始双录");
        // 延时500毫秒 开始双录
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // 隐藏双录提示画面
                        RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).rlRecordBefore.setVisibility(View.GONE);
                        RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).rlPrompt.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * The signature matches Consumer<Long>.accept and the tick value is not read; nothing happens
     * until recordBinder is set, so each tick before the service connects is a no-op.
     */
    public final void onRecordStartTimeout(Long aLong) throws Throwable {
        if (recordBinder != null) {
            // 中断定时器
            timerDisposable.dispose();
            // The timer is disposed before recording starts, so later ticks cannot start screen
            // recording a second time.
            startScreenRecord();
        }
    }

    /**
     * Decides whether the step is spoken or finished at once; every exception is logged and
     * swallowed, so a bad step never breaks the caller's flow.
     */
    public final void setTtsBroadcast(StepDataBean stepData) {
        try {
            if (stepData == null) {
                LoggerUtil.error("设置语音播报", "步骤信息为空");
                return;
            }
            try {
                LoggerUtil.info("设置语音播报", "入参", stepData == null ? "" : JSON.toJSONString(stepData));
            } catch (Exception e) {
                LoggerUtil.error("设置语音播报-打印数据日志时", "报错信息", e);
            }
            // 步骤重置position 用于语音播报暂停后的恢复语音播报
            stepData.resetPosition();
            // A step with closeSpeak "1" whose TTS paragraphs are already at their end skips
            // synthesis and fires both completion callbacks directly, so the flow advances as if
            // speech had finished.
            if (TextUtils.equals(stepData.closeSpeak, "1") && stepData.isEndTtsParagraph()) {
                onSpeakCompleted();
                onPlayCompletion();
            } else {
                startSynthesizer(stepData.getTtsParagraph());
            }

        } catch (Exception e) {
            LoggerUtil.error("设置语音播报", "报错信息", e);
        }
    }

    /**
     * finish() is called before cleanup and isReleased is set straight after it, so a second call,
     * including one triggered while finishing, returns at the guard.
     */
    public final void releaseResources() {
        if (isReleased) {
            return;
        }
        finish();
        isReleased = true;
        try {
            LoggerUtil.info("页面销毁释放资源");

            if (popMoveSpeedInfo != null && popMoveSpeedInfo.isShowing()) {
                popMoveSpeedInfo.dismiss();
            }
            // The EventBus registration is removed first so that no events reach the activity
            // while its resources are being released.
            EventBus.getDefault().unregister(this);
            releaseOtherResources();
            resetMeeting();

            // Screen recording is stopped before unbinding and stopping the service, and the
            // connection is then nulled, so a later check here cannot unbind it twice.
            if (serviceConnection != null && mServiceBound) {
                stopRecordScreen();
                unbindService(serviceConnection);
                Intent recordIntent = new Intent(this, RecordServiceV2.class);
                stopService(recordIntent);
                serviceConnection = null;
            }

            // Leaving the IM group is asynchronous; its result code and description go to
            // onExitGroupResult after this method has returned.
            TICManager.getInstance().quitIMGroup(String.valueOf(groupId), (code, desc) -> onExitGroupResult(code, desc));

        } catch (Exception e) {
            LoggerUtil.error("页面销毁释放资源", "报错信息", e);
        } finally {
            LoggerUtil.info("页面销毁释放资源完成");
        }
    }

    /**
     * Pushes the current step's paragraph percentage, spoken percentage and position to the
     * content view along with the given position; any exception, such as currentStep being out of
     * range, is swallowed and the progress is left as it was.
     */
    public final void updateTtsProgress(int position) {
        try {
            if (recordContent != null) {
                recordContent.setProgress(position,
                        stepDataList.get(currentStep).getTtsParagraphPercent(),
                        stepDataList.get(currentStep).getTtsSpeakPercent(),
                        stepDataList.get(currentStep).getCurrentPosition());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only reports the failure with a toast; when recordBinder is set it does nothing.
     */
    public final void checkRecordServiceConnected() throws Throwable {
        if (recordBinder == null) {
            ToastUtil.showToastShort(appContext, "录屏服务未连接成功，请重试");
        }
    }

    /**
     * currentStep must be a valid index into stepDataList, or get throws before setTtsBroadcast
     * can handle it.
     */
    public final void setCurrentStepTts() {
        setTtsBroadcast(stepDataList.get(currentStep));
    }


    @SuppressLint("CheckResult")
    public final void completeCheckAndEnter() {
        // 完成检测后 进入远程双录
        try {
            // A null array means the checks have already been completed or were never set up, so a
            // repeated call is ignored.
            if (checkFlagList == null) {
                // 这段逻辑容错
                return;
            }
            LoggerUtil.info("完成检测开始准备进入双录系统", "数组长度", String.valueOf(checkFlagList.length));
            // With showLocationOnMeeting "0" the skip button is always shown; otherwise it shows
            // only if check index 5 passed or skipLocation is "1". That read needs at least six
            // entries, and an index error would be caught and logged below.
            if (TextUtils.equals("0", orderInfoBean.showLocationOnMeeting)) {
                binding.tvJumpQualified.setVisibility(View.VISIBLE);
            } else {
                if (checkFlagList[5] || TextUtils.equals(orderInfoBean.skipLocation, "1")) {
                    binding.tvJumpQualified.setVisibility(View.VISIBLE);
                } else {
                    binding.tvJumpQualified.setVisibility(View.GONE);
                }
            }
            // Stops at the first false entry. For example, [true, true, false, true, true, true]
            // shows the failure controls with the text 不合格 and never starts the timer.
            for (boolean passed : checkFlagList) {
                if (!passed) {
                    LoggerUtil.info("存在检测不合格的步骤", Arrays.toString(checkFlagList));
                    binding.llQualifiedOperation.setVisibility(View.VISIBLE);
                    binding.tvQualified.setText("不合格");
                    audioSendEnabled=false;
                    return;
                }
            }
            // Decibel sampling is turned off on both the pass and fail paths once the check result
            // is known.
            audioSendEnabled=false;

            binding.tvQualified.setText("合格");
            // 1秒后进入双录步骤
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // The skip and re-check listeners are cleared so that a late tap
                            // cannot act on a check phase that has ended.
                            RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvJumpQualified.setOnClickListener(null);
                            RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).tvReQualified.setOnClickListener(null);
                            RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).rlBeforeRecord.setVisibility(View.GONE);
                            // Nulling the handler stops sendAudioFrame from posting decibel work,
                            // and nulling the flags makes any repeat call return at the null
                            // check.
                            RemoteRecordActivityV2.setAudioHandler(RemoteRecordActivityV2.this, null);
                            RemoteRecordActivityV2.setCheckFlagList(RemoteRecordActivityV2.this, null);

                            // 进入双录步骤 开始判断当前步骤
                            RemoteRecordActivityV2.invokeA2Step(RemoteRecordActivityV2.this);
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("finishCheck", "报错信息", e);
        }

    }

    /**
     * The byte buffer and length go to ByteUtils.calcDecibelValue, and the result is passed to
     * maxDecibelValue.
     */
    public final void handleAudioDecibel(byte[] data, int length) {
        // 允许时才计算分贝
        if (audioSendEnabled) {
            maxDecibelValue(ByteUtils.calcDecibelValue(data, length));
        }
    }

    /**
     * Each flag suppresses one change: certifiedFlag blocks showing the button and
     * nextButtonEnableSet blocks enabling it.
     */
    public final void updateNextStepButton() {
        if (!certifiedFlag) {
            recordContent.setTvNextStepVisible(View.VISIBLE);
        }
        if (!nextButtonEnableSet) {
            recordContent.setTvNextStepEnable(true);
        }

    }

    /**
     * Hides the recording controls, shows the finish panel titled with the current step, and lists
     * the steps saved in the database for this orderCode and parentId. Any exception is logged and
     * leaves scenarioCode unchanged.
     */
    public final void showFinishContent() {
        try {
            LoggerUtil.info("finishContent is start");
            binding.ivAllInScreen.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);
            recordContent.setTvNextStepVisible(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            binding.ivFinishHorn.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_horn_fix));
            binding.rlFinishStep.setVisibility(View.VISIBLE);
            showSpannedText(stepDataList.get(currentStep).getTitle(), binding.tvFinishTitle);
            showStepContent(binding.tvFinishContent, binding.tvFinishRecord);


            List<RecordStepSQLBean> stepDatas = RecordStepSQLHelper.getInstance(appContext).findListByOrderCodeObj(orderCode, parentId);
            LoggerUtil.info("stepDatas == > ", stepDatas != null ? JSON.toJSONString(stepDatas) : "stepDatas is null ");
            binding.rvFinishStepList.setAdapter(new StepAdapter(stepDatas)
                    .setReRecordListener(new StepAdapter.ReRecordListener() {
                        // 云双录重新录制
                        @Override
                        public void reRecordClick(String stepID) {
                            // 如果正在录制则不允许点开
                            if (RemoteRecordActivityV2.isRecordBusy(RemoteRecordActivityV2.this)) {
                                // Taps are ignored while recording is busy, so currentStep cannot
                                // change under a running recording.
                                return;
                            }
                            // 找到对应ID的步骤
                            for (int i = 0; i < RemoteRecordActivityV2.getStepDataList(RemoteRecordActivityV2.this).size(); i++) {
                                // Finds the step by its id; if no id matches, currentStep keeps
                                // its old value and that step is re-recorded instead.
                                if (TextUtils.equals(stepID,
                                        ((StepDataBean) RemoteRecordActivityV2.getStepDataList(RemoteRecordActivityV2.this).get(i)).id)) {
                                    RemoteRecordActivityV2.setCurrentStep(RemoteRecordActivityV2.this, i);
                                    break;
                                }
                            }
                            RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).rlFinishStep.setVisibility(View.GONE);
                            // Re-enables decibel sampling before re-entering the step flow,
                            // because it was turned off when the checks ended.
                            RemoteRecordActivityV2.setAudioSendEnabled(RemoteRecordActivityV2.this, true);
                            RemoteRecordActivityV2.invokeC4Step(RemoteRecordActivityV2.this);
                        }
                    }));
            updateFinishView();
            scenarioCode = "11";
        } catch (Exception e) {
            LoggerUtil.error("finishContent", "报错信息", e);
        }
    }

    /**
     * Frames are dropped while there is no meeting. Otherwise each frame is sent as 16000 Hz mono,
     * timestamped by the meeting's own PTS generator.
     */
    public final void sendAudioFrame(byte[] data, int length) {
        if (trtcMeeting == null) {
            return;
        }
        trtcAudioFrame.data = data;
        trtcAudioFrame.sampleRate = 16000;
        trtcAudioFrame.channel = 1;
        trtcAudioFrame.timestamp = trtcMeeting.generateCustomPTS();
        trtcMeeting.sendCustomAudioData(trtcAudioFrame);
        // 延时200毫秒计算分贝值
        if (audioHandler != null) {
            // The decibel calculation runs 200 ms later on audioHandler, and only while that
            // handler exists, which is during the check phase.
            audioHandler.postDelayed(() -> handleAudioDecibel(data, length), 200L);
        }

    }

    /**
     * Places a participant's video by scenario and role: slot 0 goes to flBottom, slot 1 to
     * flTopFirst and slot 2 (scenario 4 only) to flTopSecond. recordInfoList needs enough entries
     * for the chosen slot, and any failure is logged.
     */
    public final void showCertification(String showUserType) {
        try {
            LoggerUtil.info("showCertification", "方法入参roleType", showUserType);
            switch (currentScenarioStatus) {
                case 1:
                    if (TextUtils.equals("4", showUserType) || TextUtils.equals("1", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("4"), recordInfoList.get(0).meetingVideoView, binding.flBottom);
                        recordInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("2", showUserType) || TextUtils.equals("5", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("2"), recordInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recordInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                // In scenario 2, roles "1", "2" and "5" all show the role "1" user in slot 1. For
                // example, showUserType "5" binds getUserIdByRole("1") into flTopFirst.
                case 2:
                    if (TextUtils.equals("4", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("4"), recordInfoList.get(0).meetingVideoView, binding.flBottom);
                        recordInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("1", showUserType) || TextUtils.equals("2", showUserType) || TextUtils.equals("5", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("1"), recordInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recordInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                // In scenario 3, roles "2" and "5" share the bottom slot with role "4", and only
                // role "1" uses the top slot.
                case 3:
                    if (TextUtils.equals("4", showUserType) || TextUtils.equals("2", showUserType) || TextUtils.equals("5", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("4"), recordInfoList.get(0).meetingVideoView, binding.flBottom);
                        recordInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("1", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("1"), recordInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recordInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                // Scenario 4 is the only layout with three slots; roles "2" and "5" go to the
                // second top slot.
                case 4:
                    if (TextUtils.equals("4", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("4"), recordInfoList.get(0).meetingVideoView, binding.flBottom);
                        recordInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("1", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("1"), recordInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recordInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("2", showUserType) || TextUtils.equals("5", showUserType)) {
                        bindMeetingVideo(getUserIdByRole("2"), recordInfoList.get(2).meetingVideoView, binding.flTopSecond);
                        recordInfoList.get(2).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("showCertification", "报错信息", e);
        }
    }

    // 切换语音播报开关
    public final void toggleTts() {
        if (isTtsOpen) {
            ttsClose();
        } else {
            ttsOpen();
        }
    }

    /**
     * erroType 1 means recognition itself failed, and the user can retry or skip. Any other value
     * means recognition did not pass, and the user can exit or retry. The IM message code ("7" or
     * "7-1") and the three labels follow the same split.
     */
    public final void showSpeakFailure(int erroType) {
        binding.rlSpeakLayout.setVisibility(View.GONE);
        binding.rlSpeakResultLayout.setVisibility(View.VISIBLE);
        if (1 == erroType) {
            sendImMessage("", "7");
        } else {
            sendImMessage("", "7-1");
        }
        binding.tvSpeakResult.setText(1 == erroType ? "语音识别失败" : "双录语音识别不通过，请确认。");
        binding.tvLeftBtn.setText(1 == erroType ? "继续识别" : "退出双录");
        binding.tvRightBtn.setText(1 == erroType ? "跳过" : "重新识别");
        binding.tvLeftBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 点击继续识别
                if (1 == erroType) {
                    RemoteRecordActivityV2.invokeZ2Step(RemoteRecordActivityV2.this);
                } else {
                    // 退出双录
                    RemoteRecordActivityV2.this.delayedFinish("群组被解散,会议结束");
                }
            }
        });
        binding.tvRightBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                //当前步骤跳过
                if (1 == erroType) {
                    // Skipping resets the current step, then continues the step flow. While the
                    // camera is switching, sampling is stopped first and the flow jumps to the
                    // second-to-last step; with 10 steps that is index 8.
                    try {
                        RemoteRecordActivityV2.resetCurrentStep(RemoteRecordActivityV2.this);
                        if (RemoteRecordActivityV2.isCameraSwitching(RemoteRecordActivityV2.this)) {
                            RemoteRecordActivityV2.setAudioSendEnabled(RemoteRecordActivityV2.this, false);
                            RemoteRecordActivityV2 activity = RemoteRecordActivityV2.this;
                            RemoteRecordActivityV2.jumpToStep(activity, RemoteRecordActivityV2.getStepDataList(activity).size() - 2);
                        }
                        RemoteRecordActivityV2.invokeC4Step(RemoteRecordActivityV2.this);
                    } catch (Exception e) {
                        LoggerUtil.error("点击跳过按钮", "报错信息", e);
                    }
                } else {
                    //点击重新识别按钮
                    RemoteRecordActivityV2.invokeZ2Step(RemoteRecordActivityV2.this);
                }
            }
        });
    }

    /**
     * Queries the order's signature status, then hands the same request map and the result to
     * finishRecordAndUpload, while errors go to showSignStatusError.
     */
    @SuppressLint("CheckResult")
    public final void querySignStatus() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "入参",
                JSON.toJSONString(map));

        // Bound until DESTROY, so a response that arrives after the activity is destroyed is not
        // delivered to either callback.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .recordFindSignStatus(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> finishRecordAndUpload(map, baseResult), e -> showSignStatusError(e));
    }

}
