package com.valdenix.bean;

import android.net.Uri;

/** One file upload from a content Uri: source, bucket, object key and credential expiry. */
public class OSSFileUploadInfo {
    public Uri localFileUri;
    public String bucketName;
    public String serverPath;
    public String expiration;

    /** Object key: the server folder and the file name joined by one "/". */
    public void setPath(String dir, String fileName) {
        if (dir == null || dir.isEmpty()) {
            serverPath = fileName;
        } else {
            serverPath = dir.endsWith("/") ? dir + fileName : dir + "/" + fileName;
        }
    }
}
