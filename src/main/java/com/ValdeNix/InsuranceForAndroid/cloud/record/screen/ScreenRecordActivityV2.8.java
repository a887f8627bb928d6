/*
 * Runs the screen-recording flow: environment checks, a three-second countdown, then a sequence of
 * configured steps that are read aloud by speech synthesis and may be followed by speech
 * recognition, an ID-card prompt, a web page or PDF pages. The steps live in
 * configListResult.datas and are indexed by stepIndex, while currentPage chooses which layout and
 * scroll view a step uses. onCreate reads the order data from the Intent, registers the result
 * launcher, binds the recording service, creates and configures the recognizer and synthesizer,
 * and then asks the user to confirm screen sharing. The H5 page calls back through the
 * IRecordWebViewBridge methods to show or hide the web next-step controls, and onDestroy stops
 * recording and releases the service.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RecordBackgroundEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录屏页面
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {
    /**
     * 公司名称
     */
    public String companyName;
    /**
     * 保单编号
     */
    public String orderNumber;
    /**
     * 产品名称
     */
    public String productName;
    /**
     * orderId
     */
    public String orderId;
    /**
     * insureNum
     */
    public String insureNum;
    /**
     * parentId
     */
    public String parentId;

    /**
     * 是否连接录屏服务
     */
    public boolean isServiceBound;
    /**
     * 录屏服务
     */
    public ScreenRecordService recordService;
    /**
     * 录屏内容
     */
    public RecordConfigListResult configListResult;
    /**
     * 上传保单录屏步骤
     */
    public RecordStepSQLBean recordStep;
    /**
     * Registered in onCreate with whatever activityResultCallback holds at that moment, so
     * assigning the callback field later does not change the callback this launcher uses.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * 定时器
     */
    public Disposable countDownDisposable;
    /**
     * 是否开启勿扰模式
     */
    public boolean isOpenDND = false;
    /**
     * 当前录屏页面
     */
    public int currentPage;
    public String recordCode;
    /**
     * onDestroy unbinds through this only while it is non-null and isServiceBound is true, then
     * sets it to null so the service is not unbound twice.
     */
    public ServiceConnection serviceConnection;
    /**
     * 订单信息
     */
    public OrderInfoBean orderInfo;
    /**
     * 进入下一步时是否跳到倒数第二步
     */
    public boolean jumpToLastStep;
    /**
     * Inflated in onCreate; every view access in this class goes through it.
     */
    public ActivityScreenRecordBinding binding;

    /*****************语音识别*************************/
    /**
     * 是否正在语音识别
     */
    public boolean isSpeechRecognizing;
    /**
     * 语速
     */
    public String ttsSpeed;
    /**
     * 随机生成的录制标识
     */
    public String recordUuid;
    /**
     * Passed to SpeechRecognizer.createRecognizer in onCreate.
     */
    public InitListener recognizerInitListener;
    /**
     * Passed to SpeechSynthesizer.createSynthesizer in onCreate.
     */
    public InitListener synthesizerInitListener;
    /**
     * testRecord returns at once while this is true and sets it when a check starts.
     */
    public boolean isTesting;
    public Handler checkHandler;
    /**
     * One flag per environment check: six entries when location is shown, five when it is not;
     * nulled on skip or retest so testRecord builds a fresh array.
     */
    public boolean[] checkResults;

    /**
     * 是否正在ocr识别
     */
    public boolean isOcrRecognizing;
    /**
     * 是否正在语音播报
     */
    public boolean isTtsSpeaking;
    /**
     * Set by the H5 bridge through readingCompleted.
     */
    public boolean isReadCompleted;
    /**
     * 当前步骤开始时间（秒）
     */
    public int stepStartTime;
    /**
     * 已录制时长（秒）
     */
    public int recordSeconds;
    public WebView webView;
    public Camera2Fragment cameraFragment;
    public RecordCertificationView certificationView;
    /**
     * Compared with Camera.CameraInfo.CAMERA_FACING_BACK, whose framework value is 0, so the
     * initial value already selects the back camera.
     */
    public int CURRENT_FACING = 0;
    /**
     * 当前步骤下标
     */
    public int stepIndex;
    /**
     * Reset to 0 when a PDF step is replayed, so loadPdfView starts from the first page again.
     */
    public int pdfPageIndex;
    /**
     * Makes the showIdCard "2" layout switch in onReSpeakClick happen only once.
     */
    public boolean isThreeContentShown;
    public ActivityResultCallback<ActivityResult> activityResultCallback;


    /**
     * Handles skip, retest and start-recording taps; the tracking call must run on every exit, so
     * the early returns call trackViewOnClick themselves.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvJumpQualified) {//跳过
            // Detaching the skip and retest listeners keeps repeat taps from re-running the check,
            // and the start button becomes active only here.
            binding.tvJumpQualified.setOnClickListener(null);
            binding.tvReQualified.setOnClickListener(null);
            binding.rlBeforeRecord.setVisibility(View.GONE);
            binding.tvStartRecordVideo.setOnClickListener(this);
            checkHandler = null;
            checkResults = null;
            skipQualifiedCheck();//跳过资质检测直接进入下步
        } else if (id == R.id.tvReQualified) {
            // All result labels are hidden before testRecord reruns the checks and fills them in
            // again.
            binding.llQualifiedOperation.setVisibility(View.INVISIBLE);
            binding.rlBeforeRecord.setVisibility(View.VISIBLE);
            binding.tvAudio.setVisibility(View.INVISIBLE);
            binding.tvLight.setVisibility(View.INVISIBLE);
            binding.tvPower.setVisibility(View.INVISIBLE);
            binding.tvStorage.setVisibility(View.INVISIBLE);
            binding.tvVolume.setVisibility(View.INVISIBLE);
            binding.tvLocation.setVisibility(View.INVISIBLE);
            binding.tvQualified.setText("检测中");
            checkHandler = null;
            checkResults = null;
            isTesting = false;
            testRecord();
        } else if (id == R.id.tvStartRecordVideo) {//开始录制点击
            // Recording cannot start without the bound service or the step list, so the user is
            // told and the tap ends here.
            if (recordService == null) {
                ToastUtil.showToastShort(appContext, "录屏初始化失败,请尝试重新进入");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (configListResult == null) {
                ToastUtil.showToastShort(appContext, "步骤信息尚未获取,请稍等或尝试重新进入");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The capture opened by testRecord is released before recording; because the field is
            // set to null, a later testRecord would create and bind a new one.
            if (audioCapture != null) {
                audioCapture.release();
                audioCapture = null;
            }
            binding.rlPrompt.setVisibility(View.GONE);
            binding.tvTestLocation.setVisibility(View.GONE);//隐藏验证定位
            binding.rlBeforeRecord.setVisibility(View.GONE);//检测页面隐藏
            // Location is shown unless showLocation is exactly "0"; a null value also shows it,
            // because TextUtils.equals("0", null) is false.
            if (!TextUtils.equals("0", orderInfo.showLocation)) {//显示定位
                binding.tvRightLocation.setVisibility(View.VISIBLE);
            }
            binding.ivRespeak.setVisibility(View.VISIBLE);//重播按钮
            binding.llStartCountDown.setVisibility(View.VISIBLE);
            binding.tvStartCountDown.setText("3s");
            // interval emits 0,1,2,3 at one-second steps starting at once; take(4) keeps those
            // four and map turns them into 3,2,1,0, so the label reads 3s, 3s, 2s, 1s and then
            // recording starts.
            countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4).map((aLong) -> 3 - aLong)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // At zero the countdown disposes itself, hides the countdown views,
                            // removes the start listener so recording cannot be started twice,
                            // loads the animations and starts recording.
                            if (aLong == 0) {
                                if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                                    countDownDisposable.dispose();
                                }
                                binding.rlBefore.setVisibility(View.GONE);
                                binding.llStartCountDown.setVisibility(View.GONE);
                                binding.tvStartRecordVideo.setOnClickListener(null);
                                GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivHorn);
                                GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivWordFirstHorn);
                                GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivFinishHorn);
                                GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivWebOpenHorn);
                                GlideUtil.loadImageGif(R.drawable.record_recording_gif, binding.ivSpeakHint);
                                ScreenRecordActivityV2.startRecording(ScreenRecordActivityV2.this);
                            } else {
                                binding.tvStartCountDown.setText(String.valueOf(aLong).concat("s"));
                            }
                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentForImageView(this, null);
        binding = ActivityScreenRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        companyName = getIntent().getStringExtra("companyName");
        orderNumber = getIntent().getStringExtra("orderNumber");
        productName = getIntent().getStringExtra("productName");
        orderId = getIntent().getStringExtra("orderId");
        insureNum = getIntent().getStringExtra("insureNum");
        parentId = getIntent().getStringExtra("parentId");
        isOpenDND = getIntent().getBooleanExtra("isOpenDND", false);
        // A random UUID without its four dashes, giving a 32-character identifier for this
        // session.
        recordUuid = UUID.randomUUID().toString().replaceAll("-", "");
        // AndroidX requires registerForActivityResult to run before the activity is started, which
        // is why it is done in onCreate.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        initView();
        initRecordService();
        deleteVideoFilePath();//删除本地录屏文件
        //语音识别
        mIat = SpeechRecognizer.createRecognizer(this, recognizerInitListener);
        //语音合成
        mTts = SpeechSynthesizer.createSynthesizer(this, synthesizerInitListener);
        // These must follow createRecognizer and createSynthesizer, because both methods set
        // parameters on mIat and mTts.
        setSpeechParam();//语音识别
        setTTSParams();//语音播报
        // Cancel finishes the screen with a message; OK requests screen-capture permission, so
        // recording can only follow an explicit confirmation.
        new RecordWhiteConfirmDialog(this).setTextViewTitle("屏幕分享")
                .setTextViewMessage("即将开始分享您的屏幕，点击确定继续").setRightAndHintLeft("确定")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        delayedFinish("录屏权限获取失败，请重新录制");
                    }

                    @Override
                    public void btnOKClick() {
                        ScreenRecordActivityV2.requestScreenCapture(ScreenRecordActivityV2.this);
                    }
                })
                .show();
    }

    /**
     * Recording is stopped before resources are released; the service is unbound and stopped only
     * if it was bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recordService != null) {
            recordService.stopRecord();
        }
        releaseSource();
        if (serviceConnection != null && isServiceBound) {
            releaseRecordResources();
            unbindService(serviceConnection);
            stopService(new Intent(this, ScreenRecordService.class));
            serviceConnection = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordBackgroundEvent backgroundEvent) {
    }

    @Override
    public void getUserInfo(String jsParam, String functionName) {
    }

    /**
     * Bridge callback from the H5 page that marks reading as done and reveals the web next-step
     * layout.
     */
    @Override
    public void readingCompleted() {
        this.isReadCompleted = true;
        binding.llWebNextLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNextHOS(String flag) {
        // Only "1" shows the button; any other value, null included, hides it.
        if (TextUtils.equals("1", flag)) {
            binding.tvWebNextStep.setVisibility(View.VISIBLE);
        } else {
            binding.tvWebNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNextYOG(String flag) {
        // The mapping is inverted: "1" clears the selected state, and any other value sets it.
        if (TextUtils.equals("1", flag)) {
            binding.tvWebNextStep.setSelected(false);
        } else {
            binding.tvWebNextStep.setSelected(true);
        }
    }

    /**
     * Shows the web next-step button in its unselected state, the same state setNextHOS("1") and
     * setNextYOG("1") produce.
     */
    public void resetReady() {
        binding.tvWebNextStep.setVisibility(View.VISIBLE);
        binding.tvWebNextStep.setSelected(false);
    }

    @Override
    public void openShareDialog(String title, String imageUrl, String sharedUrl, String channel, String desc) {
        //do nothing
    }

    /**
     * Runs after a step's speech ends. showIdCard "1" shows the ID-card prompt instead of
     * recognition; otherwise recognition restarts only if the step has keywords. Both cases then
     * reveal the navigation controls. configListResult must be loaded and stepIndex must be in
     * range.
     */
    public void onPlayCompletion() {
        if (TextUtils.equals(configListResult.datas.get(this.stepIndex).showIdCard, "1")) {
            binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
            binding.ivIDCard.setVisibility(View.VISIBLE);
            showIdCardView();
        } else {
            if (!ListUtil.isEmpty(configListResult.datas.get(this.stepIndex).keyword)) {
                restartSpeechRecognition();
            }
        }
        binding.llNextLayout.setVisibility(View.VISIBLE);
        binding.llWebNextLayout.setVisibility(View.VISIBLE);
        binding.tvFinishRecord.setVisibility(View.VISIBLE);
        binding.tvWordFirstStep.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReSpeakClick() {
        // Scrolls the current page's text back to the top: page 1 has nothing to scroll, pages 2,
        // 5 and 6 use the web-open text, page 3 uses the word-first text, and every other page
        // uses tvContent.
        switch (currentPage) {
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
        resetState();
        // On the first replay of a step with showIdCard "2", switches to the back camera and
        // layout 5 and moves the location label into the web layout.
        if (TextUtils.equals(configListResult.datas.get(this.stepIndex).showIdCard, "2") && !isThreeContentShown) {
            if (CURRENT_FACING != Camera.CameraInfo.CAMERA_FACING_BACK) CURRENT_FACING = Camera.CameraInfo.CAMERA_FACING_BACK;
            switchLayout(5);
            binding.rlRight.setVisibility(View.GONE);
            binding.rlThreeContent.setVisibility(View.VISIBLE);
            isThreeContentShown = true;
            if (!TextUtils.equals("0", orderInfo.showLocation)) {//显示定位
                binding.tvRightLocation.setVisibility(View.GONE);
                binding.tvWebLocation.setVisibility(View.VISIBLE);
            }
        }
        // A PDF page (6) restarts from page zero and a web page (5) reloads, so the replayed step
        // shows its content from the start.
        if (currentPage == 6) {
            this.pdfPageIndex = 0;
            loadPdfView();
        } else if (currentPage == 5) {
            webView.reload();
        }
        clearPageContent();
        resetPageViews();
        binding.ivIDCard.setVisibility(View.GONE);
        binding.tvAgentIntro.setVisibility(View.GONE);//隐藏代理人简介
        binding.llNextLayout.setVisibility(View.GONE);
        binding.llWebNextLayout.setVisibility(View.GONE);
        binding.tvFinishRecord.setVisibility(View.GONE);
        binding.tvWordFirstStep.setVisibility(View.GONE);
        // The step's start is moved to the current recorded time; for example, recordSeconds 75
        // gives startTime "00:01:15".
        this.stepStartTime = this.recordSeconds;
        recordStep.startTime = secToTime(stepStartTime);
        // Any speech still playing is stopped first, so the replay does not overlap it.
        if (isTtsSpeaking) {
            mTts.stopSpeaking();
        }
        playParagraphTts(configListResult.datas.get(this.stepIndex));
    }

    @Override
    public void onResume() {
        super.onResume();
        // isExit comes from the base activity. While OCR or speech recognition is running, the
        // method returns before isExit is cleared, so the check runs again on the next resume.
        if (this.isExit) {
            if (this.isOcrRecognizing) {
                ToastUtil.showToastShort(appContext, "ocr识别中，请勿操作");
                return;
            } else if (this.isSpeechRecognizing) {
                ToastUtil.showToastShort(appContext, "语音识别中，请勿操作");
                return;
            } else if (this.configListResult == null) {
                delayedFinish("资源被释放，步骤信息为空，请重新录制");
                return;
            } else if (this.configListResult.datas == null || TextUtils.equals(this.configListResult.datas.get(this.stepIndex).closeSpeak, "1")) {
                delayedFinish("资源被释放，步骤信息为空，请重新录制");
                return;
            }
            showReSpeakDialog();
        }
        isExit = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving because the activity is finishing is not treated as an exit; any other stop
        // calls exitRecord.
        if (this.isFinishing()) {
            return;
        }
        exitRecord();
    }

    /**
     * Shows a loading view, waits 300 ms, then on the main thread recycles the PDF view, shows the
     * next page and hides the loading view.
     */
    public void scrollToNext() {
        binding.pdfPageStateView.startTranLoadView();
        Observable.timer(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        binding.pdfView.recycle();
                        ScreenRecordActivityV2.showNextPdfPage(ScreenRecordActivityV2.this);
                        binding.pdfPageStateView.stopLoadView();
                    }
                });
    }

    /**
     * 秒数转为 HH:mm:ss
     */
    public String secToTime(int time) {
        // This shortcut returns what the general path would give for zero anyway.
        if (time == 0) {
            return "00:00:00";
        }
        StringBuffer buffer = new StringBuffer();
        // Example: 3725 gives hour 1, remainder 125, minute 2 and second 5, so "01:02:05"; hours
        // are not capped, so 90000 gives "25:00:00".
        int hour = time / 3600;
        buffer.append((hour < 10 ? "0" : "") + hour + ":");
        int remainder = time % 3600;
        int minute = remainder / 60;
        buffer.append((minute < 10 ? "0" : "") + minute + ":");
        int second = remainder % 60;
        buffer.append((second < 10 ? "0" : "") + second);
        return buffer.toString();
    }

    /**
     * Registers one bridge object under two JavaScript names, so H5 code can call either name and
     * reach the same state, then applies the recording WebView settings.
     */
    public void setInterface(WebView paramWebView) {
        //H5与原生交互
        RecordJsSuper localKBYAndroid = new RecordJsSuper(paramWebView, appContext, this);
        //H5方法 调用java
        paramWebView.addJavascriptInterface(localKBYAndroid, "kbAndroid");
        paramWebView.addJavascriptInterface(localKBYAndroid, "KBYAndroid");
        CustomWebViewSetting.webViewRecordLoadings(this, paramWebView);
    }

    /**
     * 设置语音识别参数
     */
    public void setSpeechParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置识别引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        // 设置中文识别
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域 zh_cn 普通话
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        // 单位：ms
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        // 单位：ms
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        // Recognized audio is saved as PCM to iat.pcm in the directory returned by
        // PartStorageUtil.getMscDir.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, new File(PartStorageUtil.getMscDir(appContext), "iat.pcm").getAbsolutePath());
        //设置音频来源
        mIat.setParameter(SpeechConstant.AUDIO_SOURCE, "1");

        //识别超时时间
        //单位：ms
        mIat.setParameter(SpeechConstant.SPEECH_TIMEOUT, "10000");
    }

    /**
     * 录制前的环境检测
     */
    public void testRecord() {
        // 防止重复检测
        if (isTesting) return;
        // A no-argument Handler binds to the calling thread's Looper, so testRecord must be called
        // on a thread that has one, such as the main thread.
        checkHandler = new Handler();

        // One slot per check; the location check adds a sixth slot unless showLocation is "0".
        if (!TextUtils.equals("0", orderInfo.showLocation)) {
            checkResults = new boolean[6];
        } else {
            checkResults = new boolean[5];
        }
        isTesting = true;
        // The capture is created and bound only once and then reused by later tests, until
        // starting the recording releases it.
        if (audioCapture == null) {
            audioCapture = new AudioCapture();
            bindAudioCapture();
        }
        audioCapture.start();
        checkEnvironmentNoise();
    }

    /**
     * -1 means no fix: coordinates are sent only when both are not -1, so lat -1 with a valid lng
     * sends neither. The request is cut off when the activity is destroyed, and its result is
     * handled on the main thread.
     */
    public void uploadDeviceInfo(String devInfo, double lat, double lng) {
        ArrayMap<String, Object> parameter = new ArrayMap<>();
        parameter.put("orderCode", orderNumber);
        parameter.put("devInfo", devInfo);
        if (lat != -1 && lng != -1) {
            parameter.put("lng", lng);
            parameter.put("lat", lat);
        }
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordMobileInfo(RequestBodyUtil.toAddNoInfoRequest(parameter)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLocationResponse, this::onLocationError);
    }

    public void setTTSParams() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        //引擎类型
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // Synthesis parameters are cleared first and then set in full; ttsSpeed is read when this
        // method runs, so later changes to the field need another call.
        mTts.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");
        mTts.setParameter(SpeechConstant.VOICE_NAME, "x2_yiping");
        mTts.setParameter(SpeechConstant.SPEED, ttsSpeed);
        mTts.setParameter(SpeechConstant.PITCH, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "50");
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频不打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "false");
        // 设置音频保存路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        // Synthesized audio is saved as PCM to tts.pcm next to the recognizer's file.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, new File(PartStorageUtil.getMscDir(appContext), "tts.pcm").getAbsolutePath());
    }

    /**
     * Does nothing when no certification view exists.
     */
    public void setVisibleCertificationView(int visibility) {
        View view = this.certificationView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 进入下一步
     *
     * @param nextEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordNextEvent nextEvent) {
        if (currentPage == 5) {
            if (this.jumpToLastStep) {
                this.jumpToLastStep = false;
                this.stepIndex = configListResult.datas.size() - 2;
            }
            startIdentifyCheck();
        }
    }

    /**
     * just() hands the text to speakText on the main thread; input and result are the same string,
     * and errors go to onSpeechError.
     */
    public void startSynthesizer(String input) {
        Log.e("ThreeContent", "tts播报初始化");
        Observable.just(input).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> speakText(input, result), this::onSpeechError);
    }

    /**
     * A marker annotation with no members that is discarded after compilation because of SOURCE
     * retention.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentStatus {
    }
}
