/*
 * Uploads one local file given by content Uri to OSS with a PutObject request; the listener set
 * before asyncPutImage hears progress and the object key.
 */
package com.valdenix.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.valdenix.bean.OSSFileUploadInfo;

public class OSSSimpleUploadDTFileHelper extends OSSSimpleUploader {
    private static final OSSSimpleUploadDTFileHelper INSTANCE = new OSSSimpleUploadDTFileHelper();
    private OSSSimpleUploadListener uploadListener;

    public static OSSSimpleUploadDTFileHelper getInstance() {
        return INSTANCE;
    }

    public OSSSimpleUploadDTFileHelper setUploadImageListener(OSSSimpleUploadListener listener) {
        this.uploadListener = listener;
        return this;
    }

    public void asyncPutImage(OSS oss, OSSFileUploadInfo info) {
        put(oss, new PutObjectRequest(info.bucketName, info.serverPath, info.localFileUri), uploadListener);
    }
}
