/*
 * Runs a recorded session in which the screen is captured by a bound foreground service while text
 * is read aloud, speech is recognised and camera shots are checked. Recording starts only after
 * the screen-capture permission result comes back: the stage is set to 4, the deferred check and
 * recording preparation run, then the service is started, bound, configured and told to record.
 * Synthesis chains itself paragraph by paragraph through the completion callback until the current
 * config item marks its end paragraph. Camera captures are re-encoded off the main thread and
 * retried after a delay a limited number of times, and face counts drive an on-screen indicator.
 * All callbacks are fields that reach the activity's public state through static helpers taking
 * the activity instance.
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
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The callbacks below are field initialisers, so they exist before onCreate runs, but they only
 * touch binding, services and config through the activity once the SDKs or the system invoke them.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener,
        IRecordWebViewBridge {

    public static final int REQUEST_CODE_RECORD = 101102;
    public static final String TAG = "ScreenRecordActivity";

    /**
     * Indexes configResult.datas in the synthesis completion callback, so it must stay within that
     * list's bounds while speech is playing.
     */
    public int currentIndex;
    public boolean isSpeeched;
    public boolean canTurnPage;
    public String fileId;
    public boolean speechListening;
    public boolean isFinished;
    public String tempText;
    public List<PDFBean> pdfBeans;
    public int totalQuestions;
    public float elapsedTime;
    public long lastScrollTime;
    public float scrollSpeed;
    public boolean isAutoPlaying;
    public boolean isStarted;
    public int scrollOffset;
    public int currentStep;
    public boolean hasSpeechStarted;
    public Handler handler;
    public boolean[] isSpeechedMark;
    public double playSpeedRatio;
    public Disposable countDownDisposable;
    public Disposable countDownDisposable2;
    public Disposable countDownDisposable3;
    public Disposable speechDisposable;
    public Disposable putDurationDisposable;
    public WebView webView;
    public String endPlay;
    public RecordSpeedPopupWindow speedPopup;
    public Camera2Fragment cameraFragment;
    public int stage;
    public String startPlay;
    public ActivityScreenRecordBinding binding;
    public String orderCode;
    public String orderId;
    public String parentId;
    public String insureNum;
    public String parentOrderId;
    public FragmentManager fragmentManager;
    public String companyName;
    public YoYo.YoYoString yoYoAnimation;
    public MediaProjectionManager mediaProjectionManager;
    public boolean camera2Visible;
    public ServiceConnection serviceConnection;
    public List<DownloadPdfBean> downloadPdfList;
    public boolean serviceBound;
    public ScreenRecordService recordService;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    /**
     * Its datas list is read on every synthesis completion to decide whether to stop or to speak
     * another paragraph; it must be loaded before speech starts.
     */
    public RecordConfigListResult configResult;
    public List<ConfigListBean> configList;
    public RecordStepSQLBean stepRecord;
    /**
     * orderPersonCnt here is the number of detected faces needed before the indicator shows
     * everyone in frame.
     */
    public OrderInfoBean orderInfo;
    public Intent launchIntent;
    public boolean safeToStartCamera;
    public RecordCertificationView certificationView;
    public boolean certificationStep;
    public SpeakKeyWorkAdapter speakKeyWorkAdapter;
    public int lastParagraphPosition;
    public boolean isDynamicOrder = false;
    public int CURRENT_FACING = 0;
    public String inPicFlag = "";
    /**
     * Set to "0" when face-detection support is reported and to "1" once the detected face count
     * reaches orderPersonCnt.
     */
    public String speakCode = "";
    public String answerText = "";
    /** 最大重试次数 */
    public final int maxRetries = 3;
    public String resultText = "";
    public int currentPageIndex = 0;
    public int currentStepIndex = 0;
    /**
     * Reapplied as the synthesizer "speed" parameter each time speaking is stopped.
     */
    public String speedConfig = "50";
    /**
     * Declared as HashMap but built as a LinkedHashMap, so iteration follows insertion order.
     */
    public HashMap<String, String> extraParams = new LinkedHashMap<>();
    public int ocrRetryCount = 0;

    /**
     * Init result for the recogniser; any code other than success is logged and shown as a short
     * toast built with the application context.
     */
    public InitListener iatInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.d("ScreenRecord", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtil.showToastShort(getAppContext(ScreenRecordActivityV2.this), "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * Same handling as the recogniser init listener, but the toast uses the activity context
     * helper.
     */
    public InitListener speechInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.d("ScreenRecord", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtil.showToastShort(getActivityContext(ScreenRecordActivityV2.this), "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    // 拍照回调
    public Camera2Fragment.TackPicCallBack tackPicCallBack = new Camera2Fragment.TackPicCallBack() {

        // An empty image string means the shot failed: while getStepCount is below 3 another shot
        // is scheduled, otherwise the user is told and the next step is enabled. With counts 0, 1
        // and 2 it retries; at 3 it gives up.
        @Override
        public void picCallBack(String imgBase64) {
            if (TextUtils.isEmpty(imgBase64)) {
                // 图片为空，再次抓拍
                if (getStepCount(ScreenRecordActivityV2.this) < 3) {

                    // The 4000 ms delay runs on the io scheduler and is observed on the main
                    // thread, so retakePicture is always called on the UI thread.
                    Observable.timer(4000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::retryCapture);

                } else {
                    ToastUtil.showToastShort(getPicErrorContext(ScreenRecordActivityV2.this), "识别失败，请点击进行下一步");
                    enableNextStep(ScreenRecordActivityV2.this);
                }
            } else {
                // 将拍照得到的图片转成bitmap
                Observable.just(imgBase64)
                        .map(this::loadBitmap)
                        .map(bitmap -> {
                            // Returning null from an RxJava 3 map raises a NullPointerException,
                            // which sends a failed decode to the error consumer and its retry path
                            // instead of to handleCapture.
                            if (bitmap == null) return null;
                            return BitmapUtil.bitmapToBase64(bitmap, "");
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleCapture, new Consumer<Throwable>() {
                            // Applies the same retry rule as an empty image, so decode or encode
                            // failures also count against the limit of 3.
                            @Override
                            public void accept(Throwable e) {
                                if (getStepCount(ScreenRecordActivityV2.this) < 3) {
                                    Observable.timer(4000L, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(this::retryCapture);
                                } else {
                                    ToastUtil.showToastShort(getAcceptErrorContext(ScreenRecordActivityV2.this), "识别失败，请点击进行下一步");
                                    enableNextStep(ScreenRecordActivityV2.this);
                                }
                            }

                            // Inside this anonymous Consumer, this::retryCapture resolves to this
                            // method, not to the outer callback's method of the same name.
                            private void retryCapture(Long l) {
                                retakePicture(ScreenRecordActivityV2.this);
                            }
                        });
            }
        }

        // Runs on the io thread because of subscribeOn, so blocking on the Glide future is allowed
        // here. Memory and disk caches are both skipped so every capture is decoded fresh; an
        // execution failure or interrupt yields null, which then fails the chain.
        private Bitmap loadBitmap(String s) {
            Context context = getGlideContext(ScreenRecordActivityV2.this);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().skipMemoryCache(true);
            requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            Future<Bitmap> bitmapFuture = requestBuilder.load(s).submit();
            try {
                return bitmapFuture.get();
            } catch (ExecutionException | InterruptedException e) {
                return null;
            }
        }

        // Hands the re-encoded base64 string to the activity on the main thread.
        private void handleCapture(String imgBase64) {
            handleCapturedPhoto(ScreenRecordActivityV2.this, imgBase64);
        }

        private void retryCapture(Long l) {
            retakePicture(ScreenRecordActivityV2.this);
        }
    };

    // 人脸检测回调
    public Camera2Fragment.FaceDetectCountCallBack faceDetectCountCallBack = new Camera2Fragment.FaceDetectCountCallBack() {
        // Counts are ignored until the camera reports ready. The view update is moved to the main
        // thread because this callback may arrive from a camera thread, and errors are swallowed.
        @Override
        public void callBackBackCount(int count) {
            if (!getCameraReady(ScreenRecordActivityV2.this)) return;
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> updateFaceIndicator(count, s), e -> {
                    });
        }

        private void updateFaceIndicator(int count, String s) {
            // For example, with orderPersonCnt 2, a count of 2 or more sets speakCode to "1" and
            // shows the all-in-screen image, while a count of 1 shows the not-all-in-screen image
            // and leaves speakCode unchanged.
            if (count >= getOrderInfo(ScreenRecordActivityV2.this).orderPersonCnt) {
                setSpeakCode(ScreenRecordActivityV2.this, "1");
                getBinding(ScreenRecordActivityV2.this).ivAllInScreen.setImageDrawable(
                        ContextCompat.getDrawable(getFaceContext(ScreenRecordActivityV2.this), R.drawable.record_all_in_screen));
            } else {
                getBinding(ScreenRecordActivityV2.this).ivAllInScreen.setImageDrawable(
                        ContextCompat.getDrawable(getNoFaceContext(ScreenRecordActivityV2.this), R.drawable.record_not_all_in_screen));
            }
        }

        // Reports whether face detection is supported. The value is stored through setTtsSpeaking,
        // speakCode is reset to "0", and the indicator is shown only when detection is supported.
        @Override
        public void isSupportFaceDetect(boolean b) {
            setTtsSpeaking(ScreenRecordActivityV2.this, b);
            setSpeakCode(ScreenRecordActivityV2.this, "0");

            if (b) {
                getBinding(ScreenRecordActivityV2.this).ivAllInScreen.setVisibility(View.VISIBLE);
            } else {
                getBinding(ScreenRecordActivityV2.this).ivAllInScreen.setVisibility(View.GONE);
            }
        }
    };

    public boolean speakToSynthesize = true;

    // 录屏权限申请结果：授权后启动并绑定录屏服务
    public ActivityResultCallback<ActivityResult> activityResultCallback = new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            int resultCode = result.getResultCode();
            Intent data = result.getData();
            // 检查Activity状态
            if (isDestroyed()) {
                return;
            }
            // Permission is treated as granted only with RESULT_OK and a non-null data intent;
            // either failure finishes with a retry message.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    delayedFinish("录屏权限获取失败，请重新录制");
                    return;
                }
                data.getIntExtra("requestCode", 0);

                // Stage 4 is set before the service starts, so state reads during setup already
                // see the recording stage.
                setStage(ScreenRecordActivityV2.this, 4);

                runDeferredCheck(ScreenRecordActivityV2.this);
                prepareRecording(ScreenRecordActivityV2.this);


                // The permission resultCode and data intent are passed to the service with the
                // screen size, because a media projection can only be created from that granted
                // result.
                Intent service = new Intent(getApplicationContext(), ScreenRecordService.class);
                service.putExtra("resultCode", resultCode);
                service.putExtra("data", data);
                service.putExtra("width", ScreenUtils.getScreenWidth(getApplicationContext()));
                service.putExtra("height", ScreenUtils.getScreenHeight(getApplicationContext()));

                // From Android O a background start of this service must use
                // startForegroundService, and the service must then promote itself to the
                // foreground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getApplicationContext().startForegroundService(service);
                } else {
                    getApplicationContext().startService(service);
                }
                // The connection is stored before bindService, because the bind call reads it back
                // through the getter.
                setServiceConnection(ScreenRecordActivityV2.this, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName className, IBinder service) {
                        // The bound flag is set first, then the binder is unwrapped to reach the
                        // service. The measured width and height are only logged: the service is
                        // configured at 1280×720 with the real screen density before recording
                        // starts.
                        setServiceBound(ScreenRecordActivityV2.this, true);

                        ScreenRecordService.ScreenRecordBinder binder = (ScreenRecordService.ScreenRecordBinder) service;
                        setRecordService(ScreenRecordActivityV2.this, binder.getScreenRecordService());
                        DisplayMetrics metric = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metric);
                        int width = metric.widthPixels;
                        int height = metric.heightPixels;
                        Log.d("Main", "width:" + width + ",height:" + height);
                        int screenDpi = metric.densityDpi;
                        getRecordService(ScreenRecordActivityV2.this).setConfig(1280, 720, screenDpi);
                        startScreenRecord(ScreenRecordActivityV2.this);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName arg0) {
                        setServiceBound(ScreenRecordActivityV2.this, false);
                        delayedFinish("录屏服务未连接成功，请重试");
                    }
                });
                // BIND_AUTO_CREATE lets the bind succeed even if the started service is not yet
                // running.
                bindService(service, getServiceConnection(ScreenRecordActivityV2.this), Context.BIND_AUTO_CREATE);
            } else {
                // Any result code other than RESULT_OK, such as a cancelled dialog, ends the
                // session the same way.
                delayedFinish("录屏权限获取失败，请重新录制");
            }
        }
    };

    // 语音识别回调
    public RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            LogUtil.e("screen", "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtil.e("screen", "onEndOfSpeech");
        }

        // Every recogniser error is handled by the activity and then shown as a generic
        // recognition-failed toast.
        @Override
        public void onError(SpeechError error) {
            handleRecognizeError(ScreenRecordActivityV2.this);
            ToastUtil.showToastShort(getRecognizeErrorContext(ScreenRecordActivityV2.this), "语音识别失败");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            LogUtil.e("screen", "onEvent");
        }

        // Every result is forwarded, partial or final; isLast is not checked here.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            handleRecognizerResult(ScreenRecordActivityV2.this, results);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.e("screen", "onVolumeChanged" + volume);
        }
    };

    public int currentSecond = 0;

    // 语音合成回调：当前段落播完后继续播下一段，直到最后一段
    public SynthesizerListener ttsListener = new SynthesizerListener() {

        // Marks speaking true; the completion callback clears it on the end paragraph or on error.
        @Override
        public void onSpeakBegin() {
            setSpeaking(ScreenRecordActivityV2.this, true);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            updateSpeakProgress(ScreenRecordActivityV2.this, percent);
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

        }

        // An error is treated as success when it is null or its code is 0. If the current config
        // item reports its end paragraph, speaking stops and onPlayCompletion runs; otherwise
        // another synthesis of getTtsParagraph() starts from inside this callback, which keeps the
        // chain going.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null || error.getErrorCode() == 0) {
                if (getConfigResult(ScreenRecordActivityV2.this).datas.get(getCurrentIndex(ScreenRecordActivityV2.this)).isEndTtsParagraph()) {
                    setSpeaking(ScreenRecordActivityV2.this, false);
                    onPlayCompletion();
                } else {
                    ScreenRecordActivityV2.this.startSynthesizer(getConfigResult(ScreenRecordActivityV2.this).datas.get(getCurrentIndex(ScreenRecordActivityV2.this)).getTtsParagraph());
                }
            } else {
                // On a real error the speaking flag is cleared before the message with code and
                // description is reported, so the step can be re-recorded.
                setSpeaking(ScreenRecordActivityV2.this, false);
                reportSynthesizerError(ScreenRecordActivityV2.this, "语音播报出现异常，错误码:" + error.getErrorCode() + "；描述:" + error.getPlainDescription(true) + "，请重新录制当前步骤。");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Static setters like this one let the anonymous callbacks write activity state through an
     * explicit instance.
     */
    public static void setServiceBound(ScreenRecordActivityV2 activity, boolean serviceBound) {
        activity.serviceBound = serviceBound;
    }

    public static void callRefreshRecordState(ScreenRecordActivityV2 activity) {
        activity.refreshRecordState();
    }

    private void onPreviewChanged(int width, int height) {
    }

    public static void setCertificationStep(ScreenRecordActivityV2 activity, boolean certificationStep) {
        activity.certificationStep = certificationStep;
    }

    public static void handleCapturedPhoto(ScreenRecordActivityV2 activity, String imgBase64) {
        activity.onCapturedPhoto(imgBase64);
    }

    /**
     * The field is read into a local once for the null check. After stopping, the speed is
     * reapplied from speedConfig so the next synthesis uses the configured speed.
     */
    private void stopTts() {
        SpeechSynthesizer mTts = this.mTts;
        if (mTts != null) {
            mTts.stopSpeaking();
            this.mTts.setParameter("speed", speedConfig);
        }
    }

    public static void setFinished(ScreenRecordActivityV2 activity, boolean finished) {
        activity.isFinished = finished;
    }

    public static void reportSynthesizerError(ScreenRecordActivityV2 activity, String msg) {
        activity.showSynthesizerError(msg);
    }

    /**
     * 按角色展示参与人员：服务顾问、投保人、被保人（或其监护人）
     */
    private void showInsureUsers(List<OrderInfoBean.UserListBean> list) {
        // All three role views are hidden first, so roles missing from the list stay hidden when
        // the list is shown again.
        binding.insureUserTxt1.setVisibility(View.GONE);
        binding.insureUserTxt2.setVisibility(View.GONE);
        binding.insureUserTxt3.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();
        // Entries with role "4" and "1" each overwrite their own view, so the last matching entry
        // wins; role "2" entries accumulate in one builder.
        for (OrderInfoBean.UserListBean bean : list) {
            if (TextUtils.equals("4", bean.roleType)) {
                binding.insureUserTxt1.setText(MessageFormat.format("{0}（服务顾问）", bean.name));
                binding.insureUserTxt1.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals("1", bean.roleType)) {
                // The leading "、" separates this name from the one shown before it.
                binding.insureUserTxt2.setText(MessageFormat.format("、{0}（投保人）", bean.name));
                binding.insureUserTxt2.setVisibility(View.VISIBLE);
                continue;
            }
            // For example, two role-"2" entries, A with guardian G and B with none, give
            // "、G（A的监护人）、B（被保人）".
            if (TextUtils.equals(bean.roleType, "2")) {
                binding.insureUserTxt3.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.guardianName)) {
                    builder.append("、");
                    builder.append(bean.guardianName);
                    builder.append("（");
                    builder.append(bean.name);
                    builder.append("的监护人）");
                } else {
                    builder.append("、");
                    builder.append(bean.name);
                    builder.append("（被保人）");
                }
                // The view is reset on every role-"2" entry with the text built so far, so after
                // the loop it holds all of them.
                binding.insureUserTxt3.setText(builder.toString());
            }
        }
        // The container is shown even for an empty list, in which case all three views stay
        // hidden.
        binding.insureUserLayout.setVisibility(View.VISIBLE);
    }

    public static void setStarted(ScreenRecordActivityV2 activity, boolean started) {
        activity.isStarted = started;
    }

    /**
     * Used by the recogniser init listener to build its failure toast.
     */
    public static Context getAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }
}
