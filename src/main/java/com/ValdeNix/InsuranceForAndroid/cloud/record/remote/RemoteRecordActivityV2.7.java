/*
 * Drives a remote dual-recording screen: it places participant info and video views into fixed
 * frame containers according to a scenario code and a participant-count status, and shows step
 * scripts, PDF documents and error dialogs. State is shared through public fields: stepDataList
 * with currentStepIndex picks the active step for content display and OCR requests, scenarioCode
 * remembers which layout is on screen, and currentScenarioStatus decides how many recorderInfos
 * entries are placed. Each layout method follows the same order: changeBeforeLayout sets container
 * visibility, recorder views are moved, meeting video is bound, recordContent is reparented, and
 * only then is scenarioCode updated. Background work (HTML parsing, OCR) runs on the io scheduler
 * and delivers results on the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;

/**
 * 远程双录
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    /**
     * Documents handed to the PDF view; its size caps pdfPageIndex when the read prompt advances
     * pages.
     */
    public List<PDFBean> pdfList;
    /**
     * Cleared by showBeforeStep every time the document step is entered, so reading must be
     * completed again.
     */
    public boolean allPdfRead;
    /**
     * Set to false by changeBeforeLayout for codes "1" and "3" to "8", together with resetting the
     * control icon to meeting_open.
     */
    public boolean cameraReady;
    public boolean active;
    /**
     * Index 5 is set to false when location lookup fails.
     */
    public boolean[] checkFlags;
    /**
     * Index into stepDataList used by showStepContent and requestOcr; it must be below the list
     * size or get throws.
     */
    public int currentStepIndex;
    /**
     * Selects case 1 to 4 in the layout switches: cases 1 to 3 use recorderInfos entries 0 and 1,
     * case 4 also entry 2, so it needs at least three entries. Any other value leaves the views
     * unplaced.
     */
    public int currentScenarioStatus = 1;

    /**
     * Last layout code applied; showBeforeStep ("10") and showInsuredContent ("4") return early
     * when it already matches, so it is assigned only after the layout work finishes.
     */
    public String scenarioCode = "0";
    public boolean cameraOn;
    public String fileId;
    public String orderCode;
    public String productName;
    public String recordStepId;
    public String statusText;
    public String remarkText;
    public String extraInfo;
    public List<StepDataBean> stepDataList;
    public List<RemoteRecorderInfoBean> recorderInfos;
    public InitListener recognizerInitListener;

    public RecordWhiteConfirmDialog confirmDialog;
    public MeetingCallBack meetingCallBack;
    /**
     * Holds the sdkAppId value copied in initMeetingSdk and passed on to TICManager.initSDK.
     */
    public int stepStatus;
    public ServiceConnection serviceConnection;
    public RecordShowPdfView pdfView;
    public RecordCertificationView certificationView;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    /**
     * Reset to 0 by showBeforeStep and incremented by the read prompt only while below
     * pdfList.size() - 1, so it never passes the last index.
     */
    public int pdfPageIndex;

    /**
     * Clears extraInfo, marks the failure and shows the error text with an error icon, then still
     * calls completeCheckAndEnter so the check flow goes on with the failed state instead of
     * stopping. Any exception from these steps is caught and logged.
     */
    public final void showLocationError(Throwable throwable) throws Throwable {
        try {
            extraInfo = "";
            checkFlags[5] = false; //表示失败
            binding.tvLocation.setText("获取定位信息失败");
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "报错信息", "获取定位信息失败等接口报错问题");
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
            binding.tvLocation.setVisibility(View.VISIBLE);
            // Runs after checkFlags[5] is already false, so it sees the failed location result.
            completeCheckAndEnter();
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:",
                    "报错信息", e);
        }
    }

    /**
     * Shows a two-button dialog: the left button finishes through delayedFinish(null), the right
     * one calls resyncRecord. Exceptions while building or showing it are logged only.
     */
    public final void showStepErrorDialog(String msg) {
        try {
            // Created lazily once and reused, so later errors reconfigure and reshow the same
            // instance.
            if (confirmDialog == null) {
                confirmDialog = new RecordWhiteConfirmDialog(this);
            }
            // An empty or null message is replaced with fallback text so the dialog never shows a
            // blank body.
            if (TextUtils.isEmpty(msg)) {
                msg = "会议更新接口报错,且msg为空";
            }
            confirmDialog.setTextViewTitle("双录提示")
                    .setTextViewMessage(msg)
                    .setLeftBtnText("退出录制")
                    .setRightBtnText("重新同步")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {
                            RemoteRecordActivityV2.this.delayedFinish(null);
                        }

                        @Override
                        public void btnOKClick() {
                            RemoteRecordActivityV2.resyncRecord(RemoteRecordActivityV2.this);
                        }
                    });
            confirmDialog.show();
        } catch (Exception e) {
            LoggerUtil.error("步骤错误弹窗", "报错信息", e);
        }
    }

    /**
     * Parses the current step's HTML content on the io scheduler and applies it on the main
     * thread; parse errors go to ignoreError, leaving the previous text in place.
     */
    public final void showStepContent(TextView contentView, TextView nextBtnView) {
        Observable.just(stepDataList.get(currentStepIndex).getContent())
                .map(RemoteRecordActivityV2::parseHtmlText).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(spanned -> applyHtmlToView(contentView, spanned), RemoteRecordActivityV2::ignoreError);
        // Set synchronously, so the button label can change before the asynchronously parsed
        // content appears.
        nextBtnView.setText(stepDataList.get(currentStepIndex).getNextBtnTxt());
    }

    /**
     * Resets PDF progress and calls ttsOpen before the guard, so these run even when layout "10"
     * is already shown. The rest rebuilds the layout, creates a fresh PDF view and reparents
     * recordContent into flLeftBefore.
     */
    public final void showBeforeStep() {
        pdfPageIndex = 0;
        allPdfRead = false;
        ttsOpen();
        if (TextUtils.equals(scenarioCode, "10")) {
            return;
        }
        initRemoteContent();
        changeBeforeLayout("10");
        // Role "4" video always goes to flBottom. In case 1 the second slot is role "2", in cases
        // 2 and 3 it is role "1". Case 4 adds role "2" in flTopSecond.
        switch (currentScenarioStatus) {
            case 1:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 2:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 3:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                break;
            case 4:
                moveViewToLayout(recorderInfos.get(0).recorderView, binding.flBottomInfo);
                moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                moveViewToLayout(recorderInfos.get(2).recorderView, binding.flTopSecondInfo);
                bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flBottom);
                bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flTopSecond);
                break;
            default:
                break;
        }
        // A new view is created on each entry and flLeftAfter is emptied first, so the container
        // holds just this one child.
        pdfView = new RecordShowPdfView(appContext);
        binding.flLeftAfter.removeAllViews();
        binding.flLeftAfter.addView(pdfView);
        pdfView.setData(pdfList, new RecordShowPdfView.PdfShowingCallBack() {
            // A display error marks the PDFs as not loaded and triggers retryPdfShow.
            @Override
            public void pdfShowError() {
                RemoteRecordActivityV2.setPdfLoaded(RemoteRecordActivityV2.this, false);
                RemoteRecordActivityV2.retryPdfShow(RemoteRecordActivityV2.this);
            }

            @Override
            public void readComplete() {
                // Reaching the end of the documents records them as read through markPdfRead.
                RemoteRecordActivityV2.markPdfRead(RemoteRecordActivityV2.this, true);
            }

            @Override
            public void showDialog() {
                // Prompt asking the user to read all documents. OK advances pdfPageIndex by one
                // unless it is already on the last page. For example, with 3 PDFs, index 1 becomes
                // 2, while index 2 stays 2; showNext is called in both cases.
                MessageConfirmBtnAlertH msgDialog = new MessageConfirmBtnAlertH(RemoteRecordActivityV2.this);
                msgDialog.setTextViewTitle("双录提示")
                        .setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）")
                        .setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                            @Override
                            public void btnOKClick() {
                                if (RemoteRecordActivityV2.getPageIndex(RemoteRecordActivityV2.this)
                                        < RemoteRecordActivityV2.getPdfList(RemoteRecordActivityV2.this).size() - 1) {
                                    RemoteRecordActivityV2 activity = RemoteRecordActivityV2.this;
                                    RemoteRecordActivityV2.setPdfPageIndex(activity, RemoteRecordActivityV2.getPageIndex(activity) + 1);
                                }
                                RemoteRecordActivityV2.getPdfView(RemoteRecordActivityV2.this).showNext();
                            }

                            @Override
                            public void btnCancelClick() {

                            }
                        })
                        .show();
            }
        });
        // Moved only after all video slots are bound; setting scenarioCode last means an exception
        // above would let a later call redo the layout.
        recordContent.freshParent(binding.flLeftBefore);
        scenarioCode = "10";
    }

    /**
     * Builds the OCR request from the order code, file id, the image and the current step's role,
     * person, side, config id and id type. The response reaches handleOcrResult or handleOcrError
     * on the main thread. bindUntilEvent(DESTROY) disposes the request when the activity is
     * destroyed, so callbacks never reach a destroyed screen.
     */
    @SuppressLint("CheckResult")
    public final void requestOcr(String base64Url) {
        // An empty image shows a toast telling the user to tap to continue and resets the OCR
        // state.
        if (TextUtils.isEmpty(base64Url)) {
            BaseToastUtils.showToastShort(appContext,"识别失败，请点击进行下一步");
            resetOcrState();
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        map.put("roleType", stepDataList.get(currentStepIndex).getRoleType());
        map.put("personId", stepDataList.get(currentStepIndex).getPersonId());
        map.put("side", stepDataList.get(currentStepIndex).getSide());
        map.put("fileId", fileId);
        map.put("configId", stepDataList.get(currentStepIndex).getId());
        map.put("idType", stepDataList.get(currentStepIndex).getIdType());
        map.put("imageBase64", base64Url);
        LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "入参", JSON.toJSONString(map));
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordOcr(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOcrResult, this::handleOcrError);

    }

    /**
     * Same io-parse, main-thread-apply pattern as showStepContent, but for any content string and
     * target view, using the Alt parse, apply and error functions.
     */
    public final void showSpannedText(String content, TextView target) {
        Observable.just(content)
                .map(RemoteRecordActivityV2::parseHtmlTextAlt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> applyHtmlToViewAlt(target, spanned), RemoteRecordActivityV2::ignoreErrorAlt);
    }

    /**
     * Rejects an sdkAppId of 0 with an exit dialog. Otherwise it stores the id, logs the meeting
     * data, makes sure one MeetingCallBack exists and reuses it, and initializes TICManager. A
     * null meetingInfo.data throws inside the try and is only logged.
     */
    public final void initMeetingSdk() {
        try {
            if (meetingInfo.data.getSdkAppId() == 0) {
                LoggerUtil.error("sdkAppId错误,请稍后重试");
                showExitDialog("sdkAppId错误,请稍后重试");
                return;
            }
            stepStatus = meetingInfo.data.getSdkAppId();
            LoggerUtil.info("IM-初始化", "会议参数", JSON.toJSONString(meetingInfo.data), "sdkAppId", String.valueOf(stepStatus));
            // Keeps an existing callback, so repeated initialization does not create a second one.
            meetingCallBack = meetingCallBack != null ? meetingCallBack : new MeetingCallBack(this);
            TICManager.getInstance().initSDK(appContext, stepStatus, meetingCallBack != null? meetingCallBack : new MeetingCallBack(this));
        } catch (Exception e) {
            LoggerUtil.error("IM-初始化", "报错信息", e);
        }
    }

    /**
     * Maps a layout code to container visibility. "1" also clears flLeftAfter. "1" uses a large
     * margin and "3" to "8" a small margin; all of these show flLeftBefore, hide the control icon
     * and reset cameraReady. "2", "9" and "10" use a large margin and show the control while
     * leaving cameraReady alone. Every case hides the next-step button. Unknown codes change
     * nothing, and a null code throws inside the try and is logged.
     */
    public final void changeBeforeLayout(String scenarioCode) {
        try {
            LoggerUtil.info("transformBefore is start ==>", scenarioCode);
            switch (scenarioCode) {
                case "1":
                    binding.flLeftAfter.removeAllViews();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    recordContent.setMarginLarge();
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    // Keeps the flag and the icon in the same reset state whenever the control is
                    // hidden.
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "2":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "4":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "5":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "6":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "7":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "8":
                    recordContent.setMarginSmall();
                    binding.flLeftBefore.setVisibility(View.VISIBLE);
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.GONE);
                    cameraReady = false;
                    binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
                    break;
                case "9":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
                case "10":
                    recordContent.setMarginLarge();
                    recordContent.setTvNextStepVisible(View.GONE);
                    binding.ivLeftBeforeControl.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            LoggerUtil.error("transformBefore", "报错信息", e);
        }

    }

    /**
     * Applies layout "4" unless it is already shown. flLeftAfter and the top frames receive the
     * video views and recordContent moves into flBottom. An exception anywhere is logged and
     * leaves scenarioCode unchanged, so a later call tries again.
     */
    public final void showInsuredContent() {
        try {
            LoggerUtil.info("insuredContent is start");
            if (TextUtils.equals(scenarioCode, "4")) {
                return;
            }
            initRemoteContent();
            changeBeforeLayout("4");
            // In cases 1 and 2, entry 0's info view goes to flLeftAfterInfo while role "4" video
            // goes to flTopFirst. Case 3 places both in the left-after frames. Case 4 puts role
            // "4" on top-second, role "1" on top-first and role "2" on the left.
            switch (currentScenarioStatus) {
                case 1:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 2:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
                    break;
                case 3:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flLeftAfterInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    break;
                case 4:
                    moveViewToLayout(recorderInfos.get(0).recorderView, binding.flTopSecondInfo);
                    moveViewToLayout(recorderInfos.get(1).recorderView, binding.flTopFirstInfo);
                    moveViewToLayout(recorderInfos.get(2).recorderView, binding.flLeftAfterInfo);
                    bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flTopSecond);
                    bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flTopFirst);
                    bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);
                    break;
                default:
                    break;
            }
            recordContent.freshParent(binding.flBottom);
            scenarioCode = "4";
        } catch (Exception e) {
            LoggerUtil.error( "报错信息", e);
        }
    }

    public final void logoutMeeting(){
        // The logout result's error code and message are passed unchanged to onImLogout.
        TICManager.getInstance().logout((errCode, errMsg) -> onImLogout(errCode,errMsg));
    }
}
