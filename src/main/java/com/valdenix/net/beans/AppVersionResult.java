/*
 * Latest app version: update type ("1" optional, "2" forced), version, download address, notes, md5 and size.
 */
package com.valdenix.net.beans;

public class AppVersionResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String updateType;
        public String version;
        public String downloadUrl;
        public String content;
        public String md5Hex;
        public String fileSize;
    }
}
