/*
 * Holds the state of one image or video upload: its id, owner, local file, progress, status, error
 * text and resulting server path, all left at Java defaults by the empty constructor.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.uploadfile;

import java.io.File;

/**
 * Description  : 上传保存到服务器的图片/视频
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.uploadfile
 */
public class UploadFileBean {

    public String uploadId; // 上传id

    public String userId; // 上传用户id

    public File file; // 上传的本地文件

    public int progress; // 上传的进度

    public String errorMsg; // 错误信息

    /**
     * The meaning of each status number is not defined here; it starts at 0 like progress.
     */
    public int status; // 上传的状态

    public String serverPath; // 上传后的服务地址

    public UploadFileBean() {}
}
