/*
 * Provides one static helper that treats two floats as equal when their absolute difference is
 * strictly below 0.01.
 */
package com.valdenix.hslib.utils;

public class MathUtils {
    /**
     * 判断两个float在误差范围内是否相等
     * <p>
     * 误差范围 0.01
     *
     * @param a first float
     * @param b second float
     * @return true if equal, false otherwise
     */
    public static boolean floatEqual(float a, float b) {
        return Math.abs(a - b) < 0.01;
    }

}
