/*
 * One answered question for replay.
 */
package com.valdenix.net.beans.practice;

/**
 * Gson-filled item of the replay list, with every reply field kept as a String.
 */
public class PracticeReviewBean {
    public String questions;
    public String answer;
    public String answerVoiceUrl;
    public String answerVoiceTimes;
    public String referenceAnswer;
    public String score;
    public String scriptImage;
    /**
     * The only boolean; Gson leaves it false when the reply omits it.
     */
    public boolean isPlaying;
}
