package com.valdenix.oss;

/** Result of one simple (single request) upload: progress in percent, the object key, or the failure. */
public interface OSSSimpleUploadListener {
    void updateProgress(int progress);

    void uploadComplete(String path);

    void uploadFail(String code, String msg);
}
