/*
 * Reports a click as too fast when it comes within 800 ms of the last accepted click. Blocked
 * clicks do not move that reference time, so clicks at 1000, 1500 and 1900 ms are accepted,
 * blocked and accepted.
 */
package com.valdenix.baselibrary.utils;

public class FastClickBlockUtil {
    // 防快速点击变量
    public static final long MIN_CLICK_INTERVAL = 800;
    public static long lastClickTime = 0;

    /**
     * 方法描述：判断是否快速点击.
     *
     * @return boolean
     */
    public static boolean isFastClick() {
        synchronized (FastClickBlockUtil.class) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime < MIN_CLICK_INTERVAL) {
                return true;
            }
            lastClickTime = currentTimeMillis;
            return false;
        }
    }
}
