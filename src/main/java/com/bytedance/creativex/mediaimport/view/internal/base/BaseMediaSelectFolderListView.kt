/*
 * Lays out a vertical list of media folders whose rows are created and bound by subclasses, while
 * this base class wires up clicks, the adapter and the empty state. A row click goes from the
 * holder through folderClickListener to onFolderClick. That method converts the layout position to
 * a data position, publishes the pair to subscribers of observeFolderClickEvent and forwards it to
 * the view model's selectFolder. ViewConfigure is filled once by the constructor's builder and
 * read later for the content background and the empty-state text.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectFolderListView
import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel
import com.bytedance.creativex.mediaimport.widget.mediaEmptyView
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class BaseMediaSelectFolderListView<DATA>(
    context: Context,
    lifecycle: LifecycleOwner,
    private val dataViewModel: IMediaFolderListViewModel<DATA>?,
    root: ViewGroup? = null,
    private val attachToRoot: Boolean = false,
    viewConfigureBuilder: ((ViewConfigure).() -> Unit)? = null
) : BaseMediaCoreListView<DATA>(context, lifecycle, dataViewModel, root, attachToRoot),
    IMediaSelectFolderListView<DATA> {

    /**
     * Display options: a background of 0 means none is applied, and a null text provider falls
     * back to the default no-media hint.
     */
    open class ViewConfigure(
        @DrawableRes var folderContentBackgroundRes: Int = 0,
        var emptyTextResProvider: (() -> Int)? = null
    )

    val viewConfigure = ViewConfigure()

    init {
        /**
         * Runs the caller's builder once against the default ViewConfigure; with no builder the
         * defaults stay, so the background is left untouched and the empty text is the default
         * hint.
         */
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    override fun init() {
        super.init()
        // Zero is treated as unset, so the inflated layout keeps its own background unless a
        // resource was configured.
        if (viewConfigure.folderContentBackgroundRes != 0) {
            contentView.setBackgroundResource(viewConfigure.folderContentBackgroundRes)
        }
    }

    /**
     * Passed into createFolderViewHolder so each row can report its folder and position back to
     * onFolderClick.
     */
    protected val folderClickListener: (DATA, Int) -> Unit = { folder: DATA, position: Int ->
        onFolderClick(folder, position)
    }

    protected abstract fun bindFolderViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: DATA,
        isPartLoad: Boolean
    )

    protected fun bindFolderItem(holder: RecyclerView.ViewHolder, position: Int, isPartLoad: Boolean) {
        // Looks up the item in the adapter at the same position the holder is bound at, then lets
        // the subclass fill the row.
        bindFolderViewHolder(holder, position, dataAdapter.getData(position), isPartLoad)
    }

    protected abstract fun createFolderViewHolder(
        parent: ViewGroup,
        viewType: Int,
        folderClickListener: (DATA, Int) -> Unit
    ): RecyclerView.ViewHolder

    /**
     * A PublishSubject delivers only clicks that happen after a subscriber attaches; earlier
     * clicks are not replayed.
     */
    private val clickSubject: Subject<Pair<DATA, Int>> = PublishSubject.create()

    override fun observeFolderClickEvent(): Observable<Pair<DATA, Int>> {
        // hide() exposes the subject as a plain Observable, so callers cannot push events into it.
        return clickSubject.hide()
    }

    private fun onFolderClick(folder: DATA, position: Int) {
        // The position from the row is a layout position; both the emitted event and the view
        // model get the converted data position, so they agree on the index.
        val dataPosition = layoutPosition2DataPosition(position)
        clickSubject.onNext(folder to dataPosition)
        dataViewModel?.selectFolder(folder to dataPosition)
    }

    override fun provideContentView(root: ViewGroup?): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.tools_media_import_folder_list_view, root, attachToRoot)
    }

    override fun provideDataAdapter(): DataListAdapter<DATA> {
        return FolderListAdapter()
    }

    inner class FolderListAdapter : DataListAdapter<DATA>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindFolderItem(holder, position, false)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createFolderViewHolder(parent, viewType, folderClickListener)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A non-empty payload list means a partial rebind, which subclasses receive as
            // isPartLoad = true; an empty list is a full bind, like the two-argument overload.
            bindFolderItem(holder, position, payloads.isNotEmpty())
        }
    }

    override fun provideDiffCallback(oldList: List<DATA>, newList: List<DATA>):
            DiffUtil.Callback? {
        // Returning null supplies no DiffUtil comparison for folder list updates.
        return null
    }

    override fun provideLayoutManager(recyclerView: RecyclerView):
            RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun providePageStateView(content: View): IStateAware<CommonUiState> {
        // Keeps the base state view and, when it is a StateView, replaces the view shown for the
        // EMPTY state with the media empty view. The text provider is called inside that view
        // provider, so its value is read when the empty view is built, not here.
        return super.providePageStateView(content)
            .apply {
                (this as? StateView)?.updateViewProvider(CommonUiState.EMPTY) { parent ->
                    val textRes = viewConfigure.emptyTextResProvider?.invoke() ?: R.string
                        .tools_no_media_hint
                    mediaEmptyView(parent) { desc ->
                        desc.setText(textRes)
                    }
                }
            }
    }
}
