/*
 * Callbacks through which the upload helper reports percent progress with the estimated time left,
 * completion with the object path, failure codes and messages, and cancellation.
 */
package com.valdenix.oss;

public interface OSSResumeUploadListener {
    /**
     * 完成上传
     * @param objectName
     */
    void uploadComplete(String objectName);

    /**
     * 上传失败
     * @param code
     */
    void uploadFail(String code, String msg);

    /**
     * 更新进度，提供剩余时间
     * @param leftTime 单位为毫秒
     */
    void updateProgress(int progress, int leftTime);


    void uploadSuccess();

    void uploadCancel();
}
