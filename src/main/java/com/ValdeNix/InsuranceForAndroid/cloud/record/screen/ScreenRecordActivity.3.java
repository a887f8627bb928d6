/*
 * Runs a screen-recording session in an activity. It checks the device, starts and stops recording
 * through a bound service binder, times the recording, sends captured images for recognition and
 * decides what happens when the app goes to the background. The light, battery and storage checks
 * run one after another. Each waits one second on a timer, writes its pass flag into checkResults,
 * updates its own label and then starts the next. The location check reports separately through
 * deliverLocation. Every timer lives in a Disposable field that is disposed before it is replaced
 * and nulled on stop, so it can be started again. Many static helpers only forward to an instance
 * method or return appContext.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

/*
 * 录屏activity
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {

    /**
     * Cleared by resetOcrState along with configId and the scanning views.
     */
    public boolean identifying; // 正在识别标志
    /**
     * resetOcrState empties this; the configId sent with a recognition request comes from
     * configListResult instead.
     */
    public String configId;
    /**
     * Sent as fileId with every recognition request.
     */
    public String fileId;
    /**
     * updateSpeechLayer sets this to false whether it shows or hides the layout.
     */
    public boolean isReSpeaking;
    /**
     * While this is null, postFrame drops frames instead of queuing them.
     */
    public Handler handler;
    /**
     * Slot 1 holds the light result, slot 2 the battery result and slot 3 the storage result. Each
     * check overwrites its slot on every run, so the array must have at least four entries before
     * the checks start.
     */
    public boolean[] checkResults; // 各项环境检测结果
    public String currentUrl;
    /**
     * retryOcrOrFail skips the new capture when this is null but still counts the attempt.
     */
    public Camera2Fragment cameraFragment;
    public YoYo.YoYoString yoYoAnimation; // 执行的动画
    public String selfNo;

    // 服务
    public ActivityScreenRecordBinding binding;
    /**
     * Serves as the order key for recognition and as the recording file name, so order A1 is
     * recorded to A1.mp4.
     */
    public String orderCode;
    public String fileName;
    public String insureNo;
    /**
     * stopScreenRecord tells the binder to stop only when this is set and serviceBound is true.
     */
    public ServiceConnection serviceConnection;
    /**
     * When this is null, handleBackgroundSwitch releases resources at once.
     */
    public OrderInfoBean orderInfo;
    public boolean serviceBound;
    /**
     * startScreenRecord calls this without a null check, so a null binder throws there and the
     * surrounding catch only logs it.
     */
    public RecordServiceV2.RecordBinder recordBinder;
    /**
     * recognizeImage reads the entry at currentIndex, so the list must be loaded and the index
     * valid before any recognition request.
     */
    public RecordConfigListResult configListResult;
    /**
     * Holds the start watchdog timer made by startScreenRecord. It is disposed before a new
     * session replaces it and is disposed and nulled by stopScreenRecord.
     */
    public Disposable recognizeDisposable;
    /**
     * Volatile so that writes made on one thread are seen on others; startScreenRecord resets it
     * to false.
     */
    public volatile boolean isStopping;
    /**
     * startScreenRecord resets this to false at the start of every session.
     */
    public volatile boolean audioCaptureActive; // 音频捕获状态标记
    /**
     * Every retryOcrOrFail call increments this, and resetOcrState does not clear it.
     */
    public int ocrRetryCount;
    public int currentIndex;

    /**
     * checkLight calls this once its own result is stored, which keeps the checks in the order
     * light, battery, storage.
     */
    public static void startBatteryCheck(ScreenRecordActivity activity) {
        activity.checkBattery();
    }

    /**
     * Returns the shared appContext field; getContext, contextOf, appContextOf and
     * applicationContextOf return the same field.
     */
    public static Context getAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Declared to throw Throwable so it matches the RxJava 3 Consumer signature and can serve as
     * an error handler; it only logs.
     */
    public static void logServiceConnectError(Throwable e) throws Throwable {
        LoggerUtil.error("等待录屏服务连接", "报错信息", e);
    }

    /**
     * Resets the session state and shows the recording overlay at zero elapsed time. It then hands
     * the service a callback that runs onLocalRecordStart, starts recording to orderCode + ".mp4"
     * and arms the watchdog.
     */
    private void startScreenRecord() {
        try {
            initRecordBean();
            // Flags left over from an earlier session are cleared before the new recording starts.
            isStopping = false;
            audioCaptureActive = false;
            // Disposing the old watchdog first stops it from firing checkStartWatchdog against
            // this new session.
            if (recognizeDisposable != null && !recognizeDisposable.isDisposed()) {
                recognizeDisposable.dispose();
            }
            binding.clRecordTime.setVisibility(View.VISIBLE);
            binding.tvCurrentTime.setVisibility(View.VISIBLE);
            showRecordingInfo();
            binding.rlRight.setVisibility(View.VISIBLE);
            binding.tvRecordTime.setText(MessageFormat.format("录制中 {0}", secToTime(0)));
            binding.tvCurrentTime.setText(getCurrentTimeStr());
            // The callback is registered before startRecord is called, so it is already in place
            // when recording begins.
            RecordStartCallBack recordStartCallBack = () -> onLocalRecordStart();
            recordBinder.setRecordBreakCallBack(recordStartCallBack);
            recordBinder.startRecord(orderCode, insureNo, orderCode + ".mp4");
            // After the step view updates, a 3.5 s timer calls checkStartWatchdog on the main
            // thread and routes errors to logWatchdogError. Its handle goes into
            // recognizeDisposable so that a stop or a restart can cancel it.
            updateStepView();

            // 3.5 秒后检查录制是否真正开始
            recognizeDisposable = Observable.timer(3500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::checkStartWatchdog, ScreenRecordActivity::logWatchdogError);

        } catch (Exception e) {
            // Any failure while starting is only logged, and state that was already changed is not
            // rolled back.
            LoggerUtil.error("开始屏幕录制", "报错信息", e);
        }
    }

    public static void startLightCheck(ScreenRecordActivity activity) {
        activity.checkLight();
    }

    public static Context getContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    // 启动录制计时器，已在运行时不重复启动
    private void startRecordTimer(String path) {
        // This guard stops two intervals from both driving onRecordTimerTick; once
        // stopScreenRecord nulls the field, a new timer can start.
        if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
            LoggerUtil.info("录屏诊断", "定时器已启动");
            return;
        }
        // The first tick, with value 0, comes after 1 s and then one follows every second on the
        // main thread. Errors go to onDoubleRecordTimerError together with path.
        recordTimeDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecordTimerTick, e -> onDoubleRecordTimerError(path, e));
    }

    /**
     * Starts the location check, which runs apart from the light, battery and storage chain.
     */
    public static void startLocationCheck(ScreenRecordActivity activity) {
        activity.checkLocation();
    }

    public static Context contextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    // 识别失败时最多重试 3 次，之后提示用户手动进行下一步
    private void retryOcrOrFail() {
        // Counter values 0, 1 and 2 each take a new picture, which gives three retries. The call
        // that sees 3 shows the toast and resets, and the counter then moves on to 4.
        if (ocrRetryCount < 3) {
            if (cameraFragment != null) {
                cameraFragment.takePictureNow();
            }
        } else {
            ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetOcrState();
        }
        // The counter goes up on both branches, so later calls keep failing until ocrRetryCount is
        // set below 3 again.
        ocrRetryCount++;
    }

    /**
     * checkBattery calls this to move the chain on to storage.
     */
    public static void startStorageCheck(ScreenRecordActivity activity) {
        activity.checkStorage();
    }

    public static Context appContextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * checkStorage calls this after writing slot 3, which ends the chain.
     */
    public static void storageCheckDone(ScreenRecordActivity activity) {
        activity.onStorageCheckDone();
    }

    public static Context applicationContextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Copies the field into a local so the null check and the post use the same handler.
     * handleFrame runs 200 ms later with the same array reference, so a caller that changes the
     * array before then changes what is handled.
     */
    private void postFrame(byte[] bs, int i) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(() -> handleFrame(bs, i), 200L);
        }
    }

    // 15 秒网页加载超时
    private void startWebTimeout() {
        // After 15 s, notifyWebTimeout is called on the main thread; the handle is stored in
        // webDisposable, through which the timer can be cancelled.
        webDisposable = Observable.timer(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        notifyWebTimeout(ScreenRecordActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from this timer are ignored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Like callDeferredUpdate, callScheduledStep, callPendingCheck and callFollowUpStep, this only
     * calls the matching instance method.
     */
    public static void callQueuedAction(ScreenRecordActivity activity) {
        activity.performQueuedAction();
    }

    /**
     * Resources are released at once unless orderInfo allows background time with a positive
     * limit. In that case speech is stopped and a countdown is toggled instead.
     */
    private void handleBackgroundSwitch() {
        try {
            // isExit is set first, on every path, including the ones that release right away.
            isExit = true;
            LoggerUtil.info("切换后台逻辑", "订单信息是否为空", (orderInfo == null));
            if (orderInfo != null) {
                LoggerUtil.info("切换后台逻辑", "是否允许切换后台", orderInfo.allowCallin, "限制切换后台时间", orderInfo.callDurationLimit);
                // allowCallin must be exactly "1"; a null or any other value takes the release
                // branch.
                if (TextUtils.equals("1", orderInfo.allowCallin)) {
                    int delaySeconds = 0;
                    try {
                        // A null or non-numeric limit throws here and leaves delaySeconds at 0,
                        // which also releases. So "abc" releases while "30" starts the countdown.
                        delaySeconds = Integer.parseInt(orderInfo.callDurationLimit);
                    } catch (Exception e) {
                        LoggerUtil.error("切换后台逻辑", "切换后台时间字符串转Integer错误", e.getMessage());
                    }
                    if (delaySeconds > 0) {
                        // Speech output and listening are stopped and the recording layout is
                        // hidden before the countdown is managed.
                        if (mTts != null) {
                            mTts.stopSpeaking();
                        }
                        if (mIat != null) {
                            mIat.stopListening();
                        }
                        stopSpeechRecognition();

                        // Works as a toggle: a countdown that is already running is cancelled and
                        // nulled instead of restarted, so a second call cancels it rather than
                        // starting another.
                        if (exitDisposable != null && !exitDisposable.isDisposed()) {
                            if (exitDisposable != null && !exitDisposable.isDisposed()) {
                                exitDisposable.dispose();
                            }
                            exitDisposable = null;
                            LoggerUtil.info("切换后台逻辑", "定时器不为空");
                        } else {
                            // The first value comes after delaySeconds and then one every second.
                            // With a limit of 30, onCountdownFinished gets 0 at 30 s, 1 at 31 s
                            // and so on until the countdown is disposed.
                            exitDisposable = Observable.interval(delaySeconds, 1L, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            aLong -> onCountdownFinished(aLong),
                                            e -> onBackgroundSwitchError(e)
                                    );
                        }
                    } else {
                        LoggerUtil.info("切换后台逻辑", "callDurationLimit <= 0 退出双录");
                        releaseSource();
                    }
                } else {
                    LoggerUtil.info("切换后台逻辑", "recordInfoData.allowCallin != 1 退出双录");
                    releaseSource();
                }
            } else {
                LoggerUtil.info("切换后台逻辑", "recordInfoData == null 退出双录");
                releaseSource();
            }
        } catch (Exception e) {
            // Errors are only logged, which can leave isExit true with neither a countdown running
            // nor resources released.
            LoggerUtil.error("切换后台逻辑", "报错信息2", e);
        }
    }

    /**
     * Returns recognition to idle. ocrMaxDisposable is nulled after disposal so that no disposed
     * handle is kept.
     */
    private void resetOcrState() {
        configId = "";
        identifying = false;
        binding.viewScanning.setVisibility(View.INVISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        if (yoYoAnimation != null) yoYoAnimation.stop(true);
        if (ocrMaxDisposable != null && !ocrMaxDisposable.isDisposed()) {
            ocrMaxDisposable.dispose();
            ocrMaxDisposable = null;
        }
    }

    public static void callDeferredUpdate(ScreenRecordActivity activity) {
        activity.performDeferredUpdate();
    }

    /**
     * Only hides the recording layout and clears isReSpeaking; handleBackgroundSwitch calls
     * mIat.stopListening separately.
     */
    private void stopSpeechRecognition() {
        updateSpeechLayer(true);
    }

    /**
     * Passes the frame bytes and the int to onFrameData unchanged.
     */
    public static void dispatchFrameData(ScreenRecordActivity activity, byte[] bs, int i) {
        activity.onFrameData(bs, i);
    }

    // 电量检测，低于 50% 不合格
    private void checkBattery() {
        // Reads the battery level after a 1 s delay. A reading of 49 stores false in slot 2, and
        // exactly 50 stores true.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                if (ApkInfoToolUtil.getBattery(ScreenRecordActivity.batteryCheckContext(ScreenRecordActivity.this)) < 50) {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[2] = false;
                    LoggerUtil.info("手机电量值不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setText("手机电量值不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error,
                            0, 0, 0);
                } else {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[2] = true;
                    LoggerUtil.info("手机电量值合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setText("手机电量值合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right,
                            0, 0, 0);
                }
                // The label is shown and the storage check started on both branches, so a failure
                // does not stop the chain.
                ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvPower.setVisibility(View.VISIBLE);
                ScreenRecordActivity.startStorageCheck(ScreenRecordActivity.this);
            }
        });
    }

    /**
     * 更新语音层
     *
     * @param isNextWill true 时隐藏录制布局
     */
    private void updateSpeechLayer(boolean isNextWill) {
        // isReSpeaking is cleared for both values, and an error from the binding is caught and
        // logged.
        try {
            isReSpeaking = false;
            binding.rlRecordLayout.setVisibility(isNextWill ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("停止语音识别", "报错信息", e);
        }
    }

    public static void callScheduledStep(ScreenRecordActivity activity) {
        activity.performScheduledStep();
    }

    // 环境光线检测，最大照度低于 20 不合格
    private void checkLight() {
        // The sensor stays on for the 1 s timer. Its max lux is then read and the sensor stopped
        // before any result is written.
        LightSensorManager.getInstance().start(this);
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                float maxLux = LightSensorManager.getInstance().getMaxLux();
                LightSensorManager.getInstance().stop();
                // A reading of 19.9 stores false in slot 1, and exactly 20 passes.
                if (maxLux < 20.0F) {
                    LoggerUtil.info("环境光线检测不合格");
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[1] = false;
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setText("环境光线检测不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error,
                            0, 0, 0);
                } else {
                    LoggerUtil.info("环境光线检测合格");
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[1] = true;
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setText("环境光线检测合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right,
                            0, 0, 0);
                }
                ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvLight.setVisibility(View.VISIBLE);
                // The battery check runs next on both branches.
                ScreenRecordActivity.startBatteryCheck(ScreenRecordActivity.this);
            }
        });
    }

    /**
     * Skips stopping the service unless a connection exists, it is bound and the binder is set;
     * the timers are cleared either way.
     */
    private void stopScreenRecord() {
        LoggerUtil.info("停止屏幕录制");
        if (serviceConnection != null && serviceBound) {
            if (recordBinder != null) {
                recordBinder.stopRecord();
            }
        }
        if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
            recordTimeDisposable.dispose();
        }
        // Nulling the field after disposal lets the guard in startRecordTimer see no timer and
        // start a new one.
        recordTimeDisposable = null;
        if (recognizeDisposable != null && !recognizeDisposable.isDisposed()) {
            recognizeDisposable.dispose();
        }
        // Cancels a start watchdog that has not fired yet.
        recognizeDisposable = null;
        LoggerUtil.info("停止录屏定时器");
        if (disposableCountDown != null && !disposableCountDown.isDisposed()) {
            disposableCountDown.dispose();
        }
        disposableCountDown = null;
        LoggerUtil.info("停止倒计时disposableCountDown");
    }

    /**
     * Returns the array itself, so writes through it change checkResults.
     */
    public static boolean[] getCheckResults(ScreenRecordActivity activity) {
        return activity.checkResults;
    }

    public static void callPendingCheck(ScreenRecordActivity activity) {
        activity.performPendingCheck();
    }

    // 定位检测，仅 61、66、161 定位类型视为成功
    private void checkLocation() {
        // Requests a location after a 1 s delay. The listener reports every outcome through
        // deliverLocation and uses -1, -1 for failure.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                LocationUtil.getInstance()
                        .getBDLocation(ScreenRecordActivity.locationCheckContext(ScreenRecordActivity.this),
                        new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        // A null result and a rejected type both report -1, -1 and show the same
                        // toast; only the rejected type logs its code.
                        if (location == null) {
                            ScreenRecordActivity.deliverLocation(ScreenRecordActivity.this, -1.0, -1.0);
                            LoggerUtil.error("位置信息获取失败");
                            ToastUtil.showToastShort(ScreenRecordActivity.locationNullContext(ScreenRecordActivity.this),
                                    "位置信息获取失败");
                            return;
                        }
                        int locType = location.getLocType();
                        location.getLocTypeDescription();
                        // Only the three listed types pass; any other value fails.
                        if (locType != 61 && locType != 66 && locType != 161) {
                            ScreenRecordActivity.deliverLocation(ScreenRecordActivity.this, -1.0, -1.0);
                            LoggerUtil.error("位置信息获取失败", "errorCode",
                                    Integer.valueOf(locType));
                            ToastUtil.showToastShort(ScreenRecordActivity.locationErrorContext(ScreenRecordActivity.this),
                                    "位置信息获取失败");
                        } else {
                            // The test-location label is shown only on success, before the
                            // coordinates are passed on.
                            ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvTestLocation.setVisibility(View.VISIBLE);
                            ScreenRecordActivity.deliverLocation(ScreenRecordActivity.this, location.getLatitude(),
                                    location.getLongitude());
                        }
                    }
                });
            }
        });
    }

    /**
     * An empty or null string skips the request and resets the state the same way a failed
     * recognition does.
     */
    private void recognizeImage(String base64) {
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.showToastShort(appContext, "识别失败，请点击进行下一步");
            resetOcrState();
            return;
        }
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        // All the config fields come from the single entry at currentIndex, so that index must
        // point at a valid entry.
        map.put("roleType", configListResult.datas.get(currentIndex).getRoleType());
        map.put("personId", configListResult.datas.get(currentIndex).getPersonId());
        map.put("side", configListResult.datas.get(currentIndex).getSide());
        map.put("fileId", fileId);
        map.put("configId", configListResult.datas.get(currentIndex).getId());
        map.put("idType", configListResult.datas.get(currentIndex).getIdType());
        map.put("imageBase64", base64);
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so after that
        // point neither onOcrResult nor onOcrError runs.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordOcr(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onOcrResult(result), e -> onOcrError(e));
    }

    public static String getCurrentUrl(ScreenRecordActivity activity) {
        return activity.currentUrl;
    }

    /**
     * Every location outcome passes through here; a latitude and longitude of -1.0 mark a failure.
     */
    public static void deliverLocation(ScreenRecordActivity activity, double latitude, double longitude) {
        activity.onLocationResult(latitude, longitude);
    }

    // 储存空间检测，可用空间小于 2GB 不合格
    private void checkStorage() {
        // A free space of 1.9 GB stores false in slot 3, and exactly 2.0 GB passes.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                if (PartStorageUtil.getAvailableSizeGB(ScreenRecordActivity.storageCheckContext(ScreenRecordActivity.this)) < 2.0F) {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[3] = false;
                    LoggerUtil.info("手机储存空间容量不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setText("手机储存空间容量不合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_error,
                            0, 0, 0);
                } else {
                    ScreenRecordActivity.getCheckResults(ScreenRecordActivity.this)[3] = true;
                    LoggerUtil.info("手机储存空间容量合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setText("手机储存空间容量合格");
                    ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage
                            .setCompoundDrawablesWithIntrinsicBounds(com.ValdeNix.InsuranceForAndroid.R.drawable.record_statue_right,
                            0, 0, 0);
                }
                ScreenRecordActivity.getBinding(ScreenRecordActivity.this).tvStorage.setVisibility(View.VISIBLE);
                // Calls onStorageCheckDone on both branches.
                ScreenRecordActivity.storageCheckDone(ScreenRecordActivity.this);
            }
        });
    }

    /**
     * Error handler for the start watchdog timer; it only logs.
     */
    public static void logWatchdogError(Throwable e) throws Throwable {
        LoggerUtil.error("录屏诊断", "watchdog异常", e);
    }

    /**
     * May return null, the same case that makes retryOcrOrFail skip a capture.
     */
    public static Camera2Fragment getCameraFragment(ScreenRecordActivity activity) {
        return activity.cameraFragment;
    }

    /**
     * Forwards to performFollowUpStep without any checks.
     */
    public static void callFollowUpStep(ScreenRecordActivity activity) {
        activity.performFollowUpStep();
    }
}
