/*
 * Runs a remote recording session screen. onCreate reads order and meeting parameters from the
 * launching intent, checks the member list, sets up views, meeting, speech and TTS, then asks the
 * user to confirm screen sharing. Server results arrive through handleOrderInfo, which picks the
 * speech speed, and handleStepList, which supplies the step list that currentStepIndex walks.
 * Shared fields such as scenarioCode, currentStepIndex and currentScenarioStatus choose the layout
 * in showCertificationStep, the step id and marker in buildImMessage, and whether a step event
 * advances. Meeting errors, group dismissal and the back button all end in an exit dialog or in
 * ending the session.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl.TXRoomService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.record.remote.RecordStepListResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public boolean questionAnswered;
    public OrderInfoBean orderInfo;
    /**
     * Running maximum kept by maxDecibelValue; it starts at 0.0, so only positive readings can
     * raise it.
     */
    public double lastRatio;
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Index into stepDataList. buildImMessage treats any value past the last element as the end of
     * the step list.
     */
    public int currentStepIndex;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public MeetingCallBack meetingCallBack;
    /**
     * When set, the next step event first moves currentStepIndex back to the second-to-last step
     * before advancing.
     */
    public boolean pendingLastStep;
    public int questionAttempts;
    public String recognizedText;
    public boolean isPrepared;
    public RecordCertificationView certificationView;
    public String sessionId;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public List<StepDataBean> stepDataList;
    public String companyName;
    public String orderCode;
    public String productName;
    public int stepCount;
    public String orderId;
    public String groupId;
    public String insureNum;
    public String parentId;
    public RemoteIMBean imBean;
    /**
     * Selects one of four layouts in showCertificationStep. Values 2 and 3 place the views the
     * same way, and any value outside 1 to 4 moves no views.
     */
    public int currentScenarioStatus = 1;
    /**
     * Current scene marker. "2" lets step events advance, "9" means the certification view is
     * built, and "11" makes buildImMessage attach the locally stored step data.
     */
    public String scenarioCode = "0";
    /**
     * Fallback speed used when the order offers none. buildImMessage reports it as "normal" unless
     * it equals the fast or slow value.
     */
    public String currentSpeed = "50";
    public String matchedKeywordType;
    public String answerResult;
    public boolean certificationShown;
    public int ocrRetryCount;
    public ActivityResultCallback<ActivityResult> activityResultCallback;
    /**
     * Only logged in onDestroy here; releaseResources runs whatever its value is.
     */
    public boolean isReleased;

    /**
     * 获取双录订单详情
     */
    public final void handleOrderInfo(RecordOrderInfoResult recordOrderInfoResult) throws Throwable {
        try {
            LoggerUtil.info("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "返参", JSON.toJSONString(recordOrderInfoResult));
            // Any exception in this block, including a null datas, is logged and swallowed, so the
            // default speed stays in place.
            orderInfo = recordOrderInfoResult.datas;
            int count = 0;
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                count = count + 1;
            }
            if (!TextUtils.isEmpty(orderInfo.normal)) {
                count = count + 1;
            }
            if (!TextUtils.isEmpty(orderInfo.slow)) {
                count = count + 1;
            }
            // more than one speed offered
            if (count >= 2) {
                ocrRetryCount = 0;
            }

            // The speed is picked after testRecord, preferring fast, then normal, then slow. For
            // example, with fast empty and normal "60", currentSpeed becomes "60" and
            // refreshSpeedSetting runs once. If all three are empty, neither the speed nor the
            // setting changes.
            testRecord();
            if (!TextUtils.isEmpty(orderInfo.fast)) {
                currentSpeed = orderInfo.fast;
                refreshSpeedSetting();
            } else if (!TextUtils.isEmpty(orderInfo.normal)) {
                currentSpeed = orderInfo.normal;
                refreshSpeedSetting();
            } else if (!TextUtils.isEmpty(orderInfo.slow)) {
                currentSpeed = orderInfo.slow;
                refreshSpeedSetting();
            }
        } catch (Exception e) {
            LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", e);
        }
    }

    /**
     * Maps the role found for the given id to 1, 2 or 4. An empty role, or any other role such as
     * "3", gives -1.
     */
    public final int parseScenario(String roleCode) {
        String roleByUserId = getRoleByUserId(roleCode);
        if (TextUtils.isEmpty(roleByUserId)) {
            return -1;
        }
        switch (roleByUserId) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "4":
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Keeps the highest level seen. For example, readings 42.5 then 30 leave lastRatio at 42.5.
     */
    public void maxDecibelValue(double db) {
        lastRatio = Math.max(lastRatio, db);
    }

    /**
     * 发送消息时构建消息体
     *
     * @param expandStr          扩展字段
     * @param msgType            消息类型，为空时按 "1" 处理
     * @param msgContent         消息内容
     * @param stepInfoIMBeanList 步骤信息
     * @return 是否构建成功
     **/
    public final boolean buildImMessage(String expandStr, String msgType, String msgContent, List<StepInfoIMBean> stepInfoIMBeanList) {
        try {
            String stepInfoIMBeans;
            if (stepInfoIMBeanList == null) {
                stepInfoIMBeans = "null";
            } else {
                stepInfoIMBeans = JSON.toJSONString(stepInfoIMBeanList);
            }
            LoggerUtil.info("IM-发送消息时构建消息体:入参==>", "expandStr", expandStr, "msgType", msgType, "msgContent", msgContent, "stepInfoIMBeans", stepInfoIMBeans);
            // Messages need a member with role "4". Without one nothing is built and the method
            // returns false, leaving the previous imBean untouched.
            RemoteMeetingInfo.DataBean.UserListBean guardian = getUserByRole("4");
            if (guardian == null) {
                return false;
            }
            // A fresh bean replaces imBean on every successful call, so callers must read it
            // before building the next message.
            imBean = new RemoteIMBean();
            imBean.id = meetingInfo.data.id;
            if (TextUtils.isEmpty(msgType)) {
                imBean.msgType = "1";
            } else {
                imBean.msgType = msgType;
            }
            // Past the last step, or before steps are loaded, stepId is empty rather than an index
            // error.
            if (stepDataList == null || currentStepIndex > (stepDataList.size() - 1)) {
                imBean.stepId = "";
            } else {
                imBean.stepId = stepDataList.get(currentStepIndex).id;
            }
            if (TextUtils.equals("1", imBean.msgType)) {
                if (TextUtils.isEmpty(expandStr)) {
                    // Only type "1" messages get a marker. With an empty expandStr, index 0 gives
                    // "start", an index past the end gives "end", and any other index gives "".
                    // For example, with 3 steps and index 3 the marker is "end".
                    imBean.expand = currentStepIndex == 0 ? "start" : currentStepIndex > (stepDataList.size() - 1) ? "end" : "";
                } else {
                    imBean.expand = expandStr;
                }
            }

            RemoteIMBean.SignUserBean signUserBean = new RemoteIMBean.SignUserBean();
            signUserBean.personId = guardian.personId;
            signUserBean.roleType = guardian.roleType;
            // The IM and the meeting identity fields both take the member's rtc id and signature.
            signUserBean.imUserId = guardian.rtcUserId;
            signUserBean.imUserSig = guardian.rtcUserSig;
            signUserBean.trtcUserId = guardian.rtcUserId;
            signUserBean.trtcUserSig = guardian.rtcUserSig;
            signUserBean.dataContent = msgContent;
            // The speed label is derived by comparing currentSpeed with the order's values. Fast
            // is checked first, then slow, and anything else, including the default "50", counts
            // as normal.
            if (TextUtils.equals(orderInfo.fast, currentSpeed)) {
                signUserBean.speed = "fast";
            } else if (TextUtils.equals(orderInfo.slow, currentSpeed)) {
                signUserBean.speed = "slow";
            } else {
                signUserBean.speed = "normal";
            }
            if (TextUtils.equals("1", imBean.msgType) && TextUtils.equals(scenarioCode, "11")) {
                // Step data is read from the local database by order code and parent id, only for
                // type "1" messages in scene "11".
                signUserBean.dataList = RecordStepSQLHelper.getInstance(appContext).findStepInfoIM(orderCode, parentId);
            }
            imBean.signUser = signUserBean;
            return true;
        } catch (Exception e) {
            LoggerUtil.error("IM-发送消息时构建消息体", "报错信息", e);
            return false;
        }
    }

    public final void showOrderInfoError(Throwable throwable) throws Throwable {
        String errorMessage = throwable.getMessage();
        // Falls back to a fixed text when the error has no message, so the toast is never blank.
        BaseToastUtils.showToastShort(appContext, TextUtils.isEmpty(errorMessage) ? "获取配置信息失败" : errorMessage);
        LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", errorMessage);
    }

    public final void requestScreenCapture() {
        // The launcher is registered only after onCreate's member check passes, so a null launcher
        // means setup stopped early and the session exits.
        if (screenCaptureLauncher == null) {
            showExitDialog("录屏权限获取失败，请重新录制2");
            return;
        }
        LoggerUtil.info("发起申请屏幕录制权限");
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        intent.putExtra("removeRequestCode", 101101);
        screenCaptureLauncher.launch(intent);
    }

    /**
     * Shows the certification images for the current step. If the view already exists in scene
     * "9", only its images are refreshed and the view is toggled into sight if it is hidden.
     * Otherwise the whole layout is rebuilt.
     */
    public final void showCertificationStep() {
        try {
            ttsOpen();
            if (TextUtils.equals(scenarioCode, "9")) {
                if (certificationView != null) {
                    certificationView.setData(true, stepDataList.get(currentStepIndex).fontUrl, stepDataList.get(currentStepIndex).backUrl);
                    if (!certificationShown) {
                        toggleCertificationView();
                    }
                    return;
                }
            }
            initRemoteContent();
            changeBeforeLayout("9");
            // The role "4" member always takes the bottom slot. Status 4 fills three slots, so it
            // needs at least three entries in recorderInfos.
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
            }
            // The view is created after the video slots are bound and then placed as the only
            // child of the left container, so an earlier certification view is discarded.
            certificationView = initCertificationView(true, stepDataList.get(currentStepIndex).fontUrl, stepDataList.get(currentStepIndex).backUrl);
            binding.flLeftAfter.removeAllViews();
            binding.flLeftAfter.addView(certificationView);
            recordContent.freshParent(binding.flLeftBefore);
            binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
            // These flags are set last, so if any step above throws, the next call rebuilds the
            // layout instead of taking the refresh path.
            scenarioCode = "9";
            certificationShown = true;
        } catch (Exception e) {
            LoggerUtil.error("certificationContent", "报错信息", e);
        }
    }

    public final void handleStepList(RecordStepListResult recordStepListResult) throws Throwable {
        try {
            // Replaces the whole list. currentStepIndex is not reset here, so it keeps pointing at
            // the same position in the new list.
            stepDataList = recordStepListResult.datas;
            LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "返参", JSON.toJSONString(recordStepListResult));
        } catch (Exception e) {
            LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", e);
        }
    }

    /**
     * Clears the per-question state, setting the strings to "" rather than null so later
     * comparisons see an empty value.
     */
    public final void resetQuestionState() {
        questionAttempts = 0;
        questionAnswered = false;
        answerResult = "";
        recognizedText = "";
        matchedKeywordType = "";
    }

    @Override
    public void onBackPressed() {
        LoggerUtil.info("点击了物理返回按钮");
        // Back only leaves after confirmation. Cancel just logs, while OK ends the session before
        // running the default back handling.
        new RecordWhiteConfirmDialog(RemoteRecordActivityV2.this).setTextViewTitle("双录提示").setTextViewMessage("您即将结束视频录制").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
                LoggerUtil.info("点击了物理返回按钮", "弹窗","点击取消");
            }

            @Override
            public void btnOKClick() {
                LoggerUtil.info("点击了物理返回按钮", "弹窗","点击确定");
                endRecordSession(RemoteRecordActivityV2.this);
                callSuperBack();
            }
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // The binding is assigned while the content view is being set, so every later call in this
        // method can use binding.
        setContentView((binding = ActivityRemoteRecordBinding.inflate(getLayoutInflater())).getRoot());
        TXRoomService.getInstance().unInit();
        // Registration happens before the member check, so step events can arrive even when setup
        // stops early.
        EventBus.getDefault().register(this);
        companyName = getIntent().getStringExtra("companyName");
        orderCode = getIntent().getStringExtra("orderCode");
        productName = getIntent().getStringExtra("productName");
        orderId = getIntent().getStringExtra("orderId");
        insureNum = getIntent().getStringExtra("insureNum");
        parentId = getIntent().getStringExtra("parentId");
        String remoteJson = getIntent().getStringExtra("remoteJson");
        LoggerUtil.getInstance().initLog(RemoteRecordActivityV2.this, "T0001", "kuaibao_remote.log", orderCode, LogTypeEnum.REMOTE_RECORD);
        LoggerUtil.info("双录初始化获取到前端传递的参数", "companyName", companyName, "orderCode", orderCode, "productName", productName, "orderId", orderId, "insureNum", insureNum, "parentId", parentId, "remoteJson", remoteJson);
        meetingInfo = GsonParseUtil.getInstance().stringToBean(remoteJson, RemoteMeetingInfo.class);
        meetingCallBack = new MeetingCallBack(this);
        // An empty or unparsable meeting payload stops setup here. No launcher is registered and
        // the views are never initialised.
        if (meetingInfo == null || meetingInfo.data == null || meetingInfo.data.userList == null || meetingInfo.data.userList.size() == 0) {
            LoggerUtil.error("前端入参错误，退出录制");
            showExitDialog("会议成员信息错误，退出录制");
            return;
        }
        // AndroidX requires result launchers to be registered before the activity starts, which is
        // why this happens inside onCreate.
        screenCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        checkHasGuardian(meetingInfo.data.userList);
        initScenario(meetingInfo.data.scene);
        initView();
        setListener();
        deleteVideoFilePath();
        initMeetingParams();
        setSpeechParam();
        setTTSParams();
        // Confirming continues into resetCertificationState, while declining ends the session with
        // an exit dialog.
        new RecordWhiteConfirmDialog(RemoteRecordActivityV2.this).setTextViewTitle("屏幕分享").setTextViewMessage("即将开始分享您的屏幕，点击确定继续").setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
                showExitDialog("录屏权限获取失败，请重新录制1");
            }

            @Override
            public void btnOKClick() {
                resetCertificationState(RemoteRecordActivityV2.this);
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerUtil.info("页面生命周期方法-onDestroy", "isRelease", String.valueOf(isReleased));
        // Resources are released after the parent's teardown, whatever path ended the screen.
        releaseResources();
    }

    @Override
    public void onError(final int code, final String message) {
        LoggerUtil.error("TRTC-错误回调", "错误code", code, "错误message", message);
        if (meetingCallBack == null) {
            meetingCallBack = new MeetingCallBack(this);
        }
        // Code -1314 triggers a combined request for camera, storage and microphone permissions.
        // Granting them does nothing further here, and refusing them shows the exit dialog. Every
        // other code exits at once.
        if (code == -1314) {
            BasePermissionsEnum[] permissionsEnums = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.RECORD_AUDIO};
            if (permissionUtils == null) {
                permissionUtils = new BasePermissionUtils(this);
            }
            permissionUtils.requestEachCombined(permissionsEnums, new BasePermissionResultI() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail() {
                    showExitDialog("音视频发生错误,code:" + code + ";msg=" + message);
                }
            });
        } else {
            showExitDialog("音视频发生错误,code:" + code + ";msg=" + message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordNextEvent event) {
        LoggerUtil.info("收到H5调用nextNode方法", "当前场景(当前场景==2的时候才会执行下一步)", scenarioCode);

        // Step events only take effect in scene "2" and are ignored otherwise.
        if (TextUtils.equals(scenarioCode, "2")) {
            if (pendingLastStep) {
                pendingLastStep = false;
                // For example, with 5 steps the index becomes 3 before goToNextStep runs.
                currentStepIndex = stepDataList.size() - 2;
            }
            goToNextStep();
        }
    }

    @Override
    public void onGroupDismissed(String groupId, String userId) {
        LoggerUtil.info("IM-onRoomDestroy-创建者已结束会议", "被解散的群组Id", groupId, "当前群组id", String.valueOf(this.groupId), "userId", userId);
        // String.valueOf turns an unset groupId into "null", so the comparison cannot throw, and
        // only a dismissal of this screen's own group triggers the exit.
        if (String.valueOf(this.groupId).equals(groupId)) {
            showExitDialog("房间已被解散");
        }
    }
}
