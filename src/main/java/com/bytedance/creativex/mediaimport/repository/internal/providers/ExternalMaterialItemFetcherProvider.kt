/*
 * Creates a material fetcher for a source type from a map of builder functions fixed at
 * construction.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcherProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType

class ExternalMaterialItemFetcherProvider(
    private val fetcherBuilderMap: Map<MaterialSourceType, () -> IMaterialFetcher<IMaterialItem, MaterialCursor>>
) : IMaterialFetcherProvider<IMaterialItem, MaterialCursor> {

    override fun provide(
        sourceType: MaterialSourceType,
        materialRange: MaterialRange
    ): IMaterialFetcher<IMaterialItem, MaterialCursor> {
        // The builder runs on every call, so provide returns whatever fetcher the builder yields.
        // A source type missing from the map fails with IllegalArgumentException.
        return requireNotNull(fetcherBuilderMap[sourceType]?.invoke()) {
            "AlbumSDK: FetcherProvider error, current source type is $sourceType"
        }
    }
}
