/*
 * Sets up and re-lays out the video screen of a remote recording session with several
 * participants, and moves the session through its guided steps. initScenario turns a scene type
 * into an ordered list of recorder entries, one per on-screen group of participants. The show
 * methods then place each entry's name panel and remote video into fixed layout slots by list
 * index, so the order built there must match the order they read. The stepStatus string is shared
 * by the show methods and by the next-step handler, which uses it to pick between a confirmation
 * dialog, a web-page check and a plain advance. Speech results are merged into an ordered map
 * before being passed on, and HTML step text is converted on a background thread and shown on the
 * main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.RecognizerResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check for ignored return values is suppressed because the RxJava chains below drop the
 * Disposable that subscribe returns.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements  TRTCMeetingDelegateV2, IRecordWebViewBridge {
    //布局绑定
    public ActivityRemoteRecordBinding binding;
    //组件集合
    public List<RemoteRecorderInfoBean> recorderInfos;
    public String businessId;
    public String groupId;
    public String userId;
    public TRTCMeetingV2 trtcMeeting;
    public MeetingCallBack meetingCallBack;

    /**
     * Read together with stepIndex. showStepContent and the next-step handler index into this list
     * directly, with no bounds check of their own.
     */
    public List<StepDataBean> stepDataList;//引导步骤话术数据
    public int stepIndex;//步骤引导话术索引
    public RemoteRecordContent recordContent;
    public WebView webView;

    public String firstMeetingName;//第一个会议名称
    /**
     * Set only in scene 4, where it labels the third recorder view. In the other scenes it keeps
     * whatever value it had before.
     */
    public String currentInput;//第三个会议名称
    public String pendingText;//第二个会议名称

    /**
     * answerSubmitted decides whether the read-clause steps "2" and "10" show a confirmation
     * dialog before moving on.
     */
    public boolean speechEnabled, answerSubmitted;
    public boolean isTtsSpeaking;
    public boolean isUploading;
    /**
     * Stays at its initial 1 when initScenario gets a type outside "1" to "4". The show methods
     * then take the scene-1 branch against an empty recorderInfos, and the exception that follows
     * is caught and logged.
     */
    public int currentScenarioStatus = 1;//场景状态  1:服务顾问、投保人/被保人 2:服务顾问/投保人、被保人  3:服务顾问、被保人/投保人 4:服务顾问/投保人/被保人

    /**
     * True for scenes 1 to 3, which build two recorder entries. False for scene 4, which builds
     * three.
     */
    public boolean isTwoRoles;//是否为两个画面的场景
    public boolean isSecondRoleOpened;
    /**
     * The show methods set this only after a layout finishes without an exception. A failed
     * attempt leaves the old code in place, so the next call tries the layout again.
     */
    public String stepStatus = "0";//当前流程节点，用于防止节点重复展示时刷新画面

    /**
     * A LinkedHashMap keyed by the result's sn. A segment that comes again with the same sn
     * replaces its text but keeps its first position, so the joined sentence stays in arrival
     * order.
     */
    public HashMap<String, String> resultSegments = new LinkedHashMap<>();//拼接完整话术的map
    /**
     * Must be set before initScenario runs, because every scene uses it to choose between guardian
     * labels and insured labels.
     */
    public boolean hasGuardian;//是否包含监护人
    public String parentId;
    public String answerText;
    public int pdfPageIndex;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public ServiceConnection serviceConnection;

    /**
     * 根据场景类型 判断当前页面场景
     *
     * @param sceneType
     */
    private void initScenario(String sceneType) {
        // Builds a fresh recorderInfos on every call. Entry 0 is always the role-"4" group, and
        // later entries follow the order the show methods expect. Any exception, such as concat on
        // a name lookup that returned null, is logged here, and the list may then be left only
        // partly filled.
        try {
            LoggerUtil.info("初始化场景", sceneType);
            recorderInfos = new ArrayList<>();
            // Any sceneType other than "1" to "4" matches no case. The list stays empty and
            // currentScenarioStatus and isTwoRoles keep their old values.
            switch (sceneType) {
                case "1":
                    currentScenarioStatus = 1;
                    String userName_4 = getUserNameByRole("4");
                    // The label is only added when a name exists. An empty role-"4" name stays
                    // empty and is still used as the base of firstMeetingName below.
                    if (!TextUtils.isEmpty(userName_4)) {
                        userName_4 = userName_4 + "(服务顾问)";
                    }
                    String userName_1 = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(userName_1)) {
                        userName_1 = userName_1 + "(投保人)";
                        // Example: role "4" named Li and role "1" named Wang give
                        // "Li(服务顾问)、Wang(投保人)". With no role-"1" name, only the advisor label is
                        // used.
                        firstMeetingName = userName_4.concat("、").concat(userName_1);
                    }else{
                        firstMeetingName =userName_4;
                    }

                    String userName_2 = getUserNameByRole("2");
                    // With a guardian, the label names the guardian and the ward. Example:
                    // guardian Zhao for insured Chen gives "Zhao(Chen的监护人)".
                    if (hasGuardian){
                        //有监护人
                        pendingText = getGuardianName().concat("(").concat(userName_2).concat("的监护人)");
                    }else {
                        //无监护人
                        pendingText = userName_2.concat("(被保人)");
                    }

                    // Scene 1 puts the advisor and the policyholder in one shared view (entry 0,
                    // role "4") and the insured or their guardian in entry 1 (role "2").
                    RemoteRecorderInfoBean recorderInfoBean = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderView = new RemoteRecorderView(appContext);
                    recorderView.setMeetingName(firstMeetingName);
                    recorderInfoBean.recorderView = recorderView;
                    recorderInfoBean.roleType = "4";
                    recorderInfoBean.roleNameHintString = "服务顾问、投保人";
                    recorderInfos.add(recorderInfoBean);

                    RemoteRecorderInfoBean recorderInfoBean2 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderView2 = new RemoteRecorderView(appContext);
                    recorderView2.setMeetingName(pendingText);
                    recorderInfoBean2.recorderView = recorderView2;
                    recorderInfoBean2.roleType = "2";
                    if (hasGuardian){
                        recorderInfoBean2.roleNameHintString = userName_2.concat("的监护人");
                    }else {
                        recorderInfoBean2.roleNameHintString = "被保人";
                    }
                    recorderInfos.add(recorderInfoBean2);


                    isTwoRoles = true;
                    break;
                case "2":
                    currentScenarioStatus = 2;
                    firstMeetingName = getUserNameByRole("4").concat("(服务顾问)");
                    String userNamePendingText;


                    String userName_11 = getUserNameByRole("1");
                    if (!TextUtils.isEmpty(userName_11)) {
                        userName_11 = userName_11 + "(投保人)";
                    }

                    // A two-person user list is treated as having no separate insured, so the
                    // role-"1" name fills both labels. Example: Wang gives "Wang(投保人)、Wang(被保人)"
                    // when there is no guardian.
                    if (meetingInfo.data.userList.size() == 2){//没有被保人
                        userNamePendingText = getUserNameByRole("1");
                    }else {
                        userNamePendingText = getUserNameByRole("2");
                    }

                    String insuredRawName = userNamePendingText;
                    //判断是否有监护人
                    if (!TextUtils.isEmpty(userNamePendingText)) {
                        if (hasGuardian){
                            userNamePendingText = getGuardianName().concat("(").concat(userNamePendingText).concat("的监护人)");
                        }else {
                            userNamePendingText = userNamePendingText + "(被保人)";
                        }
                        // Entry 1 in scene 2 holds the policyholder together with the insured, so
                        // one remote video stands for both roles.
                        pendingText = userName_11.concat("、").concat(userNamePendingText);
                    } else {
                        pendingText = userName_11;
                    }

                    RemoteRecorderInfoBean recorderInfoBeanA = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderViewA = new RemoteRecorderView(appContext);
                    recorderViewA.setMeetingName(firstMeetingName);
                    recorderInfoBeanA.recorderView = recorderViewA;
                    recorderInfoBeanA.roleType = "4";
                    recorderInfoBeanA.roleNameHintString = "服务顾问";
                    recorderInfos.add(recorderInfoBeanA);

                    RemoteRecorderInfoBean recorderInfoBeanB = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderViewB = new RemoteRecorderView(appContext);
                    recorderViewB.setMeetingName(pendingText);
                    recorderInfoBeanB.recorderView = recorderViewB;
                    recorderInfoBeanB.roleType = "1";
                    if (hasGuardian){
                        recorderInfoBeanB.roleNameHintString = "投保人、".concat(insuredRawName).concat("的监护人");
                    }else {
                        recorderInfoBeanB.roleNameHintString = "投保人、被保人";
                    }
                    recorderInfos.add(recorderInfoBeanB);
                    isTwoRoles = true;
                    break;
                case "3":
                    currentScenarioStatus = 3;
                    String serviceName = getUserNameByRole("4");
                    if (!TextUtils.isEmpty(serviceName)) {
                        serviceName = serviceName + "(服务顾问)";
                    }
                    String peopleName = getUserNameByRole("2");
                    if (!TextUtils.isEmpty(peopleName)) {
                        if (hasGuardian){
                            peopleName = getGuardianName().concat("(").concat(peopleName).concat("的监护人)");
                        }else {
                            peopleName = peopleName + "(被保人)";
                        }
                        // Scene 3 pairs the advisor with the insured or guardian in entry 0, and
                        // leaves the policyholder alone in entry 1.
                        firstMeetingName = serviceName.concat("、").concat(peopleName);
                    } else {
                        firstMeetingName = serviceName;
                    }

                    pendingText = getUserNameByRole("1").concat("(投保人)");

                    RemoteRecorderInfoBean recorderInfoBean1 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderView1 = new RemoteRecorderView(appContext);
                    recorderView1.setMeetingName(firstMeetingName);
                    recorderInfoBean1.recorderView = recorderView1;
                    recorderInfoBean1.roleType = "4";
                    if (hasGuardian){
                        recorderInfoBean1.roleNameHintString = "服务顾问、".concat(getUserNameByRole("2")).concat("的监护人");
                    }else {
                        recorderInfoBean1.roleNameHintString = "服务顾问、被保人";
                    }

                    recorderInfos.add(recorderInfoBean1);

                    RemoteRecorderInfoBean recorderInfoBean12 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderView12 = new RemoteRecorderView(appContext);
                    recorderView12.setMeetingName(pendingText);
                    recorderInfoBean12.recorderView = recorderView12;
                    recorderInfoBean12.roleType = "1";
                    recorderInfoBean12.roleNameHintString = "投保人";
                    recorderInfos.add(recorderInfoBean12);

                    isTwoRoles = true;
                    break;
                case "4":
                    currentScenarioStatus = 4;
                    // Scene 4 gives each role its own view: entry 0 is role "4", entry 1 is role
                    // "1" and entry 2 is role "2". This is the only scene that fills currentInput.
                    firstMeetingName = getUserNameByRole("4").concat("(服务顾问)");
                    pendingText = getUserNameByRole("1").concat("(投保人)");
                    String userNamePendingText2 = getUserNameByRole("2");
                    if (!hasGuardian){
                        currentInput = userNamePendingText2.concat("(被保人)");
                    }else {
                        currentInput = getGuardianName().concat("(").concat(userNamePendingText2).concat("的监护人)");
                    }

                    RemoteRecorderInfoBean recorderInfoBeanA1 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderViewA1 = new RemoteRecorderView(appContext);
                    recorderViewA1.setMeetingName(firstMeetingName);
                    recorderInfoBeanA1.recorderView = recorderViewA1;
                    recorderInfoBeanA1.roleType = "4";
                    recorderInfoBeanA1.roleNameHintString = "服务顾问";
                    recorderInfos.add(recorderInfoBeanA1);

                    RemoteRecorderInfoBean recorderInfoBeanB1 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderViewB1 = new RemoteRecorderView(appContext);
                    recorderViewB1.setMeetingName(pendingText);
                    recorderInfoBeanB1.recorderView = recorderViewB1;
                    recorderInfoBeanB1.roleType = "1";
                    recorderInfoBeanB1.roleNameHintString = "投保人";
                    recorderInfos.add(recorderInfoBeanB1);

                    RemoteRecorderInfoBean recorderInfoBeanC1 = new RemoteRecorderInfoBean();
                    RemoteRecorderView recorderViewC1 = new RemoteRecorderView(appContext);
                    recorderViewC1.setMeetingName(currentInput);
                    recorderInfoBeanC1.recorderView = recorderViewC1;
                    recorderInfoBeanC1.roleType = "2";
                    if (!hasGuardian){
                        recorderInfoBeanC1.roleNameHintString = "被保人";
                    }else {
                        recorderInfoBeanC1.roleNameHintString = userNamePendingText2.concat("的监护人");
                    }
                    recorderInfos.add(recorderInfoBeanC1);
                    // Only scene 4 has three entries. The show methods' case 4 reads index 2,
                    // which exists only here.
                    isTwoRoles = false;
                    break;

            }


        } catch (Exception e) {
            // The error is logged and swallowed, so callers get no signal that the scene setup
            // failed.
            LoggerUtil.error("初始化场景", "报错信息", e);
        }
    }


    /**
     * 展示投保人场景
     */
    private void showPolicyholderContent() {
        // Lays out the screen for step code "3". initRecordContent and transformBeforeLayout run
        // first so the slots exist before views are attached to them.
        try {
            LoggerUtil.info("policyholderContent is start");
            // Returns early if step "3" is already on screen, so repeated step events do not
            // detach and rebind the same videos.
            if (TextUtils.equals(stepStatus, "3")) {
                return;
            }
            initRecordContent();
            transformBeforeLayout("3");


            // Each entry's name panel goes into an info slot, and the video of a user found by
            // role goes into a video slot. The recorderInfos indices rely on the order built by
            // initScenario.
            switch (currentScenarioStatus) {
                case 1:
                    // Scene 1 in this step shows the advisor-and-policyholder video (role "4") in
                    // flLeftAfter and the insured video (role "2") in flTopFirst.
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 4:
                    // Scene 4 uses three slots. flTopSecond holds the insured entry, which exists
                    // only when initScenario built three entries.
                    attachView(recorderInfos.get(0).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }


            // The step text panel is moved to the bottom container after the videos are placed.
            // The status is recorded last, so it changes only if the whole layout succeeded.
            recordContent.freshParent(binding.flBottom);
            stepStatus = "3";
        } catch (Exception e) {
            LoggerUtil.error("policyholderContent", "报错信息", e);
        }
    }


    private void showInsuredContent() {
        try {
            LoggerUtil.info("insuredContent is start");
            // Same early-return guard as the policyholder step, here for code "4".
            if (TextUtils.equals(stepStatus, "4")) {
                return;
            }


            initRecordContent();
            transformBeforeLayout("4");

            // Keeps the same info slots as step "3" but swaps which video takes the large and
            // small slots in scenes 1, 3 and 4. For example, in scene 1 the role-"4" video moves
            // from flLeftAfter to flTopFirst.
            switch (currentScenarioStatus) {
                case 1:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 2:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;

                case 4:
                    // In scene 4 the insured (entry 2) takes flLeftAfter, and the advisor moves to
                    // flTopSecond.
                    attachView(recorderInfos.get(0).recorderView, binding.flTopSecondInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flLeftAfterInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopSecond);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);

                    break;
            }

            recordContent.freshParent(binding.flBottom);
            stepStatus = "4";
        } catch (Exception e) {
            // Unlike its sibling methods, this one logs without a method tag.
            LoggerUtil.error("报错信息", e);
        }

    }

    private void showPolicyholderOcrContent() {
        try {
            LoggerUtil.info("policyholderOcrContent is start");
            // Step "6" uses the same slot mapping as step "3" in every scene. Only the status code
            // and the layout code passed to transformBeforeLayout differ.
            if (TextUtils.equals(stepStatus, "6")) {
                return;
            }
            initRecordContent();
            transformBeforeLayout("6");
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
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    attachView(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 4:
                    attachView(recorderInfos.get(0).recorderView, binding.flTopFirstInfo);
                    attachView(recorderInfos.get(1).recorderView, binding.flLeftAfterInfo);
                    attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                    bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                    break;
            }


            // Moving from step "3" to step "6" still rebinds everything, because the guard
            // compares only against the code of the current step.
            recordContent.freshParent(binding.flBottom);
            stepStatus = "6";
        } catch (Exception e) {
            LoggerUtil.error("policyholderOcrContent", "报错信息", e);
        }
    }

    /**
     * 加载富文本内容
     *
     * @param htmlContent
     * @param textView
     */
    private void loadContentInto(String htmlContent, TextView textView) {
        // Observable.just takes the HTML string at once. Only the fromHtmlText conversion runs on
        // the io scheduler, and the resulting text is set on the main thread. Errors go to
        // ignoreRxError, so the TextView simply keeps its old text.
        Observable.just(htmlContent)
                .map(content -> fromHtmlText(content)) // 在 I/O 线程中处理 HTML
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> setTextAndScrollOrigin(textView, spanned), e -> ignoreRxError(e)); // 在主线程中更新 UI
    }

    private void showStepContent(TextView textView, TextView stepButton) {


        // stepDataList.get(stepIndex) is evaluated on the calling thread before the chain starts.
        // An out-of-range index therefore throws to the caller and never reaches ignoreError.
        Observable.just(stepDataList.get(stepIndex).getContent())
                .map(htmlContent -> htmlToSpanned(htmlContent)) // 在 I/O 线程中处理 HTML
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> setTextAndScrollTop(textView, spanned), e -> ignoreError(e)); // 在主线程中更新 UI


        // The button label is set at once, while the body text arrives later from the background
        // chain. For a moment the new button can appear next to the previous step's text.
        stepButton.setText(stepDataList.get(stepIndex).getNextBtnTxt());

    }


    /**
     * 处理语音识别结果
     *
     * @param recognizerResult
     */
    private void handleSpeechResult(RecognizerResult recognizerResult) {
        // Clears the uploading flag first, so it ends up false even when parsing fails below.
        try {
            isUploading = false;
            String text = JsonParser.parseIatResult(recognizerResult.getResultString());
            // sn stays null when the JSON cannot be parsed. All such results then share the single
            // null key and overwrite each other. A JSON object without an sn field gives an empty
            // string through optString.
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This method only adds or replaces segments. Example: sn "1" gives "你好" and sn "2"
            // gives "世界", so the joined text is "你好世界". A later sn "1" changes only the first
            // part.
            resultSegments.put(sn, text);

            // 拼接识别结果
            StringBuffer resultBuffer = new StringBuffer();
            // Rebuilds the full sentence from every stored segment on each call, so
            // handleRecognizedText always gets the whole text so far, not just the newest piece.
            for (String key : resultSegments.keySet()) {
                resultBuffer.append(resultSegments.get(key));
            }
            LoggerUtil.info("printResult", "识别成功", resultBuffer.toString());
            handleRecognizedText(resultBuffer.toString());
        } catch (Exception e) {
            LoggerUtil.error("printResult", "报错信息", e);
        }
    }

    private void onNextStepClick() {
        try {
            LoggerUtil.info("下一步点击事件", "onNextStepClick", String.valueOf(stepStatus));

            // Steps "2" and "10" are the clause-reading steps. Until answerSubmitted is true, they
            // ask for confirmation before doing anything.
            boolean isInReadClauseStep = TextUtils.equals(stepStatus, "2") || TextUtils.equals(stepStatus, "10");
            if (isInReadClauseStep && !answerSubmitted) {
                new MessageConfirmBtnAlertH(RemoteRecordActivityV3.this).setTextViewTitle("双录提示").setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）").setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("onNextStepClick = > ", String.valueOf(getStepCode(RemoteRecordActivityV3.this)), ";  webView", String.valueOf(getWebView(RemoteRecordActivityV3.this) != null));
                        // Inside the dialog, state is read through the static accessors of the
                        // activity. At step "2", with a WebView present, confirming runs the page
                        // check and stops TTS instead of advancing.
                        if (TextUtils.equals(getStepCode(RemoteRecordActivityV3.this), "2") && getWebView(RemoteRecordActivityV3.this) != null) {
                            //调用js方法doubleRecordH5Check
                            WebViewActivityJsUtils.doubleRecordH5Check(getWebView(RemoteRecordActivityV3.this));
                            //TTS 关闭
                            ttsClose();
                        } else {
                            // When the value from getRecordingActive is true, the flag is cleared
                            // and the index is moved to the second-to-last step before advancing.
                            // Example: with 8 steps the index becomes 6.
                            if (getRecordingActive(RemoteRecordActivityV3.this)) {
                                setSecondRoleOpened(RemoteRecordActivityV3.this, false);
                                setCurrentStepIndex(RemoteRecordActivityV3.this, getStepDataList(RemoteRecordActivityV3.this).size() - 2); // 调整索引到倒数第二
                            }
                            callGoToNextStep(RemoteRecordActivityV3.this); // 调用到下一节点
                        }



                    }

                    // Cancelling closes the dialog and leaves the step and all flags unchanged.
                    @Override
                    public void btnCancelClick() {

                    }
                }).show();
            } else if (TextUtils.equals(stepStatus, "2") && webView != null) {
                LoggerUtil.info("下一步点击事件:调用了js方法doubleRecordH5Check");
                //调用js方法doubleRecordH5Check
                WebViewActivityJsUtils.doubleRecordH5Check(webView);
                //TTS 关闭
                ttsClose();
            } else {
                //判断是否二录开启
                if (isSecondRoleOpened) {
                    //更改为false
                    isSecondRoleOpened = false;
                    stepIndex = stepDataList.size() - 2; // 调整索引到倒数第二

                }
                goToNextStep();
            }
        } catch (Exception e) {
            LoggerUtil.error("点击下一步按钮", "报错信息", e);
        }
    }

    // 供内部类访问的字段存取方法
    public static void setServiceConnection(RemoteRecordActivityV3 activity, ServiceConnection serviceConnection) {
        // Static setters and getters give code outside this class access to the activity's fields.
        // The four Context accessors below all return the same appContext.
        activity.serviceConnection = serviceConnection;
    }

    public static Context appContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    public static void setBusinessId(RemoteRecordActivityV3 activity, String businessId) {
        activity.businessId = businessId;
    }

    public static Context contextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * Writes the index with no range check. showStepContent reads stepDataList at this index
     * later, so callers must keep it within the list.
     */
    public static void setCurrentStepIndex(RemoteRecordActivityV3 activity, int stepIndex) {
        activity.stepIndex = stepIndex;
    }

    public static Context applicationContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * Only stores the flag. Nothing in the code shown here reads isTtsSpeaking.
     */
    public static void setTtsSpeaking(RemoteRecordActivityV3 activity, boolean isTtsSpeaking) {
        activity.isTtsSpeaking = isTtsSpeaking;
    }

    public static Context hostContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

}
