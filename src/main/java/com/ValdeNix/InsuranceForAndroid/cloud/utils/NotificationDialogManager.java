/*
 * Shows an incoming push message as the top banner over the activity the user is looking at. A
 * tap on the banner runs the given listener. With no activity in the foreground nothing is shown.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.app.Activity;

import com.ValdeNix.InsuranceForAndroid.cloud.app.ActivityStack;
import com.valdenix.baselibrary.views.dialog.NotificationDialog;

public class NotificationDialogManager {

    private NotificationDialog dialog;

    public static class NotificationDialogManagerHolder {
        public static final NotificationDialogManager INSTANCE = new NotificationDialogManager();
    }

    public static NotificationDialogManager getInstance() {
        return NotificationDialogManagerHolder.INSTANCE;
    }

    public void showNotificationDialog(String title, String content, NotificationDialog.NotificationClickListener clickListener) {
        if (ActivityStack.getInstance().isInBackGround()) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A newer message replaces the banner still on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new NotificationDialog(activity, title, content).setNotificationClickListener(clickListener);
        dialog.show();
    }
}
