/*
 * Response wrapper for object-storage upload settings: key id, key secret, security token,
 * expiration, endpoint, bucket name, target path and a finished flag, all kept as strings.
 */
package com.valdenix.net.beans.oss;

import com.valdenix.net.beans.BaseResult;

public class OSSScripResult extends BaseResult {

    public DatasBean datas;


    public static class DatasBean {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        public String expiration;
        public String endpoint;
        public String bucketName;
        public String path;
        /**
         * Kept as a string, so callers compare its text rather than test a boolean.
         */
        public String finished;


    }
}
