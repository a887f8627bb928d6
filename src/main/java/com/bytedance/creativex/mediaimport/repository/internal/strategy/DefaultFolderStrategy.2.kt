/*
 * Builds the FolderKey values for the built-in "entire" folders, pairing a display name read from
 * string resources with one of three fixed key constants. The mixed folder always gets
 * DEFAULT_ENTIRE_FOLDER_KEY whichever name it picks, while the image-only and video-only builders
 * each get their own constant, so these folders are told apart by key, not by name.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import android.content.Context
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.volcano.publish.album.R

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
