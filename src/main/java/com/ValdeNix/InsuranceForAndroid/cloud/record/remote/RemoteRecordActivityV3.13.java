/*
 * Runs the remote side of a recorded insurance session over a real-time meeting. onCreate reads
 * order fields and a JSON meeting description from the launching intent, parses it, runs the setup
 * steps in a fixed order, then shows a screen-share confirmation whose OK button starts speech.
 * The session walks stepDataList by stepIndex, and the string stepStatus selects per-step
 * behaviour: "2" is the web-page step, "9" certification, "10" the PDF, and "6"/"7"/"8" ID-card
 * OCR. H5 events and group IM messages both advance steps through goToNextStep, while meeting
 * callbacks for errors, network quality and group dismissal arrive through the delegate interface.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXUserInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl.TXRoomService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 腾讯云会议版本
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    /**
     * View binding inflated in onCreate; every view this class touches, such as ivIDCard,
     * tvFinishRecord and the certification layout, is reached through it.
     */
    public ActivityRemoteRecordBinding binding;
    public WebView webView;
    public RemoteRecordContent recordContent;
    public String identityNo;
    /**
     * Set from currentPage when a step is re-recorded, then passed to secToTime to rebuild the
     * step's start time.
     */
    public int retryCount;
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Compared through String.valueOf in onGroupDismissed, so a null value here does not throw.
     */
    public String groupId;

    /**
     * Index into stepDataList for the step that IM messages must match; type 13 and 15 messages
     * whose stepId differs from that step's id are dropped.
     */
    public int messageStepIndex;
    /**
     * When true, the next advance first clears it and sets stepIndex to stepDataList.size() - 2
     * before calling goToNextStep. For example, with 10 steps, stepIndex becomes 8. Clearing it
     * first means the jump applies only once.
     */
    public boolean isSecondRoleOpened;
    /**
     * Starts at 1 and is passed to every setNetworkLevel call along with the role type.
     */
    public int currentScenarioStatus = 1;
    public SpeechSynthesizer speechSynthesizer;
    /**
     * A re-record calls stopSpeaking only while this is true.
     */
    public boolean isTtsSpeaking;
    /**
     * String code for the current step type. It is always compared with TextUtils.equals, so a
     * null value simply matches nothing.
     */
    public String stepStatus = "0";
    public int stepIndex;
    public RecordShowPdfView pdfView;
    //pdf跳转到第几页
    public int pdfPageIndex;
    /**
     * Its startTime is rewritten on re-record. If it is null at that point, the exception is
     * caught and logged by onReSpeakClick.
     */
    public RecordStepSQLBean currentStepRecord;
    public boolean certificationVisible;
    public boolean destroyed;
    /**
     * When true, onStop releases resources even if the activity is not finishing.
     */
    public boolean countingDown;
    public boolean stateFlag;

    public List<StepDataBean> stepDataList;
    /**
     * Set true when TTS finishes on a step that has keywords and an answer role, just before the
     * 300 ms timer is scheduled.
     */
    public boolean isRecordReady;
    /**
     * Holds the 300 ms timer subscription started by onPlayCompletion for keyword steps.
     */
    public Disposable speechDisposable;
    public MeetingCallBack meetingCallBack;

    public String companyName;//公司名称
    public String orderCode;// 订单编码
    public String productName;// 产品名称
    public String insureNum;// 投保单号
    public String orderId;// 订单的id。
    public String parentId;// 父级id

    /**
     * Passed to registerForActivityResult in onCreate, so the launcher uses whatever value this
     * field holds at that moment.
     */
    public ActivityResultCallback<ActivityResult> activityResultCallback;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Copied into retryCount when the current step is re-recorded.
     */
    public int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentForImageView(this, null);

        binding = ActivityRemoteRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Resets the shared room service singleton before this screen configures the meeting
        // again.
        TXRoomService.getInstance().unInit();

        // Registration is what lets onEventMainThread receive RecordNextEvent from the H5 bridge.
        EventBus.getDefault().register(this);
        companyName = getIntent().getStringExtra("companyName");
        orderCode = getIntent().getStringExtra("orderCode");
        productName = getIntent().getStringExtra("productName");
        orderId = getIntent().getStringExtra("orderId");
        insureNum = getIntent().getStringExtra("insureNum");
        parentId = getIntent().getStringExtra("parentId");
        String remoteJson = getIntent().getStringExtra("remoteJson");
        LoggerUtil.getInstance().initLog(this, "T0001", "kuaibao_remote.log", orderCode, LogTypeEnum.REMOTE_RECORD);
        LoggerUtil.info("双录初始化获取到前端传递的参数", "companyName", companyName, "orderCode", orderCode, "productName", productName, "orderId", orderId, "insureNum", insureNum, "parentId", parentId, "remoteJson", remoteJson);
        // stringToBean's result is checked on the next lines together with data and userList.
        meetingInfo = GsonParseUtil.getInstance().stringToBean(remoteJson, RemoteMeetingInfo.class);
        meetingCallBack = new MeetingCallBack(this);
        // A null at any level or an empty user list leads to the exit dialog.
        if (meetingInfo == null || meetingInfo.data == null || meetingInfo.data.userList == null || meetingInfo.data.userList.size() == 0) {
            LoggerUtil.error("会议成员信息错误，退出录制");
            showExitDialog("会议成员信息错误，退出录制");
            return;
        }


        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens inside onCreate.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), activityResultCallback
        );

        initUserList(meetingInfo.data.userList);
        initScenario(meetingInfo.data.scene);
        initView();
        setListener();
        deleteVideoFilePath();
        initMeetingParams();
        setSpeechParam();
        setTTSParams();
        // 申请屏幕录制支持
        RecordWhiteConfirmDialog whiteDialog = new RecordWhiteConfirmDialog(this);
        whiteDialog.setTextViewTitle("屏幕分享").setTextViewMessage("即将开始分享您的屏幕，点击确定继续").setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
            @Override
            public void btnCancelClick() {
                showExitDialog("录屏权限获取失败，请重新录制1");
            }

            @Override
            public void btnOKClick() {
                callStopSpeech(RemoteRecordActivityV3.this);
            }
        }).show();

    }

    @Override
    public void onDestroy() {
        // Release runs here unconditionally, so it may run a second time after onStop has already
        // released.
        super.onDestroy();
        LoggerUtil.info("页面生命周期方法-onDestroy", "isRelease", String.valueOf(destroyed));
        releaseResources();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggerUtil.info("页面生命周期方法-onStop", "isRelease", String.valueOf(destroyed), "isFinishing", String.valueOf(isFinishing()));
        // Releases early when the activity is finishing or a countdown is running, without waiting
        // for onDestroy.
        if (isFinishing() || countingDown) {
            releaseResources();
        }
    }

    @Override
    public void onError(int code, String msg) {
        LoggerUtil.error("TRTC-错误回调", "错误code", code, "错误message", msg);
        // The callback is created lazily in case an error arrives before onCreate has set it.
        if (null == meetingCallBack) {
            meetingCallBack = new MeetingCallBack(this);
        }
        // 授权失败，提示没有权限
        if (-1314 == code) {
            // 申请权限
            BasePermissionsEnum[] requestPermissions = {BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.RECORD_AUDIO};
            if (null == permissionUtils) {
                permissionUtils = new BasePermissionUtils(this);
            }
            permissionUtils.requestEachCombined(requestPermissions, new BasePermissionResultI() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail() {
                    showExitDialog("音视频发生错误,code:" + code + ";msg=" + msg);
                }
            });
            return;
        }
        showExitDialog("音视频发生错误,code:" + code + ";msg=" + msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordNextEvent event) {
        LoggerUtil.info("收到H5调用nextNode方法", "当前场景(当前场景==2的时候才会执行下一步)", stepStatus);
        // Only the web-page step ("2") responds to the H5 nextNode call; in any other step the
        // event is ignored.
        if (TextUtils.equals(stepStatus, "2")) {
            if (isSecondRoleOpened) {
                isSecondRoleOpened = false;
                stepIndex = stepDataList.size() - 2;
            }
            goToNextStep();
        }
    }

    @Override
    public void onGroupDismissed(String groupId, String dismissUserId) {
        LoggerUtil.info("IM-onRoomDestroy-创建者已结束会议", "被解散的群组Id", groupId, "当前群组id", String.valueOf(this.groupId), "userId", dismissUserId);
        if (String.valueOf(this.groupId).equals(groupId)) {
            showExitDialog("房间已被解散");
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, List<TRTCCloudDef.TRTCQuality> userQualityArray) {

        // With no recorders there is nothing to update, so the callback returns early.
        if (ListUtil.isEmpty(recorderInfos)) {
            return;
        }

        try {
            for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
                MeetingVideoView meetingVideoView = recorderInfo.meetingVideoView;
                RemoteRecorderView recorderView = recorderInfo.recorderView;
                if (meetingVideoView == null || recorderView == null) {
                    continue;
                }
                // The local quality report applies when its userId is empty or matches this view's
                // user, and is shown with the remote flag false.
                if (TextUtils.isEmpty(trtcQuality.userId) || TextUtils.equals(trtcQuality.userId, meetingVideoView.getMeetingUserId())) {
                    recorderView.setNetworkLevel(trtcQuality.quality, false, recorderInfo.roleType, currentScenarioStatus);
                }

                if (ListUtil.isEmpty(userQualityArray)) {
                    continue;
                }

                // Remote reports are matched to views by userId and shown with the remote flag
                // true; null entries are skipped.
                for (TRTCCloudDef.TRTCQuality quality : userQualityArray) {
                    if (quality != null
                            && TextUtils.equals(meetingVideoView.getMeetingUserId(), quality.userId))
                        recorderView.setNetworkLevel(quality.quality, true, recorderInfo.roleType, currentScenarioStatus);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onPlayCompletion() {
        try {
            // TTS播放完成，该环节存在关键词时自动开始关键词检测
            if (TextUtils.equals(stepStatus, "2") || TextUtils.equals(stepStatus, "9") || TextUtils.equals(stepStatus, "10")) {
                ttsClose();
            }
            // ID steps ("6"/"7"/"8") show the certificate image, start OCR and then fall through
            // to the button logic. Keyword steps with an answer role instead set isRecordReady,
            // schedule onTimerElapsed after 300 ms, and return without showing any buttons. For
            // example, with stepStatus "7" and a local operator, OCR starts and then the next and
            // finish buttons appear.
            if ((TextUtils.equals(stepStatus, "7") || TextUtils.equals(stepStatus, "6") || TextUtils.equals(stepStatus, "8")) || (!ListUtil.isEmpty(stepDataList.get(stepIndex).keyword) && !TextUtils.isEmpty(stepDataList.get(stepIndex).answerRoleType))) {
                if (TextUtils.equals(stepStatus, "7") || TextUtils.equals(stepStatus, "6") || TextUtils.equals(stepStatus, "8")) {
                    binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                    binding.ivIDCard.setVisibility(View.VISIBLE);
                    startOcr();
                } else {
                    isRecordReady = true;
                    // 启动定时器
                    speechDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> onTimerElapsed(aLong));
                    return;
                }
            }
            // The certification layout always appears, but its next button is shown only when the
            // operating role is local.
            if (TextUtils.equals(stepStatus, "9")) {
                if (isOpRoleNotLocal()) {
                    binding.tvCertificationNextStep.setVisibility(View.GONE);
                } else {
                    binding.tvCertificationNextStep.setText(stepDataList.get(stepIndex).getNextBtnTxt());
                    binding.tvCertificationNextStep.setVisibility(View.VISIBLE);
                }
                binding.llCertificationNextLayout.setVisibility(View.VISIBLE);
            } else {
                // For every other status, only a local operator gets the next-step and finish
                // buttons.
                if (isOpRoleNotLocal()) {
                    return;
                }
                updateNextStepButton();
                binding.tvFinishRecord.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LoggerUtil.error("onPlayCompletion", "报错信息", e);
        }
    }

    @Override
    public void onReSpeakClick() {
        try {
            LoggerUtil.info("顾问点击确认重新录制当前环节");
            // Reports empty step values before the UI and state are reset.
            reportStepMessage("", "");
            if (TextUtils.equals(stepStatus, "2")) {
                if (webView != null) {
                    webView.reload();
                }
            }
            if (null != recordContent) {
                recordContent.resetProgress();
                recordContent.setTvNextStepVisible(View.GONE);
            }
            binding.tvFinishRecord.setVisibility(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            if (TextUtils.equals(stepStatus, "10")) {
                // Sends the PDF step back to its first page.
                pdfPageIndex = 0;
                if (pdfView != null) {
                    pdfView.resetPdfView();
                }
            }
            if (TextUtils.equals(stepStatus, "2") || TextUtils.equals(stepStatus, "9") || TextUtils.equals(stepStatus, "10")) {
                ttsOpen();
            }
            // Brings the certification view back if it was hidden, so the step restarts visible.
            if (TextUtils.equals(stepStatus, "9") && !certificationVisible) {
                toggleCertificationView();
            }

            resetAnswerState();
            clearStepState();
            hideRecordView();

            binding.ivIDCard.setVisibility(View.GONE);
            binding.tvAgentIntro.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);
            // The step's start time is recomputed from currentPage, via retryCount and secToTime.
            retryCount = currentPage;
            currentStepRecord.startTime = secToTime(retryCount);
            if (isTtsSpeaking) {
                speechSynthesizer.stopSpeaking();
            }
        } catch (Exception e) {
            LoggerUtil.error("重录当前环节报错", "报错信息", e);
        }
    }

    @Override
    public void onRecvRoomTextMsg(String s, TXUserInfo userInfo) {
        //群组消息接收
        if (TextUtils.isEmpty(s)) return;
        try {
            LoggerUtil.info("IM-接收到群消息", "msgBody", s, "userInfo", userInfo == null ? "" : JSON.toJSONString(userInfo));

            RemoteIMBean remoteIMBean = GsonParseUtil.getInstance().stringToBean(s, RemoteIMBean.class);
            if (remoteIMBean == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "消息体解析失败");
                return;
            }
            // Messages for a different meeting id are ignored.
            if (!TextUtils.equals(remoteIMBean.id, meetingInfo.data.id)) {
                return;
            }
            if (remoteIMBean.signUser == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "接收到的消息有误signUser is null");
                return;
            }
            //地址信息同步
            if (TextUtils.equals(remoteIMBean.msgType, "5")) {
                syncAddress(remoteIMBean);
                reportStepMessage("", "4");
            } else if (TextUtils.equals(remoteIMBean.msgType, "2")) {
                syncStep(remoteIMBean);
            } else if (TextUtils.equals(remoteIMBean.msgType, "11")) {
                //成员离开房间,弹出dialog提示
                showLeaveDialog(getLeaveName(remoteIMBean.signUser.roleType));
            } else if (TextUtils.equals(remoteIMBean.msgType, "13")) {
                //语音识别结果同步
                LogUtil.e("onRecvRoomTextMsg", remoteIMBean.signUser.dataContent);

                // A speech result for a step other than the one at messageStepIndex is discarded.
                if (!TextUtils.equals(remoteIMBean.stepId, stepDataList.get(messageStepIndex).id)) {
                    return;
                }
                handleSpeechResult(remoteIMBean.signUser.dataContent);
            } else if (TextUtils.equals(remoteIMBean.msgType, "15")) {
                // 进入下一环节消息同步
                if (!TextUtils.equals(remoteIMBean.stepId, stepDataList.get(messageStepIndex).id)) {
                    return;
                }
                // Applies the same one-time jump used by the H5 nextNode path before advancing.
                if (isSecondRoleOpened) {
                    isSecondRoleOpened = false;
                    stepIndex = stepDataList.size() - 2;
                }
                goToNextStep();
            }
        } catch (Exception e) {
            LoggerUtil.error("IM-接收到群消息", "报错信息", e);
        }
    }
}
