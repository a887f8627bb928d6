/*
 * Runs a screen-recorded session for one order, with a different check at each step.
 * ScreenRecordService writes the screen to an mp4 named after the order code, and a one-second
 * interval updates the elapsed-time and clock labels. For each step, the entry of
 * configResult.datas picked by currentStepIndex supplies the OCR request fields, the speech
 * keyword hints and the config id. ID-card steps run a scanning animation, retake pictures and
 * stop on a 30 s timeout. Speech steps show keyword hints and then a result panel with retry, skip
 * or exit buttons. The camera preview moves to a different container depending on the step, and
 * the static accessors at the end expose fields and step handlers to code holding only the
 * activity.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordListener;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.ByteUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Several Rx subscriptions here are started without keeping the returned Disposable, which is why
 * CheckResult is suppressed.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {

    /**
     * showLocation equal to "0" leaves the location labels untouched in updateLayoutForStep; any
     * other value switches them per step.
     */
    public OrderInfoBean orderInfo;
    /**
     * datas is indexed by currentStepIndex; each entry supplies id, role type, person id, side, id
     * type and keyword list for the current step.
     */
    public RecordConfigListResult configResult;
    /**
     * Posts delayed audio work; postAudioData does nothing while this is null.
     */
    public Handler handler;
    public FragmentManager fragmentManager;
    /**
     * Rebuilt and re-added whenever attachCamera moves the preview to another container.
     */
    public Camera2Fragment cameraFragment;
    public String configId;
    public boolean pageFlag;
    public float floatValue;
    public int currentSecond2;
    public boolean[] stepChecks;
    /**
     * Pending 15 s web-load timeout started by startCountDownTimer; showWebError disposes it.
     */
    public Disposable countDownDisposable;
    /**
     * Disposed and cleared together with the recording timer in stopRecordingAndTimers.
     */
    public Disposable countDownDisposable2;
    public WebView webView;
    public String webUrl;
    /**
     * updateLayoutForStep returns at once when asked for the step already held here.
     */
    public int currentStep;
    /**
     * Receives the recording start time as a date string in onStartRecord.
     */
    public String lastError;
    public ActivityScreenRecordBinding binding;
    public String orderCode;
    public String extraInfo;
    /**
     * Handle to the endlessly repeating scan animation, so resetIdentifyState can stop it.
     */
    public YoYo.YoYoString yoYoAnimation;
    public boolean readyFlag;
    public List<DownloadPdfBean> pdfList;
    public boolean recordFlag;
    public SpeakKeyWorkAdapter speakAdapter;
    public int currentStepIndex;
    /**
     * Emptied each time the speech panel opens.
     */
    public HashMap<String, String> extraParams;
    public InitListener initListener;
    public RecognizerListener recognizerListener;

    /**
     * Swallows the throwable, so it can serve as an Rx error consumer that ends a failed stream
     * silently.
     */
    public static void ignoreError(Throwable throwable) throws Throwable {
        // 空实现
    }

    /**
     * Same no-op error consumer as ignoreError.
     */
    public static void ignoreErrorQuietly(Throwable throwable) throws Throwable {
        // 空实现
    }

    /**
     * True from startIdentify until resetIdentifyState; exposed through isOcrRunning.
     */
    public boolean ocrRunning;
    /**
     * Turns a raw audio buffer into a decibel value with the sample rate and hands it to
     * maxDecibelValue, but only while isFinished is true.
     */
    private void handleAudioData(byte[] audioData, int sampleRate) {
        if (isFinished) {
            double value = ByteUtils.calcDecibelValue(audioData, sampleRate);
            maxDecibelValue(value);
        }
    }

    private void postAudioData(byte[] audioData, int sampleRate) {
        if (handler != null) {
            // The lambda captures the array itself, so the data read 200 ms later is whatever the
            // array holds at that moment.
            handler.postDelayed(() -> this.handleAudioData(audioData, sampleRate), 200L);
        }
    }

    public boolean speechListening;
    /**
     * Clears speechListening whether the panel is shown or hidden.
     */
    private void setRecordPanelHidden(boolean hidden) {
        binding.rlRecordLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        speechListening = false;
    }

    private void hideRecordPanel() {
        setRecordPanelHidden(true);
    }

    public boolean isFinished;
    /**
     * Holds the layout id of the container the camera fragment was last added to, which
     * attachCamera compares against.
     */
    public int cardState;
    /**
     * Reset to "0" at the start of each identification.
     */
    public String identifyResult;
    /**
     * Prepares the card overlay and then starts two timers: a 4 s tick into onRetryTick and the 30
     * s overall timeout. Any re-speak dialog still showing is dismissed first so it does not cover
     * the overlay.
     */
    private void startIdentify() {
        if (reSpeakDialog != null && reSpeakDialog.isShowing()) {
            reSpeakDialog.dismiss();
        }
        binding.ivIDCard.setVisibility(View.VISIBLE);
        binding.viewScanning.setVisibility(View.VISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        // repeat(-1) loops the slide-down until resetIdentifyState stops it.
        yoYoAnimation = YoYo.with(Techniques.SlideInDown)
                .duration(2000L)
                .repeat(-1)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .playOn(binding.viewScanning);
        // Keeps the current step's config id; resetIdentifyState clears it back to an empty
        // string.
        configId = configResult.datas.get(currentStepIndex).id;
        ocrRunning = true;
        identifyResult = "0";
        Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRetryTick);
        startIdentifyTimeout();
    }

    public int ocrRetryCount;
    /**
     * Sent as fileId in every OCR request.
     */
    public String fileId;
    /**
     * Together with orderCode, selects the storage directory for the recording file.
     */
    public String parentId;
    // Retakes the picture up to three times, then gives up on OCR
    private void retryIdentify() {
        // With the count at 0, 1 and 2 a new picture is taken; the fourth call, at count 3, shows
        // the failure toast and resets. The counter goes up on every call, the failing one
        // included.
        if (ocrRetryCount < 3) {
            if (cameraFragment != null) {
                cameraFragment.takePictureNow();
            }
        } else {
            ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetIdentifyState();
        }
        ocrRetryCount++;
    }

    /**
     * The 30 s identify timeout; cleared on reset so a finished identification does not also get
     * the timeout callback.
     */
    public Disposable identifyTimeoutDisposable;

    /**
     * Returns the identify UI and flags to idle: no config id, OCR off, scanner hidden, animation
     * stopped and timeout cancelled.
     */
    private void resetIdentifyState() {
        configId = "";
        ocrRunning = false;
        binding.viewScanning.setVisibility(View.INVISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        if (yoYoAnimation != null) {
            yoYoAnimation.stop(true);
        }
        if (identifyTimeoutDisposable != null && !identifyTimeoutDisposable.isDisposed()) {
            identifyTimeoutDisposable.dispose();
            // Nulled after disposing so a later startIdentifyTimeout begins from a clean field.
            identifyTimeoutDisposable = null;
        }
    }

    private void startIdentifyTimeout() {
        // After 30 s, onIdentifyDone runs on the main thread unless resetIdentifyState has
        // cancelled it first.
        identifyTimeoutDisposable = Observable.timer(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIdentifyDone);
    }

    /**
     * Gives the web page 15 s; if not cancelled by then, onWebTimeout runs on the main thread.
     * Errors from the timer are dropped by the empty consumer.
     */
    private void startCountDownTimer() {
        countDownDisposable = Observable.timer(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long ignored) {
                        onWebTimeout(ScreenRecordActivityV2.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Once the error text is visible, the pending 15 s timeout is cancelled so onWebTimeout cannot
     * fire for the same load.
     */
    private void showWebError() {
        binding.tvWebError.setVisibility(View.VISIBLE);
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    public RecordSpeedPopupWindow speedPopup;
    public String speedConfig;
    /**
     * Stores the chosen speed, applies it and closes the popup; speedPopup must already exist when
     * a speed is picked.
     */
    private void onSpeedSelected(String speed) {
        this.speedConfig = speed;
        setSpeakSpeed(speed);
        speedPopup.dismiss();
    }

    /**
     * The per-second elapsed-time interval; null means no timer is active, which onStartRecord
     * checks.
     */
    public Disposable noiseDisposable;
    /**
     * Prepares the record bean, step data and time labels, registers the recording listener, then
     * starts recording to the order's mp4 and shows the current step.
     */
    private void startRecording() {
        initRecordBean();
        binding.clRecordTime.setVisibility(View.VISIBLE);
        binding.tvCurrentTime.setVisibility(View.VISIBLE);
        loadStepData();
        binding.rlRight.setVisibility(View.VISIBLE);
        // Shows a zero elapsed time before the first interval tick arrives one second later.
        binding.tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(0)));
        binding.tvCurrentTime.setText(getCurrentTimeStr());
        RecordStartCallBack callBack = () -> {
            startRecordTimer();
        };
        // The listener is installed before startRecord is called, so callbacks from this recording
        // reach it.
        recordService.setScreenRecordListener(new ScreenRecordListener() {
            @Override
            public void onStartRecord() {
                lastError = DateUtil.getDateStr(Calendar.getInstance().getTime(), null);
                LoggerUtil.info("本地双录录制", "开始时间", getRecordFilePath(ScreenRecordActivityV2.this));
                // If an interval is still active, no new one is made: the interval is disposed and
                // the field cleared, a toast asks for a new recording and the method returns.
                if (getNoiseDisposable(ScreenRecordActivityV2.this) != null && !getNoiseDisposable(ScreenRecordActivityV2.this).isDisposed()) {
                    getNoiseDisposable(ScreenRecordActivityV2.this).dispose();
                    noiseDisposable = null;
                    ToastUtil.showToastShort(appContext, "双录计时器未开启，请重新录制");
                    return;
                }
                // First tick after 1 s and then every second, produced on the computation
                // scheduler and delivered on the main thread.
                noiseDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onElapsedSecond, this::onTimerError);
            }

            private void onElapsedSecond(Long tick) throws Throwable {
                // The label shows the sequence value while currentSecond2 keeps one more; for a
                // sequence of 59, the label formats 59 and currentSecond2 becomes 60.
                currentSecond2 = getSequence(ScreenRecordActivityV2.this) + 1;
                getBinding(ScreenRecordActivityV2.this).tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(getSequence(ScreenRecordActivityV2.this))));
                getBinding(ScreenRecordActivityV2.this).tvCurrentTime.setText(getCurrentTimeStr());
            }

            // Clears the timer field so a later start is not blocked by the check above, and shows
            // the error message.
            private void onTimerError(Throwable throwable) throws Throwable {
                noiseDisposable = null;
                ToastUtil.showToastShort(appContext, String.format("双录计时器未开启，异常：%s", throwable.getMessage()));
            }

            @Override
            public void onStopRecord() {
            }

            @Override
            public void onError(String errorMsg) {
                // A recording error while the activity is already finishing is ignored; otherwise
                // the session ends with an interruption message.
                if (!isFinishing()) {
                    delayedFinish("屏幕录制中断，结束录制");
                }
            }
        });
        // Directory comes from the order code and parentId; the file is named after the order
        // code, so order "A1" records to A1.mp4.
        File recordFile = PartStorageUtil.getDoubleRecordFile(this, orderCode, parentId);
        recordFile = new File(recordFile, orderCode + ".mp4");
        recordService.startRecord(recordFile.getPath());
        showCurrentStep();
    }

    /**
     * Set to "0" whenever the speech panel opens.
     */
    public String resultText = "";

    /**
     * Type 1 means recognition failed: left retries listening, right skips. Any other type means
     * recognition did not pass: left ends the session, right retries.
     */
    private void showSpeakResult(int type) {
        binding.tvSpeakResult.setText(1 == type ? "语音识别失败" : "双录语音识别不通过，请确认。");
        binding.tvLeftBtn.setText(1 == type ? "继续识别" : "退出双录");
        binding.tvRightBtn.setText(1 == type ? "跳过" : "重新识别");
        binding.tvLeftBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (1 == type) {
                    restartSpeechRecognition();
                } else {
                    delayedFinish("");
                }
            }
        });
        binding.tvRightBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (1 == type) {
                    onSpeakSkip(ScreenRecordActivityV2.this);
                } else {
                    restartSpeechRecognition();
                }
            }
        });
        // The listening panel is swapped for the result panel so only one of them shows.
        binding.rlSpeakLayout.setVisibility(View.GONE);
        binding.rlSpeakResultLayout.setVisibility(View.VISIBLE);
    }

    public ServiceConnection serviceConnection;
    public ScreenRecordService recordService;
    public boolean serviceBound;
    public double maxDecibel;
    /**
     * Stops the service only when a connection exists, the service is bound and non-null, then
     * disposes both timers. Both fields are nulled so a later onStartRecord finds no active
     * interval.
     */
    private void stopRecordingAndTimers() {
        if (serviceConnection != null && serviceBound && recordService != null) {
            recordService.stopRecord();
        }
        if (noiseDisposable != null && !noiseDisposable.isDisposed()) {
            noiseDisposable.dispose();
        }
        noiseDisposable = null;
        if (countDownDisposable2 != null && !countDownDisposable2.isDisposed()) {
            countDownDisposable2.dispose();
        }
        countDownDisposable2 = null;
    }

    private void runOcr(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetIdentifyState();
            return;
        }
        // Every request field except the image and fileId comes from the current step's config
        // entry.
        ArrayMap map = new ArrayMap();
        map.put("orderCode", orderCode);
        map.put("roleType", configResult.datas.get(currentStepIndex).getRoleType());
        map.put("personId", configResult.datas.get(currentStepIndex).getPersonId());
        map.put("side", configResult.datas.get(currentStepIndex).getSide());
        map.put("fileId", fileId);
        map.put("configId", configResult.datas.get(currentStepIndex).getId());
        map.put("idType", configResult.datas.get(currentStepIndex).getIdType());
        map.put("imageBase64", base64Data);
        // bindUntilEvent(DESTROY) stops the request from delivering to onOcrResult or onOcrError
        // after the activity is destroyed.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordOcr(RequestBodyUtil.toAddNoInfoRequest(map)).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onOcrResult, this::onOcrError);
    }


    /**
     * Loads the current step's keywords into the hint list and starts listening with
     * recognizerListener.
     */
    private void showSpeakLayout() {
        extraParams.clear();
        resultText = "0";
        // The adapter is created on first use; later steps reuse it and only swap in the new
        // keyword list.
        if (speakAdapter == null) {
            speakAdapter = new SpeakKeyWorkAdapter(configResult.datas.get(currentStepIndex).getKeywordList());
            binding.rvSpeakHint.setAdapter(speakAdapter);
        } else {
            speakAdapter.setNewInstance(configResult.datas.get(currentStepIndex).getKeywordList());
        }
        binding.rlSpeakLayout.setVisibility(View.VISIBLE);
        binding.rlSpeakResultLayout.setVisibility(View.GONE);
        binding.rlRecordLayout.setVisibility(View.VISIBLE);
        mIat.startListening(recognizerListener);
    }

    // Moves the camera preview to the container matching the step; step 1 keeps the current layout
    private void updateLayoutForStep(int step) {
        // This method never assigns currentStep, so the early return depends on the caller
        // updating it.
        if (currentStep == step) {
            return;
        }
        // Step 3 uses the word-first container, steps 2, 5 and 6 the web-open container, and every
        // other step except 1 the main container. For step 5 the preview goes to
        // llWebOpenCameraContent and only tvWebLocation is shown.
        switch (step) {
            case 1:
                break;
            case 3:
                if (!TextUtils.equals("0", orderInfo.showLocation)) {
                    binding.tvWebLocation.setVisibility(View.GONE);
                    binding.tvWordFirstLocation.setVisibility(View.VISIBLE);
                    binding.tvRightLocation.setVisibility(View.GONE);
                }
                attachCamera(step, R.id.llWordFirstCameraContent);
                break;
            case 2:
            case 5:
            case 6:
                if (!TextUtils.equals("0", orderInfo.showLocation)) {
                    binding.tvWebLocation.setVisibility(View.VISIBLE);
                    binding.tvWordFirstLocation.setVisibility(View.GONE);
                    binding.tvRightLocation.setVisibility(View.GONE);
                }
                attachCamera(step, R.id.llWebOpenCameraContent);
                break;
            default:
                if (!TextUtils.equals("0", orderInfo.showLocation)) {
                    binding.tvWebLocation.setVisibility(View.GONE);
                    binding.tvWordFirstLocation.setVisibility(View.GONE);
                    binding.tvRightLocation.setVisibility(View.VISIBLE);
                }
                attachCamera(step, R.id.container);
                break;
        }
    }

    /**
     * Moving between steps that share a container, such as 5 and 6, returns at the cardState check
     * without rebuilding the camera. Otherwise the old fragment is removed, setupCamera runs, and
     * whatever cameraFragment then holds is added to the new container.
     */
    private void attachCamera(int step, int containerId) {
        if (cardState == containerId) {
            return;
        }
        if (cameraFragment != null) {
            fragmentManager.beginTransaction().remove(cameraFragment).commit();
        }
        setupCamera(step);
        fragmentManager.beginTransaction().add(containerId, cameraFragment).commit();
        // Recorded last so the same-container check above works on the next call.
        cardState = containerId;
    }

    /**
     * The static helpers from here on let callers holding only the activity read or set its fields
     * and trigger its step handlers. Every Context getter returns the same appContext.
     */
    public static void setCurrentSecond(ScreenRecordActivityV2 activity, int seconds) {
        activity.currentSecond2 = seconds;
    }

    public static Context getAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Forwards the clicked view to the analytics library's click tracking.
     */
    @SensorsDataInstrumented
    private static void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void setNoiseDisposable(ScreenRecordActivityV2 activity, Disposable disposable) {
        activity.noiseDisposable = disposable;
    }

    public static Context contextForStartToast(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static Spanned parseHtml(String html) throws Throwable {
        return Html.fromHtml(html);
    }

    public static void setFloatValue(ScreenRecordActivityV2 activity, float value) {
        activity.floatValue = value;
    }

    public static Context contextForTimerErrorToast(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 13 dp; scrolling to 0,0 makes the new
     * text start at its top.
     */
    public static void applySmallHtmlText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        view.setTextSize(1, 13.0F);
        view.scrollTo(0, 0);
    }

    public static void setServiceConnection(ScreenRecordActivityV2 activity, ServiceConnection connection) {
        activity.serviceConnection = connection;
    }

    public static Context appContextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static void setLastError(ScreenRecordActivityV2 activity, String value) {
        activity.lastError = value;
    }

    public static Context contextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static Spanned toSpanned(String html) throws Throwable {
        return Html.fromHtml(html);
    }

    public static void setCurrentStepIndex(ScreenRecordActivityV2 activity, int index) {
        activity.currentStepIndex = index;
    }

    public static Context applicationContextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Same as applySmallHtmlText but keeps the view's current text size.
     */
    public static void applyHtmlText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        view.scrollTo(0, 0);
    }

    public static void setPageFlag(ScreenRecordActivityV2 activity, boolean flag) {
        activity.pageFlag = flag;
    }

    public static Context obtainAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static void callHandleStepStart(ScreenRecordActivityV2 activity) {
        activity.handleStepStart();
    }

    public static Context fetchAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static void callHandleStepEnd(ScreenRecordActivityV2 activity) {
        activity.handleStepEnd();
    }

    public static Context readAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Returns the activity's own array, so writes by the caller change the step checks the
     * activity sees.
     */
    public static boolean[] getStepChecks(ScreenRecordActivityV2 activity) {
        return activity.stepChecks;
    }

    public static void callHandleStepNext(ScreenRecordActivityV2 activity) {
        activity.handleStepNext();
    }

    public static Context resolveAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static String getWebUrl(ScreenRecordActivityV2 activity) {
        return activity.webUrl;
    }

    public static void callHandleStepRetry(ScreenRecordActivityV2 activity) {
        activity.handleStepRetry();
    }

    public static Context hostAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static Camera2Fragment getCameraFragment(ScreenRecordActivityV2 activity) {
        return activity.cameraFragment;
    }

    public static void callHandleStepSkip(ScreenRecordActivityV2 activity) {
        activity.handleStepSkip();
    }

    public static Context appContextRef(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Loudest decibel value recorded for the session so far.
     */
    public static double getMaxDecibel(ScreenRecordActivityV2 activity) {
        return activity.maxDecibel;
    }

    public static void callHandleStepFail(ScreenRecordActivityV2 activity) {
        activity.handleStepFail();
    }

    public static Context currentAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    public static Disposable getCountDownDisposable2(ScreenRecordActivityV2 activity) {
        return activity.countDownDisposable2;
    }

    public static void callRestartSpeechRecognition(ScreenRecordActivityV2 activity) {
        activity.restartSpeechRecognition();
    }

    public static Context sharedAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Lets callers see whether an identification is running between startIdentify and
     * resetIdentifyState.
     */
    public static boolean isOcrRunning(ScreenRecordActivityV2 activity) {
        return activity.ocrRunning;
    }

    public static void callHandleStepFinish(ScreenRecordActivityV2 activity) {
        activity.handleStepFinish();
    }

}
