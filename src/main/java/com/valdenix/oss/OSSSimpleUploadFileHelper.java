/*
 * Batch upload of local files (content Uris) to OSS: startBatchUpload opens a new batch, each
 * asyncPutFile adds one PutObject to it. The listener hears each file's progress and object key,
 * and allUploadComplete once every file of the batch has finished; a file that fails to upload
 * is reported by uploadFail, one whose request cannot be made by uploadError.
 */
package com.valdenix.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.valdenix.bean.OSSFileUploadInfo;

public class OSSSimpleUploadFileHelper extends OSSSimpleUploader {
    private static final OSSSimpleUploadFileHelper INSTANCE = new OSSSimpleUploadFileHelper();
    private UploadImageListener uploadImageListener;
    private int total;
    private int done;

    public static OSSSimpleUploadFileHelper getInstance() {
        return INSTANCE;
    }

    public void setUploadImageListener(UploadImageListener listener) {
        this.uploadImageListener = listener;
    }

    /** Starts counting a new batch. */
    public synchronized void startBatchUpload() {
        total = 0;
        done = 0;
    }

    public void asyncPutFile(OSS oss, OSSFileUploadInfo info) {
        synchronized (this) {
            total++;
        }
        PutObjectRequest request;
        try {
            request = new PutObjectRequest(info.bucketName, info.serverPath, info.localFileUri);
        } catch (RuntimeException e) {
            fileFinished();
            if (uploadImageListener != null) {
                uploadImageListener.uploadError(String.valueOf(info.localFileUri), e.getMessage());
            }
            return;
        }
        put(oss, request, new OSSSimpleUploadListener() {
            @Override
            public void updateProgress(int progress) {
                if (uploadImageListener != null) {
                    int count;
                    int finished;
                    synchronized (OSSSimpleUploadFileHelper.this) {
                        count = total;
                        finished = done;
                    }
                    uploadImageListener.updateProgress(progress, count, finished, count - finished);
                }
            }

            @Override
            public void uploadComplete(String path) {
                boolean all = fileFinished();
                if (uploadImageListener != null) {
                    uploadImageListener.uploadComplete(path);
                    if (all) {
                        uploadImageListener.allUploadComplete(path);
                    }
                }
            }

            @Override
            public void uploadFail(String code, String msg) {
                fileFinished();
                if (uploadImageListener != null) {
                    uploadImageListener.uploadFail(code, msg);
                }
            }
        });
    }

    /** Counts one finished file; true when it was the last of the batch. */
    private synchronized boolean fileFinished() {
        done++;
        return done >= total;
    }

    public interface UploadImageListener {
        /** progress: percent of the current file; then the batch's file count, finished and remaining files. */
        void updateProgress(int progress, int total, int currentUploadSize, int needUploadSize);

        void uploadComplete(String url);

        void allUploadComplete(String url);

        void uploadFail(String code, String errorMsg);

        void uploadError(String localPath, String error);
    }
}
