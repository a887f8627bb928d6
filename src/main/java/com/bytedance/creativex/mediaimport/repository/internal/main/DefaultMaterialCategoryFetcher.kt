/*
 * Supplies the list of material categories as a keyless single fetcher. By default the list is
 * all, local video and local image, in that order, and the repository exposes it through
 * categories().
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import com.bytedance.creativex.mediaimport.repository.api.IMaterialCategoryFetcher
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultAllMaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultLocalImageCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultLocalVideoCategory
import com.bytedance.jedi.model.keyless.SimpleSingleFetcher

import io.reactivex.Observable

class DefaultMaterialCategoryFetcher(
    private val categories: List<MaterialCategory> = listOf(
        defaultAllMaterialCategory(),
        defaultLocalVideoCategory(),
        defaultLocalImageCategory()
    )
) : SimpleSingleFetcher<List<MaterialCategory>>(), IMaterialCategoryFetcher {
    /**
     * Each subscription emits the same list instance once and then completes.
     */
    override fun requestActual(): Observable<List<MaterialCategory>> = Observable.just(categories)
}
