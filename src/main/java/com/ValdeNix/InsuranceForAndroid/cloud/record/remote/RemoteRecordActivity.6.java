/*
 * Drives a remote recording screen where each participant, identified by a role code ("4" for
 * 服务顾问, "1" for 投保人, "2" for 被保人), gets a labelled recorder window and a video view.
 * initMeetingParams reads the room and credentials of the role "4" user, and initScene builds
 * recorderInfoList for scenario "1" to "4". initSelfVideoView must run after both, since it reads
 * userId and recorderInfoList.get(0). showNormalContent and showWebContent then place the recorder
 * views and bind video according to currentScenarioStatus, using sceneCode to avoid rebuilding a
 * layout that is already shown. handleCustomerInformation allows a step change only when everyone
 * has joined and no OCR or speech work is running; it prepares the next step off the main thread
 * and applies it on the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordSpeedPopupWindow;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.SpeechSynthesizer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 远程录音录像界面
 *
 * */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    /**
     * Generated view binding, through which every container for recorder views, video and web
     * content is reached.
     */
    public ActivityRemoteRecordBinding binding;
    /**
     * initMeetingParams reads roomId from meetingInfo.data, and scenario "2" in initScene checks
     * the size of meetingInfo.data.userList.
     */
    public RemoteMeetingInfo meetingInfo;
    /**
     * Passed to the speed popup only when it is first created.
     */
    public OrderInfoBean orderInfo;
    /**
     * Set from TRTCMeeting.sharedInstance in initSelfVideoView; until then it is null, and so is
     * the value from the static getTrtcMeeting accessor.
     */
    public TRTCMeeting trtcMeeting;
    /** 当前步骤**/
    public int stepIndex;
    public String customerName;
    /** 是否为两个录制窗口的场景**/
    public boolean dualRoleMode;
    /** 当前显示样式：1正常样式，2网页样式**/
    public String sceneCode = "0";

    /**当前场景状态1、2、3、4
     * 1、2、3：两个录制窗口
     * 4：三个录制窗口
     *
     * */
    public int currentScenarioStatus = 1;
    /** 已进入房间的人数**/
    public int joinedUserCount;
    /** OCR识别中**/
    public boolean identifyInProgress;
    /** 语音识别中**/
    public boolean isSpeechRecognizing;
    /**
     * When true, every scenario in initScene labels the insured's window with getGuardianName()
     * and a 的监护人 suffix instead of 被保人.
     */
    public boolean hasGuardian;
    public boolean isPermissionChecked;
    /** 播报语速**/
    public String speechSpeed = "50";
    public RecordCertificationView certificationView;
    /**
     * Filled by initMeetingParams from meetingInfo.data.roomId.
     */
    public String roomId;
    /**
     * The rtcUserId of the role "4" user, set by initMeetingParams; initSelfVideoView tags the
     * local video view with it, so it must be set first.
     */
    public String userId;
    public String userSig;
    /**
     * 32 characters: the 36-character string of a random UUID with its four dashes removed. A new
     * value is generated on each initMeetingParams call.
     */
    public String certNo;
    /** 当前用户**/
    public String currentUrl;
    public String orderCode;
    /*** 第一个录制窗口的名称*/
    public String firstRecorderName;
    /*** 第二个录制窗口的名称*/
    public String recordType;
    /*** 第三个录制窗口的名称*/
    public String audioUrl;
    public String hintText;
    public String lastErrorMessage;
    /**
     * Both layout methods call initRecordContent and then move this content into flLeftBefore.
     */
    public RemoteRecordContent recordContent;
    /**
     * Created on the first showSpeedPopup call and reused after that, so speechSpeed is read only
     * at creation.
     */
    public RecordSpeedPopupWindow speedPopupWindow;
    public SpeechSynthesizer speechSynthesizer;
    /*** Web界面*/
    public WebView webView;
    /**
     * showWebContent reads the meetingUrl at stepIndex. An index at or past the list size throws
     * there, and the exception is only logged.
     */
    public List<StepDataBean> stepDataList;
    /**
     * Rebuilt by initScene. In every scenario case, index 0 is the role "4" window and index 1 the
     * second window; index 2 exists only in scenario 4. The layout methods, initSelfVideoView and
     * handleCustomerInformation index it directly, so initScene must have run for the current
     * scenario.
     */
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public final TRTCMeetingCallback.ActionCallback actionCallback;
    public ActivityResultCallback<ActivityResult> activityResultCallback;

    /**
     * Static accessors take the activity as an argument and return its fields, so code outside the
     * instance can reach them. All three getAppContext variants return the same appContext.
     */
    public static Context getAppContextProvider(RemoteRecordActivity instance) {
        return instance.appContext;
    }
    public static Context getAppContextSource(RemoteRecordActivity instance) {
        return instance.appContext;
    }
    public static Context getAppContextHolder(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    public static TRTCMeeting getTrtcMeeting(RemoteRecordActivity instance) {
        return instance.trtcMeeting;
    }

    public static ActivityRemoteRecordBinding getBinding(RemoteRecordActivity instance) {
        return instance.binding;
    }

    public static WebView getWebView(RemoteRecordActivity instance) {
        return instance.webView;
    }

    /**
     * Calls enterMeetingRoom on the given activity. The exit, start-preview and stop-preview
     * helpers below forward to their methods the same way.
     */
    public static void callEnterMeetingRoom(RemoteRecordActivity instance) {
        instance.enterMeetingRoom();
    }

    public static void callExitMeetingRoom(RemoteRecordActivity instance) {
        instance.exitMeetingRoom();
    }

    public static void callStartLocalPreview(RemoteRecordActivity instance) {
        instance.startLocalPreview();
    }

    public static void callStopLocalPreview(RemoteRecordActivity instance) {
        instance.stopLocalPreview();
    }

    /**
     * 处理下一步
     * */
    private void handleCustomerInformation(){
        // A tap that FastClickBlockUtil judges too quick is dropped before any state is checked,
        // so it shows no toast.
        if (FastClickBlockUtil.isFastClick()) {
            return;
        }
        try {
            // OCR work and speech recognition each block the step change with a toast. OCR is
            // checked first, so when both are busy only the OCR message appears.
            if (identifyInProgress) {
                LoggerUtil.info("ocr识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "ocr识别中，请勿操作");
                return;
            }
            if (isSpeechRecognizing) {
                LoggerUtil.info("语音识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "语音识别中，请勿操作");
                return;
            }
            LoggerUtil.info("处理下一步nextStep");
            // 参会人员未到齐时提示等待
            if (dualRoleMode && joinedUserCount != 2 || !dualRoleMode && joinedUserCount != 3) {
                switch (currentScenarioStatus) {
                    case 1:
                    case 2:
                    case 3:
                        // In scenarios 1 to 3 only the second window is checked, because entry 0
                        // is the local view that initSelfVideoView marks ready.
                        if (!recorderInfoList.get(1).isReady) {
                            BaseToastUtils.showToastShort(appContext,
                                    "等待" + recorderInfoList.get(1).roleNameHintString + "进入");
                        }
                        break;
                    case 4:
                        // If both remote windows are not ready, one combined toast names them
                        // both; otherwise the first window that is not ready is named. If both are
                        // ready while the count still differs, no toast is shown, but the method
                        // still returns below.
                        if (!recorderInfoList.get(1).isReady && !recorderInfoList.get(2).isReady) {
                            BaseToastUtils.showToastShort(appContext,
                                    "等待" + recorderInfoList.get(1).roleNameHintString + "、"
                                            + recorderInfoList.get(2).roleNameHintString + "进入");
                        } else if (!recorderInfoList.get(1).isReady) {
                            BaseToastUtils.showToastShort(appContext,
                                    "等待" + recorderInfoList.get(1).roleNameHintString + "进入");
                        } else if (!recorderInfoList.get(2).isReady) {
                            BaseToastUtils.showToastShort(appContext,
                                    "等待" + recorderInfoList.get(2).roleNameHintString + "进入");
                        }
                        break;
                }
                return;
            }
            // The attendance check has passed: the record layout is reset and the identity-card
            // success hint and image are hidden before the step moves.
            resetRecordLayout();
            binding.tvIdentifySuccess.setVisibility(View.GONE);
            binding.ivIDCard.setVisibility(View.GONE);
            // The map runs on a new thread and calls prepareNextStep only while the current step
            // index is below the size of the step list. It returns true either way, and
            // advanceStep then runs on the main thread with that value. An error in the chain
            // reaches the empty handler, so advanceStep is skipped and nothing is logged.
            Observable.just("")
                    .map(value -> {
                        if (getCurrentStepIndex(RemoteRecordActivity.this) < getStepDataList(RemoteRecordActivity.this).size()) {
                            prepareNextStep(RemoteRecordActivity.this);
                        }
                        return true;
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(boolV -> {
                        advanceStep(boolV);
                    }, __ -> {
                    });
        } catch (Exception e) {
            // Only failures thrown before the subscription land here; errors inside the reactive
            // chain happen asynchronously and never reach this catch.
            LoggerUtil.error("nextStep", "报错信息", e);
        }
    }

    /**
     * 初始化顾问端视频窗口
     */
    private void initSelfVideoView() {
        try {
            // The shared TRTCMeeting is stored in trtcMeeting before the local view is built.
            trtcMeeting = TRTCMeeting.sharedInstance(RemoteRecordActivity.this);
            // 创建自定义的MeetingVideoView
            MeetingVideoView holdLeftMeetVideoView = new MeetingVideoView(this);
            // The view is flagged as the local one, tied to userId and parented into flHoldLeft,
            // so userId must already be set by initMeetingParams.
            holdLeftMeetVideoView.setSelfView(true);
            holdLeftMeetVideoView.setNeedAttach(true);
            holdLeftMeetVideoView.setMeetingUserId(userId);
            holdLeftMeetVideoView.setWaitBindGroup(binding.flHoldLeft);
            holdLeftMeetVideoView.refreshParent();
            // 存入第一个录制信息
            recorderInfoList.get(0).meetingVideoView = holdLeftMeetVideoView;
            recorderInfoList.get(0).isReady = true;
            LoggerUtil.info("初始化顾问端视频窗口完成");
        } catch (Exception e) {
            LoggerUtil.error("初始化顾问端视频窗口完成", "报错信息", e);
        }
    }
    /**
     * 显示网页内容
     */
    private void showWebContent() {
        try {
            LoggerUtil.info( "webContent is start");
            // ttsOpen runs on every call, even when the page is already in web style.
            ttsOpen();
            // When the page is already in web style, only the current step's meetingUrl is loaded
            // into flLeftAfter; no views are moved or rebound.
            if (TextUtils.equals(sceneCode, "2")){
                addWebToLayout(binding.flLeftAfter, stepDataList.get(stepIndex).meetingUrl);
            } else {
                initRecordContent();
                // The layout and binding below match showNormalContent case for case. Only the
                // transformBefore argument, the WebView setup and the final sceneCode differ.
                transformBefore("2");
                // Each case moves recorderInfoList entries into the info slots and binds video by
                // role. The role "4" user always goes to flBottom. flTopFirst gets role "2" in
                // scenario 1 and role "1" in the other scenarios, matching the roleType initScene
                // gave entry 1.
                switch (currentScenarioStatus) {
                    case 1:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("2"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        break;
                    case 2:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("1"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        break;
                    case 3:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("1"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        break;
                    // Only scenario 4 fills flTopSecond, binding role "2" to the third entry.
                    case 4:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        moveViewToLayout(recorderInfoList.get(2).recorderView,
                                binding.flTopSecondInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("1"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        bindVideoView(getUserIdByRole("2"),
                                recorderInfoList.get(2).meetingVideoView,
                                binding.flTopSecond);
                        break;
                }
                // The WebView is set up before the step URL is added, and recordContent then goes
                // into flLeftBefore. sceneCode becomes "2" last, so if anything above throws it
                // keeps its old value and the next call redoes the full layout.
                initWebView();
                addWebToLayout(binding.flLeftAfter, stepDataList.get(stepIndex).meetingUrl);
                recordContent.freshParent(binding.flLeftBefore);
                sceneCode = "2";
            }
        } catch (Exception e) {
            LoggerUtil.error("webContent","报错信息", e);
        }
    }
    /**
     * Every value is read from the role "4" user through three separate getUserBeanByRole calls.
     * If one step throws, the fields set before it keep their new values, the later ones are
     * untouched, and the error is only logged.
     */
    private void initMeetingParams(){
         try {
             // 1.初始化roomId
             roomId = meetingInfo.data.roomId;

             // 2.用户名称
             currentUrl = getUserBeanByRole("4").name;

             // 3.设置userID
             userId = getUserBeanByRole("4").rtcUserId;

             // 4.设置userSig
             userSig = getUserBeanByRole("4").rtcUserSig;

             // 5.生成唯一标识
             certNo = UUID.randomUUID().toString().replaceAll("-", "");
             // roomId goes through String.valueOf, so a null roomId is logged as the text "null"
             // instead of throwing.
             LoggerUtil.info("初始化会议相关参数","roomId",String.valueOf(roomId),"meetingUserName", currentUrl, "userId",userId);
         } catch (Exception e) {
             LoggerUtil.error("初始化会议相关参数","报错信息",e);
         }
    }

    /**
     * The layout changes only when sceneCode is not already "1", so repeated calls do not move or
     * rebind views. Unlike showWebContent, this method does not call ttsOpen.
     */
    private void showNormalContent(){
        try {
            LoggerUtil.info( "语音播报正常样式 == normalContent");
            if (!TextUtils.equals(sceneCode, "1")){
                initRecordContent();
                transformBefore("1");
                switch (currentScenarioStatus) {
                    case 1:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("2"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        break;
                    case 2:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("1"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        break;
                    case 3:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("1"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        break;
                    case 4:
                        moveViewToLayout(recorderInfoList.get(0).recorderView,
                                binding.flBottomInfo);
                        moveViewToLayout(recorderInfoList.get(1).recorderView,
                                binding.flTopFirstInfo);
                        moveViewToLayout(recorderInfoList.get(2).recorderView,
                                binding.flTopSecondInfo);
                        bindVideoView(getUserIdByRole("4"),
                                recorderInfoList.get(0).meetingVideoView,
                                binding.flBottom);
                        bindVideoView(getUserIdByRole("1"),
                                recorderInfoList.get(1).meetingVideoView,
                                binding.flTopFirst);
                        bindVideoView(getUserIdByRole("2"),
                                recorderInfoList.get(2).meetingVideoView,
                                binding.flTopSecond);
                        break;
                }

                // sceneCode is updated only after all moves succeed, so an exception leaves the
                // old code and the next call retries the layout.
                recordContent.freshParent(binding.flLeftBefore);
                // 更新场景代码
                sceneCode = "1";
            }

        } catch (Exception e) {
            LoggerUtil.error("normalContent","报错信息",e);
        }
    }

    /**
     * The parameter shadows the field sceneCode, so the switch reads the scenario code passed in
     * ("1" to "4") and leaves the display-style field alone. Any other value leaves
     * recorderInfoList empty and keeps the old currentScenarioStatus and dualRoleMode.
     */
    private void initScene(String sceneCode) {
        try {
            LoggerUtil.info( "初始化场景",sceneCode);
            // A fresh list replaces the old one, so recorder views from an earlier scenario are no
            // longer referenced here.
            recorderInfoList = new ArrayList<>();
            String currentUrl1;
            String currentUrl2;
            switch (sceneCode) {
                case "1":
                    // 设置当前场景状态
                    currentScenarioStatus = 1;
                    // Window one joins the advisor and policyholder labels. With advisor A and
                    // policyholder B it reads "A(服务顾问)、B(投保人)"; with an empty policyholder name it
                    // shows only the advisor label.
                    currentUrl1 = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(currentUrl1)) {
                        currentUrl1 = currentUrl1.concat("(服务顾问)");
                    }
                    currentUrl2 = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(currentUrl2)) {
                        currentUrl2 = currentUrl2.concat("(投保人)");
                        firstRecorderName = currentUrl1.concat("、").concat(currentUrl2);
                    } else {
                        firstRecorderName = currentUrl1;
                    }
                    // Window two names the insured, or the guardian when hasGuardian is set:
                    // guardian G for insured C gives "G(C的监护人)".
                    currentUrl2 = getUserNameByRole("2");
                    if (!hasGuardian) {
                        recordType = currentUrl2.concat("(被保人)");
                    } else {
                        recordType = getGuardianName().concat("(").concat(currentUrl2).concat("的监护人)");
                    }

                    RemoteRecorderInfoBean box1 = new RemoteRecorderInfoBean();
                    RemoteRecorderView boxOneView = new RemoteRecorderView(appContext);
                    boxOneView.setMeetingName(firstRecorderName);
                    box1.recorderView = boxOneView;
                    box1.roleType = "4";
                    box1.roleNameHintString = "服务顾问、投保人";
                    recorderInfoList.add(box1);

                    RemoteRecorderInfoBean box2 = new RemoteRecorderInfoBean();
                    RemoteRecorderView bxoTwoView = new RemoteRecorderView(appContext);
                    bxoTwoView.setMeetingName(recordType);
                    box2.recorderView = bxoTwoView;
                    box2.roleType = "2";
                    if (!hasGuardian) {
                        box2.roleNameHintString = "被保人";
                    } else {
                        box2.roleNameHintString = currentUrl2.concat("的监护人");
                    }
                    recorderInfoList.add(box2);
                    // Two windows, so handleCustomerInformation waits for 2 joined users.
                    dualRoleMode = true;
                    break;
                case "2":
                    // 设置当前场景状态为2
                    currentScenarioStatus = 2;
                    // Scenario 2 puts the advisor alone in window one and the policyholder
                    // together with the insured in window two.
                    firstRecorderName = getUserNameByRole("4").concat("(服务顾问)");

                    currentUrl2 = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(currentUrl2)) {
                        currentUrl2 = currentUrl2.concat("(投保人)");
                    }

                    String requestUrl = "";
                    // With exactly two users in userList, the insured label is built from the role
                    // "1" name. For policyholder B and no guardian, currentUrl2 is "B(投保人)",
                    // requestUrl becomes "B(被保人)" and recordType is "B(投保人)、B(被保人)".
                    if (meetingInfo.data.userList.size() == 2) {
                        requestUrl = getUserNameByRole("1");
                    } else {
                        requestUrl = getUserNameByRole("2");
                    }
                    String insuredName = requestUrl;

                    if (!TextUtils.isEmpty(requestUrl)) {
                        if (!hasGuardian) {
                            requestUrl = requestUrl.concat("(被保人)");
                        } else {
                            requestUrl = getGuardianName().concat("(").concat(requestUrl).concat("的监护人)");
                        }
                        recordType = currentUrl2.concat("、").concat(requestUrl);
                    } else {
                        recordType = currentUrl2;
                    }
                    RemoteRecorderInfoBean boxOne = new RemoteRecorderInfoBean();
                    RemoteRecorderView boxOneView = new RemoteRecorderView(appContext);
                    boxOneView.setMeetingName(firstRecorderName);
                    boxOne.recorderView = boxOneView;
                    boxOne.roleType = "4";
                    boxOne.roleNameHintString = "服务顾问";
                    recorderInfoList.add(boxOne);

                    RemoteRecorderInfoBean boxTwo = new RemoteRecorderInfoBean();
                    RemoteRecorderView boxTwoView = new RemoteRecorderView(appContext);
                    boxTwoView.setMeetingName(recordType);
                    boxTwo.recorderView = boxTwoView;
                    boxTwo.roleType = "1";
                    if (!hasGuardian) {
                        boxTwo.roleNameHintString = "投保人、被保人";
                    } else {
                        boxTwo.roleNameHintString = "投保人、".concat(insuredName).concat("的监护人");
                    }
                    recorderInfoList.add(boxTwo);
                    dualRoleMode = true;
                    break;
                case "3":
                    currentScenarioStatus = 3; // 更新当前场景状态
                    // Scenario 3 groups the advisor with the insured in window one and leaves the
                    // policyholder alone in window two.
                    currentUrl1 = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(currentUrl1)) {
                        currentUrl1 = currentUrl1.concat("(服务顾问)");
                    }
                    currentUrl2 = getUserNameByRole("2");
                    if (!TextUtils.isEmpty(currentUrl2)) {
                        if (!hasGuardian) {
                            currentUrl2 = currentUrl2.concat("(被保人)");
                        } else {
                            currentUrl2 = getGuardianName().concat("(").concat(currentUrl2).concat("的监护人)");
                        }
                        firstRecorderName = currentUrl1.concat("、").concat(currentUrl2);
                    } else {
                        firstRecorderName = currentUrl1;
                    }
                    recordType = getUserNameByRole("1").concat("(投保人)");
                    RemoteRecorderInfoBean recorderInfo1 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderItemView1 = new RemoteRecorderView(appContext);
                    recorderItemView1.setMeetingName(firstRecorderName);
                    recorderInfo1.recorderView = recorderItemView1;
                    recorderInfo1.roleType = "4";
                    if (!hasGuardian) {
                        recorderInfo1.roleNameHintString = "服务顾问、被保人";
                    } else {
                        recorderInfo1.roleNameHintString = "服务顾问、".concat(getUserNameByRole("2")).concat("的监护人");
                    }
                    recorderInfoList.add(recorderInfo1);
                    RemoteRecorderInfoBean recorderInfo2 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderItemView2 = new RemoteRecorderView(appContext);
                    recorderItemView2.setMeetingName(recordType);
                    recorderInfo2.recorderView = recorderItemView2;
                    recorderInfo2.roleType = "1";
                    recorderInfo2.roleNameHintString = "投保人";
                    recorderInfoList.add(recorderInfo2);
                    dualRoleMode = true;
                    break;
                case "4":
                    // Scenario 4 gives each role its own window in the order advisor,
                    // policyholder, insured. This is the index order the layout methods bind to
                    // flBottom, flTopFirst and flTopSecond.
                    currentScenarioStatus = 4; // 更新当前场景状态

                    // 创建并设置录制初始化信息列表，包含三个角色的录制数据
                    currentUrl1 = getUserNameByRole("4");
                    firstRecorderName = currentUrl1.concat("(服务顾问)");
                    currentUrl1 = getUserNameByRole("1");
                    recordType = currentUrl1.concat("(投保人)");
                    currentUrl1 = getUserNameByRole("2");
                    if (!hasGuardian) {
                        audioUrl = currentUrl1.concat("(被保人)");
                    } else {
                        audioUrl = getGuardianName().concat("(").concat(currentUrl1).concat("的监护人)");
                    }

                    // 第一个角色的录制信息（服务顾问）
                    RemoteRecorderInfoBean recorderInfoBean1 = new RemoteRecorderInfoBean();
                    // 创建服务顾问的录制视图
                    RemoteRecorderView recorderItemView = new RemoteRecorderView(appContext);
                    recorderItemView.setMeetingName(firstRecorderName);
                    recorderInfoBean1.recorderView = recorderItemView; // 设置录制视图
                    recorderInfoBean1.roleType = "4"; // 设置角色类型为服务顾问
                    recorderInfoBean1.roleNameHintString = "服务顾问"; // 设置角色名称
                    recorderInfoList.add(recorderInfoBean1);

                    // 第二个角色的录制信息（投保人）
                    RemoteRecorderInfoBean recorderInfoBean2 = new RemoteRecorderInfoBean();
                    // 创建投保人的录制视图
                    RemoteRecorderView recorderItemView2 = new RemoteRecorderView(appContext);
                    recorderItemView2.setMeetingName(recordType);
                    recorderInfoBean2.recorderView = recorderItemView2; // 设置录制视图
                    recorderInfoBean2.roleType = "1"; // 设置角色类型为投保人
                    recorderInfoBean2.roleNameHintString = "投保人"; // 设置角色名称
                    recorderInfoList.add(recorderInfoBean2);

                    // 第三个角色的录制信息（被保人）
                    RemoteRecorderInfoBean recorderInfoBean3 = new RemoteRecorderInfoBean();
                    // 创建被保人的录制视图
                    RemoteRecorderView recorderItemView3 = new RemoteRecorderView(appContext);
                    recorderItemView3.setMeetingName(audioUrl);
                    recorderInfoBean3.recorderView = recorderItemView3; // 设置录制视图
                    recorderInfoBean3.roleType = "2"; // 设置角色类型为被保人
                    // 根据是否有监护人设置角色名称
                    if (!hasGuardian) {
                        recorderInfoBean3.roleNameHintString = "被保人"; // 设置角色名称
                    } else {
                        recorderInfoBean3.roleNameHintString = currentUrl1.concat("的监护人"); // 设置角色名称为监护人
                    }
                    recorderInfoList.add(recorderInfoBean3);
                    // Three windows, so handleCustomerInformation expects 3 joined users.
                    dualRoleMode = false;
                    break;
                default:
                    // 不做任何处理
                    break;
            }
        } catch (Exception e) {
            // An exception while building the list is only logged, so recorderInfoList can hold
            // fewer entries than the scenario later indexes. Reads past its end in the layout
            // methods then throw into their own catch blocks.
            LoggerUtil.error("初始化场景","报错信息",e);
        }
    }

    /**
     * 显示语速弹窗，已显示时关闭
     */
    private void showSpeedPopup() {
        try {
            // The popup is built once, and its selection callback forwards the chosen mode to
            // onSpeedSelected.
            if (speedPopupWindow == null) {
                // 如果语速弹出窗口尚未初始化，则创建一个新的实例
                speedPopupWindow = new RecordSpeedPopupWindow(this, orderInfo, speechSpeed, recordSpeedMode ->
                        onSpeedSelected(recordSpeedMode)
                );
            }
            // 检查弹出窗口是否已经显示，如果显示则关闭它
            if (speedPopupWindow.isShowing()) {
                // Each call toggles the popup: a visible popup is dismissed, and a hidden one is
                // shown.
                speedPopupWindow.dismiss();
            } else {
                // The popup appears below ivAudioSpeed, shifted right by the icon width plus 10dp
                // and up by half the icon height plus half of 114dp in pixels. Unary minus applies
                // before the division, so an 80px icon with dip2px giving 228 yields yoff = -40 -
                // 114 = -154.
                Rect rect = new Rect();
                // 获取当前屏幕的可见区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // 显示弹出窗口在指定的位置
                speedPopupWindow.showAsDropDown(binding.ivAudioSpeed,
                        binding.ivAudioSpeed.getWidth() + ScreenUtils.dip2px(appContext, 10.0F),
                        -binding.ivAudioSpeed.getHeight() / 2 - ScreenUtils.dip2px(appContext, 114.0F)/2
                );
                LoggerUtil.info("显示语速调节弹窗");
            }
        } catch (Exception e) {
            LoggerUtil.error("显示语速调节弹窗", "报错信息", e);
        }
    }

    /**
     * Static accessor of the same kind as those near the top, returning meetingInfo.
     */
    public static RemoteMeetingInfo getMeetingInfo(RemoteRecordActivity recordRemoteActivity) {
        return recordRemoteActivity.meetingInfo;
    }
}
