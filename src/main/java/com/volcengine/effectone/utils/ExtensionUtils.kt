/*
 * Top-level helpers that read the app's version through AppSingleton's package manager, plus a
 * ViewGroup shortcut for inflating layouts.
 */
package com.volcengine.effectone.utils

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.volcengine.effectone.singleton.AppSingleton

/**
 * Returns -1 when the package lookup throws NameNotFoundException.
 */
fun getVersionCode(): Int {
    return try {
        AppSingleton.instance.packageManager
            .getPackageInfo(AppSingleton.instance.packageName, 0)
            .versionCode.toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}

/**
 * Falls back to an empty string if the package cannot be found.
 */
fun getVersionName(): String {
    return try {
        AppSingleton.instance.packageManager
            .getPackageInfo(AppSingleton.instance.packageName, 0)
            .versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}

/**
 * This ViewGroup is passed as parent so the layout's params resolve; with attachToRoot false the
 * new view is returned unattached, and with true the parent is returned.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
