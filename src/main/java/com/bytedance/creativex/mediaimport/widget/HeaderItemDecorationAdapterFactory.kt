/*
 * Wraps any position-mapped decoration in a HeaderSpacingItemDecoration driven by the list's view
 * configuration, and returns every other decoration unchanged. The four flags are read through
 * lambdas, so each offset pass sees the configuration's current values rather than those at
 * wrapping time.
 */
package com.bytedance.creativex.mediaimport.widget

import com.bytedance.creativex.mediaimport.view.internal.IItemDecoration
import com.bytedance.creativex.mediaimport.view.internal.IItemDecorationAdapterFactory
import com.bytedance.creativex.mediaimport.view.internal.IPositionMappedItemDecoration
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListView

internal open class HeaderItemDecorationAdapterFactory(
    private val viewConfigure: BaseMediaSelectListView.ViewConfigure<*>,
) : IItemDecorationAdapterFactory {
    override fun createAdapter(delegate: IItemDecoration): IItemDecoration {
        return (delegate as? IPositionMappedItemDecoration)?.let {
            HeaderSpacingItemDecoration(
                delegate = it,
                enableHeader = { viewConfigure.enableHeader },
                headerFullSpan = { viewConfigure.headerFullSpan },
                enableFooter = { viewConfigure.enableFooter },
                footerFullSpan = { viewConfigure.footerFullSpan },
            )
        } ?: delegate
    }
}
