/*
 * On bind, shades video cells whose duration falls short of minDuration, while images and videos
 * that are long enough stay unshaded. Unlike the multi-select shadow handler, it ignores selection
 * and selectable state and never changes the image scale.
 */
package com.volcengine.ck.album.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.isVideo
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderAnimatorHandler
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton

class ViewHolderSingleShadowHandler(itemView: View, val minDuration: Long) : ViewHolderAnimatorHandler<IMaterialItem>(itemView),
    IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    override fun handleBind(data: IMaterialItem, position: Int, state: BaseMediaViewHolder.State) {
        // Nothing happens if the layout has no shadow view.
        shadowView?.let {
            it.alpha = 1f
            // The colour and alpha are set before the visibility choice, so a shadow that becomes
            // visible always has this look.
            it.setBackgroundColor(ContextCompat.getColor(AppSingleton.instance, R.color.ConstBGInverse2))
            if (data.isVideo()) {
                // Videos shorter than the minimum duration (with a small tolerance) are shaded
                val shouldShowShadow = data.duration + 100 < minDuration
                // For example, with minDuration 3000, a 2950 video becomes 3050, which is not
                // below 3000, so it stays unshaded; a 2899 video becomes 2999 and is shaded.
                it.setVisibleOrGone(shouldShowShadow)
            } else {
                // Non-video items are never shaded, whatever duration they report.
                it.setVisibleOrGone(false)
            }
        }
    }

}
