/*
 * Keeps the recording duration limits in static fields. They start at the defaults of 60000 ms for
 * the maximum and 2000 ms for the minimum. The getters read the current values and the setters
 * replace them. The whole process shares one copy, so a change is seen by every later read until
 * it is set again.
 */
package com.valdenix.hslib.tools.common.config;

/**
 * 录制参数配置
 */
public final class RecordingConfig {

    /**
     * 默认最大录制时长（毫秒）
     */
    public static final long DEFAULT_MAX_DURATION_MS = 60 * 1000;

    /**
     * SDK 版本号
     */
    public static final int SDK_VERSION = 1;

    /**
     * 默认的最小录制时长
     */
    public static final long DEFAULT_MIN_SAVE_DURATION_MS = 2000;

    /**
     * 最大录制时长
     *
     * @see #DEFAULT_MAX_DURATION_MS 默认的最大录制时长
     */
    public static long maxDurationMs = DEFAULT_MAX_DURATION_MS;

    /**
     * 最小录制时长
     */
    public static long minSaveDurationMs = DEFAULT_MIN_SAVE_DURATION_MS;

    /**
     * 获取最大录制时长<br>
     *
     * @return 最大录制时长
     * @see #DEFAULT_MAX_DURATION_MS 默认的最大录制时长<br>
     */
    public static long getMaxDurationMs() {
        return maxDurationMs;
    }

    /**
     * 获取最小录制时长
     *
     * @return 最小录制时长
     */
    public static long getMinSaveDurationMs() {
        return minSaveDurationMs;
    }

    /**
     * 设置最大录制时长<br>
     * <strong>本次最大录制时长小于等于 0 时不生效</strong>
     *
     * @param maxDurationMs 最大录制时长（毫秒）
     */
    public static void setMaxDurationMs(long maxDurationMs) {
        // A zero or negative value is ignored and the earlier limit stays; for example,
        // setMaxDurationMs(0) at startup leaves 60000.
        if (maxDurationMs > 0) {
            RecordingConfig.maxDurationMs = maxDurationMs;
        }
    }

    /**
     * 设置最小录制时长<br>
     * <strong>本次最小录制时长小于等于 0 时不生效</strong>
     *
     * @param minSaveDurationMs 最小录制时长（毫秒）
     */
    public static void setMinSaveDurationMs(long minSaveDurationMs) {
        // The same guard as for the maximum applies, so setMinSaveDurationMs(-1) keeps the current
        // value, such as 2000.
        if (minSaveDurationMs > 0) {
            RecordingConfig.minSaveDurationMs = minSaveDurationMs;
        }
    }


}
