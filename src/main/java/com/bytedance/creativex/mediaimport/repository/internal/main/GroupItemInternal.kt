/*
 * Represents a named media group whose equality and hash depend only on name and id, so it equals
 * any IGroupItem with the same pair. The materialList getter reads the items field, which is
 * swapped out as a whole list, while internalItems is a separate mutable list.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import android.os.Parcelable
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import kotlinx.android.parcel.Parcelize

@Parcelize
class GroupItemInternal(
    override val name: String,
    override val id: String
) : IGroupItem, Parcelable {
    @Volatile
    internal var iterating = false
    /**
     * Parcelize writes only constructor properties, so after parceling this list, items and the
     * iterating flag come back at their defaults.
     */
    internal val internalItems: MutableList<IMaterialItem> = mutableListOf()
    internal var items: List<IMaterialItem> = emptyList()

    override val materialList: List<IMaterialItem>
        get() = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IGroupItem) return false
        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var ret = 0
        ret = 31 * ret + name.hashCode()
        ret = 31 * ret + id.hashCode()
        return ret
    }

    override fun toString(): String {
        return "GroupItemInternal(name='$name', id='$id')"
    }
}
