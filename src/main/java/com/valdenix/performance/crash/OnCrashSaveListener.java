/*
 * Receives the shared CrashBean after CrashHandler has filled in each crash's details.
 */
package com.valdenix.performance.crash;

import com.valdenix.performance.bean.CrashBean;

public interface OnCrashSaveListener {
    /**
     * 在收集设备信息完成后回调该方法
     *
     * @param info
     *            收集的设备参数信息
     */
    void crashSave(CrashBean info);
}
