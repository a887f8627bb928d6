/*
 * Builds and caches the three material publishers handed out through IMaterialPublisherSource:
 * category, group and folder. Each is a DefaultMaterialPublisher that pulls its iterator from the
 * shared IMaterialIterableSource, gets an indexer from indexerProvider and shares the one
 * releaser. The public getters keep each publisher once it is built: category in a lateinit field,
 * group in a nullable field and folder in a lazy. The open provide methods only construct, so a
 * subclass can swap in its own publishers and still keep the caching.
 */
package com.bytedance.creativex.mediaimport.repository.internal.publisher

import com.bytedance.creativex.mediaimport.repository.api.ICategoryItem
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterableSource
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisherSource
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialRepositoryReleaser

/**
 * indexerProvider is called once for each publisher built, with that publisher's source type, or
 * with null for the folder publisher.
 */
internal open class DefaultMaterialPublisherSource(
    private val listIterableSource: IMaterialIterableSource,
    private val indexerProvider: (MaterialSourceType?) -> IMaterialIteratorIndexer,
    private val releaser: DefaultMaterialRepositoryReleaser
) : IMaterialPublisherSource {

    /**
     * Set on the first categoryPublisher call, then returned unchanged on later calls, even when
     * they pass a different materialSourceType.
     */
    private lateinit var realCategoryPublisher: IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    /**
     * Null until the first groupPublisher call; after that the stored publisher is returned
     * whatever source type or groupStrategy is passed.
     */
    private var realGroupPublisher: IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>>? = null

    /**
     * Kotlin's lazy defaults to synchronized mode, so the folder publisher is built at most once,
     * on the first getFolderPublisher call.
     */
    private val _folderPublisher = lazy {
        provideFolderPublisher(listIterableSource)
    }

    override fun categoryPublisher(
        materialSourceType: MaterialSourceType
    ): IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        return getCategoryPublisher(materialSourceType, listIterableSource)
    }

    override fun folderPublisher(): IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        return getFolderPublisher()
    }

    override fun groupPublisher(
        materialSourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>> {
        return realGroupPublisher ?: cacheGroupPublisher(
            materialSourceType,
            listIterableSource,
            groupStrategy
        )
    }

    internal fun getCategoryPublisher(
        materialSourceType: MaterialSourceType,
        listIterableSource: IMaterialIterableSource
    ): IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        // isInitialized guards the first build, and indexerProvider runs only here, so the indexer
        // stays bound to the source type of that first call.
        if (!this::realCategoryPublisher.isInitialized) {
            realCategoryPublisher = provideCategoryPublisher(
                materialSourceType,
                listIterableSource,
                indexerProvider(materialSourceType)
            )
        }
        return realCategoryPublisher
    }

    open fun provideCategoryPublisher(
        materialSourceType: MaterialSourceType,
        listIterableSource: IMaterialIterableSource,
        iteratorIndexer: IMaterialIteratorIndexer
    ): IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        // The iterator is created inside a lambda, so categoryIterator runs only when the
        // publisher invokes iteratorProvider, not at construction, and it always gets an empty
        // map.
        return DefaultMaterialPublisher(
            iteratorProvider = {
                listIterableSource.categoryIterator(materialSourceType, mapOf())
            },
            iteratorIndexer = iteratorIndexer,
            releaser = releaser,
        )
    }

    private fun cacheGroupPublisher(
        materialSourceType: MaterialSourceType,
        listIterableSource: IMaterialIterableSource,
        groupStrategy: Class<out IGroupStrategy>
    ): IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>> {
        // Builds through the open provideGroupPublisher and stores the result with also, so an
        // override's publisher is the one that gets cached.
        return provideGroupPublisher(
            materialSourceType,
            listIterableSource,
            indexerProvider(materialSourceType),
            groupStrategy
        ).also {
            realGroupPublisher = it
        }
    }

    open fun provideGroupPublisher(
        materialSourceType: MaterialSourceType,
        listIterableSource: IMaterialIterableSource,
        iteratorIndexer: IMaterialIteratorIndexer,
        groupStrategy: Class<out IGroupStrategy>
    ): IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>> {
        return DefaultMaterialPublisher(
            iteratorProvider = {
                listIterableSource.groupIterator(materialSourceType, groupStrategy)
            },
            iteratorIndexer = iteratorIndexer,
            releaser = releaser,
        )
    }

    fun getFolderPublisher(): IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> =
        _folderPublisher.value

    open fun provideFolderPublisher(
        listIterableSource: IMaterialIterableSource
    ): IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {
        // The folder publisher has no source type, so indexerProvider gets null and folderIterator
        // gets an empty map.
        return DefaultMaterialPublisher(
            iteratorProvider = {
                listIterableSource.folderIterator(mapOf())
            },
            iteratorIndexer = indexerProvider(null),
            releaser = releaser,
        )
    }


}
