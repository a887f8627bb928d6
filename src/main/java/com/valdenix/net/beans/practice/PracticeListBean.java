/*
 * One practice script in a list.
 */
package com.valdenix.net.beans.practice;

import java.util.List;

/**
 * Plain holder that Gson fills from the practice list reply; counts and times arrive as Strings,
 * labels as LabelListBean items.
 */
public class PracticeListBean {
    public String id;
    public String scriptImg;
    public String scriptName;
    public String orignPlayTimes;
    public String questionCount;
    public String payTime;
    public List<LabelListBean> labelList;
}
