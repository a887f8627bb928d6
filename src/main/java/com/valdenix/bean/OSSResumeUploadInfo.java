package com.valdenix.bean;

/** One resumable upload: local file, resume-record folder, bucket, object key, upload id and credential expiry. */
public class OSSResumeUploadInfo {
    public String localFilePath;
    public String recordFilePath;
    public String bucketName;
    public String serverPath;
    public String uploadId;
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
