/*
 * Hands out increasing indices: the first call returns initialStep and each later call adds
 * incrementStep, so the defaults give 500, 1000, 1500.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer

class DefaultMaterialIteratorIndexer(
    private val initialStep: Int = 500,
    private val incrementStep: Int = 500
) : IMaterialIteratorIndexer {

    @Volatile
    private var counter = 0

    /**
     * Synchronized so the read and increment of counter happen together and concurrent callers
     * never receive the same index.
     */
    @Synchronized
    override fun nextIndex(): Int = initialStep + (incrementStep * counter++)
}
