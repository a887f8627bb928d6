/*
 * Assembles an IMaterialRepository from pluggable parts: a list iterable source built from a
 * material fetcher provider, processors, a range provider, and group, category and folder
 * strategies; a publisher source layered on that iterable source; a category fetcher; and
 * per-source-type iterator indexers. Callers configure the factory through setters and register
 * methods, then call create(). Each part comes from an explicitly set value first, otherwise from
 * an open provide method that subclasses can override. Most create helpers store what they build
 * back into the matching field, so a later create() reuses those parts. One lazily built releaser,
 * tied to the lifecycle owner, is shared by the cursor provider, the publisher source and the
 * repository.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.FULL_RANGE
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.ICursorParseFilter
import com.bytedance.creativex.mediaimport.repository.api.ICursorParserProvider
import com.bytedance.creativex.mediaimport.repository.api.ICursorProvider
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialCategoryFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcherProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterableSource
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.IMaterialObserver
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisherSource
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepository
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepositoryFactory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import com.bytedance.creativex.mediaimport.repository.internal.cursor.DefaultQueryParams
import com.bytedance.creativex.mediaimport.repository.internal.iterablesource.DefaultMaterialIterableSource
import com.bytedance.creativex.mediaimport.repository.internal.providers.DefaultGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.internal.providers.DefaultMaterialItemFetcherProvider
import com.bytedance.creativex.mediaimport.repository.internal.providers.DefaultMediaCursorParserProvider
import com.bytedance.creativex.mediaimport.repository.internal.providers.DefaultMediaCursorProvider
import com.bytedance.creativex.mediaimport.repository.internal.providers.ExternalGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.internal.providers.ExternalMaterialItemFetcherProvider
import com.bytedance.creativex.mediaimport.repository.internal.publisher.DefaultMaterialPublisherSource
import com.bytedance.creativex.mediaimport.repository.internal.strategy.DefaultCategoryStrategy
import com.bytedance.creativex.mediaimport.repository.internal.strategy.DefaultFolderStrategy
import com.ss.android.ugc.tools.CukaieManifest

/**
 * The lifecycle owner is only used to build the shared releaser the first time repositoryReleaser
 * is read.
 */
open class DefaultMaterialRepositoryFactory(lifecycleOwner: LifecycleOwner) : IMaterialRepositoryFactory {

    /**
     * Custom factory for the cursor parser provider. When null, createCursorParserProvider
     * supplies one that forwards this factory's parse flags and filter.
     */
    private var cursorParserProvider: (() -> ICursorParserProvider<IMaterialItem>)? = null
    private var cursorProvider: (() -> ICursorProvider)? = null
    /**
     * When non-null, this is used as the external fetcher provider instead of one built from the
     * fetchers passed to registerFetcher.
     */
    var externalMediaFetcherProvider: IMaterialFetcherProvider<IMaterialItem, MaterialCursor>? = null
    /**
     * Source types combined into the all-material source. If still null on first use, it is filled
     * with the VIDEO and IMAGE default.
     */
    var typesInAllMaterialSource: List<MaterialSourceType>? = null
    /**
     * Maps a source type to the range of material to load. The cursor provider and the iterable
     * source both use it, and the default is cached here once built.
     */
    private var materialRangeProvider: ((MaterialSourceType) -> MaterialRange)? = null
    private var sourceTypesInFolder: List<MaterialSourceType>? = null
    private var folderStrategy: IFolderStrategy? = null
    private var categoryStrategy: ICategoryStrategy? = null
    /**
     * Each part reads this when it is constructed, so it must be set before create() for those
     * parts to report to it.
     */
    var materialRepositoryObserver: IMaterialObserver? = null
    var externalGroupStrategyProvider: IGroupStrategyProvider? = null

    private var imageQueryParamProvider: (() -> QueryParam)? = null
    private var videoQueryParamProvider: (() -> QueryParam)? = null
    private var buildMediaUriDuringQuery: Boolean = false
    /**
     * Passed unchanged to the default cursor parser provider, and stays null unless set.
     */
    private var cursorParserGetDateBlock: ((Long, Long) -> Long)? = null
    /**
     * The default value is the ICursorParseFilter companion object itself.
     */
    private var cursorParseFilter: ICursorParseFilter<IMaterialItem> = ICursorParseFilter

    private fun createDefaultCategoryFetcher(): IMaterialCategoryFetcher {
        return DefaultMaterialCategoryFetcher()
    }

    /**
     * The returned lambda reads skipOnNonPositiveSize, buildMediaUriDuringQuery and
     * cursorParseFilter each time it runs. Setter calls made after create() therefore still affect
     * parser providers built later.
     */
    private fun createCursorParserProvider(): () -> ICursorParserProvider<IMaterialItem> = {
        provideCursorParserProvider(
            skipOnNonPositiveSize,
            buildMediaUriDuringQuery,
            cursorParseFilter
        )
    }
    /**
     * contextProvider and the range provider are captured now, while maxCursorSizeProvider is read
     * from its field each time the lambda runs. Falling back to createMaterialRangeProvider also
     * caches the default range provider in the field.
     */
    private fun createCursorProvider(): () -> ICursorProvider {
        val context = contextProvider
        val materialRangeProvider = materialRangeProvider ?: createMaterialRangeProvider()
        return { provideCursorProvider(maxCursorSizeProvider, context, materialRangeProvider) }
    }

    open fun provideCursorProvider(
        maxCursorSizeProvider: (isImageType: Boolean) -> Int,
        contextProvider: () -> Context,
        materialRangeProvider: (MaterialSourceType) -> MaterialRange
    ): ICursorProvider =
        DefaultMediaCursorProvider(
            repositoryReleaser,
            maxCursorSizeProvider,
            contextProvider,
            materialRangeProvider
        ).apply {
            // The observer is attached only if one was set before this cursor provider is built.
            materialRepositoryObserver?.let { setObserver(it) }
        }


    /**
     * This is an override hook. The observer and the date block come from the factory's fields,
     * not from the parameters.
     */
    open fun provideCursorParserProvider(
        skipOnNonPositiveSize: Boolean,
        buildMediaUriDuringQuery: Boolean,
        cursorParseFilter: ICursorParseFilter<IMaterialItem>
    ): ICursorParserProvider<IMaterialItem> = DefaultMediaCursorParserProvider(
        skipOnNonPositiveSize,
        buildMediaUriDuringQuery,
        cursorParseFilter,
        materialRepositoryObserver,
        cursorParserGetDateBlock
    )

    /**
     * Each of the three main parts falls back to a default when no provider lambda was set. With
     * the default publisher source, createIteratorIndexerProvider has already cached its lambda by
     * the time the indexer is fetched here. The repository and the publisher source therefore
     * share one indexer provider and one list iterable source.
     */
    override fun create(): IMaterialRepository {
        val categoryFetcher = categoryFetcherProvider?.invoke() ?: createDefaultCategoryFetcher()
        val listIterableSource  = listIterableSourceProvider?.invoke() ?: createMaterialIterableSource()
        val publisherSource = materialPublisherSourceProvider?.invoke() ?: createMaterialPublisherSource(listIterableSource)
        val iteratorIndexerProvider = createIteratorIndexerProvider()
        return DefaultMaterialRepository(
            listIterableSource = listIterableSource,
            publisherSource = publisherSource,
            categoryFetcher = categoryFetcher,
            iteratorIndexerProvider = iteratorIndexerProvider,
            repositoryReleaser = repositoryReleaser
        )
    }

    /**
     * Every dependency uses its set value if there is one; otherwise a create helper builds a
     * default and caches it. createFolderStrategy calls contextProvider() right away, so a Context
     * must be available when this runs.
     */
    fun createMaterialIterableSource(): IMaterialIterableSource {
        return provideMediaListIterableSource(
            materialFetcherProvider = materialFetcherProvider ?: createMaterialFetcherProvider(),
            processorBuilderMap = processorBuilderMap,
            materialRangeProvider = materialRangeProvider ?: createMaterialRangeProvider(),
            groupStrategyProvider = groupStrategyProvider ?: createGroupStrategyProvider(),
            categoryStrategy = createCategoryStrategy(),
            folderStrategy = createFolderStrategy(),
            broadcastSourceIndexerProvider = createBroadcastSourceIndexerProvider(),
            sourceTypesInAllMaterialSource = createSourceTypesInAllMaterialSource()
        )
    }

    /**
     * Override hook for the iterable source. The observer is read from the field, not passed as a
     * parameter.
     */
    open fun provideMediaListIterableSource(
        materialFetcherProvider: IMaterialFetcherProvider<IMaterialItem, MaterialCursor>,
        processorBuilderMap: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
        materialRangeProvider: (MaterialSourceType) -> MaterialRange,
        groupStrategyProvider: IGroupStrategyProvider,
        categoryStrategy: ICategoryStrategy,
        folderStrategy: IFolderStrategy,
        broadcastSourceIndexerProvider: () -> IMaterialIteratorIndexer,
        sourceTypesInAllMaterialSource: List<MaterialSourceType>
    ): IMaterialIterableSource {
        return DefaultMaterialIterableSource(
            materialFetcherProvider,
            processorBuilderMap,
            materialRangeProvider,
            groupStrategyProvider,
            categoryStrategy,
            folderStrategy,
            broadcastSourceIndexerProvider,
            sourceTypesInAllMaterialSource,
            materialRepositoryObserver
        )
    }


    /**
     * Fetchers added through registerFetcher only take effect when externalMediaFetcherProvider is
     * null, and only if they are registered before this runs.
     */
    internal fun createExternalMaterialFetcherProvider(): IMaterialFetcherProvider<IMaterialItem, MaterialCursor> {
        return externalMediaFetcherProvider ?: ExternalMaterialItemFetcherProvider(fetcherBuilderMap)
    }

    /**
     * Builds the default fetcher provider from the cursor provider, the parser provider and the
     * image and video query parameter providers, each falling back to its default when unset.
     */
    internal fun createMaterialFetcherProvider(): IMaterialFetcherProvider<IMaterialItem, MaterialCursor> {
        val cursorProvider = cursorProvider ?: createCursorProvider()
        val cursorParserProvider = cursorParserProvider ?: createCursorParserProvider()
        val imageQueryParamProvider =
            imageQueryParamProvider ?: { DefaultQueryParams.DEFAULT_IMAGE_QUERY_PARAM_NON_GIF }
        val videoQueryParamProvider =
            videoQueryParamProvider ?: { DefaultQueryParams.DEFAULT_VIDEO_QUERY_PARAM }

        return provideMediaFetcherProvider(
            cursorProvider = cursorProvider,
            cursorParserProvider = cursorParserProvider,
            imageQueryParamProvider = imageQueryParamProvider,
            videoQueryParamProvider = videoQueryParamProvider,
            externalProvider = createExternalMaterialFetcherProvider()
        ).apply {
            // Inside apply, this is the new fetcher provider. Caching it means later
            // createMaterialIterableSource calls skip this whole assembly.
            materialFetcherProvider = this
        }
    }

    open fun provideMediaFetcherProvider(
        cursorProvider: () -> ICursorProvider,
        cursorParserProvider: () -> ICursorParserProvider<IMaterialItem>,
        imageQueryParamProvider: () -> QueryParam,
        videoQueryParamProvider: () -> QueryParam,
        externalProvider: IMaterialFetcherProvider<IMaterialItem, MaterialCursor>?
    ): IMaterialFetcherProvider<IMaterialItem, MaterialCursor> {
        return DefaultMaterialItemFetcherProvider(
            cursorProvider,
            cursorParserProvider,
            imageQueryParamProvider,
            videoQueryParamProvider,
            externalProvider
        )
    }

    /**
     * Always builds a new provider and overwrites the cached field. Callers check
     * groupStrategyProvider first and only call this when it is null.
     */
    internal fun createGroupStrategyProvider(): IGroupStrategyProvider {
        return provideGroupStrategyProvider().apply { groupStrategyProvider = this }
    }

    open fun provideGroupStrategyProvider(): IGroupStrategyProvider {
        // Wraps whatever externalGroupStrategyProvider holds at this moment, which is null unless
        // setGroupStrategies or a direct assignment came first.
        return DefaultGroupStrategyProvider(externalGroupStrategyProvider)
    }

    fun createBroadcastSourceIndexerProvider(): () -> IMaterialIteratorIndexer {
        // The lambda itself is cached, but each call to it creates a fresh indexer.
        return broadcastSourceIndexerProvider ?: provideBroadcastSourceIndexerProvider().apply { broadcastSourceIndexerProvider = this }
    }

    open fun provideBroadcastSourceIndexerProvider(): () -> IMaterialIteratorIndexer {
        return { DefaultMaterialIteratorIndexer() }
    }

    fun createIteratorIndexerProvider(): (MaterialSourceType?) -> IMaterialIteratorIndexer {
        // The lambda is cached on first use, so every part that asks for it gets the same
        // instance.
        return iteratorIndexerProvider ?: provideIteratorIndexerProvider().apply { iteratorIndexerProvider = this }
    }

    open fun provideIteratorIndexerProvider(): (MaterialSourceType?) -> IMaterialIteratorIndexer {
        // By default the source type is ignored, and every call returns a new
        // DefaultMaterialIteratorIndexer.
        return { DefaultMaterialIteratorIndexer() }
    }

    internal fun createMaterialPublisherSource(
        listIterableSource: IMaterialIterableSource
    ): IMaterialPublisherSource {
        return provideMaterialPublisherSource(listIterableSource, createIteratorIndexerProvider())
    }

    open fun provideMaterialPublisherSource(
        listIterableSource: IMaterialIterableSource,
        iteratorIndexerProvider: (MaterialSourceType?) -> IMaterialIteratorIndexer
    ): IMaterialPublisherSource {
        // Receives the same releaser instance as the repository and the cursor provider.
        return DefaultMaterialPublisherSource(listIterableSource,iteratorIndexerProvider, repositoryReleaser)
    }

    internal fun createSourceTypesInFolder(): List<MaterialSourceType> {
        // A list set through setSourceTypesInFolder wins; otherwise the default is cached on first
        // call.
        return sourceTypesInFolder ?: provideSourceTypesInFolder().apply {
            sourceTypesInFolder = this
        }
    }

    open fun provideSourceTypesInFolder(): List<MaterialSourceType> {
        return listOf(BuiltInMaterialType.VIDEO, BuiltInMaterialType.IMAGE)
    }

    fun createFolderStrategy(): IFolderStrategy {
        // Calls contextProvider() immediately, so the context in use is whichever provider was set
        // before this call.
        return folderStrategy ?: provideDefaultFolderStrategy(contextProvider(), createSourceTypesInFolder()).apply {
            folderStrategy = this
        }
    }

    open fun provideDefaultFolderStrategy(
        context: Context,
        sourceTypesInFolder: List<MaterialSourceType>
    ): IFolderStrategy {
        return DefaultFolderStrategy(context, sourceTypesInFolder)
    }

    fun createCategoryStrategy(): ICategoryStrategy {
        return categoryStrategy ?: provideDefaultCategoryStrategy().apply { categoryStrategy = this }
    }

    open fun provideDefaultCategoryStrategy(): ICategoryStrategy {
        return DefaultCategoryStrategy()
    }

    /**
     * Gives every source type FULL_RANGE. The returned lambda is cached by
     * createMaterialRangeProvider.
     */
    open fun providerMaterialRangeProvider(): (MaterialSourceType) -> MaterialRange {
        return { FULL_RANGE }
    }

    /**
     * Defaults to FULL_RANGE; subclasses can override it to return a different range.
     */
    open fun providePublisherFetchRange(): MaterialRange {
        return FULL_RANGE
    }


    /**
     * Overwrites the cached field every time. Callers only reach this when materialRangeProvider
     * is null.
     */
    internal fun createMaterialRangeProvider(): (MaterialSourceType) -> MaterialRange {
        return providerMaterialRangeProvider().apply { materialRangeProvider = this }
    }

    fun createSourceTypesInAllMaterialSource(): List<MaterialSourceType> {
        return typesInAllMaterialSource
            ?: provideTypesInAllMaterialSource().apply { typesInAllMaterialSource = this }
    }

    open fun provideTypesInAllMaterialSource(): List<MaterialSourceType> {
        return listOf(BuiltInMaterialType.VIDEO, BuiltInMaterialType.IMAGE)
    }


    /**
     * Whole-part overrides read by create(). When one is set, the default assembly for that part
     * is skipped entirely.
     */
    private var listIterableSourceProvider: (() -> IMaterialIterableSource)? = null
    private var materialPublisherSourceProvider: (() -> IMaterialPublisherSource)? = null
    private var categoryFetcherProvider: (() -> IMaterialCategoryFetcher)? = null
    /**
     * Either set by the caller or filled by createGroupStrategyProvider on first use.
     */
    private var groupStrategyProvider: IGroupStrategyProvider? = null
    private var broadcastSourceIndexerProvider: (() -> IMaterialIteratorIndexer)? = null
    private var iteratorIndexerProvider: ((MaterialSourceType?) -> IMaterialIteratorIndexer)? = null


    /**
     * Built lazily on first read. The same instance is handed to every part and to the repository.
     */
    val repositoryReleaser: DefaultMaterialRepositoryReleaser by lazy {
        DefaultMaterialRepositoryReleaser(lifecycleOwner)
    }

    /**
     * Context提供者
     *
     * 默认使用 [CukaieManifest.appContext]
     */


    private var contextProvider: () -> Context = { CukaieManifest.getAppContext() }

    /**
     * By default this returns 0 for both image and video queries.
     */
    private var maxCursorSizeProvider =
        { isImageType: Boolean -> 0 }
    private var skipOnNonPositiveSize = true
    private var materialFetcherProvider: IMaterialFetcherProvider<IMaterialItem,MaterialCursor>? = null
    /**
     * Keyed by source type, so registering a builder for the same type again replaces the earlier
     * one.
     */
    private val fetcherBuilderMap =
        mutableMapOf<MaterialSourceType, () -> IMaterialFetcher<IMaterialItem, MaterialCursor>>()
    /**
     * This map is public and mutable, and the same map object is passed to the iterable source.
     */
    val processorBuilderMap =
        mutableMapOf<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>()


    /**
     * Strategies are keyed by their runtime class, so the last one of a class wins. For example,
     * passing A1, B, A2, where A1 and A2 share class A, leaves A2 and B. The call replaces any
     * earlier external provider instead of merging with it, and it must come before a default
     * group strategy provider is built.
     */
    fun setGroupStrategies(vararg strategies: IGroupStrategy) {
        val groupStrategiesMap = mutableMapOf<Class<out IGroupStrategy>, IGroupStrategy>()
        for (groupStrategy in strategies) {
            groupStrategiesMap[groupStrategy::class.java] = groupStrategy
        }
        externalGroupStrategyProvider = ExternalGroupStrategyProvider(groupStrategiesMap)
    }

    fun setRepositoryObserver(materialRepositoryObserver: IMaterialObserver) {
        this.materialRepositoryObserver = materialRepositoryObserver
    }

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    /**
     * Calling this with no argument resets the provider to the default that returns 0.
     */
    fun setMaxCursorSize(maxCursorSizeProvider: (isImageType: Boolean) -> Int = { 0 }) {
        this.maxCursorSizeProvider = maxCursorSizeProvider
    }

    fun setSkipOnNonPositiveSize(skipOnNonPositiveSize: Boolean = true) {
        this.skipOnNonPositiveSize = skipOnNonPositiveSize
    }

    fun setBuildMediaUriDuringQuery(buildMediaUriDuringQuery: Boolean = false) {
        this.buildMediaUriDuringQuery = buildMediaUriDuringQuery
    }

    fun setCursorParseFilter(cursorParseFilter: ICursorParseFilter<IMaterialItem> = ICursorParseFilter) {
        this.cursorParseFilter = cursorParseFilter
    }

    fun setCursorParserGetDateBlock(cursorParserGetDateBlock: (Long, Long) -> Long) {
        this.cursorParserGetDateBlock = cursorParserGetDateBlock
    }

    /**
     * Passing null restores the default parser provider built from the factory's flags.
     */
    fun setCursorParserProvider(cursorParserProvider: (() -> ICursorParserProvider<IMaterialItem>)? = null) {
        this.cursorParserProvider = cursorParserProvider
    }


    fun setCursorProvider(cursorProvider: (() -> ICursorProvider)? = null) {
        this.cursorProvider = cursorProvider
    }

    fun setImageQueryParamProvider(imageQueryParamProvider: (() -> QueryParam)? = null) {
        this.imageQueryParamProvider = imageQueryParamProvider
    }

    fun setVideoQueryParamProvider(videoQueryParamProvider: (() -> QueryParam)? = null) {
        this.videoQueryParamProvider = videoQueryParamProvider
    }

    /**
     * Only providers built after this call see the new range provider, because the cursor provider
     * captures it when it is created.
     */
    fun setMaterialRangeProvider(materialRangeProvider: (MaterialSourceType) -> MaterialRange) {
        this.materialRangeProvider = materialRangeProvider
    }

    fun setSourceTypesInFolder(sourceTypesInFolder: List<MaterialSourceType>) {
        this.sourceTypesInFolder = sourceTypesInFolder
    }

    fun setFolderStrategy(folderStrategy: IFolderStrategy) {
        this.folderStrategy = folderStrategy
    }

    fun setCategoryStrategy(categoryStrategy: ICategoryStrategy) {
        this.categoryStrategy = categoryStrategy
    }

    /**
     * A provider set here bypasses the cursor, parser, query-parameter and external-fetcher
     * settings, since the default assembly is never run.
     */
    fun setMaterialFetcherProvider(materialFetcherProvider: IMaterialFetcherProvider<IMaterialItem, MaterialCursor>?) {
        this.materialFetcherProvider = materialFetcherProvider
    }

    fun setListIterableSourceProvider(listIterableSourceProvider: (() -> IMaterialIterableSource)?) {
        this.listIterableSourceProvider = listIterableSourceProvider
    }

    fun setMaterialPublisherSourceProvider(materialPublisherSourceProvider: (() -> IMaterialPublisherSource)?) {
        this.materialPublisherSourceProvider = materialPublisherSourceProvider
    }

    fun setCategoryFetcherProvider(categoryFetcherProvider: (() -> IMaterialCategoryFetcher)?) {
        this.categoryFetcherProvider = categoryFetcherProvider
    }

    /**
     * A provider set here makes externalGroupStrategyProvider and setGroupStrategies have no
     * effect.
     */
    fun setGroupStrategyProvider(groupStrategyProvider: IGroupStrategyProvider?) {
        this.groupStrategyProvider = groupStrategyProvider
    }

    fun setBroadcastSourceIndexerProvider(broadcastSourceIndexerProvider: (() -> IMaterialIteratorIndexer)?) {
        this.broadcastSourceIndexerProvider = broadcastSourceIndexerProvider
    }

    fun setIteratorIndexerProvider(iteratorIndexerProvider: ((MaterialSourceType?) -> IMaterialIteratorIndexer)?) {
        this.iteratorIndexerProvider = iteratorIndexerProvider
    }

    /**
     * The where clause limits keys to enum constants that also implement MaterialSourceType.
     */
    fun <SOURCE_TYPE> registerFetcher(
        sourceType: SOURCE_TYPE,
        fetcherBuilder: () -> IMaterialFetcher<IMaterialItem, MaterialCursor>
    ) where SOURCE_TYPE : Enum<SOURCE_TYPE>, SOURCE_TYPE : MaterialSourceType {
        fetcherBuilderMap[sourceType] = fetcherBuilder
    }

    /**
     * A second registration for the same processor class replaces the earlier builder.
     */
    fun registerProcessor(
        processorClazz: Class<out IMaterialProcessor<*>>,
        processorBuilder: () -> IMaterialProcessor<*>
    ) {
        processorBuilderMap[processorClazz] = processorBuilder
    }

}
