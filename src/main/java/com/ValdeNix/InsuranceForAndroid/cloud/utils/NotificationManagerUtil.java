/*
 * Posts and removes one background-playback notification whose tap opens CourseDetailActivity. The
 * post and cancel methods both get the manager through getNotificationManager. On Android 8.0 and
 * later, that method registers the bgPlayChannel channel first, so the channel exists before
 * notify uses it. Each post builds a fresh notification with getPolyvBGPlayNotification under the
 * fixed NOTIFICATION_ID, so repeated posts replace the same entry rather than stacking.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;

/**
 * Notification 工具类
 */

public class NotificationManagerUtil {

    /**
     * The created channel and the builder share this id; if they differ, the notification is not
     * shown on Android 8.0 and later.
     */
    public static final String CHANNEL_ID = "bgPlayChannel";
    public static final String CHANNEL_NAME = "后台播放服务";
    /**
     * notify and cancel both use this id, so cancel removes exactly the entry that was posted.
     */
    public static final int NOTIFICATION_ID = 273;
    public static final int REQUEST_CODE_PLAY_ACTIVITY = 546;

    public static void notificationPolyvBGPlay(Context context) {
        NotificationManager manager = getNotificationManager(context);
        if (manager == null)
            return;
        Notification notification = getPolyvBGPlayNotification(context);
        manager.notify(NOTIFICATION_ID, notification);
    }

    public static void cancelNotificationPolyvBGPlay( Context context) {
        NotificationManager manager = getNotificationManager(context);
        if (manager == null)
            return;
        manager.cancel(NOTIFICATION_ID);
    }

    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This runs on every post and cancel; registering an existing channel id again does not
        // add a second channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            if (mManager != null) {
                mManager.createNotificationChannel(channel);
            }
        }
        return mManager;
    }

    public static Notification getPolyvBGPlayNotification(Context context) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("resourcePage", "service");
        // With FLAG_UPDATE_CURRENT, a later call with the same request code and intent reuses the
        // PendingIntent and refreshes its extras. FLAG_IMMUTABLE keeps the receiving side from
        // altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE_PLAY_ACTIVITY, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // 设置通知栏点击意图
        builder.setContentIntent(pendingIntent);
        //不显示发送时间
        builder.setShowWhen(false);

        // 通知栏图标设置
        builder.setSmallIcon(R.drawable.valdenix_icon_nomal);
        builder.setContentTitle("正在播放视频");
        builder.setContentText("点击进入播放页面");

        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setVisibility(-1);

        return builder.build();
    }
}
