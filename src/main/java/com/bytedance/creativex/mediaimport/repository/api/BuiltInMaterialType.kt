/*
 * Built-in media kinds, each usable both as a source type and as a category type.
 */
package com.bytedance.creativex.mediaimport.repository.api

enum class BuiltInMaterialType : MaterialSourceType, MaterialCategoryType {
    VIDEO, IMAGE, ALL
}
