/*
 * Declares the public facade over the material store. It can return one source type as an
 * observable list, a paged iterator, or a fixed iterator. It can also group items by category,
 * group strategy or folder, each as an iterator or as a publisher. Callers can change the
 * lifecycle owner and release the repository.
 */
package com.bytedance.creativex.mediaimport.repository.api

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

interface IMaterialRepository {
    fun changeLifecycleOwner(lifecycleOwner: LifecycleOwner)
    fun fetch(sourceType: MaterialSourceType): Observable<List<IMaterialItem>>
    fun iterator(sourceType: MaterialSourceType): IMaterialIterator<IMaterialItem>
    fun fixedIterator(sourceType: MaterialSourceType): IMaterialFixedIterator<IMaterialItem>
    fun categories(): Observable<List<MaterialCategory>>
    /**
     * Leaving groupStrategies empty selects the default, an empty map, for every category type.
     */
    fun categoryIterator(
        sourceType: MaterialSourceType,
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>> = emptyMap()
    ): IGroupByIterator<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    /**
     * The publisher's regroup parameter has the same type as categoryIterator's strategy map, so
     * it can switch strategies after creation.
     */
    fun categoryPublisher(
        materialSourceType: MaterialSourceType
    ): IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>


    fun groupIterator(
        sourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IGroupByIterator<IGroupItem, Class<out IGroupStrategy>>

    /**
     * The strategy class given here is also the type that regroup accepts later.
     */
    fun groupPublisher(
        materialSourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>>

    fun folderIterator(
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>> = emptyMap()
    ): IGroupByIterator<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    fun folderPublisher(): IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    fun release()
}
