/*
 * Reply of a file upload: where the stored file can be fetched.
 */
package com.valdenix.net.beans;

public class FileUploadResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String absolutePath;
    }
}
