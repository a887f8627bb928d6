/*
 * Adapts a list of pages to a ViewPager. For each position the pager asks for, it builds one page
 * view through the supplied provider and removes it again when the pager drops that position. The
 * page view object is the key handed back to the pager, and isViewFromObject matches it to its
 * content view. updatePages replaces the backing list, and getCount and getPageData read from that
 * list.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView

abstract class BasePreviewPagerAdapter<DATA>(
    private val pageViewProvider: (index: Int, data: DATA) -> IPreviewPageView<DATA>,
) : PagerAdapter(), IPreviewPagerAdapter<IMediaSelectPagerView.Page<DATA>> {

    /**
     * Backing list for getCount and getPageData; updatePages replaces its contents in full.
     */
    protected val pages = mutableListOf<IMediaSelectPagerView.Page<DATA>>()

    protected val pageViews: HashMap<Int, IPreviewPageView<DATA>> = hashMapOf()

    /**
     * Runs only for page views, the objects that instantiateItem returns. The content view is
     * detached from the container before destroy is called.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as? IPreviewPageView<*>)?.let {
            pageViews.remove(position)
            container.removeView(it.contentView)
            it.destroy()
        }
    }

    override fun getCount(): Int = pages.size

    /**
     * Positions outside 0 until count throw IndexOutOfBoundsException.
     */
    fun getPageData(position: Int): IMediaSelectPagerView.Page<DATA> = pages[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = getPageData(position)

        val pageView = pageViewProvider.invoke(position, page.data)

        container.addView(pageView.contentView)

        return pageView
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return (item as? IPreviewPageView<*>)?.contentView == view
    }

    /**
     * The pager is not notified here, so the caller must call notifyDataSetChanged afterwards for
     * the new list to show.
     */
    override fun updatePages(list: List<IMediaSelectPagerView.Page<DATA>>) {
        this.pages.clear()
        this.pages.addAll(list)
    }

    override fun asPagerAdapter(): PagerAdapter = this
}
