/*
 * An activity that runs one remote recording session: it steps through a list of step data,
 * arranges recorder views and remote meeting videos on screen, shows role hints, resets the
 * meeting on the server and listens for captured audio. All state lives in public fields shared
 * with the meeting-delegate and web-view-bridge callbacks. sceneCode records which screen
 * arrangement is active, and the two scene builders use it to skip repeat setup. stepIndex picks
 * the current entry of stepDataList, which the hint logic reads. The static helpers let other code
 * that holds only an activity reference read step state or trigger step handling and re-speak.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.tencent.trtc.TRTCCloudDef;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;

/**
 * Implements both the meeting delegate and the web-view bridge, so callbacks from either side work
 * on the same fields below.
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    /**
     * May be null; setPcmRecordListener then skips listener setup without any message.
     */
    public AudioCapture audioCapture;
    /**
     * Replaced with a fresh frame every time setPcmRecordListener runs.
     */
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    /**
     * Entries 0 and 1 fill the left and first top slots, and entry 2 fills the second top slot.
     * Scenario 4 needs at least three entries and the other scenarios need two; with fewer, get
     * throws, the exception is logged and the scene is not marked as set.
     */
    public List<RemoteRecorderInfoBean> recorderInfoList;
    /**
     * Index into stepDataList; a value out of range throws inside updateRecognizerHint, where the
     * exception is caught and logged.
     */
    public int stepIndex;
    /**
     * When true, resetMeeting sends no request.
     */
    public boolean isEndMeeting;
    public String hintText;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public RemoteMeetingInfo meetingInfo;
    public List<StepDataBean> stepDataList;
    public String orderCode;
    public String lastErrorMessage;

    /**
     * Values 1 to 4 select a layout in the scene builders. Any other value places no side views,
     * but recordContent is still reattached and the scene is still marked as set.
     */
    public int currentScenarioStatus = 1;   // 当前设置的第三方场景状态
    /**
     * Starts at "0". It becomes "5" or "8" through the two scene builders, and the value "2"
     * suppresses the recognizer hint.
     */
    public String sceneCode = "0";

    public static int getStepIndex(RemoteRecordActivity activity) {
        return activity.stepIndex;
    }

    public static void callHandleStepChange(RemoteRecordActivity activity) {
        activity.handleStepChange();
    }

    /**
     * Returns the field itself as a raw List, so callers see and change the same list.
     */
    public static List getStepDataList(RemoteRecordActivity activity) {
        return activity.stepDataList;
    }

    public static void callReSpeakClick(RemoteRecordActivity activity) {
        activity.onReSpeakClick();
    }

    /**
     * Declares Throwable, so every caller must catch or rethrow it.
     */
    public static Spanned parseHtml(String s) throws Throwable {
        return Html.fromHtml(s);
    }

    /**
     * 创建语音识别内容，按当前场景放置各方画面
     */
    private void startAgentContent() {
        // sceneCode is assigned only at the end of this block, so a failure partway through leaves
        // the scene unmarked and the next call tries again, even if some views were already
        // placed.
        try {
            LoggerUtil.info("agentContent is start");
            // Makes repeat calls do nothing while scene "5" is active.
            if (TextUtils.equals(sceneCode, "5")) {
                return;
            }
            // Both preparation calls run before any view is placed in a layout.
            initRecordContent();
            transformBefore("5");
            // For example, status 4 puts the role "4" video on the left, role "1" in the first top
            // slot and role "2" in the second top slot. Status 1 uses role "2" in the first top
            // slot instead of "1". Statuses 2 and 3 share one layout.
            switch (currentScenarioStatus) {
                case 1:
                    addViewToLayout(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    addViewToLayout(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    showRemoteVideo(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    showRemoteVideo(getUserIdByRole("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                case 3:
                    addViewToLayout(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    addViewToLayout(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    showRemoteVideo(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    showRemoteVideo(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    addViewToLayout(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    addViewToLayout(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    addViewToLayout(recorderInfoList.get(2).recorderView, binding.flTopSecondInfo);
                    showRemoteVideo(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    showRemoteVideo(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    showRemoteVideo(getUserIdByRole("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);
                    break;
                default:
                    break;
            }
            // recordContent is moved into the bottom frame only after the side slots are filled.
            recordContent.freshParent(binding.flBottom);
            sceneCode = "5";
        } catch (Exception e) {
            LoggerUtil.error("agentContent", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * ocr
     * 创建语音识别内容，按当前场景放置各方画面
     */
    private void startAgentOcrContent() {
        // Repeats the layout table of startAgentContent and differs only in scene code "8", so a
        // layout change must be made in both methods.
        try {
            LoggerUtil.info("agentOcrContent is start");

            // Makes repeat calls do nothing while scene "8" is active.
            if (TextUtils.equals(sceneCode, "8")) {
                return;
            }
            initRecordContent();
            transformBefore("8");

            switch (currentScenarioStatus) {
                case 1:
                    addViewToLayout(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    addViewToLayout(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    showRemoteVideo(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    showRemoteVideo(getUserIdByRole("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                case 3:
                    addViewToLayout(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    addViewToLayout(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    showRemoteVideo(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    showRemoteVideo(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    addViewToLayout(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    addViewToLayout(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    addViewToLayout(recorderInfoList.get(2).recorderView, binding.flTopSecondInfo);
                    showRemoteVideo(getUserIdByRole("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    showRemoteVideo(getUserIdByRole("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    showRemoteVideo(getUserIdByRole("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);
                    break;
                default:
                    break;
            }
            recordContent.freshParent(binding.flBottom);
            sceneCode = "8";
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.error("agentOcrContent", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * 语音识别提示：按当前步骤的回答角色设置高亮提示文字
     */
    private void updateRecognizerHint() {
        try {
            // Scene "2" or a blank answer role clears the hint and stops here. TextUtils.isEmpty
            // also treats null as empty, so the string switch below never receives null.
            if (TextUtils.equals(sceneCode, "2") || TextUtils.isEmpty(stepDataList.get(stepIndex).answerRoleType)) {
                recordContent.setRecognizerHint("");
                return;
            }
            // If the role matches no case, hint stays empty but speakHint keeps this generic text,
            // and both are still applied at the end.
            SpannableString hint = new SpannableString("");
            SpannableString speakHint = new SpannableString("\u8bf7\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
            StepDataBean step = stepDataList.get(stepIndex);
            // 非身份证步骤且有关键字时，需要用关键字回答
            boolean answerWithKeyword = !TextUtils.equals(step.showIdCard, "1") && !ListUtil.isEmpty(step.keyword);
            // The highlight colour marks the role in the hint; the keyword colour marks it in the
            // speak hint.
            int highlightColor = com.ValdeNix.InsuranceForAndroid.R.color.orange_ffae00;
            int keywordColor = com.ValdeNix.InsuranceForAndroid.R.color.red_ff3333;
            switch (step.answerRoleType) {
                case "1":
                    if (answerWithKeyword) {
                        hint = new SpannableString("\u8bf7\u6295\u4fdd\u4eba\u56de\u7b54");
                        // Colours the characters from index 1 up to, but not including, 4. Flag 33
                        // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The end index differs by role (4,
                        // 4, 5, 7) to fit each text, so changing a text means changing its span
                        // bounds too.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 4, 33);
                        speakHint = new SpannableString("\u8bf7\u6295\u4fdd\u4eba\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, keywordColor)), 1, 4, 33);
                    } else {
                        hint = new SpannableString("\u8bf7\u6295\u4fdd\u4eba\u64cd\u4f5c");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 4, 33);
                    }
                    break;
                case "2":
                    if (answerWithKeyword) {
                        hint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u56de\u7b54");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 4, 33);
                        speakHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, keywordColor)), 1, 4, 33);
                    } else {
                        hint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u64cd\u4f5c");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 4, 33);
                    }
                    break;
                case "4":
                    if (answerWithKeyword) {
                        hint = new SpannableString("\u8bf7\u670d\u52a1\u987e\u95ee\u56de\u7b54");
                        // The end index is 5 because this role's text is longer than in cases "1"
                        // and "2".
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 5, 33);
                        speakHint = new SpannableString("\u8bf7\u670d\u52a1\u987e\u95ee\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, keywordColor)), 1, 5, 33);
                    } else {
                        hint = new SpannableString("\u8bf7\u670d\u52a1\u987e\u95ee\u64cd\u4f5c");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 5, 33);
                    }
                    break;
                case "5":
                    if (answerWithKeyword) {
                        hint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u76d1\u62a4\u4eba\u56de\u7b54");
                        // The end index of 7 covers the longest role text among the cases.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 7, 33);
                        speakHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u76d1\u62a4\u4eba\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, keywordColor)), 1, 7, 33);
                    } else {
                        hint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u76d1\u62a4\u4eba\u64cd\u4f5c");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, highlightColor)), 1, 7, 33);
                    }
                    break;
                default:
                    break;
            }
            // hint goes to the recognizer area and the operation hint, while speakHint goes only
            // to tvSpeakHint.
            recordContent.setRecognizerHint(hint);
            binding.tvSpeakHint.setText(speakHint);
            setOperationHint(hint);
        } catch (Exception e) {
            LoggerUtil.error("\u8bed\u97f3\u8bc6\u522b\u63d0\u793a\u89d2\u8272\u5904\u7406", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * 调用会议重置接口
     */
    private void resetMeeting() {
        RemoteMeetingInfo info = this.meetingInfo;
        if (info != null) {
            RemoteMeetingInfo.DataBean data = info.data;
            // A request is sent only when the meeting info and its data exist, the id is
            // non-empty, and the meeting has not ended.
            if (data != null && !TextUtils.isEmpty(data.id) && !isEndMeeting) {
                Object[] logArgs = new Object[3];
                logArgs[0] = "\u4f1a\u8bae\u91cd\u7f6e\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset:";
                logArgs[1] = "\u5165\u53c2";
                // The same id map is logged as JSON and sent as the request body.
                ArrayMap map = new ArrayMap<>();
                map.put("id", this.meetingInfo.data.id);
                logArgs[2] = JSON.toJSONString(map);
                LoggerUtil.info(logArgs);
                // The request subscribes on the io scheduler. This chain has no observeOn, so the
                // result and error handlers are not moved to the main thread here.
                RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                        .meetingReset(RequestBodyUtil.toAddNoInfoRequest(map))
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> onMeetingResetResult(result), e -> onMeetingResetError(e));
                // Returning here skips the error log below, which is written only when a
                // precondition fails.
                return;
            }
        }
        // One combined message covers every failed precondition; it does not say which one failed.
        LoggerUtil.error("\u8c03\u7528\u63a5\u53e3=meetingReset,meetingInfo == null || meetingInfo.data == null || TextUtils.isEmpty(meetingInfo.data.id) || isEndMeeting");
    }

    /**
     * 设置录音监听
     */
    private void setPcmRecordListener() {
        try {
            // Created even when no listener ends up being installed.
            audioFrame = new TRTCCloudDef.TRTCAudioFrame();
            // Installs a listener only when none is set, so repeat calls keep the first one; each
            // captured buffer and its size go to onAudioCaptured.
            if (audioCapture != null && audioCapture.getCaptureListener() == null) {
                audioCapture.setCaptureListener((data, size) -> onAudioCaptured(data, size));
            }
        } catch (Exception e) {
            LoggerUtil.error("setPcmRecordListener", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }
}
