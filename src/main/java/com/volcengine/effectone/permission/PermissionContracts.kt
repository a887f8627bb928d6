/*
 * Runtime permissions of the album: which permissions a scene needs (album = photos and videos,
 * by Android version), whether they are held in full, requesting them from any activity, and
 * opening the app's settings page. The factory slot of EffectOneSdk names the permission
 * implementation in use.
 */
package com.volcengine.effectone.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

enum class Scene {
    ALBUM;

    fun permissions(): List<String> = when (this) {
        ALBUM -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}

interface IPermissionFactory

class PermissionFactory : IPermissionFactory

object PermissionUtil {
    private val requestCounter = AtomicInteger()

    /** True when photos and videos can be read in full (not only a user-selected part). */
    fun checkImageVideoPermission(context: Context): Boolean =
        Scene.ALBUM.permissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Asks for the permissions of the scenes; onGranted runs when all are granted, onDenied
     * otherwise. On Android 14 a partial grant (selected photos) counts as granted.
     */
    fun checkScenesPermissions(
        activity: Activity,
        scenes: List<Scene>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        val permissions = scenes.flatMap { it.permissions() }.distinct()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val componentActivity = activity as? ComponentActivity
        if (componentActivity == null) {
            onDenied()
            return
        }
        val requested = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions + Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        } else {
            permissions
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = componentActivity.activityResultRegistry.register(
            "eo_permission_" + requestCounter.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val partial = result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
            if (permissions.all { result[it] == true } || partial) onGranted() else onDenied()
        }
        launcher.launch(requested.toTypedArray())
    }

    fun openPermissionSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
