/*
 * Runs the pre-recording environment checks and the on-screen prompts of a remote recording
 * session. testRecord starts audio capture and begins a chain of one-second-delayed checks. The
 * noise check runs first and hands on to answerRecordTest, and the storage check hands on to
 * nextstep. Each check writes its pass or fail into the shared checkFlags array and shows the
 * result in a text view. Separate paths ask for a location and pass the coordinates on (with -1.0
 * meaning none), upload device info with optional coordinates, toggle the left-hand panel, reset
 * the speech speed, and build role-specific answer hints from the current step's data.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.trtc.TRTCCloudDef;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed because every Rx chain below is subscribed without keeping the
 * returned Disposable.
 */
@SuppressLint("CheckResult")

public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    public OrderInfoBean orderInfo;
    /**
     * 检测状态数组，0 环境噪音，3 手机存储
     */
    public boolean[] checkFlags;
    // 设置音频录制监听
    public AudioCapture audioCapture;
    /**
     * Noise reading that environmentRecordAudioTest compares against 70; it is reset to 0 at the
     * start of every noise check.
     */
    public double lastRatio;
    /**
     * Set once testRecord gets past its setup, so a second testRecord call returns at once instead
     * of restarting capture.
     */
    public boolean audioSendEnabled;
    public Handler audioHandler;
    public TRTCCloudDef.TRTCAudioFrame audioFrame;
    /**
     * Index into stepDataList for the step whose hint updateRecognizerHint builds; an index
     * outside the list throws inside that method's catch, which only logs it.
     */
    public int currentStepIndex;
    public String recorderName;
    public boolean active;
    public RecordCertificationView certificationView;
    public String recordInfo;
    public ActivityRemoteRecordBinding binding;
    public RemoteRecordContent recordContent;
    public int binding2;
    public List<StepDataBean> stepDataList;
    public String orderCode;
    public ServiceConnection serviceConnection;
    /**
     * Tracks whether the left-hand panel is shown, so ttsOpen and ttsClose skip work when it is
     * already in the wanted state.
     */
    public boolean cameraReady;
    public SpeechSynthesizer speechSynthesizer;
    /**
     * When this equals "2", updateRecognizerHint always clears the recognizer hint.
     */
    public String scenarioCode = "0";
    /**
     * setDefaultSpeed writes this value back into the synthesizer's "speed" parameter.
     */
    public String currentSpeed = "50";//当前的语速
    public boolean backToFront;

    @Override
    public void testRecord() {
        // Re-entry guard: capture and the check chain must not be started twice.
        if (audioSendEnabled) {
            return;
        }
        try {
            LoggerUtil.info("开始进行双录环境检测");
            audioHandler = new Handler();
            // Any value other than "0", including null, allots six slots so the location check has
            // room; "0" gives five. A null orderInfo throws here, before audioSendEnabled is set,
            // so a later call can retry.
            if (!TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
                checkFlags = new boolean[6];
            } else {
                checkFlags = new boolean[5];
            }
            audioSendEnabled = true;
            // The capture object and its PCM listener are created only once and reused by later
            // runs.
            if (audioCapture == null) {
                audioCapture = new AudioCapture();
                setPcmRecordListener();
            }
            audioCapture.start();
            LoggerUtil.info("获取检测状态数组", Arrays.toString(checkFlags));
            // Starts the chained checks; the noise check runs first after a one-second delay.
            environmentRecordAudioTest();
        } catch (Exception e) {
            LoggerUtil.error("testRecord:", "报错信息", e);
        }
    }

    // 结束播放
    @Override
    public void ttsClose() {
        // Already hidden, so there is nothing to undo.
        if (!cameraReady) {
            return;
        }
        try {
            cameraReady = false;
            // The icon is swapped to meeting_open while the panel is hidden, the reverse of what
            // ttsOpen sets.
            binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_open));
            binding.flLeftBefore.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("ttsClose", "报错信息", e);
        }
    }

    // 开启播放
    @SuppressLint("CheckResult")
    @Override
    public void ttsOpen() {

        // Already shown, so this skips redoing the drawable and visibility.
        if (cameraReady) {
            return;
        }
        try {
            cameraReady = true;
            binding.ivLeftBeforeControl.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.meeting_close));
            binding.flLeftBefore.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("ttsOpen", "报错信息", e);
        }
    }


    // 延迟1秒发起百度定位
    @SuppressLint("CheckResult")
    public final void handleLocationError() {
        // The lookup starts after a one-second timer. The timer runs on the io scheduler and is
        // observed on the main thread, so the location request is made from the main thread.
        LoggerUtil.info("定位-开始发起定位");
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LocationUtil.getInstance().getBDLocation(RemoteRecordActivityV2.getLocationContext(RemoteRecordActivityV2.this), new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        try {
                            // A null result is handled like a failed fix: invokeJ2Step gets the
                            // -1.0, -1.0 pair and the user sees a short toast.
                            if (bdLocation == null) {
                                RemoteRecordActivityV2.invokeJ2Step(RemoteRecordActivityV2.this, -1.0, -1.0);
                                LoggerUtil.error("定位-位置信息获取失败");
                                BaseToastUtils.showToastShort(RemoteRecordActivityV2.getLocationNullToastContext(RemoteRecordActivityV2.this), "位置信息获取失败");
                                return;
                            }
                            // Only GPS, offline and network fix types count as a real position.
                            // Every other type falls to the failure branch with the same -1.0
                            // pair.
                            int locationStatus = bdLocation.getLocType();
                            bdLocation.getLocTypeDescription();
                            if (locationStatus == BDLocation.TypeGpsLocation || locationStatus == BDLocation.TypeOffLineLocation || locationStatus == BDLocation.TypeNetWorkLocation) {
                                LoggerUtil.info("定位-位置信息获取成功:", "lat", String.valueOf(bdLocation.getLatitude()), "long", String.valueOf(bdLocation.getLongitude()));
                                RemoteRecordActivityV2.invokeJ2Step(RemoteRecordActivityV2.this, bdLocation.getLatitude(), bdLocation.getLongitude());
                            } else {
                                RemoteRecordActivityV2.invokeJ2Step(RemoteRecordActivityV2.this, -1.0, -1.0);
                                LoggerUtil.error("定位-位置信息获取失败");
                                BaseToastUtils.showToastShort(RemoteRecordActivityV2.getLocationFailToastContext(RemoteRecordActivityV2.this), "位置信息获取失败");
                            }
                        } catch (Exception e) {
                            LoggerUtil.error("定位-位置信息获取失败:", "报错信息", e);
                        }
                    }
                });
            }
        });
    }

    // 还原默认语速
    public final void setDefaultSpeed() {
        try {
            SpeechSynthesizer synthesizer = this.speechSynthesizer;
            if (synthesizer != null) {
                // Speaking is stopped before the speed is restored, so an utterance in progress
                // does not go on at the old rate.
                synthesizer.stopSpeaking();
                this.speechSynthesizer.setParameter("speed", currentSpeed);
            }
        } catch (Exception e) {
            LoggerUtil.error("设置默认语速-setDefaultSpeed", "报错信息", e);
        }
    }

    @SuppressLint("CheckResult")
    public void uploadDeviceInfo(String info, double latitude, double longitude) {
        ArrayMap<String, Object> devInfoMap = new ArrayMap<>();
        devInfoMap.put("orderCode", orderCode);
        devInfoMap.put("devInfo", info);
        // -1.0 marks a coordinate as unknown, the same pair handleLocationError passes on failure.
        // If either value is -1.0, both lng and lat are left out. For example, (31.2, -1.0) sends
        // no coordinates at all.
        if (latitude != -1.0 && longitude != -1.0) {
            devInfoMap.put("lng", longitude);
            devInfoMap.put("lat", latitude);
        }


        // The logging is wrapped on its own so that a serialization failure is logged and the
        // request is still sent.
        try {
            LoggerUtil.info("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo:", "入参", JSON.toJSONString(devInfoMap));
        } catch (Exception e) {
            LoggerUtil.error("更新设备信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo-入参输出日志时出错:", "报错信息", e);
        }

        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed before the call
        // returns, so the handlers never touch a dead activity.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordMobileInfo(RequestBodyUtil.toAddNoInfoRequest(devInfoMap))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bodyResponse -> handleLocationResponse(bodyResponse), throwable -> showLocationError(throwable));
    }

    // 环境存储检测
    @SuppressLint("CheckResult")
    public final void environmentStorageTest() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                try {
                    // Free space is measured in GB and anything under 2 fails. For example, 1.5
                    // sets checkFlags[3] to false with the error icon, while exactly 2.0 passes.
                    float availableSize = PartStorageUtil.getAvailableSizeGB(RemoteRecordActivityV2.getStorageContext(RemoteRecordActivityV2.this));
                    if (availableSize < 2) {
                        checkFlags[3] = false;
                        binding.tvStorage.setText("手机储存空间容量不合格");
                        LoggerUtil.info("手机储存空间容量不合格", "availableSize", String.valueOf(availableSize));
                        binding.tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                    } else {
                        checkFlags[3] = true;
                        LoggerUtil.info("手机储存空间容量合格", String.valueOf(availableSize));
                        binding.tvStorage.setText("手机储存空间容量合格");
                        binding.tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                    }
                    binding.tvStorage.setVisibility(View.VISIBLE);
                    // Hands on to the next check after either result; a failed storage check does
                    // not stop the chain.
                    RemoteRecordActivityV2.nextstep(RemoteRecordActivityV2.this);
                } catch (Exception e) {
                    LoggerUtil.error("手机存储报错：", "报错信息", e);
                }
            }
        });
    }

    // 根据当前步骤的应答角色设置语音识别提示
    public final void updateRecognizerHint() {
        try {
            // Clears the hint and stops when scenarioCode is "2" or the current step has no
            // answering role. The other views are left unchanged in that case.
            if (TextUtils.equals(scenarioCode, "2") || TextUtils.isEmpty(stepDataList.get(currentStepIndex).answerRoleType)) {
                recordContent.setRecognizerHint("");
                return;
            }
            SpannableString hint = new SpannableString("");
            // Default prompt, kept when the role code matches no case below. In that case hint
            // stays empty.
            SpannableString speakHint = new SpannableString("请使用以下关键字之一进行回答");
            String answerRoleType = stepDataList.get(currentStepIndex).answerRoleType;
            switch (answerRoleType) {
                case "1":
                    // When the step shows no ID card and has keywords, the role is asked to answer
                    // with a keyword. Otherwise the role is only asked to act, and speakHint keeps
                    // the generic text.
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请投保人回答");
                        // Span [1,4) colours the role name after the leading character. In
                        // "请投保人回答" that covers the three characters at indices 1 to 3, the
                        // policyholder role.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请投保人使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请投保人操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "2":
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请被保人回答");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请被保人使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请被保人操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "4":
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请服务顾问回答");
                        // This role name is four characters long, so the span ends at 5 instead of
                        // 4.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请服务顾问使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请服务顾问操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "5":
                    if (!TextUtils.equals(stepDataList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(stepDataList.get(currentStepIndex).keyword)) {
                        hint = new SpannableString("请被保人监护人回答");
                        // The guardian role name is six characters, so the span runs from 1 to 7.
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        speakHint = new SpannableString("请被保人监护人使用以下关键字之一进行回答");
                        speakHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        hint = new SpannableString("请被保人监护人操作");
                        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                default:
                    break;
            }
            // The same hint goes to both the recognizer hint and the operation hint, while the
            // keyword prompt goes to tvSpeakHint.
            recordContent.setRecognizerHint(hint);
            binding.tvSpeakHint.setText(speakHint);
            setOperationHint(hint);
        } catch (Exception e) {
            LoggerUtil.error("语音识别提示角色处理", "报错信息", e);
        }
    }

    // 环境噪音检测
    @SuppressLint("CheckResult")
    public final void environmentRecordAudioTest() {
        // Reset before the delay so that a reading from an earlier run cannot decide this one. A
        // value still at the 0 set here counts as a pass.
        lastRatio = 0;
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                try {
                    // getRecordAudioTest is called with false just before lastRatio is read. The
                    // threshold is inclusive: 70 fails and 69.9 passes.
                    RemoteRecordActivityV2.getRecordAudioTest(RemoteRecordActivityV2.this, false);
                    if (lastRatio >= 70) {
                        checkFlags[0] = false;
                        LoggerUtil.info("环境噪音检测不合格", Arrays.toString(checkFlags));
                        binding.tvAudio.setText("环境噪音检测不合格");
                        binding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                    } else {
                        checkFlags[0] = true;
                        LoggerUtil.info("环境噪音检测合格");
                        binding.tvAudio.setText("环境噪音检测合格");
                        binding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                    }
                    binding.tvAudio.setVisibility(View.VISIBLE);
                    // Continues the chain whatever the noise result, so every check still runs and
                    // shows its result.
                    RemoteRecordActivityV2.answerRecordTest(RemoteRecordActivityV2.this);
                } catch (Exception e) {
                    LoggerUtil.error("环境噪音检测", "报错信息", e);
                }
            }
        });
    }

    /**
     * Each call makes a new audio frame object. The capture listener is installed only when none
     * is set, so repeated calls never replace an existing one. Captured PCM data and its length
     * are forwarded to onPcmCaptured.
     */
    public final void setPcmRecordListener() {
        try {
            audioFrame = new TRTCCloudDef.TRTCAudioFrame();
            AudioCapture capture = audioCapture;
            if (capture != null && capture.getCaptureListener() == null) {
                audioCapture.setCaptureListener((data, length) -> onPcmCaptured(data, length));
            }
        } catch (Exception e) {
            LoggerUtil.error("setPcmRecordListener", "报错信息", e);
        }
    }
}
