/*
 * Binds one row of the album's folder list: the folder name, its item count and a cover thumbnail.
 * The cover is the folder's first video, or its first image if there are no videos. The cover is
 * loaded only when its path differs from the cover path of the base class's data. Partial loads
 * update the text and skip the image.
 */
package com.volcengine.ck.album.holder

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.base.BaseFolderViewHolder
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption

class AlbumFolderItemViewHolder(
    itemView: View,
    folderClickListener: (IFolderItem, Int) -> Unit
) : BaseFolderViewHolder<IFolderItem>(itemView, folderClickListener) {

    private val folderNameView = itemView.findViewById<TextView>(R.id.tv_folder_name)
    private val folderSizeView = itemView.findViewById<TextView>(R.id.tv_folder_size)
    private val folderImageView = itemView.findViewById<ImageView>(R.id.iv_folder)

    private fun loadFolderImage(newItem: IMaterialItem) {
        // A row width that is zero or negative is replaced by MATCH_PARENT. The same value is then
        // used as both width and height of the request.
        var size = itemView.layoutParams.width
        if (size <= 0) {
            size = ViewGroup.LayoutParams.MATCH_PARENT
        }
        EffectOneSdk.imageLoader.loadImageView(
            imageView = folderImageView,
            option = ImageOption.Builder()
                .width(size)
                .height(size)
                .format(Bitmap.Config.RGB_565)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .transcodeType(Bitmap::class.java)
                .build(),
            uri = newItem.uri
        )
    }

    private fun IFolderItem.findCoverMaterial(): IMaterialItem? {
        val videos = getMaterialList(BuiltInMaterialType.VIDEO)
        if (videos.isNotEmpty()) {
            return videos.first()
        }
        val images = getMaterialList(BuiltInMaterialType.IMAGE)
        if (images.isNotEmpty()) {
            return images.first()
        }
        return null
    }

    override fun bindData(folderData: IFolderItem, position: Int, isPartLoad: Boolean) {
        folderNameView.text = folderData.name
        folderSizeView.text = folderData.size.toString()
        if (isPartLoad) return
        // When the two cover paths are equal, including both being null, nothing is loaded and the
        // image already shown stays.
        if (data?.findCoverMaterial()?.path != folderData.findCoverMaterial()?.path) {
            val coverMaterial = folderData.findCoverMaterial() ?: return
            // An empty path also skips loading, so the view keeps whatever image it had before.
            if(coverMaterial.path.isNotEmpty()){
                loadFolderImage(coverMaterial)
            }
        }
    }
}
