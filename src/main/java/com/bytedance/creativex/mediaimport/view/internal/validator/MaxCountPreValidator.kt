/*
 * Vetoes adding one more item once the selection already holds maxCount items. The check applies
 * only to items that canHandle accepts, and other items pass through unchecked.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

open class MaxCountPreValidator<DATA>(maxCount: Int, private val canHandle: (DATA) -> Boolean = { true }, private val onMaxCountReached: (Int) -> Unit) : IPreSelectValidator<DATA> {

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

  private val maxCount = maxCount

  init {
    // This check runs when the object is created, so a maxCount of zero or less throws
    // IllegalArgumentException at construction.
    require(maxCount > 0)
  }

  private suspend fun runPreCheck(
    incoming: DATA,
    selected: List<DATA>,
    selectedImage: List<DATA>,
    selectedVideo: List<DATA>,
    visible: Boolean
  ): Boolean {
    if (!canHandle(incoming)) {
      return true
    }
    // With maxCount 3 and 3 items selected, the item is refused and a visible check passes 3 to
    // the callback. With 2 items selected, it is accepted.
    return if (selected.size >= maxCount) {
      if (visible) {
        onMaxCountReached(selected.size)
      }
      false
    } else {
      true
    }
  }
}
