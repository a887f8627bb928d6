/*
 * Presents several PagerAdapters to a ViewPager as one, laying their pages end to end.
 * Position-based calls go through dispatchToAdapter, which turns a global position into one child
 * and a local position; update, notification, observer and state calls go to every child;
 * object-based lookups consult only children that are ConcatenateAdapter and accept the object.
 * Children are set with updateAdapters, which neither notifies nor moves observers already
 * registered.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * 可以 Concatenate 其他 Adapter 的 PagerAdapter
 */
open class ConcatPagerAdapter : PagerAdapter(), IConcatPagerAdapter<PagerAdapter> {
    private var adapters: List<PagerAdapter> = emptyList()

    /**
     * Recomputed on every call, so a child's count change shows up without calling updateAdapters.
     */
    override fun getCount(): Int = adapters.sumBy { it.count }

    override fun updateAdapters(adapters: List<PagerAdapter>) {
        this.adapters = adapters
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return adapters.any {
            it is ConcatenateAdapter && it.canHandle(`object`) && it.isViewFromObject(view, `object`)
        }
    }

    /**
     * Walks children in list order keeping a running start offset: with counts 3 and 2, position 4
     * skips the first (0 until 3) and maps to local position 1 of the second. A negative position,
     * or one at or past the total count, throws IllegalStateException.
     */
    private inline fun <R> dispatchToAdapter(position: Int, mapper: PagerAdapter.(Int) -> R): R {
        var start = 0
        adapters.forEach {
            val end = start + it.count
            if (start <= position && position < end) {
                return mapper(it, position - start)
            }
            start = end
        }
        throw IllegalStateException("position$position not available while count is $count")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return dispatchToAdapter(position) {
            instantiateItem(container, it) ?: super.instantiateItem(container, position)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        dispatchToAdapter(position) {
            destroyItem(container, it, `object`)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        dispatchToAdapter(position) {
            setPrimaryItem(container, it, `object`)
        }
    }

    override fun startUpdate(container: ViewGroup) {
        adapters.forEach { it.startUpdate(container) }
    }

    override fun finishUpdate(container: ViewGroup) {
        adapters.forEach { it.finishUpdate(container) }
    }

    // The deprecated View-based overloads only delegate to PagerAdapter and cannot be overridden further
    final override fun instantiateItem(container: View, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    final override fun destroyItem(container: View, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    final override fun setPrimaryItem(container: View, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }

    final override fun startUpdate(container: View) {
        super.startUpdate(container)
    }

    final override fun finishUpdate(container: View) {
        super.finishUpdate(container)
    }

    override fun getPageTitle(position: Int): CharSequence? = dispatchToAdapter(position) {
        getPageTitle(it)
    }

    override fun getPageWidth(position: Int): Float = dispatchToAdapter(position) {
        getPageWidth(it)
    }

    /**
     * Child states keep list order; a ConcatenateState is returned only if at least one child has
     * a state, otherwise the base result.
     */
    override fun saveState(): Parcelable? {
        val states = adapters.map { it.saveState() }
        return if (states.any { it != null }) {
            ConcatenateAdapter.ConcatenateState(states)
        } else {
            super.saveState()
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        (state as? ConcatenateAdapter.ConcatenateState)?.let {
            it.states.forEachIndexed { index, s ->
                adapters[index].restoreState(s, loader)
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return adapters.find {
            it is ConcatenateAdapter && it.canHandle(`object`)
        }?.getItemPosition(`object`) ?: super.getItemPosition(`object`)
    }

    /**
     * Forwards to the children as well as the base notification, so observers added through
     * registerDataSetObserver, which live on the children, are told along with the pager.
     */
    override fun notifyDataSetChanged() {
        adapters.forEach { it.notifyDataSetChanged() }
        super.notifyDataSetChanged()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapters.forEach { it.registerDataSetObserver(observer) }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapters.forEach { it.unregisterDataSetObserver(observer) }
    }

    override fun asPagerAdapter(): PagerAdapter {
        return this
    }
}
