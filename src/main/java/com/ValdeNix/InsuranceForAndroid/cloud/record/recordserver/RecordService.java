/*
 * Records the screen to a file through a MediaProjection, as a service that is both started and
 * bound. onStartCommand reads the projection result code and data intent, obtains the
 * MediaProjection and moves the service to the foreground with a notification. A client then
 * binds, sets callbacks through RecordBinder and calls startRecord, which builds a virtual display
 * and a ScreenRecorder writing into a per-customer, per-product folder. Recorder start and stop
 * are reported on the main thread, and stop or destroy quits the recorder. startRecord relies on
 * onStartCommand having set mediaProjection first.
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
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.AudioEncodeConfig;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordStartCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.ScreenRecorder;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.VideoEncodeConfig;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.MessageFormat;

@Deprecated
public class RecordService extends Service {

    private int resultCode;
    /**
     * Set only in onStartCommand; if startRecord runs before that, the null projection makes
     * createVirtualDisplay throw, and startRecord catches and prints it.
     */
    private MediaProjection mediaProjection;
    private ScreenRecorder recorder;
    /**
     * Created once per projection and reused for later recordings, resized when the requested size differs.
     */
    private VirtualDisplay virtualDisplay;
    private Notification notification;
    private MicDataFrameCallBack micDataCallBack;
    private RecordBreakCallBack recordBreakCallBack;
    private RecordStartCallBack recordStartCallBack;

    /***************************************  录制参数  start   **************************************************/

    private int videoWidth = 320;

    /**
     * Together with videoWidth this starts at 320x420, but onStartCommand sets 1280x720, and
     * createVideoEncodeConfig reads both only when a recording starts.
     */
    private int videoHeight = 420;


    /**
     * Handed with micDataCallBack to the recorder in startRecord; both are set through
     * RecordBinder.
     */
    private TRTCMeeting meeting;


    /***************************************  录制参数  end     **************************************************/


    private VideoEncodeConfig createVideoEncodeConfig() {
        return new VideoEncodeConfig(videoWidth, videoHeight);
    }

    private AudioEncodeConfig createAudioEncodeConfig() {
        return new AudioEncodeConfig();
    }


    /**
     * Builds the notification once; later calls return early, so the channel and notification are
     * not rebuilt per start command.
     */
    private void createNotification() {
        if (notification != null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE
        );
        final String CHANNEL_ID = "recordChannelId";
        // Notification channels exist only from API 26, so older versions post the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "通道说明",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.valdenix_icon_nomal)
                .setContentTitle("录屏")
                .setContentText(getString(R.string.app_name) + "双录录屏中")
                .build();
    }


    /**
     * The first call creates a public virtual display at the encode size with density 1 and no
     * surface yet; a null result is logged and returned. Later calls reuse that display and resize
     * it only when its current size differs, e.g. from 320x420 to 1280x720.
     */
    private VirtualDisplay obtainVirtualDisplay(MediaProjection mediaProjection, VideoEncodeConfig video) {
        if (virtualDisplay == null) {
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder-display0",
                    video.width, video.height, 1 /*dpi*/,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                    null /*surface*/, null, null);
            if (virtualDisplay == null) {
                LoggerUtil.error("录屏失败", "错误信息"
                        , new IllegalStateException("createVirtualDisplay returned null"));
                return null;
            }
        } else {
            Point sizeBeforeResize = new Point();
            virtualDisplay.getDisplay().getSize(sizeBeforeResize);
            if (sizeBeforeResize.x != video.width || sizeBeforeResize.y != video.height) {
                virtualDisplay.resize(video.width, video.height, 1);
            }
        }
        return virtualDisplay;
    }

    private ScreenRecorder createScreenRecorder(MediaProjection mediaProjection, VideoEncodeConfig video,
                                                AudioEncodeConfig audio, final String outputFile) {
        VirtualDisplay display = obtainVirtualDisplay(mediaProjection, video);
        // A null display becomes an exception here, which startRecord catches.
        if (display == null) {
            throw new IllegalStateException("createVirtualDisplay returned null");
        }
        ScreenRecorder recorder = new ScreenRecorder(video, audio, display, outputFile);
        recorder.setCallback(new ScreenRecorder.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public void onStart() {
                // The start callback is delivered on the main thread through a one-item
                // Observable, and only when one was set.
                if (recordStartCallBack != null) {
                    Observable.just("").observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) {
                                    recordStartCallBack.recordStartCallBack();
                                }
                            });
                }
            }

            @Override
            public void onRecording(long presentationTimeUs) {
            }

            @SuppressLint("CheckResult")
            @Override
            public void onStop(Throwable error) {
                // Always stops and clears the recorder on the main thread, then notifies the break
                // callback; when stopping with an error it also shows a toast and deletes the
                // output file.
                Observable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                stopRecord();
                                if (recordBreakCallBack != null) {
                                    recordBreakCallBack.recordBreakCallBack();
                                }
                                if (error != null) {
                                    Toast.makeText(getApplicationContext(), "录制失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
                                    File file = new File(outputFile);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        });
            }
        });
        return recorder;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    /**
     * Quits any running recording and cancels notification 1012, the same id used for
     * startForeground.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recorder still finishing on its thread detaches its surface from the display, so the
        // display is released here only when no recorder was running.
        boolean recording = recorder != null;
        stopRecord();
        if (virtualDisplay != null && !recording) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        //停掉前台服务
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1012);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hands the start command to the analytics auto-tracking helper before any other work.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        //设置前台服务
        createNotification();
        if (intent == null) {
            stopSelfResult(startId);
            return Service.START_NOT_STICKY;
        }
        resultCode = intent.getIntExtra("resultCode", Activity.RESULT_CANCELED);
        // The encode size is fixed here for every later recording, since createVideoEncodeConfig
        // reads these fields.
        videoWidth = 1280;
        videoHeight = 720;
        Intent mediaProjectionIntent = intent.getParcelableExtra("data");
        LoggerUtil.info(MessageFormat.format("录屏开始 resultCode:{0}", resultCode));
        if (mediaProjectionIntent == null || resultCode != Activity.RESULT_OK) {
            stopSelfResult(startId);
            return Service.START_NOT_STICKY;
        }
        MediaProjectionManager mediaProjectionManager
                = (MediaProjectionManager) this.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The projection is kept for startRecord; if none is returned the service stops without
        // going to the foreground.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, mediaProjectionIntent);
        if (mediaProjection == null) {
            stopSelfResult(startId);
            return Service.START_NOT_STICKY;
        }


        try {
            // From Android Q the foreground type must be given as media projection; any exception
            // from startForeground is logged and stops this start request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1012, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(1012, notification);
            }

        } catch (Exception e) {
            LoggerUtil.error("展示前台通知失败", "错误信息", e);
            stopSelfResult(startId);
            return Service.START_NOT_STICKY;
        }
        LoggerUtil.info("==========录屏开始==========");
        // Every path returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it unless start requests are pending.
        return Service.START_NOT_STICKY;
    }


    /**
     * Resolves the output as inputPath inside the customer and product record folder, builds the
     * recorder and starts it. Exceptions are printed and false is returned, so the result shows
     * whether recording began.
     */
    public boolean startRecord(final String customerCode,
                               final String productCode,
                               final String inputPath
    ) {
        try {
            final VideoEncodeConfig video = createVideoEncodeConfig();
            final AudioEncodeConfig audio = createAudioEncodeConfig();

            File cacheEncodePath = PartStorageUtil.getDoubleRecordFile(
                    this, customerCode, productCode);

            File outPut = new File(cacheEncodePath, inputPath);

            final String videoOutputFile = outPut.getPath();

            recorder = createScreenRecorder(mediaProjection, video, audio, videoOutputFile);
            // The mic callback and meeting are read at this moment, so setMicDataCallBack must
            // come before startRecord to apply to this recording.
            recorder.setMicDataFrameCallBack(micDataCallBack, meeting);
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Does nothing when no recorder exists; otherwise quits it and drops the reference, so a later
     * startRecord builds a new one.
     */
    public void stopRecord() {
        if (recorder != null) {
            recorder.quit();
        }
        recorder = null;
    }

    /**
     * Returned from every onBind; each instance forwards to the same service, whose state all
     * binders share.
     */
    public class RecordBinder extends Binder {

        public void startRecord(final String customerCode,
                                final String productCode,
                                final String inputPath) {
            LoggerUtil.info("开始录制音视频");
            RecordService.this.startRecord(customerCode, productCode, inputPath);
        }

        public void stopRecord() {
            RecordService.this.stopRecord();
            LoggerUtil.info("停止录制音视频");
        }


        public void setMicDataCallBack(MicDataFrameCallBack micDataCallBack, TRTCMeeting meeting) {
            RecordService.this.micDataCallBack = micDataCallBack;
            RecordService.this.meeting = meeting;
        }

        public void setRecordBreakCallBack(RecordBreakCallBack recordBreakCallBack) {
            RecordService.this.recordBreakCallBack = recordBreakCallBack;
        }

        /**
         * Although named like the break setter, this overload stores the start callback, chosen by
         * its argument type.
         */
        public void setRecordBreakCallBack(RecordStartCallBack recordStartCallBack) {
            RecordService.this.recordStartCallBack = recordStartCallBack;
        }

    }
}
