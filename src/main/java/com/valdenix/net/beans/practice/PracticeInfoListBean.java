/*
 * One practice record.
 */
package com.valdenix.net.beans.practice;

/**
 * One practice attempt: id, play mode, start time, real play times, score and pass flag, all
 * strings.
 */
public class PracticeInfoListBean {
    public String id;
    public String playModel;
    public String startTime;
    public String realPlayTimes;
    public String score;
    public String passFlag;
}
