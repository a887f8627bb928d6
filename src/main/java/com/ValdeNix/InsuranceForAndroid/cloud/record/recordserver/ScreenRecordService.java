/*
 * Records the screen and microphone to an MP4 file with MediaRecorder, from inside a foreground
 * service. A start command with the capture grant's resultCode and data obtains a MediaProjection
 * and promotes the service to the foreground. A bound client gets the service from
 * ScreenRecordBinder, may set a listener and config, and calls startRecord. That prepares the
 * recorder and mirrors the screen onto its input surface through a virtual display. The recorder
 * starts one second later on the main thread, which sets running. stopRecord finalises the file
 * and releases the display, and each outcome is reported to the listener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@Deprecated
public class ScreenRecordService extends Service {
    /**
     * onStartCommand and initRecorder both reset width and height to 1280x720, so only the dpi
     * passed to setConfig reaches the virtual display. dpi stays 0 if setConfig is never called.
     */
    public int width;
    public int height;
    public int dpi;
    public MediaProjection mediaProjection;
    public MediaRecorder mediaRecorder;
    public VirtualDisplay virtualDisplay;
    /**
     * True only between the delayed recorder start and stopRecord. It is still false during the
     * one-second wait after startRecord returns.
     */
    public boolean running;
    public ScreenRecordListener listener;
    public Notification notification;
    /**
     * Pending delayed start, kept so that onDestroy can cancel it.
     */
    public Disposable startDisposable;

    public int resultCode;

    public class ScreenRecordBinder extends Binder {


        public ScreenRecordService getScreenRecordService() {
            return ScreenRecordService.this;
        }
    }

    public final void createNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("recordChannelId", "示例双录", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notification = new NotificationCompat
                .Builder(this, "recordChannelId")
                .setSmallIcon(R.drawable.valdenix_icon_nomal)
                .setContentTitle("录屏")
                .setContentText(getString(R.string.app_name) + "双录录屏中")
                .build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ScreenRecordBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Builds the notification before any start command so onStartCommand can post it right away.
     */
    @Override
    public void onCreate() {
        createNotification();

        super.onCreate();
    }

    /**
     * Ends the service when the intent, its data extra or the projection is missing. Otherwise it
     * enters the foreground under id 1012, declaring the media-projection type on Android Q and
     * later. START_NOT_STICKY keeps the service from being recreated without a new grant.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        LoggerUtil.info("展示前台通知");
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        resultCode = intent.getIntExtra("resultCode", -1);
        width = 1280;
        height = 720;
        Intent data = intent.getParcelableExtra("data");
        LoggerUtil.info(MessageFormat.format("录屏开始data：{0}  resultCode:{1}", data, resultCode));
        if (data == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Recreates the notification only if onCreate did not leave one.
        if (notification == null) {
            createNotification();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 取得媒体投影后再以媒体投影类型启动前台服务
                startForeground(1012, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(1012, notification);
            }
        } catch (Exception e) {
            LoggerUtil.error("展示前台通知失败", "错误信息", e);
            stopSelf();
            return START_NOT_STICKY;
        }
        LoggerUtil.info("前台服务已开启");
        return START_NOT_STICKY;
    }

    /**
     * Refuses when there is no projection, a recording is already running or a delayed start is
     * still pending. The recorder is
     * prepared and the display created immediately, but MediaRecorder.start is deferred by one
     * second. Its success or failure arrives through startMediaRecorder or onStartError, so a true
     * return only means the start was scheduled. The catch covers exceptions thrown while
     * subscribing, not those in the delayed start.
     */
    public boolean startRecord(String recordPath) {
        if (mediaProjection == null || running || (startDisposable != null && !startDisposable.isDisposed())) {
            LoggerUtil.error("录屏工具为空、录屏状态false");
            return false;
        }
        initRecorder(recordPath);
        createVirtualDisplay();
        try {
            startDisposable = Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::startMediaRecorder, this::onStartError);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastShort(this, "开启录屏失败");
            running = false;
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return false;
        }
    }

    /**
     * Runs on the main thread when the timer fires. running becomes true only after start returns,
     * and the listener then hears onStartRecord.
     */
    public final void startMediaRecorder(Long aLong) throws Throwable{
        mediaRecorder.start();
        running = true;
        if (listener != null) {
            listener.onStartRecord();
        }
    }

    /**
     * If the listener throws while handling the throwable's message, it is called again with a
     * fixed message instead.
     */
    public final void onStartError(Throwable throwable) throws Throwable{
        ToastUtil.showToastShort(this, "开启录屏失败");
        running = false;
        if (listener != null) {
            try {
                listener.onError(throwable.getMessage());
            } catch (Exception ignored) {
                listener.onError("异常为空");
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns false without touching anything when not running. running is cleared first, so if
     * stop, reset or release throws, a later call still returns false. The exception goes to the
     * listener as an error and to a toast.
     */
    public boolean stopRecord() {

        if (!running) {

            LoggerUtil.info("没有在录屏，无法停止", "running is false");
            return false;
        }
        running = false;
        try {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            virtualDisplay.release();
            if (listener != null) {
                listener.onStopRecord();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mediaRecorder.release();
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            ToastUtil.showToastShort(this, "录屏出现异常，视频保存失败！");
        }
        return false;
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    /**
     * Configures MediaRecorder in the order its state machine requires: sources first, then output
     * format, then encoders, file and size, then prepare. The output is always 1280x720 with AAC
     * microphone audio at 96000 bit/s and 16000 Hz.
     */
    public void initRecorder(String muxerPath) {
        Log.e("Service", "initRecorder");
        width = 1280;
        height = 720;
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 从Surface中获取视频源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        // 生成mp4格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioEncodingBitRate(96000);
        mediaRecorder.setAudioSamplingRate(16000);
        mediaRecorder.setOutputFile(muxerPath);
        mediaRecorder.setVideoSize(width, height);
        boolean huaWei = Util.isHuaWei();
        Log.e("isHuaWei", "isHuaWei：" + huaWei);
        // The branch picked by the two Util checks uses 18 fps and a bitrate of 0.3 times the
        // pixel count, 1280*720*0.3 = 276480 bit/s. It tries encoder value 5 and falls back to 2
        // if setting it throws. Other devices use encoder value 2 at 24 fps with 1280*720*3/2 =
        // 1382400 bit/s.
        if (huaWei && !Util.isP30()) {
            // 华为非P30机型优先使用HEVC编码，不支持时改用H264
            mediaRecorder.setVideoFrameRate(18);
            mediaRecorder.setVideoEncodingBitRate((int) (width * height * 0.3));
            try {
                mediaRecorder.setVideoEncoder(5);
            } catch (Exception e) {
                mediaRecorder.setVideoEncoder(2);
            }
        } else {
            mediaRecorder.setVideoEncoder(2);
            mediaRecorder.setVideoFrameRate(24);
            mediaRecorder.setVideoEncodingBitRate(width * height * 3 / 2);
        }
        // A failed prepare is reported to the listener and a toast but not returned, so
        // startRecord still goes on to create the display and schedule the start.
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            Log.e("Service", Objects.requireNonNull(e.getMessage()));
            ToastUtil.showToastShort(this, "录屏初始化失败");
        }
    }

    /**
     * Mirrors the screen onto the recorder's input surface at width x height. A dpi of 480 or more
     * is replaced by 160, so 440 stays 440 and 480 becomes 160. Failures are reported to the
     * listener and a toast rather than thrown.
     */
    public void createVirtualDisplay() {
        try {
            virtualDisplay = mediaProjection.createVirtualDisplay("VirtualScreen",
                    width, height, dpi >= 480 ? 160 : dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            Log.e("Service", Objects.requireNonNull(e.getMessage()));
            ToastUtil.showToastShort(this, "虚拟屏幕创建异常，请退出重试");
        }
    }

    public void setConfig(int mWidth, int mHeight, int dpi) {
        this.width = mWidth;
        this.height = mHeight;
        this.dpi = dpi;
    }

    public void setScreenRecordListener(ScreenRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels a delayed start that has not fired yet, so MediaRecorder.start does not run after
     * the service is destroyed. A recording in progress is stopped, and the recorder, display
     * and projection are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if (startDisposable != null && !startDisposable.isDisposed()) {
            startDisposable.dispose();
        }
        startDisposable = null;
        if (running) {
            stopRecord();
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }
}
