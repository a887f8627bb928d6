/*
 * Runs a screen-recorded session that takes the user through a server-configured list of steps.
 * Order details and step configuration are fetched with Retrofit and RxJava, bound to the
 * activity's destroy event, and delivered to handlers that fill orderInfo and configListResult.
 * Navigation depends on currentIndex into configListResult.datas. Speech recognised from the
 * recorder's microphone frames is compared with the current step's exit and advance keywords, and
 * the outcome goes either to goToNextStep or to handleMatchResult. Many static helpers take the
 * activity as a parameter and read its fields or call its private methods, so step state is shared
 * through them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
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
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several subscribe() calls below drop their returned Disposable, and this annotation silences the
 * lint check for that.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {


    /**
     * View binding for the layout. The methods here use tvIdentifySuccess, ivIDCard and
     * ivAudioSpeed from it.
     */
    public ActivityScreenRecordBinding binding;
    /**
     * Can be null. registerRecordCallbacks attaches the microphone and interruption callbacks only
     * when this is set.
     */
    public RecordServiceV2.RecordBinder recordBinder;

    /**
     * Assigned from the application context in requestProjectionPermission, just before the
     * capture intent is built.
     */
    public MediaProjectionManager projectionManager;

    /**
     * Sent as "fileId" in the step-config request, and only when it is non-empty.
     */
    public String parentId;
    /**
     * Sent as "orderCode" in both the order-info request and the step-config request.
     */
    public String orderCode;

    public ServiceConnection serviceConnection;
    public Intent intent;

    //录屏===============================================
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public boolean backgroundPending = false;//标记是否需要下一步
    public String fileName;

    //订单和配置信息===============================================
    //订单流程
    public OrderInfoBean orderInfo;
    //步骤列表
    public RecordConfigListResult configListResult;
    public List<ConfigListBean> configList;


    //视图相关===============================================

    public int currentStep = 0;  //当前步骤
    /**
     * Index into configListResult.datas for the step on screen. The first-step shortcut jumps it
     * to size() - 2, so with 7 configured steps it becomes 5.
     */
    public int currentIndex = 0; //当前可展示视图索引
    /**
     * Replaced as a whole array through setCheckResults, not updated element by element here.
     */
    public boolean[] checkResults; // 用于保存每个 CheckBox 的勾选状态
    public WebView webView;

    //拍摄证件视图===============================================
    public RecordCertificationView certificationView;
    /**
     * This flag is what getPendingNextStep returns.
     */
    public boolean isSpeaking;
    public int pdfPosition;
    /**
     * Returned raw by getPdfBeans, and pdfPosition indexes into it.
     */
    public List<PDFBean> pdfBeans;
    public boolean documentsRead = false; //是否阅读完成全部单证


    //语音识别功能===============================================
    public InitListener recognizerInitListener;
    public InitListener asrInitListener;
    /**
     * Set to "1" when the recognised text matches an advance keyword of the current step.
     */
    public String keywordFlag = "";
    /**
     * Acts as a gate in three places: handleRecognizedText returns early when it is false,
     * microphone frames are forwarded only while it is true, and goToNextStep refuses to advance
     * while it is true.
     */
    public boolean isReSpeaking;//正在识别中不在播放
    public String lastRecognizedText = ""; // 上次识别到的完整文本
    /**
     * Keyed by the "sn" field of each recogniser result, so a repeated sn overwrites the earlier
     * segment. If sn cannot be parsed, the key is null, which HashMap accepts.
     */
    public HashMap<String, String> recognizeResults; // 按分段序号保存的识别结果
    /**
     * Cleared by onRecognizeError before the step view is redrawn.
     */
    public boolean listening;

    //语音播报功能===============================================
    public boolean identifying; //是否正在ocr识别中
    /**
     * Injected through setHandler rather than created here.
     */
    public Handler handler;

    //语音关键字配置===============================================
    public String selectedSpeed;//当前选中的语速
    public SpeakKeyWorkAdapter keywordAdapter;
    /**
     * Created lazily on the first toggle and reused after that.
     */
    public RecordSpeedPopupWindow speedPopup;

    /**
     * One-shot flag. Both the Next click and an advance-keyword match clear it and jump
     * currentIndex to the second-last step.
     */
    public boolean isFirstRecordStep;


    //语音识别配置 ===============================================
    public int countdown;//剩余录制时间
    /**
     * Returned by getRecordDuration.
     */
    public Disposable countdownDisposable;//倒计时
    /**
     * volatile so that a write on one thread is visible to reads on other threads without locking.
     */
    public volatile boolean audioCaptureActive;//正在录屏
    public volatile boolean isStopping;
    public Disposable recognizeDisposable;//语音识别

    public boolean isTransferIatResult;

    public ActivityResultCallback<ActivityResult> activityResultCallback;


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
                                    .concat(getSpeakResult(ScreenRecordActivity.this))
                                    .concat("&")
                                    .concat("可用:")
                                    .concat(getSpeakText(ScreenRecordActivity.this))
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
                .subscribe(result -> uploadLocation(latitude, longitude, result),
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
        speakActivity.startRecordService();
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
                                refreshRecordStep();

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
        speakActivity.startSpeakStep();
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
                                if (isNoiseChecked(ScreenRecordActivity.this)) {
                                    scrollLocked(ScreenRecordActivity.this, false);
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
        speakActivity.finishSpeakStep();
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
                map(ScreenRecordActivity::toSpanned).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> applySpanned(contentTxt, s), ScreenRecordActivity::onSpannedError);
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
            recognizeResults.put(sn, text);
            // Rebuilds the text from every stored segment on each call, so each callback sees all
            // segments received so far.
            StringBuffer buffer = new StringBuffer();
            for (String key : recognizeResults.keySet()) {
                buffer.append(recognizeResults.get(key));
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
        speakActivity.startListeningStep();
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
                map(ScreenRecordActivity::toSpannedNotice).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> applyNoticeSpanned(contentTxt, s), ScreenRecordActivity::onNoticeError);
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
                    handleRecordFrame(ScreenRecordActivity.this, temp, temp.length);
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
        speakActivity.showKeywordTips();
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
        speakActivity.updateTtsPlaying(index);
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
        speakActivity.refreshRecordStep();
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
        speakActivity.updateStepIndex(index);
    }

}
