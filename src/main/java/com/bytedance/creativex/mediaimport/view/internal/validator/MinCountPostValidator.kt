/*
 * After each change to the selection, marks it as not valid while fewer than minCount items are
 * chosen. The class is open so subclasses can reuse the rule.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.view.internal.IPostSelectValidator

/**
 * 要求至少选中某个数量才能生效
 */
open class MinCountPostValidator<DATA : Any>(
    val minCount: Int,
    val onMinCountNotSatisfied: (Int) -> Unit,
) : IPostSelectValidator<DATA> {

    init {
        // A minCount below 1 throws when the object is built.
        require(minCount > 0)
    }

    override suspend fun postCheck(
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>
    ): IPostSelectValidator.Result {
        if (selected.size < minCount) {
            // The callback runs on every postCheck that falls short, including an empty selection,
            // which reports 0.
            this.onMinCountNotSatisfied.invoke(selected.size)
            return IPostSelectValidator.Result(false)
        }
        return IPostSelectValidator.Result.ENABLE
    }
}
