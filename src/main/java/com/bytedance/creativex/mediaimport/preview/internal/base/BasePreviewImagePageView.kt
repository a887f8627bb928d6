/*
 * Base for preview pages that show an image. It finds an image view inside the page content and
 * shows or hides it according to whether the previewed file is valid. Loading the image is left to
 * subclasses. A ViewConfigure built once at construction from an optional builder lambda drives
 * scaling, the appear/disappear animation and the list-item scale type. The image view is bound
 * during init(), so imageView must not be read before init() has run.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewImagePageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.widget.gesture.CropCenterListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.ListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.configuration.AppearOrDisappearAnimationConfiguration
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

abstract class BasePreviewImagePageView<DATA : Any, IMAGE_VIEW : View> constructor(
    context: Context,
    lifecycle: LifecycleOwner,
    multiSelectViewModel: IPreviewPagerViewModel<DATA>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    validators: List<IPreviewValidator<DATA>> = emptyList(),
    transViewProvider: ((readyOnEnterPreview: Boolean, data: DATA) -> Pair<View?, Boolean>)? = null,
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null
) : BasePreviewPageView<DATA>(context, lifecycle,
    multiSelectViewModel, root, attachToRoot, transViewProvider, validators),
    IPreviewImagePageView<DATA> {

    /**
     * Assigned only by bindImageView during init(); reading it earlier throws, as for any unset
     * lateinit property.
     */
    lateinit var imageView: IMAGE_VIEW
    /**
     * Starts from ViewConfigure's constructor defaults, then the builder (if any) mutates that
     * same instance; e.g. setting enableScale = false makes provideEnableScale return false.
     */
    val viewConfigure = ViewConfigure().apply {
        viewConfigureBuilder?.invoke(this)
    }

    /**
     * Base setup runs first, then the image view is looked up inside contentView from the base
     * class.
     */
    override fun init() {
        super.init()
        setupViews()
    }

    private fun setupViews() {
        bindImageView()
    }

    /**
     * Order matters here: the view is made visible and the gesture layout is updated for this item
     * before the subclass loads the image.
     */
    open override fun onPreviewFileIsValid(data: DATA, uri: Uri) {
        super.onPreviewFileIsValid(data, uri)
        imageView.setVisibleOrGone(true)
        updateGestureLayout(data)
        loadImageActual(data)
    }

    /**
     * A missing file hides the image view as gone and never calls loadImageActual.
     */
    override fun onPreviewFileNotExist(data: DATA) {
        super.onPreviewFileNotExist(data)
        imageView.setVisibleOrGone(false)
    }

    /**
     * Falls back to the base class configuration when the builder left animationConfiguration
     * null.
     */
    override fun provideAnimationConfiguration(): AppearOrDisappearAnimationConfiguration {
        return viewConfigure.animationConfiguration
            ?: super.provideAnimationConfiguration()
    }

    override fun provideEnableScale(): Boolean {
        return viewConfigure.enableScale
    }

    /**
     * The default lookup expects an R.id.image_view child in the content; override it when the
     * layout uses another id or view.
     */
    open fun provideImageView(content: ViewGroup): IMAGE_VIEW {
        return content.findViewById(R.id.image_view)
    }

    override fun provideListItemScaleType(): ListItemScaleType {
        return viewConfigure.animationScaleType
    }

    private fun bindImageView() {
        imageView = provideImageView(contentView)
    }

    /**
     * Called here only from onPreviewFileIsValid, after the view is visible and the gesture layout
     * is updated.
     */
    abstract fun loadImageActual(data: DATA)

    /**
     * Mutable settings read through the provide* overrides; by default scaling is enabled and the
     * scale type is CropCenterListItemScaleType.
     */
    open class ViewConfigure(
        var enableScale: Boolean = true,
        var needResize: Boolean = false,
        var animationConfiguration: AppearOrDisappearAnimationConfiguration? = null,
        var animationScaleType: ListItemScaleType = CropCenterListItemScaleType()
    )
}
