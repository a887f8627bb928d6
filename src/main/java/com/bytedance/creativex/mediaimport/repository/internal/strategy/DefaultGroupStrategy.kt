/*
 * Default grouping puts every material item into one group with an empty key. Items inside the
 * group are ordered newest first by date, and group keys are ordered by key string, descending.
 * Subclasses may override any of the three hooks; the key list and both comparators are built once
 * per instance and returned on every call.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem

open class DefaultGroupStrategy : IGroupStrategy {
    /**
     * The same single-key list is returned for every item, so all items land in one shared group.
     */
    private val defaultKeys = listOf(GroupKey("", ""))
    private val groupKeyComparator: Comparator<GroupKey> = compareByDescending { it.id }
    private val materialItemComparator: Comparator<IMaterialItem> = compareByDescending { it.date }
    override fun getKeys(item: IMaterialItem): List<GroupKey> {
        return defaultKeys
    }

    override fun getMaterialItemComparator(groupKey: GroupKey): Comparator<IMaterialItem> {
        return materialItemComparator
    }

    override fun getComparator(): Comparator<GroupKey> {
        return groupKeyComparator
    }
}
