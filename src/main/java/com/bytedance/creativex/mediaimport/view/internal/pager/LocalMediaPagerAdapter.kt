/*
 * Supplies ViewPager pages for a run of local-media categories. instantiateItem asks
 * pageViewProvider to build a list view for the category at that position, passing that page's
 * tab-dot updater. It adds the list view's content view to the container and returns the list view
 * itself as the page key. destroyItem undoes both steps, and canHandle lets a concatenating
 * adapter route items of this kind back here.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView.Page

internal class LocalMediaPagerAdapter<DATA>(
  private val localMediaList: List<Pair<Page<MaterialCategory>, (isVisible: Boolean) -> Unit>>,
  private val pageViewProvider: (MaterialCategory, tabDotUpdater: (Boolean) -> Unit) -> IMediaSelectListView<DATA>
) : PagerAdapter(), ConcatenateAdapter {

  override fun destroyItem(
    container: ViewGroup,
    position: Int,
    item: Any
  ) {
    (item as? IMediaSelectListView<*>)?.let { pageView ->
      container.removeView(pageView.listContentView)
      pageView.destroy()
    }
  }

  override fun getCount(): Int {
    return localMediaList.size
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val (page, dotUpdater) = localMediaList[position]
    val pageView = pageViewProvider.invoke(page.data, dotUpdater)
    container.addView(pageView.listContentView)
    return pageView
  }

  override fun isViewFromObject(view: View, item: Any): Boolean {
    // The key is the list view, not a View, so only its content view matches and any key of
    // another type matches nothing.
    return (item as? IMediaSelectListView<*>)?.listContentView == view
  }

  override fun canHandle(item: Any): Boolean {
    return item is IMediaSelectListView<*>
  }
}
