/*
 * Decides, after the selection has changed, whether more items may still be picked, by comparing
 * the selected count with a positive maximum.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.view.internal.IPostSelectValidator

open class MaxCountPostValidator<DATA>(private val maxCount: Int, private val onMaxCountReached: (Int) -> Unit) : IPostSelectValidator<DATA> {

  init {
    require(maxCount > 0)
  }

  override suspend fun postCheck(
    selected: List<DATA>,
    selectedImage: List<DATA>,
    selectedVideo: List<DATA>
  ): IPostSelectValidator.Result = runPostCheck(
    selected,
    selectedImage,
    selectedVideo
  )

  private suspend fun runPostCheck(
    selected: List<DATA>,
    selectedImage: List<DATA>,
    selectedVideo: List<DATA>
  ): IPostSelectValidator.Result {
    // Reaching the limit is enough. With maxCount 9 and 9 selected, the callback receives 9 and
    // the result is ofNonSelectable(true). The callback runs on every check made at or above the
    // limit.
    return if (selected.size >= maxCount) {
      onMaxCountReached(selected.size)
      IPostSelectValidator.Result.ofNonSelectable(true)
    } else {
      IPostSelectValidator.Result.ENABLE
    }
  }
}
