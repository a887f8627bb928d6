/*
 * Blocks a confirm while fewer than minCount items are selected, and passes the current count to
 * the callback.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.view.internal.IConfirmValidator

/**
 * 要求数量必须不小于某个数值
 */
class MinCountConfirmValidator<DATA : Any>(
    val minCount: Int,
    val onMinCountNotSatisfied: (Int) -> Unit,
) : IConfirmValidator<DATA> {

    init {
        // Zero or a negative value would let every check pass, so building the object throws.
        require(minCount > 0)
    }

    override suspend fun check(
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>
    ): Boolean {
        // For example, minCount 3 with 2 selected calls onMinCountNotSatisfied(2) and returns
        // false.
        if (selected.size < minCount) {
            onMinCountNotSatisfied(selected.size)
            return false
        }
        return true
    }
}
