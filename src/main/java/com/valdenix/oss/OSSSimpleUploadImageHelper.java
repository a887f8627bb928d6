/*
 * Uploads local images to OSS one PutObject each (image upload of the app's notes/web pages); the listener set
 * before asyncPutImage hears progress and the object key.
 */
package com.valdenix.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.valdenix.bean.OSSImageUploadInfo;

public class OSSSimpleUploadImageHelper extends OSSSimpleUploader {
    private static final OSSSimpleUploadImageHelper INSTANCE = new OSSSimpleUploadImageHelper();
    private OSSSimpleUploadListener simpleUploadListener;

    public static OSSSimpleUploadImageHelper getInstance() {
        return INSTANCE;
    }

    public OSSSimpleUploadImageHelper setSimpleUploadListener(OSSSimpleUploadListener listener) {
        this.simpleUploadListener = listener;
        return this;
    }

    public void asyncPutImage(OSS oss, OSSImageUploadInfo info) {
        put(oss, new PutObjectRequest(info.bucketName, info.serverPath, info.localFilePath), simpleUploadListener);
    }
}
