/*
 * Draws the selected and selectable look of a media item. Selected items are scaled to 1.1 and
 * shown with a shadow, and unselectable items are faded to half opacity. On a partial bind, the
 * scale and shadow changes animate over 300 ms; on a full bind they are applied at once. The image
 * view and the optional shadow view are found lazily from the item view, and Default binds
 * IMaterialItem with property queries forwarded to IMaterialPropertyGetter.Default.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.net.Uri
import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

abstract class ViewHolderAnimatorHandler<DATA>(
    val itemView: View
) : IMediaViewHolderBindHandler<DATA, BaseMediaViewHolder.State>, IMaterialPropertyGetter<DATA> {

    val imageView: View by lazy { provideImageView(itemView) }
    /**
     * Nullable because the layout may not contain shadow_view. Every use below goes through a null
     * check.
     */
    val shadowView: View? by lazy { provideShadowView(itemView) }

    open fun provideImageView(content: View): View = content.findViewById(R.id.iv_thumbnail)
    open fun provideShadowView(content: View): View? = content.findViewById<View?>(R.id.shadow_view)

    override fun handleBind(data: DATA, position: Int, state: BaseMediaViewHolder.State) {
        // 缩放
        val isSelected = state.selectedState.isSelected
        val scale: Float
        val alpha: Float
        val shadowChange: Boolean
        // Selection takes priority over selectability: a selected item is fully opaque even when
        // state.selectable is false.
        if (isSelected) {
            scale = 1.1f
            alpha = 1f
            shadowChange = true
        } else {
            alpha = if (state.selectable) 1f else 0.5f
            scale = 1f
            shadowChange = false
        }
        // Alpha is always set directly and never animated, even on a partial bind.
        if (imageView.alpha != alpha) {
            imageView.alpha = alpha
        }
        // Scale and shadow change only when the current scaleX differs, for example 1.0 becoming
        // 1.1 on selection. Rebinding with the same selection leaves a running animation alone.
        // Only scaleX is compared, on the assumption that scaleY matches it.
        if (imageView.scaleX != scale) {
            if (state.isPartLoad) {
                // Animates from whatever scale the view has now, so a reversal partway through
                // continues smoothly from there.
                imageView.animate().scaleY(scale).scaleX(scale).setDuration(300).start()
                shadowView?.let {
                    // 增加或减少阴影
                    if (!shadowChange) {
                        it.setVisibleOrGone(false)
                    }
                    it.animate().alpha(if (shadowChange) 1f else 0f).setDuration(300).apply {
                        if (shadowChange) {
                            // The shadow becomes visible as the fade-in starts, and its alpha then
                            // rises to 1 over the same 300 ms as the scale.
                            withStartAction {
                                it.setVisibleOrGone(true)
                            }
                        }
                    }.start()
                }
            } else {
                // A full bind sets the final scale and shadow immediately, so a recycled view
                // shows its settled state with no animation.
                imageView.scaleX = scale
                imageView.scaleY = scale
                shadowView?.let {
                    it.animate().cancel()
                    it.alpha = if (isSelected) 1f else 0f
                    it.setVisibleOrGone(isSelected)
                }
            }
        }
    }

    open class Default(itemView: View) : ViewHolderAnimatorHandler<IMaterialItem>(itemView),
                                                       IMaterialPropertyGetter<IMaterialItem> {

        /**
         * Shared IMaterialPropertyGetter.Default object that every getter below forwards to
         * unchanged.
         */
        private val defaultGetter: IMaterialPropertyGetter.Default = IMaterialPropertyGetter.Default

        override fun getPath(data: IMaterialItem): String {
            return defaultGetter.getPath(data)
        }

        override fun getMimeType(data: IMaterialItem): String? {
            return defaultGetter.getMimeType(data)
        }

        override fun getSize(data: IMaterialItem): Long {
            return defaultGetter.getSize(data)
        }

        override fun getWidth(data: IMaterialItem): Int {
            return defaultGetter.getWidth(data)
        }

        override fun getHeight(data: IMaterialItem): Int {
            return defaultGetter.getHeight(data)
        }

        override fun getDuration(data: IMaterialItem): Long {
            return defaultGetter.getDuration(data)
        }

        override fun getFormattedDuration(data: IMaterialItem): String {
            return defaultGetter.getFormattedDuration(data)
        }

        override fun isVideo(data: IMaterialItem): Boolean {
            return defaultGetter.isVideo(data)
        }

        override fun getSourceType(data: IMaterialItem): MaterialSourceType {
            return defaultGetter.getSourceType(data)
        }

        override fun getUri(data: IMaterialItem): Uri {
            return defaultGetter.getUri(data)
        }
    }
}
