/*
 * Runs one local screen-recorded session for an order, using callbacks that react to network
 * replies for order info, step configs, PDF lists, OCR, location and signing status. Step configs
 * fill configResult, and currentStepIndex walks through its datas list. OCR and timer callbacks
 * move the session to the next step until finishAllSteps runs. RxJava timers tick the elapsed-time
 * labels and schedule OCR retries on the main thread. A single lazily built WebView is reused
 * across steps. Once the signing status arrives, the stored step record is marked finished and the
 * upload screen opens with the session's start and end times.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.PDFDownloadResult;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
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
 * 录屏双录。
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {

    /**
     * Compared with the configId in each OCR reply so that replies for another step are dropped.
     */
    public String configId;
    public String fileId;

    /**
     * 已录制秒数
     */
    public int currentSecond2;

    // --- 检测结果，下标 5 为定位 ---
    public boolean[] checkResults;

    /**
     * Running maximum fed by maxDecibelValue; it starts at 0.0, so readings at or below zero never
     * change it.
     */
    public double maxDecibel;

    // 录制计时
    public Disposable noiseDisposable;
    /**
     * Disposed by endTimeCountDown for any type other than "2".
     */
    public Disposable countDownDisposable;

    /**
     * Built once by initWebView; addWebToLayout calls getParent on it with no null check, so
     * initWebView must run first.
     */
    public WebView webView;
    /**
     * Last URL built by addWebToLayout, with orderId and orderCode appended as query parameters.
     */
    public String webUrl;

    // 录制开始时间
    public String lastError;

    /**
     * View binding for the layout; every UI update in this class goes through it.
     */
    public ActivityScreenRecordBinding binding;

    // --- 公共参数 ---
    public String companyName;
    /**
     * Keys the stored step record, the recording file directory and the PDF download set, and is
     * passed on to the upload screen.
     */
    public String orderCode;
    public String productName;
    public String orderId;
    public String insureNum;
    /**
     * Assigned in initView right before the first showFragment call.
     */
    public FragmentManager fragmentManager;
    public String parentId;

    /**
     * Replaced wholesale by each PDF list reply.
     */
    public List<DownloadPdfBean> downloadPdfList;
    /**
     * Source of the step list; onStepFinished, onStepTimer and toTipSpanned index its datas with
     * currentStepIndex.
     */
    public RecordConfigListResult configResult;
    public List<ConfigListBean> configList;
    public RecordStepSQLBean stepRecord;
    public OrderInfoBean orderInfo;
    public boolean cameraReady;
    public RecordCertificationView certificationView;

    // 为 true 时步骤结束后回到 savedStepIndex
    public boolean backToSavedStep;
    /**
     * OCR retries are scheduled only while this is below 3; once it reaches 3 the step moves on
     * instead.
     */
    public int ocrRetryCount;
    /**
     * Set to "1" when OCR passes, and cleared to "" when the location lookup fails.
     */
    public String identifyResult;
    /**
     * Index into configResult.datas; once it passes the last index, finishAllSteps runs.
     */
    public int currentStepIndex;
    /**
     * Step to return to when backToSavedStep is set.
     */
    public int savedStepIndex;

    // --- 核心录制参数 ---
    public String speedConfig;

    /**
     * Stops the load view, timers and screen recording before marking the stored record finished,
     * so the upload screen gets a closed session.
     */
    public final void onSignStatusResult(BaseResult result) throws Throwable {
        binding.pageStateView.stopLoadView();
        stopTimers();
        stopScreenRecord();
        RecordStepSQLHelper.getInstance(appContext).updateIsFinish(orderCode, parentId);
        // End time taken at the moment the status arrives; the start time comes from lastError,
        // which startRecordTimer sets.
        String dateStr = DateUtil.getDateStr(Calendar.getInstance().getTime(), null);
        Bundle bundle = new Bundle();
        bundle.putString("isNeedCopy", "1");
        bundle.putString("companyName", companyName);
        bundle.putString("orderNumber", orderCode);
        bundle.putString("productName", productName);
        bundle.putString("insureNum", insureNum);
        bundle.putString("parentId", parentId);
        bundle.putString("startTime", lastError);
        bundle.putString("endTime", dateStr);
        LoggerUtil.info("本地双录录制", "开始时间", lastError, "结束时间", dateStr);
        ActivityJumpUtil.openActivity(this, RecordUploadActivity.class, bundle);
        // Closes this screen after starting the upload screen, so back navigation does not return
        // to the recording.
        finish();
    }

    public final void onSignStatusError(Throwable e) throws Throwable {
        binding.pageStateView.stopLoadView();
        String message = e.getMessage();
        // Shows a single-button dialog; both callbacks are empty, so closing it only dismisses it
        // and the user stays on this screen.
        new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示")
                .setTextViewMessage(TextUtils.isEmpty(message) ? "查询签字状态接口失败" : message)
                .setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnOKClick() {}

            @Override
            public void btnCancelClick() {}
        }).show();
    }

    public final void onLocationReady(double latitude, double longitude, String location) throws Throwable {
        uploadDeviceInfo(location, latitude, longitude);
    }

    /**
     * Hands the list to the shared download helper, and afterPdfDownload runs only when the helper
     * reports that the downloads are finished.
     */
    public final void onPdfListResult(PDFDownloadResult result) throws Throwable {
        downloadPdfList = result.datas;
        RecordPdfDownloadHelper helper = RecordPdfDownloadHelper.getInstance();
        helper.setDownloadFileList(appContext, orderCode, result.datas);
        helper.setDownloadListener(new RecordPdfDownloadHelper.DownloadListener() {
            @Override
            public void onDownloadFinish() {
                afterPdfDownload();
            }
        });
        helper.startDownload(appContext);
    }

    /**
     * Even when the PDF list fails, afterPdfDownload still runs, so the flow goes on without
     * documents.
     */
    public final void onPdfListError(Throwable e) throws Throwable {
        String message = e.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(message) ? "PDF获取失败" : message);
        afterPdfDownload();
    }

    /**
     * Stores the order, fills in defaults and shows the users, then picks the first speech speed
     * that is available.
     */
    public final void onOrderInfoResult(RecordOrderInfoResult result) throws Throwable {
        OrderInfoBean datas = result.datas;
        orderInfo = datas;
        // A count of zero is treated as missing and replaced by 2.
        if (datas.orderPersonCnt == 0) {
            datas.orderPersonCnt = 2;
        }
        if (!ListUtil.isEmpty(datas.userList)) {
            showUserList(orderInfo.userList);
        }
        showFragment(4, com.ValdeNix.InsuranceForAndroid.R.id.container);
        // 可选语速超过一种时显示语速按钮
        int speedCount = !TextUtils.isEmpty(orderInfo.fast) ? 1 : 0;
        if (!TextUtils.isEmpty(orderInfo.normal)) {
            speedCount++;
        }
        if ((!TextUtils.isEmpty(orderInfo.slow) ? speedCount + 1 : speedCount) >= 2) {
            binding.ivAudioSpeed.setVisibility(View.VISIBLE);
        }
        // testRecord runs before any speed audio is loaded.
        testRecord();
        // The order of preference is fast, then normal, then slow; if all three are empty,
        // speedConfig keeps its old value and no audio loads.
        if (!TextUtils.isEmpty(orderInfo.fast)) {
            speedConfig = orderInfo.fast;
            loadSpeedAudio();
            return;
        }
        if (!TextUtils.isEmpty(orderInfo.normal)) {
            speedConfig = orderInfo.normal;
            loadSpeedAudio();
            return;
        }
        if (!TextUtils.isEmpty(orderInfo.slow)) {
            speedConfig = orderInfo.slow;
            loadSpeedAudio();
        }
    }

    public final void onConfigInfoError(Throwable e) throws Throwable {
        String message = e.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(message) ? "获取配置信息失败" : message);
    }

    /**
     * configList and configResult.datas point to the same list.
     */
    public final void onStepConfigResult(RecordConfigListResult result) throws Throwable {
        this.configResult = result;
        configList = result.datas;
    }

    /**
     * With no step list the session cannot go on, so the screen closes after showing the message.
     */
    public final void onStepConfigError(Throwable e) throws Throwable {
        String message = e.getMessage();
        delayedFinish(TextUtils.isEmpty(message) ? "步骤获取失败" : message);
    }

    public final void onStepFinished(Boolean finished) throws Throwable {
        // The flag is not cleared here, so every later finished step also jumps back to
        // savedStepIndex until other code resets it.
        if (backToSavedStep) {
            currentStepIndex = savedStepIndex;
            showCurrentStep();
            return;
        }
        // Increments first and then checks; with 3 steps and the index at 2, it becomes 3, which
        // is greater than 2, so finishAllSteps runs.
        if (++currentStepIndex > configResult.datas.size() - 1) {
            finishAllSteps();
            return;
        }
        // Readiness is reset before the next step is shown, so its checks start over.
        resetReady();
        showCurrentStep();
    }

    /**
     * The code is ignored, and every error takes the same path.
     */
    public final void onRecordError(int code, Throwable e) {
        handleRecordError(e);
    }

    /**
     * The value emitted by the timer is ignored; only the moment it fires matters.
     */
    public final void onNextStepTimer(Long aLong) throws Throwable {
        onIdentifyFinished();
    }

    public final void onIdentifyTimer(Long aLong) throws Throwable {
        startIdentify();
    }

    /**
     * Runs on the main thread once a second; for example, after 65 ticks currentSecond2 is 65 and
     * is formatted by secToTime.
     */
    public final void onRecordTick(Long aLong) throws Throwable {
        currentSecond2 += 1;
        binding.tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(currentSecond2)));
        binding.tvCurrentTime.setText(getCurrentTimeStr());
    }

    /**
     * An empty URL does nothing and leaves the current page as it is.
     */
    public void addWebToLayout(ViewGroup group, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The WebView is attached and wired up only while it has no parent, so repeated calls
        // never add it twice.
        if (webView.getParent() == null) {
            group.addView(webView);
            webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            setInterface(webView);
        }
        // Adds the order parameters with "&" when a query string already exists; for example,
        // "page.html" becomes "page.html?orderId=…&orderCode=…".
        if (url.contains("?")) {
            webUrl = url.concat("&orderId=").concat(orderId).concat("&orderCode=").concat(orderCode);
        } else {
            webUrl = url.concat("?orderId=").concat(orderId).concat("&orderCode=").concat(orderCode);
        }
        // Skips reloading when the WebView already shows exactly this URL.
        if (TextUtils.equals(webUrl, webView.getUrl())) {
            return;
        }
        JSHookAop.loadUrl(webView, webUrl);
        webView.loadUrl(webUrl);
        checkWebLoad();
    }

    public final void startRecordTimer() {

        // 标记录制开始时间
        Calendar calendar = Calendar.getInstance();
        // The start time is stored in lastError and later sent as startTime to the upload screen.
        lastError = DateUtil.getDateStr(calendar.getTime(), null);

        LoggerUtil.info("本地双录录制", "开始时间", lastError);

        // Starts a new ticker only when none is running, so calling this twice does not double the
        // seconds.
        if (noiseDisposable == null || noiseDisposable.isDisposed()) {

            // The interval first emits after one second, and errors go to swallowError so the
            // ticker never crashes the screen.
            noiseDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRecordTick, ScreenRecordActivityV2::swallowError);
        }


    }

    /**
     * Goes straight to the base back handling without the confirmation dialog that onBackPressed
     * shows.
     */
    public void callSuperBack() {
        super.onBackPressed();
    }

    public void deleteVideoFilePath() {
        // The directory is found by orderCode and parentId, but the step records below are deleted
        // by orderCode alone.
        File file = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, parentId);
        if (file.exists()) {
            FileUtils.deleteAllFiles(this, file);
        }
        // 同步删除 SQL 步骤记录
        RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
    }

    // type 为 2 时清除 WebView 缓存，否则停止倒计时
    @Override
    public void endTimeCountDown(String type) {
        // The type is compared as the literal string "2"; null or any other value disposes the
        // countdown if it is still running.
        if (TextUtils.equals("2", type)) {
            ApkInfoToolUtil.clearWebViewCache(appContext);
        } else {
            if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void retryOcr(Long aLong) throws Throwable {
        startIdentify();
    }

    public final void onOcrResult(RecordOcrResult result) throws Throwable {
        // Replies whose configId differs from the current step's are dropped, so a late reply
        // cannot move a newer step forward.
        if (!TextUtils.equals(result.datas.configId, configId)) {
            return;
        }
        // A resp_code of 0 means the check passed; the step moves on and the success label is
        // shown.
        if (result.resp_code == 0) {
            identifyResult = "1";
            onIdentifyFinished();
            binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
        } else {
            // Waits 4 seconds on a background timer and then calls startIdentify again on the main
            // thread.
            if (ocrRetryCount < 3) {
                ocrRetryCount++;
                Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::retryOcr);
            } else {
                ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
                onIdentifyFinished();
            }
            // Every failed check also shows a debug toast, whether or not a retry follows.
            ToastUtil.showDebugToast(appContext, "ocr识别不通过");
        }
    }

    public String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        // A new formatter is built on each call, using the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd " + "HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    public final void retryOcrAfterError(Long aLong) throws Throwable {
        startIdentify();
    }

    public final void onOcrError(Throwable e) throws Throwable {
        // Same 4-second retry rule as a failed result; once the limit is reached the step moves on
        // without a toast.
        if (ocrRetryCount < 3) {
            ocrRetryCount++;
            Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::retryOcrAfterError);
        } else {
            onIdentifyFinished();
        }
        String message = e.getMessage();
        String text = TextUtils.isEmpty(message) ? "ocr识别接口接口错误" : "ocr识别接口接口错误:".concat(message);
        ToastUtil.showDebugToast(appContext, text);
    }

    public RecordCertificationView initCertificationView(boolean isBirth, String orderId, String insureNum) {
        // Builds one view and reuses it afterwards; each call only replaces its data.
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(isBirth, orderId, insureNum);
        return certificationView;
    }

    public void initRecordBean() {
        RecordStepSQLHelper.getInstance(appContext);

        // Each call creates a new record marked as local, with its creation time taken now.
        stepRecord = new RecordStepSQLBean();
        stepRecord.orderCode = orderCode;
        stepRecord.fileId = fileId;
        stepRecord.parentId = parentId;
        stepRecord.createTime = getFormatDate();
        // 初始化录制类型
        stepRecord.recordType = "local";

        // Resets the per-step data of the new record before it is used.
        stepRecord.clearStepData();

    }

    /**
     * 初始化视图
     */
    public void initView() {
        // The speed and respeak buttons stay hidden until order info shows they are needed.
        binding.ivAudioSpeed.setVisibility(View.GONE);

        binding.ivRespeak.setVisibility(View.GONE);

        binding.viewScanning.setVisibility(View.INVISIBLE);

        //设置滚动条
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvWebOpenContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvWordFirstContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvAgentIntro.setMovementMethod(ScrollingMovementMethod.getInstance());

        // A two-column grid with spacing of 8dp and 10dp converted to pixels.
        binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
        binding.rvSpeakHint.addItemDecoration(
                new RecordCommonDecoration(ScreenUtils.dip2px(appContext, 8), ScreenUtils.dip2px(appContext, 10)));

        binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));

        // Must be set before showFragment is called, because that call comes right after.
        fragmentManager = getSupportFragmentManager();
        showFragment(4, com.ValdeNix.InsuranceForAndroid.R.id.container);


    }

    public void initWebView() {
        // Built only once; later calls keep the existing WebView and its clients.
        if (webView == null) {
            webView = new WebView(appContext);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    binding.tvWebError.setVisibility(View.GONE);
                }


                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only failures of the main page show the error view; failed sub-resources are
                    // ignored.
                    if (request.isForMainFrame()) {
                        showWebError(ScreenRecordActivityV2.this);
                    }
                }


                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书校验失败时不继续加载
                    handler.cancel();
                }
            });
            webView.setWebChromeClient(new WebChromeClient());
            // Resumes the WebView and its timers right after it is created.
            webView.onResume();
            webView.resumeTimers();
        }

    }

    public final Spanned toTipSpanned(String text) throws Throwable {
        // Reads the tip of the current step from configResult and renders it as HTML.
        return Html.fromHtml(configResult.datas.get(currentStepIndex).getTip());
    }

    public final void showAgentTip(Spanned spanned) throws Throwable {
        binding.tvAgentIntro.setText(spanned);
        // Scrolls back to the top so a new tip never opens partway through.
        binding.tvAgentIntro.scrollTo(0, 0);
        binding.tvAgentIntro.setVisibility(View.VISIBLE);
    }

    public final void onStepTimer(Long aLong) throws Throwable {
        // Shows the current step, updates the step views, then starts the spoken prompt, in that
        // order.
        showStepConfig(configResult.datas.get(currentStepIndex));
        updateStepViews();
        startStepSpeak();
    }

    // 声音分贝值
    public void maxDecibelValue(double decibel) {
        // Keeps the loudest value seen so far.
        this.maxDecibel = Math.max(maxDecibel, decibel);
    }

    public final void onLocationAddressResult(ResponseBody body) throws Throwable {
        // The body is decoded with the platform default charset and then parsed as JSON.
        String result = new String(body.bytes());
        JSONObject object = new JSONObject(result);
        // resp_code is compared as the string "0"; any other value, or a missing one, is handled
        // as a failure.
        if (TextUtils.equals(object.optString("resp_code"), "0")) {
            String address = object.optJSONObject("datas").optString("address");
            binding.tvRightLocation.setText(address);
            binding.tvTestLocation.setText(address);
            binding.tvWebLocation.setText(address);
            binding.tvWordFirstLocation.setText(address);
            // A success reply with an empty address still counts as a failed location check.
            if (TextUtils.isEmpty(address)) {
                checkResults[5] = false;
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(
                        com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
            } else {
                checkResults[5] = true;
                binding.tvLocation.setText("获取定位信息成功");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(
                        com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right, 0, 0, 0);
            }
            binding.tvLocation.setVisibility(View.VISIBLE);
            checkReadyState();
        } else {
            // A failed lookup clears identifyResult and marks index 5 of checkResults as false,
            // then rechecks readiness.
            identifyResult = "";
            checkResults[5] = false;
            binding.tvLocation.setText("获取定位信息失败");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(
                    com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);
            checkReadyState();
        }
    }

    public final void onLocationAddressError(Throwable e) throws Throwable {
        identifyResult = "";
        // A network error is handled exactly like a non-zero resp_code.
        checkResults[5] = false;
        binding.tvLocation.setText("获取定位信息失败");
        binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(
                com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
        binding.tvLocation.setVisibility(View.VISIBLE);
        checkReadyState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive after the screen is destroyed are ignored.
        if (isDestroyed()) {
            return;
        }
        // 录屏权限申请被拒绝
        if (requestCode == 101102 && resultCode != RESULT_OK) {
            delayedFinish("录屏权限获取失败，退出录制");
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; cancelling keeps the recording running.
        new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示")
                .setTextViewMessage("您即将结束视频录制")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnOKClick() {
                // Recording resources are released before the screen closes.
                releaseRecording(ScreenRecordActivityV2.this);
                ScreenRecordActivityV2.this.callSuperBack();
            }

            @Override
            public void btnCancelClick() {}
        }).show();
    }

}
