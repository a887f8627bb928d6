/*
 * Turns list scrolling into section labels. The indexer registers itself as a scroll listener on
 * construction and maps the first visible position to text on every scroll. It emits that text
 * through a subject whose observable drops repeats.
 */
package com.bytedance.creativex.mediaimport.view.internal.scroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.creativex.mediaimport.view.internal.IListSectionIndexer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ListSectionIndexer(
    recyclerView: androidx.recyclerview.widget.RecyclerView,
    private val sectionTextMapper: (position: Int) -> CharSequence
) : RecyclerView.OnScrollListener(), IListSectionIndexer {
    private val sectionTextSubject: PublishSubject<CharSequence> = PublishSubject.create()

    init {
        recyclerView.addOnScrollListener(this)
    }

    /**
     * Repeats are dropped per subscriber, so scrolling within one section emits its text once.
     */
    override fun observeSectionText(): Observable<CharSequence> =
        sectionTextSubject.hide().distinctUntilChanged()

    /**
     * For staggered grids the first visible item of span 0 is used, and unknown layout managers
     * always yield 0. An empty linear list gives RecyclerView.NO_POSITION (-1), which is passed to
     * the mapper as is.
     */
    private fun findFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null)[0]
            else -> 0
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = findFirstVisiblePosition(recyclerView.layoutManager)
        val sectionText = sectionTextMapper.invoke(position)
        sectionTextSubject.onNext(sectionText)
    }
}
