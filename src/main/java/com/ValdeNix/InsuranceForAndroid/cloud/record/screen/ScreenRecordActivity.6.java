/*
 * Runs a step-by-step recorded session over a screen recording: it handles the results of
 * order-info, step-config, PDF and sign-status requests, then reads each step's text aloud with a
 * speech synthesizer and shows PDFs and ID-card prompts. configListResult.datas is the step list,
 * and currentIndex selects the active step for setSpeakSpeed, processStepSpeech and
 * onStepComplete. Advancing past the last step triggers a sign-status query instead of another
 * step. Screen recording starts only once recordBinder is non-null, and a short poll waits for it
 * if needed. Static helpers let listener objects write fields and call methods on a given
 * instance.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.NoPagePdfHandle;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.PDFDownloadResult;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SynthesizerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {
    /**
     * Passed with the app context to the PDF download helper together with the file list.
     */
    public String orderCode;
    /**
     * Holds the value taken from orderInfo.fast, normal or slow, and is applied to the synthesizer
     * through setSpeakSpeed.
     */
    public String selectedSpeed;
    /**
     * The step list lives in datas and is indexed by currentIndex; configList refers to the same
     * list.
     */
    public RecordConfigListResult configListResult;
    public List<PDFBean> pdfBeans;
    public boolean documentsRead;
    /**
     * resetRecordState sets this to "0" while isCheckingAudio is true and to an empty string
     * otherwise.
     */
    public String speedText = "";
    public String keywordFlag = "";
    /**
     * Both paragraph counters are zeroed every time a step's speech restarts in processStepSpeech.
     */
    public int paragraphIndex;
    public boolean isQualified;
    /**
     * Volatile so that writes are visible across threads; onLocalRecordStart sets it to true.
     */
    public volatile boolean isStopping;
    /**
     * Holds the timestamp string captured when the local recording callback fires.
     */
    public String fileName;
    public List<ConfigListBean> configList;
    public String lastRecognizedText = "";
    public int paragraphCount;
    /**
     * When isFirstRecordStep is true, onStepComplete jumps currentIndex straight to this value
     * instead of incrementing it.
     */
    public int initialStep;
    /**
     * Index into pdfBeans for showPdfPage; it decides which PDF loads and whether the previous and
     * next controls show.
     */
    public int pdfPosition;
    public RecordSpeedPopupWindow speedPopup;
    /**
     * Subscription of the service-readiness poll; while it is live, it also stops a second poll
     * from starting.
     */
    public Disposable countdownDisposable;
    public OrderInfoBean orderInfo;
    public ActivityScreenRecordBinding binding;
    public List<DownloadPdfBean> downloadPdfList;
    public boolean isSpeaking;

    public int currentIndex;
    public String identifyResult;
    /**
     * A non-null value means the recording service is connected and startScreenRecord can run.
     */
    public RecordServiceV2.RecordBinder recordBinder;
    public boolean isFirstRecordStep;
    public InitListener asrInitListener;
    public SynthesizerListener synthesizerListener;
    public boolean reset = false;
    public String insureNum;
    public int countdown;
    public float lastScroll;
    public long scrollTime;
    public boolean isCheckingAudio;
    /**
     * Toggle flag for toggleCardView: true means the next toggle switches to layout 4, false means
     * it switches to layout 2.
     */
    public boolean backgroundPending;
    /**
     * Holds 2 or 4 after toggleCardView; showCardSwitchButtons does nothing while it is 2.
     */
    public int currentStep;
    public boolean isStateReady;
    public int pdfScrollIndex;
    public final RecognizerListener recognizerListener;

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
        activity.handleRecordAction();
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
                .subscribe(aLong -> onRecordServiceReady(aLong), throwable -> onRecordServiceError(throwable),
                        () -> onRecordServiceTimeout());
    }

    public static void setSpeedText(ScreenRecordActivity activity, String speedText) {
        activity.speedText = speedText;
    }

    public static void callHandleRecordMessage(ScreenRecordActivity activity, String message) {
        activity.handleRecordMessage(message);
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
    public final void onDeviceInfoReady(double first, double second, String info) throws Throwable {
        uploadDeviceInfo(info, first, second);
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
                    startIdCardCheck();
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
                if (getRecordStartTime(ScreenRecordActivity.this) != 0L) {
                    float distance = scrollY - getVolumeLevel(ScreenRecordActivity.this);
                    long time = System.currentTimeMillis() - getRecordStartTime(ScreenRecordActivity.this);
                    float speed = distance / time;
                    setScrollSpeed(ScreenRecordActivity.this, speed);
                    Log.d("ScrollSpeed", "垂直滚动速度: " + getPlaybackSpeed(ScreenRecordActivity.this));
                }
                setLastScrollOffset(ScreenRecordActivity.this, scrollY);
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
                        // getRecordDuration as read to the end, then either sets speaking when
                        // that was the last PDF, or moves to the next PDF and scrolls to it. An
                        // offset below 1 sets the flag again.
                        if (positionOffset >= 1 && isRecognizing(ScreenRecordActivity.this)) {
                            setRecognizing(ScreenRecordActivity.this, false);
                            ((PDFBean) getPdfBeans(ScreenRecordActivity.this).get(getRecordDuration(ScreenRecordActivity.this))).isShowEnd = true;
                            if (getRecordDuration(ScreenRecordActivity.this) >= getPdfBeans(ScreenRecordActivity.this).size() - 1) {
                                setSpeaking(ScreenRecordActivity.this, true);
                            } else {
                                setPdfPosition(ScreenRecordActivity.this, getRecordDuration(ScreenRecordActivity.this) + 1);
                                scrollToNext();
                            }
                        }
                        if (positionOffset < 1) {
                            setRecognizing(ScreenRecordActivity.this, true);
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
        handleIdentifyFailure();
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
        LoggerUtil.info("本地双录录制回调", "开始时间", fileName, "定时器是否存在", recordTimeDisposable == null || recordTimeDisposable.isDisposed());
        startRecordTimer("record_start_callback");
    }
}
