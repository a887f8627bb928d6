/*
 * Maps each permission kind used by the app to a string type code, a title and message string
 * resource, and one or more platform permission names. Callers look entries up by code with
 * getByType or getByTypes, then read getPermissionTitle and getPermissionMessage for the
 * explanation text and getPermissionName for what to request. getPermissionName, not the raw
 * permissions field, decides by SDK level what is requested, and an empty array means nothing is
 * asked for on the running device.
 */
package com.valdenix.baselibrary.utils.permission.enums;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.IdRes;

import com.valdenix.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 将权限处理成一个枚举类
 */
@SuppressLint("InlinedApi")
public enum BasePermissionsEnum {

    /**
     * Codes do not follow declaration order (location is 4, the media reads are 8 to 11, album
     * saving is 12), so look entries up by code, never by ordinal.
     */
    CAMERA("1" , R.string.camera_permission_title, R.string.camera_permission, Manifest.permission.CAMERA),
    WRITE_EXTERNAL_STORAGE("2" , R.string.storage_permission_title, R.string.storage_permission, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    RECORD_AUDIO("3", R.string.audio_permission_title, R.string.audio_permission, Manifest.permission.RECORD_AUDIO),

    READ_MEDIA_AUDIO_PERMISSION("8", R.string.storage_permission_title, R.string.storage_permission, Manifest.permission.READ_MEDIA_AUDIO),
    READ_MEDIA_IMAGES_PERMISSION("9", R.string.storage_permission_title, R.string.storage_permission, Manifest.permission.READ_MEDIA_IMAGES),
    READ_MEDIA_VIDEO_PERMISSION("10", R.string.storage_permission_title, R.string.storage_permission, Manifest.permission.READ_MEDIA_VIDEO),
    READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION("11", R.string.storage_permission_title, R.string.storage_permission, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED),
    /**
     * Shares the storage texts and the WRITE_EXTERNAL_STORAGE name with entry 2, but
     * getPermissionName gives it its own SDK rule.
     */
    SAVE_IMAGE_TO_ALBUM("12", R.string.storage_permission_title, R.string.storage_permission, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    ACCESS_COARSE_LOCATION("4", R.string.location_permission_title, R.string.location_permission, Manifest.permission.ACCESS_FINE_LOCATION),

    WRITE_CALENDAR("5", R.string.calendar_permission_title, R.string.calendar_permission, Manifest.permission.WRITE_CALENDAR),
    READ_CALENDAR("7", R.string.calendar_permission_title, R.string.calendar_read_permission, Manifest.permission.READ_CALENDAR),
    READ_PHONE_STATE("6", R.string.phone_status_permission_title, R.string.phone_status_permission, Manifest.permission.READ_PHONE_STATE);


    /**
     * Lookup key for getByType and getByTypes; it must stay unique, since getByType returns only
     * the first constant that matches.
     */
    public final String perType;//权限
    /**
     * Permission names given at declaration; several entries narrow or replace them per SDK level
     * in getPermissionName.
     */
    public final String[] permissions;//权限名称
    @IdRes
    public final int message;//描述
    @IdRes
    public final int title;//描述的标题


    /**
     * The varargs tail becomes the permissions array, so one entry can carry several platform
     * permissions.
     */
    BasePermissionsEnum(String perType, @IdRes int title, @IdRes int message, String... permissions) {
        this.perType = perType;
        this.permissions = permissions;
        this.message = message;
        this.title = title;
    }

    /**
     * Builds a new array on each call in declaration order, so a caller may reorder or overwrite
     * it without touching the enum.
     */
    public static BasePermissionsEnum[] getAllPermissions() {
        return new BasePermissionsEnum[]{
                CAMERA,
                WRITE_EXTERNAL_STORAGE,
                RECORD_AUDIO,
                READ_MEDIA_AUDIO_PERMISSION,
                READ_MEDIA_IMAGES_PERMISSION,
                READ_MEDIA_VIDEO_PERMISSION,
                READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION,
                SAVE_IMAGE_TO_ALBUM,
                ACCESS_COARSE_LOCATION,
                WRITE_CALENDAR,
                READ_CALENDAR,
                READ_PHONE_STATE
        };
    }

    /**
     * Linear scan over values(); returns null when no code matches, including for a null perType,
     * so callers must check the result.
     */
    public static BasePermissionsEnum getByType(String perType){
        for (BasePermissionsEnum b : BasePermissionsEnum.values()){
            if (b.getPerType().equals(perType)){
                return b;
            }
        }
        return null;
    }

    /**
     * Result follows the order of permissionTypes, not declaration order. Unknown or null codes
     * are skipped and a repeated code adds the same constant again, e.g. {"3","1","3"} gives
     * RECORD_AUDIO, CAMERA, RECORD_AUDIO. A null array throws NullPointerException.
     */
    public static List<BasePermissionsEnum> getByTypes(String[] permissionTypes){
        List<BasePermissionsEnum> list = new ArrayList<>();
        BasePermissionsEnum[] values = BasePermissionsEnum.values();
        for (String type : permissionTypes) {
            for (BasePermissionsEnum b : values){
                if (b.getPerType().equals(type)){
                    list.add(b);
                }
            }
        }
        return list;
    }

    public String getPerType() {
        return perType;
    }

    public int getPermissionTitle() {
        return title;
    }

    public int getPermissionMessage() {
        return message;
    }

    /**
     * Returns what to request on the running SDK level, where an empty array means no request.
     * E.g. WRITE_EXTERNAL_STORAGE yields WRITE plus READ on API 29, only READ_EXTERNAL_STORAGE on
     * API 31, and nothing on API 33.
     */
    public String[] getPermissionName() {
        if (this == WRITE_EXTERNAL_STORAGE) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
                return new String[] {};
            } else if (sdkVersion >= Build.VERSION_CODES.R) { // Android 11-Android 12
                return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
            } else { // Android 0-Android 10
                return new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            }
        } else if (this == READ_MEDIA_AUDIO_PERMISSION || this == READ_MEDIA_IMAGES_PERMISSION || this == READ_MEDIA_VIDEO_PERMISSION) { // Android 13+
            // The READ_MEDIA_* permissions exist only from API 33, so older devices get an empty
            // array.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return new String[] {};
            } else {
                return permissions;
            }
        }  else if (this == READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION) { // Android 14+
            // READ_MEDIA_VISUAL_USER_SELECTED exists only from API 34.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return new String[] {};
            } else {
                return permissions;
            }
        } else if (this == SAVE_IMAGE_TO_ALBUM) {
            // From API 29 this entry requests nothing; older devices still get
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
                return new String[] {};
            } else {
                return new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
        } else {
            // Returns the field array itself, not a copy, so callers must not modify it.
            return permissions;
        }
    }
}
