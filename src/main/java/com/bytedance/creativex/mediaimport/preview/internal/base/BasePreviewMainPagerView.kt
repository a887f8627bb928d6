/*
 * Base ViewPager wrapper for visual preview. It owns the page list and a lazily created preview
 * adapter, and forwards ViewPager callbacks into RxJava subjects. updatePages replaces the list,
 * hands it to the adapter, reattaches the adapter and then selects the default page. That
 * selection flows back out through observePageSelected. onAlphaChange maps an alpha fraction onto
 * a black background behind the pager.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import android.graphics.Color
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewMainPagerView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialPagerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.max

/**
 * 所有可视化预览的Pager
 */
abstract class BasePreviewMainPagerView<DATA> constructor(
    innerViewPager: ViewPager
) : BaseMaterialPagerView<DATA>(innerViewPager), IPreviewMainPagerView<DATA> {

    /**
     * Lazy, so the abstract providePreviewPagerAdapter is not invoked while the base constructor
     * runs, before subclass properties are initialized.
     */
    private val pagerAdapterLazy = lazy {
        providePreviewPagerAdapter()
    }
    protected val pagerAdapter
        get() = pagerAdapterLazy.value

    /**
     * Handed by reference to the adapter in updatePages and indexed by position in onPageSelected.
     */
    private val pages = mutableListOf<IMediaSelectPagerView.Page<DATA>>()

    /**
     * Registered in init while this object is still under construction; its handlers use the
     * subjects declared below, which are set by then because ViewPager reports events only later.
     */
    @Suppress("LeakingThis")
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // A position beyond the current list emits nothing, so only indices that exist in pages
        // reach subscribers.
        override fun onPageSelected(position: Int) {
            pages.getOrNull(position)?.let {
                pageSelectSubject.onNext(it to position)
            }
        }

        // Raw ViewPager scroll state (idle, dragging or settling), passed on unchanged.
        override fun onPageScrollStateChanged(state: Int) {
            pageStateChangedSubject.onNext(state)
        }
    }

    /**
     * PublishSubject delivers only to current subscribers, so events emitted before subscription
     * are lost.
     */
    private val pageSelectSubject = PublishSubject.create<Pair<IMediaSelectPagerView.Page<DATA>, Int>>()
    private val pageStateChangedSubject = PublishSubject.create<Int>()

    init {
        innerViewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun getInnerPages(): List<IMediaSelectPagerView.Page<DATA>> {
        return pages
    }

    override fun getPagerAdapter(): PagerAdapter {
        return pagerAdapter.asPagerAdapter()
    }

    override fun observePageSelected(): Observable<Pair<IMediaSelectPagerView.Page<DATA>, Int>> {
        return pageSelectSubject.hide()
    }

    override fun observePagerStateChange(): Observable<Int> = pageStateChangedSubject.hide()

    override fun onAlphaChange(alpha: Float) {
        // e.g. alpha 0.5 gives (127.5).toInt() = 127, and a negative alpha is clamped to 0.
        val colorAlpha = max(0, (255 * alpha).toInt())
        viewPager.setBackgroundColor(
            Color.argb(colorAlpha, 0, 0, 0)
        )
    }

    override fun updatePages(
        pages: List<IMediaSelectPagerView.Page<DATA>>,
        defaultPage: Int
    ) {
        // The list instance is refilled in place, so the adapter and the listener keep seeing the
        // same object.
        this.pages.clear()
        this.pages.addAll(pages)
        pagerAdapter.updatePages(this.pages)

        // Detaching and then setting the adapter again makes ViewPager rebuild every page for the
        // new data.
        if (innerViewPager.adapter != null) {
            innerViewPager.adapter = null
        }
        innerViewPager.adapter = getPagerAdapter()

        // Assigning a new currentItem emits through pageChangeListener. For 0 the pager already
        // sits at 0 after the reset, so the listener is called directly. A negative defaultPage
        // emits no selection.
        if (defaultPage > 0) {
            innerViewPager.currentItem = defaultPage
        } else if (defaultPage == 0) {
            pageChangeListener.onPageSelected(0)
        }
    }

    protected abstract fun providePreviewPagerAdapter(): IPreviewPagerAdapter<IMediaSelectPagerView.Page<DATA>>
}
