/*
 * Plain data holder pairing a recording's length with the path of its audio file; its fields are
 * public and can also be changed through the setters.
 */
package com.ValdeNix.InsuranceForAndroid.view.media;

/**
 * 录音实体类：录音长度和录音文件
 * 
 * 
 */
public class Recorder {
	public float time;      //录音时间
	public String filePath; //音频文件

	public Recorder(float time, String filePath) {
		super();
		this.time = time;
		this.filePath = filePath;
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
