/*
 * Shared part of the simple upload helpers: an OSS client from STS credentials, and one
 * PutObject request whose progress, success (the object key) and failure (code, message) go to a
 * listener. Callbacks arrive on the SDK's worker threads.
 */
package com.valdenix.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valdenix.bean.OSSUploadConfig;

abstract class OSSSimpleUploader {

    /**
     * Builds a client that signs with the temporary STS key, secret and token in config. Connect
     * and socket timeouts are 60 000 ms, at most 4 requests run at once, and a failed request is
     * retried up to 2 times. Each call makes a new client.
     */
    public OSS initOSS(Context context, OSSUploadConfig config) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(config.accessKeyId,
                config.accessKeySecret, config.securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(4);
        conf.setMaxErrorRetry(2);
        return new OSSClient(context.getApplicationContext(), config.endpoint, credentialProvider, conf);
    }

    static void put(OSS oss, PutObjectRequest request, OSSSimpleUploadListener listener) {
        // The key is read before the request is sent, so success reports the key the request
        // carried, not anything taken from PutObjectResult.
        final String objectKey = request.getObjectKey();
        request.setProgressCallback((req, currentSize, totalSize) -> {
            // A total of 0 or less is skipped so there is no division by zero. The product is
            // taken in long before dividing, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25
            // percent.
            if (listener != null && totalSize > 0) {
                listener.updateProgress((int) (100 * currentSize / totalSize));
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                if (listener != null) {
                    listener.uploadComplete(objectKey);
                }
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                if (listener == null) {
                    return;
                }
                // A service error from the server takes precedence. Otherwise the failure is
                // reported with the fixed code "clientError" and the client exception's message,
                // or an empty message when neither exception is set.
                if (serviceException != null) {
                    listener.uploadFail(serviceException.getErrorCode(), serviceException.getRawMessage());
                } else {
                    listener.uploadFail("clientError", clientException == null ? "" : clientException.getMessage());
                }
            }
        });
    }
}
