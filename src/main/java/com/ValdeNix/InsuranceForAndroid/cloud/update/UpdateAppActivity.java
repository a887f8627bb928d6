/*
 * Shows the update prompt using the version, URL, notes, type, size and MD5 passed in the starting
 * intent, then either installs an APK that is already on disk or hands the download to
 * VersionService. The forced type offers only the confirm action; the optional type also lets the
 * user close the screen. A download starts and binds the service and opens a progress dialog.
 * AppLoadingEvent posts, received on the main thread, update that dialog, and its button pauses,
 * resumes or installs through the bound service. onDestroy unregisters from EventBus, unbinds if
 * still bound, dismisses the dialogs and clears MemorySaveManager's isOpenUpdateActivity flag.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.AppLoadingEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update.DownLoadingProgressDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update.ForcedUpdateDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update.UpdateDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityUpdateAppBinding;
import com.ValdeNix.InsuranceForAndroid.utils.UriPermissionGrantUtil;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.valdenix.net.download.AppDownloadManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateAppActivity extends BaseActivity {

    public String version;
    public String downloadUrl;
    public String content;
    public String updateType;
    public String fileSize;
    public String md5;
    /**
     * True only between onServiceConnected and either disconnection or the unbind in installApk;
     * every unbindService call checks it so the service is not unbound twice.
     */
    public boolean serviceBound = false;
    /**
     * Null until the connection callback delivers the service; status button clicks before that do
     * nothing.
     */
    public VersionService versionService = null;
    public ServiceConnection serviceConnection;
    public DownLoadingProgressDialog progressDialog;
    public BaseDialog dialog;
    public ActivityUpdateAppBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before any dialog is shown, so no download event is missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        version = getIntent().getStringExtra("version");
        content = getIntent().getStringExtra("content");
        updateType = getIntent().getStringExtra("updateType");
        // The MD5 arrives under the key md5Hex, is compared with the cached file in hasPermission
        // and is passed to the service as downloadFileMd5.
        md5 = getIntent().getStringExtra("md5Hex");
        fileSize = getIntent().getStringExtra("fileSize");
        LogUtil.e(UpdateAppActivity.class.getSimpleName(), content);
        // updateType "1" gives the forced dialog, whose only action starts the update; any other
        // value, null included, gives the dialog whose left button closes this screen.
        if (TextUtils.equals(updateType, "1")) {
            dialog = new ForcedUpdateDialog(this, content, v -> {
                hasPermission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            dialog.show();
        } else {
            dialog = new UpdateDialog(this, content, new IConfirmCancelClickListener() {
                @Override
                public void btnLeftClick() {
                    finish();
                }

                @Override
                public void btnRightClick() {
                    hasPermission();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the installer binds the still started service again, so the status
        // button keeps working.
        if (serviceConnection != null && !serviceBound) {
            bindService(new Intent(appContext, VersionService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // installApk may already have unbound and cleared serviceBound, which keeps this call from
        // unbinding a second time.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
        }
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        MemorySaveManager.getInstance().isOpenUpdateActivity = false;
    }

    /**
     * Back is ignored, so the screen can be left only through the dialogs.
     */
    @Override
    public void onBackPressed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppLoadingEvent event) {
        // Status 0 carries the total size and 1 and 3 carry progress. Status 3 also switches the
        // button to install, 4 and 5 show paused texts, and 5 also zeroes the bar; other codes are
        // ignored. Each case checks that the dialog is showing, because events may arrive before
        // it exists or after it is dismissed.
        switch (event.loadStatus) {
            case 0:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setTotalSize(event.loadTotalSize);
                }
                break;
            case 1:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setProgress(event.loadProgress);
                }
                break;
            case 3:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setProgress(event.loadProgress);
                    progressDialog.setStatusText("安装");
                    progressDialog.setTitleText(ApkInfoToolUtil.getApkName(appContext).concat(appContext.getString(R.string.app_download_success)));
                }
                break;
            case 4:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setStatusText("继续下载");
                    progressDialog.setTitleText("下载异常，已暂停下载");
                }
                break;
            case 5:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setProgress(0);
                    progressDialog.setStatusText("重新下载");
                    progressDialog.setTitleText("下载文件出错，已暂停下载");
                }
                break;
        }
    }

    /**
     * 点击按钮根据状态对应相应事件
     */
    public final void onStatusButtonClick(View v) {
        // Only the progress dialog's button calls this, so progressDialog is set here. A running
        // download is paused, an errored or paused one resumes, and a finished one is installed
        // and its notification removed.
        if (versionService != null && serviceBound) {
            if (versionService.getLoadingStatus() == AppDownloadManager.DOWNLOAD_LOADING) {
                versionService.pauseLoading();
                progressDialog.setStatusText("继续下载");
                progressDialog.setTitleText("已暂停下载");
            } else if (versionService.getLoadingStatus() == AppDownloadManager.DOWNLOAD_ERROR) {
                versionService.startLoading();
                progressDialog.setStatusText("暂停");
                progressDialog.setTitleText(ApkInfoToolUtil.getApkName(appContext).concat(appContext.getString(R.string.app_downloading)));
            } else if (versionService.getLoadingStatus() == AppDownloadManager.DOWNLOAD_PAUSE) {
                versionService.startLoading();
                progressDialog.setStatusText("暂停");
                progressDialog.setTitleText(ApkInfoToolUtil.getApkName(appContext).concat(appContext.getString(R.string.app_downloading)));
            } else if (versionService.getLoadingStatus() == AppDownloadManager.DOWNLOAD_COMPLETE) {
                installApk();
                versionService.cancelNotification();
            }
        }
    }

    /**
     * 安装APK
     */
    public final void installApk() {
        // Without install permission on Android 8.0 and later, a toast shows and the settings
        // screen opens 600 ms later on the main thread. The method returns without installing, so
        // the user must tap install again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appContext.getPackageManager().canRequestPackageInstalls()) {
            ToastUtil.showToastShort(appContext,"需要在设置->应用管理->快保中授权\"安装应用未知来源\"");
            Observable.timer(600, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            openInstallPermissionSettings();
                        }
                    });
            return;
        }
        File fileDir = PartStorageUtil.getFileFileDirByExt(appContext,"apk");
        // Same file name as in hasPermission; isInsideDir keeps a version that contains path
        // segments from pointing outside the apk folder.
        File downloadFile = new File(fileDir, "/kbyAndroid_".concat(version).concat(".apk"));
        if (!isInsideDir(fileDir, downloadFile)) {
            return;
        }
        try { // 给文件设置权限
            // Makes the file world-readable through a separate chmod process that is waited for
            // and then destroyed; any failure is only printed.
            String[] command = {"chmod", "644", downloadFile.getPath()};
            Process process = new ProcessBuilder(command).start();
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.getPackageManager().canRequestPackageInstalls();
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The authority must match the app's FileProvider declaration, or getUriForFile throws
        // IllegalArgumentException.
        String apkPath = "com.ValdeNix.InsuranceForAndroid.FileProvider";
        Uri data = FileProvider.getUriForFile(appContext, apkPath, downloadFile);
        UriPermissionGrantUtil.grantUriPermissionExplicitly(appContext, intent, data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        appContext.startActivity(intent);
        // The flag is cleared before unbinding so onDestroy does not unbind again; the service was
        // also started, so unbinding alone does not stop it.
        if (serviceConnection != null && serviceBound) {
            serviceBound = false;
            UpdateAppActivity.this.unbindService(serviceConnection);
        }
    }

    /**
     * 打开安装权限设置界面
     */
    public final void openInstallPermissionSettings()
    {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * 本地已有校验通过的新版本安装包则直接安装，否则开始下载
     */
    public void hasPermission() {
        // Chooses between installing and downloading. An existing file whose MD5 matches and whose
        // package versionName differs from the installed one, say 2.1.0 against 2.0.0, is
        // installed at once. A matching file with the same versionName, or whose package info
        // can't be read, leads to a fresh download; a file with a different MD5 is deleted first;
        // a path outside the folder closes the screen.
        File fileDir = PartStorageUtil.getFileFileDirByExt(appContext,"apk");
        File downloadFile = new File(fileDir, "/kbyAndroid_".concat(version).concat(".apk"));
        if (!isInsideDir(fileDir, downloadFile)) {
            finish();
            return;
        }
        boolean isCuTu = downloadFile.exists();
        if (isCuTu) {
            String fileMD5 = FileUtils.getFileMD5(downloadFile);
            if (TextUtils.equals(md5, fileMD5)) {
                PackageManager pm = getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(downloadFile.getPath(), PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    if (!TextUtils.equals(ApkInfoToolUtil.getVersionName(appContext), info.versionName)) {
                        installApk();
                        return;
                    }
                }
            } else {
                downloadFile.delete();
            }
        }
        // The prompt is dismissed before the progress dialog replaces it; the early install return
        // skips this, so the prompt stays up in that case.
        dialog.dismiss();
        showDownLoadingDialog();
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * 开启下载服务并绑定，显示下载进度对话框
     */
    public void showDownLoadingDialog() {
        // Extras are renamed for the service: fileSize becomes serviceFileSize and md5 becomes
        // downloadFileMd5.
        Intent intent = new Intent(appContext, VersionService.class);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("version", version);
        intent.putExtra("serviceFileSize", fileSize);
        intent.putExtra("downloadFileMd5", md5);
        // From Android 8.0 a background start must be a foreground service start, after which the
        // service has to call startForeground within the system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.startForegroundService(intent);
        } else {
            appContext.startService(intent);
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                serviceBound = true;
                VersionService.VersionBinder testBinder = (VersionService.VersionBinder) iBinder;
                versionService = testBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                serviceBound = false;
            }
        };
        // Binding with the same intent gives the activity the service through VersionBinder once
        // onServiceConnected runs; the earlier start keeps the service alive apart from this
        // binding.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Every click on the dialog's button goes to onStatusButtonClick and is then tracked.
        progressDialog = new DownLoadingProgressDialog(this, v -> {
            onStatusButtonClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        progressDialog.show();
    }
}
