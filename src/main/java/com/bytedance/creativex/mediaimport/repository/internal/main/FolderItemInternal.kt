/*
 * Represents a media folder whose materials are split by category type into CategoryItemInternal
 * entries. Lookups by category and by grouping strategy pass through to those entries with
 * fallbacks. Only name and id are parcelled, so categoriesMap is empty after unparcelling, and
 * equality uses name and id.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import android.os.Parcelable

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

import kotlinx.android.parcel.Parcelize

@Parcelize
class FolderItemInternal(
    override val name: String,
    override val id: String
) : IFolderItem, Parcelable {
    internal val categoriesMap = mutableMapOf<MaterialCategoryType, CategoryItemInternal>()
    /**
     * The ALL category is skipped in this sum. For example, with ALL=5, video=2 and image=3, size
     * is 5.
     */
    override val size: Int
        get() = categoriesMap.entries.sumBy { if (it.key !== BuiltInMaterialType.ALL) it.value.items.size else 0 }

    override fun getMaterialList(categoryType: MaterialCategoryType): List<IMaterialItem> {
        // A category type that is absent returns an empty list. Present ones return that
        // category's items.
        return categoriesMap[categoryType]?.materialList ?: emptyList()
    }

    override fun getGroups(
        categoryType: MaterialCategoryType?,
        groupStrategy: Class<out IGroupStrategy>?
    ): List<IGroupItem> {
        // A null or absent categoryType falls back to the first inserted category. That category
        // then applies its own rule for groupStrategy, under which an unknown strategy yields no
        // groups.
        return ((categoryType?.let { categoriesMap[it] } ?: categoriesMap.values.firstOrNull())?.getGroups(groupStrategy)
            ?: emptyList())
    }

    /**
     * Any IFolderItem with equal name and id counts as equal. hashCode combines the same two
     * fields as 31*hash(name)+hash(id).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IFolderItem) return false
        if (name != other.name) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "FolderItemInternal(name='$name', id='$id')"
    }
}
