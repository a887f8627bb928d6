/*
 * Collects media helpers for durations, type mapping, GIF detection and folder resolution. Paths
 * and folder names come from the relative path on Android Q or later, and from the file path on
 * earlier versions.
 */
@file:JvmName("MaterialFunctionsKt")

package com.bytedance.creativex.mediaimport.repository.api

import com.bytedance.creativex.mediaimport.util.isQOrLater
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

fun MediaType.isVideo(): Boolean {
    return this == MediaType.VIDEO
}

/**
 * Takes whole seconds. For example, 125 gives "02:05" and 3725 gives "01:02:05". The hours field
 * appears only when hours are nonzero.
 */
fun formatClockTime(duration: Int): String {
    val s = duration % 60
    val m = duration / 60 % 60
    val h = duration / 60 / 60
    val durationTimeString: String
    if (h == 0) {
        durationTimeString = String.format(Locale.getDefault(), "%02d:%02d", m, s)
    } else {
        durationTimeString = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
    }
    return durationTimeString
}

/**
 * The when is exhaustive over MediaType, so each new media type needs its own branch here.
 */
internal fun MediaType.asLocalMaterialSource(): MaterialCategoryType = when (this) {
    MediaType.IMAGE -> BuiltInMaterialType.IMAGE
    MediaType.VIDEO -> BuiltInMaterialType.VIDEO
}

internal fun IMediaItem.isGif() = format == MimeType.GIF.mimeType

fun MaterialCategory.isInternalCategory(): Boolean = categoryType.isInternalCategory()

/**
 * Only IMAGE, VIDEO and ALL count as internal categories.
 */
internal fun MaterialCategoryType.isInternalCategory(): Boolean = this == BuiltInMaterialType.IMAGE || this == BuiltInMaterialType.VIDEO || this == BuiltInMaterialType.ALL

internal fun IFolderItem.firstMaterialItemOrNull(): IMaterialItem? {
    // Returns null when the folder has no groups or its first group is empty.
    return getGroups().firstOrNull()?.materialList?.firstOrNull()
}

internal val IMediaItem.localUriPath: String
    get() = if (isQOrLater()) uri.toString() else path

/**
 * Reads duration as milliseconds and rounds it to seconds, so 1500 becomes 2 and formats as
 * "00:02".
 */
internal fun IMaterialItem.formatDuration(): String = formatClockTime(duration.toFloat().div(1000).roundToInt())

internal val IMediaItem.realFolderName: String
    get() = folderName ?: folderPath().split(File.separator).lastOrNull() ?: "Unknown"

internal val IMediaItem.realFolderId: String
    get() = folderId ?: realFolderName

internal fun IMediaItem.folderPath(): String {
    return (if (isQOrLater()) {
        relativePath?.let {
            // Strips one trailing separator so the last segment is the folder name rather than an
            // empty string.
            if (it.endsWith(File.separator)) it.dropLast(1) else it
        }
    } else {
        File(path).parentFile?.path
    }) ?: "Unknown"
}

internal fun IMaterialItem.isImage(): Boolean = type == MediaType.IMAGE

internal fun IMaterialItem.isVideo(): Boolean = type == MediaType.VIDEO
