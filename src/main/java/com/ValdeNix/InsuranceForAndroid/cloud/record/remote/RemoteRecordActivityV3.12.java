/*
 * Drives the screen for a remote multi-party recording session that combines a video meeting, an
 * embedded web page, spoken prompts and a step-by-step script. Server callbacks such as
 * onMeetingUpdated and onSignStatusFound move the session forward. Step progress lives in
 * stepIndex and stepStatus and is stored in a local step database keyed by orderCode and parentId.
 * The web page is prepared in stages: initWebView must create the WebView first, then
 * addWebToLayout attaches it and builds recognizeResult, and only onMeetingUpdated actually loads
 * that URL. Leaving the screen, whether by back press, a failed sign query or completion, always
 * goes through a confirmation dialog or the upload screen.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.StepAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public RecordCertificationView certificationView;
    public boolean secondRoleOpened = false;
    public boolean leftBeforeOpened = false;
    public SynthesizerListener synthesizerListener;
    public SpeechSynthesizer speechSynthesizer;
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Selects which of the four role-to-slot tables getLeaveName uses; values other than 1 to 4
     * make getLeaveName return an empty string.
     */
    public int currentScenarioStatus = 1;
    //步骤阶段
    public String stepStatus = "0";
    /**
     * Set before the UI methods run; showFinishContent and the web client callbacks read views
     * from it without null checks.
     */
    public ActivityRemoteRecordBinding binding;
    public int pdfPageIndex = 0;
    /**
     * Replaced with a fresh bean on every initRecordBean call, so step data from an earlier bean
     * is not carried over.
     */
    public RecordStepSQLBean currentStepRecord;
    public TRTCMeetingV2 trtcMeeting;
    public RemoteRecordContent recordContent;
    /**
     * Holds the web page URL built by addWebToLayout with the meeting and order parameters
     * appended; onMeetingUpdated loads it and compares it with the page already shown.
     */
    public String recognizeResult;
    public WebView webView;
    //用户id
    public String userId;
    //用户签名
    public String userSig;
    //录制步骤
    public List<StepDataBean> stepDataList;
    //关闭倒计时线程
    public Disposable countDownDisposable;
    public String address;
    public String companyName;
    public String orderCode;
    public String parentId;
    public String orderId;
    public String insureNum;
    public String productName;
    public String recordStartTime;
    public String fileId;
    /**
     * Index into stepDataList; a value at or past the list size means every step is done, and the
     * update callbacks then skip their work.
     */
    public int stepIndex = 0;
    /**
     * Despite its name, it holds the largest value ever passed to maxDecibelValue.
     */
    public double duration;

    /**
     * Replaces the step controls with the finish panel, lists the steps saved for this order, and
     * lets the user re-record a chosen one. Any exception is logged and the panel may stay half
     * built; stepStatus only becomes "11" when every step succeeds.
     */
    private void showFinishContent() {
        try {
            LoggerUtil.info("finishContent is start");
            binding.ivAllInScreen.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);
            recordContent.setTvNextStepVisible(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            binding.ivFinishHorn.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_horn_fix));
            binding.rlFinishStep.setVisibility(View.VISIBLE);
            // Reads stepDataList at stepIndex, so it requires stepIndex to be a valid index at
            // this point.
            loadContentInto(stepDataList.get(stepIndex).getTitle(), binding.tvFinishTitle);
            showStepContent(binding.tvFinishContent, binding.tvFinishRecord);
            List<RecordStepSQLBean> stepDatas = RecordStepSQLHelper.getInstance(appContext).findListByOrderCodeObj(orderCode, parentId);
            LoggerUtil.info("stepDatas == > ", stepDatas == null ? "stepDatas is null " : JSON.toJSONString(stepDatas));
            binding.rvFinishStepList.setAdapter(new StepAdapter(stepDatas).setReRecordListener(new StepAdapter.ReRecordListener() {
                @Override
                public void reRecordClick(String id) {
                    // Re-recording is refused while that flag is set; the panel stays open and
                    // nothing changes.
                    if (isLeftBeforeOpened(RemoteRecordActivityV3.this)) {
                        return;
                    }
                    // Linear search for the step whose id matches the clicked row. If no id
                    // matches, the speaker index is left as it was and that step is restarted.
                    for (int i = 0; i < getStepDataList(RemoteRecordActivityV3.this).size(); i++) {
                        if (TextUtils.equals(id, ((StepDataBean) getStepDataList(RemoteRecordActivityV3.this).get(i)).id)) {
                            setSpeakerIndex(RemoteRecordActivityV3.this, i);
                            break;
                        }
                    }
                    // The panel is hidden and the flag set before the restart, so the restarted
                    // step does not run with the finish panel still showing.
                    getBinding(RemoteRecordActivityV3.this).rlFinishStep.setVisibility(View.GONE);
                    setSecondRoleOpened(RemoteRecordActivityV3.this, true);
                    restartStepRecord(RemoteRecordActivityV3.this);
                }
            }));
            fillRecordStepInfo();
            stepStatus = "11";
        } catch (Exception e) {
            LoggerUtil.error("finishContent", "报错信息", e);
        }
    }

    /**
     * The synthesizer reports failure through its return code; any non-zero value is treated as
     * failure and produces a short toast that carries the returned code. Playback progress goes to
     * synthesizerListener, not to this method.
     */
    private void speakText(String text, String speekingMsg) throws Throwable {
        //合成朗读
        int code = speechSynthesizer.startSpeaking(text, synthesizerListener);
        if (code != 0) {
            //出现错误
            BaseToastUtils.showToastShort(appContext, "语音合成失败,错误码: " + code);
        }
    }

    private void takeSnapshot() {
        // The result arrives asynchronously; the bitmap is handed to onSnapshotTaken inside the
        // callback, never returned from here.
        trtcMeeting.snapshotVideo(getOcrTypeForRequest(), 0, bitmap -> {
            onSnapshotTaken(bitmap);
        });
    }

    /**
     * Success path of the meeting-step update. It reports the step only while steps remain. When
     * stepStatus is "2", it also shows the prepared web page, unless that URL is already loaded,
     * so a repeated update does not reload the page.
     */
    public final void onMeetingUpdated(BaseResult baseResult) throws Throwable {
        try {
            LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "返参", baseResult == null ? "" : JSON.toJSONString(baseResult));
            // With an empty step list, size minus one is -1 and stepIndex 0 fails this test, so
            // nothing happens.
            if (stepIndex <= stepDataList.size() - 1) {
                reportStepMessage("", "");
                if (StringUtil.equals(stepStatus, "2")) {
                    if (TextUtils.equals(recognizeResult, webView.getUrl())) {
                        return;
                    }
                    JSHookAop.loadUrl(webView, recognizeResult);
                    webView.loadUrl(recognizeResult);
                    markWebLoaded();
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", e);
        }
    }

    /**
     * Shows the error dialog only while steps remain. A blank exception message falls back to a
     * fixed prompt text.
     */
    public final void onMeetingUpdateError(Throwable throwable) throws Throwable {
        LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", throwable.getMessage());
        if (stepIndex <= stepDataList.size() - 1) {
            showStepErrorDialog(TextUtils.isEmpty(throwable.getMessage()) ? "步骤进度获取失败" : throwable.getMessage());
        }
    }

    /**
     * Attaches the shared WebView to rlParent and builds recognizeResult, but does not load it. It
     * requires initWebView to have run; otherwise the exception is caught and logged, and
     * recognizeResult is not updated. An empty urlString only logs an error.
     */
    public void addWebToLayout(ViewGroup rlParent, String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            LoggerUtil.error("创建webview: url is null");
        } else {
            try {
                //先删除旧webview
                if (rlParent.getChildCount() != 0) {
                    // When the WebView was already inside rlParent, clearing the children detaches
                    // it, so the null-parent check below attaches it again. If it sits in a
                    // different parent, it is not attached here.
                    rlParent.removeAllViews();
                }
                //创建webview
                if (webView.getParent() == null) {
                    rlParent.addView(webView);
                    webView.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    ));
                    setInterface(webView);
                }
                //是否带有?
                if (!urlString.contains("?")) {
                    recognizeResult = urlString.concat("?id=").concat(meetingInfo.data.id).concat("&orderId=").concat(orderId)
                            .concat("&orderCode=")
                            .concat(orderCode).concat("&videoSize=0").concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
                } else {
                    recognizeResult = urlString.concat("&id=").concat(meetingInfo.data.id).concat("&orderId=").concat(orderId)
                            .concat("&orderCode=")
                            .concat(orderCode).concat("&videoSize=0").concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
                }
                LoggerUtil.info("创建webview成功");
            } catch (Exception e) {
                LoggerUtil.error("创建webview", "报错信息", e);
            }
        }
    }

    public final void onGroupExit(int code, String msg) {
        LoggerUtil.info("退出群组", "code", String.valueOf(code), "msg", msg);
        logoutIm();
    }

    /**
     * Runs the closing sequence once the sign status is returned: report, update the step, end the
     * meeting, save the final step, stop screen recording, mark the order finished locally, then
     * open the upload screen and close this one. If any step throws, the rest are skipped and the
     * activity stays open.
     */
    public final void onSignStatusFound(ArrayMap arrayMap, BaseResult result) throws Throwable {
        try {
            LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "返参", JSON.toJSONString(arrayMap));
            reportStepMessage("", "");
            updateMeetingStep();
            endMeeting();
            saveRecordStepEnd();
            stopRecordScreen();
            RecordStepSQLHelper.getInstance(appContext).updateIsFinish(orderCode, parentId);
            Bundle bundle = new Bundle();
            bundle.putString("isNeedCopy", "1");
            bundle.putString("companyName", companyName);
            bundle.putString("orderNumber", orderCode);
            bundle.putString("productName", productName);
            bundle.putString("insureNum", insureNum);
            bundle.putString("parentId", parentId);
            bundle.putString("orderId", orderId);
            bundle.putString("startTime", recordStartTime);
            // The end time is the current time formatted by DateUtil when the sign status arrives.
            bundle.putString("endTime", DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
            ActivityJumpUtil.openActivity(
                    this,
                    RecordUploadActivity.class,
                    bundle);
            finish();
        } catch (Exception e) {
            LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "报错信息", e);
        }
    }

    /**
     * The dialog has only a confirm button. Confirming leaves through callSuperBack, so the
     * confirmation dialog in onBackPressed is not shown a second time.
     */
    public final void onSignStatusError(Throwable throwable) throws Throwable {
        LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "报错信息", throwable.getMessage());
        //提示关闭弹窗
        new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage(TextUtils.isEmpty(throwable.getMessage()) ? "查询签字状态接口失败" : throwable.getMessage())
                .setRightAndHintLeft("确定")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                    }

                    @Override
                    public void btnOKClick() {
                        RemoteRecordActivityV3.this.callSuperBack();
                    }
                })
                .show();
        //提示关闭弹窗end
    }

    /**
     * Calls the superclass back handling directly, bypassing the confirmation dialog in
     * onBackPressed; the dialog callbacks use it to actually leave.
     */
    public void callSuperBack() {
        super.onBackPressed();
    }

    public void clearWebViewCache() {
        ApkInfoToolUtil.clearWebViewCache(appContext);
    }

    /**
     * Deletes this order's recording folder, if present, and then its step rows. The folder is
     * found by orderCode and parentId, but the rows are deleted by orderCode alone. A failure is
     * only logged, and steps after the failing one do not run.
     */
    public void deleteVideoFilePath() {
        try {
            File doubleRecordFile = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, parentId);
            if (doubleRecordFile.exists()) {
                FileUtils.deleteAllFiles(this, doubleRecordFile);
            }
            RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
            LoggerUtil.info("删除双录步骤及本地视频完成");
        } catch (Exception e) {
            LoggerUtil.error("删除双录步骤及本地视频", "报错信息", e);
        }
    }

    @Override
    public void endTimeCountDown(String flag) {
        if (TextUtils.equals("2", flag)) {
            //清除可能存在的缓存
            ApkInfoToolUtil.clearWebViewCache(appContext);
        } else {
            if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
            }
        }
    }

    /**
     * 返回时间
     */
    public String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        // A new formatter is built on each call, using the default locale and time zone, so calls
        // never share formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }

    /**
     * 返回离场人员姓名
     */
    public String getLeaveName(String idRoleType) {
        try {
            LoggerUtil.info("getLeaveName:方法入参=>", "roleType", idRoleType);
            switch (currentScenarioStatus) {
                case 1:
                    switch (idRoleType) {
                        case "1":
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            return recorderInfos.get(0).roleNameHintString;
                        case "2":
                            recorderInfos.get(1).isReady = false;
                            return recorderInfos.get(1).roleNameHintString;
                    }
                    break;
                case 2:
                    switch (idRoleType) {
                        case "1":
                        case "2":
                            recorderInfos.get(1).isReady = false;
                            return recorderInfos.get(1).roleNameHintString;
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            return recorderInfos.get(0).roleNameHintString;
                    }
                    break;
                case 3:
                    switch (idRoleType) {
                        case "1":
                            recorderInfos.get(1).isReady = false;
                            return recorderInfos.get(1).roleNameHintString;
                        case "2":
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            return recorderInfos.get(0).roleNameHintString;
                    }
                    break;
                case 4:
                    switch (idRoleType) {
                        case "1":
                            recorderInfos.get(1).isReady = false;
                            return recorderInfos.get(1).roleNameHintString;
                        case "2":
                            recorderInfos.get(2).isReady = false;
                            return recorderInfos.get(2).roleNameHintString;
                        case "4":
                            recorderInfos.get(0).isReady = false;
                            return recorderInfos.get(0).roleNameHintString;
                    }
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("getLeaveName", "报错信息", e);
        }
        return "";
    }

    /**
     * 正在认证进行初始化
     */
    public RecordCertificationView initCertificationView(boolean secondCertification, String auther, String clientName) {
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(secondCertification, auther, clientName);
        return certificationView;
    }

    /**
     * Builds a fresh step record for the current order and meeting. The helper instance is
     * obtained first so the database is ready. meetingInfo must already be loaded, or the
     * exception is logged and currentStepRecord is left without a meeting id.
     */
    public void initRecordBean() {
        try {
            LoggerUtil.info("初始化sqlLite==initRecordBean");
            RecordStepSQLHelper.getInstance(appContext);
            currentStepRecord = new RecordStepSQLBean();
            currentStepRecord.orderCode = orderCode;
            currentStepRecord.fileId = fileId;
            currentStepRecord.parentId = parentId;
            currentStepRecord.createTime = getFormatDate();
            currentStepRecord.recordType = "remote";
            currentStepRecord.meetingId = meetingInfo.data.id;
            currentStepRecord.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("初始化sqlLite", "报错信息", e);
        }
    }

    /**
     * Creates the WebView only once, so later calls keep the existing instance and its clients.
     * addWebToLayout depends on this having run.
     */
    public void initWebView() {
        LoggerUtil.info("初始化webview");
        try {
            if (webView == null) {
                //创建WebView
                webView = new WebView(appContext);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        // Hides the error label each time a page finishes loading, so a successful
                        // retry clears an earlier error.
                        getBinding(RemoteRecordActivityV3.this).tvWebError.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // Only main-frame failures are passed on; errors in images or other
                        // subresources are ignored.
                        if (request.isForMainFrame()) {
                            displaySequence(RemoteRecordActivityV3.this, error.getDescription());
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels the load, so such pages are never shown.
                        handler.cancel();
                    }
                });
                webView.setWebChromeClient(new WebChromeClient());
                // Resumes the view and its timers right after creation, so page scripts can run
                // even if they were paused elsewhere.
                webView.onResume();
                webView.resumeTimers();
            }
        } catch (Exception e) {
            LoggerUtil.error("初始化webview", "报错信息", e);
        }
    }

    @Override
    public void loginIM() {
        try {
            LoggerUtil.info("IM-开始用户登录", "userId", userId);
            TICManager.getInstance().loginIM(userId, userSig, new TICManager.IMCallBack() {
                @Override
                public void onComplete(int code, String desc) {
                    // Code -1 means the user is already logged in and only logs. Code 0 runs the
                    // success callbacks and a toast. Any other code shows an exit dialog, because
                    // the rest of the screen depends on this login.
                    if (-1 == code) {
                        LoggerUtil.info("IM-已经登录", "code", String.valueOf(code), "msg", desc);
                    } else if (code == 0) {
                        onImLoginSucceeded(RemoteRecordActivityV3.this);
                        BaseToastUtils.showToastShort(getAppContextAlt(RemoteRecordActivityV3.this), "登录成功");
                        LoggerUtil.info("IM-登录回调", "code", String.valueOf(code), "msg", desc);
                        onImLoggedIn(RemoteRecordActivityV3.this);
                    } else {
                        LoggerUtil.error("IM-用户登录失败", "code", String.valueOf(code), "msg", desc);
                        showExitDialog(MessageFormat.format("登录IM失败，所有功能不可用[{0}]{1}", code, desc));
                    }
                }
            });
        } catch (Exception e) {
            LoggerUtil.error("IM-开始用户登录", "报错信息", e);
        }
    }

    /**
     * Keeps a running maximum; duration starts at 0.0, so negative inputs never change it.
     */
    public void maxDecibelValue(double v) {
        duration = Math.max(duration, v);
    }

    @Override
    public void onBackPressed() {
        LoggerUtil.info("点击了物理返回按钮");
        new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage("您即将结束视频录制")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("点击了物理返回按钮", "弹窗", "点击取消");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("点击了物理返回按钮", "弹窗", "点击确定");
                        requestStopRecordScreen(RemoteRecordActivityV3.this);
                        callSuperBack();
                    }
                })
                .show();
    }

}
