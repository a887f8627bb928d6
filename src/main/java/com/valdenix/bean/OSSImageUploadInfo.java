package com.valdenix.bean;

/** One image upload: local file, bucket, object key and credential expiry. */
public class OSSImageUploadInfo {
    public String localFilePath;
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
