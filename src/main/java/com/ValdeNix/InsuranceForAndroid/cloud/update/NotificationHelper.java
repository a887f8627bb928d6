/*
 * Drives the single status-bar notification for an app update download, always posted under
 * NOTIFICATION_ID on channel CHANNEL_ID. showNotification must run first: it marks the helper
 * active and fetches the NotificationManager, and the progress, pause, error and resume methods
 * post only while state equals STATE_ACTIVE. All of them reuse one lazily created builder, so each
 * call changes the text, progress bar and tap action, then rebuilds and posts.
 * showDownloadCompleteNotification ends the active state and turns the notification into a
 * tap-to-install entry for the downloaded APK, and onDestroy removes it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.UriPermissionGrantUtil;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.IOException;

public class NotificationHelper {
    /**
     * Filled by createBuilder from a string resource and formatted with the percent in
     * updateNotification, so it is null until the builder exists.
     */
    public String progressFormat; //下载进度文字格式
    public NotificationCompat.Builder builder = null;
    public NotificationManager notificationManager = null;
    public Context context;
    /**
     * Last percent actually posted; updateNotification compares against it and
     * startLoadingNotification redraws the bar from it.
     */
    public int lastProgress;
    public static final int NOTIFICATION_ID = 1011;
    /**
     * Only showNotification sets STATE_ACTIVE; showDownloadCompleteNotification sets 3, after
     * which the progress, pause, error and resume methods post nothing.
     */
    public int state;
    public static final String CHANNEL_ID = "1";
    public static final String CHANNEL_NAME = "channel_name";
    public static final int STATE_ACTIVE = 1;
    public static final String SERVICE_NAME = "versionService";

    /**
     * 通知的构造器
     */
    public NotificationHelper(Context context) {
        this.context = context;
        this.lastProgress = 0;
    }

    /**
     * 创建NotificationCompat.Builder
     * @return NotificationCompat.Builder
     */
    public final NotificationCompat.Builder createBuilder() {
        // Creates a low-importance channel with lights and vibration off, so progress posts arrive
        // quietly. The builder starts at 0 of 100, is not removed when tapped, and stores
        // progressFormat for updateNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android8.0之后必须要添加通知渠道
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,CHANNEL_ID);
        builder.setAutoCancel(false);
        builder.setSmallIcon(R.drawable.valdenix_icon_nomal);
        builder.setContentTitle(ApkInfoToolUtil.getApkName(context));
        builder.setProgress(100, 0, false);
        CharSequence charSequence = ApkInfoToolUtil.getApkName(context).concat(context.getString(R.string.app_downloading));
        String apk_download_progress = context.getString(R.string.app_download_progress);
        builder.setTicker(charSequence);
        progressFormat = apk_download_progress;
        builder.setContentText(String.format(progressFormat, 0));
        return builder;
    }

    /**
     * 下载完成
     */
    public void showDownloadCompleteNotification(String version) {
        // The builder is created here if missing, but the result is posted only if
        // showNotification has already fetched the manager; state changes to 3 either way.
        if (builder == null) {
            builder = createBuilder();
        }
        state = 3;
        File fileDir = PartStorageUtil.getFileFileDirByExt(context, "apk");
        // The File(File, String) constructor resolves the leading slash under fileDir; a version
        // such as "../x" would point outside it, which isInsideDir rejects, and the method then
        // returns without notifying.
        String apkName = "/kbyAndroid_".concat(version).concat(".apk");
        File downloadFile = new File(fileDir, apkName);
        if (!isInsideDir(fileDir, downloadFile)) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getPackageManager().canRequestPackageInstalls();
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
        }
        String apkPath = "com.ValdeNix.InsuranceForAndroid.FileProvider";
        // getUriForFile throws IllegalArgumentException if this authority or the apk folder is not
        // declared for the FileProvider; the read grant lets the installer open the content URI.
        Uri data = FileProvider.getUriForFile(context, apkPath, downloadFile);
        UriPermissionGrantUtil.grantUriPermissionExplicitly(context, intent, data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // On Android 8.0 and later, if this app may not install packages, the settings screen
        // opens at once, before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            openUnknownSourcesSettings();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tracking helper calls wrap PendingIntent.getActivity before and after;
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with request code
        // 0, and FLAG_IMMUTABLE keeps the intent fixed.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        String apk_download_success = context.getString(R.string.app_download_success);
        builder.setContentText(apk_download_success);
        builder.setProgress(100, 100, false);
        if (notificationManager != null) {
            // cancelAll clears every notification of this app, not only the download one, before
            // the finished one is posted under the same id.
            notificationManager.cancelAll();
            NotificationManager notificationManager = this.notificationManager;
            Notification build = builder.build();
            notificationManager.notify(NOTIFICATION_ID, build);
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
        }
    }

    /**
     * 下载出错
     */
    public void errorLoadingNotification() {
        // Posts only while active; the manager is non-null here because showNotification sets it
        // together with STATE_ACTIVE.
        if (state == STATE_ACTIVE) {
            if (builder == null) {
                builder = createBuilder();
            }
            // Clearing the tap action drops any install intent left on the shared builder; the bar
            // goes to 0 but lastProgress keeps its value.
            builder.setContentIntent(null);
            builder.setContentText("继续下载");
            builder.setProgress(100, 0, false);
            NotificationManager notificationManager = this.notificationManager;
            Notification build = builder.build();
            notificationManager.notify(NOTIFICATION_ID, build);
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
        }
    }

    /**
     * 暂停下载
     */
    public void pauseLoadingNotification() {
        if (state == STATE_ACTIVE) {
            if (builder == null) {
                builder = createBuilder();
            }
            // Same as the error notification, except the bar stays where it was.
            builder.setContentIntent(null);
            builder.setContentText("继续下载");
            NotificationManager notificationManager = this.notificationManager;
            Notification build = builder.build();
            notificationManager.notify(NOTIFICATION_ID, build);
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
        }
    }

    /**
     * 正在下载
     */
    public void startLoadingNotification() {
        if (state == STATE_ACTIVE) {
            if (builder == null) {
                builder = createBuilder();
            }
            builder.setContentIntent(null);
            // Restores the downloading text and redraws the bar from lastProgress.
            CharSequence charSequence = ApkInfoToolUtil.getApkName(context).concat(context.getString(R.string.app_downloading));
            builder.setContentText(charSequence);
            builder.setProgress(100, lastProgress, false);
            NotificationManager notificationManager = this.notificationManager;
            Notification build = builder.build();
            notificationManager.notify(NOTIFICATION_ID, build);
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
        }
    }

    /**
     * Removes only the download notification; state, builder and lastProgress are kept.
     */
    public void onDestroy() {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 更新下载进度
     * @param progress 进度
     */
    public void updateNotification(int progress) {
        // Posts only when progress has grown by at least 2 since the last post: with lastProgress
        // 10, a report of 11 is dropped, and 12 is posted and stored. A value equal to or below
        // lastProgress is never posted.
        int diff = progress - this.lastProgress;
        if (diff > 1 && state == STATE_ACTIVE) {
            if (builder == null) {
                builder = createBuilder();
            }
            builder.setContentIntent(null);
            // progressFormat is read only after the builder check above, because createBuilder is
            // what fills it.
            builder.setContentText(String.format(progressFormat, progress));
            builder.setProgress(100, progress, false);
            NotificationManager notificationManager = this.notificationManager;
            Notification build = builder.build();
            notificationManager.notify(NOTIFICATION_ID, build);
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
            this.lastProgress = progress;
        }
    }

    /**
     * 显示通知
     */
    public void showNotification() {
        // Must come before the other posting methods: it is the only place that sets STATE_ACTIVE
        // and the manager field.
        state = STATE_ACTIVE;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null) {
            builder = createBuilder();
        }
        NotificationManager notificationManager = this.notificationManager;
        Notification build = builder.build();
        notificationManager.notify(NOTIFICATION_ID, build);
        PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
    }

    /**
     * 打开安装权限设置界面
     */
    public final void openUnknownSourcesSettings() {
        // NEW_TASK is needed because context need not be an Activity.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The added
     * separator stops a sibling such as /data/apk2/x from matching the base /data/apk, and any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification createSimpleNotification(Context context) {
        // Builds a plain notification with the update service text and no progress bar on the same
        // channel id, creating that channel at default importance; the notification is returned,
        // not posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(ApkInfoToolUtil.getApkName(context))
                .setContentText(context.getString(R.string.app_update_service))
                .setSmallIcon(R.drawable.valdenix_icon_nomal)
                .build();
    }
}
