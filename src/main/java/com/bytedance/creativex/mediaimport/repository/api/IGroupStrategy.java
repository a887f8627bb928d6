/*
 * Splits materials into groups: the keys of an item, the order of groups and the order of items
 * inside one group. Written from DefaultGroupStrategy and the iterators that call it; declared in
 * Java because implementers override getComparator() while Kotlin callers read it as comparator.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import java.util.Comparator;
import java.util.List;

public interface IGroupStrategy {
    List<GroupKey> getKeys(IMaterialItem item);

    Comparator<GroupKey> getComparator();

    Comparator<IMaterialItem> getMaterialItemComparator(GroupKey groupKey);
}
