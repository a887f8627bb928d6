/*
 * Rejects a pending selection that would mix videos and images: an incoming video is refused if
 * any image is already selected, and any other item is refused if any video is selected. Whether
 * an item is a video comes from the IMaterialPropertyGetter mixed in, and Default delegates that
 * to IMaterialPropertyGetter.Default. On refusal the callback fires only when visible is true.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

/**
 * 校验选区列表是否包含了来自不同媒体库的视频和图片
 */
abstract class SingleSourcePreValidator<DATA>(private val onMultiSourceSelected: () -> Unit) : IPreSelectValidator<DATA>,
    IMaterialPropertyGetter<DATA> {

    class Default(onMultiSourceSelected: () -> Unit) :
        SingleSourcePreValidator<IMaterialItem>(onMultiSourceSelected),
        IMaterialPropertyGetter<IMaterialItem> by (IMaterialPropertyGetter.Default)

    override suspend fun preCheck(
        incoming: DATA,
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>,
        visible: Boolean
    ): Boolean {
        // 不同类型即不同MediaSource
        if (isVideo(incoming)) {
            if (selectedImage.isNotEmpty()) {
                if (visible) {
                    onMultiSourceSelected.invoke()
                }
                return false
            }
        } else if (selectedVideo.isNotEmpty()) {
            if (visible) {
                onMultiSourceSelected.invoke()
            }
            return false
        }
        /**
         * Also reached when both selected lists are empty; the combined selected list is never
         * consulted.
         */
        return true
    }
}
