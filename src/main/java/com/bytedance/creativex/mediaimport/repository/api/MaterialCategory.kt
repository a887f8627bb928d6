/*
 * Sealed, so every category subclass must be declared in this module and package.
 */
package com.bytedance.creativex.mediaimport.repository.api

sealed class MaterialCategory {
    abstract val name: String
    abstract val categoryType: MaterialCategoryType
}
