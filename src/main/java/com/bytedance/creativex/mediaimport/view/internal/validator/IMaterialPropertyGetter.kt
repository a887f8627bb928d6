/*
 * Lets validators read an item's dimensions, size, MIME type, location, duration, source and video
 * flag without knowing its concrete type, so the same checks work for any DATA. The Default object
 * maps each getter straight to the matching IMaterialItem property. The companion exposes Default
 * through DEFAULT so that validators can delegate to it with "by".
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import android.net.Uri
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.formatDuration
import com.bytedance.creativex.mediaimport.repository.api.isVideo as isMaterialVideo

interface IMaterialPropertyGetter<DATA> {
  fun getWidth(data: DATA): Int
  fun getHeight(data: DATA): Int
  fun getSize(data: DATA): Long
  fun getMimeType(data: DATA): String?
  fun getPath(data: DATA): String
  fun getDuration(data: DATA): Long
  fun getUri(data: DATA): Uri
  fun getSourceType(data: DATA): MaterialSourceType
  fun getFormattedDuration(data: DATA): String
  fun isVideo(data: DATA): Boolean

  companion object {
    /**
     * JvmField turns DEFAULT into a plain static field for Java callers instead of a getter.
     */
    @JvmField
    val DEFAULT: Default = Default
  }

  /**
   * Default is a stateless singleton, so several validators can share one delegate.
   */
  object Default : IMaterialPropertyGetter<IMaterialItem> {
    override fun getWidth(data: IMaterialItem): Int = data.width

    override fun getHeight(data: IMaterialItem): Int = data.height

    override fun getSize(data: IMaterialItem): Long = data.size

    override fun getMimeType(data: IMaterialItem): String? = data.format

    override fun getPath(data: IMaterialItem): String = data.path

    override fun getDuration(data: IMaterialItem): Long = data.duration

    override fun getUri(data: IMaterialItem): Uri = data.uri

    override fun getSourceType(data: IMaterialItem): MaterialSourceType = data.sourceType

    override fun getFormattedDuration(data: IMaterialItem): String = data.formatDuration()

    /**
     * The aliased import isMaterialVideo names the repository extension property, which keeps it
     * distinct from this interface's own isVideo method.
     */
    override fun isVideo(data: IMaterialItem): Boolean = data.isMaterialVideo()
  }
}
