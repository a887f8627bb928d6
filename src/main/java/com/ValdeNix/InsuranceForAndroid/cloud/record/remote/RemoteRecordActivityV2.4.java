/*
 * Runs a remote two-party recording session: it starts the meeting on the server, enters the TRTC
 * room once login succeeds, records the screen with a per-second on-screen timer, and drives timed
 * ID-card OCR and speech playback for each step. stepDataList and currentStepIndex select the
 * current step, and getOcrRoleType reads that step's meetingLayout together with
 * currentScenarioStatus. startRecordScreen must run after recordBinder is bound; it registers a
 * start callback and arms a 3.5 s watchdog, and both lead to startRecordTimer. Network calls are
 * bound to the activity's DESTROY event and deliver their results on the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.BaseUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2,
        IRecordWebViewBridge {

    public List<DownloadPdfBean> downloadPdfList;
    public YoYo.YoYoString animator;
    /**
     * Index into stepDataList; startOcr and getOcrRoleType read the step at this index, and an
     * out-of-range value there throws and is caught and logged.
     */
    public int currentStepIndex;
    /**
     * Id of the step that was current when startOcr ran, kept so a later result can be matched to
     * that step even if currentStepIndex has moved on.
     */
    public String ocrStepId;
    public String ocrState;
    public int videosShootFailNumber;
    // Fires shortly after recording starts to make sure the record timer is running
    public Disposable recordStartWatchdog;
    /**
     * Volatile because it is set from the recorder's start callback and read by the watchdog,
     * which runs on the main thread.
     */
    public volatile boolean recordStarted;
    /**
     * Set by the first timer tick; the watchdog treats false here, with recordStarted true, as a
     * start callback that fired without the timer running.
     */
    public volatile boolean recordTimerTicked;
    public boolean isOcring;
    public String recordStartTime;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    /**
     * Count of timer ticks since recording began; it is never reset here, so a second recording
     * keeps counting from the old value.
     */
    public int elapsedSeconds;
    public List<StepDataBean> stepDataList;
    public String orderCode;
    public int currentRole;
    public String meetingUserName;
    public String recordSavePath;
    public ServiceConnection serviceConnection;
    public RecordServiceV2.RecordBinder recordBinder;
    public RemoteIMBean imBean;
    public SpeechSynthesizer mTextSynthesizer;
    /**
     * Scenario code 1 to 4 that picks the branch in getOcrRoleType; any other value makes that
     * method return null.
     */
    public int currentScenarioStatus = 1;
    /**
     * Visibility value passed unchanged to ivAudioSpeed when recording starts.
     */
    public int audioSpeedVisibility;
    /**
     * Only ever set to true in this class, by getInsuredType; nothing here resets it.
     */
    public boolean hasGuardian;
    public SynthesizerListener mTextSynthesizerListener;
    public RecognizerListener recognizerListener;

    /**
     * Logs the failed start-meeting request and passes its message to onMeetingStartFailed. A null
     * or empty message is replaced by a fixed fallback text, so the failure handler always gets a
     * non-empty string.
     */
    public final void onMeetingStartError(Throwable e) throws Throwable {
        Object[] os = new Object[3];
        os[0] = "\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:";
        os[1] = "\u62a5\u9519\u4fe1\u606f";
        String message = e.getMessage();
        os[2] = message;
        LoggerUtil.error(os);
        onMeetingStartFailed(TextUtils.isEmpty(message) ? "\u5f00\u59cb\u4f1a\u8bae\u8c03\u7528\u5931\u8d25" : message);
    }

    /**
     * Turns off SDK-side recording and turns on volume evaluation before enterRoom, so the room is
     * joined with these settings already in place. Any exception is only logged, which leaves the
     * user outside the room with no retry.
     */
    public final void onTrtcLoginSuccess() {
        try {
            LoggerUtil.info("TRTC\u767b\u5f55\u6210\u529f\u5f00\u59cb\u51c6\u5907\u8fdb\u5165\u623f\u95f4");
            FeatureConfig.getInstance().setRecording(false);
            FeatureConfig.getInstance().setAudioVolumeEvaluation(true);
            TICManager.getInstance().setSelfProfile(meetingUserName, "mUserAvatar", null);
            BaseToastUtils.showToastLong(appContext, "\u4f1a\u8bae\u8fdb\u5165\u4e2d...");
            enterRoom();
        } catch (Exception e) {
            LoggerUtil.error("TRTC-\u767b\u5f55\u6210\u529f\u5f00\u59cb\u51c6\u5907\u8fdb\u5165\u623f\u95f4",
                    "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * Returns the guardian name of the first user with roleType "2". The search stops at that
     * first match, so an empty name there gives "" even if a later role-2 user has one. A null
     * meetingInfo, data or userList throws, is caught, and also gives "".
     */
    public final String getGuardianNameByRole() {
        String s = "";
        try {
            for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
                if (TextUtils.equals(bean.roleType, "2")) {
                    return !TextUtils.isEmpty(bean.guardianName) ? bean.guardianName : s;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getGuardianNameByRole", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return "";
    }

    /**
     * Runs 30 s after startOcrMaxTimer, whatever the OCR has done so far.
     */
    public final void onOcrMaxTimer(Long l) throws Throwable {
        onOcrTimeout();
    }

    /**
     * Posts the meeting id to the start endpoint and routes the result to onMeetingStartSuccess,
     * or the error to onMeetingStartError. Without meetingInfo.data no request is sent; only an
     * error is logged.
     */
    public final void startMeeting() {
        RemoteMeetingInfo meetingInfo = this.meetingInfo;
        if (meetingInfo != null && meetingInfo.data != null) {
            Object[] os = new Object[3];
            os[0] = "\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start:";
            os[1] = "\u5165\u53c2";
            ArrayMap map = new ArrayMap<>();
            map.put("id", this.meetingInfo.data.id);
            os[2] = JSON.toJSONString(map);
            LoggerUtil.info(os);
            RemoteRecordActivityV2 v = this;
            // Binding to DESTROY drops the callback if the activity is destroyed before the
            // response arrives.
            RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                    .meetingStart(RequestBodyUtil.toAddNoInfoRequest(map))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onMeetingStartSuccess(result), e -> v.onMeetingStartError(e));
            return;
        }
        LoggerUtil.error("\u4f1a\u8bae\u5f00\u59cb\u63a5\u53e3", "\u9519\u8bef\u4fe1\u606f",
                "(null == meetingInfo || null == meetingInfo.data)");
    }

    // Marks hasGuardian when a user with role "2" has a guardian name
    public final void getInsuredType(List<RemoteMeetingInfo.DataBean.UserListBean> list) {
        try {
            // The loop runs until it finds a role-2 user with a non-empty guardian name; if none
            // exists the iterator runs out and the method returns without touching hasGuardian. A
            // null list throws and is caught.
            Iterator<RemoteMeetingInfo.DataBean.UserListBean> iterator = list.iterator();
            RemoteMeetingInfo.DataBean.UserListBean bean;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                bean = iterator.next();
            } while (!TextUtils.equals(bean.roleType, "2") || TextUtils.isEmpty(bean.guardianName));
            hasGuardian = true;
        } catch (Exception e) {
            LoggerUtil.error("getInsuredType", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * Runs 4 s after startOcr and takes the camera frame that the OCR reads.
     */
    public final void onOcrCaptureTimer(Long l) throws Throwable {
        LoggerUtil.info("\u83b7\u53d6\u76f8\u673a\u622a\u56fe\u8fdb\u884cOCR");
        captureCameraForOcr();
    }

    /**
     * Stores the subscription in ocrMaxDisposable, so code holding that field can cancel the 30 s
     * timeout before it fires.
     */
    public final void startOcrMaxTimer() {
        RemoteRecordActivityV2 v = this;
        ocrMaxDisposable = Observable.timer(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> v.onOcrMaxTimer(l));
    }

    @SuppressLint("CheckResult")
    public final void loadDeviceInfo(double d, double d1) {
        RemoteRecordActivityV2 v = this;
        Observable.just(Integer.valueOf(Build.VERSION.SDK_INT)).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                try {
                    String systemTotalMemorySize = BaseUtils.getSystemTotalMemorySize(RemoteRecordActivityV2.getTotalMemoryContext(RemoteRecordActivityV2.this));
                    String systemAvailableMemorySize = BaseUtils.getSystemAvailableMemorySize(RemoteRecordActivityV2.getAvailableMemoryContext(RemoteRecordActivityV2.this));
                    // Joins label:value pairs with "&"; any exception while reading memory or the
                    // version code yields "", so onDeviceInfoLoaded is still called, with an empty
                    // string.
                    return "API\u7ea7\u522b:".concat(String.valueOf(integer)).concat("&")
                            .concat("\u624b\u673a\u7684\u578b\u53f7:").concat(Build.MODEL).concat("&")
                            .concat("\u8bbe\u5907\u5236\u9020\u5546:").concat(Build.MANUFACTURER).concat("&")
                            .concat("\u4ea7\u54c1\u7684\u540d\u79f0:").concat(Build.PRODUCT).concat("&")
                            .concat("\u786c\u4ef6\u540d:").concat(Build.HARDWARE).concat("&")
                            .concat("\u8bbe\u5907\u54c1\u724c:").concat(Build.BRAND).concat("&")
                            .concat("\u5185\u5b58\u5927\u5c0f:").concat(systemTotalMemorySize).concat("&")
                            .concat("\u53ef\u7528:").concat(systemAvailableMemorySize).concat("&")
                            .concat("app\u7248\u672c:")
                            .concat(String.valueOf(ApkInfoToolUtil.getVersionCode(RemoteRecordActivityV2.getVersionContext(RemoteRecordActivityV2.this))));
                } catch (Exception e) {
                    LoggerUtil.error("\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u5931\u8d25:", "\u62a5\u9519\u4fe1\u606f", e);
                    return "";
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> v.onDeviceInfoLoaded(d, d1, s), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {}
        });
    }

    // Starts the record timer if the start callback or the first tick never arrived
    public final void onRecordStartWatchdog(Long l) throws Throwable {
        if (!recordStarted) {
            LoggerUtil.error("\u5f55\u5c4f\u8bca\u65ad",
                    "start\u56de\u8c03\u672a\u89e6\u53d1\uff0c\u515c\u5e95\u542f\u52a8\u8ba1\u65f6\u5668");
            // startRecordTimer ignores the call if a live timer subscription already exists, so
            // this fallback cannot create a second timer.
            startRecordTimer("watchdog_no_start_callback");
            return;
        }
        // Reached only when the start callback did fire; the tick flag then tells a running timer
        // apart from a stalled one.
        if (!recordTimerTicked) {
            LoggerUtil.error("\u5f55\u5c4f\u8bca\u65ad",
                    "start\u56de\u8c03\u5df2\u89e6\u53d1\u4f46\u8ba1\u65f6\u5668\u672atick\uff0c\u515c\u5e95\u91cd\u542f\u8ba1\u65f6\u5668");
            startRecordTimer("watchdog_no_timer_tick");
        }
    }

    @SuppressLint("CheckResult")
    public final void startOcr() {
        try {
            LoggerUtil.info("OCR-\u5f00\u542fOCR\u8bc6\u522b");
            binding.ivIDCard.setVisibility(0);
            binding.viewScanning.setVisibility(0);
            // repeat(-1) makes the slide animation loop until something stops it through the
            // animator field; the listener's callbacks are all empty.
            animator = YoYo.with(Techniques.SlideInDown).duration(2000L).repeat(-1).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}

                @Override
                public void onAnimationStart(Animator animator) {}
            }).playOn(binding.viewScanning);
            ocrStepId = stepDataList.get(currentStepIndex).id;
            this.isOcring = true;
            // ocrState starts at "0" for each new OCR attempt.
            ocrState = "0";
            RemoteRecordActivityV2 v = this;
            // The subscription for the 4 s capture is not stored, so it cannot be cancelled from
            // here.
            Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> v.onOcrCaptureTimer(l));
            startOcrMaxTimer();
        } catch (Exception e) {
            LoggerUtil.error("OCR\u8bc6\u522b\u51fa\u9519", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * Returns null when no role type is found or the role is "4", and otherwise looks up the
     * target for that role. Example: scenario 2 with layout "7" gives role "1", which goes on to
     * getOcrTargetByRole("1").
     */
    public final String getOcrTarget() {
        String s = getOcrRoleType();
        if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "4")) {
            return getOcrTargetByRole(s);
        }
        return null;
    }

    /**
     * After 10 s reports an empty recognition result through onOtherRecognizeResult, as a timeout.
     * The subscription is kept in otherRecognizeDisposable so a real result can cancel it.
     */
    public final void startOtherRecognizeTimer() {
        otherRecognizeDisposable = Observable.timer(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Throwable {
                RemoteRecordActivityV2.onOtherRecognizeResult(RemoteRecordActivityV2.this, "");
            }
        });
    }

    // Maps the scenario status and the current step's meeting layout to a role type
    public final String getOcrRoleType() {
        try {
            // Results by scenario for layouts 6, 7 and 8: 1 gives "4", "2", "4"; 2 gives "1", "1",
            // "4"; 3 gives "1", "4", "4"; 4 gives "1", "2", "4". Any other layout gives -1 and
            // falls through to null.
            int currentScenarioStatus = this.currentScenarioStatus;
            int i = 0;
            if (currentScenarioStatus != 1) {
                if (currentScenarioStatus != 2) {
                    if (currentScenarioStatus != 3) {
                        if (currentScenarioStatus == 4) {
                            String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                            // A null meetingLayout makes the string switch throw
                            // NullPointerException, which the catch below turns into a null
                            // result.
                            switch (meetingLayout) {
                                case "6":
                                    break;
                                case "7":
                                    i = 1;
                                    break;
                                case "8":
                                    i = 2;
                                    break;
                                default:
                                    i = -1;
                                    break;
                            }
                            if (i == 0) {
                                return "1";
                            }
                            if (i == 1) {
                                return "2";
                            }
                            if (i == 2) {
                                return "4";
                            }
                        }
                    } else {
                        String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                        switch (meetingLayout) {
                            case "6":
                                break;
                            case "7":
                                i = 1;
                                break;
                            case "8":
                                i = 2;
                                break;
                            default:
                                i = -1;
                                break;
                        }
                        if (i == 0) {
                            return "1";
                        }
                        if (i == 1 || i == 2) {
                            return "4";
                        }
                    }
                } else {
                    String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                    switch (meetingLayout) {
                        case "6":
                            break;
                        case "7":
                            i = 1;
                            break;
                        case "8":
                            i = 2;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    if (i == 0 || i == 1) {
                        return "1";
                    }
                    if (i == 2) {
                        return "4";
                    }
                }
            } else {
                String meetingLayout = stepDataList.get(currentStepIndex).meetingLayout;
                switch (meetingLayout) {
                    case "6":
                        break;
                    // In scenario 1 the layout codes map the other way round, so "7" gives i=2 and
                    // "8" gives i=1.
                    case "7":
                        i = 2;
                        break;
                    case "8":
                        i = 1;
                        break;
                    default:
                        i = -1;
                        break;
                }
                if (i == 0 || i == 1) {
                    return "4";
                }
                if (i == 2) {
                    return "2";
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getOcrToleType", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return null;
    }

    /**
     * Pre-increments elapsedSeconds, so the first tick, one second after start, shows 1 second. It
     * also refreshes the wall-clock label on each tick.
     */
    public final void onRecordTimerTick(Long l) throws Throwable {
        if (!recordTimerTicked) {
            LoggerUtil.info("\u5f55\u5c4f\u8bca\u65ad",
                    "start\u56de\u8c03\u5df2\u89e6\u53d1\u4f46\u8ba1\u65f6\u5668tick");
        }
        recordTimerTicked = true;
        Object[] os = new Object[1];
        int i = ++elapsedSeconds;
        TextView tvRecordTime = binding.tvRecordTime;
        os[0] = secToTime(i);
        tvRecordTime.setText(MessageFormat.format("\u5f55\u5236\u4e2d {0}", os));
        binding.tvCurrentTime.setText(getCurrentTimeStr());
    }

    /**
     * Returns the personId of the first user whose roleType equals s, or "" if that user's id is
     * empty, nothing matches, or meetingInfo is incomplete.
     */
    public final String getPersonIdByRole(String s) {
        String s1 = "";
        try {
            LoggerUtil.info("getPersonIdByRole", "\u65b9\u6cd5\u5165\u53c2:roleType", s);
            for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
                if (TextUtils.equals(bean.roleType, s)) {
                    return !TextUtils.isEmpty(bean.personId) ? bean.personId : s1;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getPersonIdByRole", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return "";
    }

    /**
     * Clearing recordTimeDisposable lets the guard in startRecordTimer allow a fresh subscription
     * on the next call; s only labels the log with the caller that started the timer.
     */
    public final void onRecordTimerError(String s, Throwable e) throws Throwable {
        recordTimeDisposable = null;
        LoggerUtil.error("\u53cc\u5f55\u8ba1\u65f6\u5668\u5f00\u542f\u5f02\u5e38\uff1a", e.getMessage(), "source", s);
    }

    /**
     * Resets both start flags and disposes any earlier watchdog before arming a new one, so a
     * stale watchdog cannot act on this recording. The start callback is registered before
     * startRecord so that the start event cannot be missed.
     */
    public final void startRecordScreen() {
        LoggerUtil.info("\u5f00\u59cb\u5c4f\u5e55\u5f55\u5236startRecordScreen");
        initRecordBean();
        recordStarted = false;
        recordTimerTicked = false;
        Disposable recordStartWatchdog = this.recordStartWatchdog;
        if (recordStartWatchdog != null && !recordStartWatchdog.isDisposed()) {
            this.recordStartWatchdog.dispose();
        }
        binding.clRecordTime.setVisibility(0);
        binding.tvCurrentTime.setVisibility(0);
        RecordStartCallBack o = new RecordStartCallBack() {
            @Override
            public void recordStartCallBack() {
                // Runs when the record service reports that recording started: it stamps the start
                // time, sets the flag the watchdog checks, starts the timer and starts every
                // remote recorder view.
                RemoteRecordActivityV2.setRecordStartTime(RemoteRecordActivityV2.this,
                        DateUtil.getDateStr(Calendar.getInstance().getTime(), null));
                RemoteRecordActivityV2.setRecordStartCallbackFired(RemoteRecordActivityV2.this, true);
                LoggerUtil.info("\u5f00\u59cb\u5f55\u5c4f\u76d1\u542c\u56de\u8c03\uff1a",
                        RemoteRecordActivityV2.getRecordStartTime(RemoteRecordActivityV2.this));
                RemoteRecordActivityV2.callStartRecordTimer(RemoteRecordActivityV2.this, "record_start_callback");
                for (RemoteRecorderInfoBean bean : (List<RemoteRecorderInfoBean>) RemoteRecordActivityV2.getRecorderInfoList(RemoteRecordActivityV2.this)) {
                    bean.recorderView.startRecord();
                }
            }
        };
        recordBinder.setRecordBreakCallBack(o);
        recordBinder.isRemote(true);
        beforeStartRecord();
        binding.ivRespeak.setVisibility(0);
        binding.ivAudioSpeed.setVisibility(audioSpeedVisibility);
        // The output file is named after the order code, for example order "A1" gives "A1.mp4" in
        // recordSavePath.
        recordBinder.startRecord(orderCode, recordSavePath, orderCode + ".mp4");
        RemoteRecordActivityV2 v = this;
        // Runs 3.5 s after the start request; this timer is not bound to the activity lifecycle,
        // so it can fire after the activity is destroyed.
        this.recordStartWatchdog = Observable.timer(3500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> v.onRecordStartWatchdog(l), e -> onWatchdogError(e));
        LoggerUtil.info("startRecordScreen= > \u5f55\u5c4f\u5f00\u59cb");
        afterRecordScreenStarted();
    }

    @SuppressLint("CheckResult")
    public final void getRecordOrderInfo() {
        Object[] os = new Object[3];
        os[0] = "\u83b7\u53d6\u53cc\u5f55\u8ba2\u5355\u8be6\u60c5gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo";
        os[1] = "\u5165\u53c2";
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        os[2] = JSON.toJSONString(map);
        LoggerUtil.info(os);
        RemoteRecordActivityV2 v = this;
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordOrderInfo(RequestBodyUtil.toAddNoInfoRequest(map)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> v.onRecordOrderInfoLoaded(result), e -> v.onRecordOrderInfoError(e));
    }

    /**
     * startSpeaking returns a non-zero code on failure; the toast then shows s1, the code passed
     * in by the caller, not the value returned here.
     */
    public final void speakText(String s, String s1) throws Throwable {
        if (mTextSynthesizer.startSpeaking(s, mTextSynthesizerListener) != 0) {
            BaseToastUtils.showToastShort(appContext, "\u8bed\u97f3\u5408\u6210\u5931\u8d25,\u9519\u8bef\u7801: " + s1);
        }
    }

    /**
     * Starts at most one live timer: a call while an undisposed subscription exists only logs and
     * returns. The interval emits on the computation scheduler every second, first after 1 s, and
     * each tick is handled on the main thread.
     */
    public final void startRecordTimer(String s) {
        Disposable recordTimeDisposable = this.recordTimeDisposable;
        if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
            LoggerUtil.info("\u5f55\u5c4f\u8bca\u65ad", "\u5b9a\u65f6\u5668\u5df2\u542f\u52a8");
            return;
        }
        RemoteRecordActivityV2 v = this;
        this.recordTimeDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> v.onRecordTimerTick(l), e -> v.onRecordTimerError(s, e));
    }

    /**
     * Returns the roleType of the first user whose rtcUserId equals s; that value can be null if
     * the user has no role. No match, or missing meeting data, gives "".
     */
    public final String getRoleByUserId(String s) {
        try {
            LoggerUtil.info("getPersonIdByRole", "\u65b9\u6cd5\u5165\u53c2:userId", s);
            for (RemoteMeetingInfo.DataBean.UserListBean bean : meetingInfo.data.userList) {
                if (TextUtils.equals(bean.rtcUserId, s)) {
                    return bean.roleType;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("getRoleByUserId", "\u62a5\u9519\u4fe1\u606f", e);
        }
        return "";
    }

    /**
     * Only shows a toast; the error is not logged and speech is not retried.
     */
    public final void onSpeakError(Throwable e) throws Throwable {
        BaseToastUtils.showToastShort(appContext,
                "\u8bed\u97f3\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
    }
}
