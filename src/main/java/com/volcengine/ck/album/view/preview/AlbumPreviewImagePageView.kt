/*
 * A preview page that shows one material item as a still image. It plugs an album layout and the
 * SDK image loader into BasePreviewImagePageView. The base class receives the pager view model,
 * validators, transition-view provider and configure callback unchanged. This subclass only
 * supplies the content view and performs the image load, while item property lookups are delegated
 * to IMaterialPropertyGetter.Default.
 */
package com.volcengine.ck.album.view.preview

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewImagePageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption

class AlbumPreviewImagePageView(
    context: Context,
    lifecycle: LifecycleOwner,
    pagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    validators: List<IPreviewValidator<IMaterialItem>> = emptyList(),
    transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)? = null,
    viewConfigureBuilder: ((BasePreviewImagePageView.ViewConfigure) -> Unit)? = null
) : BasePreviewImagePageView<IMaterialItem, ImageView>(
    context, lifecycle, pagerViewModel, root, attachToRoot, validators, transViewProvider, viewConfigureBuilder
), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    /**
     * Inflates with attachToRoot false, so the base class decides where the returned group is
     * placed. The cast throws if the layout's root is not a ViewGroup.
     */
    override fun provideContentView(root: ViewGroup?): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.album_import_preview_image_root_view, root, false) as ViewGroup
    }

    /**
     * Loads data.uri into the base class's imageView. RGB_565 stores two bytes per pixel, half of
     * ARGB_8888, which saves memory on large photos. CENTER_INSIDE fits the whole image without
     * cropping and never scales it up.
     */
    override fun loadImageActual(data: IMaterialItem) {
        EffectOneSdk.imageLoader.loadImageView(
            imageView,
            data.uri,
            ImageOption.Builder()
                .format(Bitmap.Config.RGB_565)
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .build()
        )
    }
}
