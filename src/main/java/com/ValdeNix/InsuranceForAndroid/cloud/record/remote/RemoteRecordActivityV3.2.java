/*
 * Runs the per-step checks of a remote recording session from one activity. It sends a camera
 * image to an OCR endpoint for the current step and then retries or moves on based on the answer.
 * It also collects device details and location through a mobile-info request, fetches order
 * details, and stops screen recording. Network calls run on the IO scheduler and deliver on the
 * main thread. Shared fields such as stepDataList with stepIndex, currentScenarioStatus,
 * answerCount and checkResults link these flows, so the current step and scenario must be set
 * before any OCR or location callback runs.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.BaseUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * CheckResult is suppressed because several subscriptions, such as the OCR retry timers, keep no
 * Disposable, and this class never cancels them by hand.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public Handler handler;
    public List<StepDataBean> stepDataList;
    public OrderInfoBean orderInfo;
    public ServiceConnection serviceConnection;
    public boolean isRecordReady;
    public String groupId;
    /**
     * Scenario number from 1 to 4. getOcrToleType and the address-visibility rule in
     * handleDeviceInfoResponse branch on it, and any other value yields no OCR role type.
     */
    public int currentScenarioStatus = 1;
    /**
     * Index into stepDataList for the current step. requestOcr and getOcrToleType read
     * stepDataList.get(stepIndex), so it must be in range before they run.
     */
    public int stepIndex;
    public String userId;
    public String orderCode;
    public List<RemoteRecorderInfoBean> recorderInfos;
    public boolean isServiceBound;
    public boolean isUploading;
    public Disposable timerDisposable;
    public Disposable stepDisposable;
    public String fileId;
    /**
     * Compared with the configId in each OCR response; a mismatch makes handleOcrResult drop the
     * response.
     */
    public String cachedText;
    public String identityNo;
    public ScreenRecordService screenRecordService;
    /**
     * answerCount caps OCR retries: both OCR handlers retry while it is below 3 and finish the
     * step once it reaches 3.
     */
    public int pendingCount, answerCount;
    public boolean isSecondRoleOpened;
    /**
     * May be null, so every write is guarded by a null check; handleDeviceInfoResponse writes
     * index 5.
     */
    public boolean[] checkResults;
    public boolean isSubmitting;
    /**
     * Set to true by handleDeviceInfoResponse when the order's location rules allow it; nothing
     * here sets it back to false.
     */
    public boolean isAddressShown;
    public boolean locationReady;
    public boolean answerSubmitted;
    public boolean speechEnabled;
    public List<DownloadPdfBean> downloadPdfList;
    public int pdfPageIndex;
    public String address;
    /**
     * Set to "1" on OCR success and cleared to an empty string when the mobile-info request
     * reports a non-zero code.
     */
    public String answerNote;
    public int enteredUserCount;
    /**
     * Created lazily and shared by the sync and step error dialogs, so whichever shows last
     * overwrites the title, message, buttons and listener.
     */
    public RecordWhiteConfirmDialog confirmDialog;
    public ActivityRemoteRecordBinding binding;

    private void handleOcrResult(RecordOcrResult result) throws Throwable {
        try {
            LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "返参", JSON.toJSONString(result));
            // A response for a different configId is logged and ignored, leaving answerNote and
            // the step untouched.
            if (!TextUtils.equals(result.datas.configId, cachedText)) {
                LoggerUtil.error("调用OCR接口:", "校验=ID不一致");
                return;
            }

            // Only resp_code 0 counts as success; any other code takes the retry path.
            boolean isSuccess = result.resp_code == 0;
            if (isSuccess) {
                answerNote = "1";
                finishOcrStep();
                binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
            } else {
                // Example: with answerCount 2 the OCR is retried after 4 seconds through
                // onOcrRetryTimer. With answerCount 3 the user is told to continue and the step is
                // finished without a match.
                if (answerCount < 3) {
                    // This timer is bound to the activity lifecycle, and its Disposable is
                    // discarded.
                    Observable.timer(4000, TimeUnit.MILLISECONDS)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onOcrRetryTimer);
                } else {
                    BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
                    finishOcrStep();
                }
                // The debug toast fires on every failure, whether the step is retried or finished.
                BaseToastUtils.showDebugToast(appContext, "ocr识别不通过");
            }
        } catch (Exception e) {
            LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
        }
    }

    private void hideRecordView() {
        // Passing true hides rlRecordLayout and also resets isUploading and isRecordReady.
        setRecordLayoutVisible(true);
    }

    public static void setHandler(RemoteRecordActivityV3 activityV3, Handler handler) {
        activityV3.handler = handler;
    }

    public static void displaySequence(RemoteRecordActivityV3 activityV3, CharSequence charSequence) {
        activityV3.displayText(charSequence);
    }

    @SuppressLint("CheckResult")
    private void collectDeviceInfo(double lat, double lng) {
        // The map body runs on the IO scheduler because just emits only when the chain is
        // subscribed, which keeps the memory queries off the main thread.
        Observable
                .just(Build.VERSION.SDK_INT)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer sdkInt) throws Exception {
                        try {
                            // 获取系统总内存和可用内存
                            String totalMemory = BaseUtils.getSystemTotalMemorySize(RemoteRecordActivityV3.getAppContextVia(RemoteRecordActivityV3.this));
                            String availableMemory = BaseUtils.getSystemAvailableMemorySize(RemoteRecordActivityV3.getAppContextFrom2(RemoteRecordActivityV3.this));
                            // Builds label:value pairs joined by &, for example API级别:33&手机的型号:...
                            // . String.concat throws on a null piece, and the catch turns that
                            // into an empty string.
                            return "API级别:".concat(String.valueOf(sdkInt)).concat("&")
                                    .concat("手机的型号:").concat(Build.MODEL).concat("&")
                                    .concat("设备制造商:").concat(Build.MANUFACTURER).concat("&")
                                    .concat("产品的名称:").concat(Build.PRODUCT).concat("&")
                                    .concat("硬件名:").concat(Build.HARDWARE).concat("&")
                                    .concat("设备品牌:").concat(Build.BRAND).concat("&")
                                    .concat("内存大小:").concat(totalMemory).concat("&")
                                    .concat("可用:").concat(availableMemory).concat("&")
                                    .concat("app版本:")
                                    .concat(String.valueOf(ApkInfoToolUtil.getVersionCode(RemoteRecordActivityV3.getAppContext(RemoteRecordActivityV3.this))));
                        } catch (Exception e) {
                            LoggerUtil.error("获取设备信息失败:", "报错信息", e);
                            // On failure an empty string is still emitted, so reportDeviceInfo
                            // runs with no device details rather than being skipped.
                            return "";
                        }
                    }
                })
                .subscribeOn(Schedulers.io())  // 在IO线程获取设备信息
                .observeOn(AndroidSchedulers.mainThread())  // 回调在主线程执行
                .subscribe(mobileInfo -> {
                    reportDeviceInfo(lat, lng, mobileInfo);
                }, throwable -> {
                });
    }

    /**
     * Retry callback used by handleOcrError: after the 4-second timer it takes a fresh snapshot,
     * and the timer value is unused.
     */
    private void resumeAfterDelay(Long aLong) throws Throwable {
        takeSnapshot();
    }

    // hidden 为 true 时隐藏录制布局
    private void setRecordLayoutVisible(boolean hidden) {
        binding.rlRecordLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // Hiding or showing the layout always clears both the upload flag and the ready flag.
        isUploading = false;
        isRecordReady = false;
    }

    /**
     * Despite the parameter name, the value is stored in enteredUserCount.
     */
    public static void setPageIndex(RemoteRecordActivityV3 activityV3, int pageIndex) {
        activityV3.enteredUserCount = pageIndex;
    }

    public static void requestHideRecordView(RemoteRecordActivityV3 activityV3) {
        activityV3.hideRecordView();
    }

    /**
     * Returns the user id for the current OCR role type via getUserIdByRole. It returns null when
     * no role type is found or when the role type is "4", which is not looked up.
     */
    private String getOcrTypeForRequest() {
        String roleType = getOcrToleType();
        String personId = null;
        if (!TextUtils.isEmpty(roleType)) {
            if (!TextUtils.equals(roleType, "4")) {
                personId = getUserIdByRole(roleType);
            }
        }
        return personId;
    }

    private void handleOcrError(Throwable throwable) throws Throwable {
        try {
            // Example: a throwable with message timeout becomes ocr识别接口接口错误:timeout, while a null
            // or empty message leaves only the prefix.
            String message = throwable.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = "ocr识别接口接口错误";
            } else {
                message = "ocr识别接口接口错误:" + message;
            }
            LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", message);
            // Same cap as the result handler, but the retry goes through resumeAfterDelay, which
            // takes a new snapshot, instead of onOcrRetryTimer.
            if (answerCount < 3) {
                Observable.timer(4000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::resumeAfterDelay);
            } else {
                // At the cap the step ends without the user toast that handleOcrResult shows.
                finishOcrStep();
            }
            BaseToastUtils.showDebugToast(appContext, message);
        } catch (Exception e) {
            LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
        }
    }

    private void stopRecordScreen() {
        try {
            LoggerUtil.info("停止录制屏幕==stopRecordScreen");
            // The service is told to stop only when a connection exists, the bound flag is set and
            // the service reference is non-null. Otherwise only the step subscription is cleaned
            // up.
            if (serviceConnection != null && isServiceBound && screenRecordService != null) {
                screenRecordService.stopRecord();
            }
            if (stepDisposable != null && !stepDisposable.isDisposed()) {
                stepDisposable.dispose();
            }
            // Clearing the reference makes a repeated call skip the dispose.
            stepDisposable = null;
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so callers cannot tell whether the stop
            // succeeded.
            LoggerUtil.error("stopRecordScreen", "报错信息", e);
        }
    }

    public static void setServiceBound(RemoteRecordActivityV3 activityV3, boolean isOK) {
        activityV3.isServiceBound = isOK;
    }

    public static void requestStopRecordScreen(RemoteRecordActivityV3 activityV3) {
        activityV3.stopRecordScreen();
    }

    // 按当前场景与当前步骤的 meetingLayout 得出 OCR 的角色类型，无法确定时返回 null
    private String getOcrToleType() {
        try {
            String meetingLayout;
            // Scenario 1 maps layouts 6 and 8 to 4 and layout 7 to 2. Scenario 2 maps 6 and 7 to 1
            // and 8 to 4. Scenario 3 maps 6 to 1 and 7 and 8 to 4. Scenario 4 maps 6 to 1, 7 to 2
            // and 8 to 4.
            switch (currentScenarioStatus) {
                case 1:
                    meetingLayout = stepDataList.get(stepIndex).meetingLayout;
                    // Any other layout breaks out and falls through to the null return.
                    switch (meetingLayout) {
                        case "6":
                        case "8":
                            return "4";
                        case "7":
                            return "2";
                    }
                    break;
                case 2:
                    meetingLayout = stepDataList.get(stepIndex).meetingLayout;
                    switch (meetingLayout) {
                        case "6":
                        case "7":
                            return "1";
                        case "8":
                            return "4";
                    }
                    break;
                case 3:
                    meetingLayout = stepDataList.get(stepIndex).meetingLayout;
                    switch (meetingLayout) {
                        case "6":
                            return "1";
                        case "7":
                        case "8":
                            return "4";
                    }
                    break;
                case 4:
                    meetingLayout = stepDataList.get(stepIndex).meetingLayout;
                    switch (meetingLayout) {
                        case "6":
                            return "1";
                        case "7":
                            return "2";
                        case "8":
                            return "4";
                    }
                    break;
            }
        } catch (Exception e) {
            // An out-of-range stepIndex, a null list or a null meetingLayout lands here and yields
            // null, since a switch on a null String throws.
            LoggerUtil.error("getOcrToleType", "报错信息", e);
        }
        return null;
    }

    private void showSyncErrorDialog(int code, String content) {
        try {
            if (confirmDialog == null) {
                confirmDialog = new RecordWhiteConfirmDialog(this);
            }
            // MessageFormat formats the int with grouping, so code 1001 appears as 1,001 in the
            // message.
            confirmDialog.setTextViewTitle("双录提示")
                    .setTextViewMessage(
                            MessageFormat.format(
                                    "信息同步失败,错误码:{0},描述:{1}", code
                                    , content))
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新同步")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            RemoteRecordActivityV3.this.delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            RemoteRecordActivityV3.handlePdfShowError(RemoteRecordActivityV3.this);
                        }
                    });
            confirmDialog.show();
        } catch (Exception e) {
            LoggerUtil.error("IM同步错误弹窗", "报错信息", e);
        }
    }

    public static void setLocationReady(RemoteRecordActivityV3 activityV3, boolean isOK) {
        activityV3.locationReady = isOK;
    }

    public static void requestSyncErrorDialog(RemoteRecordActivityV3 activityV3, int code, String errorMessage) {
        activityV3.showSyncErrorDialog(code, errorMessage);
    }

    private String getPersonIdByRole(String roleType) {
        String personId = "";
        try {
            LoggerUtil.info("getPersonIdByRole", "方法入参:roleType", roleType);
            // Stops at the first user whose roleType matches. If that user's personId is empty,
            // the result stays empty even when a later user with the same role has one.
            for (RemoteMeetingInfo.DataBean.UserListBean userItem : meetingInfo.data.userList) {
                if (TextUtils.equals(userItem.roleType, roleType)) {
                    if (!TextUtils.isEmpty(userItem.personId)) {
                        personId = userItem.personId;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // A null meetingInfo, data or userList throws and lands here, so the method returns an
            // empty string rather than null.
            LoggerUtil.error("getPersonIdByRole", "报错信息", e);
        }
        return personId;
    }

    private void showStepErrorDialog(String errorMessage) {
        try {
            if (confirmDialog == null) {
                confirmDialog = new RecordWhiteConfirmDialog(this);
            }
            // An empty message is replaced so the dialog never shows a blank body.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "会议更新接口报错,且msg为空";
            }
            confirmDialog.setTextViewTitle("双录提示")
                    .setTextViewMessage(errorMessage)
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新同步")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            RemoteRecordActivityV3.this.delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            RemoteRecordActivityV3.handlePdfShowError(RemoteRecordActivityV3.this);
                        }
                    });
            confirmDialog.show();
        } catch (Exception e) {
            LoggerUtil.error("步骤错误弹窗", "报错信息", e);
        }
    }

    public static void setSecondRoleOpened(RemoteRecordActivityV3 activityV3, boolean opened) {
        activityV3.isSecondRoleOpened = opened;
    }

    public static void refreshRecordState(RemoteRecordActivityV3 activityV3) {
        activityV3.applyStepLayout();
    }

    @SuppressLint("CheckResult")
    private void requestOrderInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "入参",
                JSON.toJSONString(params));
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so
        // handleDoubleRecordInfo and onDoubleRecordInfoError do not run after that.
        RetrofitAPIManager
                .getInstance()
                .defaultBaseUrl(appContext)
                .recordOrderInfo(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleDoubleRecordInfo,
                        this::onDoubleRecordInfoError);
    }

    private void handleDeviceInfoResponse(ResponseBody result) throws Throwable {
        try {
            // This first block only logs. If logging fails, that error is logged in turn, and only
            // a failure of the second log returns early.
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "返参", JSON.toJSONString(result));
        } catch (Exception e) {
            try {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-输出日志时出错:", "报错信息", e);
            } catch (Exception ex) {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", ex);
                return;
            }
        }
        try {
            // ResponseBody.bytes() consumes the body, so the body can be read only once here.
            String data = new String(result.bytes());
            JSONObject jsonObject = new JSONObject(data);
            // optString turns a numeric 0 into "0", so the check works whether resp_code arrives
            // as a number or a string.
            if (TextUtils.equals(jsonObject.optString("resp_code"), "0")) {
                JSONObject datas1 = jsonObject.optJSONObject("datas");
                if (datas1 != null) {
                    address = datas1.optString("address");
                }
                //不等于0时才判断
                if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting) && orderInfo.locationLimit != null) {
                    // Example: with roles ["1"] the address shows only in scenario 1, with ["2"]
                    // only in scenario 3, and with any list containing "4" in every scenario.
                    List<String> showRemoteLocaitonRole = orderInfo.locationLimit.showRemoteLocaitonRole;
                    if (!ListUtil.isEmpty(showRemoteLocaitonRole)) {
                        if (showRemoteLocaitonRole.contains("4")) {
                            isAddressShown = true;
                        } else if (showRemoteLocaitonRole.contains("1") && currentScenarioStatus == 1) {
                            isAddressShown = true;
                        } else if (showRemoteLocaitonRole.contains("2") && currentScenarioStatus == 3) {
                            isAddressShown = true;
                        }
                        if (isAddressShown) {
                            // The address goes onto the first recorder view, so recorderInfos must
                            // be non-empty by this point.
                            recorderInfos.get(0).recorderView.setAddress(address);
                        }
                    }
                }
                // 下标5为定位信息的校验结果
                if (TextUtils.isEmpty(address)) {
                    if (checkResults != null) {
                        checkResults[5] = false;
                    }
                    binding.tvLocation.setText("获取定位信息失败");
                    binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                } else {
                    if (checkResults != null) {
                        checkResults[5] = true;
                    }
                    binding.tvLocation.setText("获取定位信息成功");
                    binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                }
                binding.tvLocation.setVisibility(View.VISIBLE);
                // finishCheck runs on both the success and the failure branch, so the check flow
                // advances either way.
                finishCheck();
            } else {
                // A non-zero resp_code also clears answerNote and fails the location check.
                answerNote = "";
                if (checkResults != null) {
                    checkResults[5] = false;
                }
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                binding.tvLocation.setVisibility(View.VISIBLE);
                try {
                    LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-获取定位信息失败", JSON.toJSONString(result));
                } catch (Exception e) {
                    LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-Info-获取定位信息失败-输出日志时出错:", "报错信息", e);
                }
                finishCheck();
            }
        } catch (Exception e) {
            // A read or JSON parse error lands here and skips finishCheck.
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "报错信息", e);
        }
    }

    @SuppressLint("CheckResult")
    private void requestOcr(String imageBase64) {
        if (TextUtils.isEmpty(imageBase64)) {
            BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
            finishOcrStep();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        // All step-specific fields come from stepDataList.get(stepIndex), so stepIndex must point
        // at the OCR step before this call.
        params.put("roleType", stepDataList.get(stepIndex).getRoleType());
        params.put("personId", stepDataList.get(stepIndex).getPersonId());
        params.put("side", stepDataList.get(stepIndex).getSide());
        params.put("fileId", fileId);
        // configId is the step id. handleOcrResult accepts a response only when its datas.configId
        // equals cachedText.
        params.put("configId", stepDataList.get(stepIndex).getId());
        params.put("idType", stepDataList.get(stepIndex).getIdType());
        params.put("imageBase64", imageBase64);
        LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "入参",
                JSON.toJSONString(params));
        RetrofitAPIManager
                .getInstance()
                .defaultBaseUrl(appContext)
                .recordOcr(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Exceptions inside handleOcrResult are caught there, so they do not reach the
                    // error callback below.
                    handleOcrResult(result);
                }, throwable -> {
                    handleOcrError(throwable);
                });
    }

}
