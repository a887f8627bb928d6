/*
 * Holds one recorded step as plain strings: text, question and answer, flags, timing, file and
 * order fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean.remote;

public class RemoteRecordStepSQLBean {

    public String parentId;
    public String  configId;
    public String  title;
    public String  content;
    public String  answer;
    public String  question;
    public String ocrFlag;
    public String speechFlag;
    public String ttsTxt;
    public String startTime;
    public String endTime;
    public String duration;
    public String fileId;
    public String isFinish;
    public String createTime;

    public String orderCode;

    /**
     * Empties the content and timing fields, while parentId, fileId, isFinish, createTime and
     * orderCode keep their values.
     */
    public void clearStepData(){
        title  = "";
        content  = "";
        question  = "";
        ttsTxt  = "";
        startTime  = "";
        configId  = "";
        answer  = "";
        ocrFlag  = "";
        speechFlag  = "";
        duration  = "";
        endTime  = "";
    }


}
