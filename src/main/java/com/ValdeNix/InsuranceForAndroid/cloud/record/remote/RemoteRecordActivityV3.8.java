/*
 * Activity that runs a remote recorded session over a TRTC meeting, walking through configured
 * steps held in stepDataList at position stepIndex. For each step it fills currentStepRecord,
 * speaks the step's TTS paragraphs, and places participants' video and the certificate view into
 * fixed layout slots chosen by currentScenarioStatus. stepStatus and certificationVisible are
 * shared by the certificate methods to decide whether to rebuild or reuse the layout, and
 * recordContent receives progress and next-step button updates. Before recording, the battery,
 * light and location checks each wait one second on a background timer, then update the UI on the
 * main thread and report back through static helpers that write into a shared flags array.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives meeting callbacks as a TRTCMeetingDelegateV2 and web page calls as an
 * IRecordWebViewBridge, so its step state fields are public and may be read or changed from those
 * entry points.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    //=== 存储步骤配置数据列表 ===
    public List<StepDataBean> stepDataList;
    //=== 存储参与本次会议用户信息 ===
    public List<RemoteRecorderInfoBean> recorderInfos;
    //=== 当前场景状态 ===
    public int currentScenarioStatus = 1;
    //=== 当前步骤状态 ===
    public String stepStatus = "0";
    //=== 初始化接口回调 ====
    public InitListener initListener;
    //=== 语音识别监听器 ===
    public RecognizerListener recognizerListener;
    /**
     * === 当前展示的证件视图 ==
     */
    public RecordCertificationView certificationView;
    @Deprecated
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    /**
     * === 订单信息对象 ===
     **/
    public OrderInfoBean orderInfo;
    /**
     * === 当前步骤记录 =
     */
    public RecordStepSQLBean currentStepRecord;
    /**
     * === 记录录屏Service服务 ===
     */
    public ScreenRecordService screenRecordService;
    public ActivityRemoteRecordBinding binding;
    /**
     * Index into stepDataList used by every step method; it is not bounds-checked here, so an
     * out-of-range value surfaces as an exception inside each method's try block, or propagates
     * from speakCurrentStep.
     */
    public int stepIndex;
    /**
     * When true, updateNextStepButton leaves the next-step button's enabled state untouched.
     */
    public boolean isMuted;
    /**
     * When false, updateNextStepButton makes the next-step button visible; nothing in this class
     * sets it.
     */
    public boolean nextButtonVisible;
    public boolean isTtsSpeaking;
    public int enteredUserCount;
    public String answerNote;
    public int answerCount;
    /**
     * Set true by showCertificationContent and inverted by toggleCertificationView, which reads it
     * to decide whether to show or hide the certificate.
     */
    public boolean certificationVisible;
    /**
     * Overwritten with currentPage in fillRecordStepInfo and then formatted by secToTime as the
     * step's start time.
     */
    public int retryCount;
    public int currentPage;

    public int pendingCount;
    public boolean countingDown;
    /**
     * === 录制内容视图 ===
     **/
    public RemoteRecordContent recordContent;
    /**
     * === PDF展示视图 ===
     **/
    public RecordShowPdfView pdfView;
    /**
     * === TRTCMeeting使用 ===
     **/
    public TRTCMeetingV2 trtcMeeting;
    public boolean speechEnabled;
    public Disposable stepDisposable;

    /**
     * Copies the current step's title, content, question, TTS text and config id into
     * currentStepRecord, stamps its start time, then pushes the step to the meeting. It returns
     * without changes when the step list is empty or no record exists, and an index outside the
     * list is caught and logged.
     */
    private void fillRecordStepInfo() {
        try {
            if (ListUtil.isEmpty(stepDataList)) {
                LoggerUtil.error("setRecordStepStartInfo == >步骤list", stepDataList == null ? "stepData is null" : "stepData size is null");
                return;
            }
            if (currentStepRecord == null) {
                LoggerUtil.error("setRecordStepStartInfo==>recordStepSQLBean is null");
                return;
            }
            // Example: with currentPage 75, retryCount becomes 75 and secToTime(75) is stored as
            // startTime.
            retryCount = currentPage;
            currentStepRecord.title = stepDataList.get(stepIndex).getTitle();
            currentStepRecord.content = stepDataList.get(stepIndex).getContent();
            currentStepRecord.question = stepDataList.get(stepIndex).getQuestion();
            currentStepRecord.ttsTxt = stepDataList.get(stepIndex).getTtsContent();
            currentStepRecord.startTime = secToTime(retryCount);
            currentStepRecord.configId = stepDataList.get(stepIndex).getId();
            LoggerUtil.info("setRecordStepStartInfo == > 步骤记录信息", JSON.toJSONString(currentStepRecord));
            // Runs only after every field is filled, so the meeting step update sees a complete
            // record.
            updateMeetingStep();
        } catch (Exception e) {
            LoggerUtil.error("setRecordStepStartInfo", "报错信息", e);
        }
    }

    /**
     * Shows the current step's front and back certificate images. If the certificate step is
     * already on screen (stepStatus "9") and a view exists, only the image URLs are refreshed and
     * the view is re-shown when hidden, without rebuilding the layout.
     */
    private void showCertificationContent() {
        try {
            ttsOpen();
            if (TextUtils.equals(stepStatus, "9")) {
                if (this.certificationView != null) {
                    this.certificationView.setData(true, this.stepDataList.get(this.stepIndex).fontUrl, this.stepDataList.get(this.stepIndex).backUrl);
                    if (!this.certificationVisible) {
                        toggleCertificationView();
                    }
                    return;
                }
            }
            // Full rebuild path: content is reinitialised and the layout switched to the "9"
            // arrangement before participant views are moved.
            initRecordContent();
            transformBeforeLayout("9");
            // Scenario picks which participant role fills the top slot. For example, scenario 4
            // puts entry 0 with role "4" at the bottom, entry 1 with role "1" at top-first and
            // entry 2 with role "2" at top-second. Scenarios 2 and 3 lay out identically, scenario
            // 1 uses role "2" on top, and any other value binds no video. recorderInfos needs at
            // least two entries, or three in scenario 4, or the lookup throws and is logged.
            switch (this.currentScenarioStatus) {
                case 1:
                    attachToNewParent(this.recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachToNewParent(this.recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    attachToNewParent(this.recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachToNewParent(this.recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 3:
                    attachToNewParent(this.recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachToNewParent(this.recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachToNewParent(this.recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachToNewParent(this.recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachToNewParent(this.recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            // A new certificate view replaces whatever was in the left-after slot, and the record
            // content moves to the left-before slot.
            this.certificationView = initCertificationView(true, this.stepDataList.get(this.stepIndex).fontUrl, this.stepDataList.get(this.stepIndex).backUrl);
            binding.flLeftAfter.removeAllViews();
            binding.flLeftAfter.addView(this.certificationView);
            this.recordContent.freshParent(binding.flLeftBefore);
            binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
            // The status is set only after the layout succeeds, so the next call takes the reuse
            // branch above; if an exception stops the rebuild first, the next call rebuilds again.
            stepStatus = "9";
            certificationVisible = true;
        } catch (Exception e) {
            LoggerUtil.error("certificationContent", "报错信息", e);
        }
    }

    /**
     * Ends TTS playback: clears the speaking flag, reports status "6" with an empty message and
     * stops the horn animation. In step status "11" it also swaps the finish horn icon to its
     * fixed drawable.
     */
    private void finishSpeakPlayback() {
        try {
            isTtsSpeaking = false;
            reportStepMessage("", "6");
            if (recordContent != null) {
                recordContent.stopRecordHorn();
            }
            if (TextUtils.equals(stepStatus, "11")) {
                binding.ivFinishHorn.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_horn_fix));
            }
        } catch (Exception e) {
            LoggerUtil.error("setSpeakCompleted", "报错信息", e);
        }
    }

    /**
     * Flips the certificate between shown and hidden for the current step's role. Showing puts
     * certificationView back in the left-after slot with the open-card icon. Hiding empties the
     * slot, shows the role's video instead and sets the close-card icon. The flag is inverted only
     * after the layout work finishes, so an exception leaves it unchanged.
     */
    private void toggleCertificationView() {
        try {
            LoggerUtil.info("证件投屏显示隐藏切换", "isVisibleCertification", String.valueOf(this.certificationVisible));
            if (!this.certificationVisible) {
                binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
                binding.flLeftAfter.removeAllViews();
                binding.flLeftAfter.addView(this.certificationView);
                showCertificationForRole(this.stepDataList.get(this.stepIndex).roleType);
            } else {
                binding.flLeftAfter.removeAllViews();
                showRoleVideo(this.stepDataList.get(this.stepIndex).roleType);
                binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_close_card, 0);
            }
            this.certificationVisible = !this.certificationVisible;
        } catch (Exception e) {
            LoggerUtil.error("证件投屏显示隐藏切换", "报错信息", e);
        }
    }

    /**
     * Starts speaking a step. Position is reset first; if the step is marked closeSpeak "1" and is
     * already on its last paragraph, playback is finished and completion is reported without
     * synthesising anything. Otherwise the current paragraph is sent to the synthesizer, and later
     * paragraphs depend on completion callbacks elsewhere.
     */
    private void setSpeakTtsBroadcast(StepDataBean stepDataBean) {
        try {
            if (stepDataBean == null) {
                LoggerUtil.error("设置语音播报", "步骤信息为空");
                return;
            }
            // Logging has its own try so a serialisation failure does not stop playback.
            try {
                LoggerUtil.info("设置语音播报", "入参", stepDataBean == null ? "" : JSON.toJSONString(stepDataBean));
            } catch (Exception e) {
                LoggerUtil.error("设置语音播报-打印数据日志时", "报错信息", e);
            }
            // Runs before the end-of-paragraph test, so that test sees the reset position rather
            // than where the previous playback stopped.
            stepDataBean.resetPosition();
            if (TextUtils.equals(stepDataBean.closeSpeak, "1") && stepDataBean.isEndTtsParagraph()) {
                // 不再播报且已到最后一段时直接结束播报
                finishSpeakPlayback();
                onPlayCompletion();
                return;
            }
            // 播放当前段
            startSynthesizer(stepDataBean.getTtsParagraph());
        } catch (Exception e) {
            LoggerUtil.error("设置语音播报", "报错信息", e);
        }
    }

    /**
     * Applies fixed QoS preference, resolution, frame rate and bitrate to the meeting. A null
     * trtcMeeting or any SDK error is caught and logged, leaving earlier settings in place.
     */
    private void applyTrtcVideoSettings() {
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
     * Only ever shows and enables the next-step button; it never hides or disables it.
     */
    private void updateNextStepButton() {
        if (!this.nextButtonVisible) {
            recordContent.setTvNextStepVisible(View.VISIBLE);
        }
        if (!this.isMuted) {
            recordContent.setTvNextStepEnable(true);
        }
    }

    /**
     * Forwards the spoken paragraph index together with the current step's paragraph percent,
     * speak percent and current position to the content view. It does nothing when no content view
     * exists, and any error is silently ignored so progress updates cannot interrupt playback.
     */
    private void updateProgress(int paragraphIndex) {
        try {
            if (recordContent == null) {
                return;
            }
            recordContent.setProgress(paragraphIndex, stepDataList.get(stepIndex).getTtsParagraphPercent(), stepDataList.get(stepIndex).getTtsSpeakPercent(), stepDataList.get(stepIndex).getCurrentPosition());
        } catch (Exception ignored) {
        }
    }

    /**
     * No try block here: a null list or out-of-range stepIndex throws to the caller before
     * setSpeakTtsBroadcast's own handling runs.
     */
    private void speakCurrentStep() {
        setSpeakTtsBroadcast(stepDataList.get(stepIndex));
    }

    /**
     * Checks battery level after one second. The result goes into flags slot 2 and the power
     * label, then onBatteryChecked continues the check flow. Example: 49 fails with the error
     * icon, 50 passes with the right icon.
     */
    @SuppressLint("CheckResult")
    private void checkBatteryStatus() {
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            if (ApkInfoToolUtil.getBattery(RemoteRecordActivityV3.getAppCtx(RemoteRecordActivityV3.this)) < 50) {
                                RemoteRecordActivityV3.getFlags(RemoteRecordActivityV3.this)[2] = false;
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvPower.setText("手机电量值不合格");
                                LoggerUtil.info("手机电量值不合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                RemoteRecordActivityV3.getFlags(RemoteRecordActivityV3.this)[2] = true;
                                LoggerUtil.info("手机电量值合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvPower.setText("手机电量值合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            // The label is shown in both outcomes, and onBatteryChecked runs after
                            // the flag is written so it reads this result.
                            RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvPower.setVisibility(View.VISIBLE);
                            RemoteRecordActivityV3.onBatteryChecked(RemoteRecordActivityV3.this);
                        } catch (Exception e) {
                            LoggerUtil.error("手机电量值", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * Starts the light sensor at once so about a second of readings accumulates, then reads the
     * maximum lux, stops the sensor and records the result in flags slot 1. Example: 19 lux fails,
     * 20 passes.
     */
    @SuppressLint("CheckResult")
    private void checkLightSensor() {
        LightSensorManager.getInstance().start(this);
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            float lux = LightSensorManager.getInstance().getMaxLux();
                            // Stopped right after reading, so it is not left running once the
                            // check is done.
                            LightSensorManager.getInstance().stop();
                            if (lux < 20) {
                                RemoteRecordActivityV3.getFlags(RemoteRecordActivityV3.this)[1] = false;
                                LoggerUtil.info("环境光线检测不合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvLight.setText("环境光线检测不合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                RemoteRecordActivityV3.getFlags(RemoteRecordActivityV3.this)[1] = true;
                                LoggerUtil.info("环境光线检测合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvLight.setText("环境光线检测合格");
                                RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            RemoteRecordActivityV3.getBinding(RemoteRecordActivityV3.this).tvLight.setVisibility(View.VISIBLE);
                            RemoteRecordActivityV3.onLightChecked(RemoteRecordActivityV3.this);
                        } catch (Exception e) {
                            LoggerUtil.error("环境光线检测", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * After one second, requests a single location through LocationUtil and stores it with
     * updateLocation. A null result or any other location type stores -1.0 for both coordinates
     * and shows a short failure toast, so -1.0 marks an unknown position.
     */
    @SuppressLint("CheckResult")
    private void requestLocation() {
        LoggerUtil.info("定位-开始发起定位");
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LocationUtil.getInstance().getBDLocation(RemoteRecordActivityV3.getLocationCtx(RemoteRecordActivityV3.this), new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                try {
                                    // The null case returns early so the location type is never
                                    // read from a missing result.
                                    if (null == location) {
                                        RemoteRecordActivityV3.updateLocation(RemoteRecordActivityV3.this, -1.0, -1.0);
                                        LoggerUtil.error("定位-位置信息获取失败");
                                        BaseToastUtils.showToastShort(RemoteRecordActivityV3.getAppContextOf2(RemoteRecordActivityV3.this), "位置信息获取失败");
                                        return;
                                    }

                                    int errorCode = location.getLocType();
                                    location.getLocTypeDescription();
                                    // 61、66、161 为定位成功
                                    if (errorCode == 61 || errorCode == 66 || errorCode == 161) {
                                        LoggerUtil.info("定位-位置信息获取成功:", "lat", String.valueOf(location.getLatitude()), "long", String.valueOf(location.getLongitude()));
                                        RemoteRecordActivityV3.updateLocation(RemoteRecordActivityV3.this, location.getLatitude(), location.getLongitude());
                                    } else {
                                        RemoteRecordActivityV3.updateLocation(RemoteRecordActivityV3.this, -1.0, -1.0);
                                        LoggerUtil.error("定位-位置信息获取失败");
                                        BaseToastUtils.showToastShort(RemoteRecordActivityV3.getAppContextFor(RemoteRecordActivityV3.this), "位置信息获取失败");
                                    }
                                } catch (Exception e) {
                                    LoggerUtil.error("定位-位置信息获取失败:", "报错信息", e);
                                }
                            }
                        });
                    }
                });
    }
}
