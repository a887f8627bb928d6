/*
 * Binds an existing ViewPager to the preview base pager view and supplies an adapter whose pages
 * come from a caller-given factory keyed by view type and material item.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager

import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerAdapter
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewMainPagerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView

open class PreviewMainPagerView(
    innerViewPager: ViewPager,
    private val pageViewProvider: (viewType: Int, data: IMaterialItem) ->
    IPreviewPageView<IMaterialItem>
) : BasePreviewMainPagerView<IMaterialItem>(innerViewPager) {
    /**
     * Each call builds a new PreviewPagerAdapter around the same pageViewProvider, so how pages
     * are made depends only on the constructor argument.
     */
    override fun providePreviewPagerAdapter(): IPreviewPagerAdapter<IMediaSelectPagerView.Page<IMaterialItem>> {
        return PreviewPagerAdapter(pageViewProvider)
    }
}
