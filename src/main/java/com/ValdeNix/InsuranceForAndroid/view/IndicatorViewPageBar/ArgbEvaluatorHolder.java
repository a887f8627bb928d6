/*
 * Blends two packed ARGB colors channel by channel in a straight line: fraction 0 yields
 * startValue and 1 yields endValue. The title views use it to fade text color as a page is
 * scrolled.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

/**
 * 用于根据百分比改变颜色的类
 * 由于要体现一个渐进的过程，所以需要设置不同的颜色
 */
public class ArgbEvaluatorHolder {

    public static int eval(float fraction, int startValue, int endValue) {
        /*移位运算作用：分别把四个通道的值取出来，按百分比计算后再组合成新的颜色。*/
        int startA = (startValue >> 24) & 0xff;

        int startR = (startValue >> 16) & 0xff;

        int startG = (startValue >> 8) & 0xff;

        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;

        int endR = (endValue >> 16) & 0xff;

        int endG = (endValue >> 8) & 0xff;

        int endB = endValue & 0xff;

        // Each channel is its start value plus the truncated fraction of the difference; at
        // fraction 0.5, red going from 0 to 255 becomes 127.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }


}
