/*
 * Runs a remote recording session on one screen. It joins an IM group and then an audio/video
 * meeting, and it feeds its own captured audio into that meeting while measuring decibels from the
 * same bytes. Its buttons are guarded by shared flags: isOcrRunning and isSpeechRecognizing block
 * re-record and replay while a recognition pass is active. RxJava timers drive the timed steps
 * (OCR capture and timeout, speech recognition, the delayed prompt and the delayed step speech)
 * and deliver their results on the main thread. Calls must happen in order: entering the meeting
 * only follows a successful IM join, and audio and camera setup only follows a successful meeting
 * entry.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import androidx.annotation.Nullable;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives meeting events through TRTCMeetingDelegateV2 and web page calls through
 * IRecordWebViewBridge, keeping session state in public fields that the static accessors below
 * expose to the anonymous listeners and callbacks.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    /**
     * 远程双录视频通话
     */
    public RemoteIMBean remoteIMBean;
    public RecordWhiteConfirmDialog confirmDialog;
    public int retryCount;
    /**
     * OCR识别超时计时器
     */
    public Disposable checkDisposable;
    public boolean isRecordReady;
    public List<DownloadPdfBean> downloadPdfList;
    /**
     * When false, calcDecibel skips all work, but audio frames are still sent to the meeting.
     */
    public boolean decibelEnabled;
    /**
     * When null, sendCustomAudio still sends audio but never schedules the delayed decibel
     * calculation.
     */
    public Handler handler;
    /**
     * A single frame object that is reused for every send; sendCustomAudio dereferences it without
     * a null check, so it must be set before the first audio arrives.
     */
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    /**
     * Handle to the scan-line animation started in startOcr; because it repeats without end, it
     * keeps running until something stops it through this handle.
     */
    public YoYo.YoYoString scanAnimation;
    /**
     * Index into stepDataList; startOcr reads the step at this index, so it must be within the
     * list's range when OCR starts.
     */
    public int stepIndex;
    /**
     * 双录计时器
     */
    public Disposable recordTimerDisposable;
    /**
     * Re-checked for null in every asynchronous callback, because a callback can arrive after this
     * field has become null.
     */
    public TRTCMeetingV2 trtcMeeting;
    public String groupId;
    public boolean isUploading;
    public String userId;
    /**
     * Id of the step that was current when OCR started, taken from stepDataList at stepIndex.
     */
    public String ocrStepId;
    /**
     * Set true in startOcr; while it is true, the re-record button shows a toast and the replay
     * button silently does nothing.
     */
    public boolean isOcrRunning;
    public int messageStepIndex;
    /**
     * 是否正在进行语音识别
     */
    public boolean isSpeechRecognizing;
    public boolean isFaceDetect;
    @Deprecated
    public RecordWhiteConfirmDialog oldConfirmDialog;
    public String orderCode;
    /**
     * Holds the 300 ms timer that leads to onSpeechTimer.
     */
    public Disposable speechDisposable;
    public ActivityRemoteRecordBinding binding;
    /**
     * Reset to "0" each time startOcr begins, so a value from an earlier OCR pass never carries
     * over.
     */
    public String ocrResultCode;
    public Disposable stepDisposable;
    /**
     * A null value means the steps are not loaded yet; the re-record button refuses to act until
     * the list exists.
     */
    public List<StepDataBean> stepDataList;
    public int pendingCount;
    public String webUrl;
    public String parentId;
    public String fileId;
    public String orderId;
    /**
     * 会议房间号
     */
    public String meetingRoomId;
    public String productName;
    public String companyName;
    public ServiceConnection serviceConnection;
    public String identityNo;
    public boolean isNotice;

    /**
     * Wires every button on the screen. Most use BlockQuickClickListener, so rapid repeat taps are
     * filtered before any of the guards below run.
     */
    private void setListener() {
        binding.tvWebError.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 重新加载
                if (getWebView(RemoteRecordActivityV3.this) != null) {
                    getBinding(RemoteRecordActivityV3.this).tvWebError.setVisibility(View.GONE);
                    WebView webView = getWebView(RemoteRecordActivityV3.this);
                    String url = getWebUrl(RemoteRecordActivityV3.this);
                    // Passes the same URL through JSHookAop before the real load so the Sensors
                    // analytics hook sees the navigation; both calls use the URL read once above.
                    JSHookAop.loadUrl(webView, url);
                    webView.loadUrl(url);
                }
            }
        });

        // The guards run in a fixed order: record status 0 returns with no message, then OCR, then
        // speech, then a missing step list, each with its own toast; only if all pass is the
        // confirmation dialog shown.
        binding.ivRespeak.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (getRecordStatus(RemoteRecordActivityV3.this) == 0) {
                    return;
                }
                if (getOcrRunning(RemoteRecordActivityV3.this)) {
                    BaseToastUtils.showToastShort(getOcrToastContext(RemoteRecordActivityV3.this), "ocr识别中，请勿操作");
                    return;
                }
                if (getSpeechRecognizing(RemoteRecordActivityV3.this)) {
                    BaseToastUtils.showToastShort(getSpeechToastContext(RemoteRecordActivityV3.this), "语音识别中，请勿操作");
                    return;
                }
                if (getStepDataList(RemoteRecordActivityV3.this) == null) {
                    BaseToastUtils.showToastShort(getStepToastContext(RemoteRecordActivityV3.this), "步骤尚未初始化，请勿操作");
                    return;
                }
                // 双录提示
                new RecordWhiteConfirmDialog(RemoteRecordActivityV3.this).setTextViewTitle("双录提示")
                        .setTextViewMessage("确认是否重新录制当前环节")
                        .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                            @Override
                            public void btnOKClick() {
                                onReSpeakClick();
                            }

                            @Override
                            public void btnCancelClick() {

                            }
                        }).show();
            }
        });

        // Same busy guards as re-record, but with no toast and no step-list check, so a tap during
        // recognition is simply ignored.
        binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // ocr识别中或语音识别中，不允许其它操作
                if (getOcrRunning(RemoteRecordActivityV3.this)) {
                    return;
                }
                if (getSpeechRecognizing(RemoteRecordActivityV3.this)) {
                    return;
                }
                replaySpeech(RemoteRecordActivityV3.this);
            }
        });

        // Routes exit through onBackPressed so the exit button and the system back key take the
        // same path.
        binding.ivExitRecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                onBackPressed();
            }
        });

        // The flag is flipped first and then read back, so switchCamera receives the new value;
        // for example, true becomes false and false is passed to the meeting.
        binding.ivSwitchCamera.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 前后置摄像头切换
                if (getTrtcMeeting(RemoteRecordActivityV3.this) == null) {
                    return;
                }
                setFrontCamera(RemoteRecordActivityV3.this, !getFrontCamera(RemoteRecordActivityV3.this));
                getTrtcMeeting(RemoteRecordActivityV3.this).switchCamera(getFrontCamera(RemoteRecordActivityV3.this));
            }
        });

        // A plain OnClickListener rather than BlockQuickClickListener, so every tap toggles; the
        // analytics click is recorded after the toggle.
        binding.ivLeftBeforeControl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleBeforeControl(RemoteRecordActivityV3.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both result buttons lose their listeners before anything else, so a second tap on either
        // cannot start the post-check flow twice; the check handler and results are cleared before
        // startAfterCheck runs.
        binding.tvJumpQualified.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 清除检测合格和重新检测文字点击事件
                getBinding(RemoteRecordActivityV3.this).tvJumpQualified.setOnClickListener(null);
                getBinding(RemoteRecordActivityV3.this).tvReQualified.setOnClickListener(null);
                getBinding(RemoteRecordActivityV3.this).rlBeforeRecord.setVisibility(View.GONE);
                setCheckHandler(RemoteRecordActivityV3.this, null);
                setCheckResults(RemoteRecordActivityV3.this, null);
                startAfterCheck(RemoteRecordActivityV3.this);
            }
        });

        // Hides the status readouts and shows the checking text before testRecord runs, so stale
        // results are not visible while the check runs again; check state is cleared first, just
        // as on the skip path.
        binding.tvReQualified.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                getBinding(RemoteRecordActivityV3.this).llQualifiedOperation.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).rlBeforeRecord.setVisibility(View.VISIBLE);
                // 将原来状态栏信息不可见
                getBinding(RemoteRecordActivityV3.this).tvAudio.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).tvLight.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).tvPower.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).tvStorage.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).tvVolume.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).tvLocation.setVisibility(View.INVISIBLE);
                getBinding(RemoteRecordActivityV3.this).tvQualified.setText("检测中");
                setCheckHandler(RemoteRecordActivityV3.this, null);
                setCheckResults(RemoteRecordActivityV3.this, null);
                // 重新检测
                testRecord();
            }
        });

        binding.flCertificationSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                switchCertification(RemoteRecordActivityV3.this);
            }
        });

        binding.tvCertificationNextStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 点击跳转至下一步
                nextCertificationStep(RemoteRecordActivityV3.this);
            }
        });

        binding.tvStartRecordVideo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 开始录制
                startRecordVideo(RemoteRecordActivityV3.this);
            }
        });

        binding.tvFinishRecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // 结束录制
                finishRecordVideo(RemoteRecordActivityV3.this);
            }
        });
    }

    /**
     * Static accessors like this one let the anonymous listener and callback classes and other
     * code reach instance members through an explicit instance.
     */
    public static ServiceConnection getServiceConnection(RemoteRecordActivityV3 v) {
        return v.serviceConnection;
    }

    /**
     * Forwards to the instance method resumeStep.
     */
    public static void callResumeStep(RemoteRecordActivityV3 v) {
        v.resumeStep();
    }

    /**
     * 加入IM群组后进入音视频房间，并开启本地采集
     */
    private void joinMeeting() {
        // Two nested callbacks: a nonzero IM code shows the exit dialog and stops, and only code 0
        // leads on to enterMeeting.
        LoggerUtil.info("TRTC-\u5f00\u59cb\u521b\u5efa\u97f3\u89c6\u9891\u623f\u95f4", "meetingRoomId",
                String.valueOf(meetingRoomId));
        TICManager.getInstance().joinIMGroup(meetingRoomId, new TICManager.IMCallBack() {
            @Override
            public void onComplete(int code, String msg) {
                if (code != 0) {
                    LoggerUtil.error("TRTC-\u8fdb\u5165\u97f3\u89c6\u9891\u623f\u95f4\u56de\u8c03", "code",
                            String.valueOf(code), "msg", msg);
                    showExitDialog(msg);
                    return;
                }
                LoggerUtil.info("TRTC-\u8fdb\u5165\u97f3\u89c6\u9891\u623f\u95f4\u56de\u8c03", "code",
                        String.valueOf(code), "msg", msg);
                // The meeting object is checked again here because it can have become null while
                // the IM join was pending; in that case the user gets the exit dialog instead of a
                // crash.
                if (getTrtcMeeting(RemoteRecordActivityV3.this) == null) {
                    LoggerUtil.error("\u53ef\u80fd\u7531\u4e8e\u4e3b\u52a8\u9000\u51fa\u4f46\u56de\u8c03\u6162\u7684\u60c5\u51b51\uff0cmTRTCMeeting == null");
                    showExitDialog("\u4f1a\u8bae\u53c2\u6570\u9519\u8bef\u52a0\u5165\u623f\u95f4\u5931\u8d25");
                    return;
                }
                getTrtcMeeting(RemoteRecordActivityV3.this)
                        .enterMeeting(getMeetingUserId(RemoteRecordActivityV3.this),
                                getRoomNumber(RemoteRecordActivityV3.this),
                                getMeetingUserName(RemoteRecordActivityV3.this),
                                getMeetingUserSig(RemoteRecordActivityV3.this),
                                new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // A nonzero code from enterMeeting ends the flow with the exit dialog and
                        // skips all local setup.
                        if (code != 0) {
                            showExitDialog(msg);
                            return;
                        }
                        // Any exception during setup is caught and shown as the failure exit
                        // dialog, so a partly configured meeting never reaches onMeetingCreated.
                        try {
                            onMeetingEntered(RemoteRecordActivityV3.this);
                            TRTCMeetingV2 meeting = getTrtcMeeting(RemoteRecordActivityV3.this);
                            if (meeting != null) {
                                getTrtcMeeting(RemoteRecordActivityV3.this).setAudioQuality(2);
                                getTrtcMeeting(RemoteRecordActivityV3.this).enableACE(true);
                                // The SDK microphone is stopped before custom capture is turned
                                // on, so the only audio source afterwards is what sendCustomAudio
                                // pushes.
                                getTrtcMeeting(RemoteRecordActivityV3.this).stopMicrophone();
                                // 音频改为自定义采集
                                getTrtcMeeting(RemoteRecordActivityV3.this).enableCustomAudioCapture(true);
                                LoggerUtil.info("TRTC-\u8bbe\u7f6e\u672c\u5730\u753b\u9762\u7684\u6e32\u67d3\u53c2\u6570");
                                TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
                                params.mirrorType = 2;
                                params.fillMode = 1;
                                getTrtcMeeting(RemoteRecordActivityV3.this).setLocalRenderParams(params);
                                LoggerUtil.info("TRTC-\u5f00\u542f\u524d\u7f6e\u6444\u50cf\u5934");
                                // Passing true selects the front camera. The preview is drawn into
                                // the first recorder entry's view, so the recorder info list must
                                // be non-empty at this point.
                                getTrtcMeeting(RemoteRecordActivityV3.this)
                                        .startCameraPreview(true,
                                                ((RemoteRecorderInfoBean) getRecorderInfos(RemoteRecordActivityV3.this)
                                                        .get(0)).meetingVideoView.getLocalPreviewView());
                                getBinding(RemoteRecordActivityV3.this).ivHoldLeft.setVisibility(View.GONE);
                                // The meeting status is set to 1 only after the camera preview has
                                // started.
                                setMeetingStatus(RemoteRecordActivityV3.this, 1);
                                getTrtcMeeting(RemoteRecordActivityV3.this).setSpeaker(true);
                                // Whether volume evaluation runs comes from FeatureConfig rather
                                // than being fixed here.
                                getTrtcMeeting(RemoteRecordActivityV3.this)
                                        .enableAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
                                LoggerUtil.info("TRTC-\u8fdb\u5165\u97f3\u89c6\u9891\u623f\u95f4\u6210\u529f");
                                BaseToastUtils.showToastShort(getMeetingToastContext(RemoteRecordActivityV3.this),
                                        "\u4f1a\u8bae\u521b\u5efa\u6210\u529f");
                                // Runs last, after all audio, render and camera setup has
                                // succeeded.
                                onMeetingCreated(RemoteRecordActivityV3.this);
                            } else {
                                LoggerUtil.error("\u53ef\u80fd\u7531\u4e8e\u4e3b\u52a8\u9000\u51fa\u4f46\u56de\u8c03\u6162\u7684\u60c5\u51b52\uff0cmTRTCMeeting == null");
                                showExitDialog("\u4f1a\u8bae\u53c2\u6570\u9519\u8bef\u52a0\u5165\u623f\u95f4\u5931\u8d25");
                            }
                        } catch (Exception e) {
                            showExitDialog("\u52a0\u5165\u4f1a\u8bae\u5931\u8d25");
                            LoggerUtil.error("TRTC-\u8fdb\u5165\u623f\u95f4", "\u62a5\u9519\u4fe1\u606f", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * 通过音频流来计算分贝值以避免Android对于音量检测的麦克风占用问题
     *
     * @param bytes  音频流
     * @param length 音频流长度
     */
    private void calcDecibel(byte[] bytes, int length) {
        // Each computed value is passed to maxDecibelValue; when the flag is off, the bytes are
        // not examined at all.
        if (decibelEnabled) {
            maxDecibelValue(ByteUtils.calcDecibelValue(bytes, length));
        }
    }

    /**
     * The timer is subscribed on the io scheduler but observed on the main thread, so onOcrTimeout
     * can touch views after 30 seconds unless checkDisposable is disposed first.
     */
    private void startOcrTimeout() {
        checkDisposable = Observable.timer(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onOcrTimeout);
    }

    /**
     * Exposes isFaceDetect to code that holds only an instance reference.
     */
    public static boolean getFaceDetect(RemoteRecordActivityV3 v) {
        return v.isFaceDetect;
    }

    /**
     * Forwards to the instance method finishStep.
     */
    public static void callFinishStep(RemoteRecordActivityV3 v) {
        v.finishStep();
    }

    /**
     * Reports the step status, raises the speech flag, then waits 300 ms before onSpeechTimer runs
     * on the main thread.
     */
    private void startSpeechRecognize() {
        reportStepStatus("", "8", "1");
        isSpeechRecognizing = true;
        speechDisposable = Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSpeechTimer);
    }

    /**
     * 将采集到的音频数据推送到会议中，并延时计算分贝值
     */
    private void sendCustomAudio(byte[] data, int length) {
        // Returns early when there is no meeting, so audio captured before the meeting exists or
        // after it is gone is dropped.
        TRTCMeetingV2 meeting = trtcMeeting;
        if (meeting == null) {
            return;
        }
        // The shared frame is overwritten on each call, and the data is labelled as 16000 Hz with
        // a single channel whatever the caller captured.
        TRTCCloudDef.TRTCAudioFrame frame = audioFrame;
        frame.data = data;
        frame.sampleRate = 16000;
        frame.channel = 1;
        // The timestamp comes from the meeting's generateCustomPTS so that each frame gets a
        // timestamp generated by the meeting for custom audio.
        frame.timestamp = meeting.generateCustomPTS();
        meeting.sendCustomAudioData(frame);
        Handler currentHandler = handler;
        if (currentHandler != null) {
            // The lambda keeps the same array reference and reads it 200 ms later, so the decibel
            // value reflects whatever the array holds at that time.
            currentHandler.postDelayed(() -> calcDecibel(data, length), 200L);
        }
    }

    /**
     * Shows the ID card overlay and the scan line, records the current step, then starts a
     * 4-second capture timer and a 30-second timeout, both delivered on the main thread.
     */
    @SuppressLint("CheckResult")
    private void startOcr() {
        try {
            LoggerUtil.info("OCR-\u5f00\u542fOCR\u8bc6\u522b");
            binding.ivIDCard.setVisibility(View.VISIBLE);
            binding.viewScanning.setVisibility(View.VISIBLE);
            // 扫描线动画
            scanAnimation = YoYo.with(Techniques.SlideInDown).duration(2000L).repeat(-1).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animator) {}

                        @Override
                        public void onAnimationEnd(Animator animator) {}

                        @Override
                        public void onAnimationRepeat(Animator animator) {}

                        @Override
                        public void onAnimationStart(Animator animator) {}
                    }).playOn(binding.viewScanning);
            // If stepDataList is null or stepIndex is out of range, this line throws before
            // isOcrRunning is set, so the catch below logs the error and the OCR flag stays false.
            ocrStepId = stepDataList.get(stepIndex).id;
            isOcrRunning = true;
            ocrResultCode = "0";
            // The capture fires after 4 seconds, while the 30-second timeout started next runs in
            // parallel from almost the same moment.
            Observable.timer(4000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onOcrCapture);
            startOcrTimeout();
        } catch (Exception e) {
            LoggerUtil.error("OCR\u8bc6\u522b\u51fa\u9519", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * Exposes the speech flag to the click listeners, which use it to block re-record and replay.
     */
    public static boolean getSpeechRecognizing(RemoteRecordActivityV3 v) {
        return v.isSpeechRecognizing;
    }

    /**
     * Forwards both strings unchanged to reportStepMessage.
     */
    public static void callReportStepMessage(RemoteRecordActivityV3 v, String s, String s1) {
        v.reportStepMessage(s, s1);
    }

    /**
     * After 500 ms on the main thread, swaps the pre-record panel for the prompt panel.
     */
    private void startRecordDelayed() {
        LoggerUtil.info("\u5ef6\u65f61000\u6beb\u79d2\u5f00\u59cb\u53cc\u5f55");
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        getBinding(RemoteRecordActivityV3.this).rlRecordBefore.setVisibility(View.GONE);
                        getBinding(RemoteRecordActivityV3.this).rlPrompt.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Declares Throwable so it matches the RxJava Consumer signature; it logs the meeting start
     * response serialized with fastjson.
     */
    public static void logMeetingStartResult(BaseResult result) throws Throwable {
        LoggerUtil.info("\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:",
                "\u8fd4\u53c2", JSON.toJSONString(result));
    }

    /**
     * After 10 seconds on the main thread, starts the step speech with an empty argument;
     * disposing recordTimerDisposable before then cancels it.
     */
    private void startRecordTimer() {
        recordTimerDisposable = Observable.timer(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // 10s后开始语音播报
                        playStepSpeech(RemoteRecordActivityV3.this, "");
                    }
                });
    }

    /**
     * Exposes orderCode to code that holds only an instance reference.
     */
    public static String getOrderCode(RemoteRecordActivityV3 v) {
        return v.orderCode;
    }

    /**
     * Forwards all three strings unchanged, in the same order, to reportStepStatus.
     */
    public static void callReportStepStatus(RemoteRecordActivityV3 v, String s, String s1, String s2) {
        v.reportStepStatus(s, s1, s2);
    }
}
