/*
 * Runs one remote dual-recording session screen. It keeps order, meeting and role data in fields
 * and places each participant's video into a layout slot chosen by the scenario status. It speaks
 * prompts through a SpeechSynthesizer, sends status and step messages through TRTCMeeting, and
 * opens RecordUploadActivity once the signing status comes back. Most of the flow runs through
 * short RxJava timers whose callbacks, such as playStepAfterDelay and finishAfterDelay, come back
 * on the main thread before they touch views. A local RecordStepSQLBean is built per order, and
 * its row is later marked finished or deleted.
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
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the meeting delegate and as the web bridge for endTimeCountDown. Its fields are public
 * and are also reached through static helpers such as setSnapshotDisposable and
 * setCurrentStepIndex, which the button listeners call with this instance.
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    public static final String STATE_11 = "11";

    //包含订单号等信息详情类
    public RecordStepSQLBean recordStep;

    /**
     * Running peak of the values passed to maxDecibelValue. It starts at 0.0, so negative readings
     * never lower it.
     */
    public double noiseDb;

    // 角色集合
    public List<RemoteRecorderInfoBean> recorderInfoList;

    /**
     * Receives the subscription of the 300 ms retry timer started by the left result button.
     */
    public Disposable snapshotDisposable;

    public String answerResult;

    public boolean isPermissionChecked;

    /**
     * Created lazily by initCertificationView and reused afterwards; later calls only replace its
     * data.
     */
    public RecordCertificationView certificationView;

    // 录制开始时间
    public String recordStartTime;

    /**
     * View binding that supplies the video slots flBottom, flTopFirst and flTopSecond, plus the
     * speak and result layouts and their buttons.
     */
    public ActivityRemoteRecordBinding binding;

    public RemoteRecordContent recordContent;

    /**
     * A single WebView built in initWebView with the application context and placed into a layout
     * by addWebToLayout.
     */
    public WebView webView;

    // 加载到webview的完整地址
    public String meetingId;

    //倒计时接收者
    public Disposable countdownDisposable2;

    /**
     * Its data.id goes into the page query and into the step record. addWebToLayout and
     * initRecordBean both read it, so it must be set before either runs.
     */
    public RemoteMeetingInfo meetingInfo;

    /**
     * The right result button reads its size to move the step index to the second-to-last entry.
     */
    public List<StepDataBean> stepDataList;

    /**
     * Stored as the step record's fileId in initRecordBean.
     */
    public String certifIcateCode;
    // 保险公司名称
    public String companyName;
    /**
     * Key for the local step rows, for the local video folder and for the page query.
     * deleteVideoFilePath and onSignStatusResult both select rows by it.
     */
    public String orderCode;
    // 产品名称
    public String hintText;
    /**
     * Appended to the page query and passed on to the upload screen.
     */
    public String orderId;
    // 保单号
    public String activeStepId;
    /**
     * Used as the step record's parentId and as the second key when locating the local video
     * folder and marking the row finished. It is also passed on as parentId to the upload screen.
     */
    public String lastPlayedText;

    // 腾讯云远程双录SDK核心类
    public TRTCMeeting trtcMeeting;
    //发送IM的数据源
    public RemoteIMBean imBean;

    // 语音合成对象
    public SpeechSynthesizer mTts;

    /**
     * Shared by every showSyncFailedDialog call; each call rewrites its texts and listener before
     * showing it.
     */
    public RecordWhiteConfirmDialog oneButtonDialog;

    /**
     * Scenario code from 1 to 4 that picks the role-to-slot mapping. Any other value makes
     * showCertificationForRole do nothing and getLeaveName return an empty string. The default, 1,
     * maps roles 1 and 4 to slot 0 and roles 2 and 5 to slot 1.
     */
    public int currentScenarioStatus = 1;

    public String audioUrl;

    public int stepIndex;

    public InitListener mTtsInitListener;

    /**
     * Listener passed to every startSpeaking call in speakText.
     */
    public SynthesizerListener mTtsListener;

    /**
     * Completion callback shared by room message sends, such as the one in sendStepInfoMessage.
     */
    public TRTCMeetingCallback.ActionCallback actionCallback;

    /**
     * Shows the given role's video in the slot the current scenario assigns to it, then sets that
     * slot's meeting image status to 0. Role codes are compared as strings, and '5' always goes
     * wherever '2' goes. Example: in scenario 4, role '5' is shown under role '2' in flTopSecond
     * with list entry 2, so that scenario needs at least three entries in recorderInfoList.
     * Unknown codes leave the layout unchanged.
     */
    private void showCertificationForRole(String roleString) {
        // Any exception, such as an index past the end of a short recorderInfoList, is caught and
        // only logged.
        try {
            LoggerUtil.info("showCertification", "方法入参roleType", roleString);
            switch (currentScenarioStatus) {
                case 1:
                    if (TextUtils.equals("4", roleString) || TextUtils.equals("1", roleString)) {
                        // Roles '1' and '4' both use the role '4' mapping and the bottom slot
                        // here.
                        this.showVideoInLayout(mapRoleType("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                        recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("2", roleString) || TextUtils.equals("5", roleString)) {
                        this.showVideoInLayout(mapRoleType("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                case 2:
                    if (TextUtils.equals("4", roleString)) {
                        this.showVideoInLayout(mapRoleType("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                        recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("1", roleString) || TextUtils.equals("2", roleString)
                            || TextUtils.equals("5", roleString)) {
                        // In scenario 2, roles 1, 2 and 5 share slot 1 and are all shown under the
                        // role '1' mapping.
                        this.showVideoInLayout(mapRoleType("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                case 3:
                    if (TextUtils.equals("4", roleString) || TextUtils.equals("2", roleString)
                            || TextUtils.equals("5", roleString)) {
                        // Scenario 3 puts roles 2 and 5 together with role 4 in the bottom slot.
                        this.showVideoInLayout(mapRoleType("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                        recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("1", roleString)) {
                        this.showVideoInLayout(mapRoleType("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    }
                    break;
                case 4:
                    if (TextUtils.equals("4", roleString)) {
                        this.showVideoInLayout(mapRoleType("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                        recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("1", roleString)) {
                        this.showVideoInLayout(mapRoleType("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                        recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                    } else if (TextUtils.equals("2", roleString) || TextUtils.equals("5", roleString)) {
                        this.showVideoInLayout(mapRoleType("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);
                        recorderInfoList.get(2).recorderView.setMeetingImageStatus(0);
                    }
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("showCertification", "报错信息", e);
        }
    }

    /**
     * Timer callback; it ignores the tick value and starts the recognizer.
     */
    public final void playStepAfterDelay(Long t) throws Throwable {
        startRecognizer();
    }

    /**
     * 显示核验结果组件，并绑定"重新核验"与"继续"按钮
     */
    public final void setupSpeakResultLayout() {
        // Swaps the speaking prompt for the result panel.
        binding.rlSpeakLayout.setVisibility(View.GONE);
        binding.rlSpeakResultLayout.setVisibility(View.VISIBLE);

        // Sends message type '7' to the other side when the result panel appears.
        sendImMessageByType("", "7");

        binding.tvLeftBtn.setOnClickListener(new BlockQuickClickListener() {
            // Runs on the main thread when the 300 ms timer fires, then starts retryVerification.
            public final void onRetryDelayElapsed(Long t) throws Throwable {
                RemoteRecordActivity.retryVerification(RemoteRecordActivity.this);
            }

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Reports status type '8' with value '1' and sets the recording flag before the
                // delay starts.
                RemoteRecordActivity.sendRecordStatus(RemoteRecordActivity.this, "", "8", "1");
                RemoteRecordActivity.setRecording2(RemoteRecordActivity.this, true);
                // 延迟 300ms 后继续
                Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> onRetryDelayElapsed(t));
                RemoteRecordActivity.setSnapshotDisposable(RemoteRecordActivity.this, disposable);
            }
        });

        binding.tvRightBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                RemoteRecordActivity.forwardResetRecordLayout(RemoteRecordActivity.this);
                // When an answer is still pending, clears it and sets the index to size minus 2
                // before advanceStep2 runs. With 6 steps, for example, the index becomes 4.
                if (RemoteRecordActivity.isPendingConfirm(RemoteRecordActivity.this)) {
                    RemoteRecordActivity.setAnswerPending(RemoteRecordActivity.this, false);
                    RemoteRecordActivity activity = RemoteRecordActivity.this;
                    RemoteRecordActivity.setCurrentStepIndex(activity, RemoteRecordActivity.getStepDataList(activity).size() - 2);
                }
                RemoteRecordActivity.advanceStep2(RemoteRecordActivity.this);
            }
        });
    }

    /**
     * Ignores the tick and calls startRecognizer, exactly like playStepAfterDelay.
     */
    public final void startRecognizerAfterDelay(Long t) throws Throwable {
        startRecognizer();
    }

    public final void onMeetingStartError(Throwable error) throws Throwable {
        LoggerUtil.error("会议开始接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:",
                "报错信息", error.getMessage());

        String errorMessage = error.getMessage();
        // Uses a fixed message when the error carries no text, then offers the resync dialog.
        String hintText = TextUtils.isEmpty(errorMessage) ? "开始会议调用失败" : errorMessage;
        showResyncDialog(hintText);
    }

    /**
     * Timer callback that ignores the tick value.
     */
    public final void resetIdentifyStateAfterDelay(Long t) throws Throwable {
        resetIdentifyState();
    }

    /**
     * Timer callback that takes a camera snapshot for OCR right away.
     */
    public final void captureOcrAfterDelay(Long t) throws Throwable {
        LoggerUtil.info("获取相机截图进行OCR");

        // 直接开始拍照
        takeSnapshot();
    }

    /**
     * Shows only a generic toast; the error itself is neither logged nor shown.
     */
    public final void onSpeechError(Throwable error) throws Throwable {
        BaseToastUtils.showToastShort(appContext, "语音系统发生错误，请重试");
    }

    /**
     * startSpeaking returns 0 on success. Any other result triggers a toast that shows the
     * caller's errorCode argument, not the returned value.
     */
    public final void speakText(String text, String errorCode) throws Throwable {
        int result = mTts.startSpeaking(text, mTtsListener);
        if (result != 0) {
            BaseToastUtils.showToastShort(appContext, "语音合成失败,错误码: " + errorCode);
        }
    }

    /**
     * The left button exits through the one-second delayed finish; the right button resets the
     * panels for another sync attempt.
     */
    public final void showSyncFailedDialog() {
        if (oneButtonDialog == null) {
            oneButtonDialog = new RecordWhiteConfirmDialog(this);
        }
        oneButtonDialog.setTextViewTitle("双录提示")
                .setTextViewMessage("信息同步失败")
                .setLeftBtnText("退出录制")
                .setRightBtnText("重新同步")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        //退出录制
                        delayedFinish(null);
                    }

                    @Override
                    public void btnOKClick() {
                        // 重新同步
                        forwardResetPanels(RemoteRecordActivity.this);
                    }
                });
        oneButtonDialog.show();
    }


    /**
     * 添加webview到自定义的布局，并拼接加载地址
     */
    public void addWebToLayout(ViewGroup layout, String url) {
        // A null or empty url returns before the layout or any field is touched.
        if (TextUtils.isEmpty(url)) {
            LoggerUtil.error("创建webview: url is null");
            return;
        }
        try {
            // Empties the target layout so the WebView ends up as its only child.
            if (layout.getChildCount() != 0) {
                layout.removeAllViews();
            }
            // Attaches the view, sets its full-size params and installs the bridge only when it
            // has no parent. If it still sits inside another layout, it is not moved here.
            if (webView.getParent() == null) {
                layout.addView(webView);
                webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                setInterface(webView);
            }
            // Uses '?' or '&' for the first added parameter depending on whether the url already
            // has a query. For example, "page" becomes "page?id=…" and "page?a=1" becomes
            // "page?a=1&id=…". Values are appended without encoding, and a null value makes concat
            // throw, which the catch only logs. The result is stored in meetingId.
            if (!url.contains("?")) {
                meetingId = url.concat("?id=").concat(meetingInfo.data.id)
                        .concat("&orderId=").concat(orderId)
                        .concat("&orderCode=").concat(orderCode)
                        .concat("&videoSize=0").concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
            } else {
                meetingId = url
                        .concat("&id=").concat(meetingInfo.data.id)
                        .concat("&orderId=").concat(orderId)
                        .concat("&orderCode=").concat(orderCode)
                        .concat("&videoSize=0").concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
            }
            LoggerUtil.info("创建webview成功");
        } catch (Exception e) {
            LoggerUtil.error("创建webview", "报错信息", e);
        }
    }

    /**
     * Runs the base class's back handling directly, skipping any onBackPressed logic in this
     * class.
     */
    public void callSuperBack() {
        super.onBackPressed();
    }

    public void clearWebViewCache() {
        ApkInfoToolUtil.clearWebViewCache(appContext);
    }

    /**
     * Shows and logs a non-empty message. After one second it resets the meeting and finishes on
     * the main thread through finishAfterDelay. The timer subscription is not kept.
     */
    public void delayedFinish(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BaseToastUtils.showToastShort(appContext, msg);
            LoggerUtil.info("关闭双录", "message", msg);
        } else {
            LoggerUtil.info("关闭双录", "message=null");
        }
        Observable.timer(1l, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> finishAfterDelay(aLong));
    }

    /**
     * Deletes the local video folder for this order and parentId if it exists, then all step rows
     * for orderCode. If deleting the file throws, the row deletion is skipped and the error is
     * only logged.
     */
    public void deleteVideoFilePath() {
        try {
            File videoFile = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, this.lastPlayedText);
            if (videoFile.exists()) {
                FileUtils.deleteAllFiles(this, videoFile);
            }
            RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
            LoggerUtil.info("删除双录步骤及本地视频完成");
        } catch (Exception e) {
            LoggerUtil.error("删除双录步骤及本地视频", "报错信息", e);
        }
    }

    /**
     * 异步计时结束
     */
    @Override
    public void endTimeCountDown(String sendStr) {
        // A sendStr of "2" clears the WebView cache; any other value stops countdownDisposable2 if
        // it is still running.
        if (TextUtils.equals("2", sendStr)) {
            ApkInfoToolUtil.clearWebViewCache(appContext);
        } else {
            if (countdownDisposable2 != null && !countdownDisposable2.isDisposed()) {
                countdownDisposable2.dispose();
            }
        }
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss for the step record's createTime. A
     * new formatter is made on each call.
     */
    public String getFormatDate() {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(instance.getTime());
        return format;
    }

    /**
     * Marks the slot of a role that left as not ready and returns that slot's role name hint. It
     * follows the same scenario mapping as showCertificationForRole, but role '5' is not matched
     * here. Example: scenario 3 with role '2' clears slot 0 and returns its hint. Unmatched codes,
     * unknown scenarios and caught exceptions, including a null roleType reaching the switch, all
     * return an empty string.
     */
    public String getLeaveName(String roleType) {
        try {
            LoggerUtil.info("getLeaveName:方法入参=>", "roleType", roleType);
            switch (currentScenarioStatus) {
                case 1:
                    switch (roleType) {
                        case "1":
                        case "4":
                            recorderInfoList.get(0).isReady = false;
                            return recorderInfoList.get(0).roleNameHintString;
                        case "2":
                            recorderInfoList.get(1).isReady = false;
                            return recorderInfoList.get(1).roleNameHintString;
                    }
                    break;
                case 2:
                    switch (roleType) {
                        case "4":
                            recorderInfoList.get(0).isReady = false;
                            return recorderInfoList.get(0).roleNameHintString;
                        case "1":
                        case "2":
                            recorderInfoList.get(1).isReady = false;
                            return recorderInfoList.get(1).roleNameHintString;
                    }
                    break;
                case 3:
                    switch (roleType) {
                        case "2":
                        case "4":
                            recorderInfoList.get(0).isReady = false;
                            return recorderInfoList.get(0).roleNameHintString;
                        case "1":
                            recorderInfoList.get(1).isReady = false;
                            return recorderInfoList.get(1).roleNameHintString;
                    }
                    break;
                case 4:
                    switch (roleType) {
                        case "1":
                            recorderInfoList.get(1).isReady = false;
                            return recorderInfoList.get(1).roleNameHintString;
                        case "2":
                            recorderInfoList.get(2).isReady = false;
                            return recorderInfoList.get(2).roleNameHintString;
                        case "4":
                            recorderInfoList.get(0).isReady = false;
                            return recorderInfoList.get(0).roleNameHintString;
                    }
                    break;
            }

        } catch (Exception e) {
            LoggerUtil.error("getLeaveName", "报错信息", e);
        }
        return "";
    }

    /**
     * Resets the meeting session first, then closes the activity.
     */
    public final void finishAfterDelay(Long t) throws Throwable {
        // 关闭会议会话
        resetMeeting();
        // 关闭当前Activity
        finish();
    }


    /**
     * Reuses one view and replaces its flags and numbers on each call.
     */
    public RecordCertificationView initCertificationView(boolean isManualTrigger, String signNumber, String callNumber) {
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(isManualTrigger, signNumber, callNumber);
        return certificationView;
    }

    /**
     * 创建一个双录步骤到数据库
     */
    public void initRecordBean() {
        // Builds a new step record for this order, calling getInstance first so the database
        // helper exists. A null meetingInfo throws on data.id; the catch logs it and leaves
        // recordStep only partly filled.
        try {
            LoggerUtil.info("初始化sqlLite==initRecordBean");
            //初始化sqlLite
            RecordStepSQLHelper.getInstance(appContext);
            recordStep = new RecordStepSQLBean();
            recordStep.orderCode = orderCode;
            recordStep.fileId = certifIcateCode;
            recordStep.parentId = lastPlayedText;
            recordStep.createTime = getFormatDate();
            recordStep.recordType = "remote";
            recordStep.meetingId = meetingInfo.data.id;
            recordStep.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("初始化sqlLite", "报错信息", e);
        }
    }

    /**
     * Creates the WebView only once; later calls do nothing. Load errors on the main frame pass
     * their description to setSpeakText, while errors on subresources are ignored. SSL errors
     * always cancel the load. onResume and resumeTimers make the new view active straight away.
     */
    public void initWebView() {
        LoggerUtil.info("初始化webview");
        try {
            if (webView == null) {
                webView = new WebView(appContext);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request,
                                                WebResourceError error) {
                        // 主页面加载失败时回调
                        if (request.isForMainFrame()) {
                            CharSequence errorSpace = error.getDescription();
                            RemoteRecordActivity.setSpeakText(RemoteRecordActivity.this, errorSpace);
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                });
                webView.setWebChromeClient(new WebChromeClient());
                webView.onResume();
                webView.resumeTimers();
            }
        } catch (Exception e) {
            LoggerUtil.error("初始化webview", "报错信息", e);
        }
    }

    /**
     * Handles the signing-status reply. It releases recording resources, ends the meeting, stops
     * media and screen capture, marks the local row finished, opens the upload screen with the
     * order details and finishes this activity. The release calls run in this fixed order, and any
     * exception stops the chain, is only logged, and leaves the activity open.
     */
    public final void onSignStatusResult(ArrayMap map, BaseResult res) throws Throwable {
        try {
            LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                    "返参", JSON.toJSONString(map));
            sendImMessageByType("", "");

            releaseRecordResources();
            endMeeting();
            stopMeetingMedia();
            stopRecordScreen();
            //更新数据库的双录结束状态
            RecordStepSQLHelper helper = RecordStepSQLHelper.getInstance(appContext);
            helper.updateIsFinish(orderCode, lastPlayedText);

            Bundle bundle = new Bundle();
            bundle.putString("isNeedCopy", "1");
            bundle.putString("companyName", companyName);//保险公司名称
            bundle.putString("orderNumber", orderCode);//订单编号
            bundle.putString("productName", hintText);//产品名称
            bundle.putString("insureNum", activeStepId);//保单号
            bundle.putString("parentId", lastPlayedText);
            bundle.putString("orderId", orderId);
            // The start time is the one stamped when recording started. The end time is the
            // current time, formatted by DateUtil with a null second argument.
            bundle.putString("startTime", recordStartTime);
            bundle.putString("endTime", DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
            ActivityJumpUtil.openActivity(RemoteRecordActivity.this, RecordUploadActivity.class, bundle);

            //直接关闭当前
            finish();
        } catch (Exception e) {
            LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                    "报错信息", e);
        }
    }

    /**
     * Shows a one-button dialog with the error text, or a fallback when there is none. Confirming
     * closes the screen after the one-second delay; the cancel callback does nothing.
     */
    public final void onSignStatusError(Throwable error) throws Throwable {
        LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                "报错信息", error.getMessage());
        //显示错误弹窗
        new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage(TextUtils.isEmpty(error.getMessage()) ? "查询签字状态接口失败" : error.getMessage())
                .setRightAndHintLeft("确定")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                    }

                    @Override
                    public void btnOKClick() {
                        delayedFinish(null);
                    }
                })
                .show();
    }

    /**
     * Example: readings of 40.0 and then 35.5 leave noiseDb at 40.0.
     */
    public void maxDecibelValue(double db) {
        noiseDb = Math.max(noiseDb, db);
    }

    /**
     * 组装步骤信息成功后发送IM
     */
    public final void sendStepInfoMessage(List<StepInfoIMBean> stepDataArray) {

        // buildImMessage fills imBean with type '10' and the step array. If it reports failure,
        // nothing is sent.
        if (!buildImMessage(null, "10", null, stepDataArray)) {
            return;
        }

        // Serializes imBean with Gson and sends it as a room text message; actionCallback receives
        // the outcome.
        trtcMeeting.sendRoomTextMsg(GsonParseUtil.getInstance().getJson(imBean),
                actionCallback);

    }

}
