/*
 * A folder strategy that files every item under two keys: one shared entire-folder key, built once
 * at construction from the given source types, and a key for the item's own folder. It reports no
 * extras and supplies no comparator.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import android.content.Context
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.realFolderName

internal class DefaultFolderStrategy(
    context: Context,
    private val sourceTypesInFolder: List<MaterialSourceType>
) : IFolderStrategy {

    private val entireFolderKey = defaultEntireFolderKey(context, sourceTypesInFolder())

    override fun hasExtra() = false

    override fun getKeys(item: IMaterialItem): List<FolderKey> {
        // Media items use realFolderName for both FolderKey arguments; any other item uses its
        // path for both.
        val path: FolderKey = (item as? IMediaItem)?.let { mediaItem ->
            FolderKey(
                mediaItem.realFolderName,
                mediaItem.realFolderName
            )
        }
            ?: FolderKey(item.path, item.path)
        // The entire-folder key always comes first, so every item is also counted in that folder.
        return listOf(entireFolderKey, path)
    }

    override fun sourceTypesInFolder(): List<MaterialSourceType> {
        return sourceTypesInFolder
    }

    override fun getComparator(): Comparator<FolderKey>? {
        return null
    }

}
