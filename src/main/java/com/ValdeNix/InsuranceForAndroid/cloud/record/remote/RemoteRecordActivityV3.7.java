/*
 * Runs a remote recording session screen and walks through its recording steps. Step configuration
 * is loaded into stepDataList and read at stepIndex, and each step decides which role's hint is
 * shown. The participants' info panels and remote video are placed according to the scenario
 * number, and the end of each step is written to a local SQLite store. Much state lives in public
 * fields shared with the rest of the class and its callbacks, and stepStatus is a string marker
 * that blocks repeated layout work and changes what gets stored and sent. Most methods catch and
 * log their own exceptions, so a failure keeps the earlier state instead of propagating.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.RecordStepListResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.tencent.trtc.TRTCCloudDef;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 类名:RemoteRecordActivityV3
 * 描述:远程双录
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    /**
     * Output of buildImMessage. A fresh instance is assigned as soon as a role "4" sender is
     * found, so after a false return it may hold a partly filled message.
     */
    public RemoteIMBean remoteIMBean;
    public OrderInfoBean orderInfo;
    /**
     * Step record that setRecordStepEndInfo completes, inserts and then clears. When it is null,
     * ending a step only logs an error.
     */
    public RecordStepSQLBean currentStepRecord;
    public AudioCapture audioCapture;
    public List<PDFBean> pdfList;
    /**
     * Recreated on every bindPcmCaptureListener call, even when the listener is already set.
     */
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    /**
     * Participant entries indexed by layout slot. Index 0 is always paired with the role "4"
     * video, and scenario 4 also uses index 2. With fewer entries the layout methods throw, and
     * the exception is caught and logged.
     */
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Index into stepDataList. buildImMessage treats a value past the last index as the end of the
     * list.
     */
    public int stepIndex;
    public boolean recordReady;
    @Deprecated
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    public String recordInfo;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    /**
     * Becomes the step record's ocrFlag, except when stepStatus is "11".
     */
    public String answerNote;
    /**
     * setRecordStepEndInfo builds the end time from this value and the duration from this value
     * minus retryCount.
     */
    public int currentPage;
    public List<StepDataBean> stepDataList;
    public int retryCount;
    public String stepText;
    public String orderCode;
    public String meetingText;
    public String parentId;
    /**
     * Layout scenario from 1 to 4. Scenarios 1 to 3 fill two participant slots and scenario 4
     * fills three. Any other value leaves the hold slots empty in initView and skips the switch in
     * the agent layouts.
     */
    public int currentScenarioStatus = 1;
    /**
     * String marker compared against "2", "5", "8" and "11". Its start value "0" matches none of
     * them.
     */
    public String stepStatus = "0";
    /**
     * Compared with orderInfo.fast and orderInfo.slow to choose the speed label sent in IM
     * messages.
     */
    public String defaultSpeed = "50";
    /**
     * Becomes the step record's speechFlag, except when stepStatus is "11".
     */
    public String answerText;
    /**
     * Always copied into the step record's answer field when a step ends.
     */
    public String answerContent;
    public int pdfIndex;
    public boolean hintShown;
    public boolean stepFinished;

    /**
     * Only shows a toast and logs, unlike onStepListError, which opens an exit dialog.
     * TextUtils.isEmpty covers a null message as well as an empty one, so either case falls back
     * to the fixed text.
     */
    private void onRecordInfoError(Throwable throwable) throws Throwable {
        BaseToastUtils.showToastShort(appContext, TextUtils.isEmpty(throwable.getMessage()) ? "获取配置信息失败" : throwable.getMessage());
        LoggerUtil.error("获取双录订单详情gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo", "报错信息", throwable.getMessage());
    }

    /**
     * Works out the role prompt for the current step from its answerRoleType and sends it to three
     * places: the recognizer hint, tvSpeakHint and showOperationHint. Any exception, such as
     * stepIndex being out of range, is logged, and none of the three is updated.
     */
    private void updateRecognizerHint() {
        try {
            // The empty check also guards the switch below, because switching on a null String
            // would throw. If stepStatus is "2" or the role type is empty, the recognizer hint is
            // cleared and tvSpeakHint keeps its previous text.
            if (TextUtils.equals(stepStatus, "2") || TextUtils.isEmpty(stepDataList.get(stepIndex).answerRoleType)) {
                recordContent.setRecognizerHint("");
            } else {
                // The defaults stay in place for role codes other than 1, 2, 4 and 5. In that case
                // an empty rich hint is still pushed, and the generic keyword prompt is shown with
                // no colour.
                SpannableString richStr = new SpannableString("");
                SpannableString spannableString = new SpannableString("请使用以下关键字之一进行回答");
                switch (stepDataList.get(stepIndex).answerRoleType) {
                    case "1":
                        // When an ID card is to be shown, or the step has no keywords, only the
                        // "操作" form of the rich hint is built, and tvSpeakHint keeps the generic
                        // keyword prompt without a red span.
                        if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "1") || ListUtil.isEmpty(stepDataList.get(stepIndex).keyword)) {
                            richStr = new SpannableString("请投保人操作");
                            // The span covers the role name only, from index 1 up to 4
                            // (exclusive). In "请投保人操作" that is the three characters 投保人, after the
                            // leading 请.
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            richStr = new SpannableString("请投保人回答");
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString = new SpannableString("请投保人使用以下关键字之一进行回答");
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    case "2":
                        if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "1") || ListUtil.isEmpty(stepDataList.get(stepIndex).keyword)) {
                            richStr = new SpannableString("请被保人操作");
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            richStr = new SpannableString("请被保人回答");
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString = new SpannableString("请被保人使用以下关键字之一进行回答");
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    case "4":
                        if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "1") || ListUtil.isEmpty(stepDataList.get(stepIndex).keyword)) {
                            richStr = new SpannableString("请服务顾问操作");
                            // The role name here has four characters, so the span end moves to 5
                            // and covers 服务顾问.
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            richStr = new SpannableString("请服务顾问回答");
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString = new SpannableString("请服务顾问使用以下关键字之一进行回答");
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    case "5":
                        if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "1") || ListUtil.isEmpty(stepDataList.get(stepIndex).keyword)) {
                            richStr = new SpannableString("请被保人监护人操作");
                            // The span runs from 1 to 7 and covers the six characters 被保人监护人.
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            richStr = new SpannableString("请被保人监护人回答");
                            richStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString = new SpannableString("请被保人监护人使用以下关键字之一进行回答");
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                }

                recordContent.setRecognizerHint(richStr);
                binding.tvSpeakHint.setText(spannableString);
                showOperationHint(richStr);
            }
        } catch (Exception e) {
            LoggerUtil.error("语音识别提示角色处理", "报错信息", e);
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call, because that class is not thread safe and a
     * shared instance could corrupt output. The time is formatted in the device's default locale
     * and time zone.
     */
    public static String getCurrentTimeStr() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    // 供回调中访问实例成员的静态入口
    public static String getMeetingText(RemoteRecordActivityV3 activity) {
        return activity.meetingText;
    }

    /**
     * Static entry point of the same kind as the one above, used to call the instance's
     * refreshMeetingState.
     */
    public static void invokeRefreshMeetingState(RemoteRecordActivityV3 activity) {
        activity.refreshMeetingState();
    }

    /**
     * Moves the screen into the "5" layout. If stepStatus is already "5", it returns early so the
     * views are not attached a second time. stepStatus is set only after every step has succeeded,
     * so after a caught exception a later call tries the whole layout again.
     */
    private void showAgentContent() {
        try {
            LoggerUtil.info("agentContent is start");
            if (TextUtils.equals(stepStatus, "5")) {
                return;
            }
            // The record content and the layout change come first, and the participant views are
            // attached after them.
            initRecordContent();
            transformBeforeLayout("5");
            // 按场景把各角色的信息与画面挂到对应位置
            switch (currentScenarioStatus) {
                // In scenario 1 the top slot shows the role "2" video. Scenarios 2 and 3 show role
                // "1" there, and scenario 4 shows role "1" at the top first slot and role "2" at
                // the top second slot.
                case 1:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            // Runs after the switch, so the record content is placed in the bottom container
            // whichever scenario applies.
            recordContent.freshParent(binding.flBottom);
            stepStatus = "5";
        } catch (Exception e) {
            LoggerUtil.error("agentContent", "报错信息", e);
        }
    }

    /**
     * Stores result.datas before logging. If serialising the result for the log throws, the list
     * is still kept and the exception is only logged. A null datas is stored as it is.
     */
    private void onStepListResult(RecordStepListResult<List<StepDataBean>> result) throws Throwable {
        try {
            this.stepDataList = result.datas;
            LoggerUtil.info(
                    "获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:",
                    "返参", JSON.toJSONString(result)
            );
        } catch (Exception e) {
            LoggerUtil.error(
                    "获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:",
                    "报错信息", e
            );
        }
    }

    /**
     * Registers onPcmCaptured only when audioCapture exists and has no listener yet, so calling
     * this again never replaces a listener that is already registered.
     */
    private void bindPcmCaptureListener() {
        try {
            audioFrame = new TRTCCloudDef.TRTCAudioFrame();
            if (audioCapture != null && audioCapture.getCaptureListener() == null) {
                audioCapture.setCaptureListener(this::onPcmCaptured);
            }
        } catch (Exception e) {
            LoggerUtil.error("setPcmRecordListener", "报错信息", e);
        }
    }

    public static List getPdfList(RemoteRecordActivityV3 activity) {
        return activity.pdfList;
    }

    public static void invokeRefreshRecordState(RemoteRecordActivityV3 activity) {
        activity.refreshRecordState();
    }

    /**
     * Same slot and video assignment as showAgentContent, but keyed on stepStatus "8". Here too,
     * the status changes only after the whole layout has succeeded.
     */
    private void showAgentOcrContent() {
        try {
            LoggerUtil.info("agentOcrContent is start");
            if (TextUtils.equals(stepStatus, "8")) {
                return;
            }
            initRecordContent();
            transformBeforeLayout("8");
            switch (currentScenarioStatus) {
                case 1:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }
            recordContent.freshParent(binding.flBottom);
            stepStatus = "8";
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.error("agentOcrContent", "报错信息", e);
        }
    }

    /**
     * Any step list failure opens the exit dialog, using the error message or the fixed fallback
     * text when that message is null or empty.
     */
    private void onStepListError(Throwable throwable) throws Throwable {
        String error = throwable.getMessage();
        showExitDialog(TextUtils.isEmpty(error) ? "步骤获取失败" : error);
        LoggerUtil.error("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "报错信息", error);
    }

    /**
     * Completes the current step record, inserts it through RecordStepSQLHelper, and then resets
     * the answer state and clears the step data. The clearing runs only after insert, so the
     * insert sees the step's values.
     */
    private void setRecordStepEndInfo() {
        try {
            RecordStepSQLBean recordStepSQLBean = this.currentStepRecord;
            if (recordStepSQLBean == null) {
                LoggerUtil.error("setRecordStepEndInfo == >recordStepSQLBean is null");
                return;
            }
            recordStepSQLBean.answer = this.answerContent;
            // When stepStatus is "11", both flags are stored as empty strings whatever answerNote
            // and answerText hold.
            if (TextUtils.equals(stepStatus, "11")) {
                recordStepSQLBean.ocrFlag = "";
                recordStepSQLBean.speechFlag = "";
            } else {
                recordStepSQLBean.ocrFlag = this.answerNote;
                recordStepSQLBean.speechFlag = this.answerText;
            }

            // For example, with currentPage 125 and retryCount 20, the duration comes from
            // secToTime(105) and the end time from secToTime(125).
            recordStepSQLBean.duration = secToTime(currentPage - retryCount);
            currentStepRecord.endTime = secToTime(currentPage);
            LoggerUtil.info("setRecordStepEndInfo == > 插入sqlLite", JSON.toJSONString(currentStepRecord));
            RecordStepSQLHelper.getInstance(appContext).insert(currentStepRecord);
            resetAnswerState();
            currentStepRecord.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("setRecordStepEndInfo", "报错信息", e);
        }
    }

    /**
     * Sets up the waiting layout by scenario. Scenarios 1 to 3 use the left and center hold slots
     * and hide the right slot and the second top slot. Scenario 4 fills all three slots and shows
     * them. An exception, such as too few recorderInfos, skips the remaining steps, including the
     * speak hint animation.
     */
    private void initView() {
        try {
            LoggerUtil.info("会初始化等待场景");
            binding.viewScanning.setVisibility(View.INVISIBLE);
            binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
            binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
            if (currentScenarioStatus != 1 && currentScenarioStatus != 2 && currentScenarioStatus != 3) {
                if (currentScenarioStatus == 4) {
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
                    GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldRight);
                    binding.flHoldLeftInfo.addView(recorderInfos.get(0).recorderView);
                    binding.flHoldCenterInfo.addView(recorderInfos.get(1).recorderView);
                    binding.flHoldRightInfo.addView(recorderInfos.get(2).recorderView);
                    binding.rlTopSecond.setVisibility(View.VISIBLE);
                    binding.rlHoldRight.setVisibility(View.VISIBLE);
                }
            } else {
                GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
                GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
                binding.flHoldLeftInfo.addView(recorderInfos.get(0).recorderView);
                binding.flHoldCenterInfo.addView(recorderInfos.get(1).recorderView);
                binding.rlTopSecond.setVisibility(View.GONE);
                binding.rlHoldRight.setVisibility(View.GONE);
            }
            GlideUtil.loadImageGif(R.drawable.record_recording_gif, binding.ivSpeakHint);
        } catch (Exception e) {
            LoggerUtil.error("会初始化等待场景", "报错信息", e);
        }
    }

    public static int getPdfIndex(RemoteRecordActivityV3 activity) {
        return activity.pdfIndex;
    }

    /**
     * Static entry point that passes both angles unchanged to calculateFrameAngle on the instance.
     */
    public static void invokeCalculateFrameAngle(RemoteRecordActivityV3 activity, double angleCal, double angelInit) {
        activity.calculateFrameAngle(angleCal, angelInit);
    }

    /**
     * Builds the message into remoteIMBean and does not return it. The boolean only tells whether
     * the message is ready. The result is false when there is no role "4" participant to act as
     * the sender, or when any step throws.
     */
    private boolean buildImMessage(String expandStr, String msgType, String msgContent, List<StepInfoIMBean> stepInfoIMBeans) {
        try {
            LoggerUtil.info("IM-发送消息时构建消息体:入参==>",
                    "expandStr", expandStr,
                    "msgType", msgType,
                    "msgContent", msgContent,
                    "stepInfoIMBeans", stepInfoIMBeans == null ? "null" : JSON.toJSONString(stepInfoIMBeans)
            );

            RemoteMeetingInfo.DataBean.UserListBean senderInfo = getUserBeanByRole("4");
            if (senderInfo == null) {
                return false;
            }
            remoteIMBean = new RemoteIMBean();
            remoteIMBean.id = this.meetingInfo.data.id;
            // A null or empty msgType defaults to "1", so the expand and step-list rules below
            // also apply to default messages.
            if (TextUtils.isEmpty(msgType)) {
                remoteIMBean.msgType = "1";
            } else {
                remoteIMBean.msgType = msgType;
            }
            // A null list, or a stepIndex past the last entry, gives an empty stepId instead of an
            // index error.
            if (stepDataList != null && stepIndex <= stepDataList.size() - 1) {
                remoteIMBean.stepId = stepDataList.get(this.stepIndex).id;
            } else {
                remoteIMBean.stepId = "";
            }

            if (TextUtils.equals("1", remoteIMBean.msgType)) {
                // The stepIndex == 0 check comes first, so index 0 is always "start", even for a
                // one-entry list. With three steps, index 3 gives "end" and index 1 gives "".
                if (TextUtils.isEmpty(expandStr)) {
                    if (stepIndex == 0) {
                        remoteIMBean.expand = "start";
                    } else if (stepIndex > stepDataList.size() - 1) {
                        remoteIMBean.expand = "end";
                    } else {
                        remoteIMBean.expand = "";
                    }
                } else {
                    remoteIMBean.expand = expandStr;
                }
            }

            RemoteIMBean.SignUserBean signUserBean = new RemoteIMBean.SignUserBean();
            signUserBean.personId = senderInfo.personId;
            signUserBean.roleType = senderInfo.roleType;
            // The same rtcUserId and rtcUserSig are used for both the IM and the TRTC identity of
            // the sender.
            signUserBean.imUserId = signUserBean.trtcUserId = senderInfo.rtcUserId;
            signUserBean.imUserSig = signUserBean.trtcUserSig = senderInfo.rtcUserSig;
            signUserBean.dataContent = msgContent;

            // With defaultSpeed "50", an order whose fast value is "50" is labelled "fast".
            // Because fast is checked first, it wins when slow is also "50". If neither matches,
            // the label is "normal".
            if (TextUtils.equals(orderInfo.fast, defaultSpeed)) {
                signUserBean.speed = "fast";
            } else if (TextUtils.equals(orderInfo.slow, defaultSpeed)) {
                signUserBean.speed = "slow";
            } else {
                signUserBean.speed = "normal";
            }
            // Only a type "1" message sent while stepStatus is "11" carries the stored step list
            // for this orderCode and parentId. It reads the same RecordStepSQLHelper store that
            // setRecordStepEndInfo inserts into.
            if (TextUtils.equals("1", remoteIMBean.msgType) && TextUtils.equals(stepStatus, "11")) {
                List<StepInfoIMBean> stepInfoIMList = RecordStepSQLHelper.getInstance(appContext).findStepInfoIM(orderCode, parentId);
                signUserBean.dataList = stepInfoIMList;
            }
            remoteIMBean.signUser = signUserBean;
            return true;
        } catch (Exception e) {
            LoggerUtil.error("IM-发送消息时构建消息体","报错信息", e);
            return false;
        }
    }

    public static Spanned htmlToSpanned(String text) throws Throwable {
        // Uses the single-argument Html.fromHtml, so the result comes from the framework's default
        // HTML conversion.
        return Html.fromHtml(text);
    }
}
