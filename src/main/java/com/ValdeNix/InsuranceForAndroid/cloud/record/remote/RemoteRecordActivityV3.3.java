/*
 * Runs a remote recording meeting screen. It places participant video tiles, a PDF reader and the
 * step text panel into the binding's frame layouts. Which layout it uses depends on the current
 * step's layout codes and on currentScenarioStatus. It looks up participants in meetingInfo's user
 * list by role or RTC user id, starts the IM SDK through TICManager, and turns speech-recognition
 * results into either a step advance or a spoken-result prompt. All state lives in public mutable
 * fields shared by these methods and the static accessors, so meetingInfo, recorderInfos, pdfList
 * and stepDataList must be filled before the layout and speech methods run.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.iflytek.cloud.SpeechRecognizer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.List;

/**
 * CheckResult is suppressed so lint does not flag ignored return values of calls made in this
 * class.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    // ========== 核心组件 ==========
    public ActivityRemoteRecordBinding binding;
    /**
     * bindRemoteVideo uses this to route a remote user's stream into a video view, so it must be
     * set before showPdfLayout runs.
     */
    public TRTCMeetingV2 trtcMeeting;
    /**
     * showPdfLayout calls initRecordContent before using this, and transformBeforeLayout and
     * applyStepLayout adjust its margins, texts and next-step button.
     */
    public RemoteRecordContent recordContent;

    // ========== 会议回调 ==========
    public MeetingCallBack meetingCallBack;
    /**
     * Copied from meetingInfo in initIm only after the value has been checked to be non-zero.
     */
    public int sdkAppId;

    // ========== 状态 ==========
    public int currentScenarioStatus = 1;
    public boolean isRecordReady;
    /**
     * When true, a matched continue keyword in handleSpeechResult clears this flag and moves
     * stepIndex to the second-to-last step before advancing.
     */
    public boolean isSecondRoleOpened;
    // ========== PDF 相关 ==========
    public List<PDFBean> pdfList;
    /**
     * Reset to 0 each time the PDF layout opens, and raised by the reading dialog up to at most
     * pdfList.size() - 1.
     */
    public int pdfPageIndex;
    /**
     * Recreated on every full run of showPdfLayout, replacing whatever flLeftAfter held before.
     */
    public RecordShowPdfView pdfView;

    // ========== 语音识别相关 ==========
    public SpeechRecognizer speechRecognizer;
    /**
     * Disposed and set to null at the start of every speech result, so a pending timer never
     * outlives the answer it waited for.
     */
    public Disposable recordTimerDisposable;
    public int currentPage;
    /**
     * When false, a speech result is still stored in answerContent but is not matched against
     * keywords.
     */
    public boolean speechEnabled;

    // ========== 业务数据 ==========
    public String userId;
    public String identityNo;
    public String address;
    public String groupId;
    /**
     * Holds the layout code last applied by showPdfLayout; "10" means the PDF layout is already on
     * screen, so a repeated call returns early. It starts as "0".
     */
    public String StyleDialogMarker = "0";
    public int pendingCount;
    /**
     * Set to "1" when the recognized speech matches a continue keyword.
     */
    public String answerText;
    public String answerContent;
    public String answerNote;
    /**
     * Reset to false whenever transformBeforeLayout hides the left control icon and restores its
     * meeting_open drawable.
     */
    public boolean leftBeforeOpened;
    /**
     * Cleared when the PDF layout opens and set to true only by the reader's readComplete
     * callback.
     */
    public boolean answerSubmitted;
    public boolean isSubmitting;
    public boolean destroyed;

    // ========== 配置数据 ==========
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Slot 0 fills the bottom frames, slot 1 the top-first frames and slot 2 the top-second
     * frames. Scenario 4 needs three entries and scenarios 1 to 3 need two.
     */
    public List<StepDataBean> stepDataList;
    /**
     * Indexes stepDataList; the last index (size - 1) routes applyStepLayout to the finish
     * content.
     */
    public int stepIndex;
    public int savedStep;
    public boolean certificationVisible;
    /**
     * Index 5 holds the location check result, which showLocationError sets to false, so the array
     * needs at least six entries.
     */
    public boolean[] checkResults;
    public boolean remoteWebLoading;

    /**
     * These static setters and callers take the activity explicitly, letting callback and helper
     * classes change its fields or trigger its steps without a direct reference.
     */
    public static void setAnswerSubmitted(RemoteRecordActivityV3 activity, boolean value) {
        activity.answerSubmitted = value;
    }

    public static void callShowReSpeakDialog2(RemoteRecordActivityV3 activity, String text) {
        activity.showReSpeakDialog2(text);
    }

    public static void setCertificationVisible(RemoteRecordActivityV3 activity, boolean value) {
        activity.certificationVisible = value;
    }

    public static void callUpdateMeetingStep(RemoteRecordActivityV3 activity) {
        activity.updateMeetingStep();
    }

    public static void setSubmitting(RemoteRecordActivityV3 activity, boolean value) {
        activity.isSubmitting = value;
    }

    /**
     * This accessor and the two below all return the same appContext from the base activity.
     */
    public static Context appContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    public static void setPdfPageIndex(RemoteRecordActivityV3 activity, int index) {
        activity.pdfPageIndex = index;
    }

    public static Context contextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    public static void setPendingCount(RemoteRecordActivityV3 activity, int count) {
        activity.pendingCount = count;
    }

    public static Context applicationContextOf(RemoteRecordActivityV3 activity) {
        return activity.appContext;
    }

    /**
     * Clears the page index and the read flag and opens TTS before the re-entry guard. On a
     * repeated call only those three steps run and the layout is kept.
     */
    private void showPdfLayout() {
        pdfPageIndex = 0;
        answerSubmitted = false;
        ttsOpen();


        if (TextUtils.equals(StyleDialogMarker, "10")) {
            return;
        }
        // recordContent is initialised before transformBeforeLayout, because that method changes
        // recordContent's margins and button visibility.
        initRecordContent();
        transformBeforeLayout("10");
        // Scenarios 1 to 3 show two participants and scenario 4 shows three. For example, status 4
        // places role "4" at the bottom, role "1" at top-first and role "2" at top-second, each
        // with its recorder info view.
        switch (currentScenarioStatus) {
            case 1:
                attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;

            case 3:
                attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);

                bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;

            case 4:
                attachView(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                attachView(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                attachView(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);

                bindRemoteVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindRemoteVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindRemoteVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);

                break;
            default:
                break;
        }
        // A fresh reader is built each time, and removeAllViews drops any earlier child of
        // flLeftAfter before it is added.
        pdfView = new RecordShowPdfView(appContext);
        binding.flLeftAfter.removeAllViews();

        binding.flLeftAfter.addView(pdfView);
        pdfView.setData(pdfList, new RecordShowPdfView.PdfShowingCallBack() {
            @Override
            public void pdfShowError() {
                // A PDF display failure clears the submitting flag, then refreshRecordState
                // redraws the record controls from the current state.
                isSubmitting = false;
                /* pdf显示失败置否 */
                refreshRecordState(RemoteRecordActivityV3.this);
            }

            @Override
            public void showDialog() {
                // The confirm button advances the page index only while it is below the last page,
                // then always asks the view to show the next page. With three PDFs, index 1
                // becomes 2, and at index 2 it stays 2.
                MessageConfirmBtnAlertH alertH = new MessageConfirmBtnAlertH(RemoteRecordActivityV3.this);
                alertH.setTextViewTitle("双录提示")
                        .setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）")
                        .setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                            @Override
                            public void btnOKClick() {
                                if (RemoteRecordActivityV3.this.pdfPageIndex
                                        < RemoteRecordActivityV3.this.pdfList.size() - 1) {
                                    RemoteRecordActivityV3 activity = RemoteRecordActivityV3.this;
                                    RemoteRecordActivityV3.setPdfPageIndex(activity, activity.pdfPageIndex + 1);
                                }
                                RemoteRecordActivityV3.this.pdfView.showNext();
                            }

                            @Override
                            public void btnCancelClick() {

                            }
                        }).show();
            }

            @Override
            public void readComplete() {
                // Set only when the reader reports that every document was read to the end.
                answerSubmitted = true;
            }
        });
        // The step text panel moves to flLeftBefore, while the PDF occupies flLeftAfter.
        recordContent.freshParent(binding.flLeftBefore);

        // The marker is written last, so the re-entry guard only takes effect after the whole PDF
        // layout has been built.
        StyleDialogMarker = "10";
    }

    // ========================== 页面布局处理 ==========================
    // 根据 showIdCard 类型调整左侧布局
    private void transformBeforeLayout(String showIdCard) {
        // Code "1" clears the right area and hides the control. Codes "2", "9" and "10" keep a
        // large margin with the control visible. Codes "3" to "8" use a small margin and hide the
        // control. Unknown codes change nothing.
        try {
            LoggerUtil.info("transformBefore is start ==>", showIdCard);
            switch (showIdCard) {
                case "1":
                    binding.flLeftAfter.removeAllViews();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    recordContent.setMarginLarge();
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    leftBeforeOpened = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                // Unlike "1", this branch leaves flLeftBefore's visibility and leftBeforeOpened as
                // they are.
                case "2":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;

                case "9":
                case "10":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;

                // These person and OCR layouts also reset the toggle state, as code "1" does.
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    leftBeforeOpened = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Failures are only logged, so any layout changes made before the exception stay in
            // place.
            LoggerUtil.error("transformBefore", "报错信息", e);
        }
    }




    /**
     * The last-step check comes first. With five steps, stepIndex 4 shows the finish content and
     * returns without setting any step text or updating the recognizer hint.
     */
    private void applyStepLayout() {
        try {
            // 最后一步
            if (stepIndex == stepDataList.size() - 1) {
                showFinishContent();
                return;
            }
            LoggerUtil.info("transformByLayout =(证件投屏 因为需要在 常规播报和web样式之间切换，所以需要两个地方布局) > ", "showIdCard", stepDataList.get(stepIndex).showIdCard);
            // A showIdCard value of "2" takes priority over meetingLayout and shows the
            // certificate content.
            if (TextUtils.equals(stepDataList.get(stepIndex).showIdCard, "2")) {
                showCertificationContent();
            } else {

                LoggerUtil.info("transformByLayout(布局方式)=>", "布局方式", stepDataList.get(stepIndex).meetingLayout);
                switch (stepDataList.get(stepIndex).meetingLayout) {
                    case "2":
                        showWebContent();
                        break;

                    case "3":
                        showPolicyholderContent();
                        break;

                    case "6":
                        showPolicyholderOcrContent();
                        break;

                    case "4":
                        showInsuredContent();
                        break;

                    // Layout "7" defers to applyLayoutForStatus rather than choosing a fixed role.
                    case "7":
                        applyLayoutForStatus();

                        break;

                    case "5":
                        showAgentContent();
                        break;

                    case "8":
                        showAgentOcrContent();
                        break;
                    case "1":
                        showNormalContent();
                        break;

                    // Unknown layout codes fall back to the same normal content as "1".
                    default:
                        showNormalContent();
                        break;
                }
            }

            String title = stepDataList.get(stepIndex).title;
            String content = stepDataList.get(stepIndex).content;
            String nextBtnTxt = stepDataList.get(stepIndex).nextBtnTxt;

            // These hides run after the layout helper, so they override any next-step or finish
            // button that the helper made visible.
            recordContent.setTvNextStepVisible(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);

            recordContent.setData(title, content, nextBtnTxt);

            updateRecognizerHint();
            // The step info is filled only after the title, content and button text are set on
            // recordContent.
            fillRecordStepInfo();

        } catch (Exception e) {

            LoggerUtil.error("transformByLayout", "报错信息", e);
        }
    }

    /**
     * A View can have only one parent, so it is detached from its current parent first; addView
     * would throw IllegalStateException otherwise.
     */
    private void attachView(View view, FrameLayout frameLayout2) {

        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }

        frameLayout2.addView(view);
    }

    /**
     * A missing video view is skipped. Otherwise the target frame is set, the view is reparented,
     * and only then is the remote user's stream bound to it.
     */
    private void bindRemoteVideo(String userId, MeetingVideoView videoView, FrameLayout frameLayout1) {
        if (videoView == null) {
            return;
        }

        videoView.setWaitBindGroup(frameLayout1);
        videoView.refreshParent();
        //再刷新远端布局
        trtcMeeting.updateRemoteView(userId, 0, videoView);
    }

    /**
     * Returns the first matching user's name, or "" when there is no match, the name is empty, or
     * the user list cannot be read.
     */
    private String getUserNameByUserId(String userId) {
        String userName = "";

        try {
            LoggerUtil.info("getUserNameByUserId", "方法入参:userId", userId);

            for (RemoteMeetingInfo.DataBean.UserListBean listBean : meetingInfo.data.userList) {
                if (TextUtils.equals(listBean.rtcUserId, userId)) {
                    userName = !TextUtils.isEmpty(listBean.name) ? listBean.name : userName;

                    break;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserNameByUserId", "报错信息", e);
        }

        return userName;
    }

    /**
     * Returns the first match's roleType as stored, which may itself be null; when nothing
     * matches, it returns "".
     */
    private String getRoleTypeByUserId(String userId) {
        String roleType = "";

        try {
            LoggerUtil.info("getPersonIdByRole", "方法入参:userId", userId);

            for (RemoteMeetingInfo.DataBean.UserListBean listBean : meetingInfo.data.userList) {
                if (TextUtils.equals(listBean.rtcUserId, userId)) {
                    roleType = listBean.roleType;

                    break;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getRoleByUserId", "报错信息", e);
        }

        return roleType;
    }
    /**
     * Unlike the name lookups, this returns null when no participant has the role; showPdfLayout
     * passes that null on to bindRemoteVideo.
     */
    private String getUserIdByRole(String role) {
        String userId = null;

        try {
            LoggerUtil.info("getUserIdByTole", "方法入参:roleType", role);

            for (RemoteMeetingInfo.DataBean.UserListBean listBean : meetingInfo.data.userList) {
                if (TextUtils.equals(listBean.roleType, role)) {
                    userId = listBean.rtcUserId;

                    break;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserIdByTole", "报错信息", e);
        }

        return userId;
    }

    /**
     * Role-based counterpart of getUserNameByUserId, with the same "" fallback.
     */
    private String getUserNameByRole(String role) {
        String userName = "";

        try {
            LoggerUtil.info("getUserNameByRole", "方法入参:roleType", role);

            for (RemoteMeetingInfo.DataBean.UserListBean listBean : meetingInfo.data.userList) {
                if (TextUtils.equals(listBean.roleType, role)) {
                    userName = !TextUtils.isEmpty(listBean.name) ? listBean.name : userName;

                    break;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserNameByRole", "报错信息", e);
        }

        return userName;
    }

    /**
     * Returns the first participant bean with the role, or null when none matches or the lookup
     * throws.
     */
    private RemoteMeetingInfo.DataBean.UserListBean getUserBeanByRole(String role) {
        try {
            LoggerUtil.info("getUserBeanByRole", "方法入参:roleType", role);

            for (RemoteMeetingInfo.DataBean.UserListBean listBean : meetingInfo.data.userList) {
                if (TextUtils.equals(listBean.roleType, role)) {
                    return listBean;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getUserBeanByRole", "报错信息", e);
        }

        return null;
    }

    private void initIm() {
        try {
            // An app id of 0 stops IM setup and shows the exit dialog, so the SDK is never started
            // with it.
            if (meetingInfo.data.getSdkAppId() == 0) {
                LoggerUtil.error("sdkAppId错误,请稍后重试");
                showExitDialog("sdkAppId错误,请稍后重试");
                return;
            }

            //IM SDK 初始化
            sdkAppId = meetingInfo.data.getSdkAppId();
            LoggerUtil.info("IM-初始化", "会议参数", JSON.toJSONString(meetingInfo.data), "sdkAppId", String.valueOf(sdkAppId));
            // One MeetingCallBack is created lazily and reused across calls to initIm.
            if (meetingCallBack == null) {
                meetingCallBack = new MeetingCallBack(this);
            }
            TICManager.getInstance().initSDK(appContext, sdkAppId, meetingCallBack == null?new MeetingCallBack(this):meetingCallBack);
        } catch (Exception e) {
            LoggerUtil.error("IM-初始化", "报错信息", e);
        }
    }

    private void logoutIm() {
        // The logout result code and message are passed on unchanged to onImLogoutResult.
        TICManager.getInstance().logout((errorCode, errorMsg) -> onImLogoutResult(errorCode, errorMsg));
    }

    private void showLocationError(Throwable throwable) throws Throwable {
        try {
            answerNote = "";
            // Marks the location check as failed, shows the error icon and text, then runs
            // finishCheck to evaluate all checks.
            checkResults[5] = false;
            binding.tvLocation.setText("获取定位信息失败");

            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", "获取定位信息失败等接口报错问题");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);

            finishCheck();
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "报错信息", e);
        }
    }

    // ========================== 语音识别 ==========================
    /**
     * 处理语音识别结果
     */
    private void handleSpeechResult(String speechText) {
        try {
            // Any pending record timer is cancelled first, because a result has now arrived.
            if (recordTimerDisposable != null && !recordTimerDisposable.isDisposed()) {
                recordTimerDisposable.dispose();
                recordTimerDisposable = null;
            }
            // The raw text is kept even when speech handling is disabled.
            answerContent = speechText;
            if (!speechEnabled) {
                return;
            }
            // Listening stops before matching, so no further results arrive while this one is
            // processed.
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            // 是否命中结束关键字
            if (!ListUtil.isEmpty(stepDataList.get(stepIndex).exitKeyword) && stepDataList.get(stepIndex).exitKeyword.contains(speechText)) {
                LoggerUtil.info("语音识别结果处理", "关键字", JSON.toJSONString(stepDataList.get(stepIndex).exitKeyword), "识别结果", speechText);
                // Exit keywords are checked before continue keywords and return early, so text
                // found in both lists counts as an exit with result 0. Matching uses
                // List.contains, so only an exact whole-string element matches.
                setRecordLayoutVisible(false);
                showSpeakResult(0);
                return;
            }
            // 是否命中继续关键字
            if (!ListUtil.isEmpty(stepDataList.get(stepIndex).keyword) && stepDataList.get(stepIndex).keyword.contains(speechText)) {
                answerText = "1";
                // For example, with 10 steps stepIndex becomes 8 before goToNextStep is called.
                if (isSecondRoleOpened) {
                    isSecondRoleOpened = false;
                    stepIndex = stepDataList.size() - 2;
                }
                // The record view is hidden before the next step is requested.
                hideRecordView();
                goToNextStep();
                LoggerUtil.info("判断语音识别内容", "识别成功", speechText);
            } else {
                LoggerUtil.info("判断语音识别内容", "识别失败", speechText);
                // Text that matches neither list hides the record layout and shows result 1.
                setRecordLayoutVisible(false);
                showSpeakResult(1);
            }
        } catch (Exception e) {
            // Exceptions such as an out-of-range stepIndex are only logged, leaving the current
            // step on screen.
            LoggerUtil.error("判断语音识别内容", "报错信息", e);
        }
    }
}
