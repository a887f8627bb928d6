/*
 * One practice question with its reference answer.
 */
package com.valdenix.net.beans.practice;

/**
 * Gson-filled item of PracticeStepResult's scriptContentList; playOrder and keywordsFlag are
 * Strings too, so ordering or flag checks need parsing.
 */
public class PracticeStepBean {
    public String contentId;
    public String question;
    public String questionVoiceUrl;
    public String referenceAnswer;
    public String referenceAnswerOrgId;
    public String keywords;
    public String keywordsFlag;
    public String playOrder;
    public String scriptImage;
    public String contentPracticeText;
}
