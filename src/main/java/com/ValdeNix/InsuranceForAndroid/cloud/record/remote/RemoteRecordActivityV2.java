/*
 * Runs the remote recording screen, where a step-by-step script is read aloud by speech synthesis,
 * the answer is checked by speech recognition and the screen is captured by a bound recording
 * service. The listeners built in the constructor are the entry points: synthesizer completion
 * chains the paragraphs of the current step, recognizer results and errors go to handlers, and the
 * screen capture result starts and binds RecordServiceV2. Listener code reaches instance members
 * through the static accessors below. stepDataList and currentStepIndex are shared by the
 * synthesizer and recognizer paths, so the index must stay inside the list while a step is spoken
 * or answered. Service readiness is reported on the main thread only after the screen capture
 * grant, the service start and the bind have all happened, in that order.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.SpeakKeyWorkAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public boolean stepPaused;
    public boolean pdfLoaded;
    public OrderInfoBean orderInfo;
    public List<DownloadPdfBean> downloadPdfList;
    public RecordStepSQLBean recordStep;
    public boolean[] stepFlags;
    public List<PDFBean> pdfList;
    public AudioCapture audioCapture;
    public RecordShowPdfView pdfView;
    public double lastRatio;
    public boolean audioEnabled;
    public List<RemoteRecorderInfoBean> recorderInfos;
    public Handler audioHandler;
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    public boolean recordFinished;
    public YoYo.YoYoString yoYoAnimation;
    /**
     * Index into stepDataList used by both the synthesizer completion chain and startRecognizer; a
     * value outside the list throws inside their try blocks and is only logged.
     */
    public int currentStepIndex;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public MeetingCallBack meetingCallBack;
    public boolean meetingJoined;
    public TRTCMeetingV2 meeting;
    public String meetingRoomId;
    public boolean localVideoMuted;
    public String meetingUserId;
    public boolean remoteJoined;
    public String meetingTitle;
    public boolean localJoined;
    public String remoteUserId;
    public int retryCount;
    public String recordType;
    public int reconnectCount;
    public Disposable timerDisposable;
    public int stepDuration;
    public Disposable countdownDisposable;
    /**
     * Volatile so that a write made on one thread, such as a service or SDK callback thread, is
     * seen by reads on another without extra locking.
     */
    public volatile boolean serviceReady;
    public volatile boolean recognizerReady;
    public int pageIndex;
    public boolean initialized;
    public RecordCertificationView certificationView;
    @Deprecated
    public RecordWhiteConfirmDialog legacyConfirmDialog;
    public boolean paused;
    /**
     * Set to true in startRecognizer just before local listening begins.
     */
    public boolean ready;
    /**
     * Set to true by the synthesizer's onSpeakBegin callback.
     */
    public boolean speaking;
    public String orderCode;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public int stepCount;
    public WebView webView;
    public String meetingId;
    public String sessionId;
    public int scenarioIndex;
    public RecordSpeedPopupWindow speedPopupWindow;
    public String agentId;
    public List<StepDataBean> stepDataList;
    public String productName;
    public String recordId;
    public String insuranceCode;
    public String parentId;
    public String companyCode;
    public int speedIndex;
    public String holderName;
    public String stepId;
    public String insuredName;
    public String jsonString;
    public String videoPath;
    /**
     * Created in the screen capture callback and read back through getServiceConnection when
     * bindService is called.
     */
    public ServiceConnection serviceConnection;
    /**
     * Set to true in onServiceConnected and back to false in onServiceDisconnected; recordBinder
     * is not cleared on disconnect.
     */
    public boolean serviceConnected;
    public boolean webViewReady;
    /**
     * Cached from onServiceConnected by casting the IBinder, which only succeeds if the bound
     * service returns a RecordServiceV2.RecordBinder.
     */
    public RecordServiceV2.RecordBinder recordBinder;
    public RemoteIMBean remoteIMBean;
    /**
     * Receives raw audio in writeAudioFrame and is started with recognizerListener in
     * startRecognizer.
     */
    public SpeechRecognizer speechRecognizer;
    public RecordWhiteConfirmDialog confirmDialog;
    public SpeechSynthesizer speechSynthesizer;
    public int countdownSeconds;
    /**
     * Starts at 1 for a new instance.
     */
    public int currentScenarioStatus = 1;
    public String answerStatus = "0";
    /**
     * Declared as HashMap but created as a LinkedHashMap, so iteration follows insertion order; it
     * is cleared at the start of every recognition.
     */
    public HashMap<String, String> resultMap = new LinkedHashMap<>();
    /**
     * Kept as a string, "50" by default.
     */
    public String ttsSpeed = "50";
    /**
     * Final, so it is assigned exactly once, in the constructor, where it becomes 3.
     */
    public final int maxRetryCount;
    public int retryTimes;
    public boolean firstStart;
    public boolean stopped;
    public boolean finishing;
    /**
     * Empty at construction and set to "0" each time recognition starts.
     */
    public String matchedKeywordType;
    public String recognizeText;
    public boolean autoPlay;
    public int pdfPageIndex;
    public boolean showPdf;
    public String currentPdfUrl;
    /**
     * Starts at 8, the value of View.GONE.
     */
    public int barVisibility;
    public boolean leaving;
    public InitListener recognizerInitListener;
    public InitListener synthesizerInitListener;
    public SynthesizerListener synthesizerListener;
    public RecognizerListener recognizerListener;
    public ActivityResultCallback<ActivityResult> screenCaptureCallback;
    public boolean exitDialogShown;
    public boolean hasExited;

    /**
     * Sets defaults and builds every SDK and result listener once, as fields, so the same listener
     * objects can be handed over each time they are needed.
     */
    public RemoteRecordActivityV2() {
        maxRetryCount = 3;
        retryTimes = 0;
        firstStart = true;
        stopped = false;
        finishing = false;
        matchedKeywordType = "";
        recognizeText = "";
        autoPlay = true;
        pdfPageIndex = 0;
        showPdf = true;
        currentPdfUrl = "";
        barVisibility = 8;
        leaving = false;
        // The recognizer init callback only reports problems; it never retries or changes state.
        recognizerInitListener = new InitListener() {
            @Override
            public void onInit(int i) {
                LogUtil.d("RemoteRecord", "SpeechRecognizer init() code = " + i);
                // Zero means the recognizer initialized; any other code is logged and shown in a
                // toast together with the numeric code.
                if (i != 0) {
                    LoggerUtil.error("\u8bed\u97f3\u8bc6\u522b-\u53c2\u6570\u8bbe\u7f6e", "\u9519\u8bef\u7801",
                            String.valueOf(i));
                    BaseToastUtils.showToastShort(RemoteRecordActivityV2.getRecognizerInitContext(RemoteRecordActivityV2.this),
                            "\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + i
                            + ",\u8bf7\u70b9\u51fb\u7f51\u5740https://www.xfyun.cn/document/error-code\u67e5\u8be2\u89e3\u51b3\u65b9\u6848");
                }
            }
        };
        // Same handling as the recognizer init listener, but for the speech synthesizer.
        synthesizerInitListener = new InitListener() {
            @Override
            public void onInit(int i) {
                LogUtil.e("RemoteRecord", "InitListener init() code = " + i);
                if (i != 0) {
                    LoggerUtil.error("\u8bed\u97f3\u5408\u6210-\u64ad\u62a5\u53c2\u6570\u914d\u7f6e",
                            "\u9519\u8bef\u7801", String.valueOf(i));
                    BaseToastUtils.showToastShort(RemoteRecordActivityV2.getSynthesizerInitContext(RemoteRecordActivityV2.this),
                            "\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + i
                            + ",\u8bf7\u70b9\u51fb\u7f51\u5740https://www.xfyun.cn/document/error-code\u67e5\u8be2\u89e3\u51b3\u65b9\u6848");
                }
            }
        };
        // Drives the spoken script: each completed paragraph either ends the step, stops on an
        // error or starts the next paragraph of the same step.
        synthesizerListener = new SynthesizerListener() {
            @Override
            public void onCompleted(SpeechError e) {
                try {
                    // Logs the error as JSON, or a placeholder when the SDK reports completion
                    // with a null error.
                    LoggerUtil.info("SynthesizerListener error is null or errCode ==0 \u6b63\u5e38",
                            e == null ? "SpeechError is null" : JSON.toJSONString(e));
                    // A non-null error with a non-zero code shows the speech error dialog and ends
                    // the speaking state; no further paragraph is started, so the chain stops
                    // here.
                    if (e != null && e.getErrorCode() != 0) {
                        RemoteRecordActivityV2.callShowSpeechErrorDialog(RemoteRecordActivityV2.this,
                                "\u8bed\u97f3\u64ad\u62a5\u51fa\u73b0\u5f02\u5e38\uff0c\u9519\u8bef\u7801:"
                                + e.getErrorCode() + "\uff1b\u63cf\u8ff0:" + e.getPlainDescription(true)
                                + "\uff0c\u8bf7\u91cd\u65b0\u5f55\u5236\u5f53\u524d\u6b65\u9aa4\u3002");
                        RemoteRecordActivityV2.callFinishSpeaking(RemoteRecordActivityV2.this);
                    } else if (((StepDataBean) RemoteRecordActivityV2.getStepDataList(RemoteRecordActivityV2.this)
                            .get(RemoteRecordActivityV2.getCurrentStepIndex(RemoteRecordActivityV2.this))).isEndTtsParagraph()) {
                        // The current step reports its last paragraph, so the speaking state is
                        // closed first and only then is playback completion handled.
                        RemoteRecordActivityV2.callFinishSpeaking(RemoteRecordActivityV2.this);
                        RemoteRecordActivityV2.this.onPlayCompletion();
                    } else {
                        // Speak the next paragraph of the current step
                        RemoteRecordActivityV2 activity = RemoteRecordActivityV2.this;
                        // Speaks the next paragraph text; its completion comes back into this
                        // method, so the loop runs until isEndTtsParagraph reports true or an
                        // error arrives.
                        activity.startSynthesizer(((StepDataBean) RemoteRecordActivityV2.getStepDataList(activity)
                                .get(RemoteRecordActivityV2.getCurrentStepIndex(RemoteRecordActivityV2.this))).getTtsParagraph());
                    }
                } catch (Exception e1) {
                    // Any exception here, such as currentStepIndex being outside stepDataList, is
                    // logged and ends the chain without calling finishSpeaking.
                    LoggerUtil.error("SynthesizerListener", "\u62a5\u9519\u4fe1\u606f", e1);
                }
            }

            @Override
            public void onSpeakBegin() {
                // Marks speaking first, then sends a step event with an empty first argument and
                // code "14".
                RemoteRecordActivityV2.setSpeaking(RemoteRecordActivityV2.this, true);
                RemoteRecordActivityV2.callSendStepEvent(RemoteRecordActivityV2.this, "", "14");
                // recordContent may be null, so the horn animation on it is only started when it
                // exists.
                if (RemoteRecordActivityV2.getRecordContent(RemoteRecordActivityV2.this) != null) {
                    RemoteRecordActivityV2.getRecordContent(RemoteRecordActivityV2.this).startRecordHorn();
                }
                // TextUtils.equals tolerates a null recordType; only the value "11" shows the GIF
                // in ivFinishHorn.
                if (TextUtils.equals(RemoteRecordActivityV2.getRecordType(RemoteRecordActivityV2.this), "11")) {
                    ImageViewUtils.getInstance()
                            .loadImageGif(com.ValdeNix.InsuranceForAndroid.R.drawable.record_horn,
                            RemoteRecordActivityV2.getBinding(RemoteRecordActivityV2.this).ivFinishHorn);
                }
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
                // Only the first argument, the progress percentage in the iFlytek callback, is
                // forwarded; the text positions are ignored.
                RemoteRecordActivityV2.callUpdateSpeakProgress(RemoteRecordActivityV2.this, i);
            }

            // Buffering, generic events, pause and resume carry no handling here.
            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {}

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {}

            @Override
            public void onSpeakPaused() {}

            @Override
            public void onSpeakResumed() {}
        };
        // Routes recognizer errors and results back into the activity through the static
        // accessors.
        recognizerListener = new RecognizerListener() {
            @Override
            public void onError(SpeechError e) {
                // The failure handler runs before the log and the toast, so its state changes
                // happen even if they fail.
                RemoteRecordActivityV2.callOnRecognizeFailed(RemoteRecordActivityV2.this);
                LoggerUtil.error("\u8bed\u97f3\u8bc6\u522b\u5931\u8d25 => mRecognizerListener",
                        "\u62a5\u9519\u4fe1\u606f", e == null ? "error is null" : e.getErrorDescription());
                BaseToastUtils.showToastShort(RemoteRecordActivityV2.getRecognizerErrorContext(RemoteRecordActivityV2.this),
                        "\u8bed\u97f3\u8bc6\u522b\u5931\u8d25");
            }

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // isLast is ignored, so every partial result, not only the final one, is passed to
                // the result handler.
                RemoteRecordActivityV2.callHandleRecognizerResult(RemoteRecordActivityV2.this, result);
            }

            @Override
            public void onBeginOfSpeech() {}

            @Override
            public void onEndOfSpeech() {}

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {}

            @Override
            public void onVolumeChanged(int i, byte[] bs) {}
        };
        // Handles the screen capture permission result; on success it prepares the recording UI,
        // starts RecordServiceV2 and binds to it.
        screenCaptureCallback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // Both a returned Intent and a live activity are needed; otherwise control falls
                // through to the exit dialog below.
                if (data != null && !RemoteRecordActivityV2.this.isDestroyed()) {
                    data.getIntExtra("removeRequestCode", 0);
                    // -1 equals Activity.RESULT_OK; any other code shows the exit dialog instead
                    // of starting the service.
                    if (resultCode == -1) {
                        // Prepares the screen recording, the record views and the record state
                        // before the service starts, so they exist when the service reports ready.
                        RemoteRecordActivityV2.callBeforeScreenRecord(RemoteRecordActivityV2.this);
                        RemoteRecordActivityV2.callInitRecordViews(RemoteRecordActivityV2.this);
                        RemoteRecordActivityV2.callInitRecordState(RemoteRecordActivityV2.this);
                        // Start the recording service with the granted screen capture permission
                        Intent intent = new Intent(RemoteRecordActivityV2.this.getApplicationContext(),
                                RecordServiceV2.class);
                        // The result code and the returned Intent carry the capture grant to the
                        // service, together with the screen width and height.
                        intent.putExtra("resultCode", resultCode);
                        intent.putExtra("data", data);
                        intent.putExtra("width",
                                ScreenUtils.getScreenWidth(RemoteRecordActivityV2.this.getApplicationContext()));
                        intent.putExtra("height",
                                ScreenUtils.getScreenHeight(RemoteRecordActivityV2.this.getApplicationContext()));
                        // startForegroundService exists only from API 26; older devices use
                        // startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                // A failed start is only logged; the bind below is still
                                // attempted.
                                RemoteRecordActivityV2.this.getApplicationContext().startForegroundService(intent);
                            } catch (Exception e) {
                                LoggerUtil.error("\u5f00\u542f\u670d\u52a1\u5931\u8d251", e);
                            }
                        } else {
                            try {
                                RemoteRecordActivityV2.this.getApplicationContext().startService(intent);
                            } catch (Exception e) {
                                LoggerUtil.error("\u5f00\u542f\u670d\u52a1\u5931\u8d252", e);
                            }
                        }
                        // The connection is stored on the activity before bindService, which reads
                        // it back through getServiceConnection.
                        RemoteRecordActivityV2.setServiceConnection(RemoteRecordActivityV2.this, new ServiceConnection() {
                            public static void onWaitServiceError(Throwable e) throws Throwable {}

                            @Override
                            public void onServiceConnected(ComponentName name1, IBinder binder) {
                                LoggerUtil.info("\u524d\u53f0service\u5df2\u8fde\u63a5");
                                // The connected flag is set before the binder is cached and before
                                // readiness is announced.
                                RemoteRecordActivityV2.setServiceConnected(RemoteRecordActivityV2.this, true);
                                RemoteRecordActivityV2.setRecordBinder(RemoteRecordActivityV2.this,
                                        (RecordServiceV2.RecordBinder) binder);
                                // Hops through Observable.just on the main-thread scheduler so
                                // callOnRecordServiceReady always runs on the main thread; errors
                                // go to onWaitServiceError.
                                Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) {
                                        RemoteRecordActivityV2.callOnRecordServiceReady(RemoteRecordActivityV2.this);
                                    }
                                }, e1 -> onWaitServiceError(e1));
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName name) {
                                // Only the flag is cleared; the cached recordBinder keeps its last
                                // value.
                                RemoteRecordActivityV2.setServiceConnected(RemoteRecordActivityV2.this, false);
                            }
                        });
                        RemoteRecordActivityV2 activity = RemoteRecordActivityV2.this;
                        // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service
                        // if it is not running yet.
                        activity.bindService(intent, RemoteRecordActivityV2.getServiceConnection(activity), 1);
                    } else {
                        RemoteRecordActivityV2.this.showExitDialog("\u5f55\u5c4f\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5f55\u52363");
                    }
                    // Return keeps the success and denied paths from also reaching the exit dialog
                    // below.
                    return;
                }
                RemoteRecordActivityV2.this.showExitDialog("\u83b7\u53d6\u5f55\u5236\u5c4f\u5e55\u6743\u9650\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5f55\u5236");
            }
        };
        // Exit flags are reset last, after every listener is built.
        exitDialogShown = false;
        hasExited = false;
    }

    // Static accessors used by the listeners and the rest of this class.

    public static boolean isReady(RemoteRecordActivityV2 v) {
        // Static accessors such as this one give listener code and other callers access to
        // instance fields and methods through an explicit instance argument.
        return v.ready;
    }

    public static void callRefreshStepView(RemoteRecordActivityV2 v) {
        v.refreshStepView();
    }

    public static boolean isPaused(RemoteRecordActivityV2 v) {
        return v.paused;
    }

    public static void callSendStepEvent(RemoteRecordActivityV2 v, String s, String s1) {
        v.sendStepEvent(s, s1);
    }

    /**
     * Declared to throw Throwable so it matches the RxJava Consumer signature and can be used as
     * an error callback.
     */
    public static void logServiceWaitError(Throwable e) throws Throwable {
        LoggerUtil.error("\u7b49\u5f85\u5f55\u5c4f\u670d\u52a1\u8fde\u63a5", "\u62a5\u9519\u4fe1\u606f", e);
    }

    public static String getOrderCode(RemoteRecordActivityV2 v) {
        return v.orderCode;
    }

    public static void callSendStepMessage(RemoteRecordActivityV2 v, String s, String s1, String s2) {
        v.sendStepMessage(s, s1, s2);
    }

    /**
     * Feeds len bytes from offset 0 of audioData to the recognizer; a null array instead cancels
     * recognition and shows a toast.
     */
    private void writeAudioFrame(byte[] audioData, int len) {
        if (null == speechRecognizer) {
            LoggerUtil.error("\u79d1\u5927\u8baf\u98de\u8bed\u97f3\u8bc6\u522b", "报错信息", "mIat is null");
        }
        // A null array is treated as a failed read of the audio stream, not as silence.
        if (null != audioData) {
            speechRecognizer.writeAudio(audioData, 0, len);
        } else {
            speechRecognizer.cancel();
            BaseToastUtils.showToastShort(appContext, "读取音频流失败");
        }
    }

    public static int getCurrentStepIndex(RemoteRecordActivityV2 v) {
        return v.currentStepIndex;
    }

    public static void callResetRecognizer(RemoteRecordActivityV2 v) {
        v.resetRecognizer();
    }

    /**
     * Returns a raw List, so callers cast each element to StepDataBean, as the synthesizer
     * listener does.
     */
    public static List getStepDataList(RemoteRecordActivityV2 v) {
        return v.stepDataList;
    }

    public static void callFinishSpeaking(RemoteRecordActivityV2 v) {
        v.finishSpeaking();
    }

    public static TRTCCloudDef.TRTCAudioFrame getAudioFrame(RemoteRecordActivityV2 v) {
        return v.audioFrame;
    }

    public static void callUpdateSpeakProgress(RemoteRecordActivityV2 v, int i) {
        v.updateSpeakProgress(i);
    }

    /**
     * Logs the meeting start response as JSON; it also has the Throwable signature of an RxJava
     * Consumer.
     */
    public static void logMeetingStartResult(BaseResult result) throws Throwable {
        LoggerUtil.info("\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:",
                "\u8fd4\u53c2", JSON.toJSONString(result));
    }

    public static boolean isSpeaking(RemoteRecordActivityV2 v) {
        return v.speaking;
    }

    public static void callStartStep(RemoteRecordActivityV2 v) {
        v.startStep();
    }

    public static String getRecordId(RemoteRecordActivityV2 v) {
        return v.recordId;
    }

    public static void callStopStep(RemoteRecordActivityV2 v) {
        v.stopStep();
    }

    public static String getParentId(RemoteRecordActivityV2 v) {
        return v.parentId;
    }

    public static void callShowToastMessage(RemoteRecordActivityV2 v, String s) {
        v.showToastMessage(s);
    }

    public static void setStepFlags(RemoteRecordActivityV2 v, boolean[] flags) {
        v.stepFlags = flags;
    }

    public static void callUpdateRecordLayout(RemoteRecordActivityV2 v) {
        v.updateRecordLayout();
    }

    public static void setAudioHandler(RemoteRecordActivityV2 v, Handler handler) {
        v.audioHandler = handler;
    }

    public static void callShowSpeakResult(RemoteRecordActivityV2 v, CharSequence sequence) {
        v.showSpeakResult(sequence);
    }

    /**
     * Logs watchdog exceptions under the screen recording diagnosis tag; the signature fits an
     * RxJava error consumer.
     */
    public static void logWatchdogError(Throwable e) throws Throwable {
        LoggerUtil.error("\u5f55\u5c4f\u8bca\u65ad", "watchdog\u5f02\u5e38", e);
    }

    public static void setStepDuration(RemoteRecordActivityV2 v, int i) {
        v.stepDuration = i;
    }

    public static void callOnRecognizeFailed(RemoteRecordActivityV2 v) {
        v.onRecognizeFailed();
    }

    /**
     * Starts answering the current step: it resets earlier results, shows the step's keywords, and
     * either listens locally or only waits with a timeout.
     */
    private void startRecognizer() {
        try {
            LoggerUtil.info("开始识别 => startRecognizer");
            BaseToastUtils.showToastShort(appContext, "开始识别");
            // Clearing resultMap and resetting matchedKeywordType keeps answers from an earlier
            // step or attempt from counting toward this one.
            resultMap.clear();
            matchedKeywordType = "0";
            // Throws if currentStepIndex is outside stepDataList; the catch below logs it and
            // nothing is shown.
            StepDataBean stepDataBean = stepDataList.get(currentStepIndex);
            // A new adapter is built from the current step's keyword list every time recognition
            // starts.
            binding.rvSpeakHint.setAdapter(new SpeakKeyWorkAdapter(stepDataBean.getKeywordList()));
            // Shows the speaking area, hides the previous result area and keeps the record layout
            // visible.
            binding.rlSpeakLayout.setVisibility(View.VISIBLE);
            binding.rlSpeakResultLayout.setVisibility(View.GONE);

            binding.rlRecordLayout.setVisibility(View.VISIBLE);
            // Only when isAnswerRoleLocal is true is ready set and the recognizer started on this
            // device; otherwise a recognize timeout is only scheduled.
            if (isAnswerRoleLocal()) {
                ready = true;
                speechRecognizer.startListening(recognizerListener);
            } else {
                scheduleRecognizeTimeout();
            }
        } catch (Exception e) {
            // Exceptions from any step above, including view binding or the recognizer, are logged
            // and the method returns quietly.
            LoggerUtil.error("startRecognizer", "报错信息", e);
        }
    }

    public static void setServiceConnected(RemoteRecordActivityV2 v, boolean connected) {
        v.serviceConnected = connected;
    }

    public static void callReleaseMeeting(RemoteRecordActivityV2 v) {
        v.releaseMeeting();
    }

    public static void setAutoPlay(RemoteRecordActivityV2 v, boolean autoPlay) {
        v.autoPlay = autoPlay;
    }

    public static void callUpdateStepStatus(RemoteRecordActivityV2 v, int i, String s) {
        v.updateStepStatus(i, s);
    }

    public static void setMeetingJoined(RemoteRecordActivityV2 v, boolean joined) {
        v.meetingJoined = joined;
    }

    public static void callStartCountdown(RemoteRecordActivityV2 v) {
        v.startCountdown();
    }

    public static void setPdfLoaded(RemoteRecordActivityV2 v, boolean loaded) {
        v.pdfLoaded = loaded;
    }

    public static void callShowSpeechErrorDialog(RemoteRecordActivityV2 v, String s) {
        v.showSpeechErrorDialog(s);
    }

    public static void setAudioEnabled(RemoteRecordActivityV2 v, boolean enabled) {
        v.audioEnabled = enabled;
    }

    public static void callStopCountdown(RemoteRecordActivityV2 v) {
        v.stopCountdown();
    }

    public static void setStepPaused(RemoteRecordActivityV2 v, boolean stepPaused) {
        v.stepPaused = stepPaused;
    }

    /**
     * This, getToastContextOf and getDialogContextOf all return the same appContext inherited from
     * RecordBaseActivity.
     */
    public static Context getAppContextOf(RemoteRecordActivityV2 v) {
        return v.appContext;
    }

    public static void setPdfPageIndex(RemoteRecordActivityV2 v, int i) {
        v.pdfPageIndex = i;
    }

    public static Context getToastContextOf(RemoteRecordActivityV2 v) {
        return v.appContext;
    }

    /**
     * Only stores the count; comparing it with maxRetryCount happens elsewhere.
     */
    public static void setRetryTimes(RemoteRecordActivityV2 v, int i) {
        v.retryTimes = i;
    }

    public static Context getDialogContextOf(RemoteRecordActivityV2 v) {
        return v.appContext;
    }
}
