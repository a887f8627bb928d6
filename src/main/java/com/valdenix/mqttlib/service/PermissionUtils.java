/*
 * Helps an Activity check and request Android runtime permissions through one shared instance that
 * remembers the latest request code and result callback. A caller invokes requestPermissions,
 * which returns true at once when every listed permission is already granted and otherwise asks
 * the system. The Activity must then forward its result to onRequestPermissionsResult, which
 * notifies the stored callback. The static arrays group permission strings per feature, and the
 * integer constants are request codes to pass with them.
 */
package com.valdenix.mqttlib.service;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * Created lazily by getInstance; because callback and request code are shared, a second
     * request replaces the first one's callback before its result arrives.
     */
    public static PermissionUtils instance;
    //SD卡读写权限广播编码
    public static final int REQUEST_EXTERNAL_STORAGE_CODE = 6;
    //蓝牙广播编码
    public static final int REQUEST_BLUETOOTH_CODE = 8;

    //振动权限广播编码
    public static final int REQUEST_VINRATE_CODE = 9;

    // 录音广播编码
    public static final int REQUEST_AUDIO_CODE = 0;
    //拨打电话广播编码
    public static final int REQUEST_CALL_PHONE_CODE = 2;
    //摄像头广播编码
    public static final int REQUEST_CAMERA_CODE = 3;

    //传感器权限广播编码
    public static final int REQUEST_SENSOR_CODE = 5;

    //地址权限广播编码
    public static final int REQUEST_LOCATION_CODE = 4;

    //定位、相机和SD卡读写权限广播编码
    public static final int LOCATION_CAMERA_WRITE_CODE = 7;

    /**
     * Set by requestPermissions and read by onRequestPermissionsResult; when null, results notify
     * nobody.
     */
    public PermissionResultI resultCallback;


    //声明SD卡读写的权限数组
    public static String[] WRITE_EXTERNAL_PERMISSION = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //声明传感器的权限数组
    public static String[] SENSOR_PERMISSION = {
            android.Manifest.permission.BODY_SENSORS,
            android.Manifest.permission.WAKE_LOCK,
    };

    //声明录音权限的权限数组
    public static String[] RECORD_AUDIO_PERMISSION = {
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.MODIFY_AUDIO_SETTINGS
    };

    //声明获取相机的权限数组
    public static String[] CAMERA_PERMISSION = {
            android.Manifest.permission.CAMERA,
    };

    //声明定位的权限数组
    public static String[] LOCATION_CODE_PERMISSION = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };
    //声明振动的权限数组
    public static String[] VINRATE = {
            Manifest.permission.VIBRATE,
    };

    /**
     * Annotated for API level S and above, where BLUETOOTH_CONNECT is defined.
     */
    @RequiresApi(api =Build.VERSION_CODES.S)
    public static String[] BLUETOOTH_CONTACT = {
            Manifest.permission.BLUETOOTH_CONNECT,
    };

    //声明定位、相机和SD卡读写的权限数组
    public static String[] LOCATION_CAMERA_WRITE_PERMISSION = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Stays -1 until requestPermissions is first called, then holds the code of the most recent
     * request.
     */
    public int requestCode = -1;

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) {
                    instance = new PermissionUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Passes on the all-granted answer from lacksPermissions; with no permissions given, nothing
     * is ungranted and the result is true.
     */
    public boolean checkPermissions(Activity context, String... permission) {
        boolean permissions;
        try {
            permissions = lacksPermissions(context, permission);
            if (permissions) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }

    public int getRequestCode() {
        return requestCode;
    }

    // 已授予该权限时返回 true
    public boolean lacksPermission(Activity mActivity, String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    // 所有权限均已授予时返回 true
    public boolean lacksPermissions(Activity mActivity, String... permission) {
        // Stops at the first permission not granted; for example, CAMERA granted but RECORD_AUDIO
        // denied yields false as soon as RECORD_AUDIO is checked.
        for (String per : permission) {
            if (!lacksPermission(mActivity, per)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first entry of each array is examined, so other results of a multi-permission
     * request are not consulted; an empty array throws, is caught and printed, and the callback is
     * not called.
     */
    public void onRequestPermissionsResult(Activity mActivity, String[] permission, int[] grantResults) {
        try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                    mActivity.shouldShowRequestPermissionRationale(permission[0]);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores code and callback before checking so they are ready for the coming result; returns
     * true when all are granted and no dialog is shown, otherwise false after asking the system.
     */
    public boolean requestPermissions(Activity mActivity, PermissionResultI resultCallback, int requestCode, String... permission) {
        this.requestCode = requestCode;
        this.resultCallback = resultCallback;
        try {
            boolean permissions = lacksPermissions(mActivity, permission);
            if (permissions) {
                return true;
            } else {
                ActivityCompat.requestPermissions(mActivity, permission, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

}
