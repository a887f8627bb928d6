/*
 * Captures raw PCM audio from the SOURCE_MIC input at 16000 Hz and hands each filled buffer to a
 * listener on a background thread. start builds the AudioRecord if needed, begins recording and
 * launches CaptureRunnable, which reads and sleeps 20 ms in a loop until stopRequested is set.
 * stop and release both set that flag, interrupt the thread and stop the recorder; release also
 * drops the AudioRecord reference. The recording flag makes a repeated start, or a stop without a
 * start, return early.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.os.SystemClock;

import com.valdenix.baselibrary.utils.LogUtil;

public class AudioCapture
{
    public static final String LOG_TAG = "AudioCapture.class";
    public static final int SOURCE_MIC = 0;
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNEL_CONFIG = 16;
    public static final int AUDIO_FORMAT = 2;

    /**
     * Computed once per instance. It equals ERROR_BAD_VALUE when the settings are unsupported,
     * which start checks before recording. Each read requests this many bytes.
     */
    public int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
    public AudioRecord audioRecord;
    public AudioCaptureListener captureListener;
    public boolean recording = false;
    public volatile boolean stopRequested = false;
    public Thread captureThread;
    public boolean debug = false;

    public class CaptureRunnable implements Runnable {
        @Override
        public void run() {
            while (!stopRequested)
            {
                // A new array for every read, so a listener may keep the array it receives without
                // the next read overwriting it.
                byte[] pcmBytes = new byte[bufferSize];// PCM数据
                // audioRet is either the number of bytes read or a negative error code. Only
                // positive counts reach the listener, which should use audioDataSize rather than
                // the array's length.
                int audioRet = audioRecord.read(pcmBytes, 0, bufferSize);
                if (audioRet > 0)
                {
                    if (captureListener!=null)
                    {
                        captureListener.onCaptureListener(pcmBytes, audioRet);
                    }

                    if (debug)
                    {
                        LogUtil.d(LOG_TAG, "音频采集数据源 -- "+audioRet+" -- bytes");
                    }
                }
                else
                {
                    if (debug)
                    {
                        LogUtil.d(LOG_TAG, "录音采集异常");
                    }
                }
                SystemClock.sleep(20);//每次读取后休眠20毫秒
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void start()
    {
        if (recording)
        {
            if (debug)
            {
                LogUtil.d(LOG_TAG, "音频录制已经开启");
            }
            return;
        }

        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            if (debug)
            {
                LogUtil.d(LOG_TAG, "无效参数");
            }
            return;
        }

        if (debug)
        {
            LogUtil.d(LOG_TAG, "bufferSize = "+bufferSize+"byte");
        }

        if(audioRecord == null)
        {
            // Reused if it already exists. Its internal buffer is twice the per-read size; for
            // example, a minimum of 1280 gives 2560.
            audioRecord = new AudioRecord(SOURCE_MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);
        }
        audioRecord.startRecording();

        // Reset before the thread starts, so the flag left by an earlier stop does not end the new
        // loop at once.
        stopRequested = false;
        captureThread = new Thread(new CaptureRunnable());
        captureThread.start();
        recording = true;
        if (debug)
        {
            LogUtil.d(LOG_TAG, "音频录制开启...");
        }
    }

    public void stop()
    {
        if (!recording)
        {
            return;
        }
        stopRequested = true;
        // SystemClock.sleep ignores interrupts, so the loop ends only when it next checks
        // stopRequested.
        captureThread.interrupt();
        joinCaptureThread();
        audioRecord.stop();
        audioRecord.release();
        // A released recorder cannot start again, so the next start builds a new one.
        audioRecord = null;
        recording = false;
        // The listener is dropped, so setCaptureListener must be called again before the next
        // capture delivers data.
        captureListener = null;
    }

    public void release()
    {
        if (!recording)
        {
            return;
        }
        stopRequested = true;
        captureThread.interrupt();
        joinCaptureThread();
        audioRecord.stop();
        audioRecord.release();
        // Dropping the reference makes the next start construct a new AudioRecord.
        audioRecord = null;
        recording = false;
        captureListener = null;
    }

    private void joinCaptureThread()
    {
        if (captureThread == null || Thread.currentThread() == captureThread)
        {
            return;
        }
        try
        {
            captureThread.join();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public void setCaptureListener(AudioCaptureListener listener)
    {
        this.captureListener = listener;
    }

    public AudioCaptureListener getCaptureListener()
    {
        return captureListener;
    }

    public interface AudioCaptureListener
    {
        /**
         * 回调 采集的pcm
         */
        void onCaptureListener(byte[] audioData, int audioDataSize);
    }

}
