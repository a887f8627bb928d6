/*
 * Plays recordings through one static MediaPlayer shared by all callers and routed to the voice
 * call stream. playSound creates or resets the player, then runs setDataSource, prepare and start
 * in sequence on the calling thread. pause, resume and stop act on that same player. release frees
 * it, so the next call creates a new one.
 */
package com.ValdeNix.InsuranceForAndroid.view.media;

import android.media.MediaPlayer;

public class MediaManager {
	public static MediaPlayer mMediaPlayer;
	/**
	 * Set by pause and cleared by resume. resume does nothing unless it is set.
	 */
	public static boolean paused;

	public static void getMediaPlayer(String soundPath) {
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Returning false after the reset lets MediaPlayer go on to call its
					// completion listener.
					mMediaPlayer.reset();
					return false;
				}
			});
		} else {
			mMediaPlayer.reset();
		}
		try {
			mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_VOICE_CALL);
			// Leaves the player with a data source but not prepared. Any exception is dropped
			// without a trace.
			mMediaPlayer.setDataSource(soundPath);
		}catch (Exception e){

		}
	}

	public static boolean isPlaying(){
		if (mMediaPlayer != null){
			return mMediaPlayer.isPlaying();
		}
		return false;
	}

	public static void playSound(String filePath,MediaPlayer.OnCompletionListener listener) {
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mMediaPlayer.reset();
					return false;
				}
			});
		} else {
			mMediaPlayer.reset();
		}
		try {
			mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_VOICE_CALL);
			mMediaPlayer.setOnCompletionListener(listener);
			mMediaPlayer.setDataSource(filePath);
			// prepare blocks the caller until the file is ready. Any failure is only printed, and
			// nothing plays.
			mMediaPlayer.prepare();
		 	mMediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onCompletion(mMediaPlayer);
			}
		}
	}
	
	public static void pause(){
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			paused = true;
		}
	}
	public static void resume(){
		if (mMediaPlayer != null && paused) {
			mMediaPlayer.start();
			paused = false;
		}
	}
	public static void release(){
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
	
	public static void stop(){
		// A paused player is stopped too, and the paused flag is cleared so resume does nothing.
		if (mMediaPlayer != null&&(mMediaPlayer.isPlaying() || paused)) {
			mMediaPlayer.stop();
		}
		paused = false;
	}
	 
}
