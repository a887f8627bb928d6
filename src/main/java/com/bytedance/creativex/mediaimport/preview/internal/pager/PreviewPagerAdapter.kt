/*
 * Concrete adapter for preview pages of material items; it adds nothing to the base adapter,
 * fixing only the item type and forwarding the page view factory.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager

import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewPagerAdapter
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem

open class PreviewPagerAdapter(
    pageViewProvider: ((viewType: Int, data: IMaterialItem) ->
    IPreviewPageView<IMaterialItem>)
) : BasePreviewPagerAdapter<IMaterialItem>(pageViewProvider)
