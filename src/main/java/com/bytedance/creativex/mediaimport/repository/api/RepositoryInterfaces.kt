/*
 * Interfaces of the material repository written from their implementations and callers in
 * repository.internal: strategy lookup, groups, paging indexer, cursor parsing, caches, fetcher and
 * publisher sources, the factory and the observers of query/parse/combine/group steps.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.database.Cursor
import android.os.Parcelable
import io.reactivex.Observable

interface IGroupStrategyProvider {
    fun provide(clazz: Class<out IGroupStrategy>): IGroupStrategy
}

interface IGroupItem : Parcelable {
    val name: String
    val id: String
    val materialList: List<IMaterialItem>
}

/** Page size of the next request of a fixed iterator. */
interface IMaterialIteratorIndexer {
    fun nextIndex(): Int
}

interface ICursorParser<DATA> {
    /**
     * Reads up to count rows (all when negative) from startPosition; returns the items, the number
     * of rows consumed and whether more rows may follow.
     */
    fun parseData(actualCursor: Cursor, count: Int, startPosition: Int): Triple<List<DATA>, Int, Boolean>
}

interface ICursorParserProvider<DATA> {
    fun provideParser(queryParam: QueryParam): ICursorParser<DATA>
}

/** Cache of query results; DefaultMaterialCacheProvider hands one out per media type. */
interface IMaterialCache<KEY, VALUE>

interface IMaterialCacheProvider<KEY, VALUE> {
    fun provideCache(queryParam: QueryParam): IMaterialCache<KEY, VALUE>
}

interface IMaterialFetcherProvider<DATA, CURSOR> {
    fun provide(sourceType: MaterialSourceType, materialRange: MaterialRange): IMaterialFetcher<DATA, CURSOR>
}

interface IMaterialPublisherSource {
    fun categoryPublisher(
        materialSourceType: MaterialSourceType
    ): IMaterialPublisher<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    fun groupPublisher(
        materialSourceType: MaterialSourceType,
        groupStrategy: Class<out IGroupStrategy>
    ): IMaterialPublisher<IGroupItem, Class<out IGroupStrategy>>

    fun folderPublisher(): IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>
}

interface IMaterialRepositoryFactory {
    fun create(): IMaterialRepository
}

interface IMaterialCategoryFetcher {
    fun request(): Observable<List<MaterialCategory>>
}

interface IMediaCursorProviderObserver {
    fun observeCursorQuery(isStart: Boolean, mediaType: MediaType, range: MaterialRange, cursorCount: Int)
}

interface IMediaCursorParserObserver {
    fun observeParseStaleDataException()

    fun observeParseMediaList(
        isStart: Boolean,
        mediaType: MediaType,
        startPosition: Int,
        requestCount: Int,
        actualCount: Int,
        filterTimeCost: Long
    )
}

interface IMaterialCombinedIteratorObserver {
    fun observeCombineFetch(isStart: Boolean)
}

interface IGroupByIteratorObserver {
    fun observeGroupMaterialList(listSize: Int, isStart: Boolean)
}

interface IMaterialObserver : IMediaCursorProviderObserver, IMediaCursorParserObserver,
    IMaterialCombinedIteratorObserver, IGroupByIteratorObserver
