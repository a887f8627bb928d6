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
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.StepAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseUtils;
import io.reactivex.rxjava3.functions.Function;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Iterator;
import android.graphics.Bitmap;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import java.util.ArrayList;
import java.util.UUID;
import okhttp3.ResponseBody;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import java.io.File;
import android.graphics.Rect;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import java.nio.ByteBuffer;
import android.media.projection.MediaProjectionManager;
import android.view.WindowManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl.TXRoomService;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.record.remote.RecordStepListResult;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXUserInfo;
import android.util.Log;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordJsSuper;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.iflytek.cloud.SpeechConstant;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public boolean stepPaused;

    public boolean pdfLoaded;

    public OrderInfoBean orderInfo;

    public List<DownloadPdfBean> downloadPdfList;

    public RecordStepSQLBean recordStep;

    public boolean[] stepFlags;

    public List<PDFBean> pdfList = new ArrayList<>();

    public AudioCapture audioCapture;

    public RecordShowPdfView pdfView;

    public double lastRatio;

    public boolean audioEnabled;

    public Handler audioHandler;

    public TRTCCloudDef.TRTCAudioFrame audioFrame;

    public boolean recordFinished;

    public YoYo.YoYoString yoYoAnimation;

    /**
     * Step callbacks act only while this index is at most stepDataList.size() - 1; for example,
     * with 3 steps, indexes 0 to 2 pass.
     */
    public int currentStepIndex=0;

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
            public void onInit(int code) {
                LogUtil.d("RemoteRecord", "SpeechRecognizer init() code = " + code);
                // Zero means the recognizer initialized; any other code is logged and shown in a
                // toast together with the numeric code.
                if (code != 0) {
                    LoggerUtil.error("\u8bed\u97f3\u8bc6\u522b-\u53c2\u6570\u8bbe\u7f6e", "\u9519\u8bef\u7801",
                            String.valueOf(code));
                    BaseToastUtils.showToastShort(RemoteRecordActivityV2.getRecognizerInitContext(RemoteRecordActivityV2.this),
                            "\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + code
                            + ",\u8bf7\u70b9\u51fb\u7f51\u5740https://www.xfyun.cn/document/error-code\u67e5\u8be2\u89e3\u51b3\u65b9\u6848");
                }
            }
        };
        // Same handling as the recognizer init listener, but for the speech synthesizer.
        synthesizerInitListener = new InitListener() {
            @Override
            public void onInit(int code) {
                LogUtil.e("RemoteRecord", "InitListener init() code = " + code);
                if (code != 0) {
                    LoggerUtil.error("\u8bed\u97f3\u5408\u6210-\u64ad\u62a5\u53c2\u6570\u914d\u7f6e",
                            "\u9519\u8bef\u7801", String.valueOf(code));
                    BaseToastUtils.showToastShort(RemoteRecordActivityV2.getSynthesizerInitContext(RemoteRecordActivityV2.this),
                            "\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + code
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
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                // Only the first argument, the progress percentage in the iFlytek callback, is
                // forwarded; the text positions are ignored.
                RemoteRecordActivityV2.callUpdateSpeakProgress(RemoteRecordActivityV2.this, percent);
            }

            // Buffering, generic events, pause and resume carry no handling here.
            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {}

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {}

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
            public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {}

            @Override
            public void onVolumeChanged(int volume, byte[] data) {}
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
                    // Any code other than RESULT_OK shows the exit dialog instead
                    // of starting the service.
                    if (resultCode == RESULT_OK) {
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
                        // Context.BIND_AUTO_CREATE makes binding also create the service
                        // if it is not running yet.
                        activity.bindService(intent, RemoteRecordActivityV2.getServiceConnection(activity), Context.BIND_AUTO_CREATE);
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

    public static boolean isReady(RemoteRecordActivityV2 activity) {
        // Static accessors such as this one give listener code and other callers access to
        // instance fields and methods through an explicit instance argument.
        return activity.ready;
    }


    public static void callRefreshStepView(RemoteRecordActivityV2 activity) {
        activity.applyCurrentStepLayout();
    }


    public static boolean isPaused(RemoteRecordActivityV2 activity) {
        return activity.paused;
    }


    public static void callSendStepEvent(RemoteRecordActivityV2 activity, String expandStr, String msgType) {
        activity.sendImMessage(expandStr, msgType);
    }


    /**
     * Declared to throw Throwable so it matches the RxJava Consumer signature and can be used as
     * an error callback.
     */
    public static void logServiceWaitError(Throwable e) throws Throwable {
        LoggerUtil.error("\u7b49\u5f85\u5f55\u5c4f\u670d\u52a1\u8fde\u63a5", "\u62a5\u9519\u4fe1\u606f", e);
    }


    public static String getOrderCode(RemoteRecordActivityV2 activity) {
        return activity.orderCode;
    }


    public static void callSendStepMessage(RemoteRecordActivityV2 activity, String expandStr, String msgType, String dataContent) {
        activity.sendImMessage(expandStr, msgType, dataContent);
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


    public static int getCurrentStepIndex(RemoteRecordActivityV2 activity) {
        return activity.currentStepIndex;
    }


    public static void callResetRecognizer(RemoteRecordActivityV2 activity) {
        activity.resetQuestionState();
    }


    /**
     * Returns a raw List, so callers cast each element to StepDataBean, as the synthesizer
     * listener does.
     */
    public static List getStepDataList(RemoteRecordActivityV2 activity) {
        return activity.stepDataList;
    }


    public static void callFinishSpeaking(RemoteRecordActivityV2 activity) {
        activity.onSpeakCompleted();
    }


    public static TRTCCloudDef.TRTCAudioFrame getAudioFrame(RemoteRecordActivityV2 activity) {
        return activity.audioFrame;
    }


    public static void callUpdateSpeakProgress(RemoteRecordActivityV2 activity, int position) {
        activity.updateTtsProgress(position);
    }


    /**
     * Logs the meeting start response as JSON; it also has the Throwable signature of an RxJava
     * Consumer.
     */
    public static void logMeetingStartResult(BaseResult result) throws Throwable {
        LoggerUtil.info("\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:",
                "\u8fd4\u53c2", JSON.toJSONString(result));
    }


    public static boolean isSpeaking(RemoteRecordActivityV2 activity) {
        return activity.speaking;
    }


    public static void callStartStep(RemoteRecordActivityV2 activity) {
        activity.setCurrentStepTts();
    }


    public static String getRecordId(RemoteRecordActivityV2 activity) {
        return activity.recordId;
    }


    public static void callStopStep(RemoteRecordActivityV2 activity) {
        activity.ttsClose();
    }


    public static String getParentId(RemoteRecordActivityV2 activity) {
        return activity.parentId;
    }


    public static void callShowToastMessage(RemoteRecordActivityV2 activity, String message) {
        BaseToastUtils.showToastShort(activity.appContext, message);
    }


    public static void setStepFlags(RemoteRecordActivityV2 activity, boolean[] flags) {
        activity.stepFlags = flags;
    }


    public static void callUpdateRecordLayout(RemoteRecordActivityV2 activity) {
        activity.updateRecordLayout(true);
    }


    public static void setAudioHandler(RemoteRecordActivityV2 activity, Handler handler) {
        activity.audioHandler = handler;
    }


    public static void callShowSpeakResult(RemoteRecordActivityV2 activity, CharSequence sequence) {
        activity.onSpeechResult(String.valueOf(sequence));
    }


    /**
     * Logs watchdog exceptions under the screen recording diagnosis tag; the signature fits an
     * RxJava error consumer.
     */
    public static void logWatchdogError(Throwable e) throws Throwable {
        LoggerUtil.error("\u5f55\u5c4f\u8bca\u65ad", "watchdog\u5f02\u5e38", e);
    }


    public static void setStepDuration(RemoteRecordActivityV2 activity, int duration) {
        activity.stepDuration = duration;
    }


    public static void callOnRecognizeFailed(RemoteRecordActivityV2 activity) {
        activity.showSpeakFailure(1);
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
                startOtherRecognizeTimer();
            }
        } catch (Exception e) {
            // Exceptions from any step above, including view binding or the recognizer, are logged
            // and the method returns quietly.
            LoggerUtil.error("startRecognizer", "报错信息", e);
        }
    }


    public static void setServiceConnected(RemoteRecordActivityV2 activity, boolean connected) {
        activity.serviceConnected = connected;
    }


    public static void callReleaseMeeting(RemoteRecordActivityV2 activity) {
        activity.logoutMeeting();
    }


    public static void setAutoPlay(RemoteRecordActivityV2 activity, boolean autoPlay) {
        activity.autoPlay = autoPlay;
    }


    public static void callUpdateStepStatus(RemoteRecordActivityV2 activity, int code, String msg) {
        activity.showSyncErrorDialog(code, msg);
    }


    public static void setMeetingJoined(RemoteRecordActivityV2 activity, boolean joined) {
        activity.meetingJoined = joined;
    }


    public static void callStartCountdown(RemoteRecordActivityV2 activity) {
        activity.onStartRecordClick();
    }


    public static void setPdfLoaded(RemoteRecordActivityV2 activity, boolean loaded) {
        activity.pdfLoaded = loaded;
    }


    public static void callShowSpeechErrorDialog(RemoteRecordActivityV2 activity, String content) {
        activity.showSpeechErrorDialog(content);
    }


    public static void setAudioEnabled(RemoteRecordActivityV2 activity, boolean enabled) {
        activity.audioEnabled = enabled;
    }


    public static void callStopCountdown(RemoteRecordActivityV2 activity) {
        if (activity.disposableCountDown != null && !activity.disposableCountDown.isDisposed()) {
            activity.disposableCountDown.dispose();
        }
    }


    public static void setStepPaused(RemoteRecordActivityV2 activity, boolean stepPaused) {
        activity.stepPaused = stepPaused;
    }


    /**
     * This, getToastContextOf and getDialogContextOf all return the same appContext inherited from
     * RecordBaseActivity.
     */
    public static Context getAppContextOf(RemoteRecordActivityV2 activity) {
        return activity.appContext;
    }


    public static void setPdfPageIndex(RemoteRecordActivityV2 activity, int pageIndex) {
        activity.pdfPageIndex = pageIndex;
    }


    public static Context getToastContextOf(RemoteRecordActivityV2 activity) {
        return activity.appContext;
    }


    /**
     * Only stores the count; comparing it with maxRetryCount happens elsewhere.
     */
    public static void setRetryTimes(RemoteRecordActivityV2 activity, int retryTimes) {
        activity.retryTimes = retryTimes;
    }


    public static Context getDialogContextOf(RemoteRecordActivityV2 activity) {
        return activity.appContext;
    }


  public boolean allPdfRead;

  /**
   * Per-item results of the device check. Both the skip and the retry buttons null it through
   * setCheckFlags before moving on, and getCheckFlags exposes it.
   */
  public boolean[] checkFlags;

  public boolean recordStarted;

  public boolean pendingLastStep;

  public boolean agentReady;

  public boolean insuredReady;

  public boolean certificationReady;

  public String pendingSpeakText;

  /**
   * Volatile so that a write made on one thread, for example through setReleased, is seen by other
   * threads without locking. meetingDismissed is volatile for the same reason.
   */
  public volatile boolean isReleased;

  public volatile boolean meetingDismissed;

    public boolean active = false;

  @Deprecated
  public RecordWhiteConfirmDialog whiteConfirmDialog;

  public boolean isSpeaking;

  public boolean backToFront;

  public String fileId;

  public String reloadUrl;

  public String orderNo;

  public String agentName;

  public String policyNo;

  public String groupId;

  public String roomId;

  public String userId;


    // 标志位
    public boolean meetingStarted = false;

  public RemoteIMBean imBean;

  public String statusCode = "0";

  public boolean certifiedFlag;

  public boolean nextButtonEnableSet;

  /**
   * Flipped by the switch-camera button and then passed to switchCamera.
   */
  public boolean cameraOn;

  public int speakerIndex;

  public ActivityResultCallback<ActivityResult> activityResultCallback;

  public boolean buttonHeld;

  public boolean pressedDown;


  /**
   * Formats the current time with the pattern's date fields followed by 24-hour HH:mm:ss, in the
   * default locale. A new SimpleDateFormat is made on each call, so the non-thread-safe formatter
   * is never shared.
   */
  public static String getCurrentTimeStr() {
    return new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss", Locale.getDefault()).format(new Date());
  }


  /**
   * 处理听写结果：按 sn 保存分段文本，拼接后交给识别回调
   */
  private void handleRecognizeResult(RecognizerResult recognizerResult) {
    try {
      // Cleared first, so any result ends the speaking state even if the parsing below fails.
      isSpeaking = false;
      // Plain text of this one segment, extracted by JsonParser from the raw result JSON.
      String txt = JsonParser.parseIatResult(recognizerResult.getResultString());
      String sn = null;
      try {
        // The same result string is parsed a second time only to read its sn field, which keys and
        // orders the segments.
        JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
        sn = resultJson.optString("sn");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // If the JSON parse failed, sn is still null and LinkedHashMap stores the text under the
      // null key, so unparsable segments overwrite one another.
      resultMap.put(sn, txt);

      // Rebuilds the full text from every stored segment on each call, so a segment sent again
      // replaces its old text in place. For example, sn 1 "ab" then sn 2 "cd" gives "abcd", and a
      // later sn 2 "ce" gives "abce".
      StringBuffer resultBuffer = new StringBuffer();
      for (String key : resultMap.keySet()) {
        resultBuffer.append(resultMap.get(key));
      }
      LoggerUtil.info("printResult", "识别成功", resultBuffer.toString());
      // Receives the whole accumulated text, not just this segment. resultMap is not cleared in
      // this method, so earlier segments stay in later results.
      onSpeechResult(resultBuffer.toString());
    } catch (Exception e) {
      LoggerUtil.error("printResult", "报错信息", e);
    }
  }


  /**
   * 会初始化等待场景，配置 RecyclerView 并按场景显隐图标
   */
  private void initView() {
    try {
      LoggerUtil.info("会初始化等待场景");
      // INVISIBLE rather than GONE, so the view is hidden but keeps its space in the layout.
      binding.viewScanning.setVisibility(View.INVISIBLE);
      // Speak hints are shown in two columns, while the finished-step list is a single vertical
      // column.
      binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
      binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext,
          LinearLayoutManager.VERTICAL, false));
      //显隐情况
      switch (currentScenarioStatus) {
        // Scenarios 1 to 3 need recorderInfos entries 0 and 1. With fewer entries, get throws
        // IndexOutOfBoundsException, which the outer catch logs, leaving the layout half built.
        case 1:
        case 2:
        case 3:
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
          binding.flHoldLeftInfo.addView(recorderInfos.get(0).recorderView);
          binding.flHoldCenterInfo.addView(recorderInfos.get(1).recorderView);
          //取消另外两个展示
          binding.rlTopSecond.setVisibility(View.GONE);
          binding.rlHoldRight.setVisibility(View.GONE);
          break;
        // Scenario 4 also fills the right slot, so it needs at least three recorderInfos entries.
        case 4:
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldRight);
          binding.flHoldLeftInfo.addView(recorderInfos.get(0).recorderView);
          binding.flHoldCenterInfo.addView(recorderInfos.get(1).recorderView);
          binding.flHoldRightInfo.addView(recorderInfos.get(2).recorderView);
          //全部展示
          binding.rlTopSecond.setVisibility(View.VISIBLE);
          binding.rlHoldRight.setVisibility(View.VISIBLE);
          break;
      }
      // Loaded for every scenario, including values that no case matches.
      GlideUtil.loadImageGif(R.drawable.record_recording_gif, binding.ivSpeakHint);
    } catch (Exception e) {
      LoggerUtil.error("会初始化等待场景", "报错信息", e);
    }
  }


  private void setListener() {
    // The reload link works only when a WebView exists. It hides the error text and then reloads
    // reloadUrl, passing the same URL to the Sensors Data JS hook before the WebView's own load.
    binding.tvWebError.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        if (null != webView) {
          binding.tvWebError.setVisibility(View.GONE);
          String url = reloadUrl;
          JSHookAop.loadUrl(webView, url);
          webView.loadUrl(url);
        }
      }
    });
    binding.ivRespeak.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Guards run in order. At step 0 the tap is silently ignored. Next, OCR in progress, the
        // isAllPdfRead check and missing PDF items each show a toast and stop. Only past all four
        // does the respeak dialog open.
        if (getRecordStep(RemoteRecordActivityV2.this) == 0) {
          return;
        }
        if (isOcrRunning(RemoteRecordActivityV2.this)) {
          BaseToastUtils.showToastShort(getAppContext(RemoteRecordActivityV2.this), "ocr识别中，请勿操作");
          return;
        }
        if (isAllPdfRead(RemoteRecordActivityV2.this)) {
          BaseToastUtils.showToastShort(getAppContextAlt(RemoteRecordActivityV2.this), "语音识别中，请勿操作");
          return;
        }
        if (getPdfItems(RemoteRecordActivityV2.this) == null) {
          BaseToastUtils.showToastShort(getStepToastContext(RemoteRecordActivityV2.this), "步骤尚未初始化，请勿操作");
          return;
        }

        showReSpeakDialog();
      }
    });

    binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Same OCR and isAllPdfRead guards as the respeak button, but they return without a toast.
        if (isOcrRunning(RemoteRecordActivityV2.this) || isAllPdfRead(RemoteRecordActivityV2.this)) {
          return;
        }
        //显示语速选择
        showSpeedPopup();
      }
    });


    binding.ivExitRecord.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Exit goes through onBackPressed, so it takes the same path as the system back key.
        onBackPressed();
      }
    });

    binding.ivSwitchCamera.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Without a meeting the tap returns early and the camera flag is left unchanged.
        if (meeting == null) {
          return;
        }
        // The flag is flipped first, and the new value is read back and passed on, so switchCamera
        // always receives the state just set.
        setCameraOn(RemoteRecordActivityV2.this, !isCameraOn(RemoteRecordActivityV2.this));
        TRTCMeetingV2 trtcMeeting = getTrtcMeeting(RemoteRecordActivityV2.this);
        boolean isCameraOn = isCameraOn(RemoteRecordActivityV2.this);
        trtcMeeting.switchCamera(isCameraOn);
      }
    });

    // A plain OnClickListener is used here, and trackViewOnClick reports the click to Sensors Data
    // analytics after toggleTts runs.
    binding.ivLeftBeforeControl.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        toggleTts();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    binding.tvJumpQualified.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Both listeners are removed first, so neither skip nor retry can fire again once the
        // check screen is left.
        binding.tvJumpQualified.setOnClickListener(null);
        binding.tvReQualified.setOnClickListener(null);
        binding.rlBeforeRecord.setVisibility(View.GONE);
        // The check's handler and flags are cleared before the record prompt is scheduled.
        setHandler(RemoteRecordActivityV2.this, null);
        setCheckFlags(RemoteRecordActivityV2.this, null);
        showRecordPromptAfterDelay();
      }
    });

    binding.tvReQualified.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Retry resets the check UI. The operation row and every result item are hidden, the
        // pre-record panel comes back, and the status text returns to the checking label.
        binding.llQualifiedOperation.setVisibility(View.INVISIBLE);
        binding.rlBeforeRecord.setVisibility(View.VISIBLE);
        binding.tvAudio.setVisibility(View.INVISIBLE);
        binding.tvLight.setVisibility(View.INVISIBLE);
        binding.tvPower.setVisibility(View.INVISIBLE);
        binding.tvStorage.setVisibility(View.INVISIBLE);
        binding.tvVolume.setVisibility(View.INVISIBLE);
        binding.tvLocation.setVisibility(View.INVISIBLE);
        binding.tvQualified.setText("检测中");
        // Handler and flags are cleared before testRecord, so the new run does not start with the
        // previous run's state.
        setHandler(RemoteRecordActivityV2.this, null);
        setCheckFlags(RemoteRecordActivityV2.this, null);
        testRecord();
      }
    });

    binding.flCertificationSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        toggleCertificationView();
      }
    });

    binding.tvCertificationNextStep.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        clickNextStep();
      }
    });

    binding.tvStartRecordVideo.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        startVideoRecord(RemoteRecordActivityV2.this);
      }
    });

    binding.tvFinishRecord.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Finishing a recording begins with a sign-status query rather than ending the recording
        // directly.
        querySignStatus();
      }
    });
  }


  /**
   * 重置就绪状态
   */
  private void resetReady() {
    // Sets all five readiness flags back to false, including certifiedFlag and
    // nextButtonEnableSet, so the next readiness round starts clean.
    certificationReady = false;
    agentReady = false;
    insuredReady = false;
    certifiedFlag = false;
    nextButtonEnableSet = false;
  }


  // ===== 静态访问器 =====

  public static void setRecordBinder(RemoteRecordActivityV2 activity, RecordServiceV2.RecordBinder binder) {
    // Each static accessor takes the activity and reads or writes one field or calls one private
    // method. This gives the anonymous listeners, and any other holder of the activity, reach into
    // its state.
    activity.recordBinder = binder;
  }


  /**
   * This getter and every other static Context getter below return the same appContext field. Only
   * their names differ.
   */
  public static Context appContextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void setReleased(RemoteRecordActivityV2 activity, boolean released) {
    activity.isReleased = released;
  }


  public static Context getApplicationContextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void setImBean(RemoteRecordActivityV2 activity, RemoteIMBean bean) {
    activity.imBean = bean;
  }


  public static Context contextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void setServiceConnection(RemoteRecordActivityV2 activity, ServiceConnection connection) {
    activity.serviceConnection = connection;
  }


  public static Context hostContextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void setFileId(RemoteRecordActivityV2 activity, String id) {
    activity.fileId = id;
  }


  public static Context getHostContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void setRetryCount(RemoteRecordActivityV2 activity, int count) {
    activity.retryCount = count;
  }


  public static Context obtainAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void setBackToFront(RemoteRecordActivityV2 activity, boolean value) {
    activity.backToFront = value;
  }


  public static Context fetchAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void invokeToggleCertificationView(RemoteRecordActivityV2 activity) {
    activity.toggleCertificationView();
  }


  public static Context resolveAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void invokeAdjustVideoQuality(RemoteRecordActivityV2 activity) {
    activity.adjustVideoQuality();
  }


  public static Context provideAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void invokeCheckPowerStatus(RemoteRecordActivityV2 activity) {
    activity.checkPowerStatus();
  }


  public static Context getStepToastContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static void invokeCheckLightSensor(RemoteRecordActivityV2 activity) {
    activity.checkLightSensor();
  }


  public static Context lookupAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static boolean[] getCheckFlags(RemoteRecordActivityV2 activity) {
    return activity.checkFlags;
  }


  public static void invokeCheckStorage(RemoteRecordActivityV2 activity) {
    activity.environmentStorageTest();
  }


  public static Context getSharedAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static String getReloadUrl(RemoteRecordActivityV2 activity) {
    return activity.reloadUrl;
  }


  public static void invokeCheckLocation(RemoteRecordActivityV2 activity) {
    activity.handleLocationError();
  }


  public static Context getGlobalContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static String getStatusCode(RemoteRecordActivityV2 activity) {
    return activity.statusCode;
  }


  public static void invokeCheckSpeakerVolume(RemoteRecordActivityV2 activity) {
    activity.checkSpeakerVolume();
  }


  public static Context getBaseAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static double getLastRatio(RemoteRecordActivityV2 activity) {
    return activity.lastRatio;
  }


  public static void invokeStartRecognition(RemoteRecordActivityV2 activity) {
    activity.startRecognition();
  }


  public static Context getOwnerContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  public static boolean isCameraOn(RemoteRecordActivityV2 activity) {
    return activity.cameraOn;
  }


  public static void invokeShowRecordPromptAfterDelay(RemoteRecordActivityV2 activity) {
    activity.showRecordPromptAfterDelay();
  }


  public static Context getScreenContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  /**
   * Returns the field active.
   */
  public static boolean isOcrRunning(RemoteRecordActivityV2 activity) {
    return activity.active;
  }


  /**
   * Passes the byte array and the int through to processAudioData unchanged.
   */
  public static void handleAudioData(RemoteRecordActivityV2 activity, byte[] audioData, int len) {
    activity.writeAudioFrame(audioData, len);
  }


  public static Context getRecordAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }


  /**
   * Returns the field pendingLastStep.
   */
  public static boolean isCameraSwitching(RemoteRecordActivityV2 activity) {
    return activity.pendingLastStep;
  }


  public static void invokeCompleteCheckAndEnter(RemoteRecordActivityV2 activity) {
    activity.completeCheckAndEnter();
  }


  public static TRTCMeetingV2 getTrtcMeeting(RemoteRecordActivityV2 activity) {
    return activity.meeting;
  }


  public static void invokeToggleTts(RemoteRecordActivityV2 activity) {
    activity.toggleTts();
  }


  public static ActivityRemoteRecordBinding getBinding(RemoteRecordActivityV2 activity) {
    return activity.binding;
  }


  public static void invokeQuerySignStatus(RemoteRecordActivityV2 activity) {
    activity.querySignStatus();
  }


  public static WebView getWebView(RemoteRecordActivityV2 activity) {
    return activity.webView;
  }


  public static void invokeUploadDeviceInfo2(RemoteRecordActivityV2 activity, double latitude, double longitude) {
    activity.loadDeviceInfo(latitude, longitude);
  }


  /**
   * Returns the field groupId.
   */
  public static String getUserName(RemoteRecordActivityV2 activity) {
    return activity.groupId;
  }


  public static void invokeRequestRecordOrderInfo(RemoteRecordActivityV2 activity) {
    activity.getRecordOrderInfo();
  }


  /**
   * Returned as a raw List, so callers get no element type checking.
   */
  public static List getPdfList(RemoteRecordActivityV2 activity) {
    return activity.pdfList;
  }


  public static void invokeFetchStepConfig(RemoteRecordActivityV2 activity) {
    activity.fetchStepConfig();
  }


  public static int getPageIndex(RemoteRecordActivityV2 activity) {
    return activity.pdfPageIndex;
  }


  public static void invokeInitMeetingView(RemoteRecordActivityV2 activity) {
    activity.initMeetingView();
  }


  public static RecordWhiteConfirmDialog getWhiteConfirmDialog(RemoteRecordActivityV2 activity) {
    return activity.whiteConfirmDialog;
  }


  public static void invokeInitMeetingSdk(RemoteRecordActivityV2 activity) {
    activity.initMeetingSdk();
  }


  public static RemoteRecordContent getRecordContent(RemoteRecordActivityV2 activity) {
    return activity.recordContent;
  }


  public static void displayText(RemoteRecordActivityV2 activity, String text) {
    activity.onSpeechResult(text);
  }


  public static OrderInfoBean getOrderInfo(RemoteRecordActivityV2 activity) {
    return activity.orderInfo;
  }


  public static void invokeGoToNextStep(RemoteRecordActivityV2 activity) {
    activity.goToNextStep();
  }


  public static RecordShowPdfView getPdfView(RemoteRecordActivityV2 activity) {
    return activity.pdfView;
  }


  public static void invokeShowSpeedPopup(RemoteRecordActivityV2 activity) {
    activity.showSpeedPopup();
  }


  public static int getRecordStep(RemoteRecordActivityV2 activity) {
    return activity.recordStarted ? 1 : 0;
  }


  public static void invokeClickNextStep(RemoteRecordActivityV2 activity) {
    activity.clickNextStep();
  }


  // ===== HTML 文本辅助方法 =====

  public static Spanned parseHtmlText(String html) throws Throwable {
    // Uses the single-argument Html.fromHtml. parseHtmlTextAlt below does exactly the same.
    return Html.fromHtml(html);
  }


  public static Spanned parseHtmlTextAlt(String html) throws Throwable {
    return Html.fromHtml(html);
  }


  public static void applyHtmlToView(TextView view, Spanned spanned) throws Throwable {
    // scrollTo(0, 0) after setText stops a long previous text's scroll offset from carrying over
    // to the new text.
    view.setText(spanned);
    view.scrollTo(0, 0);
  }


  /**
   * Identical to applyHtmlToView.
   */
  public static void applyHtmlToViewAlt(TextView view, Spanned spanned) throws Throwable {
    view.setText(spanned);
    view.scrollTo(0, 0);
  }


  // 空的异常回调，直接忽略错误
  public static void ignoreError(Throwable throwable) throws Throwable {
  }


  /**
   * Same as ignoreError: the throwable is discarded.
   */
  public static void ignoreErrorAlt(Throwable throwable) throws Throwable {
  }


    // 云录制业务逻辑
    public OrderInfoBean orderInfoBean;

    /**
     * One entry per pre-recording check; completeCheckAndEnter needs every entry true and sets the
     * array to null after passing, so later calls return early.
     */
    public boolean[] checkFlagList;
 //检测步骤返回状态的数组
    // 多盲文件列表
    public List<PDFBean> recordsBlindList;

    /**
     * Gates handleAudioDecibel, so decibel values are only computed while this is true.
     */
    public boolean audioSendEnabled;

    // 问答列表
    public List<RemoteRecorderInfoBean> recordInfoList;

    /**
     * Reused for every outgoing audio frame: sendAudioFrame overwrites its fields on each call
     * instead of allocating a new one.
     */
    public TRTCCloudDef.TRTCAudioFrame trtcAudioFrame;

    public boolean meetingStart;


    public boolean isActive;

    public RecordCertificationView recordCertificationView;

    public String rpaChannelId;

    public int repeatTime;

    public int totalTimes;

    public RecordSpeedPopupWindow popMoveSpeedInfo;

    public int jumpTypePosition;

    public boolean mServiceBound;

    public boolean isTtsOpen;

    // TTS工具类
    public SpeechSynthesizer mTTS;

    public int curStepId;

    /**
     * Set to "11" once the finish panel has been built in showFinishContent.
     */
    public String scenarioCode = "0";

    public boolean isGroupClose;

    public int contractSignStatus;

    public InitListener ttsInitListener;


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
        activity.handleRecognizeResult(result);
    }


    public static int getJumpTypePosition(RemoteRecordActivityV2 activity) {
        return activity.jumpTypePosition;
    }


    public static void dispatchStartSpeak(RemoteRecordActivityV2 activity) {
        activity.ttsOpen();
    }


    public static ServiceConnection getServiceConnection(RemoteRecordActivityV2 activity) {
        return activity.serviceConnection;
    }


    public static void dispatchStopSpeak(RemoteRecordActivityV2 activity) {
        activity.ttsClose();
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
            startRecordScreen();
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
            releaseRecordResources();
            resetMeeting();

            // Screen recording is stopped before unbinding and stopping the service, and the
            // connection is then nulled, so a later check here cannot unbind it twice.
            if (serviceConnection != null) {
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
     * content view along with the given position; any exception, such as currentStepIndex being out of
     * range, is swallowed and the progress is left as it was.
     */
    public final void updateTtsProgress(int position) {
        try {
            if (recordContent != null) {
                recordContent.setProgress(position,
                        stepDataList.get(currentStepIndex).getTtsParagraphPercent(),
                        stepDataList.get(currentStepIndex).getTtsSpeakPercent(),
                        stepDataList.get(currentStepIndex).getCurrentPosition());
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
     * currentStepIndex must be a valid index into stepDataList, or get throws before setTtsBroadcast
     * can handle it.
     */
    public final void setCurrentStepTts() {
        setTtsBroadcast(stepDataList.get(currentStepIndex));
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
                            RemoteRecordActivityV2.callShowRecordPromptAfterDelay(RemoteRecordActivityV2.this);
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
            showSpannedText(stepDataList.get(currentStepIndex).getTitle(), binding.tvFinishTitle);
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
                                // Taps are ignored while recording is busy, so currentStepIndex cannot
                                // change under a running recording.
                                return;
                            }
                            // 找到对应ID的步骤
                            for (int i = 0; i < RemoteRecordActivityV2.getStepDataList(RemoteRecordActivityV2.this).size(); i++) {
                                // Finds the step by its id; if no id matches, currentStepIndex keeps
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
                            RemoteRecordActivityV2.callApplyCurrentStepLayout(RemoteRecordActivityV2.this);
                        }
                    }));
            // The last step is recorded from here (its start, then the meeting's step update), as the others are.
            saveRecordStepStart();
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
        if (meeting == null) {
            return;
        }
        audioFrame.data = data;
        audioFrame.sampleRate = 16000;
        audioFrame.channel = 1;
        audioFrame.timestamp = meeting.generateCustomPTS();
        meeting.sendCustomAudioData(audioFrame);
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
                    RemoteRecordActivityV2.callStartRecognition(RemoteRecordActivityV2.this);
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
                        RemoteRecordActivityV2.callApplyCurrentStepLayout(RemoteRecordActivityV2.this);
                    } catch (Exception e) {
                        LoggerUtil.error("点击跳过按钮", "报错信息", e);
                    }
                } else {
                    //点击重新识别按钮
                    RemoteRecordActivityV2.callStartRecognition(RemoteRecordActivityV2.this);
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
                .subscribe(baseResult -> handleSignStatusResult(map, baseResult), e -> showSignStatusError(e));
    }

    public YoYo.YoYoString animator;

    /**
     * Id of the step that was current when startOcr ran, kept so a later result can be matched to
     * that step even if currentStepIndex has moved on.
     */
    public String ocrStepId;

    public String ocrState;

    public int videosShootFailNumber;

    // Fires shortly after recording starts to make sure the record timer is running
    public Disposable recordStartWatchdog;

    /**
     * Set by the first timer tick; the watchdog treats false here, with recordStarted true, as a
     * start callback that fired without the timer running.
     */
    public volatile boolean recordTimerTicked;

    public boolean isOcring;

    public String recordStartTime;

    /**
     * Decides how a departure is reported: at 0 only a toast shows, and above 0 the leave dialog
     * also opens.
     */
    public int elapsedSeconds = 0;

    public int currentRole;

    public String meetingUserName;

    public String recordSavePath;

    public SpeechSynthesizer mTextSynthesizer;

    /**
     * Visibility value passed unchanged to ivAudioSpeed when recording starts.
     */
    public int audioSpeedVisibility;

    /**
     * Only ever set to true in this class, by getInsuredType; nothing here resets it.
     */
    public boolean hasGuardian;

    public SynthesizerListener mTextSynthesizerListener;


    /**
     * Logs the failed start-meeting request and passes its message to onMeetingStartFailed. A null
     * or empty message is replaced by a fixed fallback text, so the failure handler always gets a
     * non-empty string.
     */
    public final void onMeetingStartError(Throwable e) throws Throwable {
        Object[] os = new Object[3];
        os[0] = "\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:";
        os[1] = "\u62a5\u9519\u4fe1\u606f";
        String message = e.getMessage();
        os[2] = message;
        LoggerUtil.error(os);
        showExitDialog(TextUtils.isEmpty(message) ? "\u5f00\u59cb\u4f1a\u8bae\u8c03\u7528\u5931\u8d25" : message);
    }


    /**
     * Turns off SDK-side recording and turns on volume evaluation before enterRoom, so the room is
     * joined with these settings already in place. Any exception is only logged, which leaves the
     * user outside the room with no retry.
     */
    public final void onTrtcLoginSuccess() {
        try {
            LoggerUtil.info("TRTC\u767b\u5f55\u6210\u529f\u5f00\u59cb\u51c6\u5907\u8fdb\u5165\u623f\u95f4");
            FeatureConfig.getInstance().setRecording(false);
            FeatureConfig.getInstance().setAudioVolumeEvaluation(true);
            TICManager.getInstance().setSelfProfile(meetingUserName, "mUserAvatar", null);
            BaseToastUtils.showToastLong(appContext, "\u4f1a\u8bae\u8fdb\u5165\u4e2d...");
            enterMeetingRoom();
        } catch (Exception e) {
            LoggerUtil.error("TRTC-\u767b\u5f55\u6210\u529f\u5f00\u59cb\u51c6\u5907\u8fdb\u5165\u623f\u95f4",
                    "\u62a5\u9519\u4fe1\u606f", e);
        }
    }


    /**
     * Returns the guardian name of the first user with roleType "2". The search stops at that
     * first match, so an empty name there gives "" even if a later role-2 user has one. A null
     * meetingInfo, data or userList throws, is caught, and also gives "".
     */
    public final String getGuardianNameByRole() {
        String s = "";
        try {
            for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
                if (TextUtils.equals(bean.roleType, "2")) {
                    return !TextUtils.isEmpty(bean.guardianName) ? bean.guardianName : s;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getGuardianNameByRole", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return "";
    }


    /**
     * Runs 30 s after startOcrMaxTimer, whatever the OCR has done so far.
     */
    public final void onOcrMaxTimer(Long l) throws Throwable {
        resetOcrState();
    }


    /**
     * Posts the meeting id to the start endpoint and routes the result to onMeetingStartSuccess,
     * or the error to onMeetingStartError. Without meetingInfo.data no request is sent; only an
     * error is logged.
     */
    public final void startMeeting() {
        RemoteMeetingInfo meetingInfo = this.meetingInfo;
        if (meetingInfo != null && meetingInfo.data != null) {
            Object[] os = new Object[3];
            os[0] = "\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:";
            os[1] = "\u5165\u53c2";
            ArrayMap map = new ArrayMap<>();
            map.put("id", this.meetingInfo.data.id);
            os[2] = JSON.toJSONString(map);
            LoggerUtil.info(os);
            // Binding to DESTROY drops the callback if the activity is destroyed before the
            // response arrives.
            RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                    .meetingStart(RequestBodyUtil.toAddNoInfoRequest(map))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onMeetingStartSuccess(result), e -> onMeetingStartError(e));
            return;
        }
        LoggerUtil.error("\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3", "\u9519\u8bef\u4fe1\u606f",
                "(null == meetingInfo || null == meetingInfo.data)");
    }


    // Marks hasGuardian when a user with role "2" has a guardian name
    public final void getInsuredType(List<RemoteMeetingInfo.DataBean.UserListBean> list) {
        try {
            // The loop runs until it finds a role-2 user with a non-empty guardian name; if none
            // exists the iterator runs out and the method returns without touching hasGuardian. A
            // null list throws and is caught.
            Iterator<RemoteMeetingInfo.DataBean.UserListBean> iterator = list.iterator();
            RemoteMeetingInfo.DataBean.UserListBean bean;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                bean = iterator.next();
            } while (!TextUtils.equals(bean.roleType, "2") || TextUtils.isEmpty(bean.guardianName));
            hasGuardian = true;
        } catch (Exception e) {
            LoggerUtil.error("getInsuredType", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }


    /**
     * Runs 4 s after startOcr and takes the camera frame that the OCR reads.
     */
    public final void onOcrCaptureTimer(Long l) throws Throwable {
        LoggerUtil.info("\u83b7\u53d6\u76f8\u673a\u622a\u56fe\u8fdb\u884cOCR");
        takeSnapshot();
    }


    /**
     * Stores the subscription in ocrMaxDisposable, so code holding that field can cancel the 30 s
     * timeout before it fires.
     */
    public final void startOcrMaxTimer() {
        ocrMaxDisposable = Observable.timer(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> onOcrMaxTimer(l));
    }


    @SuppressLint("CheckResult")
    public final void loadDeviceInfo(double latitude, double longitude) {
        Observable.just(Integer.valueOf(Build.VERSION.SDK_INT)).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                try {
                    String systemTotalMemorySize = BaseUtils.getSystemTotalMemorySize(RemoteRecordActivityV2.getTotalMemoryContext(RemoteRecordActivityV2.this));
                    String systemAvailableMemorySize = BaseUtils.getSystemAvailableMemorySize(RemoteRecordActivityV2.getAvailableMemoryContext(RemoteRecordActivityV2.this));
                    // Joins label:value pairs with "&"; any exception while reading memory or the
                    // version code yields "", so onDeviceInfoLoaded is still called, with an empty
                    // string.
                    return "API\u7ea7\u522b:".concat(String.valueOf(integer)).concat("&")
                            .concat("\u624b\u673a\u7684\u578b\u53f7:").concat(Build.MODEL).concat("&")
                            .concat("\u8bbe\u5907\u5236\u9020\u5546:").concat(Build.MANUFACTURER).concat("&")
                            .concat("\u4ea7\u54c1\u7684\u540d\u79f0:").concat(Build.PRODUCT).concat("&")
                            .concat("\u786c\u4ef6\u540d:").concat(Build.HARDWARE).concat("&")
                            .concat("\u8bbe\u5907\u54c1\u724c:").concat(Build.BRAND).concat("&")
                            .concat("\u5185\u5b58\u5927\u5c0f:").concat(systemTotalMemorySize).concat("&")
                            .concat("\u53ef\u7528:").concat(systemAvailableMemorySize).concat("&")
                            .concat("app\u7248\u672c:")
                            .concat(String.valueOf(ApkInfoToolUtil.getVersionCode(RemoteRecordActivityV2.getVersionContext(RemoteRecordActivityV2.this))));
                } catch (Exception e) {
                    LoggerUtil.error("\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u5931\u8d25:", "\u62a5\u9519\u4fe1\u606f", e);
                    return "";
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> uploadDeviceInfo(s, latitude, longitude), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {}
        });
    }


    // Starts the record timer if the start callback or the first tick never arrived
    public final void onRecordStartWatchdog(Long l) throws Throwable {
        if (!recordStarted) {
            LoggerUtil.error("\u5f55\u5c4f\u8bca\u65ad",
                    "start\u56de\u8c03\u672a\u89e6\u53d1\uff0c\u515c\u5e95\u542f\u52a8\u8ba1\u65f6\u5668");
            // startRecordTimer ignores the call if a live timer subscription already exists, so
            // this fallback cannot create a second timer.
            startRecordTimer("watchdog_no_start_callback");
            return;
        }
        // Reached only when the start callback did fire; the tick flag then tells a running timer
        // apart from a stalled one.
        if (!recordTimerTicked) {
            LoggerUtil.error("\u5f55\u5c4f\u8bca\u65ad",
                    "start\u56de\u8c03\u5df2\u89e6\u53d1\u4f46\u8ba1\u65f6\u5668\u672atick\uff0c\u515c\u5e95\u91cd\u542f\u8ba1\u65f6\u5668");
            startRecordTimer("watchdog_no_timer_tick");
        }
    }


    @SuppressLint("CheckResult")
    public final void startOcr() {
        try {
            LoggerUtil.info("OCR-\u5f00\u542fOCR\u8bc6\u522b");
            binding.ivIDCard.setVisibility(View.VISIBLE);
            binding.viewScanning.setVisibility(View.VISIBLE);
            // repeat(YoYo.INFINITE) makes the slide animation loop until something stops it through the
            // animator field; the listener's callbacks are all empty.
            animator = YoYo.with(Techniques.SlideInDown).duration(2000L).repeat(YoYo.INFINITE).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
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
            ocrStepId = stepDataList.get(currentStepIndex).id;
            currentMsgType = stepDataList.get(currentStepIndex).getId();
            ocrRetryCount = 0;
            this.isOcring = true;
            // ocrState starts at "0" for each new OCR attempt.
            ocrState = "0";
            // The subscription for the 4 s capture is not stored, so it cannot be cancelled from
            // here.
            Observable.timer(4000L, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> onOcrCaptureTimer(l));
            startOcrMaxTimer();
        } catch (Exception e) {
            LoggerUtil.error("OCR\u8bc6\u522b\u51fa\u9519", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }


    /**
     * Returns null when no role type is found or the role is "4", and otherwise looks up the
     * target for that role. Example: scenario 2 with layout "7" gives role "1", which goes on to
     * getOcrTargetByRole("1").
     */
    public final String getOcrTarget() {
        String s = getOcrRoleType();
        if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "4")) {
            return getUserIdByRole(s);
        }
        return null;
    }


    /**
     * After 10 s reports an empty recognition result through onOtherRecognizeResult, as a timeout.
     * The subscription is kept in otherRecognizeDisposable so a real result can cancel it.
     */
    public final void startOtherRecognizeTimer() {
        otherRecognizeDisposable = Observable.timer(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Throwable {
                RemoteRecordActivityV2.onOtherRecognizeResult(RemoteRecordActivityV2.this, "");
            }
        });
    }


    // Maps the scenario status and the current step's meeting layout to a role type
    public final String getOcrRoleType() {
        try {
            // Results by scenario for layouts 6, 7 and 8: 1 gives "4", "2", "4"; 2 gives "1", "1",
            // "4"; 3 gives "1", "4", "4"; 4 gives "1", "2", "4". Any other layout gives -1 and
            // falls through to null.
            int currentScenarioStatus = this.currentScenarioStatus;
            int i = 0;
            if (currentScenarioStatus != 1) {
                if (currentScenarioStatus != 2) {
                    if (currentScenarioStatus != 3) {
                        if (currentScenarioStatus == 4) {
                            String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                            // A null meetingLayout makes the string switch throw
                            // NullPointerException, which the catch below turns into a null
                            // result.
                            switch (meetingLayout) {
                                case "6":
                                    break;
                                case "7":
                                    i = 1;
                                    break;
                                case "8":
                                    i = 2;
                                    break;
                                default:
                                    i = -1;
                                    break;
                            }
                            if (i == 0) {
                                return "1";
                            }
                            if (i == 1) {
                                return "2";
                            }
                            if (i == 2) {
                                return "4";
                            }
                        }
                    } else {
                        String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                        switch (meetingLayout) {
                            case "6":
                                break;
                            case "7":
                                i = 1;
                                break;
                            case "8":
                                i = 2;
                                break;
                            default:
                                i = -1;
                                break;
                        }
                        if (i == 0) {
                            return "1";
                        }
                        if (i == 1 || i == 2) {
                            return "4";
                        }
                    }
                } else {
                    String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                    switch (meetingLayout) {
                        case "6":
                            break;
                        case "7":
                            i = 1;
                            break;
                        case "8":
                            i = 2;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    if (i == 0 || i == 1) {
                        return "1";
                    }
                    if (i == 2) {
                        return "4";
                    }
                }
            } else {
                String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                switch (meetingLayout) {
                    case "6":
                        break;
                    // In scenario 1 the layout codes map the other way round, so "7" gives i=2 and
                    // "8" gives i=1.
                    case "7":
                        i = 2;
                        break;
                    case "8":
                        i = 1;
                        break;
                    default:
                        i = -1;
                        break;
                }
                if (i == 0 || i == 1) {
                    return "4";
                }
                if (i == 2) {
                    return "2";
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getOcrToleType", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return null;
    }


    /**
     * Pre-increments elapsedSeconds, so the first tick, one second after start, shows 1 second. It
     * also refreshes the wall-clock label on each tick.
     */
    public final void onRecordTimerTick(Long l) throws Throwable {
        if (!recordTimerTicked) {
            LoggerUtil.info("\u5f55\u5c4f\u8bca\u65ad",
                    "start\u56de\u8c03\u5df2\u89e6\u53d1\u4f46\u8ba1\u65f6\u5668tick");
        }
        recordTimerTicked = true;
        Object[] os = new Object[1];
        int i = ++elapsedSeconds;
        TextView tvRecordTime = binding.tvRecordTime;
        os[0] = secToTime(i);
        tvRecordTime.setText(MessageFormat.format("\u5f55\u5236\u4e2d {0}", os));
        binding.tvCurrentTime.setText(getCurrentTimeStr());
    }


    /**
     * Returns the personId of the first user whose roleType equals the given roleType, or "" if that user's id is
     * empty, nothing matches, or meetingInfo is incomplete.
     */
    public final String getPersonIdByRole(String roleType) {
        try {
            LoggerUtil.info("getPersonIdByRole", "\u65b9\u6cd5\u5165\u53c2:roleType", roleType);
            for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
                if (TextUtils.equals(bean.roleType, roleType)) {
                    return !TextUtils.isEmpty(bean.personId) ? bean.personId : "";
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getPersonIdByRole", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return "";
    }


    /**
     * Clearing recordTimeDisposable lets the guard in startRecordTimer allow a fresh subscription
     * on the next call; source only labels the log with the caller that started the timer.
     */
    public final void onRecordTimerError(String source, Throwable e) throws Throwable {
        recordTimeDisposable = null;
        LoggerUtil.error("\u53cc\u5f55\u8ba1\u65f6\u5668\u5f00\u542f\u5f02\u5e38\uff1a", e.getMessage(), "source", source);
    }


    /**
     * Resets both start flags and disposes any earlier watchdog before arming a new one, so a
     * stale watchdog cannot act on this recording. The start callback is registered before
     * startRecord so that the start event cannot be missed.
     */
    public final void startRecordScreen() {
        LoggerUtil.info("\u5f00\u59cb\u5c4f\u5e55\u5f55\u5236startRecordScreen");
        initRecordBean();
        recordStarted = false;
        recordTimerTicked = false;
        Disposable recordStartWatchdog = this.recordStartWatchdog;
        if (recordStartWatchdog != null && !recordStartWatchdog.isDisposed()) {
            this.recordStartWatchdog.dispose();
        }
        binding.clRecordTime.setVisibility(View.VISIBLE);
        binding.tvCurrentTime.setVisibility(View.VISIBLE);
        RecordStartCallBack o = new RecordStartCallBack() {
            @Override
            public void recordStartCallBack() {
                // Runs when the record service reports that recording started: it stamps the start
                // time, sets the flag the watchdog checks, starts the timer and starts every
                // remote recorder view.
                RemoteRecordActivityV2.setRecordStartTime(RemoteRecordActivityV2.this,
                        DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
                RemoteRecordActivityV2.setRecordStartCallbackFired(RemoteRecordActivityV2.this, true);
                LoggerUtil.info("\u5f00\u59cb\u5f55\u5c4f\u76d1\u542c\u56de\u8c03\uff1a",
                        RemoteRecordActivityV2.getRecordStartTime(RemoteRecordActivityV2.this));
                RemoteRecordActivityV2.callStartRecordTimer(RemoteRecordActivityV2.this, "record_start_callback");
                for (RemoteRecorderInfoBean bean : (List<RemoteRecorderInfoBean>) RemoteRecordActivityV2.getRecorderInfoList(RemoteRecordActivityV2.this)) {
                    bean.recorderView.startRecord();
                }
            }
        };
        recordBinder.setRecordBreakCallBack(o);
        recordBinder.isRemote(true);
        beforeStartRecord();
        binding.ivRespeak.setVisibility(View.VISIBLE);
        binding.ivAudioSpeed.setVisibility(audioSpeedVisibility);
        // The output file is named after the order code, for example order "A1" gives "A1.mp4" in
        // recordSavePath.
        recordBinder.startRecord(orderCode, recordSavePath, orderCode + ".mp4");
        // Runs 3.5 s after the start request; this timer is not bound to the activity lifecycle,
        // so it can fire after the activity is destroyed.
        this.recordStartWatchdog = Observable.timer(3500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onRecordStartWatchdog(l), e -> logWatchdogError(e));
        LoggerUtil.info("startRecordScreen= > \u5f55\u5c4f\u5f00\u59cb");
        afterRecordScreenStarted();
    }


    @SuppressLint("CheckResult")
    public final void getRecordOrderInfo() {
        Object[] os = new Object[3];
        os[0] = "\u83b7\u53d6\u53cc\u5f55\u8ba2\u5355\u8be6\u60c5gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo";
        os[1] = "\u5165\u53c2";
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        os[2] = JSON.toJSONString(map);
        LoggerUtil.info(os);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordOrderInfo(RequestBodyUtil.toAddNoInfoRequest(map)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleOrderInfo(result), e -> showOrderInfoError(e));
    }


    /**
     * startSpeaking returns a non-zero code on failure; the toast then shows s1, the code passed
     * in by the caller, not the value returned here.
     */
    public final void speakText(String s, String s1) throws Throwable {
        if (speechSynthesizer.startSpeaking(s, synthesizerListener) != 0) {
            BaseToastUtils.showToastShort(appContext, "\u8bed\u97f3\u5408\u6210\u5931\u8d25,\u9519\u8bef\u7801: " + s1);
        }
    }


    /**
     * Starts at most one live timer: a call while an undisposed subscription exists only logs and
     * returns. The interval emits on the computation scheduler every second, first after 1 s, and
     * each tick is handled on the main thread.
     */
    public final void startRecordTimer(String source) {
        Disposable recordTimeDisposable = this.recordTimeDisposable;
        if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
            LoggerUtil.info("\u5f55\u5c4f\u8bca\u65ad", "\u5b9a\u65f6\u5668\u5df2\u542f\u52a8");
            return;
        }
        this.recordTimeDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> onRecordTimerTick(l), e -> onRecordTimerError(source, e));
    }


    /**
     * Returns the roleType of the first user whose rtcUserId equals userId; that value can be null if
     * the user has no role. No match, or missing meeting data, gives "".
     */
    public final String getRoleByUserId(String userId) {
        try {
            LoggerUtil.info("getPersonIdByRole", "\u65b9\u6cd5\u5165\u53c2:userId", userId);
            for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
                if (TextUtils.equals(bean.rtcUserId, userId)) {
                    return bean.roleType;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getRoleByUserId", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return "";
    }


    /**
     * Only shows a toast; the error is not logged and speech is not retried.
     */
    public final void onSpeakError(Throwable e) throws Throwable {
        BaseToastUtils.showToastShort(appContext,
                "\u8bed\u97f3\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
    }

  public YoYo.YoYoString scanAnimation;

  /**
   * 当前OCR识别的configId
   */
  public String currentMsgType;

  /**
   * 拍照识别重试数
   */
  public int ocrRetryCount;

  /**
   * OCR识别成功时置为"1"
   */
  public String extraInfo;

    /**
     * Lowered by one in onUserLeaveRoom, only for users whose parsed scenario is positive.
     */
    public int readyCount = 0;

  public int recordCount;

  public int recordState;

    /*
        是否是2人录制的场景
     */
    public boolean isTwoPersonScene=false;


  /**
   * Starts recording only when the binder and the step list are present and every expected
   * participant is ready. Otherwise it shows a toast naming the roles that have not joined yet.
   */
  public final void onStartRecordClick() {
    try {
      LoggerUtil.info("点击了开始双录按钮");
      // The later startRecording call needs the bound recording service, so the click stops here
      // while the binding is missing.
      if (recordBinder == null) {
        LoggerUtil.error("录屏初始化失败,请尝试重新进入recordBinder is null");
        BaseToastUtils.showToastShort(appContext, "录屏初始化失败,请尝试重新进入");
        return;
      }
      if (stepDataList == null) {
        LoggerUtil.error("步骤信息尚未获取,请稍等或尝试重新进入stepData is null");
        BaseToastUtils.showToastShort(appContext, "步骤信息尚未获取,请稍等或尝试重新进入");
        return;
      }
      LoggerUtil.info("页面布局样式 是哪种类型", "是否是两个角色", String.valueOf(isTwoPersonScene),
              "已准备好双录人数", String.valueOf(readyCount));
      // The required count depends on the scene. A two-person scene needs readyCount 2, and any
      // other scene needs 3. For example, readyCount 2 with isTwoPersonScene false falls through
      // to the waiting toasts.
      if ((isTwoPersonScene && readyCount == 2) || (!isTwoPersonScene && readyCount == 3)) {
        //释放录音
        if (audioCapture != null) {
          // The audio capture is released before recording starts, and the field is set to null so
          // a later release call is skipped.
          audioCapture.release();
          audioCapture = null;
        }
        //判断是否隐藏位置信息
        if (TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
          for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
            recorderInfo.recorderView.hiddenLocation();
          }
        }
        //隐藏画面提示
        binding.rlPrompt.setVisibility(View.GONE);
        //展示开始录制框
        binding.llStartCountDown.setVisibility(View.VISIBLE);
        binding.tvStartCountDown.setText("3s");
        backToFront = true;
        //开启定时器
        disposableCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(new Function<Long, Long>() {
                  @Override
                  public Long apply(Long aLong) throws Exception {
                    // interval(0, 1s).take(4) emits 0, 1, 2 and 3, and this maps them to 3, 2, 1
                    // and 0. The first tick fires at once, so "3s" shows at second 0 and recording
                    // starts at second 3.
                    return 3 - aLong;
                  }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                  @Override
                  public void accept(Long aLong) throws Exception {
                    try {
                      // At zero the timer is disposed and the field is set to null before the
                      // views change. This keeps the subscription from outliving the countdown.
                      if (aLong == 0) {
                        if (disposableCountDown != null && !disposableCountDown.isDisposed()) {
                          disposableCountDown.dispose();
                        }
                        disposableCountDown = null;
                        getBinding(RemoteRecordActivityV2.this).rlBefore.setVisibility(View.GONE);
                        getBinding(RemoteRecordActivityV2.this).llStartCountDown.setVisibility(View.GONE);
                        // Removing the click listener stops a second tap from starting another
                        // countdown after recording has begun.
                        getBinding(RemoteRecordActivityV2.this).tvStartRecordVideo.setOnClickListener(null);
                        getBinding(RemoteRecordActivityV2.this).clRecordContent.setVisibility(View.VISIBLE);
                        startRecording(RemoteRecordActivityV2.this);
                        getBinding(RemoteRecordActivityV2.this).llHoldRoles.setVisibility(View.GONE);
                      } else {
                        // Ticks 3, 2 and 1 arrive here and show as "3s", "2s" and "1s".
                        getBinding(RemoteRecordActivityV2.this).tvStartCountDown.setText(String.valueOf(aLong) + "s");
                      }
                    } catch (Exception e) {
                      LoggerUtil.error("双录开始倒计时", "报错信息", e);
                    }
                  }
                });
      } else {
        //提示尚未进入的角色
        switch (currentScenarioStatus) {
          // In scenarios 1 to 3 only slot 1 is checked, and a toast appears only if it is not
          // ready. If slot 1 is ready but the count is still short, nothing is shown.
          case 1:
          case 2:
          case 3:
            if (!recorderInfos.get(1).isReady) {
              BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
            }
            break;
          case 4:
            // If exactly one of slots 1 and 2 is ready, the toast names the missing one. If
            // neither is ready, both role names are joined with "、" in a single toast.
            if (recorderInfos.get(1).isReady || recorderInfos.get(2).isReady) {
              if (!recorderInfos.get(1).isReady) {
                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
              } else if (!recorderInfos.get(2).isReady) {
                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(2).roleNameHintString + "进入");
              }
            } else {
              BaseToastUtils.showToastShort(appContext, "等待"
                      + recorderInfos.get(1).roleNameHintString + "、"
                      + recorderInfos.get(2).roleNameHintString
                      + "进入");
            }
            break;
        }

      }
    } catch (Exception e) {
      LoggerUtil.error("点击开始双录按钮内部逻辑", "报错信息", e);
    }
  }


  //根据角色获取用户Bean
  public final RemoteMeetingInfo.DataBean.UserListBean getUserByRole(String role) {
    try {
      LoggerUtil.info("getUserBeanByRole", "方法入参:roleType", role);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.roleType, role)) {
          return userListBean;
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserBeanByRole", "报错信息", e);
    }
    return null;
  }


  //根据角色获取用户用户ID
  public final String getUserIdByRole(String role) {
    try {
      LoggerUtil.info("getUserIdByTole", "方法入参:roleType", role);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.roleType, role)) {
          return userListBean.rtcUserId;
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserIdByTole", "报错信息", e);
    }
    return null;
  }


  //根据角色获取用户姓名
  public final String getUserNameByRole(String role) {
    try {
      LoggerUtil.info("getUserNameByRole", "方法入参:roleType", role);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.roleType, role)) {
          return !TextUtils.isEmpty(userListBean.name) ? userListBean.name : "";
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserNameByRole", "报错信息", e);
    }
    return "";
  }


  //根据用户ID获取用户姓名
  public final String getUserNameByUserId(String userId) {
    try {
      LoggerUtil.info("getUserNameByUserId", "方法入参:userId", userId);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.rtcUserId, userId)) {
          return !TextUtils.isEmpty(userListBean.name) ? userListBean.name : "";
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserNameByUserId", "报错信息", e);
    }
    return "";
  }


  /**
   * The snapshot source is chosen by getOcrRecognizeType, and the callback passes the resulting
   * bitmap, possibly null, to onSnapshotResult.
   */
  public final void takeSnapshot() {
    String ocrRecognizeType = getOcrTarget();
    meeting.snapshotVideo(ocrRecognizeType, 0, bitmap -> {
      onSnapshotResult(bitmap);
    });
  }


  /**
   * A null bitmap counts as a failed attempt. The first two failures (count 1 and 2) take a new
   * snapshot, and the third (count 3) shows a toast and ends the OCR flow.
   */
  public final void onSnapshotResult(Bitmap bitmap) {
    if (bitmap != null) {

      // The frame is encoded as base64 with the ".png" format before it is sent for recognition.
      String base64String = BitmapUtil.bitmapToBase64(bitmap, ".png");

      requestOcr(base64String);
    } else {
      ocrRetryCount++;
      if (ocrRetryCount < 3) {
        takeSnapshot();
      } else {
        BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
        resetOcrState();
      }
    }
  }


  /**
   * 重置OCR识别流程
   */
  public final void resetOcrState() {
    // Clearing currentMsgType makes any response that arrives later fail the configId check in
    // handleOcrResult, so it is ignored.
    currentMsgType = "";
    active = false;
    binding.viewScanning.setVisibility(View.INVISIBLE);
    binding.tvIdentifySuccess.setVisibility(View.GONE);
    if (scanAnimation != null) {
      scanAnimation.stop(true);
    }
    // Cancels the pending ocrMaxDisposable timer so it cannot fire after the flow has already
    // ended.
    if (ocrMaxDisposable != null && !ocrMaxDisposable.isDisposed()){
      ocrMaxDisposable.dispose();
      ocrMaxDisposable = null;
    }
  }


  /**
   * Checks that an OCR response belongs to the current request. On success it marks extraInfo and
   * shows the success label. On failure it schedules another snapshot after four seconds, or ends
   * the flow once ocrRetryCount reaches 3.
   */
  public final void handleOcrResult(RecordOcrResult ocrResult) throws Throwable {
    try {

      LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "返参", JSON.toJSONString(ocrResult));
      // A response whose configId differs from currentMsgType belongs to an earlier or reset
      // request, so it is dropped without any retry.
      if (!TextUtils.equals(ocrResult.datas.configId, currentMsgType)) {
        LoggerUtil.error("调用OCR接口:","校验=ID不一致");
        return;
      }
      // resetOcrState hides tvIdentifySuccess, so the label must be made visible after the reset.
      // Reversing the two lines would leave it hidden.
      if (ocrResult.resp_code == 0) {
        extraInfo = "1";
        resetOcrState();
        binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
      } else {
        // A four-second delay comes before the next snapshot. The timer's Disposable is not kept,
        // so a reset does not cancel a retry that is already pending.
        ocrRetryCount++;
        if (ocrRetryCount < 3) {
          int retry = 4000;
          Observable.timer(retry, TimeUnit.MILLISECONDS)
                  .compose(bindUntilEvent(ActivityEvent.DESTROY))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(aLong -> {
                    onOcrResultRetry(aLong);
                  });
        } else {
          BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
          resetOcrState();
        }
        // This debug toast appears on both the retry and the give-up branch.
        BaseToastUtils.showDebugToast(appContext, "ocr识别不通过");
      }
    } catch (Exception e) {
      LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
    }
  }


  //OCR识别不通过后重新截图
  public final void onOcrResultRetry(Long aLong) throws Throwable {
    takeSnapshot();
  }


  /**
   * Uses the same retry rule as a failed recognition. Unlike handleOcrResult, running out of
   * retries resets the state without showing a user toast.
   */
  public final void handleOcrError(Throwable throwable) throws Throwable {
    try {
      String message = throwable.getMessage();
      // A null or empty throwable message gives the base text alone. Otherwise the message is
      // appended after a colon.
      String errorMessage = TextUtils.isEmpty(message)
              ? "ocr识别接口接口错误"
              : "ocr识别接口接口错误:" + message;

      LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", errorMessage);

      ocrRetryCount++;
      if (ocrRetryCount < 3) {
        Observable.timer(4000, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onOcrErrorRetry(aLong));
      } else {
        resetOcrState();
      }

      BaseToastUtils.showDebugToast(appContext, errorMessage);
    } catch (Exception e) {
      LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
    }
  }


  //OCR接口出错后重新截图
  public final void onOcrErrorRetry(Long aLong) throws Throwable {
    takeSnapshot();
  }



  /**************************H5事件开始***********************************/
  /**
   * 显示双录角色视频至大视窗
   */
  public final void showRoleVideoOnScreen(String roleType) {
    try {
      LoggerUtil.info("hiddenCertification", "方法入参roleType", roleType);
      switch (currentScenarioStatus) {
        case 1:
          // In scenario 1, roles "4" and "1" both show the role "4" feed in slot 0.
          if (TextUtils.equals("4", roleType) || TextUtils.equals("1", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
        case 2:
          if (TextUtils.equals("4", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("1", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
        case 3:
          // In scenario 3, roles "2" and "5" are shown through the role "4" feed in slot 0, not in
          // a separate slot.
          if (TextUtils.equals("4", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("1", roleType)) {
            bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
        case 4:
          if (TextUtils.equals("4", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("1", roleType)) {
            bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(2).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
      }
    } catch (Exception e) {
      LoggerUtil.error("hiddenCertification", "报错信息", e);
    }
  }



  /**
   * Passes true to updateRecordLayout.
   */
  public final void showCertification() {
    updateRecordLayout(true);
  }




  /**************************H5事件结束***********************************/

  public final void startWebTimeout() {
    try {
      webDisposable = Observable.timer(15, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                  LoggerUtil.error("页面倒计时->加载超时");
                  showWebTimeoutError(RemoteRecordActivityV2.this, "页面加载超时");
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  //忽略计时错误
                }
              });
    } catch (Exception e) {
      LoggerUtil.error("webview倒计时", "报错信息", e);
    }
  }


  /**
   * 显示页面加载失败提示并取消页面超时计时
   */
  public final void showWebLoadError(CharSequence sequence) {
    // The timer is cancelled after the error text is shown, so the timeout message cannot later
    // appear over the load error.
    binding.tvWebError.setVisibility(View.VISIBLE);
    binding.tvWebError.setText(sequence + "\n 页面加载失败 \n点击尝试重新加载!");
    if (webDisposable != null && !webDisposable.isDisposed()) {
      webDisposable.dispose();
    }
    webDisposable = null;
  }



  /************************双录断点续录相关start*********************************/

  @SuppressLint("CheckResult")
  public final void fetchStepConfig() {
    ArrayMap map = new ArrayMap<>();
    map.put("orderCode", orderCode);
    // fileId is sent only when parentId is non-empty, so a null or empty parentId leaves the key
    // out of the request.
    if (!TextUtils.isEmpty(parentId)) {
      map.put("fileId", parentId);
    }
    map.put("recordType","remote");
    LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "入参",JSON.toJSONString(map));

    RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).configList(RequestBodyUtil.toAddNoInfoRequest(map))
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleStepList,

                    this::handleStepFetchError);

  }

    public boolean serviceBound;


    /**
     * Both come from the role "4" user, and rtcUserId also labels the local video view in
     * initMeetingView.
     */
    public String rtcUserId;

    public String rtcUserSig;


    //第二个录制窗口显示的会议名称
    public String recorderName2;

    //第一个录制窗口显示的会议名称
    public String pendingPdfUrl;


    //场景4时第三个录制窗口显示的会议名称
    public String recordStepId;

    public boolean connected;

    /**
     * Rebuilt by every initScenario call. Entry 0 is always the role "4" window, which
     * initMeetingView fills and the location handler updates.
     */
    public List<RemoteRecorderInfoBean>recorderInfos;

    public List<StepDataBean>stepDataList;


    public int stepStatus;

    /**
     * Cancelled and set to null by stopRecordScreen together with recordTimeDisposable.
     */
    public Disposable recognizeDisposable;


    /**
     * The address from the last successful location response; empty or missing means the location
     * check failed.
     */
    public String locationStr;


    /**
     * Passing true hides the record layout and false shows it; either way the ready and connected
     * flags go back to false.
     */
    public final void updateRecordLayout(boolean visible) {
        binding.rlRecordLayout.setVisibility(visible?View.GONE:View.VISIBLE);
        this.ready=false;
        this.connected=false;
    }


    /**
     * The result is used only for logging. Inside the step range it sends an empty IM message, and
     * in scenario "2" it then reloads the web page. Any exception, including one from a null
     * stepDataList or webView, is caught and logged.
     */
    public final void handleStepUpdate(BaseResult result) throws Throwable {
        try {
            LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "返参", result == null ? "" : JSON.toJSONString(result));

            if (currentStepIndex<=stepDataList.size()-1){

                sendImMessage("","");

                if (StringUtil.equals(scenarioCode,"2")) {

                    // Skipping the reload when the URL already matches avoids restarting the page
                    // and arming a second web timeout.
                    if (TextUtils.equals(reloadUrl, webView.getUrl())){
                        return;
                    }
                    webView.loadUrl(reloadUrl);
                    // The timeout starts only after a new load is actually issued.
                    startWebTimeout();
                }
            }
        }catch (Exception e){
            LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", e);
        }

    }





    public final void initMeetingView() {
        // The delegate is set before the null check, so this activity gets meeting callbacks even
        // when no recorder windows exist yet.
        meeting = TRTCMeetingV2.sharedInstance(this);
        meeting.setDelegate(this);
        try {
            // A null list means initScenario has not run, so there is no window to put the local
            // view into.
            if (recorderInfos==null){
                return;
            }
            // The view is created only once. Later calls keep the cached view, so a repeat call
            // never stacks a second local video.
            if (recorderInfos.get(0).meetingVideoView==null){
                MeetingVideoView remoteVideoLayout = new MeetingVideoView(this);
                remoteVideoLayout.setSelfView(true);
                remoteVideoLayout.setNeedAttach(true);
                remoteVideoLayout.setMeetingUserId(rtcUserId);

                // The view waits on flHoldLeft and refreshParent attaches it there; an unknown
                // scenario leaves the list empty, so get(0) throws and the catch logs it.
                remoteVideoLayout.setWaitBindGroup(binding.flHoldLeft);
                remoteVideoLayout .refreshParent();
                //加入缓存
                recorderInfos.get(0).meetingVideoView = remoteVideoLayout;
                recorderInfos.get(0).isReady=(true);
            }

            LoggerUtil.info("初始化顾问端视频窗口完成");
        } catch (Exception e) {
            LoggerUtil.error("初始化顾问端视频窗口完成","报错信息", e);
        }

    }


    /**
     * Shows the error dialog only while the step index is still in range; when the exception has
     * no message, a default failure text is shown.
     */
    public final void onStepUpdateError(Throwable throwable) throws Throwable {
        LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", throwable.getMessage());
        if (currentStepIndex<=stepDataList.size()-1){
            String errorMsg = throwable.getMessage();

            String stepErrorMsg = TextUtils.isEmpty(errorMsg) ? "步骤进度获取失败" : errorMsg;
            showStepErrorDialog(stepErrorMsg);
        }

    }


    /**
     * Each disposable is disposed only when still live, then set to null, so a second call finds
     * nothing to cancel and does nothing.
     */
    public final void stopRecordScreen() {
        try {
            LoggerUtil.info("停止录制屏幕==stopRecordScreen");

            // All three checks must pass, so calling this before the service binds skips
            // stopRecord and still clears the subscriptions.
            if (serviceConnection != null && serviceConnected&&recordBinder!=null) {

                recordBinder.stopRecord();

            }
            if (recordTimeDisposable !=null&&!recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
            }
            recordTimeDisposable =null;

            if (recognizeDisposable !=null&&!recognizeDisposable.isDisposed()) {
                recognizeDisposable.dispose();
            }
            recognizeDisposable =null;

        } catch (Exception e) {
            LoggerUtil.error("stopRecordScreen","报错信息", e);
        }
    }


    /**
     * Failures are logged, not thrown; the fields set before a failing line keep their new values,
     * and all later ones keep their old values.
     */
    public final void initMeetingParams() {


        try {
            groupId = meetingInfo.data.roomId;
            // The three lookups each call getUserByRole("4"); if it returns null the first lookup
            // throws, and the fileId below is then not regenerated.
            meetingUserName=getUserByRole("4").name;
            rtcUserId =getUserByRole("4").rtcUserId;
            rtcUserSig =getUserByRole("4").rtcUserSig;

            fileId= UUID.randomUUID().toString().replaceAll("-", "");
            LoggerUtil.info("初始化会议相关参数","roomId",groupId,"meetingUserName",meetingUserName,"userId",rtcUserId);

        } catch (Exception e) {
            LoggerUtil.error("初始化会议相关参数","报错信息", e);
        }


    }


    /**
     * Logs the raw body first in nested try blocks, so a logging failure never stops parsing. It
     * then reads resp_code, where "0" means success, updates locationStr, slot 5 of checkFlags and
     * the location label, and always calls completeCheckAndEnter.
     */
    public final void handleLocationResponse(ResponseBody responseBody)throws Throwable {
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:","返参", JSON.toJSONString(responseBody));
        }catch (Exception e){
            try {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-输出日志时出错:", "报错信息", e);
            }catch (Exception e2){
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e2);
                return;
            }
        }
        try {

            // An OkHttp ResponseBody can be read only once, and the body is read just here.
            String json = new String(responseBody.bytes());
            JSONObject jsonObject=new JSONObject(json);
            String resp_code = jsonObject.optString("resp_code");
            if (TextUtils.equals(resp_code,"0")){
                JSONObject datas = jsonObject.optJSONObject("datas");

                if (datas!=null){
                    locationStr = datas.optString("address");
                }
                // The address goes on the first window only when showLocationOnMeeting is not "0"
                // and a role list is configured.
                if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)&&orderInfo.locationLimit!=null){
                    List<String> showRemoteLocaitonRole = orderInfo.locationLimit.showRemoteLocaitonRole;
                    if (!ListUtil.isEmpty(showRemoteLocaitonRole)){
                        // && binds tighter than ||. So the test passes when the list contains "4",
                        // or contains "1" in scenario 1, or contains "2" in scenario 3. For
                        // example, ["2"] in scenario 1 fails, but in scenario 3 it passes.
                        if (showRemoteLocaitonRole.contains("4")||
                                showRemoteLocaitonRole.contains("1")&&currentScenarioStatus==1||
                                showRemoteLocaitonRole.contains("2")&&currentScenarioStatus==3){
                            meetingStarted=true;
                        }
                        // meetingStarted is only ever set true here, so once a match is found,
                        // later responses also write the address even when the role test fails.
                        if (meetingStarted){
                            recorderInfos.get(0).recorderView.setAddress(locationStr);
                        }
                    }
                }

                // A success code with an empty or missing address still counts as a failed check.
                if (TextUtils.isEmpty(locationStr)){
                    if (checkFlags!=null){
                        checkFlags[5]=false;
                    }
                    binding.tvLocation.setText("获取定位信息失败");
                    binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error,
                            0, 0, 0);
                }else {
                    if (checkFlags!=null){
                        checkFlags[5]=true ;
                    }
                    binding.tvLocation.setText("获取定位信息成功");
                    binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right,
                            0, 0, 0);
                }
                binding.tvLocation.setVisibility(View.VISIBLE);
                completeCheckAndEnter();
            }else {
                // Unlike the success path, the failure path also clears extraInfo before it marks
                // the check as failed.
                extraInfo="";

                if (checkFlags!=null){
                    checkFlags[5]=false;
                }
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error,
                        0, 0, 0);
                binding.tvLocation.setVisibility(View.VISIBLE);

                try {
                    LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-获取定位信息失败", JSON.toJSONString(responseBody));
                }catch (Exception e){
                    LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-Info-获取定位信息失败-输出日志时出错:", "报错信息", e);
                }
                // The check flow continues even on failure; completeCheckAndEnter decides what to
                // do with the false flag.
                completeCheckAndEnter();

            }
        }catch (Exception e){
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e);
        }

    }


    /**
     * The message is built with MessageFormat, which groups digits in numbers, so code 10001 shows
     * as "10,001".
     */
    public final void showSyncErrorDialog(int code, String msg) {
        try{
            // Reusing the dialog means a second error only replaces its text and listener before
            // show.
            if (confirmDialog == null) {
                confirmDialog = new RecordWhiteConfirmDialog(this);
            }
            confirmDialog.setTextViewTitle("双录提示")
                    .setTextViewMessage(MessageFormat.format("信息同步失败,错误码:{0},描述:{1}", code,msg))
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新同步")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            // Exit leaves through delayedFinish with a null argument.
                            delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            // Retry passes this activity to retrySyncMeeting so the sync can start
                            // again.
                            retrySyncMeeting(RemoteRecordActivityV2.this);
                        }
                    });
            confirmDialog.show();
        }catch (Exception e){
            LoggerUtil.error("IM同步错误弹窗", "报错信息", e);
        }

    }


    /**
     * The list is replaced, not added to, so calling this again drops the windows and any cached
     * video views from an earlier call. Scenarios "1" to "3" build two windows and set
     * isTwoPersonScene; "4" builds three and clears it.
     */
    public final void initScenario(String scenarioCode) {
        try{
            LoggerUtil.info("初始化场景",scenarioCode);

            recorderInfos=new ArrayList<>();
            recordInfoList = recorderInfos;

            // An unknown code leaves an empty list and keeps the previous currentScenarioStatus
            // and names.
            switch (scenarioCode){
                case "1":
                    currentScenarioStatus=1;
                    String serviceMeetingName = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(serviceMeetingName)) {
                        serviceMeetingName += "(服务顾问)";
                    }
                    String consumerMeetingName = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(consumerMeetingName)) {
                        consumerMeetingName += "(投保人)";
                        // Both names join with "、" only when the role "1" name exists, for example
                        // "A(服务顾问)、B(投保人)"; otherwise the first window shows the advisor name
                        // alone.
                        pendingPdfUrl=serviceMeetingName.concat("、").concat(consumerMeetingName);
                    }else{
                        pendingPdfUrl=serviceMeetingName;
                    }
                    String name2 = getUserNameByRole("2");

                    // With a guardian the label becomes "G(N的监护人)", where G comes from
                    // getGuardianName and N is the role "2" name.
                    if (!hasGuardian){
                        recorderName2 =name2.concat("(被保人)");
                    }else {
                        recorderName2=getGuardianNameByRole().concat("(").concat(name2).concat("的监护人)");
                    }

                    RemoteRecorderInfoBean remoteRecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneNewPeopleView = new RemoteRecorderView(appContext);

                    sceneNewPeopleView.setMeetingName(pendingPdfUrl);

                    remoteRecorderInfoBean.recorderView = sceneNewPeopleView;

                    remoteRecorderInfoBean.roleType = ("4");
                    remoteRecorderInfoBean.roleNameHintString = ("服务顾问、投保人");
                    recorderInfos.add(remoteRecorderInfoBean);

                    RemoteRecorderInfoBean remoteRecorderInfo3Bean = new RemoteRecorderInfoBean();
                    RemoteRecorderView remoteRecorderView = new RemoteRecorderView(appContext);
                    remoteRecorderView.setMeetingName(recorderName2);

                    remoteRecorderInfo3Bean.recorderView = remoteRecorderView;
                    remoteRecorderInfo3Bean.roleType = ("2");
                    if (!hasGuardian){
                        remoteRecorderInfo3Bean.roleNameHintString = ("被保人");
                    }else {
                        remoteRecorderInfo3Bean.roleNameHintString = (name2.concat("的监护人"));
                    }
                    recorderInfos.add(remoteRecorderInfo3Bean);

                    isTwoPersonScene=true;
                    break;
                case "2":
                    currentScenarioStatus=2;

                    pendingPdfUrl = getUserNameByRole("4").concat("(服务顾问)");
                    String consumerMeetingName2 = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(consumerMeetingName2)) {
                        consumerMeetingName2 += "(投保人)";
                    }

                    String insuredMeetingName;
                    // With exactly two users the insured label uses the role "1" name, so a
                    // policyholder A shows as "A(投保人)、A(被保人)" on the second window.
                    if (meetingInfo.data.userList.size() == 2) {
                        insuredMeetingName = getUserNameByRole("1");
                    } else {
                        insuredMeetingName = getUserNameByRole("2");
                    }
                    String insuredRawName = insuredMeetingName;


                    if (!TextUtils.isEmpty(insuredMeetingName)){
                        if (!hasGuardian){
                            insuredMeetingName +="(被保人)";
                        }else {
                            insuredMeetingName = getGuardianNameByRole().concat("(").concat(insuredMeetingName).concat("的监护人)");

                        }

                        // The concat here throws if the role "1" name is null. The catch then logs
                        // it, and the list keeps only the first window.
                        recorderName2 = consumerMeetingName2.concat("、").concat(insuredMeetingName);


                    }else{
                        recorderName2 =consumerMeetingName2;
                    }


                    RemoteRecorderInfoBean sceneTwo01RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneTwo01RecorderView = new RemoteRecorderView(appContext);
                    sceneTwo01RecorderView.setMeetingName(pendingPdfUrl);
                    sceneTwo01RecorderInfoBean.recorderView = sceneTwo01RecorderView;
                    sceneTwo01RecorderInfoBean.roleType = ("4");
                    sceneTwo01RecorderInfoBean.roleNameHintString = ("服务顾问");
                    recorderInfos.add(sceneTwo01RecorderInfoBean);




                    RemoteRecorderInfoBean sceneTwo02RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneTwo02RecorderView = new RemoteRecorderView(appContext);
                    sceneTwo02RecorderView.setMeetingName(recorderName2);
                    sceneTwo02RecorderInfoBean.recorderView = sceneTwo02RecorderView;
                    // The second window belongs to role "1" even though its name may include the
                    // insured person or their guardian.
                    sceneTwo02RecorderInfoBean.roleType = ("1");

                    if (!hasGuardian){
                        sceneTwo02RecorderInfoBean.roleNameHintString = ("投保人、被保人");
                    }else {
                        sceneTwo02RecorderInfoBean.roleNameHintString = ("投保人、".concat(insuredRawName).concat("的监护人"));
                    }

                    recorderInfos.add(sceneTwo02RecorderInfoBean);


                    isTwoPersonScene=true;
                    break;
                case "3":
                    currentScenarioStatus=3;
                    String serviceName = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(serviceName)) {
                        serviceName += "(服务顾问)";
                    }
                    String insurerName = getUserNameByRole("2");
                    if (!TextUtils.isEmpty(insurerName)){
                        if (!hasGuardian){
                            insurerName +="(被保人)";
                        }else {
                            insurerName = getGuardianNameByRole().concat("(").concat(insurerName).concat("的监护人)");

                        }

                        pendingPdfUrl = serviceName.concat("、").concat(insurerName);
                    }else{
                        pendingPdfUrl = serviceName;
                    }

                    // The role "1" name is not checked for empty here, so an empty name still
                    // shows as "(投保人)".
                    recorderName2 = getUserNameByRole("1").concat("(投保人)");



                    RemoteRecorderInfoBean sceneThreeRecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneThreeRecorderView = new RemoteRecorderView(appContext);
                    sceneThreeRecorderView.setMeetingName(pendingPdfUrl);

                    sceneThreeRecorderInfoBean.recorderView = sceneThreeRecorderView;

                    sceneThreeRecorderInfoBean.roleType = ("4");
                    if (!hasGuardian){
                        sceneThreeRecorderInfoBean.roleNameHintString = ("服务顾问、被保人");
                    }else {
                        sceneThreeRecorderInfoBean.roleNameHintString = ("服务顾问、".concat(getUserNameByRole("2")).concat("的监护人"));
                    }
                    recorderInfos.add(sceneThreeRecorderInfoBean);

                    RemoteRecorderInfoBean sceneThreeInsurantRecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneThreeInsurantRecorderView = new RemoteRecorderView(appContext);
                    sceneThreeInsurantRecorderView.setMeetingName(recorderName2);

                    sceneThreeInsurantRecorderInfoBean.recorderView = sceneThreeInsurantRecorderView;
                    sceneThreeInsurantRecorderInfoBean.roleType = ("1");
                    sceneThreeInsurantRecorderInfoBean.roleNameHintString = ("投保人");
                    recorderInfos.add(sceneThreeInsurantRecorderInfoBean);




                    isTwoPersonScene=true;
                    break;
                case "4":
                    // Scenario 4 gives each of roles "4", "1" and "2" its own window, in that
                    // order.
                    currentScenarioStatus=4;

                    pendingPdfUrl = getUserNameByRole("4").concat("(服务顾问)");
                    recorderName2 = getUserNameByRole("1").concat("(投保人)");

                    String insuredName = getUserNameByRole("2");
                    if (!hasGuardian){
                        recordStepId =insuredName.concat("(被保人)");
                    }else {
                        recordStepId =getGuardianNameByRole().concat("(").concat(insuredName).concat("的监护人)");

                    }

                    RemoteRecorderInfoBean scene4RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView scene4RecorderView = new RemoteRecorderView(appContext);

                    scene4RecorderView.setMeetingName(pendingPdfUrl);

                    scene4RecorderInfoBean.recorderView = scene4RecorderView;

                    scene4RecorderInfoBean.roleType = ("4");
                    scene4RecorderInfoBean.roleNameHintString=("服务顾问");
                    recorderInfos.add(scene4RecorderInfoBean);

                    RemoteRecorderInfoBean scene4_2RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView scene4_2RecorderView = new RemoteRecorderView(appContext);

                    scene4_2RecorderView.setMeetingName(recorderName2);
                    scene4_2RecorderInfoBean.recorderView = scene4_2RecorderView;

                    scene4_2RecorderInfoBean.roleType = ("1");
                    scene4_2RecorderInfoBean.roleNameHintString = ("投保人");

                    recorderInfos.add(scene4_2RecorderInfoBean);

                    RemoteRecorderInfoBean scene4_3RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView scene4_3RecorderView = new RemoteRecorderView(appContext);

                    scene4_3RecorderView.setMeetingName(recordStepId);
                    scene4_3RecorderInfoBean.recorderView = scene4_3RecorderView;

                    scene4_3RecorderInfoBean.roleType = ("2");
                    if (!hasGuardian){
                        scene4_3RecorderInfoBean.roleNameHintString = ("被保人");
                    }else {
                        scene4_3RecorderInfoBean.roleNameHintString = (insuredName.concat("的监护人"));
                    }

                    recorderInfos.add(scene4_3RecorderInfoBean);

                    // isTwoPersonScene is cleared here because this scenario builds three windows.
                    isTwoPersonScene=false;
                    break;
                // Leaves recorderInfos empty, so initMeetingView's get(0) throws and only logs.
                default:
                    break;
            }
        }catch (Exception e){
            LoggerUtil.error("初始化场景","报错信息", e);

        }


    }

    /**
     * Set to false by changeBeforeLayout for codes "1" and "3" to "8", together with resetting the
     * control icon to meeting_open.
     */
    public boolean cameraReady;

    public String statusText;

    public String remarkText;


    /**
     * Clears extraInfo, marks the failure and shows the error text with an error icon, then still
     * calls completeCheckAndEnter so the check flow goes on with the failed state instead of
     * stopping. Any exception from these steps is caught and logged.
     */
    public final void showLocationError(Throwable throwable) throws Throwable {
        try {
            extraInfo = "";
            checkFlags[5] = false; //表示失败
            binding.tvLocation.setText("获取定位信息失败");
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "报错信息", "获取定位信息失败等接口报错问题");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);
            // Runs after checkFlags[5] is already false, so it sees the failed location result.
            completeCheckAndEnter();
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "报错信息", e);
        }
    }


    /**
     * Shows a two-button dialog: the left button finishes through delayedFinish(null), the right
     * one calls resyncRecord. Exceptions while building or showing it are logged only.
     */
    public final void showStepErrorDialog(String msg) {
        try {
            // Created lazily once and reused, so later errors reconfigure and reshow the same
            // instance.
            if (confirmDialog == null) {
                confirmDialog = new RecordWhiteConfirmDialog(this);
            }
            // An empty or null message is replaced with fallback text so the dialog never shows a
            // blank body.
            if (TextUtils.isEmpty(msg)) {
                msg = "会议更新接口报错,且msg为空";
            }
            confirmDialog.setTextViewTitle("双录提示")
                    .setTextViewMessage(msg)
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新同步")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            RemoteRecordActivityV2.this.delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            RemoteRecordActivityV2.resyncRecord(RemoteRecordActivityV2.this);
                        }
                    });
            confirmDialog.show();
        } catch (Exception e) {
            LoggerUtil.error("步骤错误弹窗", "报错信息", e);
        }
    }


    /**
     * Parses the current step's HTML content on the io scheduler and applies it on the main
     * thread; parse errors go to ignoreError, leaving the previous text in place.
     */
    public final void showStepContent(TextView contentView, TextView nextBtnView) {
        Observable.just(stepDataList.get(currentStepIndex).getContent())
                .map(RemoteRecordActivityV2::parseHtmlText).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(spanned -> applyHtmlToView(contentView, spanned), RemoteRecordActivityV2::ignoreError);
        // Set synchronously, so the button label can change before the asynchronously parsed
        // content appears.
        nextBtnView.setText(stepDataList.get(currentStepIndex).getNextBtnTxt());
    }


    /**
     * Resets PDF progress and calls ttsOpen before the guard, so these run even when layout "10"
     * is already shown. The rest rebuilds the layout, creates a fresh PDF view and reparents
     * recordContent into flLeftBefore.
     */
    public final void showBeforeStep() {
        pdfPageIndex = 0;
        allPdfRead = false;
        ttsOpen();
        if (TextUtils.equals(scenarioCode, "10")) {
            return;
        }
        initRemoteContent();
        changeBeforeLayout("10");
        // Role "4" video always goes to flBottom. In case 1 the second slot is role "2", in cases
        // 2 and 3 it is role "1". Case 4 adds role "2" in flTopSecond.
        switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
        }
        // A new view is created on each entry and flLeftAfter is emptied first, so the container
        // holds just this one child.
        pdfView = new RecordShowPdfView(appContext);
        binding.flLeftAfter.removeAllViews();
        binding.flLeftAfter.addView(pdfView);
        pdfView.setData(pdfList, new RecordShowPdfView.PdfShowingCallBack() {
            // A display error marks the PDFs as not loaded and triggers retryPdfShow.
            @Override
            public void pdfShowError() {
                RemoteRecordActivityV2.setPdfLoaded(RemoteRecordActivityV2.this, false);
                RemoteRecordActivityV2.retryPdfShow(RemoteRecordActivityV2.this);
            }

            @Override
            public void readComplete() {
                // Reaching the end of the documents records them as read through markPdfRead.
                RemoteRecordActivityV2.markPdfRead(RemoteRecordActivityV2.this, true);
            }

            @Override
            public void showDialog() {
                // Prompt asking the user to read all documents. OK advances pdfPageIndex by one
                // unless it is already on the last page. For example, with 3 PDFs, index 1 becomes
                // 2, while index 2 stays 2; showNext is called in both cases.
                MessageConfirmBtnAlertH msgDialog = new MessageConfirmBtnAlertH(RemoteRecordActivityV2.this);
                msgDialog.setTextViewTitle("双录提示")
                        .setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）")
                        .setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                            @Override
                            public void btnOKClick() {
                                if (RemoteRecordActivityV2.getPageIndex(RemoteRecordActivityV2.this)
                                        < RemoteRecordActivityV2.getPdfList(RemoteRecordActivityV2.this).size() - 1) {
                                    RemoteRecordActivityV2 activity = RemoteRecordActivityV2.this;
                                    RemoteRecordActivityV2.setPdfPageIndex(activity, RemoteRecordActivityV2.getPageIndex(activity) + 1);
                                }
                                RemoteRecordActivityV2.getPdfView(RemoteRecordActivityV2.this).showNext();
                            }

                            @Override
                            public void btnCancelClick() {

                            }
                        })
                        .show();
            }
        });
        // Moved only after all video slots are bound; setting scenarioCode last means an exception
        // above would let a later call redo the layout.
        recordContent.freshParent(binding.flLeftBefore);
        scenarioCode = "10";
    }


    /**
     * Builds the OCR request from the order code, file id, the image and the current step's role,
     * person, side, config id and id type. The response reaches handleOcrResult or handleOcrError
     * on the main thread. bindUntilEvent(DESTROY) disposes the request when the activity is
     * destroyed, so callbacks never reach a destroyed screen.
     */
    @SuppressLint("CheckResult")
    public final void requestOcr(String base64Url) {
        // An empty image shows a toast telling the user to tap to continue and resets the OCR
        // state.
        if (TextUtils.isEmpty(base64Url)) {
            BaseToastUtils.showToastShort(appContext,"识别失败，请点击进行下一步");
            resetOcrState();
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        map.put("roleType", stepDataList.get(currentStepIndex).getRoleType());
        map.put("personId", stepDataList.get(currentStepIndex).getPersonId());
        map.put("side", stepDataList.get(currentStepIndex).getSide());
        map.put("fileId", fileId);
        map.put("configId", stepDataList.get(currentStepIndex).getId());
        map.put("idType", stepDataList.get(currentStepIndex).getIdType());
        map.put("imageBase64", base64Url);
        LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "入参", JSON.toJSONString(map));
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordOcr(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOcrResult, this::handleOcrError);

    }


    /**
     * Same io-parse, main-thread-apply pattern as showStepContent, but for any content string and
     * target view, using the Alt parse, apply and error functions.
     */
    public final void showSpannedText(String content, TextView target) {
        Observable.just(content)
                .map(RemoteRecordActivityV2::parseHtmlTextAlt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> applyHtmlToViewAlt(target, spanned), RemoteRecordActivityV2::ignoreErrorAlt);
    }


    /**
     * Rejects an sdkAppId of 0 with an exit dialog. Otherwise it stores the id, logs the meeting
     * data, makes sure one MeetingCallBack exists and reuses it, and initializes TICManager. A
     * null meetingInfo.data throws inside the try and is only logged.
     */
    public final void initMeetingSdk() {
        try {
            if (meetingInfo.data.getSdkAppId() == 0) {
                LoggerUtil.error("sdkAppId错误,请稍后重试");
                showExitDialog("sdkAppId错误,请稍后重试");
                return;
            }
            stepStatus = meetingInfo.data.getSdkAppId();
            LoggerUtil.info("IM-初始化", "会议参数", JSON.toJSONString(meetingInfo.data), "sdkAppId", String.valueOf(stepStatus));
            // Keeps an existing callback, so repeated initialization does not create a second one.
            meetingCallBack = meetingCallBack != null ? meetingCallBack : new MeetingCallBack(this);
            TICManager.getInstance().initSDK(appContext, stepStatus, meetingCallBack != null? meetingCallBack : new MeetingCallBack(this));
        } catch (Exception e) {
            LoggerUtil.error("IM-初始化", "报错信息", e);
        }
    }


    /**
     * Maps a layout code to container visibility. "1" also clears flLeftAfter. "1" uses a large
     * margin and "3" to "8" a small margin; all of these show flLeftBefore, hide the control icon
     * and reset cameraReady. "2", "9" and "10" use a large margin and show the control while
     * leaving cameraReady alone. Every case hides the next-step button. Unknown codes change
     * nothing, and a null code throws inside the try and is logged.
     */
    public final void changeBeforeLayout(String scenarioCode) {
        try {
            LoggerUtil.info("transformBefore is start ==>", scenarioCode);
            switch (scenarioCode) {
                case "1":
                    binding.flLeftAfter.removeAllViews();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    recordContent.setMarginLarge();
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    // Keeps the flag and the icon in the same reset state whenever the control is
                    // hidden.
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "2":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "4":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "5":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "6":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "7":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "8":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "9":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
                case "10":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("transformBefore", "报错信息", e);
        }

    }


    /**
     * Applies layout "4" unless it is already shown. flLeftAfter and the top frames receive the
     * video views and recordContent moves into flBottom. An exception anywhere is logged and
     * leaves scenarioCode unchanged, so a later call tries again.
     */
    public final void showInsuredContent() {
        try {
            LoggerUtil.info("insuredContent is start");
            if (TextUtils.equals(scenarioCode, "4")) {
                return;
            }
            initRemoteContent();
            changeBeforeLayout("4");
            // In cases 1 and 2, entry 0's info view goes to flLeftAfterInfo while role "4" video
            // goes to flTopFirst. Case 3 places both in the left-after frames. Case 4 puts role
            // "4" on top-second, role "1" on top-first and role "2" on the left.
            switch (currentScenarioStatus) {
                case 1:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 2:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopSecondInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    moveViewToLayout(recorderInfos.get(2).recorderView, binding.flLeftAfterInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopSecond);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);
                    break;
                default:
                    break;
            }
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "4";
        } catch (Exception e) {
            LoggerUtil.error( "报错信息", e);
        }
    }


    public final void logoutMeeting(){
        // The logout result's error code and message are passed unchanged to onImLogout.
        TICManager.getInstance().logout((errCode, errMsg) -> onImLogout(errCode,errMsg));
    }

    /**
     * Not read or written by any method shown here; isTwoPersonScene is the flag that goToNextStep
     * checks.
     */
    private boolean isTwoPersonSceneUnused;

    /**
     * Last recognized text, saved before the connected check, so it is kept even when the result
     * is otherwise ignored.
     */
    public String answerResult;

    public String orderId;


    /**
     * 加载正常步骤或证件投屏步骤布局 包括将视频布局到包含区域
     */
    public final void applyCurrentStepLayout() {
        // An empty stepDataList makes size() - 1 equal -1, so get(currentStepIndex) throws; the
        // catch below only logs the error and the step is not shown.
        try {
            // The last step never uses a meeting layout; it only shows the finish content.
            if (currentStepIndex == stepDataList.size() - 1) {
                showFinishContent();
            } else {
                LoggerUtil.info("transformByLayout =(证件投屏 因为需要在 常规播报和web样式之间切换，所以需要两个地方布局) > "
                        , "showIdCard", stepDataList.get(currentStepIndex).showIdCard);

                // Certificate-screen steps take priority over meetingLayout, so meetingLayout is
                // ignored whenever showIdCard is "2".
                if (TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "2")) {
                    showCertificationStep();
                } else {
                    LoggerUtil.info("transformByLayout(布局方式)=>"
                            , "布局方式", stepDataList.get(currentStepIndex).meetingLayout);
                    // Switching on a null meetingLayout throws NullPointerException, which jumps
                    // to the catch and skips setting the step text and starting playback.
                    switch (stepDataList.get(currentStepIndex).meetingLayout) {
                        case "2":
                            startPolicyholderContent();
                            break;
                        case "3":
                            startPolicyholderOcrContent();
                            break;
                        case "4":
                            showInsuredContent();
                            break;
                        case "5":
                            showAgentScene();
                            break;
                        case "6":
                            startPolicyholderOcrContent();
                            break;
                        case "7":
                            showInsuredOcrLayout();
                            break;
                        case "8":
                            showAgentOcrScene();
                            break;
                        default:
                            showNormalLayout();
                            break;
                    }
                }

                String title = stepDataList.get(currentStepIndex).title;
                String content = stepDataList.get(currentStepIndex).content;
                String btnTxt = stepDataList.get(currentStepIndex).nextBtnTxt;
                // Each step starts with the next-step and finish buttons hidden; other methods
                // reveal them later.
                recordContent.setTvNextStepVisible(View.GONE);
                binding.llCertificationNextLayout.setVisibility(View.GONE);
                binding.tvFinishRecord.setVisibility(View.GONE);
                recordContent.setData(title, content, btnTxt);
                // Playback starts only after setData, so the text shown matches what is played;
                // saveRecordStepStart then records the start of this step.
                updateMeetingStep();
                saveRecordStepStart();
            }
        } catch (Exception e) {
            LoggerUtil.error("transformByLayout", "报错信息", e);
        }
    }



    /**
     * 向layout中添加webview
     */
    public void addWebToLayout(ViewGroup layout, String url) {
        // Empty or null urls are logged and ignored, leaving the layout and reloadUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            LoggerUtil.error("创建webview: url is null");
            return;
        }
        try {
            // Clearing the target first also detaches the webView if it was already inside this
            // layout, so the getParent check below re-adds it.
            if (layout.getChildCount() != 0) {
                layout.removeAllViews();
            }
            // The webView is only added, and its interface set up, when it has no parent; if it
            // sits in another layout it stays there.
            if (webView.getParent() == null) {
                layout.addView(webView);
                //webview铺满父布局
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                        , FrameLayout.LayoutParams.MATCH_PARENT));

                setInterface(webView);
            }
            //判断url中是否有参数
            if (!url.contains("?")) {
                // String.concat throws NullPointerException if orderId, orderCode, the meeting id
                // or the person id is null; the catch then logs it and reloadUrl keeps its old
                // value.
                reloadUrl = url.concat("?id=").concat(meetingInfo.data.id)
                        .concat("&orderId=").concat(orderId)
                        .concat("&orderCode=").concat(orderCode)
                        .concat("&videoSize=").concat("0")
                        .concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
            } else {
                reloadUrl = url.concat("&id=").concat(meetingInfo.data.id)
                        .concat("&orderId=").concat(orderId)
                        .concat("&orderCode=").concat(orderCode)
                        .concat("&videoSize=").concat("0")
                        .concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
            }
            LoggerUtil.info("创建webview成功");
        } catch (Exception e) {
            LoggerUtil.error("创建webview", "报错信息", e);
        }
    }


    /**
     * 被保人 投屏模式
     */
    public final void showInsuredOcrLayout() {
        try {
            LoggerUtil.info("insuredOcrContent is start");
            // scenarioCode records the layout already applied, so a repeated call for layout "7"
            // does nothing. It is set only at the end, so a failed attempt can be retried.
            if (TextUtils.equals(scenarioCode, "7")) {
                return;
            }
            // initRemoteContent and changeBeforeLayout run before any view moves so the frames are
            // prepared for layout "7".
            initRemoteContent();
            changeBeforeLayout("7");
            // currentScenarioStatus sets how many participants there are and which role code each
            // video belongs to. Statuses 1 to 3 use recorderInfos entries 0 and 1; status 4 also
            // needs entry 2, and a shorter list throws IndexOutOfBoundsException into the catch.
            if (currentScenarioStatus == 1) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            } else if (currentScenarioStatus == 2) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            } else if (currentScenarioStatus == 3) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);

            } else if (currentScenarioStatus == 4) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopSecondInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flLeftAfterInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopSecond);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);

            }
            //刷新
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "7";
        } catch (Exception e) {
            LoggerUtil.error("insuredOcrContent", "报错信息", e);
        }

    }


    /**
     * 语音识别
     */
    public final void onSpeechResult(String char_sequence) {
        try {
            // Cancels any recognition subscription still pending and clears the reference, so it
            // can't act on this step after this result arrives.
            if (otherRecognizeDisposable != null && !otherRecognizeDisposable.isDisposed()) {
                otherRecognizeDisposable.dispose();
                otherRecognizeDisposable = null;
            }
            //暂存识别结果
            answerResult = char_sequence;
            // Results that arrive after recognition has stopped are stored in answerResult but
            // otherwise ignored.
            if (!connected) {
                return;
            }
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            //判断是否包含退出关键字
            if (!ListUtil.isEmpty(stepDataList.get(currentStepIndex).exitKeyword)) {
                if (stepDataList.get(currentStepIndex).exitKeyword.contains(char_sequence)) {
                    LoggerUtil.info("语音识别结果处理", "关键字", JSON.toJSONString(stepDataList.get(currentStepIndex).exitKeyword)
                            , "识别结果", char_sequence);
                    // 结束本地录制，
                    updateRecordLayout(false);
                    showSpeakFailure(0);
                    return;
                }
            }
            //判断关键字
            if (!ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                if (stepDataList.get(currentStepIndex).keyword.contains(char_sequence)) {
                    matchedKeywordType = "1";
                    // With ten steps, for example, the index becomes 8, so goToNextStep advances
                    // from the second-to-last step.
                    if (pendingLastStep) {
                        pendingLastStep = false;
                        currentStepIndex = stepDataList.size() - 2;
                    }
                    // showCertification runs before goToNextStep, which calls it again once all of
                    // its checks pass.
                    showCertification();
                    //说明播报内容匹配，则进行下一步
                    goToNextStep();
                    LoggerUtil.info("判断语音识别内容", "识别成功", char_sequence);
                    return;
                }
            }
            LoggerUtil.info("判断语音识别内容", "识别失败", char_sequence);
            //结束本地录制，
            updateRecordLayout(false);
            showSpeakFailure(1);
        } catch (Exception e) {
            LoggerUtil.error("判断语音识别内容", "报错信息", e);
        }
    }


    /**
     * addView throws IllegalStateException for a view that already has a parent, so the view is
     * removed from its old parent first. This also lets the same view move between frames when the
     * layout changes.
     */
    public final void moveViewToLayout(View view, FrameLayout layout) {
        //将view移动到指定布局
        if (null != view.getParent()) {
            //先删除之前父控件
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
    }


    /**
     * 判断当前步骤回答角色是否在本端
     */
    public final boolean isAnswerRoleLocal() {
        // Decides from currentScenarioStatus which answerRoleType codes count as local. For
        // example, status 3 accepts "4", "2" or "5", while statuses 2 and 4 accept only "4".
        try {
            switch (currentScenarioStatus) {
                case 1:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType) ||
                            TextUtils.equals("1", stepDataList.get(currentStepIndex).answerRoleType);
                case 2:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType);
                case 3:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType) ||
                            TextUtils.equals("2", stepDataList.get(currentStepIndex).answerRoleType) ||
                            TextUtils.equals("5", stepDataList.get(currentStepIndex).answerRoleType);
                case 4:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType);
            }
        } catch (Exception e) {
            LoggerUtil.error("判断当前步骤回答角色是否在本端", "报错信息", e);
        }
        // Statuses outside 1 to 4, and any exception such as an out-of-range step index, give
        // false.
        return false;
    }


    public final void goToNextStep() {
        // Guard order: fast repeat taps, then running OCR, then running recognition, then
        // participant readiness; each failed guard returns without changing the step.
        if (FastClickBlockUtil.isFastClick()) {
            return;
        }
        try {
            //先判断当前界面是否在进行ocr识别
            if (active) {
                LoggerUtil.info("ocr识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "ocr识别中，请勿操作");
                return;
            }
            //先判断当前界面是否在进行语音识别
            if (connected) {
                LoggerUtil.info("语音识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "语音识别中，请勿操作");
                return;
            }
            LoggerUtil.info("处理下一步nextStep", "是否是两个角色", String.valueOf(isTwoPersonScene)
                    , "准备好录制的人数", String.valueOf(readyCount));
            //人数未准备好时，提示等待
            if (isTwoPersonScene && readyCount != 2 || !isTwoPersonScene && readyCount != 3) {
                switch (currentScenarioStatus) {
                    case 1:
                    case 2:
                    case 3:
                        // In statuses 1 to 3 only the second participant is checked; if entry 1 is
                        // already ready, the method still returns here without a toast.
                        if (!recorderInfos.get(1).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                        }
                        break;
                    case 4:
                        // When both remote participants are missing, one combined toast names
                        // both. Otherwise only the first missing one is named.
                        if (!recorderInfos.get(1).isReady && !recorderInfos.get(2).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "、" + recorderInfos.get(2).roleNameHintString + "进入");
                        } else {
                            if (!recorderInfos.get(1).isReady) {
                                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                                return;
                            }
                            if (!recorderInfos.get(2).isReady) {
                                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(2).roleNameHintString + "进入");
                            }
                        }

                        break;
                }
                return;
            }
            showCertification();
            binding.tvIdentifySuccess.setVisibility(View.GONE);
            binding.ivIDCard.setVisibility(View.GONE);
            // The map step runs on a new thread and loads the next PDF page only while the page
            // index is below the page count; it always emits true.
            Observable.just("")
                    .map(new Function<String, Boolean>() {

                        @Override
                        public Boolean apply(String s) throws Exception {
                            if (getPdfPageIndex(RemoteRecordActivityV2.this) < getPdfList(RemoteRecordActivityV2.this).size()) {
                                loadNextPdfPage(RemoteRecordActivityV2.this);
                            }
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isFinish) throws Throwable {
                            handleNextStep(isFinish);
                        }
                    }, new Consumer<Throwable>
                            () {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("nextStep", "报错信息", e);
        }
    }



    /**
     * A null video view is skipped, so layouts with fewer entries don't fail. Otherwise the view
     * is given its target frame, re-parented, and then passed to the meeting's updateRemoteView
     * for that user.
     */
    public final void bindMeetingVideo(String userId, MeetingVideoView meetingVideoView, FrameLayout layout) {
        if (null == meetingVideoView) {
            return;
        }
        meetingVideoView.setWaitBindGroup(layout);
        meetingVideoView.refreshParent();
        meeting.updateRemoteView(userId, 0, meetingVideoView);
    }


    public void callSuperBack() {
        super.onBackPressed();
    }


    public void clearWebViewCache() {
        ApkInfoToolUtil.clearWebViewCache(appContext);
    }


    /**
     * Returns true when the step's opRoleType is not one of the local codes for the current
     * status, mirroring isAnswerRoleLocal.
     */
    public final boolean isOperatorRemote() {
        try {
            LoggerUtil.info(" 判断当前步骤操作角色是否 不在本端");
            switch (currentScenarioStatus) {
                case 1:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType)
                            && !TextUtils.equals("1", stepDataList.get(currentStepIndex).opRoleType);
                case 2:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType);
                case 3:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType)
                            && !TextUtils.equals("2", stepDataList.get(currentStepIndex).opRoleType) &&
                            !TextUtils.equals("5", stepDataList.get(currentStepIndex).opRoleType);
                case 4:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType);
            }
        } catch (Exception e) {
            LoggerUtil.error(" 判断当前步骤操作角色是否 不在本端", "报错信息", e);
        }
        // Unlike isAnswerRoleLocal, the fallback here is true, so an unknown status or an
        // exception treats the operator as remote.
        return true;
    }



    /**
     * 正常样式
     */
    public final void showNormalLayout() {
        try {
            LoggerUtil.info("语音播报正常样式 == normalContent");
            // Same guard as the other layout methods: scenarioCode "1" means this layout is
            // already applied, and the code is set only after the views are moved.
            if (TextUtils.equals(scenarioCode, "1")) {
                return;
            }
            initRemoteContent();
            changeBeforeLayout("1");
            if (currentScenarioStatus == 1) {
                // In every status, entry 0 goes to the bottom frame with the role "4" user's
                // video; status 4 also places entry 2 in the second top frame.
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 2) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 3) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 4) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
            }
            //刷新
            recordContent.freshParent(binding.flLeftBefore);

            scenarioCode = "1";
        } catch (Exception e) {
            LoggerUtil.error("normalContent", "报错信息", e);
        }

    }



    /**
     * 语音播报错误弹窗
     */
    public final void showSpeechErrorDialog(String content) {
        try {
            // Two-button dialog: the left button ends the recording through delayedFinish(null),
            // and the right one replays the step through onReSpeakClick.
            new RecordWhiteConfirmDialog(RemoteRecordActivityV2.this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage(content)
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新播报")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            // 退出录制
                            delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            //重新播报
                            onReSpeakClick();
                        }
                    }).show();
        } catch (Exception e) {
            LoggerUtil.error("语音播报错误弹窗", "报错信息", e);
        }
    }


    /**
     * 删除本地双录视频及步骤记录
     */
    public void deleteVideoFilePath() {
        try {
            // The folder is found from orderCode and parentId; it is deleted only if it exists,
            // but the step records for orderCode are deleted either way.
            File doubleRecordFile = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, parentId);
            if (doubleRecordFile.exists()) {
                // If deleting the files throws, the catch skips the database delete below, so the
                // step records remain.
                FileUtils.deleteAllFiles(this, doubleRecordFile);
            }
            RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
            LoggerUtil.info("删除双录步骤及本地视频完成");
        } catch (Exception e) {
            LoggerUtil.error("删除双录步骤及本地视频", "报错信息", e);
        }
    }


    /**
     * Linear scan that compares imUserId with userId through TextUtils.equals, which treats two
     * nulls as equal. There is no try block, so a null userList throws to the caller.
     */
    public final boolean isUserInMeeting(String userId) {
        for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
            if (TextUtils.equals(userListBean.imUserId, userId)) {
                return true;
            }
        }
        return false;
    }

    
    /**
     * Compared with the bizCode passed to endTimeCountDown; a match clears the WebView cache, and
     * any other code disposes the web timer subscription instead.
     */
    private static final String CLEAR_WEBVIEW_CACHE = "2";

    /**
     * Compared by text equality with orderInfo.fast and orderInfo.slow in updateMeetingStep to
     * pick the reported voice rate; the default "50" maps to "normal" unless the order defines one
     * of those as "50". It is also handed to the speed popup when the popup is first built.
     */
    public String currentSpeed = "50";

    public int imStepIndex;

    public RecordSpeedPopupWindow speedPopup;

    public boolean isStarted;

    
    //显示或隐藏语速调节弹窗
    public final void showSpeedPopup() {
        try {
            //初始化弹窗
            if (speedPopup==null) {
                // Built once and reused; the lambda routes every chosen speed to changeSpeed.
                speedPopup = new RecordSpeedPopupWindow(this, orderInfo, currentSpeed,s->changeSpeed(s));
            }
            // Acts as a toggle: a second call while the popup is visible only dismisses it and
            // skips the log line.
            if (speedPopup.isShowing()) {
                speedPopup.dismiss();
                return;
            }else {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The x offset puts the popup 10dp right of the icon's right edge; the y offset
                // lifts it by half the icon height plus half of 114dp, so a 40px icon at density 2
                // gives -20 - 228/2 = -134px.
                speedPopup.showAsDropDown(binding.ivAudioSpeed, binding.ivAudioSpeed.getWidth() + ScreenUtils.dip2px(appContext, 10f), -binding.ivAudioSpeed.getHeight() / 2 - ScreenUtils.dip2px(appContext, 114f) / 2);
            }
            
            LoggerUtil.info("显示语速调节弹窗");
        } catch (Exception e) {
            LoggerUtil.error("显示语速调节弹窗", "报错信息", e);
        }
    }

    
    //上报会议环节更新
    public final void updateMeetingStep() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // meetingInfo is read before the orderInfo check, so it must already be loaded even on the
        // retry path.
        map.put("id", meetingInfo.data.id);
        map.put("bizCode", meetingInfo.data.bizCode);
        // Without order info the voice rate can't be chosen, so this report is dropped and order
        // info is requested instead; this call does not resend the update afterwards.
        if (orderInfo==null) {
            //重试超过三次依旧没获取到订单信息，不再发起请求
            retryCount+=1;
            // Trace: retryCount goes 0 to 1, 2 and 3 on the first three calls, and each of those
            // requests order info; the fourth call makes it 4 and returns without a request.
            if (retryCount>3) {
                return;
            }
            getRecordOrderInfo();
            return;
        }
        // fast is checked first, so if fast and slow hold the same text the rate is reported as
        // "fast".
        if (TextUtils.equals(orderInfo.fast, currentSpeed)){
            map.put("voiceRate","fast");
        }else if (TextUtils.equals(orderInfo.slow, currentSpeed)){
            map.put("voiceRate","slow");
        }else {
            map.put("voiceRate","normal");
        }
        // When ListUtil reports the step list empty, the update is sent with neither status nor
        // stepId.
        if (!ListUtil.isEmpty(stepDataList)){
            // Both branches report status "2"; only an in-range index records imStepIndex and adds
            // the step's id. With three steps, index 3 sends the status only, while index 2 also
            // sends stepDataList.get(2).id.
            if (currentStepIndex>stepDataList.size()-1){
                //当前下标已超出环节列表
                map.put("status","2");
            }else {
                imStepIndex = currentStepIndex;
                map.put("status","2");
                map.put("stepId", stepDataList.get(currentStepIndex).id);
            }
        }
        LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "入参", JSON.toJSONString(map));
        
        // bindUntilEvent ends the stream at DESTROY, so handleStepUpdate and onStepUpdateError are
        // not called after the activity is destroyed; the request runs on the IO scheduler and
        // results arrive on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .meetingUpdate(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> handleStepUpdate(result),
                        error -> onStepUpdateError(error)
                );
    }

    @Override
    public void endTimeCountDown(String bizCode) {
        if (TextUtils.equals(CLEAR_WEBVIEW_CACHE, bizCode)) {
            //清理WebView缓存
            ApkInfoToolUtil.clearWebViewCache(appContext);
        }else {
            if (webDisposable!=null&&!webDisposable.isDisposed()) {
                webDisposable.dispose();
            }
        }
        
    }

    
    //后台倒计时结束后的处理
    public final void onExitCountdownEnd(Long aLong) throws Throwable {
        // Resources are released only when both isExit and backToFront are set; in every case the
        // countdown subscription is disposed and cleared below.
        if (isExit) {
            LoggerUtil.info("切换后台逻辑", "倒计时结束未切换回前台 退出双录");
            if (backToFront) {
                releaseResources();
            }
        }
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        // Nulled after disposal so the field never keeps a finished subscription.
        exitDisposable = null;
    }

    
    //点击下一步
    public final void clickNextStep() {
        try {
            LoggerUtil.info("下一步点击事件", "onNextStepClick", String.valueOf(scenarioCode));
            // Unread documents in scenario "2" or "10" open a confirm dialog instead of advancing;
            // cancelling leaves the step unchanged.
            if ((TextUtils.equals(scenarioCode, "2") || TextUtils.equals(scenarioCode, "10")) && !allPdfRead) {
                new MessageConfirmBtnAlertH(this).setTextViewTitle("双录提示").setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）").setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                    @Override
                    public void btnOKClick() {
                        // Inside the anonymous listener the activity state is read through static
                        // accessors that take the activity, mirroring the direct checks further
                        // down.
                        LoggerUtil.info("onNextStepClick = > ", String.valueOf(getScenarioCode(RemoteRecordActivityV2.this)), ";  webView", String.valueOf(getWebView(RemoteRecordActivityV2.this)!=null));
                        // Scenario "2" with a web view hands advancing to the page's
                        // doubleRecordH5Check and stops speech, rather than moving to the next
                        // step here.
                        if (TextUtils.equals(getScenarioCode(RemoteRecordActivityV2.this), "2")&&getWebView(RemoteRecordActivityV2.this)!=null) {
                            WebViewActivityJsUtils.doubleRecordH5Check(getWebView(RemoteRecordActivityV2.this));
                            ttsClose();
                            return;
                        }
                        if (isCameraSwitching(RemoteRecordActivityV2.this)){
                            setPendingLastStep(RemoteRecordActivityV2.this,false);
                            setCurrentStep(RemoteRecordActivityV2.this, getPdfList(RemoteRecordActivityV2.this).size() -2);
                        }
                        invokeNextStep(RemoteRecordActivityV2.this);
                    }
                    
                    @Override
                    public void btnCancelClick() {
                    
                    }
                }).show();
                return;
            }
            // Same H5 hand-off as in the dialog: the page check decides whether the step ends, so
            // goToNextStep is not called on this path.
            if (TextUtils.equals(scenarioCode, "2")&&webView!=null) {
                LoggerUtil.info("下一步点击事件:调用了js方法doubleRecordH5Check");
                WebViewActivityJsUtils.doubleRecordH5Check(webView);
                ttsClose();
                return;
            }
            if (pendingLastStep){
                pendingLastStep = false;
                // The rewind happens before the advance and the flag is cleared first, so it
                // applies once. With five steps the index becomes 3 before goToNextStep runs.
                currentStepIndex = stepDataList.size()-2;
            }
            goToNextStep();
            
        } catch (Exception e) {
            // Any runtime exception, such as a null stepDataList while pendingLastStep is set, is
            // logged and the click is ignored.
            LoggerUtil.error("点击下一步按钮", "报错信息", e);
        }
        
    }

    
    //环节进入H5的场景状态
    public final void startWebContent() {
        try {
            LoggerUtil.info("webContent is start");
            // Speech is opened before the scenario check, so it also runs when the scenario is
            // already "2".
            ttsOpen();
            // When already in the H5 scenario, only a web view for the current step's meetingUrl
            // is added and the video layout stays as it is.
            if (TextUtils.equals(scenarioCode, "2")) {
                //只需要添加webview即可
                addWebToLayout(binding.flLeftAfter, stepDataList.get(currentStepIndex).meetingUrl);
                return;
            }
            // The switch relies on recorderInfos holding two entries for statuses 1 to 3 and three
            // for status 4; a shorter list throws, the exception is caught below, and scenarioCode
            // stays unchanged.
            initRemoteContent();
            changeBeforeLayout("2");
            // In every status the role "4" video takes flBottom and the second entry's video takes
            // flTopFirst, using role "2" for status 1 and role "1" otherwise; cases 2 and 3 are
            // identical.
            switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
            }
            initWebView();
            // The step's page goes into flLeftAfter, and the shared content view then moves to
            // flLeftBefore.
            addWebToLayout(binding.flLeftAfter, stepDataList.get(currentStepIndex).meetingUrl);
            recordContent.freshParent(binding.flLeftBefore);
            // Set last, so a failure above leaves the old code and the next call runs the whole
            // switch again.
            scenarioCode = "2";
        } catch (Exception e) {
            LoggerUtil.error("webContent", "报错信息", e);
        }
    }

    
    /**
     * Error path of the exit countdown: it logs only the message and clears the subscription like
     * the normal end, without releasing resources.
     */
    public final void onExitCountdownError(Throwable throwable) throws Throwable {
        LoggerUtil.error("切换后台逻辑", "报错信息1", throwable.getMessage());
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
    }

    
    //环节进入投保人录制场景
    public final void startPolicyholderContent() {
        try {
            LoggerUtil.info("policyholderContent is start");
            // The guard makes repeated calls while already in scenario "3" do nothing, including
            // no finishCountdown.
            if (TextUtils.equals(scenarioCode, "3")) {
                return;
            }
            initRemoteContent();
            changeBeforeLayout("3");
            // The role "4" video goes to flLeftAfter in status 1 and to flTopFirst in statuses 2
            // to 4, where role "1" takes flLeftAfter; status 4 also puts role "2" in flTopSecond.
            switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
            }
            // The content view moves to flBottom, the container the H5 scenario gives to the role
            // "4" video.
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "3";
        } catch (Exception e) {
            LoggerUtil.error("policyholderContent", "报错信息", e);
        }
    }

    
    public String getFormatDate() {
        // Uses the device's default time zone with a 24-hour clock; a new formatter is made on
        // each call, so no SimpleDateFormat instance is shared between callers.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(calendar.getTime());
    }

    
    //将离开角色对应的录制人员置为未就绪，并返回其角色名称提示
    public String getLeaveName(String recorderType) {
        try {
            LoggerUtil.info("getLeaveName:方法入参=>", "roleType", recorderType);
            // Role codes map to recorderInfos indexes by status. Status 1 maps "1" and "4" to 0
            // and "2" to 1. Status 2 maps "4" to 0 and "1" and "2" to 1. Status 3 maps "2" and "4"
            // to 0 and "1" to 1. Status 4 maps "4", "1" and "2" to 0, 1 and 2. For example, status
            // 4 with "2" marks index 2 not ready and returns its hint.
            switch (currentScenarioStatus) {
            case 1:
                switch (recorderType) {
                case "1":
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                case "2":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                default:
                    break;
                }
                break;
            case 2:
                switch (recorderType) {
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                case "1":
                case "2":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                default:
                    break;
                }
                
                break;
            case 3:
                switch (recorderType) {
                case "2":
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                case "1":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                default:
                    break;
                }
                
                break;
            case 4:
                switch (recorderType) {
                case "1":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                case "2":
                    recorderInfos.get(2).isReady = false;
                    return recorderInfos.get(2).roleNameHintString;
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                default:
                    break;
                }
                break;
            default:
                break;
            }
        } catch (Exception e) {
            LoggerUtil.error("getLeaveName", "报错信息", e);
        }
        // An unknown role, an unknown status or a caught exception such as a too-short list all
        // return the empty string.
        return "";
    }

    
    /**
     * Rx consumer for a countdown tick; the emitted value is ignored and the work is done in
     * handleCountdownNext.
     */
    public final void onCountdownNext(Long aLong) throws Throwable {
        startRecognizer();
    }

    
    //环节进入投保人OCR
    public final void startPolicyholderOcrContent() {
        try {
            LoggerUtil.info("policyholderOcrContent is start");
            if (TextUtils.equals(scenarioCode, "6")) {
                return;
            }
            
            initRemoteContent();
            // The layout matches startPolicyholderContent; only the scenario code "6" passed here
            // and stored at the end differs.
            changeBeforeLayout("6");
            switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
            }
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "6";
        } catch (Exception e) {
            LoggerUtil.error("policyholderOcrContent", "报错信息", e);
        }
    }

    
    public final void onExitGroupResult(int code, String desc) {
        LoggerUtil.info("退出群组", "code", String.valueOf(code),"msg",desc);
        // logoutMeeting runs whatever the code is, so a failed group exit still logs out of the
        // meeting.
        logoutMeeting();
    }

    
    public RecordCertificationView initCertificationView(boolean isVisibility, String cost, String hasRead) {
        // Created once with appContext and then reused; each call only refreshes its data, so all
        // callers share one instance.
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(isVisibility, cost, hasRead);
        return certificationView;
    }

    public String startTime;

    public String companyName;

    public String insureNum;

    public int stepIndex;


    /**
     * Lazily creates the content panel and wires its next-step click to callClickNextStep; clearData
     * runs on every call, including the first. Failures are only logged.
     */
    public final void initRemoteContent() {
        try {
            if (recordContent == null) {
                recordContent = new RemoteRecordContent(appContext);
                recordContent.setClickNextStepListener(view -> callClickNextStep(RemoteRecordActivityV2.this));
            }
            recordContent.clearData();
        } catch (Exception e) {
            LoggerUtil.error("remoteRecordInitAndData", "报错信息", e);
        }
    }


    //初始化Webview
    public void initWebView() {
        // The WebView and its clients are created once; later calls do nothing, so the handlers
        // below are never replaced.
        LoggerUtil.info("初始化webview");
        try {
            if (webView == null) {
                webView = new WebView(appContext);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 在页面加载完成后的操作
                        getBinding(RemoteRecordActivityV2.this).tvWebError.setVisibility(View.GONE);
                    }

                    // Only main-frame failures show the error view; a failed image or script
                    // inside a page that did load is ignored.
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // 在加载页面发生错误时的操作
                        if (request.isForMainFrame()) {
                            // 检查是否为主页面加载
                            showWebError(RemoteRecordActivityV2.this, error.getDescription());
                        }
                    }

                    // Cancelling stops the load on any certificate error, so such a page never
                    // displays.
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书无效时不继续加载
                        handler.cancel();
                    }
                });

                webView.setWebChromeClient(new WebChromeClient());
                // 恢复WebView的状态
                webView.onResume();
                // resumeTimers acts on all WebViews in the process, not only this one.
                webView.resumeTimers();
            }
        } catch (Exception e) {
            LoggerUtil.error("初始化webview", "报错信息", e);
        }

    }


    /**
     * 初始化录制实体
     */
    public void initRecordBean() {
        // Fills a fresh step record with the order identifiers and the creation time, with
        // recordType fixed to "remote", then calls clearStepData.
        try {
            LoggerUtil.info("初始化sqlLite==initRecordBean");
            RecordStepSQLHelper.getInstance(appContext);
            recordStep = new RecordStepSQLBean();
            recordStep.orderCode = orderCode;
            recordStep.fileId = fileId;
            recordStep.parentId = parentId;
            recordStep.createTime = getFormatDate();
            recordStep.recordType = "remote";
            // If meetingInfo or its data is null, the exception is caught and logged; recordStep
            // is already assigned by then but lacks meetingId and clearStepData is skipped.
            recordStep.meetingId = meetingInfo.data.id;
            recordStep.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("初始化sqlLite", "报错信息", e);
        }
    }


    /**
     * The map is only logged and result is not read. The steps run in a fixed order: an empty IM
     * message, the meeting step update, ending the meeting, saving the step end, stopping screen
     * recording, and marking the DB row finished. Only then does it navigate. If any step throws,
     * the later steps are skipped and the screen stays open.
     */
    public final void handleSignStatusResult(ArrayMap map, BaseResult result) throws Throwable {
        try {
            LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                    "返参", JSON.toJSONString(map));
            sendImMessage("", "");
            updateMeetingStep();
            endMeeting();
            saveRecordStepEnd();
            stopRecordScreen();
            RecordStepSQLHelper.getInstance(appContext).updateIsFinish(orderCode, parentId);
            // isNeedCopy is always "1"; endTime is the current time taken when the bundle is
            // built.
            Bundle bundle = new Bundle();
            bundle.putString("isNeedCopy", "1");
            bundle.putString("companyName", companyName);
            bundle.putString("orderNumber", orderCode);
            bundle.putString("productName", productName);
            bundle.putString("insureNum", insureNum);
            bundle.putString("parentId", parentId);
            bundle.putString("orderId", orderId);
            bundle.putString("startTime", recordStartTime);
            bundle.putString("endTime", DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
            ActivityJumpUtil.openActivity(this, RecordUploadActivity.class, bundle);
            // Finishing removes this screen so back navigation from the upload screen does not
            // return to a meeting that has ended.
            finish();
        } catch (Exception e) {
            LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                    "报错信息", e);
        }
    }


    //开启录屏后，启用音频自定义采集模式，投递自己采集的音频数据
    public final void startCustomAudioCapture() {
        LoggerUtil.info("开启录屏后，启用音频自定义采集模式，投送自己采集的音频数据");
        // Each frame is copied into a new array of buffer.limit() bytes, for example 640 bytes
        // gives a 640-byte array. The copy is stamped as 16000 Hz mono with the caller's timestamp
        // and sent to the meeting. Exceptions are swallowed so one bad frame does not break the
        // capture callback.
        MicDataFrameCallBack micCallBack = new MicDataFrameCallBack() {
            public byte[] frameData;

            @Override
            public void micFrameCallBack(ByteBuffer buffer, long timestamp) {
                try {
                    // With no meeting the frame is dropped entirely, including local handling.
                    if (getTrtcMeeting(RemoteRecordActivityV2.this) == null) {
                        return;
                    }
                    frameData = new byte[buffer.limit()];
                    buffer.get(frameData, 0, buffer.limit());
                    // Rewinding returns the buffer position to zero after the bulk get, so the
                    // buffer can be read again from the start.
                    buffer.rewind();
                    // The same audio frame object is reused for every frame; only its fields are
                    // overwritten.
                    getAudioFrame(RemoteRecordActivityV2.this).data = frameData;
                    getAudioFrame(RemoteRecordActivityV2.this).sampleRate = 16000;
                    getAudioFrame(RemoteRecordActivityV2.this).channel = 1;
                    getAudioFrame(RemoteRecordActivityV2.this).timestamp = timestamp;
                    getTrtcMeeting(RemoteRecordActivityV2.this).sendCustomAudioData(getAudioFrame(RemoteRecordActivityV2.this));
                    // Local handling gets only non-empty frames, and only while isActive reports
                    // true.
                    if (frameData.length > 0 && isActive(RemoteRecordActivityV2.this)) {
                        handleAudioData(RemoteRecordActivityV2.this, frameData, frameData.length);
                    }
                } catch (Exception ignored) {

                }
            }
        };
        RecordBreakCallBack breakCallBack = new RecordBreakCallBack() {
            @Override
            public void recordBreakCallBack() {
                // A break reported while the activity is finishing is ignored, so no dialog opens
                // over a closing screen.
                if (RemoteRecordActivityV2.this.isFinishing()) {
                    return;
                }
                LoggerUtil.error("录屏错误，清理内存后重新录制");
                showExitDialog("录屏错误，清理内存后重新录制");
            }
        };

        // If the service is not bound yet, neither callback is registered and no custom audio
        // flows, so this must run after recordBinder is set.
        if (recordBinder != null) {
            recordBinder.setMicDataCallBack(micCallBack, meeting);
            recordBinder.setRecordBreakCallBack(breakCallBack);
        }
    }


    //登录IM
    @Override
    public void loginIM() {

        try {
            LoggerUtil.info("IM-开始用户登录", "userId", rtcUserId);
            //IM用户登录
            TICManager.getInstance().loginIM(rtcUserId, rtcUserSig, new TICManager.IMCallBack() {
                @Override
                public void onComplete(int code, String msg) {
                    // IM用户登录返回
                    if (-1 == code) {
                        LoggerUtil.info("IM-已经登录", "code", String.valueOf(code), "msg", msg);
                    } else if (0 == code) {
                        // On code 0 the step advances, a toast is shown, and afterImLogin
                        // continues the flow.
                        callStartMeeting(RemoteRecordActivityV2.this);
                        BaseToastUtils.showToastShort(getLoginToastContext(RemoteRecordActivityV2.this), "登录成功");
                        LoggerUtil.info("IM-登录回调", "code", String.valueOf(code), "msg", msg);
                        afterImLogin(RemoteRecordActivityV2.this);
                    } else {
                        LoggerUtil.error("IM-用户登录失败", "code", String.valueOf(code), "msg", msg);
                        // Any other code ends in the exit dialog, with the code and message
                        // formatted into its text.
                        showExitDialog(MessageFormat.format("登录IM失败，所有功能不可用[{0}]{1}", code, msg));
                    }

                }
            });
        } catch (Exception e) {
            LoggerUtil.error("IM-开始用户登录", "报错信息", e);
        }
    }


    /***
     * 根据场景设置显示
     */
    public final void showAgentScene() {
        try {
            LoggerUtil.info("agentContent is start");
            // Rebuilding the same scene is skipped; scenarioCode changes only after a full build,
            // so a build that threw is tried again on the next call.
            if (TextUtils.equals(scenarioCode, "5")) {
                // 如果场景未变化，则不需要重新创建场景
                return;
            }
            //清理Content数据
            initRemoteContent();
            changeBeforeLayout("5");
            // Slot mapping: status 1 puts role 4 on the left and role 2 on top; statuses 2 and 3
            // put role 4 on the left and role 1 on top; status 4 adds role 2 in the second top
            // slot.
            switch (currentScenarioStatus) {
                case 1:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    //投屏
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);

                    break;
                case 2:
                case 3:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            // The cleared content panel is attached to the bottom frame after the video slots are
            // filled.
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "5";
        } catch (Exception e) {

            LoggerUtil.error("agentContent", "报错信息", e);

        }

    }


    /**
     * Builds the agent OCR scene with the same slot mapping as showAgentScene, but under scene
     * code "8" so the two scenes do not count as each other.
     */
    public final void showAgentOcrScene() {
        try {
            LoggerUtil.info("agentOcrContent is start");
            if (TextUtils.equals(scenarioCode, "8")) {
                // 如果场景未变化，则不需要重新创建场景
                return;
            }
            //清理Content数据
            initRemoteContent();
            changeBeforeLayout("8");

            if (currentScenarioStatus == 1) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 2) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 3) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 4) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
            }
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "8";
        } catch (Exception e) {
            e.printStackTrace();

            LoggerUtil.error("agentOcrContent", "报错信息", e);

        }

    }


    /**
     * Forwards to uploadDeviceInfo with the address first, followed by latitude and longitude.
     */
    public final void uploadDeviceInfoAsync(final double latitude, final double longitude, String address) throws Throwable {
        uploadDeviceInfo(address, latitude, longitude);
    }


    /**
     * Releases resources in order: audio capture, screen recording, the three timers, the meeting
     * and then speech. Each disposable is disposed only if still live and is then set to null
     * either way. Everything sits in one try, so an exception in one step skips all later steps.
     */
    public final void releaseRecordResources() {
        try {
            LoggerUtil.info("释放资源:步骤=开始释放资源");
            if (audioCapture != null) {
                audioCapture.release();
                audioCapture = null;
            }
            if (recordBinder != null) {
                //录屏停止
                recordBinder.stopRecord();
            }
            //定时器结束
            if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "录音资源已释放");

            }
            recordTimeDisposable = null;
            if (webDisposable != null && !webDisposable.isDisposed()) {
                webDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "web倒计时资源已释放");

            }
            webDisposable = null;
            if (recognizerDisposable != null && !recognizerDisposable.isDisposed()) {
                recognizerDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "语音识别已释放");

            }
            recognizerDisposable = null;
            if (meeting != null) {
                // Clearing the delegate first stops meeting events from reaching this activity
                // while it leaves; capture and preview stop before leaveMeeting.
                meeting.setDelegate(null);
                meeting.stopScreenCapture();
                meeting.stopCameraPreview();
                meeting.leaveMeeting(new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        LoggerUtil.info("释放资源", "退出房间code", String.valueOf(code), "message", msg);
                    }
                });
                // The reference is dropped at once, without waiting for the leave callback, so a
                // later release call skips the meeting block.
                meeting = null;
                LoggerUtil.info("释放资源", "步骤", "TRTC资源已释放");
            }

            if (speechRecognizer != null) {
                // Recognition is cancelled before destroy so no result callback runs on a
                // destroyed recognizer.
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            }
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
                speechSynthesizer.destroy();
            }
            LoggerUtil.info("释放资源", "步骤", "语音识别、语音合成资源已释放");

        } catch (Exception e) {
            LoggerUtil.error("释放资源", "报错信息", e);

        }
    }


    /**
     * Logs the failure and shows a dialog with the error message, or a fixed fallback text when
     * the message is null or empty. Confirming only finishes this screen; the meeting and
     * recording are not stopped here.
     */
    public final void showSignStatusError(Throwable errorResponse) throws Throwable {
        String message = errorResponse.getMessage();
        LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "报错信息", message);

        new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示").setTextViewMessage(TextUtils.isEmpty(message) ? "查询签字状态接口失败" : message).setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
            }

            @Override
            public void btnOKClick() {
                // 确定返回上一个界面
                finish();
            }
        }).show();
    }

    public boolean questionAnswered;

    public int questionAttempts;

    public String recognizedText;

    public boolean isPrepared;

    /**
     * Flipped at the end of toggleCertificationView, so it tells which branch the next toggle
     * takes.
     */
    public boolean certificationShown = false;


    /**
     * 获取双录订单详情
     */
    public final void handleOrderInfo(RecordOrderInfoResult recordOrderInfoResult) throws Throwable {
        try {
            LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "返参", JSON.toJSONString(recordOrderInfoResult));
            // Any exception in this block, including a null datas, is logged and swallowed, so the
            // default speed stays in place.
            orderInfo = recordOrderInfoResult.datas;
            orderInfoBean = orderInfo;
            int count = 0;
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                count = count + 1;
            }
            if (!TextUtils.isEmpty(orderInfo.normal)) {
                count = count + 1;
            }
            if (!TextUtils.isEmpty(orderInfo.slow)) {
                count = count + 1;
            }
            // more than one speed offered
            if (count >= 2) {
                ocrRetryCount = 0;
            }

            // The speed is picked after testRecord, preferring fast, then normal, then slow. For
            // example, with fast empty and normal "60", currentSpeed becomes "60" and
            // refreshSpeedSetting runs once. If all three are empty, neither the speed nor the
            // setting changes.
            testRecord();
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                currentSpeed = orderInfo.fast;
                setAudioSpeed(currentSpeed);
            } else if (!TextUtils.isEmpty(orderInfo.normal)) {
                currentSpeed = orderInfo.normal;
                setAudioSpeed(currentSpeed);
            } else if (!TextUtils.isEmpty(orderInfo.slow)) {
                currentSpeed = orderInfo.slow;
                setAudioSpeed(currentSpeed);
            }
        } catch (Exception e) {
            LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", e);
        }
    }


    /**
     * Maps the role found for the given id to 1, 2 or 4. An empty role, or any other role such as
     * "3", gives -1.
     */
    public final int parseScenario(String roleCode) {
        String roleByUserId = getRoleByUserId(roleCode);
        if (TextUtils.isEmpty(roleByUserId)) {
            return -1;
        }
        switch (roleByUserId) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "4":
                return 4;
            default:
                return -1;
        }
    }


    /**
     * Keeps the highest level seen. For example, readings 42.5 then 30 leave lastRatio at 42.5.
     */
    public void maxDecibelValue(double db) {
        lastRatio = Math.max(lastRatio, db);
    }


    /**
     * 发送消息时构建消息体
     *
     * @param expandStr          扩展字段
     * @param msgType            消息类型，为空时按 "1" 处理
     * @param msgContent         消息内容
     * @param stepInfoIMBeanList 步骤信息
     * @return 是否构建成功
     **/
    public final boolean buildImMessage(String expandStr, String msgType, String msgContent, List<StepInfoIMBean> stepInfoIMBeanList) {
        try {
            String stepInfoIMBeans;
            if (stepInfoIMBeanList == null) {
                stepInfoIMBeans = "null";
            } else {
                stepInfoIMBeans = JSON.toJSONString(stepInfoIMBeanList);
            }
            LoggerUtil.info("IM-发送消息时构建消息体:入参==>", "expandStr", expandStr, "msgType", msgType, "msgContent", msgContent, "stepInfoIMBeans", stepInfoIMBeans);
            // Messages need a member with role "4". Without one nothing is built and the method
            // returns false, leaving the previous imBean untouched.
            RemoteMeetingInfo.DataBean.UserListBean guardian = getUserByRole("4");
            if (guardian == null) {
                return false;
            }
            // A fresh bean replaces imBean on every successful call, so callers must read it
            // before building the next message.
            imBean = new RemoteIMBean();
            imBean.id = meetingInfo.data.id;
            if (TextUtils.isEmpty(msgType)) {
                imBean.msgType = "1";
            } else {
                imBean.msgType = msgType;
            }
            // Past the last step, or before steps are loaded, stepId is empty rather than an index
            // error.
            if (stepDataList == null || currentStepIndex > (stepDataList.size() - 1)) {
                imBean.stepId = "";
            } else {
                imBean.stepId = stepDataList.get(currentStepIndex).id;
            }
            if (TextUtils.equals("1", imBean.msgType)) {
                if (TextUtils.isEmpty(expandStr)) {
                    // Only type "1" messages get a marker. With an empty expandStr, index 0 gives
                    // "start", an index past the end gives "end", and any other index gives "".
                    // For example, with 3 steps and index 3 the marker is "end".
                    imBean.expand = currentStepIndex == 0 ? "start" : currentStepIndex > (stepDataList.size() - 1) ? "end" : "";
                } else {
                    imBean.expand = expandStr;
                }
            }

            RemoteIMBean.SignUserBean signUserBean = new RemoteIMBean.SignUserBean();
            signUserBean.personId = guardian.personId;
            signUserBean.roleType = guardian.roleType;
            // The IM and the meeting identity fields both take the member's rtc id and signature.
            signUserBean.imUserId = guardian.rtcUserId;
            signUserBean.imUserSig = guardian.rtcUserSig;
            signUserBean.trtcUserId = guardian.rtcUserId;
            signUserBean.trtcUserSig = guardian.rtcUserSig;
            signUserBean.dataContent = msgContent;
            // The speed label is derived by comparing currentSpeed with the order's values. Fast
            // is checked first, then slow, and anything else, including the default "50", counts
            // as normal.
            if (TextUtils.equals(orderInfo.fast, currentSpeed)) {
                signUserBean.speed = "fast";
            } else if (TextUtils.equals(orderInfo.slow, currentSpeed)) {
                signUserBean.speed = "slow";
            } else {
                signUserBean.speed = "normal";
            }
            if (TextUtils.equals("1", imBean.msgType) && TextUtils.equals(scenarioCode, "11")) {
                // Step data is read from the local database by order code and parent id, only for
                // type "1" messages in scene "11".
                signUserBean.dataList = RecordStepSQLHelper.getInstance(appContext).findStepInfoIM(orderCode, parentId);
            }
            imBean.signUser = signUserBean;
            return true;
        } catch (Exception e) {
            LoggerUtil.error("IM-发送消息时构建消息体", "报错信息", e);
            return false;
        }
    }


    public final void showOrderInfoError(Throwable throwable) throws Throwable {
        String errorMessage = throwable.getMessage();
        // Falls back to a fixed text when the error has no message, so the toast is never blank.
        BaseToastUtils.showToastShort(appContext, TextUtils.isEmpty(errorMessage) ? "获取配置信息失败" : errorMessage);
        LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", errorMessage);
    }


    public final void requestScreenCapture() {
        // The launcher is registered only after onCreate's member check passes, so a null launcher
        // means setup stopped early and the session exits.
        if (screenCaptureLauncher == null) {
            showExitDialog("录屏权限获取失败，请重新录制2");
            return;
        }
        LoggerUtil.info("发起申请屏幕录制权限");
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        intent.putExtra("removeRequestCode", 101101);
        screenCaptureLauncher.launch(intent);
    }


    /**
     * Shows the certification images for the current step. If the view already exists in scene
     * "9", only its images are refreshed and the view is toggled into sight if it is hidden.
     * Otherwise the whole layout is rebuilt.
     */
    public final void showCertificationStep() {
        try {
            ttsOpen();
            if (TextUtils.equals(scenarioCode, "9")) {
                if (certificationView != null) {
                    certificationView.setData(true, stepDataList.get(currentStepIndex).fontUrl, stepDataList.get(currentStepIndex).backUrl);
                    if (!certificationShown) {
                        toggleCertificationView();
                    }
                    return;
                }
            }
            initRemoteContent();
            changeBeforeLayout("9");
            // The role "4" member always takes the bottom slot. Status 4 fills three slots, so it
            // needs at least three entries in recorderInfos.
            switch (currentScenarioStatus) {
                case 1:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 3:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            // The view is created after the video slots are bound and then placed as the only
            // child of the left container, so an earlier certification view is discarded.
            certificationView = initCertificationView(true, stepDataList.get(currentStepIndex).fontUrl, stepDataList.get(currentStepIndex).backUrl);
            binding.flLeftAfter.removeAllViews();
            binding.flLeftAfter.addView(certificationView);
            recordContent.freshParent(binding.flLeftBefore);
            binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
            // These flags are set last, so if any step above throws, the next call rebuilds the
            // layout instead of taking the refresh path.
            scenarioCode = "9";
            certificationShown = true;
        } catch (Exception e) {
            LoggerUtil.error("certificationContent", "报错信息", e);
        }
    }


    public final void handleStepList(RecordStepListResult recordStepListResult) throws Throwable {
        try {
            // Replaces the whole list. currentStepIndex is not reset here, so it keeps pointing at
            // the same position in the new list.
            stepDataList = recordStepListResult.datas;
            LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "返参", JSON.toJSONString(recordStepListResult));
        } catch (Exception e) {
            LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", e);
        }
    }


    /**
     * Clears the per-question state, setting the strings to "" rather than null so later
     * comparisons see an empty value.
     */
    public final void resetQuestionState() {
        questionAttempts = 0;
        questionAnswered = false;
        answerResult = "";
        recognizedText = "";
        matchedKeywordType = "";
    }


    @Override
    public void onBackPressed() {
        LoggerUtil.info("点击了物理返回按钮");
        // Back only leaves after confirmation. Cancel just logs, while OK ends the session before
        // running the default back handling.
        new RecordWhiteConfirmDialog(RemoteRecordActivityV2.this).setTextViewTitle("双录提示").setTextViewMessage("您即将结束视频录制").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
                LoggerUtil.info("点击了物理返回按钮", "弹窗","点击取消");
            }

            @Override
            public void btnOKClick() {
                LoggerUtil.info("点击了物理返回按钮", "弹窗","点击确定");
                endRecordSession(RemoteRecordActivityV2.this);
                callSuperBack();
            }
        }).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // The binding is assigned while the content view is being set, so every later call in this
        // method can use binding.
        setContentView((binding = ActivityRemoteRecordBinding.inflate(getLayoutInflater())).getRoot());
        TXRoomService.getInstance().unInit();
        // Registration happens before the member check, so step events can arrive even when setup
        // stops early.
        EventBus.getDefault().register(this);
        companyName = getIntent().getStringExtra("companyName");
        orderCode = getIntent().getStringExtra("orderCode");
        productName = getIntent().getStringExtra("productName");
        orderId = getIntent().getStringExtra("orderId");
        insureNum = getIntent().getStringExtra("insureNum");
        parentId = getIntent().getStringExtra("parentId");
        String remoteJson = getIntent().getStringExtra("remoteJson");
        LoggerUtil.getInstance().initLog(RemoteRecordActivityV2.this, "T0001", "kuaibao_remote.log", orderCode, LogTypeEnum.REMOTE_RECORD);
        LoggerUtil.info("双录初始化获取到前端传递的参数", "companyName", companyName, "orderCode", orderCode, "productName", productName, "orderId", orderId, "insureNum", insureNum, "parentId", parentId, "remoteJson", remoteJson);
        meetingInfo = GsonParseUtil.getInstance().stringToBean(remoteJson, RemoteMeetingInfo.class);
        meetingCallBack = new MeetingCallBack(this);
        // An empty or unparsable meeting payload stops setup here. No launcher is registered and
        // the views are never initialised.
        if (meetingInfo == null || meetingInfo.data == null || meetingInfo.data.userList == null || meetingInfo.data.userList.size() == 0) {
            LoggerUtil.error("前端入参错误，退出录制");
            showExitDialog("会议成员信息错误，退出录制");
            return;
        }
        // AndroidX requires result launchers to be registered before the activity starts, which is
        // why this happens inside onCreate.
        screenCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), screenCaptureCallback);
        getInsuredType(meetingInfo.data.userList);
        initScenario(meetingInfo.data.scene);
        initView();
        setListener();
        deleteVideoFilePath();
        initMeetingParams();
        invokeInitMeetingView(this);
        setSpeechParam();
        setTTSParams();
        // Confirming continues into callRequestScreenCapture, while declining ends the session with
        // an exit dialog.
        new RecordWhiteConfirmDialog(RemoteRecordActivityV2.this).setTextViewTitle("屏幕分享").setTextViewMessage("即将开始分享您的屏幕，点击确定继续").setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
                showExitDialog("录屏权限获取失败，请重新录制1");
            }

            @Override
            public void btnOKClick() {
                callRequestScreenCapture(RemoteRecordActivityV2.this);
            }
        }).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerUtil.info("页面生命周期方法-onDestroy", "isRelease", String.valueOf(isReleased));
        // Resources are released after the parent's teardown, whatever path ended the screen.
        releaseResources();
    }


    @Override
    public void onError(final int code, final String message) {
        LoggerUtil.error("TRTC-错误回调", "错误code", code, "错误message", message);
        if (meetingCallBack == null) {
            meetingCallBack = new MeetingCallBack(this);
        }
        // Code -1314 triggers a combined request for camera, storage and microphone permissions.
        // Granting them does nothing further here, and refusing them shows the exit dialog. Every
        // other code exits at once.
        if (code == -1314) {
            BasePermissionsEnum[] permissionsEnums = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.RECORD_AUDIO};
            if (permissionUtils == null) {
                permissionUtils = new BasePermissionUtils(this);
            }
            permissionUtils.requestEachCombined(permissionsEnums, new BasePermissionResultI() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail() {
                    showExitDialog("音视频发生错误,code:" + code + ";msg=" + message);
                }
            });
        } else {
            showExitDialog("音视频发生错误,code:" + code + ";msg=" + message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordNextEvent event) {
        LoggerUtil.info("收到H5调用nextNode方法", "当前场景(当前场景==2的时候才会执行下一步)", scenarioCode);

        // Step events only take effect in scene "2" and are ignored otherwise.
        if (TextUtils.equals(scenarioCode, "2")) {
            if (pendingLastStep) {
                pendingLastStep = false;
                // For example, with 5 steps the index becomes 3 before goToNextStep runs.
                currentStepIndex = stepDataList.size() - 2;
            }
            goToNextStep();
        }
    }


    @Override
    public void onGroupDismissed(String groupId, String userId) {
        LoggerUtil.info("IM-onRoomDestroy-创建者已结束会议", "被解散的群组Id", groupId, "当前群组id", String.valueOf(this.groupId), "userId", userId);
        // String.valueOf turns an unset groupId into "null", so the comparison cannot throw, and
        // only a dismissal of this screen's own group triggers the exit.
        if (String.valueOf(this.groupId).equals(groupId)) {
            showExitDialog("房间已被解散");
        }
    }

    public int stepStartSecond;


    /**
     * Pushes TRTC quality values onto every seat that has both a video view and a recorder view.
     * trtcQuality goes in with flag false and the list entries go in with flag true. Any exception
     * is swallowed, so a bad entry only stops this one update.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, List<TRTCCloudDef.TRTCQuality> list) {
        // No seats yet, so there is nothing to update.
        if (ListUtil.isEmpty(recorderInfos)) {
            return;
        }

        try {
            for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
                MeetingVideoView videoView = recorderInfo.meetingVideoView;
                RemoteRecorderView recorderView = recorderInfo.recorderView;
                if (videoView == null || recorderView == null) {
                    continue;
                }

                // 处理 trtcQuality 中的 userId
                if (TextUtils.isEmpty(trtcQuality.userId)) {
                    // An empty userId is not matched to any seat; this value is applied to every
                    // seat.
                    recorderView.setNetworkLevel(trtcQuality.quality, false, recorderInfo.roleType, currentScenarioStatus);
                } else if (TextUtils.equals(trtcQuality.userId, videoView.getMeetingUserId())) {
                    recorderView.setNetworkLevel(trtcQuality.quality, false, recorderInfo.roleType, currentScenarioStatus);
                }

                // 处理 list 中的 userId
                if (ListUtil.isEmpty(list)) {
                    // No list entries; the seat keeps only the trtcQuality value set above.
                    continue;
                }
                // List entries are applied after trtcQuality, so a list entry for this seat's user
                // is the last level set on it in this callback.
                for (TRTCCloudDef.TRTCQuality quality : list) {
                    if (quality == null) {
                        continue;
                    }
                    if (TextUtils.equals(videoView.getMeetingUserId(), quality.userId)) {
                        recorderView.setNetworkLevel(quality.quality, true, recorderInfo.roleType, currentScenarioStatus);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }



    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Chooses what follows the end of a step's playback. Example: scenario "7" sets the
     * certificate image and starts OCR, then falls through to section 3 and shows the next and
     * finish buttons unless the operator is remote. A step with keywords and an answer role
     * returns early and waits for recognition instead.
     */
    public void onPlayCompletion() {
        try {
            // 1. 针对特定场景(2/9/10)关闭TTS
            if (TextUtils.equals(scenarioCode, "2") || TextUtils.equals(scenarioCode, "9") || TextUtils.equals(scenarioCode, "10")) {
                ttsClose();
            }

            // 2. 处理OCR识别
            if (TextUtils.equals(scenarioCode, "7") ||
                    TextUtils.equals(scenarioCode, "6") ||
                    TextUtils.equals(scenarioCode, "8")) {
                binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                binding.ivIDCard.setVisibility(View.VISIBLE);
                startOcr();
            } else if (!ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword) &&
                    !TextUtils.isEmpty(stepDataList.get(currentStepIndex).answerRoleType)) {
                // Set before the recognition timer is scheduled.
                connected = true;
                // Waits 300 ms on the io scheduler, then runs onCountdownNext on the main
                // thread. The disposable is kept in the inherited recognizerDisposable field.
                recognizerDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCountdownNext);
                // Returning here skips section 3, so no next or finish button is shown while
                // recognition is pending.
                return;
            }

            // 3. 处理UI展示逻辑
            if (TextUtils.equals(scenarioCode, "9")) {
                // A remote operator gets no next-step text, but the layout that holds it is still
                // made visible below.
                if (isOperatorRemote()) {
                    binding.tvCertificationNextStep.setVisibility(View.GONE);
                } else {
                    binding.tvCertificationNextStep.setText(stepDataList.get(currentStepIndex).getNextBtnTxt());
                    binding.tvCertificationNextStep.setVisibility(View.VISIBLE);
                }
                binding.llCertificationNextLayout.setVisibility(View.VISIBLE);
            } else {
                // Outside scenario "9", a remote operator gets neither the next-step update nor
                // the finish button.
                if (isOperatorRemote()) {
                    return;
                }
                updateNextStepButton();
                binding.tvFinishRecord.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LoggerUtil.error("onPlayCompletion", "报错信息", e);
        }
    }


    /**
     * Restores the current step to its starting state for a new recording. It sends an empty IM
     * message, resets progress and buttons, resets the PDF for "10", reopens TTS for "2", "9" and
     * "10", clears recognition and OCR state, and restarts the step clock.
     */
    @Override
    public void onReSpeakClick() {
        try {
            LoggerUtil.info("顾问点击确认重新录制当前环节");
            sendImMessage("", "");
            if (TextUtils.equals(scenarioCode, "2")) {
                // Only scenario "2" reloads the web page.
                if (webView != null) {
                    webView.reload();
                }
            }

            if (recordContent != null) {
                recordContent.resetProgress();
                recordContent.setTvNextStepVisible(View.GONE);
            }

            binding.tvFinishRecord.setVisibility(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            if (TextUtils.equals(scenarioCode, "10")) {
                pdfPageIndex = 0;
                if (pdfView != null) {
                    pdfView.resetPdfView();
                }
            }
            // Reverses the ttsClose done for the same scenarios in onPlayCompletion.
            if (TextUtils.equals(scenarioCode, "2") || TextUtils.equals(scenarioCode, "9") || TextUtils.equals(scenarioCode, "10")) {
                ttsOpen();
            }
            if (TextUtils.equals(scenarioCode, "9") && !certificationShown) {
                toggleCertificationView();
            }
            // Both resets run before the certification is shown again and the ID card image is
            // hidden.
            resetQuestionState();
            resetOcrState();
            showCertification();
            // 隐藏身份证图片
            binding.ivIDCard.setVisibility(View.GONE);

            binding.tvAgentIntro.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);

            // Example: with elapsedSeconds at 75, the step restarts at second 75 and
            // recordStep.startTime becomes secToTime(75).
            stepStartSeconds = elapsedSeconds;
            recordStep.startTime = secToTime(stepStartSeconds);
            // The synthesizer is stopped last, after the UI reset.
            if (speaking) {
                speechSynthesizer.stopSpeaking();
            }
        } catch (Exception e) {
            LoggerUtil.error("重录当前环节报错", "报错信息", e);
        }
    }


    /**
     * Parses a group message and dispatches it on msgType. Empty bodies, unparsable JSON, messages
     * for another meeting and messages without signUser are dropped. Unknown msgType values are
     * ignored.
     */
    @Override
    public void onRecvRoomTextMsg(String msgBody, TXUserInfo userInfo) {
        if (TextUtils.isEmpty(msgBody)) {
            return;
        }
        try {
            LoggerUtil.info("IM-接收到群消息", "msgBody", msgBody, "userInfo", userInfo == null ? "" : JSON.toJSONString(userInfo));
            RemoteIMBean imBean = GsonParseUtil.getInstance().stringToBean(msgBody, RemoteIMBean.class);
            if (imBean == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "消息体解析失败");
                return;
            }

            // 只处理当前会议的消息
            if (!TextUtils.equals(imBean.id, meetingInfo.data.id)) {
                return;
            }

            if (imBean.signUser == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "接收到的消息有误signUser is null");
                return;
            }


            // 处理不同类型的消息
            if (TextUtils.equals(imBean.msgType, "5")) {
                syncAddress(imBean);
                sendImMessage("", "4");
            } else if (TextUtils.equals(imBean.msgType, "2")) {
                syncStep(imBean);
            } else if (TextUtils.equals(imBean.msgType, "11")) {
                // Type "11" names the leaving party from its role type and shows the leave dialog.
                String name = getLeaveName(imBean.signUser.roleType);
                showLeaveDialog(name);
            } else if (TextUtils.equals(imBean.msgType, "13")) {
                LogUtil.e("onRecvRoomTextMsg", imBean.signUser.dataContent);
                // Drops speech results that belong to a step other than the one at imStepIndex.
                if (!TextUtils.equals(imBean.stepId, stepDataList.get(imStepIndex).id)) {
                    return;
                }
                onSpeechResult(imBean.signUser.dataContent);
            } else if (TextUtils.equals(imBean.msgType, "15")) {
                if (!TextUtils.equals(imBean.stepId, stepDataList.get(imStepIndex).id)) {
                    return;
                }
                if (pendingLastStep) {
                    pendingLastStep = false;
                    // Example: with 6 steps, the index becomes 4 before goToNextStep runs.
                    currentStepIndex = stepDataList.size() - 2;
                }
                goToNextStep();
            }
        } catch (Exception e) {
            LoggerUtil.error("IM-接收到群消息", "报错信息", e);
        }
    }


    /**
     * The pending exit timer is disposed on every resume. Only a return after backgrounding
     * (isExit) goes further, stopping speech and then finishing or asking for a re-record.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
        if (isExit) {
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
            }

            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            showCertification();
            // The null check comes first and short-circuits, so a missing list finishes the screen
            // instead of throwing. A step whose closeSpeak is "1" also finishes it.
            if (stepDataList == null || TextUtils.equals(stepDataList.get(currentStepIndex).closeSpeak, "1")) {
                LoggerUtil.error("activity可见", "方法", "onResume", "报错信息", "资源被释放，步骤信息为空，请重新录制");
                delayedFinish("资源被释放，步骤信息为空，请重新录制");
                return;
            }
            // 显示重新录制对话框
            showReSpeakDialog("切换后台，需要重新录制当前环节");
            // Cleared only on the dialog path; the finish path returns with isExit still set.
            isExit = false;
            LoggerUtil.info("页面生命周期方法-onResume-end", "isFinishing", String.valueOf(isFinishing()), "isExit", isExit);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        LoggerUtil.info("页面生命周期方法-onStop", "isRelease", String.valueOf(isReleased), "isFinishing", String.valueOf(isFinishing()));
        // A normal finish skips background handling.
        if (isFinishing()) {
            return;
        }
        onSwitchToBackground();
    }


    /**
     * Puts a joining user into a seat chosen by currentScenarioStatus and role code. Status 1
     * sends "2" to center and "1"/"4" to left. Status 2 sends "1"/"2" to center and "4" to left.
     * Status 3 sends "1" to center and "2"/"4" to left. Status 4 sends "1" to center, "2" to right
     * and "4" to left.
     */
    @Override
    public void onUserEnterRoom(String userId) {
        try {
            LoggerUtil.info("TRTC-远端用户加入房间", "userId", userId);
            String roleCode = getRoleByUserId(userId);
            // Users without a role code leave readyCount unchanged.
            if (TextUtils.isEmpty(roleCode)) {
                return;
            }

            switch (currentScenarioStatus) {
                case 1:
                    switch (roleCode) {
                        case "2":
                            // The seat's image status is set before checking for a view, so a
                            // rejoin updates it too.
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            // An existing view means the seat was already bound, so only the ready
                            // flag is set again.
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                // A new view is bound to this user id, attached to the center
                                // placeholder frame, and the placeholder icon and hint are hidden.
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                // The stored roleType is fixed per seat and may differ from the
                                // joining code; here code "1" would be stored as "4".
                                recorderInfos.get(1).roleType = "2";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 2:
                    switch (roleCode) {
                        case "1":
                        case "2":
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                // In status 2, a joining "2" is stored in the center seat as role
                                // "1".
                                recorderInfos.get(1).roleType = "1";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 3:
                    switch (roleCode) {
                        case "1":
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                recorderInfos.get(1).roleType = "1";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "2":
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                // In status 3, a joining "2" is stored in the left seat as role
                                // "4".
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 4:
                    switch (roleCode) {
                        case "1":
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                recorderInfos.get(1).roleType = "1";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "2":
                            // Only status 4 uses the third seat, so recorderInfos must hold three
                            // entries there.
                            recorderInfos.get(2).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(2).meetingVideoView != null) {
                                recorderInfos.get(2).isReady = true;
                            } else {
                                recorderInfos.get(2).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(2).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(2).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(2).meetingVideoView.setWaitBindGroup(binding.flHoldRight);
                                recorderInfos.get(2).meetingVideoView.refreshParent();
                                recorderInfos.get(2).roleType = "2";
                                recorderInfos.get(2).isReady = true;
                                binding.ivHoldRight.setVisibility(View.GONE);
                                binding.tvHintHoldRight.setVisibility(View.GONE);
                            }
                            break;
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
            }
            // Also reached when the role code matched no case for the current status.
            readyCount++;
        } catch (Exception e) {
            LoggerUtil.error("TRTC-远端用户加入房间", "报错信息", e);
        }
    }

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
            startRecordScreen();
        } else if (null == timerDisposable || timerDisposable.isDisposed()){
            // 未获取到录音服务的绑定则采用计时器进行一定时间的轮询
            timerDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .take(50)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> onRecordStartTimeout(aLong),
                            RemoteRecordActivityV2::logServiceWaitError,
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

    public int recordIndex;

    public InitListener initListener;


    /**
     * buildImMessage fills imBean; after a send with code 0, imBean is cleared so the next message
     * is built fresh. On any other code an error dialog is shown and imBean is kept.
     */
    public final void sendImMessage(String expandStr, String msgType, String dataContent) {
        LoggerUtil.info("IM-发送IM消息:", "msgType", msgType, "expandStr", expandStr, "locationStr", locationStr, "answerResult", answerResult);
        // A false result stops the send, so nothing goes out and no callback fires.
        if (!buildImMessage(expandStr, msgType, dataContent, null)) return;

        // This branch only chooses the log line; the send below runs in both cases.
        if (imBean != null) {
            LoggerUtil.info("IM-发送IM消息", "remoteIMBean报文", GsonParseUtil.getInstance().getJson(imBean));
        } else {
            LoggerUtil.info("IM-发送IM消息:remoteIMBean报文=null");
        }
        TICManager.getInstance().sendGroupMessage(GsonParseUtil.getInstance().getJson(imBean), new TICManager.IMCallBack() {

            @Override
            public void onComplete(int code, String msg) {
                LoggerUtil.info("IM-发送IM消息回调", "code", String.valueOf(code), "msg", msg);
                if (code == 0) {
                    setImBean(RemoteRecordActivityV2.this, null);
                } else {
                    showErrorSendDialog(RemoteRecordActivityV2.this, code, msg);
                }
            }
        });
    }

    //IM消息发送end---


    //pdf阅读状态(阅读完成执行TTS)
    @Override
    public void readingCompleted() {
        // The flag is set first, so it is already true while ttsOpen runs.
        allPdfRead = true;
        ttsOpen();
    }


    @SuppressLint("CheckResult")
    public final void checkPowerStatus() {
        Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            int batteryPower = ApkInfoToolUtil.getBattery(getBatteryContext(RemoteRecordActivityV2.this));
                            // The threshold is 50: a reading of 49 fails and 50 passes. The result
                            // goes to slot 2 of the check flags; the light check uses slot 1.
                            if (batteryPower < 50) {
                                getCheckFlags(RemoteRecordActivityV2.this)[2] = false;
                                getBinding(RemoteRecordActivityV2.this).tvPower.setText("手机电量值不合格");
                                LoggerUtil.info("手机电量值不合格");
                                getBinding(RemoteRecordActivityV2.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                getCheckFlags(RemoteRecordActivityV2.this)[2] = true;
                                LoggerUtil.info("手机电量值合格");
                                getBinding(RemoteRecordActivityV2.this).tvPower.setText("手机电量值合格");
                                getBinding(RemoteRecordActivityV2.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            getBinding(RemoteRecordActivityV2.this).tvPower.setVisibility(View.VISIBLE);

                            // Called whether the check passed or failed; an exception above skips
                            // both the view update and this call.
                            onPowerChecked(RemoteRecordActivityV2.this);
                        } catch (Exception e) {
                            LoggerUtil.error("手机电量值", "报错信息", e);
                        }
                    }
                });
    }


    /**
     * Stops the current speech, sets the new speed and replays the current step from the start.
     * Nothing changes when stepDataList is null or the step has closeSpeak "1". A bad
     * currentStepIndex throws and is logged.
     */
    public final void setAudioSpeed(String speed) {
        try {
            if (this.stepDataList == null) return;
            if (TextUtils.equals(this.stepDataList.get(currentStepIndex).closeSpeak, "1")) return;
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.setParameter(SpeechConstant.SPEED, speed);
            setTtsBroadcast(this.stepDataList.get(currentStepIndex));
        } catch (Exception e) {
            LoggerUtil.error("设置语速-setAudioSpeed", "报错信息", e);
        }
    }


    /**
     * Formats whole seconds as HH:MM:SS. Example: 3725 gives hour 1, leaves 125, then minute 2 and
     * second 5, so the result is "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public String secToTime(int time) {
        if (time == 0) return "00:00:00";
        StringBuffer timeStr = new StringBuffer();
        int hour = time / 3600;
        timeStr.append(hour < 10 ? "0" + hour : "" + hour).append(":");
        time -= hour * 3600;
        int minute = time / 60;
        timeStr.append(minute < 10 ? "0" + minute : "" + minute).append(":");
        int second = time % 60;
        timeStr.append(second < 10 ? "0" + second : "" + second);
        return timeStr.toString();
    }


    /**
     * The same RecordJsSuper object is registered under two names, so page scripts using either
     * name reach the same bridge with the same state.
     */
    public void setInterface(WebView webView) {
        RecordJsSuper recordJsSuper = new RecordJsSuper(webView, appContext, this);
        webView.addJavascriptInterface(recordJsSuper, "kbAndroid");  //AndroidWebView的名字为 kbAndroid 将AndroidWebView镶嵌在JS里
        webView.addJavascriptInterface(recordJsSuper, "KBYAndroid");  //AndroidWebView的名字为 KBYAndroid 将AndroidWebView镶嵌在JS里
        CustomWebViewSetting.webViewRecordLoadings(this, webView);
    }



    /**
     * "1" shows the next-step button and any other value hides it. certifiedFlag is set even when
     * recordContent is null and nothing is shown.
     */
    @Override
    public void setNextHOS(final String value) {
        LoggerUtil.info("Web设置双录按钮显示隐藏", value);
        certifiedFlag = true;
        if (recordContent != null) {
            recordContent.setTvNextStepVisible(TextUtils.equals("1", value) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Only "1" enables the button. nextButtonEnableSet records that the page has set it, even when
     * recordContent is null.
     */
    @Override
    public void setNextYOG(final String value) {
        LoggerUtil.info("Web设置双录按钮是否可用", value);
        nextButtonEnableSet = true;
        if (recordContent != null) {
            recordContent.setTvNextStepEnable(TextUtils.equals("1", value));
        }
    }



    /**
     * Creates a new recognizer on every call and replaces the field. Clearing PARAMS first means
     * no setting from an earlier engine carries over. Any exception is logged, and the parameters
     * set before the failure stay in place.
     */
    public void setSpeechParam() {
        try {
            speechRecognizer = SpeechRecognizer.createRecognizer(this, recognizerInitListener);

            //清空参数
            speechRecognizer.setParameter(SpeechConstant.PARAMS, null);

            // 设置听写引擎
            speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

            // 语种
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
            //设置语音前端点：静音超时时间，即用户多长时间不说话则当做超时处理
            speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
            //设置语音后端点：后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音
            speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
            //设置标点符号，设置为"0"返回结果无标点，设置为"1"返回结果有标点
            speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");

            //设置音频保存路径，保存音频格式为pcm
            speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            // The audio of the latest recognition is written to iat.pcm in the msc directory
            // returned by PartStorageUtil.
            speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, new File(PartStorageUtil.getMscDir(appContext),"iat.pcm").getAbsolutePath());
            //音频源设为-1
            speechRecognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "-1");
            LoggerUtil.info("语音识别-参数设置");
        } catch (Exception e) {
            LoggerUtil.error("语音识别-参数设置", "报错信息", e);
        }
    }


    /**
     * Creates a new synthesizer on every call with cloud synthesis, the x2_yiping voice, speed
     * from currentSpeed, and pitch and volume at 50. Synthesized audio is saved as tts.pcm in the
     * same msc directory as the recognizer's file.
     */
    public void setTTSParams() {
        try {
            //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
            speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, synthesizerInitListener);

            //2.合成参数设置（清空参数,合成引擎变更，必须清空参数）
            speechSynthesizer.setParameter(SpeechConstant.PARAMS, null);

            //3.设置合成引擎
            speechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);//在线合成

            //4.合成参数设置
            speechSynthesizer.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");  //是否传合成音频 1开启，0为不开启
            //设置发音人
            speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "x2_yiping");

            // Only the value at creation time is used here; setAudioSpeed changes the speed on the
            // live synthesizer.
            speechSynthesizer.setParameter(SpeechConstant.SPEED, currentSpeed);//设置语速
            speechSynthesizer.setParameter(SpeechConstant.PITCH, "50");//设置音调
            speechSynthesizer.setParameter(SpeechConstant.VOLUME, "50");//设置音量，范围0~100
            speechSynthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");//设置播放器音频流类型

            //设置播放合成音频打断音乐播放
            speechSynthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

            speechSynthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            speechSynthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, new File(PartStorageUtil.getMscDir(appContext), "tts.pcm").getAbsolutePath());
            LoggerUtil.info("语音合成-播报参数配置");
        } catch (Exception e) {
            LoggerUtil.error("语音合成-播报参数配置", "报错信息", e);
        }
    }



    /**
     * Builds a new dialog only when none is showing, so repeated reconnect events never stack
     * dialogs. Because auto-dismiss is off, an OK press during OCR or speech recognition only
     * shows a toast and the dialog stays open. OK closes it only when the current step has no
     * closeSpeak "1". Cancel sends an IM message of type "9" with data "0" and does not close the
     * dialog here.
     */
    @Deprecated
    public void showReRecordDialog() {
        if (this.whiteConfirmDialog == null || !this.whiteConfirmDialog.isShowing()) {
            this.whiteConfirmDialog = new RecordWhiteConfirmDialog(this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage("用户掉线已重连，是否重新录制当前节点？")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnOKClick() {
                            if (isOcrRunning(RemoteRecordActivityV2.this)) {
                                BaseToastUtils.showToastShort(getOcrHintContext(RemoteRecordActivityV2.this), "ocr识别中，请勿操作");
                                return;
                            }
                            if (isSpeechRecognizing(RemoteRecordActivityV2.this)) {
                                BaseToastUtils.showToastShort(getSpeechHintContext(RemoteRecordActivityV2.this), "语音识别中，请勿操作");
                                return;
                            }
                            if (getStepDataList(RemoteRecordActivityV2.this) != null) {
                                if (!TextUtils.equals(((StepDataBean) getStepDataList(RemoteRecordActivityV2.this).get(getStepIndex(RemoteRecordActivityV2.this))).closeSpeak, "1")) {
                                    getWhiteConfirmDialog(RemoteRecordActivityV2.this).dismiss();
                                    onReSpeakClick();
                                }
                            }
                        }

                        @Override
                        public void btnCancelClick() {
                            sendImMessage(null, "9", "0");
                        }
                    })
                    .setIsAutoDismiss(false);
            // In scenarioCode "2" the buttons are rebuilt through setRightAndHintLeft with the
            // label "确定".
            if (TextUtils.equals(this.scenarioCode, "2")) {
                this.whiteConfirmDialog.setRightAndHintLeft("确定");
            }
            this.whiteConfirmDialog.show();
        }
    }


    /**
     * just plus subscribeOn io and observeOn main means speakText always runs on the main thread.
     * Errors go to onSpeechError. The same text reaches speakText in both arguments.
     */
    @SuppressLint("CheckResult")
    public void startSynthesizer(String text) {
        Log.e("ThreeContent", "tts播报初始化");
        io.reactivex.rxjava3.core.Observable.just(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text1 -> speakText(text, text1),
                        throwable -> showSpeechErrorDialog(throwable.getMessage()));
    }


    /**
     * Routes a location string to a recorder view. With status 1 to 3 it always goes to slot 1.
     * With status 4, roleType "1" goes to slot 1 and "2" goes to slot 2. Empty content is ignored.
     * A short recorderInfos list or a null signUser throws, and the exception is logged.
     */
    public void syncAddress(RemoteIMBean data) {
        try {
            LoggerUtil.info("H5发送地理位置(场景绑定地理位置)", "showLocationOnMeeting", this.orderInfo.showLocationOnMeeting);
            if (this.currentScenarioStatus == 1 || this.currentScenarioStatus == 2 || this.currentScenarioStatus == 3) {
                if (TextUtils.isEmpty(data.signUser.dataContent)) return;
                this.recorderInfos.get(1).recorderView.setAddress(data.signUser.dataContent);
            } else if (this.currentScenarioStatus == 4) {
                if (TextUtils.isEmpty(data.signUser.dataContent)) return;
                if (TextUtils.equals(data.signUser.roleType, "1")) {
                    this.recorderInfos.get(1).recorderView.setAddress(data.signUser.dataContent);
                }
                if (TextUtils.equals(data.signUser.roleType, "2")) {
                    this.recorderInfos.get(2).recorderView.setAddress(data.signUser.dataContent);
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("H5发送地理位置(场景绑定地理位置)", "报错信息", e);

        }
    }


    /**
     * Collects step confirmations from each role before playing the step. Example: two-person
     * scene with scenarioCode "2". A roleType "1" message sets certificationReady, but agentReady
     * stays false, so nothing plays. A later roleType "4" sets agentReady, the condition holds,
     * TTS starts and the flags are reset. In other scenarios the first matching message also sets
     * agentReady, so one message can be enough.
     */
    public void syncStep(RemoteIMBean data) {
        try {
            LoggerUtil.info("H5发送同步步骤,播报语音"
                    , "方法入参", (data == null ? "" : JSON.toJSONString(data))
                    , "步骤数组", (this.stepDataList == null ? "stepData is null" : "stepData ok")
            );
            // An imStepIndex outside the list throws here, and the exception is logged by the
            // catch below.
            if (data == null || this.stepDataList == null || this.stepDataList.get(this.imStepIndex) == null)
                return;
            LoggerUtil.info("H5发送同步步骤,播报语音"
                    , "传过来的步骤id", data.stepId
                    , "当前步骤id", this.stepDataList.get(this.imStepIndex).id
            );
            // A stepId that does not match the current step is ignored and leaves every flag
            // unchanged.
            if (TextUtils.equals(data.stepId, this.stepDataList.get(this.imStepIndex).id)) {
                LoggerUtil.info("H5发送同步步骤,播报语音"
                        , "roleType", data.signUser.roleType
                );
                if (TextUtils.equals(data.signUser.roleType, "1")) this.certificationReady = true;
                if (TextUtils.equals(data.signUser.roleType, "2")) this.insuredReady = true;
                LoggerUtil.info("H5发送同步步骤,播报语音"
                        , "当前状态是不是web-(2是)", scenarioCode
                        , "是否是2个人的场景", String.valueOf(this.isTwoPersonScene)
                );

                if (!TextUtils.equals(this.scenarioCode, "2") || TextUtils.equals(data.signUser.roleType, "4"))
                    this.agentReady = true;

                LoggerUtil.info("H5发送同步步骤,播报语音"
                        , "policyReady", String.valueOf(this.certificationReady)
                        , "insuredReady", String.valueOf(this.insuredReady)
                        , "agentReady", String.valueOf(this.agentReady)
                );
                //两个人的场景
                if (this.isTwoPersonScene && this.agentReady && (this.certificationReady || this.insuredReady)) {
                    setCurrentStepTts();
                    this.resetReady();
                }
                //三个人的场景
                if (!this.isTwoPersonScene && this.agentReady && this.certificationReady && this.insuredReady) {
                    setCurrentStepTts();
                    this.resetReady();
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("H5发送同步步骤,播报语音"
                    , "报错信息", e);
        }
    }


    //环境光线监测
    @SuppressLint("CheckResult")
    public final void checkLightSensor() {
        LightSensorManager.getInstance().start(this);

        Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            float maxLux = LightSensorManager.getInstance().getMaxLux();
                            LightSensorManager.getInstance().stop();
                            if (maxLux < 20) {
                                getCheckFlags(RemoteRecordActivityV2.this)[1] = false;
                                LoggerUtil.info("环境光线检测不合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setText("环境光线检测不合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                getCheckFlags(RemoteRecordActivityV2.this)[1] = true;
                                LoggerUtil.info("环境光线检测合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setText("环境光线检测合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            getBinding(RemoteRecordActivityV2.this).tvLight.setVisibility(View.VISIBLE);

                            onLightChecked(RemoteRecordActivityV2.this);
                        } catch (Exception e) {
                            LoggerUtil.error("环境光线检测", "报错信息", e);
                        }
                    }
                });
    }



    //四要素认证场景下显示操作提示
    public final void setOperationHint(CharSequence message) {
        // The hint is shown only in scenarioCode "9" and only after certificationView exists;
        // otherwise the call does nothing.
        if (TextUtils.equals(scenarioCode, "9") && this.certificationView != null) {
            this.certificationView.setOperationHint(message);
        }
    }

    public String recorderName;

    public String recordInfo;

    public int binding2;


    public void testRecord() {
        // Re-entry guard: capture and the check chain must not be started twice.
        if (audioSendEnabled) {
            return;
        }
        try {
            LoggerUtil.info("开始进行双录环境检测");
            audioHandler = new Handler();
            // Any value other than "0", including null, allots six slots so the location check has
            // room; "0" gives five. A null orderInfo throws here, before audioSendEnabled is set,
            // so a later call can retry.
            if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                checkFlags = new boolean[6];
            } else {
                checkFlags = new boolean[5];
            }
            checkFlagList = checkFlags;
            audioSendEnabled = true;
            // The capture object and its PCM listener are created only once and reused by later
            // runs.
            if (audioCapture == null) {
                audioCapture = new AudioCapture();
                setPcmRecordListener();
            }
            audioCapture.start();
            LoggerUtil.info("获取检测状态数组", Arrays.toString(checkFlags));
            // Starts the chained checks; the noise check runs first after a one-second delay.
            environmentRecordAudioTest();
        } catch (Exception e) {
            LoggerUtil.error("testRecord:", "报错信息", e);
        }
    }


    // 结束播放
    public void ttsClose() {
        // Already hidden, so there is nothing to undo.
        if (!cameraReady) {
            return;
        }
        try {
            cameraReady = false;
            // The icon is swapped to meeting_open while the panel is hidden, the reverse of what
            // ttsOpen sets.
            binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
            binding.flLeftBefore.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("ttsClose", "报错信息", e);
        }
    }


    // 开启播放
    @SuppressLint("CheckResult")
    public void ttsOpen() {

        // Already shown, so this skips redoing the drawable and visibility.
        if (cameraReady) {
            return;
        }
        try {
            cameraReady = true;
            binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_close));
            binding.flLeftBefore.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("ttsOpen", "报错信息", e);
        }
    }



    // 延迟1秒发起百度定位
    @SuppressLint("CheckResult")
    public final void handleLocationError() {
        // The lookup starts after a one-second timer. The timer runs on the io scheduler and is
        // observed on the main thread, so the location request is made from the main thread.
        LoggerUtil.info("定位-开始发起定位");
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LocationUtil.getInstance().getBDLocation(RemoteRecordActivityV2.getLocationContext(RemoteRecordActivityV2.this), new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        try {
                            // A null result is handled like a failed fix: callLoadDeviceInfo gets the
                            // -1.0, -1.0 pair and the user sees a short toast.
                            if (bdLocation == null) {
                                RemoteRecordActivityV2.callLoadDeviceInfo(RemoteRecordActivityV2.this, -1.0, -1.0);
                                LoggerUtil.error("定位-位置信息获取失败");
                                BaseToastUtils.showToastShort(RemoteRecordActivityV2.getLocationNullToastContext(RemoteRecordActivityV2.this), "位置信息获取失败");
                                return;
                            }
                            // Only GPS, offline and network fix types count as a real position.
                            // Every other type falls to the failure branch with the same -1.0
                            // pair.
                            int locationStatus = bdLocation.getLocType();
                            bdLocation.getLocTypeDescription();
                            if (locationStatus == BDLocation.TypeGpsLocation || locationStatus == BDLocation.TypeOffLineLocation || locationStatus == BDLocation.TypeNetWorkLocation) {
                                LoggerUtil.info("定位-位置信息获取成功:", "lat", String.valueOf(bdLocation.getLatitude()), "long", String.valueOf(bdLocation.getLongitude()));
                                RemoteRecordActivityV2.callLoadDeviceInfo(RemoteRecordActivityV2.this, bdLocation.getLatitude(), bdLocation.getLongitude());
                            } else {
                                RemoteRecordActivityV2.callLoadDeviceInfo(RemoteRecordActivityV2.this, -1.0, -1.0);
                                LoggerUtil.error("定位-位置信息获取失败");
                                BaseToastUtils.showToastShort(RemoteRecordActivityV2.getLocationFailToastContext(RemoteRecordActivityV2.this), "位置信息获取失败");
                            }
                        } catch (Exception e) {
                            LoggerUtil.error("定位-位置信息获取失败:", "报错信息", e);
                        }
                    }
                });
            }
        });
    }


    // 还原默认语速
    public final void setDefaultSpeed() {
        try {
            SpeechSynthesizer synthesizer = this.speechSynthesizer;
            if (synthesizer != null) {
                // Speaking is stopped before the speed is restored, so an utterance in progress
                // does not go on at the old rate.
                synthesizer.stopSpeaking();
                this.speechSynthesizer.setParameter("speed", currentSpeed);
            }
        } catch (Exception e) {
            LoggerUtil.error("设置默认语速-setDefaultSpeed", "报错信息", e);
        }
    }


    @SuppressLint("CheckResult")
    public void uploadDeviceInfo(String info, double latitude, double longitude) {
        ArrayMap<String, Object> devInfoMap = new ArrayMap<>();
        devInfoMap.put("orderCode", orderCode);
        devInfoMap.put("devInfo", info);
        // -1.0 marks a coordinate as unknown, the same pair handleLocationError passes on failure.
        // If either value is -1.0, both lng and lat are left out. For example, (31.2, -1.0) sends
        // no coordinates at all.
        if (latitude != -1.0 && longitude != -1.0) {
            devInfoMap.put("lng", longitude);
            devInfoMap.put("lat", latitude);
        }


        // The logging is wrapped on its own so that a serialization failure is logged and the
        // request is still sent.
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "入参", JSON.toJSONString(devInfoMap));
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-入参输出日志时出错:", "报错信息", e);
        }

        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed before the call
        // returns, so the handlers never touch a dead activity.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordMobileInfo(RequestBodyUtil.toAddNoInfoRequest(devInfoMap))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bodyResponse -> handleLocationResponse(bodyResponse), throwable -> showLocationError(throwable));
    }


    // 环境存储检测
    @SuppressLint("CheckResult")
    public final void environmentStorageTest() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                try {
                    // Free space is measured in GB and anything under 2 fails. For example, 1.5
                    // sets checkFlags[3] to false with the error icon, while exactly 2.0 passes.
                    float availableSize = PartStorageUtil.getAvailableSizeGB(RemoteRecordActivityV2.getStorageContext(RemoteRecordActivityV2.this));
                    if (availableSize < 2) {
                        checkFlags[3] = false;
                        binding.tvStorage.setText("手机储存空间容量不合格");
                        LoggerUtil.info("手机储存空间容量不合格", "availableSize", String.valueOf(availableSize));
                        binding.tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                    } else {
                        checkFlags[3] = true;
                        LoggerUtil.info("手机储存空间容量合格", String.valueOf(availableSize));
                        binding.tvStorage.setText("手机储存空间容量合格");
                        binding.tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                    }
                    binding.tvStorage.setVisibility(View.VISIBLE);
                    // Hands on to the next check after either result; a failed storage check does
                    // not stop the chain.
                    RemoteRecordActivityV2.onStorageChecked(RemoteRecordActivityV2.this);
                } catch (Exception e) {
                    LoggerUtil.error("手机存储报错：", "报错信息", e);
                }
            }
        });
    }


    // 根据当前步骤的应答角色设置语音识别提示
    public final void updateRecognizerHint() {
        try {
            // Clears the hint and stops when scenarioCode is "2" or the current step has no
            // answering role. The other views are left unchanged in that case.
            if (TextUtils.equals(scenarioCode, "2") || TextUtils.isEmpty(stepDataList.get(currentStepIndex).answerRoleType)) {
                recordContent.setRecognizerHint("");
                return;
            }
            SpannableString hint = new SpannableString("");
            // Default prompt, kept when the role code matches no case below. In that case hint
            // stays empty.
            SpannableString speakHint = new SpannableString("请使用以下关键字之一进行回答");
            String answerRoleType = stepDataList.get(currentStepIndex).answerRoleType;
            switch (answerRoleType) {
                case "1":
                    // When the step shows no ID card and has keywords, the role is asked to answer
                    // with a keyword. Otherwise the role is only asked to act, and speakHint keeps
                    // the generic text.
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请投保人回答");
                        // Span [1,4) colours the role name after the leading character. In
                        // "请投保人回答" that covers the three characters at indices 1 to 3, the
                        // policyholder role.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请投保人使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请投保人操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "2":
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请被保人回答");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请被保人使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请被保人操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "4":
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请服务顾问回答");
                        // This role name is four characters long, so the span ends at 5 instead of
                        // 4.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请服务顾问使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请服务顾问操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "5":
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请被保人监护人回答");
                        // The guardian role name is six characters, so the span runs from 1 to 7.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请被保人监护人使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请被保人监护人操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                default:
                    break;
            }
            // The same hint goes to both the recognizer hint and the operation hint, while the
            // keyword prompt goes to tvSpeakHint.
            recordContent.setRecognizerHint(hint);
            binding.tvSpeakHint.setText(speakHint);
            setOperationHint(hint);
        } catch (Exception e) {
            LoggerUtil.error("语音识别提示角色处理", "报错信息", e);
        }
    }


    // 环境噪音检测
    @SuppressLint("CheckResult")
    public final void environmentRecordAudioTest() {
        // Reset before the delay so that a reading from an earlier run cannot decide this one. A
        // value still at the 0 set here counts as a pass.
        lastRatio = 0;
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                try {
                    // getRecordAudioTest is called with false just before lastRatio is read. The
                    // threshold is inclusive: 70 fails and 69.9 passes.
                    RemoteRecordActivityV2.getRecordAudioTest(RemoteRecordActivityV2.this, false);
                    if (lastRatio >= 70) {
                        checkFlags[0] = false;
                        LoggerUtil.info("环境噪音检测不合格", Arrays.toString(checkFlags));
                        binding.tvAudio.setText("环境噪音检测不合格");
                        binding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                    } else {
                        checkFlags[0] = true;
                        LoggerUtil.info("环境噪音检测合格");
                        binding.tvAudio.setText("环境噪音检测合格");
                        binding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                    }
                    binding.tvAudio.setVisibility(View.VISIBLE);
                    // Continues the chain whatever the noise result, so every check still runs and
                    // shows its result.
                    RemoteRecordActivityV2.onNoiseChecked(RemoteRecordActivityV2.this);
                } catch (Exception e) {
                    LoggerUtil.error("环境噪音检测", "报错信息", e);
                }
            }
        });
    }


    /**
     * Each call makes a new audio frame object. The capture listener is installed only when none
     * is set, so repeated calls never replace an existing one. Captured PCM data and its length
     * are forwarded to onPcmCaptured.
     */
    public final void setPcmRecordListener() {
        try {
            audioFrame = new TRTCCloudDef.TRTCAudioFrame();
            AudioCapture capture = audioCapture;
            if (capture != null && capture.getCaptureListener() == null) {
                audioCapture.setCaptureListener((data, length) -> sendAudioFrame(data, length));
            }
        } catch (Exception e) {
            LoggerUtil.error("setPcmRecordListener", "报错信息", e);
        }
    }
//群id
    public int roomRole;
//当前是否重录
    public int resumeIndex;
//重录时回到的步骤
    public int stepStartSeconds;

    public volatile boolean isMeetingReady;

    public boolean isSign;

    public boolean isPending;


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

            // The step that ends is saved; the finish list and the upload's tracks read the saved steps.
            saveRecordStepEnd();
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
            resetQuestionState();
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
        startRecordTimer("recognition_tick");
    }


    /**
     * 说完后响应
     */
    public final void onSpeakCompleted() {
        //播放结束事件
        try {
            // The speaking flag is cleared before the IM message is sent and the horn is stopped.
            isSpeaking = false;
            speaking = false;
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
    public void openShareDialog(String businessId, String productCode, String shareCode, String businessType, String isHandOverLife) {

    }


    @Override
    public void getUserInfo(String url, String isNeedInsuranceInfo) {

    }


  // ===== Meeting and recording steps, and static accessors for the listeners =====

  /** The backend has opened the meeting: the answer is logged and the meeting's steps are fetched. */
  public final void onMeetingStartSuccess(BaseResult result) throws Throwable {
    logMeetingStartResult(result);
    fetchStepConfig();
  }

  /** Recording is under way: the own microphone frames go to the meeting, then IM is set up. */
  public final void afterRecordScreenStarted() {
    startCustomAudioCapture();
    initMeetingSdk();
  }

  /** The check-phase microphone capture is released so the screen recorder gets the microphone. */
  public final void beforeStartRecord() {
    if (audioCapture != null) {
      audioCapture.release();
      audioCapture = null;
    }
  }

  // Contexts for toasts, checks and SDK calls: all are the application context of the screen.
  public static Context getRecognizerInitContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getSynthesizerInitContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getRecognizerErrorContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getAppContextAlt(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getLoginToastContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getTotalMemoryContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getAvailableMemoryContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getVersionContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getBatteryContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getOcrHintContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getSpeechHintContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getLocationContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getLocationNullToastContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getLocationFailToastContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getStorageContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getHeadsetCheckContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getVolumeContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static Context getToastContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  // Field accessors.
  public static void setSpeaking(RemoteRecordActivityV2 activity, boolean speaking) {
    activity.speaking = speaking;
  }

  public static String getRecordType(RemoteRecordActivityV2 activity) {
    return activity.recordType;
  }

  public static boolean isAllPdfRead(RemoteRecordActivityV2 activity) {
    return activity.allPdfRead;
  }

  public static void markPdfRead(RemoteRecordActivityV2 activity, boolean read) {
    activity.allPdfRead = read;
  }

  public static List getPdfItems(RemoteRecordActivityV2 activity) {
    return activity.pdfList;
  }

  public static int getPdfPageIndex(RemoteRecordActivityV2 activity) {
    return activity.pdfPageIndex;
  }

  /** Counts the PDF page that the next step moves on to. */
  public static void loadNextPdfPage(RemoteRecordActivityV2 activity) {
    activity.pdfPageIndex++;
  }

  public static void setCameraOn(RemoteRecordActivityV2 activity, boolean on) {
    activity.cameraOn = on;
  }

  public static void setHandler(RemoteRecordActivityV2 activity, Handler handler) {
    activity.audioHandler = handler;
  }

  public static void setCheckFlags(RemoteRecordActivityV2 activity, boolean[] flags) {
    activity.checkFlags = flags;
  }

  public static void setCheckFlagList(RemoteRecordActivityV2 activity, boolean[] flags) {
    activity.checkFlagList = flags;
  }

  public static void setAudioSendEnabled(RemoteRecordActivityV2 activity, boolean enabled) {
    activity.audioSendEnabled = enabled;
  }

  public static void setCurrentStep(RemoteRecordActivityV2 activity, int index) {
    activity.currentStepIndex = index;
  }

  public static void jumpToStep(RemoteRecordActivityV2 activity, int index) {
    activity.currentStepIndex = index;
  }

  public static int getStepIndex(RemoteRecordActivityV2 activity) {
    return activity.currentStepIndex;
  }

  public static String getScenarioCode(RemoteRecordActivityV2 activity) {
    return activity.scenarioCode;
  }

  public static void setPendingLastStep(RemoteRecordActivityV2 activity, boolean pending) {
    activity.pendingLastStep = pending;
  }

  /** While a step is being spoken the finish list can't start a re-record. */
  public static boolean isRecordBusy(RemoteRecordActivityV2 activity) {
    return activity.speaking;
  }

  /** True while this device listens for the answer (set in startRecognizer). */
  public static boolean isSpeechRecognizing(RemoteRecordActivityV2 activity) {
    return activity.ready;
  }

  /** Own microphone frames feed the recognizer only while it listens. */
  public static boolean isActive(RemoteRecordActivityV2 activity) {
    return activity.ready;
  }

  public static void setRecordStartTime(RemoteRecordActivityV2 activity, String time) {
    activity.recordStartTime = time;
  }

  public static String getRecordStartTime(RemoteRecordActivityV2 activity) {
    return activity.recordStartTime;
  }

  public static void setRecordStartCallbackFired(RemoteRecordActivityV2 activity, boolean fired) {
    activity.recordStarted = fired;
  }

  public static List getRecorderInfoList(RemoteRecordActivityV2 activity) {
    return activity.recorderInfos;
  }

  public static List getRecorderInfos(RemoteRecordActivityV2 activity) {
    return activity.recorderInfos;
  }

  /** Room credentials of the own (role "4") participant, set by initMeetingParams. */
  public static String getRoomRole(RemoteRecordActivityV2 activity) {
    return activity.rtcUserId;
  }

  public static String getUserSig(RemoteRecordActivityV2 activity) {
    return activity.rtcUserSig;
  }

  public static int getRoomCode(RemoteRecordActivityV2 activity) {
    return activity.meetingInfo.data.getSdkAppId();
  }

  public static void markMeetingJoined(RemoteRecordActivityV2 activity) {
    activity.meetingJoined = true;
  }

  public static void setMeetingStage(RemoteRecordActivityV2 activity, int stage) {
    activity.meetingStart = stage == 1;
  }

  // Steps of the flow.
  public static void callHandleRecognizerResult(RemoteRecordActivityV2 activity, RecognizerResult result) {
    activity.handleRecognizeResult(result);
  }

  /** The recording goes into the order's folder (orderCode/parentId), which is cleared at start. */
  public static void callBeforeScreenRecord(RemoteRecordActivityV2 activity) {
    activity.recordSavePath = activity.parentId;
  }

  public static void callInitRecordViews(RemoteRecordActivityV2 activity) {
    activity.initRemoteContent();
  }

  public static void callInitRecordState(RemoteRecordActivityV2 activity) {
    activity.resetReady();
  }

  public static void callOnRecordServiceReady(RemoteRecordActivityV2 activity) {
    activity.waitForBinder();
  }

  public static void callStartRecordTimer(RemoteRecordActivityV2 activity, String source) {
    activity.startRecordTimer(source);
  }

  /** IM login done: the meeting is started at the backend. */
  public static void callStartMeeting(RemoteRecordActivityV2 activity) {
    activity.startMeeting();
  }

  /** IM login done: the RTC room is entered. */
  public static void afterImLogin(RemoteRecordActivityV2 activity) {
    activity.onTrtcLoginSuccess();
  }

  /** In the room: the order's details are fetched, and with them the device checks start. */
  public static void onMeetingCreated(RemoteRecordActivityV2 activity) {
    activity.getRecordOrderInfo();
  }

  /** Device checks passed: the start-recording prompt is shown. */
  public static void callShowRecordPromptAfterDelay(RemoteRecordActivityV2 activity) {
    activity.showRecordPromptAfterDelay();
  }

  public static void startVideoRecord(RemoteRecordActivityV2 activity) {
    activity.onStartRecordClick();
  }

  /** Countdown over: the first step is laid out and played. */
  public static void startRecording(RemoteRecordActivityV2 activity) {
    activity.applyCurrentStepLayout();
  }

  public static void callApplyCurrentStepLayout(RemoteRecordActivityV2 activity) {
    activity.applyCurrentStepLayout();
  }

  public static void invokeNextStep(RemoteRecordActivityV2 activity) {
    activity.goToNextStep();
  }

  public static void callClickNextStep(RemoteRecordActivityV2 activity) {
    activity.clickNextStep();
  }

  /** Asks the other side to answer again and listens for it. */
  public static void callStartRecognition(RemoteRecordActivityV2 activity) {
    activity.startRecognition();
  }

  public static void resetCurrentStep(RemoteRecordActivityV2 activity) {
    activity.resetQuestionState();
  }

  public static void onOtherRecognizeResult(RemoteRecordActivityV2 activity, String text) {
    activity.onSpeechResult(text);
  }

  public static void callRequestScreenCapture(RemoteRecordActivityV2 activity) {
    activity.requestScreenCapture();
  }

  public static void endRecordSession(RemoteRecordActivityV2 activity) {
    activity.releaseResources();
  }

  public static void callLoadDeviceInfo(RemoteRecordActivityV2 activity, double latitude, double longitude) {
    activity.loadDeviceInfo(latitude, longitude);
  }

  // The device checks, in their order: noise, battery, light, storage, speaker volume, location.
  public static void getRecordAudioTest(RemoteRecordActivityV2 activity, boolean enabled) {
    activity.audioSendEnabled = enabled;
  }

  public static void onNoiseChecked(RemoteRecordActivityV2 activity) {
    activity.checkPowerStatus();
  }

  public static void onPowerChecked(RemoteRecordActivityV2 activity) {
    activity.checkLightSensor();
  }

  public static void onLightChecked(RemoteRecordActivityV2 activity) {
    activity.environmentStorageTest();
  }

  public static void onStorageChecked(RemoteRecordActivityV2 activity) {
    activity.checkSpeakerVolume();
  }

  public static void showMeetingLocation(RemoteRecordActivityV2 activity) {
    activity.handleLocationError();
  }

  /** Without a location check the checks end here. */
  public static void hideMeetingLocation(RemoteRecordActivityV2 activity) {
    activity.binding.tvLocation.setVisibility(View.GONE);
    activity.completeCheckAndEnter();
  }

  // Dialogs and retries.
  public static void showWebTimeoutError(RemoteRecordActivityV2 activity, String message) {
    activity.showWebLoadError(message);
  }

  public static void showWebError(RemoteRecordActivityV2 activity, CharSequence message) {
    activity.showWebLoadError(message);
  }

  public static void showErrorSendDialog(RemoteRecordActivityV2 activity, int code, String msg) {
    activity.showSyncErrorDialog(code, msg);
  }

  /** Sends the message whose send failed (kept in imBean) again. */
  public static void retrySyncMeeting(RemoteRecordActivityV2 activity) {
    TICManager.getInstance().sendGroupMessage(GsonParseUtil.getInstance().getJson(activity.imBean), (code, msg) -> {
      if (code == 0) {
        activity.imBean = null;
      } else {
        activity.showSyncErrorDialog(code, msg);
      }
    });
  }

  public static void resyncRecord(RemoteRecordActivityV2 activity) {
    activity.updateMeetingStep();
  }

  /** Rebuilds the PDF step, whose documents failed to show. */
  public static void retryPdfShow(RemoteRecordActivityV2 activity) {
    activity.scenarioCode = null;
    activity.showBeforeStep();
  }
}
