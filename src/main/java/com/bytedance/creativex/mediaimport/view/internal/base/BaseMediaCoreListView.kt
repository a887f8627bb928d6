/*
 * Builds a list screen on demand: it inflates a layout, finds its RecyclerView, lays a page-state
 * overlay over the content and binds an adapter, then observes list data and page state from an
 * optional view model. Subclasses must supply the data adapter and layout manager, and the open
 * methods let them change the content, decoration, diff and position mapping. The first list is
 * assigned directly; later lists are diffed on the computation scheduler and applied on the main
 * thread. init must run before the lateinit fields are touched, and destroy cancels a pending diff
 * and removes the observers.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.api.IMediaCoreListView
import com.bytedance.creativex.mediaimport.view.internal.IMediaCoreListViewModel
import com.bytedance.creativex.mediaimport.widget.mediaEmptyView
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.stateLoadingView
import com.volcano.publish.album.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseMediaCoreListView<DATA>(
  val context: Context,
  val lifecycle: LifecycleOwner,
  private val dataViewModel: IMediaCoreListViewModel<DATA>?,
  private val root: ViewGroup? = null,
  private val attachToRoot: Boolean = false
) : IMediaCoreListView<DATA> {
  /**
   * These four fields are set only in setupViews; reading one before init throws
   * UninitializedPropertyAccessException.
   */
  lateinit var dataAdapter: DataListAdapter<DATA>
  lateinit var recyclerView: RecyclerView
  lateinit var pageStateView: IStateAware<CommonUiState>
  lateinit var contentView: View
  /**
   * Holds the diff in flight, so a newer list can cancel it before its result is applied.
   */
  private var listDisposable: Disposable? = null
  private var listDataSource: LiveData<List<DATA>>? = null

  override val listContentView: View
    get() {
      // The first read builds the views and starts observing, and later reads return the same
      // view.
      if (!::contentView.isInitialized) {
        init()
      }
      return contentView
    }

  /**
   * Returns null for a negative position or a layout manager that is not a LinearLayoutManager;
   * otherwise the data position is mapped to a layout position first.
   */
  override fun getViewInPosition(position: Int): View? =
    recyclerView.layoutManager.let { it ->
      return@let if (it is LinearLayoutManager) {
        if (position < 0) {
          null
        } else {
          it.findViewByPosition(dataPosition2LayoutPosition(position))
        }
      } else {
        null
      }
    }

  open fun init() {
    // Views must exist before observing starts, because updateList reads dataAdapter as soon as
    // LiveData delivers a value.
    setupViews()
    observeData(lifecycle)
  }

  open fun provideListDataSource(): LiveData<List<DATA>>? {
    return dataViewModel?.getListData()
  }

  /**
   * The overlay matches the content's size and starts in NONE; contentView must be a ViewGroup, or
   * the cast throws.
   */
  open fun providePageStateView(content: View): IStateAware<CommonUiState> {
    return StateView(
      content.context,
      mapOf(
        CommonUiState.LOADING to { stateLoadingView(it) },
        CommonUiState.EMPTY to {
          mediaEmptyView(it) { desc ->
            desc.setText(R.string.tools_no_media_hint)
          }
        },
      ),
      CommonUiState.NONE
    ).apply {
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      (contentView as ViewGroup).addView(this)
    }
  }

  /**
   * Whatever this returns, not necessarily dataAdapter, is what gets attached to the RecyclerView.
   */
  open fun provideActualAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
    return dataAdapter
  }

  open fun provideItemDecoration(): RecyclerView.ItemDecoration? {
    return null
  }

  /**
   * Identity by default; an override must stay the inverse of layoutPosition2DataPosition.
   */
  open fun dataPosition2LayoutPosition(dataPosition: Int): Int {
    return dataPosition
  }

  open fun layoutPosition2DataPosition(layoutPosition: Int): Int {
    // 防止越界
    return if (layoutPosition >= dataAdapter.itemCount) {
      if (dataAdapter.itemCount == 0) 0 else dataAdapter.itemCount - 1
    } else {
      layoutPosition
    }
  }

  abstract fun provideDataAdapter(): DataListAdapter<DATA>

  open fun provideContentView(root: ViewGroup?): View {
    return LayoutInflater.from(context)
      .inflate(R.layout.tools_media_import_list_view, root, attachToRoot)
  }

  open fun provideRecyclerView(content: View): RecyclerView {
    return content.findViewById(R.id.media_list)
  }

  abstract fun provideLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager

  private fun observeData(lifecycleOwner: LifecycleOwner) {
    listDataSource = provideListDataSource()
    listDataSource?.observe(lifecycleOwner) { updateList(it) }
    // Null page states are ignored.
    dataViewModel?.getPageState()?.observe(lifecycleOwner) { it?.also { state -> setPageStateActual(state) } }
  }

  private fun setupViews() {
    contentView = provideContentView(root)
    recyclerView = provideRecyclerView(contentView).apply {
      layoutManager = provideLayoutManager(this)
    }
    pageStateView = providePageStateView(contentView)
    // Created before provideActualAdapter is called, since the default implementation returns this
    // adapter.
    dataAdapter = provideDataAdapter()
    recyclerView.adapter = provideActualAdapter()
    provideItemDecoration()?.also { recyclerView.addItemDecoration(it) }
  }

  open fun provideDiffCallback(
    oldList: List<DATA>,
    newList: List<DATA>
  ): DiffUtil.Callback? = object : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    // Items match only by reference, so an equal but new object counts as a removal plus an
    // insertion; matched items are then compared with equals.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition] === newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition] == newList[newItemPosition]

    // Every changed item gets the same shared payload object.
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any = payloadTrigger
  }

  open fun provideListCallback(
    adapter: DataListAdapter<DATA>,
    recyclerView: RecyclerView
  ): ListUpdateCallback {
    // DiffUtil reports positions in data terms, and this default applies them to the adapter
    // unchanged.
    return AdapterListUpdateCallback(adapter)
  }

  /**
   * Dispatch the updates in diffResult to recycler view
   */
  fun dispatchDiff(diffResult: DiffUtil.DiffResult) {
    with(diffResult) {
      dispatchUpdatesTo(provideListCallback(dataAdapter, recyclerView))
    }
  }

  fun updateList(newList: List<DATA>) {
    // An empty adapter, such as on the first delivery, takes the list without a diff.
    if (dataAdapter.data.isEmpty()) {
      dataAdapter.setData(newList)
    } else {
      provideDiffCallback(dataAdapter.data, newList)?.also { diffCallback ->
        listDisposable?.dispose()
        listDisposable = Single.create<DiffUtil.DiffResult> {
          val result = DiffUtil.calculateDiff(diffCallback)
          it.onSuccess(result)
        }.subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            {
              // The adapter's data is swapped before the notifications are dispatched, so they
              // describe the new list.
              dataAdapter.setDataQuietly(newList)
              dispatchDiff(it)
            },
            {
              it.printStackTrace()
            }
          )
      } ?: kotlin.run {
        // A null diff callback falls back to plain assignment.
        dataAdapter.setData(newList)
      }
    }
  }

  fun setPageStateActual(pageState: CommonUiState) {
    pageStateView.state = pageState
  }

  override fun loadData() {
    dataViewModel?.requestData()
  }

  override fun scrollTo(data: DATA) {
    // indexOfFirst gives -1 when nothing matches, and scrollTo turns that into position 0.
    dataAdapter.data.indexOfFirst { data == it }.also {
      scrollTo(it)
    }
  }

  override fun scrollTo(position: Int) {
    // A negative position goes to 0 without being mapped.
    var actualPosition = if (position >= 0) dataPosition2LayoutPosition(position) else 0
    recyclerView.layoutManager.let {
      if (it is LinearLayoutManager) {
        // An offset of 0 puts the item at the list's top edge.
        it.scrollToPositionWithOffset(actualPosition, 0)
      }
    }
  }

  override fun destroy() {
    listDisposable?.also {
      if (!it.isDisposed) {
        it.dispose()
      }
      listDisposable = null
    }
    listDataSource?.removeObservers(lifecycle)
    dataViewModel?.also {
      // Removes every observer this lifecycle holds on the view model's page state LiveData.
      it.getPageState().removeObservers(lifecycle)
    }
  }
}

/**
 * A single shared object, so each change payload is non-null and compares equal by identity.
 */
val payloadTrigger: Any = Any()
