/*
 * Event object handed from the recording page to the task upload page. It carries a status code,
 * the path of the recorded audio and its length in seconds, all as strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.growth;

/**
 * Description: 从录制页跳转到任务上传页的实体
 */
public class RecordResultEvent {
    public String isSuccess;//0-录制失败 1-音频绑定成功 2-录制成功 3-批注内容录制成功
    public String audioPath;//录制的音频路径
    public String audioSeconds;//音频时长(秒)

    public RecordResultEvent(String isSuccess, String audioPath, String audioSeconds) {
        this.isSuccess = isSuccess;
        this.audioPath = audioPath;
        this.audioSeconds = audioSeconds;
    }
}
