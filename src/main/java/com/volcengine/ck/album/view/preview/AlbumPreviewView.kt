/*
 * Builds the album's preview screen by overriding the factory hooks of PreviewView, supplying
 * album-specific pager, page, selector and selection-list views. The content layout is inflated
 * first, and every later hook looks up its container inside that inflated view. Each page view is
 * built, initialised and then handed its item. Both the selector and the page views take the
 * shared sub-view-models of one preview view model, so all of them work from the same state. The
 * top bar is hidden or shown as a page is scaled or faded.
 */
package com.volcengine.ck.album.view.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewImagePageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewMainPagerView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectionListView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectorView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewVideoPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewViewModel
import com.bytedance.creativex.mediaimport.preview.internal.main.PreviewView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R
import com.volcengine.ck.album.base.AlbumConfig
import kotlin.Pair
import kotlin.Unit

open class AlbumPreviewView(
    private val root: ViewGroup,
    lifecycle: LifecycleOwner,
    private val viewModel: IPreviewViewModel<IMaterialItem>? = null,
    private val albumConfig: AlbumConfig,
    viewConfigureBuilder: ((PreviewView.ViewConfigure) -> Unit)? = null,
) : PreviewView(root, lifecycle, viewModel, viewConfigureBuilder) {

    /**
     * Kept as a property because the constructor parameter is not one, and the page-view factories
     * need it long after construction.
     */
    private val lifecycleOwner: LifecycleOwner = lifecycle

    /**
     * Assigned only in provideContentView, so the scale and alpha handlers below throw if they run
     * before the content view has been inflated.
     */
    lateinit var previewTopLayout: ViewGroup

    override fun provideContentView(root: ViewGroup): ViewGroup {
        // Inflated with attachToRoot false, so the returned view is not yet attached to root.
        val contentView = LayoutInflater.from(root.context)
                .inflate(R.layout.album_import_preview_root_view, root, false) as ViewGroup
        previewTopLayout = contentView.findViewById(R.id.preview_top_layout)
        return contentView
    }

    override fun provideMainPagerView(
        lifecycle: LifecycleOwner,
        content: ViewGroup,
        pageViewConfigure: (IPreviewPageView<IMaterialItem>) -> Unit,
    ): IPreviewMainPagerView<IMaterialItem> {
        // The cast throws if the layout has no ViewPager under this id.
        val viewPager = content.findViewById(R.id.preview_view_pager) as ViewPager
        val pagerViewProvider = providePagerViewProvider(content, pageViewConfigure)
        return AlbumPreviewMainPagerView(viewPager, pagerViewProvider)
    }

    override fun provideVideoPageView(
        content: ViewGroup,
        data: IMaterialItem,
        enterInterceptors: List<IPreviewValidator<IMaterialItem>>,
        transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)?,
    ): IPreviewVideoPageView<IMaterialItem> {
        // The player is passed as a lambda, so provideVideoPlayer runs only when the page asks for
        // it and not while the page is being built.
        val view = AlbumPreviewVideoPageView(
            content.context, lifecycleOwner, viewModel?.mediaPreviewPagerViewModel,
            validators = enterInterceptors,
            transViewProvider = transViewProvider,
            viewConfigureBuilder = viewConfigure.pagerViewConfigure.videoPageViewConfigureBuilder,
            videoPlayerProvider = {
                provideVideoPlayer()
            }
        )
        // init runs before showPreview so the page is set up before it gets its item.
        view.init()
        view.showPreview(data)
        return view
    }

    override fun provideImagePageView(
        content: ViewGroup,
        data: IMaterialItem,
        enterInterceptors: List<IPreviewValidator<IMaterialItem>>,
        transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)?,
    ): IPreviewImagePageView<IMaterialItem> {
        val view = AlbumPreviewImagePageView(
            content.context, lifecycleOwner, viewModel?.mediaPreviewPagerViewModel,
            validators = enterInterceptors,
            transViewProvider = transViewProvider,
            viewConfigureBuilder = viewConfigure.pagerViewConfigure.imagePageViewConfigureBuilder
        )
        view.init()
        view.showPreview(data)
        return view
    }


    override fun provideSelectorView(
        lifecycle: LifecycleOwner,
        content: ViewGroup,
        selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?,
    ): IPreviewSelectorView<IMaterialItem> {
        // Read once here and captured by the builder lambda below.
        val configure = viewConfigure.selectorViewConfigure
        return AlbumPreviewSelectorBottomView(
            content.findViewById(R.id.selector_view_content),
            lifecycle,
            selectorViewModel = viewModel?.mediaSelectorViewModel,
            selectorUpdater = selectorUpdater,
            previewPagerViewModel = viewModel?.mediaPreviewPagerViewModel,
            enableIndexedSelect = configure.enableIndexedSelect,
            enableIndexedConfirm = configure.actualEnableIndexedConfirm,
            viewConfigureBuilder = {
                it.enableDuplicatedSelect = configure.enableDuplicatedSelect
                configure.viewConfigureBuilder?.invoke(it)
                it.concatConfirmTextWithCount = {res, selectionCount ->
                    res
                }
                it.enableDirectlyConfirm = true
            }
        ).also {
            it.init()
        }
    }

    override fun provideSelectionListView(
        lifecycle: LifecycleOwner,
        content: ViewGroup,
        selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?,
    ): IPreviewSelectionListView<IMaterialItem> {
        // Passes no configure builder, so the list keeps its own default configuration. init is
        // called before the view is returned.
        return AlbumPreviewSelectionListView(content.context,
            lifecycle,
            selectorViewModel = viewModel?.mediaSelectorViewModel,
            selectorUpdater = selectorUpdater,
            root = content.findViewById(R.id.selection_list_view_container),
            viewConfigureBuilder = null,
        ).also {
            it.init()
        }
    }

    /**
     * 缩放开始时隐藏顶部布局
     */
    override fun onPreviewPageScaleBegin() {
        super.onPreviewPageScaleBegin()
        previewTopLayout.setVisibleOrGone(false)
    }

    override fun onPreviewPageScaleEnd() {
        super.onPreviewPageScaleEnd()
        previewTopLayout.setVisibleOrGone(true)
    }

    /**
     * The top bar shows only at exactly 1F, so a value such as 0.99F hides it for the whole fade.
     */
    override fun onPreviewPageAlphaChange(percent: Float) {
        super.onPreviewPageAlphaChange(percent)
        previewTopLayout.setVisibleOrGone(percent == 1F)
    }

    /**
     * super is not called here, so a single tap on a page has no effect in this screen.
     */
    override fun onPreviewPageSingleClick() {
        //ignore
    }

}
