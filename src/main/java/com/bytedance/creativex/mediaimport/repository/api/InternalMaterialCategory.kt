/*
 * A category whose type is restricted to the built-in material types.
 */
package com.bytedance.creativex.mediaimport.repository.api

internal class InternalMaterialCategory(
    override val name: String,
    override val categoryType: BuiltInMaterialType
) : MaterialCategory()
