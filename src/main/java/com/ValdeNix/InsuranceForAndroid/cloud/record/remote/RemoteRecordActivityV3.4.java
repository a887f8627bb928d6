/*
 * Runs a remote multi-party recording screen. It loads the step configuration from the server and
 * tracks which scenario layout (1 to 4) and which step display mode is active. It moves each
 * role's video and info views into the matching layout containers. Moving to the next step checks
 * that nobody is still being recognised and that every participant has entered, refreshes record
 * state off the main thread, then calls handleNextStep. The meeting update sends the current step
 * and a speech rate taken from the order info, and fetches the order info first if it is missing.
 * Most methods assume binding is inflated and recorderInfos holds one entry per role slot.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.UUID;

/**
 * Registers itself as the delegate of the shared TRTCMeetingV2 in initMeetingView. CheckResult is
 * suppressed because subscribe results are discarded; the two network requests end instead through
 * bindUntilEvent(DESTROY).
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public ActivityRemoteRecordBinding binding;

    /**
     * Index into stepDataList for the current step. updateMeetingStep treats a value past the last
     * index as finished and sends no stepId.
     */
    public int stepIndex;

    //步骤列表
    public List<StepDataBean> stepDataList;
    /**
     * One entry per role slot. Slot 0 holds the local view built in initMeetingView, slot 1 the
     * first remote role, and slot 2 is used only in scenario 4. The layout code indexes it
     * directly, so scenario 4 needs at least three entries.
     */
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Written from outside through setSpeedDisposable.
     */
    public Disposable stepDisposable;

    //当前场景的状态
    public int currentScenarioStatus = 1;
    //步骤状态 0-初始化状态 1-语音播报 2-webView
    public String stepStatus = "0";
    //订单信息
    public OrderInfoBean orderInfo;
    //默认语速
    public String defaultSpeed = "50";
    //是否两个角色
    public boolean isTwoRoles;
    public boolean isAddressShown;
    //ocr识别中
    public boolean speechEnabled;
    //准备好录制的人数
    public int enteredUserCount;
    //语音识别中
    public boolean isRecordReady;
    //订单信息请求次数
    public int frameCount;

    public String meetingUserName;
    public ScreenRecordService screenRecordService;
    public int recordSeconds;
    public Disposable recordTimerDisposable;
    public int currentPage;
    public boolean hasGuardian;

    //trtc
    public TRTCMeetingV2 trtcMeeting;
    /**
     * Built lazily on the first showSpeedPopup call, using the orderInfo and defaultSpeed current
     * at that moment.
     */
    public RecordSpeedPopupWindow speedPopup;

    public RemoteIMBean remoteIMBean;
    public RemoteRecordContent recordContent;

    /**
     * Copied from stepIndex in updateMeetingStep, and only when stepIndex is inside the list.
     */
    public int messageStepIndex;
    public String groupId;
    /**
     * UUID text with the hyphens removed: 36 characters minus 4 gives a 32-character id.
     */
    public String recordFileId;
    /**
     * userId and userSig both come from the role "4" user bean in initMeetingParams.
     */
    public String userId;
    public String userSig;
    public String fileId;
    public String orderCode;
    public String insuredName;


    /**
     * 按场景和角色切换视频到左侧区域，并显示投屏状态
     * roleType: 1、2、4、5
     */
    private void showRoleVideo(String roleType) {
        // Puts one role's video into flLeftAfter and marks the chosen slot's recorder view with
        // the send-screen image. The mapping depends on the scenario. For example, roleType "5" in
        // scenario 1 shows role 2's user in slot 1, but in scenario 3 it shows role 4's user in
        // slot 0. An unknown role or scenario does nothing. Any exception, such as a missing slot,
        // is logged and swallowed.
        try {
            LoggerUtil.info("hiddenCertification", "方法入参roleType", roleType);
            switch (currentScenarioStatus) {
                // Roles 4 and 1 both show role 4 in slot 0; roles 2 and 5 show role 2 in slot 1.
                case 1:
                    if (TextUtils.equals("4", roleType) || TextUtils.equals("1", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    }
                    break;
                // Only role 4 uses slot 0; roles 1, 2 and 5 all show role 1 in slot 1.
                case 2:
                    if (TextUtils.equals("4", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("1", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    }
                    break;
                // Roles 4, 2 and 5 all show role 4 in slot 0; only role 1 uses slot 1.
                case 3:
                    if (TextUtils.equals("4", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("1", roleType)) {
                        bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    }
                    break;
                // Three slots: role 4 goes to slot 0, role 1 to slot 1, and role 2 or 5 shows role
                // 2 in slot 2.
                case 4:
                    if (TextUtils.equals("4", roleType)) {
                        bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("1", roleType)) {
                        bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);
                        recorderInfos.get(2).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("hiddenCertification", "报错信息", e);
        }
    }

    //语音播报正常样式
    private void showNormalContent() {
        // A repeat call while already in voice mode ("1") returns at once, so views are not
        // re-attached.
        try {
            LoggerUtil.info("语音播报正常样式 == normalContent");
            if (TextUtils.equals(stepStatus, "1")) {
                return;
            }
            // The record content is initialised and the layout switched before any view is
            // attached. stepStatus is set only at the end, so an exception midway leaves the old
            // mode and a later call tries again.
            initRecordContent();
            transformBeforeLayout("1");

            // Slot 0 (role 4) always goes to the bottom. The first top container shows role 2 in
            // scenario 1 and role 1 in scenarios 2 and 3. Scenario 4 adds role 2 in the second top
            // container.
            switch (currentScenarioStatus) {
                case 1:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
                default:
                    break;
            }
            // Re-parents the record content into flLeftBefore after the video slots are placed.
            recordContent.freshParent(binding.flLeftBefore);
            stepStatus = "1";

        } catch (Exception e) {
            LoggerUtil.error("normalContent", "报错信息", e);
        }
    }

    //webView展示方式
    private void showWebContent() {
        try {
            LoggerUtil.info("webContent is start");
            // Called on every entry, including the early-return path below.
            ttsOpen();

            // Already in web mode: only the current step's meetingUrl is loaded into flLeftAfter
            // again, and the layout is not rebuilt.
            if (TextUtils.equals(stepStatus, "2")) {
                addWebToLayout(binding.flLeftAfter, stepDataList.get(stepIndex).meetingUrl);
                return;
            }
            initRecordContent();
            transformBeforeLayout("2");

            // Same slot-to-container mapping as showNormalContent.
            switch (currentScenarioStatus) {
                case 1:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
                default:
                    break;
            }
            // The web view is set up after the videos are placed and before the URL loads. If
            // stepIndex is outside stepDataList, get throws; the error is logged and stepStatus
            // stays as it was.
            initWebView();
            addWebToLayout(binding.flLeftAfter, stepDataList.get(stepIndex).meetingUrl);
            recordContent.freshParent(binding.flLeftBefore);
            stepStatus = "2";
        } catch (Exception e) {
            LoggerUtil.error("webContent", "报错信息", e);
        }
    }

    //语音播报错误弹窗
    private void showReSpeakDialog2(String errMsg) {
        try {
            // The left button ends the screen through delayedFinish(null); the right button calls
            // onReSpeakClick to replay the broadcast.
            RecordWhiteConfirmDialog dialog = new RecordWhiteConfirmDialog(this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage(errMsg)
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新播报")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {

                        @Override
                        public void btnCancelClick() {
                            delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            onReSpeakClick();
                        }
                    });
            dialog.show();
        } catch (Exception e) {
            LoggerUtil.error("语音播报错误弹窗", "报错信息", e);
        }
    }

    //获取步骤配置信息
    @SuppressLint("CheckResult")
    private void requestStepConfig() {
        // fileId is sent only when non-empty, and recordType is always "remote". The result or
        // error is handled on the main thread by onStepListResult or onStepListError.
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("orderCode", orderCode);
        if (!TextUtils.isEmpty(fileId)) {
            params.put("fileId", fileId);
        }
        params.put("recordType", "remote");
        LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "入参", JSON.toJSONString(params));

        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).configList(RequestBodyUtil.toAddNoInfoRequest(params)).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStepListResult, this::onStepListError); //开始订阅

    }

    //更新会议步骤
    private void updateMeetingStep() {
        // Reads meetingInfo.data outside any try, so meetingInfo must be loaded before this is
        // called.
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("id", meetingInfo.data.id);
        params.put("bizCode", meetingInfo.data.bizCode);
        // Without order info nothing is sent now; order info is requested instead, and frameCount
        // caps these requests at three.
        if (orderInfo == null) {
            if (++frameCount > 3) {
                return;
            }
            requestOrderInfo();
            return;
        }
        // fast is tested first, so if defaultSpeed matches both fields, fast wins. For example,
        // with default "50" and neither fast nor slow equal to "50", normal is sent.
        if (TextUtils.equals(orderInfo.fast, defaultSpeed)) {
            params.put("voiceRate", "fast");
        } else if (TextUtils.equals(orderInfo.slow, defaultSpeed)) {
            params.put("voiceRate", "slow");
        } else {
            params.put("voiceRate", "normal");
        }

        // status is "2" in both branches, but stepId and messageStepIndex are set only for an
        // in-range index. For example, with 5 steps and stepIndex 5 no stepId goes out. With an
        // empty list neither status nor stepId is sent.
        if (!ListUtil.isEmpty(stepDataList)) {
            if (stepIndex > stepDataList.size() - 1) {
                params.put("status", "2");
            } else {
                //此处记录当前步骤
                messageStepIndex = stepIndex;
                params.put("status", "2");
                params.put("stepId", stepDataList.get(stepIndex).id);
            }
        }
        LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "入参", JSON.toJSONString(params));

        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).meetingUpdate(RequestBodyUtil.toAddNoInfoRequest(params)).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMeetingUpdated, this::onMeetingUpdateError); //开始订阅
    }

    //获取下一步并播报
    private void goToNextStep() {
        // Taps inside the fast-click window are dropped before any other check.
        if (FastClickBlockUtil.isFastClick()) return;
        try {
            if (speechEnabled) {
                LoggerUtil.info("ocr识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "ocr识别中，请勿操作");
                return;
            }
            if (isRecordReady) {
                LoggerUtil.info("语音识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "语音识别中，请勿操作");
                return;
            }

            LoggerUtil.info("处理下一步nextStep", "是否是两个角色", String.valueOf(isTwoRoles), "准备好录制的人数", String.valueOf(enteredUserCount));

            //条件判断 人员是否到齐
            if ((isTwoRoles && enteredUserCount != 2) || (!isTwoRoles && enteredUserCount != 3)) {
                switch (currentScenarioStatus) {
                    case 1:
                    case 2:
                    case 3:
                        if (!recorderInfos.get(1).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                        }
                        break;
                    case 4:
                        if (!recorderInfos.get(1).isReady && !recorderInfos.get(2).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "、" + recorderInfos.get(2).roleNameHintString + "进入");
                        } else if (!recorderInfos.get(1).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                        } else if (!recorderInfos.get(2).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(2).roleNameHintString + "进入");
                        }
                        break;
                    default:
                        break;
                }
                return;
            }

            //隐藏正在识别页面
            hideRecordView();
            //隐藏识别图片
            binding.tvIdentifySuccess.setVisibility(View.GONE);
            binding.ivIDCard.setVisibility(View.GONE);

            // refreshRecordState2 runs on a new thread and is skipped once the step index reaches
            // the list size. The map always emits true, and handleNextStep then runs on the main
            // thread. Errors go to an empty consumer and are not logged.
            Observable.just("").map(new Function<String, Boolean>() {
                @Override
                public Boolean apply(String s) throws Exception {

                    if (getCurrentStepIndex(RemoteRecordActivityV3.this) < getStepDataList(RemoteRecordActivityV3.this).size()) {
                        refreshRecordState2(RemoteRecordActivityV3.this);
                    }
                    return true;
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Boolean -> {
                        handleNextStep(Boolean);
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("nextStep", "报错信息", e);
        }
    }

    /**
     * 初始化会议视频窗口
     */
    private void initMeetingView() {
        // The shared instance is fetched and the delegate set before the null check, so callbacks
        // are registered even when recorderInfos is absent.
        trtcMeeting = TRTCMeetingV2.sharedInstance(this);
        trtcMeeting.setDelegate(this);
        try {
            if (recorderInfos == null) {
                return;
            }
            // Slot 0's local view is built only once. It is marked as the self view, uses the
            // role-4 userId from initMeetingParams, waits in flHoldLeft, and slot 0 is marked
            // ready. initMeetingParams must therefore run first.
            if (recorderInfos.get(0).meetingVideoView == null) {
                MeetingVideoView remoteVideo = new MeetingVideoView(this);
                remoteVideo.setSelfView(true);
                remoteVideo.setNeedAttach(true);
                remoteVideo.setMeetingUserId(userId);
                remoteVideo.setWaitBindGroup(binding.flHoldLeft);
                remoteVideo.refreshParent();
                recorderInfos.get(0).meetingVideoView = remoteVideo;
                recorderInfos.get(0).isReady = true;
            }
            LoggerUtil.info("初始化顾问端视频窗口完成");
        } catch (Exception e) {
            LoggerUtil.error("初始化顾问端视频窗口完成", "报错信息", e);
        }
    }

    /**
     * 显示语速调节弹窗
     */
    private void showSpeedPopup() {
        try {
            // Works as a toggle: a second call while the popup is showing dismisses it.
            if (speedPopup == null) {
                speedPopup = new RecordSpeedPopupWindow(this, orderInfo, defaultSpeed, speed -> setSpeed(speed));
            }
            if (speedPopup.isShowing()) {
                speedPopup.dismiss();
                return;
            } else {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The x offset is the icon width plus 10dp. The y offset lifts the popup by half
                // the icon height plus half of 114dp. For example, a 60px icon with 114dp
                // converted to 342px gives y = -30 - 171 = -201px.
                speedPopup.showAsDropDown(binding.ivAudioSpeed, binding.ivAudioSpeed.getWidth() + com.valdenix.baselibrary.utils.ScreenUtils.dip2px(appContext, 10f), -binding.ivAudioSpeed.getHeight() / 2 - (com.valdenix.baselibrary.utils.ScreenUtils.dip2px(appContext, 114f) / 2));
            }

            LoggerUtil.info("显示语速调节弹窗");
        } catch (Exception e) {
            LoggerUtil.error("显示语速调节弹窗", "报错信息", e);
        }
    }

    /**
     * 初始化会议相关参数
     */
    private void initMeetingParams() {
        try {
            // All identity fields come from the role "4" user bean. If that lookup fails, the
            // fields after it stay unset and the error is only logged, so initMeetingView may see
            // a null userId.
            groupId = meetingInfo.data.roomId;
            //用户名称
            meetingUserName = getUserBeanByRole("4").name;
            //用户ID
            userId = getUserBeanByRole("4").rtcUserId;
            //用户签名
            userSig = getUserBeanByRole("4").rtcUserSig;
            //生成去掉横线的随机ID
            recordFileId = UUID.randomUUID().toString().replaceAll("-", "");

            LoggerUtil.info("初始化会议相关参数", "roomId", groupId, "meetingUserName", meetingUserName, "userId", userId);
        } catch (Exception e) {
            LoggerUtil.error("初始化会议相关参数", "报错信息", e);
        }
    }

    /**
     * The static setters write this activity's public fields directly, with no checks, and the
     * values are seen on the next read.
     */
    public static void setCurrentPage(RemoteRecordActivityV3 activity, int current) {
        activity.currentPage = current;
    }

    public static void setSpeedDisposable(RemoteRecordActivityV3 activity, Disposable disposable1) {
        activity.stepDisposable = disposable1;
    }

    public static void setRecordService(RemoteRecordActivityV3 activity, ScreenRecordService service) {
        activity.screenRecordService = service;
    }

    /**
     * All four static getters return the same appContext.
     */
    public static Context getAppContextOf2(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    public static Context getAppContextFrom2(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    public static Context getAppContextFor(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    public static Context getAppContextVia(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * Replaces the stored IM bean with no null check.
     */
    public static void setImBean(RemoteRecordActivityV3 activity, RemoteIMBean imBean) {
        activity.remoteIMBean = imBean;
    }
}
