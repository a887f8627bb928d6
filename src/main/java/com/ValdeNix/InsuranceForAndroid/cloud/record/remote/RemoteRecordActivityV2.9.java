/*
 * Drives a remote multi-party recording screen. It moves participant info views and meeting video
 * between the layout's containers as each recording step changes scenario, reports step progress
 * and speech speed to the server, and reacts to timer and meeting callbacks. The scenario methods
 * share scenarioCode, currentScenarioStatus, currentStepIndex and recorderInfos, and each stores
 * its scenario code only at the end. clickNextStep holds back advancing until all documents are
 * read and the H5 page check has run, then calls goToNextStep. Rx subscriptions end at the
 * activity's DESTROY event and deliver their results on the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.text.TextUtils;
import android.webkit.WebView;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 远程录制（远程双录）
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    
    /**
     * Compared with the bizCode passed to endTimeCountDown; a match clears the WebView cache, and
     * any other code disposes the web timer subscription instead.
     */
    private static final String CLEAR_WEBVIEW_CACHE = "2";
    public ActivityRemoteRecordBinding binding;
    public int elapsedSeconds;
    public TRTCMeetingV2 meeting;
    public List<StepDataBean> stepDataList; // 环节信息
    public OrderInfoBean orderInfo; // 订单信息
    public String sessionId;
    /**
     * Compared by text equality with orderInfo.fast and orderInfo.slow in updateMeetingStep to
     * pick the reported voice rate; the default "50" maps to "normal" unless the order defines one
     * of those as "50". It is also handed to the speed popup when the popup is first built.
     */
    public String currentSpeed = "50"; // 当前语速
    public WebView webView;
    /**
     * Index into stepDataList; updateMeetingStep treats a value past the last entry as out of
     * range and sends no stepId.
     */
    public int currentStepIndex; // 当前环节索引
    /**
     * Selects the layout branch in the scenario methods and in getLeaveName; values 1 to 3 use two
     * recorderInfos entries, 4 uses three, and any other value moves nothing.
     */
    public int currentScenarioStatus = 1; // 场景状态
    /**
     * clickNextStep also treats "10" like "2" for the document-reading check; the default "0"
     * matches no scenario, so the first start of any scenario runs in full.
     */
    public String scenarioCode = "0"; // 当前场景：2-H5内容，3-投保人，6-投保人OCR
    public String fileId;
    public int imStepIndex;//上报时记录的环节下标
    public List<RemoteRecorderInfoBean> recorderInfos; // 录制人员信息
    public Disposable timerDisposable;
    public RecordSpeedPopupWindow speedPopup;
    public RemoteRecordContent recordContent;
    /**
     * Counts calls to updateMeetingStep made while orderInfo is null; the limit check runs before
     * the refetch, so at most three refetches are triggered.
     */
    public int retryCount;//用于重试次数
    
    public RecordCertificationView certificationView;
    /**
     * When set, the next advance first rewinds currentStepIndex to the second-to-last step and
     * clears the flag.
     */
    public boolean pendingLastStep;
    public List<PDFBean> pdfList;
    /**
     * Must be true for scenario "2" or "10" to advance without the reading reminder dialog.
     */
    public boolean allPdfRead;
    public int stepStatus;
    public boolean isStarted;
    public ServiceConnection serviceConnection;
    public boolean backToFront;
    
    //显示或隐藏语速调节弹窗
    public final void showSpeedPopup() {
        try {
            //初始化弹窗
            if (speedPopup==null) {
                // Built once and reused; the lambda routes every chosen speed to changeSpeed.
                speedPopup = new RecordSpeedPopupWindow(this, orderInfo, currentSpeed,s->changeSpeed(s));
            }
            // Acts as a toggle: a second call while the popup is visible only dismisses it and
            // skips the log line.
            if (speedPopup.isShowing()) {
                speedPopup.dismiss();
                return;
            }else {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The x offset puts the popup 10dp right of the icon's right edge; the y offset
                // lifts it by half the icon height plus half of 114dp, so a 40px icon at density 2
                // gives -20 - 228/2 = -134px.
                speedPopup.showAsDropDown(binding.ivAudioSpeed, binding.ivAudioSpeed.getWidth() + ScreenUtils.dip2px(appContext, 10f), -binding.ivAudioSpeed.getHeight() / 2 - ScreenUtils.dip2px(appContext, 114f) / 2);
            }
            
            LoggerUtil.info("显示语速调节弹窗");
        } catch (Exception e) {
            LoggerUtil.error("显示语速调节弹窗", "报错信息", e);
        }
    }
    
    //上报会议环节更新
    public final void updateMeetingStep() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // meetingInfo is read before the orderInfo check, so it must already be loaded even on the
        // retry path.
        map.put("id", meetingInfo.data.id);
        map.put("bizCode", meetingInfo.data.bizCode);
        // Without order info the voice rate can't be chosen, so this report is dropped and order
        // info is requested instead; this call does not resend the update afterwards.
        if (orderInfo==null) {
            //重试超过三次依旧没获取到订单信息，不再发起请求
            retryCount+=1;
            // Trace: retryCount goes 0 to 1, 2 and 3 on the first three calls, and each of those
            // requests order info; the fourth call makes it 4 and returns without a request.
            if (retryCount>3) {
                return;
            }
            requestRecordOrderInfo();
            return;
        }
        // fast is checked first, so if fast and slow hold the same text the rate is reported as
        // "fast".
        if (TextUtils.equals(orderInfo.fast, currentSpeed)){
            map.put("voiceRate","fast");
        }else if (TextUtils.equals(orderInfo.slow, currentSpeed)){
            map.put("voiceRate","slow");
        }else {
            map.put("voiceRate","normal");
        }
        // When ListUtil reports the step list empty, the update is sent with neither status nor
        // stepId.
        if (!ListUtil.isEmpty(stepDataList)){
            // Both branches report status "2"; only an in-range index records imStepIndex and adds
            // the step's id. With three steps, index 3 sends the status only, while index 2 also
            // sends stepDataList.get(2).id.
            if (currentStepIndex>stepDataList.size()-1){
                //当前下标已超出环节列表
                map.put("status","2");
            }else {
                imStepIndex = currentStepIndex;
                map.put("status","2");
                map.put("stepId", stepDataList.get(currentStepIndex).id);
            }
        }
        LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "入参", JSON.toJSONString(map));
        
        // bindUntilEvent ends the stream at DESTROY, so handleStepUpdate and onStepUpdateError are
        // not called after the activity is destroyed; the request runs on the IO scheduler and
        // results arrive on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .meetingUpdate(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> handleStepUpdate(result),
                        error -> onStepUpdateError(error)
                );
    }
    @Override
    public void endTimeCountDown(String bizCode) {
        if (TextUtils.equals(CLEAR_WEBVIEW_CACHE, bizCode)) {
            //清理WebView缓存
            ApkInfoToolUtil.clearWebViewCache(appContext);
        }else {
            if (webDisposable!=null&&!webDisposable.isDisposed()) {
                webDisposable.dispose();
            }
        }
        
    }
    
    //后台倒计时结束后的处理
    public final void onExitCountdownEnd(Long aLong) throws Throwable {
        // Resources are released only when both isExit and backToFront are set; in every case the
        // countdown subscription is disposed and cleared below.
        if (isExit) {
            LoggerUtil.info("切换后台逻辑", "倒计时结束未切换回前台 退出双录");
            if (backToFront) {
                releaseResources();
            }
        }
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        // Nulled after disposal so the field never keeps a finished subscription.
        exitDisposable = null;
    }
    
    //点击下一步
    public final void clickNextStep() {
        try {
            LoggerUtil.info("下一步点击事件", "onNextStepClick", String.valueOf(scenarioCode));
            // Unread documents in scenario "2" or "10" open a confirm dialog instead of advancing;
            // cancelling leaves the step unchanged.
            if ((TextUtils.equals(scenarioCode, "2") || TextUtils.equals(scenarioCode, "10")) && !allPdfRead) {
                new MessageConfirmBtnAlertH(this).setTextViewTitle("双录提示").setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）").setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                    @Override
                    public void btnOKClick() {
                        // Inside the anonymous listener the activity state is read through static
                        // accessors that take the activity, mirroring the direct checks further
                        // down.
                        LoggerUtil.info("onNextStepClick = > ", String.valueOf(getScenarioCode(RemoteRecordActivityV2.this)), ";  webView", String.valueOf(getWebView(RemoteRecordActivityV2.this)!=null));
                        // Scenario "2" with a web view hands advancing to the page's
                        // doubleRecordH5Check and stops speech, rather than moving to the next
                        // step here.
                        if (TextUtils.equals(getScenarioCode(RemoteRecordActivityV2.this), "2")&&getWebView(RemoteRecordActivityV2.this)!=null) {
                            WebViewActivityJsUtils.doubleRecordH5Check(getWebView(RemoteRecordActivityV2.this));
                            ttsClose();
                            return;
                        }
                        if (isCameraSwitching(RemoteRecordActivityV2.this)){
                            setPendingLastStep(RemoteRecordActivityV2.this,false);
                            setCurrentStep(RemoteRecordActivityV2.this, getPdfList(RemoteRecordActivityV2.this).size() -2);
                        }
                        invokeNextStep(RemoteRecordActivityV2.this);
                    }
                    
                    @Override
                    public void btnCancelClick() {
                    
                    }
                }).show();
                return;
            }
            // Same H5 hand-off as in the dialog: the page check decides whether the step ends, so
            // goToNextStep is not called on this path.
            if (TextUtils.equals(scenarioCode, "2")&&webView!=null) {
                LoggerUtil.info("下一步点击事件:调用了js方法doubleRecordH5Check");
                WebViewActivityJsUtils.doubleRecordH5Check(webView);
                ttsClose();
                return;
            }
            if (pendingLastStep){
                pendingLastStep = false;
                // The rewind happens before the advance and the flag is cleared first, so it
                // applies once. With five steps the index becomes 3 before goToNextStep runs.
                currentStepIndex = stepDataList.size()-2;
            }
            goToNextStep();
            
        } catch (Exception e) {
            // Any runtime exception, such as a null stepDataList while pendingLastStep is set, is
            // logged and the click is ignored.
            LoggerUtil.error("点击下一步按钮", "报错信息", e);
        }
        
    }
    
    //环节进入H5的场景状态
    public final void startWebContent() {
        try {
            LoggerUtil.info("webContent is start");
            // Speech is opened before the scenario check, so it also runs when the scenario is
            // already "2".
            ttsOpen();
            // When already in the H5 scenario, only a web view for the current step's meetingUrl
            // is added and the video layout stays as it is.
            if (TextUtils.equals(scenarioCode, "2")) {
                //只需要添加webview即可
                addWebToLayout(binding.flLeftAfter, stepDataList.get(currentStepIndex).meetingUrl);
                return;
            }
            // The switch relies on recorderInfos holding two entries for statuses 1 to 3 and three
            // for status 4; a shorter list throws, the exception is caught below, and scenarioCode
            // stays unchanged.
            finishCountdown();
            changeBeforeLayout("2");
            // In every status the role "4" video takes flBottom and the second entry's video takes
            // flTopFirst, using role "2" for status 1 and role "1" otherwise; cases 2 and 3 are
            // identical.
            switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
            }
            initWebView();
            // The step's page goes into flLeftAfter, and the shared content view then moves to
            // flLeftBefore.
            addWebToLayout(binding.flLeftAfter, stepDataList.get(currentStepIndex).meetingUrl);
            recordContent.freshParent(binding.flLeftBefore);
            // Set last, so a failure above leaves the old code and the next call runs the whole
            // switch again.
            scenarioCode = "2";
        } catch (Exception e) {
            LoggerUtil.error("webContent", "报错信息", e);
        }
    }
    
    /**
     * Error path of the exit countdown: it logs only the message and clears the subscription like
     * the normal end, without releasing resources.
     */
    public final void onExitCountdownError(Throwable throwable) throws Throwable {
        LoggerUtil.error("切换后台逻辑", "报错信息1", throwable.getMessage());
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
    }
    
    //环节进入投保人录制场景
    public final void startPolicyholderContent() {
        try {
            LoggerUtil.info("policyholderContent is start");
            // The guard makes repeated calls while already in scenario "3" do nothing, including
            // no finishCountdown.
            if (TextUtils.equals(scenarioCode, "3")) {
                return;
            }
            finishCountdown();
            changeBeforeLayout("3");
            // The role "4" video goes to flLeftAfter in status 1 and to flTopFirst in statuses 2
            // to 4, where role "1" takes flLeftAfter; status 4 also puts role "2" in flTopSecond.
            switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
            }
            // The content view moves to flBottom, the container the H5 scenario gives to the role
            // "4" video.
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "3";
        } catch (Exception e) {
            LoggerUtil.error("policyholderContent", "报错信息", e);
        }
    }
    
    public String getFormatDate() {
        // Uses the device's default time zone with a 24-hour clock; a new formatter is made on
        // each call, so no SimpleDateFormat instance is shared between callers.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(calendar.getTime());
    }
    
    //将离开角色对应的录制人员置为未就绪，并返回其角色名称提示
    public String getLeaveName(String recorderType) {
        try {
            LoggerUtil.info("getLeaveName:方法入参=>", "roleType", recorderType);
            // Role codes map to recorderInfos indexes by status. Status 1 maps "1" and "4" to 0
            // and "2" to 1. Status 2 maps "4" to 0 and "1" and "2" to 1. Status 3 maps "2" and "4"
            // to 0 and "1" to 1. Status 4 maps "4", "1" and "2" to 0, 1 and 2. For example, status
            // 4 with "2" marks index 2 not ready and returns its hint.
            switch (currentScenarioStatus) {
            case 1:
                switch (recorderType) {
                case "1":
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                case "2":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                default:
                    break;
                }
                break;
            case 2:
                switch (recorderType) {
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                case "1":
                case "2":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                default:
                    break;
                }
                
                break;
            case 3:
                switch (recorderType) {
                case "2":
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                case "1":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                default:
                    break;
                }
                
                break;
            case 4:
                switch (recorderType) {
                case "1":
                    recorderInfos.get(1).isReady = false;
                    return recorderInfos.get(1).roleNameHintString;
                case "2":
                    recorderInfos.get(2).isReady = false;
                    return recorderInfos.get(2).roleNameHintString;
                case "4":
                    recorderInfos.get(0).isReady = false;
                    return recorderInfos.get(0).roleNameHintString;
                default:
                    break;
                }
                break;
            default:
                break;
            }
        } catch (Exception e) {
            LoggerUtil.error("getLeaveName", "报错信息", e);
        }
        // An unknown role, an unknown status or a caught exception such as a too-short list all
        // return the empty string.
        return "";
    }
    
    /**
     * Rx consumer for a countdown tick; the emitted value is ignored and the work is done in
     * handleCountdownNext.
     */
    public final void onCountdownNext(Long aLong) throws Throwable {
        handleCountdownNext();
    }
    
    //环节进入投保人OCR
    public final void startPolicyholderOcrContent() {
        try {
            LoggerUtil.info("policyholderOcrContent is start");
            if (TextUtils.equals(scenarioCode, "6")) {
                return;
            }
            
            finishCountdown();
            // The layout matches startPolicyholderContent; only the scenario code "6" passed here
            // and stored at the end differs.
            changeBeforeLayout("6");
            switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
            }
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "6";
        } catch (Exception e) {
            LoggerUtil.error("policyholderOcrContent", "报错信息", e);
        }
    }
    
    public final void onExitGroupResult(int code, String desc) {
        LoggerUtil.info("退出群组", "code", String.valueOf(code),"msg",desc);
        // logoutMeeting runs whatever the code is, so a failed group exit still logs out of the
        // meeting.
        logoutMeeting();
    }
    
    public RecordCertificationView initCertificationView(boolean isVisibility, String cost, String hasRead) {
        // Created once with appContext and then reused; each call only refreshes its data, so all
        // callers share one instance.
        if (certificationView == null) {
            certificationView = new RecordCertificationView(appContext);
        }
        certificationView.setData(isVisibility, cost, hasRead);
        return certificationView;
    }
}
