/*
 * Shows one image item in the media-import preview pager by giving the generic image page base
 * class a concrete loader, with the base typed to the material item and an ImageView. Constructor
 * arguments pass straight through to the base, and material properties come from the default
 * getter through delegation.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewImagePageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.image.AlbumImageLoader
import com.bytedance.image.AlbumImageOption

/**
 * Every argument is forwarded unchanged, so defaults such as an empty validator list and no pager
 * view model reach the base exactly as written here.
 */
open class PreviewImagePageView(
    context: Context,
    lifecycle: LifecycleOwner,
    pagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    validators: List<IPreviewValidator<IMaterialItem>> = emptyList(),
    transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)? = null,
    viewConfigureBuilder: (BasePreviewImagePageView.ViewConfigure.() -> Unit)? = null
) : BasePreviewImagePageView<IMaterialItem, ImageView>(
    context,
    lifecycle,
    pagerViewModel,
    root,
    attachToRoot,
    validators,
    transViewProvider,
    viewConfigureBuilder
), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {
    /**
     * Loads data.uri into imageView through the shared album loader; RGB_565 keeps 2 bytes per
     * pixel instead of 4 and drops alpha, and CENTER_CROP fills the view, trimming whatever
     * overflows.
     */
    override fun loadImageActual(data: IMaterialItem) {
        AlbumImageLoader.iAlbumImageLoader.loadImageView(
            imageView,
            data.uri,
            AlbumImageOption.Builder()
                .format(Bitmap.Config.RGB_565)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .build()
        )
    }
}
