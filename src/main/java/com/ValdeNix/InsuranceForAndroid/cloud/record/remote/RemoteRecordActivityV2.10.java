/*
 * Runs a remote recording session screen: it builds a WebView, a content panel and a SQLite step
 * record, then sends its own microphone frames into the meeting and into local audio handling once
 * screen recording has started. After IM login succeeds it hands control to the next step, and the
 * scene methods place recorder panels and meeting video into layout slots chosen by
 * currentScenarioStatus. The shared fields recordBinder, meeting, recorderInfos, recordContent and
 * scenarioCode link these paths. A sign-status result ends the meeting and recording and opens the
 * upload screen, and releaseResources2 tears the rest down.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Activity that also serves as the meeting delegate and the web bridge, so meeting and page events
 * arrive on this instance.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    /**
     * Binder of the recording service, used to register the mic and break callbacks and to stop
     * screen recording; every use is null-checked.
     */
    public RecordServiceV2.RecordBinder recordBinder;

    public ServiceConnection serviceConnection;

    /**
     * fileId, parentId and orderCode are copied into recordStep; parentId, orderCode, orderId and
     * startTime are also passed on to the upload screen.
     */
    public String fileId;
    public String parentId;
    public String sessionId;
    public String orderCode;
    public String orderId;
    public String startTime;

    /**
     * Passed unchanged in the bundle that opens RecordUploadActivity.
     */
    public String productName;
    public String companyName;
    public String insureNum;

    /**
     * Credentials handed to TICManager for IM login.
     */
    public String rtcUserId;
    public String rtcUserSig;

    public AudioCapture audioCapture;

    public int stepStatus;
    public int stepIndex;
    public boolean active;
    public boolean audioEnabled;

    /**
     * Read by index in the scene methods: statuses 1 to 3 need at least two entries and status 4
     * needs three. With fewer entries the index error is caught and logged, and that scene is not
     * recorded as shown.
     */
    public List<RemoteRecorderInfoBean> recorderInfos;

    /**
     * Passed to the recording service with the mic callback; releaseResources2 detaches it and
     * sets it to null.
     */
    public TRTCMeetingV2 meeting;
    public ActivityRemoteRecordBinding binding;
    /**
     * Created once, then cleared on every scene change so each scene starts with empty content.
     */
    public RemoteRecordContent recordContent;

    public WebView webView;

    /**
     * Both are cancelled or stopped and then destroyed on release, but the fields are not reset to
     * null.
     */
    public SpeechRecognizer speechRecognizer;
    public SpeechSynthesizer speechSynthesizer;

    /**
     * Rebuilt from scratch on each initRecordBean call.
     */
    public RecordStepSQLBean recordStep;

    /**
     * Values 1 to 4 choose which roles' video fill which slots; any other value moves nothing but
     * still attaches the content and records the scene.
     */
    public int currentScenarioStatus = 1;
    /**
     * Code of the scene last built: "5" for the agent scene, "8" for the agent OCR scene. Starting
     * at "0" makes sure the first scene call builds its layout.
     */
    public String scenarioCode = "0";
    public RecordShowPdfView pdfView;

    /**
     * Lazily creates the content panel and wires its next-step click to invokeF4Step; clearData
     * runs on every call, including the first. Failures are only logged.
     */
    public final void initRemoteContent() {
        try {
            if (recordContent == null) {
                recordContent = new RemoteRecordContent(appContext);
                recordContent.setClickNextStepListener(view -> invokeF4Step(RemoteRecordActivityV2.this));
            }
            recordContent.clearData();
        } catch (Exception e) {
            LoggerUtil.error("remoteRecordInitAndData", "报错信息", e);
        }
    }

    //初始化Webview
    public void initWebView() {
        // The WebView and its clients are created once; later calls do nothing, so the handlers
        // below are never replaced.
        LoggerUtil.info("初始化webview");
        try {
            if (webView == null) {
                webView = new WebView(appContext);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 在页面加载完成后的操作
                        getBinding(RemoteRecordActivityV2.this).tvWebError.setVisibility(View.GONE);
                    }

                    // Only main-frame failures show the error view; a failed image or script
                    // inside a page that did load is ignored.
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // 在加载页面发生错误时的操作
                        if (request.isForMainFrame()) {
                            // 检查是否为主页面加载
                            showWebError(RemoteRecordActivityV2.this, error.getDescription());
                        }
                    }

                    // Cancelling stops the load on any certificate error, so such a page never
                    // displays.
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书无效时不继续加载
                        handler.cancel();
                    }
                });

                webView.setWebChromeClient(new WebChromeClient());
                // 恢复WebView的状态
                webView.onResume();
                // resumeTimers acts on all WebViews in the process, not only this one.
                webView.resumeTimers();
            }
        } catch (Exception e) {
            LoggerUtil.error("初始化webview", "报错信息", e);
        }

    }

    /**
     * 初始化录制实体
     */
    public void initRecordBean() {
        // Fills a fresh step record with the order identifiers and the creation time, with
        // recordType fixed to "remote", then calls clearStepData.
        try {
            LoggerUtil.info("初始化sqlLite==initRecordBean");
            RecordStepSQLHelper.getInstance(appContext);
            recordStep = new RecordStepSQLBean();
            recordStep.orderCode = orderCode;
            recordStep.fileId = fileId;
            recordStep.parentId = parentId;
            recordStep.createTime = getFormatDate();
            recordStep.recordType = "remote";
            // If meetingInfo or its data is null, the exception is caught and logged; recordStep
            // is already assigned by then but lacks meetingId and clearStepData is skipped.
            recordStep.meetingId = meetingInfo.data.id;
            recordStep.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("初始化sqlLite", "报错信息", e);
        }
    }

    /**
     * The map is only logged and result is not read. The steps run in a fixed order: an empty IM
     * message, the meeting step update, ending the meeting, saving the step end, stopping screen
     * recording, and marking the DB row finished. Only then does it navigate. If any step throws,
     * the later steps are skipped and the screen stays open.
     */
    public final void handleSignStatusResult(ArrayMap map, BaseResult result) throws Throwable {
        try {
            LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                    "返参", JSON.toJSONString(map));
            sendImMessage("", "");
            updateMeetingStep();
            endMeeting();
            saveRecordStepEnd();
            stopRecordScreen();
            RecordStepSQLHelper.getInstance(appContext).updateIsFinish(orderCode, parentId);
            // isNeedCopy is always "1"; endTime is the current time taken when the bundle is
            // built.
            Bundle bundle = new Bundle();
            bundle.putString("isNeedCopy", "1");
            bundle.putString("companyName", companyName);
            bundle.putString("orderNumber", orderCode);
            bundle.putString("productName", productName);
            bundle.putString("insureNum", insureNum);
            bundle.putString("parentId", parentId);
            bundle.putString("orderId", orderId);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
            ActivityJumpUtil.openActivity(this, RecordUploadActivity.class, bundle);
            // Finishing removes this screen so back navigation from the upload screen does not
            // return to a meeting that has ended.
            finish();
        } catch (Exception e) {
            LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus",
                    "报错信息", e);
        }
    }

    //开启录屏后，启用音频自定义采集模式，投递自己采集的音频数据
    public final void startCustomAudioCapture() {
        LoggerUtil.info("开启录屏后，启用音频自定义采集模式，投送自己采集的音频数据");
        // Each frame is copied into a new array of buffer.limit() bytes, for example 640 bytes
        // gives a 640-byte array. The copy is stamped as 16000 Hz mono with the caller's timestamp
        // and sent to the meeting. Exceptions are swallowed so one bad frame does not break the
        // capture callback.
        MicDataFrameCallBack micCallBack = new MicDataFrameCallBack() {
            public byte[] frameData;

            @Override
            public void micFrameCallBack(ByteBuffer buffer, long timestamp) {
                try {
                    // With no meeting the frame is dropped entirely, including local handling.
                    if (getTrtcMeeting(RemoteRecordActivityV2.this) == null) {
                        return;
                    }
                    frameData = new byte[buffer.limit()];
                    buffer.get(frameData, 0, buffer.limit());
                    // Rewinding returns the buffer position to zero after the bulk get, so the
                    // buffer can be read again from the start.
                    buffer.rewind();
                    // The same audio frame object is reused for every frame; only its fields are
                    // overwritten.
                    getAudioFrame(RemoteRecordActivityV2.this).data = frameData;
                    getAudioFrame(RemoteRecordActivityV2.this).sampleRate = 16000;
                    getAudioFrame(RemoteRecordActivityV2.this).channel = 1;
                    getAudioFrame(RemoteRecordActivityV2.this).timestamp = timestamp;
                    getTrtcMeeting(RemoteRecordActivityV2.this).sendCustomAudioData(getAudioFrame(RemoteRecordActivityV2.this));
                    // Local handling gets only non-empty frames, and only while isActive reports
                    // true.
                    if (frameData.length > 0 && isActive(RemoteRecordActivityV2.this)) {
                        handleAudioData(RemoteRecordActivityV2.this, frameData, frameData.length);
                    }
                } catch (Exception ignored) {

                }
            }
        };
        RecordBreakCallBack breakCallBack = new RecordBreakCallBack() {
            @Override
            public void recordBreakCallBack() {
                // A break reported while the activity is finishing is ignored, so no dialog opens
                // over a closing screen.
                if (RemoteRecordActivityV2.this.isFinishing()) {
                    return;
                }
                LoggerUtil.error("录屏错误，清理内存后重新录制");
                showExitDialog("录屏错误，清理内存后重新录制");
            }
        };

        // If the service is not bound yet, neither callback is registered and no custom audio
        // flows, so this must run after recordBinder is set.
        if (recordBinder != null) {
            recordBinder.setMicDataCallBack(micCallBack, meeting);
            recordBinder.setRecordBreakCallBack(breakCallBack);
        }
    }

    //登录IM
    @Override
    public void loginIM() {

        try {
            LoggerUtil.info("IM-开始用户登录", "userId", rtcUserId);
            //IM用户登录
            TICManager.getInstance().loginIM(rtcUserId, rtcUserSig, new TICManager.IMCallBack() {
                @Override
                public void onComplete(int code, String msg) {
                    // IM用户登录返回
                    if (-1 == code) {
                        LoggerUtil.info("IM-已经登录", "code", String.valueOf(code), "msg", msg);
                    } else if (0 == code) {
                        // On code 0 the step advances, a toast is shown, and afterImLogin
                        // continues the flow.
                        invokeV2StepAlt(RemoteRecordActivityV2.this);
                        BaseToastUtils.showToastShort(getAppContext6(RemoteRecordActivityV2.this), "登录成功");
                        LoggerUtil.info("IM-登录回调", "code", String.valueOf(code), "msg", msg);
                        afterImLogin(RemoteRecordActivityV2.this);
                    } else {
                        LoggerUtil.error("IM-用户登录失败", "code", String.valueOf(code), "msg", msg);
                        // Any other code ends in the exit dialog, with the code and message
                        // formatted into its text.
                        showExitDialog(MessageFormat.format("登录IM失败，所有功能不可用[{0}]{1}", code, msg));
                    }

                }
            });
        } catch (Exception e) {
            LoggerUtil.error("IM-开始用户登录", "报错信息", e);
        }
    }

    /***
     * 根据场景设置显示
     */
    public final void showAgentScene() {
        try {
            LoggerUtil.info("agentContent is start");
            // Rebuilding the same scene is skipped; scenarioCode changes only after a full build,
            // so a build that threw is tried again on the next call.
            if (TextUtils.equals(scenarioCode, "5")) {
                // 如果场景未变化，则不需要重新创建场景
                return;
            }
            //清理Content数据
            initRemoteContent();
            changeBeforeLayout("5");
            // Slot mapping: status 1 puts role 4 on the left and role 2 on top; statuses 2 and 3
            // put role 4 on the left and role 1 on top; status 4 adds role 2 in the second top
            // slot.
            switch (currentScenarioStatus) {
                case 1:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    //投屏
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);

                    break;
                case 2:
                case 3:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            // The cleared content panel is attached to the bottom frame after the video slots are
            // filled.
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "5";
        } catch (Exception e) {

            LoggerUtil.error("agentContent", "报错信息", e);

        }

    }

    /**
     * Builds the agent OCR scene with the same slot mapping as showAgentScene, but under scene
     * code "8" so the two scenes do not count as each other.
     */
    public final void showAgentOcrScene() {
        try {
            LoggerUtil.info("agentOcrContent is start");
            if (TextUtils.equals(scenarioCode, "8")) {
                // 如果场景未变化，则不需要重新创建场景
                return;
            }
            //清理Content数据
            initRemoteContent();
            changeBeforeLayout("8");

            if (currentScenarioStatus == 1) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 2) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 3) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 4) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                //投屏
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
            }
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "8";
        } catch (Exception e) {
            e.printStackTrace();

            LoggerUtil.error("agentOcrContent", "报错信息", e);

        }

    }

    /**
     * Forwards to uploadDeviceInfo with the address first, followed by latitude and longitude.
     */
    public final void uploadDeviceInfoAsync(final double latitude, final double longitude, String address) throws Throwable {
        uploadDeviceInfo(address, latitude, longitude);
    }

    /**
     * Releases resources in order: audio capture, screen recording, the three timers, the meeting
     * and then speech. Each disposable is disposed only if still live and is then set to null
     * either way. Everything sits in one try, so an exception in one step skips all later steps.
     */
    public final void releaseResources2() {
        try {
            LoggerUtil.info("释放资源:步骤=开始释放资源");
            if (audioCapture != null) {
                audioCapture.release();
                audioCapture = null;
            }
            if (recordBinder != null) {
                //录屏停止
                recordBinder.stopRecord();
            }
            //定时器结束
            if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "录音资源已释放");

            }
            recordTimeDisposable = null;
            if (webDisposable != null && !webDisposable.isDisposed()) {
                webDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "web倒计时资源已释放");

            }
            webDisposable = null;
            if (recognizerDisposable != null && !recognizerDisposable.isDisposed()) {
                recognizerDisposable.dispose();
                LoggerUtil.info("释放资源", "步骤", "语音识别已释放");

            }
            recognizerDisposable = null;
            if (meeting != null) {
                // Clearing the delegate first stops meeting events from reaching this activity
                // while it leaves; capture and preview stop before leaveMeeting.
                meeting.setDelegate(null);
                meeting.stopScreenCapture();
                meeting.stopCameraPreview();
                meeting.leaveMeeting(new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        LoggerUtil.info("释放资源", "退出房间code", String.valueOf(code), "message", msg);
                    }
                });
                // The reference is dropped at once, without waiting for the leave callback, so a
                // later release call skips the meeting block.
                meeting = null;
                LoggerUtil.info("释放资源", "步骤", "TRTC资源已释放");
            }

            if (speechRecognizer != null) {
                // Recognition is cancelled before destroy so no result callback runs on a
                // destroyed recognizer.
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            }
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
                speechSynthesizer.destroy();
            }
            LoggerUtil.info("释放资源", "步骤", "语音识别、语音合成资源已释放");

        } catch (Exception e) {
            LoggerUtil.error("释放资源", "报错信息", e);

        }
    }

    /**
     * Logs the failure and shows a dialog with the error message, or a fixed fallback text when
     * the message is null or empty. Confirming only finishes this screen; the meeting and
     * recording are not stopped here.
     */
    public final void showSignStatusError(Throwable errorResponse) throws Throwable {
        String message = errorResponse.getMessage();
        LoggerUtil.error("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "报错信息", message);

        new RecordWhiteConfirmDialog(this).setTextViewTitle("双录提示").setTextViewMessage(TextUtils.isEmpty(message) ? "查询签字状态接口失败" : message).setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.OnCenterItemClickListener() {
            @Override
            public void confirmClick() {
                // 确定返回上一个界面
                finish();
            }
        }).show();
    }

}
