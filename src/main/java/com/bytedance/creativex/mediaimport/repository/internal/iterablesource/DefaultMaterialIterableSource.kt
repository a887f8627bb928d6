/*
 * Builds the material iterators the repository hands out, tying each one to a fetcher chosen per
 * source type and to the bounds from materialRangeProvider. Plain and combined iterators read
 * items directly. Group, category and folder iterators each wrap a fresh DefaultBroadcastSource
 * with a new indexer, then apply their strategy and the processor builders on top. ALL is never
 * fetched itself: it expands to sourceTypesInAllMaterialSource, and combinedIterator rejects it.
 * The optional observer is attached to every grouped and combined iterator built here.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ICategoryItem
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupByIterator
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcherProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterableSource
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.IMaterialObserver
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.internal.strategy.CategoryStrategyWrapper
import com.ss.android.ugc.tools.CukaieManifest

internal open class DefaultMaterialIterableSource internal constructor(
    val fetcherProvider: IMaterialFetcherProvider<IMaterialItem, MaterialCursor>,
    val processorBuilderMap: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
    val materialRangeProvider: (MaterialSourceType) -> MaterialRange,
    val groupStrategyProvider: IGroupStrategyProvider,
    val categoryStrategy: ICategoryStrategy,
    val folderStrategy: IFolderStrategy,
    val broadcastSourceIndexerProvider: () -> IMaterialIteratorIndexer,
    val sourceTypesInAllMaterialSource: List<MaterialSourceType>,
    val observer: IMaterialObserver? = null
) : IMaterialIterableSource {
    init {
        // Each broadcast source needs its own indexer instance
        if (CukaieManifest.getDebug()) {
            // The provider is called twice and the results are compared by identity, so a provider
            // returning one cached indexer fails here with IllegalArgumentException. Both indexers
            // made for the check are thrown away, and release builds skip the check.
            require(broadcastSourceIndexerProvider() !== broadcastSourceIndexerProvider()) {
                "iterator indexer cannot share between different instances"
            }
        }
    }

    override fun iterator(
        sourceType: MaterialSourceType
    ): IMaterialIterator<IMaterialItem> {
        // ALL is served by combining the configured source types, so no fetcher is ever asked for
        // ALL itself.
        return if (sourceType == BuiltInMaterialType.ALL) {
            combinedIterator(sourceTypesInAllMaterialSource)
        } else {
            // The range is looked up once and given to both the fetcher and the wrapping iterator,
            // so both work within the same bounds.
            val materialRange = materialRangeProvider(sourceType)
            val iterator = DefaultMaterialItemIterator(
                fetcherProvider.provide(sourceType, materialRange),
                materialRange
            )
            iterator
        }
    }

    override fun groupIterator(
        sourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IGroupByIterator<IGroupItem, Class<out IGroupStrategy>> {
        // Each call wraps a new iterator in a new source with its own indexer, so two grouped
        // iterators never share paging state. The flag tells the source whether any processor
        // builders are registered.
        val source = DefaultBroadcastSource(
            iterator(sourceType),
            processorBuilderMap.values.isNotEmpty(),
            broadcastSourceIndexerProvider()
        )
        return DefaultGroupItemIterator(
            source,
            groupStrategyProvider,
            groupStrategy,
            processorBuilderMap
        ).also {
            // setObserver is called only when an observer was supplied.
            observer?.let(it::setObserver)
        }
    }

    override fun categoryIterator(
        sourceType: MaterialSourceType,
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>>
    ): IGroupByIterator<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        val source = DefaultBroadcastSource(
            iterator(sourceType),
            processorBuilderMap.values.isNotEmpty(),
            broadcastSourceIndexerProvider()
        )
        // CategoryStrategyWrapper pairs the shared category strategy with the caller's
        // per-category group strategies.
        return DefaultCategoryItemIterator(
            source,
            groupStrategyProvider,
            CategoryStrategyWrapper(
                categoryStrategy,
                groupStrategies
            ),
            processorBuilderMap
        ).also {
            observer?.let(it::setObserver)
        }
    }

    override fun folderIterator(
        groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>>
    ): IGroupByIterator<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        // ALL entries are expanded and duplicates dropped. For example, folder types [ALL, X] with
        // an ALL list of [X, Y] give [X, Y, X] and then [X, Y], which goes to combinedIterator. A
        // single remaining type uses iterator() directly.
        val sourceTypes = folderStrategy
            .sourceTypesInFolder()
            .flatMap {
                return@flatMap if (it == BuiltInMaterialType.ALL) sourceTypesInAllMaterialSource
                else listOf(it)
            }.distinct()
        val iterator = when {
            sourceTypes.size == 1 -> iterator(sourceTypes.first())
            else -> combinedIterator(sourceTypes)
        }
        val source = DefaultBroadcastSource(
            iterator,
            processorBuilderMap.values.isNotEmpty(),
            broadcastSourceIndexerProvider()
        )
        return DefaultFolderItemIterator(
            source,
            groupStrategyProvider,
            CategoryStrategyWrapper(categoryStrategy, groupStrategies),
            folderStrategy,
            processorBuilderMap
        ).also {
            observer?.let(it::setObserver)
        }
    }

    override fun broadcastSource(
        sourceTypes: List<MaterialSourceType>
    ): IBroadcastSource<IMaterialItem> {
        // ALL is not expanded here, unlike in folderIterator. A lone ALL reaches iterator() and is
        // combined there, but ALL mixed with other types reaches combinedIterator and throws.
        val iterator = when {
            sourceTypes.size == 1 -> iterator(sourceTypes.first())
            else -> combinedIterator(sourceTypes)
        }
        return DefaultBroadcastSource(
            iterator,
            processorBuilderMap.values.isNotEmpty(),
            broadcastSourceIndexerProvider()
        )
    }

    override fun combinedIterator(
        sourceTypes: List<MaterialSourceType>
    ): IMaterialIterator<IMaterialItem> {
        // Rejecting ALL keeps combined iterators flat, because ALL itself resolves to a combined
        // iterator.
        if (sourceTypes.contains(BuiltInMaterialType.ALL)) {
            throw RuntimeException(
                "AlbumSDK: " +
                        "materialSourceTypes contains AllMaterialSource when making combined iterator"
            )
        }

        val fetchers = mutableListOf<IMaterialFetcher<IMaterialItem, MaterialCursor>>()
        val ranges = mutableListOf<MaterialRange>()

        // fetchers and ranges are filled in the same order, so ranges[i] always describes
        // fetchers[i]. An empty list yields a combined iterator with no inner fetchers.
        sourceTypes.forEach {
            val range = materialRangeProvider(it)
            fetchers.add(fetcherProvider.provide(it, range))
            ranges.add(range)
        }
        val combinedIterator =
            DefaultMaterialItemCombinedIterator(fetchers, ranges)
        observer?.let(combinedIterator::setObserver)
        return combinedIterator
    }
}
