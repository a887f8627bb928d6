/*
 * Exposes material categories as LiveData, and loadMediaCategory requests their loading.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory

interface IMediaCategoryViewModel {

    val category: LiveData<List<MaterialCategory>>

    fun loadMediaCategory()
}
