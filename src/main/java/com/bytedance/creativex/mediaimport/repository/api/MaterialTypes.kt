/*
 * Marker types: where a material comes from (source) and which tab/category lists it. Enums such
 * as BuiltInMaterialType and ExtraSourceType implement both; Serializable lets parcelled items
 * carry them.
 */
package com.bytedance.creativex.mediaimport.repository.api

import java.io.Serializable

interface MaterialSourceType : Serializable

interface MaterialCategoryType : Serializable

/** Operator of a Selection clause; option is the SQL text written between column and values. */
interface Operator {
    val option: String
}
