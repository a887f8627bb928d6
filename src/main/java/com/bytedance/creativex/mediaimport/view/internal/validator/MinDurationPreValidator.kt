/*
 * Rejects an incoming video whose duration does not exceed minDuration before it is added. Items
 * that are not videos always pass. isVideo and getDuration come from IMaterialPropertyGetter,
 * which Default provides for IMaterialItem.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

/**
 * 选中视频时长小于某个值
 */
abstract class MinDurationPreValidator<DATA : Any>(
    val minDuration: Long,
    val onMinDurationNotSatisfied: (Long) -> Unit
) : IPreSelectValidator<DATA>, IMaterialPropertyGetter<DATA> {

    init {
        // A minDuration of zero or below throws when the object is built.
        require(minDuration > 0L)
    }

    override suspend fun preCheck(
        incoming: DATA,
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>,
        visible: Boolean,
    ): Boolean {
        // 如果是视频的话，则判断是否不大于 min duration
        if (isVideo(incoming)) {
            val duration = getDuration(incoming)
            // The comparison includes the limit: with minDuration 3000, a video of exactly 3000
            // fails and one of 3001 passes, in whatever unit getDuration returns.
            if (duration <= minDuration) {
                // The callback receives the item's own duration, and only when visible is true.
                // The item is rejected either way.
                if (visible) onMinDurationNotSatisfied(duration)
                return false
            }
        }
        return true
    }

    class Default(
        minDuration: Long,
        onMinDurationNotSatisfied: (Long) -> Unit
    ) : MinDurationPreValidator<IMaterialItem>(minDuration, onMinDurationNotSatisfied),
        IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
