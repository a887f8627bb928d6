/*
 * Drives one remote dual-recording session screen. It attaches the view-binding controls to
 * recording actions, gates the start of recording on readiness checks and a three-second
 * countdown, shows a notice when a participant leaves, and builds the IM message object for the
 * current step. The anonymous listener classes reach activity state through static accessors that
 * take the activity as a parameter, such as getBinding, getStepDataList and getRecorderInfos. The
 * public fields stepDataList and currentStepIndex feed buildImMessage, which overwrites imBean on
 * each successful build. setListener needs binding to be assigned first, since every click handler
 * is attached through it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.Nullable;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements both the meeting delegate and the record web-view bridge, so callbacks from both
 * sides land on the same fields below.
 */
@Deprecated
@SuppressLint(value={"CheckResult"})
public class RemoteRecordActivity
extends BaseActivity
implements TRTCMeetingDelegate,
IRecordWebViewBridge {
    public static final String ROLE_TYPE_TWO = "2";
    public static final String ROLE_TYPE_THREE = "3";
    public static final int REQUEST_CODE_RECORD = 101101;
    public int currentCount;
    public OrderInfoBean orderInfo;
    public boolean certificationOpened;
    public List<DownloadPdfBean> downloadPdfList;
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    public YoYo.YoYoString animation;
    // Zero-based position in stepDataList. buildImMessage treats 0 as the session start and any
    // value past the last index as its end, so this index may run one past the list.
    public int currentStepIndex;
    public boolean ocrRecognizing;
    public boolean frontCamera;
    public int recordSeconds;
    public String hintText;
    public int currentSecond;
    public RecordWhiteConfirmDialog leaveDialog;
    public String orderId;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    // If still live, this is disposed when the start countdown reaches zero. The start countdown
    // itself is stored separately through setStepDisposable.
    public Disposable countdownDisposable;
    public int readyCount;
    public RemoteMeetingInfo meetingInfo;
    public String locationInfo;
    // Stays null until step data is available. The re-speak and start buttons refuse to act while
    // it is null.
    public List<StepDataBean> stepDataList;
    public String meetingId;
    public String orderCode;
    public String recordId;
    public String productCode;
    public String insurerCode;
    // Passed with orderCode to the step database lookup that fills dataList for scene 11 step
    // messages.
    public String lastPlayedText;
    public boolean speechRecognizing;
    // buildImMessage replaces this with a new object each time it finds a service user. When none
    // is found, the previous value is left untouched.
    public RemoteIMBean imBean;
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    // Chooses which recorders the start button waits for. Statuses 1 to 3 wait on recorder index
    // 1, and status 4 waits on indices 1 and 2. Any other value shows no waiting toast.
    public int currentScenarioStatus = 1;
    // Compared with "11" to decide whether step messages carry the database step list.
    public String sceneCode = "0";
    // Compared against orderInfo.fast and orderInfo.slow to label the IM speed. For example, if
    // fast is "70" and slow is "30", the default "50" maps to normal.
    public String speechSpeed = "50";
    public int retryCount;
    public String speechText;
    public RecognizerListener recognizerListener;

    // Attaches every control's click handler. Most handlers override onBlockQuickClick of
    // BlockQuickClickListener rather than onClick, and each reaches back into the activity through
    // the static accessors.
    private void setListener() {
        this.binding.tvWebError.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Retries only when a web view exists. The error label is hidden first (8 is
                // View.GONE), then the stored URL is loaded again.
                if (RemoteRecordActivity.getWebView(RemoteRecordActivity.this) != null) {
                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvWebError.setVisibility(8);
                    WebView webView = RemoteRecordActivity.getWebView(RemoteRecordActivity.this);
                    String string = RemoteRecordActivity.getWebUrl(RemoteRecordActivity.this);
                    JSHookAop.loadUrl(webView, string);
                    webView.loadUrl(string);
                }
            }
        });
        this.binding.ivRespeak.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // A record state of 0 makes re-speaking a silent no-op.
                if (RemoteRecordActivity.getRecordState(RemoteRecordActivity.this) == 0) {
                    return;
                }
                // The guards run in order: OCR, then speech, then the step list. Only the first
                // busy condition found is reported as a toast.
                if (RemoteRecordActivity.isOcrRecognizing(RemoteRecordActivity.this)) {
                    BaseToastUtils.showToastShort(RemoteRecordActivity.ocrBusyContext(RemoteRecordActivity.this), "ocr识别中，请勿操作");
                    return;
                }
                if (RemoteRecordActivity.isSpeechRecognizing(RemoteRecordActivity.this)) {
                    BaseToastUtils.showToastShort(RemoteRecordActivity.speechBusyContext(RemoteRecordActivity.this), "语音识别中，请勿操作");
                    return;
                }
                if (RemoteRecordActivity.getStepDataList(RemoteRecordActivity.this) == null) {
                    BaseToastUtils.showToastShort(RemoteRecordActivity.stepNotReadyContext(RemoteRecordActivity.this), "步骤尚未初始化，请勿操作");
                    return;
                }
                // The step is re-spoken only after the user confirms in this dialog. The cancel
                // button does nothing.
                new RecordWhiteConfirmDialog(RemoteRecordActivity.this).setTextViewTitle("双录提示").setTextViewMessage("确认是否重新录制当前环节").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener(){

                    @Override
                    public void btnOKClick() {
                        RemoteRecordActivity.reSpeakCurrentStep(RemoteRecordActivity.this);
                    }

                    @Override
                    public void btnCancelClick() {
                    }
                }).show();
            }
        });
        this.binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Speed changes are silently ignored while either recognizer is running, whereas
                // the re-speak button shows a toast in the same case.
                if (RemoteRecordActivity.isOcrRecognizing(RemoteRecordActivity.this)) {
                    return;
                }
                if (RemoteRecordActivity.isSpeechRecognizing(RemoteRecordActivity.this)) {
                    return;
                }
                RemoteRecordActivity.switchAudioSpeed(RemoteRecordActivity.this);
            }
        });
        this.binding.ivExitRecord.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Exit routes through the normal back handling, so whatever onBackPressed does
                // also applies here.
                RemoteRecordActivity.this.onBackPressed();
            }
        });
        this.binding.ivSwitchCamera.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                RemoteRecordActivity activity = RemoteRecordActivity.this;
                // The flag is flipped first and the new value is then passed to switchCamera, so
                // the field always matches the last requested camera.
                RemoteRecordActivity.setFrontCamera(activity, !RemoteRecordActivity.isFrontCamera(activity));
                RemoteRecordActivity.getTrtcMeeting(RemoteRecordActivity.this).switchCamera(RemoteRecordActivity.isFrontCamera(RemoteRecordActivity.this));
            }
        });
        // Uses a plain OnClickListener, so taps here do not go through BlockQuickClickListener.
        // The analytics tracking call runs after the toggle.
        this.binding.ivLeftBeforeControl.setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RemoteRecordActivity.toggleBeforeControl(RemoteRecordActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.binding.tvJumpQualified.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Both quality buttons lose their listeners, so the check cannot be skipped or
                // restarted a second time. The timer handler and volume flags are cleared before
                // startAfterQualified runs.
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvJumpQualified.setOnClickListener(null);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvReQualified.setOnClickListener(null);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).rlBeforeRecord.setVisibility(8);
                RemoteRecordActivity.setTimerHandler(RemoteRecordActivity.this, null);
                RemoteRecordActivity.setVolumeFlags(RemoteRecordActivity.this, null);
                RemoteRecordActivity.startAfterQualified(RemoteRecordActivity.this);
            }
        });
        this.binding.tvReQualified.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Visibility 4 is View.INVISIBLE, which keeps the hidden rows' space in the
                // layout. Visibility 0 shows the pre-record panel again.
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).llQualifiedOperation.setVisibility(4);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).rlBeforeRecord.setVisibility(0);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvAudio.setVisibility(4);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLight.setVisibility(4);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvPower.setVisibility(4);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvStorage.setVisibility(4);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvVolume.setVisibility(4);
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvLocation.setVisibility(4);
                // The status label is reset to a checking text, and the timer and volume state are
                // cleared, so testRecord reruns the checks from a blank state.
                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvQualified.setText("检测中");
                RemoteRecordActivity.setTimerHandler(RemoteRecordActivity.this, null);
                RemoteRecordActivity.setVolumeFlags(RemoteRecordActivity.this, null);
                RemoteRecordActivity.this.testRecord();
            }
        });
        this.binding.flCertificationSwitchBtn.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                RemoteRecordActivity.toggleCertificationSwitch(RemoteRecordActivity.this);
            }
        });
        this.binding.tvCertificationNextStep.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                RemoteRecordActivity.certificationNextStep(RemoteRecordActivity.this);
            }
        });
        this.binding.tvStartRecordVideo.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Any exception in the start flow is logged rather than thrown, so the screen
                // stays as it was at the point of failure.
                try {
                    LoggerUtil.info("点击了开始双录按钮");
                    // Recording cannot start without the record binder or the step list. Each
                    // missing piece is logged and shown as a toast, and then the click ends.
                    if (RemoteRecordActivity.getRecordBinder(RemoteRecordActivity.this) == null) {
                        LoggerUtil.error("\u5f55\u5c4f\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u5c1d\u8bd5\u91cd\u65b0\u8fdb\u5165recordBinder is null");
                        BaseToastUtils.showToastShort(RemoteRecordActivity.binderMissingContext(RemoteRecordActivity.this), "\u5f55\u5c4f\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u5c1d\u8bd5\u91cd\u65b0\u8fdb\u5165");
                        return;
                    }
                    if (RemoteRecordActivity.getStepDataList(RemoteRecordActivity.this) == null) {
                        LoggerUtil.error("\u6b65\u9aa4\u4fe1\u606f\u5c1a\u672a\u83b7\u53d6,\u8bf7\u7a0d\u7b49\u6216\u5c1d\u8bd5\u91cd\u65b0\u8fdb\u5165stepData is null");
                        BaseToastUtils.showToastShort(RemoteRecordActivity.stepDataMissingContext(RemoteRecordActivity.this), "\u6b65\u9aa4\u4fe1\u606f\u5c1a\u672a\u83b7\u53d6,\u8bf7\u7a0d\u7b49\u6216\u5c1d\u8bd5\u91cd\u65b0\u8fdb\u5165");
                        return;
                    }
                    LoggerUtil.info("页面布局样式 是哪种类型，是否是两个角色:", String.valueOf(RemoteRecordActivity.isDualScene(RemoteRecordActivity.this)), "已准备好双录人数", String.valueOf(RemoteRecordActivity.getDoubleRecordNumber(RemoteRecordActivity.this)));
                    // Not everyone is ready yet: tell who is still missing
                    if (RemoteRecordActivity.isDualScene(RemoteRecordActivity.this) && RemoteRecordActivity.getDoubleRecordNumber(RemoteRecordActivity.this) != 2 || !RemoteRecordActivity.isDualScene(RemoteRecordActivity.this) && RemoteRecordActivity.getDoubleRecordNumber(RemoteRecordActivity.this) != 3) {
                        // A dual scene needs two ready people and any other scene needs three. For
                        // example, a dual scene with one ready person lands here and never reaches
                        // the countdown.
                        RemoteRecordActivity activity = RemoteRecordActivity.this;
                        int currentScenarioStatus = activity.currentScenarioStatus;
                        // Statuses 1 to 3 check only recorder index 1. Status 4 checks indices 1
                        // and 2 and names both role hints when neither is ready.
                        if (currentScenarioStatus != 1 && currentScenarioStatus != 2 && currentScenarioStatus != 3) {
                            if (currentScenarioStatus == 4) {
                                if (!((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(activity).get(1)).isReady && !((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(2)).isReady) {
                                    BaseToastUtils.showToastShort(RemoteRecordActivity.waitRecordersContext(RemoteRecordActivity.this), "等待" + ((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(1)).roleNameHintString + "、" + ((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(2)).roleNameHintString + "进入");
                                } else if (!((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(1)).isReady) {
                                    BaseToastUtils.showToastShort(RemoteRecordActivity.waitFirstRecorderContext(RemoteRecordActivity.this), "等待" + ((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(1)).roleNameHintString + "进入");
                                } else if (!((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(2)).isReady) {
                                    BaseToastUtils.showToastShort(RemoteRecordActivity.waitSecondRecorderContext(RemoteRecordActivity.this), "等待" + ((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(2)).roleNameHintString + "进入");
                                }
                            }
                        } else if (!((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(activity).get(1)).isReady) {
                            BaseToastUtils.showToastShort(RemoteRecordActivity.waitRecorderContext(RemoteRecordActivity.this), "等待" + ((RemoteRecorderInfoBean) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this).get(1)).roleNameHintString + "进入");
                        }
                        // Returns whether or not a toast was shown, so the countdown only starts
                        // once the full headcount is ready.
                        return;
                    }
                    // The audio capture is released and the field set to null before the
                    // countdown, so a later start attempt finds nothing left to release.
                    if (RemoteRecordActivity.getAudioCapture(RemoteRecordActivity.this) != null) {
                        RemoteRecordActivity.getAudioCapture(RemoteRecordActivity.this).release();
                        RemoteRecordActivity.setAudioCapture(RemoteRecordActivity.this, null);
                    }
                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).rlPrompt.setVisibility(8);
                    // When showLocationOnMeeting is "0", the location line is hidden on every
                    // recorder view before recording begins.
                    if (TextUtils.equals("0", RemoteRecordActivity.getOrderInfo(RemoteRecordActivity.this).showLocationOnMeeting)) {
                        for (RemoteRecorderInfoBean recorderInfo : (List<RemoteRecorderInfoBean>) RemoteRecordActivity.getRecorderInfos(RemoteRecordActivity.this)) {
                            recorderInfo.recorderView.hiddenLocation();
                        }
                    }
                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).llStartCountDown.setVisibility(0);
                    // The label is pre-set to 3s because the first tick is also 3 and arrives
                    // immediately.
                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvStartCountDown.setText("3s");
                    RemoteRecordActivity.setStartCountDown(RemoteRecordActivity.this, true);
                    // interval(0, 1 second).take(4) emits 0, 1, 2 and 3, the first at once and the
                    // rest one second apart. The map turns these into 3, 2, 1, 0, so the zero tick
                    // fires about three seconds after the click.
                    RemoteRecordActivity.setStepDisposable(RemoteRecordActivity.this, Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4L).map(new Function<Long, Long>(){

                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return 3L - aLong;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>(){

                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                // On the zero tick, the countdown UI is torn down and the start
                                // button loses its listener so recording cannot start twice. Then
                                // startRecording runs. Earlier ticks only update the label.
                                if (aLong.longValue() == 0L) {
                                    if (RemoteRecordActivity.getCountdownDisposable(RemoteRecordActivity.this) != null && !RemoteRecordActivity.getCountdownDisposable(RemoteRecordActivity.this).isDisposed()) {
                                        RemoteRecordActivity.getCountdownDisposable(RemoteRecordActivity.this).dispose();
                                    }
                                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).rlBefore.setVisibility(8);
                                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).llStartCountDown.setVisibility(8);
                                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvStartRecordVideo.setOnClickListener(null);
                                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).clRecordContent.setVisibility(0);
                                    RemoteRecordActivity.startRecording(RemoteRecordActivity.this);
                                    RemoteRecordActivity.getBinding(RemoteRecordActivity.this).llHoldRoles.setVisibility(8);
                                    return;
                                }
                                // A tick of 2, for example, shows 2s.
                                RemoteRecordActivity.getBinding(RemoteRecordActivity.this).tvStartCountDown.setText(String.valueOf(aLong).concat("s"));
                            }
                            catch (Exception e) {
                                // A failure on one tick is logged, and later ticks still arrive.
                                LoggerUtil.error("双录开始倒计时", "报错信息", e);
                            }
                        }
                    }));
                }
                catch (Exception e) {
                    LoggerUtil.error("点击开始双录按钮内部逻辑", "报错信息", e);
                }
            }
        });
        this.binding.tvFinishRecord.setOnClickListener(new BlockQuickClickListener(){

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Delegates straight to finishRecord, without the busy checks used by the re-speak
                // and speed buttons.
                RemoteRecordActivity.finishRecord(RemoteRecordActivity.this);
            }
        });
    }

    // Shows at most one leave notice. It returns early when a notice is already showing or when no
    // role name is given.
    private void showLeaveDialog(String roleName) {
        if (this.leaveDialog != null && this.leaveDialog.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            return;
        }
        // The dialog is kept in leaveDialog so the isShowing check above finds it on the next
        // call. Confirming ends the screen through delayedFinish with a null argument, and cancel
        // does nothing.
        this.leaveDialog = new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示").setTextViewMessage("因" + roleName + "视频录制中途退出，请重新录制双录视频。").setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener(){

            @Override
            public void btnOKClick() {
                RemoteRecordActivity.this.delayedFinish(null);
            }

            @Override
            public void btnCancelClick() {
            }
        });
        this.leaveDialog.show();
    }

    // Static accessor for the stored audio frame. It returns whatever frame was last assigned,
    // which may be null.
    public static TRTCCloudDef.TRTCAudioFrame getAudioFrame(RemoteRecordActivity activity) {
        return activity.audioFrame;
    }

    // Forwards a recognition result to the instance handler, giving callers outside the instance a
    // single static entry point.
    public static void dispatchRecognizerResult(RemoteRecordActivity activity, RecognizerResult result) {
        activity.handleRecognizerResult(result);
    }

    // Fills imBean for the current step and reports success. It returns false when no role 4 user
    // is found or when any step throws, and returns true only after signUser has been attached.
    private boolean buildImMessage(String expandStr, String msgType, String msgContent, List<StepInfoIMBean> stepInfoIMBeans) {
        try {
            LoggerUtil.info("IM-发送消息时构建消息体:入参==>", "expandStr", expandStr, "msgType", msgType, "msgContent", msgContent, "stepInfoIMBeans", stepInfoIMBeans == null ? "null" : JSON.toJSONString(stepInfoIMBeans));
            // The sending identity comes from the meeting participant with role type 4. Without
            // one, no message is built and imBean keeps its previous value.
            RemoteMeetingInfo.DataBean.UserListBean serviceInfo = this.getUserBeanByRole("4");
            if (serviceInfo == null) {
                return false;
            }
            this.imBean = new RemoteIMBean();
            this.imBean.id = this.meetingInfo.data.id;
            // An empty message type defaults to 1, the type that also receives the expand marker
            // below.
            this.imBean.msgType = TextUtils.isEmpty(msgType) ? "1" : msgType;
            // stepId stays empty when the list is missing or the index has run past the end. For
            // example, index 5 with 5 steps gives an empty stepId.
            this.imBean.stepId = this.stepDataList != null && this.currentStepIndex <= this.stepDataList.size() - 1 ? this.stepDataList.get(this.currentStepIndex).id : "";
            if (TextUtils.equals("1", this.imBean.msgType)) {
                // Without an explicit expandStr the marker is derived: index 0 gives start, an
                // index past the last step gives end, and anything in between gives an empty
                // string.
                if (TextUtils.isEmpty(expandStr)) {
                    if (this.currentStepIndex == 0) {
                        this.imBean.expand = "start";
                    } else if (this.currentStepIndex > this.stepDataList.size() - 1) {
                        this.imBean.expand = "end";
                    } else {
                        this.imBean.expand = "";
                    }
                } else {
                    this.imBean.expand = expandStr;
                }
            }
            // The same rtc user id and signature fill both the IM credential fields and the TRTC
            // credential fields.
            RemoteIMBean.SignUserBean signUserBean = new RemoteIMBean.SignUserBean();
            signUserBean.personId = serviceInfo.personId;
            signUserBean.roleType = serviceInfo.roleType;
            signUserBean.imUserId = serviceInfo.rtcUserId;
            signUserBean.imUserSig = serviceInfo.rtcUserSig;
            signUserBean.trtcUserId = serviceInfo.rtcUserId;
            signUserBean.trtcUserSig = serviceInfo.rtcUserSig;
            signUserBean.dataContent = msgContent;
            // A speechSpeed equal to the order's fast value gives fast, one equal to its slow
            // value gives slow, and anything else gives normal.
            if (TextUtils.equals(this.orderInfo.fast, this.speechSpeed)) {
                signUserBean.speed = "fast";
            } else if (TextUtils.equals(this.orderInfo.slow, this.speechSpeed)) {
                signUserBean.speed = "slow";
            } else {
                signUserBean.speed = "normal";
            }
            // Only type 1 messages in scene 11 carry the step list read from the database for this
            // order and the last played text.
            if (TextUtils.equals("1", this.imBean.msgType) && TextUtils.equals(this.sceneCode, "11")) {
                signUserBean.dataList = RecordStepSQLHelper.getInstance(this.appContext).findStepInfoIM(this.orderCode, this.lastPlayedText);
            }
            this.imBean.signUser = signUserBean;
            return true;
        }
        catch (Exception e) {
            // Exceptions are logged and reported as false, so callers only ever see the boolean.
            LoggerUtil.error("IM-发送消息时构建消息体", "报错信息", e);
            return false;
        }
    }
}
