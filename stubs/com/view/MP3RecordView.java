/*
 * Stand-in for the MP3 recorder library module (com.czt.mp3recorder, a local module served by no registry) (its demo view): press-and-hold recording. While the root view given by setRootView is
 * pressed, an MP3Recorder records into the save path; releasing it (or resolveStopRecord) stops
 * and reports the file and its length in milliseconds; a recorder failure reports onError.
 */
package com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

public class MP3RecordView extends View {
    private String saveFilePath;
    private OnRecordStatueListener listener;
    private MP3Recorder recorder;
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MP3Recorder.MSG_ERROR || msg.what == MP3Recorder.MSG_NO_PERMISSION) {
            failed();
        }
        return true;
    });

    public MP3RecordView(Context context) {
        super(context);
    }

    public MP3RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public void setOnRecordStatueListener(OnRecordStatueListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setRootView(View rootView) {
        rootView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    resolveStopRecord();
                    return true;
                default:
                    return true;
            }
        });
    }

    private void startRecord() {
        if (saveFilePath == null || (recorder != null && recorder.isRecording())) {
            return;
        }
        recorder = new MP3Recorder(new File(saveFilePath));
        recorder.setHandler(handler);
        try {
            recorder.start();
        } catch (IOException e) {
            failed();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onStart();
        }
    }

    /** Stops a running recording and reports it. */
    public void resolveStopRecord() {
        if (recorder == null || !recorder.isRecording()) {
            return;
        }
        recorder.stop();
        recorder = null;
        if (listener != null) {
            listener.onComplete(saveFilePath, (int) (SystemClock.elapsedRealtime() - startTime));
        }
    }

    private void failed() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (listener != null) {
            listener.onError();
        }
    }

    public interface OnRecordStatueListener {
        void onStart();

        void onComplete(String savedPath, int recordTime);

        void onError();
    }
}
