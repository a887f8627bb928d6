/*
 * A Parcelable category that holds its materials and can split them into groups. The grouping
 * strategy class can be passed in or left null.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.os.Parcelable

interface ICategoryItem : Parcelable {
    val name: String
    val categoryType: MaterialCategoryType
    val materialList: List<IMaterialItem>

    fun getGroups(groupStrategy: Class<out IGroupStrategy>? = null): List<IGroupItem>
}
