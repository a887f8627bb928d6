/*
 * Shows one video item in the preview pager by reusing the generic video page base class and
 * supplying only how the still thumbnail is drawn. The player comes from videoPlayerProvider, a
 * required factory handed to the base, and material properties come from the default getter
 * through delegation. A thumbnail is loaded at most once while it stays visible.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.IVideoPlayer
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewVideoPageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.visibleOrGone
import com.bytedance.image.AlbumImageLoader
import com.bytedance.image.AlbumImageOption

open class PreviewVideoPageView(
    context: Context,
    lifecycle: LifecycleOwner,
    pagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    validators: List<IPreviewValidator<IMaterialItem>> = emptyList(),
    transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)? = null,
    viewConfigureBuilder: (BasePreviewVideoPageView.ViewConfigure.() -> Unit)? = null,
    videoPlayerProvider: (() -> IVideoPlayer)
) : BasePreviewVideoPageView<IMaterialItem, ImageView>(
    context,
    lifecycle,
    pagerViewModel,
    root,
    attachToRoot,
    validators,
    transViewProvider,
    viewConfigureBuilder,
    videoPlayerProvider
), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {
    override fun showThumbnailActual(uri: Uri) {
        // Read once into a local so the null check and the later uses see the same view.
        val thumbnailView = videoThumbnailView
        // Returns when there is no thumbnail view or it is already showing, so repeated calls
        // while visible never reload the image.
        if (thumbnailView == null || thumbnailView.visibleOrGone) {
            return
        }
        // Made visible before the load starts, so a call arriving during loading is stopped by the
        // guard above.
        thumbnailView.visibleOrGone = true
        // Same options as image pages, 16-bit RGB_565 without alpha and CENTER_CROP scaling,
        // applied to the given uri.
        AlbumImageLoader.iAlbumImageLoader.loadImageView(
            thumbnailView,
            uri,
            AlbumImageOption.Builder()
                .format(Bitmap.Config.RGB_565)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .build()
        )
    }
}
