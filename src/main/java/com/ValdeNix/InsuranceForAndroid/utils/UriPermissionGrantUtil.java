/*
 * Lets other apps open a content URI. It puts the grant flags on the intent and also grants the
 * URI, package by package, to every activity the intent resolves to.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 临时授权的对应的相机权限
 */
public final class UriPermissionGrantUtil {

    /**
     * 为指定 URI 显式授予给所有可能处理 Intent 的应用权限
     */
    public static void grantUriPermissionExplicitly(Context context, Intent intent, Uri uri, int flags) {
        // Null input returns without touching the intent, so no flags are added.
        if (context == null || intent == null || uri == null) return;

        // 为Intent添加flags
        intent.addFlags(flags);

        // 逐个应用授权
        List<ResolveInfo> acts = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY limits the list to activities that startActivity can pick; when none
        // match, only the intent flags remain.
        for (ResolveInfo act : acts){
            if (act == null || act.activityInfo == null || TextUtils.isEmpty(act.activityInfo.packageName)){
                continue;
            }
            context.grantUriPermission(act.activityInfo.packageName, uri, flags);
        }
    }
}
