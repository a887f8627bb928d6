/*
 * Loads one batch of local images and videos and hands it to a callback on the main thread.
 * getMaterials prepares the album module and a lifecycle-bound repository, then reads the batch on
 * the IO scheduler. onMaterialsLoaded delivers the list, then releases the repository and drops
 * that request from the shared subscriptions.
 */
package com.volcengine.ck.album.base

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepository
import com.bytedance.creativex.mediaimport.repository.internal.cursor.DefaultQueryParams
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialRepositoryFactory
import com.volcengine.ck.album.init.AlbumInit
import com.volcengine.effectone.singleton.AppSingleton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * 适用于本地素材库
 */
object AlbumSource {
    private val disposables = CompositeDisposable()

    fun getMaterials(
        count: Int,
        lifecycleOwner: LifecycleOwner,
        callback: (List<IMaterialItem>) -> Unit,
    ) {
        // Runs on every request, so callers need no setup of their own.
        AlbumInit.init(AppSingleton.instance)
        val factory = DefaultMaterialRepositoryFactory(lifecycleOwner)
        // 针对不同类型，设置参数
        factory.setImageQueryParamProvider { DefaultQueryParams.DEFAULT_IMAGE_QUERY_PARAM }
        // BuiltInMaterialType.ALL uses both the image and video parameters.
        factory.setVideoQueryParamProvider { DefaultQueryParams.DEFAULT_VIDEO_QUERY_PARAM }
        // 创建仓储实例
        val materialRepository = factory.create()
        // 获取和操作数据
        lateinit var request: Disposable
        request = materialRepository.iterator(BuiltInMaterialType.ALL)
            .next(count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                onMaterialsLoaded(callback, materialRepository, it, request)
            }, {
                materialRepository.release()
                disposables.remove(request)
            }).addTo(disposables)
    }

    private fun onMaterialsLoaded(
        callback: (List<IMaterialItem>) -> Unit,
        materialRepository: IMaterialRepository,
        it: List<IMaterialItem>,
        request: Disposable
    ) {
        callback.invoke(it)
        // Released only after the callback, so the items are delivered first.
        materialRepository.release()
        // Only this request leaves the object-wide container; other loads still running go on.
        disposables.remove(request)
    }
}
