/*
 * Builds one media list page per material category and attaches each page's view to the pager
 * container lazily. Each attached view is tagged so that later calls can find it again.
 * instantiateItem only prepares a pending list view, or returns a shared placeholder when the
 * page's view is already in the container. addLazyItem then either attaches the pending view or
 * reuses the attached one. destroyItem leaves the container alone, so attached pages stay in it.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import android.view.View
import android.view.ViewGroup
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.widget.viewpager.LazyPagerAdapter
import com.volcano.publish.album.R
import kotlin.Pair

class LazyLocalMediaPagerAdapter<DATA>(
    private val localMediaList: List<Pair<IMediaSelectPagerView.Page<MaterialCategory>,
        (Boolean) -> Unit>>,
    private val pageViewProvider: (MaterialCategory, emptyCallback: (isShowEmpty: Boolean) -> Unit) -> IMediaSelectListView<DATA>
) : LazyPagerAdapter<IMediaSelectListView<DATA>>(), ConcatenateAdapter {

    companion object {
        /**
         * Returned for pages whose view is already attached. It is not a list view, so canHandle
         * and isViewFromObject both reject it.
         */
        private val placeholder = Any()
    }

    /**
     * This position-specific tag marks a page's content view, so findViewWithTag can tell whether
     * that page is already attached.
     */
    private fun makeLazyTag(position: Int): String {
        return "Lazy Attached $position to ViewPager"
    }

    override fun getCount(): Int {
        return localMediaList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return if (container.findViewWithTag<View>(makeLazyTag(position)) == null) {
            getItem(container, position).also {
                mLazyItems.put(position, it)
            }
        } else {
            placeholder
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // do nothing
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        val listView = item as? IMediaSelectListView<*>
        return listView?.listContentView == view
    }

    override fun canHandle(item: Any): Boolean {
        return item is IMediaSelectListView<*>
    }

    override fun addLazyItem(container: ViewGroup, position: Int): IMediaSelectListView<DATA>? {
        var item: IMediaSelectListView<DATA>? = null

        val contentView = container.findViewWithTag<View>(makeLazyTag(position))

        if (contentView != null) {
            // The list view was stored on its content view under a resource-id tag when the view
            // was first attached.
            item = contentView.getTag(R.id.media_select_list_view_tag) as? IMediaSelectListView<DATA>
        }

        if (item == null) {
            // Otherwise, take the list view prepared by instantiateItem, tag its content view both
            // ways, attach it, and drop the pending entry.
            item = mLazyItems[position]
            val mediaSelectListContentView = item.listContentView
            mediaSelectListContentView.tag = makeLazyTag(position)
            mediaSelectListContentView.setTag(R.id.media_select_list_view_tag, item)
            container.addView(mediaSelectListContentView)
            mLazyItems.remove(position)
        }

        return item
    }

    override fun getItem(container: ViewGroup?, position: Int): IMediaSelectListView<DATA> {
        // Each call asks pageViewProvider for a list view, passing the page's category and that
        // page's empty-state callback.
        val pageProvider = localMediaList[position]
        return pageViewProvider.invoke(pageProvider.first.data, pageProvider.second)
    }
}
