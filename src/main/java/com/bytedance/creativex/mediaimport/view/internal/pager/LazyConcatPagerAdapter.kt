/*
 * Shows several lazy pager adapters as one PagerAdapter by placing their pages end to end. Each
 * position-based call walks the child list, adding up counts until it finds the child whose range
 * holds the position, and then passes that child its local position. Lifecycle and observer calls
 * go to every child. Object-based calls go to the first child that implements ConcatenateAdapter
 * and claims the object through canHandle. Saved state holds one entry per child in list order.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.creativex.mediaimport.widget.viewpager.LazyPagerAdapter

open class LazyConcatPagerAdapter :
    LazyPagerAdapter<Any>(),
    IConcatPagerAdapter<LazyPagerAdapter<*>> {

    /**
     * Child order fixes both the position ranges and the index of each saved state. The list
     * starts empty, so the count is zero until updateAdapters is called.
     */
    private var adapters: List<LazyPagerAdapter<*>> = emptyList()

    override fun updateAdapters(list: List<LazyPagerAdapter<*>>) {
        adapters = list
    }

    override fun asPagerAdapter(): PagerAdapter {
        return this
    }

    /**
     * The page total is the sum of the children's counts, for example 3 + 2 = 5. An empty list
     * gives 0.
     */
    override fun getCount(): Int = adapters.fold(initial = 0) { acc, it ->
        acc + it.count
    }

    override fun startUpdate(container: ViewGroup) {
        adapters.forEach {
            it.startUpdate(container)
        }
    }

    override fun instantiateItem(container: ViewGroup, rawPosition: Int): Any {
        return invokeAtPosition<Any?>(rawPosition) { adapter, relative ->
            adapter.instantiateItem(container, relative)
        } ?: super.instantiateItem(container, rawPosition)
    }

    override fun destroyItem(container: ViewGroup, rawPosition: Int, item: Any) {
        invokeAtPosition(rawPosition) { adapter, relative ->
            adapter.destroyItem(container, relative, item)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, rawPosition: Int, item: Any) {
        invokeAtPosition(rawPosition) { adapter, relative ->
            adapter.setPrimaryItem(container, relative, item)
        }
    }

    /**
     * Observers are registered only on the children present at this moment, so children set later
     * by updateAdapters don't receive this observer.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapters.forEach {
            it.registerDataSetObserver(observer)
        }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapters.forEach {
            it.unregisterDataSetObserver(observer)
        }
    }

    /**
     * Uses the same range scan as invokeAtPosition. A position outside 0 until count throws
     * IllegalStateException.
     */
    override fun getPageTitle(rawPosition: Int): CharSequence? {
        var offset = 0
        adapters.forEach {
            val nextOffset = offset + it.count
            if (offset <= rawPosition && rawPosition < nextOffset) {
                return it.getPageTitle(rawPosition - offset)
            }

            offset = nextOffset
        }
        error("position$rawPosition not available while count is $count")
    }

    override fun getPageWidth(rawPosition: Int): Float {
        var offset = 0
        adapters.forEach {
            val nextOffset = offset + it.count
            if (offset <= rawPosition && rawPosition < nextOffset) {
                return it.getPageWidth(rawPosition - offset)
            }

            offset = nextOffset
        }
        error("position$rawPosition not available while count is $count")
    }

    override fun notifyDataSetChanged() {
        adapters.forEach {
            it.notifyDataSetChanged()
        }
        super.notifyDataSetChanged()
    }

    /**
     * Only children that implement ConcatenateAdapter are asked, and only after they claim the
     * object through canHandle. If no child claims it, the answer is false.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return adapters.firstOrNull {
            it is ConcatenateAdapter && it.canHandle(item) && it.isViewFromObject(view, item)
        } != null
    }

    override fun getItemPosition(item: Any): Int {
        val adapter = adapters.firstOrNull { it is ConcatenateAdapter && it.canHandle(item) }
        return adapter?.getItemPosition(item) ?: super.getItemPosition(item)
    }

    override fun finishUpdate(container: ViewGroup) {
        adapters.forEach {
            it.finishUpdate(container)
        }
    }

    /**
     * Keeps one entry per child, nulls included, so the indexes line up with adapters in
     * restoreState. If every child returns null, the parent's saveState is used instead.
     */
    override fun saveState(): Parcelable? {
        var hasState = false
        val states = adapters.map {
            it.saveState().also { state ->
                if (state != null) {
                    hasState = true
                }
            }
        }

        return if (hasState) {
            ConcatenateAdapter.ConcatenateState(states)
        } else {
            super.saveState()
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Any other state type, and null, is ignored. Entries are matched to children by index, so
        // the same children must already be set in the same order.
        val concatenateState = state as? ConcatenateAdapter.ConcatenateState ?: return
        concatenateState.states.forEachIndexed { index, parcelable ->
            adapters[index].restoreState(parcelable, loader)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the child returns null.
     */
    override fun getItem(container: ViewGroup?, rawPosition: Int): Any {
        return requireNotNull(invokeAtPosition(rawPosition) { it, relative ->
            it.getItem(container, relative)
        })
    }

    override fun addLazyItem(container: ViewGroup?, rawPosition: Int): Any {
        return requireNotNull(invokeAtPosition(rawPosition) { it, relative ->
            it.addLazyItem(container, relative)
        })
    }

    // Finds the child adapter owning the concatenated position and passes it the position local to that adapter.
    private fun <R> invokeAtPosition(rawPosition: Int, mapped: (LazyPagerAdapter<*>, Int) -> R): R {
        // Example: counts 3 and 2 give the ranges 0..2 and 3..4, so rawPosition 4 reaches the
        // second child as local position 1. A position at or past the total throws
        // IllegalStateException.
        var offset = 0
        adapters.forEach {
            val nextOffset = offset + it.count
            if (offset <= rawPosition && rawPosition < nextOffset) {
                return mapped(it, rawPosition - offset)
            }

            offset = nextOffset
        }
        error("position$rawPosition not available while count is $count")
    }
}
