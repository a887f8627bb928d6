/*
 * A material read from the device media store, with its store id, folder and name. Written from
 * its callers (folder strategies, album entrance and validators; MediaItemInternal and SmartItem
 * implement it).
 */
package com.bytedance.creativex.mediaimport.repository.api

interface IMediaItem : IMaterialItem {
    val id: Long
    val folderId: String?
    val folderName: String?
    val name: String?
    val relativePath: String?
    val tags: MutableList<String>

    fun addTags(tags: List<String>)
}
