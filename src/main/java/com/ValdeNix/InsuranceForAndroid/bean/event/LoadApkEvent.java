/*
 * Event object reporting a state change of a background APK download through three independent
 * flags: close the notification, stop the service, and install the package. A sender may set any
 * combination, so each flag is read separately.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 后台下载APK的状态变化事件
 */
public class LoadApkEvent {
    public boolean stopNotification;//是否关闭通知栏
    public boolean stopServiceSelf;//是否停止服务
    public boolean installApk;//安装apk(没取消就是安装)

    public LoadApkEvent(boolean stopNotification, boolean stopServiceSelf, boolean installApk) {
        this.stopNotification = stopNotification;
        this.stopServiceSelf = stopServiceSelf;
        this.installApk = installApk;
    }
}
