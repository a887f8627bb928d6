/*
 * A practice script, its rules and the user's attempts.
 */
package com.valdenix.net.beans.practice;

import java.util.List;

/**
 * A practice script with the user's state in it: durations, scores, counts, flags and pay time all
 * come as strings, beside a tag list and the script's base data.
 */
public class PracticeInfoBean {
    public String minDuration;
    public String maxScore;
    public String userCloseCount;
    public String userPracticeFlag;
    public String userCloseFlag;
    public String payTime;
    public String questionCount;
    public String playScriptFlag;
    public List<LabelListBean> labelList;
    public ScriptBase scriptBase;
    /**
     * The script's name, description, image, play times and pass score, plus a close time window
     * with its mode and count flags.
     */
    public static class ScriptBase {
        public String scriptName;
        public String scriptDesc;
        public String detailImage;
        public String orignPlayTimes;
        public String passScore;
        public String closeBeginTime;
        public String closeEndTime;
        public String closeModeFlag;
        public String closeCountFlag;
    }
}
