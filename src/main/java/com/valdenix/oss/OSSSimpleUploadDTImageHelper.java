/*
 * Uploads local images to OSS one PutObject each (image upload of the digital-human pages); the listener set
 * before asyncPutImage hears progress and the object key.
 */
package com.valdenix.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.valdenix.bean.OSSImageUploadInfo;

public class OSSSimpleUploadDTImageHelper extends OSSSimpleUploader {
    private static final OSSSimpleUploadDTImageHelper INSTANCE = new OSSSimpleUploadDTImageHelper();
    private OSSSimpleUploadListener simpleUploadListener;

    public static OSSSimpleUploadDTImageHelper getInstance() {
        return INSTANCE;
    }

    public OSSSimpleUploadDTImageHelper setSimpleUploadListener(OSSSimpleUploadListener listener) {
        this.simpleUploadListener = listener;
        return this;
    }

    public void asyncPutImage(OSS oss, OSSImageUploadInfo info) {
        put(oss, new PutObjectRequest(info.bucketName, info.serverPath, info.localFilePath), simpleUploadListener);
    }
}
