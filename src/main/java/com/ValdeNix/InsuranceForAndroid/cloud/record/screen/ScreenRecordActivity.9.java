/*
 * Runs a recording screen that combines a camera preview, speech synthesis and recognition, a web
 * page and step navigation, then passes the finished recording to an upload screen.
 * initClickListeners wires the buttons. Most handlers first refuse to act while isRecording or
 * isSpeechRecognizing report true and show a toast instead. Otherwise they replay or advance the
 * configured step at currentIndex in configListResult.datas. The web page drives the next-step
 * button through the injected JavaScript bridge, and a RecordNextEvent on the event bus advances
 * steps only while currentStep is 5. Server calls run on the io scheduler, deliver on the main
 * thread and are bound to the activity's destroy event.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {

    public ActivityScreenRecordBinding binding;

    /**
     * testRecord sets this to true before any audio setup and returns early when it is already
     * true, so noise detection is prepared at most once, even if that setup later throws.
     */
    public boolean isQualified;
    public Handler handler;
    /**
     * testRecord sizes this to 6 entries when orderInfo.showLocation is anything other than "0",
     * and to 5 otherwise.
     */
    public boolean[] checkResults;
    public Camera2Fragment cameraFragment;
    /**
     * Declared volatile so that a write from one thread is seen by reads on other threads without
     * extra locking.
     */
    public volatile boolean isStopping;
    public String companyName;
    public String insureNum;
    public String productName;
    public List<ConfigListBean> configList;
    /**
     * onEventMainThread ignores RecordNextEvent unless this equals 5.
     */
    public int currentStep;
    public RecordConfigListResult configListResult;
    public OrderInfoBean orderInfo;
    public RecordCertificationView certificationView;
    public String fileName;
    public String orderCode;
    public String parentId;
    /**
     * Cleared by the first RecordNextEvent handled at step 5; that same event moves currentIndex
     * to the second-to-last config entry before advancing.
     */
    public boolean isFirstRecordStep;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public Disposable timerDisposable;
    public Disposable taskDisposable;
    /**
     * Index into configListResult.datas; the re-speak and camera-switch handlers read the current
     * step's closeSpeak flag through it.
     */
    public int currentIndex;
    /**
     * Passed unchanged as the TTS "speed" parameter in setTTSParams, so it must be set before that
     * call for the chosen rate to apply.
     */
    public String selectedSpeed;
    public Camera2Fragment.TackPicCallBack tackPicCallBack;
    public Camera2Fragment.FaceDetectCountCallBack faceDetectCountCallBack;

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
     * Toggled between 0 and 1 by the switch-camera button and passed to
     * Camera2Fragment.getInstance, so a newly created preview keeps the last chosen facing.
     */
    public int CURRENT_FACING = 0;
    public String speedText = "";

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
                toggleCertificationView(ScreenRecordActivity.this);
            }
        });
        binding.flSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击证件投屏按钮","viewId","flSwitchBtn");
                toggleCertificationView(ScreenRecordActivity.this);
            }
        });


        // The checks run in a fixed order: the OCR check first, then speech recognition.
        // refreshStepState runs only when neither is active.
        binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击语音播报速度切换按钮","viewId", "ivAudioSpeed","isOcring",String.valueOf(isRecording(ScreenRecordActivity.this)),"startRecognize",String.valueOf(isSpeechRecognizing(ScreenRecordActivity.this)));
                if (isRecording(ScreenRecordActivity.this)) {
                    ToastUtil.showToastShort(getCameraContext(ScreenRecordActivity.this), "ocr识别中，请勿操作");
                    return;
                }
                if (isSpeechRecognizing(ScreenRecordActivity.this)){
                    ToastUtil.showToastShort(getPowerContext(ScreenRecordActivity.this), "语音识别中，请勿操作");
                    return;
                }
                refreshStepState(ScreenRecordActivity.this);
            }
        });
        binding.ivRespeak.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (isRecording(ScreenRecordActivity.this)) {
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
                if (getCamera2Fragment(ScreenRecordActivity.this) != null) {
                    if (CURRENT_FACING == 0) {
                        CURRENT_FACING = 1;
                    } else {
                        CURRENT_FACING = 0;
                    }
                    getCamera2Fragment(ScreenRecordActivity.this).switchCamera();
                }
                if (getPendingNextStep(ScreenRecordActivity.this)){
                    if (getConfigListResult(ScreenRecordActivity.this) != null
                            && getConfigListResult(ScreenRecordActivity.this).datas != null
                            && !TextUtils.equals(getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)).closeSpeak,"1")) {
                        mTts.stopSpeaking();
                        speakStepContent(ScreenRecordActivity.this, getConfigListResult(ScreenRecordActivity.this).datas.get(getCurrentIndex(ScreenRecordActivity.this)));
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
                resetStepTimer(ScreenRecordActivity.this);
            }
        });
        binding.tvWebNextStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击下一步按钮(web)");
                resetStepTimer(ScreenRecordActivity.this);
            }
        });
        binding.tvWordFirstStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击下一步按钮(话术优先)");
                resetStepTimer(ScreenRecordActivity.this);
            }
        });
        binding.tvWebError.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                LoggerUtil.info("点击webview重新加载");
                // The error view is hidden before reloading, so a later failure can show it again;
                // the URL to load comes from getRecognizeResult.
                getBinding(ScreenRecordActivity.this).tvWebError.setVisibility(View.GONE);
                WebView webView = getWebView(ScreenRecordActivity.this);
                String url = getRecognizeResult(ScreenRecordActivity.this);
                JSHookAop.loadUrl(webView,url);
                webView.loadUrl(url);
                onWebReload(ScreenRecordActivity.this);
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
                        refreshPdfPage(ScreenRecordActivity.this);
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


    public ActivityResultCallback<ActivityResult> activityResultCallback;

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
                setupAudioCapture();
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
                .subscribe(lotteryInfoResultBaseResult -> handleMobileInfoResponse(lotteryInfoResultBaseResult),
                        throwable -> showLocationError(throwable));
    }

    /**
     * Timer emissions are forwarded to handleTimerTick; the tick value itself is not used.
     */
    public final void onTimerTick(Long tick) throws Throwable {
        handleTimerTick();
    }

    /**
     * The loading view is stopped first. Recording resources and the screen recording are then
     * released before the local step record is marked finished for this orderCode and parentId.
     */
    public final void onSignStatusResult(ArrayMap<String, Object> param, BaseResult baseResult) throws Throwable {
        binding.pageStateView.stopLoadView();
        LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "返参", JSON.toJSONString(param));
        releaseRecordResources();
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

}
