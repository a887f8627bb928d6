/*
 * On each bind, enlarges a selected cell's image and shades cells that are unselected and cannot
 * be selected. The scale change animates only when state.isPartLoad is true; otherwise the new
 * scale is set at once, so a recycled holder shows the right size straight away. The shadow's
 * visibility, alpha and colour are rewritten on every bind.
 */
package com.volcengine.ck.album.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderAnimatorHandler
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton

class ViewHolderShadowHandler(itemView: View) : ViewHolderAnimatorHandler<IMaterialItem>(itemView),
    IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    override fun handleBind(data: IMaterialItem, position: Int, state: BaseMediaViewHolder.State) {
        val targetScale: Float
        val targetShadowVisibility: Boolean

        // Selected items grow to 110% and never get a shadow, so an item that is selected but not
        // selectable still shows unshaded.
        if (state.selectedState.isSelected) {
            targetScale = 1.1F
            targetShadowVisibility = false
        } else {
            targetScale = 1F
            // An unselected item is shaded exactly when it is not selectable.
            targetShadowVisibility = !state.selectable
        }
        // Only scaleX is compared, which is enough because this method always sets scaleX and
        // scaleY together.
        if (imageView.scaleX != targetScale) {
            if (state.isPartLoad) {
                // The animation runs for 300 ms on both axes, starting from whatever scale the
                // view has now.
                imageView.animate()
                    .scaleY(targetScale)
                    .scaleX(targetScale)
                    .setDuration(300)
                    .start()
            } else {
                imageView.scaleX = targetScale
                imageView.scaleY = targetScale
            }
        }
        shadowView?.run {
            this.setVisibleOrGone(targetShadowVisibility)
            // Alpha and background are reset on each bind, so values left by an earlier bind are
            // overwritten.
            this.alpha = 1f
            this.setBackgroundColor(ContextCompat.getColor(AppSingleton.instance, R.color.ConstBGInverse2))
        }
    }

}
