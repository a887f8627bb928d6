/*
 * Plain record of one practice run, with times kept as strings and interruptStep as the only
 * numeric field.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.practice;

public class PracticeSqlBean {
   public String practiceId;//练习Id
    public String campId;//账号Id
    public String sourceId;//课程Id
    public String sourcePage;//来源页面
    public String startTime;//开始时间
    public String endTime;//结束时间
    public int interruptStep;//中断位置
    public String stepTabId;//步骤题目Id
    public String playModel;//播放模式 TEXT文本 / VOICE语音
}
