/*
 * Refuses a candidate video whose duration is above a positive limit, reading the type and
 * duration through IMaterialPropertyGetter. Items that are not videos always pass. Default binds
 * those getters to IMaterialPropertyGetter.DEFAULT for IMaterialItem. The callback receives the
 * offending duration, but only when the check is visible.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

abstract class MaxDurationPreValidator<DATA>(private val maxDuration: Long, private val onMaxDurationNotSatisfied: (Long) -> Unit) : IPreSelectValidator<DATA>, IMaterialPropertyGetter<DATA> {

  init {
    // A limit of zero or less throws IllegalArgumentException when the validator is constructed.
    require(maxDuration > 0)
  }

  override suspend fun preCheck(
    incoming: DATA,
    selected: List<DATA>,
    selectedImage: List<DATA>,
    selectedVideo: List<DATA>,
    visible: Boolean
  ): Boolean = runPreCheck(
    incoming,
    selected,
    selectedImage,
    selectedVideo,
    visible
  )

  private suspend fun runPreCheck(
    incoming: DATA,
    selected: List<DATA>,
    selectedImage: List<DATA>,
    selectedVideo: List<DATA>,
    visible: Boolean
  ): Boolean {
    if (!this.isVideo(incoming)) {
      return true
    }
    val duration = getDuration(incoming)
    // The comparison is strict, so a duration equal to maxDuration passes. With a limit of 60000,
    // an item of 60001 is refused.
    return if (duration > maxDuration) {
      if (visible) {
        onMaxDurationNotSatisfied(duration)
      }
      false
    } else {
      true
    }
  }

  class Default(maxDuration: Long, onMaxDurationNotSatisfied: (Long) -> Unit) : MaxDurationPreValidator<IMaterialItem>(maxDuration, onMaxDurationNotSatisfied), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.DEFAULT
}
