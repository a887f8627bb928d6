/*
 * Shows a video's formatted duration on a media cell and hides the label for any other item. Each
 * bind asks the property getter whether the item is a video and what its duration text is. Both
 * subclasses take these answers from IMaterialPropertyGetter.Default, and they differ only in the
 * view id used to find the label.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.volcano.publish.album.R

abstract class ViewHolderDurationHandler<DATA, STATE>(val itemView: View) : IMediaViewHolderBindHandler<DATA, STATE>, IMaterialPropertyGetter<DATA> {
    open fun provideDurationView(content: View): TextView {
        return content.findViewById(R.id.duration_view)
    }

    /**
     * Resolved on the first bind and then reused for every later bind of this holder.
     */
    val durationView by lazy { provideDurationView(itemView) }
    override fun handleBind(data: DATA, position: Int, state: STATE) {
        if (isVideo(data)) {
            durationView.isVisible = true
            durationView.text = getFormattedDuration(data)
        } else {
            // Hiding the label is needed because holders are recycled. Without it, a label from an
            // earlier video would stay visible on a photo.
            durationView.isVisible = false
        }
    }

    open class Default(itemView: View) : ViewHolderDurationHandler<IMaterialItem, BaseMediaViewHolder.State>(itemView), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default

    open class Selection(itemView: View) : ViewHolderDurationHandler<IMaterialItem, BaseSelectorViewHolder.State>(itemView), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {
        override fun provideDurationView(content: View): TextView {
            return content.findViewById(R.id.duration_text)
        }
    }
}
