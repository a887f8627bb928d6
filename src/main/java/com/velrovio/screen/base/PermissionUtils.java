/*
 * Runtime-permission helper shared as one lazily created instance. requestPermissions records the
 * request code and callback, checks whether every permission is granted, and asks the system only
 * when one is missing. The activity's permission answer is then handled by
 * onRequestPermissionsResult, which calls the stored callback on a grant. When prompts are blocked,
 * it shows a dialog that links to the app settings, with its message picked by the stored request
 * code. Because this state is shared, a newer request overwrites the code and callback of an older
 * one.
 */
package com.velrovio.screen.base;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.PermissionResultI;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;

/**
 * <a>描述:动态权限工具类</a>
 */
public class PermissionUtils {
    /**
     * Written by requestPermissions and read by onRequestPermissionsResult; may be null, and the
     * callback site checks for that.
     */
    private PermissionResultI permissionResultI;
    private static PermissionUtils permissionUtils;
    /**
     * Stays -1 until the first request. It is later used as an index into R.array.permissions, so
     * every code passed must be a valid index there.
     */
    private int requestCode = -1;

    /**
     * Request codes double as indices into the permissions string array for the settings-dialog
     * message; 1 is not used by any constant here.
     */
    public static final int REQUEST_AUDIO_CODE = 0;//录音
    public static final int REQUEST_CALL_PHONE_CODE = 2;//打电话
    public static final int REQUEST_CAMERA_CODE = 3;//相机
    public static final int REQUEST_LOCATION_CODE = 4;//定位
    public static final int REQUEST_SENSOR_CODE = 5;//传感器
    public static final int REQUEST_EXTERNAL_STORAGE_CODE = 6;//读写
    public static final int LOCATION_CAMERA_WRITE_CODE = 7;//定位 相机 读写权限
    public static final int REQUEST_BLUETOOTH_CODE = 8;//Android12蓝牙权限
    public static final int REQUEST_VINRATE_CODE = 9;//震动

    public static String[] WRITE_EXTERNAL_PERMISSION;//读写权限

    static {
        // From API 33 the broad storage permissions are replaced by separate media read
        // permissions for images, video and audio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WRITE_EXTERNAL_PERMISSION = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            WRITE_EXTERNAL_PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    public static String[] SENSOR_PERMISSION = new String[]{Manifest.permission.BODY_SENSORS, Manifest.permission.WAKE_LOCK};//传感器
    public static String[] RECORD_AUDIO_PERMISSION = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};//录音
    public static String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};//相机权限
    public static String[] LOCATION_CODE_PERMISSION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//定位权限
    public static String[] VINRATE = new String[]{Manifest.permission.VIBRATE};//震动
    /**
     * BLUETOOTH_CONNECT exists only from Android 12, so hasBluetoothPermission reads this only on
     * that level or above.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public static String[] BLUETOOTH_CONTACT = {Manifest.permission.BLUETOOTH_CONNECT};//Android12 蓝牙

    /**
     * This combined set uses the media read permissions from API 33 and the legacy storage
     * permissions below it.
     */
    public static String[] LOCATION_CAMERA_WRITE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
            : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//相机、定位权限


    private PermissionUtils() {

    }

    /**
     * Double-checked locking, so concurrent first calls create only one instance.
     */
    public static PermissionUtils getInstance() {
        if (permissionUtils == null) {
            synchronized (PermissionUtils.class) {
                if (permissionUtils == null) {
                    permissionUtils = new PermissionUtils();
                }
            }
        }
        return permissionUtils;
    }

    /**
     * 检查权限是否全部授予
     *
     * @param activity    调用的 activity
     * @param permissions 所有权限
     * @return boolean 权限全部授予或检查出错时为 true
     */
    public boolean checkPermissions(Activity activity, String... permissions) {
        // Any exception during the check counts as granted.
        try {
            return lacksPermissions(activity, permissions);
        } catch (Exception e) {
            return true;
        }
    }

    public int getRequestCode() {
        return requestCode;
    }


    /**
     * Below Android 12 there is nothing to check, so it returns true.
     */
    public boolean hasBluetoothPermission(Activity activity) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermission = checkPermissions(activity, BLUETOOTH_CONTACT);
        }
        return hasPermission;
    }


    /**
     * 判断是否已授予权限
     *
     * @param context    上下文
     * @param permission 权限名
     * @return boolean 是否已授予该权限
     */
    public boolean lacksPermission(Activity context, String permission) {
        // Returns true when the permission is granted.
        return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断权限是否全部授予
     */
    public boolean lacksPermissions(Activity activity, String... permission) {
        // Stops at the first permission that is not granted; an empty array yields true.
        for (String str : permission) {
            if (!lacksPermission(activity, str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param grantResults 系统返回授权结果
     */
    public void onRequestPermissionsResult(final AIIBaseActivity activity, String[] permissions, int[] grantResults) {
        String[] tips = activity.getResources().getStringArray(R.array.permissions);
        try {
            // Only the first result is judged; an empty array throws and is caught by the outer
            // catch.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {   //获取到权限，作相应处理
                if (permissionResultI != null) {
                    permissionResultI.onSuccess();
                }
            } else {     //没有获取到权限，做特殊处理
                //用户选择了不再询问时，弹框引导去设置界面
                if (!activity.shouldShowRequestPermissionRationale(permissions[0])) {  //表示权限已经彻底禁止弹出了
                    // Message comes from the stored code, e.g. REQUEST_LOCATION_CODE 4 selects
                    // tips[4]; an out-of-range code throws and is caught below.
                    final AIConfirmDialog dialog = AIConfirmDialog.newInstance("", tips[getInstance().getRequestCode()], "去设置", "", R.color.color_title_bg, 0);
                    dialog.setOutCancel(false);
                    dialog.setDialogConfirmListener((v, type) -> {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Targets the explicit system settings component; if it cannot be
                            // started, the same action is started again without the component,
                            // and the dialog is dismissed either way.
                            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"));
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                fallback.setData(Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivity(fallback);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    });
                    // Needs the support fragment manager, which is why this method takes
                    // AIIBaseActivity rather than Activity.
                    dialog.show(activity.getSupportFragmentManager());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求权限兼容低版本
     *
     * @param permissions 权限
     * @param requestCode 请求码
     * @return 权限是否已全部授予（未授予时发起请求并返回 false）
     */
    public boolean requestPermissions(Activity activity, PermissionResultI permissionResultI, int requestCode, String... permissions) {
        // Stored before the check so the later result handler can pick the tip text and the
        // callback.
        this.requestCode = requestCode;
        this.permissionResultI = permissionResultI;
        try {
            boolean lacksPermission = lacksPermissions(activity, permissions);
            if (lacksPermission) {
                // Everything is already granted, so no system prompt is shown and the callback is
                // not invoked.
                return true;
            } else {
                // The answer arrives asynchronously through the activity's permission-result
                // callback, to be consumed by onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On error the permissions are reported as granted.
            return true;
        }
    }

}
