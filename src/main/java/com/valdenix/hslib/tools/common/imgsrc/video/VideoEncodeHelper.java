/*
 * Records the GL screens' processed frames to an MP4 in the shared Movies folder: MediaRecorder
 * with a surface video source (and the microphone when audio capture is available). Each
 * onVideoData call, on the GL thread, draws the frame's 2D texture into the recorder's surface
 * through an EGL context shared with the screen's (black when the texture is not valid). A song
 * given by playMusic plays while recording (the microphone takes it in with the voice) and stops
 * with the recording. A file that is not to be saved is deleted on destroy.
 */
package com.valdenix.hslib.tools.common.imgsrc.video;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Environment;

import com.dorratro.labcv.core.util.LogUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The recorder is started lazily by the first onVideoData call, so whether audio is recorded must
 * be decided before that frame arrives.
 */
public class VideoEncodeHelper {
    /**
     * Pass-through shaders that sample a plain 2D texture, not an external OES one.
     */
    private static final String VERTEX =
            "attribute vec4 aPos;attribute vec2 aTex;varying vec2 vTex;"
                    + "void main(){gl_Position=aPos;vTex=aTex;}";
    private static final String FRAGMENT =
            "precision mediump float;varying vec2 vTex;uniform sampler2D uTex;"
                    + "void main(){gl_FragColor=texture2D(uTex,vTex);}";
    /** x, y, u, v of a full-screen strip. */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    /**
     * Fixed at construction, so each instance writes exactly one file.
     */
    private final String videoPath;
    /**
     * Guards the recorder, the EGL objects and failed between onVideoData on the GL thread and
     * stopEncoding or destroy on other threads.
     */
    private final Object lock = new Object();
    private boolean withAudio;
    private volatile boolean recording;
    private volatile boolean shouldSave;
    /**
     * Once starting has failed, every later frame is ignored; nothing resets it.
     */
    private boolean failed;

    private MediaRecorder recorder;
    private MediaPlayer music;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;
    private int program;
    private int width, height;
    private FloatBuffer quad;

    public VideoEncodeHelper() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        // The file name comes from the current time in milliseconds.
        videoPath = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoShouldSave(boolean shouldSave) {
        this.shouldSave = shouldSave;
    }

    /** Checks that the microphone can be opened; the recording then takes its sound. */
    public boolean startAudioCapture() {
        int buffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A non-positive size means the 44100 Hz mono 16-bit format is unsupported or could not be
        // queried.
        if (buffer <= 0) return false;
        AudioRecord probe = null;
        try {
            // The probe only tests whether the microphone opens and is released at once; the
            // MediaRecorder opens the microphone itself later.
            probe = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, buffer);
            withAudio = probe.getState() == AudioRecord.STATE_INITIALIZED;
        } catch (Exception e) {
            withAudio = false;
        } finally {
            if (probe != null) probe.release();
        }
        return withAudio;
    }

    /** Plays the song at path from its start, over and over, until the recording stops. */
    public void playMusic(String path) {
        // Any song already playing is released first, so only one plays.
        stopMusic();
        music = new MediaPlayer();
        try {
            music.setDataSource(path);
            music.setLooping(true);
            // Playback starts only once asynchronous preparation has finished.
            music.setOnPreparedListener(MediaPlayer::start);
            music.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("music start failed: " + e);
            stopMusic();
        }
    }

    private void stopMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }

    public void onNoAudioAvaliable() {
        // Has no effect once the recorder has started with audio.
        withAudio = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void onVideoData(EGLContext sharedContext, int texture, int width, int height, int fps, long timestampNs) {
        synchronized (lock) {
            if (failed) return;
            // The first frame's size and fps fix the recording; later frames are drawn with the
            // stored size whatever size they report.
            if (recorder == null && !start(sharedContext, width, height, fps)) {
                failed = true;
                release();
                return;
            }
            // After stopEncoding the recorder is still set but recording is false, so frames are
            // dropped and starting is not tried again.
            if (!recording) return;
            // Saves the caller's current EGL state so it can be restored after drawing into the
            // recorder's surface.
            EGLDisplay oldDisplay = EGL14.eglGetCurrentDisplay();
            EGLContext oldContext = EGL14.eglGetCurrentContext();
            EGLSurface oldDraw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            EGLSurface oldRead = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
            EGL14.eglMakeCurrent(display, surface, surface, context);
            draw(texture);
            // Stamps the frame with its source timestamp in nanoseconds, so the video's timing
            // follows the frames, not the time they were drawn.
            EGLExt.eglPresentationTimeANDROID(display, surface, timestampNs);
            EGL14.eglSwapBuffers(display, surface);
            // Restores the screen's context and surfaces so the caller's GL work goes on as
            // before.
            EGL14.eglMakeCurrent(oldDisplay, oldDraw, oldRead, oldContext);
        }
    }

    private boolean start(EGLContext sharedContext, int width, int height, int fps) {
        // Clears the lowest bit, giving an even size: 721 becomes 720, and 1 becomes 0, which the
        // next check rejects.
        this.width = width & ~1;
        this.height = height & ~1;
        if (this.width <= 0 || this.height <= 0) return false;
        try {
            recorder = new MediaRecorder();
            // Sources must be set before the output format, and encoders after it, in the order
            // MediaRecorder requires.
            if (withAudio) recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(videoPath);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(this.width, this.height);
            recorder.setVideoFrameRate(fps);
            // Four bits per pixel per second of video, e.g. 720x1280 gives 3686400 bit/s.
            recorder.setVideoEncodingBitRate(this.width * this.height * 4);
            if (withAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioSamplingRate(44100);
                recorder.setAudioEncodingBitRate(96000);
            }
            // The recorder's input surface is usable only after prepare, so EGL is created between
            // prepare and start; any exception here returns false and onVideoData releases what
            // was made.
            recorder.prepare();
            createEgl(sharedContext);
            recorder.start();
            recording = true;
            return true;
        } catch (Exception e) {
            LogUtils.e("video recorder start failed: " + e);
            return false;
        }
    }

    /**
     * Shares the screen's context so the textures it passes to onVideoData can be sampled here.
     */
    private void createEgl(EGLContext sharedContext) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        // EGL_RECORDABLE_ANDROID asks for a config whose surfaces can feed a video encoder.
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0);
        // Thrown errors here are caught by start, which then reports failure.
        if (count[0] == 0) throw new IllegalStateException("no recordable EGL config");
        context = EGL14.eglCreateContext(display, configs[0], sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreateWindowSurface(display, configs[0], recorder.getSurface(), new int[]{EGL14.EGL_NONE}, 0);
        if (context == EGL14.EGL_NO_CONTEXT || surface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("EGL setup failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    private void draw(int texture) {
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // Cleared to black first, so a frame whose texture is not valid is recorded as black.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (!GLES20.glIsTexture(texture)) return;
        // Built lazily in the recorder's own context; release resets program to 0 so a new context
        // rebuilds it.
        if (program == 0) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
            GLES20.glLinkProgram(program);
            quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            quad.put(QUAD);
        }
        GLES20.glUseProgram(program);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        // Both attributes read the same buffer with a 16-byte stride: position at float 0 and uv
        // at float 2 of each vertex.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Finishes the file (and the song); returns once the recorder has stopped. */
    public void stopEncoding() {
        // The song stops outside the lock, so it does not wait for a frame being drawn.
        stopMusic();
        synchronized (lock) {
            // Only a started recorder is stopped.
            if (recorder != null && recording) {
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    // Stopped before any frame arrived: the file holds no video.
                    LogUtils.e("video recorder stop failed: " + e);
                }
            }
            // Cleared even when stopping failed, so onVideoData drops any further frames.
            recording = false;
        }
    }

    public void destroy() {
        // Stops first so the file is finished before the recorder is released.
        stopEncoding();
        synchronized (lock) {
            release();
        }
        // shouldSave starts false, so the file is deleted unless setVideoShouldSave(true) was
        // called before.
        if (!shouldSave) {
            //noinspection ResultOfMethodCallIgnored
            new File(videoPath).delete();
        }
    }

    /**
     * Called with the lock held.
     */
    private void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            if (surface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, surface);
            if (context != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(display, context);
        }
        // Handles reset to their empty values so later checks see no EGL objects.
        surface = EGL14.EGL_NO_SURFACE;
        context = EGL14.EGL_NO_CONTEXT;
        display = EGL14.EGL_NO_DISPLAY;
        program = 0;
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = false;
    }
}
