/*
 * Holds app-wide constants: storage folders derived by concatenation from one root, a maximum
 * image size and service account values.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public class StaticFinalUtil {
    public static final String POLYV_USERID = "YOUR_POLYV_USER_ID";
    public static final String POLYV_APPSECRT = "YOUR_POLYV_APP_SECRET";
    //根目录
    public static final String APP_ROOT_PATH = "/ValdeNix/InsuranceForAndroid";
    /**
     * Resolves to "/ValdeNix/InsuranceForAndroid/idata"; the share, error-log and upload-log folders
     * below all sit inside it.
     */
    public static final String SDCARD_PATH_CANNOT_CLEAR = APP_ROOT_PATH + "/idata";
    public static final String SHARE_MEDIA = SDCARD_PATH_CANNOT_CLEAR + "/share";
    public static final String ERROR_LOG = SDCARD_PATH_CANNOT_CLEAR + "/errorLog";
    public static final String UPLOAD_LOG = SDCARD_PATH_CANNOT_CLEAR + "/uploadLog";
    public static final int MAX_IMAGE_SIZE = 1024;
    public static final String POLYV_APPID = "YOUR_POLYV_APP_ID";

}
