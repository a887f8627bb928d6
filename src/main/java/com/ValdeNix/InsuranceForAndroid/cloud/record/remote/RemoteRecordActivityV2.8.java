/*
 * Runs a remote recording screen that walks through the steps in stepDataList. For each step,
 * applyCurrentStepLayout picks a layout method from the step's showIdCard and meetingLayout codes.
 * That method moves each participant's recorder view and meeting video view into the binding's
 * frames; the step text is then shown and playback starts. Speech results arrive in
 * onSpeechResult, which checks exit and pass keywords and either shows a failure or calls
 * goToNextStep. goToNextStep refuses to advance while OCR or recognition is running or
 * participants are missing; otherwise it loads the next PDF page off the main thread and passes
 * control to handleNextStep. currentStepIndex, currentScenarioStatus and scenarioCode are shared
 * state read by nearly every method.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 远程双录
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements
        TRTCMeetingDelegateV2, IRecordWebViewBridge {

    public ActivityRemoteRecordBinding binding;
    //用来存放所有的记录信息，包括摄像机view，头框view，方便集中更新
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Count of participants ready to record; goToNextStep requires it to be exactly 2 in a
     * two-person scene and exactly 3 otherwise.
     */
    public int readyCount;
    /**
     * Step text panel; each layout method reattaches it to a different frame through freshParent
     * after moving the videos.
     */
    public RemoteRecordContent recordContent;
    /**
     * 当前步骤
     */
    public int currentStepIndex;
    /**
     * 当前界面场景（1-4）
     */
    public int currentScenarioStatus = 1;
    /**
     * 当前界面展示的布局编号
     */
    public String scenarioCode = "0";
    /**
     * Not read or written by any method shown here; isTwoPersonScene is the flag that goToNextStep
     * checks.
     */
    private boolean isTwoPersonSceneUnused;
    public boolean isTwoPersonScene;//是否是两个角色
    /**
     * Used with orderCode to locate the local recording folder that deleteVideoFilePath removes.
     */
    public String parentId;
    /**
     * 1：识别结果匹配关键词
     */
    public String matchedKeywordType;
    /**
     * Last recognized text, saved before the connected check, so it is kept even when the result
     * is otherwise ignored.
     */
    public String answerResult;
    /**
     * Built by addWebToLayout from the given url plus the meeting id, order fields and the person
     * id for role "4"; it is only stored there, not loaded.
     */
    public String reloadUrl;//拼接参数后的页面链接
    public String sessionId;
    /**
     * A single WebView instance shared by all layouts; addWebToLayout attaches it to whichever
     * frame a step needs.
     */
    public WebView webView;
    public int pdfPageIndex;
    public List<PDFBean> pdfList;
    /**
     * True while speech recognition is running; onSpeechResult ignores results when it is false,
     * and goToNextStep refuses to advance when it is true.
     */
    public boolean connected;
    /**
     * True while OCR recognition is running; goToNextStep checks it first and refuses to advance
     * while it is set.
     */
    public boolean active;
    public List<StepDataBean> stepDataList;
    public TRTCMeetingV2 meeting;
    public ServiceConnection serviceConnection;
    /**
     * When set, a keyword match in onSpeechResult first moves currentStepIndex to the
     * second-to-last step and clears this flag.
     */
    public boolean pendingLastStep;
    public String orderId;
    public String orderCode;
    public SpeechRecognizer speechRecognizer;
    public SpeechSynthesizer speechSynthesizer;

    /**
     * 加载正常步骤或证件投屏步骤布局 包括将视频布局到包含区域
     */
    public final void applyCurrentStepLayout() {
        // An empty stepDataList makes size() - 1 equal -1, so get(currentStepIndex) throws; the
        // catch below only logs the error and the step is not shown.
        try {
            // The last step never uses a meeting layout; it only shows the finish content.
            if (currentStepIndex == stepDataList.size() - 1) {
                showFinishContent();
            } else {
                LoggerUtil.info("transformByLayout =(证件投屏 因为需要在 常规播报和web样式之间切换，所以需要两个地方布局) > "
                        , "showIdCard", stepDataList.get(currentStepIndex).showIdCard);

                // Certificate-screen steps take priority over meetingLayout, so meetingLayout is
                // ignored whenever showIdCard is "2".
                if (TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "2")) {
                    showCertificationStep();
                } else {
                    LoggerUtil.info("transformByLayout(布局方式)=>"
                            , "布局方式", stepDataList.get(currentStepIndex).meetingLayout);
                    // Switching on a null meetingLayout throws NullPointerException, which jumps
                    // to the catch and skips setting the step text and starting playback.
                    switch (stepDataList.get(currentStepIndex).meetingLayout) {
                        case "2":
                            startPolicyholderContent();
                            break;
                        case "3":
                            startPolicyholderOcrContent();
                            break;
                        case "4":
                            showInsuredContent();
                            break;
                        case "5":
                            showAgentScene();
                            break;
                        case "6":
                            showMeetingLayout6Content();
                            break;
                        case "7":
                            showInsuredOcrLayout();
                            break;
                        case "8":
                            showAgentOcrScene();
                            break;
                        default:
                            showNormalLayout();
                            break;
                    }
                }

                String title = stepDataList.get(currentStepIndex).title;
                String content = stepDataList.get(currentStepIndex).content;
                String btnTxt = stepDataList.get(currentStepIndex).nextBtnTxt;
                // Each step starts with the next-step and finish buttons hidden; other methods
                // reveal them later.
                recordContent.setTvNextStepVisible(View.GONE);
                binding.llCertificationNextLayout.setVisibility(View.GONE);
                binding.tvFinishRecord.setVisibility(View.GONE);
                recordContent.setData(title, content, btnTxt);
                // Playback starts only after setData, so the text shown matches what is played;
                // saveRecordStepStart then records the start of this step.
                startPlay();
                saveRecordStepStart();
            }
        } catch (Exception e) {
            LoggerUtil.error("transformByLayout", "报错信息", e);
        }
    }


    /**
     * 向layout中添加webview
     */
    public void addWebToLayout(ViewGroup layout, String url) {
        // Empty or null urls are logged and ignored, leaving the layout and reloadUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            LoggerUtil.error("创建webview: url is null");
            return;
        }
        try {
            // Clearing the target first also detaches the webView if it was already inside this
            // layout, so the getParent check below re-adds it.
            if (layout.getChildCount() != 0) {
                layout.removeAllViews();
            }
            // The webView is only added, and its interface set up, when it has no parent; if it
            // sits in another layout it stays there.
            if (webView.getParent() == null) {
                layout.addView(webView);
                //webview铺满父布局
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                        , FrameLayout.LayoutParams.MATCH_PARENT));

                setInterface(webView);
            }
            //判断url中是否有参数
            if (!url.contains("?")) {
                // String.concat throws NullPointerException if orderId, orderCode, the meeting id
                // or the person id is null; the catch then logs it and reloadUrl keeps its old
                // value.
                reloadUrl = url.concat("?id=").concat(meetingInfo.data.id)
                        .concat("&orderId=").concat(orderId)
                        .concat("&orderCode=").concat(orderCode)
                        .concat("&videoSize=").concat("0")
                        .concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
            } else {
                reloadUrl = url.concat("&id=").concat(meetingInfo.data.id)
                        .concat("&orderId=").concat(orderId)
                        .concat("&orderCode=").concat(orderCode)
                        .concat("&videoSize=").concat("0")
                        .concat("&selectedPersonId=").concat(getPersonIdByRole("4"));
            }
            LoggerUtil.info("创建webview成功");
        } catch (Exception e) {
            LoggerUtil.error("创建webview", "报错信息", e);
        }
    }

    /**
     * 被保人 投屏模式
     */
    public final void showInsuredOcrLayout() {
        try {
            LoggerUtil.info("insuredOcrContent is start");
            // scenarioCode records the layout already applied, so a repeated call for layout "7"
            // does nothing. It is set only at the end, so a failed attempt can be retried.
            if (TextUtils.equals(scenarioCode, "7")) {
                return;
            }
            // initRemoteContent and changeBeforeLayout run before any view moves so the frames are
            // prepared for layout "7".
            initRemoteContent();
            changeBeforeLayout("7");
            // currentScenarioStatus sets how many participants there are and which role code each
            // video belongs to. Statuses 1 to 3 use recorderInfos entries 0 and 1; status 4 also
            // needs entry 2, and a shorter list throws IndexOutOfBoundsException into the catch.
            if (currentScenarioStatus == 1) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            } else if (currentScenarioStatus == 2) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            } else if (currentScenarioStatus == 3) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);

            } else if (currentScenarioStatus == 4) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopSecondInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flLeftAfterInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopSecond);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);

            }
            //刷新
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "7";
        } catch (Exception e) {
            LoggerUtil.error("insuredOcrContent", "报错信息", e);
        }

    }

    /**
     * 语音识别
     */
    public final void onSpeechResult(String char_sequence) {
        try {
            // Cancels any recognition subscription still pending and clears the reference, so it
            // can't act on this step after this result arrives.
            if (otherRecognizeDisposable != null && !otherRecognizeDisposable.isDisposed()) {
                otherRecognizeDisposable.dispose();
                otherRecognizeDisposable = null;
            }
            //暂存识别结果
            answerResult = char_sequence;
            // Results that arrive after recognition has stopped are stored in answerResult but
            // otherwise ignored.
            if (!connected) {
                return;
            }
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            //判断是否包含退出关键字
            if (!ListUtil.isEmpty(stepDataList.get(currentStepIndex).exitKeyword)) {
                if (stepDataList.get(currentStepIndex).exitKeyword.contains(char_sequence)) {
                    LoggerUtil.info("语音识别结果处理", "关键字", JSON.toJSONString(stepDataList.get(currentStepIndex).exitKeyword)
                            , "识别结果", char_sequence);
                    // 结束本地录制，
                    updateRecordLayout(false);
                    showSpeakFailure(0);
                    return;
                }
            }
            //判断关键字
            if (!ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                if (stepDataList.get(currentStepIndex).keyword.contains(char_sequence)) {
                    matchedKeywordType = "1";
                    // With ten steps, for example, the index becomes 8, so goToNextStep advances
                    // from the second-to-last step.
                    if (pendingLastStep) {
                        pendingLastStep = false;
                        currentStepIndex = stepDataList.size() - 2;
                    }
                    // showCertification runs before goToNextStep, which calls it again once all of
                    // its checks pass.
                    showCertification();
                    //说明播报内容匹配，则进行下一步
                    goToNextStep();
                    LoggerUtil.info("判断语音识别内容", "识别成功", char_sequence);
                    return;
                }
            }
            LoggerUtil.info("判断语音识别内容", "识别失败", char_sequence);
            //结束本地录制，
            updateRecordLayout(false);
            showSpeakFailure(1);
        } catch (Exception e) {
            LoggerUtil.error("判断语音识别内容", "报错信息", e);
        }
    }

    /**
     * addView throws IllegalStateException for a view that already has a parent, so the view is
     * removed from its old parent first. This also lets the same view move between frames when the
     * layout changes.
     */
    public final void moveViewToLayout(View view, FrameLayout layout) {
        //将view移动到指定布局
        if (null != view.getParent()) {
            //先删除之前父控件
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
    }

    /**
     * 判断当前步骤回答角色是否在本端
     */
    public final boolean isAnswerRoleLocal() {
        // Decides from currentScenarioStatus which answerRoleType codes count as local. For
        // example, status 3 accepts "4", "2" or "5", while statuses 2 and 4 accept only "4".
        try {
            switch (currentScenarioStatus) {
                case 1:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType) ||
                            TextUtils.equals("1", stepDataList.get(currentStepIndex).answerRoleType);
                case 2:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType);
                case 3:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType) ||
                            TextUtils.equals("2", stepDataList.get(currentStepIndex).answerRoleType) ||
                            TextUtils.equals("5", stepDataList.get(currentStepIndex).answerRoleType);
                case 4:
                    return TextUtils.equals("4", stepDataList.get(currentStepIndex).answerRoleType);
            }
        } catch (Exception e) {
            LoggerUtil.error("判断当前步骤回答角色是否在本端", "报错信息", e);
        }
        // Statuses outside 1 to 4, and any exception such as an out-of-range step index, give
        // false.
        return false;
    }

    public final void goToNextStep() {
        // Guard order: fast repeat taps, then running OCR, then running recognition, then
        // participant readiness; each failed guard returns without changing the step.
        if (FastClickBlockUtil.isFastClick()) {
            return;
        }
        try {
            //先判断当前界面是否在进行ocr识别
            if (active) {
                LoggerUtil.info("ocr识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "ocr识别中，请勿操作");
                return;
            }
            //先判断当前界面是否在进行语音识别
            if (connected) {
                LoggerUtil.info("语音识别中，请勿操作==nextStep");
                BaseToastUtils.showToastShort(appContext, "语音识别中，请勿操作");
                return;
            }
            LoggerUtil.info("处理下一步nextStep", "是否是两个角色", String.valueOf(isTwoPersonScene)
                    , "准备好录制的人数", String.valueOf(readyCount));
            //人数未准备好时，提示等待
            if (isTwoPersonScene && readyCount != 2 || !isTwoPersonScene && readyCount != 3) {
                switch (currentScenarioStatus) {
                    case 1:
                    case 2:
                    case 3:
                        // In statuses 1 to 3 only the second participant is checked; if entry 1 is
                        // already ready, the method still returns here without a toast.
                        if (!recorderInfos.get(1).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                        }
                        break;
                    case 4:
                        // When both remote participants are missing, one combined toast names
                        // both. Otherwise only the first missing one is named.
                        if (!recorderInfos.get(1).isReady && !recorderInfos.get(2).isReady) {
                            BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "、" + recorderInfos.get(2).roleNameHintString + "进入");
                        } else {
                            if (!recorderInfos.get(1).isReady) {
                                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
                                return;
                            }
                            if (!recorderInfos.get(2).isReady) {
                                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(2).roleNameHintString + "进入");
                            }
                        }

                        break;
                }
                return;
            }
            showCertification();
            binding.tvIdentifySuccess.setVisibility(View.GONE);
            binding.ivIDCard.setVisibility(View.GONE);
            // The map step runs on a new thread and loads the next PDF page only while the page
            // index is below the page count; it always emits true.
            Observable.just("")
                    .map(new Function<String, Boolean>() {

                        @Override
                        public Boolean apply(String s) throws Exception {
                            if (getPdfPageIndex(RemoteRecordActivityV2.this) < getPdfList(RemoteRecordActivityV2.this).size()) {
                                loadNextPdfPage(RemoteRecordActivityV2.this);
                            }
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isFinish) throws Throwable {
                            handleNextStep(isFinish);
                        }
                    }, new Consumer<Throwable>
                            () {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("nextStep", "报错信息", e);
        }
    }


    /**
     * A null video view is skipped, so layouts with fewer entries don't fail. Otherwise the view
     * is given its target frame, re-parented, and then passed to the meeting's updateRemoteView
     * for that user.
     */
    public final void bindMeetingVideo(String userId, MeetingVideoView meetingVideoView, FrameLayout layout) {
        if (null == meetingVideoView) {
            return;
        }
        meetingVideoView.setWaitBindGroup(layout);
        meetingVideoView.refreshParent();
        meeting.updateRemoteView(userId, 0, meetingVideoView);
    }

    @Override
    public void callSuperBack() {
        super.onBackPressed();
    }

    @Override
    public void clearWebViewCache() {
        ApkInfoToolUtil.clearWebViewCache(appContext);
    }

    /**
     * Returns true when the step's opRoleType is not one of the local codes for the current
     * status, mirroring isAnswerRoleLocal.
     */
    public final boolean isOperatorRemote() {
        try {
            LoggerUtil.info(" 判断当前步骤操作角色是否 不在本端");
            switch (currentScenarioStatus) {
                case 1:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType)
                            && !TextUtils.equals("1", stepDataList.get(currentStepIndex).opRoleType);
                case 2:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType);
                case 3:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType)
                            && !TextUtils.equals("2", stepDataList.get(currentStepIndex).opRoleType) &&
                            !TextUtils.equals("5", stepDataList.get(currentStepIndex).answerRoleType);
                case 4:
                    return !TextUtils.equals("4", stepDataList.get(currentStepIndex).opRoleType);
            }
        } catch (Exception e) {
            LoggerUtil.error(" 判断当前步骤操作角色是否 不在本端", "报错信息", e);
        }
        // Unlike isAnswerRoleLocal, the fallback here is true, so an unknown status or an
        // exception treats the operator as remote.
        return true;
    }


    /**
     * 正常样式
     */
    public final void showNormalLayout() {
        try {
            LoggerUtil.info("语音播报正常样式 == normalContent");
            // Same guard as the other layout methods: scenarioCode "1" means this layout is
            // already applied, and the code is set only after the views are moved.
            if (TextUtils.equals(scenarioCode, "1")) {
                return;
            }
            initRemoteContent();
            changeBeforeLayout("1");
            if (currentScenarioStatus == 1) {
                // In every status, entry 0 goes to the bottom frame with the role "4" user's
                // video; status 4 also places entry 2 in the second top frame.
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 2) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 3) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
            } else if (currentScenarioStatus == 4) {
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);

                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
            }
            //刷新
            recordContent.freshParent(binding.flLeftBefore);

            scenarioCode = "1";
        } catch (Exception e) {
            LoggerUtil.error("normalContent", "报错信息", e);
        }

    }


    /**
     * 语音播报错误弹窗
     */
    public final void showSpeechErrorDialog(String content) {
        try {
            // Two-button dialog: the left button ends the recording through delayedFinish(null),
            // and the right one replays the step through onReSpeakClick.
            new RecordWhiteConfirmDialog(RemoteRecordActivityV2.this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage(content)
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新播报")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            // 退出录制
                            delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            //重新播报
                            onReSpeakClick();
                        }
                    }).show();
        } catch (Exception e) {
            LoggerUtil.error("语音播报错误弹窗", "报错信息", e);
        }
    }

    /**
     * 删除本地双录视频及步骤记录
     */
    @Override
    public void deleteVideoFilePath() {
        try {
            // The folder is found from orderCode and parentId; it is deleted only if it exists,
            // but the step records for orderCode are deleted either way.
            File doubleRecordFile = PartStorageUtil.getDoubleRecordFile(appContext, orderCode, parentId);
            if (doubleRecordFile.exists()) {
                // If deleting the files throws, the catch skips the database delete below, so the
                // step records remain.
                FileUtils.deleteAllFiles(this, doubleRecordFile);
            }
            RecordStepSQLHelper.getInstance(appContext).deleteByOrderCode(orderCode);
            LoggerUtil.info("删除双录步骤及本地视频完成");
        } catch (Exception e) {
            LoggerUtil.error("删除双录步骤及本地视频", "报错信息", e);
        }
    }

    /**
     * Linear scan that compares imUserId with userId through TextUtils.equals, which treats two
     * nulls as equal. There is no try block, so a null userList throws to the caller.
     */
    public final boolean isUserInMeeting(String userId) {
        for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
            if (TextUtils.equals(userListBean.imUserId, userId)) {
                return true;
            }
        }
        return false;
    }
}
