/*
 * A Parcelable folder with a name, id and size. Its materials can be read per category type and
 * grouped, and both the category and the strategy may be left null.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.os.Parcelable

interface IFolderItem : Parcelable {
    val name: String
    val id: String
    val size: Int
    fun getMaterialList(categoryType: MaterialCategoryType): List<IMaterialItem>
    fun getGroups(
        categoryType: MaterialCategoryType? = null,
        groupStrategy: Class<out IGroupStrategy>? = null
    ): List<IGroupItem>
}
