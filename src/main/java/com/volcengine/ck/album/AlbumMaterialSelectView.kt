/*
 * Album selection screen built on MaterialSelectView. It inflates its own root layout, then
 * supplies album-specific views for the title, folder entrance, folder list, page lists, selection
 * list and bottom selector, each placed in a container found by id in the content view. The
 * optional shared viewModel feeds folder, selector, list and pager view models to those views, and
 * albumConfig reaches the page lists and the bottom selector. A permission prompt banner is bound
 * while the content is inflated, with its settings link highlighted. The banner is hidden on older
 * Android versions, when media permission is already granted, or when the user closes it.
 */
package com.volcengine.ck.album

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectFolderListView
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectFolderEntranceView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectTitleView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel
import com.bytedance.creativex.mediaimport.view.internal.main.MaterialSelectView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.volcano.publish.album.R
import com.volcengine.ck.album.base.AlbumConfig
import com.volcengine.ck.album.view.AlbumDuplicatedListView
import com.volcengine.ck.album.view.AlbumFolderEntranceView
import com.volcengine.ck.album.view.AlbumMaterialSelectionListView
import com.volcengine.ck.album.view.AlbumMediaSelectorBottomView
import com.volcengine.ck.album.view.AlbumSelectFolderListView
import com.volcengine.ck.album.view.AlbumSelectTitleView
import com.volcengine.effectone.utils.EOUtils

open class AlbumMaterialSelectView(
  root: ViewGroup,
  private val albumConfig: AlbumConfig,
  private val lifecycleOwner: LifecycleOwner,
  private val viewModel: IMediaSelectViewModel<IMaterialItem, IFolderItem>? = null,
  viewConfigureBuilder: ((MaterialSelectView.ViewConfigure) -> Unit)? = null,
) :
  MaterialSelectView(root, lifecycleOwner, viewModel, viewConfigureBuilder) {

  /**
   * These are filled by bindPromptViews. They stay null if the layout lacks the ids, and every use
   * goes through a safe call.
   */
  private var closePromptView: ImageView? = null
  var setPromptView: TextView? = null
  var albumPromptLayout: LinearLayout? = null

  /**
   * A confirmTextResId of 0 means unset. For example, 0 gives R.string.eo_album_confirm, while any
   * other id is used as is.
   */
  fun resolveConfirmTextResId(): Int {
    return if (albumConfig.confirmTextResId == 0) R.string.eo_album_confirm else albumConfig.confirmTextResId
  }

  /**
   * Inflating with attachToRoot true attaches the layout to root and returns root. So the cast
   * succeeds, and the prompt views are looked up across root.
   */
  override fun provideContentView(root: ViewGroup): ViewGroup {
    return (LayoutInflater.from(root.context)
      .inflate(R.layout.album_import_root_view, root, true) as ViewGroup)
      .also { contentView -> bindPromptViews(contentView) }
  }

  fun bindPromptViews(contentView: ViewGroup) {
    setPromptView = contentView.findViewById(R.id.eo_album_tv_set_prompt)
    closePromptView = contentView.findViewById(R.id.eo_album_iv_close_prompt)
    albumPromptLayout = contentView.findViewById(R.id.eo_album_ll_set_prompt)

    // Only the part of the prompt that matches the go-to-settings string is colored, so that
    // string must occur inside the prompt. Its indexOf position gives the span's start and end.
    // For example, link text of length 4 at index 8 colors characters 8 up to 12.
    setPromptView?.let { promptText ->
      val originPrompt = promptText.resources.getString(R.string.eo_album_auth_set_prompt)
      val changePrompt = promptText.resources.getString(R.string.eo_album_auth_go_to_set)
      val promptSpannable = SpannableString(originPrompt)
      promptSpannable.setSpan(
        ForegroundColorSpan(promptText.resources.getColor(R.color.Primary)),
        originPrompt.indexOf(changePrompt),
        originPrompt.indexOf(changePrompt) + changePrompt.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      promptText.text = promptSpannable
    }

    // The click goes through onPromptCloseClick so the analytics helper records it.
    closePromptView?.setOnClickListener { view ->
      onPromptCloseClick(view)
    }

    // The prompt stays visible only on Android 14+ while media permission is not granted
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
      EOUtils.permission.checkImageVideoPermission(contentView.context)
    ) {
      // This check runs only when the content is inflated. A permission granted later does not
      // hide the banner from here.
      albumPromptLayout?.visibility = View.GONE
    }
  }

  override fun provideFolderEntranceView(content: ViewGroup): IMediaSelectFolderEntranceView {
    val titleLayout: ViewGroup = content.findViewById(R.id.title_layout)
    val folderListContent: ViewGroup = content.findViewById(R.id.folder_list_content)
    val enableFolderListView = viewConfigure.enableFolderListView
    val folderEntranceViewConfigureBuilder =
      viewConfigure.folderViewConfigure.entranceViewConfigureBuilder
    return AlbumFolderEntranceView(
      titleLayout,
      folderListContent,
      enableFolderListView,
      folderEntranceViewConfigureBuilder
    ).apply {
      // Every provider initialises its view before handing it to MaterialSelectView.
      init()
    }
  }

  override fun provideFolderListView(content: ViewGroup): IMediaSelectFolderListView<IFolderItem> {
    val folderListContent: ViewGroup = content.findViewById(R.id.folder_list_content)
    // The folder list is always attached into folder_list_content. The folder view model is null when no viewModel was given.
    return AlbumSelectFolderListView(
      context = content.context,
      lifecycle = lifecycleOwner,
      dataViewModel = viewModel?.mediaFolderViewModel,
      root = folderListContent,
      attachToRoot = true,
      viewConfigureBuilder = viewConfigure.folderViewConfigure.listViewConfigureBuilder
    ).apply {
      init()
    }
  }

  override fun provideSelectionListView(content: ViewGroup): IMaterialSelectionListView<IMaterialItem> {
    return AlbumMaterialSelectionListView(
      context = content.context,
      lifecycle = lifecycleOwner,
      selectorViewModel = viewModel?.mediaSelectorViewModel,
      root = content.findViewById(R.id.selection_list_view_container),
      viewConfigureBuilder = viewConfigure.selectorViewConfigure.listViewConfigureBuilder
    ).apply {
      init()
    }
  }

  override fun providePageListView(
    content: ViewGroup,
    categoryType: MaterialCategoryType
  ): IMediaSelectListView<IMaterialItem> {
    // contentListConfigureBuilders is optional. When it is null, the page list gets a null
    // builder.
    val listViewConfigureBuilder =
      viewConfigure.contentListConfigureBuilders?.invoke(categoryType)
    // Each category gets its own list view model from viewModel, while the selector and pager view
    // models are shared across all pages.
    return AlbumDuplicatedListView(
      context = content.context,
      lifecycle = lifecycleOwner,
      category = categoryType,
      selectorViewModel = viewModel?.mediaSelectorViewModel,
      dataViewModel = viewModel?.mediaSelectListViewModel(categoryType),
      pagerViewModel = viewModel?.mediaPagerViewModel,
      listViewConfigureBuilder = listViewConfigureBuilder,
      albumConfig = albumConfig,
    ).apply {
      init()
    }
  }

  override fun provideSelectorView(content: ViewGroup): IMaterialSelectorView<IMaterialItem> {
    // The button label comes from resolveConfirmTextResId, so a custom confirmTextResId in
    // albumConfig changes it.
    return AlbumMediaSelectorBottomView(
      root = content.findViewById(R.id.selector_view_content),
      lifecycleOwner = lifecycleOwner,
      albumConfig = albumConfig,
      selectorViewModel = viewModel?.mediaSelectorViewModel,
      enableIndexedConfirm = false,
      confirmText = content.context.getString(resolveConfirmTextResId())
    ).apply {
      init()
    }
  }

  override fun provideTitleView(content: ViewGroup): IMediaSelectTitleView {
    return AlbumSelectTitleView(
      root = content.findViewById(R.id.title_content),
      showCloseView = viewConfigure.titleViewConfigure.showCloseView
    ).apply {
      init()
    }
  }

  /**
   * Hides the banner first, then reports the click to the analytics helper.
   */
  @SensorsDataInstrumented
  private fun onPromptCloseClick(view: View) {
    albumPromptLayout?.visibility = View.GONE
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

}
