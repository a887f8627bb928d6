/*
 * Binds a media item and its selection state to a grid cell by passing each bind to a chain of
 * handlers for duration, thumbnail, animation, selected, preselect and multi-select display. A
 * ViewConfigure, filled once at construction by the optional builder, carries thumbnail options to
 * the thumbnail handler. The chain is built lazily on first bind, and a subclass can override
 * provideBindHandler to change it or return null to skip binding.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.MediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderAnimatorHandler
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderDurationHandler
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderMultiSelectHandler
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderPreselectHandler
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderSelectedHandler
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderThumbnailLoader
import com.volcano.publish.album.R

open class MediaSelectViewHolder(
    itemView: View,
    selectorView: View,
    clickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    selectorClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    viewHolderConfigureBuilder: (ViewConfigure.() -> Unit)? = null
) : BaseMediaViewHolder<IMaterialItem>(
    itemView,
    selectorView,
    clickListener,
    selectorClickListener
) {
    /**
     * Created before the init block so the builder has an object to mutate; the thumbnail loader
     * later receives this same instance.
     */
    val viewConfigure = ViewConfigure()
    /**
     * Deferred until first access so an overriding provideBindHandler runs after construction,
     * when subclass properties are already initialized and the builder has already run.
     */
    private val holderBindLazy: Lazy<IMediaViewHolderBindController<IMaterialItem, BaseMediaViewHolder.State>?> =
        lazy { provideBindHandler() }
    val holderBindHandler by holderBindLazy

    init {
        viewHolderConfigureBuilder?.invoke(viewConfigure)
    }

    override fun bindDataAndState(
        mediaData: IMaterialItem,
        position: Int,
        state: BaseMediaViewHolder.State
    ) {
        // When provideBindHandler returned null, this call changes no views.
        holderBindHandler?.handleBind(mediaData, position, state)
    }

    open fun provideBindHandler():
            IMediaViewHolderBindController<IMaterialItem, BaseMediaViewHolder.State>? {
        return MediaViewHolderBindController.withDefault(
            listOf(
                ViewHolderDurationHandler.Default(itemView),
                ViewHolderThumbnailLoader.Default(itemView, viewConfigure),
                ViewHolderAnimatorHandler.Default(itemView),
                ViewHolderSelectedHandler.Default(itemView),
                ViewHolderPreselectHandler.Default(itemView),
                ViewHolderMultiSelectHandler.Default(itemView)
            )
        )
    }

    /**
     * Options passed to ViewHolderThumbnailLoader.Default; all are var so the constructor builder
     * can change them. With the default resizer a 200 by 300 size stays 200 by 300.
     */
    open class ViewConfigure(
        var enableGif: Boolean = true,

        var bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565,

        @setparam:DrawableRes
        var placeHolderRes: Int = R.drawable.tools_media_import_bg_thumbnail_place_holder,

        var faceDuration: Int = 10,

        var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,

        // 是否使能硬盘缓存，默认false，即使能内存缓存
        var enableDiskCache: Boolean = false,

        // resize规则，默认不进行resize
        var resizer: (Int, Int) -> Pair<Int, Int> = DEFAULT_RESIZER
    )
}
