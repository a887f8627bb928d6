/*
 * Shows the album's folder list with the base folder list behaviour, changing only how rows look.
 * Each row is an AlbumFolderItemViewHolder over the album folder item layout, and the list gets
 * the primary background colour. Binding and clicks go through that holder, with the folder click
 * callback handed in by the base.
 */
package com.volcengine.ck.album.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectFolderListView
import com.bytedance.creativex.mediaimport.view.internal.folder.MediaSelectFolderListView
import com.volcano.publish.album.R
import com.volcengine.ck.album.holder.AlbumFolderItemViewHolder

class AlbumSelectFolderListView constructor(
    context: Context,
    lifecycle: LifecycleOwner,
    dataViewModel: IMediaFolderListViewModel<IFolderItem>?,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: ((BaseMediaSelectFolderListView.ViewConfigure) -> Unit)? = null
) : MediaSelectFolderListView(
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
        folderClickListener: (IFolderItem, Int) -> Unit
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
        return AlbumFolderItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.album_import_folder_item_view, parent, false),
            folderClickListener
        )
    }

    override fun provideRecyclerView(content: View): RecyclerView {
        // Keeps the base RecyclerView setup and only adds the background.
        return super.provideRecyclerView(content).apply {
            // 设置背景颜色
            setBackgroundColor(ContextCompat.getColor(context, R.color.BGPrimary))
        }
    }

    override fun bindFolderViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: IFolderItem,
        isPartLoad: Boolean
    ) {
        (holder as? AlbumFolderItemViewHolder)?.bind(data, position, isPartLoad)
    }
}
