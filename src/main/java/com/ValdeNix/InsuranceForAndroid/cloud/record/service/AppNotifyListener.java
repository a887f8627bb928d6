/*
 * A notification listener that, once the user grants notification access, removes every
 * notification posted by the com.tencent.mm package as soon as it arrives and logs its title.
 * Notifications from all other packages are left alone.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class AppNotifyListener extends NotificationListenerService {

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Putting the constant first means a null package name simply fails the check.
        if ("com.tencent.mm".equals(sbn.getPackageName())) {
            cancelNotification(sbn.getKey());
            Log.d("WeChatBlock", "拦截微信通知: " + sbn.getNotification().extras.getString("android.title"));
        }
    }
}
