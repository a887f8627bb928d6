/*
 * Runs a recorded session screen built around a device self-check, server data and a step loop.
 * The self-check is a chain of delayed Rx timers: noise, then speaker volume, then an optional
 * location check. Each fills a slot in checkResults and a status row, and updateQualifiedState
 * turns those slots into a pass or fail panel. Network requests load order info, product PDFs and
 * sign status, each bound to the DESTROY lifecycle event. The step loop walks configResult.datas
 * by currentStepIndex, gated by speech keyword matching and the ocrRunning and speechListening
 * flags. The many static getX and invokeX members expose fields and private methods to the
 * anonymous callbacks and outer helpers that hold only the activity reference.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {
    public String orderCode;
    public String insureNum;
    public RecordCertificationView certificationView;
    public RecordConfigListResult configResult;
    public List<ConfigListBean> configList;
    public ActivityScreenRecordBinding binding;
    public List<PDFBean> pdfBeans;
    public List<DownloadPdfBean> downloadPdfList;
    public boolean isFinished;
    public int errorCount;
    /**
     * Self-check pass flags. Index 0 is environment noise, 4 is speaker volume and 5 is the
     * location result read by updateQualifiedState; a single false entry makes the whole
     * self-check fail.
     */
    public boolean[] checkResults;
    /**
     * Peak level compared against 70 in checkEnvironmentNoise; reset to zero before each
     * one-second measuring window.
     */
    public double maxDecibel;
    public boolean cameraReady;
    public ScreenRecordService recordService;
    public Intent launchIntent;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public Disposable noiseDisposable;
    public Disposable restartDisposable;
    public WebView webView;
    /**
     * Index into configResult.datas for the step being handled; onSpeechResult reads keyword lists
     * at this index and can jump it near the end.
     */
    public int currentStepIndex;
    /**
     * While true, startIdentifyCheck refuses to run, and onSpeechResult only acts on answers while
     * this is true.
     */
    public boolean speechListening;
    public Camera2Fragment cameraFragment;
    public FragmentManager fragmentManager;
    public String speedConfig;
    public float scrollSpeed;
    public OrderInfoBean orderInfo;
    public String lastError;
    public String answerText = "";
    public YoYo.YoYoString yoYoAnimation;
    public String resultText = "";
    public int currentSecond2;
    public InitListener speechInitListener;
    public ActivityResultCallback<ActivityResult> activityResultCallback;
    public ServiceConnection serviceConnection;
    public int ocrRetryCount;
    public InitListener iatInitListener;
    public boolean hasSpeechStarted;
    /**
     * On a keyword hit while this is true, onSpeechResult clears it and jumps currentStepIndex to
     * the second-to-last step.
     */
    public boolean firstStep;
    /**
     * Created lazily on first use and then reused, so the orderInfo and speedConfig passed in are
     * the values present at that first call.
     */
    public RecordSpeedPopupWindow speedPopup;
    /**
     * While true, startIdentifyCheck shows a toast and returns without advancing.
     */
    public boolean ocrRunning;
    public HashMap<String, String> speakKeywordMap;

    /**
     * Waits one second off the main thread, then judges noise on the main thread. A peak of 72.5
     * fails slot 0 and 69.9 passes. Either way continueSelfCheck runs afterwards, so the chain
     * moves on whatever the result.
     */
    private void checkEnvironmentNoise() {
        // Cleared before the wait, so only a level written during this one-second window can reach
        // the 70 limit.
        maxDecibel = 0.0d;
        Observable.timer(1L, TimeUnit.SECONDS).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setFinished(ScreenRecordActivityV2.this, false);
                        // 分贝达到70即判定环境噪音不合格
                        if (getMaxDecibel(ScreenRecordActivityV2.this) >= 70.0) {
                            getCheckResults(ScreenRecordActivityV2.this)[0] = false;
                            getBinding(ScreenRecordActivityV2.this).tvAudio.setText("环境噪音检测不合格");
                            getBinding(ScreenRecordActivityV2.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                        } else {
                            getCheckResults(ScreenRecordActivityV2.this)[0] = true;
                            getBinding(ScreenRecordActivityV2.this).tvAudio.setText("环境噪音检测合格");
                            getBinding(ScreenRecordActivityV2.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                        }
                        getBinding(ScreenRecordActivityV2.this).tvAudio.setVisibility(View.VISIBLE);
                        // Called after both branches, so a noise failure does not stop the later
                        // checks; it only leaves slot 0 false for updateQualifiedState.
                        ScreenRecordActivityV2.continueSelfCheck(ScreenRecordActivityV2.this);
                    }
                });
    }

    /**
     * Builds a new formatter on each call rather than sharing one, since SimpleDateFormat is not
     * thread-safe. The pattern gives year, month and day joined by Chinese unit characters,
     * followed by a 24-hour time.
     */
    public static String getCurrentTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Static accessor for callbacks that hold only the activity reference; it returns the field as
     * is, with no null check.
     */
    public static WebView getWebView(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.webView;
    }

    public static String getFormattedTotalMemory(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.formatTotalMemory();
    }

    /**
     * After one second, a wired headset fails slot 4. Otherwise the volume is set to 0.8 and slot
     * 4 passes. Control then goes to the location check or straight to runPendingCheck, depending
     * on the order's showLocation value.
     */
    private void checkSpeakerVolume() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (ApkInfoToolUtil.isWiredHeadsetOn(getScreenContext(ScreenRecordActivityV2.this))) {
                getCheckResults(ScreenRecordActivityV2.this)[4] = false;
                getBinding(ScreenRecordActivityV2.this).tvVolume.setText("扬声器音量不合格（请勿连接耳机或蓝牙设备）");
                getBinding(ScreenRecordActivityV2.this).tvVolume.setTextColor(getColor(R.color.red));
                getBinding(ScreenRecordActivityV2.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                getBinding(ScreenRecordActivityV2.this).tvVolume.setVisibility(View.VISIBLE);
            } else {
                // The volume is raised only on the passing branch, so with a headset plugged in
                // the volume is left as it was.
                ApkInfoToolUtil.setAudioVolume(getAppCtx(ScreenRecordActivityV2.this), 0.8F);
                getCheckResults(ScreenRecordActivityV2.this)[4] = true;
                getBinding(ScreenRecordActivityV2.this).tvVolume.setText("扬声器音量合格");
                getBinding(ScreenRecordActivityV2.this).tvVolume.setTextColor(getColor(R.color.white));
                getBinding(ScreenRecordActivityV2.this).tvVolume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                getBinding(ScreenRecordActivityV2.this).tvVolume.setVisibility(View.VISIBLE);
            }
            // Any showLocation value other than exactly "0", including null, routes to the
            // location check; only "0" skips it.
            if (!TextUtils.equals("0", getOrderInfo(ScreenRecordActivityV2.this).showLocation)) {
                startLocationCheck(ScreenRecordActivityV2.this);
            } else {
                runPendingCheck(ScreenRecordActivityV2.this);
            }
        });
    }

    public static int getOcrRetryCount(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.ocrRetryCount;
    }

    public static void invokeRequestRecordConfigList(ScreenRecordActivityV2 screenRecordActivityV2) {
        screenRecordActivityV2.requestRecordConfigList();
    }

    /**
     * Dismisses any open re-speak dialog, then restarts listening after a short delay. The
     * listening flag is set before the 200 ms timer, so startIdentifyCheck is already blocked
     * during that wait. The timer's Disposable is kept in restartDisposable.
     */
    private void restartSpeechRecognition() {
        if (reSpeakDialog != null && reSpeakDialog.isShowing()) {
            reSpeakDialog.dismiss();
        }
        speechListening = true;
        restartDisposable = Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onExitCountdown(aLong));
    }

    /**
     * Returns the raw list field, so callers get the same list instance the activity holds.
     */
    public static List getPdfBeans(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.pdfBeans;
    }

    public static void invokeStartIdentifyCheck(ScreenRecordActivityV2 screenRecordActivityV2) {
        screenRecordActivityV2.startIdentifyCheck();
    }

    /**
     * After 800 ms, hides the pre-record panel and shows the prompt panel, on the main thread.
     */
    private void showPromptView() {
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        getBinding(ScreenRecordActivityV2.this).rlRecordBefore.setVisibility(View.GONE);
                        getBinding(ScreenRecordActivityV2.this).rlPrompt.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Returns the currentSecond2 field.
     */
    public static int getSequence(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.currentSecond2;
    }

    public static void invokeShowSpeedPopup(ScreenRecordActivityV2 screenRecordActivityV2) {
        screenRecordActivityV2.showSpeedPopup();
    }

    /**
     * A null buffer is treated as a failed stream read: recognition is cancelled and a toast is
     * shown. Otherwise the first length bytes from offset zero go to mIat, so length must not
     * exceed data.length.
     */
    private void writeAudioData(byte[] data, int length) {
        if (data != null) {
            mIat.writeAudio(data, 0, length);
        } else {
            mIat.cancel();
            ToastUtil.showToastShort(appContext, "读取音频流失败");
        }
    }

    public static ScreenRecordService getRecordService(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.recordService;
    }

    public static void invokeCheckReadProgress(ScreenRecordActivityV2 screenRecordActivityV2) {
        screenRecordActivityV2.checkReadProgress();
    }

    /**
     * Shows the skip button when location is not required (showLocation "0"), when the location
     * check passed, or when skipLocation is "1". Then any false slot shows the fail panel and
     * wires the skip and re-check buttons. When all slots pass, the success path runs after three
     * seconds. For example, showLocation "1", slot 5 false and skipLocation "0" hide the skip
     * button, and the loop then shows the fail panel.
     */
    private void updateQualifiedState() {
        if (!TextUtils.equals("0", orderInfo.showLocation)) {
            if (checkResults[5] || TextUtils.equals(orderInfo.skipLocation, "1")) {
                binding.tvJumpQualified.setVisibility(View.VISIBLE);
            } else {
                binding.tvJumpQualified.setVisibility(View.GONE);
            }
        } else {
            binding.tvJumpQualified.setVisibility(View.VISIBLE);
        }
        // Stops at the first failed slot, so the fail UI is set up once and the success path is
        // never scheduled.
        for (boolean result : checkResults) {
            if (!result) {
                binding.llQualifiedOperation.setVisibility(View.VISIBLE);
                binding.tvQualified.setText("不合格");
                binding.tvJumpQualified.setOnClickListener(this);
                binding.tvReQualified.setOnClickListener(this);
                isFinished = false;
                return;
            }
        }
        isFinished = false;
        binding.tvQualified.setText("合格");
        Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Detaching the skip and re-check listeners means taps on those buttons do
                        // nothing once the check has passed.
                        getBinding(ScreenRecordActivityV2.this).tvJumpQualified.setOnClickListener(null);
                        getBinding(ScreenRecordActivityV2.this).tvReQualified.setOnClickListener(null);
                        getBinding(ScreenRecordActivityV2.this).rlBeforeRecord.setVisibility(View.GONE);
                        // The start-record button only becomes clickable here, so recording cannot
                        // start before every self-check slot is true.
                        getBinding(ScreenRecordActivityV2.this).tvStartRecordVideo.setOnClickListener(ScreenRecordActivityV2.this);
                        setHandler(ScreenRecordActivityV2.this, null);
                        setFlagArray(ScreenRecordActivityV2.this, null);
                        onSelfCheckPassed(ScreenRecordActivityV2.this);
                    }
                });
    }

    /**
     * Accepts any throwable and does nothing with it.
     */
    public static void ignoreError(Throwable throwable) throws Throwable {
    }

    public static OrderInfoBean getOrderInfo(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.orderInfo;
    }

    public static void handleRecognizerResult(ScreenRecordActivityV2 screenRecordActivityV2, RecognizerResult results) {
        screenRecordActivityV2.parseRecognizerResult(results);
    }

    /**
     * Shows the loading overlay and posts orderCode. The reply goes to onFinishSuccess and errors
     * to showSignStatusError. bindUntilEvent ends the request when the activity is destroyed, so
     * neither callback then touches destroyed views.
     */
    private void requestFindSignStatus() {
        binding.pageStateView.startTranLoadView();
        ArrayMap params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .recordFindSignStatus(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> onFinishSuccess(baseResult), throwable -> showSignStatusError(throwable));
    }

    public static int getErrorCount(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.errorCount;
    }

    public static void invokeInitMicCallbacks(ScreenRecordActivityV2 screenRecordActivityV2) {
        screenRecordActivityV2.initMicCallbacks();
    }

    /**
     * Calls the fragment only when cameraFragment has been set; before that the call does nothing.
     */
    private void reportFaceDetectCount() {
        if (cameraFragment != null) {
            cameraFragment.getFaceDetectCountOnceTime();
        }
    }

    public static Disposable getNoiseDisposable(ScreenRecordActivityV2 screenRecordActivityV2) {
        return screenRecordActivityV2.noiseDisposable;
    }

    public static void invokeRequestScreenCapture(ScreenRecordActivityV2 screenRecordActivityV2) {
        screenRecordActivityV2.requestScreenCapture();
    }

    /**
     * Builds an ampersand-separated list of label:value pairs from Build fields, memory figures
     * and the app version code. For example, it begins "API级别:30&手机的型号:" followed by the model.
     * The string is built on the io thread and then passed with the coordinates to uploadLocation
     * on the main thread.
     */
    private void reportDeviceInfo(final double tmpLatitude, final double tmpLongitude) {
        Observable.just(Build.VERSION.SDK_INT).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                return "API级别:".concat(String.valueOf(integer)).concat("&")
                        .concat("手机的型号:").concat(Build.MODEL).concat("&")
                        .concat("设备制造商:").concat(Build.MANUFACTURER).concat("&")
                        .concat("产品的名称:").concat(Build.PRODUCT).concat("&")
                        .concat("硬件名:").concat(Build.HARDWARE).concat("&")
                        .concat("设备品牌:").concat(Build.BRAND).concat("&")
                        .concat("内存大小:").concat(getFormattedTotalMemory(ScreenRecordActivityV2.this)).concat("&")
                        .concat("可用:").concat(getFormattedAvailableMemory(ScreenRecordActivityV2.this)).concat("&")
                        .concat("app版本:").concat(String.valueOf(ApkInfoToolUtil.getVersionCode(getActivityContext(ScreenRecordActivityV2.this))));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(deviceInfo -> uploadLocation(tmpLatitude, tmpLongitude, deviceInfo), new Consumer<Throwable>() {
            // An empty error consumer, so if building the string throws, uploadLocation is not
            // called and nothing is shown.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    /**
     * Returns the scrollSpeed field.
     */
    public static float getVolumeLevel(ScreenRecordActivityV2 a) {
        return a.scrollSpeed;
    }

    public static void invokeUpdateFaceCheckState(ScreenRecordActivityV2 a, int position) {
        a.updateFaceCheckState(position);
    }

    /**
     * Shows the pre-record panel before the request is sent, so it is visible while product data
     * loads. The result goes to startPdfDownload and errors to onPdfError.
     */
    private void requestProductList() {
        binding.rlRecordBefore.setVisibility(View.VISIBLE);
        ArrayMap params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .getProductList(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pdfDownloadResult -> startPdfDownload(pdfDownloadResult), throwable -> onPdfError(throwable));
    }

    /**
     * Stores the answer before checking the listening flag, so the latest answer is kept even when
     * it is ignored. Exit keywords are tested first and then step keywords, both as exact list
     * membership, for the step at currentStepIndex. A hit on an exit keyword shows dialog 0, a
     * miss shows dialog 1, and a step keyword hit advances the step.
     */
    private void onSpeechResult(String answer) {
        answerText = answer;//显示识别内容并跳转到下一个识别关键词
        if (!speechListening) return;
        if (null != mIat) {
            mIat.stopListening();
        }
        // Exit keywords take priority, so an answer that appears in both lists is treated as an
        // exit.
        if (!ListUtil.isEmpty(configResult.datas.get(currentStepIndex).exitKeyword) && configResult.datas.get(currentStepIndex).exitKeyword.contains(answer)) {  // 命中退出关键词
            updateListeningState(false);
            showReSpeakDialog(0);
            return;
        }
        if (!ListUtil.isEmpty(configResult.datas.get(currentStepIndex).keyword) && configResult.datas.get(currentStepIndex).keyword.contains(answer)) { // 关键字正确
            resultText = "1";
            updateListeningState(false);
            if (firstStep) {
                firstStep = false;
                // With ten configured steps the index becomes 8, the second-to-last entry; this
                // jump happens only once, because firstStep is cleared first.
                currentStepIndex = configResult.datas.size() - 2;
            }
            resetStepState();
            startIdentifyCheck();
        } else {
            updateListeningState(false);
            showReSpeakDialog(1);
        }
    }

    public static ServiceConnection getServiceConnection(ScreenRecordActivityV2 a) {
        return a.serviceConnection;
    }

    public static void invokeSaveStepRecord(ScreenRecordActivityV2 a) {
        a.saveStepRecord();
    }

    /**
     * Errors go to onConfigError, the same handler used for config failures.
     */
    private void requestOrderInfo() {
        ArrayMap params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .recordOrderInfo(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderInfoResult -> onOrderInfoLoaded(orderInfoResult), throwable -> onConfigError(throwable));
    }

    /**
     * Refuses to run while OCR or speech is active and says which one in a toast. Otherwise it
     * resets step state and hides the success and ID card views. It then saves the current step
     * record on a new thread and calls advanceStep on the main thread, always with true.
     */
    private void startIdentifyCheck() {
        if (ocrRunning) {
            ToastUtil.showToastShort(appContext, "ocr识别中，请勿操作");
            return;
        }
        if (speechListening) {
            ToastUtil.showToastShort(appContext, "语音识别中，请勿操作");
            return;
        }
        resetStepState();
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        binding.ivIDCard.setVisibility(View.GONE);
        Observable.just("").map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        // The bounds check skips the save once the index reaches the end; for
                        // example, an index equal to datas.size() saves nothing but still
                        // advances.
                        if (getCurrentIndex(ScreenRecordActivityV2.this) < getConfigResult(ScreenRecordActivityV2.this).datas.size()) {
                            invokeSaveStepRecord(ScreenRecordActivityV2.this);
                        }
                        return true;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> advanceStep(aBoolean));
    }

    public static boolean isSpeechListening(ScreenRecordActivityV2 a) {
        return a.speechListening;
    }

    public static void invokePlayParagraphTts(ScreenRecordActivityV2 a, ConfigListBean bean) {
        a.playParagraphTts(bean);
    }

    /**
     * Reads availMem, the system's currently available RAM in bytes, and formats it with
     * FileUtils.
     */
    private String getAvailableMemory() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return FileUtils.formatFileSize(memoryInfo.availMem, 3);
    }

    /**
     * Toggles the popup: a second tap dismisses it. The offsets place it 10 dp right of the anchor
     * and move it up by half the anchor height plus 57 dp. That centres a 114 dp tall popup on the
     * anchor's midline, since showAsDropDown starts at the anchor's bottom. For example, a 100 px
     * anchor at density 3 gives a y offset of -50 - 171 = -221 px.
     */
    private void showSpeedPopup() {
        if (this.speedPopup == null) {
            speedPopup = new RecordSpeedPopupWindow(this, orderInfo, speedConfig, content -> onSpeedSelected(content));
        }
        if (this.speedPopup.isShowing()) { // 隐藏
            this.speedPopup.dismiss();
        } else {
            Rect frame = new Rect();
            ScreenRecordActivityV2.this.getWindow().getDecorView().
                    getWindowVisibleDisplayFrame(frame);
            this.speedPopup.showAsDropDown(binding.ivAudioSpeed, binding.ivAudioSpeed.getWidth() + ScreenUtils.dip2px(appContext, 10), -binding.ivAudioSpeed.getHeight() / 2 - ScreenUtils.dip2px(appContext, 114) / 2);
        }
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns all of its bytes, so the file
     * must fit in memory. A missing file throws FileNotFoundException from the stream constructor.
     */
    @SuppressLint("Recycle")
    public static byte[] readStream(File imgPath) throws Exception {
        FileInputStream fs = new FileInputStream(imgPath);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        // read returns -1 only at end of file; every other count, including a short last chunk, is
        // copied using len.
        while (-1 != (len = fs.read(buffer))) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        fs.close();
        return outputStream.toByteArray();
    }

    /**
     * Returns the lastError field.
     */
    public static String getRecordFilePath(ScreenRecordActivityV2 a) {
        return a.lastError;
    }

    public static void invokeScrollToParagraph(ScreenRecordActivityV2 a, int position) {
        a.scrollToParagraph(position);
    }

    /**
     * Same as getAvailableMemory but reads totalMem, the device's total RAM in bytes.
     */
    private String formatTotalMemory() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return FileUtils.formatFileSize(memoryInfo.totalMem, 3);
    }
}
