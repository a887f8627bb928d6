/*
 * A main preview pager that reuses PreviewMainPagerView unchanged except for how fade progress
 * becomes the pager's alpha.
 */
package com.volcengine.ck.album.view.preview

import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.pager.PreviewMainPagerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem

class AlbumPreviewMainPagerView(
    innerViewPager: ViewPager,
    pageViewProvider: (Int, IMaterialItem) -> IPreviewPageView<IMaterialItem>
) : PreviewMainPagerView(innerViewPager, pageViewProvider) {

    /**
     * Clamps percent into 0..1 before using it as alpha. For example, 1.3 becomes 1, -0.2 becomes
     * 0, and 0.4 stays 0.4.
     */
    override fun onAlphaChange(percent: Float) {
        viewPager.alpha = when {
            percent > 1f -> 1f
            percent < 0f -> 0f
            else -> percent
        }
    }
}
