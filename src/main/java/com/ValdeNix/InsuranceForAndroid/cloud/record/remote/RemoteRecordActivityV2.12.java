/*
 * Runs a remote recording session in which up to three participants sit in left, center and right
 * seats (indexes 0, 1 and 2 of recorderInfos) and each seat shows a video view and a
 * network-quality indicator. TRTC callbacks fill the seats as users join and update their signal
 * levels. Group IM messages keep steps in sync, report a participant leaving, deliver remote
 * speech results and advance the step. When a step's playback ends, onPlayCompletion starts OCR,
 * starts delayed speech recognition or reveals the next and finish buttons, depending on
 * scenarioCode. onStop starts background handling. onResume, when isExit is set, either finishes
 * the screen or asks for the current step to be re-recorded, and that re-record runs through
 * onReSpeakClick.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXUserInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Remote recording screen: network quality display, room messages, resume and stop handling,
// and the entry of remote users into the meeting.
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    /**
     * Its startTime is rewritten from stepStartSecond whenever the current step is re-recorded.
     */
    public RecordStepSQLBean recordStep;
    public RecordShowPdfView pdfView;
    /**
     * Seat list indexed by position: 0 is bound to flHoldLeft, 1 to flHoldCenter and 2 to
     * flHoldRight. onUserEnterRoom indexes it directly, so it must hold two entries, or three when
     * currentScenarioStatus is 4.
     */
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Also indexes stepDataList in onPlayCompletion and onResume. When a pending last step is
     * consumed, it is forced to stepDataList.size() - 2.
     */
    public int currentStepIndex; // 当前步骤索引
    /**
     * One-shot flag that is read and cleared by the first matching msgType "15" message.
     */
    public boolean pendingLastStep;
    /**
     * Counts join callbacks, not distinct users. A user who rejoins, or a role code that matches
     * no seat, still increments it, as long as the role lookup returned a non-empty code and
     * nothing threw.
     */
    public int readyCount;
    public boolean active;
    public boolean connected;
    /**
     * A re-record stops the synthesizer only while this is true.
     */
    public boolean isSpeaking;
    public String sessionId;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    /**
     * Copied into stepStartSecond when a step is re-recorded, so that step's start time becomes
     * the current elapsed time.
     */
    public int elapsedSeconds;
    public WebView webView;
    public int stepStartSecond;
    public List<StepDataBean> stepDataList;
    public ServiceConnection serviceConnection;
    public SpeechRecognizer speechRecognizer;
    public SpeechSynthesizer speechSynthesizer;
    /**
     * Chooses the step whose id incoming msgType "13" and "15" messages must match. It is kept
     * apart from currentStepIndex, so IM filtering does not follow local step changes.
     */
    public int imStepIndex;
    /**
     * Chooses the role-to-seat table in onUserEnterRoom (values 1 to 4) and is passed to every
     * setNetworkLevel call. Any other value leaves joining users unseated.
     */
    public int currentScenarioStatus = 1;
    /**
     * Compared as a string: "2", "9" and "10" toggle TTS, "6", "7" and "8" start OCR, "9" uses the
     * certification next-step layout, and "10" resets the PDF. The default "0" matches none of
     * these branches.
     */
    public String scenarioCode = "0";
    /**
     * Reset to 0 when a step is re-recorded in scenario "10".
     */
    public int pdfPageIndex;                 // PDF当前页码
    /**
     * In scenario "9", a re-record toggles the certification view only while this is false.
     */
    public boolean certificationShown;
    /**
     * Only logged in onStop.
     */
    public boolean isReleased;

    /**
     * Pushes TRTC quality values onto every seat that has both a video view and a recorder view.
     * trtcQuality goes in with flag false and the list entries go in with flag true. Any exception
     * is swallowed, so a bad entry only stops this one update.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, List<TRTCCloudDef.TRTCQuality> list) {
        // No seats yet, so there is nothing to update.
        if (ListUtil.isEmpty(recorderInfos)) {
            return;
        }

        try {
            for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
                MeetingVideoView videoView = recorderInfo.meetingVideoView;
                RemoteRecorderView recorderView = recorderInfo.recorderView;
                if (videoView == null || recorderView == null) {
                    continue;
                }

                // 处理 trtcQuality 中的 userId
                if (TextUtils.isEmpty(trtcQuality.userId)) {
                    // An empty userId is not matched to any seat; this value is applied to every
                    // seat.
                    recorderView.setNetworkLevel(trtcQuality.quality, false, recorderInfo.roleType, currentScenarioStatus);
                } else if (TextUtils.equals(trtcQuality.userId, videoView.getMeetingUserId())) {
                    recorderView.setNetworkLevel(trtcQuality.quality, false, recorderInfo.roleType, currentScenarioStatus);
                }

                // 处理 list 中的 userId
                if (ListUtil.isEmpty(list)) {
                    // No list entries; the seat keeps only the trtcQuality value set above.
                    continue;
                }
                // List entries are applied after trtcQuality, so a list entry for this seat's user
                // is the last level set on it in this callback.
                for (TRTCCloudDef.TRTCQuality quality : list) {
                    if (quality == null) {
                        continue;
                    }
                    if (TextUtils.equals(videoView.getMeetingUserId(), quality.userId)) {
                        recorderView.setNetworkLevel(quality.quality, true, recorderInfo.roleType, currentScenarioStatus);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Chooses what follows the end of a step's playback. Example: scenario "7" sets the
     * certificate image and starts OCR, then falls through to section 3 and shows the next and
     * finish buttons unless the operator is remote. A step with keywords and an answer role
     * returns early and waits for recognition instead.
     */
    public void onPlayCompletion() {
        try {
            // 1. 针对特定场景(2/9/10)关闭TTS
            if (TextUtils.equals(scenarioCode, "2") || TextUtils.equals(scenarioCode, "9") || TextUtils.equals(scenarioCode, "10")) {
                ttsClose();
            }

            // 2. 处理OCR识别
            if (TextUtils.equals(scenarioCode, "7") ||
                    TextUtils.equals(scenarioCode, "6") ||
                    TextUtils.equals(scenarioCode, "8")) {
                binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                binding.ivIDCard.setVisibility(View.VISIBLE);
                startOcrRecognition();
            } else if (!ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword) &&
                    !TextUtils.isEmpty(stepDataList.get(currentStepIndex).answerRoleType)) {
                // Set before the recognition timer is scheduled.
                connected = true;
                // Waits 300 ms on the io scheduler, then runs onRecognitionTick on the main
                // thread. The disposable is kept in the inherited recognizerDisposable field.
                recognizerDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRecognitionTick);
                // Returning here skips section 3, so no next or finish button is shown while
                // recognition is pending.
                return;
            }

            // 3. 处理UI展示逻辑
            if (TextUtils.equals(scenarioCode, "9")) {
                // A remote operator gets no next-step text, but the layout that holds it is still
                // made visible below.
                if (isOperatorRemote()) {
                    binding.tvCertificationNextStep.setVisibility(View.GONE);
                } else {
                    binding.tvCertificationNextStep.setText(stepDataList.get(currentStepIndex).getNextBtnTxt());
                    binding.tvCertificationNextStep.setVisibility(View.VISIBLE);
                }
                binding.llCertificationNextLayout.setVisibility(View.VISIBLE);
            } else {
                // Outside scenario "9", a remote operator gets neither the next-step update nor
                // the finish button.
                if (isOperatorRemote()) {
                    return;
                }
                updateNextStepButton();
                binding.tvFinishRecord.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LoggerUtil.error("onPlayCompletion", "报错信息", e);
        }
    }

    /**
     * Restores the current step to its starting state for a new recording. It sends an empty IM
     * message, resets progress and buttons, resets the PDF for "10", reopens TTS for "2", "9" and
     * "10", clears recognition and OCR state, and restarts the step clock.
     */
    @Override
    public void onReSpeakClick() {
        try {
            LoggerUtil.info("顾问点击确认重新录制当前环节");
            sendImMessage("", "");
            if (TextUtils.equals(scenarioCode, "2")) {
                // Only scenario "2" reloads the web page.
                if (webView != null) {
                    webView.reload();
                }
            }

            if (recordContent != null) {
                recordContent.resetProgress();
                recordContent.setTvNextStepVisible(View.GONE);
            }

            binding.tvFinishRecord.setVisibility(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            if (TextUtils.equals(scenarioCode, "10")) {
                pdfPageIndex = 0;
                if (pdfView != null) {
                    pdfView.resetPdfView();
                }
            }
            // Reverses the ttsClose done for the same scenarios in onPlayCompletion.
            if (TextUtils.equals(scenarioCode, "2") || TextUtils.equals(scenarioCode, "9") || TextUtils.equals(scenarioCode, "10")) {
                ttsOpen();
            }
            if (TextUtils.equals(scenarioCode, "9") && !certificationShown) {
                toggleCertificationView();
            }
            // Both resets run before the certification is shown again and the ID card image is
            // hidden.
            resetState();
            resetOcrState();
            showCertification();
            // 隐藏身份证图片
            binding.ivIDCard.setVisibility(View.GONE);

            binding.tvAgentIntro.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);

            // Example: with elapsedSeconds at 75, the step restarts at second 75 and
            // recordStep.startTime becomes secToTime(75).
            stepStartSecond = elapsedSeconds;
            recordStep.startTime = secToTime(stepStartSecond);
            // The synthesizer is stopped last, after the UI reset.
            if (isSpeaking) {
                speechSynthesizer.stopSpeaking();
            }
        } catch (Exception e) {
            LoggerUtil.error("重录当前环节报错", "报错信息", e);
        }
    }

    /**
     * Parses a group message and dispatches it on msgType. Empty bodies, unparsable JSON, messages
     * for another meeting and messages without signUser are dropped. Unknown msgType values are
     * ignored.
     */
    @Override
    public void onRecvRoomTextMsg(String msgBody, TXUserInfo userInfo) {
        if (TextUtils.isEmpty(msgBody)) {
            return;
        }
        try {
            LoggerUtil.info("IM-接收到群消息", "msgBody", msgBody, "userInfo", userInfo == null ? "" : JSON.toJSONString(userInfo));
            RemoteIMBean imBean = GsonParseUtil.getInstance().stringToBean(msgBody, RemoteIMBean.class);
            if (imBean == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "消息体解析失败");
                return;
            }

            // 只处理当前会议的消息
            if (!TextUtils.equals(imBean.id, meetingInfo.data.id)) {
                return;
            }

            if (imBean.signUser == null) {
                LoggerUtil.error("IM-接收到群消息", "报错信息", "接收到的消息有误signUser is null");
                return;
            }


            // 处理不同类型的消息
            if (TextUtils.equals(imBean.msgType, "5")) {
                syncAddress(imBean);
                sendImMessage("", "4");
            } else if (TextUtils.equals(imBean.msgType, "2")) {
                syncStep(imBean);
            } else if (TextUtils.equals(imBean.msgType, "11")) {
                // Type "11" names the leaving party from its role type and shows the leave dialog.
                String name = getLeaveName(imBean.signUser.roleType);
                showLeaveDialog(name);
            } else if (TextUtils.equals(imBean.msgType, "13")) {
                LogUtil.e("onRecvRoomTextMsg", imBean.signUser.dataContent);
                // Drops speech results that belong to a step other than the one at imStepIndex.
                if (!TextUtils.equals(imBean.stepId, stepDataList.get(imStepIndex).id)) {
                    return;
                }
                onSpeechResult(imBean.signUser.dataContent);
            } else if (TextUtils.equals(imBean.msgType, "15")) {
                if (!TextUtils.equals(imBean.stepId, stepDataList.get(imStepIndex).id)) {
                    return;
                }
                if (pendingLastStep) {
                    pendingLastStep = false;
                    // Example: with 6 steps, the index becomes 4 before goToNextStep runs.
                    currentStepIndex = stepDataList.size() - 2;
                }
                goToNextStep();
            }
        } catch (Exception e) {
            LoggerUtil.error("IM-接收到群消息", "报错信息", e);
        }
    }

    /**
     * The pending exit timer is disposed on every resume. Only a return after backgrounding
     * (isExit) goes further, stopping speech and then finishing or asking for a re-record.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            exitDisposable.dispose();
        }
        exitDisposable = null;
        if (isExit) {
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
            }

            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            showCertification();
            // The null check comes first and short-circuits, so a missing list finishes the screen
            // instead of throwing. A step whose closeSpeak is "1" also finishes it.
            if (stepDataList == null || TextUtils.equals(stepDataList.get(currentStepIndex).closeSpeak, "1")) {
                LoggerUtil.error("activity可见", "方法", "onResume", "报错信息", "资源被释放，步骤信息为空，请重新录制");
                delayedFinish("资源被释放，步骤信息为空，请重新录制");
                return;
            }
            // 显示重新录制对话框
            showReSpeakDialog("切换后台，需要重新录制当前环节");
            // Cleared only on the dialog path; the finish path returns with isExit still set.
            isExit = false;
            LoggerUtil.info("页面生命周期方法-onResume-end", "isFinishing", String.valueOf(isFinishing()), "isExit", isExit);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggerUtil.info("页面生命周期方法-onStop", "isRelease", String.valueOf(isReleased), "isFinishing", String.valueOf(isFinishing()));
        // A normal finish skips background handling.
        if (isFinishing()) {
            return;
        }
        onSwitchToBackground();
    }

    /**
     * Puts a joining user into a seat chosen by currentScenarioStatus and role code. Status 1
     * sends "2" to center and "1"/"4" to left. Status 2 sends "1"/"2" to center and "4" to left.
     * Status 3 sends "1" to center and "2"/"4" to left. Status 4 sends "1" to center, "2" to right
     * and "4" to left.
     */
    @Override
    public void onUserEnterRoom(String s) {
        try {
            LoggerUtil.info("TRTC-远端用户加入房间", "userId", s);
            String roleCode = getRoleByUserId(s);
            // Users without a role code leave readyCount unchanged.
            if (TextUtils.isEmpty(roleCode)) {
                return;
            }

            switch (currentScenarioStatus) {
                case 1:
                    switch (roleCode) {
                        case "2":
                            // The seat's image status is set before checking for a view, so a
                            // rejoin updates it too.
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            // An existing view means the seat was already bound, so only the ready
                            // flag is set again.
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                // A new view is bound to this user id, attached to the center
                                // placeholder frame, and the placeholder icon and hint are hidden.
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                // The stored roleType is fixed per seat and may differ from the
                                // joining code; here code "1" would be stored as "4".
                                recorderInfos.get(1).roleType = "2";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 2:
                    switch (roleCode) {
                        case "1":
                        case "2":
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                // In status 2, a joining "2" is stored in the center seat as role
                                // "1".
                                recorderInfos.get(1).roleType = "1";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 3:
                    switch (roleCode) {
                        case "1":
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                recorderInfos.get(1).roleType = "1";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "2":
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                // In status 3, a joining "2" is stored in the left seat as role
                                // "4".
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 4:
                    switch (roleCode) {
                        case "1":
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView != null) {
                                recorderInfos.get(1).isReady = true;
                            } else {
                                recorderInfos.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                recorderInfos.get(1).roleType = "1";
                                recorderInfos.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "2":
                            // Only status 4 uses the third seat, so recorderInfos must hold three
                            // entries there.
                            recorderInfos.get(2).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(2).meetingVideoView != null) {
                                recorderInfos.get(2).isReady = true;
                            } else {
                                recorderInfos.get(2).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(2).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(2).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(2).meetingVideoView.setWaitBindGroup(binding.flHoldRight);
                                recorderInfos.get(2).meetingVideoView.refreshParent();
                                recorderInfos.get(2).roleType = "2";
                                recorderInfos.get(2).isReady = true;
                                binding.ivHoldRight.setVisibility(View.GONE);
                                binding.tvHintHoldRight.setVisibility(View.GONE);
                            }
                            break;
                        case "4":
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView != null) {
                                recorderInfos.get(0).isReady = true;
                            } else {
                                recorderInfos.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(s);
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType = "4";
                                recorderInfos.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
            }
            // Also reached when the role code matched no case for the current status.
            readyCount++;
        } catch (Exception e) {
            LoggerUtil.error("TRTC-远端用户加入房间", "报错信息", e);
        }
    }
}
