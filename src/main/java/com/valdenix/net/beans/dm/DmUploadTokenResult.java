/*
 * Upload token of the digital-person file host (domain, key prefix, token); as the reply of the
 * upload itself it carries the stored key.
 */
package com.valdenix.net.beans.dm;

public class DmUploadTokenResult extends DmBaseResult {
    public DataBean data;
    public String key;
    public static class DataBean {
        public String domain;
        public String prefix;
        public String token;
    }
}
