/*
 * Runs a remote dual-recording session: it reads meeting JSON and order details from the launching
 * intent, prepares the room, speech and TTS state, then asks the user to confirm screen sharing
 * before capture starts. After that, three kinds of input drive it: TRTC meeting callbacks such as
 * errors, network quality and room teardown; IM group text messages, which are dispatched by
 * message type; and EventBus step events. Together these move two step cursors over stepDataList
 * and show or hide the next-step and finish controls. Every exit path, whether back key, error
 * dialog, dissolved room or a submitted finish, ends in delayedFinish or onDestroy. onDestroy
 * releases the IM SDK, the room, playback and the bound RecordService.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDef;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl.TXRoomService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.tencent.imsdk.v2.V2TIMManager;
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
 * Acts as the TRTC meeting delegate and the web-view record bridge at once, so the same step
 * fields are mutated from meeting callbacks, IM messages and EventBus events.
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    /**
     * Used here only as a log value when onStop runs its finishing path.
     */
    private static final String KEY_TRUE = "true";

    public static final String INTENT_KEY_COMPANY_NAME = "companyName";
    //订单code
    public static final String INTENT_KEY_ORDER_CODE = "orderCode";
    public static final String INTENT_KEY_PRODUCT_NAME = "productName";

    /**
     * Holds the meeting JSON that onCreate parses into RemoteMeetingInfo.
     */
    public static final String INTENT_KEY_VC_INFO = "remoteJson";
    public static final String INTENT_KEY_ORDER_ID = "orderId";

    /**
     * The value under this key is stored in activeStepId, not in a field named after the key.
     */
    public static final String INTENT_KEY_INSURE_NUM = "insureNum";
    //指定节点id
    public static final String INTENT_KEY_PARENT_ID = "parentId";

    /**
     * Passed unchanged to every setNetworkLevel call, so the recorder views can render quality per
     * scenario.
     */
    public int currentScenarioStatus = 1;

    public String orderId;
    public RemoteMeetingInfo meetingInfo;
    public ActivityRemoteRecordBinding binding;
    /**
     * Consumed once by the step-advance paths: when set, it is cleared and stepIndex is forced to
     * the second-to-last step before goToNextStep runs.
     */
    public boolean isConnected = false;
    /**
     * Compared as a string code ("2", "6" through "10") to pick the playback-completion and
     * step-event behaviour; "0" matches none of those branches.
     */
    public String sceneCode = "0";
    public List<StepDataBean> stepDataList;

    /**
     * Indexes stepDataList for playback completion; it is separate from currentStepIndex, which
     * the IM handlers use to match incoming stepIds.
     */
    public int stepIndex;
    public String activeStepId;
    public int currentStepIndex;
    public String companyName;
    public String orderCode;
    public String hintText;
    public boolean isPermissionChecked;
    public String roomId;
    public String lastPlayedText;
    public Disposable countdownDisposable2;
    public Disposable timerDisposable;
    public RemoteRecordContent recordContent;

    /**
     * Gates onStop, so leaving the foreground ends the activity only after this is set.
     */
    public boolean finishSubmitted;
    public String lastErrorMessage;

    public RecordSpeedPopupWindow speedPopupWindow;
    public String currentUrl;


    public ActivityResultLauncher<Intent> screenCaptureLauncher;

    /**
     * Meaningful only together with isServiceBound; onDestroy unbinds and stops RecordService only
     * when both hold.
     */
    public ServiceConnection recordServiceConnection;
    public boolean isServiceBound;

    /**
     * Each entry pairs a MeetingVideoView with its RemoteRecorderView, so network quality can be
     * matched to a user by meeting id.
     */
    public List<RemoteRecorderInfoBean> recorderInfoList;
    // 录屏权限请求结果回调
    public ActivityResultCallback<ActivityResult> activityResultCallback;

    //拦截物理返回键
    @Override
    public void onBackPressed() {
        // Back is never passed straight to super; the activity is left only through the dialog's
        // confirm button.
        LoggerUtil.info("点击了物理返回按钮");
        new RecordWhiteConfirmDialog(RemoteRecordActivity.this).setTextViewTitle("双录提示")
                .setTextViewMessage("您即将结束视频录制")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("点击了物理返回按钮", "弹窗", "点击取消");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("点击了物理返回按钮", "弹窗", "点击确定");
                        // Screen recording is stopped before callSuperBack, so the capture is told
                        // to end before the activity starts finishing.
                        forwardStopRecordScreen(RemoteRecordActivity.this);
                        callSuperBack();
                    }
                }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen-on flag keeps the display awake during a recording that can outlast the
        // system timeout.
        super.onCreate(savedInstanceState);
        //防止休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentForImageView(this, null);
        binding = ActivityRemoteRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //清除房间内容
        TXRoomService.getInstance().unInit();

        // Registration has to come before any step event can be posted; onDestroy holds the
        // matching unregister.
        EventBus.getDefault().register(this);

        companyName = getIntent().getStringExtra(INTENT_KEY_COMPANY_NAME);
        orderCode = getIntent().getStringExtra(INTENT_KEY_ORDER_CODE);
        hintText = getIntent().getStringExtra(INTENT_KEY_PRODUCT_NAME);
        orderId = getIntent().getStringExtra(INTENT_KEY_ORDER_ID);
        // The insureNum extra lands in activeStepId and the parentId extra in lastPlayedText; the
        // log below prints them under their intent keys.
        activeStepId = getIntent().getStringExtra(INTENT_KEY_INSURE_NUM);
        lastPlayedText = getIntent().getStringExtra(INTENT_KEY_PARENT_ID);//指定id

        // The logger is set up with orderId, so every LoggerUtil call after this line is tied to
        // the order.
        LoggerUtil.getInstance().initLog(this, "T0001", "kuaibao_remote.log", orderId, LogTypeEnum.REMOTE_RECORD);

        LoggerUtil.info("双录初始化获取到前端传递的参数", INTENT_KEY_COMPANY_NAME, companyName, INTENT_KEY_ORDER_CODE, orderCode,
                INTENT_KEY_PRODUCT_NAME, hintText, INTENT_KEY_ORDER_ID, orderId, INTENT_KEY_INSURE_NUM, activeStepId, INTENT_KEY_PARENT_ID, lastPlayedText, INTENT_KEY_VC_INFO, getIntent().getStringExtra(INTENT_KEY_VC_INFO));

        String remoteJson = getIntent().getStringExtra(INTENT_KEY_VC_INFO);
        meetingInfo = GsonParseUtil.getInstance().stringToBean(remoteJson, RemoteMeetingInfo.class);

        // An unusable meeting schedules a delayed finish, but setup returns early only when
        // meetingInfo or its data is null. When only userList is null or empty, onCreate keeps
        // going.
        if (meetingInfo == null || meetingInfo.data == null || meetingInfo.data.userList == null || meetingInfo.data.userList.size() == 0) {
            LoggerUtil.error("会议成员信息错误，退出录制");
            delayedFinish("会议成员信息错误，退出录制");
            if (meetingInfo == null || meetingInfo.data == null) {
                return;
            }
        }
        //录屏权限请求
        screenCaptureLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        checkHasGuardian(meetingInfo.data.userList);
        initScene(meetingInfo.data.scene);
        initView();
        //初始化监听
        setListener();
        deleteVideoFilePath();

        initMeetingParams();
        setSpeechParam();
        setTTSParams();
        // Capture begins only after the user confirms this dialog; cancelling ends the activity
        // with the permission-failure message.
        new RecordWhiteConfirmDialog(RemoteRecordActivity.this).setTextViewTitle("屏幕分享")
                .setTextViewMessage("即将开始分享您的屏幕，点击确定继续")
                .setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        delayedFinish("录屏权限获取失败，请重新录制");
                    }

                    @Override
                    public void btnOKClick() {
                        startScreenCapture(RemoteRecordActivity.this);
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The whole teardown sits in one try block, so an exception logs and skips every later
        // release step instead of crashing the destroy.
        try {
            LoggerUtil.info("页面销毁释放资源");
            if (speedPopupWindow != null && speedPopupWindow.isShowing()) {
                speedPopupWindow.dismiss();
            }
            EventBus.getDefault().unregister(this);
            // Clearing the listener before the SDK is uninitialized stops IM messages from
            // reaching this destroyed activity.
            V2TIMManager.getInstance().addSimpleMsgListener(null);
            TXRoomService.getInstance().destroyRoom(new TXCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    LoggerUtil.info("销毁房间", "code", String.valueOf(code), "msg", msg);
                }
            });
            // The SDK is uninitialized right after destroyRoom is requested, without waiting for
            // its callback, which only logs the result.
            V2TIMManager.getInstance().unInitSDK();
            TXRoomService.getInstance().unInit();

            stopStepPlayback();
            resetMeeting();

            //停止服务
            if (recordServiceConnection != null && isServiceBound) {
                //停止录屏及服务
                stopRecordScreen();
                unbindService(recordServiceConnection);
                stopService(new Intent(RemoteRecordActivity.this, RecordService.class));
                // Nulling the connection keeps the unbind and stop from running a second time.
                recordServiceConnection = null;
            }
            LoggerUtil.info("页面销毁释放资源完成");
        } catch (Exception e) {
            LoggerUtil.error("页面销毁释放资源", "报错信息", e);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LoggerUtil.error("TRTC-错误回调", "错误code", errorCode, "错误message", errorMsg);
        new RecordWhiteConfirmDialog(RemoteRecordActivity.this).setTextViewTitle("双录提示")
                .setTextViewMessage("音视频发生错误,code:" + errorCode + ";msg=" + errorMsg)
                .setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnOKClick() {
                        // The error dialog has only a confirm action, so any TRTC error ends the
                        // session once it is acknowledged.
                        delayedFinish("群组被解散,会议结束");
                    }

                    @Override
                    public void btnCancelClick() {
                    }
                }).show();
    }

    //处理步骤切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordNextEvent event) {
        // Step events are handled only in scene "2"; in every other scene they are dropped.
        if (TextUtils.equals(sceneCode, "2")) {
            if (isConnected) {
                isConnected = false;
                // With 6 steps, stepIndex becomes 4 before goToNextStep runs. A list of one step
                // would set it to -1.
                stepIndex = stepDataList.size() - 2;
            }
            goToNextStep();
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, List<TRTCCloudDef.TRTCQuality> list) {
        // With no recorder pairs there is no view to update, so the quality data is ignored.
        if (ListUtil.isEmpty(recorderInfoList)) {
            return;
        }

        try {
            for (RemoteRecorderInfoBean remoteRecorderInfoBean : recorderInfoList) {
                MeetingVideoView meetingVideoView = remoteRecorderInfoBean.meetingVideoView;
                RemoteRecorderView remoteRecorderView = remoteRecorderInfoBean.recorderView;
                if (meetingVideoView == null || remoteRecorderView == null) {
                    continue;
                }
                // Local quality is applied with the remote flag false to the view whose user id
                // matches. When the quality carries no userId, it is applied to every view.
                if (TextUtils.isEmpty(trtcQuality.userId) || TextUtils.equals(trtcQuality.userId, meetingVideoView.getMeetingUserId())) {
                    remoteRecorderView.setNetworkLevel(trtcQuality.quality, false, remoteRecorderInfoBean.roleType, currentScenarioStatus);
                }
                if (ListUtil.isEmpty(list)) {
                    continue;
                }
                // Each remote quality entry is applied with the remote flag true to the view for
                // the same user id; null entries are skipped.
                for (TRTCCloudDef.TRTCQuality temp : list) {
                    if (temp == null) {
                        continue;
                    }
                    if (TextUtils.equals(meetingVideoView.getMeetingUserId(), temp.userId)) {
                        remoteRecorderView.setNetworkLevel(temp.quality, true, remoteRecorderInfoBean.roleType, currentScenarioStatus);
                        continue;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onPlayCompletion() {
        try {
            // In scenes 2, 9 and 10 the TTS is closed whenever playback completes, before the step
            // branches below.
            if (TextUtils.equals(sceneCode, "2") || TextUtils.equals(sceneCode, "9") || TextUtils.equals(sceneCode, "10")) {
                ttsClose();
            }
            if (TextUtils.equals(sceneCode, "7") || TextUtils.equals(sceneCode, "6") || TextUtils.equals(sceneCode, "8")) {
                // After finishRecordingStep there is no return, so scenes 6, 7 and 8 still fall
                // through to the non-"9" branch below and can show the next-step controls.
                finishRecordingStep();
            } else if (!ListUtil.isEmpty(stepDataList.get(stepIndex).keyword) && !TextUtils.isEmpty(stepDataList.get(stepIndex).answerRoleType)) {
                isPermissionChecked = true;
                timerDisposable = Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(delay -> {
                    playStepAfterDelay(delay);
                });
                return;
            }
            if (TextUtils.equals(sceneCode, "9")) {
                // In scene "9" the certification layout is always shown; the next button shows the
                // step's own next-button text on any step except the last, where it is hidden.
                if (isLastStep()) {
                    binding.tvCertificationNextStep.setVisibility(View.GONE);
                } else {
                    binding.tvCertificationNextStep.setText(stepDataList.get(stepIndex).getNextBtnTxt());
                    binding.tvCertificationNextStep.setVisibility(View.VISIBLE);
                }
                binding.llCertificationNextLayout.setVisibility(View.VISIBLE);
            } else {
                // Outside scene "9" the last step shows no controls here.
                if (isLastStep()) {
                    return;
                }
                recordContent.setTvNextStepVisible(View.VISIBLE);
                binding.tvFinishRecord.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Covers a null stepDataList or a stepIndex out of range, as after the forced jump to
            // size minus two.
            LoggerUtil.error("onPlayCompletion", "报错信息", e);
        }
    }

    @Override
    public void onRoomDestroy(String reason) {
        //自己所在的房间被解散时，执行会议结束功能
        if (String.valueOf(roomId).equals(reason)) {
            LoggerUtil.error("IM-onRoomDestroy-创建者已结束会议", "roomId", reason);
            new RecordWhiteConfirmDialog(RemoteRecordActivity.this).setTextViewTitle("双录提示")
                    .setTextViewMessage("房间已被解散")
                    .setRightAndHintLeft("确定").setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnOKClick() {
                            delayedFinish("群组被解散,会议结束");
                        }

                        @Override
                        public void btnCancelClick() {
                        }
                    }).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop before the finish is submitted, such as the screen-share permission screen,
        // leaves the session running.
        if (!finishSubmitted) {
            return;
        }
        LoggerUtil.info("执行了activity生命周期的onStop方法", "isCheckStop", KEY_TRUE);
        //停止播放
        stopStepPlayback();
        // A null message means no error text is handed to delayedFinish on this normal exit.
        delayedFinish(null);
    }

    // im-text消息接收
    @Override
    public void onRecvRoomTextMsg(String message, TRTCMeetingDef.UserInfo userInfo) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            LoggerUtil.info("IM-接收到群消息", "msgBody", message, "userInfo", (userInfo == null ? "" : JSON.toJSONString(userInfo)));
            RemoteIMBean remoteIMBean = GsonParseUtil.getInstance().stringToBean(message, RemoteIMBean.class);

            if (remoteIMBean == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "消息体解析失败");
                return;
            }

            // Messages for a different meeting id are ignored, since several meetings may share
            // the IM channel.
            if (!TextUtils.equals(remoteIMBean.id, meetingInfo.data.id)) {
                return;
            }
            if (remoteIMBean.signUser == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "接收到的消息有误signUser is null");
                return;
            }

            // Type "5" replies with a type "4" message after syncing the address, acknowledging
            // the sync to the other side.
            if (TextUtils.equals(remoteIMBean.msgType, "5")) {
                syncAddress(remoteIMBean);
                sendImMessageByType("", "4");
            } else if (TextUtils.equals(remoteIMBean.msgType, "2")) {
                syncStep(remoteIMBean);
            } else if (TextUtils.equals(remoteIMBean.msgType, "11")) {
                showLeaveDialog(getLeaveName(remoteIMBean.signUser.roleType));
            } else if (TextUtils.equals(remoteIMBean.msgType, "13")) {
                LogUtil.e("onRecvRoomTextMsg", remoteIMBean.signUser.dataContent);
                // Types "13" and "15" act only when the message's stepId equals the id at
                // currentStepIndex, so a stale message for an earlier step is dropped.
                if (!TextUtils.equals(remoteIMBean.stepId, stepDataList.get(currentStepIndex).id)) {
                    return;
                }
                applyDataContent(remoteIMBean.signUser.dataContent);
            } else if (TextUtils.equals(remoteIMBean.msgType, "15")) {
                if (!TextUtils.equals(remoteIMBean.stepId, stepDataList.get(currentStepIndex).id)) {
                    return;
                }
                if (isConnected) {
                    isConnected = false;
                    // Same forced jump as the EventBus step handler, so a remote type "15" and a
                    // local step event move the steps the same way.
                    stepIndex = stepDataList.size() - 2;
                }
                goToNextStep();
            }

        } catch (Exception e) {
            // A message with an unlisted type falls through every branch and does nothing; only
            // parse or lookup failures reach this log.
            LoggerUtil.error("IM-接收到群消息", "报错信息", e);
        }


    }


}
