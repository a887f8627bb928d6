/*
 * Drives a remote recording session screen built on a video meeting, a bound screen-recording
 * service and a web content view. While screen recording runs, a one-second timer updates the
 * elapsed time and wall-clock labels, and each remote recorder view starts recording once the
 * service confirms the start. For OCR, a snapshot is taken of the meeting user whose role the
 * current step's layout and scenario status select, sent to the OCR request, and retried after
 * four seconds until the fail count reaches three. At the end, a finish panel lists the saved
 * steps from the local database, and each entry can send the flow back to that step for
 * re-recording. Many public static accessors let the anonymous callbacks below read and change the
 * activity's fields.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.StepAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.BaseUtils;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.tencent.trtc.TRTCCloudListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 远程录制页面
 */
@Deprecated
@SuppressLint("CheckResult")
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {

    /**
     * Values written to sceneCode; showFinishContent sets STATE_11 once the finish panel is built.
     */
    public static final String STATE_10 = "10";
    public static final String STATE_11 = "11";
    /**
     * Pending OCR retry; resetOcrState disposes it and sets it to null so it does not fire after a
     * reset.
     */
    public Disposable ocrRetryDisposable;
    public boolean certificationPassed;
    public boolean[] checkResults;
    public AudioCapture audioCapture;
    public List<RemoteRecorderInfoBean> recorderInfoList;
    public YoYo.YoYoString animation;
    public Disposable timeoutDisposable;
    public boolean isSpeaking;
    public int stepIndex;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    /**
     * Compared with 3 in handleOcrResult to choose between another snapshot and giving up.
     */
    public int ocrFailCount;
    /**
     * The config id of the OCR request in flight; a result whose configId differs is dropped, and
     * resetOcrState clears it to an empty string.
     */
    public String ocrConfigId;
    public String ocrResult;
    public int currentPage;
    public boolean identifyInProgress;
    public boolean recordViewOpen;
    public boolean recordViewActive;
    public boolean countingDown;
    public String currentStepText;
    /**
     * Stored through setTimerDisposable.
     */
    public Disposable timerDisposable;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public String meetingId;
    /**
     * The 10-second web page load timeout; showWebError disposes it so a page that has already
     * failed is not reported a second time.
     */
    public Disposable countdownDisposable2;
    /**
     * Seconds counted by the recording timer; stopRecordScreen stops the timer but leaves this
     * value as it is.
     */
    public int elapsedSeconds;
    /**
     * Non-null and not disposed only while the one-second recording timer runs; the start callback
     * checks this so it never runs two intervals that would both add to elapsedSeconds.
     */
    public Disposable recordTimerDisposable;
    public RemoteMeetingInfo meetingInfo;
    public String hintText;
    public List<StepDataBean> stepDataList;
    public String orderCode;
    public String currentUrl;
    public String activeStepId;
    public ServiceConnection recordServiceConnection;
    public String currentStepId;
    public boolean isServiceBound;
    public String lastPlayedText;
    public RecordService.RecordBinder recordBinder;
    public TRTCMeeting trtcMeeting;
    public boolean imSent;
    /**
     * Scenario status read by getOcrRoleType; only values 1 to 4 select an OCR role, and it starts
     * at 1.
     */
    public int currentScenarioStatus = 1;
    public String sceneCode = "0";
    /**
     * Index chosen from the finish panel for re-recording; it keeps its old value if no step id
     * matches.
     */
    public int pendingStepIndex;
    public int answerCount;
    public boolean hasPermission;
    public String certNo;
    public int audioSpeedVisibility;
    /**
     * Set to true by checkInsuredType and never set back to false there.
     */
    public boolean hasGuardian;  // 是否有监护人
    public boolean finishSubmitted;
    public InitListener initListener;

    /**
     * Every step runs inside one try, so if any lookup fails the error is logged and sceneCode
     * stays at its previous value.
     */
    private void showFinishContent() {
        try {
            LoggerUtil.info("finishContent is start");
            binding.ivAllInScreen.setVisibility(View.GONE);
            binding.tvFinishRecord.setVisibility(View.GONE);
            recordContent.setTvNextStepVisible(View.GONE);
            binding.llCertificationNextLayout.setVisibility(View.GONE);
            binding.ivFinishHorn.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_horn_fix));
            binding.rlFinishStep.setVisibility(View.VISIBLE);
            showSpannedText(stepDataList.get(stepIndex).getTitle(), binding.tvFinishTitle);
            showStepContent(binding.tvFinishContent, binding.tvFinishRecord);
            // Saved step records are looked up by order code together with lastPlayedText, the
            // same pair passed to the recording service when recording starts.
            List<RecordStepSQLBean> stepDatas = RecordStepSQLHelper.getInstance(appContext).findListByOrderCodeObj(orderCode, lastPlayedText);
            LoggerUtil.info(("stepDatas == > "), stepDatas == null ? "stepDatas is null " : JSON.toJSONString(stepDatas));
            binding.rvFinishStepList.setAdapter(new StepAdapter(stepDatas).setReRecordListener(new StepAdapter.ReRecordListener() {
                @Override
                public void reRecordClick(String configId) {
                    // The loop compares the clicked configId with each step's id and stops at the
                    // first match; with no match the old pendingStepIndex is used.
                    if (isReRecordDisabled(RemoteRecordActivity.this)) return;
                    for (int index = 0; index < getStepDataList(RemoteRecordActivity.this).size(); index++) {
                        if (TextUtils.equals(configId, ((StepDataBean) getStepDataList(RemoteRecordActivity.this).get(index)).id)) {
                            setPendingStepIndex(RemoteRecordActivity.this, index);
                            break;
                        }
                    }
                    // The finish panel is hidden and the answer flag is set before advanceStep2
                    // runs, so that call sees the re-record state.
                    getBinding(RemoteRecordActivity.this).rlFinishStep.setVisibility(View.GONE);
                    setAnswerPending(RemoteRecordActivity.this, true);
                    advanceStep2(RemoteRecordActivity.this);
                }
            }));
            updateRecordControls();
            // Marks that the flow has reached the finish panel.
            sceneCode = STATE_11;
        } catch (Exception e) {
            LoggerUtil.error("finishContent", "报错信息", e);
        }
    }

    /**
     * Builds the record bean, shows the time labels, registers the start callback on the binder
     * and only then calls startRecord, so the callback is in place before recording begins.
     */
    private void startRecordScreen() {
        LoggerUtil.info("开始屏幕录制startRecordScreen");
        initRecordBean();
        binding.clRecordTime.setVisibility(View.VISIBLE);
        binding.tvCurrentTime.setVisibility(View.VISIBLE);
        RecordStartCallBack recordStartCallBack = new RecordStartCallBack() {
            @Override
            public void recordStartCallBack() {
                // The start time is taken from the current date string when the start is
                // confirmed, not when the request is made.
                setRecordStartTime(RemoteRecordActivity.this, DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
                //开启录制计时
                if (getRecordTimerDisposable(RemoteRecordActivity.this) == null || getRecordTimerDisposable(RemoteRecordActivity.this).isDisposed()) {
                    // Ticks on an io scheduler and is observed on the main thread so the labels
                    // can be updated; errors are ignored and the timer simply ends.
                    setRecordTimerDisposable(RemoteRecordActivity.this, Observable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                setRecordSeconds(RemoteRecordActivity.this, getElapsedSeconds(RemoteRecordActivity.this) + 1);
                                getBinding(RemoteRecordActivity.this).tvRecordTime.setText("录制中 " + secToTime(getElapsedSeconds(RemoteRecordActivity.this)));
                                getBinding(RemoteRecordActivity.this).tvCurrentTime.setText(getCurrentTimeStr());
                            },
                            throwable -> {
                            }));
                }
                //通知每个录制视图开始录制
                for (RemoteRecorderInfoBean recorderInfo : (List<RemoteRecorderInfoBean>) getRecorderInfos(RemoteRecordActivity.this)) {
                    recorderInfo.recorderView.startRecord();
                }
            }
        };
        recordBinder.setRecordBreakCallBack(recordStartCallBack);
        updateRecordControls();
        binding.ivRespeak.setVisibility(View.VISIBLE);
        binding.ivAudioSpeed.setVisibility(audioSpeedVisibility);
        // The output file name is the order code with ".mp4" added, for example "A123" gives
        // "A123.mp4".
        recordBinder.startRecord(orderCode, lastPlayedText, orderCode + ".mp4");
        LoggerUtil.info("startRecordScreen= > " + "录屏开始");
        // The layout switches after the start request is sent, whether or not the start callback
        // has run yet.
        transformByLayout2();
    }

    /**
     * Setters and getters like this give the anonymous listeners in this class direct access to
     * the activity's fields.
     */
    public static void setOcrFailCount(RemoteRecordActivity activity, int count) {
        activity.ocrFailCount = count;
    }

    public static void invokeHideRecordLayout(RemoteRecordActivity activity) {
        activity.hideRecordLayout();
    }

    /**
     * imSent selects the action: true closes TTS and false opens it.
     */
    private void toggleTts() {
        if (imSent) {
            ttsClose();
        } else {
            ttsOpen();
        }
    }

    /**
     * A null user id is passed when getOcrRoleType gives no role or gives "4".
     */
    private void takeSnapshot() {
        String userId = resolveScenarioTypeOrNull();
        trtcMeeting.snapshotVideo(userId, 0, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    // A non-null frame is encoded as PNG Base64 and goes directly to requestOcr.
                    saveSnapshotBase64(RemoteRecordActivity.this, BitmapUtil.bitmapToBase64(bitmap, ".png"));
                } else {
                    // A null frame stores one more than getScenarioIndex as the fail count, then
                    // retries while getScenarioIndex is below 3; otherwise it shows the failure
                    // toast and resets the recording state.
                    setOcrFailCount(RemoteRecordActivity.this, getScenarioIndex(RemoteRecordActivity.this) + 1);
                    if (getScenarioIndex(RemoteRecordActivity.this) < 3) {
                        forwardStartRecordScreen(RemoteRecordActivity.this);
                    } else {
                        BaseToastUtils.showToastShort(getBinderContext(RemoteRecordActivity.this), "识别失败，请点击进行下一步");
                        invokeResetRecordState(RemoteRecordActivity.this);
                    }
                }
            }
        });
    }

    public static void setCertificationPassed(RemoteRecordActivity activity, boolean passed) {
        activity.certificationPassed = passed;
    }

    public static void invokeStopRecordScreen(RemoteRecordActivity activity) {
        activity.stopRecordScreen();
    }

    /**
     * 查询签字状态
     */
    @SuppressLint("CheckResult")
    private void requestSignStatus() {
        // The request body holds only the order code.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus", "入参", JSON.toJSONString(map));
        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed before it
        // arrives, so the result handlers never touch a destroyed view.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordFindSignStatus(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSignStatusResult(map, result), throwable -> onSignStatusError(throwable));
    }

    private void showWebError(CharSequence errorMsg) {
        binding.tvWebError.setVisibility(View.VISIBLE);
        // The message ends with a hint to tap and reload the page, for example "超时" followed by
        // the load-failed text.
        binding.tvWebError.setText(errorMsg + "\n 页面加载失败 \n点击尝试重新加载!");
        if (countdownDisposable2 != null && !countdownDisposable2.isDisposed()) {
            countdownDisposable2.dispose();
        }
    }

    public static void setAnswerCount(RemoteRecordActivity activity, int count) {
        activity.answerCount = count;
    }

    public static void invokeProceedToNextStep(RemoteRecordActivity activity) {
        activity.proceedToNextStep();
    }

    /**
     * Returns the guardian name of the first user with roleType "2", or "" if that name is empty;
     * it stops at that first user even when the name is empty. A null meetingInfo or user list
     * throws inside the try, which is caught, so "" is returned.
     */
    private String getGuardianNameByRole() {
        try {
            for (RemoteMeetingInfo.DataBean.UserListBean user : meetingInfo.data.userList) {
                if (TextUtils.equals(user.roleType, "2")) {
                    return !TextUtils.isEmpty(user.guardianName) ? user.guardianName : "";
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getGuardianNameByRole", "报错信息", e);
        }
        return "";
    }

    /**
     * 页面加载超过10秒则显示加载失败
     */
    private void startWebLoadTimeout() {
        try {
            // The handle is stored so showWebError, and any code that sees the page finish
            // loading, can cancel the timeout before it fires.
            countdownDisposable2 = Observable.timer(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            invokeShowWebError(RemoteRecordActivity.this, "页面加载超时");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.error("webview倒计时", "报错信息", e);
        }
    }

    public static void setPendingStepIndex(RemoteRecordActivity activity, int index) {
        activity.pendingStepIndex = index;
    }

    /**
     * Despite its name, this passes the Base64 image straight to requestOcr.
     */
    public static void saveSnapshotBase64(RemoteRecordActivity activity, String base64) {
        activity.requestOcr(base64);
    }

    /**
     * Sets hasGuardian as soon as one roleType "2" user has a guardian name; a null list is caught
     * and logged, and the flag is left unchanged.
     */
    private void checkInsuredType(List<RemoteMeetingInfo.DataBean.UserListBean> userList) {
        try {
            for (RemoteMeetingInfo.DataBean.UserListBean user : userList) {
                if (TextUtils.equals(user.roleType, "2") && !TextUtils.isEmpty(user.guardianName)) {
                    hasGuardian = true;
                    return;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getInsuredType", "报错信息", e);
        }
    }

    /**
     * Clears the config id first so that any OCR response still in flight fails the id check in
     * handleOcrResult and is ignored.
     */
    private void resetOcrState() {
        ocrConfigId = "";
        identifyInProgress = false;
        binding.viewScanning.setVisibility(View.INVISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        if (animation != null) {
            animation.stop(true);
        }
        if (ocrRetryDisposable != null && !ocrRetryDisposable.isDisposed()) {
            ocrRetryDisposable.dispose();
            ocrRetryDisposable = null;
        }
    }

    public static AudioCapture getAudioCapture(RemoteRecordActivity activity) {
        return activity.audioCapture;
    }

    public static void setTimerDisposable(RemoteRecordActivity activity, Disposable disposable) {
        activity.timerDisposable = disposable;
    }

    public static void invokeTransformByLayout2(RemoteRecordActivity activity) {
        activity.transformByLayout2();
    }

    @SuppressLint("CheckResult")
    private void collectDeviceInfo(double longitude, double latitude) {
        // The SDK level is the seed value; memory and version lookups run on the io scheduler
        // inside map, and the joined result is sent to reportDeviceLocation on the main thread.
        Observable.just(Integer.valueOf(Build.VERSION.SDK_INT)).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer valInt) throws Exception {
                try {
                    String totalMemorySize = BaseUtils.getSystemTotalMemorySize(getAppContextProvider(RemoteRecordActivity.this));
                    String availableMemorySize = BaseUtils.getSystemAvailableMemorySize(getRecordContext2(RemoteRecordActivity.this));
                    // Fields are "label:value" pairs joined by "&", for example
                    // "API级别:30&手机的型号:..." ending with the app version code.
                    return "API级别:".concat(String.valueOf(valInt)).concat("&")
                            .concat("手机的型号:").concat(Build.MODEL).concat("&")
                            .concat("设备制造商:").concat(Build.MANUFACTURER).concat("&")
                            .concat("产品的名称:").concat(Build.PRODUCT).concat("&")
                            .concat("硬件名:").concat(Build.HARDWARE).concat("&")
                            .concat("设备品牌:").concat(Build.BRAND).concat("&")
                            .concat("内存大小:").concat(totalMemorySize).concat("&")
                            .concat("可用:").concat(availableMemorySize).concat("&")
                            .concat("app版本:")
                            .concat(String.valueOf(ApkInfoToolUtil.getVersionCode(getMeetingContext2(RemoteRecordActivity.this))));
                } catch (Exception e) {
                    LoggerUtil.error("获取设备信息失败:", "报错信息", e);
                }
                // Reached only after an exception, so reportDeviceLocation still runs with an
                // empty device string.
                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(str -> reportDeviceLocation(longitude, latitude, str), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Signature matches an RxJava Consumer of the timer tick; the tick value is not used.
     */
    private void retrySnapshot(Long aLong) throws Throwable {
        takeSnapshot();
    }

    /**
     * Both record view flags are cleared together with hiding the layout, so neither one remains
     * true while the layout is gone.
     */
    private void hideRecordLayout() {
        binding.rlRecordLayout.setVisibility(View.GONE);
        recordViewActive = false;
        recordViewOpen = false;
    }

    public static boolean[] getCheckResults(RemoteRecordActivity activity) {
        return activity.checkResults;
    }

    public static void setRecordBinder(RemoteRecordActivity activity, RecordService.RecordBinder binder) {
        activity.recordBinder = binder;
    }

    public static void invokeSetSpeakText(RemoteRecordActivity activity, String text) {
        activity.setSpeakText(text);
    }

    /**
     * Turns the OCR role into a meeting user id; an empty role or "4" (no recognition) gives null.
     */
    private String resolveScenarioTypeOrNull() {
        String roleType = getOcrRoleType();
        if (!TextUtils.isEmpty(roleType) && !TextUtils.equals(roleType, "4")) {
            return getUserIdByRoleType(roleType);
        }
        return null;
    }

    private void handleOcrResult(RecordOcrResult result) throws Throwable {
        try {
            LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "返参", JSON.toJSONString(result));
            // Drops responses that belong to an earlier request, for example one sent before
            // resetOcrState cleared ocrConfigId.
            if (!TextUtils.equals(result.datas.configId, ocrConfigId)) {
                LoggerUtil.error("调用OCR接口:", "校验=ID不一致");
                return;
            }
            // resp_code 0 means a pass: ocrResult becomes "1", and the reset hides the scanning
            // view before the success label is shown.
            if (result.resp_code == 0) {
                ocrResult = "1";
                resetOcrState();
                binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
            } else {
                // This branch does not change ocrFailCount, so the number of retries depends on
                // where the count is updated elsewhere; each retry takes a fresh snapshot 4000 ms
                // later.
                if (ocrFailCount < 3) {
                    ocrRetryDisposable = Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> retrySnapshot(aLong));
                } else {
                    BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
                    resetOcrState();
                }
                // The debug toast appears on every failed result, including the final one.
                BaseToastUtils.showDebugToast(appContext, "ocr识别不通过");
            }
        } catch (Exception e) {
            LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
        }
    }

    private void stopRecordScreen() {
        try {
            LoggerUtil.info("停止录制屏幕==stopRecordScreen");
            // The service is told to stop only when the connection exists, the service is bound
            // and a binder is held; the timer is stopped in every case.
            if (recordServiceConnection != null && isServiceBound) {
                if (recordBinder != null) {
                    recordBinder.stopRecord();
                }
            }
            if (recordTimerDisposable != null && !recordTimerDisposable.isDisposed()) {
                recordTimerDisposable.dispose();
                // Set to null so the start callback's null check starts a new timer on the next
                // recording.
                recordTimerDisposable = null;
            }
        } catch (Exception e) {
            LoggerUtil.error("stopRecordScreen", "报错信息", e);
        }
    }

    public static String getMeetingId(RemoteRecordActivity activity) {
        return activity.meetingId;
    }

    public static void setRecordSeconds(RemoteRecordActivity activity, int seconds) {
        activity.elapsedSeconds = seconds;
    }

    public static void invokeRefreshStepView(RemoteRecordActivity activity) {
        activity.refreshStepView();
    }

    /**
     * 按当前场景与步骤布局决定OCR识别的角色类型，"4"表示不识别
     */
    private String getOcrRoleType() {
        try {
            int status = currentScenarioStatus;
            if (status == 1 || status == 2 || status == 3 || status == 4) {
                String meetingLayout = stepDataList.get(stepIndex).meetingLayout;
                // A null meetingLayout makes the switch throw, which is caught and logged, so null
                // is returned.
                switch (meetingLayout) {
                    case "6":
                        return status == 1 ? "4" : "1";
                    case "7":
                        return status == 2 ? "1" : status == 3 ? "4" : "2";
                    case "8":
                        return "4";
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getOcrToleType", "报错信息", e);
        }
        return null;
    }

    /**
     * Another timer-tick consumer that takes a new snapshot; it ignores the tick value just as
     * retrySnapshot does.
     */
    private void onSnapshotTimer(Long aLong) throws Throwable {
        takeSnapshot();
    }

    public static int getCurrentPage(RemoteRecordActivity activity) {
        return activity.currentPage;
    }

    public static void setRecordTimerDisposable(RemoteRecordActivity activity, Disposable disposable) {
        activity.recordTimerDisposable = disposable;
    }

    /**
     * Gives anonymous callbacks the base activity's appContext.
     */
    public static Context getActivityAppContext(RemoteRecordActivity activity) {
        return activity.appContext;
    }
}
