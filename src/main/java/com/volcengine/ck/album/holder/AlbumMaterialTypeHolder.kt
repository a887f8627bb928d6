/*
 * Bind handler that shows a type label on a media tile; currently the only label is a GIF tag. It
 * extends the library's animator handler and delegates property lookups to the default material
 * property getter. The label view is found lazily on first use.
 */
package com.volcengine.ck.album.holder

import android.view.View
import android.widget.TextView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.isGif
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderAnimatorHandler
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.volcano.publish.album.R

class AlbumMaterialTypeHolder(itemView: View) :
    ViewHolderAnimatorHandler<IMaterialItem>(itemView),
    IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    /**
     * Lazy, so the findViewById lookup runs once, on first bind, instead of during construction.
     */
    private val labelViewLazy = lazy {
        findLabelView(itemView)
    }

    private fun findLabelView(content: View): TextView {
        return content.findViewById(R.id.type_label)
    }

    private val labelView: TextView
        get() = labelViewLazy.value

    override fun handleBind(
        data: IMaterialItem,
        position: Int,
        state: BaseMediaViewHolder.State
    ) {
        val mediaItem = data as? IMediaItem
        // Non-media items and non-GIF media both hide the label. This way a recycled tile never
        // keeps a stale GIF tag.
        if (mediaItem == null || !mediaItem.isGif()) {
            labelView.visibility = View.GONE
        } else {
            labelView.text = itemView.resources.getString(R.string.eo_album_gif_tag)
            labelView.visibility = View.VISIBLE
        }
    }
}
