/*
 * Holds one snapshot of a load's status, progress and total size, all set once in the constructor
 * and kept in public mutable fields.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：应用更新内容页面倒计时，进度变化时通知UI更新
 **/
public class AppLoadingEvent {
    public int loadStatus;
    public int loadProgress;
    public String loadTotalSize;

    public AppLoadingEvent(int loadStatus, int loadProgress, String loadTotalSize) {
        this.loadStatus = loadStatus;
        this.loadProgress = loadProgress;
        this.loadTotalSize = loadTotalSize;
    }
}
