/*
 * Blocks a media item at pre-selection unless both its short and long sides are below the
 * configured limits. Width and height come from IMaterialPropertyGetter, and Default supplies them
 * for IMaterialItem through IMaterialPropertyGetter.Default. Items rejected by canHandle always
 * pass without being measured.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

/**
 * 绝对大小校验, 当短边与长边均小于期望值时通过, 否则拦截
 */
abstract class MediaAbsoluteSizePreValidator<DATA>(
    private val minSideLength: Int,
    private val maxSideLength: Int,
    private val canHandle: (DATA) -> Boolean = { true },
    private val onMediaSizeNotSatisfied: () -> Unit
) : IPreSelectValidator<DATA>, IMaterialPropertyGetter<DATA> {

    init {
        // Both limits must be positive, or construction throws IllegalArgumentException.
        require(minSideLength > 0 && maxSideLength > 0)
    }


    override suspend fun preCheck(
        incoming: DATA,
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>,
        visible: Boolean
    ): Boolean {
        if (!canHandle(incoming)) {
            return true
        }
        val width = getWidth(incoming)
        val height = getHeight(incoming)
        // Sorting the sides makes orientation irrelevant: with limits 2000 and 4000, both
        // 1080x1920 and 1920x1080 give short 1080 and long 1920, and both pass.
        val shortSide = width.coerceAtMost(height)
        val longSide = width.coerceAtLeast(height)
        if (shortSide < minSideLength && longSide < maxSideLength) {
            return true
        }
        // A hidden check still rejects the item but does not call the notification.
        if (visible) {
            onMediaSizeNotSatisfied()
        }
        return false
    }

    class Default(
        minSideLength: Int,
        maxSideLength: Int,
        canHandle: (IMaterialItem) -> Boolean = { true },
        onMediaSizeNotSatisfied: () -> Unit
    ) : MediaAbsoluteSizePreValidator<IMaterialItem>(
        minSideLength = minSideLength,
        maxSideLength = maxSideLength,
        canHandle = canHandle,
        onMediaSizeNotSatisfied = onMediaSizeNotSatisfied
    ), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
