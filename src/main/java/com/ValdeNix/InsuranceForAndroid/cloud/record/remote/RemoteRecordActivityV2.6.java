/*
 * Runs a remote recording screen in which several parties join one video meeting. initScenario
 * turns a scenario code into a fresh list of recorder windows, each with a role and a display
 * name. initMeetingParams reads the room and RTC credentials of the role "4" user, and
 * initMeetingView puts the local video into the first window, so initScenario must run first.
 * Step-update and location responses arrive as callbacks that update public fields, the web view
 * and the status UI. stopRecordScreen ends the bound recording service and cancels the timer and
 * recognition subscriptions.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Lint's CheckResult warning is suppressed for the class, so Rx subscription results may be
 * dropped without a warning.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public ActivityRemoteRecordBinding binding;
    /**
     * The location handler reads showLocationOnMeeting and locationLimit from this, so it must be
     * set before a location response arrives.
     */
    public OrderInfoBean orderInfo;

    public RecordCertificationView certificationView;

    //当前场景
    public int currentScenarioStatus=1;
    //腾讯会议控制类
    public TRTCMeetingV2 meeting;

    /**
     * stopRecordScreen calls stopRecord only when this connection, serviceBound and recordBinder
     * are all set.
     */
    public ServiceConnection serviceConnection;
    public RecordServiceV2.RecordBinder recordBinder;
    public boolean serviceBound;

    /**
     * Created on the first sync error and reused by later ones, so only one confirm dialog
     * instance ever exists here.
     */
    public RecordWhiteConfirmDialog confirmDialog;

    /**
     * Filled from meetingInfo.data.roomId by initMeetingParams.
     */
    public String groupId;
    public String meetingUserName;

    /**
     * Both come from the role "4" user, and rtcUserId also labels the local video view in
     * initMeetingView.
     */
    public String rtcUserId;
    public String rtcUserSig;

    /**
     * Compared with "2" in handleStepUpdate, where it decides whether the web view is reloaded;
     * initScenario switches on its own parameter, not on this field.
     */
    public String scenarioCode="0";
    /**
     * A fresh 32-character hex id (a UUID with its four hyphens removed) is made each time
     * initMeetingParams succeeds.
     */
    public String fileId;

    /**
     * Cleared to an empty string when the location response reports failure.
     */
    public String extraInfo;

    //第二个录制窗口显示的会议名称
    public String recorderName2;
    //第一个录制窗口显示的会议名称
    public String pendingPdfUrl;

    //场景4时第三个录制窗口显示的会议名称
    public String recordStepId;
    /*
        是否是2人录制的场景
     */
    public boolean isTwoPersonScene=false;

    public String sessionId;

    /**
     * updateRecordLayout resets this and connected to false whenever the layout visibility
     * changes.
     */
    public boolean ready;
    public boolean connected;
    public boolean active;
    /**
     * Step callbacks act only while this index is at most stepDataList.size() - 1; for example,
     * with 3 steps, indexes 0 to 2 pass.
     */
    public int currentStepIndex=0;
    /**
     * Rebuilt by every initScenario call. Entry 0 is always the role "4" window, which
     * initMeetingView fills and the location handler updates.
     */
    public List<RemoteRecorderInfoBean>recorderInfos;
    public List<StepDataBean>stepDataList;

    public int stepStatus;
    public WebView webView;
    /**
     * Pre-entry check results; the location handler writes only slot 5 and skips the write when
     * the array is null.
     */
    public boolean[] checkFlags;

    //是否在视频窗口上显示定位地址
    public boolean meetingStarted;
    public boolean hasGuardian;
    /**
     * Cancelled and set to null by stopRecordScreen together with recordTimeDisposable.
     */
    public Disposable recognizeDisposable;
    /**
     * handleStepUpdate loads this URL only in scenario "2", and only when the web view is not
     * already showing it.
     */
    public String reloadUrl;

    /**
     * The address from the last successful location response; empty or missing means the location
     * check failed.
     */
    public String locationStr;

    /**
     * Passing true hides the record layout and false shows it; either way the ready and connected
     * flags go back to false.
     */
    public final void updateRecordLayout(boolean visible) {
        binding.rlRecordLayout.setVisibility(visible?View.GONE:View.VISIBLE);
        this.ready=false;
        this.connected=false;
    }

    /**
     * The result is used only for logging. Inside the step range it sends an empty IM message, and
     * in scenario "2" it then reloads the web page. Any exception, including one from a null
     * stepDataList or webView, is caught and logged.
     */
    public final void handleStepUpdate(BaseResult result) throws Throwable {
        try {
            LoggerUtil.info("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "返参", result == null ? "" : JSON.toJSONString(result));

            if (currentStepIndex<=stepDataList.size()-1){

                sendImMessage("","");

                if (StringUtil.equals(scenarioCode,"2")) {

                    // Skipping the reload when the URL already matches avoids restarting the page
                    // and arming a second web timeout.
                    if (TextUtils.equals(reloadUrl, webView.getUrl())){
                        return;
                    }
                    webView.loadUrl(reloadUrl);
                    // The timeout starts only after a new load is actually issued.
                    startWebTimeout();
                }
            }
        }catch (Exception e){
            LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", e);
        }

    }




    public final void initMeetingView() {
        // The delegate is set before the null check, so this activity gets meeting callbacks even
        // when no recorder windows exist yet.
        meeting = TRTCMeetingV2.sharedInstance(this);
        meeting.setDelegate(this);
        try {
            // A null list means initScenario has not run, so there is no window to put the local
            // view into.
            if (recorderInfos==null){
                return;
            }
            // The view is created only once. Later calls keep the cached view, so a repeat call
            // never stacks a second local video.
            if (recorderInfos.get(0).meetingVideoView==null){
                MeetingVideoView remoteVideoLayout = new MeetingVideoView(this);
                remoteVideoLayout.setSelfView(true);
                remoteVideoLayout.setNeedAttach(true);
                remoteVideoLayout.setMeetingUserId(rtcUserId);

                // The view waits on flHoldLeft and refreshParent attaches it there; an unknown
                // scenario leaves the list empty, so get(0) throws and the catch logs it.
                remoteVideoLayout.setWaitBindGroup(binding.flHoldLeft);
                remoteVideoLayout .refreshParent();
                //加入缓存
                recorderInfos.get(0).meetingVideoView = remoteVideoLayout;
                recorderInfos.get(0).isReady=(true);
            }

            LoggerUtil.info("初始化顾问端视频窗口完成");
        } catch (Exception e) {
            LoggerUtil.error("初始化顾问端视频窗口完成","报错信息", e);
        }

    }

    /**
     * Shows the error dialog only while the step index is still in range; when the exception has
     * no message, a default failure text is shown.
     */
    public final void onStepUpdateError(Throwable throwable) throws Throwable {
        LoggerUtil.error("会议步骤更新接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update:", "报错信息", throwable.getMessage());
        if (currentStepIndex<=stepDataList.size()-1){
            String errorMsg = throwable.getMessage();

            String stepErrorMsg = TextUtils.isEmpty(errorMsg) ? "步骤进度获取失败" : errorMsg;
            showStepErrorDialog(stepErrorMsg);
        }

    }

    /**
     * Each disposable is disposed only when still live, then set to null, so a second call finds
     * nothing to cancel and does nothing.
     */
    public final void stopRecordScreen() {
        try {
            LoggerUtil.info("停止录制屏幕==stopRecordScreen");

            // All three checks must pass, so calling this before the service binds skips
            // stopRecord and still clears the subscriptions.
            if (serviceConnection != null && serviceBound&&recordBinder!=null) {

                recordBinder.stopRecord();

            }
            if (recordTimeDisposable !=null&&!recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
            }
            recordTimeDisposable =null;

            if (recognizeDisposable !=null&&!recognizeDisposable.isDisposed()) {
                recognizeDisposable.dispose();
            }
            recognizeDisposable =null;

        } catch (Exception e) {
            LoggerUtil.error("stopRecordScreen","报错信息", e);
        }
    }

    /**
     * Failures are logged, not thrown; the fields set before a failing line keep their new values,
     * and all later ones keep their old values.
     */
    public final void initMeetingParams() {


        try {
            groupId = meetingInfo.data.roomId;
            // The three lookups each call getUserByRole("4"); if it returns null the first lookup
            // throws, and the fileId below is then not regenerated.
            meetingUserName=getUserByRole("4").name;
            rtcUserId =getUserByRole("4").rtcUserId;
            rtcUserSig =getUserByRole("4").rtcUserSig;

            fileId= UUID.randomUUID().toString().replaceAll("-", "");
            LoggerUtil.info("初始化会议相关参数","roomId",groupId,"meetingUserName",meetingUserName,"userId",rtcUserId);

        } catch (Exception e) {
            LoggerUtil.error("初始化会议相关参数","报错信息", e);
        }


    }

    /**
     * Logs the raw body first in nested try blocks, so a logging failure never stops parsing. It
     * then reads resp_code, where "0" means success, updates locationStr, slot 5 of checkFlags and
     * the location label, and always calls completeCheckAndEnter.
     */
    public final void handleLocationResponse(ResponseBody responseBody)throws Throwable {
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:","返参", JSON.toJSONString(responseBody));
        }catch (Exception e){
            try {
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-输出日志时出错:", "报错信息", e);
            }catch (Exception e2){
                LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e2);
                return;
            }
        }
        try {

            // An OkHttp ResponseBody can be read only once, and the body is read just here.
            String json = new String(responseBody.bytes());
            JSONObject jsonObject=new JSONObject(json);
            String resp_code = jsonObject.optString("resp_code");
            if (TextUtils.equals(resp_code,"0")){
                JSONObject datas = jsonObject.optJSONObject("datas");

                if (datas!=null){
                    locationStr = datas.optString("address");
                }
                // The address goes on the first window only when showLocationOnMeeting is not "0"
                // and a role list is configured.
                if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)&&orderInfo.locationLimit!=null){
                    List<String> showRemoteLocaitonRole = orderInfo.locationLimit.showRemoteLocaitonRole;
                    if (!ListUtil.isEmpty(showRemoteLocaitonRole)){
                        // && binds tighter than ||. So the test passes when the list contains "4",
                        // or contains "1" in scenario 1, or contains "2" in scenario 3. For
                        // example, ["2"] in scenario 1 fails, but in scenario 3 it passes.
                        if (showRemoteLocaitonRole.contains("4")||
                                showRemoteLocaitonRole.contains("1")&&currentScenarioStatus==1||
                                showRemoteLocaitonRole.contains("2")&&currentScenarioStatus==3){
                            meetingStarted=true;
                        }
                        // meetingStarted is only ever set true here, so once a match is found,
                        // later responses also write the address even when the role test fails.
                        if (meetingStarted){
                            recorderInfos.get(0).recorderView.setAddress(locationStr);
                        }
                    }
                }

                // A success code with an empty or missing address still counts as a failed check.
                if (TextUtils.isEmpty(locationStr)){
                    if (checkFlags!=null){
                        checkFlags[5]=false;
                    }
                    binding.tvLocation.setText("获取定位信息失败");
                    binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error,
                            0, 0, 0);
                }else {
                    if (checkFlags!=null){
                        checkFlags[5]=true ;
                    }
                    binding.tvLocation.setText("获取定位信息成功");
                    binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right,
                            0, 0, 0);
                }
                binding.tvLocation.setVisibility(View.VISIBLE);
                completeCheckAndEnter();
            }else {
                // Unlike the success path, the failure path also clears extraInfo before it marks
                // the check as failed.
                extraInfo="";

                if (checkFlags!=null){
                    checkFlags[5]=false;
                }
                binding.tvLocation.setText("获取定位信息失败");
                binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error,
                        0, 0, 0);
                binding.tvLocation.setVisibility(View.VISIBLE);

                try {
                    LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-获取定位信息失败", JSON.toJSONString(responseBody));
                }catch (Exception e){
                    LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-Info-获取定位信息失败-输出日志时出错:", "报错信息", e);
                }
                // The check flow continues even on failure; completeCheckAndEnter decides what to
                // do with the false flag.
                completeCheckAndEnter();

            }
        }catch (Exception e){
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e);
        }

    }

    /**
     * The message is built with MessageFormat, which groups digits in numbers, so code 10001 shows
     * as "10,001".
     */
    public final void showSyncErrorDialog(int code, String msg) {
        try{
            // Reusing the dialog means a second error only replaces its text and listener before
            // show.
            if (confirmDialog == null) {
                confirmDialog = new RecordWhiteConfirmDialog(this);
            }
            confirmDialog.setTextViewTitle("双录提示")
                    .setTextViewMessage(MessageFormat.format("信息同步失败,错误码:{0},描述:{1}", code,msg))
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新同步")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            // Exit leaves through delayedFinish with a null argument.
                            delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            // Retry passes this activity to retrySyncMeeting so the sync can start
                            // again.
                            retrySyncMeeting(RemoteRecordActivityV2.this);
                        }
                    });
            confirmDialog.show();
        }catch (Exception e){
            LoggerUtil.error("IM同步错误弹窗", "报错信息", e);
        }

    }

    /**
     * The list is replaced, not added to, so calling this again drops the windows and any cached
     * video views from an earlier call. Scenarios "1" to "3" build two windows and set
     * isTwoPersonScene; "4" builds three and clears it.
     */
    public final void initScenario(String scenarioCode) {
        try{
            LoggerUtil.info("初始化场景",scenarioCode);

            recorderInfos=new ArrayList<>();

            // An unknown code leaves an empty list and keeps the previous currentScenarioStatus
            // and names.
            switch (scenarioCode){
                case "1":
                    currentScenarioStatus=1;
                    String serviceMeetingName = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(serviceMeetingName)) {
                        serviceMeetingName += "(服务顾问)";
                    }
                    String consumerMeetingName = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(consumerMeetingName)) {
                        consumerMeetingName += "(投保人)";
                        // Both names join with "、" only when the role "1" name exists, for example
                        // "A(服务顾问)、B(投保人)"; otherwise the first window shows the advisor name
                        // alone.
                        pendingPdfUrl=serviceMeetingName.concat("、").concat(consumerMeetingName);
                    }else{
                        pendingPdfUrl=serviceMeetingName;
                    }
                    String name2 = getUserNameByRole("2");

                    // With a guardian the label becomes "G(N的监护人)", where G comes from
                    // getGuardianName and N is the role "2" name.
                    if (!hasGuardian){
                        recorderName2 =name2.concat("(被保人)");
                    }else {
                        recorderName2=getGuardianName().concat("(").concat(name2).concat("的监护人)");
                    }

                    RemoteRecorderInfoBean remoteRecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneNewPeopleView = new RemoteRecorderView(appContext);

                    sceneNewPeopleView.setMeetingName(pendingPdfUrl);

                    remoteRecorderInfoBean.recorderView = sceneNewPeopleView;

                    remoteRecorderInfoBean.roleType = ("4");
                    remoteRecorderInfoBean.roleNameHintString = ("服务顾问、投保人");
                    recorderInfos.add(remoteRecorderInfoBean);

                    RemoteRecorderInfoBean remoteRecorderInfo3Bean = new RemoteRecorderInfoBean();
                    RemoteRecorderView remoteRecorderView = new RemoteRecorderView(appContext);
                    remoteRecorderView.setMeetingName(recorderName2);

                    remoteRecorderInfo3Bean.recorderView = remoteRecorderView;
                    remoteRecorderInfo3Bean.roleType = ("2");
                    if (!hasGuardian){
                        remoteRecorderInfo3Bean.roleNameHintString = ("被保人");
                    }else {
                        remoteRecorderInfo3Bean.roleNameHintString = (name2.concat("的监护人"));
                    }
                    recorderInfos.add(remoteRecorderInfo3Bean);

                    isTwoPersonScene=true;
                    break;
                case "2":
                    currentScenarioStatus=2;

                    pendingPdfUrl = getUserNameByRole("4").concat("(服务顾问)");
                    String consumerMeetingName2 = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(consumerMeetingName2)) {
                        consumerMeetingName2 += "(投保人)";
                    }

                    String insuredMeetingName;
                    // With exactly two users the insured label uses the role "1" name, so a
                    // policyholder A shows as "A(投保人)、A(被保人)" on the second window.
                    if (meetingInfo.data.userList.size() == 2) {
                        insuredMeetingName = getUserNameByRole("1");
                    } else {
                        insuredMeetingName = getUserNameByRole("2");
                    }


                    if (!TextUtils.isEmpty(insuredMeetingName)){
                        if (!hasGuardian){
                            insuredMeetingName +="(被保人)";
                        }else {
                            insuredMeetingName = getGuardianName().concat("(").concat(insuredMeetingName).concat("的监护人)");

                        }

                        // The concat here throws if the role "1" name is null. The catch then logs
                        // it, and the list keeps only the first window.
                        recorderName2 = consumerMeetingName2.concat("、").concat(insuredMeetingName);


                    }else{
                        recorderName2 =consumerMeetingName2;
                    }


                    RemoteRecorderInfoBean sceneTwo01RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneTwo01RecorderView = new RemoteRecorderView(appContext);
                    sceneTwo01RecorderView.setMeetingName(pendingPdfUrl);
                    sceneTwo01RecorderInfoBean.recorderView = sceneTwo01RecorderView;
                    sceneTwo01RecorderInfoBean.roleType = ("4");
                    sceneTwo01RecorderInfoBean.roleNameHintString = ("服务顾问");
                    recorderInfos.add(sceneTwo01RecorderInfoBean);




                    RemoteRecorderInfoBean sceneTwo02RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneTwo02RecorderView = new RemoteRecorderView(appContext);
                    sceneTwo02RecorderView.setMeetingName(recorderName2);
                    sceneTwo02RecorderInfoBean.recorderView = sceneTwo02RecorderView;
                    // The second window belongs to role "1" even though its name may include the
                    // insured person or their guardian.
                    sceneTwo02RecorderInfoBean.roleType = ("1");

                    if (!hasGuardian){
                        sceneTwo02RecorderInfoBean.roleNameHintString = ("投保人、被保人");
                    }else {
                        sceneTwo02RecorderInfoBean.roleNameHintString = ("投保人、".concat(insuredMeetingName).concat("的监护人"));
                    }

                    recorderInfos.add(sceneTwo02RecorderInfoBean);


                    isTwoPersonScene=true;
                    break;
                case "3":
                    currentScenarioStatus=3;
                    String serviceName = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(serviceName)) {
                        serviceName += "(服务顾问)";
                    }
                    String insurerName = getUserNameByRole("2");
                    if (!TextUtils.isEmpty(insurerName)){
                        if (!hasGuardian){
                            insurerName +="(被保人)";
                        }else {
                            insurerName = getGuardianName().concat("(").concat(insurerName).concat("的监护人)");

                        }

                        pendingPdfUrl = serviceName.concat("、").concat(insurerName);
                    }else{
                        pendingPdfUrl = serviceName;
                    }

                    // The role "1" name is not checked for empty here, so an empty name still
                    // shows as "(投保人)".
                    recorderName2 = getUserNameByRole("1").concat("(投保人)");



                    RemoteRecorderInfoBean sceneThreeRecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneThreeRecorderView = new RemoteRecorderView(appContext);
                    sceneThreeRecorderView.setMeetingName(pendingPdfUrl);

                    sceneThreeRecorderInfoBean.recorderView = sceneThreeRecorderView;

                    sceneThreeRecorderInfoBean.roleType = ("4");
                    if (!hasGuardian){
                        sceneThreeRecorderInfoBean.roleNameHintString = ("服务顾问、被保人");
                    }else {
                        sceneThreeRecorderInfoBean.roleNameHintString = ("服务顾问、".concat(insurerName).concat("的监护人"));
                    }
                    recorderInfos.add(sceneThreeRecorderInfoBean);

                    RemoteRecorderInfoBean sceneThreeInsurantRecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView sceneThreeInsurantRecorderView = new RemoteRecorderView(appContext);
                    sceneThreeInsurantRecorderView.setMeetingName(recorderName2);

                    sceneThreeInsurantRecorderInfoBean.recorderView = sceneThreeInsurantRecorderView;
                    sceneThreeInsurantRecorderInfoBean.roleType = ("1");
                    sceneThreeInsurantRecorderInfoBean.roleNameHintString = ("投保人");
                    recorderInfos.add(sceneThreeInsurantRecorderInfoBean);




                    isTwoPersonScene=true;
                    break;
                case "4":
                    // Scenario 4 gives each of roles "4", "1" and "2" its own window, in that
                    // order.
                    currentScenarioStatus=4;

                    pendingPdfUrl = getUserNameByRole("4").concat("(服务顾问)");
                    recorderName2 = getUserNameByRole("1").concat("(投保人)");

                    String insuredName = getUserNameByRole("2");
                    if (!hasGuardian){
                        recordStepId =insuredName.concat("(被保人)");
                    }else {
                        recordStepId =getGuardianName().concat("(").concat(insuredName).concat("的监护人)");

                    }

                    RemoteRecorderInfoBean scene4RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView scene4RecorderView = new RemoteRecorderView(appContext);

                    scene4RecorderView.setMeetingName(pendingPdfUrl);

                    scene4RecorderInfoBean.recorderView = scene4RecorderView;

                    scene4RecorderInfoBean.roleType = ("4");
                    scene4RecorderInfoBean.roleNameHintString=("服务顾问");
                    recorderInfos.add(scene4RecorderInfoBean);

                    RemoteRecorderInfoBean scene4_2RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView scene4_2RecorderView = new RemoteRecorderView(appContext);

                    scene4_2RecorderView.setMeetingName(recorderName2);
                    scene4_2RecorderInfoBean.recorderView = scene4_2RecorderView;

                    scene4_2RecorderInfoBean.roleType = ("1");
                    scene4_2RecorderInfoBean.roleNameHintString = ("投保人");

                    recorderInfos.add(scene4_2RecorderInfoBean);

                    RemoteRecorderInfoBean scene4_3RecorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView scene4_3RecorderView = new RemoteRecorderView(appContext);

                    scene4_3RecorderView.setMeetingName(recordStepId);
                    scene4_3RecorderInfoBean.recorderView = scene4_3RecorderView;

                    scene4_3RecorderInfoBean.roleType = ("2");
                    if (!hasGuardian){
                        scene4_3RecorderInfoBean.roleNameHintString = ("被保人");
                    }else {
                        scene4_3RecorderInfoBean.roleNameHintString = (insuredName.concat("的监护人"));
                    }

                    recorderInfos.add(scene4_3RecorderInfoBean);

                    // isTwoPersonScene is cleared here because this scenario builds three windows.
                    isTwoPersonScene=false;
                    break;
                // Leaves recorderInfos empty, so initMeetingView's get(0) throws and only logs.
                default:
                    break;
            }
        }catch (Exception e){
            LoggerUtil.error("初始化场景","报错信息", e);

        }


    }

}
