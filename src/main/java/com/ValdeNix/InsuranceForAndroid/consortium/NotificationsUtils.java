/*
 * Checks whether the app may show notifications and, while they are off, asks the caller to show a
 * prompt at most three times per installed version code. The prompt counter and the last seen
 * version code are kept in PreferenceUtil, and a higher version code resets the counter to zero.
 * openSetting sends the user to the app's system details screen.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;

/**
 * 开启通知工具类
 */
public class NotificationsUtils {
    /**
     * 判断通知是否开启，出错时按已开启处理
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationsEnabled(Context context) {
        // Starts as true so that any error counts as enabled and no prompt is shown.
        boolean areNotificationsEnabled = true;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(ApplicationConf.getInstance());
            areNotificationsEnabled = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areNotificationsEnabled;
    }

    /**
     * 检测通知是否开启
     */
    public static void checkNotification(final OpenNotificationHint hint) {
        ApplicationConf application = ApplicationConf.getInstance();
        long oldVersion = PreferenceUtil.getInstance(application).getLong("NotificationsCodeIsOpen", 0);
        long nowVersion = ApkInfoToolUtil.getVersionCode(application);
        // With no saved value, the default 0 makes any positive version code reset the counter on
        // the first check.
        if (nowVersion > oldVersion) {//有更新版本
            PreferenceUtil.getInstance(application).saveInt("NotificationsHintIsOpen", 0);
        }
        if (!isNotificationsEnabled(application)) {
            int hintCount = PreferenceUtil.getInstance(application).getInt("NotificationsHintIsOpen", 0);
            // The counter goes 0→1, 1→2, 2→3 with a prompt each time; at 3 no prompt appears until
            // the version code rises.
            if (hintCount < 3) {
                hintCount++;
                PreferenceUtil.getInstance(application).saveInt("NotificationsHintIsOpen", hintCount);
                // The count rises even when hint is null, so those calls still use up the three
                // prompts.
                if (hint != null) {
                    hint.openDiaLog();
                }
            }
        }
        // Saved on every call, so the reset happens only on the first check after an update.
        PreferenceUtil.getInstance(application).saveLong("NotificationsCodeIsOpen", ApkInfoToolUtil.getVersionCode(application));
    }

    public static void openSetting(Activity activity) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the settings screen start as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens the app details screen for the package of the given activity.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            // If no activity can handle the intent, the exception is only printed and nothing is
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * 开启弹窗提示回调
     */
    public interface OpenNotificationHint {
        /**
         * Called only while notifications are off and fewer than three prompts have been counted
         * for this version code.
         */
        void openDiaLog();
    }
}
