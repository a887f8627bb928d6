/*
 * Events from the selection list, each carrying the item, its position and its selection state: a
 * click on an item, or an item dropped from the selection when multi-select is interrupted.
 */
package com.bytedance.creativex.mediaimport.view.internal

sealed class SelectionListEvent<DATA> {

    /**
     * @brief  素材点击事件
     *
     * DATA      素材本身
     * POSITION  位置
     * STATE     选择状态
     * */
    data class MaterialClick<DATA>(
        val data: DATA,
        val position: Int,
        val state: MaterialSelectedState
    ) : SelectionListEvent<DATA>()

    /**
     * @brief  多选中断取消已选素材
     *
     * DATA      素材本身
     * POSITION  位置
     * STATE     选择状态
     * */
    data class MaterialCanceled<DATA>(
        val data: DATA,
        val position: Int,
        val state: MaterialSelectedState
    ) : SelectionListEvent<DATA>()
}
