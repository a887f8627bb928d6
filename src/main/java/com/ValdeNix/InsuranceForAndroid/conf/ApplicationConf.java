/*
 * The app's Application. It keeps the process-wide instance that utilities use as their Context
 * (getInstance, sApp) and, in the main process, sets going what the screens expect at start: the
 * performance monitor (startup times, activity pages for crash reports, the MQ online-state
 * switch), the crash handler with its upload to the backend, the foreground/background callback
 * that opens and closes the MQ connection, and the push SDK once the privacy agreement has been
 * accepted. The analytics, share, speech and video-download SDKs are set up on first use through
 * initSensor, initUM, initIflytek and initPolyvDownload, each at most once; WorkManager is
 * configured on demand.
 */
package com.ValdeNix.InsuranceForAndroid.conf;

import android.os.SystemClock;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import cn.jpush.android.api.JPushInterface;

import com.ValdeNix.InsuranceForAndroid.cloud.app.AppLifecycleCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.utils.StaticFinalUtil;
import com.valdenix.hslib.HSBeautyFacade;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.valdenix.baselibrary.app.BaseApplication;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.performance.PerformanceConfig;
import com.valdenix.performance.PerformanceManager;
import com.valdenix.performance.bean.CrashBean;
import com.valdenix.performance.crash.CrashHandler;
import com.valdenix.performance.launcher.LauncherListener;
import com.valdenix.share.utils.ShareBuildMapping;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApplicationConf extends BaseApplication implements Configuration.Provider {
    public static final String TAG = "ApplicationConf";
    public static final String TENANT_ID = "T0001";
    /** Manifest meta-data holding the analytics collection URL; without it events stay on the device. */
    public static final String SENSORS_SERVER_URL = "SENSORS_SERVER_URL";
    /** Manifest meta-data holding the speech SDK app id. */
    public static final String IFLYTEK_APP_ID = "IFLYTEK_APP_ID";

    /** Set in attachBaseContext, so it is usable in every process before onCreate runs. */
    public static ApplicationConf sApp;

    private boolean sensorInit;
    private boolean umInit;
    private boolean iflytekInit;
    private boolean polyvDownloadInit;

    public static ApplicationConf getInstance() {
        return sApp;
    }

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        sApp = this;
    }

    @Override
    public void onCreate() {
        long appStartTime = SystemClock.uptimeMillis();
        super.onCreate();
        if (!ApkInfoToolUtil.isAppMainProcess(this)) return;

        initPerformance(appStartTime);
        initCrashHandler();
        HSBeautyFacade.getInstance().init(this);
        // Going to the background marks the user offline on the MQ channel; coming back connects
        // again with a fresh configuration.
        AppLifecycleCallback.getInstance().register(this, new AppLifecycleCallback.Listener() {
            @Override
            public void onBackground() {
                MqttServiceHelper.getInstance().onlyDisconnect(ApplicationConf.this);
            }

            @Override
            public void onForeground() {
                MqttServiceHelper.getInstance().getMQConfig();
            }
        });
        // The push SDK collects device data, so it starts only after the agreement of this version
        // was accepted (the splash screen stores the marker).
        if (isAgreementAccepted()) {
            JPushInterface.init(this);
        }
    }

    /** True when the privacy agreement of this app version has been accepted. */
    public boolean isAgreementAccepted() {
        String agreed = PreferenceNotClearUtil.getInstance(this).getString("showAgreeDialog", "");
        return !TextUtils.isEmpty(agreed)
                && TextUtils.equals(agreed, ApkInfoToolUtil.getApkName(this) + ApkInfoToolUtil.getVersionCode(this));
    }

    /**
     * Startup and page tracking on, MQ online-state messages on; input-lag (FPS) and network
     * tracking off. Startup times are logged, and each created page is recorded as the page of a
     * possible crash.
     */
    private void initPerformance(long appStartTime) {
        PerformanceConfig config = new PerformanceConfig(true, true, false, false, true);
        PerformanceManager.getInstance().setConfigListener(config, appStartTime, null, new LauncherListener() {
            @Override
            public void coldStartUp(long timeStamp) {
                LogUtil.d(TAG, "cold start " + timeStamp + " ms");
            }

            @Override
            public void hotStartUp(long timeStamp) {
                LogUtil.d(TAG, "hot start " + timeStamp + " ms");
            }

            @Override
            public void activityStartUp(long timeStamp) {
                LogUtil.d(TAG, "activity start " + timeStamp + " ms");
            }

            @Override
            public void onBackground() {
                LogUtil.d(TAG, "background");
            }

            @Override
            public void onForeground() {
                LogUtil.d(TAG, "foreground");
            }
        }, null, localClassName -> CrashHandler.getInstance().setErrorPage(localClassName))
                .initLifecycleCallback(this);
    }

    /**
     * Installs the crash handler with the app, device and user details, and sends each crash to
     * the backend before the process ends (waiting at most 3 seconds).
     */
    private void initCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init();
        crashHandler.setApkInfo(ApkInfoToolUtil.getVersionName(this), TENANT_ID);
        crashHandler.setDeviceInfo(ApkInfoToolUtil.getDeviceUuid(this), ApkInfoToolUtil.getPhoneModel(), Build.VERSION.RELEASE);
        if (UserInfoDataManager.getInstance(this).isLogin()) {
            crashHandler.setUserInfo(UserInfoDataManager.getInstance(this).getUserId(),
                    UserInfoDataManager.getInstance(this).getUserName());
        }
        crashHandler.setOnCrashSaveListener(this::uploadCrash);
    }

    @SuppressWarnings("unchecked")
    private void uploadCrash(CrashBean crashBean) {
        try {
            Gson gson = new Gson();
            Map<String, Object> params = gson.fromJson(gson.toJson(crashBean), Map.class);
            RetrofitAPIManager.getInstance().defaultBaseUrl(this)
                    .uploadCrash(RequestBodyUtil.toAddNoInfoRequest(params))
                    .subscribeOn(Schedulers.io())
                    .timeout(3, TimeUnit.SECONDS)
                    .blockingFirst();
        } catch (Throwable throwable) {
            LogUtil.e(TAG, "crash upload failed", throwable);
        }
    }

    /**
     * WorkManager (the course screens' background-play job) starts on first use with the default
     * configuration; the build does not merge the libraries' start-up provider into the manifest.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * 神策 analytics SDK, started by SensorsUtils on first use. Events are sent to the URL of the
     * SENSORS_SERVER_URL meta-data; the JavaScript bridge lets web pages report through the app.
     */
    public synchronized void initSensor() {
        if (sensorInit) return;
        sensorInit = true;
        SAConfigOptions options = new SAConfigOptions(ApkInfoToolUtil.getMetaData(this, SENSORS_SERVER_URL));
        options.enableJavaScriptBridge(true);
        options.enableLog(false);
        SensorsDataAPI.startWithConfigOptions(this, options);
    }

    /**
     * 友盟 share SDK, set up by the share handlers on first use: the app key and channel, and the
     * keys of the chat app, the second chat app and the work chat app.
     */
    public synchronized void initUM() {
        if (umInit) return;
        umInit = true;
        UMConfigure.init(this, ShareBuildMapping.uMengAppId, ApkInfoToolUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(ShareBuildMapping.wxAppId, ShareBuildMapping.wxAppKey);
        PlatformConfig.setQQZone(ShareBuildMapping.qqAppId, ShareBuildMapping.qqAppKey);
        PlatformConfig.setDing(ShareBuildMapping.ddAppId);
    }

    /**
     * 讯飞 speech SDK, set up before the first recognizer or synthesizer is created, with the app
     * id of the IFLYTEK_APP_ID meta-data.
     */
    public synchronized void initIflytek() {
        if (iflytekInit) return;
        iflytekInit = true;
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=" + ApkInfoToolUtil.getMetaData(this, IFLYTEK_APP_ID));
    }

    /**
     * 保利威 video download module, set up once storage permission is granted: the VOD account of
     * StaticFinalUtil, and downloaded courses go to the app's folder on external storage.
     */
    public synchronized void initPolyvDownload() {
        if (polyvDownloadInit) return;
        polyvDownloadInit = true;
        File dir = new File(Environment.getExternalStorageDirectory(), StaticFinalUtil.APP_ROOT_PATH + "/polyvdownload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        PolyvSDKClient.getInstance().settingsWithUserid(StaticFinalUtil.POLYV_USERID, StaticFinalUtil.POLYV_APPSECRT);
        PolyvSDKClient.getInstance().setDownloadDir(dir);
    }
}
