/*
 * Implements the repository as a thin facade over injected collaborators. Plain and grouped
 * iterators and fetches go to listIterableSource, publishers go to publisherSource, and category
 * lists go to categoryFetcher. Lifecycle handling and release go to repositoryReleaser. Fixed
 * iterators are the only place that needs state of its own, an indexer per call from
 * iteratorIndexerProvider.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import androidx.lifecycle.LifecycleOwner

import com.bytedance.creativex.mediaimport.repository.api.ICategoryItem
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupByIterator
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialCategoryFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFixedIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterableSource
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisherSource
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepository
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.toFixedIterator
import com.ss.android.ugc.tools.CukaieManifest

import io.reactivex.Observable

class DefaultMaterialRepository(
    private val listIterableSource: IMaterialIterableSource,
    private val publisherSource: IMaterialPublisherSource,
    private val categoryFetcher: IMaterialCategoryFetcher,
    private val iteratorIndexerProvider: (MaterialSourceType?) -> IMaterialIteratorIndexer,
    private val repositoryReleaser: DefaultMaterialRepositoryReleaser
) : IMaterialRepository {

    init {
        // The debug check calls the provider twice with null and throws if both calls return the
        // same instance. This is because an indexer keeps a running counter, and sharing one would
        // interleave indices across iterators. Non-debug builds skip the check.
        if (CukaieManifest.getDebug() && iteratorIndexerProvider(null) === iteratorIndexerProvider(null)) {
            throw IllegalArgumentException("iterator indexer cannot share between different instances")
        }
    }

    override fun fetch(sourceType: MaterialSourceType): Observable<List<IMaterialItem>> {
        // Takes a fresh iterator for the source type and emits whatever its single next(-1) call
        // yields as an Observable.
        return listIterableSource.iterator(sourceType).next(-1).toObservable()
    }

    /**
     * Returns the source's iterator without an indexer. Callers that need stable indices should
     * use fixedIterator.
     */
    override fun iterator(sourceType: MaterialSourceType): IMaterialIterator<IMaterialItem> {
        return listIterableSource.iterator(sourceType)
    }

    override fun fixedIterator(sourceType: MaterialSourceType): IMaterialFixedIterator<IMaterialItem> {
        // The provider is invoked on every call, so each fixed iterator gets the indexer the
        // provider returns for this sourceType.
        return listIterableSource.iterator(sourceType).toFixedIterator(iteratorIndexerProvider(sourceType))
    }

    /**
     * Passes the per-category strategy map straight to the source, which groups materials into
     * folders.
     */
    override fun folderIterator(
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>>
    ): IGroupByIterator<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        return listIterableSource.folderIterator(groupStrategies)
    }

    override fun groupIterator(
        sourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IGroupByIterator<IGroupItem, Class<out IGroupStrategy>> {
        return listIterableSource.groupIterator(sourceType, groupStrategy)
    }

    override fun categoryIterator(
        sourceType: MaterialSourceType,
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>>
    ): IGroupByIterator<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        return listIterableSource.categoryIterator(sourceType, groupStrategies)
    }

    override fun folderPublisher(): IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        return publisherSource.folderPublisher()
    }

    override fun groupPublisher(materialSourceType: MaterialSourceType, groupStrategy: Class<out IGroupStrategy>): IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>> {
        return publisherSource.groupPublisher(materialSourceType, groupStrategy)
    }

    override fun categoryPublisher(materialSourceType: MaterialSourceType): IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        return publisherSource.categoryPublisher(materialSourceType)
    }

    /**
     * Delegates to the fetcher's request(); with DefaultMaterialCategoryFetcher this yields its
     * fixed category list.
     */
    override fun categories(): Observable<List<MaterialCategory>> {
        return categoryFetcher.request()
    }

    /**
     * Moves the releaser's ON_DESTROY hook to the new owner.
     */
    override fun changeLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        repositoryReleaser.changeLifecycleOwner(lifecycleOwner)
    }

    /**
     * Runs release() on every registered releaser now, without waiting for the lifecycle's destroy
     * event.
     */
    override fun release() {
        repositoryReleaser.release()
    }
}
