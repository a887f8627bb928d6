/*
 * Video player on a TextureView and a MediaPlayer. setDataSource prepares the video as soon as
 * the surface is there; play/pause/stop/seekTo drive it and getmState tells where it is. While
 * playing, the progress callback gets the position (ms) and its "mm:ss" text every half second.
 * Scale type 0 fits the whole video in the view, 1 fills the view and crops.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.util.Locale;

/**
 * Playback state is kept in mState and mIsVideoPrepared. The MediaPlayer exists from the first
 * setDataSource until the surface texture is destroyed. That releases it, so setDataSource must be
 * called again before play has any effect.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public enum State {UNINITIALIZED, PLAY, STOP, PAUSE, END}

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private State mState = State.UNINITIALIZED;
    private boolean mIsVideoPrepared;
    private boolean playWhenPrepared;
    private boolean looping;
    private int scaleType;
    private MediaPlayerListener listener;
    private PlayerProgressCallBck progressCallBck;
    /**
     * Bound to the main looper, so progressTick and the progress callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 500 ms only while the state is PLAY. Pause, stop or end stops the
     * loop at its next run. For example, 75500 ms gives 75500/60000 = 1 minute and 75 % 60 = 15
     * seconds, so the text is "01:15". Minutes do not wrap, so one hour shows "60:00".
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mState == State.PLAY) {
                int position = mediaPlayer.getCurrentPosition();
                if (progressCallBck != null) {
                    progressCallBck.playerCallBack(position, String.format(Locale.US, "%02d:%02d",
                            position / 60000, position / 1000 % 60));
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setProgressCallBck(PlayerProgressCallBck progressCallBck) {
        this.progressCallBck = progressCallBck;
    }

    /**
     * Any failure to set the source is rethrown as IllegalArgumentException. On success,
     * prepareAsync returns at once and readiness is reported through the prepared listener.
     */
    public void setDataSource(Context context, Uri uri) {
        initPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad video " + uri, e);
        }
        prepare();
    }

    public void setDataSource(String path) {
        initPlayer();
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad video " + path, e);
        }
        prepare();
    }

    /**
     * An existing player is reset, which drops its old source, rather than being replaced. Both
     * listeners are registered again on every call.
     */
    private void initPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        mIsVideoPrepared = false;
        mState = State.UNINITIALIZED;
        // Applies the stored looping flag, sizes the transform, notifies the listener, and then
        // starts playback if play() was called before preparation finished.
        mediaPlayer.setOnPreparedListener(mp -> {
            mIsVideoPrepared = true;
            mp.setLooping(looping);
            fit(mp.getVideoWidth(), mp.getVideoHeight());
            if (listener != null) {
                listener.onVideoPrepared();
            }
            if (playWhenPrepared) {
                play();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            mState = State.END;
            if (listener != null) {
                listener.onVideoEnd();
            }
        });
    }

    private void prepare() {
        // When the surface does not exist yet, preparation goes ahead without it and
        // onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.prepareAsync();
    }

    private void fit(int videoWidth, int videoHeight) {
        // Does nothing until the video and the view both have a size, for example before layout.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scaleX = (float) getWidth() / videoWidth;
        float scaleY = (float) getHeight() / videoHeight;
        // Example: a 1080×1920 view with a 1920×1080 video gives scaleX 0.5625 and scaleY 1.78.
        // Type 0 takes 0.5625, so the matrix scales x by 1 and y by 0.316 around the centre, which
        // leaves bands above and below. Type 1 takes 1.78, which scales x by 3.16 and crops the
        // sides. Any value other than 1 behaves like 0.
        float scale = scaleType == 1 ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        // Before preparation, play only records the request, and the prepared listener calls play
        // again. Removing the tick before posting it keeps repeated play calls from running two
        // loops.
        if (!mIsVideoPrepared) {
            playWhenPrepared = true;
            return;
        }
        playWhenPrepared = false;
        mediaPlayer.start();
        mState = State.PLAY;
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void pause() {
        if (mediaPlayer != null && mState == State.PLAY) {
            mediaPlayer.pause();
            mState = State.PAUSE;
        }
        playWhenPrepared = false;
    }

    public void stop() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressTick);
        // Rewinds only a prepared player that is playing or paused. The state becomes STOP in
        // every case, even before preparation.
        if (mediaPlayer != null && mIsVideoPrepared && (mState == State.PLAY || mState == State.PAUSE)) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
        mState = State.STOP;
    }

    public void seekTo(int millis) {
        if (mediaPlayer != null && mIsVideoPrepared) {
            mediaPlayer.seekTo(millis);
        }
    }

    public int getDuration() {
        return mediaPlayer != null && mIsVideoPrepared ? mediaPlayer.getDuration() : 0;
    }

    public State getmState() {
        return mState;
    }

    public boolean ismIsVideoPrepared() {
        return mIsVideoPrepared;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each new texture gets a new Surface, which is handed to any existing player so a source
        // set earlier can render.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            mIsVideoPrepared = false;
            mState = State.UNINITIALIZED;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after the player
        // and Surface are freed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();
    }

    public interface PlayerProgressCallBck {
        void playerCallBack(int progress, String currTime);
    }
}
