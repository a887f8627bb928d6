/*
 * Describes a window of requested items by zero-based start and count, with the exclusive end
 * stored as targetPosition. compareTo orders windows by that end, and ranges for which
 * isRequestingAll holds rank above all others.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * @param startPosition 从0开始
 * @param totalCount 请求数
 */
data class MaterialRange(
    val startPosition: Int,
    val totalCount: Int
) {
    /**
     * 目标位置
     * 如果请求0-9，targetPosition=10  [0,10)
     */
    val targetPosition: Int = startPosition + totalCount

    operator fun compareTo(other: MaterialRange): Int {
        return if (this.isRequestingAll() && other.isRequestingAll()) {
            0
        } else if (this.isRequestingAll()) {
            1
        } else if (other.isRequestingAll()) {
            -1
        } else {
            // For example, (0,10) against (5,10) gives 10 - 15 = -5.
            targetPosition - other.targetPosition
        }
    }

}
