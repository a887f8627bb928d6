/*
 * Hands out one cache per media type for query results keyed by Pair<Int, Int> and holding lists
 * of media items. Image and video caches are separate instances, so a query of one type never
 * reads the other type's entries. Each cache is created lazily on its first request. Subclasses
 * can replace either cache through its factory method.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import com.bytedance.creativex.mediaimport.repository.api.IMaterialCache
import com.bytedance.creativex.mediaimport.repository.api.IMaterialCacheProvider
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import com.bytedance.creativex.mediaimport.repository.internal.cache.DefaultMaterialItemCache

open class DefaultMaterialCacheProvider : IMaterialCacheProvider<Pair<Int, Int>, List<IMediaItem>> {
    open fun provideImageCache(): IMaterialCache<Pair<Int, Int>, List<IMediaItem>> =
        DefaultMaterialItemCache() as IMaterialCache<Pair<Int, Int>, List<IMediaItem>>

    open fun provideVideoCache(): IMaterialCache<Pair<Int, Int>, List<IMediaItem>> =
        DefaultMaterialItemCache() as IMaterialCache<Pair<Int, Int>, List<IMediaItem>>

    /**
     * This cache is created on the first image query, and all later image queries share it
     * whatever their other QueryParam fields hold.
     */
    private val imageCache by lazy { provideImageCache() }

    private val videoCache by lazy { provideVideoCache() }

    override fun provideCache(queryParam: QueryParam): IMaterialCache<Pair<Int, Int>, List<IMediaItem>> {
        // This when is used as an expression with no else, so it must cover every MediaType value.
        // A new value will not compile until it is mapped to a cache here.
        return when (queryParam.mediaType) {
            MediaType.IMAGE -> imageCache
            MediaType.VIDEO -> videoCache
        }
    }
}
