/*
 * Records microphone audio into an MP3 file through one shared MP3Recorder and reports level
 * changes and the finished file to a single listener. The caller runs init to choose the output
 * file (this also creates the recorder once), sets a listener, then calls startRecord. startRecord
 * starts the recorder and a one-second timer, and the timer calls stopRecord by itself when the
 * limit is reached. Results pass through a main-looper Handler that is also given to the recorder.
 * stopRecord posts code 20 with the elapsed time, and each message becomes a listener call or a
 * toast.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AudioRecordManager {
    public static final float LEVEL_SCALE = 2.0f;
    public static final int MAX_VOICE_LEVEL = 50;
    public static final int VOICE_LEVEL_1 = 1;
    public static final int VOICE_LEVEL_2 = 2;
    public static final int VOICE_LEVEL_3 = 3;
    public static final int VOICE_LEVEL_4 = 4;
    public static final int VOICE_LEVEL_5 = 5;
    public static final int VOICE_LEVEL_6 = 6;
    /**
     * This is the single shared instance from getInstance. It is volatile so that the
     * double-checked locking there sees a fully built object.
     */
    public static volatile AudioRecordManager instance;
    private Context context;
    private File recordFile;
    private MP3Recorder recorder;
    private AudioChangeRecorderListener recorderListener;
    private Disposable timerDisposable;
    /**
     * Holds the number of timer ticks, which is one more than the limit in seconds; the default of
     * 61 means a 60-second limit.
     */
    private long maxTime = 61;
    public long startTime;

    public boolean finished;
    public boolean recording = false;
    public int recordState = 1;
    public int recordSeconds;
    public float voiceLevel;

    public boolean timeUp;

    /**
     * The Handler is bound to the main looper, so listener callbacks and toasts run on the UI
     * thread no matter which thread posts the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    Log.e("VoiceLevel", msg.arg1+"");

                    // arg1 is converted into a level from 1 to 6, with multiplier 6, before it
                    // reaches onChanged.
                    voiceLevel = getVoiceLevel(6, msg.arg1);
                    if (recorderListener != null) {
                        recorderListener.onChanged((int) voiceLevel);
                    }
                    break;

                case 18:
                    recording = false;
                    ToastUtil.showToastShort(context, "录音异常,请重试");
                    break;
                case 19:
                    recording = false;
                    ToastUtil.showToastShort(context, "没有麦克风权限");
                    break;
                case 20:
                    recording = false;
                    // arg1 holds the elapsed milliseconds from stopRecord; integer division drops
                    // the fraction, so 2500 ms is reported as 2 seconds.
                    recordSeconds = msg.arg1 / 1000;
                    recorderListener.onFinish(recordSeconds, recordFile.getPath());
                    // On Android 10 (API 29) and later the file is passed to
                    // PartitionStoragePublicUtil.sandPrivateToPublic; earlier versions pass it to
                    // FileUtils.freshFile instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //保存地址到系统
                        PartitionStoragePublicUtil.sandPrivateToPublic(context, recordFile, null);
                    } else {
                        FileUtils.freshFile(context, recordFile);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public static AudioRecordManager getInstance() {
        if (instance == null) {
            synchronized (AudioRecordManager.class) {
                if (instance == null) {
                    instance = new AudioRecordManager();
                }
            }
        }
        return instance;
    }


    public AudioRecordManager() {
    }

    /**
     * Stops the timer and the recorder, then deletes the output file and creates it again, so the
     * same path holds an empty file for the next take.
     */
    public void cancelRecord() {
        disposeTimer();
        if (recorder != null && recorder.isRecording()){
            recorder.setPause(false);
            recorder.stop();
        }
        if (recordFile.exists()) {
            recordFile.delete();
        }
        try {
            recordFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getVoiceLevel(int multiplier, int volume) {
        try {
            // The formula is multiplier times volume times 10, divided by 32768, minus one, then
            // clamped to 1..6. With multiplier 6, volume 2000 gives 120000/32768 = 3, minus 1,
            // which is 2. Volume 3000 gives 5 - 1 = 4. A volume of 3823 or more gives 6, and a
            // volume below 1093 gives 1.
            int ratio = (multiplier * volume * 10) / 32768;
            // 音量等级限制在1到6之间
            ratio = ratio - 1;
            if (ratio >= 6)
                return 6;
            else if (ratio < 1)
                return 1;
            else
                return ratio;
        } catch (Exception e) {
        }
        return 1;
    }

    public AudioRecordManager init(Context context, String name) {
        this.context = context;
        // The file goes in the directory PartStorageUtil returns for the mp3 extension; an empty
        // name is replaced by a random UUID-based name ending in _temp.mp3.
        File fileFileDirByExt = PartStorageUtil.getFileFileDirByExt(context, "mp3");
        String format;
        if (StringUtil.isEmpty(name)) {
            format = String.format("%s_temp.mp3", StringUtil.getUUID());
        } else {
            format = String.format("%s.mp3", name);
        }
        recordFile = new File(fileFileDirByExt, format);
        try {
            if (!recordFile.exists())
                recordFile.createNewFile();
        } catch (IOException e) {
            // When the file cannot be created, init returns early and the recorder keeps its
            // previous file.
            return this;
        }
        // The recorder is built once for this instance and then reused. Later init calls only
        // point it at the new file, and it keeps the same Handler.
        if (recorder == null) {
            recorder = new MP3Recorder(recordFile);
            recorder.setHandler(handler);
        }
        recorder.setmRecordFile(recordFile);
        return this;
    }

    public AudioRecordManager initContext(Context context) {
        this.context = context;
        return this;
    }

    public final void startTimer() {
        disposeTimer();
        // interval emits 0, 1, 2 and so on, one second apart, starting at once; take(maxTime) ends
        // the stream after maxTime values.
        this.timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(this.maxTime)
                .map(new Function<Long, Long>() {
                    @Override // io.reactivex.rxjava3.functions.Function
                    public Long apply(Long lon) throws Exception {
                        return lon;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override // io.reactivex.rxjava3.functions.Consumer
                    public void accept(Long l) throws Exception {
                        // The last tick, maxTime - 1, arrives maxTime - 1 seconds after the start.
                        // With startRecord("60"), maxTime is 61, so tick 60 arrives at 60 seconds
                        // and stops and resets the recording.
                        if (l.longValue() == AudioRecordManager.this.maxTime - 1) {
                            timeUp = true;
                            if (AudioRecordManager.this.timerDisposable != null && !AudioRecordManager.this.timerDisposable.isDisposed()) {
                                AudioRecordManager.this.timerDisposable.dispose();
                            }
                            stopRecord();
                            reset();
                        }
                    }
                });
    }

    public void pauseAudio() {
        if (recorder != null && recorder.isRecording()) {
            // Pausing takes effect only while the recorder reports that it is recording; the timer
            // keeps counting during a pause.
            recorder.setPause(true);
        }
    }

    public void reSetAudio() {
        cancelRecord();
        reset();
    }

    public void reset() {
        startTime = 0;
        recording = false;
        finished = false;
        voiceLevel = 0;
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void setAudioChangeRecorderListener(AudioChangeRecorderListener listener) {
        recorderListener = listener;
    }

    public void setMAX_TIME(long l) {
        // Stores one more than the given seconds, to match the timer, which counts its ticks from
        // 0.
        maxTime = l + 1;
    }

    public void startRecord(String s) {
        try {
            // A null or unparsable limit is ignored, and the previous maxTime stays.
            maxTime = Long.parseLong(s) + 1;
        } catch (Exception e) {
        }
        try {
            // This throws if init never created a recorder; the exception is caught, and code 18
            // shows the recording-error toast.
            recorder.start();
            startTimer();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(18);
        }
    }


    public void stopRecord() {
        disposeTimer();
        long nowTime = 0;
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();
        }
        nowTime = System.currentTimeMillis() - startTime;
        if (recordFile != null) {
            // A recording of 1000 ms or less only shows a toast and sends no result to the
            // listener.
            if (nowTime > 1000) {
                Message message = new Message();
                message.what = 20;
                message.arg1 = (int) nowTime;
                handler.sendMessage(message);
            } else {
                ToastUtil.showToastShort(context, "录音时间太短");
            }
        } else {
            ToastUtil.showToastShort(context, "录音文件为空");
        }

    }

    public interface AudioChangeRecorderListener {

        void onChanged(int voiceLevel);

        /**
         * seconds is a whole number of seconds passed as a float, and path is the path of the
         * recorded file.
         */
        void onFinish(float seconds, String path);

        boolean onPermissions();
    }
}
