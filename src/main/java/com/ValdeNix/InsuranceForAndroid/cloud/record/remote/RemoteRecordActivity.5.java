/*
 * Runs a remote dual-recording session: it loads the step list from the server, lays out each
 * participant's info panel and video feed according to the scenario status, shows PDF documents
 * for reading, and checks speech recognition results against per-step keywords. The lookup helpers
 * scan meetingInfo.data.userList to map role type strings to RTC user ids and names, and the
 * layout code passes those ids to trtcMeeting through bindVideoView. Network calls run on the io
 * scheduler, deliver on the main thread and are bound to DESTROY, so no callback runs after the
 * activity is destroyed. IM SDK login starts only from its connection callback, after initSDK has
 * been given a nonzero sdkAppId.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;

/**
 * 远程双录主界面 Activity。
 */
@Deprecated
@SuppressLint("CheckResult") // 禁用 Lint 检查
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    public static final String RESP_SUCCESS = "0";
    public static final String FINISHED_STATUS_CODE = "8";
    public int currentStepIndex; // 当前步骤索引
    public OrderInfoBean orderInfo; // 订单数据
    public boolean finished;
    /**
     * Per-item qualification flags; handleLocationError clears index 5 before checkQualifiedResult
     * re-evaluates them.
     */
    public boolean[] checkResults;
    public List<PDFBean> pdfList;
    public RecordShowPdfView pdfView;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    /**
     * Pending OCR retry subscription; handleSpeechResult disposes it and sets it to null as soon
     * as any speech result arrives.
     */
    public Disposable ocrRetryDisposable;
    /**
     * Index into stepDataList; it may run past the last index, in which case updateMeeting sends
     * no stepId.
     */
    public int stepIndex; // 步骤索引
    /**
     * When set and the answer matches a step keyword, stepIndex is reset to size minus 2 before
     * advancing, and the flag is cleared.
     */
    public boolean backToLastStep;
    public boolean isFinished;
    public int answerCount;
    public String address;
    public String bizType;
    public boolean isConnected;
    /**
     * handleSpeechResult stores the result but stops there while this is false.
     */
    public boolean identifyInProgress; // 有语音识别操作标识
    public boolean isSpeaking;
    public String locationStr;
    public ActivityRemoteRecordBinding binding;// UI view
    public RemoteRecordContent recordContent;
    public boolean mIsLogin; // im 是否已登录
    public RemoteMeetingInfo meetingInfo; //会议信息
    public List<StepDataBean> stepDataList; // 步骤数据
    public String orderCode; // 订单号
    public String currentUrl;
    public String fileId;
    public TRTCMeeting trtcMeeting;//trtc 对象
    public SpeechRecognizer speechRecognizer;//语音识别对象
    /**
     * Selects the panel layout in setupRecordViews and hiddenCertification; values 1 to 4 are
     * handled, and any other value places no panels.
     */
    public int currentScenarioStatus = 1;
    /**
     * "10" marks the recording layout as already built; setupRecordViews sets it last and returns
     * early when it sees it.
     */
    public String sceneCode = "0"; // 当前场景
    /**
     * Compared with orderInfo.fast and orderInfo.slow in updateMeeting to pick the voiceRate sent
     * to the server.
     */
    public String speechSpeed = "50"; // 语音速度
    public boolean allowAdvance;
    public String answerStatus;
    public String answerResult; // 语音识别结果内容
    public boolean isPermissionChecked;
    public int ocrAttemptCount;
    public String currentOrderId;
    public InitListener initListener;
    public SynthesizerListener synthesizerListener; // 语音合成监听
    public RecognizerListener recognizerListener;//语音识别监听

    /**
     * Linear scan that returns the rtcUserId of the first user whose roleType matches; returns
     * null when no user matches, or when meetingInfo, data or userList is missing, because the
     * resulting exception is caught and logged.
     */
    private String getUserIdByRole(String role) {
        try {
            LoggerUtil.info("getUserIdByTole", "方法入参:roleType", role);
            for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
                if (TextUtils.equals(userListBean.roleType, role)) {
                    return userListBean.rtcUserId;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserIdByTole", "报错信息", e);
        }
        return null;
    }

    // 定位信息接口获取失败异常
    private void handleLocationError(Throwable error) throws Throwable {
        // Clears bizType, marks location check 5 as failed, shows the failure text with the error
        // icon, then re-runs checkQualifiedResult so the overall result reflects the failure.
        // Exceptions inside are logged and not rethrown.
        try {
            bizType = "";
            checkResults[5] = false;
            binding.tvLocation.setText("获取定位信息失败");
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", "获取定位信息失败等接口报错问题");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);
            checkQualifiedResult();
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e);
        }
    }

    /**
     * Android rejects adding a view that already has a parent, so the child is first removed from
     * its old container; this lets the same panel move between layouts.
     */
    private void attachView(View child, FrameLayout parent) {
        // 检查子View是否已经拥有父视图
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }

    /**
     * Static accessors below read or write fields on the given instance, and the anonymous
     * listeners in this class reach activity state through them.
     */
    public static boolean getPermissionChecked(RemoteRecordActivity activity) {
        return activity.isPermissionChecked;
    }

    public static void setStepIndex(RemoteRecordActivity activity, int index) {
        activity.stepIndex = index;
    }

    /**
     * Returns the same appContext as appContextOf, contextOf and hostContextOf.
     */
    public static Context getAppContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Stops at the first user with a matching role even if that user has no name, returning "" in
     * that case; it also returns "" when no user matches or on error, so it never returns null.
     */
    private String getUserNameByRole(String roleType) {
        try {
            LoggerUtil.info("getUserNameByRole", "方法入参:roleType", roleType);
            for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
                if (TextUtils.equals(userListBean.roleType, roleType)) {
                    if (!TextUtils.isEmpty(userListBean.name)) {
                        return userListBean.name;
                    } else {
                        return "";
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserNameByRole", "报错信息", e);
        }
        return "";
    }

    // 会议初始化完毕后根据场景状态 按角色填充画面
    private void setupRecordViews() {
        // These resets and ttsOpen run before the guard, so they happen on every call, even when
        // the layout is already built.
        ocrAttemptCount = 0;
        finished = false;
        ttsOpen();
        // 已在双录画面时不再重复填充
        if (TextUtils.equals(sceneCode, "10")) {
            return;
        }

        // Content and scene transition are prepared before any panel is attached.
        initRecordContent();
        transformBefore("10");
        // 按场景状态 填充画面
        switch (currentScenarioStatus) {
            // Three-party layout: recorder index 0 always shows role 4 at the bottom, index 1
            // shows role 1 and index 2 shows role 2 in the two top slots. This needs at least
            // three recorderInfoList entries; the other cases need two.
            case 4:
                // 填充双录画面
                attachView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                attachView(recorderInfoList.get(2).recorderView, binding.flTopSecondInfo);

                // 放置视频画面
                bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                bindVideoView(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                bindVideoView(getUserIdByRole("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);

                break;
            // Statuses 3 and 2 build the same two-panel layout, roles 4 and 1.
            case 3:
                // 填充双录画面
                attachView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);

                // 放置视频画面
                bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                bindVideoView(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);

                break;
            case 2:
                // 填充双录画面
                attachView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);

                // 放置视频画面
                bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                bindVideoView(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);

                break;
            // Status 1 pairs role 4 with role 2 in the top slot, not role 1.
            case 1:
                // 填充双录画面
                attachView(recorderInfoList.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);

                // 放置视频画面
                bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flBottom);
                bindVideoView(getUserIdByRole("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                break;
        }
        // 加载PDF文档
        pdfView = new RecordShowPdfView(appContext);
        binding.flLeftAfter.removeAllViews();
        binding.flLeftAfter.addView(pdfView);
        pdfView.setData(pdfList, new RecordShowPdfView.PdfShowingCallBack() {
            @Override
            public void showDialog() {
                new MessageConfirmBtnAlertH(RemoteRecordActivity.this)
                        .setTextViewTitle("双录提示")
                        .setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）")
                        .setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                            @Override
                            public void btnCancelClick() {
                            }

                            @Override
                            public void btnOKClick() {
                                // Advances only while the value is below the last PDF index. With
                                // 3 PDFs, a value of 1 is written back as 2 through
                                // setOcrAttemptCount, while 2 is left unchanged; showNext is
                                // called in both cases.
                                if (RemoteRecordActivity.getStepCounter(RemoteRecordActivity.this)
                                        < RemoteRecordActivity.getPdfList(RemoteRecordActivity.this).size() - 1) {
                                    RemoteRecordActivity activity = RemoteRecordActivity.this;
                                    RemoteRecordActivity.setOcrAttemptCount(activity, RemoteRecordActivity.getStepCounter(activity) + 1);
                                }
                                RemoteRecordActivity.getPdfView(RemoteRecordActivity.this).showNext();
                            }
                        }).show();
            }

            @Override
            public void readComplete() {
                // 所有单证阅读完毕
                RemoteRecordActivity.setMeetingJoined(RemoteRecordActivity.this, true);
            }

            @Override
            public void pdfShowError() {// 加载PDF 单证失败
                // The running flag is cleared before forwarding, so the start-record-screen path
                // sees recording as stopped.
                RemoteRecordActivity.setScreenRecordRunning(RemoteRecordActivity.this, false);
                RemoteRecordActivity.forwardStartRecordScreen(RemoteRecordActivity.this);
            }
        });
        // 最后渲染 画面左侧一般文本内容
        recordContent.freshParent(binding.flLeftBefore);

        sceneCode = "10";
    }

    /**
     * The target group must be set before refreshParent moves the view there; then stream 0 of
     * userId is drawn into it. A null view leaves the layout unchanged and calls nothing on
     * trtcMeeting.
     */
    private void bindVideoView(String userId, MeetingVideoView videoView, FrameLayout parentContent) {
        if (videoView == null) {
            return;
        }
        videoView.setWaitBindGroup(parentContent);
        videoView.refreshParent();
        trtcMeeting.updateRemoteView(userId, 0, videoView);
    }

    public static boolean getConnected(RemoteRecordActivity activity) {
        return activity.isConnected;
    }

    public static void setSpeaking(RemoteRecordActivity activity, boolean speaking) {
        activity.isSpeaking = speaking;
    }

    public static Context appContextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Same rules as getUserNameByRole, matching on rtcUserId: first match wins, and the result is
     * "" rather than null when nothing is found.
     */
    private String getUserNameByUserId(String userId) {
        try {
            LoggerUtil.info("getUserNameByUserId", "方法入参:userId", userId);
            for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
                if (TextUtils.equals(userListBean.rtcUserId, userId)) {
                    if (!TextUtils.isEmpty(userListBean.name)) {
                        return userListBean.name;
                    } else {
                        return "";
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserNameByUserId", "报错信息", e);
        }
        return "";
    }

    // 初始化 IM SDK
    private void initImSdk() {
        try {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(3);

            // A zero sdkAppId ends the activity with a message and skips initSDK, so no listener
            // is registered and no login follows.
            if (meetingInfo.data.getSdkAppId() == 0) {
                LoggerUtil.error("sdkAppId错误,请稍后重试");
                delayedFinish("sdkAppId错误,请稍后重试");
                return;
            }
            LoggerUtil.info("IM-初始化", "会议参数", JSON.toJSONString(meetingInfo.data), "sdkAppId", String.valueOf(meetingInfo.data.getSdkAppId()));

            V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    // 正在连接到腾讯云服务器
                    LoggerUtil.info("IM-初始化SDK连接中");
                }

                // Login is started here, only after the connection succeeds, rather than right
                // after initSDK returns.
                @Override
                public void onConnectSuccess() {
                    // 已经成功连接到腾讯云服务器
                    LoggerUtil.info("IM-连接成功、初始化成功");
                    RemoteRecordActivity.startLoginIM(RemoteRecordActivity.this);
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    // 连接腾讯云服务器失败
                    LoggerUtil.error("IM-初始化失败", "code", String.valueOf(code), "error", error);
                    // A failure reported with code 0 still goes on to login; any other code only
                    // logs.
                    if (code == 0) {
                        RemoteRecordActivity.startLoginIM(RemoteRecordActivity.this);
                    }
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                    LoggerUtil.error("IM-用户被踢下线");
                }
            };
            V2TIMManager.getInstance().initSDK(this, meetingInfo.data.getSdkAppId(), config, sdkListener);
        } catch (Exception e) {
            LoggerUtil.error("IM-初始化", "报错信息", e);
        }
    }

    // 双录提示弹窗：退出录制或重新播报
    private void showDualRecordDialog(String tip) {
        // Left button ends the activity without a message; right button replays the current prompt
        // through onReSpeak.
        new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage(tip)
                .setLeftBtnText("退出录制")
                .setRightBtnText("重新播报")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        delayedFinish(null);
                    }

                    @Override
                    public void btnOKClick() {
                        RemoteRecordActivity.onReSpeak(RemoteRecordActivity.this);
                    }
                }).show();
    }

    public static boolean getBackToLastStep(RemoteRecordActivity activity) {
        return activity.backToLastStep;
    }

    public static void callStartRecordFlow(RemoteRecordActivity activity) {
        activity.startRecordFlow();
    }

    public static Context contextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    // 加载步骤信息
    @SuppressLint("CheckResult")
    private void loadStepList() {
        // Request body: orderCode, fileId only when non-empty, and recordType fixed to "remote".
        // The result goes to saveStepList and errors go to onStepListError.
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        if (!TextUtils.isEmpty(fileId)) {
            map.put("fileId", fileId);
        }
        map.put("recordType", "remote");
        LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "入参", JSON.toJSONString(map));
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .configList(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定被观察者执行在子线程
                .observeOn(AndroidSchedulers.mainThread())//指定观察者执行在主线程
                .subscribe(result -> saveStepList(result)
                        , throwable -> onStepListError(throwable));
    }

    private void logoutIm() {
        // mIsLogin is cleared only on success; on an error it keeps its previous value.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mIsLogin = false;
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    // 更新会议步骤信息
    private void updateMeeting() {
        // fast is checked before slow, so if both equal speechSpeed, "fast" is sent; when neither
        // matches, as with the default "50", "normal" is sent.
        ArrayMap map = new ArrayMap<>();
        map.put("id", meetingInfo.data.id);
        map.put("bizCode", meetingInfo.data.bizCode);
        if (TextUtils.equals(orderInfo.fast, speechSpeed)) {
            map.put("voiceRate", "fast");
        } else if (TextUtils.equals(orderInfo.slow, speechSpeed)) {
            map.put("voiceRate", "slow");
        } else {
            map.put("voiceRate", "normal");
        }
        // With an empty step list neither status nor stepId is sent. Status "2" is sent either
        // way; for example, with 5 steps and stepIndex 5 only status goes out, while stepIndex 3
        // also sends step 3's id and copies 3 into currentStepIndex.
        if (!ListUtil.isEmpty(stepDataList)) {
            if (stepIndex > stepDataList.size() - 1) {
                map.put("status", "2");
            } else {
                currentStepIndex = stepIndex;
                map.put("status", "2");
                map.put("stepId", stepDataList.get(stepIndex).id);
            }
        }
        LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "入参", JSON.toJSONString(map));
        // Result and error are handled by handleMeetingUpdateResult and handleMeetingUpdateError
        // on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .meetingUpdate(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定被观察者执行在子线程
                .observeOn(AndroidSchedulers.mainThread())//指定观察者执行在主线程
                .subscribe(result -> handleMeetingUpdateResult(result)
                        , throwable -> handleMeetingUpdateError(throwable));

    }

    public static boolean getAllowAdvance(RemoteRecordActivity activity) {
        return activity.allowAdvance;
    }

    public static void callStopRecordFlow(RemoteRecordActivity activity) {
        activity.stopRecordFlow();
    }

    public static Context hostContextOf(RemoteRecordActivity activity) {
        return activity.appContext;
    }

    // 按角色将对应视频画面移到左侧区域 并标记为投屏状态
    private void hiddenCertification(String roleType) {
        try {
            LoggerUtil.info("hiddenCertification", "方法入参roleType", roleType);
            switch (currentScenarioStatus) {
                case 1:
                    // Status 1: roles 4 and 1 map to panel 0 (role 4 video); roles 2 and 5 map to
                    // panel 1 (role 2 video).
                    if (TextUtils.equals("4", roleType) || TextUtils.equals("1", roleType)) {
                        bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(0).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindVideoView(getUserIdByRole("2"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(1).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    }
                    break;
                case 2:
                    // Status 2: only role 4 uses panel 0; roles 1, 2 and 5 all use panel 1 with
                    // role 1's video.
                    if (TextUtils.equals("4", roleType)) {
                        bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(0).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("1", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindVideoView(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(1).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    }
                    break;
                case 3:
                    // Status 3: roles 4, 2 and 5 use panel 0; only role 1 uses panel 1.
                    if (TextUtils.equals("4", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(0).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("1", roleType)) {
                        bindVideoView(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(1).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    }
                    break;
                case 4:
                    // Status 4: each of the three panels has its own role, and role 5 shares panel
                    // 2 with role 2.
                    if (TextUtils.equals("4", roleType)) {
                        bindVideoView(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(0).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("1", roleType)) {
                        bindVideoView(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(1).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
                        bindVideoView(getUserIdByRole("2"), recorderInfoList.get(2).meetingVideoView, binding.flLeftAfter);
                        recorderInfoList.get(2).recorderView
                                .setMeetingImageStatus(com.ValdeNix.InsuranceForAndroid.R.drawable.remote_send_screen);
                    }
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("hiddenCertification", "报错信息", e);
        }
    }

    // 处理语音识别结果：命中退出关键字则结束双录，命中关键字则进入下一步
    private void handleSpeechResult(String result) {
        try {
            // The pending OCR retry is cancelled first, even when recognition is not in progress.
            Disposable disposable = ocrRetryDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                ocrRetryDisposable.dispose();
                ocrRetryDisposable = null;
            }
            answerResult = result;
            if (!identifyInProgress) {
                return;
            }
            // Listening stops before the keyword checks, so a new result cannot arrive while this
            // one is being handled.
            SpeechRecognizer recognizer = this.speechRecognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }
            // Exit keywords are checked before accept keywords, so a result found in both lists
            // ends the session.
            if (!ListUtil.isEmpty(stepDataList.get(stepIndex).exitKeyword) && stepDataList.get(stepIndex).exitKeyword.contains(result)) {
                LoggerUtil.info("语音识别结果处理", "关键字",
                        JSON.toJSONString(stepDataList.get(stepIndex).exitKeyword), "识别结果", result);
                delayedFinish("因您不同意投保保险相关内容，退出本次双录。");
                return;
            }
            if (!ListUtil.isEmpty(stepDataList.get(stepIndex).keyword) && stepDataList.get(stepIndex).keyword.contains(result)) {
                answerStatus = "1";
                // Example: with 6 steps, stepIndex becomes 4 before goToNextStep advances from
                // there.
                if (backToLastStep) {
                    backToLastStep = false;
                    stepIndex = stepDataList.size() - 2;
                }
                // Answer listening stops before moving on, so the next step starts without the
                // previous step's listener.
                stopAnswerListening();
                goToNextStep();
                LoggerUtil.info("判断语音识别内容", "识别成功", result);
                return;
            }
            LoggerUtil.info("判断语音识别内容", "识别失败", result);
            // Neither keyword list matched; onSpeechMismatch decides what happens next. An
            // out-of-range stepIndex throws above and is only logged.
            onSpeechMismatch();
        } catch (Exception e) {
            LoggerUtil.error("判断语音识别内容", "报错信息", e);
        }
    }
}
