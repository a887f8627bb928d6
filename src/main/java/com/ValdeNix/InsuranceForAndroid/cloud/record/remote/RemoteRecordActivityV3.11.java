/*
 * Runs a remote dual-recording session screen. Once the pre-record checks pass and the required
 * participants have joined, it runs a three-second countdown, starts a bound screen-recording
 * service that writes an mp4 into the order's storage folder, and ticks a one-second timer that
 * refreshes the elapsed-time label. During each step it shows keyword hints and either feeds
 * speech to an iFlytek SpeechRecognizer or starts a reminder timer, depending on whether the
 * answering role is local. Shared state such as stepIndex, stepDataList and the timers is held in
 * public fields, and static helpers that take the activity as a parameter let anonymous listeners
 * reach it. destroyPage tears everything down at most once.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordListener;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.SpeakKeyWorkAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppressing CheckResult lets the timer chains below drop the Disposable returned by subscribe,
 * as the one-second pause in finishCheck and the retry delay in the location dialog do.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    /**
     * Set on the first destroyPage call so that any later call returns at once and teardown runs
     * no more than once.
     */
    public boolean destroyed;

    // ==================== 核心对象 ====================
    public ActivityRemoteRecordBinding binding;
    /**
     * Obtained through the bound service connection; startDualRecord refuses to begin while it is
     * null, and startRecordScreen calls it without checking, so the service must be bound before
     * recording starts.
     */
    public ScreenRecordService screenRecordService;
    /**
     * Set to null after unbinding in destroyPage; together with isServiceBound it decides whether
     * the stop, unbind and stopService sequence runs.
     */
    public ServiceConnection serviceConnection;
    /**
     * Released and set to null in startDualRecord just before the countdown begins, so this
     * capture is no longer held once screen recording takes over.
     */
    public AudioCapture audioCapture;
    public TRTCCloudDef.TRTCAudioFrame audioFrame;

    // ==================== 录制状态 ====================
    public String recordStartTime;
    public boolean isServiceBound;
    public boolean decibelEnabled;
    public int messageStepIndex;

    /**
     * 倒计时是否正在进行中
     */
    public boolean countingDown;

    public boolean pendingStart;

    /**
     * 已进入双录的人次
     */
    public int enteredUserCount;

    /**
     * 当前步骤序号
     */
    public int stepIndex;

    public int recordSeconds;

    /**
     * Set to true in startRecognizer, and only when the local user holds the answering role and
     * listening starts.
     */
    public boolean isUploading;

    // ==================== 多角色管理 ====================
    public String lastRoleType;

    /**
     * 是否为双角色录制模式（true：双角色，false：单角色）
     */
    public boolean isTwoRoles;

    // ==================== 语音识别 ====================
    public SpeechRecognizer speechRecognizer;
    public int retryCount;
    public boolean speechEnabled;

    /**
     * 识别结果缓存
     */
    public HashMap<String, String> resultSegments = new LinkedHashMap<>();

    public int pendingCount;
    /**
     * Reset to "0" at the start of every recognition round, together with clearing resultSegments.
     */
    public String answerText;

    // ==================== 定时器 ====================
    public Disposable stepDisposable;
    public Disposable recordTimerDisposable;
    /**
     * 倒计时定时器
     */
    public Disposable countdownSubscription;
    public String identityNo;
    /**
     * Defaults to 1. In startDualRecord, values 1 to 3 wait only on the participant at
     * recorderInfos index 1, while 4 is the three-person case that checks indexes 1 and 2.
     */
    public int currentScenarioStatus = 1;
    /**
     * 语音识别回调监听
     */
    public RecognizerListener recognizerListener;
    public Disposable checkDisposable;
    //===== 双录相关
    /**
     * 步骤列表
     */
    public List<StepDataBean> stepDataList;
    /**
     * 多媒体会议监听
     */
    public MeetingCallBack meetingCallBack;
    public String orderCode;
    public OrderInfoBean orderInfo;
    /**
     * 双录步骤0检查结果
     */
    public boolean[] checkResults;
    /**
     * 双录人员信息数据列表
     */
    public List<RemoteRecorderInfoBean> recorderInfos;
    public String parentId;
    public String userId;
    /**
     * 会议标识
     */
    public String groupId;
    public String orderId;
    public String insureNum;
    /**
     * 语速调节Popup
     */
    public RecordSpeedPopupWindow speedPopup;

    // ==================== 生命周期 ====================
    /**
     * 销毁过程
     */
    private void destroyPage() {
        if (destroyed) return;
        destroyed = true;
        try {
            LoggerUtil.info("页面销毁释放资源");
            // A popup that is still showing is dismissed first, so its window is not left attached
            // once the activity goes away.
            if (speedPopup != null && speedPopup.isShowing()) {
                speedPopup.dismiss();
            }
            // 1. 取消EventBus注册
            EventBus.getDefault().unregister(this);
            // 2. 释放资源
            releaseResources();
            // 3. 退出会议
            resetMeeting();
            // 4. 停止并解绑录屏服务
            if (serviceConnection != null && isServiceBound) {
                // Recording is stopped while the service is still bound. Unbinding alone would
                // leave a started service running, which is why stopService follows.
                stopRecordScreen();
                unbindService(serviceConnection);
                Intent stopIntent = new Intent(this, ScreenRecordService.class);
                stopService(stopIntent);
                serviceConnection = null;
            }
            // 5. 退出IM群组
            TICManager.getInstance().quitIMGroup(String.valueOf(groupId), this::onGroupExit);
        } catch (Exception e) {
            // A failure is only logged, so every teardown step after the one that threw is
            // skipped, while the finally log still runs.
            LoggerUtil.error("页面销毁释放资源", "报错信息", e);
        } finally {
            LoggerUtil.info("页面销毁释放资源完成");
        }
    }

    /**
     * 开始识别
     */
    private void startRecognizer() {
        try {
            LoggerUtil.info("开始识别 => startRecognizer");
            BaseToastUtils.showToastShort(appContext, "开始识别");
            //清除上次识别的残留
            resultSegments.clear();
            answerText = "0";
            // The hints come from the current step's keyword list. stepIndex must be a valid index
            // into a loaded stepDataList; otherwise the exception is caught here and only logged.
            SpeakKeyWorkAdapter speakAdapter = new SpeakKeyWorkAdapter(stepDataList.get(stepIndex).getKeywordList());
            binding.rvSpeakHint.setAdapter(speakAdapter);
            binding.rlSpeakLayout.setVisibility(View.VISIBLE);
            binding.rlSpeakResultLayout.setVisibility(View.GONE);
            binding.rlRecordLayout.setVisibility(View.VISIBLE);
            // When the answering role is local, audio is recognised on this device and isUploading
            // is raised; otherwise no listening starts here and only the reminder timer runs.
            if (isAnswerRoleLocal()) {
                isUploading = true;
                speechRecognizer.startListening(recognizerListener);
            } else {
                startReminderTimer();
            }
        } catch (Exception e) {
            LoggerUtil.error("startRecognizer", "报错信息", e);
        }
    }

    /**
     * Static accessor so code holding just the activity reference, such as anonymous listeners,
     * can read the current stepIndex.
     */
    public static int getStepIndex(RemoteRecordActivityV3 activity) {
        return activity.stepIndex;
    }

    public static void callRefreshRecordState(RemoteRecordActivityV3 activity) {
        activity.refreshRecordState();
    }

    /**
     * feedAudioData
     *
     * @param data   data
     * @param length length
     */
    private void feedAudioData(byte[] data, int length) {
        if (speechRecognizer == null) {
            LoggerUtil.error("科大讯飞语音识别", "报错信息", "mIat is null");
        }
        // Writes the first length bytes of the buffer into the recognizer. A null buffer instead
        // cancels the current recognition and shows a read-failure toast.
        if (data != null) {
            speechRecognizer.writeAudio(data, 0, length);
        } else {
            speechRecognizer.cancel();
            BaseToastUtils.showToastShort(appContext, "读取音频流失败");
        }
    }

    /**
     * Per-second tick handler that only refreshes the recording-time display through
     * updateRecordTime.
     */
    private void onDualRecordTick(Long aLong) throws Throwable {
        updateRecordTime();
    }

    /**
     * startRecordScreen
     */
    private void startRecordScreen() {
        LoggerUtil.info("开始屏幕录制startRecordScreen");
        initRecordBean();
        binding.clRecordTime.setVisibility(View.VISIBLE);
        binding.tvCurrentTime.setVisibility(View.VISIBLE);
        RecordStartCallBack startFlow = new RecordStartCallBack() {
            @Override
            public void recordStartCallBack() {
            }
        };
        // The listener is installed before startRecord is called below, so the start callback is
        // in place to stamp the start time and start the timer.
        screenRecordService.setScreenRecordListener(new ScreenRecordListener() {
            @Override
            public void onStartRecord() {
                // The start time is the current time as formatted by DateUtil.getDateStr, taken at
                // the moment the service reports that recording has actually started.
                setRecordStartTime(RemoteRecordActivityV3.this, DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
                LoggerUtil.info("录屏监听", "开始录屏：", getRecordStartTime(RemoteRecordActivityV3.this));
                //录屏开始，开启定时器
                if (getTimerDisposable(RemoteRecordActivityV3.this) == null || getTimerDisposable(RemoteRecordActivityV3.this).isDisposed()) {
                    // A new one-second interval is created only when no live timer exists. Ticks
                    // are produced on the computation scheduler and delivered on the main thread,
                    // because onTimerTick updates views.
                    setSpeedDisposable(RemoteRecordActivityV3.this, Observable.interval(1, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onTimerTick, throwable -> LoggerUtil.error("双录计时器开启异常：", throwable.getMessage())));
                } else {
                    // When a live timer already exists, no second one is started; an error is
                    // logged and the user is asked to record again.
                    setSpeedDisposable(RemoteRecordActivityV3.this, null);
                    LoggerUtil.error("双录计时器开启异常：" + "recordTimeDisposable is not null");
                    ToastUtil.showToastShort(getAppContextThird(RemoteRecordActivityV3.this), "双录计时器未开启，请重新录制");
                }

                // Each participant's view starts its own recording only after the screen recording
                // is confirmed to have started.
                for (RemoteRecorderInfoBean recorderInfoBean : (List<RemoteRecorderInfoBean>) getRecorderInfos(RemoteRecordActivityV3.this)) {
                    recorderInfoBean.recorderView.startRecord();
                }
            }

            @Override
            public void onStopRecord() {
                LoggerUtil.info("录屏监听", "结束录屏：", DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
                com.ValdeNix.InsuranceForAndroid.utils.ToastUtil.showToastShort(getAppContext1(RemoteRecordActivityV3.this), "录屏结束");
            }

            @Override
            public void onError(String msg) {
                LoggerUtil.error("录屏监听", "录屏异常：", DateUtil.getDateStr(Calendar.getInstance().getTime(), null), msg);
                // Finishing is scheduled only while the activity is not already closing, so an
                // error that arrives during exit triggers nothing more.
                if (!isFinishing()) {
                    delayedFinish("屏幕录制中断，结束录制");
                }
            }

            private void onTimerTick(Long aLong) throws Throwable {
                TextView tvRecordTime = getBinding(RemoteRecordActivityV3.this).tvRecordTime;
                // Each tick adds one to the counter read by getCurrentPosition2 and then formats
                // the new count. For example, a counter at 64 becomes 65 and the label reads 录制中
                // followed by secToTime(65), while tvCurrentTime shows the wall-clock time.
                setCurrentPage(RemoteRecordActivityV3.this, getCurrentPosition2(RemoteRecordActivityV3.this) + 1);
                String recordTime = MessageFormat.format("录制中 {0}", secToTime(getCurrentPosition2(RemoteRecordActivityV3.this)));
                tvRecordTime.setText(recordTime);
                getBinding(RemoteRecordActivityV3.this).tvCurrentTime.setText(getCurrentTimeStr());
            }
        });

        // Step info and the speak-again button are set up before the service starts writing the
        // file, so they are shown from the first recorded frame.
        fillRecordStepInfo();
        binding.ivRespeak.setVisibility(View.VISIBLE);
        binding.ivAudioSpeed.setVisibility(recordSeconds);
        // The output path is orderCode plus ".mp4" inside the folder that PartStorageUtil returns
        // for this order and parentId; for example, order A1 is written to A1.mp4 in that folder.
        File doubleRecordDir = PartStorageUtil.getDoubleRecordFile(this, orderCode, parentId);
        File mediaFile = new File(doubleRecordDir, orderCode + ".mp4");
        screenRecordService.startRecord(mediaFile.getPath());
        LoggerUtil.info("startRecordScreen= > 录屏开始");
        applyStepLayout();
    }

    /**
     * Returns the activity's own list reference rather than a copy, so callers see later changes
     * to stepDataList.
     */
    public static List getStepDataList(RemoteRecordActivityV3 activity) {
        return activity.stepDataList;
    }

    public static void callResumeStep(RemoteRecordActivityV3 activity) {
        activity.resumeStep();
    }

    /**
     * 步骤0 结束
     */
    @SuppressLint("CheckResult")
    private void finishCheck() {
        try {
            // A null array makes the call a no-op. This includes the case after a successful pass,
            // because checkResults is cleared to null below.
            if (checkResults == null) {
                return;
            }
            LoggerUtil.info("完成检测开始准备进入双录系统", "数组长度", String.valueOf(checkResults.length));
            // Unless location is turned off for the meeting (showLocationOnMeeting "0"), the skip
            // control shows only when check index 5 passed or skipLocation is "1", so the array
            // needs at least six entries on that path. With location turned off, the skip control
            // always shows.
            if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                if (checkResults[5] || TextUtils.equals(orderInfo.skipLocation, "1")) {
                    binding.tvJumpQualified.setVisibility(View.VISIBLE);
                } else {
                    binding.tvJumpQualified.setVisibility(View.GONE);
                }
            } else {
                binding.tvJumpQualified.setVisibility(View.VISIBLE);
            }
            boolean allPass = true;
            // The loop stops at the first failed check. For example, {true, false, true} shows the
            // operation row, sets the label to 不合格 and leaves allPass false, so the panel stays up
            // for a retry.
            for (boolean s : checkResults) {
                if (!s) {
                    LoggerUtil.info("存在检测不合格的步骤", Arrays.toString(checkResults));
                    binding.llQualifiedOperation.setVisibility(View.VISIBLE);
                    binding.tvQualified.setText("不合格");
                    allPass = false;
                    break;
                }
            }
            // Decibel checking is switched off whatever the outcome of the checks.
            decibelEnabled = false;
            if (allPass) {
                binding.tvQualified.setText("合格");
                // After a one-second pause the check panel's click handlers are removed and the
                // panel is hidden, then the handler and the results are cleared before invokeV2
                // continues. Clearing checkResults makes any repeat call return early.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            binding.tvJumpQualified.setOnClickListener(null);
                            binding.tvReQualified.setOnClickListener(null);
                            //每个步骤都结束，让步骤0消失
                            binding.rlBeforeRecord.setVisibility(View.GONE);
                            setHandler(RemoteRecordActivityV3.this, null);
                            setCheckResults(RemoteRecordActivityV3.this, null);
                            invokeV2(RemoteRecordActivityV3.this);
                        }
                    });
            }
        } catch (Exception e) {
            LoggerUtil.error("finishCheck", "报错信息", e);
        }
    }

    /**
     * Timer callback that takes a camera snapshot for OCR through takeSnapshot.
     */
    private void onOcrCapture(Long aLong) throws Throwable {
        LoggerUtil.info("获取相机截图进行OCR");
        takeSnapshot();
    }

    /**
     * 开始双录
     */
    private void startDualRecord() {
        try {
            LoggerUtil.info("点击了开始双录按钮");
            // The guards run in a fixed order: service bound, steps loaded, participants present,
            // locations synced. Each failing guard shows a toast or dialog and returns without
            // starting.
            if (screenRecordService == null) {
                LoggerUtil.error("录屏初始化失败,请尝试重新进入recordBinder is null");
                BaseToastUtils.showToastShort(appContext, "录屏初始化失败,请尝试重新进入");
                return;
            }
            if (stepDataList == null) {
                LoggerUtil.error("步骤信息尚未获取,请稍等或尝试重新进入stepData is null");
                BaseToastUtils.showToastShort(appContext, "步骤信息尚未获取,请稍等或尝试重新进入");
                return;
            }

            LoggerUtil.info("页面布局样式 是哪种类型", "是否是两个角色", String.valueOf(isTwoRoles), "已准备好双录人数", String.valueOf(enteredUserCount));
            // A single-role layout needs enteredUserCount to be exactly 3 and a two-role layout
            // exactly 2. For example, isTwoRoles true with one entry blocks the start.
            boolean isOneRoleNotStart = !isTwoRoles && enteredUserCount != 3;//非双人格式，未满足3人
            boolean isTwoRoleNotStart = isTwoRoles && enteredUserCount != 2;//双人格式，未满足2人
            if (isOneRoleNotStart || isTwoRoleNotStart) {
                // In scenarios 1 to 3 only index 1 is named, and in scenario 4 whichever of
                // indexes 1 and 2 is not ready. If the named participants are ready but the count
                // is still off, no toast appears, yet the method still returns.
                if (currentScenarioStatus == 1 || currentScenarioStatus == 2 || currentScenarioStatus == 3) {
                    if (!recorderInfos.get(1).isReady) {
                        BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                    }
                } else if (currentScenarioStatus == 4) {//三人状况
                    if (!recorderInfos.get(1).isReady && !recorderInfos.get(2).isReady) {
                        BaseToastUtils.showToastShort(appContext, "等待" +
                            recorderInfos.get(1).roleNameHintString + "、" +
                            recorderInfos.get(2).roleNameHintString + "进入");
                    } else if (!recorderInfos.get(1).isReady) {
                        BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                    } else if (!recorderInfos.get(2).isReady) {
                        BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(2).roleNameHintString + "进入");
                    }
                }
                return;
            }

            //释放录音资源如果有
            if (audioCapture != null) {
                // Local capture is released here, before the location checks and countdown,
                // whenever the participant count is satisfied.
                audioCapture.release();
                audioCapture = null;
            }

            if (TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {//不需要位置,隐藏位置项
                for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
                    recorderInfo.recorderView.hiddenLocation();
                }
            } else {//需要位置，检查是否有位置
                for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
                    // The first participant without an address reports step message "4", shows a
                    // retry dialog and stops the start. Retry waits 300 ms and then calls
                    // restartLocationSync on the main thread.
                    if (!recorderInfo.recorderView.isSetAddress()) {
                        reportStepMessage("", "4");
                        showCommonDialog("正在同步远端位置信息，请稍后点击重试", "重试", new RecordWhiteConfirmDialog.BtnClickListener() {
                            @Override
                            public void btnOKClick() {
                                Observable.timer(300, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> restartLocationSync(RemoteRecordActivityV3.this));
                            }

                            @Override
                            public void btnCancelClick() {

                            }
                        });
                        // The prompt overlay stays visible until a later pass that finds every
                        // address set hides it below.
                        binding.rlPrompt.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            //准备进入录制
            binding.rlPrompt.setVisibility(View.GONE);
            binding.llStartCountDown.setVisibility(View.VISIBLE);
            binding.tvStartCountDown.setText("3s");

            countingDown = true;
            // interval(0, 1s).take(4) emits 0 to 3, which the map turns into 3, 2, 1, 0. The label
            // therefore reads 3s at once, then 2s and 1s, and at 0, about three seconds after the
            // tap, recording starts.
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 3 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            // At zero the subscription disposes of itself and hides the countdown
                            // and pre-record views. It also removes the start button's listener so
                            // a second tap cannot start another recording, then calls
                            // startRecording.
                            if (aLong == 0) {
                                // 计时结束，关闭倒计时页面
                                if (getSubscription(RemoteRecordActivityV3.this) != null && !getSubscription(RemoteRecordActivityV3.this).isDisposed()) {
                                    getSubscription(RemoteRecordActivityV3.this).dispose();
                                }
                                getBinding(RemoteRecordActivityV3.this).rlBefore.setVisibility(View.GONE);
                                getBinding(RemoteRecordActivityV3.this).llStartCountDown.setVisibility(View.GONE);
                                //录制中再次进入将无法点击
                                getBinding(RemoteRecordActivityV3.this).tvStartRecordVideo.setOnClickListener(null);
                                getBinding(RemoteRecordActivityV3.this).clRecordContent.setVisibility(View.VISIBLE);
                                startRecording(RemoteRecordActivityV3.this);
                                getBinding(RemoteRecordActivityV3.this).llHoldRoles.setVisibility(View.GONE);
                            } else {
                                // 更新倒计时显示
                                getBinding(RemoteRecordActivityV3.this).tvStartCountDown.setText(String.valueOf(aLong).concat("s"));
                            }
                        } catch (Exception e) {
                            // Errors thrown while handling a tick are logged and swallowed inside
                            // the consumer, so they never reach the stream as an error.
                            LoggerUtil.error("双录开始倒计时", "报错信息", e);
                        }
                    }
                });
        } catch (Exception e) {
            LoggerUtil.error("点击开始双录按钮内部逻辑", "报错信息", e);
        }
    }

    public static TRTCCloudDef.TRTCAudioFrame getAudioFrame(RemoteRecordActivityV3 activity) {
        return activity.audioFrame;
    }

    /**
     * Delegates to switchStep so code holding only the activity reference can move the session to
     * the given step index.
     */
    public static void callSwitchStep(RemoteRecordActivityV3 activity, int index) {
        activity.switchStep(index);
    }
}
