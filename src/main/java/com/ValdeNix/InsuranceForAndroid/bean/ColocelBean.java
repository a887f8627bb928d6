/*
 * One group leader row of the group-buy dialog: the leader's name and the commission in percent.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

public class ColocelBean {
    private String header;
    private String gcommission;

    public String getHeader() {
        return header;
    }

    public String getGcommission() {
        return gcommission;
    }
}
