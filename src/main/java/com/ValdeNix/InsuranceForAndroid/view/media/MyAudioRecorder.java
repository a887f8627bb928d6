/*
 * Records microphone audio to an MP3 file through a shared MP3Recorder and exposes volume readings
 * for a level display. getmInstance hands out one process-wide instance. startRecording picks a
 * fresh target file with getFile, builds the recorder and notifies the listener; stopRecording,
 * release or cancel then end the session. The mp3Recorder and currentFile fields are the shared
 * state linking these calls, and cancel also deletes the recorded file.
 */
package com.ValdeNix.InsuranceForAndroid.view.media;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.czt.mp3recorder.MP3Recorder;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;

import java.io.File;

public class MyAudioRecorder {
	
	public static final String TAG = "MyAudioRecorder";//录音log tag
	public static final int SAMPLE_RATE = 16000;	//采样率
	/** 最大音量值 */
	public static final int MAX_VOLUME = 32767;
	public File tempFile;//临时录音文件
	public short[] audioBuffer;//音频缓冲区,音频流数据
	/** 录音的文件 */
	public String filePathCache;
	/** 录音完的文件 */
	public File outputFile;

	public File currentFile;
	/** 是否准备好了 */
	public boolean isPrepared = false;
	public static MyAudioRecorder instance;

	public Context context;
	/**
	 * 构造
	 *
	 */
	public MyAudioRecorder(Context context) {
		this.context = context;
	}
	/**
	 * Double-checked lazy singleton: each call replaces the kept context with the one passed.
	 */
	public static MyAudioRecorder getmInstance(Context context) {
		if (instance == null) {
			synchronized (MyAudioRecorder.class) {
				if (instance == null) {
					instance = new MyAudioRecorder(context);
				}
			}
		}
		instance.context = context;
		return instance;
	}
	public AudioStateListener mListener;

	public final MP3Recorder createRecorder(File tempFile) {
		mp3Recorder = new MP3Recorder(tempFile);
		return mp3Recorder;
	}

	// 准备
	public interface AudioStateListener {
		public void wellPrepared();
	}

	/* 选择监听 */
	public void setOnAudioStateListener(AudioStateListener listener) {
		mListener = listener;
	}


	/**
	 * Stops recording through release, then deletes the file from the last getFile call, which
	 * discards the take.
	 */
	public void cancel() {

		release();
		if (currentFile != null) {
			currentFile.delete();
		}

	}

	/* 释放资源 */
	public void release() {
		try {
			Util.showLogError(TAG,"release");
			if (mp3Recorder != null && mp3Recorder.isRecording()){
				mp3Recorder.stop();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	// 获得声音的level
	public int getVoiceLevel(int maxLevel , int volume) {// volume表示振幅
		try {
			// 振幅在 1-32768 之间，线性映射后限制在 minVoiceLevel - maxVoiceLevel
			int f = volume * maxLevel * 10 / 32768 - 1;
			if (f >= maxVoiceLevel) {
				f = maxVoiceLevel;
			} else if (f < minVoiceLevel) {
				f = minVoiceLevel;
			}
			return  f;
		} catch (Exception e) {
			return 1;
		}
	}

	public String getCurrentFilePath() {
		// Precondition: getFile must already have run, since currentFile is only assigned there.
		return currentFile.getAbsolutePath();
	}

	/**
	 * 获取录音文件
	 * @param ext 文件的扩展名
	 * @return 录音文件
	 */
	public File getFile(String ext) {
		//文件夹
		File currentDir = PartStorageUtil.getFileFileDirByExt(context,ext);
		if (!currentDir.exists()) {
			currentDir.mkdirs();
		}
		//文件
		currentFile = new File(currentDir, "recording_sound." + ext);
		// The file name is the same on every call, so a new recording replaces the previous one
		// with that extension.
		if (currentFile.exists()) {
			currentFile.delete();
		}
		return currentFile;
	}

	/*******************************************录音模块***********************************/

	public int bufferSize;
	public MP3Recorder mp3Recorder;
	public int maxVoiceLevel = 6;
	public int minVoiceLevel = 1;


	public int realVolume;

	public int getRealVolume() {
		// The reading is only refreshed while recording; otherwise the last cached value is
		// returned, which is 0 before any recording.
		if (mp3Recorder != null  && mp3Recorder.isRecording()) {
			realVolume =   mp3Recorder.getRealVolume();
		}
		return realVolume;
	}

	public int getVolume() {
		if(getRealVolume() >= 0x7FFF){
			return 0x7FFF;
		}else{
			return getRealVolume();
		}
	}
	/**获取最大音量值*/
	public int getMaxVolume() {
		return  0x7FFF;
	}


	/* 开始录音 */
	public void startRecording() {

		mp3Recorder = createRecorder(getFile("mp3"));
		try {
			Util.showLogError("TAG","start");
			mp3Recorder.start();
			// wellPrepared fires only once start() has returned, so a recorder that fails to start
			// is never reported as recording.
			if (mListener != null) {
				mListener.wellPrepared();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/* 停止录音 */
	public void stopRecording() {
		try {
			Util.showLogError(TAG,"stopRecording");
			if (mp3Recorder != null && mp3Recorder.isRecording()) {
				mp3Recorder.stop();
				mp3Recorder = null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**获取当前录音文件*/
	public File getmCurrentFile() {
		return currentFile;
	}

}
