/*
 * Holds one step's record as plain public strings; clearStepData blanks the per-step fields and
 * keeps the rest.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

/**
 * 录音步骤存储列表
 */

public class RecordStepSQLBean {

    public String title;
    public String content;
    public String question;
    public String configId;
    public String answer;
    public String ocrFlag;
    public String speechFlag;
    public String endTime;
    public String inPicFlag;
    public String orderCode;
    public String meetingId;
    public String parentId;
    public String startTime;
    public String ttsTxt;
    public String createTime;
    public String duration;
    public String fileId;
    public String recordType;
    public String isFinish;

    /***
     * 清空步骤数据
     */
    public void clearStepData() {
        // Fields are set to empty strings rather than null; orderCode, meetingId, parentId,
        // createTime, fileId, recordType and isFinish are left unchanged.
        title = "";
        content = "";
        question = "";
        ttsTxt =  "";
        startTime = "";
        configId = "";
        answer = "";
        ocrFlag = "";
        speechFlag = "";
        duration = "";
        endTime = "";
        inPicFlag = "";
    }

}
