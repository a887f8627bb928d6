/*
 * One picked or listed material (a local image or video). Written from its callers: the album,
 * repository, picker and preview read these members, and MediaItemInternal and SmartItem implement
 * them. duplicate gives the same item under another version, which lets one file be selected twice.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.net.Uri
import android.os.Parcelable

interface IMaterialItem : Parcelable {
    val path: String
    val uri: Uri
    val type: MediaType
    val sourceType: MaterialSourceType
    /** date added, in seconds */
    val date: Long
    val size: Long
    /** duration in milliseconds, 0 for images */
    val duration: Long
    /** MIME type */
    val format: String?
    val version: Int
    var width: Int
    var height: Int

    fun duplicate(version: Int): IMaterialItem
}
