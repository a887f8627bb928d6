/*
 * Grid tile for picking media in the album. Binding is delegated to a chain of handlers chosen
 * from the album configuration. The chain is built lazily on first bind and reused for every later
 * bind of this holder. Duration, thumbnail and GIF-label handlers always run; single-select and
 * multi-select modes each add their own selection-state and shadow handlers.
 */
package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.MediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaSelectViewHolder
import com.volcengine.ck.album.base.AlbumConfig

class AlbumSelectViewHolder(
    itemView: View,
    selectorView: View,
    clickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    selectorClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    private val albumConfig: AlbumConfig
) : BaseMediaViewHolder<IMaterialItem>(itemView, selectorView, clickListener, selectorClickListener) {

    private val holderBindHandlerLazy: Lazy<IMediaViewHolderBindController<IMaterialItem, State>> = lazy {
        provideBindHandler()
    }

    private fun getHolderBindHandler() = holderBindHandlerLazy.value

    private fun provideBindHandler(): IMediaViewHolderBindController<IMaterialItem, State> {
        val duration = CKDurationMediaViewHandler(itemView)
        val configure = MediaSelectViewHolder.ViewConfigure()
        val loader: IMediaViewHolderBindHandler<IMaterialItem, State> =
            GlideViewHolderThumbnailLoader(itemView, configure)
        // Handlers are added in a fixed order and passed to the controller in that order.
        val handlers = mutableListOf<IMediaViewHolderBindHandler<IMaterialItem, State>>().apply {
            add(duration)
            add(loader)
            add(AlbumMaterialTypeHolder(itemView))
            // In single-select mode only albumConfig.minDuration goes to the shadow handler. In
            // multi-select mode the whole config goes to RepeatPlusState.
            if (albumConfig.singleSelect) {
                add(SingleSelectState(itemView))
                add(ViewHolderSingleShadowHandler(itemView, albumConfig.minDuration))
            } else {//多选
                add(ViewHolderShadowHandler(itemView))
                add(RepeatPlusState(itemView, albumConfig))
            }
        }

        return MediaViewHolderBindController.withDefault(handlers)
    }

    /**
     * Every bind uses the same cached controller. singleSelect is read only once, when the chain
     * is first built.
     */
    override fun bindDataAndState(mediaData: IMaterialItem, position: Int, state: State) {
        getHolderBindHandler().handleBind(mediaData, position, state)
    }

}
