/*
 * After each change to the selection, works out whether it can be confirmed and whether more
 * videos or images may be added. These rules keep the selection to a single kind of media.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.view.internal.IPostSelectValidator

/**
 * 该校验器用于判断是否还可以选择更多的媒体文件
 */
class SingleSourceMaxCountPostValidator<DATA : Any>(
    val maxVideoCount: Int,
    val maxImageCount: Int
) : IPostSelectValidator<DATA> {

    override suspend fun postCheck(
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>
    ): IPostSelectValidator.Result {
        // More videos are allowed only while no image is selected and the video count is below
        // maxVideoCount. For example, a max of 2 with 2 videos selected gives false.
        val selectable = selectedImage.isEmpty() && selectedVideo.size < maxVideoCount
        // The same rule for images: allowed only while no video is selected and fewer than
        // maxImageCount images are chosen.
        val unselectable = selectedVideo.isEmpty() && selectedImage.size < maxImageCount
        // The first argument is true whenever at least one item is selected.
        return IPostSelectValidator.Result(
            selected.isNotEmpty(),
            selectable,
            unselectable
        )
    }
}
