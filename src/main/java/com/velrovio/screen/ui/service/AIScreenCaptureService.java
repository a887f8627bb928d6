/*
 * Keeps a foreground service alive with a screen-sharing notification, which Android requires
 * while media projection runs. Each start command reports the start to the analytics helper,
 * builds the notification and calls startForeground. The same fixed id is used to cancel the
 * notification on unbind and on destroy. Binding returns a MyBinder, whose only use is to hand the
 * caller this service instance.
 */
package com.velrovio.screen.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AIScreenCaptureService extends Service {

    /**
     * Fixed id used by startForeground and by both cancel calls; all three must share it for the
     * cancels to remove the posted notification.
     */
    private final int notificationId = 10010;

    /**
     * Lets a bound caller reach this service instance directly without any messaging.
     */
    public class MyBinder extends Binder {
        public AIScreenCaptureService getService() {
            return AIScreenCaptureService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is created on each bind, but every one of them returns the same service.
        return new MyBinder();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Called on every start command; posting again with the same id replaces the earlier
        // notification instead of adding another.
        startNotificationForeground();
        Utils.showLogError("TAG","intent == null");
        return super.onStartCommand(intent, flags, startId);
    }

    private void startNotificationForeground() {
        Notification notification;

        final int SDK_INT = Build.VERSION.SDK_INT;
        // From Android 8 a notification must name a channel, so the channel is created first;
        // creating an existing channel id again does not add a second channel.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("MediaProjection", "主服务", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription("bottombar notification");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notification = new Notification.Builder(this, "MediaProjection")
                    .setAutoCancel(false)
                    .setContentTitle("示例会客厅")
                    .setContentText("正在共享屏幕...")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ai_kxb_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ai_kxb_logo))
                    .build();
        } else {
            // Before Android 8 there are no channels, so the builder without a channel id is used
            // with the same content.
            notification = new Notification.Builder(this).setAutoCancel(false)
                    .setContentTitle("示例会客厅")
                    .setContentText("正在共享屏幕...")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ai_kxb_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ai_kxb_logo))
                    .build();
        }

        // From Android 10 going foreground for screen capture must state the media-projection
        // type, and that type must also be declared for this service in the manifest.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            // Q= Android 10
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(notificationId, notification);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        return super.onUnbind(intent);
    }
}
