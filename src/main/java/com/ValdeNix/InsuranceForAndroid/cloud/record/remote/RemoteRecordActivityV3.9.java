/*
 * Runs a remote recording session screen. Before the meeting, checkNoise, checkStorage and
 * checkSpeakerVolume each wait one second on an RxJava timer, then on the main thread write pass
 * or fail into a shared flags array (indexes 0, 3 and 4), update a status text view and call a
 * follow-up hook. After login, onTrtcLoginSuccess prepares settings and joins the room, and
 * startMeeting posts the meeting id to the start endpoint. During recording,
 * showCertificationForRole routes a participant's remote video into a recorderInfos slot according
 * to currentScenarioStatus, and showSpeakResult offers retry, skip or exit after speech
 * recognition.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SynthesizerListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed because the timers and the meeting start request subscribe without
 * keeping the returned Disposable.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    public String groupId;
    public String userId2;
    public String answerContent;
    /**
     * Picks the branch in showCertificationForRole; each of the values 1 to 4 maps role types to
     * video slots differently, and any other value binds no video at all.
     */
    public int currentScenarioStatus = 1;
    /**
     * These readiness flags and speechEnabled are all cleared together by resetReady.
     */
    public boolean agentReady;
    public boolean cameraReady;
    public boolean insuredReady;
    public boolean nextButtonVisible;
    public boolean isMuted;
    public String lastRoleType;
    public ActivityRemoteRecordBinding binding;
    public TRTCMeetingV2 trtcMeeting;

    /**
     * Slots are used by position: index 0 feeds flBottom, index 1 feeds flTopFirst, and index 2
     * feeds flTopSecond, which only scenario 4 uses.
     */
    public List<RemoteRecorderInfoBean> recorderInfos;
    public RecordSpeedPopupWindow speedPopup;
    public RecordCertificationView certificationView;

    public String parentId;
    public boolean speechEnabled;

    public int enteredUserCount;
    /**
     * checkNoise zeroes this before its delayed check reads the level through getDuration.
     */
    public double duration;

    public Disposable stepDisposable;
    public int pendingCount2;
    public String fileId;
    /**
     * Holds the last speed picked in the popup; onSpeedSelected replaces it and passes it to
     * setAudioSpeed.
     */
    public String defaultSpeed = "50";
    public int retryCount;

    public int pdfPageIndex;
    public String orderCode;
    public RecordShowPdfView pdfView;

    public InitListener asrInitListener;
    public SynthesizerListener synthesizerListener;
    public ActivityResultCallback<ActivityResult> activityResultCallback;

    /**
     * 根据状态和角色显示远程人像/OCR视频
     * @param roleType 角色类型
     */
    private void showCertificationForRole(String roleType) {
        // Any exception, such as a null or too-short recorderInfos list, is caught and logged so a
        // role event cannot crash the caller.
        try {
            LoggerUtil.info("showCertification", "方法入参roleType", roleType);
            // The role passed in only selects a slot; the user bound is looked up by a fixed role
            // per branch. For example, in scenario 2 a roleType of "5" binds the user found for
            // role "1" into slot 1, not the user of role "5".
            switch (currentScenarioStatus) {
                case 1:
                    if (TextUtils.equals("4", roleType)||  TextUtils.equals("1", roleType)) {
                        // In scenario 1 roles "4" and "1" share the bottom slot and both show the
                        // user of role "4".
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                        // Each branch sets the slot's recorder view to image status 0 right after
                        // its video is bound.
                        this.recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                    } else if ( TextUtils.equals("2", roleType)||  TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                        this.recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;

                // Scenario 2 routes roles "1", "2" and "5" to the top slot, all showing the user
                // of role "1".
                case 2:
                    if (TextUtils.equals("4", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                        this.recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                    } else if ( TextUtils.equals("1", roleType)||  TextUtils.equals("2", roleType)||  TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                        this.recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;

                // Scenario 3 swaps the grouping: roles "2" and "5" join "4" in the bottom slot,
                // and only "1" goes to the top.
                case 3:
                    if (TextUtils.equals("4", roleType)|| TextUtils.equals("2", roleType)|| TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                        this.recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                    } else if ( TextUtils.equals("1", roleType)) {
                        bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                        this.recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;

                // Scenario 4 is the only case that uses three slots, so recorderInfos must hold at
                // least three entries here or the lookup throws and is logged.
                case 4:
                    if (TextUtils.equals("4", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                        this.recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                    } else if ( TextUtils.equals("1", roleType)) {
                        bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                        this.recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                    }else if ( TextUtils.equals("2", roleType)|| TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                        this.recorderInfos.get(2).recorderView.setMeetingImageStatus(0);
                    }
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("showCertification", "报错信息", e);
        }
    }

    /**
     * Static accessor that hands out the step timer's Disposable to code holding only an activity
     * reference.
     */
    public static Disposable getStepDisposable(RemoteRecordActivityV3 activity) {
        return activity.stepDisposable;
    }

    /**
     * Static entry point that opens the speed popup on the given activity.
     */
    public static void callShowSpeedPopup(RemoteRecordActivityV3 activity) {
        activity.showSpeedPopup();
    }

    /**
     * 检测存储空间
     */
    @SuppressLint("CheckResult")
    private void checkStorage() {
        // The timer runs on the io scheduler but the result is observed on the main thread,
        // because the callback changes views.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            float availableSize = PartStorageUtil.getAvailableSizeGB(getStorageCheckContext(RemoteRecordActivityV3.this));
                            // Free space under 2 fails the check and clears flag 3; for example
                            // 1.5 fails while exactly 2.0 passes.
                            if (availableSize < 2) {
                                getFlags(RemoteRecordActivityV3.this)[3] = false;
                                getBinding(RemoteRecordActivityV3.this).tvStorage.setText("手机储存空间容量不合格");
                                LoggerUtil.info("手机储存空间容量不合格", "availableSize", String.valueOf(availableSize));
                                getBinding(RemoteRecordActivityV3.this).tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                getFlags(RemoteRecordActivityV3.this)[3] = true;
                                LoggerUtil.info("手机储存空间容量合格", String.valueOf(availableSize));
                                getBinding(RemoteRecordActivityV3.this).tvStorage.setText("手机储存空间容量合格");
                                getBinding(RemoteRecordActivityV3.this).tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            getBinding(RemoteRecordActivityV3.this).tvStorage.setVisibility(View.VISIBLE);
                            // Called after both outcomes, so the next step of the check sequence
                            // runs whether storage passed or not.
                            onStorageChecked(RemoteRecordActivityV3.this);
                        } catch (Exception e) {
                            LoggerUtil.error("手机存储报错：", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * Type 1 means recognition failed: the left button retries and the right one skips. Any other
     * type means recognition did not pass: the left button exits and the right one retries.
     */
    private void showSpeakResult(int type) {
        binding.rlSpeakLayout.setVisibility(View.GONE);
        binding.rlSpeakResultLayout.setVisibility(View.VISIBLE);
        if (1 == type) {
            // Reports step message "7" for type 1 and "7-1" for every other type before the
            // buttons are set up.
            reportStepMessage("", "7");
        } else {
            reportStepMessage("", "7-1");
        }
        binding.tvSpeakResult.setText(1 == type ? "语音识别失败" : "双录语音识别不通过，请确认。");
        binding.tvLeftBtn.setText(1 == type ? "继续识别" : "退出双录");
        binding.tvRightBtn.setText(1 == type ? "跳过" : "重新识别");
        // The listeners are replaced on every call, so the buttons always act on the type from the
        // most recent result.
        binding.tvLeftBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (1 == type) {
                    restartSpeechRecognize(RemoteRecordActivityV3.this);
                } else {
                    RemoteRecordActivityV3.this.delayedFinish("群组被解散,会议结束");
                }
            }
        });

        binding.tvRightBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (1 == type) {
                    try {
                        requestHideRecordView(RemoteRecordActivityV3.this);
                        // While recording is active, skipping also closes the second role and
                        // moves the step index to two before the end; with 10 steps the index
                        // becomes 8. continueAfterSkip runs in either case.
                        if (getRecordingActive(RemoteRecordActivityV3.this)) {
                            setSecondRoleOpened(RemoteRecordActivityV3.this,false);
                            setCurrentStepIndex(RemoteRecordActivityV3.this, getStepDataList(RemoteRecordActivityV3.this).size()-2);
                        }
                        continueAfterSkip(RemoteRecordActivityV3.this);
                    } catch (Exception e) {
                        LoggerUtil.error("点击跳过按钮", "报错信息", e);
                    }
                } else {
                    restartSpeechRecognize(RemoteRecordActivityV3.this);
                }
            }
        });

    }

    /**
     * Static accessor returning the slot list as a raw List to callers outside the instance.
     */
    public static List getRecorderInfos(RemoteRecordActivityV3 activity) {
        return activity.recorderInfos;
    }

    /**
     * Static entry point that runs the next-step click handling.
     */
    public static void callOnNextStepClick(RemoteRecordActivityV3 activity) {
        activity.onNextStepClick();
    }

    /**
     * 检查环境噪音
     */
    @SuppressLint("CheckResult")
    private void checkNoise() {
        // The level is reset first so the delayed check cannot read a value left from an earlier
        // run.
        duration = 0;
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            // Hides the pending indicator before the result is shown, whether the
                            // check passes or fails.
                            setPendingShow(RemoteRecordActivityV3.this,false);
                            // The bound is inclusive: a reading of 70 fails and clears flag 0,
                            // while 69.9 passes.
                            if (getDuration(RemoteRecordActivityV3.this)>=70) {
                                getFlags(RemoteRecordActivityV3.this)[0] = false;
                                LoggerUtil.info("环境噪音检测不合格", Arrays.toString(getFlags(RemoteRecordActivityV3.this)));
                                getBinding(RemoteRecordActivityV3.this).tvAudio.setText("环境噪音检测不合格");
                                getBinding(RemoteRecordActivityV3.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                getFlags(RemoteRecordActivityV3.this)[0] = true;
                                LoggerUtil.info("环境噪音检测合格");
                                getBinding(RemoteRecordActivityV3.this).tvAudio.setText("环境噪音检测合格");
                                getBinding(RemoteRecordActivityV3.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            getBinding(RemoteRecordActivityV3.this).tvAudio.setVisibility(View.VISIBLE);
                            // Called after both outcomes so the check sequence continues whatever
                            // the result.
                            onNoiseChecked(RemoteRecordActivityV3.this);
                        } catch (Exception e) {
                            LoggerUtil.error("环境噪音检测", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * Stores the chosen speed, reports step message "12", applies it and closes the popup;
     * speedPopup must already exist when a speed is picked.
     */
    private void onSpeedSelected(String speed) {
        defaultSpeed = speed;
        reportStepMessage("", "12");
        setAudioSpeed(defaultSpeed);
        speedPopup.dismiss();
    }

    /**
     * The feature settings and self profile are set before joinTrtcRoom; if any earlier step
     * throws, the catch logs it and the room is never joined.
     */
    private void onTrtcLoginSuccess() {
        try {
            LoggerUtil.info("TRTC登录成功开始准备进入房间");
            FeatureConfig.getInstance().setRecording(false);
            FeatureConfig.getInstance().setAudioVolumeEvaluation(true);
            TICManager.getInstance().setSelfProfile(userId2, "mUserAvatar", null);
            BaseToastUtils.showToastLong(appContext, "会议进入中...");
            joinTrtcRoom();
        } catch (Exception e) {
            LoggerUtil.error("TRTC-登录成功开始准备进入房间", "报错信息", e);
        }
    }

    /**
     * Clears every readiness flag together so a new round has to confirm agent, camera and insured
     * party again.
     */
    private void resetReady() {
        agentReady = false;
        cameraReady = false;
        insuredReady = false;
        nextButtonVisible = false;
        speechEnabled = false;
    }

    /**
     * Static accessor for the current PDF page index.
     */
    public static int getPdfPageIndex(RemoteRecordActivityV3 activity) {
        return activity.pdfPageIndex;
    }

    /**
     * Static entry point that forwards a speech recognizer result to handleSpeechResult.
     */
    public static void callHandleSpeechResult(RemoteRecordActivityV3 activity, RecognizerResult result) {
        activity.handleSpeechResult(result);
    }

    /**
     * 检测扬声器音量
     */
    @SuppressLint("CheckResult")
    private void checkSpeakerVolume() {
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {

                            // A connected wired headset fails the check, clears flag 4 and shows
                            // the message in red.
                            if (ApkInfoToolUtil.isWiredHeadsetOn(getHeadsetCheckContext(RemoteRecordActivityV3.this))) {
                                getFlags(RemoteRecordActivityV3.this)[4] = false;
                                LoggerUtil.info("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setText("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setTextColor(RemoteRecordActivityV3.this.getColor(R.color.red));
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setVisibility(View.VISIBLE);
                            } else {
                                // Volume is set to 0.8 only in the passing branch; with a headset
                                // connected the volume is left as it is.
                                ApkInfoToolUtil.setAudioVolume(getVolumeContext(RemoteRecordActivityV3.this), 0.8f);
                                getFlags(RemoteRecordActivityV3.this)[4] = true;
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setTextColor(RemoteRecordActivityV3.this.getColor(R.color.white));
                                LoggerUtil.info("扬声器音量合格");
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setText("扬声器音量合格");
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                                getBinding(RemoteRecordActivityV3.this).tvVolume.setVisibility(View.VISIBLE);
                            }
                            // The location check runs after either volume outcome unless
                            // showLocationOnMeeting is exactly "0"; a null or any other value
                            // leads to checkLocation.
                            if (!TextUtils.equals("0", getOrderInfo(RemoteRecordActivityV3.this).showLocationOnMeeting)) {
                                checkLocation(RemoteRecordActivityV3.this);
                            } else {
                                skipLocationCheck(RemoteRecordActivityV3.this);
                            }
                        } catch (Exception e) {
                            LoggerUtil.error("扬声器音量:", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * The Long from the timer is ignored; an elapsed timer only starts the recognizer.
     */
    private void onTimerElapsed(Long aLong) throws Throwable {
        startRecognizer();
    }

    /**
     * 开始会议
     */
    private void startMeeting() {
        // Without meeting data the method logs and returns, so no start request is ever sent.
        RemoteMeetingInfo meetingInfo = this.meetingInfo;
        if (null == meetingInfo || null == meetingInfo.data) {
            LoggerUtil.error("会议开始接口", "错误信息", "(null == meetingInfo || null == meetingInfo.data)");
            return;
        }

        ArrayMap paramsMap = new ArrayMap();
        // The request body carries only the meeting id, wrapped by RequestBodyUtil before sending.
        paramsMap.put("id", this.meetingInfo.data.id);
        LoggerUtil.info("会议开始接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:", "入参", JSON.toJSONString(paramsMap));

        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so neither
        // callback runs after that; both outcomes are handled on the main thread by the logging
        // and error methods.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .meetingStart(RequestBodyUtil.toAddNoInfoRequest(paramsMap))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    logMeetingStartResult(result);
                }, e -> {
                    reportMeetingStartError(e);
                });
    }

}
