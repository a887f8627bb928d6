/*
 * Acts as a function-typed provider of an extra adapter for extra material category pages. It
 * takes the pages with their callbacks but always returns null, so no extra adapter is ever
 * created.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import com.bytedance.creativex.mediaimport.repository.api.ExtraMaterialCategory
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import kotlin.Pair

internal object MaterialSelectViewExtraAdapterProvider : (
        List<Pair<IMediaSelectPagerView.Page<ExtraMaterialCategory<*>>, ((Boolean) -> Unit)>>
) -> Nothing? {

    fun provideExtraAdapter(
            categoryList: List<Pair<IMediaSelectPagerView.Page<ExtraMaterialCategory<*>>, ((Boolean) -> Unit)>>
    ): Nothing? {
        return null
    }

    override fun invoke(list: List<Pair<IMediaSelectPagerView.Page<ExtraMaterialCategory<*>>, ((Boolean) -> Unit)>>) =
            provideExtraAdapter(list)
}
