/*
 * Implements a press-and-hold recording button. Touches drive a small state machine (idle,
 * recording, want-to-cancel) that is reported to an AudioChangeRecorderListener, while an
 * MP3Recorder writes to one temp.mp3 file. Two handlers split the work: controlHandler runs the
 * start, stop and cancel commands, and resultHandler receives volume, failure and finished
 * messages, including those from the recorder it is given. A press only arms the view. Recording
 * begins when setStartAudio posts MSG_START, and on release it is stopped or discarded depending
 * on the last state. A timer ends recording after maxTime - 1 seconds, and a finished file is
 * reported with its length in whole seconds.
 */
package com.ValdeNix.InsuranceForAndroid.view.media;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.czt.mp3recorder.MP3Recorder;
import com.valdenix.baselibrary.utils.FileUtils;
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

public class AudioRecorderLayout extends RelativeLayout {
    public static final int STATE_IDLE = 1;//空闲状态
    public static final int STATE_RECORDING = 2;//正在录音
    public static final int STATE_WANT_CANCEL = 3;//取消录音
    public static final int MSG_CANCEL = 0x0004;
    public static final int MSG_START = 0x0005;
    public static final int MSG_STOP = 0x0006;
    /**
     * In pixels, relative to this view. Only the top and bottom edges get this slack;
     * horizontally, the view's own edges count.
     */
    public static final int OUT_OF_BOUNDS_MARGIN = 50;//如果大于这个偏移量，则取消录音
    public AudioChangeRecorderListener listener;
    public static final float DEFAULT_SCALE = 2.0f;
    /**
     * The number of timer ticks. Tick maxTime - 1 ends recording, so 61 gives a 60 second limit.
     */
    public long maxTime = 61;//最大录音时长
    public int state = STATE_IDLE;
    /**
     * Set when the timer has already stopped the recording.
     */
    public boolean timeout;
    public long startTime;//开始录音的时间
    public float time;//录音最终总时长
    /**
     * Set by MSG_START. Without it, ACTION_UP just returns to idle, because nothing was started.
     */
    public boolean ready;//是否准备录音
    /**
     * When true, touch gestures skip every recording step.
     */
    public boolean audioRecorder;//是否允许录音
    /**
     * True from MSG_START until a stop, a cancel or a failure message. ACTION_MOVE checks for
     * cancel only while it is set.
     */
    public boolean recording = false;//是否开始录音
    public Disposable timerDisposable;
    public DialogManager dialogManager;
    /**
     * One temp.mp3 shared by every recording. It is emptied on each press or cancel, and kept and
     * reported on a successful stop.
     */
    public File recordFile;
    public MP3Recorder recorder;
    public int duration;

    /*
     * 录制过程中更新声音
     */
    public Handler resultHandler = new Handler() {

        // Handler() with no looper binds to the thread that builds the view, normally the main
        // thread, so these branches may touch views and the listener.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 更新声音
                case 17:

                    Log.e("VoiceLevel",msg.arg1+"");
                    // arg1 carries the amplitude, and getVoiceLevel turns it into a level from 1
                    // to 6 for the dialog's meter image.
                    dialogManager.updateVoiceLevel(getVoiceLevel(6, msg.arg1));
                    break;
                // 录制失败
                case 18:
                    // Failure messages only clear recording. The dialog and state are left for the
                    // touch flow to reset.
                    recording = false;
                    ToastUtil.showToastShort(getContext(), "录音异常,请重试");
                    break;
                case 19:
                    recording = false;
                    ToastUtil.showToastShort(getContext(), "没有麦克风权限");
                    break;
                // 录制成功
                case 20:
                    // 已经录制好了
                    recording = false;
                    // arg1 holds the elapsed milliseconds from stopRecord, and integer division
                    // truncates, so 2500 ms reports 2 seconds.
                    duration = msg.arg1 / 1000;

                    // The path is always temp.mp3, which the next press empties, so the receiver
                    // has to use or copy it before then.
                    listener.onFinish(duration, recordFile.getPath());

                    // From Android 10 the file is passed to
                    // PartitionStoragePublicUtil.sandPrivateToPublic. Older versions pass it to
                    // FileUtils.freshFile instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PartitionStoragePublicUtil.sandPrivateToPublic(getContext(), recordFile, null);
                    } else {
                        FileUtils.freshFile(getContext(), recordFile);
                    }

                    break;
            }
        }
    };




    public Handler controlHandler = new Handler() {
        // Commands are posted rather than run inline, so start, stop and cancel execute in order
        // on the handler's thread after the current touch event returns.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 取消
                case MSG_CANCEL:
                    // Cancel stops the recorder and recreates an empty temp.mp3, which discards
                    // the audio, then reports idle.
                    resetState();
                    dialogManager.dimissDialog();
                    resetRecordFile();
                    setState(STATE_IDLE);
                    break;
                // 启动
                case MSG_START:
                    // ready is cleared again if start fails below, so the later ACTION_UP then
                    // just returns to idle.
                    ready = true;
                    dialogManager.showRecordingDialog();
                    recording = true;

                    if (recorder == null) {
                        recorder = new MP3Recorder(recordFile);
                        recorder.setHandler(resultHandler);
                    }
                    recorder.setmRecordFile(recordFile);
                    try {
                        recorder.start();
                        startTimer();
                        // Taken after start returns, and only if it succeeded. stopRecord measures
                        // the length from this.
                        startTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ready = false;
                        // Message 18 routes the failure through resultHandler, which clears
                        // recording and shows a toast.
                        resultHandler.sendEmptyMessage(18);
                    }
                    break;
                // 停止
                case MSG_STOP:
                    resetState();
                    dialogManager.dimissDialog();
                    // Stop keeps the file. stopRecord reports it through message 20 when it is
                    // longer than one second.
                    stopRecord();
                    setState(STATE_IDLE);
                    break;
            }
        }
    };

    public AudioRecorderLayout(Context context) {
        this(context, null);
    }

    public AudioRecorderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the dialog manager and removes any temp.mp3 left in the mp3 directory from
     * PartStorageUtil. The empty file is created later, by resetRecordFile on the first press.
     */
    public AudioRecorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dialogManager = new DialogManager(getContext());
        File audioPartitionDir = PartStorageUtil.getFileFileDirByExt(getContext(), "mp3");
        recordFile = new File(audioPartitionDir, "temp.mp3");
        if (recordFile.exists()) {
            recordFile.delete();
        }
        recordFile = new File(audioPartitionDir, "temp.mp3");

        if (recorder == null) {
            // The recorder is given resultHandler, so its messages arrive in the branches above.
            recorder = new MP3Recorder(recordFile);
            recorder.setHandler(resultHandler);
        }
        recorder.setmRecordFile(recordFile);
    }


    /*启动计时器*/
    public final void startTimer() {
        //在子线程执行计数操作，最多执行maxTime次，每1秒发射一个数字
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(maxTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks start at 0 at once and come one per second, so tick maxTime - 1
                        // arrives after maxTime - 1 seconds: with maxTime 31, from
                        // setMAX_TIME(30), that is second 30. The timer then stops and reports the
                        // recording and clears the flags, so the next ACTION_UP finds ready false
                        // and returns to idle.
                        if (aLong == (maxTime - 1)) {
                            timeout = true;
                            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                                timerDisposable.dispose();
                            }
                            stopRecord();
                            dialogManager.dimissDialog();
                            resetState();
                        }
                    }
                });
    }

    /**
     * 取消录音
     */
    public void errorCancel() {
        // Posts the command instead of running it, so callers on any path get the same ordered
        // cancel as a drag-out.
        controlHandler.sendEmptyMessage(MSG_CANCEL);
    }

    /**
     * 根据振幅计算音量等级
     *
     * @return 取值是1~6，出错时为1
     */
    public int getVoiceLevel(int maxLevel, int amplitude) {
        // Multiplies the amplitude (0 to 32767) by maxLevel * 10, divides by 32768 and subtracts
        // 1, then clamps to 1..6 whatever maxLevel is. With maxLevel 6 and amplitude 3000: 180000
        // / 32768 = 5, minus 1 gives 4. Any amplitude from 3823 up gives 6.
        try {
            int level = maxLevel * amplitude * 10 / 32768 - 1;
            if (level >= 6) {
                level = 6;
            }
            if (level < 1) {
                level = 1;
            }
            return level;
        } catch (Exception e) {
            return 1;
        }
    }

    public boolean isAudioRecorder() {
        return audioRecorder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // The parent is told first not to intercept, so a scrolling container does not take over a
        // drag meant to cancel.
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Util.showLogError("TAG", "ACTION_DOWN");
                time = 0;
                timeout = false;
                // A press only empties the temp file and reports STATE_RECORDING. Recording itself
                // waits for setStartAudio.
                if (!audioRecorder) {
                    Util.showLogError("TAG", "true");
                    resetRecordFile();
                    setState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Util.showLogError("TAG", "ACTION_MOVE");
                // Moves before MSG_START are ignored. Once recording, leaving the bounds switches
                // to want-cancel and coming back switches to recording, each reported through
                // setState.
                if (recording) {
                    if (audioRecorder) {
                        //先关闭录音机
                    } else {
                        //根据x,y的坐标，判断是否想要取消
                        if (isOutOfBounds(x, y)) {
                            setState(STATE_WANT_CANCEL);
                        } else {
                            setState(STATE_RECORDING);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                Util.showLogError("TAG", "ACTION_UP  mReady :" + ready + "isTimeOut  :" + timeout);
                if (audioRecorder) {
                    //先关闭录音机
                } else {
                    if (!ready) {
                        //还没准备好录音,恢复空闲状态
                        dialogManager.dimissDialog();
                        resetState();
                        setState(STATE_IDLE);
                        return super.onTouchEvent(event);
                    } else {
                        Util.showLogError("TAG", "mTime :" + time);
                        if (timeout) {
                            resetState();
                            dialogManager.dimissDialog();
                            setState(STATE_IDLE);
                        } else {
                            // The last state decides: still in bounds stops and keeps the
                            // recording, and dragged out discards it.
                            if (state == STATE_RECORDING) {
                                //正常录制结束
                                controlHandler.sendEmptyMessage(MSG_STOP);
                            } else if (state == STATE_WANT_CANCEL) {
                                //想要取消了
                                controlHandler.sendEmptyMessage(MSG_CANCEL);
                            }
                        }
                    }
                }
                break;
            //----以下情况取消
            case MotionEvent.ACTION_CANCEL:
                Util.showLogError("TAG", "action_cancel");
                // A gesture cancelled by the system is treated like dragging out, so the recording
                // is discarded.
                errorCancel();
                break;
        }
        return super.onTouchEvent(event);
    }

    //根据x,y的坐标，判断是否想要取消
    public final boolean isOutOfBounds(int x, int y) {
        // With width 300 and height 100, y = -40 still counts as inside, while y = -60 or x = 301
        // means cancel.
        return x < 0
                || x > getWidth()
                || y < -OUT_OF_BOUNDS_MARGIN
                || y > (getHeight() + OUT_OF_BOUNDS_MARGIN);
    }


    /**
     * Discards any recording and returns to idle right away, without going through controlHandler.
     */
    public void reSetAudio() {
        dialogManager.dimissDialog();
        resetRecordFile();
        setState(STATE_IDLE);
        resetState();
    }

    //停止录音并重置录音文件
    public final void resetRecordFile() {
        // Stops the recorder before the delete, so it no longer writes to the old file.
        // createNewFile then leaves an empty temp.mp3, and an IOException is only printed.
        if (recorder != null && recorder.isRecording()) {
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


    public final void setState(int state) {
        // Notifies on every real change, and on every STATE_RECORDING call even when unchanged, so
        // each in-bounds ACTION_MOVE re-reports recording. listener must be set before the first
        // touch.
        if (this.state != state || state == STATE_RECORDING) {
            this.state = state;

            listener.onChanged(state);

            switch (state) {
                case STATE_IDLE:
                    break;
                case STATE_RECORDING:
                    // The dialog exists only after MSG_START, so the STATE_RECORDING from
                    // ACTION_DOWN leaves it untouched.
                    if (recording) {
                        dialogManager.recording();
                    }


                    break;
                case STATE_WANT_CANCEL:
                    dialogManager.wantToCancel();
                    break;
            }
        }
    }


    public void stopRecord() {
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();
        }
        // Measured from startTime. 1000 ms or less only shows a toast and sends no result, so
        // onFinish is not called.
        long time = System.currentTimeMillis() - startTime;
        if (time > 1000) {
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = (int) time;
            resultHandler.sendMessage(msg);
        } else {
            ToastUtil.showToastShort(getContext(), "录音时间太短");
        }
    }


    public final void resetState() {
        // Clears the flags and disposes the timer. The state field changes only through setState.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        recording = false;
        ready = false;
        time = 0;
    }



    public interface AudioChangeRecorderListener {

        void onChanged(int flag);

        void onFinish(float duration, String url);

        boolean onPermissions();
    }


    public void setAudioChangeRecorderListener(AudioChangeRecorderListener listener) {
        this.listener = listener;
    }

    public void setAudioRecorder(boolean audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setMAX_TIME(long MAX_TIME) {
        // One is added because the timer's last tick is numbered maxTime - 1, so setMAX_TIME(30)
        // stops at second 30.
        this.maxTime = MAX_TIME + 1;
    }

    public void setStartAudio(){
        // Meant to follow a press: it shows the dialog, starts the recorder and the timer, and
        // sets ready so that the release stops or cancels.
        controlHandler.sendEmptyMessage(MSG_START);
    }


}
