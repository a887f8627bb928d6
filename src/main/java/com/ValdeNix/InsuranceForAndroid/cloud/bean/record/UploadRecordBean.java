/*
 * Describes one recording upload: its user, its order code and parent relation, its policy
 * details, its status and server path, plus progress and an error message. Both constructors fill
 * the same identity fields. Only the longer one also sets progress and errorMsg, so the shorter
 * one leaves progress at 0 and errorMsg null.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.record;

/**
 * 功能说明：上传录音实体类，记录上传得到相关
 **/
public class UploadRecordBean {
    /**
     * Starts at 0 unless the eleven-argument constructor supplies it; no range is enforced here.
     */
    public int progress;
    /**
     * 子母单关系id
     */
    public String parentId;
    /**
     * 上传id
     */
    public String uploadId;
    /**
     * 保险公司
     */
    public String companyName;
    /**
     * 保险产品
     */
    public String productName;
    /**
     * 保险单号
     */
    public String insureNum;
    /**
     * 上传状态
     * 0 上传中
     * 1 上传成功
     * 2 上传失败
     */
    public int status;
    /**
     * 服务器文件地址
     */
    public String serverPath;
    /**
     * 错误信息
     */
    public String errorMsg;

    /**
     * 删除是否需要
     */
    public String orderCode;
    /**
     * 用户ID
     */
    public String userId;


    /**
     * Used when no progress or error is known yet. The status is stored as given, so a value
     * outside 0 to 2 is not rejected.
     */
    public UploadRecordBean(String userId, String orderCode, String parentId, String uploadId, String companyName, String productName, String insureNum, int status, String serverPath) {
        this.userId = userId;
        this.orderCode = orderCode;
        this.parentId = parentId;
        this.uploadId = uploadId;
        this.companyName = companyName;
        this.productName = productName;
        this.insureNum = insureNum;
        this.status = status;
        this.serverPath = serverPath;
    }

    public UploadRecordBean(String userId, String orderCode, String parentId, String uploadId, String companyName, String productName, String insureNum, int status, String serverPath, int progress, String errorMsg) {
        this.userId = userId;
        this.orderCode = orderCode;
        this.parentId = parentId;
        this.uploadId = uploadId;
        this.companyName = companyName;
        this.productName = productName;
        this.insureNum = insureNum;
        this.status = status;
        this.serverPath = serverPath;
        this.progress = progress;
        this.errorMsg = errorMsg;
    }

}
