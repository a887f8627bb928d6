/*
 * Provides a 32-character random id and formatted system memory figures read from ActivityManager.
 * The three memory methods run the same query and differ only in which value they pass to
 * FileUtils.formatFileSize: available, total, or total minus available. Any failure yields an
 * empty string.
 */
package com.valdenix.baselibrary.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.UUID;

public class BaseUtils {

    /**
     * @desc 获取32位UUID
     */
    public static String get32UUID() {
        // A random UUID string has 36 characters, four of them hyphens, so removing the hyphens
        // leaves 32 hex digits.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 获取系统可用内存
     *
     * @param context 上下文
     */
    public static String getSystemAvailableMemorySize(Context context) {
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the passed object in place, so its fields are read only after
            // this call.
            mActivityManager.getMemoryInfo(memoryInfo);
            return FileUtils.formatFileSize(memoryInfo.availMem, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取系统总内存
     *
     * @param context 上下文
     */
    public static String getSystemTotalMemorySize(Context context) {
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(memoryInfo);
            return FileUtils.formatFileSize(memoryInfo.totalMem, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取系统总共已使用内存
     *
     * @param context 上下文
     */
    public static String getSystemTotalUsedMemorySize(Context context) {
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(memoryInfo);
            // Used memory is total minus available; for example, 8 GB total with 3 GB available
            // gives 5 GB before formatting.
            return FileUtils.formatFileSize(memoryInfo.totalMem - memoryInfo.availMem, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
