/*
 * Shows the user's picked materials as a reorderable RecyclerView strip driven by an
 * IMaterialSelectorViewModel. The selected-materials LiveData fills the list and also toggles its
 * visibility. Selection changes schedule a scroll to the position the view model chooses. Clicks,
 * cancels and drag gestures come in through view holders and an ItemTouchHelper callback. They are
 * converted from layout to data positions and republished on two Rx subjects before the view model
 * is asked to cancel or move. A ViewConfigure, filled by an optional builder, decides the
 * animator, whether items can move, and whether header and footer adapters wrap the data adapter.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectionListEvent
import com.bytedance.creativex.mediaimport.view.internal.selector.CenterLayoutManager
import com.bytedance.creativex.mediaimport.view.internal.selector.MaterialSelectionItemMovedCallback
import com.bytedance.creativex.mediaimport.widget.EmptyStateView
import com.bytedance.creativex.setVisibleOrGone
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.adapter.FooterRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.adapter.HeaderRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Subclasses supply item view holders and their binding; list data comes from the selector view
 * model through provideListDataSource rather than through the base constructor.
 */
abstract class BaseMaterialSelectionListView<DATA>(
    context: Context,
    lifecycle: LifecycleOwner,
    val selectorViewModel: IMaterialSelectorViewModel<DATA>?,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null,
) : BaseMediaCoreListView<DATA>(
    context, lifecycle, null, root, attachToRoot
), IMaterialSelectionListView<DATA> {
    /**
     * Set only in provideActualAdapter when the matching enable flag is on; while null, show/hide
     * requests for header or footer do nothing.
     */
    private var headerAdapter: HeaderRecyclerViewAdapter? = null
    private var footerAdapter: FooterRecyclerViewAdapter? = null
    /**
     * The show/hide lambdas are bound to this instance, so code holding viewConfigure can toggle
     * header and footer once the adapters exist.
     */
    val viewConfigure = ViewConfigure(
        showHideHeader = { visible -> setHeaderVisible(visible) },
        showHideFooter = { visible -> setFooterVisible(visible) }
    )

    /**
     * PublishSubject delivers only events emitted after subscription, so a late observer does not
     * receive an earlier click, cancel or touch event.
     */
    private val listEventSubject = PublishSubject.create<SelectionListEvent<DATA>>()
    private val itemTouchSubject = PublishSubject.create<SelectionItemTouchEvent>()
    /**
     * Created once and handed to every view holder; the Int they receive is a layout position,
     * which the handlers convert to a data position.
     */
    private val contentClickListener: (DATA, Int, MaterialSelectedState) -> Unit = { data, position, selectionState ->
        onMaterialClick(data, position, selectionState)
    }
    private val cancelClickListener: (DATA, Int, MaterialSelectedState) -> Unit = { data, position, selectionState ->
        onMaterialCancel(data, position, selectionState)
    }

    init {
        // Runs after viewConfigure is built, so the builder can overwrite its var fields;
        // itemAnimator and the show/hide lambdas are vals and keep their values.
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    private fun observeData(lifecycleOwner: LifecycleOwner) {
        // Both observers follow the given owner's lifecycle; with no view model nothing is
        // observed and visibility is never updated from here.
        selectorViewModel?.selectedMaterials?.observe(lifecycleOwner, Observer {
            updateSelectorVisibility(it)
        })
        selectorViewModel?.selectionChanged?.observe(lifecycleOwner, Observer {
            onSelectionChanged(it)
        })
    }

    private fun setupViews() {
        // The animator and enableMoveItem are read once, so changing them in viewConfigure after
        // init has no effect.
        recyclerView.itemAnimator = viewConfigure.itemAnimator
        // ItemTouchHelper is attached only when moving is enabled; with it off, no drag, move or
        // release event is ever produced.
        if (viewConfigure.enableMoveItem) {
            val itemMovedCallback = provideItemMovedCallback()
            itemMovedCallback.observeItemTouchEvent().subscribe {
                dispatchItemTouchEvent(it)
            }
            ItemTouchHelper(itemMovedCallback.provideItemTouchCallback()).attachToRecyclerView(recyclerView)
        }
    }

    private fun updateSelectorVisibility(selectorList: List<DATA>?) {
        // A null list counts as empty: an empty selection passes nonSelected = true and the
        // RecyclerView becomes gone.
        updateSelectorListVisibility(selectorList.isNullOrEmpty())
    }

    private fun onSelectionChanged(selectionChanged: Pair<List<DATA>, MaterialSelectedState>) {
        // Only a newly selected item triggers a scroll; deselection leaves the scroll position as
        // it is.
        if (selectionChanged.second.isSelected) {
            scheduleScrollToSelection()
        }
    }

    private fun dispatchItemTouchEvent(event: SelectionItemTouchEvent?) {
        when (event) {
            // 移动
            is SelectionItemTouchEvent.ItemMoved -> onItemMoved(event)
            // 移动结束
            is SelectionItemTouchEvent.ItemReleased -> onItemReleased(event)
            // 拖拽
            is SelectionItemTouchEvent.ItemDrag -> dispatchItemDrag(event)
            null -> {}
        }
    }

    private fun scheduleScrollToSelection() {
        // Posting moves the scroll to a later message-loop turn, after the current selection
        // change has been handled.
        recyclerView.post {
            scrollToSelectionPosition()
        }
    }

    private fun scrollToSelectionPosition() {
        // Positions of zero or below are skipped. With a header enabled, data position 3 is first
        // mapped through the header adapter's positionFromDelegate before scrolling.
        selectorViewModel?.selectionScrollPosition?.takeIf { it > 0 }?.let {
            scrollTo(dataPosition2LayoutPosition(it))
        }
    }

    private fun setFooterVisible(showHide: Boolean) {
        footerAdapter?.showHideFooter(showHide)
    }

    private fun setHeaderVisible(showHide: Boolean) {
        headerAdapter?.showHideHeader(showHide)
    }

    /**
     * 创建 Selector FooterViewHolder
     */
    @MainThread
    open fun createSelectorFooterViewHolder(parent: ViewGroup): ViewHolder {
        return DefaultInvisibleViewHolder(parent)
    }

    /**
     * 创建 Selector HeaderViewHolder
     */
    @MainThread
    open fun createSelectorHeaderViewHolder(parent: ViewGroup): ViewHolder {
        return DefaultInvisibleViewHolder(parent)
    }

    @CallSuper
    override fun dataPosition2LayoutPosition(dataPosition: Int): Int {
        // Maps outward: the base mapping first, then the header offset;
        // layoutPosition2DataPosition undoes these steps in reverse order.
        val base = super.dataPosition2LayoutPosition(dataPosition)
        if (viewConfigure.enableHeader) {
            headerAdapter?.let { return it.positionFromDelegate(base) }
        }
        return base
    }

    @MainThread
    open fun getSelectionViewState(data: DATA): MaterialSelectedState {
        return MaterialSelectedState.NON_SELECTED
    }

    @MainThread
    open fun getViewHolderState(
        data: DATA,
        position: Int,
        isPartLoad: Boolean
    ): BaseSelectorViewHolder.State {
        // viewState comes from this view and selectionState from the view model, falling back to
        // NON_SELECTED when the view model is absent or returns null.
        val viewState = getSelectionViewState(data)
        val selectionState = selectorViewModel?.getSelectState(data) ?: MaterialSelectedState.NON_SELECTED
        return BaseSelectorViewHolder.State.Default(viewState, selectionState, isPartLoad)
    }

    @CallSuper
    override fun init() {
        // Base setup runs first, then views are configured, and only then do the LiveData
        // observers start, so the first update reaches a configured list.
        super.init()
        setupViews()
        observeData(lifecycle)
    }

    @CallSuper
    override fun layoutPosition2DataPosition(layoutPosition: Int): Int {
        // Strips the header offset first, then applies the base mapping; this is the exact inverse
        // of dataPosition2LayoutPosition.
        val base = if (viewConfigure.enableHeader) {
            headerAdapter?.positionToDelegate(layoutPosition) ?: layoutPosition
        } else {
            layoutPosition
        }
        return super.layoutPosition2DataPosition(base)
    }

    override fun observeSelectorItemTouchEvent(): Observable<SelectionItemTouchEvent> {
        // hide() returns a plain Observable, so subscribers cannot cast it back and push events
        // into the subject.
        return itemTouchSubject.hide()
    }

    override fun observeSelectorListEvent(): Observable<SelectionListEvent<DATA>> {
        return listEventSubject.hide()
    }

    @CallSuper
    override fun provideActualAdapter(): Adapter<ViewHolder> {
        // Wrapping order is data adapter, then header, then footer, so the footer adapter is
        // outermost.
        var adapter: Adapter<ViewHolder> = super.provideActualAdapter()
        if (viewConfigure.enableHeader) {
            adapter = SelectorListHeaderAdapter(adapter).also {
                this@BaseMaterialSelectionListView.headerAdapter = it
            }
        }
        if (viewConfigure.enableFooter) {
            adapter = SelectorListFooterAdapter(adapter).also {
                this@BaseMaterialSelectionListView.footerAdapter = it
            }
        }
        return adapter
    }

    override fun provideContentView(root: ViewGroup?): View {
        // attachToRoot is true, so the layout is added to root, and the returned View is root
        // whenever root is non-null.
        return LayoutInflater.from(context).inflate(R.layout.tools_media_import_selection_list_view, root, true)
    }

    override fun provideDataAdapter(): DataListAdapter<DATA> {
        return SelectorListAdapter()
    }

    @CallSuper
    open fun provideItemMovedCallback(): MaterialSelectionItemMovedCallback {
        // Overrides must call super; the three drag settings are read from viewConfigure each time
        // this is called.
        return MaterialSelectionItemMovedCallback(
            viewConfigure.supportDragAnimator,
            viewConfigure.dragStartAnimatorProvider,
            viewConfigure.dragEndAnimatorProvider
        )
    }

    override fun provideLayoutManager(recyclerView: RecyclerView): LayoutManager {
        return CenterLayoutManager(context)
    }

    override fun provideListDataSource(): LiveData<List<DATA>>? {
        // This is the same LiveData observed in observeData, so one emission both refills the list
        // and updates visibility.
        return selectorViewModel?.selectedMaterials
    }

    override fun providePageStateView(content: View): IStateAware<CommonUiState> {
        return EmptyStateView
    }

    @CallSuper
    @MainThread
    open fun updateSelectorListVisibility(nonSelected: Boolean) {
        // nonSelected true hides the RecyclerView as GONE; false shows it.
        recyclerView.setVisibleOrGone(!nonSelected)
    }

    private fun onMaterialCancel(data: DATA, position: Int, selectionState: MaterialSelectedState) {
        // The event is published before the view model cancels the item, so subscribers get the
        // data position the item held when it was tapped.
        val dataPosition = layoutPosition2DataPosition(position)
        listEventSubject.onNext(SelectionListEvent.MaterialCanceled(data, dataPosition, selectionState))
        selectorViewModel?.cancel(data)
    }

    private fun onMaterialClick(data: DATA, position: Int, selectionState: MaterialSelectedState) {
        // A click only publishes an event; the selection in the view model is left unchanged.
        val dataPosition = layoutPosition2DataPosition(position)
        listEventSubject.onNext(SelectionListEvent.MaterialClick(data, dataPosition, selectionState))
    }

    /**
     * 拖拽
     */
    private fun dispatchItemDrag(event: SelectionItemTouchEvent.ItemDrag) {
        itemTouchSubject.onNext(event)
    }

    /**
     * 移动
     */
    private fun onItemMoved(event: SelectionItemTouchEvent.ItemMoved) {
        // Each intermediate move is forwarded and then applied to the view model, with
        // viewConfigure.dispatchChangeOnMove passed through.
        itemTouchSubject.onNext(event)
        val fromPos = layoutPosition2DataPosition(event.from)
        val toPos = layoutPosition2DataPosition(event.to)
        selectorViewModel?.moveSelection(fromPos, toPos, dispatchChangeOnMoved = viewConfigure.dispatchChangeOnMove)
    }

    /**
     * 移动结束
     */
    private fun onItemReleased(event: SelectionItemTouchEvent.ItemReleased) {
        itemTouchSubject.onNext(event)
        // 如果是在释放阶段发送的 selectionChanged
        // 不需要再立刻触发 selectionChange
        if (!viewConfigure.dispatchChangeOnMove) {
            // Runs only when moves did not dispatch changes: one more moveSelection with dispatch
            // forced to true, using the release event's positions.
            val fromPos = layoutPosition2DataPosition(event.from)
            val toPos = layoutPosition2DataPosition(event.to)
            selectorViewModel?.moveSelection(fromPos, toPos, true)
        }
    }

    @MainThread
    open fun bindSelectorFooterViewHolder(holder: ViewHolder) {
    }

    @MainThread
    open fun bindSelectorHeaderViewHolder(holder: ViewHolder) {
    }

    /**
     * state.isPartLoad is true when the adapter bound with a non-empty payload list.
     */
    @MainThread
    abstract fun bindSelectorViewHolder(holder: ViewHolder, position: Int, data: DATA, state: BaseSelectorViewHolder.State)

    /**
     * The listeners take the holder's layout position as their Int argument, because the handlers
     * convert it themselves.
     */
    abstract fun createSelectorViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (DATA, Int, MaterialSelectedState) -> Unit,
        cancelClickListener: (DATA, Int, MaterialSelectedState) -> Unit
    ): ViewHolder

    /**
     * Most flags are read once, at setup or when the adapters are built, so set them through the
     * constructor builder.
     */
    open class ViewConfigure(
        val itemAnimator: RecyclerView.ItemAnimator? = DefaultItemAnimator().apply {
            addDuration = 250
            moveDuration = 250
            removeDuration = 250
            changeDuration = 250
        },
        var enableMoveItem: Boolean = true,
        var dispatchChangeOnMove: Boolean = false,
        var enableHeader: Boolean = false,
        var createHeaderViewHolder: ((ViewGroup) -> ViewHolder)? = null,
        var bindHeaderViewHolder: ((ViewHolder) -> Boolean)? = null,
        var enableFooter: Boolean = false,
        var createFooterViewHolder: ((ViewGroup) -> ViewHolder)? = null,
        var bindFooterViewHolder: ((ViewHolder) -> Boolean)? = null,
        var supportDragAnimator: Boolean = false,
        var dragStartAnimatorProvider: ((ViewHolder, Long) -> ViewPropertyAnimator)? = null,
        var dragEndAnimatorProvider: ((ViewHolder, Long) -> ViewPropertyAnimator)? = null,
        val showHideHeader: (Boolean) -> Unit,
        val showHideFooter: (Boolean) -> Unit
    )

    /**
     * The plain onBindViewHolder passes isPartLoad = false, which makes it a full bind.
     */
    inner class SelectorListAdapter : DataListAdapter<DATA>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindItem(holder, position, false)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return createSelectorViewHolder(parent, viewType, contentClickListener, cancelClickListener)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Any non-empty payload list marks the bind as partial.
            bindItem(holder, position, payloads.isNotEmpty())
        }

        private fun bindItem(holder: ViewHolder, position: Int, isPartLoad: Boolean) {
            val data = dataAdapter.getData(position)
            bindSelectorViewHolder(holder, position, data, getViewHolderState(data, position, isPartLoad))
        }
    }

    inner class SelectorListHeaderAdapter(
        delegate: Adapter<ViewHolder>
    ) : HeaderRecyclerViewAdapter(delegate) {
        @MainThread
        override fun onBindHeaderViewHolder(holder: ViewHolder) {
            // bindSelectorHeaderViewHolder runs unless the configured lambda returned true.
            if (viewConfigure.bindHeaderViewHolder?.invoke(holder) != true) {
                bindSelectorHeaderViewHolder(holder)
            }
        }

        @MainThread
        override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder {
            // A configured factory wins; otherwise the overridable method is used, which by
            // default returns an invisible holder.
            return viewConfigure
                .createHeaderViewHolder
                ?.invoke(parent)
                ?: createSelectorHeaderViewHolder(parent)
        }
    }

    inner class SelectorListFooterAdapter(
        delegate: Adapter<ViewHolder>
    ) : FooterRecyclerViewAdapter(delegate) {
        @MainThread
        override fun onBindFooterViewHolder(holder: ViewHolder) {
            // Mirrors the header: bindSelectorFooterViewHolder runs unless the configured lambda
            // returned true.
            if (viewConfigure.bindFooterViewHolder?.invoke(holder) != true) {
                bindSelectorFooterViewHolder(holder)
            }
        }

        @MainThread
        override fun onCreateFooterViewHolder(parent: ViewGroup): ViewHolder {
            // A configured footer factory wins, with createSelectorFooterViewHolder as the
            // fallback.
            return viewConfigure
                .createFooterViewHolder
                ?.invoke(parent)
                ?: createSelectorFooterViewHolder(parent)
        }
    }
}
