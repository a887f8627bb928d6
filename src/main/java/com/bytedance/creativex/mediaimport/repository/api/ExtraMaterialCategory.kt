/*
 * A category whose type is a caller-defined enum that also implements MaterialCategoryType, next
 * to the built-in kinds.
 */
package com.bytedance.creativex.mediaimport.repository.api

class ExtraMaterialCategory<ExtraSourceType>(
    override val name: String,
    override val categoryType: ExtraSourceType,
): MaterialCategory() where ExtraSourceType : Enum<ExtraSourceType>, ExtraSourceType : MaterialCategoryType
