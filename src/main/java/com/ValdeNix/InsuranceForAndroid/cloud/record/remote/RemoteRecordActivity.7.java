/*
 * Drives the screen for one remote recording session. A list of steps (stepDataList, indexed by
 * stepIndex) is shown as rich text. The next-step button either asks the user to confirm or moves
 * the index forward. Per-scene layout methods place each participant's recorder panel and video
 * view into the binding's frame containers, chosen by currentScenarioStatus. sceneCode holds the
 * layout currently shown, so each layout method returns early when its code is already active and
 * sets the code only after layout succeeds. Speech results are merged by their sn key and pushed
 * into the page. Microphone frames from the record service binder are sent into the meeting and,
 * while the meeting is active, also passed to the recognizer.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

// One section of the remote-recording activity. It handles the next-step click, shows the step
// text, lays out the recorder and video views for the policyholder / insured (and OCR) steps,
// prints speech recognition results, ends the meeting and starts the custom microphone capture.
// Members used here but declared in other sections:
//   private void checkSpeakerVolume()
//   private void showRecordPrompt()
//   public static void setAnswerPending(RemoteRecordActivity activity, boolean value)
//   private void writeAudioToRecognizer(byte[] data, int length)
//   private void checkQualifiedResult()
//   private void toggleTts()
//   public static String getLayoutType(RemoteRecordActivity activity)
//   private void transformBefore(String text)
//   private String resolveSceneTag(String text)
//   private void attachRecorderView(View view, FrameLayout layout)
//   public static void setCurrentStepIndex(RemoteRecordActivity activity, int index)
//   private void attachVideoView(String text, MeetingVideoView view, FrameLayout layout)
//   public static boolean isPendingConfirm(RemoteRecordActivity activity)
//   private void applyDataContent(String text)
//   public static TRTCMeeting getTrtcMeeting(RemoteRecordActivity activity)
//   private void goToNextStep()
//   public static WebView getWebView(RemoteRecordActivity activity)
//   private void initRecordContent()
//   public static void logMeetingEndResult(BaseResult result) throws Throwable
//   public static void logMeetingEndError(Throwable e) throws Throwable
//   public static boolean isMeetingActive(RemoteRecordActivity activity)
//   public static void advanceStep2(RemoteRecordActivity activity)
//   public static List getStepDataList(RemoteRecordActivity activity)
//   public static Spanned parseSpanned(String text) throws Throwable
//   public static TRTCCloudDef.TRTCAudioFrame getAudioFrame(RemoteRecordActivity activity)
//   public static void setSpannedToView(TextView view, Spanned spanned) throws Throwable
//   public static void onSpannedError(Throwable e) throws Throwable
//   public static Spanned parseSpannedText(String text) throws Throwable
//   public static void setSpannedTextOnView(TextView view, Spanned spanned) throws Throwable
//   public static void onPrintError(Throwable e) throws Throwable
//   public void ttsClose()
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    public static final String RESP_SUCCESS = "0";
    public static final String STATE_1 = "1";
    public static final String ROLE_TYPE_TWO = "2";
    public static final String STATE_11 = "11";
    /**
     * The layout methods attach views into this binding's frame containers: flLeftAfter,
     * flTopFirst and flTopSecond, their matching "Info" containers, and flBottom.
     */
    public ActivityRemoteRecordBinding binding;
    /**
     * Re-parented into binding.flBottom at the end of every successful layout switch, so it always
     * follows the most recent scene.
     */
    public RemoteRecordContent recordContent;

    /**
     * In onNextStepClick, when sceneCode is "2" and this is non-null, the page check runs on this
     * view instead of advancing the step.
     */
    public WebView webView;

    public RemoteMeetingInfo meetingInfo;

    /**
     * Picks branch 1 to 4 in the layout methods and the role checks. Any other value leaves all
     * views unattached, makes isAnswerRole return false and makes isLastStep return true.
     */
    public int currentScenarioStatus = 1;
    /**
     * The layout methods write "3", "4", "6" and "7" here. The values "2" and "10" make the
     * next-step click ask for reading confirmation while finished is false.
     */
    public String sceneCode = "0";//场景编码，初始值为默认值

    /**
     * Entries 0 and 1 are read in every status branch, and entry 2 only in status 4. When
     * currentScenarioStatus is 4, the list needs three entries; otherwise the exception is logged
     * and the layout is left half built.
     */
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public List<PDFBean> pdfList;
    /**
     * stepIndex must be a valid index here whenever showStepContent, isAnswerRole or isLastStep
     * runs. The next-step logic can jump to size() - 2, so the list needs at least two entries.
     */
    public List<StepDataBean> stepDataList;
    public int stepIndex; //步骤序号
    public int answerCount;
    public boolean isAutoPlaying;
    public TRTCMeeting trtcMeeting;
    public String orderId;
    public String roomId;
    public String bizType;

    /**
     * One-shot flag. The next plain next-step click clears it and moves stepIndex to the
     * second-to-last step before goToNextStep runs.
     */
    public boolean isConnected;
    public String currentUrl;
    public boolean identifyInProgress;
    public String answerResult;
    /**
     * Cleared at the start of every recognition result.
     */
    public boolean isListening;
    public int ocrAttemptCount;
    /**
     * While this is false in scenes "2" and "10", the next-step click opens a confirmation dialog
     * instead of advancing.
     */
    public boolean finished;
    public String lastErrorMessage;

    public String hintText;
    public String certNo;
    /**
     * The microphone callback is installed only when this binder is non-null. If it is null,
     * startCustomAudioCapture only logs.
     */
    public RecordService.RecordBinder recordBinder;

    public RecordWhiteConfirmDialog whiteConfirmDialog;
    public RecordWhiteConfirmDialog secondConfirmDialog;
    /**
     * 科大讯飞语音识别
     */
    public InitListener initListener;
    /**
     * A LinkedHashMap keeps the first insertion order of each sn, so a result re-sent with the
     * same sn replaces its text in place. Example: sn 1 gives "你好", sn 2 gives "世界", then sn 1
     * again gives "您好"; the joined text becomes "您好世界".
     */
    public HashMap<String, String> resultMap = new LinkedHashMap<String, String>(); //把所有的声音识别结果放入map保存，map的键为语音的sn

    /**
     * This and getActivityContext, getMeetingContext, getRecordContext, getBinderContext and
     * getPlaybackContext all return the same appContext field.
     */
    public static Context getCallbackContext(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    /**
     * 展示当前步骤的内容和下一步按钮文字
     *
     * @param currentContent 内容展示
     * @param sendDataBtn    下一步按钮
     */
    private void showStepContent(TextView currentContent, TextView sendDataBtn) {
        // The step index is read once, when the call is made. The HTML-like content is parsed on
        // an io thread and set on the view on the main thread. Any parse error goes to
        // onSpannedError and the view keeps its old text.
        Observable.just(stepDataList.get(stepIndex).getContent())
                .map(content -> parseSpanned(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> setSpannedToView(currentContent, spanned),
                        e -> onSpannedError(e));
        // This runs on the caller's thread right away, so the button label can change before the
        // parsed content arrives.
        sendDataBtn.setText(stepDataList.get(stepIndex).getNextBtnTxt());
    }

    private void onNextStepClick() {
        // Every failure in the decision below is logged and swallowed, so a click that throws has
        // no visible effect.
        try {
                LoggerUtil.info("onNextStepClick", String.valueOf(sceneCode));
                // Scenes "2" and "10" require the user to confirm they read every document until
                // finished becomes true. Any other scene, or a finished one, takes the else
                // branch.
                if ((TextUtils.equals(sceneCode, "2")
                        || TextUtils.equals(sceneCode, "10"))
                        && !finished) {
                    new MessageConfirmBtnAlertH(this)
                            .setTextViewTitle("双录提示")
                            .setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）")
                            .setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                                @Override
                                public void btnOKClick() {
                                    // The OK handler reads layout type, web view and flags through
                                    // the static accessors at click time, not when the dialog was
                                    // built.
                                    LoggerUtil.info("onNextStepClick = > ", String.valueOf(getLayoutType(RemoteRecordActivity.this)), ";  webView", String.valueOf(getWebView(RemoteRecordActivity.this) != null));
                                    // When the layout type is "2" and a web view exists, the page
                                    // check runs and TTS is closed. This path returns without
                                    // moving to another step.
                                    if (TextUtils.equals(getLayoutType(RemoteRecordActivity.this), "2")
                                            && getWebView(RemoteRecordActivity.this) != null) {
                                        WebViewActivityJsUtils.doubleRecordH5Check(getWebView(RemoteRecordActivity.this));
                                        ttsClose();
                                        return;
                                    }
                                    // A pending confirmation is cleared and the index jumps to the
                                    // second-to-last step before advanceStep2 runs. Example: with
                                    // 10 steps the index becomes 8.
                                    if (isPendingConfirm(RemoteRecordActivity.this)) {
                                        setAnswerPending(RemoteRecordActivity.this, false);
                                        setCurrentStepIndex(RemoteRecordActivity.this, getStepDataList(RemoteRecordActivity.this).size() - 2);
                                    }
                                    advanceStep2(RemoteRecordActivity.this);
                                }

                                // Cancelling leaves the step index, the flags and the dialog's
                                // effects unchanged.
                                @Override
                                public void btnCancelClick() {
                                }
                            })
                            .show();
                } else {
                    // Scene "2" only gets here when finished is already true. It still runs the
                    // page check and closes TTS rather than advancing.
                    if (TextUtils.equals(sceneCode, "2") && webView != null) {
                        WebViewActivityJsUtils.doubleRecordH5Check(webView);
                        ttsClose();
                    } else {
                        // Example: with 6 steps and isConnected set, stepIndex becomes 4 and the
                        // flag is cleared before goToNextStep is called.
                        if (isConnected) {
                            isConnected = false;
                            stepIndex = stepDataList.size() - 2;
                        }
                        goToNextStep();
                    }
                }
        } catch (Exception e) {
            LoggerUtil.error("点击下一步按钮", "报错信息", e);
        }
    }

    /**
     * Returns roomId, not a field of the step data.
     */
    public static String getCurrentStepCode(RemoteRecordActivity instance) {
        return instance.roomId;
    }

    /**
     * This and the other runStep helpers are static bridges that let callbacks reach private
     * instance methods.
     */
    public static void runStepC2(RemoteRecordActivity instance) {
        instance.checkSpeakerVolume();
    }

    public static Context getActivityContext(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    /**
     * Same threading as showStepContent: parsed on an io thread and applied on the main thread,
     * with errors sent to onPrintError. Here the caller supplies both the text and the target
     * view.
     */
    private void showSpannedText(String rawContent, TextView targetTextView) {
        Observable.just(rawContent) // 创建一个String类型数据源
                .map(content -> parseSpannedText(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        parsedText -> setSpannedTextOnView(targetTextView, parsedText),
                        e -> onPrintError(e)
                );
    }

    private void showPolicyholderContent() {
        try {
            LoggerUtil.info("policyholderContent is start");
            // The early return makes repeated calls cheap and keeps views from being attached
            // twice for scene "3".
            if (TextUtils.equals(sceneCode, "3")) {
                return;
            }
            // The record content is set up and the scene transform runs before any views are
            // attached. Both happen again on every real switch.
            initRecordContent();
            transformBefore("3");
            // In status 1, entry 0's video goes to flLeftAfter and entry 1's video, tagged from
            // "2", goes to flTopFirst. Statuses 2 and 3 swap the two video containers and tag
            // entry 1 from "1". Status 4 adds a third participant in flTopSecond.
            switch (currentScenarioStatus) {
                case 1:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                case 3:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 4:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flTopFirstInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(2).recorderView, binding.flTopSecondInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);
                    break;
                default:
                    break;
            }
            // sceneCode is set last, so if an attach step throws, the old code stays and a later
            // call tries the whole layout again.
            recordContent.freshParent(binding.flBottom);
            sceneCode = "3";
        } catch (Exception e) {
            LoggerUtil.error("policyholderContent", "报错信息", e);
        }
    }

    public static int getOcrAttemptCount(RemoteRecordActivity instance) {
        return instance.ocrAttemptCount;
    }

    public static void runStepE2(RemoteRecordActivity instance) {
        instance.showRecordPrompt();
    }

    public static Context getMeetingContext(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    /**
     * Builds the scene "4" layout the same way as showPolicyholderContent, but with its own
     * placement per status.
     */
    private void showInsuredContent() {
        try {
            LoggerUtil.info("insuredContent is start");
            if (TextUtils.equals(sceneCode, "4")) {
                return;
            }
            initRecordContent();
            transformBefore("4");
            // In status 1, entry 0's video sits in flTopFirst and entry 1's in flLeftAfter, the
            // reverse of the policyholder scene. Statuses 2 and 3 differ here, and in status 3
            // entry 0's video goes to flLeftAfter.
            switch (currentScenarioStatus) {
                case 1:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 2:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                // With three participants, entry 0 goes to the flTopSecond pair and entry 2 takes
                // flLeftAfter.
                case 4:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flTopSecondInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachRecorderView(recorderInfoList.get(2).recorderView, binding.flLeftAfterInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopSecond);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(2).meetingVideoView, binding.flLeftAfter);
                    break;
                default:
                    break;
            }
            // sceneCode changes only after every attach in the chosen branch succeeds.
            recordContent.freshParent(binding.flBottom);
            sceneCode = "4";
        } catch (Exception e) {
            LoggerUtil.error("报错信息", e);
        }
    }

    /**
     * Uses the same placement per status as showPolicyholderContent, but its guard and final code
     * are "6".
     */
    private void showPolicyholderOcrContent() {
        try {
            LoggerUtil.info("policyholderOcrContent is start");
            if (TextUtils.equals(sceneCode, "6")) {
                return;
            }
            initRecordContent();
            transformBefore("6");
            switch (currentScenarioStatus) {
                case 1:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 2:
                case 3:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 4:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flTopFirstInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(2).recorderView, binding.flTopSecondInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(2).meetingVideoView, binding.flTopSecond);
                    break;
                default:
                    break;
            }
            // Setting "6" here makes the guard above skip the next call until another scene is
            // shown.
            recordContent.freshParent(binding.flBottom);
            sceneCode = "6";
        } catch (Exception e) {
            LoggerUtil.error("policyholderOcrContent", "报错信息", e);
        }
    }

    /**
     * Returns the list itself, so callers see and change the activity's own list.
     */
    public static List getPdfList(RemoteRecordActivity instance) {
        return instance.pdfList;
    }

    /**
     * Called from the microphone callback only when the frame is non-empty and the meeting is
     * active.
     */
    public static void forwardMicFrame(RemoteRecordActivity instance, byte[] data, int length) {
        instance.writeAudioToRecognizer(data, length);
    }

    public static Context getRecordContext(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    /**
     * Uses the same placement per status as showInsuredContent, but its guard and final code are
     * "7".
     */
    private void showInsuredOcrContent() {
        try {
            LoggerUtil.info("insuredOcrContent is start");
            if (TextUtils.equals(sceneCode, "7")) {
                return;
            }
            initRecordContent();
            transformBefore("7");
            switch (currentScenarioStatus) {
                case 1:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 2:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flLeftAfterInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flLeftAfter);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    attachRecorderView(recorderInfoList.get(0).recorderView, binding.flTopSecondInfo);
                    attachRecorderView(recorderInfoList.get(1).recorderView, binding.flTopFirstInfo);
                    attachRecorderView(recorderInfoList.get(2).recorderView, binding.flLeftAfterInfo);
                    attachVideoView(resolveSceneTag("4"), recorderInfoList.get(0).meetingVideoView, binding.flTopSecond);
                    attachVideoView(resolveSceneTag("1"), recorderInfoList.get(1).meetingVideoView, binding.flTopFirst);
                    attachVideoView(resolveSceneTag("2"), recorderInfoList.get(2).meetingVideoView, binding.flLeftAfter);
                    break;
                default:
                    break;
            }
            // The bottom content is moved after the video views, then "7" is recorded as the
            // current scene.
            recordContent.freshParent(binding.flBottom);
            sceneCode = "7";
        } catch (Exception e) {
            LoggerUtil.error("insuredOcrContent", "报错信息", e);
        }
    }

    /**
     * 语音逐次识别，实时显示
     *
     * @param results the recognize result
     */
    private void printRecognitionResult(RecognizerResult results) {
        try {
            // Cleared before parsing, so it stays false even when the parsing below throws.
            isListening = false;
            // The same result string is parsed twice: once for the text and once below for its sn.
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                // If the JSON cannot be parsed, sn stays null. A LinkedHashMap accepts a null key,
                // so all such results share one entry and overwrite each other.
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            resultMap.put(sn, text);
            // The full text is rebuilt from every stored part on each result, so the page always
            // gets the whole transcript, not just the latest piece.
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : resultMap.keySet()) {
                resultBuffer.append(resultMap.get(key));
            }
            //把所有识别结果按sn顺序拼接后显示
            LoggerUtil.info("printResult", "识别成功", resultBuffer.toString());
            // applyDataContent gets the joined transcript, not the single piece that just arrived.
            applyDataContent(resultBuffer.toString());
        } catch (Exception e) {
            LoggerUtil.error("printResult", "报错信息", e);
        }
    }

    private void endMeeting() {
        // Set to true before the request is sent, whether or not the end call later succeeds.
        isAutoPlaying = true;
        ArrayMap<String, Object> map = new ArrayMap<>();
        // meetingInfo and its data must be non-null here. Only the meeting id is sent.
        map.put("id", meetingInfo.data.id);
        LoggerUtil.info("会议结束接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end:", "入参", JSON.toJSONString(map));
        // The request runs on an io thread. Its result or error is only passed to the logging
        // handlers on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).meetingEnd(RequestBodyUtil.toAddNoInfoRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> logMeetingEndResult(result), e -> logMeetingEndError(e));
    }

    /**
     * Returns the current answer counter.
     */
    public static int getAnswerCount(RemoteRecordActivity instance) {
        return instance.answerCount;
    }

    public static void runStepG2(RemoteRecordActivity instance) {
        instance.checkQualifiedResult();
    }

    public static Context getBinderContext(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    /**
     * 判断当前步骤回答角色是否在本端
     */
    private boolean isAnswerRole() {
        // Role codes treated as local, by status: status 1 takes "4" or "1"; statuses 2 and 4 take
        // only "4"; status 3 takes "4", "2" or "5". An exception, such as an index out of range,
        // gives false.
        try {
            switch (currentScenarioStatus) {
                case 1:
                    return TextUtils.equals("4", stepDataList.get(stepIndex).answerRoleType) ||
                            TextUtils.equals("1", stepDataList.get(stepIndex).answerRoleType);
                case 2:
                case 4:
                    return TextUtils.equals("4", stepDataList.get(stepIndex).answerRoleType);
                case 3:
                    return TextUtils.equals("4", stepDataList.get(stepIndex).answerRoleType) ||
                            TextUtils.equals("2", stepDataList.get(stepIndex).answerRoleType) ||
                            TextUtils.equals("5", stepDataList.get(stepIndex).answerRoleType);
                default:
                    return false;
            }
        } catch (Exception e) {
            LoggerUtil.error("判断当前步骤回答角色是否在本端","报错信息", e);
            return false;
        }

    }

    /**
     * 录音回调类型：不压缩，pcm, 16000 , mono mDataCallBack 监听数据的返回接口
     */
    private void startCustomAudioCapture() {
        // Turns on custom audio capture: microphone frames from the record service are sent into
        // the meeting by hand.
        LoggerUtil.info("开启录屏后，启用音频自定义采集模式，投递自己采集的音频数据");
        MicDataFrameCallBack mDataCallBack = new MicDataFrameCallBack() {
            public byte[] data;

            @Override
            public void micFrameCallBack(ByteBuffer buffer, long timestamp) {
                // Frames that arrive before the meeting object exists are dropped without being
                // copied.
                if (getTrtcMeeting(RemoteRecordActivity.this) == null) {
                    return;
                }
                // A new array is made for each frame, sized by the buffer's limit. The copy starts
                // at the buffer's current position, so it expects that position to be zero.
                data = new byte[buffer.limit()];
                // get audio data from the buffer
                buffer.get(data, 0, buffer.limit());
                // Puts the position back to zero after the copy, so the buffer can be read from
                // the start again.
                buffer.rewind();
                // One shared frame object is overwritten on each callback with this frame's bytes
                // and timestamp.
                getAudioFrame(RemoteRecordActivity.this).data = data;
                // The rate and channel count are fixed at 16000 Hz mono, matching the PCM format
                // in the method comment. The bytes are not checked against it.
                getAudioFrame(RemoteRecordActivity.this).sampleRate = 16000;
                getAudioFrame(RemoteRecordActivity.this).channel = 1;
                getAudioFrame(RemoteRecordActivity.this).timestamp = timestamp;
                //send the audio frame to the trtc
                getTrtcMeeting(RemoteRecordActivity.this).sendCustomAudioData(getAudioFrame(RemoteRecordActivity.this));
                //转发麦克风数据
                if (data.length > 0 && isMeetingActive(RemoteRecordActivity.this)) {
                    forwardMicFrame(RemoteRecordActivity.this, data, data.length);
                }
            }
        };
        // The callback and the meeting are passed together. With no binder, nothing is installed
        // and no custom audio reaches the meeting.
        if (recordBinder != null) {
            recordBinder.setMicDataCallBack(mDataCallBack,trtcMeeting);
        }
    }

    /**
     * Returns the first confirmation dialog, which may be null before it is created.
     */
    public static RecordWhiteConfirmDialog getWhiteConfirmDialog(RemoteRecordActivity instance) {
        return instance.whiteConfirmDialog;
    }

    /**
     * Static bridge to the private TTS toggle.
     */
    public static void runStepI2(RemoteRecordActivity instance) {
        instance.toggleTts();
    }

    public static Context getPlaybackContext(RemoteRecordActivity instance) {
        return instance.appContext;
    }

    /**
     * 判断当前步骤操作角色是否不在本端
     */
    private boolean isLastStep() {
        // Returns true when the current step's operator role is not handled on this device. In
        // status 1, anything other than "4" or "1" counts as remote. In statuses 2 and 4, anything
        // other than "4" does. Status 3 has its own three-part test. Unknown statuses and any
        // exception give true.
        try {
            LoggerUtil.info(" 判断当前步骤操作角色是否 不在本端");
            switch (currentScenarioStatus) {
                case 1:
                    return !TextUtils.equals("4", stepDataList.get(stepIndex).opRoleType) &&
                            !TextUtils.equals("1", stepDataList.get(stepIndex).opRoleType);
                case 2:
                case 4:
                    return !TextUtils.equals("4", stepDataList.get(stepIndex).opRoleType);
                case 3:
                    return !TextUtils.equals("4", stepDataList.get(stepIndex).opRoleType) &&
                            !TextUtils.equals("2", stepDataList.get(stepIndex).opRoleType) &&
                            !TextUtils.equals("5", stepDataList.get(stepIndex).opRoleType);
                default:
                    return true;
            }
        } catch (Exception e) {
            LoggerUtil.error(" 判断当前步骤操作角色是否 不在本端","报错信息", e);
            return true;
        }
    }

}
