/*
 * A folder strategy that files every item under two keys: one shared entire-folder key, built once
 * at construction from the given source types, and a key for the item's own folder. It reports no
 * extras and supplies no comparator.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import android.content.Context
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.realFolderName
import com.volcano.publish.album.R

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

/*
 * Builds the FolderKey values for the built-in "entire" folders, pairing a display name read from
 * string resources with one of three fixed key constants. The mixed folder always gets
 * DEFAULT_ENTIRE_FOLDER_KEY whichever name it picks, while the image-only and video-only builders
 * each get their own constant, so these folders are told apart by key, not by name.
 */
const val DEFAULT_ENTIRE_FOLDER_KEY = "creativex:DEFAULT_ENTIRE_FOLDER"
const val DEFAULT_ENTIRE_IMAGE_FOLDER_KEY = "creativex:DEFAULT_ENTIRE_IMAGE_FOLDER"
const val DEFAULT_ENTIRE_VIDEO_FOLDER_KEY = "creativex:DEFAULT_ENTIRE_VIDEO_FOLDER"


fun defaultEntireFolderKey(
    context: Context,
    sourceTypesInFolder: List<MaterialSourceType>,
): FolderKey {
    // Branches are tried in order, so a list containing ALL wins over IMAGE and VIDEO, and a list
    // with both IMAGE and VIDEO is named as all images; an empty list, or one with none of these
    // types, also falls back to the images name.
    val folderNameRes = when {
        sourceTypesInFolder.contains(BuiltInMaterialType.ALL) -> R.string.tools_material_all_material
        sourceTypesInFolder.contains(BuiltInMaterialType.IMAGE) -> R.string.tools_media_all_images
        sourceTypesInFolder.contains(BuiltInMaterialType.VIDEO) -> R.string.tools_media_all_videos
        else -> R.string.tools_media_all_images
    }
    val folderName = context.resources.getString(folderNameRes)
    return FolderKey(
        name = folderName,
        id = DEFAULT_ENTIRE_FOLDER_KEY
    )
}

fun defaultEntireImageFolderKey(
    context: Context
): FolderKey {
    val folderName = context.resources.getString(R.string.tools_media_all_images)
    return FolderKey(
        name = folderName,
        id = DEFAULT_ENTIRE_IMAGE_FOLDER_KEY
    )

}

fun defaultEntireVideoFolderKey(
    context: Context
): FolderKey {
    val folderName = context.resources.getString(R.string.tools_media_all_videos)
    return FolderKey(
        name = folderName,
        id = DEFAULT_ENTIRE_VIDEO_FOLDER_KEY
    )
}
