/*
 * Loads the material categories from the repository on an IO thread and publishes them to
 * observers through LiveData on the main thread. Each call to loadMediaCategory starts a new
 * subscription that is added to one shared CompositeDisposable, and onCleared clears that
 * container so pending loads stop delivering. Errors go to the debug-only consumer, so the
 * LiveData keeps its last value.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepository
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.view.internal.IMediaCategoryViewModel
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MediaCategoryViewModel(lifecycleOwner: LifecycleOwner, val mediaRepository: IMaterialRepository) :
    HumbleViewModel(lifecycleOwner), IMediaCategoryViewModel {
    private val disposables = CompositeDisposable()
    private val categories = MutableLiveData<List<MaterialCategory>>()

    override val category: LiveData<List<MaterialCategory>>
        get() = categories

    override fun loadMediaCategory() {
        // The switch to the main thread matters because MutableLiveData.value may only be set on
        // the main thread.
        mediaRepository.categories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categories.value = it },
                ONLY_DEBUG_ERROR_CONSUMER
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending load but leaves the container reusable, unlike dispose.
        disposables.clear()
    }
}
