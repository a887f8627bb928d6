/*
 * Wraps one shared MediaPlayer that plays audio from a path string or a Uri and reports position
 * and duration. Each play call resets the player, or builds a new one after release, then sets the
 * source, prepares synchronously and starts, so setup failures are thrown on the calling thread.
 * When playback ends on its own, the player is stopped and reset before the registered
 * AIOnPlayCompleteListener is told, so the listener always sees an idle player. pause and resume
 * share the isPause flag, so resume only restarts a player that pause really paused.
 */
package com.velrovio.screen.utils.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.velrovio.screen.utils.Utils;

import java.io.IOException;

public class AIMediaManager {
    /**
     * Set only when pause actually paused a playing player, and cleared by resume; being static,
     * it is shared by every instance, not just the one from getInstance.
     */
    private static boolean isPause;
    private static AIMediaManager manager;
    public MediaPlayer mMediaPlayer;
    private AIOnPlayCompleteListener completeListener;

    /**
     * Used by the completion callback to read an instance's listener; returns null while none has
     * been set.
     */
    public static AIOnPlayCompleteListener getCompleteListener(AIMediaManager aIMediaManager) {
        return aIMediaManager.completeListener;
    }

    /**
     * Builds the shared instance on first use and checks again inside the class lock, so two
     * threads racing the first call create only one.
     */
    public static AIMediaManager getInstance() {
        if (manager == null) {
            synchronized (AIMediaManager.class) {
                if (manager == null) {
                    manager = new AIMediaManager();
                }
            }
        }
        return manager;
    }

    /**
     * Public, so callers can also build separate instances outside getInstance; each one owns its
     * own MediaPlayer.
     */
    public AIMediaManager() {
        init();
    }

    private void init() {
        this.mMediaPlayer = new MediaPlayer();
        this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mMediaPlayer.setOnCompletionListener(newCompletionListener());
        this.mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Reset clears the error state; returning true tells MediaPlayer the error was
                // handled, so the completion listener is not called and the listener is told here.
                AIMediaManager.this.mMediaPlayer.reset();
                notifyComplete();
                return true;
            }
        });
    }

    /**
     * Plays synchronously: prepare blocks until the source is ready, and any failure in
     * setDataSource or prepare is thrown to the caller before start is reached.
     */
    public void playSound(String path) throws Exception {
        isPause = false;
        // After release the field is null and a fresh player is built here with its own error
        // and completion listeners, so completion on this player reaches completeListener.
        if (this.mMediaPlayer == null) {
            this.mMediaPlayer = new MediaPlayer();
            this.mMediaPlayer.setOnCompletionListener(newCompletionListener());
            this.mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    AIMediaManager.this.mMediaPlayer.reset();
                    notifyComplete();
                    return true;
                }
            });
        } else {
            // setDataSource is only allowed in the idle state, so reset must come first; it also
            // cuts off any sound still playing.
            this.mMediaPlayer.reset();
        }
        this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mMediaPlayer.setDataSource(path);
        this.mMediaPlayer.prepare();
        this.mMediaPlayer.start();
    }

    /**
     * Same sequence as playSound, but the source is opened through the Context, so content and
     * resource Uris can be played.
     */
    public void playLocalSound(Context context, Uri uri) throws Exception {
        isPause = false;
        if (this.mMediaPlayer == null) {
            this.mMediaPlayer = new MediaPlayer();
            this.mMediaPlayer.setOnCompletionListener(newCompletionListener());
            this.mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    AIMediaManager.this.mMediaPlayer.reset();
                    notifyComplete();
                    return true;
                }
            });
        } else {
            this.mMediaPlayer.reset();
        }
        this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mMediaPlayer.setDataSource(context, uri);
        this.mMediaPlayer.prepare();
        this.mMediaPlayer.start();
    }

    private void notifyComplete() {
        if (AIMediaManager.getCompleteListener(this) != null) {
            AIMediaManager.getCompleteListener(this).onPlayCompletion();
        }
    }

    private MediaPlayer.OnCompletionListener newCompletionListener() {
        return new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stop then reset returns the player to the idle state before the listener runs,
                // so the listener can start a new sound right away.
                AIMediaManager.this.mMediaPlayer.stop();
                AIMediaManager.this.mMediaPlayer.reset();
                notifyComplete();
            }
        };
    }

    public void setCompleteListener(AIOnPlayCompleteListener aIOnPlayCompleteListener) {
        this.completeListener = aIOnPlayCompleteListener;
    }

    /**
     * Returns false after release instead of touching a null player.
     */
    public boolean isPlaying() {
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * A playing or paused player is stopped, and isPause is cleared so resume does nothing.
     */
    public void stop() {
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || isPause)) {
            this.mMediaPlayer.stop();
        }
        isPause = false;
    }

    public void pause() {
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * Does nothing unless an earlier pause succeeded; for example, calling resume twice in a row
     * restarts the player only once.
     */
    public void resume() {
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null && isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * The field becomes null, and the next play call builds a new player.
     */
    public void release() {
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mMediaPlayer = null;
        }
    }

    /**
     * Measures a file with a throwaway player so the shared one is untouched: an empty path
     * returns 0, an IOException is logged and also gives 0, otherwise the result is getDuration in
     * milliseconds.
     */
    public long getAudioFileVoiceTime(String path) {
        long duration = 0;
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.stop();
        } catch (IOException e) {
            Utils.showLogError("TAG", e.toString());
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        return duration;
    }

    public void setSeek(int msec) {
        // The seekTo overload that takes a seek mode exists only from API level 26; older devices
        // use the single-argument seekTo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.mMediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
        } else {
            this.mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * Reads the shared player with no null check, so call it only between a play call and release.
     */
    public int getCurrentPosition() {
        return this.mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return this.mMediaPlayer.getDuration();
    }
}
