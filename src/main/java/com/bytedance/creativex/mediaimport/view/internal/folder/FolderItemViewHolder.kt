/*
 * Binds a folder row: the folder name, its item count, and a cover image taken from the folder's
 * first material item. The two text fields are refreshed on every bind. The cover is loaded only
 * on full binds, and only when the first item's path differs from that of the previously held
 * folder `data` and is not empty. Subclasses supply the image view and the loading; `Default`
 * loads a square, center-cropped RGB_565 image through `AlbumImageLoader`.
 */
package com.bytedance.creativex.mediaimport.view.internal.folder

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.firstMaterialItemOrNull
import com.bytedance.creativex.mediaimport.view.internal.base.BaseFolderViewHolder
import com.bytedance.image.AlbumImageLoader
import com.bytedance.image.AlbumImageOption
import com.volcano.publish.album.R

internal abstract class FolderItemViewHolder<VIEW>(
        itemView: View,
        folderClickListener: (folder: IFolderItem, position: Int) -> Unit
) : BaseFolderViewHolder<IFolderItem>(itemView, folderClickListener) {

    /**
     * Created by the subclass on first access, which in practice is the first cover load.
     */
    val imageView: VIEW by lazy { provideImageView() }

    abstract fun provideImageView(): VIEW

    val folderName: TextView = itemView.findViewById(R.id.tv_folder_name)

    val folderSize: TextView = itemView.findViewById(R.id.tv_folder_size)

    override fun bindData(folderData: IFolderItem, position: Int, isPartLoad: Boolean) {
        folderName.text = folderData.name
        // The count is shown as a plain number with no unit or formatting.
        folderSize.text = folderData.size.toString()
        if (!isPartLoad) {
            val newItem = folderData.firstMaterialItemOrNull()
            // If both folders have no first item, null equals null and nothing loads. If only the
            // new one has none, `let` skips the load and the old cover stays.
            if (this.data?.firstMaterialItemOrNull()?.path != newItem?.path) {
                newItem?.let {
                    // An item with an empty path never starts a load, so the row keeps whatever
                    // image it showed before.
                    if (it.path.isNotEmpty()) {
                        loadFolderImage(it)
                    }
                }
            }
        }
    }

    abstract fun loadFolderImage(newItem: IMaterialItem)

    open class Default(
            itemView: View,
            folderClickListener: (folder: IFolderItem, position: Int) -> Unit
    ) : FolderItemViewHolder<ImageView>(itemView, folderClickListener) {

        override fun loadFolderImage(newItem: IMaterialItem) {
            // Widths of 0 or below, including MATCH_PARENT (-1) and WRAP_CONTENT (-2), become
            // MATCH_PARENT. A width of 200 requests 200x200.
            val imageSize = itemView.layoutParams.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            AlbumImageLoader.iAlbumImageLoader.loadImageView(
                    imageView,
                    newItem.uri,
                    AlbumImageOption.Builder()
                            .width(imageSize)
                            .height(imageSize)
                            .format(Bitmap.Config.RGB_565)
                            .scaleType(ImageView.ScaleType.CENTER_CROP)
                            .build()
            )
        }

        override fun provideImageView(): ImageView = itemView.findViewById(R.id.iv_folder)
    }
}
