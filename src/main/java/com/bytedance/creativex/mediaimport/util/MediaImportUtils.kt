/*
 * Resolves media file paths and checks whether media still exists, choosing a URI check or a plain
 * file check by API level. A small helper also formats a Duration as a calendar date. The item
 * overload of isMediaExists delegates to the path/uri overload, which relies on isQOrLater to pick
 * the check.
 */
package com.bytedance.creativex.mediaimport.util

import android.net.Uri
import android.os.Build
import android.os.Environment
import bytedance.io.BdMediaFileSystem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.time.Duration

/**
 * A null item gives an empty string.
 */
fun getMediaFileAbsolutePath(mediaItem: IMediaItem?): String {
    if (mediaItem == null) {
        return ""
    }
    return if (FileAdapterUtils.isMediaUriPath(mediaItem.path)) {
        // Rebuilt as storage root, separator, relativePath and name; relativePath is joined
        // straight to name, so it has to end with a separator itself.
        Environment.getExternalStorageDirectory().path + File.separator + mediaItem.relativePath + mediaItem.name
    } else {
        mediaItem.path
    }
}

fun isMediaExists(materialItem: IMaterialItem): Boolean {
    // Only IMediaItem carries a path and uri; any other material is reported as missing.
    if (materialItem !is IMediaItem) {
        return false
    }
    return isMediaExists(materialItem.path, materialItem.uri)
}

fun isMediaExists(path: String?, uri: Uri?): Boolean {
    if (isQOrLater()) {
        // On this branch only the uri is checked and the path is ignored; any Throwable counts as
        // missing.
        return try {
            BdMediaFileSystem.isUriExists(CukaieManifest.getAppContext(),uri)
        } catch (e: Throwable) {
            false
        }
    }
    // A null or empty path gives false; otherwise the file must exist on disk.
    return path?.takeIf { it.isNotEmpty() }?.let { File(it).exists() } ?: false
}


fun isQOrLater(): Boolean {
    // Both the adapter flag and an API level of Q or higher must hold.
    return FileAdapterUtils.needAdapterAndroidR() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun isROrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

fun monthOfFolder(format: SimpleDateFormat, duration: Duration): CharSequence {
    val calendar = Calendar.getInstance()
    // The Duration is read as milliseconds since the epoch, and the format passed in decides the
    // output.
    calendar.timeInMillis = duration.inWholeMilliseconds
    return format.format(calendar.time)
}
