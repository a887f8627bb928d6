/*
 * Writes one screen recording: the virtual display's frames, H.264-encoded from an encoder input
 * surface, and the microphone, AAC-encoded, muxed into an MP4 at the given path. Runs on its own
 * thread from start() until quit(). Every block of microphone PCM is also handed to the
 * MicDataFrameCallBack (speech recognition, the meeting's custom audio), stamped with the meeting's
 * clock when a meeting is set. Callback hears onStart once the file is being written, onRecording for
 * each video frame, and onStop at the end, with the error when one ended it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

import android.annotation.SuppressLint;
import android.hardware.display.VirtualDisplay;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.view.Surface;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance records once, since start() refuses a second call. All encoder, microphone and
 * muxer work runs on the worker thread, and so do the onStart, onRecording and onStop callbacks.
 */
public class ScreenRecorderV2 {
    /**
     * Ten milliseconds, in microseconds, that each dequeue of an encoder buffer waits.
     */
    private static final long TIMEOUT_US = 10_000;

    private final VideoEncodeConfig video;
    private final AudioEncodeConfig audio;
    private final VirtualDisplay display;
    private final String path;
    /**
     * Written by quit() on the caller's thread and read by the worker thread, so an atomic flag
     * makes the change visible to the loop.
     */
    private final AtomicBoolean quit = new AtomicBoolean(false);
    /**
     * Reused for every output buffer of both encoders; drain runs only on the worker thread and
     * handles one encoder at a time.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private Callback callback;
    private MicDataFrameCallBack micDataFrameCallBack;
    private TRTCMeetingV2 meeting;
    private Thread worker;

    private MediaMuxer muxer;
    /**
     * Each track index stays -1 until its encoder reports an output format, and the muxer starts
     * only once both are 0 or greater.
     */
    private int videoTrack = -1;
    private int audioTrack = -1;
    /**
     * Guards writes and stop: output that arrives before both tracks exist is released unwritten,
     * and stop is called only if start was.
     */
    private boolean muxerStarted;
    /**
     * The last audio time stamp handed to the encoder, kept so that each new stamp is larger than
     * the one before.
     */
    private long lastAudioPtsUs;

    public interface Callback {
        void onStart();

        void onRecording(long presentationTimeUs);

        void onStop(Throwable error);
    }

    public ScreenRecorderV2(VideoEncodeConfig video, AudioEncodeConfig audio, VirtualDisplay display, String path) {
        this.video = video;
        this.audio = audio;
        this.display = display;
        this.path = path;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Both are read on the worker thread for every PCM block. With a null meeting, the callback
     * gets the encoder's own time stamp in milliseconds.
     */
    public void setMicDataFrameCallBack(MicDataFrameCallBack callBack, TRTCMeetingV2 meeting) {
        this.micDataFrameCallBack = callBack;
        this.meeting = meeting;
    }

    public void start() {
        if (worker != null) {
            throw new IllegalStateException("already started");
        }
        worker = new Thread(this::record, "ScreenRecorder");
        worker.start();
    }

    /** Ends the recording; the file is finished on the recorder's thread, then onStop is called. */
    public void quit() {
        // Only raises the flag. The loop sees it at its next turn, then ends both streams and
        // drains them before cleanup.
        quit.set(true);
    }

    @SuppressLint("MissingPermission")
    private void record() {
        MediaCodec videoEncoder = null;
        MediaCodec audioEncoder = null;
        AudioRecord mic = null;
        Surface surface = null;
        Throwable error = null;
        try {
            MediaFormat videoFormat = MediaFormat.createVideoFormat(video.mimeType, video.width, video.height);
            // The surface color format is required for createInputSurface, which must come after
            // configure and before start.
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, video.bitrate);
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, video.framerate);
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, video.iframeInterval);
            videoEncoder = MediaCodec.createEncoderByType(video.mimeType);
            videoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = videoEncoder.createInputSurface();
            videoEncoder.start();

            MediaFormat audioFormat = MediaFormat.createAudioFormat(audio.mimeType, audio.sampleRate, audio.channelCount);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, audio.profile);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, audio.bitrate);
            audioEncoder = MediaCodec.createEncoderByType(audio.mimeType);
            audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            audioEncoder.start();

            int minBuffer = AudioRecord.getMinBufferSize(audio.sampleRate, audio.channelConfig, audio.audioFormat);
            // getMinBufferSize returns a negative code on error, so the max with 4096 keeps the
            // size positive. For example, a minimum of 1280 gives 4096 × 2 = 8192 bytes.
            mic = new AudioRecord(MediaRecorder.AudioSource.MIC, audio.sampleRate, audio.channelConfig, audio.audioFormat, Math.max(minBuffer, 4096) * 2);
            // The constructor does not throw when the microphone cannot be opened, so this state
            // check catches that case and it reaches onStop as the error.
            if (mic.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("microphone unavailable");
            }
            mic.startRecording();

            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The display is pointed at the encoder surface last, so frames flow only once the
            // encoders, microphone and muxer are ready.
            display.setSurface(surface);

            // 2048 bytes hold 1024 16-bit mono samples, which is 64 ms at 16 kHz.
            byte[] pcm = new byte[2048];
            while (!quit.get()) {
                feedAudio(mic, audioEncoder, pcm, false);
                drain(videoEncoder, true, false);
                drain(audioEncoder, false, false);
            }
            // The video input ends through its surface, and the audio input ends through an empty
            // buffer flagged end-of-stream. Then each drain waits for its own end-of-stream
            // buffer.
            videoEncoder.signalEndOfInputStream();
            feedAudio(mic, audioEncoder, pcm, true);
            drain(videoEncoder, true, true);
            drain(audioEncoder, false, true);
        } catch (Throwable e) {
            // Any failure, Errors included, is kept and reported through onStop instead of
            // escaping the thread.
            error = e;
        } finally {
            // The display is detached first so it stops drawing into a surface that is about to be
            // released.
            display.setSurface(null);
            if (mic != null) {
                try {
                    mic.stop();
                } catch (IllegalStateException ignored) {
                }
                mic.release();
            }
            release(videoEncoder);
            release(audioEncoder);
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        // If one encoder never reported a format, the muxer never started, so stop
                        // is skipped and only release runs. A failing stop is reported only when
                        // nothing failed earlier.
                        muxer.stop();
                    }
                } catch (IllegalStateException e) {
                    if (error == null) error = e;
                }
                muxer.release();
            }
        }
        // Runs after every resource is released, with a null error on a normal end.
        if (callback != null) {
            callback.onStop(error);
        }
    }

    /** Reads one block of PCM into the audio encoder (and hands it on); with end, marks the end of input. */
    private void feedAudio(AudioRecord mic, MediaCodec encoder, byte[] pcm, boolean end) {
        int index = encoder.dequeueInputBuffer(TIMEOUT_US);
        // Normally a missing input buffer just skips this turn. The end-of-stream flag must be
        // queued, though, so the loop frees input buffers by draining audio output and then
        // retries.
        while (end && index < 0) {
            drain(encoder, false, false);
            index = encoder.dequeueInputBuffer(TIMEOUT_US);
        }
        if (index < 0) {
            return;
        }
        ByteBuffer input = encoder.getInputBuffer(index);
        // For example, if the previous stamp was 5000000 and the clock reads 5000000 again, this
        // block is stamped 5000001.
        long ptsUs = Math.max(System.nanoTime() / 1000, lastAudioPtsUs + 1);
        lastAudioPtsUs = ptsUs;
        if (end) {
            encoder.queueInputBuffer(index, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return;
        }
        // A blocking read that takes no more than fits in both the scratch array and the encoder's
        // input buffer.
        int read = mic.read(pcm, 0, Math.min(pcm.length, input.remaining()));
        if (read <= 0) {
            // A zero or negative result still gives the input buffer back, queued empty, so the
            // encoder keeps its input buffers.
            encoder.queueInputBuffer(index, 0, 0, ptsUs, 0);
            return;
        }
        // Resets the position so the PCM starts at offset 0, as queueInputBuffer is told.
        input.clear();
        input.put(pcm, 0, read);
        encoder.queueInputBuffer(index, 0, read, ptsUs, 0);
        if (micDataFrameCallBack != null) {
            // The callback gets its own copy, flipped for reading, because the pcm array is
            // overwritten by the next read.
            ByteBuffer frame = ByteBuffer.allocate(read);
            frame.put(pcm, 0, read);
            frame.flip();
            long stamp = meeting != null ? meeting.generateCustomPTS() : ptsUs / 1000;
            micDataFrameCallBack.micFrameCallBack(frame, stamp);
        }
    }

    /** Moves encoded output into the muxer; with untilEnd it keeps going until the end-of-stream buffer. */
    private void drain(MediaCodec encoder, boolean isVideo, boolean untilEnd) {
        while (true) {
            int index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            // In normal mode, drain returns as soon as no output is ready. In untilEnd mode it
            // keeps polling until the end-of-stream buffer arrives.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd) {
                    return;
                }
                continue;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (isVideo) {
                    videoTrack = muxer.addTrack(encoder.getOutputFormat());
                } else {
                    audioTrack = muxer.addTrack(encoder.getOutputFormat());
                }
                // The second track to arrive starts the muxer and triggers onStart, so the
                // callback hears it once.
                if (!muxerStarted && videoTrack >= 0 && audioTrack >= 0) {
                    muxer.start();
                    muxerStarted = true;
                    if (callback != null) {
                        callback.onStart();
                    }
                }
                continue;
            }
            // Any other negative status, such as the output buffers changing, is skipped.
            if (index < 0) {
                continue;
            }
            ByteBuffer output = encoder.getOutputBuffer(index);
            boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            // Codec config buffers are skipped because the track's output format already carries
            // them. Empty buffers and those that arrive before the muxer starts are dropped too.
            if (!config && bufferInfo.size > 0 && muxerStarted && output != null) {
                output.position(bufferInfo.offset);
                output.limit(bufferInfo.offset + bufferInfo.size);
                muxer.writeSampleData(isVideo ? videoTrack : audioTrack, output, bufferInfo);
                if (isVideo && callback != null) {
                    callback.onRecording(bufferInfo.presentationTimeUs);
                }
            }
            // Every dequeued buffer is released, written or not, so the encoder can fill it again.
            encoder.releaseOutputBuffer(index, false);
            // The end-of-stream buffer ends the drain in both modes.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return;
            }
        }
    }

    private static void release(MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            // stop throws if the codec never started; the exception is ignored so that release
            // still runs.
            codec.stop();
        } catch (IllegalStateException ignored) {
        }
        codec.release();
    }
}
