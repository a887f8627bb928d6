/*
 * Plain record of one practice step. Every field, including play order and voice duration, is held
 * as a string, so callers must parse any numbers themselves.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.practice;

public class PracticeStepSqlBean {
    public String stepTabId;
    public String contentId;//	参考答案/参考答案Id
    public String playOrder;//	题目播放顺序
    public String questions;//	题目内容
    public String answer;//	用户回答
    public String answerVoiceUrl;//	用户回答语音url
    public String answerVoiceTime;//	用户回答语音时长
    public String keywords;//	关键词
    public String keywordsFlag;//	关键词标记
    public String referenceAnswer;//	参考答案文本
    public String referenceAnswerOrgId;
}
