/*
 * Carries a floating-view flag and an upload id, plus an optional start flag. The two-argument
 * constructor leaves isStartUpload at its default of false, so only the three-argument form can
 * set it to true.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：首页启动上传录音或开始上传，停止上传
 **/
public class IndexRecordUploadEvent {

    public IndexRecordUploadEvent(boolean isShowFloating, String uploadId) {
        this.isShowFloating = isShowFloating;
        this.uploadId = uploadId;
    }

    public IndexRecordUploadEvent(boolean isShowFloating, String uploadId, boolean isStartUpload) {
        this.isShowFloating = isShowFloating;
        this.uploadId = uploadId;
        this.isStartUpload = isStartUpload;
    }

    public boolean isShowFloating;
    public String uploadId;
    public boolean isStartUpload;
}
