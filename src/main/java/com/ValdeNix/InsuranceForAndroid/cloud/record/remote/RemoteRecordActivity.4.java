/*
 * Coordinates a multi-party recorded meeting: it loads order details, checks device conditions
 * (the location result goes into checkResults), sends ID-card images for OCR with limited retries,
 * and switches the screen layout for each entry of stepDataList selected by stepIndex. Network
 * calls go through RetrofitAPIManager, run on the io scheduler and deliver on the main thread, and
 * those composed with bindUntilEvent stop delivering once the activity is destroyed. Participant
 * data is looked up in meetingInfo.data.userList by roleType or by RTC user id. Static accessors
 * let other classes read and write fields of a given instance.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.json.JSONObject;

@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    public static final String RESP_SUCCESS = "0";
    public static final String CODE_FINISHED = "4";
    public OrderInfoBean orderInfo;
    /**
     * Slot 5 holds the location check: updateDeviceInfo sets it, then calls checkQualifiedResult
     * to re-evaluate the overall check.
     */
    public boolean[] checkResults;
    public double noiseDb;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public Disposable countdownDisposable;
    public boolean hasPermission;
    /**
     * Index into stepDataList; code treats stepIndex == size - 1 as the final step and stepIndex >
     * size - 1 as past the end.
     */
    public int stepIndex;
    public boolean isPermissionChecked;
    public String firstRecorderName;
    public String currentUrl;
    public boolean imSent;
    public String audioUrl;
    public boolean cameraOn;
    /**
     * handleOcrError compares this count with 3 to choose between a delayed retry and resetting
     * the identification state.
     */
    public int answerCount;
    public String bizType;
    public boolean isMuted;
    public String recordStartTime;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public WebView webView;
    public String meetingId;
    public Disposable countdownDisposable2;
    public RemoteMeetingInfo meetingInfo;
    public List<StepDataBean> stepDataList;
    public String certNo;
    public String orderCode;
    public String recordType;
    public ServiceConnection recordServiceConnection;
    public boolean leftControlOpen;
    public RemoteIMBean imBean;
    public RecordWhiteConfirmDialog confirmDialog;
    /**
     * Compared with "2" in handleMeetingUpdateResult to decide whether the WebView reloads after a
     * step update.
     */
    public String sceneCode = "0";
    public String address;
    public InitListener initListener;

    /**
     * Returns the personId of the first user whose roleType equals role, or "" when no user
     * matches or the match has an empty personId; a null meetingInfo or user list throws inside
     * the try and also yields "".
     */
    private String getPersonIdByRole(String role) {
        String personId = "";
        try {
            LoggerUtil.info("getPersonIdByRole", "方法入参:roleType", role);
            List<RemoteMeetingInfo.DataBean.UserListBean> userListBeans = meetingInfo.data.userList;
            for (RemoteMeetingInfo.DataBean.UserListBean value : userListBeans) {
                if (TextUtils.equals(value.roleType, role)) {
                    if (!TextUtils.isEmpty(value.personId)) {
                        personId = value.personId;
                    }
                    // Returns at the first role match, so a later user with the same role is never
                    // checked. If the first match has an empty personId the result is "".
                    return personId;
                }
            }

        } catch (Exception e) {
            LoggerUtil.error("getPersonIdByRole", "报错信息", e);
        }
        return personId;
    }

    /**
     * On failure with answerCount below 3 a snapshot is retaken after 4 seconds; otherwise
     * identification is reset. Example: answerCount 2 schedules a retry, answerCount 3 resets.
     * answerCount is only read here.
     */
    private void handleOcrError(Throwable throwable) throws Throwable {
        try {
            String errorMessage = throwable.getMessage();
            // A null or empty exception message falls back to the fixed text, so the log and toast
            // always carry some message.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "ocr识别接口接口错误";
            } else {
                errorMessage = "ocr识别接口接口错误:" + errorMessage;
            }
            LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", errorMessage);
            // 失败次数未到3次时，4秒后重试
            if (answerCount < 3) {
                // subscribeOn(io) hosts the timer, and observeOn(mainThread) makes
                // retakeSnapshotOnTimer run on the UI thread, where it may touch views.
                Observable.timer(4000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::retakeSnapshotOnTimer);

            } else {
                resetIdentifyState();
            }
            // Runs after either branch, so every OCR failure shows the message, whether it retried
            // or reset.
            BaseToastUtils.showDebugToast(appContext, errorMessage);
        } catch (Exception e) {
            LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
        }
    }

    private void showResyncDialog(String msg) {
        // The dialog is created once and reused; later calls only replace its texts and listener.
        if (confirmDialog == null) {
            confirmDialog = new RecordWhiteConfirmDialog(RemoteRecordActivity.this);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "会议更新接口报错,且msg为空";
        }
        confirmDialog
                .setTextViewTitle("双录提示")
                .setTextViewMessage(msg)
                .setLeftBtnText("退出录制")
                .setRightBtnText("重新同步")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        // The left button ends the session through delayedFinish, and the right
                        // button re-syncs through forwardResetPanels.
                        delayedFinish(null);
                    }

                    @Override
                    public void btnOKClick() {
                        forwardResetPanels(RemoteRecordActivity.this);
                    }
                });
        confirmDialog.show();
    }

    /**
     * The value returned as the layout type is sceneCode, which defaults to "0".
     */
    public static String getLayoutType(RemoteRecordActivity activity) {
        return activity.sceneCode;
    }

    public static void setImBean(RemoteRecordActivity activity, RemoteIMBean temp) {
        activity.imBean = temp;
    }

    /**
     * This accessor and the other static context getters all return the same appContext.
     */
    public static Context getActivityContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    @SuppressLint("CheckResult")
    private void fetchOrderInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "入参", JSON.toJSONString(params));
        RetrofitAPIManager
                .getInstance()
                .defaultBaseUrl(appContext)
                .recordOrderInfo(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOrderInfoResult, this::handleOrderInfoError);
    }

    /**
     * After a step update it returns early once stepIndex is past the last step. Otherwise it
     * sends an IM message with empty arguments and, in scene "2", loads meetingId into the WebView
     * and starts the page-load timeout.
     */
    private void handleMeetingUpdateResult(BaseResult result) throws Throwable {
        try {
            LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "返参", result == null ? "" : JSON.toJSONString(result));
            // Example: with 5 steps (last index 4), stepIndex 5 returns here and sends no IM
            // message.
            if (stepIndex > stepDataList.size() - 1) {
                return;
            }
            sendImMessageByType("", "");
            if (StringUtil.equals(sceneCode, "2")) {
                // Skips reloading when the WebView already shows meetingId, so the page is not
                // restarted and no extra timeout is armed.
                if (TextUtils.equals(meetingId, webView.getUrl())) {
                    return;
                }
                JSHookAop.loadUrl(webView, meetingId);
                webView.loadUrl(meetingId);
                startPageLoadTimeout();
            }
        } catch (Exception e) {
            LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", e);
        }

    }

    /**
     * 调用OCR接口
     *
     * @param image 图片Base64
     */
    @SuppressLint("CheckResult")
    private void recognizeIdCard(String image) {
        // An empty image shows a toast and resets the identification state.
        if (TextUtils.isEmpty(image)) {
            BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetIdentifyState();
            return;
        }
        // Every field except image comes from the current step, so stepIndex must be a valid index
        // into stepDataList; certNo is sent as fileId.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        params.put("roleType", stepDataList.get(stepIndex).getRoleType());
        params.put("personId", stepDataList.get(stepIndex).getPersonId());
        params.put("side", stepDataList.get(stepIndex).getSide());
        params.put("fileId", certNo);
        params.put("configId", stepDataList.get(stepIndex).getId());
        params.put("idType", stepDataList.get(stepIndex).getIdType());
        params.put("imageBase64", image);
        LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "入参", JSON.toJSONString(params));
        RetrofitAPIManager
                .getInstance()
                .defaultBaseUrl(appContext)
                .recordOcr(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOcrResult, this::handleOcrError);
    }

    public static double getNoiseDb(RemoteRecordActivity activity) {
        return activity.noiseDb;
    }

    public static void setServiceConnection(RemoteRecordActivity activity, ServiceConnection temp) {
        activity.recordServiceConnection = temp;
    }

    public static Context getWindowContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Maps an RTC user id to its roleType. It returns "" when no user matches or the lookup
     * throws, and null when the match has a null roleType.
     */
    private String getRoleByUserId(String userId) {
        String role = "";
        try {
            LoggerUtil.info("getPersonIdByRole", "方法入参:userId", userId);
            List<RemoteMeetingInfo.DataBean.UserListBean> userListBeans = meetingInfo.data.userList;
            for (RemoteMeetingInfo.DataBean.UserListBean value : userListBeans) {
                if (TextUtils.equals(value.rtcUserId, userId)) {
                    return value.roleType;
                }
            }

        } catch (Exception e) {
            LoggerUtil.error("getRoleByUserId", "报错信息", e);
        }
        return role;
    }

    /**
     * The resync dialog appears only while steps remain; past the last step the failure is only
     * logged.
     */
    private void handleMeetingUpdateError(Throwable throwable) throws Throwable {
        String message = throwable.getMessage();
        LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", message);
        if (stepIndex <= stepDataList.size() - 1) {
            // A null or empty error message is replaced with a fixed text so the dialog never
            // shows a blank message.
            showResyncDialog(TextUtils.isEmpty(message) ? "步骤进度获取失败" : message);
        }
    }

    /**
     * Adjusts the left panel before a layout change. Type "1" clears flLeftAfter and shows
     * flLeftBefore with a large margin. Types "2", "9" and "10" show the toggle icon without
     * changing leftControlOpen. Types "3" to "8" use a small margin and close the toggle. Other
     * values change nothing.
     */
    private void transformBefore(String type) {
        try {
            LoggerUtil.info("transformBefore is start ==>", type);
            // A null type makes the string switch throw; the catch only logs it, so the views stay
            // as they were.
            switch (type) {
                case "1":
                    binding.flLeftAfter.removeAllViews();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    recordContent.setMarginLarge();
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    leftControlOpen = false;
                    // The collapsed state (leftControlOpen false) and the "open" icon are reset
                    // together so the icon matches the state.
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "2":
                case "9":
                case "10":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    leftControlOpen = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("transformBefore", "报错信息", e);
        }
    }

    public static Disposable getCountdownDisposable(RemoteRecordActivity activity) {
        return activity.countdownDisposable;
    }

    public static void setMuted(RemoteRecordActivity activity, boolean temp) {
        activity.isMuted = temp;
    }

    public static Context getCurrentContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Like getPersonIdByRole, but returns the whole first matching user, or null when none matches
     * or the lookup throws.
     */
    private RemoteMeetingInfo.DataBean.UserListBean getUserBeanByRole(String role) {
        try {
            LoggerUtil.info("getUserBeanByRole", "方法入参:roleType", role);
            List<RemoteMeetingInfo.DataBean.UserListBean> userListBeans = meetingInfo.data.userList;
            for (RemoteMeetingInfo.DataBean.UserListBean value : userListBeans) {
                if (TextUtils.equals(value.roleType, role)) {
                    return value;
                }
            }

        } catch (Exception e) {
            LoggerUtil.error("getUserBeanByRole", "报错信息", e);
        }
        return null;
    }

    /**
     * The body is read once with bytes() and parsed as JSON. resp_code "0" is success, and a
     * non-empty datas.address marks the location check as passed. Both paths end in
     * checkQualifiedResult.
     */
    private void updateDeviceInfo(ResponseBody result) throws Throwable {
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "返参", JSON.toJSONString(result));
            String response = new String(result.bytes());
            JSONObject res = new JSONObject(response);
            if (TextUtils.equals(res.optString("resp_code"), "0")) {
                // If "datas" is missing, dates is null and the next line throws; the catch only
                // logs, so checkResults[5] keeps its old value and checkQualifiedResult is not
                // called.
                JSONObject dates = res.optJSONObject("datas");
                address = dates.optString("address");
                // The address is drawn on the first recorder's view unless showLocationOnMeeting
                // is exactly "0".
                if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                    recorderInfoList.get(0).recorderView.setAddress(address);
                }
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
                checkQualifiedResult();
            } else {
                // On a non-zero resp_code bizType is cleared and the location check is marked
                // failed, just as when the address is empty.
                bizType = "";
                checkResults[5] = false;
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                binding.tvLocation.setVisibility(View.VISIBLE);
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-获取定位信息失败", JSON.toJSONString(result));
                checkQualifiedResult();
            }

        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e);
        }
    }

    /**
     * Picks the screen for the current step. The last step always shows the finish content and
     * returns before any title is set. showIdCard "2" takes priority over meetingLayout, and
     * layouts outside "2" to "8" fall back to the normal content.
     */
    private void transformByLayout2() {
        try {
            // Example: with 4 steps, stepIndex 3 shows the finish content; stepIndex 2 with
            // showIdCard "2" shows the ID-card content whatever meetingLayout is.
            if (stepIndex == stepDataList.size() - 1) {
                showFinishContent();
                return;
            }
            LoggerUtil.info("transformByLayout =(证件投屏 因为需要在 常规播报和web样式之间切换，所以需要两个地方布局) > ", "showIdCard", stepDataList.get(stepIndex).showIdCard);
            if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "2")) {
                showIdCardContent();
            } else {
                LoggerUtil.info("transformByLayout(布局方式)=>", "布局方式", stepDataList.get(stepIndex).meetingLayout);
                // A null meetingLayout throws in the string switch; the catch logs it, and the
                // title, content and hints below are not applied.
                switch (stepDataList.get(stepIndex).meetingLayout) {
                    case "2":
                        showWebContent();
                        break;
                    case "3":
                        showLayoutThreeContent();
                        break;
                    case "4":
                        showInsuredContent();
                        break;
                    case "5":
                        startAgentContent();
                        break;
                    case "6":
                        showPolicyholderOcrContent();
                        break;
                    case "7":
                        showInsuredOcrContent();
                        break;
                    case "8":
                        startAgentOcrContent();
                        break;
                    default:
                        showNormalContent();
                        break;
                }
            }
            //设置布局标题和内容
            String title = stepDataList.get(stepIndex).title;
            String content = stepDataList.get(stepIndex).content;
            String vo_btn_name = stepDataList.get(stepIndex).nextBtnTxt;
            // Hides the next-step controls and the finish button after every layout switch; the
            // steps that need them show them again.
            recordContent.setTvNextStepVisible(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);

            recordContent.setData(title, content, vo_btn_name);
            updateRecognizerHint();
            // Called after setData, so it reads the new step's content.
            refreshLayoutState();
        } catch (Exception e) {
            LoggerUtil.error("transformByLayout", "报错信息", e);
        }
    }

    public static boolean isMeetingReady(RemoteRecordActivity activity) {
        // Meeting readiness is reported as hasPermission.
        return activity.hasPermission;
    }

    public static void setRecordStartTime(RemoteRecordActivity activity, String temp) {
        activity.recordStartTime = temp;
    }

    public static Context getRecordContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }
}
