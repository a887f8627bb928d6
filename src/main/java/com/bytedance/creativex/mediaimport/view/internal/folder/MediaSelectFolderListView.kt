/*
 * Supplies the rows for the base folder list view. It inflates each row from a fixed layout into a
 * default folder holder that is wired to the click callback the base passes in. It later binds
 * folder data into that holder. The base class drives both calls, and this class only decides the
 * row layout and the holder type.
 */
package com.bytedance.creativex.mediaimport.view.internal.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectFolderListView
import com.volcano.publish.album.R

open class MediaSelectFolderListView(
        context: Context,
        lifecycle: LifecycleOwner,
        dataViewModel: IMediaFolderListViewModel<IFolderItem>?,
        root: ViewGroup? = null,
        attachToRoot: Boolean = false,
        viewConfigureBuilder: ((BaseMediaSelectFolderListView.ViewConfigure) -> Unit)? = null
) : BaseMediaSelectFolderListView<IFolderItem>(
        context,
        lifecycle,
        dataViewModel,
        root,
        attachToRoot,
        viewConfigureBuilder
) {
    override fun createFolderViewHolder(
            parent: ViewGroup,
            viewType: Int,
            folderClickListener: (IFolderItem, position: Int) -> Unit
    ): RecyclerView.ViewHolder {
        return FolderItemViewHolder.Default(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.tools_media_import_folder_item_view, parent, false),
            folderClickListener = folderClickListener
        )
    }

    /**
     * Holders that are not FolderItemViewHolder are skipped silently by the safe cast, so a
     * subclass that returns another holder type must also override this.
     */
    override fun bindFolderViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: IFolderItem, isPartLoad: Boolean) {
        (holder as? FolderItemViewHolder<*>)?.bind(data, position, isPartLoad)
    }
}
