/*
 * Decides whether a tapped item may be selected, given the current read-only selections, both all
 * together and split into images and videos.
 */
package com.bytedance.creativex.mediaimport.view.internal

interface IPreSelectValidator<DATA> {

    /**
     * Defaults: pre-check on, selectable check and forced multi-select interrupt off.
     */
    fun isPreSelectCheckSupport(): Boolean = true

    fun isSelectableCheckSupport(): Boolean = false

    fun isForceInterruptSelectMultiple(): Boolean = false

    /**
     * 方法描述： 被点击时判断是否可被选中(selectable)
     *
     * [selected] [selectedImage] [selectedVideo] 分别是已选列表（全部、图片和视频）都是只读
     *
     * @return: 该素材能否被选中
     */
    suspend fun preCheck(
        incoming: DATA,
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>,
        visible: Boolean
    ): Boolean
}
