/*
 * Runs a screen-recorded dual recording session. The user confirms screen sharing, an environment
 * check runs (which the user can skip or repeat), and a three-second countdown then starts
 * recording. Each configured step in configListResult.datas, picked by currentIndex, is read aloud
 * by the speech synthesizer and may need an ID card check or speech recognition. currentStep
 * decides which content view a respeak scrolls back to and whether the web page or PDF restarts.
 * onStop hands off to handleBackgroundSwitch when the page goes to the background without
 * finishing; onResume with isExit set then either closes the page or asks for the current step to
 * be recorded again. onDestroy stops the recording service and unbinds from it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RecordBackgroundEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {
    /**---------------------------------可视化相关控件-------------------------------------------------**/
    public ActivityScreenRecordBinding binding;
    //页面唯一标识
    public String recordUUID;

    //科大讯飞语音识别相关
    public InitListener recognizerInitListener;//语音识别
    /**
     * asrInitListener is the listener handed to createSynthesizer in onCreate, while
     * recognizerInitListener goes to createRecognizer.
     */
    public InitListener asrInitListener;//语音播报
    //服务绑定状态
    public boolean serviceBound;
    public WebView webView;

    //激活录屏权限回调
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    /**
     * onCreate reads this reference when it registers screenCaptureLauncher, so it must be
     * assigned before that call; a later assignment never reaches the launcher.
     */
    public ActivityResultCallback<ActivityResult> activityResultCallback;

    /**
     * Set the first time a step with showIdCard "2" is respoken. While it stays true, later
     * respeaks skip the camera and three-panel layout switch.
     */
    public boolean backgroundPending;
    public ServiceConnection serviceConnection;
    //录屏服务对象
    public RecordServiceV2.RecordBinder recordBinder;

    public String parentId;
    //订单ID
    public String orderId;
    //订单编号
    public String orderCode;
    //订单信息
    public OrderInfoBean orderInfo;
    //产品名称
    public String productName;
    //其余信息
    public String insureNum,companyName;
    //配置列表
    public RecordConfigListResult configListResult;
    //视频录制信息
    public RecordStepSQLBean stepBean;
    //是否开启免打扰模式
    public boolean isOpenDND = false;
    //当前步骤索引
    public int currentIndex;
    //当前内容展示状态
    public int currentStep;
    /**
     * Page shown by showPdfPage; a respeak on step 6 resets it to 0 so the document restarts from
     * the first page.
     */
    public int pdfPosition;
    public String identifyResult;
    //核验检测点结果集
    public boolean[] checkResults;
    public String fileName;
    public Handler handler;

    /**
     * Running record time in seconds. A respeak rolls it back to recordSeconds2 so the step's time
     * restarts. For example, 185 becomes 120 when recordSeconds2 is 120.
     */
    public int recordSeconds;
    public int recordSeconds2;
    //是否正在语音播报
    public boolean isSpeaking;
    public boolean documentsRead;
    /**
     * Starts at 0 and is set to Camera.CameraInfo.CAMERA_FACING_BACK when an ID card step is first
     * respoken.
     */
    public int CURRENT_FACING = 0;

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
                                    startRecordAfterCountDown(ScreenRecordActivity.this);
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
                        invokeRequestProjection(ScreenRecordActivity.this);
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
                startIdCardCheck();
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

    public final void hideSwitchButtons() {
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

}
