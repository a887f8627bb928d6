/*
 * Drives a tabbed media-selection pager. updatePages stores the pages, builds one tab per page,
 * and groups adjacent pages of the same category class into sub-adapters. It then installs the
 * shared concatenating adapter on the ViewPager. Tabs and pager are linked both ways, and every
 * tab selection also emits the page and its index to observers. pageList is the shared state: tab
 * position n and pager position n both mean pageList[n], so tabs and pages must be rebuilt
 * together.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import android.view.View

import androidx.annotation.ColorInt
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bytedance.creativex.mediaimport.repository.api.ExtraMaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.InternalMaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.isInternalCategory
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView.Page
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialPagerView
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.view.style.StyleTabItemView
import com.ss.android.ugc.tools.view.widget.setTabModeWithTabCount
import com.volcano.publish.album.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 素材选择主页，带有Tab
 */
open class MediaSelectMainPagerView(
    innerViewPager: ViewPager,
    private val innerTabLayout: TabLayout,
    private val localMediaAdapterCreator: (List<Pair<Page<MaterialCategory>, (Boolean) -> Unit>>) -> PagerAdapter,
    private val extraAdapterCreator: (List<Pair<Page<ExtraMaterialCategory<*>>, (Boolean) -> Unit>>) -> PagerAdapter? = { null },
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null
): BaseMaterialPagerView<MaterialCategory>(innerViewPager), IMediaSelectPagerView<MaterialCategory> {

  // Tab styling read by addTabs and createTabView; the constructor's builder may change it once in
  // init, before any tab exists.
  open class ViewConfigure(
      @ColorInt var tabDotColor: Int = CukaieManifest.getAppContext().resources.getColor(R.color.tools_std_primary),
      var tabTextOnlyBoldOnSelection: Boolean = true,
      var singleTabHides: Boolean = true
  )

  val pagerViewConfigure = ViewConfigure()

  // Built on first use, so the overridable provideConcatPagerAdapter is never called from this
  // constructor.
  private val concatPagerAdapterLazy = lazy { provideConcatPagerAdapter() }
  protected fun concatAdapter(): IConcatPagerAdapter<*> = concatPagerAdapterLazy.value

  private val pageList = ArrayList<Page<MaterialCategory>>()

  open protected fun provideConcatPagerAdapter(): IConcatPagerAdapter<*> = ConcatPagerAdapter()

  // A PublishSubject, so an observer receives only selections made after it subscribes.
  private val pageSelectSubject = PublishSubject.create<Pair<Page<MaterialCategory>, Int>>()

  init {
    viewConfigureBuilder?.invoke(pagerViewConfigure)

    innerViewPager.addOnPageChangeListener(
        TabLayout.TabLayoutOnPageChangeListener(innerTabLayout)
    )
    innerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab, isFromViewPager: Boolean) {
        // A tab whose position has no page in pageList emits nothing.
        val page = this@MediaSelectMainPagerView.pageList.getOrNull(tab.position) ?: return
        this@MediaSelectMainPagerView.selectPageActual(tab.position, true)
        pageSelectSubject.onNext(page to tab.position)
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }
    })
  }

  override fun observePageSelected(): Observable<Pair<Page<MaterialCategory>, Int>> {
    return pageSelectSubject.hide()
  }

  override fun getPagerAdapter(): PagerAdapter = concatAdapter().asPagerAdapter()

  override fun getInnerPages(): List<Page<MaterialCategory>> = pageList

  // pageList is refilled in place before addTabs reads it, so innerPages keeps returning the same
  // list object.
  override fun updatePages(pages: List<Page<MaterialCategory>>, defaultPage: Int) {
    this.pageList.also {
      it.clear()
      it.addAll(pages)
    }

    // addTabs runs first and returns one dot updater per page in page order, which
    // updateConcatAdapters pairs with the pages.
    updateConcatAdapters(pages, addTabs(defaultPage))

    // Clearing the adapter first makes the ViewPager drop its old pages even though the same
    // concat adapter instance is set again.
    if (this.innerViewPager.adapter != null) { // reset viewpager
      this.innerViewPager.adapter = null
    }
    this.innerViewPager.adapter = concatAdapter().asPagerAdapter()
    // Position 0 needs no call because the freshly set adapter starts there.
    if (defaultPage > 0) {
      innerViewPager.currentItem = defaultPage
    }
  }

  private fun updateConcatAdapters(
      pages: List<Page<MaterialCategory>>,
      tabDotUpdaterList: List<(Boolean) -> Unit>
  ) {
    // Throws IllegalArgumentException when the counts differ.
    require(pages.size == tabDotUpdaterList.size)

    // local media pages must not repeat a category type
    val localPages = pages.partition { it.data.isInternalCategory() }.first
    require(localPages.distinctBy { it.data.categoryType }.size == localPages.size) {
      "duplicated local media category types found in ${localPages.map { it.data.categoryType }}"
    }

    // Only neighbours are merged, by exact runtime class of the first page in a group. For
    // example, pages [internal A, internal B, extra C, internal D] give three groups: [A, B], [C]
    // and [D].
    val zoomedList = pages.zip(tabDotUpdaterList)
    val groupedList =
        mutableListOf<Pair<MaterialCategory, MutableList<Pair<Page<MaterialCategory>, (Boolean) -> Unit>>>>()
    for (zoomedPair in zoomedList) {
      val data = zoomedPair.first.data
      val list: MutableList<Pair<Page<MaterialCategory>, (Boolean) -> Unit>> = when {
        groupedList.isEmpty() -> mutableListOf()
        groupedList.last().first::class == data::class -> {
          groupedList.last().second.apply {
            add(zoomedPair)
          }
          continue
        }
        else -> mutableListOf()
      }
      list.add(zoomedPair)

      groupedList.add(data to list)
    }

    // Internal groups always get an adapter from localMediaAdapterCreator. mapNotNull drops extra
    // groups whose creator returns null, as the default creator does.
    @Suppress("UNCHECKED_CAST")
    (concatAdapter() as IConcatPagerAdapter<PagerAdapter>).updateAdapters(
        groupedList.mapNotNull { (category, pageList) ->
          @Suppress("UNCHECKED_CAST")
          when (category) {
            is InternalMaterialCategory -> localMediaAdapterCreator(pageList)
            is ExtraMaterialCategory<*> -> extraAdapterCreator(
                pageList as List<Pair<Page<ExtraMaterialCategory<*>>, (Boolean) -> Unit>>)
          }
        }
    )
  }

  private fun addTabs(defaultPage: Int): List<(Boolean) -> Unit> {
    // The tab bar is hidden only when there is exactly one page and singleTabHides is set.
    if (pageList.size == 1 && pagerViewConfigure.singleTabHides) {
      innerTabLayout.visibility = View.GONE
    } else {
      innerTabLayout.visibility = View.VISIBLE
    }
    innerTabLayout.removeAllTabs()
    innerTabLayout.setTabModeWithTabCount(pageList.size)
    return pageList.mapIndexed { index, page ->
      val (tabView, tabDotUpdater) = createTabView(page)
      val newTab = innerTabLayout.newTab().setCustomView(tabView)
      // When defaultPage > 0, the tab at that index is added as selected. Otherwise addTab is
      // called without a selection flag.
      if (defaultPage > 0) {
        innerTabLayout.addTab(newTab, index == defaultPage)
      } else {
        innerTabLayout.addTab(newTab)
      }
      // A click on the custom view selects its page directly by index.
      tabView.setOnClickListener {
        selectPageActual(index, true)
      }
      tabDotUpdater
    }
  }

  // Returns the tab view together with a closure that shows or hides its dot, which starts hidden.
  // Those closures are the dot updaters later handed to page views.
  protected open fun createTabView(pageData: Page<MaterialCategory>): Pair<View, (Boolean) -> Unit> {
    val tabItem = StyleTabItemView(innerViewPager.context)
        .apply {
          setText(pageData.name)
          showOrHideDotView(false)
          setOnlyBoldOnSelection(pagerViewConfigure.tabTextOnlyBoldOnSelection)
          // Without tab text colors on the layout, the app's colour resources are used. Otherwise
          // the selected and empty states of that colour list are used, with the same resources as
          // fallback.
          if (innerTabLayout.tabTextColors == null) {
            setSelectColor(CukaieManifest.getAppContext().resources.getColor(R.color.tools_media_tab_text_selected))
            setUnSelectColor(CukaieManifest.getAppContext().resources.getColor(R.color.tools_media_tab_text_unselected))
          } else {
            innerTabLayout.tabTextColors?.let { colorStateList ->
              setSelectColor(
                  colorStateList.getColorForState(
                      intArrayOf(android.R.attr.state_selected),
                      CukaieManifest.getAppContext().resources.getColor(R.color.tools_media_tab_text_selected)
                  )
              )
              setUnSelectColor(
                  colorStateList.getColorForState(
                      intArrayOf(android.R.attr.state_empty),
                      CukaieManifest.getAppContext().resources.getColor(R.color.tools_media_tab_text_unselected)
                  )
              )
            }
          }
          setDotColor(pagerViewConfigure.tabDotColor)
        }

    return tabItem to { isVis -> tabItem.showOrHideDotView(isVis) }
  }

}
