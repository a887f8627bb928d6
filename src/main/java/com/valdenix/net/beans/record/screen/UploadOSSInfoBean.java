/*
 * What is saved after a recording reached storage: upload id, order, parent, checksum, size and path.
 */
package com.valdenix.net.beans.record.screen;

public class UploadOSSInfoBean {
    public String uploadId;
    public String orderCode;
    public String parentId;
    public String fileMD5;
    public String fileSize;
    public String serverPath;
}
