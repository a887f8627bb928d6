/*
 * Runs one resumable multipart upload of a local file to an OSS bucket and reports progress,
 * completion, failure and cancellation to one registered listener. initOSS builds the client from
 * STS credentials, and asyncResumeUpload then starts the task on it. The SDK callbacks write the
 * request, result and exceptions back into the shared public fields and clear isUploading. One
 * shared instance comes from getInstance, so a listener should be registered before starting, and
 * while isUploading is set a second start is ignored.
 */
package com.valdenix.oss;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.valdenix.bean.OSSResumeConfig;
import com.valdenix.bean.OSSResumeUploadInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class OSSResumeUploadHelper {

    /**
     * Percent that each new progress value is compared with; it starts at 0, so the first estimate
     * measures from the start of the upload.
     */
    public int lastProgress = 0;
    /**
     * Uptime in milliseconds taken just before the request is built and again at each reported
     * progress; the remaining-time estimate measures elapsed time from this point.
     */
    public long timeBeforePart;
    private volatile int uploadGeneration;
    public OSSResumeUploadListener uploadListener;

    public OSSResumeUploadInfo uploadInfo;
    public OSSAsyncTask uploadTask;
    public boolean isUploading;
    public ClientException clientException;
    public ServiceException serviceException;
    public ResumableUploadRequest request;
    public ResumableUploadResult result;

    /**
     * Holder idiom: the JVM initialises this class, and so creates the single instance, only on
     * the first call to getInstance, with no explicit locking.
     */
    public static class OSSHelperHolder {
        public static final OSSResumeUploadHelper instance = new OSSResumeUploadHelper();

        public static OSSResumeUploadHelper getInstance() {
            return instance;
        }
    }

    public OSSResumeUploadHelper() {

    }

    public static OSSResumeUploadHelper getInstance() {
        return OSSHelperHolder.getInstance();
    }

    public void addUploadResumeListener(OSSResumeUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Starts the upload without blocking and returns at once, or does nothing at all if an upload
     * is already marked running. The upload info is kept so getCurrentUploadId can read it later.
     */
    public void asyncResumeUpload(OSS oss, OSSResumeUploadInfo uploadInfo) {

        if (isUploading) return;
        isUploading = true;
        final int generation = ++uploadGeneration;
        this.uploadInfo = uploadInfo;
        // The checkpoint record location is created as a directory when absent, so that later
        // calls with the same path can reuse the record of parts already sent.
        File file = new File(uploadInfo.recordFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        ObjectMetadata metadata = new ObjectMetadata();

        // 计算文件的md5值并写入元信息
        try {
            // If hashing fails, the error is only logged and the upload goes on without a
            // Content-MD5 value.
            String md5 = BinaryUtil.calculateBase64Md5(uploadInfo.localFilePath);
            Log.i("oss", "file md5: " + md5);
            metadata.setContentMD5(md5);
        } catch (IOException e) {
            Log.e("oss", "Calculate file md5 error: " + e.getMessage());
        }

        // 创建断点上传请求，参数中给出断点记录文件的保存路径
        ResumableUploadRequest request = new ResumableUploadRequest(uploadInfo.bucketName, uploadInfo.serverPath,
                uploadInfo.localFilePath, uploadInfo.recordFilePath);

        // 设置断点上传每个分片的大小为1MB
        request.setPartSize(1 * 1024 * 1024);

        // 取消上传时不删除已上传的分片
        request.setDeleteUploadOnCancelling(false);

        // 开启CRC64校验
        request.setCRC64(OSSRequest.CRC64Config.YES);
        final AtomicBoolean halfwayReached = new AtomicBoolean(false);

        lastProgress = 0;
        timeBeforePart = SystemClock.uptimeMillis();
        // 设置上传过程回调
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request1, long currentSize, long totalSize) {
                // Ignores late progress events once cancelUpload or a finished callback has
                // cleared the flag.
                if (!isUploading) return;
                if (currentSize > (totalSize / 2)) {
                    halfwayReached.set(true);
                }
                if (uploadListener != null) {
                    // Multiplying before dividing keeps integer precision: 3 MB sent of 10 MB
                    // gives 100 * 3145728 / 10485760 = 30.
                    int progress = (int) (100 * currentSize / totalSize);

                    if (lastProgress != progress || progress == 100) {
                        // Average milliseconds per percent since timeBeforePart. For example, 30
                        // points reached in 6000 ms is 200 ms each, so the 70 points left give an
                        // estimate of 14000 ms.
                        long now = SystemClock.uptimeMillis();
                        long time = (now - timeBeforePart) / Math.max(1, progress - lastProgress);

                        // 已经上传(progress - lastProgress)%，花费time毫秒，估算剩下时间
                        time = (100 - progress) * time;
                        uploadListener.updateProgress(progress, (int) time);
                        lastProgress = progress;
                        timeBeforePart = now;
                    }
                }

            }
        });

        // 异步断点续传
        uploadTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // The flag is cleared before the listener is told, so uploadComplete can start
                // another upload straight away.
                OSSResumeUploadHelper.this.request = request;
                OSSResumeUploadHelper.this.result = result;
                isUploading = false;
                if (uploadListener != null) {
                    uploadListener.uploadComplete(uploadInfo.serverPath);
                    uploadListener.uploadSuccess();
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                if (generation != uploadGeneration) return;
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                OSSResumeUploadHelper.this.request = request;
                OSSResumeUploadHelper.this.clientException = clientException;
                OSSResumeUploadHelper.this.serviceException = serviceException;
                isUploading = false;
                if (uploadListener != null) {
                    String errorCode = "000";
                    String errorMessage = "发生未知错误";
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        String msg = clientException.getMessage();
                        // A failure caused by cancelling is not reported as an error, because
                        // cancelUpload sends uploadCancel on its own.
                        if (msg != null && msg.contains("multipart cancel")) {
                            return;
                        }
                        errorCode = "clientError";
                        errorMessage = "您的网络异常，已为您暂停上传";
                        if (msg != null && msg.contains("No address associated with hostname")) {
                            msg = "您的网络异常，已为您暂停上传";
                        }
                        if (msg != null && msg.contains("Failed to connect")) {
                            msg = "您的网络异常，已为您暂停上传";
                        }
                        // The client message replaces the default text, with DNS and connection
                        // failures swapped for the network-paused wording; a null message yields a
                        // null errorMessage.
                        errorMessage = msg;
                    }
                    if (serviceException != null) {
                        // 服务异常
                        errorCode = serviceException.getErrorCode();
                        errorMessage = serviceException.getMessage();
                    }

                    uploadListener.uploadFail(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Drops the listener, info and task references without cancelling the task or clearing
     * isUploading, so call cancelUpload first if an upload may still be running.
     */
    public final void resetState() {
        this.uploadListener = null;
        this.uploadInfo = null;
        this.uploadTask = null;
    }

    public final void clearUploadInfo() {
        uploadInfo = null;
    }

    /**
     * Because the request keeps uploaded parts on cancel, the server keeps those parts for a later
     * resume. The listener gets uploadCancel only if an upload was marked running, and clearing
     * the flag lets asyncResumeUpload start again.
     */
    public void cancelUpload() {
        if (this.uploadTask != null && !this.uploadTask.isCanceled())
            this.uploadTask.cancel();
        if (uploadListener != null && isUploading) {
            uploadListener.uploadCancel();
        }
        isUploading = false;
    }

    public void removeUploadResumeListener() {
        this.uploadListener = null;
    }


    /**
     * Returns the uploadId from the current upload info, or an empty string when no info is held.
     */
    public String getCurrentUploadId() {
        String uploadId = "";
        if (uploadInfo != null) {
            return uploadInfo.uploadId;
        }
        return uploadId;
    }

    /**
     * Builds a client signed with the temporary key, secret and token from config. It starts
     * nothing itself and must be passed to asyncResumeUpload.
     */
    public OSS initOSS(Context context, OSSResumeConfig config) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(config.accessKeyId,
                config.accessKeySecret, config.securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(4); // 同时最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(context, config.endpoint, credentialProvider, conf);
    }

    public boolean isUploading() {
        return isUploading;
    }
}
