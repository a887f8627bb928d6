/*
 * Wraps every item in a fresh duplicate before it enters the selection list, so one source item
 * can appear there several times as separate entries. Default numbers the duplicates from its own
 * atomic counter and finds entries by path, with the version rule noted below.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import java.util.concurrent.atomic.AtomicInteger

internal abstract class MaterialDuplicatedSelectionListController<DATA>: MaterialSelectionListController<DATA>() {
    override fun add(data: DATA, index: Int) {
        super.add(createDuplicatedData(data), index)
    }

    abstract fun createDuplicatedData(raw: DATA): DATA

    internal class Default : MaterialDuplicatedSelectionListController<IMaterialItem>(),
        IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

        private val duplicateCounter = AtomicInteger()

        // A version of -1 on either side matches any version with the same path
        override fun getSelectIndex(data: IMaterialItem): Int = selectedList.indexOfFirst {
            it.path == data.path && (data.version == -1 || it.version == -1 || it.version == data.version)
        }

        /**
         * The counter starts at 0, so the first duplicate gets 1 and each later one gets the next
         * integer. Removing an entry never lowers or resets the count.
         */
        override fun createDuplicatedData(raw: IMaterialItem): IMaterialItem =
            raw.duplicate(duplicateCounter.incrementAndGet())
    }
}
