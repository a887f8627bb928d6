/*
 * Runs a guided screen-recording session: it asks the platform for a screen-capture grant, then
 * starts and binds a recording service with that grant. It walks through configured steps whose
 * text a speech synthesizer reads aloud, while a speech recognizer and a camera fragment check the
 * user's spoken answers and faces. Listener fields hold the callbacks: the synthesizer callback
 * chains the paragraphs of the step at currentIndex, and the camera callbacks turn a photo into
 * Base64 text or a face count that drives on-screen indicators. Shared state sits in public
 * fields, changed through small static helpers that take the activity explicitly, so inner
 * listeners and other classes reach one instance.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import android.animation.Animator;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.daimajia.androidanimations.library.Techniques;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;
import java.text.MessageFormat;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import android.app.ActivityManager;
import android.graphics.Rect;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.valdenix.baselibrary.utils.FileUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.NoPagePdfHandle;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.net.beans.record.screen.PDFDownloadResult;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import java.util.Calendar;
import android.net.http.SslError;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCommonDecoration;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import okhttp3.ResponseBody;
import android.hardware.Camera;
import android.view.WindowManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RecordBackgroundEvent;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import java.util.UUID;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.view.MotionEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.valdenix.net.beans.BaseResult;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {

    public static final int REQUEST_CODE_RECORD = 101102;

    public static final String TAG = "ScreenRecordActivity";

    public boolean isWebLoaded;

    public boolean isReSpeaking;

    public boolean isQualified;

    public String currentUrl;

    public boolean reRecordRequested;

    public List<PDFBean> pdfBeans;

    public String identifyStat;

    public float lastScrollOffset;

    public int stepCount;

    public long lastScrollTime;

    public float scrollSpeed;

    public boolean isScrolling;

    public boolean isPaused;

    public int scrollState;

    public int stepPosition;

    public boolean isRecording;

    public Handler handler;

    public boolean[] stepFlags;

    public float volumeLevel;

    public WebView webView;

    public String companyName;

    public RecordSpeedPopupWindow speedPopup;

    public Camera2Fragment cameraFragment;

    public FragmentManager fragmentManager;

    public YoYo.YoYoString yoYoAnimation;

    public boolean isPdfLoaded;

    public List<DownloadPdfBean> downloadPdfList;

    //显示模式
    public int displayMode;

    public String insureNum;

    public ActivityScreenRecordBinding binding;

    public String orderId;

    public String orderCode;

    public String productName;

    public String parentId;

    public String fileId;


    //录屏===============================================
    public ActivityResultLauncher<Intent> screenCaptureLauncher;

    public String fileName;

    public MediaProjectionManager projectionManager;

    public ServiceConnection serviceConnection;


    //订单和配置信息===============================================
    //订单流程
    public OrderInfoBean orderInfo;

    //录屏服务绑定状态
    public boolean serviceBound;

    public Intent serviceIntent;

    //录屏服务
    public RecordServiceV2.RecordBinder recordBinder;

    /**
     * The synthesizer callback reads datas at getCurrentIndex, so the index must stay inside datas
     * while speech is playing.
     */
    public RecordConfigListResult configListResult;


    //拍摄证件视图===============================================
    public RecordCertificationView certificationView;

    public List<ConfigListBean> configList;

    public RecordStepSQLBean stepBean;

    public Disposable countdownDisposable;

    public Disposable recognizeDisposable;

    //设备是否支持人脸检测
    public boolean faceDetectSupported;

    /**
     * Marked volatile so a write made on one thread is seen by reads on other threads without
     * locking; audioCaptureActive below is volatile for the same reason.
     */
    public volatile boolean isStopping;

    public volatile boolean audioCaptureActive;

    public SpeakKeyWorkAdapter keywordAdapter;

    public boolean isKeywordMatched;

    public int recordSeconds;



    //语音识别配置 ===============================================
    public int countdown;

    public boolean isOpenDND = false;


    //当前使用的是前置还是后置 默认为0
    public int CURRENT_FACING = 0;

    public String keywordFlag = "";

    public String speedText = "";

    public String lastRecognizedText = "";

    // 最大重试次数
    public final int maxRetryCount = 3;

    public String identifyResult = "";


    /**
     * Index into configListResult.datas of the step whose paragraphs are being spoken; starts at
     * the first step.
     */
    public int currentIndex = 0;


    public int initialStep = 0;


    /**
     * 语速
     */
    public String selectedSpeed = "50";

    /**
     * Typed as HashMap but built as a LinkedHashMap, so iterating it follows the order in which
     * texts were put in.
     */
    public HashMap<String, String> recognizedTexts = new LinkedHashMap<>();


    public int pdfPosition = 0;


    /*
     * 语音播报初始化监听器，失败时提示错误码。
     */
    public InitListener recognizerInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LoggerUtil.info("初始化语音播报监听器", "code", code);
            // Any code other than 0 counts as failure, and the toast shows that code so the user
            // can look it up.
            if (code != 0) {
                ToastUtil.showToastShort(getInitToastContext(ScreenRecordActivity.this), "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };


    /*
     * 语音合成初始化监听器，失败时提示错误码。
     */
    public InitListener asrInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LoggerUtil.info("初始化语音合成监听器", "code", code);
            // Same rule as the listener above: only a non-zero code shows a toast; 0 is only
            // logged.
            if (code != 0) {
                ToastUtil.showToastShort(getSynthInitToastContext(ScreenRecordActivity.this), "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };


    /**
     * Receives the image location from the camera fragment. An empty value, or any failure while
     * turning it into Base64, schedules another shot 4 seconds later on the main thread while
     * getRetryCount is below 3. Once it reaches 3, a toast is shown and onPicRecognizeFailed runs
     * so the user can move on. A usable image is loaded as a Bitmap on an io thread, encoded to
     * Base64 and passed to speakParagraphFrom on the main thread.
     */
    public Camera2Fragment.TackPicCallBack tackPicCallBack = new Camera2Fragment.TackPicCallBack()

    {
        @Override
        public void picCallBack(String imageUrl) {
            if (TextUtils.isEmpty(imageUrl)) {
                // Example: with a retry count of 2 another shot is scheduled; when the count reads
                // 3 the else branch ends the attempts.
                if (getRetryCount(ScreenRecordActivity.this) < 3) {
                    // 4秒后重新拍照
                    Observable.timer(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                                    retryOcrOrFail());
                } else {
                    // 识别失败
                    ToastUtil.showToastShort(getPicFailToastContext(ScreenRecordActivity.this), "识别失败，请点击进行下一步");
                    resetOcrState();
                }
            } else {
                // Loading and encoding are subscribed on Schedulers.io because Future.get below
                // blocks until Glide finishes; only the Base64 result is delivered on the main
                // thread.
                Observable.just(imageUrl).map(new Function<String, Bitmap>()

                {
                    @Override
                    public Bitmap apply(String s) throws Throwable {
                        //子线程
                        Future<Bitmap> future = Glide.with(getGlideContext(ScreenRecordActivity.this))
                                .asBitmap() //强制Glide返回一个Bitmap对象
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .load(s)
                                .submit();
                        try {
                            // get blocks this io thread until Glide has decoded the image or
                            // failed.
                            return future.get();
                        } catch (ExecutionException e) {
                        } catch (InterruptedException e) {
                        }
                        return null;
                    }
                }).map(new Function<Bitmap, String>()

                {
                    @Override
                    public String apply(Bitmap bitmap) {
                        //子线程
                        if (bitmap == null)
                            return null;
                        else
                            return BitmapUtil.bitmapToBase64(bitmap, "");
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s ->
                        {
                            //Ui线程
                            recognizeImage(s);
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {

                                // The error path uses the same rule as an empty image: below 3
                                // retries another shot follows in 4 seconds, otherwise a toast and
                                // onPicRecognizeFailed end the attempts.
                                if (getRetryCount(ScreenRecordActivity.this) < 3) {
                                    Observable.timer(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                                                    retryOcrOrFail());
                                } else {
                                    // 识别失败
                                    ToastUtil.showToastShort(getPicErrorToastContext(ScreenRecordActivity.this), "识别失败，请点击进行下一步");
                                    resetOcrState();
                                }
                            }
                        });
            }
        }
    };


    /**
     * Face-detection callbacks from the camera fragment. Support is reported first and stored in
     * faceDetectSupported, which gates later counts. Each count is then compared with
     * orderInfo.orderPersonCnt on the main thread to switch the indicator image.
     */
    public Camera2Fragment.FaceDetectCountCallBack faceDetectCountCallBack = new Camera2Fragment.FaceDetectCountCallBack() {
        @Override
        public void isSupportFaceDetect(boolean support) {
            faceDetectSupported = support;
            // Whenever support is reported, the speed text is reset to "0", before any count has
            // matched.
            setSpeedText(ScreenRecordActivity.this, "0");
            if (support) {
                binding.ivAllInScreen.setVisibility(View.VISIBLE);
            }else{
                binding.ivAllInScreen.setVisibility(View.GONE);
            }
        }

        @Override
        public void callBackBackCount(int cnt) {
            // Counts are dropped when the device reported no face-detection support, so the hidden
            // indicator is never updated.
            if (!faceDetectSupported) {
                return;
            }
            // Observable.just with observeOn moves the work to the main thread because views are
            // changed below; errors are ignored.
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                // Example: with orderPersonCnt 2, a count of 2 or 3 shows the all-in-screen image
                // and sets speed text "1", while a count of 1 shows the not-all-in-screen image;
                // this callback never sets speed text back to "0".
                if (cnt >= orderInfo.orderPersonCnt) {
                    //人数满足条件
                    setSpeedText(ScreenRecordActivity.this, "1");
                    binding.ivAllInScreen.setImageDrawable(ContextCompat.getDrawable(getAllInScreenContext(ScreenRecordActivity.this), R.drawable.record_all_in_screen));
                }else{
                    //人数不满足条件
                    binding.ivAllInScreen.setImageDrawable(ContextCompat.getDrawable(getNotAllInScreenContext(ScreenRecordActivity.this), R.drawable.record_not_all_in_screen));
                }
            }, e -> {
            });
        }
    };


    public boolean backgroundPending = true;


    /**
     * Handles the result of the screen-capture permission request. A grant with data sets display
     * mode 4, starts the periodic update, resets speaking state, and then starts RecordServiceV2
     * with the grant and binds to it. A refusal or a null data Intent closes the screen through
     * delayedFinish; a destroyed activity is ignored.
     */
    public ActivityResultCallback<ActivityResult> activityResultCallback = new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            int resultCode = result.getResultCode();
            Intent data = result.getData();

            LoggerUtil.info("录屏权限回调ActivityResultCallback");
            // The result can arrive after the activity is gone; returning here avoids changing
            // views and starting a service for a dead screen.
            if (ScreenRecordActivity.this.isDestroyed()) {
                return;
            }
            //结果通过
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK alone is not enough: the data Intent carries the capture grant that
                // MediaProjectionManager needs to create a projection.
                if (data == null) {
                    LoggerUtil.info("屏幕录取权限获取失败", "报错信息", "data is null");
                    delayedFinish("屏幕录取权限获取失败，请重新录制");
                    return;
                }

                data.getIntExtra("requestCode", 0);
                // With mode 4 set, showOperationHint falls to its last branch, so hints go to
                // tvBaseOperationHint while recording.
                displayMode = 4;

                requestOrderInfo();
                requestConfigList();
                //开启录屏服务
                Intent service = new Intent(getApplicationContext(), RecordServiceV2.class);
                // The grant's resultCode and data travel to the service as extras, together with
                // the screen width and height read from the application context.
                service.putExtra("resultCode", resultCode);
                service.putExtra("data", data);
                service.putExtra("width", ScreenUtils.getScreenWidth(getApplicationContext()));
                service.putExtra("height", ScreenUtils.getScreenHeight(getApplicationContext()));
                // From Android 8 (API 26) the service is started with startForegroundService;
                // older versions use startService. A failure in either is only logged, so the bind
                // below still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        getApplicationContext().startForegroundService(service);
                    }catch (Exception e){
                        LoggerUtil.error("开启服务失败1",e);
                    }
                } else {
                    try {
                        getApplicationContext().startService(service);
                    }catch (Exception e){
                        LoggerUtil.error("开启服务失败2",e);
                    }

                }

                // Starting keeps the service running independently of this connection, while
                // binding provides the RecordBinder the activity uses to control recording.
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        LoggerUtil.info("前台service已连接");
                        // serviceBound and recordBinder are both set before updateRecordViews
                        // runs, so it sees the connected state.
                        serviceBound = true;
                        recordBinder = (RecordServiceV2.RecordBinder) service;
                        callRegisterRecordCallbacks(ScreenRecordActivity.this);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // onServiceDisconnected is called when the service's process is lost, not
                        // on a normal unbind; recording cannot go on, so the screen closes with a
                        // retry message.
                        serviceBound = false;
                        LoggerUtil.error("录屏服务连接失败");
                        //录屏环节中断
                        delayedFinish("录屏服务未连接成功，请重试");
                    }
                };
                // BIND_AUTO_CREATE creates the service on binding, even if the start call above
                // threw.
                bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                LoggerUtil.error("录屏服务连接失败", "报错信息", "resultCode != RESULT_OK");
                //录屏环节中断
                delayedFinish("屏幕录取权限获取失败，请重新录制");
            }


        }
    };


    /*
     * 语音识别监听器
     */
    public final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            LogUtil.e("screen", "onBeginOfSpeech");
            LoggerUtil.info("语音识别监听", "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            LoggerUtil.info("语音识别监听", "onEndOfSpeech");
        }

        @Override
        public void onError(SpeechError error) {
            // On any recognizer error, recognition is stopped first, then the user sees a toast
            // and the recognize status is set to 1.
            callStopSpeechRecognition(ScreenRecordActivity.this);
            ToastUtil.showToastShort(getRecognizeErrorToastContext(ScreenRecordActivity.this), "语音识别失败");
            LoggerUtil.error("语音识别监听", "code", error.getErrorCode(), "Description", error.getErrorDescription());
            onStateChanged(1);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            LogUtil.e("screen", "onEvent");
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // Every result, partial or last, goes to handleRecognizerResult; the isLast flag is
            // not passed on.
            callHandleSpeechResult(ScreenRecordActivity.this, result);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.e("screen", "onVolumeChanged" + volume);
        }
    };


    public int speakProgress = 0;


    /*
     * 语音合成监听器，当前段落播完后继续播下一段或结束播报
     */
    public SynthesizerListener synthesizerListener = new SynthesizerListener() {
        // Called when one paragraph finishes. A non-zero error clears the speaking flag and
        // reports through notifySpeakError. Otherwise, if the current step's isEndTtsParagraph is
        // true, speaking ends and onPlayCompletion runs; if not, getTtsParagraph of the same step
        // goes back into startSynthesizer. Completions therefore chain paragraph by paragraph
        // until the step's last one.
        @Override
        public void onCompleted(SpeechError error) {
            // A null error, or one whose code is 0, counts as success and moves on to the
            // paragraph check.
            if (error != null && error.getErrorCode() != 0) {
                setSpeaking(ScreenRecordActivity.this, false);
                LoggerUtil.error("语音播报出现异常", "错误码", error.getErrorCode(), "错误信息", error.getPlainDescription(true));
                notifySpeakError(ScreenRecordActivity.this, "语音播报出现异常，错误码:" + error.getErrorCode() + "；描述:" + error.getPlainDescription(true) + "，请重新录制当前步骤。");
            } else if (getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)).isEndTtsParagraph()) {
                setSpeaking(ScreenRecordActivity.this, false);
                onPlayCompletion();
            } else {
                startSynthesizer(getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)).getTtsParagraph());
            }
        }

        @Override
        public void onSpeakBegin() {
            // The speaking flag turns true here and turns false only on the error or end-of-step
            // paths of onCompleted.
            setSpeaking(ScreenRecordActivity.this, true);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // The synthesizer's percent for the current paragraph is passed straight to
            // updateSpeakProgress; begin and end positions are not used.
            updateSpeakScroll(percent);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {}

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {}

        @Override
        public void onSpeakPaused() {}

        @Override
        public void onSpeakResumed() {}
    };


    /**
     * Static setters like this let listeners and other classes change this instance's fields by
     * passing the activity explicitly.
     */
    public static void setServiceBound(ScreenRecordActivity activity, boolean bound) {
        activity.serviceBound = bound;
    }


    /**
     * Passes the message built in the synthesizer's onCompleted on to the instance's
     * handleSpeakError.
     */
    public static void notifySpeakError(ScreenRecordActivity activity, String message) {
        activity.handleSpeakError(message);
    }


    public static void setKeywordMatched(ScreenRecordActivity activity, boolean matched) {
        activity.isKeywordMatched = matched;
    }


    /**
     * Returns the appContext field from the base class; recognizerInitListener's failure toast
     * uses it.
     */
    public static Context getInitToastContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    /**
     * 按显示模式把操作提示显示到对应的控件上，提示为空时全部清空
     */
    private void showOperationHint(CharSequence hint) {
        // Only one target shows the hint at a time: mode 3 uses tvWordFirstOperationHint, mode 2
        // uses the certification view, and any other mode uses tvBaseOperationHint. The other two
        // targets are emptied and hidden, and an empty or null hint clears all three.
        try {
            if (TextUtils.isEmpty(hint)) {
                binding.tvBaseOperationHint.setText("");
                binding.tvBaseOperationHint.setVisibility(View.GONE);
                binding.tvWordFirstOperationHint.setText("");
                binding.tvWordFirstOperationHint.setVisibility(View.GONE);
                // certificationView can be null, so every branch checks it before use.
                if (certificationView != null) {
                    certificationView.setOperationHint(null);
                }
            } else if (displayMode == 3) {
                binding.tvWordFirstOperationHint.setText(hint);
                binding.tvWordFirstOperationHint.setVisibility(View.VISIBLE);
                binding.tvBaseOperationHint.setText("");
                binding.tvBaseOperationHint.setVisibility(View.GONE);
                if (certificationView != null) {
                    certificationView.setOperationHint(null);
                }
            } else if (displayMode == 2) {
                // If certificationView is null in mode 2, the hint is shown nowhere, because both
                // text views are cleared below.
                if (certificationView != null) {
                    certificationView.setOperationHint(hint);
                }
                binding.tvBaseOperationHint.setText("");
                binding.tvBaseOperationHint.setVisibility(View.GONE);
                binding.tvWordFirstOperationHint.setText("");
                binding.tvWordFirstOperationHint.setVisibility(View.GONE);
            } else {
                binding.tvBaseOperationHint.setText(hint);
                binding.tvBaseOperationHint.setVisibility(View.VISIBLE);
                binding.tvWordFirstOperationHint.setText("");
                binding.tvWordFirstOperationHint.setVisibility(View.GONE);
                if (certificationView != null) {
                    certificationView.setOperationHint(null);
                }
            }
        } catch (Exception e) {
            // Any exception while updating views is logged and swallowed, so the caller never sees
            // it.
            LoggerUtil.error("证件UI显示处理", "报错信息", e);
        }
    }


    public static void setReRecordRequested(ScreenRecordActivity activity, boolean requested) {
        activity.reRecordRequested = requested;
    }


    /**
     * Returns appContext; asrInitListener's failure toast uses it.
     */
    public static Context getSynthInitToastContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    private void adjustLayoutSize(int width, int height) {
    }


    public static void setScrolling(ScreenRecordActivity activity, boolean scrolling) {
        activity.isScrolling = scrolling;
    }


    /**
     * Returns the same appContext field as getInitToastContext.
     */
    public static Context contextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    private void initSpeech() {
        // 检查 TTS 是否已经初始化
        if (mTts != null) {
            // Stopping first ends any paragraph still playing, then the speed parameter from
            // selectedSpeed is applied; while mTts is null nothing happens.
            mTts.stopSpeaking();
            mTts.setParameter("speed", selectedSpeed);
        }
    }


    public static void setFaceDetectSupported(ScreenRecordActivity activity, boolean supported) {
        activity.faceDetectSupported = supported;
    }


    /**
     * Another helper that returns the appContext field.
     */
    public static Context appContextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    public static void setRecording(ScreenRecordActivity activity, boolean recording) {
        activity.isRecording = recording;
    }


    /**
     * Another helper that returns the appContext field, for callers outside the activity.
     */
    public static Context applicationContextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    // 为 true 时不再跟随播报滚动文本
    public boolean scrollLocked;


    //语音播报功能===============================================
    public boolean identifying;

    public boolean stepCompleted;

    //配置序号
    public String configId;

    public float lastVolume;

    public float currentVolume;

    public boolean isRecognizing;

    public int paragraphIndex;

    /**
     * Handle to the repeating scan-line animation that startIdentifyCard plays on viewScanning.
     */
    public YoYo.YoYoString scanAnimation;

    public boolean isSpeaking;



    //视图相关===============================================

    public int currentStep = 0;

    /**
     * Base scroll in pixels that is added to every progress-based position in updateSpeakScroll;
     * it grows each time the current entry's paragraph position changes.
     */
    public int scrollOffset;

    /**
     * Paragraph position last seen by updateSpeakScroll; a mismatch with the entry's
     * getCurrentPosition raises scrollOffset once per paragraph rather than once per progress
     * update.
     */
    public int lastParagraphPosition;


    /**
     * 按应答角色生成语音识别提示文案
     */
    private void updateSpeakRoleHint() {
        // Any failure, such as currentIndex outside configList, is logged and leaves the current
        // hint unchanged.
        try {
            LoggerUtil.info("语音识别提示角色处理", "answerRoleType", configList.get(currentIndex).answerRoleType);
            // Step 5 and entries with no answer role get an empty hint instead of a role prompt.
            if (currentStep == 5 || TextUtils.isEmpty(configList.get(currentIndex).answerRoleType)) {
                showOperationHint("");
                return;
            }
            SpannableString roleHint = new SpannableString("");
            new SpannableString("请使用以下关键字之一进行回答");
            ConfigListBean config = configList.get(currentIndex);
            // The prompt asks for a spoken answer only when the entry is not an ID card entry
            // (showIdCard is not "1") and has keywords; otherwise it asks the role to operate.
            boolean hasKeyword = !TextUtils.equals(config.showIdCard, "1") && !ListUtil.isEmpty(config.keyword);
            // Each role code builds its prompt with the role name in orange; the span runs from
            // index 1 to just past the name, e.g. in "请投保人回答" 1 to 4 covers the three characters
            // 投保人, while "请服务顾问回答" needs 1 to 5 for its four-character role.
            switch (config.answerRoleType) {
                case "1":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请投保人回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请投保人使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请投保人操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "2":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请被保人回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请被保人使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请被保人操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "4":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请服务顾问回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请服务顾问使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请服务顾问操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "5":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请被保人监护人回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请被保人监护人使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请被保人监护人操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                // An unknown role code leaves roleHint as the empty SpannableString, so the hint
                // is cleared.
                default:
                    break;
            }
            showOperationHint(roleHint);
        } catch (Exception e) {
            LoggerUtil.error("语音识别提示角色处理", "报错信息", e);
        }
    }


    public static void setLastScrollTime(ScreenRecordActivity activity, long time) {
        activity.lastScrollTime = time;
    }


    /**
     * One of several static helpers that all return the given instance's appContext; the static
     * setters around them each write a single field on the given instance.
     */
    public static Context getAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    private void setupAudioCaptureListener() {
        try {
            // The listener is attached only once: a null capture, or one that already has a
            // listener, returns early, so repeated calls never replace an existing listener.
            if (audioCapture == null || audioCapture.getCaptureListener() != null) return;

            // Every captured buffer and its size are passed straight to postFrame.
            audioCapture.setCaptureListener((bytes, size) -> postFrame(bytes, size));
        } catch (Exception e) {
            LoggerUtil.error("环境噪音分贝检测", "报错信息", e);
        }
    }


    public static void setLastVolume(ScreenRecordActivity activity, float volume) {
        activity.lastVolume = volume;
    }


    private void saveStepEndInfo() {
        try {
            // The last recognized text is stored as the answer for every step.
            stepBean.answer = lastRecognizedText;
            // Step 1 stores blank OCR, speech and in-picture flags; other steps copy
            // identifyResult, keywordFlag and speedText as they stand when the step ends.
            if (currentStep == 1) {
                stepBean.ocrFlag = "";
                stepBean.speechFlag = "";
                stepBean.inPicFlag = "";
            } else {
                stepBean.ocrFlag = identifyResult;
                stepBean.speechFlag = keywordFlag;
                stepBean.inPicFlag = speedText;
            }
            // Duration is the time since saveStepStartInfo captured recordSeconds; for example, a
            // start at 30 s and a current value of 75 s gives secToTime(45).
            stepBean.duration = secToTime(recordSeconds2 - recordSeconds);
            stepBean.endTime = secToTime(recordSeconds2);

            // The insert runs before resetRecordState and clearStepData so the row keeps this
            // step's values; if the insert throws, the catch skips both and the bean keeps its
            // data.
            RecordStepSQLHelper.getInstance(appContext).insert(stepBean);
            resetRecordState();
            stepBean.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("数据库步骤结束信息保存", "报错信息", e);
        }
    }


    public static void setSpeaking(ScreenRecordActivity activity, boolean speaking) {
        activity.isSpeaking = speaking;
    }


    @SensorsDataInstrumented
    public static void trackClick(View view) {
        // Reports the click to the Sensors Analytics auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void saveStepStartInfo() {
        try {
            // Captures the current recording second as the step start, which saveStepEndInfo later
            // subtracts to get the duration.
            recordSeconds = recordSeconds2;
            // Every field is read from configListResult.datas at currentIndex, so the index must
            // already point at the new step; if the index is out of range, the error is logged and
            // the remaining fields stay unset, although recordSeconds has already been updated.
            stepBean.title = configListResult.datas.get(currentIndex).getTitle();
            stepBean.content = configListResult.datas.get(currentIndex).getContent();
            stepBean.question = configListResult.datas.get(currentIndex).getQuestion();
            stepBean.ttsTxt = configListResult.datas.get(currentIndex).getTtsContent();
            stepBean.startTime = secToTime(recordSeconds);
            stepBean.configId = configListResult.datas.get(currentIndex).getId();
        } catch (Exception e) {
            LoggerUtil.error("数据库步骤开始信息保存", "报错信息", e);
        }
    }


    public static void setPdfPosition(ScreenRecordActivity activity, int position) {
        activity.pdfPosition = position;
    }


    public static Context requireAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    public static Spanned parseContentHtml(String html) throws Throwable {
        return Html.fromHtml(html);
    }


    public static void setInitialStep(ScreenRecordActivity activity, int step) {
        activity.initialStep = step;
    }


    public static Context obtainAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    /**
     * Shows the parsed content at 13 dp and scrolls back
     * to the top, so the text starts at its beginning rather than at an earlier scroll position.
     */
    public static void showContentText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        view.scrollTo(0, 0);
    }


    /**
     * 按播报进度滚动当前文本
     */
    private void updateSpeakScroll(int progress) {
        try {
            // While scrollLocked is set, progress updates leave the text where it is.
            if (scrollLocked) {
                return;
            }
            // Both factors come from the current entry: ttsParagraphPercent scales the progress
            // term, and ttsSpeakPercent scales the jump added when a new paragraph position is
            // seen.
            float ttsParagraphPercent = configListResult.datas.get(currentIndex).getTtsParagraphPercent();
            float ttsSpeakPercent = configListResult.datas.get(currentIndex).getTtsSpeakPercent();
            // Step 1 never scrolls; step 3 scrolls tvWordFirstContent, steps 2, 5 and 6 scroll
            // tvWebOpenContent, and every other step scrolls tvContent.
            int step = currentStep;
            if (step != 1) {
                if (step != 2) {
                    if (step == 3) {
                        // The layout height is the full text height, so subtracting the view
                        // height gives the largest possible scroll distance.
                        int height = binding.tvWordFirstContent.getLayout().getHeight();
                        // When the paragraph position changes, the offset grows once by the full
                        // text height minus tvWordFirstContent's height, multiplied by ttsSpeakPercent.
                        if (lastParagraphPosition != configListResult.datas.get(currentIndex).getCurrentPosition()) {
                            lastParagraphPosition = configListResult.datas.get(currentIndex).getCurrentPosition();
                            scrollOffset = (int) ((height - binding.tvWordFirstContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
                        }
                        // Worked example: a full height of 2000, a view height of 500, progress
                        // 40, a paragraph percent of 0.5 and an offset of 0 give 1500 * 40 * 0.5 /
                        // 100 = 300.
                        int scrollY = (int) ((height - binding.tvWordFirstContent.getHeight()) * progress
                                * ttsParagraphPercent / 100.0F) + scrollOffset;
                        // The clamp keeps the bottom of the view inside the text: with an offset
                        // of 1400, the 300 above becomes 1700, and because 500 + 1700 > 2000 it is
                        // limited to 1500.
                        if (binding.tvWordFirstContent.getHeight() + scrollY > height) {
                            scrollY = height - binding.tvWordFirstContent.getHeight();
                        }
                        // Zero or negative positions, as when the text is shorter than the view,
                        // leave the scroll untouched.
                        if (scrollY > 0) {
                            binding.tvWordFirstContent.scrollTo(0, scrollY);
                        }
                        return;
                    }
                    // Steps 5 and 6 fall through, together with step 2, to the web text branch
                    // below.
                    if (step != 5 && step != 6) {
                        // Same computation as in step 3, applied to tvContent.
                        int height = binding.tvContent.getLayout().getHeight();
                        if (lastParagraphPosition != configListResult.datas.get(currentIndex).getCurrentPosition()) {
                            lastParagraphPosition = configListResult.datas.get(currentIndex).getCurrentPosition();
                            scrollOffset = (int) ((height - binding.tvContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
                        }
                        int scrollY = (int) ((height - binding.tvContent.getHeight()) * progress
                                * ttsParagraphPercent / 100.0F) + scrollOffset;
                        if (binding.tvContent.getHeight() + scrollY > height) {
                            scrollY = height - binding.tvContent.getHeight();
                        }
                        if (scrollY > 0) {
                            binding.tvContent.scrollTo(0, scrollY);
                        }
                        return;
                    }
                }
                // 步骤 2、5、6 滚动网页文本
                int height = binding.tvWebOpenContent.getLayout().getHeight();
                // The paragraph jump here, the progress term and the clamp below all use
                // tvWebOpenContent.
                if (lastParagraphPosition != configListResult.datas.get(currentIndex).getCurrentPosition()) {
                    lastParagraphPosition = configListResult.datas.get(currentIndex).getCurrentPosition();
                    scrollOffset = (int) ((height - binding.tvWebOpenContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
                }
                int scrollY = (int) ((height - binding.tvWebOpenContent.getHeight()) * progress
                        * ttsParagraphPercent / 100.0F) + scrollOffset;
                if (binding.tvWebOpenContent.getHeight() + scrollY > height) {
                    scrollY = height - binding.tvWebOpenContent.getHeight();
                }
                if (scrollY > 0) {
                    binding.tvWebOpenContent.scrollTo(0, scrollY);
                }
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, including the null getLayout() that a TextView
            // returns before its first layout.
            LoggerUtil.error("设置当前播报滚动", "报错信息", e);
        }
    }


    public static void setRecordBinder(ScreenRecordActivity activity, RecordServiceV2.RecordBinder binder) {
        activity.recordBinder = binder;
    }


    public static Context fetchAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    public static void logContentError(Throwable e) throws Throwable {
        // Logs only the exception message, not the stack trace.
        LoggerUtil.error("填充步骤内容", "报错信息", e.getMessage());
    }


    public static void setCurrentVolume(ScreenRecordActivity activity, float volume) {
        activity.currentVolume = volume;
    }


    public static Context resolveAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    public static Spanned parseTitleHtml(String html) throws Throwable {
        return Html.fromHtml(html);
    }


    public static void setServiceConnection(ScreenRecordActivity activity, ServiceConnection connection) {
        activity.serviceConnection = connection;
    }


    public static Context appContextFor(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    public static void showTitleText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        // Unlike showContentText, this keeps the view's current text size.
        view.scrollTo(0, 0);
    }


    /**
     * 显示语音识别结果，isError 为 1 表示识别失败
     */
    private void handleMatchResult(int isError) {
        try {
            LoggerUtil.info("显示语音识别结果弹窗", "isError", isError, "message",
                    "1 == isError ? 语音识别失败 : 双录语音识别不通过，请确认。",
                    "左侧按钮", "1 == isError ?继续识别:退出双录",
                    "右侧按钮", "1 == isError ?跳过: 重新识别");
            // isError 1 means recognition failed; any other value means the answer did not pass,
            // and both button labels and actions switch on this value.
            binding.tvSpeakResult.setText(1 == isError ? "语音识别失败" : "双录语音识别不通过，请确认。");
            binding.tvLeftBtn.setText(1 == isError ? "继续识别" : "退出双录");
            binding.tvRightBtn.setText(1 == isError ? "跳过" : "重新识别");
            // Left button: after a failure it restarts recognition; otherwise it ends the session
            // through delayedFinish with an empty argument.
            binding.tvLeftBtn.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View view) {
                    LoggerUtil.info("显示语音识别结果弹窗", "isError", isError, "事件", "点击左侧按钮");
                    if (1 == isError) {
                        reSpeak();
                    } else {
                        ScreenRecordActivity.this.delayedFinish("");
                    }
                }
            });
            // Right button: after a failure it calls skipSpeechRecognition; otherwise it restarts
            // recognition.
            binding.tvRightBtn.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View view) {
                    LoggerUtil.info("显示语音识别结果弹窗", "isError", isError, "事件", "点击右侧侧按钮");
                    if (1 == isError) {
                        goToNextStep();
                    } else {
                        reSpeak();
                    }
                }
            });
            // The live speech panel is hidden and the result panel is shown in its place;
            // startSpeechRecognition switches them back.
            binding.rlSpeakLayout.setVisibility(View.GONE);
            binding.rlSpeakResultLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("显示语音识别结果弹窗", "报错信息", e);
        }
    }


    public static void setCurrentIndex(ScreenRecordActivity activity, int index) {
        activity.currentIndex = index;
    }


    public static Context accessAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    public static void logTitleError(Throwable e) throws Throwable {
        LoggerUtil.error("填充步骤标题", "报错信息", e.getMessage());
    }


    /**
     * 身份证识别最长等待 30 秒
     */
    private void startOcrTimeout() {
        // After 30 seconds the tick value goes to onOcrTimeout on the main thread; the
        // subscription is kept in ocrMaxDisposable.
        ocrMaxDisposable = Observable.timer(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onCountdownTick(aLong));
    }


    public static void setStepCompleted(ScreenRecordActivity activity, boolean completed) {
        activity.stepCompleted = completed;
    }


    public static Context readAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    @Deprecated
    private void startIdentifyCard() {
        // An open re-speak dialog is dismissed before the scan view is shown.
        if (reSpeakDialog != null && reSpeakDialog.isShowing()) {
            reSpeakDialog.dismiss();
        }
        binding.ivIDCard.setVisibility(View.VISIBLE);
        binding.viewScanning.setVisibility(View.VISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        // repeat(YoYo.INFINITE) loops the 2-second slide-in with no end of its own; scanAnimation keeps the
        // handle to it.
        scanAnimation = YoYo.with(Techniques.SlideInDown).duration(2000L).repeat(YoYo.INFINITE).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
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
        // Marks the card scan as in progress with result "0" for the entry at currentIndex before
        // either timer fires.
        configId = configListResult.datas.get(currentIndex).id;
        identifying = true;
        identifyResult = "0";
        // Two timers run: onIdCardScanTimer after 4 seconds and, through startOcrTimeout,
        // onOcrTimeout after 30 seconds, both delivered on the main thread.
        Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onIdCardScanTimer(aLong));
        startOcrTimeout();
    }


    public static void callProceedStep(ScreenRecordActivity activity) {
        activity.startIdentifyCard();
    }


    public static Context lookupAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    private void startSpeechRecognition() {
        try {
            // Earlier parsed results are cleared so text from a previous run is not mixed into
            // this one; a null map is simply skipped.
            LoggerUtil.info("启动语音识别", "mIatResults is null", recognizedTexts == null);
            if (recognizedTexts != null) {
                recognizedTexts.clear();
            }
            // The keyword check state starts at "0" for each recognition run.
            keywordFlag = "0";
            // The adapter is created and bound only once, then reused with the new entry's keyword
            // list through setNewInstance.
            if (keywordAdapter == null) {
                keywordAdapter = new SpeakKeyWorkAdapter(configListResult.datas.get(currentIndex).getKeywordList());
                binding.rvSpeakHint.setAdapter(keywordAdapter);
            } else {
                keywordAdapter.setNewInstance(configListResult.datas.get(currentIndex).getKeywordList());
            }
            // Shows the live speech panel and the record layout, and hides any earlier result
            // panel, before listening starts.
            binding.rlSpeakLayout.setVisibility(View.VISIBLE);
            binding.rlSpeakResultLayout.setVisibility(View.GONE);
            binding.rlRecordLayout.setVisibility(View.VISIBLE);
            // Listening starts last, after the views and keyword list are ready; results arrive
            // through recognizerListener.
            mIat.startListening(recognizerListener);
        } catch (Exception e) {
            LoggerUtil.error("启动语音识别", "报错信息", e);
        }
    }

    /**
     * Slot 1 holds the light result, slot 2 the battery result and slot 3 the storage result. Each
     * check overwrites its slot on every run, so the array must have at least four entries before
     * the checks start.
     */
    public boolean[] checkResults;
 // 执行的动画
    public String selfNo;

    public String insureNo;
 // 音频捕获状态标记
    /**
     * Every retryOcrOrFail call increments this, and resetOcrState does not clear it.
     */
    public int ocrRetryCount;


    /**
     * checkLight calls this once its own result is stored, which keeps the checks in the order
     * light, battery, storage.
     */
    public static void startBatteryCheck(ScreenRecordActivity activity) {
        activity.checkBattery();
    }


    /**
     * Declared to throw Throwable so it matches the RxJava 3 Consumer signature and can serve as
     * an error handler; it only logs.
     */
    public static void logServiceConnectError(Throwable e) throws Throwable {
        LoggerUtil.error("等待录屏服务连接", "报错信息", e);
    }


    /**
     * Resets the session state and shows the recording overlay at zero elapsed time. It then hands
     * the service a callback that runs onLocalRecordStart, starts recording to orderCode + ".mp4"
     * and arms the watchdog.
     */
    private void startScreenRecord() {
        try {
            initRecordBean();
            // Flags left over from an earlier session are cleared before the new recording starts.
            isStopping = false;
            audioCaptureActive = false;
            // Disposing the old watchdog first stops it from firing checkStartWatchdog against
            // this new session.
            if (recognizeDisposable != null && !recognizeDisposable.isDisposed()) {
                recognizeDisposable.dispose();
            }
            binding.clRecordTime.setVisibility(View.VISIBLE);
            binding.tvCurrentTime.setVisibility(View.VISIBLE);
            saveStepStartInfo();
            binding.rlRight.setVisibility(View.VISIBLE);
            binding.tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(0)));
            binding.tvCurrentTime.setText(getCurrentTimeStr());
            // The callback is registered before startRecord is called, so it is already in place
            // when recording begins.
            RecordStartCallBack recordStartCallBack = () -> onLocalRecordStart();
            recordBinder.setRecordBreakCallBack(recordStartCallBack);
            recordBinder.startRecord(orderCode, parentId, orderCode + ".mp4");
            // After the step view updates, a 3.5 s timer calls checkStartWatchdog on the main
            // thread and routes errors to logWatchdogError. Its handle goes into
            // recognizeDisposable so that a stop or a restart can cancel it.
            updateStepView();

            // 3.5 秒后检查录制是否真正开始
            recognizeDisposable = Observable.timer(3500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::checkStartWatchdog, ScreenRecordActivity::logWatchdogError);

        } catch (Exception e) {
            // Any failure while starting is only logged, and state that was already changed is not
            // rolled back.
            LoggerUtil.error("开始屏幕录制", "报错信息", e);
        }
    }


    public static void startLightCheck(ScreenRecordActivity activity) {
        activity.checkLight();
    }


    public static Context getContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }


    // 启动录制计时器，已在运行时不重复启动
    private void startRecordTimer(String path) {
        // This guard stops two intervals from both driving onRecordTimerTick; once
        // stopScreenRecord nulls the field, a new timer can start.
        if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
            LoggerUtil.info("录屏诊断", "定时器已启动");
            return;
        }
        // The first tick, with value 0, comes after 1 s and then one follows every second on the
        // main thread. Errors go to onDoubleRecordTimerError together with path.
        recordTimeDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecordTimerTick, e -> onDoubleRecordTimerError(path, e));
    }


    /**
     * Starts the location check, which runs apart from the light, battery and storage chain.
     */
    public static void startLocationCheck(ScreenRecordActivity activity) {
        activity.checkLocation();
    }


    // 识别失败时最多重试 3 次，之后提示用户手动进行下一步
    private void retryOcrOrFail() {
        // Counter values 0, 1 and 2 each take a new picture, which gives three retries. The call
        // that sees 3 shows the toast and resets, and the counter then moves on to 4.
        if (ocrRetryCount < 3) {
            if (cameraFragment != null) {
                cameraFragment.takePictureNow();
            }
        } else {
            ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetOcrState();
        }
        // The counter goes up on both branches, so later calls keep failing until ocrRetryCount is
        // set below 3 again.
        ocrRetryCount++;
    }


    /**
     * checkBattery calls this to move the chain on to storage.
     */
    public static void startStorageCheck(ScreenRecordActivity activity) {
        activity.checkStorage();
    }


    /**
     * checkStorage calls this after writing slot 3, which ends the chain.
     */
    public static void storageCheckDone(ScreenRecordActivity activity) {
        activity.checkVolume();
    }


    /**
     * Copies the field into a local so the null check and the post use the same handler.
     * handleFrame runs 200 ms later with the same array reference, so a caller that changes the
     * array before then changes what is handled.
     */
    private void postFrame(byte[] bytes, int size) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(() -> onAudioData(bytes, size), 200L);
        }
    }


    // 15 秒网页加载超时
    private void startWebTimeout() {
        // After 15 s, notifyWebTimeout is called on the main thread; the handle is stored in
        // webDisposable, through which the timer can be cancelled.
        webDisposable = Observable.timer(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        showWebError();
                    }
                }, new Consumer<Throwable>() {
                    // Errors from this timer are ignored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    /**
     * Like callDeferredUpdate, callScheduledStep, callPendingCheck and callFollowUpStep, this only
     * calls the matching instance method.
     */
    public static void callQueuedAction(ScreenRecordActivity activity) {
        activity.handleBackgroundSwitch();
    }


    /**
     * Resources are released at once unless orderInfo allows background time with a positive
     * limit. In that case speech is stopped and a countdown is toggled instead.
     */
    private void handleBackgroundSwitch() {
        try {
            // isExit is set first, on every path, including the ones that release right away.
            isExit = true;
            LoggerUtil.info("切换后台逻辑", "订单信息是否为空", (orderInfo == null));
            if (orderInfo != null) {
                LoggerUtil.info("切换后台逻辑", "是否允许切换后台", orderInfo.allowCallin, "限制切换后台时间", orderInfo.callDurationLimit);
                // allowCallin must be exactly "1"; a null or any other value takes the release
                // branch.
                if (TextUtils.equals("1", orderInfo.allowCallin)) {
                    int delaySeconds = 0;
                    try {
                        // A null or non-numeric limit throws here and leaves delaySeconds at 0,
                        // which also releases. So "abc" releases while "30" starts the countdown.
                        delaySeconds = Integer.parseInt(orderInfo.callDurationLimit);
                    } catch (Exception e) {
                        LoggerUtil.error("切换后台逻辑", "切换后台时间字符串转Integer错误", e.getMessage());
                    }
                    if (delaySeconds > 0) {
                        // Speech output and listening are stopped and the recording layout is
                        // hidden before the countdown is managed.
                        if (mTts != null) {
                            mTts.stopSpeaking();
                        }
                        if (mIat != null) {
                            mIat.stopListening();
                        }
                        stopSpeechRecognition();

                        // Works as a toggle: a countdown that is already running is cancelled and
                        // nulled instead of restarted, so a second call cancels it rather than
                        // starting another.
                        if (exitDisposable != null && !exitDisposable.isDisposed()) {
                            if (exitDisposable != null && !exitDisposable.isDisposed()) {
                                exitDisposable.dispose();
                            }
                            exitDisposable = null;
                            LoggerUtil.info("切换后台逻辑", "定时器不为空");
                        } else {
                            // The first value comes after delaySeconds and then one every second.
                            // With a limit of 30, onCountdownFinished gets 0 at 30 s, 1 at 31 s
                            // and so on until the countdown is disposed.
                            exitDisposable = Observable.interval(delaySeconds, 1L, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            aLong -> onCountdownFinished(aLong),
                                            e -> onBackgroundSwitchError(e)
                                    );
                        }
                    } else {
                        LoggerUtil.info("切换后台逻辑", "callDurationLimit <= 0 退出双录");
                        releaseSource();
                    }
                } else {
                    LoggerUtil.info("切换后台逻辑", "recordInfoData.allowCallin != 1 退出双录");
                    releaseSource();
                }
            } else {
                LoggerUtil.info("切换后台逻辑", "recordInfoData == null 退出双录");
                releaseSource();
            }
        } catch (Exception e) {
            // Errors are only logged, which can leave isExit true with neither a countdown running
            // nor resources released.
            LoggerUtil.error("切换后台逻辑", "报错信息2", e);
        }
    }


    /**
     * Returns recognition to idle. ocrMaxDisposable is nulled after disposal so that no disposed
     * handle is kept.
     */
    private void resetOcrState() {
        configId = "";
        identifying = false;
        binding.viewScanning.setVisibility(View.INVISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        if (scanAnimation != null) scanAnimation.stop(true);
        if (ocrMaxDisposable != null && !ocrMaxDisposable.isDisposed()) {
            ocrMaxDisposable.dispose();
            ocrMaxDisposable = null;
        }
    }


    public static void callDeferredUpdate(ScreenRecordActivity activity) {
        activity.resetOcrState();
    }


    /**
     * Only hides the recording layout and clears isReSpeaking; handleBackgroundSwitch calls
     * mIat.stopListening separately.
     */
    private void stopSpeechRecognition() {
        updateSpeechLayer(true);
    }


    /**
     * Passes the frame bytes and their size to postFrame unchanged.
     */
    public static void dispatchFrameData(ScreenRecordActivity activity, byte[] bytes, int size) {
        activity.postFrame(bytes, size);
    }


    // 电量检测，低于 50% 不合格
    private void checkBattery() {
        // Reads the battery level after a 1 s delay. A reading of 49 stores false in slot 2, and
        // exactly 50 stores true.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                if (ApkInfoToolUtil.getBattery(ScreenRecordActivity.batteryCheckContext(ScreenRecordActivity.this)) < 50) {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[2] = false;
                    LoggerUtil.info("手机电量值不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setText("手机电量值不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error,
                            0, 0, 0);
                } else {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[2] = true;
                    LoggerUtil.info("手机电量值合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setText("手机电量值合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right,
                            0, 0, 0);
                }
                // The label is shown and the storage check started on both branches, so a failure
                // does not stop the chain.
                ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower.setVisibility(View.VISIBLE);
                ScreenRecordActivity.startStorageCheck(ScreenRecordActivity.this);
            }
        });
    }


    /**
     * 更新语音层
     *
     * @param isNextWill true 时隐藏录制布局
     */
    private void updateSpeechLayer(boolean isNextWill) {
        // isReSpeaking is cleared for both values, and an error from the binding is caught and
        // logged.
        try {
            isReSpeaking = false;
            binding.rlRecordLayout.setVisibility(isNextWill ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("停止语音识别", "报错信息", e);
        }
    }


    public static void callScheduledStep(ScreenRecordActivity activity) {
        activity.checkLight();
    }


    // 环境光线检测，最大照度低于 20 不合格
    private void checkLight() {
        // The sensor stays on for the 1 s timer. Its max lux is then read and the sensor stopped
        // before any result is written.
        LightSensorManager.getInstance().start(this);
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                float maxLux = LightSensorManager.getInstance().getMaxLux();
                LightSensorManager.getInstance().stop();
                // A reading of 19.9 stores false in slot 1, and exactly 20 passes.
                if (maxLux < 20.0F) {
                    LoggerUtil.info("环境光线检测不合格");
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[1] = false;
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setText("环境光线检测不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error,
                            0, 0, 0);
                } else {
                    LoggerUtil.info("环境光线检测合格");
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[1] = true;
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setText("环境光线检测合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right,
                            0, 0, 0);
                }
                ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight.setVisibility(View.VISIBLE);
                // The battery check runs next on both branches.
                ScreenRecordActivity.startBatteryCheck(ScreenRecordActivity.this);
            }
        });
    }


    /**
     * Skips stopping the service unless a connection exists, it is bound and the binder is set;
     * the timers are cleared either way.
     */
    private void stopScreenRecord() {
        LoggerUtil.info("停止屏幕录制");
        if (serviceConnection != null && serviceBound) {
            if (recordBinder != null) {
                recordBinder.stopRecord();
            }
        }
        if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
            recordTimeDisposable.dispose();
        }
        // Nulling the field after disposal lets the guard in startRecordTimer see no timer and
        // start a new one.
        recordTimeDisposable = null;
        if (recognizeDisposable != null && !recognizeDisposable.isDisposed()) {
            recognizeDisposable.dispose();
        }
        // Cancels a start watchdog that has not fired yet.
        recognizeDisposable = null;
        LoggerUtil.info("停止录屏定时器");
        if (disposableCountDown != null && !disposableCountDown.isDisposed()) {
            disposableCountDown.dispose();
        }
        disposableCountDown = null;
        LoggerUtil.info("停止倒计时disposableCountDown");
    }


    /**
     * Returns the array itself, so writes through it change checkResults.
     */
    public static boolean[] getCheckResults(ScreenRecordActivity activity) {
        return activity.checkResults;
    }


    public static void callPendingCheck(ScreenRecordActivity activity) {
        activity.checkLocation();
    }


    // 定位检测，仅 61、66、161 定位类型视为成功
    private void checkLocation() {
        // Requests a location after a 1 s delay. The listener reports every outcome through
        // deliverLocation and uses -1, -1 for failure.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                LocationUtil.getInstance()
                        .getBDLocation(ScreenRecordActivity.locationCheckContext(ScreenRecordActivity.this),
                        new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        // A null result and a rejected type both report -1, -1 and show the same
                        // toast; only the rejected type logs its code.
                        if (location == null) {
                            ScreenRecordActivity.deliverLocation(ScreenRecordActivity.this, -1.0, -1.0);
                            LoggerUtil.error("位置信息获取失败");
                            ToastUtil.showToastShort(ScreenRecordActivity.locationNullContext(ScreenRecordActivity.this),
                                    "位置信息获取失败");
                            return;
                        }
                        int locType = location.getLocType();
                        location.getLocTypeDescription();
                        // Only the three listed types pass; any other value fails.
                        if (locType != 61 && locType != 66 && locType != 161) {
                            ScreenRecordActivity.deliverLocation(ScreenRecordActivity.this, -1.0, -1.0);
                            LoggerUtil.error("位置信息获取失败", "errorCode",
                                    Integer.valueOf(locType));
                            ToastUtil.showToastShort(ScreenRecordActivity.locationErrorContext(ScreenRecordActivity.this),
                                    "位置信息获取失败");
                        } else {
                            // The test-location label is shown only on success, before the
                            // coordinates are passed on.
                            ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvTestLocation.setVisibility(View.VISIBLE);
                            ScreenRecordActivity.deliverLocation(ScreenRecordActivity.this, location.getLatitude(),
                                    location.getLongitude());
                        }
                    }
                });
            }
        });
    }


    /**
     * An empty or null string skips the request and resets the state the same way a failed
     * recognition does.
     */
    private void recognizeImage(String base64) {
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetOcrState();
            return;
        }
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        // All the config fields come from the single entry at currentIndex, so that index must
        // point at a valid entry.
        map.put("roleType", configListResult.datas.get(currentIndex).getRoleType());
        map.put("personId", configListResult.datas.get(currentIndex).getPersonId());
        map.put("side", configListResult.datas.get(currentIndex).getSide());
        map.put("fileId", fileId);
        map.put("configId", configListResult.datas.get(currentIndex).getId());
        map.put("idType", configListResult.datas.get(currentIndex).getIdType());
        map.put("imageBase64", base64);
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so after that
        // point neither onOcrResult nor onOcrError runs.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordOcr(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleOcrResult(result), e -> handleOcrError(e));
    }


    public static String getCurrentUrl(ScreenRecordActivity activity) {
        return activity.currentUrl;
    }


    /**
     * Every location outcome passes through here; a latitude and longitude of -1.0 mark a failure.
     */
    public static void deliverLocation(ScreenRecordActivity activity, double latitude, double longitude) {
        activity.sendDeviceInfo(latitude, longitude);
    }


    // 储存空间检测，可用空间小于 2GB 不合格
    private void checkStorage() {
        // A free space of 1.9 GB stores false in slot 3, and exactly 2.0 GB passes.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                if (PartStorageUtil.getAvailableSizeGB(ScreenRecordActivity.storageCheckContext(ScreenRecordActivity.this)) < 2.0F) {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[3] = false;
                    LoggerUtil.info("手机储存空间容量不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setText("手机储存空间容量不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error,
                            0, 0, 0);
                } else {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[3] = true;
                    LoggerUtil.info("手机储存空间容量合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setText("手机储存空间容量合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right,
                            0, 0, 0);
                }
                ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage.setVisibility(View.VISIBLE);
                // Calls onStorageCheckDone on both branches.
                ScreenRecordActivity.storageCheckDone(ScreenRecordActivity.this);
            }
        });
    }


    /**
     * Error handler for the start watchdog timer; it only logs.
     */
    public static void logWatchdogError(Throwable e) throws Throwable {
        LoggerUtil.error("录屏诊断", "watchdog异常", e);
    }


    /**
     * May return null, the same case that makes retryOcrOrFail skip a capture.
     */
    public static Camera2Fragment getCameraFragment(ScreenRecordActivity activity) {
        return activity.cameraFragment;
    }


    /**
     * Forwards to performFollowUpStep without any checks.
     */
    public static void callFollowUpStep(ScreenRecordActivity activity) {
        activity.checkNoise();
    }


    public static final int REQUEST_CODE_SCREEN_RECORD = 101102;

    public boolean documentsRead = false;
         // 是否需要读证件
    public boolean isFirstRecordStep;

    public Disposable timerDisposable;

    public boolean isCheckingAudio;

    /**
     * checkNoise resets this to 0, then compares it against 70 one second later, so only values
     * written during that one-second window decide the result.
     */
    public double maxDecibel;

    public Intent intent;


    private void checkNoise() {
        // The reset keeps a level left over from an earlier check from failing this one.
        maxDecibel = 0;
        // The timer emits once after one second on the io scheduler and is observed on the main
        // thread, so the view updates inside accept run on the UI thread.
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                isQualified = false;
                // The threshold is inclusive: a peak of exactly 70 fails and 69.9 passes.
                if (getNoiseDecibel(ScreenRecordActivity.this) >= 70) {
                    LoggerUtil.info("环境噪音检测不合格");
                    getCheckResults(ScreenRecordActivity.this)[0] = false;
                    getBinding(ScreenRecordActivity.this).tvAudio.setText("环境噪音检测不合格");
                    getBinding(ScreenRecordActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                } else {
                    getCheckResults(ScreenRecordActivity.this)[0] = true;
                    LoggerUtil.info("环境噪音检测合格");
                    getBinding(ScreenRecordActivity.this).tvAudio.setText("环境噪音检测合格");
                    getBinding(ScreenRecordActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                }
                getBinding(ScreenRecordActivity.this).tvAudio.setVisibility(View.VISIBLE);
                // The light check is started whether or not noise passed, so every check still
                // runs and failures are only summarised in finishQualityCheck.
                startLightCheck(ScreenRecordActivity.this);
            }
        });
    }


    /**
     * Static accessors like this one let the anonymous Consumer and listener classes read the
     * activity's fields through an explicit instance.
     */
    public static double getNoiseDecibel(ScreenRecordActivity activity) {
        return activity.maxDecibel;
    }


    public static String callGetAvailableMemory(ScreenRecordActivity activity) {
        return activity.getAvailableMemory();
    }


    private void checkVolume() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Only a wired headset is tested here. If one is connected, slot 4 fails and the
                // volume is left unchanged.
                if (ApkInfoToolUtil.isWiredHeadsetOn(getHeadsetContext(ScreenRecordActivity.this))) {
                    getCheckResults(ScreenRecordActivity.this)[4] = false;
                    LoggerUtil.info("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                    getBinding(ScreenRecordActivity.this).tvVolume.setText("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                    getBinding(ScreenRecordActivity.this).tvVolume.setTextColor(getColor(R.color.red));
                    getBinding(ScreenRecordActivity.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                    getBinding(ScreenRecordActivity.this).tvVolume.setVisibility(View.VISIBLE);
                } else {
                    // When no headset is connected, the volume is set to 0.8F before the check is
                    // marked as passed.
                    ApkInfoToolUtil.setAudioVolume(getVolumeContext(ScreenRecordActivity.this), 0.8F);
                    getCheckResults(ScreenRecordActivity.this)[4] = true;
                    LoggerUtil.info("扬声器音量合格");
                    getBinding(ScreenRecordActivity.this).tvVolume.setText("扬声器音量合格");
                    getBinding(ScreenRecordActivity.this).tvVolume.setTextColor(getColor(R.color.white));
                    getBinding(ScreenRecordActivity.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);

                    getBinding(ScreenRecordActivity.this).tvVolume.setVisibility(View.VISIBLE);
                }
                // Only a showLocation of exactly "0" skips the location check. Any other value,
                // including null, runs it.
                if (!TextUtils.equals("0", getOrderInfo(ScreenRecordActivity.this).showLocation)) {
                    startLocationCheck(ScreenRecordActivity.this);
                } else {
                    finishQualityCheck();
                }
            }
        });
    }

    /**
     * 更新步骤的信息
     */
    private void updateStepView() {
        // Any exception from the step rendering below is logged and swallowed, which can leave
        // some views already switched for the new step and others not.
        try {
            LoggerUtil.info("当前步骤", currentIndex);
            //强行隐藏
            binding.llNextLayout.setVisibility(View.GONE);
            binding.llWebNextLayout.setVisibility(View.GONE);
            binding.tvWebError.setVisibility(View.GONE);

            // Blanking the page and clearing history, form data and cache stops the previous
            // step's web content from showing while the new layout is built.
            if (webView != null) {
                JSHookAop.loadUrl(webView, "about:blank");
                webView.loadUrl("about:blank");
                webView.clearHistory();
                webView.clearFormData();
                webView.clearCache(true);
            }

            //判断是否最后一步
            if (currentIndex == configListResult.datas.size() - 1) {
                adjustPreviewByStep(4);
                binding.tvRightLocation.setVisibility(View.GONE);
                binding.ivAllInScreen.setVisibility(View.GONE);
                binding.tvFinishRecord.setVisibility(View.GONE);
                binding.rlThreeContent.setVisibility(View.GONE);
                binding.rlWordFirst.setVisibility(View.GONE);
                binding.rlRight.setVisibility(View.GONE);
                currentStep = 1; //当前是最后一步
                GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivFinishHorn);
                binding.rlFinishStep.setVisibility(View.VISIBLE);
                showSpannedText(configListResult.datas.get(currentIndex).getTitle(), binding.tvFinishTitle);
                showStepContent(binding.tvFinishContent,binding.tvFinishRecord);
                //查询所有的视频
                List<RecordStepSQLBean> recordStepSQLBeans = RecordStepSQLHelper.getInstance(appContext).findListByOrderCodeObj(orderCode, parentId);
                // The finish screen lists the steps saved in the database for this orderCode and
                // parentId, and each row can send the user back to that step.
                binding.rvFinishStepList.setAdapter(new StepAdapter(recordStepSQLBeans).setReRecordListener(new StepAdapter.ReRecordListener() {
                    @Override
                    public void reRecordClick(String stepId) {
                        // Re-record taps are ignored while a move to the next step is still
                        // pending.
                        if (getPendingNextStep(ScreenRecordActivity.this)) {
                            return;
                        }
                        // Linear search for the step whose id matches. If none matches,
                        // currentIndex keeps its value and the current step is restarted.
                        for (int i = 0; i < getConfigListResult(ScreenRecordActivity.this).datas.size(); i++) {
                            if (TextUtils.equals(stepId, getConfigListResult(ScreenRecordActivity.this).datas.get(i).id)) {
                                setCurrentIndex(ScreenRecordActivity.this, i);
                                break;
                            }
                        }
                        getBinding(ScreenRecordActivity.this).rlFinishStep.setVisibility(View.GONE);
                        getBinding(ScreenRecordActivity.this).rlFinishStep.setVisibility(View.GONE);
                        isFirstRecordStep = true;
                        resetRecordState(ScreenRecordActivity.this);
                    }
                }));
                processStepSpeech(configListResult.datas.get(currentIndex));
                saveStepStartInfo();
                showOperationHint("");
                // Returning here keeps the final step from also running the layout branches below.
                return;
            }
            // 非结尾步骤
            binding.ivAllInScreen.setVisibility(View.VISIBLE);
            // These branches are separate ifs, not else-ifs. A step with showIdCard "2" and a
            // layout value runs both, and the later branch decides currentStep and visibility.
            if (TextUtils.equals(configListResult.datas.get(currentIndex).showIdCard, "2")) {
                showCardSwitchButtons();
                adjustPreviewByStep(2);
                currentStep = 2; //当前是证件展示
                documentsRead = true; //需要展示身份证
                binding.rlThreeContent.setVisibility(View.VISIBLE);
                binding.rlFinishStep.setVisibility(View.GONE);
                binding.rlWordFirst.setVisibility(View.GONE);
                binding.rlRight.setVisibility(View.GONE);
                certificationView = initCertificationView(true, configListResult.datas.get(currentIndex).fontUrl, configListResult.datas.get(currentIndex).backUrl);
                // The certification view is added only when it has no parent, because adding a
                // view that already has a parent throws IllegalStateException.
                if (certificationView != null && certificationView.getParent() == null) {
                    binding.flWebCertification.addView(certificationView);
                }
                showSpannedText(configListResult.datas.get(currentIndex).getTitle(), binding.tvWebOpenTitle);
                showStepContent(binding.tvWebOpenContent, binding.tvWebNextStep);
                showSpannedText(configListResult.datas.get(currentIndex).getTitle(), binding.tvTitle);
                showStepContent(binding.tvContent, binding.tvNextStep);
            }
            if (TextUtils.equals(configListResult.datas.get(currentIndex).layout, "talkFirst")) {
                adjustPreviewByStep(3);
                currentStep = 3;
                hideCertProjectionButton();
                binding.rlRight.setVisibility(View.GONE);
                binding.rlWordFirst.setVisibility(View.VISIBLE);
                binding.rlThreeContent.setVisibility(View.GONE);
                binding.rlFinishStep.setVisibility(View.GONE);
                binding.tvWordFirstStep.setVisibility(View.GONE);
                showSpannedText(configListResult.datas.get(currentIndex).getTitle(), binding.tvWordFirstTitle);
                showStepContent(binding.tvWordFirstContent, binding.tvWordFirstStep);
            }
            if (TextUtils.equals(configListResult.datas.get(currentIndex).layout, "left")) {
                adjustPreviewByStep(4);
                currentStep = 4;
                hideCertProjectionButton();
                binding.rlRight.setVisibility(View.VISIBLE);
                binding.rlWordFirst.setVisibility(View.GONE);
                binding.rlThreeContent.setVisibility(View.GONE);
                binding.rlFinishStep.setVisibility(View.GONE);
                showSpannedText(configListResult.datas.get(currentIndex).getTitle(), binding.tvTitle);
                showStepContent(binding.tvContent, binding.tvNextStep);
                if (!TextUtils.isEmpty(configListResult.datas.get(currentIndex).getTip())) {
                    binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_intro));
                    binding.ivIDCard.setVisibility(View.VISIBLE);
                    binding.viewScanning.setVisibility(View.INVISIBLE);
                    binding.tvIdentifySuccess.setVisibility(View.GONE);
                    // The intro markup is built on the io scheduler and shown on the main thread.
                    // Errors go to ignoreError, so a failure leaves the intro empty without
                    // breaking the step.
                    Observable.just("").map(s -> toAgentIntroSpanned(s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(spanned -> showAgentIntro(spanned), e -> ignoreError(e));
                }
            }
            if (TextUtils.equals(configListResult.datas.get(currentIndex).layout, "rightTop")) {
                // Leaving ID-card mode clears documentsRead and detaches the certification view,
                // so it can be attached again by a later card step.
                documentsRead = false;
                adjustPreviewByStep(5);
                currentStep = 5;
                hideCertProjectionButton();
                if (certificationView != null && certificationView.getParent() != null) {
                    binding.flWebCertification.removeView(certificationView);
                }
                binding.rlRight.setVisibility(View.GONE);
                binding.rlWordFirst.setVisibility(View.GONE);
                binding.rlThreeContent.setVisibility(View.VISIBLE);
                binding.rlFinishStep.setVisibility(View.GONE);
                binding.rlPDFLayout.setVisibility(View.GONE);
                binding.flWebViewContent.setVisibility(View.VISIBLE);
                initWebView();
                addWebToLayout(binding.flWebViewContent, configListResult.datas.get(currentIndex).getWebUrl());
                showSpannedText(configListResult.datas.get(currentIndex).getTitle(), binding.tvWebOpenTitle);
                showStepContent(binding.tvWebOpenContent, binding.tvWebNextStep);
            }
            // The first step waits 1500 ms and hands over to refreshRecordInfo. Later steps start
            // speech, progress and view reset straight away.
            if (currentIndex == 0) {
                Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> refreshRecordInfo(aLong));
            } else {
                processStepSpeech(configListResult.datas.get(currentIndex));
                saveStepStartInfo();
                updateSpeakRoleHint();
            }
        } catch (Exception e) {
            LoggerUtil.error("步骤UI处理", "报错信息", e);
        }
    }


    public static boolean getCheckingAudio(ScreenRecordActivity activity) {
        return activity.isCheckingAudio;
    }


    public static String callGetTotalMemory(ScreenRecordActivity activity) {
        return activity.getTotalMemory();
    }


    private void reSpeak() {
        // The open dialog is dismissed first so it does not stay on screen while the text is
        // spoken again.
        if (reSpeakDialog != null && reSpeakDialog.isShowing()) {
            reSpeakDialog.dismiss();
        }
        isReSpeaking = true;
        // The Disposable is kept in recognizerDisposable, so the pending 200 ms tick can be
        // cancelled before onTimerTick runs.
        recognizerDisposable = Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onTimerTick(aLong));
    }

    //显示重新播报的弹窗
    private void handleSpeakError(String text) {
        // The left button ends the activity, and the right button replays the prompt through
        // onReSpeakClick.
        new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示").setTextViewMessage(text).setLeftBtnText("退出双录").setRightBtnText("重新播报").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
                LoggerUtil.info("语音播报弹窗", "事件", "点击退出双录");
                finish();
            }
            @Override
            public void btnOKClick() {
                LoggerUtil.info("语音播报弹窗", "事件", "点击重新播报");
                onReSpeakClick();
            }
        }).show();
    }


    public static boolean getReRecordRequested(ScreenRecordActivity activity) {
        return activity.reRecordRequested;
    }


    public static void callGoToNextStep(ScreenRecordActivity activity) {
        activity.goToNextStep();
    }


    /**
     * 完成双录: the last step ends as 下一步 ends any other, so goToNextStep saves its end before
     * onStepComplete, past the last step, asks for the sign status. A last step with keywords is
     * still listening, which goToNextStep refuses, so the listening stops first, as it does when a
     * keyword is heard.
     */
    public static void startFinalCheck(ScreenRecordActivity activity) {
        activity.stopSpeechRecognition();
        activity.goToNextStep();
    }


    /**
     * 延迟显示开始双录按钮
     */
    private void showStartRecordButton() {
        LoggerUtil.info("延迟显示开始双录按钮");
        // After 800 ms the pre-record panel is hidden and the prompt panel is shown.
        Observable.timer(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                getBinding(ScreenRecordActivity.this).rlRecordBefore.setVisibility(View.GONE);
                getBinding(ScreenRecordActivity.this).rlPrompt.setVisibility(View.VISIBLE);
            }
        });
    }


    public static boolean getIdentifying(ScreenRecordActivity activity) {
        return activity.identifying;
    }


    public static void resetRecordState(ScreenRecordActivity activity) {
        activity.updateStepView();
    }


    /**
     * readLength is the number of bytes taken from offset 0, so it must not exceed
     * audioData.length.
     */
    private void writeAudioData(byte[] audioData, int readLength) {
        try {
            // A null buffer counts as a failed read: the recognizer session is cancelled and the
            // user gets a toast instead of more audio.
            if (audioData != null) {
                mIat.writeAudio(audioData, 0, readLength);
            } else {
                mIat.cancel();
                ToastUtil.showToastShort(appContext, "读取音频流失败");
                LoggerUtil.error("读取音频流失败");
            }
        } catch (Exception e) {
            LoggerUtil.error("读取音频流", "报错信息", e);
        }
    }

    /**
     * A new formatter is built on each call because SimpleDateFormat is not thread-safe. The text
     * shows year, month and day with Chinese unit characters and a 24-hour time.
     */
    public static String getCurrentTimeStr() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()).format(new Date());
    }


    public static boolean getRecognizing(ScreenRecordActivity activity) {
        return activity.isRecognizing;
    }


    public static void callHandleNextClick(ScreenRecordActivity activity) {
        activity.handleNextClick();
    }


    private void finishQualityCheck() {
        try {
            LoggerUtil.info("完成检测开始准备进入双录系统", "数组长度", String.valueOf(checkResults.length));
            // With location shown, the skip button is hidden only when location failed and
            // skipLocation is not "1". For example, slot 5 false with skipLocation "0" hides it,
            // while slot 5 false with skipLocation "1" shows it.
            if (!TextUtils.equals("0", orderInfo.showLocation)) {
                if (!checkResults[5] && !(TextUtils.equals(orderInfo.skipLocation, "1"))) {
                    binding.tvJumpQualified.setVisibility(View.GONE);
                } else {
                    binding.tvJumpQualified.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvJumpQualified.setVisibility(View.VISIBLE);
            }
            // The first false slot stops the scan. The failure panel is shown, the skip and retry
            // buttons get this activity as their click listener, and the method returns before the
            // pass path.
            for (boolean isQualif : checkResults) {
                if (!isQualif) {
                    LoggerUtil.info("存在检测不合格的步骤", Arrays.toString(checkResults));
                    binding.llQualifiedOperation.setVisibility(View.VISIBLE);
                    binding.tvQualified.setText("不合格");
                    binding.tvJumpQualified.setOnClickListener(this);
                    binding.tvReQualified.setOnClickListener(this);
                    isQualified = false;
                    return;
                }
            }
            isQualified = false;
            binding.tvQualified.setText("合格");
            // On a pass, after three seconds the skip and retry listeners are removed so stale
            // taps do nothing. The pre-record panel is hidden, the start button is enabled, the
            // handler and flags are cleared, and monitoring starts.
            Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    getBinding(ScreenRecordActivity.this).tvJumpQualified.setOnClickListener(null);
                    getBinding(ScreenRecordActivity.this).tvReQualified.setOnClickListener(null);
                    getBinding(ScreenRecordActivity.this).rlBeforeRecord.setVisibility(View.GONE);
                    getBinding(ScreenRecordActivity.this).tvStartRecordVideo.setOnClickListener(ScreenRecordActivity.this);
                    setHandler(ScreenRecordActivity.this, null);
                    setCheckResults(ScreenRecordActivity.this, null);
                    showStartRecordButton();
                }
            });
        } catch (Exception e) {
            LoggerUtil.error("finishCheck", "报错信息", e);
        }
    }


    public static long getLastScrollTime(ScreenRecordActivity activity) {
        return activity.lastScrollTime;
    }


    public static void callShowSpeedPopup(ScreenRecordActivity activity) {
        activity.showSpeedPopup();
    }


    private void querySignStatus() {
        // The loading view is shown before the request, so both the result handler and the error
        // handler run with it on screen.
        binding.pageStateView.startTranLoadView();
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "入参", JSON.toJSONString(map));
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so no callback
        // touches views after that. The same map is passed on with the result to
        // onSignStatusResult.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordFindSignStatus(RequestBodyUtil.toAddNoInfoRequest(map)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(collectionFileBaseResult -> onSignStatusResult(map, collectionFileBaseResult), e -> onSignStatusError(e));
    }


    public static float getVolumeLevel(ScreenRecordActivity activity) {
        return activity.volumeLevel;
    }


    /**
     * Forwards a recognizer result to the private handler, so callbacks outside this class can
     * reach it.
     */
    public static void callHandleSpeechResult(ScreenRecordActivity activity, RecognizerResult result) {
        activity.handleRecognizerResult(result);
    }


    /**
     * Most timer and listener callbacks in this class reach the view binding through this
     * accessor.
     */
    public static ActivityScreenRecordBinding getBinding(ScreenRecordActivity activity) {
        return activity.binding;
    }


    public static void callRegisterRecordCallbacks(ScreenRecordActivity activity) {
        activity.registerRecordCallbacks();
    }
 // 上次识别到的完整文本
    /**
     * Keyed by the "sn" field of each recogniser result, so a repeated sn overwrites the earlier
     * segment. If sn cannot be parsed, the key is null, which HashMap accepts.
     */
    public HashMap<String, String> recognizeResults;
 // 按分段序号保存的识别结果
    /**
     * Cleared by onRecognizeError before the step view is redrawn.
     */
    public boolean listening;
//语音识别

    public boolean isTransferIatResult;



    //视频播放速度
    public float playbackSpeed;


    // 发送设备信息
    private void sendDeviceInfo(double latitude, double longitude) {

        // 使用 Observable 来处理设备信息并发送请求
        Observable.just(Build.VERSION.SDK_INT)
                .map(new Function<Integer, String>() {
                    // Runs on an io thread because of subscribeOn below. It builds "label:value"
                    // pairs joined by "&" from Build fields, two values derived from the activity,
                    // and the app version code.
                    @Override
                    public String apply(Integer sdkVersion) throws Exception {

                        // Any exception thrown while assembling the string falls through to the
                        // empty return, so uploadLocation is still called, with "" as the device
                        // text.
                        try {
                            //API级别:XXX&手机的型号:XXX&设备制造商:XXX&产品的名称:XXX&硬件名:XXX&设备品牌:XXX&内存大小:XXX&可用:XXX&app版本:X
                            return "API级别:"
                                    .concat(String.valueOf(sdkVersion))
                                    .concat("&")
                                    .concat("手机的型号:")
                                    .concat(Build.MODEL)
                                    .concat("&")
                                    .concat("设备制造商:")
                                    .concat(Build.MANUFACTURER)
                                    .concat("&")
                                    .concat("产品的名称:")
                                    .concat(Build.PRODUCT)
                                    .concat("&")
                                    .concat("硬件名:")
                                    .concat(Build.HARDWARE)
                                    .concat("&")
                                    .concat("设备品牌:")
                                    .concat(Build.BRAND)
                                    .concat("&")
                                    .concat("内存大小:")
                                    .concat(callGetTotalMemory(ScreenRecordActivity.this))
                                    .concat("&")
                                    .concat("可用:")
                                    .concat(callGetAvailableMemory(ScreenRecordActivity.this))
                                    .concat("&")
                                    .concat("app版本:")
                                    .concat(String.valueOf(ApkInfoToolUtil.getVersionCode(getActivityContext(ScreenRecordActivity.this))));
                        } catch (Exception e) {
                            LoggerUtil.error("获取设备信息失败:", "报错信息1", e);
                        }
                        // Reached only after the catch, because the try block returns on success.
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeviceInfoReady(latitude, longitude, result),
                        new Consumer<Throwable>() {
                            // The map catches its own Exceptions, so this runs only when something
                            // else in the chain throws, for example uploadLocation during onNext.
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // 处理设备信息获取和发送失败的情况
                                LoggerUtil.error("获取设备信息失败", "报错信息2", e.getMessage());
                            }
                        });
    }


    /**
     * 获取当前WebView
     */
    public static WebView getWebView(ScreenRecordActivity speakActivity) {
        // Returns the field as it is, which is null until a WebView has been assigned.
        return speakActivity.webView;
    }


    /**
     * Static pass-through so that code holding only the activity can start the
     * projection-permission request.
     */
    public static void callRequestProjectionPermission(ScreenRecordActivity speakActivity) {
        speakActivity.requestProjectionPermission();
    }


    public static void callStartRecordService(ScreenRecordActivity speakActivity) {
        speakActivity.startRecordWhenServiceReady();
    }


    /**
     * 获取当前系统可用内存
     */
    private String getAvailableMemory() {
        // Reads ActivityManager.MemoryInfo.availMem and formats it with
        // FileUtils.formatFileSize(…, 3). Returns "" on any failure instead of throwing.
        try {
            ActivityManager activityManager = (ActivityManager) this.getSystemService(this.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return FileUtils.formatFileSize(memoryInfo.availMem, 3);
        } catch (Exception e) {
            LoggerUtil.error("获取系统可用内存大小", "报错信息", e);
            return "";
        }

    }


    /**
     * 获取当前系统总的内存
     */
    private String getTotalMemory() {
        // Same as getAvailableMemory but reads totalMem. Returns "" on failure.
        try {
            ActivityManager activityManager = (ActivityManager) this.getSystemService(this.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return FileUtils.formatFileSize(memoryInfo.totalMem, 3);
        } catch (Exception e) {
            LoggerUtil.error("获取系统内存大小", "报错信息", e);
            return "";
        }
    }



    /**
     * Results go to handleOrderInfo on the main thread and errors go to onConfigError.
     * bindUntilEvent(DESTROY) stops delivery once the activity is destroyed.
     */
    private void requestOrderInfo() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("orderCode", orderCode);
        // Logs the request parameters as JSON before the call so that the input can be traced.
        LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo"
                , "入参", JSON.toJSONString(paramsMap));

        // 使用 RxJava 发起异步请求
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordOrderInfo(RequestBodyUtil.toAddNoInfoRequest(paramsMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOrderInfo, this::onConfigError);
    }


    // 忽略错误
    public static void ignoreError(Throwable e) throws Throwable {
    }


    /**
     * 请求当前步骤配置列表
     */

    private void requestConfigList() {
        // Builds the step-config request parameters. Results go to handleConfigList and errors go
        // to onStepError.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("orderCode", orderCode);

        if (!TextUtils.isEmpty(parentId)) {
            paramsMap.put("fileId", parentId);
        }
        // recordType is always "local" for this screen.
        paramsMap.put("recordType", "local");
        LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "入参", JSON.toJSONString(paramsMap));
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordConfigList(RequestBodyUtil.toAddNoInfoRequest(paramsMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleConfigList, this::onStepError);
    }


    /**
     * Clears listening and redraws the step so the UI leaves its listening state after the
     * recogniser reports an error.
     */
    private void onRecognizeError(Throwable e) {

        listening = false;
        updateStepView();

    }



    /**
     * Receives the accumulated recognised text. It checks the exit keywords first, then the
     * advance keywords, and treats anything else as a miss. contains on each keyword list compares
     * the whole text against each entry.
     */
    private void handleRecognizedText(String text) {
        try {
            // Stored before the isReSpeaking check, so the last text is kept even when nothing is
            // matched.
            lastRecognizedText = text;
            //未在识别中，不需要回调
            if (!isReSpeaking) {
                return;
            }
            if (mIat != null) {
                // Stops the recogniser before matching so that no further results arrive during
                // the transition.
                mIat.stopListening();
            }
            if (!ListUtil.isEmpty(configListResult.datas.get(currentIndex).exitKeyword) && configListResult.datas.get(currentIndex).exitKeyword.contains(text)) {

                updateSpeechLayer(false);
                // handleMatchResult(0) is the exit-keyword outcome, and handleMatchResult(1)
                // further down is the no-match outcome.
                handleMatchResult(0);
            } else if (!ListUtil.isEmpty(configListResult.datas.get(currentIndex).keyword) && configListResult.datas.get(currentIndex).keyword.contains(text)) {
                keywordFlag = "1";
                if (isFirstRecordStep) {
                    isFirstRecordStep = false;
                    // For example, with 10 configured steps currentIndex becomes 8. Only the first
                    // keyword match does this.
                    currentIndex = configListResult.datas.size() - 2;
                }
                // goToNextStep returns early while isReSpeaking is set, and it calls
                // stopSpeechRecognition only after that check, so recognition is stopped here
                // first.
                stopSpeechRecognition();
                goToNextStep();
            } else {
                updateSpeechLayer(false);
                handleMatchResult(1);
            }

        } catch (Exception e) {
            // Exceptions from the matching are logged here and do not propagate.
            LoggerUtil.error("处理语音识别结果nextOrFinish", "报错信息", e);
        }

    }


    /**
     * 下一步
     */
    private void goToNextStep() {

        // Refuses to advance while OCR or speech recognition is running, and shows a toast instead
        // of moving on.
        try {

            LoggerUtil.info("处理下一步");
            if (identifying) {
                ToastUtil.showToastShort(appContext, "ocr识别中，请勿操作");
                return;
            }

            if (isReSpeaking) {
                ToastUtil.showToastShort(appContext, "语音识别中，请勿操作");
                return;
            }
            stopSpeechRecognition();
            //隐藏相关视图
            binding.tvIdentifySuccess.setVisibility(View.GONE);
            binding.ivIDCard.setVisibility(View.GONE);
            // refreshRecordStep runs on a new thread only while currentIndex is still inside
            // datas. onStepComplete always receives true on the main thread. For example, with 5
            // steps and currentIndex 5 the refresh is skipped but onStepComplete still runs.
            Observable.just("").
                    map(new Function<String, Boolean>() {
                        @Override
                        public Boolean apply(String s) throws Exception {

                            if (currentIndex < configListResult.datas.size())
                                saveStepEndInfo();

                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onStepComplete);
        } catch (Exception e) {
            LoggerUtil.error("处理下一步", "报错信息", e);
        }

    }


    /**
     * 读取流文件
     *
     * @param file ：文件
     */
    public static byte[] readStream(File file) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks until read returns -1, then returns
        // the collected bytes.
        FileInputStream fileInputStream = new FileInputStream(file);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = fileInputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        fileInputStream.close();
        return outputStream.toByteArray();
    }


    /**
     * 获取当前语音识别状态
     *
     * @param speakActivity ：页面做为参数
     */
    public static boolean isSpeechRecognizing(ScreenRecordActivity speakActivity) {
        // Reads isReSpeaking. The microphone callback uses this to decide whether to forward
        // audio.
        return speakActivity.isReSpeaking;
    }


    public static void callHandleMatchResult(ScreenRecordActivity speakActivity, int result) {
        speakActivity.handleMatchResult(result);
    }


    /**
     * Toggles the speed popup. A second call while it is showing dismisses it. orderInfo and
     * selectedSpeed are captured once, when the popup is first created.
     */
    private void showSpeedPopup() {
        try {
            if (speedPopup == null) {
                speedPopup = new RecordSpeedPopupWindow(this, orderInfo, selectedSpeed,
                        this::onSpeedSelected);
            }

            // Dismisses and returns, so the same trigger both opens and closes the popup.
            if (speedPopup.isShowing()) {
                speedPopup.dismiss();
                return;
            }

            // 获取屏幕可见区域
            Rect loc = new Rect();
            // Fills the visible display frame into the rect before the popup is positioned.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(loc);

            // 显示在 ivAudioSpeed 右侧
            speedPopup.showAsDropDown(
                    binding.ivAudioSpeed, // 作为锚点
                    binding.ivAudioSpeed.getWidth() + ScreenUtils.dip2px(appContext, 10), // 右侧偏移量
                    -binding.ivAudioSpeed.getHeight() / 2 - ScreenUtils.dip2px(appContext, 114) / 2       // 垂直方向对齐
            );

        } catch (Exception e) {
            LoggerUtil.error("显示语速调节弹窗", "报错信息", e);
        }

    }


    /**
     * 获取当前步骤页面索引
     *
     * @param speakActivity ：页面做为参数
     */
    public static int getCurrentIndex(ScreenRecordActivity speakActivity) {
        // Returns the index of the step currently on screen.
        return speakActivity.currentIndex;
    }


    public static void callStartSpeakStep(ScreenRecordActivity speakActivity) {
        speakActivity.reSpeak();
    }


    /**
     * Decides what Next does. The review step (6) first requires every document to be read, the H5
     * step (5) hands control to the page's own check, and any other step applies the first-step
     * shortcut and then advances.
     */
    private void handleNextClick() {
        try {
            // The review check runs before the H5 check, so step 6 never reaches the H5 branch.
            boolean isReview = currentStep == 6;
            if (isReview && !documentsRead) {
                new MessageConfirmBtnAlertH(this).
                        setTextViewTitle("双录提示").
                        setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）").
                        setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                            @Override
                            public void btnCancelClick() {

                            }

                            @Override
                            public void btnOKClick() {
                                // On OK, the scroll is unlocked and the index jumps to the
                                // second-last step only if isNoiseChecked is true.
                                // resetRecordState runs in every case. Cancel does nothing.
                                if (isFirstRecordStep) {
                                    isFirstRecordStep = false;
                                    setCurrentIndex(ScreenRecordActivity.this, configListResult.datas.size() - 2);
                                }
                                resetRecordState(ScreenRecordActivity.this);
                            }
                        }).show();
                // Returns without advancing, so the dialog's buttons decide what happens next.
                return;
            }
            // H5 步骤交给页面检测
            if (currentStep == 5 && webView != null) {
                // Returns straight after asking the page to check itself, so advancing from this
                // step relies on the page's response.
                WebViewActivityJsUtils.doubleRecordH5Check(webView);
                return;
            }

            // Same one-shot jump as the keyword path. For example, with 6 steps currentIndex
            // becomes 4.
            if (isFirstRecordStep) {
                isFirstRecordStep = false;
                currentIndex = configListResult.datas.size() - 2;
            }
            goToNextStep();
        } catch (Exception e) {
            LoggerUtil.error("下一步事件处理", "报错信息", e);
        }
    }


    /**
     * 获取步骤列表
     *
     * @param speakActivity ：页面做为参数
     */
    public static RecordConfigListResult getConfigListResult(ScreenRecordActivity speakActivity) {
        // Returns the step-list result, which may be null before handleConfigList has run.
        return speakActivity.configListResult;
    }


    public static void callFinishSpeakStep(ScreenRecordActivity speakActivity) {
        speakActivity.onPlayCompletion();
    }


    /**
     * 设置当前步骤页面展示文案
     *
     * @param contentTxt    ：文案
     * @param text          ：按钮文案
     */
    private void showStepContent(TextView contentTxt, TextView text) {
        // The step content is converted to spanned text on an io thread and applied on the main
        // thread. The button text is set at once, so it can appear before the content does.
        Observable.just(configListResult.datas.get(currentIndex).getContent()).
                map(ScreenRecordActivity::parseContentHtml).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> showContentText(contentTxt, s), ScreenRecordActivity::logContentError);
        text.setText(configListResult
                .datas
                .get(currentIndex).
                getNextBtnTxt());
    }


    /**
     * 处理讯飞语音识别结果，按分段序号缓存后拼接成完整文本
     */
    private void handleRecognizerResult(RecognizerResult result) {
        // Parses one recogniser result, stores it under its sn, rebuilds the full text from every
        // stored segment, and passes that text to handleRecognizedText.
        try {
            String text = JsonParser.parseIatResult(result.getResultString());
            LoggerUtil.info("处理语音识别结果", "results", text);
            String sn;
            try {
                // A result with no parsable JSON gets a null sn and is still stored, under the
                // null key.
                sn = new JSONObject(result.getResultString()).optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
                sn = null;
            }
            recognizedTexts.put(sn, text);
            // Rebuilds the text from every stored segment on each call, so each callback sees all
            // segments received so far.
            StringBuffer buffer = new StringBuffer();
            for (String key : recognizedTexts.keySet()) {
                buffer.append(recognizedTexts.get(key));
            }
            handleRecognizedText(buffer.toString());
        } catch (Exception e) {
            LoggerUtil.error("处理语音识别结果", "报错信息", e);
        }
    }


    /**
     * 是否需要下一步
     *
     * @param speakActivity ：页面做为参数
     */
    public static boolean getPendingNextStep(ScreenRecordActivity speakActivity) {
        // Returns isSpeaking.
        return speakActivity.isSpeaking;
    }


    public static void callStartListeningStep(ScreenRecordActivity speakActivity) {
        speakActivity.startSpeechRecognition();
    }


    /**
     * 根据配置信息设置右侧证件拍摄配置
     *
     * @param text          ：配置信息
     */
    private void showSpannedText(String text, TextView contentTxt) {
        // Like showStepContent: the text is converted off the main thread and the result is
        // applied to contentTxt on the main thread. Errors go to onNoticeError.
        Observable.just(text).
                map(ScreenRecordActivity::parseTitleHtml).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> showTitleText(contentTxt, s), ScreenRecordActivity::logTitleError);
    }


    /**
     * 注册录屏过程中所需要的回调
     */
    private void registerRecordCallbacks() {
        // 录屏音频数据回调
        MicDataFrameCallBack recordMicFrameCallBack = new MicDataFrameCallBack() {
            // Copies limit() bytes out of the frame, then rewinds the buffer so its position
            // returns to 0 for any later reader. The cast to Buffer keeps the call bound to
            // Buffer.rewind on runtimes where ByteBuffer has no override of it.
            @Override
            public void micFrameCallBack(ByteBuffer byteBuffer, long frameMillis) {

                byte[] temp = new byte[byteBuffer.limit()];
                byteBuffer.get(temp, 0, byteBuffer.limit());
                ((Buffer) byteBuffer).rewind();
                // Only non-empty frames are forwarded, and only while speech recognition is
                // active. All other frames are dropped.
                if (temp.length > 0 && isSpeechRecognizing(ScreenRecordActivity.this)) {
                    writeAudioData(temp, temp.length);
                }
            }
        };

        // 录屏中断回调
        RecordBreakCallBack recordBreakCallBack = new RecordBreakCallBack() {
            // Called when recording is interrupted. It shows the exit dialog unless the activity
            // is already finishing.
            @Override
            public void recordBreakCallBack() {
                LoggerUtil.info("录屏停止回调");
                if (!isFinishing()) {
                    showExitDialog("屏幕录制中断，结束录制");
                }
            }
        };

        LoggerUtil.info("录屏回调", "recordBinder is null ?", recordBinder == null);
        // Without a binder neither callback is attached, so no audio reaches recognition and
        // interruptions are not reported here.
        if (recordBinder != null) {
            recordBinder.setMicDataCallBack(recordMicFrameCallBack, null);// 设置录屏音频数据回调
            recordBinder.setRecordBreakCallBack(recordBreakCallBack);// 设置录屏中断回调
        }

    }


    /**
     * Replaces the activity's CheckBox state array with the one passed in.
     */
    public static void setCheckResults(ScreenRecordActivity speakActivity, boolean[] results) {
        speakActivity.checkResults = results;
    }


    public static void callShowKeywordTips(ScreenRecordActivity speakActivity) {
        speakActivity.updateSpeakRoleHint();
    }


    /**
     * Runs when the background countdown ends. It releases resources only if isExit is still set,
     * then always disposes exitDisposable and clears it so that a new countdown can start cleanly.
     */
    private void onCountdownFinished(Long aLong) throws Throwable {
        LoggerUtil.info("切换后台逻辑", "倒计时结束是否退出双录 isExit", isExit);
        if (isExit) {
            LoggerUtil.info("切换后台逻辑", "倒计时结束未切换回前台 退出双录");
            releaseSource();
        }
        if (null != exitDisposable && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
    }


    /**
     * screenCaptureLauncher must already be registered. If it is null, the page closes after a
     * delay with a retry message. The user's answer arrives in the launcher's callback, not here.
     */
    private void requestProjectionPermission() {
        try {
            if (screenCaptureLauncher == null) {
                LoggerUtil.error("录屏权限获取失败", "报错信息", "intentActivityResultLauncher is null");
                // 延迟退出页面
                delayedFinish("录屏权限获取失败，请重新录制");
                return;
            }
            projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = projectionManager.createScreenCaptureIntent();
            // Attaches this number as an extra on the capture intent.
            captureIntent.putExtra("requestCode", 101102);
            screenCaptureLauncher.launch(captureIntent);
        } catch (Exception e) {
            LoggerUtil.error("录屏权限获取失败", "报错信息", e);
            delayedFinish("录屏权限获取失败，请重新录制");
        }

    }


    /**
     * Replaces the Handler the activity uses with the one passed in.
     */
    public static void setHandler(ScreenRecordActivity speakActivity, Handler handler) {
        speakActivity.handler = handler;
    }


    /**
     * Static pass-through so that code holding only the activity can stop speech recognition.
     */
    public static void callStopSpeechRecognition(ScreenRecordActivity speakActivity) {
        speakActivity.stopSpeechRecognition();
    }


    /**
     * Logs a failure in the background-switch countdown and clears exitDisposable, just as the
     * normal completion path does.
     */
    private void onBackgroundSwitchError(Throwable e) throws Throwable {
        LoggerUtil.error("切换后台逻辑", "报错信息1", e.getMessage());
        if (null != exitDisposable && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
    }


    /**
     * 订单信息范围
     */
    public static OrderInfoBean getOrderInfo(ScreenRecordActivity speakActivity) {
        // Returns the order details, which are null until the order-info request has succeeded.
        return speakActivity.orderInfo;
    }


    public static void callProcessStepSpeech(ScreenRecordActivity speakActivity, ConfigListBean bean) {
        speakActivity.processStepSpeech(bean);
    }


    /**
     * 获取录屏服务连接
     *
     * @param speakActivity ：页面做为参数
     */
    public static ServiceConnection getRecordServiceConnection(ScreenRecordActivity speakActivity) {
        // Returns the connection used to bind the recording service.
        return speakActivity.serviceConnection;
    }


    public static void callShowPdfPage(ScreenRecordActivity speakActivity) {
        speakActivity.showPdfPage();
    }


    /**
     * 获取剩余录制时长
     *
     * @param speakActivity ：页面做为参数
     */
    public static int getRecordDuration(ScreenRecordActivity speakActivity) {
        // Returns the countdown field.
        return speakActivity.countdown;
    }


    public static void callUpdateTtsPlaying(ScreenRecordActivity speakActivity, int index) {
        speakActivity.updateSpeakScroll(index);
    }


    /**
     * 获取需要展示的单证地址
     *
     * @param speakActivity ：页面做为参数
     */
    public static List getPdfBeans(ScreenRecordActivity speakActivity) {
        // Returns the document list as a raw List, so callers must cast the elements to PDFBean
        // themselves.
        return speakActivity.pdfBeans;
    }


    /**
     * 获取当前单证位置
     *
     * @param speakActivity ：页面做为参数
     */
    public static int getPdfPosition(ScreenRecordActivity speakActivity) {
        // Returns the position of the document currently shown within pdfBeans.
        return speakActivity.pdfPosition;
    }


    public static void callRefreshRecordStep(ScreenRecordActivity speakActivity) {
        speakActivity.saveStepEndInfo();
    }


    /**
     * 获取当前选中的语速值
     *
     * @param speakActivity ：页面做为参数
     */
    public static float getPlaybackSpeed(ScreenRecordActivity speakActivity) {
        // Returns the stored playback speed as a float.
        return speakActivity.playbackSpeed;
    }


    /**
     * Static pass-through that forwards an index to updateStepIndex.
     */
    public static void callUpdateStepIndex(ScreenRecordActivity speakActivity, int index) {
        speakActivity.currentIndex = index;
        speakActivity.updateStepView();
    }

    public int paragraphCount;

    public boolean reset = false;

    public float lastScroll;

    public long scrollTime;

    public boolean isStateReady;

    public int pdfScrollIndex;


    /**
     * Clears the recognition and reading fields kept for one step, so results from the previous
     * step cannot leak into the next one.
     */
    private void resetRecordState(){
        LoggerUtil.info("重置相关状态记录字段");
        countdown = 0;
        documentsRead = false;
        lastRecognizedText = "";
        identifyResult = "";
        keywordFlag = "";
        if (isCheckingAudio) {
            speedText = "0";
        } else {
            speedText = "";
        }
    }


    /**
     * Static pass-throughs used by listener objects to reach this instance's fields and methods.
     */
    public static void setCurrentStep(ScreenRecordActivity activity, int currentStep) {
        activity.currentStep = currentStep;
    }


    public static void callHandleRecordAction(ScreenRecordActivity activity) {
        activity.startScreenRecord();
    }


    /**
     * 录屏服务已连接时直接开始录屏，否则每100毫秒检查一次，最多50次
     */
    private void startRecordWhenServiceReady() {
        // Fast path: if the service is already bound, recording starts at once without polling.
        if (recordBinder != null) {
            startScreenRecord();
            return;
        }
        // If a poll is still running, return early, so repeated calls never stack several timers
        // that could each start a recording.
        Disposable countdownDisposable = this.countdownDisposable;
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            return;
        }
        // Ticks every 100 ms for at most 50 ticks, about 5 seconds in all. Each tick runs
        // onRecordServiceReady on the main thread, which starts recording once the binder appears.
        // If all 50 ticks pass, completion runs onRecordServiceTimeout, and errors go to
        // onRecordServiceError.
        this.countdownDisposable = Observable.interval(100L, TimeUnit.MILLISECONDS).take(50L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onRecordServiceReady(aLong), throwable -> logServiceConnectError(throwable),
                        () -> onRecordServiceTimeout());
    }


    public static void setSpeedText(ScreenRecordActivity activity, String speedText) {
        activity.speedText = speedText;
    }


    public static void callHandleRecordMessage(ScreenRecordActivity activity, String message) {
        activity.showExitDialog(message);
    }


    /**
     * Changes the speaking rate mid-step by stopping current speech, setting the speed parameter
     * and replaying the current step from its first paragraph, since processStepSpeech resets the
     * position. A missing step list or closeSpeak "1" only logs, and an out-of-range currentIndex
     * is caught and logged.
     */
    private void setSpeakSpeed(String speed) {
        try {
            RecordConfigListResult configListResult = this.configListResult;
            if (configListResult != null) {
                List<ConfigListBean> datas = configListResult.datas;
                if (datas != null && !TextUtils.equals(datas.get(currentIndex).closeSpeak, "1")) {
                    mTts.stopSpeaking();
                    mTts.setParameter("speed", speed);
                    processStepSpeech(this.configListResult.datas.get(currentIndex));
                    return;
                }
            }
            LoggerUtil.info("步骤信息为空或closeSpeak=1");
        } catch (Exception e) {
            LoggerUtil.error("设置播报速率", "错误信息", e);
        }
    }


    /**
     * Stops the loading view and shows a dialog with the error message, or a fixed fallback text
     * when the message is empty; its retry button goes through SignStatusRetryListener.
     */
    public final void onSignStatusError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        String signErrorMsg = throwable.getMessage();
        LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "报错信息", signErrorMsg);
        new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示")
                .setTextViewMessage(TextUtils.isEmpty(signErrorMsg) ? "查询签字状态接口失败" : signErrorMsg)
                .setRightBtnText("重试").setClickListener(new SignStatusRetryListener(this)).show();
    }


    /**
     * State 0 marks the session ready, states 1 and 3 mark it not ready, and any other value
     * leaves isStateReady unchanged.
     */
    public final void onStateChanged(int state) {
        if (state == 0) {
            isStateReady = true;
        } else if (state == 3 || state == 1) {
            isStateReady = false;
        }
    }


    /**
     * Forwards to uploadDeviceInfo with the text argument moved to the front.
     */
    public final void onDeviceInfoReady(double latitude, double longitude, String info) throws Throwable {
        uploadDeviceInfo(info, latitude, longitude);
    }


    /**
     * The file list and listener are set on the shared helper before startDownload, so download
     * callbacks reach this activity and the files belonging to orderCode.
     */
    public final void startPdfDownload(PDFDownloadResult datas) throws Throwable {
        downloadPdfList = datas.datas;
        RecordPdfDownloadHelper instance = RecordPdfDownloadHelper.getInstance();
        instance.setDownloadFileList(appContext, orderCode, datas.datas);
        instance.setDownloadListener(new PdfDownloadListener(this, instance));
        instance.startDownload(appContext);
    }


    /**
     * Besides the toast, the start button is still shown, so a failed PDF fetch does not block the
     * user from recording.
     */
    public final void onPdfFetchError(Throwable throwable) throws Throwable {
        String errorMsg = throwable.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(errorMsg) ? "PDF获取失败" : errorMsg);
        showStartRecordButton();
    }


    /**
     * Stores the order, shows the participants and camera container, then sets up speech speed.
     */
    public final void handleOrderInfo(RecordOrderInfoResult recordOrderInfoResult) throws Throwable {
        LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "返参", JSON.toJSONString(recordOrderInfoResult));
        orderInfo = recordOrderInfoResult.datas;
        // A head count of 0 is treated as 2.
        if (orderInfo.orderPersonCnt == 0) {
            orderInfo.orderPersonCnt = 2;
        }
        if (!ListUtil.isEmpty(orderInfo.userList)) {
            showInsureUsers(orderInfo.userList);
        }
        switchCameraContainer(4, R.id.container);
        // The speed button appears only when at least two speeds are configured. For example, fast
        // and slow set gives a count of 2 and the button shows; only normal set gives 1 and it
        // stays hidden.
        int speedCount = 0;
        if (!TextUtils.isEmpty(orderInfo.fast)) {
            speedCount++;
        }
        if (!TextUtils.isEmpty(orderInfo.normal)) {
            speedCount++;
        }
        if (!TextUtils.isEmpty(orderInfo.slow)) {
            speedCount++;
        }
        if (speedCount >= 2) {
            binding.ivAudioSpeed.setVisibility(View.VISIBLE);
        }
        testRecord();

        // The default speed prefers fast over normal over slow, and initSpeech runs only when one
        // of them is non-empty.
        if (!TextUtils.isEmpty(orderInfo.fast)) {
            selectedSpeed = orderInfo.fast;
            initSpeech();
        } else if (!TextUtils.isEmpty(orderInfo.normal)) {
            selectedSpeed = orderInfo.normal;
            initSpeech();
        } else if (!TextUtils.isEmpty(orderInfo.slow)) {
            selectedSpeed = orderInfo.slow;
            initSpeech();
        }
    }


    /**
     * Fills three labels from the participant list by roleType: "4" goes to the first, "1" to the
     * second, and "2" to the third. All three are hidden first, so roles missing from the list
     * stay hidden.
     */
    public final void showInsureUsers(List<OrderInfoBean.UserListBean> users) {
        try {
            binding.insureUserTxt1.setVisibility(View.GONE);
            binding.insureUserTxt2.setVisibility(View.GONE);
            binding.insureUserTxt3.setVisibility(View.GONE);
            String insureNames = "";
            for (OrderInfoBean.UserListBean listBean : users) {
                if (TextUtils.equals("4", listBean.roleType)) {
                    binding.insureUserTxt1.setText(MessageFormat.format("{0}（服务顾问）", listBean.name));
                    binding.insureUserTxt1.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("1", listBean.roleType)) {
                    binding.insureUserTxt2.setText(MessageFormat.format("、{0}（投保人）", listBean.name));
                    binding.insureUserTxt2.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(listBean.roleType, "2")) {
                    binding.insureUserTxt3.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(listBean.guardianName)) {
                        // Insured entries accumulate in the third label, each prefixed with a
                        // separator; a guardian name, when present, replaces the insured's name,
                        // which then appears inside the guardian label. For example, insured A and
                        // then B with guardian G yield "、A（被保人）、G（B的监护人）". For roles "4" and "1",
                        // a later entry overwrites an earlier one.
                        insureNames += "、" + listBean.guardianName + "（" + listBean.name + "的监护人）";
                    } else {
                        insureNames += "、" + listBean.name + "（被保人）";
                    }
                    binding.insureUserTxt3.setText(insureNames);
                }
            }
            binding.insureUserLayout.setVisibility(View.VISIBLE);
        } catch (Exception throwable) {
            LoggerUtil.error("底部显示双录成员", "报错信息", throwable);
        }
    }


    /**
     * Only a toast and a log entry; unlike onStepError, the screen stays open.
     */
    public final void onConfigError(Throwable throwable) throws Throwable {
        String configErrorMsg = throwable.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(configErrorMsg) ? "获取配置信息失败" : configErrorMsg);
        LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", configErrorMsg);
    }


    public final void handleConfigList(RecordConfigListResult recordConfigListResult) throws Throwable {
        LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "返参", JSON.toJSONString(recordConfigListResult));
        configListResult = recordConfigListResult;
        configList = recordConfigListResult.datas;
    }


    /**
     * Hands the message, or a fallback when it is empty, to delayedFinish, because the session
     * cannot go on without steps.
     */
    public final void onStepError(Throwable throwable) throws Throwable {
        String stepErrorMsg = throwable.getMessage();
        delayedFinish(TextUtils.isEmpty(stepErrorMsg) ? "步骤获取失败" : stepErrorMsg);
        LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", stepErrorMsg);
    }


    /**
     * 开始语音播报逻辑
     */
    public final void processStepSpeech(ConfigListBean stepConfig) {
        // Zeroes the paragraph counters and rewinds stepConfig, so speech always begins at the
        // first paragraph.
        try {
            paragraphCount = 0;
            paragraphIndex = 0;
            stepConfig.resetPosition();
            // When speech is turned off and no paragraph is left, synthesis is skipped. The step
            // at currentIndex then starts an ID-card check if showIdCard is "1", or calls reSpeak
            // if it has keywords. After that, the next, finish and first-step controls are shown.
            if (TextUtils.equals(stepConfig.closeSpeak, "1") && stepConfig.isEndTtsParagraph()) {
                if (TextUtils.equals(configListResult.datas.get(currentIndex).showIdCard, "1")) {
                    binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                    binding.ivIDCard.setVisibility(View.VISIBLE);
                    startIdentifyCard();
                } else if (!ListUtil.isEmpty(configListResult.datas.get(currentIndex).keyword)) {
                    reSpeak();
                }
                binding.llNextLayout.setVisibility(View.VISIBLE);
                binding.llWebNextLayout.setVisibility(View.VISIBLE);
                binding.tvFinishRecord.setVisibility(View.VISIBLE);
                binding.tvWordFirstStep.setVisibility(View.VISIBLE);
            } else {
                // Otherwise speaks the current paragraph.
                startSynthesizer(stepConfig.getTtsParagraph());
            }
        } catch (Exception e) {
            LoggerUtil.error("开始语音播报处理", "报错信息", e);
        }
    }


    /**
     * 显示PDF信息
     */
    @Deprecated
    public final void showPdfPage() {
        if (ListUtil.isEmpty(downloadPdfList)) {
            return;
        }
        // The previous control is active only after the first PDF, and the next control only
        // before the last one. With 3 PDFs at position 0, the progress reads "1/3", previous is
        // hidden and next is shown.
        if (pdfPosition > 0) {
            binding.tvPDFPrevious.setVisibility(View.VISIBLE);
            binding.ivArrowUp.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_up_white));
        } else {
            binding.tvPDFPrevious.setVisibility(View.GONE);
            binding.ivArrowUp.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_up_gray));
        }

        if (pdfPosition < (pdfBeans.size() - 1)) {
            binding.tvPDFNext.setVisibility(View.VISIBLE);
            binding.ivArrowDown.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_down_white));
        } else {
            binding.tvPDFNext.setVisibility(View.GONE);
            binding.ivArrowDown.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_down_gray));
        }

        binding.tvPDFTitle.setText(pdfBeans.get(pdfPosition).pdfName);
        binding.tvPDFProgress.setText(String.format(Locale.CHINA, "%d/%d", pdfPosition + 1, pdfBeans.size()));

        binding.pdfView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A speed is computed only when getRecordStartTime is non-zero: the distance from
                // the getVolumeLevel value to scrollY, divided by the milliseconds elapsed since
                // getRecordStartTime. The current offset and time are then always stored.
                if (getLastScrollTime(ScreenRecordActivity.this) != 0L) {
                    float distance = scrollY - getVolumeLevel(ScreenRecordActivity.this);
                    long time = System.currentTimeMillis() - getLastScrollTime(ScreenRecordActivity.this);
                    float speed = distance / time;
                    playbackSpeed = speed;
                    Log.d("ScrollSpeed", "垂直滚动速度: " + getPlaybackSpeed(ScreenRecordActivity.this));
                }
                volumeLevel = scrollY;
                setLastScrollTime(ScreenRecordActivity.this, System.currentTimeMillis());
            }
        });

        // PDF 加载配置
        binding.pdfView.fromFile(pdfBeans.get(pdfPosition).pdfFile)
                .defaultPage(0)
                .onPageChange((page, pageCount) -> {
                    onPdfPageChanged(page, pageCount);
                })
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new NoPagePdfHandle(this))
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        // Events that fall inside the fast-click window are ignored.
                        if (FastClickBlockUtil.isFastClick()) {
                            return;
                        }
                        // Reaching an offset of 1 while the isRecognizing flag is set clears the
                        // flag, so this fires only once per arrival. It marks the PDF at
                        // getPdfPosition as read to the end, then either sets speaking when
                        // that was the last PDF, or moves to the next PDF and scrolls to it. An
                        // offset below 1 sets the flag again.
                        if (positionOffset >= 1 && getRecognizing(ScreenRecordActivity.this)) {
                            isRecognizing = false;
                            ((PDFBean) getPdfBeans(ScreenRecordActivity.this).get(getPdfPosition(ScreenRecordActivity.this))).isShowEnd = true;
                            if (getPdfPosition(ScreenRecordActivity.this) >= getPdfBeans(ScreenRecordActivity.this).size() - 1) {
                                setSpeaking(ScreenRecordActivity.this, true);
                            } else {
                                setPdfPosition(ScreenRecordActivity.this, getPdfPosition(ScreenRecordActivity.this) + 1);
                                scrollToNext();
                            }
                        }
                        if (positionOffset < 1) {
                            isRecognizing = true;
                        }
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .spacing(10)
                .onError(this::onRecognizeError)
                .onPageError((page, t) -> onPdfPageError(page, t))
                .pageFitPolicy(FitPolicy.WIDTH)
                .password(null)
                .swipeHorizontal(false)
                .autoSpacing(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
    }


    public final void showCardSwitchButtons() {
        try {
            // Nothing happens while layout 2 is showing.
            if (currentStep == 2) {
                return;
            }
            // Shows both switch buttons and gives the next-step views a width of 0 with weight 1,
            // so they share the row. Setting backgroundPending makes the next toggleCardView
            // switch to layout 4.
            binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.rvWebNextStep.getLayoutParams();
            param.width = 0;
            param.weight = 1;
            backgroundPending = true;
            binding.flWebSwitchBtn.setVisibility(View.VISIBLE);
            binding.tvSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_close_card, 0);
            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) binding.tvNextStep.getLayoutParams();
            param1.width = 0;
            param1.weight = 1;
            backgroundPending = true;
            binding.flSwitchBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("显示证件投屏按钮", "报错信息", e);
        }
    }



    public final void onStepComplete(Boolean aBoolean) throws Throwable {
        // The first completion jumps to initialStep. Later completions advance by one, and passing
        // the end queries sign status: with 3 steps at index 2, the index becomes 3, which is
        // greater than 2. Otherwise the ready state resets and the step view refreshes.
        if (isFirstRecordStep) {
            currentIndex = initialStep;
            updateStepView();
        } else {
            currentIndex++;
            if (currentIndex > configListResult.datas.size() - 1) {
                querySignStatus();
            } else {
                resetReady();
                updateStepView();
            }
        }
    }


    /**
     * Applies the chosen speed to the current step at once, then closes the popup.
     */
    public final void onSpeedSelected(String speedValue) {
        selectedSpeed = speedValue;
        //选择播报速度
        setSpeakSpeed(selectedSpeed);
        speedPopup.dismiss();
    }


    public final void onRecordServiceTimeout() throws Throwable {
        // Runs after all 50 poll ticks and warns only if the service is still not bound.
        if (recordBinder == null) {
            ToastUtil.showToastShort(appContext, "录屏服务未连接成功，请重试");
        }
    }


    public final void onRecordServiceReady(Long aLong) throws Throwable {
        if (recordBinder != null) {
            // Disposing the poll first stops further ticks, so startScreenRecord runs only once.
            countdownDisposable.dispose();
            startScreenRecord();
        }
    }


    public final void onAudioData(byte[] bytes, int size) {
        // Decibel levels are computed and passed to maxDecibelValue only while isQualified is
        // true.
        if (isQualified) {
            double decibel = ByteUtils.calcDecibelValue(bytes, size);
            maxDecibelValue(decibel);
        }
    }


    public final void showWebError() {
        try {
            LoggerUtil.info("web加载错误状态");
            binding.tvWebError.setVisibility(View.VISIBLE);
            // The web timer is disposed so it stops running once the error is shown.
            if (webDisposable != null && !webDisposable.isDisposed()) {
                webDisposable.dispose();
            }
        } catch (Exception e) {
            LoggerUtil.error("web加载错误状态", "报错信息", e);
        }
    }


    public final void onPdfPageError(int page, Throwable throwable) {
        onRecognizeError(throwable);
    }


    public final void toggleCardView() {
        try {
            LoggerUtil.info("切换证件投屏显示样式");
            // Alternates between layout 4, which shows the right panel, and layout 2, which shows
            // the three-content panel, flipping backgroundPending each time. Unless showLocation
            // is "0", the location text moves to the visible panel, and refreshCardLayout runs
            // after either branch.
            if (backgroundPending) {
                adjustPreviewByStep(4);
                currentStep = 4;
                backgroundPending = false;
                binding.rlRight.setVisibility(View.VISIBLE);
                binding.rlThreeContent.setVisibility(View.GONE);
                if (!TextUtils.equals("0", orderInfo.showLocation)) {
                    binding.tvWebLocation.setVisibility(View.GONE);
                    binding.tvRightLocation.setVisibility(View.VISIBLE);
                }
            } else {
                adjustPreviewByStep(2);
                currentStep = 2;
                binding.rlRight.setVisibility(View.GONE);
                binding.rlThreeContent.setVisibility(View.VISIBLE);
                backgroundPending = true;
                if (!TextUtils.equals("0", orderInfo.showLocation)) {
                    binding.tvRightLocation.setVisibility(View.GONE);
                    binding.tvWebLocation.setVisibility(View.VISIBLE);
                }
            }
            refreshCardLayout();
        } catch (Exception e) {
            LoggerUtil.error("切换证件投屏显示样式", "报错信息", e);
        }
    }


    public final void onCountdownTick(Long aLong) throws Throwable {
        resetOcrState();
    }


    public final void onDelayTick(Long aLong) throws Throwable {
        retryOcrOrFail();
    }


    /**
     * 本地录屏回调
     */
    public final void onLocalRecordStart() {
        // Stamps the recording's file name with the current time, then starts the record timer
        // with a tag naming this callback; the log notes whether a timer is already absent or
        // disposed.
        fileName = DateUtil.getDateStr(Calendar.getInstance().getTime(), null);
        isStopping = true;
        startCallbackFired = true;
        LoggerUtil.info("本地双录录制回调", "开始时间", fileName, "定时器是否存在", recordTimeDisposable == null || recordTimeDisposable.isDisposed());
        startRecordTimer("record_start_callback");
    }

    /**
     * checkStartWatchdog reads this flag to decide whether the recorder's start callback ever
     * arrived.
     */
    public volatile boolean startCallbackFired;

    public String extraText;

    public String extraParam;



    /**
     * Builds the WebView only once, because of the null check, so later calls do nothing and keep
     * the existing instance and its clients.
     */
    public void initWebView() {
        try {
            if (mWebView == null) {
                mWebView = new WebView(appContext);

                mWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Any page that finishes loading hides the error label that onWebPageError
                        // may have shown for an earlier failed load.
                        getBinding(ScreenRecordActivity.this).tvWebError.setVisibility(View.GONE);
                    }

                    /*** 当load中报错的时候会回调 ***/
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                        super.onReceivedError(view, request, error);
                        // Only a failure of the main document counts as a page error, so a broken
                        // image or script inside a loaded page does not show the error view.
                        if (request.isForMainFrame()) {
                            showWebError();
                        }
                    }


                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // On any certificate error the load is cancelled instead of proceeded, so
                        // the page stays unloaded and the main-frame error path can handle it.
                        handler.cancel();
                    }
                });

                mWebView.setWebChromeClient(new WebChromeClient());

                // resumeTimers applies to every WebView in the process, not only this one, so it
                // also restarts JavaScript timers paused elsewhere.
                mWebView.onResume();
                mWebView.resumeTimers();
            }
        } catch (Exception e) {
            // If construction fails, the error is only logged and mWebView stays null.
            // addWebToLayout would then throw and log inside its own catch.
            LoggerUtil.error("初始化webview", "报错信息", e);
        }
    }


    /*
     * 将webview添加到布局中
     */
    public void addWebToLayout(ViewGroup view, String url) {
        try {
            LoggerUtil.info("添加webview到布局中", "url", url);
            // An empty or null url returns before the view is attached or the bridge is
            // registered.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The parent check attaches the view and registers the JS interface only once, because
            // adding a view that already has a parent would throw.
            if (mWebView.getParent() == null) {
                view.addView(mWebView);
                mWebView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                setInterface(mWebView);
            }
            if (url.contains("?")) {
                currentUrl = url.concat("&orderId=").concat(orderId).concat("&orderCode=").concat(orderCode);
            } else {
                currentUrl = url.concat("?orderId=").concat(orderId).concat("&orderCode=").concat(orderCode);
            }
            // When the same URL is already loaded, the method returns before reloading or
            // restarting the load timeout.
            if (TextUtils.equals(currentUrl, mWebView.getUrl())) {
                return;
            }
            JSHookAop.loadUrl(mWebView, currentUrl);
            mWebView.loadUrl(currentUrl);
            // The timeout starts only after a new load has been issued. Same-URL and empty-URL
            // calls never reach this line.
            startWebTimeout();
        } catch (Exception e) {
            LoggerUtil.error("添加webview到布局中", "报错信息", e);
        }
    }


    /**
     * 根据step，设置不同的相机容器
     */
    public final void adjustPreviewByStep(int step) {
        try {
            // Compares against currentStep, which this method does not assign. Repeated calls with
            // the same value stop here before any view or fragment change.
            if (currentStep == step) return;

            // Maps each step to a container. Step 1 changes nothing, 3 uses the word-first
            // container, 2, 5 and 6 use the web-open container, and every other step, including 4,
            // uses the main container. For example, step 5 with showLocation "1" shows only
            // tvWebLocation and moves the camera to llWebOpenCameraContent.
            switch (step) {
                case 1:
                    break;
                case 3:
                    // A showLocation of exactly "0" leaves the location labels untouched, while a
                    // null value toggles them. A null orderInfo throws here, and the outer catch
                    // logs it.
                    if (!TextUtils.equals("0", orderInfo.showLocation)) {
                        binding.tvRightLocation.setVisibility(View.GONE);
                        binding.tvWebLocation.setVisibility(View.GONE);
                        binding.tvWordFirstLocation.setVisibility(View.VISIBLE);
                    }
                    switchCameraContainer(step, R.id.llWordFirstCameraContent);
                    break;
                case 2:
                case 5:
                case 6:
                    if (!TextUtils.equals("0", orderInfo.showLocation)) {
                        binding.tvRightLocation.setVisibility(View.GONE);
                        binding.tvWebLocation.setVisibility(View.VISIBLE);
                        binding.tvWordFirstLocation.setVisibility(View.GONE);
                    }
                    switchCameraContainer(step, R.id.llWebOpenCameraContent);
                    break;

                default:
                    if (!TextUtils.equals("0", orderInfo.showLocation)) {
                        binding.tvRightLocation.setVisibility(View.VISIBLE);
                        binding.tvWebLocation.setVisibility(View.GONE);
                        binding.tvWordFirstLocation.setVisibility(View.GONE);
                    }
                    switchCameraContainer(step, R.id.container);
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("根据不同的步骤样式调整相机预览", "报错信息", e);
        }
    }



    //将相机添加到布局中
    public int currentContainerId;


    public final void switchCameraContainer(int step, int containerId) {
        try {
            // The check is on the container, not the step, so moving between steps 2 and 5 keeps
            // the existing fragment. Because currentContainerId starts at 0, the first call always
            // proceeds.
            if (currentContainerId == containerId) return;

            if (cameraFragment != null) {
                // Fragment commits run asynchronously but in order, so this removal is applied
                // before the add queued below.
                fragmentManager.beginTransaction().remove(cameraFragment).commit();
            }

            // The add below uses cameraFragment, so this call must leave a non-null fragment in
            // that field.
            createCameraPreview(step);

            fragmentManager.beginTransaction()
                    .add(containerId, cameraFragment)
                    .commit();

            // Updated only after both transactions are queued. If an exception skips this line,
            // the next call with the same container tries again.
            currentContainerId = containerId;
        } catch (Exception e) {
            LoggerUtil.error("添加相机view", "报错信息", e);
        }
    }


    public void initView() {
        try {
            binding.ivAudioSpeed.setVisibility(View.GONE);

            binding.ivRespeak.setVisibility(View.GONE);
            binding.viewScanning.setVisibility(View.INVISIBLE);
            binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvWebOpenContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvWordFirstContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvAgentIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
            // A two-column grid, with 8dp and 10dp spacing that dip2px converts to pixels for the
            // current screen density.
            binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
            binding.rvSpeakHint.addItemDecoration(new RecordCommonDecoration(ScreenUtils.dip2px(appContext, 8.0F), ScreenUtils.dip2px(appContext, 10.0F)));
            binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));

            // Has to be set before switchCameraContainer, which uses it for every transaction.
            fragmentManager = getSupportFragmentManager();
            // The first placement uses step 4 in the main container, the same container the
            // default branch of adjustPreviewByStep chooses.
            switchCameraContainer(4, R.id.container);
        } catch (Exception e) {
            LoggerUtil.error("初始化view失败", "报错信息", e);
        }
    }



    @Override
    public void onBackPressed() {
        // Back is intercepted, and only the dialog's confirm button leaves the screen. Cancel just
        // logs.
        showCommonDialog("您即将结束视频录制"
                , ""
                , new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("退出双录弹窗", "点击取消");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("退出双录弹窗", "点击确定");
                        // Runs before the default back handling, which normally finishes the
                        // activity.
                        stopScreenRecord();
                        callSuperBack();
                    }
                });
    }



    /**
     * Lets the dialog listener reach the base back behavior. Calling onBackPressed there would hit
     * this class's override and open the dialog again.
     */
    public void callSuperBack() {
        super.onBackPressed();
    }


    public void initRecordBean() {
        try {
            // getInstance is called for its setup side effect. Its return value is not used.
            RecordStepSQLHelper.getInstance(appContext);
            stepBean = new RecordStepSQLBean();
            stepBean.orderCode = orderCode;
            // fileId is copied as it stands at this moment, so it may be null if it has not been
            // set yet.
            stepBean.fileId = fileId;
            stepBean.parentId = parentId;
            stepBean.createTime = getFormatDate();
            stepBean.recordType = "local";
            stepBean.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("初始化数据库帮助类", "报错信息", e);
        }
    }


    /**
     * Creates a new formatter on every call instead of sharing one, because SimpleDateFormat
     * instances hold mutable state. Output uses the default time zone in the 19-character pattern
     * shown.
     */
    public String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }


    /**
     * 删除本地视频文件和数据库中的步骤数据
     */
    public void deleteVideoFilePath() {
        try {
            LoggerUtil.info("删除本地视频和数据库数据");
            File doubleRecordFile = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, parentId);
            // The folder is deleted only if it exists, while the database rows for the order are
            // deleted either way. If the file deletion throws, the database step is skipped.
            if (doubleRecordFile.exists()) {
                FileUtils.deleteAllFiles(this, doubleRecordFile);
            }
            RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
        } catch (Exception e) {
            LoggerUtil.error("删除本地视频和数据库数据", "报错信息", e);
        }
    }


    /**
     * Reuses one view instance and overwrites its data on each call, so every caller gets the same
     * object.
     */
    public RecordCertificationView initCertificationView(boolean hhmm, String insureNum, String name) {
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(hhmm, insureNum, name);
        return certificationView;
    }


    /****
     * 结束h5倒计时，类型为2时清除WebView缓存
     * ******/
    @Override
    public void endTimeCountDown(String countDownType) {
        // Type "2" only clears the cache and leaves the web timer running. Any other value,
        // including null, disposes the timer and clears the reference.
        if (TextUtils.equals("2", countDownType)) {
            ApkInfoToolUtil.clearWebViewCache(appContext);
        } else {
            if (webDisposable != null && !webDisposable.isDisposed()){
                webDisposable.dispose();
            }
            webDisposable = null;
        }
    }


    @Deprecated
    public final void loadProductList() {
        binding.rlRecordBefore.setVisibility(View.VISIBLE);
        ArrayMap<String, Object> requestMap = new ArrayMap<>();
        requestMap.put("orderCode", orderCode);
        // bindUntilEvent ends the request when the activity is destroyed. The network call runs on
        // the io scheduler, and the callbacks run on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .getProductList(RequestBodyUtil.toAddNoInfoRequest(requestMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startPdfDownload, this::onPdfFetchError);
    }


    /**
     * The tick value is ignored. get(currentIndex) throws if the index is outside the config list,
     * and that error reaches the caller. Speech runs first, then the step views, then the submit
     * state.
     */
    public final void refreshRecordInfo(Long alongTime) throws Throwable {
        processStepSpeech(configListResult.datas.get(currentIndex));

        saveStepStartInfo();

        updateSpeakRoleHint();
    }


    //记录检测到的最大分贝值
    public void maxDecibelValue(double maxValue) {
        // maxDecibel starts at 0.0, so negative readings never replace it. After inputs of 42.5
        // and then 30, it stays at 42.5.
        maxDecibel = Math.max(maxDecibel, maxValue);
    }


    public final void logFaceDetectCount() {
        // Does nothing until a camera fragment has been created by switchCameraContainer.
        if (cameraFragment != null) {
            cameraFragment.getFaceDetectCountOnceTime();
        }
    }


    public final void onDoubleRecordTimerError(String reason, Throwable error) throws Throwable {
        // getMessage can be null, and String.format then shows the text "null" in the toast.
        LoggerUtil.error("本地双录录制回调", "双录计时器未开启错误信息", error.getMessage(), "source", reason);
        recordTimeDisposable = null;
        ToastUtil.showToastShort(appContext, String.format("双录计时器未开启，异常：%s", error.getMessage()));
    }

    public int recordSeconds2;

    public WebView mWebView;


    /*
     * 开始tts播报，失败时提示
     */
    public final void startTtsBroadcast(String content, String s) throws Throwable {
        // A nonzero return from startSpeaking counts as failure. The toast shows the returned
        // code.
        int code = mTts.startSpeaking(content, synthesizerListener);
        Log.e("ThreeContent", "播报ttsCode：" + code);
        LoggerUtil.info("tts播报初始化", "播报ttsCode", String.valueOf(code));
        if (code != 0) {
            ToastUtil.showToastShort(appContext, "语音合成失败,错误码: " + code);
        }

    }


    public final void onTtsError(Throwable error) throws Throwable {
        LoggerUtil.error("tts播报初始化", "报错信息", error.getMessage());
        ToastUtil.showToastShort(appContext, "语音系统发生错误，请重试");
    }


    /**
     * Like retryIdentify, this ignores the timer value and only re-enters handleIdentifyFailure.
     */
    public final void retryOcrRecognize(Long aLong) throws Throwable {
        retryOcrOrFail();
    }


    public final void retryIdentify(Long aLong) throws Throwable {
        retryOcrOrFail();
    }


    public final void handleOcrResult(RecordOcrResult result) throws Throwable {
        // A result whose configId no longer matches the current one is dropped, so a late reply
        // for an earlier step cannot mark the current step as identified.
        if (!TextUtils.equals(result.datas.configId, configId)) return;
        if (result.resp_code == 0) {
            identifyResult = "1";
            resetOcrState();
            binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
        } else {
            // While countdown is below 3, another attempt is scheduled 4 seconds later. countdown
            // is not changed in this method, so its value decides how long the retries go on.
            if (countdown < 3) {
                Observable.timer(4000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::retryOcrRecognize);
            } else {
                ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
                resetOcrState();
            }
            ToastUtil.showDebugToast(appContext, "ocr识别不通过");
        }
    }


    public final void handleOcrError(Throwable error) throws Throwable {
        // A failed request uses the same retry rule as a failed match. At 3 or more, it resets
        // with no user toast.
        if (countdown < 3) {
            Observable.timer(4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::retryIdentify);
        } else {
            resetOcrState();
        }
        final String message = error.getMessage();
        // The debug text adds the error message only when one exists. A null or empty message
        // gives just the prefix.
        final String debugMessage = TextUtils.isEmpty(message)
                ? "ocr识别接口接口错误"
                : "ocr识别接口接口错误:".concat(message);
        ToastUtil.showDebugToast(appContext, debugMessage);
    }


    public final Spanned toAgentIntroSpanned(String s) throws Throwable {
        // The parameter is ignored, and the HTML comes from the tip of the current config entry at
        // currentIndex.
        return Html.fromHtml(configListResult.datas.get(currentIndex).getTip());
    }


    public final void showAgentIntro(Spanned spanned) throws Throwable {
        binding.tvAgentIntro.setText(spanned);
        // Scrolls back to the top so new text does not open at the previous scroll offset.
        binding.tvAgentIntro.scrollTo(0, 0);
        binding.tvAgentIntro.setVisibility(View.VISIBLE);
    }


    /*
     * 处理更新设备信息接口返回的定位信息
     */
    public final void handleMobileInfoResult(ResponseBody body) throws Throwable {
        // Logging sits in its own try block so that a serialization failure cannot stop the
        // location from being handled.
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "返参", JSON.toJSONString(body));
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-输出日志时出错:",
                    "报错信息", e);
        }
        // bytes() reads and consumes the whole body, so it can be read only once. Invalid JSON
        // throws from the JSONObject constructor and reaches the caller.
        String json = new String(body.bytes());
        JSONObject object = new JSONObject(json);
        // optString turns a numeric 0 into "0" as well, so both number and string codes are
        // accepted.
        if (TextUtils.equals(object.optString("resp_code"), "0")) {
            String address = object.optJSONObject("datas").optString("address");
            binding.tvRightLocation.setText(address);
            binding.tvTestLocation.setText(address);
            binding.tvWebLocation.setText(address);
            binding.tvWordFirstLocation.setText(address);
            // All four labels receive the address even when it is empty. The check passes only for
            // a non-empty address.
            if (TextUtils.isEmpty(address)) {
                checkResults[5] = false;
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            } else {
                checkResults[5] = true;
                binding.tvLocation.setText("获取定位信息成功");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
            }
            binding.tvLocation.setVisibility(View.VISIBLE);
            // Called in both branches, so the quality check always finishes whether or not the
            // location was found.
            finishQualityCheck();
        } else {
            try {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-获取定位信息失败",
                        JSON.toJSONString(body));
            } catch (Exception e) {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-Info-获取定位信息失败-输出日志时出错:",
                        "报错信息", e);
            }
            // The failure branch also clears identifyResult, which the success branch leaves
            // unchanged.
            identifyResult = "";
            checkResults[5] = false;
            binding.tvLocation.setText("获取定位信息失败");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);
            finishQualityCheck();
        }
    }



    // 计时器兜底检查：start回调未触发或计时器未tick时重新启动计时器
    public final void checkStartWatchdog(Long aLong) throws Throwable {
        // If the start callback never arrived, the timer is started with that reason. The return
        // skips the second check, so only one restart happens per watchdog run.
        if (!startCallbackFired) {
            LoggerUtil.error("录屏诊断", "start回调未触发，兜底启动计时器");
            startRecordTimer("watchdog_no_start_callback");
            return;
        }
        // If the callback arrived but no tick has set audioCaptureActive, the timer is restarted.
        // When both flags are true, the watchdog does nothing.
        if (!audioCaptureActive) {
            LoggerUtil.error("录屏诊断", "start回调已触发但计时器未tick，兜底重启计时器");
            startRecordTimer("watchdog_no_timer_tick");
        }
    }


    public final void onRecordTimerTick(Long aLong) throws Throwable {
        // The log line is written only on the first tick after the flag was false. Setting the
        // flag on the next line also satisfies the watchdog's second check.
        if (!audioCaptureActive) {
            LoggerUtil.info("录屏诊断", "start回调已触发但计时器tick");
        }
        audioCaptureActive = true;
        // Counts ticks, not wall-clock time, so the displayed duration depends on the timer's
        // interval and on how many ticks are delivered.
        recordSeconds2++;
        binding.tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(recordSeconds2)));
        binding.tvCurrentTime.setText(getCurrentTimeStr());
    }

    //页面唯一标识
    public String recordUUID;



    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Branches on the clicked view id. Every path, including the early returns in the start
        // branch, calls trackViewOnClick exactly once before leaving.
        int id = view.getId();
        if (id == R.id.tvJumpQualified) {
            LoggerUtil.info("点击跳过环境检测");
            // The check buttons' listeners are removed before the check panel is hidden and the
            // start button is wired up, so the skipped check can't be retried from them.
            binding.tvJumpQualified.setOnClickListener(null);
            binding.tvReQualified.setOnClickListener(null);
            binding.rlBeforeRecord.setVisibility(View.GONE);
            binding.tvStartRecordVideo.setOnClickListener(this);
            handler = null;
            checkResults = null;
            showStartRecordButton();
        } else if (id == R.id.tvReQualified) {
            LoggerUtil.info("点击重新环境检测");
            // All six result labels are hidden and the status reset to "检测中" before testRecord
            // runs again, so results from the previous pass are not left on screen.
            binding.llQualifiedOperation.setVisibility(View.INVISIBLE);
            binding.rlBeforeRecord.setVisibility(View.VISIBLE);
            binding.tvAudio.setVisibility(View.INVISIBLE);
            binding.tvLight.setVisibility(View.INVISIBLE);
            binding.tvPower.setVisibility(View.INVISIBLE);
            binding.tvStorage.setVisibility(View.INVISIBLE);
            binding.tvVolume.setVisibility(View.INVISIBLE);
            binding.tvLocation.setVisibility(View.INVISIBLE);
            binding.tvQualified.setText("检测中");
            handler = null;
            checkResults = null;
            testRecord();
        } else if (id == R.id.tvStartRecordVideo) {
            LoggerUtil.info("点击开始双录按钮");
            try {
                //如果录屏相关初始化失败,不进入录屏
                if (recordBinder == null) {
                    LoggerUtil.error("点击开始双录按钮", "报错信息", "录屏初始化失败,请尝试重新进入");
                    ToastUtil.showToastShort(appContext, "录屏初始化失败,请尝试重新进入");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (configListResult == null) {
                    LoggerUtil.error("点击开始双录按钮", "报错信息", "步骤信息尚未获取,请稍等或尝试重新进入");
                    ToastUtil.showToastShort(appContext, "步骤信息尚未获取,请稍等或尝试重新进入");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                //释放音频采集对象
                if (audioCapture != null) {
                    audioCapture.release();
                    audioCapture = null;
                }

                binding.rlPrompt.setVisibility(View.GONE);
                binding.tvTestLocation.setVisibility(View.GONE);
                binding.rlBeforeRecord.setVisibility(View.GONE);
                // TextUtils.equals treats a null showLocation as different from "0", so the
                // location label shows in that case. A null orderInfo throws here and ends in the
                // catch below.
                if (!TextUtils.equals("0", orderInfo.showLocation))
                    binding.tvRightLocation.setVisibility(View.VISIBLE);
                binding.ivRespeak.setVisibility(View.VISIBLE);
                binding.llStartCountDown.setVisibility(View.VISIBLE);
                binding.tvStartCountDown.setText("3s");
                // interval emits 0, 1, 2, 3 one second apart, starting at once, and take(4) stops
                // there. The map turns these into 3, 2, 1, 0, so the label reads 3s, 2s, 1s and
                // the 0 starts recording. Values arrive on the main thread, where the binding
                // views are changed.
                disposableCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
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

                                if (aLong == 0) {
                                    // 0 is the last value take(4) lets through; disposing here
                                    // also releases the subscription held in disposableCountDown.
                                    if (disposableCountDown != null && !disposableCountDown.isDisposed()) {
                                        disposableCountDown.dispose();
                                    }
                                    binding.rlBefore.setVisibility(View.GONE);
                                    binding.llStartCountDown.setVisibility(View.GONE);
                                    // Removing the listener stops a second tap from starting
                                    // another countdown once recording begins.
                                    binding.tvStartRecordVideo.setOnClickListener(null);
                                    GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivHorn);
                                    GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivWordFirstHorn);
                                    GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivFinishHorn);
                                    GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivWebOpenHorn);
                                    GlideUtil.loadImageGif(R.drawable.record_recording_gif, binding.ivSpeakHint);
                                    callStartRecordService(ScreenRecordActivity.this);
                                } else {
                                    binding.tvStartCountDown.setText(aLong + "s");
                                }
                            }
                        });

            } catch (Exception e) {
                LoggerUtil.info("点击开始双录按钮", "报错信息", e);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is kept on so the display does not sleep while it is being recorded.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置状态栏颜色为透明
        StatusBarUtil.setTranslucentForImageView(this, null);
        binding = ActivityScreenRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        companyName=getIntent().getStringExtra("companyName");
        orderCode = getIntent().getStringExtra("orderNumber");
        productName = getIntent().getStringExtra("productName");
        orderId = getIntent().getStringExtra("orderId");
        insureNum = getIntent().getStringExtra("insureNum");
        parentId = getIntent().getStringExtra("parentId");
        isOpenDND = getIntent().getBooleanExtra("isOpenDND", false);
        // A random UUID with its dashes removed, giving 32 hex characters that tag this page's
        // session in the log line below.
        recordUUID = UUID.randomUUID().toString().replaceAll("-", "");
        LoggerUtil.getInstance().initLog(this, "T0001", "kuaibao_local.log", orderCode, LogTypeEnum.LOCAL_RECORD);
        LoggerUtil.info("双录初始化获取到前端传递的参数", "companyName", companyName, "orderCode", orderCode, "productName", productName, "orderId", orderId, "insureNum", insureNum, "parentId", parentId, "isOpenDND", String.valueOf(isOpenDND), "recordUUID", recordUUID);

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so it has to happen here in onCreate.
        screenCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        initView();
        initClickListeners();
        deleteVideoFilePath();
        // A failure to create either speech object is only logged; setSpeechParam and setTTSParams
        // still run afterwards.
        try {
            mIat = SpeechRecognizer.createRecognizer(this, recognizerInitListener);
            mTts = SpeechSynthesizer.createSynthesizer(this, asrInitListener);
        } catch (Exception e) {
            LoggerUtil.error("初始化科大讯飞sdk失败", "报错信息", e);
        }
        setSpeechParam();
        setTTSParams();

        // Screen capture is only requested after this dialog. Cancel closes the page after a delay
        // with a message, and OK calls invokeRequestProjection.
        new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("屏幕分享")
                .setTextViewMessage("即将开始分享您的屏幕，点击确定继续")
                .setRightAndHintLeft("确定")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("即将录屏弹窗","点击拒绝");
                        delayedFinish("录屏权限获取失败，请重新录制");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("即将录屏弹窗","点击确定");
                        callRequestProjectionPermission(ScreenRecordActivity.this);
                    }
                })
                .show();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The binder's recording is stopped first, then the screen recording, unbinding and
            // service stop. They share one try block, so an exception skips the remaining steps
            // but releaseSource still runs.
            if (recordBinder != null) {
                recordBinder.stopRecord();
            }
            if (serviceConnection != null && serviceBound) {
                //停止录屏
                stopScreenRecord();
                unbindService(serviceConnection); // 断开服务连接
                stopService(new Intent(this, RecordServiceV2.class)); // 手动停止服务
                // Cleared so the bound-service branch cannot run a second time.
                serviceConnection = null;
                LoggerUtil.info("已停止录屏服务");

            }
        } catch (Exception e) {
            LoggerUtil.error("录屏服务停止失败", "报错信息", e);
        }

        releaseSource();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordBackgroundEvent recordBackgroundEvent) {

    }



    /**
     * A step with showIdCard "1" shows the certificate image and starts the ID card check.
     * Otherwise, a non-empty keyword list leads to reSpeak. The next and finish controls appear in
     * both cases. A null configListResult or out-of-range currentIndex throws, is logged, and
     * leaves the controls hidden.
     */
    public void onPlayCompletion() {
        try {
            if (TextUtils.equals(configListResult.datas.get(currentIndex).showIdCard, "1")) {
                binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                binding.ivIDCard.setVisibility(View.VISIBLE);
                startIdentifyCard();
            } else {
                if (!ListUtil.isEmpty(configListResult.datas.get(currentIndex).keyword)) {
                    reSpeak();
                }
            }
            binding.llNextLayout.setVisibility(View.VISIBLE);
            binding.llWebNextLayout.setVisibility(View.VISIBLE);
            binding.tvFinishRecord.setVisibility(View.VISIBLE);
            binding.tvWordFirstStep.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            LoggerUtil.error("播报完成处理", "报错信息", e);
        }
    }



    @Override
    public void onReSpeakClick() {
        try {
            LoggerUtil.info("重新播报", "currentContentStatus", currentStep);
            // Scrolls the view that holds the current step's text back to the top. Steps 2, 5 and
            // 6 use the web-open content, step 3 the word-first content, step 1 nothing, and any
            // other value tvContent.
            switch (currentStep) {
                case 1:
                    break;
                case 2:
                    binding.tvWebOpenContent.scrollTo(0, 0);
                    break;
                case 3:
                    binding.tvWordFirstContent.scrollTo(0, 0);
                    break;
                case 5:
                case 6:
                    binding.tvWebOpenContent.scrollTo(0, 0);
                    break;
                default:
                    binding.tvContent.scrollTo(0, 0);
                    break;
            }

            resetRecordState();

            //证件环节首次重新播报时切换到三分屏布局
            if (TextUtils.equals(configListResult.datas.get(currentIndex).showIdCard, "2") && !backgroundPending) {
                if (CURRENT_FACING != Camera.CameraInfo.CAMERA_FACING_BACK) {//后置摄像头
                    CURRENT_FACING = Camera.CameraInfo.CAMERA_FACING_BACK;
                }
                adjustPreviewByStep(5);
                binding.rlRight.setVisibility(View.GONE);
                binding.rlThreeContent.setVisibility(View.VISIBLE);
                backgroundPending = true;
                if (!TextUtils.equals("0", orderInfo.showLocation)){
                    binding.tvRightLocation.setVisibility(View.GONE);
                    binding.tvWebLocation.setVisibility(View.VISIBLE);
                }
                    }
            // Step 6 restarts the PDF at page 0, and step 5 reloads the web page, so the content
            // starts again along with the speech.
            if (currentStep == 6) {
                pdfPosition = 0;
                showPdfPage();
            } else if (currentStep == 5) {
                webView.reload();
            }
            resetOcrState();
            stopSpeechRecognition();
            binding.ivIDCard.setVisibility(View.GONE);
            binding.tvAgentIntro.setVisibility(View.GONE);
            binding.llNextLayout.setVisibility(View.GONE);
            binding.llWebNextLayout.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);
            binding.tvWordFirstStep.setVisibility(View.GONE);
            //重置当前环节的开始时间
            recordSeconds = recordSeconds2;
            stepBean.startTime = secToTime(recordSeconds);
            // Synthesis is stopped only while isSpeaking is true, before processStepSpeech starts
            // the step's speech again from its configuration.
            if (isSpeaking) {//如果正在播报
                mTts.stopSpeaking();// 停止播放
            }
            processStepSpeech(configListResult.datas.get(currentIndex));
        } catch (Exception e) {
            LoggerUtil.error("重新播报", "报错信息", e);
        }

    }

    /**
     * Marks the location check (index 5) as failed, clears identifyResult, shows the error label,
     * then completes the check. checkResults must be non-null when this runs.
     */
    public final void showLocationError(Throwable throwable) throws Throwable {
        identifyResult = "";
        checkResults[5] = false;
        LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", "获取定位信息失败等接口报错问题");
        binding.tvLocation.setText("获取定位信息失败");
        binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
        binding.tvLocation.setVisibility(View.VISIBLE);
        finishQualityCheck();
    }

    /**
     * 隐藏证件投屏按钮
     */

    public final void hideCertProjectionButton() {
        try {
            binding.flWebSwitchBtn.setVisibility(View.GONE);
            // With the switch buttons hidden, both next-step buttons stop filling space by weight:
            // rvWebNextStep wraps its content and tvNextStep takes a fixed 145dp. The casts need
            // LinearLayout parents; any exception is only logged.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvWebNextStep.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.weight = 0f; // 同时重置权重
            binding.flSwitchBtn.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.tvNextStep.getLayoutParams();
            layoutParams2.width = ScreenUtils.dip2px(appContext, 145);
            layoutParams2.weight = 0f; // 同时重置权重
        } catch (Exception e) {
            LoggerUtil.error("隐藏证件投屏按钮", "报错信息", e);
        }
    }


    @Override
    public void readingCompleted() {
        try {
            documentsRead = true;
            binding.llWebNextLayout.setVisibility(View.VISIBLE);
            LoggerUtil.info("三分屏语音播报后展示下一步");
        } catch (Exception e) {
            LoggerUtil.error("三分屏语音播报后展示下一步", "报错信息", e);
        }
    }


    public void resetReady() {
        // Shows the web next-step button in its unselected state and hides its tip.
        binding.tvWebNextStep.setVisibility(View.VISIBLE);
        binding.tvWebNextStep.setSelected(false);
        binding.webNextStepTips.setVisibility(View.GONE);
    }



    @Override
    public void onResume() {
        super.onResume();
        LoggerUtil.info("页面生命周期方法-onResume-start", "isFinishing", String.valueOf(isFinishing()), "isExit", isExit);
        // A pending exit timer is always cancelled on return to the foreground, whether or not the
        // page had gone to the background.
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
        // Set when the page went to the background during recording. Both speech engines are
        // stopped before deciding whether to close the page or redo the current step.
        if (isExit) {
            if (mTts != null) {
                //停止语音播报
                mTts.stopSpeaking();
            }
            if (mIat != null) {
                //停止语音识别
                mIat.stopListening();
            }
            stopSpeechRecognition();
            // Missing step data, or closeSpeak "1" on the current step, closes the page. The
            // return leaves isExit set. Any other case shows the respeak dialog.
            if (configListResult == null || configListResult.datas == null || TextUtils.equals(configListResult.datas.get(currentIndex).closeSpeak, "1")) {
                LoggerUtil.error("activity可见", "方法", "onResume", "报错信息", "资源被释放，步骤信息为空，请重新录制");
                delayedFinish("资源被释放，步骤信息为空，请重新录制");
                return;
            } else {
                showReSpeakDialog("切换后台，需要重新录制当前环节");
            }
        }
        isExit = false;
        LoggerUtil.info("页面生命周期方法-onResume-end", "isFinishing", String.valueOf(isFinishing()), "isExit", isExit);

    }


    @Override
    public void onStop() {
        super.onStop();
        LoggerUtil.info("页面生命周期方法-onStop");
        // A page that is finishing is not handled as a switch to the background.
        if (isFinishing()) {
            return;
        }
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
        // Any earlier exit timer has just been disposed, so handleBackgroundSwitch starts from a
        // cleared exitDisposable.
        handleBackgroundSwitch();
    }

    public Disposable taskDisposable;


    @Override
    public void openShareDialog(String businessId, String productCode, String shareCode, String businessType, String isHandOverLife) {

    }


    @Override
    public void getUserInfo(String url, String isNeedInsuranceInfo) {

    }



    /**
     * Source retention means the compiler discards this annotation, so it never reaches the class
     * file or reflection; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentStatus {
    }


    /**
     * The same RecordJsSuper object is registered under two names, so page scripts calling either
     * name reach one bridge and share its state. WebView exposes injected objects only after the
     * next page load, so this should run before the URL is loaded.
     */
    public void setInterface(WebView view) {
        // 将JavaScript接口注入到WebView的JS环境中
        RecordJsSuper jsInterface = new RecordJsSuper(view, appContext, this);
        view.addJavascriptInterface(jsInterface, "kbAndroid");
        view.addJavascriptInterface(jsInterface, "KBYAndroid");
        CustomWebViewSetting.webViewRecordLoadings(this, view);
    }


    /**
     * Only the exact value "1" shows the web next-step button. Any other value, including null,
     * hides the button and also hides its tip, so the tip never shows without the button.
     */
    @Override
    public void setNextHOS(String next) {
        LoggerUtil.info("Web设置双录按钮显示隐藏",next);
        binding.tvWebNextStep.setVisibility(TextUtils.equals("1",next) ? View.VISIBLE : View.GONE);
        if (!TextUtils.equals("1",next)){
            binding.webNextStepTips.setVisibility(View.GONE);
        }
    }


    /**
     * For "1" the button is left unselected and the tip is hidden; for any other value the button
     * is selected and the tip is shown. The two views always change together.
     */
    @Override
    public void setNextYOG(String next) {
        LoggerUtil.info("Web设置双录按钮是否可用",next);
        binding.tvWebNextStep.setSelected(!TextUtils.equals("1",next));
        binding.webNextStepTips.setVisibility(TextUtils.equals("1",next) ? View.GONE : View.VISIBLE);
    }


    /**
     * The three content views share one touch handler. Each listener returns false, so the event
     * is not consumed and the view still processes the touch itself.
     */
    public final void initClickListeners() {
        binding.tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleContentTouch(ScreenRecordActivity.this, event.getAction());
                return false;
            }
        });
        binding.tvWebOpenContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleContentTouch(ScreenRecordActivity.this, event.getAction());
                return false;
            }
        });
        binding.tvWordFirstContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleContentTouch(ScreenRecordActivity.this, event.getAction());
                return false;
            }
        });
        binding.rlBefore.setOnClickListener(v -> onBeforeClick(v));
        binding.flWebSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击证件投屏按钮","viewId","flWebSwitchBtn");
                toggleCardView();
            }
        });
        binding.flSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击证件投屏按钮","viewId","flSwitchBtn");
                toggleCardView();
            }
        });


        // The checks run in a fixed order: the OCR check first, then speech recognition.
        // refreshStepState runs only when neither is active.
        binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击语音播报速度切换按钮","viewId", "ivAudioSpeed","isOcring",String.valueOf(getIdentifying(ScreenRecordActivity.this)),"startRecognize",String.valueOf(isSpeechRecognizing(ScreenRecordActivity.this)));
                if (getIdentifying(ScreenRecordActivity.this)) {
                    ToastUtil.showToastShort(getCameraContext(ScreenRecordActivity.this), "ocr识别中，请勿操作");
                    return;
                }
                if (isSpeechRecognizing(ScreenRecordActivity.this)){
                    ToastUtil.showToastShort(getPowerContext(ScreenRecordActivity.this), "语音识别中，请勿操作");
                    return;
                }
                callShowSpeedPopup(ScreenRecordActivity.this);
            }
        });
        binding.ivRespeak.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (getIdentifying(ScreenRecordActivity.this)) {
                    ToastUtil.showToastShort(getRecordContext(ScreenRecordActivity.this), "ocr识别中，请勿操作");
                    return;
                }
                if (isSpeechRecognizing(ScreenRecordActivity.this)){
                    ToastUtil.showToastShort(getToastContext(ScreenRecordActivity.this), "语音识别中，请勿操作");
                    return;
                }
                // Re-speaking is offered only when the config list and its datas are loaded and
                // the current step's closeSpeak is not "1".
                if (getConfigListResult(ScreenRecordActivity.this) != null
                        && getConfigListResult(ScreenRecordActivity.this).datas != null
                        && !TextUtils.equals(getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)).closeSpeak,"1")) {
                    LoggerUtil.info("点击重新录制当前环节按钮");
                    showReSpeakDialog();
                }
            }
        });
        binding.ivExitRecord.setOnClickListener(new BlockQuickClickListener() {

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击退出双录按钮");
                onBackPressed();
            }
        });
        // Facing is toggled only when a camera fragment exists. Independently of that, if a next
        // step is pending and the current step is speakable, the ongoing speech is stopped and the
        // step content is spoken again from the start.
        binding.ivSwitchCamera.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击切换摄像头按钮");
                if (getCameraFragment(ScreenRecordActivity.this) != null) {
                    if (CURRENT_FACING == 0) {
                        CURRENT_FACING = 1;
                    } else {
                        CURRENT_FACING = 0;
                    }
                    getCameraFragment(ScreenRecordActivity.this).switchCamera();
                }
                if (getPendingNextStep(ScreenRecordActivity.this)){
                    if (getConfigListResult(ScreenRecordActivity.this) != null
                            && getConfigListResult(ScreenRecordActivity.this).datas != null
                            && !TextUtils.equals(getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)).closeSpeak,"1")) {
                        mTts.stopSpeaking();
                        callProcessStepSpeech(ScreenRecordActivity.this, getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)));
                    }
                }
            }
        });
        // The next-step buttons of the three layouts (three-pane, web, text-first) all lead to
        // resetStepTimer.
        binding.tvNextStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击下一步按钮(三分屏)");
                callHandleNextClick(ScreenRecordActivity.this);
            }
        });
        binding.tvWebNextStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击下一步按钮(web)");
                callHandleNextClick(ScreenRecordActivity.this);
            }
        });
        binding.tvWordFirstStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击下一步按钮(话术优先)");
                callHandleNextClick(ScreenRecordActivity.this);
            }
        });
        binding.tvWebError.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击webview重新加载");
                // The error view is hidden before reloading, so a later failure can show it again;
                // the URL to load comes from getRecognizeResult.
                getBinding(ScreenRecordActivity.this).tvWebError.setVisibility(View.GONE);
                WebView webView = ScreenRecordActivity.this.mWebView;
                String url = getCurrentUrl(ScreenRecordActivity.this);
                JSHookAop.loadUrl(webView,url);
                webView.loadUrl(url);
                startWebTimeout();
            }
        });
        // Finishing always goes through startFinalCheck rather than closing the screen directly.
        binding.tvFinishRecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击完成双录按钮");
                startFinalCheck(ScreenRecordActivity.this);
            }
        });

    }


    /**
     * 延时刷新PDF内容
     */
    @Deprecated
    public void scrollToNext() {
        // A loading view is shown, then after a 300 ms timer the PDF view is recycled and
        // refreshed on the main thread, and the loading view is stopped.
        binding.pdfPageStateView.startTranLoadView();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        //刷新pdf
                        getBinding(ScreenRecordActivity.this).pdfView.recycle();
                        callShowPdfPage(ScreenRecordActivity.this);
                        getBinding(ScreenRecordActivity.this).pdfPageStateView.stopLoadView();
                    }
                });
    }


    /**
     * Example: 3725 gives 3725/3600 = 1 hour, (3725%3600)/60 = 2 minutes and 3725%60 = 5 seconds,
     * which formats as "01:02:05". Hours are not capped, so 360000 gives "100:00:00". The zero
     * shortcut returns the same text that the general path would produce.
     */
    public String secToTime(int time) {
        if (time == 0)
            return "00:00:00";
        StringBuffer timer = new StringBuffer();
        // 时
        timer.append(time / 3600 < 10 ? "0" : "").append(time / 3600).append(":");

        // 分
        timer.append((time % 3600) / 60 < 10 ? "0" : "").append((time % 3600) / 60).append(":");

        // 秒
        timer.append(time % 60 < 10 ? "0" : "").append(time % 60);

        return timer.toString();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordNextEvent event) {
        // Example: with 7 config entries, the first event sets currentIndex to 5 and then calls
        // goToNextStep; later events call goToNextStep with the index as it stands.
        if (currentStep == 5){
            LoggerUtil.info("收到webview通知下一步");
            if (isFirstRecordStep){
                isFirstRecordStep = false;
                currentIndex = configListResult.datas.size() - 2;
            }
            goToNextStep();
        }
    }



    /**
     * 语音识别
     */
    public void setSpeechParam() {
        // Any exception while setting parameters is logged and swallowed, so parameters set before
        // the failure stay in effect.
        try {
            LoggerUtil.info("设置语音识别参数");
            // 清空参数
            mIat.setParameter("params", null);
            // 设置识别引擎
            mIat.setParameter("engine_type", "cloud");
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", "mandarin");
            // 此处engineType为“cloud”
            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            mIat.setParameter("vad_bos", "4000");
            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音
            mIat.setParameter("vad_eos", "1000");
            // 设置标点符号
            mIat.setParameter("asr_ptt", "0");
            // 设置音频保存格式
            mIat.setParameter("audio_format", "pcm");
            // 语音识别的音频保存路径
            mIat.setParameter("asr_audio_path", new File(PartStorageUtil.getMscDir(appContext), "iat.pcm").getAbsolutePath());
            mIat.setParameter("audio_source", "-1");
        } catch (Exception e) {
            LoggerUtil.error("设置语音识别参数", "报错信息", e);
        }
    }


    /**
     * 语音合成  获取TTS播报参数
     */
    public void setTTSParams() {
        // Errors are logged and swallowed, like in setSpeechParam, so synthesis may continue with
        // whichever parameters were set before the failure.
        try {
            LoggerUtil.info("初始化语音播报参数");
            // 清空参数
            mTts.setParameter("params", null);
            // 设置合成引擎
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            //设置发音人
            mTts.setParameter("voice_name", "x2_yiping");
            //设置合成语速
            mTts.setParameter("speed", selectedSpeed);
            //设置合成音调
            mTts.setParameter("pitch", "50");
            //设置合成音量
            mTts.setParameter("volume", "50");
            //设置播放器音频流类型
            mTts.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放
            mTts.setParameter("request_audio_focus", "true");
            mTts.setParameter("audio_format", "pcm");
            // 音频保存路径
            mTts.setParameter("tts_audio_path", new File(PartStorageUtil.getMscDir(appContext), "tts.pcm").getAbsolutePath());
        } catch (Exception e) {
            LoggerUtil.error("初始化语音播报参数", "报错信息", e);
        }
    }


    /**
     * Does nothing when the certification view has not been created; otherwise it takes one of the
     * View visibility constants.
     */
    public void setVisibleCertificationView(int visible) {
        if (certificationView != null) {
            certificationView.setVisibility(visible);
        }
    }



    /**
     * Observable.just emits the text once, subscribing on io and delivering on the main thread.
     * startTtsBroadcast therefore receives the same string twice (captured and emitted), and any
     * failure goes to onTtsError.
     */
    public void startSynthesizer(String text) {
        LoggerUtil.info("tts播报初始化");
        Observable.just(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> startTtsBroadcast(text, s), ScreenRecordActivity.this::onTtsError);
    }


    /**
     * Code 1 reuses the existing fragment, detaching its face-detect callback and clearing
     * speedText. Codes 2, 3, 5 and 6 create a small preview of 160 by 288 dp converted to pixels.
     * Every other code creates a full-screen preview, passing the screen height before the width.
     * Exceptions are caught and logged.
     */
    public final void createCameraPreview(int code) {
        try {
            LoggerUtil.info("创建相机预览");
            switch (code) {
                case 1:
                    cameraFragment.setFaceDetectCountCallBack(null);
                    speedText = "";
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                    cameraFragment = Camera2Fragment.getInstance(CURRENT_FACING, ScreenUtils.dip2px(appContext, 160), ScreenUtils.dip2px(appContext, 288));
                    cameraFragment.setTackPicCallBack(tackPicCallBack);
                    cameraFragment.setFaceDetectCountCallBack(faceDetectCountCallBack);
                    break;
                default:
                    cameraFragment = Camera2Fragment.getInstance(CURRENT_FACING, ScreenUtils.getScreenHeight(appContext), ScreenUtils.getScreenWidth(appContext));
                    cameraFragment.setTackPicCallBack(tackPicCallBack);
                    cameraFragment.setFaceDetectCountCallBack(faceDetectCountCallBack);
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.info("创建相机预览", "报错信息", e);
        }
    }


    public void testRecord() {
        try {
            LoggerUtil.info("准备噪音检测","isTestDecibelValue",isQualified);
            if (isQualified) {
                return;
            }
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread.
            handler = new Handler();
            if (!TextUtils.equals("0", orderInfo.showLocation)) {
                checkResults = new boolean[6];
            } else {
                checkResults = new boolean[5];
            }
            isQualified = true;
            // The AudioCapture object is created once and configured only on creation; later calls
            // reuse it and only start it again.
            if (audioCapture == null) {
                audioCapture = new AudioCapture();
                setupAudioCaptureListener();
            }
            audioCapture.start();
            checkNoise();
        } catch (Exception e) {
            LoggerUtil.error("准备噪音检测", "报错信息", e);
        }
    }



    /**
     * A value of -1 in either coordinate leaves both lat and lng out of the request, so only
     * orderCode and devInfo are sent. Example: lat 31.2 with lng -1 sends no location at all.
     */
    public void uploadDeviceInfo(String imei, double lat, double lng) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("orderCode", orderCode);
        param.put("devInfo", imei);
        if (lat != -1 && lng != -1) {
            param.put("lng", lng);
            param.put("lat", lat);
        }
        // A failure while serialising the parameters for the log is caught separately, so it never
        // stops the request below.
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "入参", JSON.toJSONString(param));
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-入参输出日志时出错:", "报错信息", e);
        }
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed. Success goes to
        // handleMobileInfoResponse and any error to showLocationError.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .recordMobileInfo(RequestBodyUtil.toAddNoInfoRequest(param))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(lotteryInfoResultBaseResult -> handleMobileInfoResult(lotteryInfoResultBaseResult),
                        throwable -> showLocationError(throwable));
    }


    /**
     * Timer emissions are forwarded to handleTimerTick; the tick value itself is not used.
     */
    public final void onTimerTick(Long tick) throws Throwable {
        startSpeechRecognition();
    }


    /**
     * The loading view is stopped first. Recording resources and the screen recording are then
     * released before the local step record is marked finished for this orderCode and parentId.
     */
    public final void onSignStatusResult(ArrayMap<String, Object> param, BaseResult baseResult) throws Throwable {
        binding.pageStateView.stopLoadView();
        LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "返参", JSON.toJSONString(param));
        releaseSource();
        stopScreenRecord();
        RecordStepSQLHelper.getInstance(appContext).updateIsFinish(orderCode, parentId);
        // The end time is taken now, after recording has stopped. fileName is sent as startTime,
        // so it must hold the start time string set when recording began.
        String endTime = DateUtil.getDateStr(Calendar.getInstance().getTime(), null);
        LoggerUtil.info("本地双录录制", "开始时间", fileName, "结束时间", endTime);
        Bundle bundle = new Bundle();
        bundle.putString("isNeedCopy", "1");
        bundle.putString("companyName", companyName);
        bundle.putString("orderNumber", orderCode);
        bundle.putString("productName", productName);
        bundle.putString("insureNum", insureNum);
        bundle.putString("parentId", parentId);
        bundle.putString("startTime", fileName);
        bundle.putString("endTime", endTime);
        // The upload screen is opened before finish(), so this recording screen is removed from
        // the back stack and the user cannot return to it.
        ActivityJumpUtil.openActivity(ScreenRecordActivity.this, RecordUploadActivity.class, bundle);
        finish();
    }


    /**
     * Context accessors for the listeners and checks above; each returns the appContext field.
     */
    public static Context getAllInScreenContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getNotAllInScreenContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getCameraContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getGlideContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getHeadsetContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getPicErrorToastContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getPicFailToastContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getPowerContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getRecognizeErrorToastContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getRecordContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getToastContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context getVolumeContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context batteryCheckContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context locationCheckContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context locationErrorContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context locationNullContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Context storageCheckContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static int getRetryCount(ScreenRecordActivity activity) {
        return activity.ocrRetryCount;
    }


    /**
     * While a finger is on a step text, the text follows the finger and the speech progress stops
     * scrolling it; lifting the finger hands the scrolling back to the speech progress.
     */
    public static void handleContentTouch(ScreenRecordActivity activity, int action) {
        activity.scrollLocked = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
    }


    /**
     * 4 s after the ID-card scan started: the first picture of the card is taken; its Base64 goes
     * to recognizeImage through tackPicCallBack.
     */
    public final void onIdCardScanTimer(Long aLong) {
        if (identifying && cameraFragment != null) {
            ocrRetryCount = 0;
            cameraFragment.takePictureNow();
        }
    }


    /**
     * The cover shown until the countdown ends takes the clicks, so nothing under it reacts.
     */
    private void onBeforeClick(View v) {
        LoggerUtil.info("点击开始双录遮罩");
    }


    private void onPdfPageChanged(int page, int pageCount) {
        LoggerUtil.info("PDF翻页", "page", page, "pageCount", pageCount, "pdfPosition", pdfPosition);
    }


    /**
     * After toggleCardView: the switch buttons show "close card" while the three-panel card view
     * is open (currentStep 2) and "open card" otherwise.
     */
    private void refreshCardLayout() {
        int icon = currentStep == 2 ? R.drawable.record_close_card : R.drawable.record_open_card;
        binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        binding.tvSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }


    /**
     * Retry button of the sign-status error dialog: queries the sign status again.
     */
    public static void onDialogConfirm(ScreenRecordActivity activity) {
        activity.querySignStatus();
    }


    public static void setPdfDownloaded(ScreenRecordActivity activity, boolean downloaded) {
        activity.isPdfLoaded = downloaded;
    }


    /**
     * The order's PDFs are downloaded (or failed): the start-record button is shown, as after a
     * failed PDF list request.
     */
    public static void onPdfDownloadEnd(ScreenRecordActivity activity) {
        activity.showStartRecordButton();
    }
}
