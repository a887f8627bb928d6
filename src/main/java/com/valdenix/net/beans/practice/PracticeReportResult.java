/*
 * Score report of a practice record.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;

/**
 * Gson target for the report reply. Every score, flag, duration and message in body is a String,
 * so callers parse any numbers themselves, and a field the reply omits stays null.
 */
public class PracticeReportResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        /**
         * The four score fields are separate text values, and nothing here derives one from
         * another.
         */
        public String combinedScore;
        public String completeScore;
        public String keywordsScore;
        public String logicScore;
        public String passFlage;
        public String passScore;
        public String duration;
        public String flageTime;
        public String resultMessage;
        public String resultContent;
        public String playModel;
        public String userCloseCount;
        public String userPracticeFlag;
        public String userCloseFlag;
        public String closeModeFlag;
        public String closeCountFlag;
        public String scriptImg;
        public String scriptName;
    }
}
