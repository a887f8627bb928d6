/*
 * Reads an image's pixel size from its header only (no pixels decoded), by content URI or by
 * file path; (0, 0) when it cannot be read.
 */
@file:JvmName("BitmapSizeFunctions")

package com.ss.android.ugc.aweme.tools

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

fun getBitmapSize(context: Context, uri: Uri): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    try {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        return 0 to 0
    }
    return options.outWidth.coerceAtLeast(0) to options.outHeight.coerceAtLeast(0)
}

fun getBitmapSize(path: String): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    return options.outWidth.coerceAtLeast(0) to options.outHeight.coerceAtLeast(0)
}
