/*
 * Describes one imported media file whose identity is its path. On Android Q or later the path is
 * the content Uri string, and before Q it is the raw file path. The Uri comes from prebuiltUri
 * when one is given; otherwise it is built once and cached. Equality and hashing rest on path
 * alone, so copies that differ only in version compare equal.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import android.content.ContentUris
import android.net.Uri
import android.os.Parcelable
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.util.isQOrLater
import java.io.File
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaItemInternal(
    override val sourceType: MaterialSourceType,
    override val type: MediaType,
    override val date: Long = 0,
    override val id: Long = 0,
    private val pathBeforeQ: String = "",
    override var width: Int,
    override var height: Int,
    override val size: Long = 0,
    override val duration: Long = 0,
    override val folderId: String? = null,
    override val folderName: String? = null,
    override val format: String? = null,
    override val name: String? = null,
    override val relativePath: String? = null,
    override val version: Int = -1,
    private val prebuiltUri: Uri? = null
) : IMediaItem, Parcelable {

    // Uri built on first access when no prebuilt one was given
    private var cachedUri: Uri? = null

    /**
     * Declared in the class body, so tags are neither parceled nor carried over by copy, and
     * duplicate returns an item with an empty tag list.
     */
    override val tags: MutableList<String> = mutableListOf()

    override fun addTags(tags: List<String>) {
        this.tags.addAll(tags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItemInternal) return false
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "MediaItem(id=$id, name=$name, folderName=$folderName, type=$type, width=$width, height=$height, duration=$duration, path='$path')"
    }

    override val path: String
        get() = if (isQOrLater()) uri.toString() else pathBeforeQ

    /**
     * With id 42 on Q or later, this appends 42 to the type's content Uri and caches the result.
     * When prebuiltUri is set, the cache is never filled.
     */
    override val uri: Uri
        get() = prebuiltUri ?: cachedUri ?: (if (isQOrLater()) {
            ContentUris.withAppendedId(type.contentUri, id)
                .also { cachedUri = it }
        } else {
            Uri.fromFile(File(pathBeforeQ))
                .also { cachedUri = it }
        })

    override fun duplicate(version: Int): IMediaItem {
        return copy(version = version)
    }
}
