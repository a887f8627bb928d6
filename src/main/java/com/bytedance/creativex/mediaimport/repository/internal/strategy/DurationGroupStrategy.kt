/*
 * Keeps the default single group but sorts items longest duration first, whatever the group key.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem

class DurationGroupStrategy : DefaultGroupStrategy() {

    override fun getMaterialItemComparator(groupKey: GroupKey): Comparator<IMaterialItem> {
        return compareByDescending { it.duration }
    }
}
