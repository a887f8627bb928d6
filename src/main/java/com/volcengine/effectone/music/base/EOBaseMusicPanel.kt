/*
 * Shows the music or sound-effect picker as a bottom sheet that cannot be dragged, and hosts an
 * EOBaseMusicFragment as its child. onCreateView first reads the arguments into fields. Those
 * fields then choose the root layout and set the toggle state, the visibility of the bottom config
 * row and the arguments handed to the child fragment. The panel talks to the rest of the screen
 * only through the activity-scoped EOBaseMusicViewModel. It posts apply-music and volume-control
 * events there and observes the hide and apply events, so panels of different types share one set
 * of events and each acts only on its own type.
 */
package com.volcengine.effectone.music.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.volcano.publish.album.R
import com.volcengine.effectone.ui.BaseBottomSheetDialogFragment
import com.volcengine.effectone.utils.SizeUtil

class EOBaseMusicPanel: BaseBottomSheetDialogFragment() {

    // 默认选中
    private var needDefaultSelect = false
    // 是否开启原声
    private var originalVolumeEnable = false
    // UI panel配置
    private var panelType: String = ""
    /**
     * Obtained with the activity rather than the fragment. Because it is lazy, it is first
     * resolved when observeEvents runs.
     */
    private val musicViewModel by lazy {
        EOBaseMusicViewModel.get(requireActivity())
    }

    private lateinit var applyMusicImage: ImageView
    /**
     * Resource id of the item already in use, passed unchanged to the child fragment; it is empty
     * when the caller gives none.
     */
    private var curItemResourceId:String = ""
    private lateinit var bottomConfigLayout : LinearLayout

    companion object {
        const val TAG = "EOBaseMusicPanel"
    }

    override fun getFragmentTag(): String {
        return tag ?: TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initData()
        return createRootView(inflater, container)
    }

    /**
     * initData has already filled the fields in onCreateView, before initView reads
     * originalVolumeEnable and panelType and the child fragment copies them into its arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupDialogShowListener()
        initView(view)
    }

    private fun setupDialogShowListener() {
        (dialog as? BottomSheetDialog)?.setOnShowListener { dialogInterface ->
            onDialogShow(dialogInterface)
        }
    }

    /**
     * Chooses the root layout by comparing panelType with the enum names as they stand when this
     * runs. EDITOR_MUSIC and EDITOR_PRO_MUSIC share one layout, and an empty or unknown value
     * falls back to the recorder layout.
     */
    private fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return when (panelType) {
            EOMusicPanelType.RECORDER_MUSIC.name -> {
                inflater.inflate(R.layout.eo_base_recorder_music_root_layout, container, false)
            }
            EOMusicPanelType.EDITOR_MUSIC.name -> {
                inflater.inflate(R.layout.eo_base_editor_music_root_layout, container, false)
            }
            EOMusicPanelType.EDITOR_PRO_MUSIC.name -> {
                inflater.inflate(R.layout.eo_base_editor_music_root_layout, container, false)
            }
            EOMusicPanelType.EDITOR_SOUND_EFFECT.name -> {
                inflater.inflate(R.layout.eo_base_editor_sound_effect_root_layout, container, false)
            }
            else -> {
                inflater.inflate(R.layout.eo_base_recorder_music_root_layout, container, false)
            }
        }
    }

    /**
     * Holds an EOMusicPanelFunType name, which is ADD unless the caller passes another.
     */
    private var panelFunType:String = ""

    /**
     * 音乐Panel前台功能类型-添加音乐、替换音乐
     */
    enum class EOMusicPanelFunType{
        ADD,
        REPLACE
    }

    private var musicFragment:EOBaseMusicFragment? = null

    private fun createMusicFragment(): Fragment? {
        musicFragment = EOBaseMusicFragment()
        val args = Bundle().apply {
            putString("panelType", panelType)
            putString("panelFunType", panelFunType)
            putBoolean("needDefaultSelect", needDefaultSelect)
            putString("curItemResourceId", curItemResourceId)
        }
        // The safe call is needed because musicFragment is nullable. The value returned is the
        // instance just stored in musicFragment, now carrying the arguments.
        return musicFragment.apply { this?.arguments = args }
    }

    private fun initData(){
        needDefaultSelect = arguments?.getBoolean("needDefaultSelect")?:false
        curItemResourceId = arguments?.getString("curItemResourceId")?:""
        originalVolumeEnable = arguments?.getBoolean("originalVolumeEnable")?:false
        // The panel type arrives under the key EOMusicPanelType but is handed to the child under
        // panelType; the fun type likewise moves from EOMusicPanelFunType to panelFunType.
        panelType = arguments?.getString("EOMusicPanelType")?: EOMusicPanelType.RECORDER_MUSIC.name
        panelFunType = arguments?.getString("EOMusicPanelFunType")?: EOMusicPanelFunType.ADD.name
    }


    private fun initView(view: View) {

        val clRootView = view.findViewById<ConstraintLayout>(R.id.cl_music_add_root_view)
        val applyMusicLayout = view.findViewById<LinearLayout>(R.id.eo_ll_bottom_left_config)
        val volumeControlLayout = view.findViewById<LinearLayout>(R.id.eo_ll_bottom_right_config)
        bottomConfigLayout = view.findViewById<LinearLayout>(R.id.eo_ll_bottom_config_layout)
        applyMusicImage = view.findViewById<ImageView>(R.id.eo_img_bottom_left_config)

        // The apply-music toggle starts from originalVolumeEnable and afterwards follows
        // applyMusicEvent.
        applyMusicImage.isSelected = originalVolumeEnable
        applyMusicLayout.setOnClickListener { onApplyMusicClick(it) }
        volumeControlLayout.setOnClickListener { onVolumeControlClick(it) }
        // Only the EDITOR_MUSIC panel shows the bottom config row; every other type keeps it gone.
        bottomConfigLayout.visibility =
            if (panelType==EOMusicPanelType.EDITOR_MUSIC.name) View.VISIBLE else View.GONE

        // 刷新根布局高度
        adjustRootHeight(clRootView)
        // 注册事件
        observeEvents()
        // 添加音乐 Fragment 到布局
        attachMusicFragment()

    }

    private fun observeEvents(){
        musicViewModel.hideEditorProMusicListEvent.observe(viewLifecycleOwner){
            onHideEditorProMusicList(it)
        }
        musicViewModel.hideEditorProSoundEffectListEvent.observe(viewLifecycleOwner){
            onHideEditorProSoundEffectList(it)
        }
        musicViewModel.applyMusicEvent.observe(viewLifecycleOwner){
            onApplyMusicChanged(it)
        }
        musicViewModel.hideEditorMusicBottomConfigEvent.observe(viewLifecycleOwner){
            hideBottomConfigLayout(it)
        }
    }

    /**
     * Any non-null value hides the row, even false, and nothing in this class shows it again.
     */
    private fun hideBottomConfigLayout(bEvent:Boolean?){
        if (bEvent!=null){
            bottomConfigLayout.visibility = View.GONE
        }

    }
    private fun onHideEditorProMusicList(bEvent: Boolean?) {
        if (bEvent == null){
            return
        }
        // Every panel on the activity observes this event, so only an EDITOR_PRO_MUSIC panel
        // dismisses itself.
        if(panelType == EOMusicPanelType.EDITOR_PRO_MUSIC.name) {
            hide()
        }
    }

    private fun onHideEditorProSoundEffectList(bEvent: Boolean?) {
        if (bEvent == null){
            return
        }
        if(panelType == EOMusicPanelType.EDITOR_SOUND_EFFECT.name) {
            hide()
        }
    }

    private fun onApplyMusicChanged(bEvent:Boolean?) {
        if (bEvent == null){
            return
        }
        applyMusicImage.isSelected = bEvent
    }


    private fun hide() {
        dialog?.dismiss()
        // Besides dismissing the dialog, this clears the child fragment's user-visible hint.
        musicFragment?.userVisibleHint = false
    }

    /**
     * Only a root declared as MATCH_PARENT is resized, to the screen height minus the status bar
     * height; for example, 2400 px and 80 px give 2320 px. Any other height is left as declared.
     */
    private fun adjustRootHeight(rootView: View) {
        val layoutParams = rootView.layoutParams
        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = SizeUtil.getScreenHeight(requireContext()) -
                    SizeUtil.getStatusBarHeight(requireContext())
            rootView.layoutParams = layoutParams
        }
    }

    private fun attachMusicFragment() {
        val frag = createMusicFragment()
        // commitNow adds the child synchronously, so it is in place before initView returns.
        frag?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.eo_fragment_container, it).commitNow()
        }
    }
    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // The sheet view comes from the Material dialog's own layout; the non-null assertion
        // throws if it is missing.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

        // The sheet opens fully expanded, skips the collapsed state and has dragging turned off,
        // so the user cannot drag it down.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(bottomSheet).isFitToContents = true
        BottomSheetBehavior.from(bottomSheet).skipCollapsed=true
        BottomSheetBehavior.from(bottomSheet).isDraggable=false
    }

    private fun onApplyMusicClick(view: View) {
        // Flips the toggle and publishes the new state. The observer in observeEvents receives the
        // same value back and sets it again, which leaves the image unchanged.
        applyMusicImage.isSelected = !applyMusicImage.isSelected
        musicViewModel.applyMusicEvent.value = applyMusicImage.isSelected
    }
    private fun onVolumeControlClick(view: View) {
        // Dismisses the panel first, then signals through the view model that volume control was
        // chosen.
        hide()
        musicViewModel.volumeControlSelectEvent.value = true
    }

    /**
     * Compared through name against the string stored in panelType, not as enum values.
     */
    enum class EOMusicPanelType{
        RECORDER_MUSIC, EDITOR_MUSIC,EDITOR_PRO_MUSIC, EDITOR_SOUND_EFFECT
    }
}
