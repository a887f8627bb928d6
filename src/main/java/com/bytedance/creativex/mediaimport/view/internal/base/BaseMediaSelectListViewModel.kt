/*
 * Loads a list once and publishes both the items and a CommonUiState through LiveData for the list
 * view to observe. requestData guards against repeat loads, marks the state LOADING and runs the
 * subclass's requestDataActual; results delivered on the main thread then set the list and the
 * state. Subscriptions stay in disposables until the view model is cleared.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.view.internal.IMediaCoreListViewModel
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

abstract class BaseMediaSelectListViewModel<DATA>(
    lifecycleOwner: LifecycleOwner
) : HumbleViewModel(lifecycleOwner),
    IMediaCoreListViewModel<DATA> {

    private val listData: MutableLiveData<List<DATA>> = MutableLiveData()
    private val pageState = MutableLiveData<CommonUiState>()

    /**
     * Subclasses may add their own subscriptions here; all of them are disposed in onCleared.
     */
    protected val disposables = CompositeDisposable()

    override fun getListData(): LiveData<List<DATA>> {
        return listData
    }

    override fun getPageState(): LiveData<CommonUiState> {
        return pageState
    }

    protected abstract fun requestDataActual(): Observable<List<DATA>>

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any pending load, so no result is delivered after the view model is
        // gone.
        disposables.clear()
    }

    override fun requestData() {
        if (isDestroyed()) {
            return
        }
        // Skips when a load is running, the last load came back empty, or items are already
        // present. For example, after a 3-item load the list is non-empty, so later calls do
        // nothing; after an error the state is ERROR and the list is still empty or unset, so a
        // call retries.
        if (pageState.value?.let { it == CommonUiState.EMPTY || it == CommonUiState.LOADING }
                ?: false || (listData.value?.isNotEmpty() ?: false)) {
            return
        }
        pageState.value = CommonUiState.LOADING
        // Results are moved to the main thread because assigning a LiveData value must happen
        // there.
        requestDataActual()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataLoaded(it)
            }, {
                onDataLoadError(it)
            }).addTo(disposables)
    }

    private fun onDataLoaded(dataList: List<DATA>) {
        listData.value = dataList
        // An empty result becomes EMPTY, which also blocks later requestData calls; a non-empty
        // result becomes NONE.
        pageState.value = if (dataList.isEmpty())
            CommonUiState.EMPTY
        else CommonUiState.NONE
    }

    private fun onDataLoadError(error: Throwable?) {
        // Only the state changes and listData keeps its previous value, so a later requestData can
        // retry.
        pageState.value = CommonUiState.ERROR
    }

}
