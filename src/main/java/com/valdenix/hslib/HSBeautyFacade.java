/*
 * Launches a camera beauty-effect screen once its resources and license are ready. launchBeauty
 * stores the resource URL, minimum version and license name, then shows a loading dialog.
 * ensureResourcesReady then either requests a license directly or first downloads and installs the
 * resource zip. Every path ends, after a one-second main-thread delay, with checkLicense and then
 * the onReady callback, which launchBeauty sets to startBeauty. startBeauty builds the camera and
 * effect configuration, closes the dialog and opens BeautyActivity once the permissions are
 * granted. All state sits on one shared instance, and init prepares the supporting libraries from
 * the Application.
 */
package com.valdenix.hslib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.hslib.activity.BeautyActivity;
import com.valdenix.hslib.config.EffectConfig;
import com.valdenix.hslib.model.UserData;
import com.valdenix.hslib.task.DownloadResourceZipTask;
import com.valdenix.hslib.task.RequestLicenseTask;
import com.valdenix.hslib.tools.common.DefaultImageLoader;
import com.valdenix.hslib.tools.common.config.ImageSourceConfig;
import com.valdenix.hslib.tools.common.database.LocalParamManager;
import com.valdenix.hslib.tools.common.model.EffectType;
import com.valdenix.hslib.tools.common.utils.LocaleUtils;
import com.valdenix.hslib.tools.common.utils.PlatformUtils;
import com.valdenix.hslib.tools.common.utils.ToastUtils;
import com.valdenix.hslib.tools.common.view.LoadingLicenseDialog;
import com.valdenix.hslib.tools.resources.database.DatabaseManager;
import com.dorratro.labcv.core.Config;
import com.dorratro.labcv.core.license.EffectLicenseHelper;
import com.dorratro.labcv.core.license.EffectLicenseProvider;
import com.dorratro.labcv.core.util.LogUtils;
import com.dorratro.labcv.effectsdk.RenderManager;
import com.dorratro.labcv.licenselibrary.EffectsSDKLicenseInterface;
import com.dorratro.labcv.licenselibrary.EffectsSDKLicenseWrapper;
import com.dorratro.platform.base.PlatformApp;
import com.bytedance.image.AlbumImageLoader;
import com.google.gson.Gson;
import com.volcengine.effectone.EffectOneSdk;
import com.volcengine.effectone.singleton.AppSingleton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public final class HSBeautyFacade {
    /**
     * Single shared instance; each launchBeauty call overwrites the fields below, so all launches
     * share one URL, version, dialog and download.
     */
    public static final HSBeautyFacade instance = new HSBeautyFacade();

    public String resourceZipUrl;          // 资源 zip 包地址
    public int minVersion;                 // 期望的最低资源版本
    public LoadingLicenseDialog loadingDialog;
    public BasePermissionUtils permissionUtils;
    /**
     * Kept so that a new ensureResourcesReady call can cancel a download that is still running.
     */
    public Disposable downloadDisposable;

    public static HSBeautyFacade getInstance() {
        return instance;
    }

    /**
     * 结合版本检测与资源下载逻辑，并在完成后执行回调
     */
    public void ensureResourcesReady(FragmentActivity activity, Runnable onReady) {
        Context ctx = activity.getApplicationContext();
        int version = UserData.getInstance(ctx).getVersion();
        int minVer = minVersion;
        File assets = activity.getExternalFilesDir("assets");
        File resDir = assets == null ? null : new File(assets, "resource");
        // Resources are ready only when the stored version is at least minVersion and the external
        // "assets/resource" folder exists. For example, a stored 1 with minVersion 2 forces a
        // download even if the folder exists. A null external directory also forces the download.
        boolean resReady = (version >= minVer) && resDir != null && resDir.exists();
        if (resReady) {
            requestLicense(activity, onReady);
        } else {
            // 先取消上一次下载任务，防止重复
            if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                downloadDisposable.dispose();
            }

            // With no URL the method returns after the toast and never runs onReady, so
            // startBeauty is not reached on this path.
            if (TextUtils.isEmpty(resourceZipUrl)) {
                ToastUtil.showToastShort(ctx, "资源为空,加载失败");
                if (loadingDialog != null) loadingDialog.dismiss();
                return;
            }

            // The zip is downloaded and unpacked into "resource" on the IO scheduler, with results
            // delivered on the main thread. Progress values are ignored, and both an error and
            // completion go on to the license check.
            downloadDisposable = DownloadResourceZipTask
                    .downloadAndInstall(ctx, resourceZipUrl, "resource")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            HSBeautyFacade::acceptProgress,
                            throwable -> retryOnError(activity, onReady, throwable),
                            () -> onDownloadComplete(ctx, activity, onReady)
                    );
        }
    }

    /**
     * Receives download progress values and does nothing with them.
     */
    public static void acceptProgress(Float progress) throws Throwable {
    }

    /**
     * Stores getCurrentVersion as the installed version. On the direct license path,
     * requestLicense stores minVersion instead.
     */
    public final void onInstallComplete(Context ctx, FragmentActivity activity, Runnable onReady) {
        UserData.getInstance(ctx).setVersion(getCurrentVersion(ctx));
        onLicenseChecked(activity, onReady);
    }

    /// 资源下载处理
    public final void onDownloadComplete(Context ctx, FragmentActivity activity, Runnable onReady) throws Throwable {
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                onInstallComplete(ctx, activity, onReady), 1000);
    }

    /**
     * The return code of checkLicense is dropped, so onReady runs whatever the license result is;
     * a null onReady is skipped.
     */
    public final void onLicenseChecked(FragmentActivity activity, Runnable onReady) {
        checkLicense(activity);
        if (onReady != null) onReady.run();
    }

    /**
     * The throwable is not used. After one second the flow goes on to the license check and
     * onReady with the stored version unchanged, so the next ensureResourcesReady call decides
     * again whether to download.
     */
    public final void retryOnError(FragmentActivity activity, Runnable onReady, Throwable throwable) throws Throwable {
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                onLicenseChecked(activity, onReady), 1000);
    }

    /**
     * Always 1. With minVersion above 1, a finished download leaves the stored version below
     * minVersion, so the next ensureResourcesReady call downloads again.
     */
    public final int getCurrentVersion(Context ctx) {
        return 1;
    }

    /**
     * 请求授权，并在完成后执行回调
     */
    public final void requestLicense(FragmentActivity activity, Runnable onReady) {
        // The callback gives the task the application context, and onStartTask does nothing.
        RequestLicenseTask requestLicenseTask = new RequestLicenseTask(new RequestLicenseTask.ILicenseViewCallback() {
            final Context ctx = activity.getApplicationContext();

            @Override
            public void onStartTask() {
            }

            @Override
            public void onEndTask(boolean isFeatureMode) {
                // isFeatureMode is ignored. After one second on the main thread, minVersion
                // becomes the stored version, so the next call can skip the download if the folder
                // exists.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    UserData.getInstance(ctx).setVersion(minVersion);
                    checkLicense(activity);
                    if (onReady != null) onReady.run();
                }, 1000);
            }

            @Override
            public Context getContext() {
                return ctx;
            }
        });
        // Returns at once; onReady runs later from onEndTask.
        requestLicenseTask.execute();
    }

    /**
     * 初始化 SDK
     */
    public void init(Application application) {
        // A null Application makes init a no-op.
        if (application == null) return;
        DatabaseManager.init(application);
        ToastUtils.init(application);
        LogUtils.syncIsDebug(application.getApplicationContext());
        PlatformApp.INSTANCE.bindInstance(application.getApplicationContext());
        PlatformUtils.init(application.getApplicationContext());
        AppSingleton.INSTANCE.bindInstance(application);
        // One Glide loader serves the effect SDK and the album's thumbnails.
        DefaultImageLoader imageLoader = new DefaultImageLoader();
        EffectOneSdk.INSTANCE.setImageLoader(imageLoader);
        AlbumImageLoader.INSTANCE.setIAlbumImageLoader(imageLoader);
    }

    public final void startBeauty(FragmentActivity activity, String tipsText) {
        LocalParamManager.init(activity.getApplicationContext());
        LocalParamManager.getInstance();
        // Requests the front camera at 1280 by 720, with the facing id passed as a string.
        Point point = new Point(1280, 720);
        ImageSourceConfig imageConfig = new ImageSourceConfig(
                ImageSourceConfig.ImageSourceType.TYPE_CAMERA,
                String.valueOf(Camera.CameraInfo.CAMERA_FACING_FRONT));
        imageConfig.setRecordable(true);
        imageConfig.setRequestWidth(point.x);
        imageConfig.setRequestHeight(point.y);
        LocalParamManager.init(activity.getApplicationContext());
        // The frame rate comes from the locally stored parameters and is stored as a string.
        imageConfig.setFrameRate(String.valueOf(LocalParamManager.getInstance().getFrameRate()));

        Intent intent = new Intent(activity, BeautyActivity.class);
        // Both configurations travel to BeautyActivity as JSON strings under fixed extra keys.
        intent.putExtra("image_source_config_key", new Gson().toJson(imageConfig));
        EffectConfig effectConfig = new EffectConfig()
                .setEffectType(LocaleUtils.isAsia(activity) ? EffectType.LITE_ASIA : EffectType.LITE_NOT_ASIA)
                .setFeature("feature_beauty_lite");
        intent.putExtra("effect_config_key", new Gson().toJson(effectConfig));
        intent.putExtra("tipsText", tipsText);

        // loadingDialog and permissionUtils are created in launchBeauty and cleared when that
        // activity is destroyed; without them startBeauty returns.
        if (loadingDialog == null || permissionUtils == null) return;
        loadingDialog.dismiss();

        BasePermissionsEnum[] permissions = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA, BasePermissionsEnum.RECORD_AUDIO, BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM
        };
        // The activity starts only when all three permissions succeed together. A failure does
        // nothing, and any exception from startActivity is swallowed.
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 内部授权检查实现
     */
    public final int checkLicense(FragmentActivity activity) {
        // Returns the base check code when it is nonzero, otherwise the useBuiltinSensor code, and
        // -1 on any exception. The boolean passed to checkLicenseBase tells whether the helper is
        // in online license mode.
        try {
            EffectLicenseHelper helper = EffectLicenseHelper.getInstance(activity);
            ((ActivityManager) activity.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo();
            String licensePath = helper.getLicensePath(EffectsSDKLicenseInterface.LICENSE_FUNCTION_NAME.EFFECT);
            RenderManager renderManager = new RenderManager();
            int baseCheck = renderManager.checkLicenseBase(licensePath, (helper.getLicenseMode() == EffectLicenseProvider.LICENSE_MODE_ENUM.ONLINE_LICENSE));
            if (baseCheck == 0) {
                int code = renderManager.useBuiltinSensor(true);
                Log.e("HSBeautyFacade", "useBuiltinSensor:" + code);
                return code;
            }
            return baseCheck;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 加载资源与授权后启动美颜页面
     */
    public void launchBeauty(FragmentActivity activity,
                             String resourceZipUrl,
                             String licenseName,
                             int minSupportVersion,
                             String beautyTipsText
    ) {
        // A null activity makes the call a no-op before any state changes.
        if (activity == null) return;
        this.resourceZipUrl = resourceZipUrl;
        this.minVersion = minSupportVersion;
        // The license name goes into a static field, so it stays in effect after this call.
        Config.LICENSE_NAME = licenseName;

        SharedPreferences sp = activity.getSharedPreferences("license_info_tag", android.content.Context.MODE_PRIVATE);
        EffectLicenseHelper.Online_or_offline_model(activity);
        if (EffectLicenseHelper.getInstance(activity.getApplicationContext()) != null) {
            // The device id type is read from the "license_info_tag" preferences, defaulting to 0,
            // and is passed to the native layer only when a helper instance exists.
            int type = sp.getInt("deviceIdType", 0);
            EffectsSDKLicenseWrapper.nativeSetDeviceIdType(type);
        }

        // The dialog is tied to an activity context, so it is rebuilt whenever a different
        // activity launches.
        if (loadingDialog == null || loadingDialog.getContext() != activity) {
            loadingDialog = new LoadingLicenseDialog(activity);
        }
        if (permissionUtils == null) {
            permissionUtils = new BasePermissionUtils(activity);
        }
        // A reused permission helper is pointed at the current activity before any request.
        permissionUtils.updateActivity(activity);
        // Dialog.getContext() is a theme wrapper around the activity, so the dialog made for this
        // activity is compared by identity.
        final LoadingLicenseDialog activityDialog = loadingDialog;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && loadingDialog == activityDialog) {
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                loadingDialog = null;
                permissionUtils = null;
            }
        });

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The dialog is shown only on a live activity, because Android cannot show a dialog window
        // on a finishing or destroyed one.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            loadingDialog.setLoadingText("资源加载中...");
            loadingDialog.show();
        }

        // startBeauty becomes the onReady callback that runs after the license check.
        ensureResourcesReady(activity, () -> startBeauty(activity, beautyTipsText));
    }
}
