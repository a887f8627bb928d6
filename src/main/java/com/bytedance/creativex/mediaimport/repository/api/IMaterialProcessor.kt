/*
 * Turns a list of material items into results asynchronously.
 */
package com.bytedance.creativex.mediaimport.repository.api

import io.reactivex.Single

/**
 * 素材处理器
 */
interface IMaterialProcessor<DATA> {

    fun process(materialList: List<IMaterialItem>): Single<List<DATA>>
}
