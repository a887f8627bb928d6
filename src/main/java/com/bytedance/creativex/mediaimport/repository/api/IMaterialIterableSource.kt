/*
 * Declares the internal source that builds each kind of material iterator for one source type. It
 * offers a flat item iterator, category, group and folder iterators that can be regrouped, a
 * broadcast source, and one iterator that combines several source types. The grouped iterators
 * take as their regroup parameter the same strategy value they were created with.
 */
package com.bytedance.creativex.mediaimport.repository.api

import com.bytedance.creativex.mediaimport.repository.internal.iterablesource.IBroadcastSource

interface IMaterialIterableSource {

    fun iterator(sourceType: MaterialSourceType): IMaterialIterator<IMaterialItem>

    /**
     * An empty strategy map is the default, so callers can omit strategies for every category
     * type.
     */
    fun categoryIterator(
        sourceType: MaterialSourceType,
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>> = emptyMap()
    ): IGroupByIterator<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    fun groupIterator(
        sourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IGroupByIterator<IGroupItem, Class<out IGroupStrategy>>

    fun folderIterator(
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>> = emptyMap()
    ): IGroupByIterator<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    fun broadcastSource(sourceTypes: List<MaterialSourceType>): IBroadcastSource<IMaterialItem>

    fun combinedIterator(sourceTypes: List<MaterialSourceType>): IMaterialIterator<IMaterialItem>
}
