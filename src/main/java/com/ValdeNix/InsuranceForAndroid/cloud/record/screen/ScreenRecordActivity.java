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

/**
 * Lint's CheckResult warning is suppressed because the RxJava subscriptions below discard the
 * Disposable that subscribe returns.
 */
@SuppressLint("CheckResult")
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
    public double volumeLevel;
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
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public String fileName;
    public MediaProjectionManager projectionManager;
    public ServiceConnection serviceConnection;
    /**
     * Its orderPersonCnt is how many faces the camera must count before the all-in-screen image
     * shows; it must be set before face counts arrive, since the count callback reads it without a
     * null check.
     */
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
                                    retryTakePicture(ScreenRecordActivity.this));
                } else {
                    // 识别失败
                    ToastUtil.showToastShort(getPicFailToastContext(ScreenRecordActivity.this), "识别失败，请点击进行下一步");
                    onPicRecognizeFailed(ScreenRecordActivity.this);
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
                            Bitmap bitmap = future.get();
                            return bitmap;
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
                            speakParagraphFrom(ScreenRecordActivity.this, s);
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {

                                // The error path uses the same rule as an empty image: below 3
                                // retries another shot follows in 4 seconds, otherwise a toast and
                                // onPicRecognizeFailed end the attempts.
                                if (getRetryCount(ScreenRecordActivity.this) < 3) {
                                    Observable.timer(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                                                    retryTakePicture(ScreenRecordActivity.this));
                                } else {
                                    // 识别失败
                                    ToastUtil.showToastShort(getPicErrorToastContext(ScreenRecordActivity.this), "识别失败，请点击进行下一步");
                                    onPicRecognizeFailed(ScreenRecordActivity.this);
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
            if (!isFaceDetectSupported(ScreenRecordActivity.this)) {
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
                setDisplayMode(ScreenRecordActivity.this, 4);

                startPeriodicUpdate(ScreenRecordActivity.this);
                resetSpeakState(ScreenRecordActivity.this);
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
                        updateRecordViews(ScreenRecordActivity.this);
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
            stopRecognize(ScreenRecordActivity.this);
            ToastUtil.showToastShort(getRecognizeErrorToastContext(ScreenRecordActivity.this), "语音识别失败");
            LoggerUtil.error("语音识别监听", "code", error.getErrorCode(), "Description", error.getErrorDescription());
            setRecognizeStatus(ScreenRecordActivity.this, 1);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            LogUtil.e("screen", "onEvent");
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // Every result, partial or last, goes to handleRecognizerResult; the isLast flag is
            // not passed on.
            handleRecognizerResult(ScreenRecordActivity.this, result);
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
            updateSpeakProgress(ScreenRecordActivity.this, percent);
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

    private void resetTtsSpeed() {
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

}
