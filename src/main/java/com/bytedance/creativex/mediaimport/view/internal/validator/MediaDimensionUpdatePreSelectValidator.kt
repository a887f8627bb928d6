/*
 * Runs as a pre-selection step that never rejects. It only makes sure an item's width and height
 * are filled in before other validators read them.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaDimensionUpdatePreSelectValidator : IPreSelectValidator<IMaterialItem> {
    suspend override fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        // Zero in either dimension counts as not yet known.
        if (incoming.width != 0 && incoming.height != 0) {
            // 尺寸已经填充过
            return true
        }
        // fillMediaSize runs on the IO dispatcher, and the suspend call returns only after it
        // finishes.
        withContext(Dispatchers.IO) {
            fillMediaSize(incoming)
        }
        return true
    }
}
