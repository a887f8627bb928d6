/*
 * Downloads an app update APK inside a started, bindable service. onStartCommand reads the URL,
 * version, expected size and MD5 from the intent, goes foreground on Android O and later, then
 * calls downloadApk. downloadApk either reuses a temp file that already matches the size and MD5,
 * or hands that temp file to the AppDownloadManager singleton, whose listener posts
 * AppLoadingEvents over EventBus. A one-second RxJava ticker reads the shared totalSize and
 * loadedSize fields to post progress and refresh the notification; it starts when the download
 * starts and is disposed on completion, pause or error. Bound clients reach the service through
 * VersionBinder to start, pause or query the download.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.update;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.AppLoadingEvent;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.net.download.AppDownloadManager;
import com.valdenix.net.download.OnDownloadListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VersionService extends Service {

    /**
     * Recreated on every onStartCommand; startLoading, pauseLoading and the download callbacks use
     * it without a null check, so they rely on onStartCommand having run first.
     */
    private NotificationHelper notificationHelper;

    /**
     * Subscription of the progress ticker; null until updateProgress first runs.
     */
    private Disposable updateDisposable;
    private boolean running = false;

    private String downloadUrl;
    private String version;
    /**
     * Stays -1 when the intent gives no size, and since a file length is never -1 the reuse check
     * in downloadApk then always fails.
     */
    private long fileSize = -1;
    private String fileMd5Expected;

    /**
     * Written by the downloading callback and read by the ticker on another thread to compute the
     * percentage.
     */
    private volatile long totalSize;
    private volatile long loadedSize;

    private VersionBinder binder = new VersionBinder();

    public void cancelNotification() {
        if(notificationHelper != null) {
            notificationHelper.onDestroy();
        }
    }

    public int getLoadingStatus() {
        return AppDownloadManager.getInstance().getCurrentStatus();
    }

    private void downloadApk() {
        File appFileDir = PartStorageUtil.getFileFileDirByExt(getApplicationContext(), "apk");
        if(!appFileDir.exists()) {
            appFileDir.mkdirs();
        }
        // The APK only gets its final name after verification; until then bytes go to the temp
        // file of the same version.
        File apkFile = new File(appFileDir, "/kbyAndroid_" + version + ".apk");
        File tempFile = new File(appFileDir, "/kbyAndroid_" + version + "appFileTemp");
        //检测已下载的apk文件大小和MD5是否和服务端的一致
        if(tempFile.exists() && tempFile.length() == fileSize
                && TextUtils.equals(FileUtils.getFileMD5(tempFile), fileMd5Expected)){
            //更换文件名字
            if(apkFile.exists()){
                apkFile.delete();
            }
            tempFile.renameTo(apkFile);
            notificationHelper.showDownloadCompleteNotification(version);
            // Posts the same completion event (code 3, progress 100) as the onComplete path, so
            // listeners cannot tell the two apart.
            EventBus.getDefault().post(new AppLoadingEvent(3, 100, "-1"));
            return;
        }

        AppDownloadManager.getInstance()
                .setLoadingData(tempFile, downloadUrl, fileSize, new OnDownloadListener() {
            @Override
            public void onStart(long totalSize) {
                // The ticker starts before any downloading callback, so totalSize may still be 0;
                // 0f/0 is NaN and the int cast then yields 0 percent.
                VersionService.this.updateProgress();
                notificationHelper.showNotification();

                String totalSizeStr = FileUtils.formatFileSize(totalSize, 3);
                EventBus.getDefault().post(new AppLoadingEvent(0, 0, totalSizeStr));
            }

            @Override
            public void downloading(long total, long currentSize) {
                VersionService.this.totalSize = total;
                VersionService.this.loadedSize = currentSize;
            }

            @Override
            public void onComplete() {
                // The ticker is stopped first so no progress event can follow the completion or
                // failure event.
                if(updateDisposable != null &&!updateDisposable.isDisposed()){
                    updateDisposable.dispose();
                }
                if(tempFile.exists()) {
                    // On an MD5 mismatch the temp file is deleted, so the next start downloads
                    // from byte zero, and the notification is reset to 0.
                    if (!TextUtils.equals(FileUtils.getFileMD5(tempFile), fileMd5Expected)) {
                        tempFile.delete();
                        notificationHelper.updateNotification(0);
                        //先处理状态，再更新界面。
                        pauseLoading();

                        EventBus.getDefault().post(new AppLoadingEvent(5, 0, null));
                        return;
                    }else if(apkFile.exists()){
                        apkFile.delete();
                    }
                    //更换文件名字
                    tempFile.renameTo(apkFile);
                }
                // If the temp file is missing, completion is still announced without any rename.
                notificationHelper.showDownloadCompleteNotification(version);

                EventBus.getDefault().post(new AppLoadingEvent(3, 100, "-1"));
            }

            @Override
            public void onError(Throwable e) {
                // Only the final APK is deleted here; the temp file is left in place.
                if(apkFile.exists()){
                    apkFile.delete();
                }

                //先处理状态，再更新界面。
                VersionService.this.onlyPauseLoading();

                EventBus.getDefault().post(new AppLoadingEvent(4, 0, null));
            }
        }).startLoading();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        notificationHelper = new NotificationHelper(getApplicationContext());
        downloadUrl = intent.getStringExtra("downloadUrl");
        version = intent.getStringExtra("version");
        String fileSizeStr = intent.getStringExtra("serviceFileSize");
        // Long.parseLong throws NumberFormatException on a non-numeric extra; an empty or missing
        // extra leaves the earlier value.
        if(!TextUtils.isEmpty(fileSizeStr)){
            fileSize = Long.parseLong(fileSizeStr);
        }
        fileMd5Expected = intent.getStringExtra("downloadFileMd5");
        // From Android O on, a started service must call startForeground, here with notification
        // id 1011.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = notificationHelper.createSimpleNotification(getApplicationContext());
            startForeground(1011, notification);
        }

        downloadApk();

        return START_REDELIVER_INTENT;//被kill后系统会尝试重创建服务，继续执行上次服务启动时候的Intent参数
    }

    @Override
    public boolean onUnbind(Intent intent) {
        String from = intent.getStringExtra("from");
        LogUtil.d("VersionService", "VersionService - onUnbind - from = " + from);
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    public void updateProgress(){
        updateDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Throwable {
            // Example: 5 MB loaded of 20 MB gives 5 / 20 * 100 = 25.
            int percentF = (int)(loadedSize * 1f /totalSize * 100);
            String totalSizeStr = FileUtils.formatFileSize(totalSize, 3);
            LogUtil.d("VersionService", "downloading:percentF = " + percentF + "||totalSize = " + totalSizeStr);
            EventBus.getDefault().post(new AppLoadingEvent(1, percentF, totalSizeStr));

            if(notificationHelper != null){
                notificationHelper.updateNotification(percentF);
            }
        }
    });
    }

    public int startLoading(){
        // Guards against running two tickers at once when resuming.
        if (updateDisposable == null || updateDisposable.isDisposed()){
            updateProgress();
        }
        notificationHelper.startLoadingNotification();
        // Returns the status code from the download manager unchanged.
        return AppDownloadManager.getInstance().startLoading();
    }

    public int pauseLoading(){
        if(updateDisposable != null &&!updateDisposable.isDisposed()){
            updateDisposable.dispose();
        }
        notificationHelper.pauseLoadingNotification();
        return AppDownloadManager.getInstance().pauseLoading();
    }

    public void onlyPauseLoading(){
        if(updateDisposable != null &&!updateDisposable.isDisposed()){
            updateDisposable.dispose();
        }
        notificationHelper.pauseLoadingNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class VersionBinder extends Binder {
        public VersionService getService() {
            return VersionService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("VersionService", "version service destroy");
        // Passing true also removes the foreground notification.
        stopForeground(true);
        if(updateDisposable != null &&!updateDisposable.isDisposed()){
            updateDisposable.dispose();
        }
        running = false;
    }
}
