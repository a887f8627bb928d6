/*
 * App and device facts: app name and version from the package manager, channel and other
 * manifest meta-data, a device id kept across logouts, battery level, headset and volume, the
 * WebView cache, and whether this is the main process.
 */
package com.valdenix.baselibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ApkInfoToolUtil {
    /**
     * Preference key under which the derived id is stored in the not-cleared preferences.
     */
    private static final String KEY_DEVICE_UUID = "deviceUuid";
    /**
     * In-memory copy of the id. After the first successful call, later calls return it without
     * reading preferences.
     */
    private static String deviceUuid;

    /**
     * A stable id for this install: derived from ANDROID_ID (random when that is unavailable),
     * kept in the preferences that survive logout.
     */
    public static synchronized String getDeviceUuid(Context context) {
        // Lookup order is memory, then saved preference, then a newly derived value. The method is
        // synchronized, so two first callers cannot derive and save different ids.
        if (!TextUtils.isEmpty(deviceUuid)) {
            return deviceUuid;
        }
        PreferenceNotClearUtil prefs = PreferenceNotClearUtil.getInstance(context);
        String saved = prefs.getString(KEY_DEVICE_UUID, "");
        if (TextUtils.isEmpty(saved)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always gives the same
            // UUID, even if the saved value is lost. Only the random fallback depends on being
            // saved.
            saved = TextUtils.isEmpty(androidId)
                    ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            prefs.saveString(KEY_DEVICE_UUID, saved);
        }
        deviceUuid = saved;
        return saved;
    }

    public static String getApkName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        // Returns "" instead of null if no label loads.
        return label == null ? "" : label.toString();
    }

    public static int getApkNameLength(Context context) {
        // Counts UTF-16 chars of the label, so an empty label gives 0.
        return getApkName(context).length();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A null return here lets the version getters fall back to 0 or "".
            return null;
        }
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // From Android P on, the long code is used, and it carries versionCodeMajor in its upper
        // 32 bits. Earlier releases return the int versionCode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** A manifest application meta-data value as text; "" when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return "";
            }
            Object value = metaData.get(key);
            // Non-string values come back as text, for example an Integer 5 becomes "5".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The download channel, the same meta-data that GsonParseUtil reports. */
    public static String getChannel(Context context) {
        // Returns "" when the manifest has no entry under this key.
        return getMetaData(context, "KB_DOWNLOAD_CHANNE");
    }

    public static String getPhoneFactory() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** Battery level in percent. */
    public static int getBattery(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percent. The method returns
        // 0 when the service is unavailable.
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static boolean isWiredHeadsetOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        // Scans only output devices. The first wired headset, wired headphones or USB headset
        // found returns true, and Bluetooth outputs are not counted.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }

    /** Media volume as a fraction (0..1) of its maximum. */
    public static void setAudioVolume(Context context, float ratio) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The ratio is scaled to the stream's step range and rounded. For example, max 15 and
        // ratio 0.5 give 7.5, which rounds to step 8. Flags 0 means no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(max * ratio), 0);
    }

    /** Deletes the WebView databases and cache folders of the app. */
    public static void clearWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        // The parent of the files folder is the app's data folder, which holds the app_webview
        // tree.
        File dataDir = context.getFilesDir().getParentFile();
        if (dataDir != null) {
            deleteDir(new File(dataDir, "app_webview/Cache"));
            deleteDir(new File(dataDir, "app_webview/Default/Cache"));
        }
        deleteDir(new File(context.getCacheDir(), "webviewCache"));
        deleteDir(new File(context.getCacheDir(), "WebView"));
    }

    /**
     * Depth-first: children are removed before their folder, because File.delete only removes
     * empty directories. Delete failures are ignored.
     */
    private static void deleteDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    public static boolean isAppMainProcess(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P on, the process name is available directly, without scanning running
            // processes.
            processName = android.app.Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    // Matches this process by pid in the running-process list.
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        // The main process's name equals the package name. An unknown or empty name is also
        // treated as main.
        return TextUtils.isEmpty(processName) || TextUtils.equals(processName, context.getPackageName());
    }
}
