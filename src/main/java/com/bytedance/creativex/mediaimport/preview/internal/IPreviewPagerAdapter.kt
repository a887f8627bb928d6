/*
 * Accepts page lists and exposes itself as an androidx PagerAdapter for a ViewPager.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import androidx.viewpager.widget.PagerAdapter

interface IPreviewPagerAdapter<DATA> {
    fun updatePages(pages: List<DATA>)
    fun asPagerAdapter(): PagerAdapter
}
