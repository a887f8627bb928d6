package com.valdenix.baselibrary.utils

/**
 * Log工具类，当前不输出任何日志
 */

object LogUtil {

    /**
     * 调试日志
     * @param tag
     * @param log
     */
    @JvmStatic
    fun d(tag: String?, log: String?) {
    }

    /**
     * 错误日志
     * @param tag
     * @param log
     */
    @JvmStatic
    fun e(tag: String?, log: String?) {
    }

    /**
     * 上报异常信息
     * @param tag
     * @param log
     * @param e
     */
    @JvmStatic
    fun e(tag: String?, log: String?, e: Exception?) {
    }

    /**
     * 上报异常信息
     * @param tag
     * @param log
     * @param throwable
     */
    @JvmStatic
    fun e(tag: String?, log: String?, throwable: Throwable?) {
    }
}
