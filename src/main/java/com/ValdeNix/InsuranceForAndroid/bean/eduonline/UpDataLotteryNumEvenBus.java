/*
 * Event object carrying a lottery count; the no-argument form sets -1 instead of a count.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class UpDataLotteryNumEvenBus {
    public int lotteryNumber;

    public UpDataLotteryNumEvenBus() {
        lotteryNumber = -1;
    }
    public UpDataLotteryNumEvenBus(int lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }
}
