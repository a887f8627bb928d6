/*
 * Rejects a candidate item before selection when its media can no longer be found. The existence
 * check needs both the path and the URI, which it reads through the IMaterialPropertyGetter
 * methods that a subclass supplies. The nested Default class binds those getters to
 * IMaterialPropertyGetter.DEFAULT for IMaterialItem.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.util.isMediaExists
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ExistsPreValidator<DATA>(val onFileNotExist: () -> Unit) : IPreSelectValidator<DATA>, IMaterialPropertyGetter<DATA> {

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
    val uri = getUri(incoming)
    val path = getPath(incoming)
    // The check runs on the IO dispatcher, so the storage lookup happens off the caller's
    // dispatcher.
    val disabled = withContext(Dispatchers.IO) {
      !isMediaExists(path, uri)
    }
    if (disabled) {
      // The callback fires only for visible checks. A hidden check still refuses the item, but
      // silently.
      if (visible) {
        onFileNotExist()
      }
      return false
    }
    return true
  }

  class Default(onFileNotExist: () -> Unit) : ExistsPreValidator<IMaterialItem>(onFileNotExist), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.DEFAULT
}
