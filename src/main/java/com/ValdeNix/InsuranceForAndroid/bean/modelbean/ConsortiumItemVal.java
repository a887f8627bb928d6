/*
 * Display row for list screens: a title, a subtitle and an optional attachval, plus two view
 * flags.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

/**
 * Description: 抽取两个ConsortiumHolder VO
 */
public class ConsortiumItemVal {
    public String title;
    public String subTitle;
    public String attachval;

    public boolean isBottomView;
    public boolean isShowChild;

    public ConsortiumItemVal(String title, String subTitle,String attachval) {
        this.title = title;
        this.subTitle = subTitle;
        this.attachval = attachval;
    }

    /**
     * The two-argument factory leaves attachval null; the three-argument one stores its msgId
     * argument as attachval.
     */
    public static ConsortiumItemVal instance(String title, String subTitle) {
        return new ConsortiumItemVal(title, subTitle,null);
    }
    public static ConsortiumItemVal instance(String title, String subTitle,String msgId) {
        return new ConsortiumItemVal(title, subTitle,msgId);
    }
}
