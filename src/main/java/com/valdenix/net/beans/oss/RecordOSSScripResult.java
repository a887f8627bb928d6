/*
 * Temporary storage credentials for recordings and uploads.
 */
package com.valdenix.net.beans.oss;

import com.valdenix.net.beans.BaseResult;

/**
 * Short-lived storage credentials under datas: key id, secret and security token, with the
 * endpoint, bucket and path for uploads, an expiration and a finished value, all strings.
 */
public class RecordOSSScripResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        public String endpoint;
        public String expiration;
        public String path;
        public String bucketName;
        public String finished;
    }
}
