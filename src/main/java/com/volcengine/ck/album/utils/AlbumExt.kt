/*
 * Path and category helpers for album items. A content URI becomes a file path, either by reading
 * the DATA column through the ContentResolver or by joining the external storage root with the
 * item's relativePath and name. Other paths pass through unchanged. The storage root is read once
 * and cached.
 */
package com.volcengine.ck.album.utils

import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.volcengine.ck.album.base.AlbumConfig
import com.volcengine.effectone.singleton.AppSingleton
import java.io.File

/**
 * Evaluated on first use, then reused for the life of the process.
 */
private val externalStoragePathLazy = lazy {
    Environment.getExternalStorageDirectory().path
}

/**
 * 外部存储根路径，如 /storage/emulated/0
 */
internal fun getExternalStoragePath(): String = externalStoragePathLazy.value

/**
 * 获取素材的 absolutePath
 * - 如果 item 的 path 不是 content 开头，直接返回
 * - 如果 item 的 path 为 content 开头，会执行一次 query 转换为文件路径
 */
fun IMaterialItem.getAbsolutePath(): String {
    val resolver = AppSingleton.instance.contentResolver
    // A null cursor or an empty result falls back to the original path string.
    return Uri.parse(path).let { uri ->
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            resolver.query(
                uri,
                arrayOf(MediaStore.Files.FileColumns.DATA),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val dataPath: String? =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    dataPath ?: path
                } else {
                    path
                }
            } ?: path
        } else {
            path
        }
    }
}

/**
 * 获取相册能力对应的素材分类
 */
fun AlbumConfig.getSupportCategory(): MaterialCategoryType = when {
    // Both flags, or neither, give ALL; a single flag picks its own type.
    imageEnable && videoEnable -> BuiltInMaterialType.ALL
    videoEnable -> BuiltInMaterialType.VIDEO
    imageEnable -> BuiltInMaterialType.IMAGE
    else -> BuiltInMaterialType.ALL
}

fun IMediaItem.getAbsolutePath(): String {
    var uriPath = path

    // No query is made here, and no separator is added between relativePath and name. For example,
    // root /storage/emulated/0, relativePath DCIM/ and name a.jpg give
    // /storage/emulated/0/DCIM/a.jpg.
    if (Uri.parse(path).scheme == ContentResolver.SCHEME_CONTENT) {
        uriPath =
            "${getExternalStoragePath()}${File.separator}${relativePath}${name}"
    }

    return uriPath
}
