/*
 * A Parcelable music entry with a display title, a file path, duration text and a mutable
 * selection flag, so it can be passed between Android components.
 */
package com.volcengine.effectone.music.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EOBaseMusicItem(
    var title: String?,
    var absPath: String?,
    var duration: String?,
    var isSelect: Boolean
): Parcelable {
    /**
     * The absolute path serves as the item's id, so the id is null whenever absPath is null.
     */
    fun getResourceId(): String? {
        return absPath
    }
}
