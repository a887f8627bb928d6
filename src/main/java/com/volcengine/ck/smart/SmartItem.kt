/*
 * Holds one media file's metadata as a parcelable IMediaItem whose tag list can be added to in
 * place and whose duplicate differs only in version.
 */
package com.volcengine.ck.smart

import android.net.Uri
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartItem(
    override val date: Long,
    override val duration: Long,
    override val format: String?,
    override var height: Int,
    override var width: Int,
    override val path: String,
    override val size: Long,
    override val sourceType: MaterialSourceType,
    override val type: MediaType,
    override val uri: Uri,
    override val version: Int,
    override val folderId: String?,
    override val folderName: String?,
    override val id: Long,
    override val name: String?,
    override val relativePath: String?,
    override val tags: ArrayList<String>
) : IMediaItem {

    /**
     * Appends to the existing list without removing duplicates, so the change also shows in any
     * copy that shares this list.
     */
    override fun addTags(tags: List<String>) {
        this.tags.addAll(tags)
    }

    /**
     * The data-class copy is shallow: the returned item shares this item's tags list.
     */
    override fun duplicate(version: Int): IMaterialItem {
        return this.copy(version = version)
    }

}
