/*
 * Runs screen recording as a bound foreground service. A start command carries the screen-capture
 * grant's result code and data intent. It makes the service foreground and obtains a
 * MediaProjection. Bound clients then use RecordBinder to set callbacks and call startRecord,
 * which builds a virtual display and a ScreenRecorderV2 that writes to a file. Stopping takes two
 * passes through stopRecord: the first quits the active recorder, and the recorder's onStop
 * callback calls it again on the main thread to release the display and projection and leave the
 * foreground state. All state lives in public fields shared by the binder and the callbacks.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.AudioEncodeConfig;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.ScreenRecorderV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.VideoEncodeConfig;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public class RecordServiceV2 extends Service {
    /**
     * Recording size read by createVideoConfig. onStartCommand sets it to 1280x720 before it
     * obtains a projection, and startRecord refuses to run without one, so recordings use 1280x720
     * unless these public fields are changed afterwards.
     */
    public int                          width          = 320;
    public int                          height         = 420;
    public MediaProjection              mediaProjection;
    public ScreenRecorderV2             recorder;
    public VirtualDisplay               virtualDisplay;
    public MediaProjection.Callback     projectionCallback;
    public Notification                 notification;
    /**
     * Main-looper handler used by postToast so that toasts can be requested from any thread.
     */
    public final Handler                handler        = new Handler(Looper.getMainLooper());
    public int                          resultCode;
    public boolean                      remote;
    public TRTCMeetingV2                meeting;
    public MicDataFrameCallBack         micDataCallBack;
    public RecordBreakCallBack          breakCallBack;
    public RecordStartCallBack          startCallBack;

    public final AudioEncodeConfig createAudioConfig() {
        return new AudioEncodeConfig();
    }

    public final VideoEncodeConfig createVideoConfig() {
        return new VideoEncodeConfig(width, height);
    }

    /**
     * Registers at most one stop listener: a null projection or an already stored callback returns
     * early. When the system stops the projection, onStop runs on the main looper and calls
     * stopRecord. stopRecord clears projectionCallback after unregistering it, which lets a later
     * projection register again.
     */
    public final void registerProjectionCallback(@Nullable MediaProjection projection) {
        if (projection == null) {
            return;
        }
        if (projectionCallback != null) {
            return;
        }
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopRecord();
            }
        };
        projection.registerCallback(projectionCallback, new Handler(Looper.getMainLooper()));
    }

    /**
     * Builds the foreground notification once and caches it for every later startForeground call.
     */
    public final Notification createNotification() {
        if (notification != null) {
            return notification;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O, and the builder below must use this same channel
            // id.
            NotificationChannel channel = new NotificationChannel("recordChannelId", "通道说明", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notification = new NotificationCompat
                .Builder(this, "recordChannelId")
                .setSmallIcon(R.drawable.valdenix_icon_nomal)
                .setContentTitle("录屏")
                .setContentText(getString(R.string.app_name) + "双录录屏中")
                .build();
        return notification;
    }

    /**
     * Returns the shared virtual display, and a null projection throws instead. On first use the
     * display is created at the config size and the screen density, with auto-mirror and no
     * surface passed here. On later calls the existing display is resized only when its current
     * size differs from the config, for example 320x420 against a 1280x720 config. It also makes
     * sure the projection stop listener is registered. It returns null if the platform gives no
     * display, and createRecorder turns that into an exception.
     */
    public final VirtualDisplay createVirtualDisplay(MediaProjection projection, VideoEncodeConfig config) {
        if (projection == null) {
            throw new IllegalStateException("MediaProjection is null, cannot create VirtualDisplay.");
        }
        registerProjectionCallback(projection);
        if (virtualDisplay == null) {
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            virtualDisplay = projection.createVirtualDisplay("ScreenRecorder-display0", config.width, config.height, displayMetrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, null, null, null);
            if (virtualDisplay == null) {
                LoggerUtil.error("录屏失败", "错误信息", new IllegalStateException("createVirtualDisplay returned null"));
                return null;
            }
        } else {
            // resize if size not matched
            Point size = new Point();
            virtualDisplay.getDisplay().getSize(size);
            if (size.x != config.width || size.y != config.height) {
                int densityDpi = ScreenUtils.getDensityDpi(getBaseContext());
                virtualDisplay.resize(config.width, config.height, densityDpi);
            }
        }
        return virtualDisplay;
    }

    public final void showToast(String msg) {
        ToastUtil.showToastShort(getApplicationContext(), msg);

    }

    /**
     * Each bind returns a fresh RecordBinder, but all binders write the same service fields, so
     * the last setter called wins.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    /**
     * The mic callback and meeting reach the recorder only inside startRecord, so set them before
     * starting. The start callback, break callback and remote flag are read when the recorder
     * reports start or stop.
     */
    public class RecordBinder extends Binder {

        // 设置录屏中断的回调
        public void setRecordBreakCallBack(RecordBreakCallBack callBack) {
            setBreakCallBack(RecordServiceV2.this, callBack);
        }

        // 开始录屏
        public void startRecord(String folderName, String type, String fileName) {
            LoggerUtil.info("开始录制音视频");
            RecordServiceV2.this.startRecord(folderName, type, fileName);
        }

        // 停止录屏
        public void stopRecord() {
            RecordServiceV2.this.stopRecord();
            LoggerUtil.info("停止录制音视频");
        }

        // 设置录屏是否为远程录屏
        public void isRemote(boolean remote) {
            RecordServiceV2.setRemote(RecordServiceV2.this, remote);
        }


        // 设置麦克风数据的回调
        public void setMicDataCallBack(MicDataFrameCallBack callBack, TRTCMeetingV2 meeting) {
            RecordServiceV2.setMicDataCallBack(RecordServiceV2.this, callBack);
            setMeeting(RecordServiceV2.this, meeting);
        }

        /**
         * Despite sharing the break-callback setter's name, this overload takes a
         * RecordStartCallBack and stores it as the start callback.
         */
        public void setRecordBreakCallBack(RecordStartCallBack callBack) {
            setStartCallBack(RecordServiceV2.this, callBack);
        }
    }

    /**
     * Stops recording, or releases the projection if nothing is recording, then removes the
     * notification posted under id 1012, the same id startForeground uses.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRecord();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1012);
    }

    /**
     * Expects the extras resultCode and data from the screen-capture permission result. Every path
     * returns START_NOT_STICKY, so the system does not recreate the service without a fresh grant.
     * Any path that does not end with a projection stops the service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Notification notification1;
        try {
            notification1 = createNotification();
            // The service becomes foreground before it requests the projection. If posting the
            // notification fails, the service stops without attempting capture.
            startForeground(1012, notification1);
        } catch (Exception e) {
            LoggerUtil.error("展示前台通知失败", "错误信息", e);
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        if (intent != null) {
            resultCode = intent.getIntExtra("resultCode", 0);
            width = 1280;
            height = 720;
            Intent data = intent.getParcelableExtra("data");
            LoggerUtil.info(MessageFormat.format("录屏开始 resultCode:{0}", resultCode));
            // Only an accepted grant continues. A null intent, a missing data intent, or a result
            // code such as 0 (the default when the extra is absent) falls through to the stop path
            // at the end.
            if (data != null && resultCode == Activity.RESULT_OK) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
                if (mediaProjection == null) {
                    stopForeground(true);
                    stopSelfResult(startId);
                    return START_NOT_STICKY;
                }
                // From Android Q, a second startForeground call declares the media-projection type
                // now that a projection exists. A failure here also stops the service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 取得媒体投影后再以媒体投影类型启动前台服务
                    try {
                        startForeground(1012, notification1, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
                    } catch (Exception e) {
                        LoggerUtil.error("展示前台通知失败", "错误信息", e);
                        stopForeground(true);
                        stopSelfResult(startId);
                        return START_NOT_STICKY;
                    }
                }
                // Hooks the projection's stop event so that revoking capture ends any recording.
                registerProjectionCallback(mediaProjection);
                LoggerUtil.info("前台服务已开启");
                return START_NOT_STICKY;
            }
        }
        stopForeground(true);
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    /**
     * Wraps the shared virtual display in a ScreenRecorderV2 that writes to savePath, and attaches
     * a callback that relays start and stop to the client callbacks. Throws if no display can be
     * created, and startRecord catches that.
     */
    public final ScreenRecorderV2 createRecorder(MediaProjection projection, VideoEncodeConfig video, AudioEncodeConfig audio, String savePath) {
        VirtualDisplay virtualDisplay = createVirtualDisplay(projection, video);
        if (virtualDisplay == null) {
            LoggerUtil.error("录屏失败", "错误信息", "createVirtualDisplay returned null");
            throw new IllegalStateException("createVirtualDisplay returned null");
        }
        ScreenRecorderV2 recorderVirtual = new ScreenRecorderV2(video, audio, virtualDisplay, savePath);

        recorderVirtual.setCallback(new ScreenRecorderV2.Callback() {

            @SuppressLint("CheckResult")
            @Override
            public void onStart() {
                // Nothing is scheduled when no start callback is set. Remote recordings notify on
                // the next main-thread turn. Local ones wait on a one-second timer and then notify
                // on the main thread.
                if (getStartCallBack(RecordServiceV2.this) != null) {
                    if (isRemote(RecordServiceV2.this)) {
                        // 远程录屏
                        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) {
                                        getStartCallBack(RecordServiceV2.this).recordStartCallBack();
                                    }
                                });
                        return;
                    }
                    // 本地录屏
                    Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((t) -> notifyStart(t));

                }
            }

            // Timer consumer for the local case. It reads the start callback again at the moment
            // the timer fires.
            public final void notifyStart(Long t) throws Throwable {
                getStartCallBack(RecordServiceV2.this).recordStartCallBack();
            }

            @Override
            public void onRecording(long presentationTimeUs) {
            }

            @SuppressLint("CheckResult")
            @Override
            public void onStop(Throwable e) {
                if (null == e) {
                    LoggerUtil.info("停止录屏onStop");
                } else {
                    LoggerUtil.error("屏幕录制出错", "错误信息", e);
                }
                // Cleanup is posted to the main thread. If stopRecord already cleared the recorder
                // field, this call takes its release branch and frees the display and projection.
                // If the field still holds a recorder, as when an error caused the stop, this call
                // only quits it. The break callback then fires. On error, a failure toast is shown
                // and the partial file at savePath is deleted.
                Observable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                stopRecord();
                                // 结束录屏
                                if (getBreakCallBack(RecordServiceV2.this) != null) {
                                    getBreakCallBack(RecordServiceV2.this).recordBreakCallBack();
                                }
                                // 如果报错录制失败说明
                                if (e != null) {
                                    Toast.makeText(getApplicationContext(), "录制失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    File file = new File(savePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        });
            }
        });
        return recorderVirtual;
    }


    /**
     * Posts the toast through the main-looper handler so callers on any thread can use it.
     */
    public final void postToast(String msg) {
        handler.post(() -> showToast(msg));
    }

    /**
     * Returns false without a projection, so a successful onStartCommand must come first.
     * Otherwise it builds the video config from width and height plus a default audio config. The
     * output is fileName inside the folder from PartStorageUtil.getDoubleRecordFile. It then
     * creates the recorder, passes it the mic callback and meeting set through the binder, and
     * starts it. Any exception in these steps is logged, shown as a toast and reported as false.
     */
    public boolean startRecord(String folderName, String storageType, String fileName) {
        if (mediaProjection == null) {
            LoggerUtil.error("录屏失败", "错误信息", "MediaProjection is null");
            postToast("录屏启动失败，请重新授权录屏权限后重试");
            return false;
        }
        try {
            VideoEncodeConfig videoEncodeConfig = createVideoConfig();
            AudioEncodeConfig audioEncodeConfig = createAudioConfig();
            File recordFile = PartStorageUtil.getDoubleRecordFile(this, folderName, storageType);
            File file = new File(recordFile, fileName);
            recorder = createRecorder(mediaProjection, videoEncodeConfig, audioEncodeConfig, file.getPath());
            recorder.setMicDataFrameCallBack(micDataCallBack, meeting);
            recorder.start();
            return true;
        } catch (Exception e) {
            LoggerUtil.error("录屏失败", "错误信息", e);
            postToast("录屏启动失败，请稍后重试");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Two-phase stop. With an active recorder, the field is cleared before quit, so a re-entrant
     * call such as the recorder's onStop callback sees null and takes the release branch. Without
     * a recorder, it releases the virtual display and unregisters the stop listener, ignoring any
     * exception. Because the listener is unregistered first, stop() does not call back into this
     * method. It then leaves the foreground state. When everything is already released, a call
     * only repeats stopForeground.
     */
    public void stopRecord() {
        if (recorder != null) {
            ScreenRecorderV2 currentRecorder = recorder;
            recorder = null;
            currentRecorder.quit();
        } else {
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if (mediaProjection != null) {
                if (projectionCallback != null) {
                    try {
                        mediaProjection.unregisterCallback(projectionCallback);
                    } catch (Exception ignored) {
                    }
                    projectionCallback = null;
                }
                mediaProjection.stop();
                mediaProjection = null;
            }
            stopForeground(true);
        }
    }

    /**
     * Static accessors that the binder and recorder callbacks use to read and write the service's
     * callback, meeting and remote fields.
     */
    public static void setMeeting(RecordServiceV2 service, TRTCMeetingV2 meeting) {
        service.meeting = meeting;
    }

    public static void setMicDataCallBack(RecordServiceV2 service, MicDataFrameCallBack callBack) {
        service.micDataCallBack = callBack;
    }

    public static void setBreakCallBack(RecordServiceV2 service, RecordBreakCallBack callBack) {
        service.breakCallBack = callBack;
    }

    public static void setStartCallBack(RecordServiceV2 service, RecordStartCallBack callBack) {
        service.startCallBack = callBack;
    }

    public static void setRemote(RecordServiceV2 service, boolean remote) {
        service.remote = remote;
    }

    public static boolean isRemote(RecordServiceV2 service) {
        return service.remote;
    }

    public static RecordBreakCallBack getBreakCallBack(RecordServiceV2 service) {
        return service.breakCallBack;
    }

    public static RecordStartCallBack getStartCallBack(RecordServiceV2 service) {
        return service.startCallBack;
    }
}
