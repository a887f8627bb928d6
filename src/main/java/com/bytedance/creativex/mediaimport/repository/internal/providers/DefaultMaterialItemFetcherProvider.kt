/*
 * Builds material fetchers on demand for a source type. For the built-in VIDEO and IMAGE types,
 * each call creates a fresh local fetcher. It uses a newly obtained cursor provider, the shared
 * cursor parser provider and the QueryParam for that type, read at call time. Other source types
 * go to the optional external provider. Dependencies arrive as functions, so nothing is resolved
 * until a fetcher is requested.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ICursorParserProvider
import com.bytedance.creativex.mediaimport.repository.api.ICursorProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcherProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import com.bytedance.creativex.mediaimport.repository.internal.fetcher.DefaultMaterialItemLocalFetcher

open class DefaultMaterialItemFetcherProvider(
    private val cursorProvider: () -> ICursorProvider,
    private val cursorParserProvider: () -> ICursorParserProvider<IMaterialItem>,
    private val imageQueryParamProvider: () -> QueryParam,
    private val videoQueryParamProvider: () -> QueryParam,
    private val externalProvider: IMaterialFetcherProvider<IMaterialItem, MaterialCursor>? = null,
) : IMaterialFetcherProvider<IMaterialItem, MaterialCursor> {

    /**
     * This is resolved once, on the first fetcher creation, and every fetcher shares it. In
     * contrast, cursorProvider is invoked again for each new fetcher.
     */
    private val actualCursorParserProvider: ICursorParserProvider<IMaterialItem> by lazy {
        cursorParserProvider()
    }

    /**
     * This is the override point for swapping the local fetcher implementation. It receives
     * dependencies that are already resolved rather than the provider functions.
     */
    open fun provideLocalMaterialFetcher(
        cursorProvider: ICursorProvider,
        cursorParserProvider: ICursorParserProvider<IMaterialItem>,
        queryParam: QueryParam
    ): IMaterialFetcher<IMaterialItem, MaterialCursor> {
        return DefaultMaterialItemLocalFetcher(cursorProvider, cursorParserProvider, queryParam)
    }

    /**
     * The query param is read on every call, so a change in what the provider function returns
     * affects the next fetcher but not fetchers already built.
     */
    private fun createLocalFetcher(queryParamProvider: () -> QueryParam): IMaterialFetcher<IMaterialItem, MaterialCursor> {
        val queryParam = queryParamProvider()
        return provideLocalMaterialFetcher(
            cursorProvider(),
            actualCursorParserProvider,
            queryParam
        )
    }

    override fun provide(
        sourceType: MaterialSourceType,
        materialRange: MaterialRange
    ): IMaterialFetcher<IMaterialItem, MaterialCursor> {
        // Built-in types ignore materialRange; only the external provider receives it. An unknown
        // type throws IllegalArgumentException when there is no external provider or it returns
        // null.
        return when (sourceType) {
            BuiltInMaterialType.VIDEO -> {
                createLocalFetcher(videoQueryParamProvider)
            }
            BuiltInMaterialType.IMAGE -> {
                createLocalFetcher(imageQueryParamProvider)
            }
            else -> {
                externalProvider?.provide(sourceType, materialRange)
                    ?: throw IllegalArgumentException("AlbumSDK: FetcherProvider error, current source type is $sourceType")
            }
        }
    }
}
