/*
 * Represents one material category with a name and a category type. It holds that category's
 * materials, plus its groups indexed first by grouping-strategy class and then by GroupKey. Only
 * the constructor properties, name and categoryType, go into the parcel, so the body fields come
 * back empty after unparcelling. Identity rests on the name alone.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import android.os.Parcelable

import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.ICategoryItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

import kotlinx.android.parcel.Parcelize

@Parcelize
class CategoryItemInternal(override val name: String, override val categoryType: MaterialCategoryType) : ICategoryItem,
    Parcelable {
    /**
     * getGroups reads the inner map's values in insertion order. When the strategy argument is
     * null, it takes the first strategy that was inserted.
     */
    internal val strategyToGroupsMap = mutableMapOf<Class<out IGroupStrategy>, MutableMap<GroupKey, GroupItemInternal>>()

    internal val internalItems = mutableListOf<IMaterialItem>()
    /**
     * getMaterialList returns this list, not internalItems, so it stays empty until something
     * assigns it.
     */
    internal var items = emptyList<IMaterialItem>()

    // An unknown strategy yields no groups; only a null strategy falls back to the first one.
    override fun getGroups(groupStrategy: Class<out IGroupStrategy>?): List<IGroupItem> =
        (groupStrategy?.let { strategyToGroupsMap[it] ?: emptyMap() } ?: strategyToGroupsMap.values.firstOrNull())
            ?.values
            ?.toList()
            ?: emptyList()

    override val materialList: List<IMaterialItem>
        get() = items

    /**
     * Any ICategoryItem with an equal name counts as equal, whatever its categoryType; hashCode
     * uses only the name to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICategoryItem) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "CategoryItemInternal(name='$name')"
    }
}
