/*
 * Hosts the local media album, from reading its settings to handing the confirmed media to a
 * finish action. onCreate reads the AlbumConfig argument and builds a material repository whose
 * categories, query params and folder source types follow that config. It wraps the repository in
 * a MediaSelectViewModel and installs the selection mode and validators. onCreateView builds the
 * grid selection view and the preview view from that view model, bindEvents subscribes to their
 * events, and onViewCreated joins them through MaterialAndPreviewCombiner and registers for
 * activity results. A confirmed selection goes through confirmSelected, which checks that every
 * file exists and then hands the list to the configured finish class.
 */
package com.volcengine.ck.album

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.api.IPreviewView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewViewModel
import com.bytedance.creativex.mediaimport.preview.internal.main.MaterialAndPreviewCombiner
import com.bytedance.creativex.mediaimport.preview.internal.main.PreviewView
import com.bytedance.creativex.mediaimport.preview.internal.viewmodel.PreviewViewModel
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.defaultAllMaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultLocalImageCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultLocalVideoCategory
import com.bytedance.creativex.mediaimport.repository.api.realFolderId
import com.bytedance.creativex.mediaimport.repository.api.realFolderName
import com.bytedance.creativex.mediaimport.repository.internal.cursor.DefaultQueryParams
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialCategoryFetcher
import com.bytedance.creativex.mediaimport.view.api.IMaterialSelectView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import com.bytedance.creativex.mediaimport.view.internal.SingleSelectBehavior
import com.bytedance.creativex.mediaimport.view.internal.main.MaterialSelectView
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaSelectViewModel
import com.bytedance.creativex.mediaimport.widget.GridSpacingItemDecoration
import com.ss.android.ugc.tools.utils.UIUtils
import com.ss.android.ugc.tools.view.activity.AVActivityResultListener
import com.ss.android.ugc.tools.view.activity.SimpleActivityRegistryConverter
import com.ss.android.vesdk.VEUtils
import com.volcano.publish.album.R
import com.volcengine.ck.album.base.AlbumConfig
import com.volcengine.ck.album.base.AlbumCoroutineScope
import com.volcengine.ck.album.init.AlbumInit
import com.volcengine.ck.album.utils.getAbsolutePath
import com.volcengine.ck.album.utils.getSupportCategory
import com.volcengine.ck.album.validator.DurationCheckValidator
import com.volcengine.ck.album.validator.GifCheckValidator
import com.volcengine.ck.album.validator.MediaCountCheckValidator
import com.volcengine.ck.album.validator.MediaExistCheckValidator
import com.volcengine.ck.album.validator.RatioCheckValidator
import com.volcengine.ck.album.validator.VECheckValidator
import com.volcengine.ck.album.view.preview.AlbumPreviewView
import com.volcengine.ck.album.viewmodel.EOMaterialRepositoryFactory
import com.volcengine.ck.album.viewmodel.RepeatMediaSelectViewModel
import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.permission.Scene
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.ui.BaseFragment
import com.volcengine.effectone.utils.EOUtils
import com.volcengine.effectone.widget.EOToaster
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import kotlinx.coroutines.launch

/**
 * 本地Album容器Fragment
 */
open class LocalAlbumFragment : BaseFragment() {
    
    /**
     * Grid constants used both by the list configuration in getMediaView and by its spacing
     * decoration.
     */
    companion object {
        /** 宫格列数 */
        const val gridSpanCount = 4
        /** 素材列表项列间距 */
        const val itemColumnSpacing = 1f
    }

    /**
     * Read from the fragment arguments in onCreate, with a default AlbumConfig when missing; every
     * later setup step reads it, so nothing may touch it before onCreate.
     */
    lateinit var albumConfig: AlbumConfig

    /**
     * Assigned at the end of onCreate; the lazy previewViewModel and both views depend on it, so
     * it must be set before onCreateView.
     */
    lateinit var mediaSelectViewModel: MediaSelectViewModel

    /**
     * Set by setupViews during onCreateView; onResume and onViewCreated cast it to
     * AlbumMaterialSelectView, so an override of getMediaView has to return that type.
     */
    lateinit var mediaView: MaterialSelectView

    /**
     * Set by setupViews from getAlbumPreview and later handed to the combiner in onViewCreated.
     */
    lateinit var previewView: PreviewView

    /**
     * Runs the file checks in confirmSelected; onDestroy closes it, which creates it there if it
     * was never used.
     */
    val albumCoroutineScope by lazy { AlbumCoroutineScope() }

    /**
     * Holds every Rx subscription made in bindEvents so onDestroy can drop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Forwards activity results to handleActivityResult; being lazy, the same instance is
     * registered in onViewCreated.
     */
    val activityResultListener by lazy {
        AVActivityResultListener { requestCode, resultCode, data ->
            handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Created on first access from setupViews; that access throws if mediaSelectViewModel is not
     * yet assigned.
     */
    val previewViewModel by lazy {
        PreviewViewModel.create(mediaSelectViewModel)
    }

    /**
     * Read once per fragment from default shared preferences, false when absent; when true,
     * addValidators adds VECheckValidator and the close delegate clears the VE import cache.
     */
    val enableVE by lazy {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppSingleton.instance)
        sharedPreferences.getBoolean("open_album_import_ve_checker", false)
    }

    /**
     * Returns true when the request code is 30001, whether or not the activity is finished, and
     * false for any other code; only resultCode 30002 under that request finishes the host
     * activity.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            30001 -> {
                if (resultCode == 30002) {
                    requireActivity().finish()
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Only Confirm is acted on; a null selector or selection becomes an empty list, which
     * confirmSelected ignores.
     */
    private fun handlePreviewViewEvent(viewEvent: IPreviewView.ViewEvent<*>) {
        when (viewEvent) {
            is IPreviewView.ViewEvent.Confirm -> {
                confirmSelected(
                    mediaSelectViewModel.mediaSelectorViewModel?.selectedMaterials?.value
                        ?: emptyList()
                )
            }
            else -> {
            }
        }
    }

    /**
     * Default preview is an AlbumPreviewView in the container from getPreviewContainer, with
     * transitions off, docker on, selector validity pre-checked, scaling off for images and
     * videos, and images resized.
     */
    open fun getAlbumPreview(
        rootView: View,
        lifecycleOwner: LifecycleOwner,
        previewViewModel: IPreviewViewModel<IMaterialItem>,
        albumConfig: AlbumConfig
    ): PreviewView {
        return AlbumPreviewView(
            getPreviewContainer(rootView),
            lifecycleOwner,
            previewViewModel,
            albumConfig,
            viewConfigureBuilder = { config ->
                config.enableTransition = false
                config.enableDocker = true
                config.selectorViewConfigure.viewConfigureBuilder = {
                    preCheckSelectorValid = true
                }
                config.pagerViewConfigure.imagePageViewConfigureBuilder = {
                    needResize = true
                    enableScale = false
                }
                config.pagerViewConfigure.videoPageViewConfigureBuilder = {
                    enableScale = false
                }
            }
        )
    }

    override fun getFragmentTag() = "LocalAlbumFragment"

    /**
     * Called from the direct-confirm subscription in bindEvents.
     */
    private fun handleSelectedMaterials(materials: List<IMaterialItem>) {
        confirmSelected(materials)
    }

    /**
     * Order matters: the preview reads the lazy previewViewModel, and bindEvents needs both views
     * already built.
     */
    private fun setupViews(rootView: View) {
        mediaView = getMediaView(rootView)
        previewView = getAlbumPreview(rootView, this, previewViewModel, albumConfig)
        bindEvents(mediaView, previewView)
    }

    /**
     * Two exclusive wirings: with singleSelect and confirmDirectly only the selector's
     * confirmation stream is observed, so picking an item confirms at once; otherwise grid events,
     * preview events and missing-file notices are observed; every handler runs on the main thread.
     */
    private fun bindEvents(mediaView: MaterialSelectView, previewView: PreviewView) {
        if (albumConfig.singleSelect && albumConfig.confirmDirectly) {
            mediaSelectViewModel.mediaSelectorViewModel
                ?.observeSelectionConfirmed()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { materials ->
                    handleSelectedMaterials(materials)
                }?.addTo(disposables)
        } else {
            mediaView.observeViewEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    handleMediaViewEvent(event)
                }.addTo(disposables)
            previewView.observeViewEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    handlePreviewViewEvent(event)
                }.addTo(disposables)
            previewView.observePreviewFileNotExist()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { materialItem ->
                    showMaterialNotPreviewToast(materialItem)
                }.addTo(disposables)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to a default AlbumConfig rather than failing.
        albumConfig = arguments?.getParcelable<AlbumConfig>("album_config_key") ?: AlbumConfig()
        // Initialization runs before the repository factory is built.
        AlbumInit.init(AppSingleton.instance)
        val factory = EOMaterialRepositoryFactory(this).apply {
            // Category tabs are added in the order All, Video, Image, each only when its flag is
            // set; with no flags set the fetcher gets an empty list.
            setCategoryFetcherProvider {
                val categories = mutableListOf<MaterialCategory>()
                if (albumConfig.allEnable) {
                    categories.add(defaultAllMaterialCategory(getString(R.string.eo_album_all)))
                }
                if (albumConfig.videoEnable) {
                    categories.add(defaultLocalVideoCategory(getString(R.string.eo_album_photos_videos)))
                }
                if (albumConfig.imageEnable) {
                    categories.add(defaultLocalImageCategory(getString(R.string.eo_album_photos)))
                }
                DefaultMaterialCategoryFetcher(categories)
            }
            setImageQueryParamProvider {
                // When showGif is false the non-GIF image query is used, so GIFs never appear.
                val param = if (albumConfig.showGif)
                    DefaultQueryParams.DEFAULT_IMAGE_QUERY_PARAM
                else
                    DefaultQueryParams.DEFAULT_IMAGE_QUERY_PARAM_NON_GIF
                return@setImageQueryParamProvider param
            }
            setVideoQueryParamProvider {
                return@setVideoQueryParamProvider DefaultQueryParams.DEFAULT_VIDEO_QUERY_PARAM
            }

            // Folder source types follow a different order from the tabs: ALL, IMAGE, VIDEO.
            val sourceTypesInFolder = mutableListOf<BuiltInMaterialType>()
            if (albumConfig.allEnable) {
                sourceTypesInFolder.add(BuiltInMaterialType.ALL)
            }
            if (albumConfig.imageEnable) {
                sourceTypesInFolder.add(BuiltInMaterialType.IMAGE)
            }
            if (albumConfig.videoEnable) {
                sourceTypesInFolder.add(BuiltInMaterialType.VIDEO)
            }
            setSourceTypesInFolder(sourceTypesInFolder)
        }
        val repository = factory.create()
        val viewModel = MediaSelectViewModel(
            this,
            repository,
            folderKeyProvider = { item ->
                val key = (item as? IMediaItem)?.let {
                    FolderKey(it.realFolderName, it.realFolderId)
                }
                return@MediaSelectViewModel key
                    ?: FolderKey(item.path, item.path)
            },
            categoryType = albumConfig.getSupportCategory(),
            mediaSelectorViewModel = RepeatMediaSelectViewModel(this)
        )
        // Loading starts here, before any view exists.
        viewModel.requestData()
        viewModel.mediaSelectorViewModel?.let {s ->
            s.updateSelectorConfigure { config ->
                config.multiSelectStrategy = if (albumConfig.singleSelect)
                    MultiSelectStrategy.NON
                else
                    MultiSelectStrategy.ALL
                config.singleSelectBehavior = if (albumConfig.confirmDirectly)
                    SingleSelectBehavior.ConfirmDirectly
                else
                    SingleSelectBehavior.SelectAndCancelable
            }
            // If the selector view model is null, neither the selection mode nor any validator is
            // installed.
            addValidators(s)
        }
        // Assigned only after configuration, so views built later see the configured selector.
        mediaSelectViewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated unattached; setupViews fills it before it is returned.
        return inflater.inflate(R.layout.fragment_ck_album, container, false).also {
            setupViews(it)
        }
    }

    override fun onDestroyView() {
        SimpleActivityRegistryConverter().convert(requireActivity())
            ?.unRegisterActivityResultListener(activityResultListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the current subscriptions while keeping the container reusable.
        disposables.clear()
        albumCoroutineScope.close()
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the permission prompt once image and video permission is granted and
        // refreshes the folders, picking up changes made while the fragment was away.
        if (EOUtils.permission.checkImageVideoPermission(requireContext())
        ) {
            (mediaView as AlbumMaterialSelectView).albumPromptLayout?.isVisible = false
        }
        mediaSelectViewModel.mediaFolderViewModel?.refreshFolders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The converter can return null; then no listener is registered and the combiner gets a
        // null registry.
        val activityRegistry = SimpleActivityRegistryConverter().convert(requireActivity())
        activityRegistry?.registerActivityResultListener(activityResultListener)
        // The producers read the properties when called; setupViews has already set them by now.
        val combiner = MaterialAndPreviewCombiner(
            materialSelectViewProvider = { mediaView },
            viewModelProvider = { mediaSelectViewModel },
            previewViewProvider = { previewView },
            listenableActivityRegistry = activityRegistry,
            configureBuilder = {
                handleKeyEventOnlyInPreview = true
            }
        )
        // Categories are loaded before the selection view is shown.
        mediaSelectViewModel.mediaCategoryViewModel?.loadMediaCategory()
        combiner.showMaterialSelectView()
        (mediaView as AlbumMaterialSelectView).setPromptView?.setOnClickListener {
            onSetPromptClick(view, it)
        }
    }

    /**
     * Default grid view inside album_root_content_layout, with no transitions, drag-close, top
     * selector or lazy pager, and docker following the config.
     */
    open fun getMediaView(rootView: View): MaterialSelectView {
        val container = rootView.findViewById<ViewGroup>(R.id.album_root_content_layout)
        return AlbumMaterialSelectView(
            root = container,
            albumConfig = albumConfig,
            lifecycleOwner = this,
            viewModel = mediaSelectViewModel,
            viewConfigureBuilder = { config ->
                config.lazyLoadData = true
                config.enableDragClose = false
                config.enableTransition = false
                config.enableTopSelector = false
                config.enableLazyPager = false
                config.enableDocker = albumConfig.enableDocker
                config.hideDelegate = { 
                    if (enableVE) {
                        VEUtils.clearImportCache()
                    }
                    requireActivity().finish() 
                }
                config.selectorViewConfigure.listViewConfigureBuilder = {
                    it.enableMoveItem = false
                }
                config.selectorViewConfigure.enableIndexedSelect = false
                config.selectorViewConfigure.enableDuplicatedSelect = true
                config.contentListConfigureBuilders = { _ ->
                    { listConfig ->
                        listConfig.listSpanCount = gridSpanCount
                        listConfig.itemColumnSpacing = itemColumnSpacing
                        // The spacing is converted from dp to pixels and truncated with toInt, and
                        // the span count matches the list span.
                        listConfig.itemDecoration = (
                            GridSpacingItemDecoration(
                                gridSpanCount,
                                UIUtils.dip2Px(requireContext(), itemColumnSpacing).toInt(),
                                false
                            )
                        )
                        // Items that cannot be selected still receive clicks.
                        listConfig.disableClickNonSelectable = false
                    }
                }
                config.pagerViewConfigure.pagerViewConfigureBuilder = {
                    tabTextOnlyBoldOnSelection = true
                }
            }
        )
    }

    open fun getPreviewContainer(rootView: View): ViewGroup =
        rootView.findViewById(R.id.album_preview_root)

    /**
     * 点击单独设置权限提示
     */
    private fun onSetPromptClick(rootView: View, view: View) {

        // The settings panel's more-photos action requests album permission; on grant it may hide
        // the prompt and refreshes the folders, and on denial it shows the album permission tips.
        // The answer comes after the panel has closed, so both use the album's activity.
        val albumActivity = requireActivity()
        LocalAlbumSettingPanel().apply {
            setMorePhotosCallback {
                EOUtils.permission.checkScenesPermissions(
                    albumActivity,
                    listOf(Scene.ALBUM),
                    {
                        LogKit.i("Permission", "LocalAlbum refresh")
                        // Before Android 14 the grant callback alone hides the prompt; from
                        // Android 14 on it is hidden only if checkImageVideoPermission also
                        // passes.
                        if (
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                || EOUtils.permission.checkImageVideoPermission(rootView.context)
                            ) {
                            (mediaView as AlbumMaterialSelectView).albumPromptLayout?.isVisible =
                                false
                        }
                        mediaSelectViewModel.mediaFolderViewModel?.refreshFolders()
                    },
                    {
                        AlbumEntrance.showAlbumPermissionTips(albumActivity)
                    }
                )
            }
        }.show(requireActivity().supportFragmentManager, getFragmentTag())

    }

    /**
     * An empty list returns at once; the files are checked inside the coroutine, and the first
     * missing file shows a toast and abandons the whole confirmation.
     */
    private fun confirmSelected(materials: List<IMaterialItem>) {
        if (materials.firstOrNull() == null) return
        albumCoroutineScope.launch {
            materials.forEach {
                val file = File(it.getAbsolutePath())
                if (!file.exists()) {
                    EOToaster.show(AppSingleton.instance, R.string.eo_album_material_not_exist)
                    return@launch
                }
            }
            (albumConfig.finishClazz.newInstance())
                .finishAction(requireActivity(), materials, albumConfig)
        }
    }

    private fun handleMediaViewEvent(viewEvent: IMaterialSelectView.ViewEvent) {
        when (viewEvent) {
            is IMaterialSelectView.ViewEvent.Confirm -> {
                // Same confirmation path as the preview's Confirm event; list item clicks are only
                // logged.
                val materials = mediaSelectViewModel.mediaSelectorViewModel?.selectedMaterials?.value
                    ?: emptyList()
                confirmSelected(materials)
            }
            is IMaterialSelectView.ViewEvent.ListItemClick -> {
                LogKit.i("ListItemClick", viewEvent.data.toString())
            }
            else -> {
            }
        }
    }

    /**
     * Pre-select validators run in the order added: count, duration, existence, GIF size and
     * dimensions, ratio, then VE when enabled.
     */
    private fun addValidators(selectorModel: IMaterialSelectorViewModel<IMaterialItem>) {
        val countChecker = MediaCountCheckValidator(
            albumConfig.maxSelectCount,
            albumConfig.minSelectCount
        )
        selectorModel.addPreSelectValidator(countChecker)
        val durationValidator = DurationCheckValidator(
            albumConfig.minDuration,
            albumConfig.maxDuration
        )
        selectorModel.addPreSelectValidator(durationValidator)
        selectorModel.addPreSelectValidator(MediaExistCheckValidator())
        selectorModel.addPreSelectValidator(
            GifCheckValidator(
                albumConfig.maxGifWH,
                albumConfig.maxGifFileSize)
        )
        selectorModel.addPreSelectValidator(RatioCheckValidator(albumConfig.ratioConfig))
        if (enableVE) {
            selectorModel.addPreSelectValidator(VECheckValidator())
        }

        // The same count checker instance is also run after selection, so the max and min counts
        // are enforced on both sides.
        selectorModel.addPostSelectValidator(countChecker)
    }

    /**
     * Shows one fixed message for any item that cannot be previewed.
     */
    private fun showMaterialNotPreviewToast(materialItem: IMaterialItem) {
        EOToaster.show(AppSingleton.instance, R.string.eo_album_material_not_preview)
    }

}
