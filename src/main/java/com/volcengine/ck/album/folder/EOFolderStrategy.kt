/*
 * Tells the media-import repository how to group materials into folders. Every item goes into one
 * shared all-items folder plus a folder of its own. No comparator is returned, so folder order is
 * left to the repository. No extra folder data is reported.
 */
package com.volcengine.ck.album.folder

import android.content.Context
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.realFolderName
import com.volcano.publish.album.R

class EOFolderStrategy(context: Context, private val sourceTypesInFolder: List<MaterialSourceType>) :
    IFolderStrategy {

    /**
     * Built once at construction, so every item's key list holds this same instance.
     */
    private val entireFolderKey = defaultEntireFolderKey(context, sourceTypesInFolder())

    override fun sourceTypesInFolder(): List<MaterialSourceType> {
        return sourceTypesInFolder
    }

    override fun getKeys(item: IMaterialItem): List<FolderKey> {
        // Media items are grouped by their real folder, anything else by its path
        val key = (item as? IMediaItem)?.let { FolderKey(it.realFolderName, it.realFolderName) } ?: FolderKey(item.path, item.path)
        // The all-items key always comes first. Each item therefore lands in exactly two folders.
        return listOf(entireFolderKey, key)
    }

    override fun getComparator(): Comparator<FolderKey>? = null

    override fun hasExtra() = false
}
fun defaultEntireFolderKey(
    context: Context,
    sourceTypesInFolder: List<MaterialSourceType>
): FolderKey {
    val title = context.getString(R.string.eo_album_title)
    // The title is read from resources, so the display name can change. The fixed id keeps the key
    // the same across calls.
    return FolderKey(title, "creativex:DEFAULT_ENTIRE_FOLDER")
}
