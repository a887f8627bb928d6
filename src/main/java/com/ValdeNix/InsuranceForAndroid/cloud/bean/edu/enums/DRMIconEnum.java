/*
 * Maps each DRM level string, "1" to "4", to four drawable resources: a small and a large icon for
 * the usable state, and a small and a large icon for the unavailable state. Each constant is built
 * by the enum constructor. Callers look a constant up with getByLevel and then read the drawable
 * they need through its getter.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.enums;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * @desc ：DRM权限等级枚举
 */
public enum DRMIconEnum {
    DRM1("1", R.drawable.drm1_small, R.drawable.drm1, R.drawable.drm1_small_fail, R.drawable.drm1_fail),

    DRM2("2", R.drawable.drm2_small, R.drawable.drm2, R.drawable.drm2_small_fail, R.drawable.drm2_fail),

    DRM3("3", R.drawable.drm3_small, R.drawable.drm3, R.drawable.drm3_small_fail, R.drawable.drm3_fail),

    DRM4("4", R.drawable.drm4_small, R.drawable.drm4, R.drawable.drm4_small_fail, R.drawable.drm4_fail);


    private final String level;

    @DrawableRes
    private final int iconSmall;//可用icon

    @DrawableRes
    private final int icon;

    @DrawableRes
    private final int iconSmallFail;//不可用icon

    @DrawableRes
    private final int iconFail;

    DRMIconEnum(String level, int iconSmall, int icon, int iconSmallFail, int iconFail) {
        this.level = level;
        this.iconSmall = iconSmall;
        this.icon = icon;
        this.iconSmallFail = iconSmallFail;
        this.iconFail = iconFail;
    }

    public String getLevel() {
        return level;
    }


    public int getIconSmall() {
        return iconSmall;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconSmallFail() {
        return iconSmallFail;
    }

    public int getIconFail() {
        return iconFail;
    }


    /**
     * Scans values() in order and compares with equals, so matching is exact and case-sensitive:
     * "1" finds DRM1, but " 1" or "01" return null. Null or empty input returns null before the
     * scan, so callers must handle a null result.
     */
    public static DRMIconEnum getByLevel(String level) {
        if (TextUtils.isEmpty(level)) {
            return null;
        }
        DRMIconEnum[] drmArr = DRMIconEnum.values();
        for (DRMIconEnum drmie : drmArr) {
            if (drmie.getLevel().equals(level)) {
                return drmie;
            }
        }
        return null;
    }
}
