/*
 * Blocks an item whose longer side is more than ratio times its shorter side, in either
 * orientation. Width and height come from IMaterialPropertyGetter, and Default supplies them for
 * IMaterialItem through IMaterialPropertyGetter.Default.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

/**
 * 长宽比校验, 根据期望的比例拦截
 *
 * @param canHandle 判断素材是否需要本校验器拦截
 * @param ratio 长宽比, 应 > 1
 */
abstract class MediaSizeRatioPreValidator<DATA>(
    private val ratio: Double,
    private val canHandle: (DATA) -> Boolean = { true },
    private val onMediaSizeNotSatisfied: () -> Unit
) : IPreSelectValidator<DATA>, IMaterialPropertyGetter<DATA> {

    init {
        // The ratio must be above 1, or construction throws IllegalArgumentException.
        require(ratio > 1)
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
        // Using Double keeps the products below exact and free of Int overflow.
        val w = getWidth(incoming).toDouble()
        val h = getHeight(incoming).toDouble()
        val r = ratio
        // With ratio 2.0, a 1000x400 item fails because 1000 > 800, while 800x400 passes, so an
        // exact match to the ratio is allowed.
        if (w > h * r || h > w * r) {
            // A hidden check still rejects the item but does not call the notification.
            if (visible) {
                onMediaSizeNotSatisfied()
            }
            return false
        }
        return true
    }

    class Default(
        ratio: Double,
        canHandle: (IMaterialItem) -> Boolean = { true },
        onMediaSizeNotSatisfied: () -> Unit
    ) : MediaSizeRatioPreValidator<IMaterialItem>(
        ratio = ratio, canHandle = canHandle, onMediaSizeNotSatisfied = onMediaSizeNotSatisfied
    ), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
