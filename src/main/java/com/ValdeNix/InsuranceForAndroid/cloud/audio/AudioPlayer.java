/*
 * Wraps one MediaPlayer that plays a URL or file path, relaying its callbacks through a Handler so
 * the status listener runs on that Handler's thread. playUrl resets the player, sets the source
 * and prepares asynchronously; onPrepared starts playback, and onCompletion and onError post
 * messages whose handling updates the state field and calls the listener. playUrl only proceeds
 * while state is idle (0) or error, so stop or a finished clip must come before the next one, and
 * release frees the MediaPlayer when the screen is destroyed. A static helper measures a file's
 * duration with its own short-lived MediaPlayer.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * mediaPlayer
     */
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    // 播放状态回调接口
    public AudioPlayerStatueListener statusListener;
    public static final int HANDLER_COMPLETE = 0;
    public static final int HANDLER_CUR_TIME = 1;
    public static final int HANDLER_PREPARED = 2;
    public static final int HANDLER_ERROR = -28;
    /**
     * Playback state set by the handler: 0 idle or finished, 1 after a progress report, 2 after
     * prepare, HANDLER_ERROR after a failure; stop() also resets it to 0.
     */
    public int state = 0;
    public Disposable progressTimer;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the player, so
     * listener callbacks arrive on that thread.
     */
    public Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_COMPLETE:
                    state = 0;
                    if (statusListener != null)
                        statusListener.onFinish();
                    break;
                case HANDLER_CUR_TIME:
                    state = 1;
                    if (statusListener != null) {
                        statusListener.onUpdateTime((int) msg.obj);
                    }
                    break;
                case HANDLER_PREPARED:
                    state = 2;
                    if (statusListener != null) {
                        statusListener.onStart();
                    }
                    break;
                case HANDLER_ERROR:
                    state = HANDLER_ERROR;
                    if (statusListener != null) {
                        statusListener.onError();
                    }
                    break;
            }
        }
    };

    public AudioPlayer(Context context, AudioPlayerStatueListener statusListener) {
        this.statusListener = statusListener;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取时长，单位为ms
     */
    public static long getDurationLocation(Context context, String localUrl) {
        MediaPlayer mediaPlayer = null;
        int duration;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(localUrl);
            // Synchronous prepare blocks the caller until the source is read; any exception, such
            // as a missing file, makes the method return 0, and finally releases the player in
            // every case.
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (Exception e) {
            return 0L;
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return duration;
    }

    /**
     * 获取播放时长，单位为毫秒
     */
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // True for states 1 and 2; pause() does not touch state, so a paused player still reports
        // true.
        return !(state == 0 || state == HANDLER_ERROR);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * 准备完成
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (eventHandler != null) {
            Message m = new Message();
            m.obj = this.mediaPlayer.getDuration();
            m.what = HANDLER_PREPARED;
            // Time 0 lies before every pending message's time, so this message is queued ahead of
            // them.
            eventHandler.sendMessageAtTime(m, 0);
        }
        // Playback begins as soon as preparation finishes, so a playUrl call alone is enough to
        // hear the clip.
        mediaPlayer.start();
    }

    /**
     * 播掉完毕
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (eventHandler != null) {
            Message m = new Message();
            m.what = HANDLER_COMPLETE;
            eventHandler.sendMessageAtTime(m, 0);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (eventHandler != null) {
            Message m = new Message();
            m.what = HANDLER_ERROR;
            eventHandler.sendMessageAtTime(m, 0);
        }
        // Returning false tells MediaPlayer the error was not handled, so it also calls
        // onCompletion, which posts HANDLER_COMPLETE after HANDLER_ERROR.
        return false;
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void play() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 开始播放
     */
    public int playUrl(String url) {
        // Returns 0 without doing anything while a clip is prepared or playing, so a second tap
        // does not restart it; returns -1 if setting the source fails and 1 once preparation has
        // begun.
        if (state == 0 || state == HANDLER_ERROR) {
            try {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // reset returns the player to its idle state so a new data source may be set after
                // an earlier clip.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            // Fires every second after preparation begins; whenever playback is running then, the
            // current position in milliseconds is posted as HANDLER_CUR_TIME.
            if (progressTimer != null && !progressTimer.isDisposed()) {
                progressTimer.dispose();
            }
            progressTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                Message m = new Message();
                                m.obj = mediaPlayer.getCurrentPosition();
                                m.what = HANDLER_CUR_TIME;
                                eventHandler.sendMessageAtTime(m, 0);
                            }
                        }
                    });

            return 1;
        }
        return 0;
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
            // Seeking also resumes playback, even from a paused state.
            mediaPlayer.start();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Cancels the progress report if it has not fired yet, before the player is reset.
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            // Returning to state 0 lets the next playUrl proceed.
            state = 0;
        }
    }

    /**
     * 释放播放器
     */
    public void release() {
        // Frees the MediaPlayer's native resources for good, so screens call this only in
        // onDestroy; the progress report is cancelled first so it never polls a released player.
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 播放器接口
     */
    public interface AudioPlayerStatueListener {
        void onStart();

        void onFinish();

        void onError();

        void onUpdateTime(int time);
    }
}
