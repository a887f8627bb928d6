/*
 * Two-value selection state; toggle flips it, and isSelected is true only for SELECTED.
 */
package com.bytedance.creativex.mediaimport.view.internal

/**
 * 选中状态
 */
enum class MaterialSelectedState {

    SELECTED, NON_SELECTED ;

    val isSelected
        get() = this == SELECTED

    /**
     * 方法描述：切换状态, 非选→选,选→非选
     */
    fun toggle(): MaterialSelectedState {
        // Exhaustive over both values, so no else branch is needed.
        return when (this) {
            SELECTED -> NON_SELECTED
            NON_SELECTED -> SELECTED
        }
    }
}
