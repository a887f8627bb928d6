/*
 * Event object passing a lottery flag string from a second-level web page back to the previous
 * page.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: Details of class information level two interface(H5) to the previous page transfer data
 */
public class LotteryFlagEvent {
    public String liveLotteryFlag;

    public LotteryFlagEvent(String liveLotteryFlag){
        this.liveLotteryFlag = liveLotteryFlag;
    }
}
