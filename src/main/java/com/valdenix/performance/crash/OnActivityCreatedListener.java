/*
 * Receives the local class name of each created activity from PerformanceManager.
 */
package com.valdenix.performance.crash;

public interface OnActivityCreatedListener {
    /**
     * Activity创建时回调该方法
     * @param localClassName
     *            Activity类名
     */
    void onActivityCreated(String localClassName);

}
