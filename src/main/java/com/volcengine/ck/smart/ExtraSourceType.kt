/*
 * Single-value enum usable as both a material source type and a material category type.
 */
package com.volcengine.ck.smart

import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType

enum class ExtraSourceType: MaterialSourceType, MaterialCategoryType {
    SMART
}
