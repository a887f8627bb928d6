/*
 * Shows a selectable list of music or sound-effect resources for one panel type and turns taps
 * into download, preview and selection events on a shared view model. onCreateView reads the panel
 * settings from arguments and builds the adapter. onViewCreated then binds the views and starts
 * loading on a background coroutine. The view model holds cached item lists that are filled once
 * and reused. Tapping an already selected row downloads it through the view model and, if that row
 * is still current, either posts a select event routed by panel type or toggles its use button.
 */
package com.volcengine.effectone.music.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.volcano.publish.album.R
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.music.data.DownloadStatus
import com.volcengine.effectone.music.data.EOBaseMusicItem
import com.volcengine.effectone.music.data.EOBaseMusicResultItem
import com.volcengine.effectone.music.data.getMusicParams
import com.volcengine.effectone.music.lisenter.EOBaseItemClickListener
import com.volcengine.effectone.music.lisenter.EOBaseScrollRequest
import com.volcengine.effectone.resource.api.EOResourcePanelKey
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.ui.BaseFragment
import com.volcengine.effectone.widget.EOLoadingView
import com.volcengine.effectone.widget.EOToaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音乐选择面板
 */
class EOBaseMusicFragment : BaseFragment(), EOBaseItemClickListener<EOBaseMusicResultItem>,
    EOBaseScrollRequest {
    companion object {
        const val TAG = "EORecorderMusicListFragment"
    }

    /**
     * Built in onCreateView and null before that, so every lifecycle callback reaches it through a
     * safe call.
     */
    var adapter: EOBaseMusicAdapter? = null

    var recyclerView: RecyclerView? = null
    var loadErrorView: LinearLayout? = null
    var loadingView: EOLoadingView? = null

    var needDefaultSelect = false
    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached. The view
     * model is looked up by the hosting activity, which means other users of that activity see the
     * same cached lists and event fields.
     */
    private val musicViewModel by lazy { EOBaseMusicViewModel.get(requireActivity()) }
    internal val viewModel: EOBaseMusicViewModel get() = musicViewModel

    //panel type
    var panelType: String = ""
    var panelFunType: String = ""
    /**
     * Empty when the argument is absent; it is handed to the adapter together with
     * needDefaultSelect.
     */
    var curItemResourceId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must be read before the adapter is built and the layout is inflated, since both depend
        // on panelType.
        panelType = arguments?.getString("panelType", "") ?: ""
        panelFunType = arguments?.getString("panelFunType", "") ?: ""
        needDefaultSelect = arguments?.getBoolean("needDefaultSelect") ?: false
        curItemResourceId = arguments?.getString("curItemResourceId") ?: ""
        adapter =
            EOBaseMusicAdapter(
                this,
                this,
                panelType,
                needDefaultSelect,
                curItemResourceId
            )

        return inflateListLayout(inflater, container)
    }

    /**
     * EDITOR_PRO_MUSIC and EDITOR_MUSIC share the editor layout, and an empty or unknown panelType
     * falls back to the recorder layout. Every layout must contain the ids looked up in initView.
     */
    private fun inflateListLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = when (panelType) {
        EOBaseMusicPanel.EOMusicPanelType.RECORDER_MUSIC.name -> {
            inflater.inflate(R.layout.eo_base_recorder_music_fragment_list, container, false)
        }
        EOBaseMusicPanel.EOMusicPanelType.EDITOR_SOUND_EFFECT.name -> {
            inflater.inflate(R.layout.eo_base_editor_sound_effect_fragment_list, container, false)
        }
        EOBaseMusicPanel.EOMusicPanelType.EDITOR_PRO_MUSIC.name,
        EOBaseMusicPanel.EOMusicPanelType.EDITOR_MUSIC.name -> {
            inflater.inflate(R.layout.eo_base_editor_music_fragment_list, container, false)
        }
        else -> {
            inflater.inflate(R.layout.eo_base_recorder_music_fragment_list, container, false)
        }
    }

    /**
     * The adapter is released only here, not in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Playback is also paused when setUserVisibleHint reports the page hidden.
     */
    override fun onPause() {
        super.onPause()
        adapter?.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view as ViewGroup)
        initData()
    }

    override fun getFragmentTag(): String = TAG

    /**
     * Returns early if the views are not bound yet, and relies on setupRecyclerView having
     * installed a LinearLayoutManager for the cast. Example: with rows 3 to 8 visible, position 5
     * gives 3 < 5, so it scrolls. The scroll is skipped only when the first and last visible rows
     * both equal position.
     */
    override fun requestScroll(position: Int) {
        val recyclerView = recyclerView ?: return
        val linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        val view = linearLayoutManager.findFirstVisibleItemPosition()
        // findFirstCompletelyVisibleItemPosition()用于得到完全可见项的position，子项100%全显示在屏幕上时才算完全可见
        val view2 = linearLayoutManager.findLastVisibleItemPosition()
        // findLastCompletelyVisibleItemPosition()用于得到完全可见项的position，子项100%全显示在屏幕上时才算完全可见
        if (view < position || view2 > position) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            adapter?.onPause()
        }
    }

    /**
     * An unselected item only posts a select event, and sound-effect panels skip even that. A
     * selected item starts a download that may then preview and select it.
     */
    override fun onItemClick(item: EOBaseMusicResultItem, position: Int) {
        if (!item.isSelect) {
            notifySelectIfNotEffect(item)
        } else {
            downloadAndSelect(item, position)
        }
    }

    /**
     * The REPLACE function type routes to soundEffectReplaceEvent and any other type routes to
     * soundEffectSelectEvent. A null resourceItem or params yields null title, path or duration in
     * the posted item.
     */
    override fun onUseBtnClick(item: EOBaseMusicResultItem, position: Int) {
        if (panelFunType == EOBaseMusicPanel.EOMusicPanelFunType.REPLACE.name) {
            viewModel.soundEffectReplaceEvent.value =
                EOBaseMusicItem(
                    item.resourceItem?.title,
                    item.resourceItem?.absPath,
                    item.params?.duration,
                    item.isSelect
                )
        } else {
            viewModel.soundEffectSelectEvent.value =
                EOBaseMusicItem(
                    item.resourceItem?.title,
                    item.resourceItem?.absPath,
                    item.params?.duration,
                    item.isSelect
                )
        }
    }

    /**
     * 初始化recycleView
     */
    private fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@EOBaseMusicFragment.adapter
            // Turning off change animations stops rows that are re-bound for download status
            // changes from cross-fading.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    fun initData() {
        loadData()
    }

    fun initView(rootView: ViewGroup) {
        // findViewById yields null when a layout lacks an id, which leaves that field null and its
        // later updates skipped.
        recyclerView = rootView.findViewById(R.id.eo_rl_music_list)
        loadErrorView = rootView.findViewById(R.id.eo_ll_music_load_error)
        loadingView = rootView.findViewById(R.id.eo_lv_music_loading)
        setupRecyclerView()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Work runs on IO, and each visibility or adapter change hops to Main because views may
        // only be touched on the main thread.
        requireCoroutineScope().launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingView?.visibility = View.VISIBLE
            }
            val localMusicList = ArrayList<EOBaseMusicResultItem>()
            if (panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_SOUND_EFFECT.name) {
                // The cached list is filled only while empty, so later loads reuse it. Only the
                // first resource group's subItems are used, and a missing loader or group gives an
                // empty list.
                if (viewModel.soundEffectItemList.isEmpty()) {
                    viewModel.soundEffectItemList.addAll(
                        viewModel.uiConfig?.resourceLoader?.loadResourceList(
                            EOResourcePanelKey.TRACK_EDITOR_SOUND.value,
                            EOResourcePanelKey.TRACK_EDITOR_SOUND.value
                        )?.firstOrNull()?.subItems?.map { item ->
                            EOBaseMusicResultItem(item, item.getMusicParams())
                        } ?: listOf()
                    )
                }
                localMusicList.addAll(viewModel.soundEffectItemList)
            } else {
                if (viewModel.musicItemList.isEmpty()) {
                    viewModel.musicItemList.addAll(
                        viewModel.uiConfig?.resourceLoader?.loadResourceList(
                            getPanelKey(), panelType
                        )?.firstOrNull()?.subItems?.map { item ->
                            EOBaseMusicResultItem(item, item.getMusicParams())
                        } ?: listOf()
                    )
                }
                localMusicList.addAll(viewModel.musicItemList)
            }
            // When no items are available, the error view replaces the list and the editor bottom
            // configuration is told to hide.
            if (localMusicList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    loadingView?.visibility = View.GONE
                    recyclerView?.visibility = View.GONE
                    loadErrorView?.visibility = View.VISIBLE
                    viewModel.hideEditorMusicBottomConfigEvent.value = true
                }
                return@launch
            }
            // These items are the shared cached objects, so every load clears earlier selection
            // and use-button state and re-checks on disk whether each resource exists.
            localMusicList.forEach { item ->
                item.isSelect = false
                item.isShowUseBtn = false
                item.downloadStatus = item.resourceItem.resolveDownloadStatus()
            }
            withContext(Dispatchers.Main) {
                loadingView?.visibility = View.GONE
                adapter?.append(localMusicList)
            }
        }
    }

    /**
     * The sound-effect panel type is not mapped here and falls to the recorder key; loadData uses
     * the sound key for that panel directly instead.
     */
    internal fun getPanelKey(): String {
        return when (panelType) {
            EOBaseMusicPanel.EOMusicPanelType.RECORDER_MUSIC.name -> {
                EOResourcePanelKey.RECORDER_MUSIC.value
            }
            EOBaseMusicPanel.EOMusicPanelType.EDITOR_MUSIC.name -> {
                EOResourcePanelKey.PREVIEW_EDITOR_MUSIC.value
            }
            EOBaseMusicPanel.EOMusicPanelType.EDITOR_PRO_MUSIC.name -> {
                EOResourcePanelKey.TRACK_EDITOR_MUSIC.value
            }
            else -> EOResourcePanelKey.RECORDER_MUSIC.value
        }
    }

    /**
     * Marks the row DOWNLOADING on Main, loads the resource on IO, then stops if the coroutine was
     * cancelled meanwhile. A null result shows the download-failure toast.
     */
    private fun downloadAndSelect(
        item: EOBaseMusicResultItem,
        position: Int
    ) {
        val resourceItem = item.resourceItem ?: return
        requireCoroutineScope().launch(Dispatchers.Main) {
            adapter?.changeDownloadStatus(position, DownloadStatus.DOWNLOADING)
            val ret = withContext(Dispatchers.IO) {
                viewModel.loadResourceItem(resourceItem)
            }
            if (!isActive) return@launch
            if (ret != null && adapter != null) {
                // If the user tapped another row during the download, currentPosition has moved
                // on, so this row is not selected or previewed. Its status still becomes
                // DOWNLOADED.
                if (adapter?.getCurrentPosition() == position) {
                    handleItemSelected(item, position)
                }
                adapter?.changeDownloadStatus(position, DownloadStatus.DOWNLOADED)
            } else {
                EOToaster.show(
                    AppSingleton.instance,
                    activity?.resources?.getString(R.string.eo_error_downloadfail) ?: ""
                )
            }
        }
    }

    /**
     * Sound-effect panels toggle the row's use button instead of posting a select event. The two
     * editor music panels do not preview, while the others play the row only if it is still the
     * adapter's current one.
     */
    private fun handleItemSelected(item: EOBaseMusicResultItem, position: Int) {
        //events
        if (panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_SOUND_EFFECT.name) {
            adapter?.changeSongUseBtnImageStatus(position)
        } else {
            notifySelect(item)
        }
        //preview
        if (panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_PRO_MUSIC.name ||
            panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_MUSIC.name) {
        } else {
            if (adapter?.getCurrentPosition() == position) {
                adapter?.playSong(position)
            }
        }
    }

    internal fun notifySelectIfNotEffect(item: EOBaseMusicResultItem) {
        if (panelType != EOBaseMusicPanel.EOMusicPanelType.EDITOR_SOUND_EFFECT.name) {
            notifySelect(item)
        }
    }

    private fun notifySelect(item: EOBaseMusicResultItem?) {
        item ?: return
        postMusicSelectEvent(
            EOBaseMusicItem(
                item.resourceItem?.title,
                item.resourceItem?.absPath,
                item.params?.duration,
                item.isSelect
            )
        )
    }

    /**
     * EDITOR_SOUND_EFFECT and unknown panel types post nothing.
     */
    private fun postMusicSelectEvent(musicItem: EOBaseMusicItem) {
        when (panelType) {
            EOBaseMusicPanel.EOMusicPanelType.RECORDER_MUSIC.name -> {
                viewModel.musicRecorderSelectEvent.value = musicItem
            }
            EOBaseMusicPanel.EOMusicPanelType.EDITOR_PRO_MUSIC.name -> {
                viewModel.musicEditorProSelectEvent.value = musicItem
            }
            EOBaseMusicPanel.EOMusicPanelType.EDITOR_MUSIC.name -> {
                viewModel.musicEditorSelectEvent.value = musicItem
            }
        }
    }

    /**
     * A null item maps to null, which the elvis turns into REOMTE. An existing resource gives
     * DOWNLOADED, and anything else gives REOMTE.
     */
    private fun IEOResourceItem?.resolveDownloadStatus(): DownloadStatus {
        return when {
            this == null -> null
            viewModel.checkResourceExist(this) -> DownloadStatus.DOWNLOADED
            else -> DownloadStatus.REOMTE
        } ?: DownloadStatus.REOMTE
    }
}
