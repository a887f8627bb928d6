/*
 * Runs the pre-recording device checks and then walks the user through a list of configured
 * recording steps, each rendered with its own layout. Each check waits one second on a background
 * timer, then updates the UI on the main thread and writes pass or fail into one slot of the
 * shared checkResults array. The noise check chains into the light check, and the volume check
 * chains into either the location check or the secondary check. finishQualityCheck reads the whole
 * array to decide whether recording may start. During recording, updateStepView picks the layout
 * and state for configListResult.datas at currentIndex, and raw audio is pushed to the recognizer
 * through writeAudioData. The static get/set/call helpers give anonymous callbacks and other
 * classes access to the activity's fields and private methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.RecognizerResult;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The subscribe() calls below mostly discard the returned Disposable, and this suppression
 * silences the lint warning about ignoring that return value.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {

    public static final int REQUEST_CODE_SCREEN_RECORD = 101102;
    public RecordCertificationView certificationView; //证件显示的View
    public boolean documentsRead;         // 是否需要读证件
    public boolean isFirstRecordStep;
    public String insureNum;
    public String fileName;
    public Disposable timerDisposable;
    public long lastScrollTime;
    public boolean isCheckingAudio;
    /**
     * checkNoise resets this to 0, then compares it against 70 one second later, so only values
     * written during that one-second window decide the result.
     */
    public double maxDecibel;              //当前检测到的分贝值
    public String orderCode;
    public float volumeLevel;
    /**
     * Index into configListResult.datas. The last index selects the finish layout, and a re-record
     * tap on the finish list rewinds it to the chosen step.
     */
    public int currentIndex;               //当前的步骤
    /**
     * Volatile because it is read outside the main thread, and the keyword makes each write
     * visible to those other threads.
     */
    public volatile boolean audioCaptureActive;
    public boolean identifying;
    public boolean isRecognizing;
    /**
     * Slot 0 holds the noise result, slot 4 the speaker result and slot 5 the location result.
     * finishQualityCheck needs every slot to be true, and it reads index 5, so the array must hold
     * at least six entries.
     */
    public boolean[] checkResults;         // 检测结果，用于判断是否合格
    public OrderInfoBean orderInfo;
    public WebView webView;                //承载的Web内容
    public SpeakKeyWorkAdapter keywordAdapter;//关键词语的适配器
    public RecordConfigListResult configListResult;
    /**
     * Layout mode of the current step: 1 is the final step, 2 is ID-card display, 3 is talkFirst,
     * 4 is left and 5 is rightTop.
     */
    public int currentStep;
    public ActivityScreenRecordBinding binding;
    public List<ConfigListBean> configList;
    public Intent intent;
    public int countdown;
    /**
     * Volatile for the same cross-thread visibility as audioCaptureActive.
     */
    public volatile boolean isStopping;
    public boolean reRecordRequested;
    public boolean isReSpeaking;         //是否处于重新播报中的状态
    public String parentId;
    public boolean isQualified;

    private void checkNoise() {
        // The reset keeps a level left over from an earlier check from failing this one.
        maxDecibel = 0;
        // The timer emits once after one second on the io scheduler and is observed on the main
        // thread, so the view updates inside accept run on the UI thread.
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                speakPercent(ScreenRecordActivity.this, false);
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
                    startSecondaryCheck(ScreenRecordActivity.this);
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
                        scrollLocked(ScreenRecordActivity.this, true);
                        resetRecordState(ScreenRecordActivity.this);
                    }
                }));
                processStepSpeech(configListResult.datas.get(currentIndex));
                refreshProgress();
                setPromptText("");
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
                    Observable.just("").map(s -> getAgentIntroHtml(s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(spanned -> showAgentIntro(spanned), e -> ignoreError(e));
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
                refreshProgress();
                resetStepViews();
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
    private void showReSpeakDialog3(String text) {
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
        activity.restartRecordStep();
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
                    setMainHandler(ScreenRecordActivity.this, null);
                    setCheckedFlags(ScreenRecordActivity.this, null);
                    startMonitorCheck(ScreenRecordActivity.this);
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
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordFindSignStatus(RequestBodyUtil.toAddNoInfoRequest(map)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(collectionFileBaseResult -> onSignStatusResult(map, collectionFileBaseResult), e -> showSignStatusError(e));
    }

    public static float getVolumeLevel(ScreenRecordActivity activity) {
        return activity.volumeLevel;
    }

    /**
     * Forwards a recognizer result to the private handler, so callbacks outside this class can
     * reach it.
     */
    public static void callHandleSpeechResult(ScreenRecordActivity activity, RecognizerResult result) {
        activity.handleSpeechResult(result);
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

}
