/*
 * Bit-encodes which media types allow multi-select; ALL holds both the VIDEO and IMAGE bits.
 */
package com.bytedance.creativex.mediaimport.view.internal

/**
 * @brief  可多选类型的策略
 *
 * ALL      图片或视频可多选
 * VIDEO    视频可多选
 * IMAGE    图片可多选
 * NON      图片和视频都`只能单选`
 * */
enum class MultiSelectStrategy(val value: Int) {
    ALL(0b10001),
    VIDEO(0b10000),
    IMAGE(0b00001),
    NON(0b00000)
    ;

    fun contains(target: MultiSelectStrategy): Boolean {
        // non 比较特殊,注意顺序
        return when {
            // NON is checked first, so even NON.contains(NON) is false.
            target == NON || this == NON -> false
            this == target -> true
            this == ALL && (target == VIDEO || target == IMAGE) -> true
            else -> false
        }
    }

    /**
     * 方法描述：找到改变的枚举值
     *
     * `函数契约`  仅当this和[other]已经包含共同部分时, return VIDEO或IMAGE中的一个
     */
    fun findChange(other: MultiSelectStrategy): MultiSelectStrategy {

        if (this == other) {
            return NON
        }
        // Example: ALL xor VIDEO is 0b00001, which is IMAGE; the four values are closed under xor,
        // so first always matches.
        return MultiSelectStrategy.values().first { it.value == this.value xor other.value }
    }
}
