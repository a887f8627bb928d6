/*
 * Always accepts an item in preview, first filling in its width or height when either is still
 * zero.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem

internal object MediaDimensionUpdatePreviewValidator : IPreviewValidator<IMaterialItem> {
    override fun checkValid(data: IMaterialItem): Boolean {
        if (data.width != 0 && data.height != 0) {
            // 尺寸已经填充过
            return true
        }
        // Runs on the calling thread, unlike the pre-select variant.
        fillMediaSize(data)
        return true
    }
}
