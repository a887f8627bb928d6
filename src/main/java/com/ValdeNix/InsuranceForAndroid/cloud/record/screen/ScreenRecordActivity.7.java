/*
 * Runs a recording screen. It keeps one WebView that loads pages tagged with the order, and it
 * moves a Camera2Fragment between layout containers as the recording step changes. It also handles
 * async RxJava results for OCR, location lookup, TTS and the recording timer. State is shared
 * through public fields such as currentStep, currentIndex, configId and checkResults, and through
 * the volatile flags that the timer tick and the watchdog both read. Call initWebView before
 * addWebToLayout, because addWebToLayout uses mWebView directly. initView must run after binding
 * is assigned, because it reads the fragment manager before its first switchCameraContainer call.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.SynthesizerListener;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Subscriptions in this class return Disposables that are thrown away, such as the OCR retry
 * timers, so the lint check for ignored results is turned off for the whole class.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {


    /**
     * Every view access in this class goes through this binding, so any UI method called before it
     * is assigned will throw.
     */
    public ActivityScreenRecordBinding binding;

    public SynthesizerListener synthesizerListener;

    public RecordStepSQLBean stepBean;
    /**
     * Becomes true on the first recording timer tick, and checkStartWatchdog reads it. It is
     * volatile so that a write on one thread is seen by a check on another.
     */
    public volatile boolean audioCaptureActive;
    /**
     * checkStartWatchdog reads this flag to decide whether the recorder's start callback ever
     * arrived.
     */
    public volatile boolean startCallbackFired;

    public String orderCode;
    public String orderId;
    public String parentId;
    public OrderInfoBean orderInfo;
    public String extraText;
    public String extraParam;


    /**
     * Builds the WebView only once, because of the null check, so later calls do nothing and keep
     * the existing instance and its clients.
     */
    public void initWebView() {
        try {
            if (mWebView == null) {
                mWebView = new WebView(appContext);

                mWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Any page that finishes loading hides the error label that onWebPageError
                        // may have shown for an earlier failed load.
                        getBinding(ScreenRecordActivity.this).tvWebError.setVisibility(View.GONE);
                    }

                    /*** 当load中报错的时候会回调 ***/
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                        super.onReceivedError(view, request, error);
                        // Only a failure of the main document counts as a page error, so a broken
                        // image or script inside a loaded page does not show the error view.
                        if (request.isForMainFrame()) {
                            onWebPageError(ScreenRecordActivity.this);
                        }
                    }


                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // On any certificate error the load is cancelled instead of proceeded, so
                        // the page stays unloaded and the main-frame error path can handle it.
                        handler.cancel();
                    }
                });

                mWebView.setWebChromeClient(new WebChromeClient());

                // resumeTimers applies to every WebView in the process, not only this one, so it
                // also restarts JavaScript timers paused elsewhere.
                mWebView.onResume();
                mWebView.resumeTimers();
            }
        } catch (Exception e) {
            // If construction fails, the error is only logged and mWebView stays null.
            // addWebToLayout would then throw and log inside its own catch.
            LoggerUtil.error("初始化webview", "报错信息", e);
        }
    }

    /*
     * 将webview添加到布局中
     */
    public void addWebToLayout(ViewGroup view, String url) {
        try {
            LoggerUtil.info("添加webview到布局中", "url", url);
            // An empty or null url returns before the view is attached or the bridge is
            // registered.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The parent check attaches the view and registers the JS interface only once, because
            // adding a view that already has a parent would throw.
            if (mWebView.getParent() == null) {
                view.addView(mWebView);
                mWebView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                setInterface(mWebView);
            }
            if (url.contains("?")) {
                currentUrl = url.concat("&orderId=").concat(orderId).concat("&orderCode=").concat(orderCode);
            } else {
                currentUrl = url.concat("?orderId=").concat(orderId).concat("&orderCode=").concat(orderCode);
            }
            // When the same URL is already loaded, the method returns before reloading or
            // restarting the load timeout.
            if (TextUtils.equals(currentUrl, mWebView.getUrl())) {
                return;
            }
            JSHookAop.loadUrl(mWebView, currentUrl);
            mWebView.loadUrl(currentUrl);
            // The timeout starts only after a new load has been issued. Same-URL and empty-URL
            // calls never reach this line.
            startWebTimeout();
        } catch (Exception e) {
            LoggerUtil.error("添加webview到布局中", "报错信息", e);
        }
    }

    /**
     * 根据step，设置不同的相机容器
     */
    public final void adjustPreviewByStep(int step) {
        try {
            // Compares against currentStep, which this method does not assign. Repeated calls with
            // the same value stop here before any view or fragment change.
            if (currentStep == step) return;

            // Maps each step to a container. Step 1 changes nothing, 3 uses the word-first
            // container, 2, 5 and 6 use the web-open container, and every other step, including 4,
            // uses the main container. For example, step 5 with showLocation "1" shows only
            // tvWebLocation and moves the camera to llWebOpenCameraContent.
            switch (step) {
                case 1:
                    break;
                case 3:
                    // A showLocation of exactly "0" leaves the location labels untouched, while a
                    // null value toggles them. A null orderInfo throws here, and the outer catch
                    // logs it.
                    if (!TextUtils.equals("0", orderInfo.showLocation)) {
                        binding.tvRightLocation.setVisibility(View.GONE);
                        binding.tvWebLocation.setVisibility(View.GONE);
                        binding.tvWordFirstLocation.setVisibility(View.VISIBLE);
                    }
                    switchCameraContainer(step, R.id.llWordFirstCameraContent);
                    break;
                case 2:
                case 5:
                case 6:
                    if (!TextUtils.equals("0", orderInfo.showLocation)) {
                        binding.tvRightLocation.setVisibility(View.GONE);
                        binding.tvWebLocation.setVisibility(View.VISIBLE);
                        binding.tvWordFirstLocation.setVisibility(View.GONE);
                    }
                    switchCameraContainer(step, R.id.llWebOpenCameraContent);
                    break;

                default:
                    if (!TextUtils.equals("0", orderInfo.showLocation)) {
                        binding.tvRightLocation.setVisibility(View.VISIBLE);
                        binding.tvWebLocation.setVisibility(View.GONE);
                        binding.tvWordFirstLocation.setVisibility(View.GONE);
                    }
                    switchCameraContainer(step, R.id.container);
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("根据不同的步骤样式调整相机预览", "报错信息", e);
        }
    }


    //将相机添加到布局中
    public int currentContainerId;
    public Camera2Fragment cameraFragment;

    public final void switchCameraContainer(int step, int containerId) {
        try {
            // The check is on the container, not the step, so moving between steps 2 and 5 keeps
            // the existing fragment. Because currentContainerId starts at 0, the first call always
            // proceeds.
            if (currentContainerId == containerId) return;

            if (cameraFragment != null) {
                // Fragment commits run asynchronously but in order, so this removal is applied
                // before the add queued below.
                fragmentManager.beginTransaction().remove(cameraFragment).commit();
            }

            // The add below uses cameraFragment, so this call must leave a non-null fragment in
            // that field.
            createCameraPreview(step);

            fragmentManager.beginTransaction()
                    .add(containerId, cameraFragment)
                    .commit();

            // Updated only after both transactions are queued. If an exception skips this line,
            // the next call with the same container tries again.
            currentContainerId = containerId;
        } catch (Exception e) {
            LoggerUtil.error("添加相机view", "报错信息", e);
        }
    }


    public FragmentManager fragmentManager;

    public void initView() {
        try {
            binding.ivAudioSpeed.setVisibility(View.GONE);

            binding.ivRespeak.setVisibility(View.GONE);
            binding.viewScanning.setVisibility(View.INVISIBLE);
            binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvWebOpenContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvWordFirstContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvAgentIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
            // A two-column grid, with 8dp and 10dp spacing that dip2px converts to pixels for the
            // current screen density.
            binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
            binding.rvSpeakHint.addItemDecoration(new RecordCommonDecoration(ScreenUtils.dip2px(appContext, 8.0F), ScreenUtils.dip2px(appContext, 10.0F)));
            binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));

            // Has to be set before switchCameraContainer, which uses it for every transaction.
            fragmentManager = getSupportFragmentManager();
            // The first placement uses step 4 in the main container, the same container the
            // default branch of adjustPreviewByStep chooses.
            switchCameraContainer(4, R.id.container);
        } catch (Exception e) {
            LoggerUtil.error("初始化view失败", "报错信息", e);
        }
    }


    @Override
    public void onBackPressed() {
        // Back is intercepted, and only the dialog's confirm button leaves the screen. Cancel just
        // logs.
        showCommonDialog("您即将结束视频录制"
                , ""
                , new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("退出双录弹窗", "点击取消");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("退出双录弹窗", "点击确定");
                        // Runs before the default back handling, which normally finishes the
                        // activity.
                        startRecordingFrom(ScreenRecordActivity.this);
                        callSuperBack();
                    }
                });
    }


    /**
     * Lets the dialog listener reach the base back behavior. Calling onBackPressed there would hit
     * this class's override and open the dialog again.
     */
    public void callSuperBack() {
        super.onBackPressed();
    }

    public void initRecordBean() {
        try {
            // getInstance is called for its setup side effect. Its return value is not used.
            RecordStepSQLHelper.getInstance(appContext);
            stepBean = new RecordStepSQLBean();
            stepBean.orderCode = orderCode;
            // fileId is copied as it stands at this moment, so it may be null if it has not been
            // set yet.
            stepBean.fileId = fileId;
            stepBean.parentId = parentId;
            stepBean.createTime = getFormatDate();
            stepBean.recordType = "local";
            stepBean.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("初始化数据库帮助类", "报错信息", e);
        }
    }

    /**
     * Creates a new formatter on every call instead of sharing one, because SimpleDateFormat
     * instances hold mutable state. Output uses the default time zone in the 19-character pattern
     * shown.
     */
    public String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    /**
     * 删除本地视频文件和数据库中的步骤数据
     */
    public void deleteVideoFilePath() {
        try {
            LoggerUtil.info("删除本地视频和数据库数据");
            File doubleRecordFile = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, parentId);
            // The folder is deleted only if it exists, while the database rows for the order are
            // deleted either way. If the file deletion throws, the database step is skipped.
            if (doubleRecordFile.exists()) {
                FileUtils.deleteAllFiles(this, doubleRecordFile);
            }
            RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
        } catch (Exception e) {
            LoggerUtil.error("删除本地视频和数据库数据", "报错信息", e);
        }
    }

    public RecordCertificationView certificationView;

    /**
     * Reuses one view instance and overwrites its data on each call, so every caller gets the same
     * object.
     */
    public RecordCertificationView initCertificationView(boolean hhmm, String insureNum, String name) {
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(hhmm, insureNum, name);
        return certificationView;
    }

    /****
     * 结束h5倒计时，类型为2时清除WebView缓存
     * ******/
    @Override
    public void endTimeCountDown(String countDownType) {
        // Type "2" only clears the cache and leaves the web timer running. Any other value,
        // including null, disposes the timer and clears the reference.
        if (TextUtils.equals("2", countDownType)) {
            ApkInfoToolUtil.clearWebViewCache(appContext);
        } else {
            if (webDisposable != null && !webDisposable.isDisposed()){
                webDisposable.dispose();
            }
            webDisposable = null;
        }
    }

    @Deprecated
    public final void loadProductList() {
        binding.rlRecordBefore.setVisibility(View.VISIBLE);
        ArrayMap<String, Object> requestMap = new ArrayMap<>();
        requestMap.put("orderCode", orderCode);
        // bindUntilEvent ends the request when the activity is destroyed. The network call runs on
        // the io scheduler, and the callbacks run on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .getProductList(RequestBodyUtil.toAddNoInfoRequest(requestMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startPdfDownload, this::onPdfFetchError);
    }

    public int countdown;

    /**
     * The tick value is ignored. get(currentIndex) throws if the index is outside the config list,
     * and that error reaches the caller. Speech runs first, then the step views, then the submit
     * state.
     */
    public final void refreshRecordInfo(Long alongTime) throws Throwable {
        processStepSpeech(configListResult.datas.get(currentIndex));

        refreshStepViews();

        updateSubmitState();
    }

    //记录检测到的最大分贝值
    public void maxDecibelValue(double maxValue) {
        // maxDecibel starts at 0.0, so negative readings never replace it. After inputs of 42.5
        // and then 30, it stays at 42.5.
        maxDecibel = Math.max(maxDecibel, maxValue);
    }

    public final void logFaceDetectCount() {
        // Does nothing until a camera fragment has been created by switchCameraContainer.
        if (cameraFragment != null) {
            cameraFragment.getFaceDetectCountOnceTime();
        }
    }

    public int currentStep;
    /**
     * Index 5 holds the location check, so this array needs at least six entries before
     * handleMobileInfoResult runs.
     */
    public boolean[] checkResults;
    public List<ConfigListBean> configList;

    public final void onDoubleRecordTimerError(String reason, Throwable error) throws Throwable {
        // getMessage can be null, and String.format then shows the text "null" in the toast.
        LoggerUtil.error("本地双录录制回调", "双录计时器未开启错误信息", error.getMessage(), "source", reason);
        recordTimeDisposable = null;
        ToastUtil.showToastShort(appContext, String.format("双录计时器未开启，异常：%s", error.getMessage()));
    }

    public double maxDecibel;
    public int recordSeconds2;
    public String identifyResult;
    public int currentIndex;
    public String fileId;
    public String configId;
    public WebView mWebView;
    public String currentUrl;
    public RecordConfigListResult configListResult;

    /*
     * 开始tts播报，失败时提示
     */
    public final void startTtsBroadcast(String content, String s) throws Throwable {
        // A nonzero return from startSpeaking counts as failure. The toast shows the s argument,
        // not the returned code.
        int code = mTts.startSpeaking(content, synthesizerListener);
        Log.e("ThreeContent", "播报ttsCode：" + code);
        LoggerUtil.info("tts播报初始化", "播报ttsCode", String.valueOf(code));
        if (code != 0) {
            ToastUtil.showToastShort(appContext, "语音合成失败,错误码: " + s);
        }

    }

    public final void onTtsError(Throwable error) throws Throwable {
        LoggerUtil.error("tts播报初始化", "报错信息", error.getMessage());
        ToastUtil.showToastShort(appContext, "语音系统发生错误，请重试");
    }

    /**
     * Like retryIdentify, this ignores the timer value and only re-enters handleIdentifyFailure.
     */
    public final void retryOcrRecognize(Long aLong) throws Throwable {
        handleIdentifyFailure();
    }

    public final void retryIdentify(Long aLong) throws Throwable {
        handleIdentifyFailure();
    }

    public final void handleOcrResult(RecordOcrResult result) throws Throwable {
        // A result whose configId no longer matches the current one is dropped, so a late reply
        // for an earlier step cannot mark the current step as identified.
        if (!TextUtils.equals(result.datas.configId, configId)) return;
        if (result.resp_code == 0) {
            identifyResult = "1";
            resetOcrState();
            binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
        } else {
            // While countdown is below 3, another attempt is scheduled 4 seconds later. countdown
            // is not changed in this method, so its value decides how long the retries go on.
            if (countdown < 3) {
                Observable.timer(4000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::retryOcrRecognize);
            } else {
                ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
                resetOcrState();
            }
            ToastUtil.showDebugToast(appContext, "ocr识别不通过");
        }
    }

    public final void handleOcrError(Throwable error) throws Throwable {
        // A failed request uses the same retry rule as a failed match. At 3 or more, it resets
        // with no user toast.
        if (countdown < 3) {
            Observable.timer(4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::retryIdentify);
        } else {
            resetOcrState();
        }
        final String message = error.getMessage();
        // The debug text adds the error message only when one exists. A null or empty message
        // gives just the prefix.
        final String debugMessage = TextUtils.isEmpty(message)
                ? "ocr识别接口接口错误"
                : "ocr识别接口接口错误:".concat(message);
        ToastUtil.showDebugToast(appContext, debugMessage);
    }

    public final Spanned toAgentIntroSpanned(String s) throws Throwable {
        // The parameter is ignored, and the HTML comes from the tip of the current config entry at
        // currentIndex.
        return Html.fromHtml(configListResult.datas.get(currentIndex).getTip());
    }

    public final void showAgentIntro(Spanned spanned) throws Throwable {
        binding.tvAgentIntro.setText(spanned);
        // Scrolls back to the top so new text does not open at the previous scroll offset.
        binding.tvAgentIntro.scrollTo(0, 0);
        binding.tvAgentIntro.setVisibility(View.VISIBLE);
    }

    /*
     * 处理更新设备信息接口返回的定位信息
     */
    public final void handleMobileInfoResult(ResponseBody body) throws Throwable {
        // Logging sits in its own try block so that a serialization failure cannot stop the
        // location from being handled.
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "返参", JSON.toJSONString(body));
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-输出日志时出错:",
                    "报错信息", e);
        }
        // bytes() reads and consumes the whole body, so it can be read only once. Invalid JSON
        // throws from the JSONObject constructor and reaches the caller.
        String json = new String(body.bytes());
        JSONObject object = new JSONObject(json);
        // optString turns a numeric 0 into "0" as well, so both number and string codes are
        // accepted.
        if (TextUtils.equals(object.optString("resp_code"), "0")) {
            String address = object.optJSONObject("datas").optString("address");
            binding.tvRightLocation.setText(address);
            binding.tvTestLocation.setText(address);
            binding.tvWebLocation.setText(address);
            binding.tvWordFirstLocation.setText(address);
            // All four labels receive the address even when it is empty. The check passes only for
            // a non-empty address.
            if (TextUtils.isEmpty(address)) {
                checkResults[5] = false;
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            } else {
                checkResults[5] = true;
                binding.tvLocation.setText("获取定位信息成功");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
            }
            binding.tvLocation.setVisibility(View.VISIBLE);
            // Called in both branches, so the quality check always finishes whether or not the
            // location was found.
            finishQualityCheck();
        } else {
            try {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-获取定位信息失败",
                        JSON.toJSONString(body));
            } catch (Exception e) {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-Info-获取定位信息失败-输出日志时出错:",
                        "报错信息", e);
            }
            // The failure branch also clears identifyResult, which the success branch leaves
            // unchanged.
            identifyResult = "";
            checkResults[5] = false;
            binding.tvLocation.setText("获取定位信息失败");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);
            finishQualityCheck();
        }
    }


    // 计时器兜底检查：start回调未触发或计时器未tick时重新启动计时器
    public final void checkStartWatchdog(Long aLong) throws Throwable {
        // If the start callback never arrived, the timer is started with that reason. The return
        // skips the second check, so only one restart happens per watchdog run.
        if (!startCallbackFired) {
            LoggerUtil.error("录屏诊断", "start回调未触发，兜底启动计时器");
            startRecordTimer("watchdog_no_start_callback");
            return;
        }
        // If the callback arrived but no tick has set audioCaptureActive, the timer is restarted.
        // When both flags are true, the watchdog does nothing.
        if (!audioCaptureActive) {
            LoggerUtil.error("录屏诊断", "start回调已触发但计时器未tick，兜底重启计时器");
            startRecordTimer("watchdog_no_timer_tick");
        }
    }

    public final void onRecordTimerTick(Long aLong) throws Throwable {
        // The log line is written only on the first tick after the flag was false. Setting the
        // flag on the next line also satisfies the watchdog's second check.
        if (!audioCaptureActive) {
            LoggerUtil.info("录屏诊断", "start回调已触发但计时器tick");
        }
        audioCaptureActive = true;
        // Counts ticks, not wall-clock time, so the displayed duration depends on the timer's
        // interval and on how many ticks are delivered.
        recordSeconds2++;
        binding.tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(recordSeconds2)));
        binding.tvCurrentTime.setText(getCurrentTimeStr());
    }

}
