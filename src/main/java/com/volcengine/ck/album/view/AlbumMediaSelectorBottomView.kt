/*
 * Builds the album picker's bottom bar: a hint line, a selected-count hint and the confirm button,
 * driven by the selector view model. init() seeds the bar from the current selection. Two
 * observers then keep it current. Selection changes rewrite the confirm label and count hint,
 * while confirmEnable toggles the button.
 */
package com.volcengine.ck.album.view

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorBottomView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectorView
import com.volcano.publish.album.R
import com.volcengine.ck.album.base.AlbumConfig

class AlbumMediaSelectorBottomView(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    private val albumConfig: AlbumConfig,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    enableIndexedConfirm: Boolean = true,
    confirmText: String
) : BaseMaterialSelectorView<IMaterialItem>(
    root,
    lifecycleOwner,
    selectorViewModel,
    enableIndexedConfirm,
    confirmText
), IMaterialSelectorBottomView<IMaterialItem> {

    private var hintView: TextView? = null

    private var sizeHintView: TextView? = null

    private fun initViews() {
        hintView = (contentView.findViewById<View>(R.id.album_selector_hint) as TextView).also {tv ->
            tv.text = albumConfig.hintText.ifEmpty { tv.context.getString(R.string.eo_album_tips) }
            // Text over two lines becomes one marquee line that repeats without end, since a limit
            // of -1 means no limit.
            tv.post {
                if (tv.lineCount > 2) {
                    tv.ellipsize = TextUtils.TruncateAt.MARQUEE
                    tv.marqueeRepeatLimit = -1
                    tv.isSingleLine = true
                }
            }
        }
        sizeHintView = contentView.findViewById(R.id.size_hint_view)
        // With no view model or no value the count stays 0, so confirm starts disabled and the
        // count hint hidden.
        var count = 0
        selectorViewModel?.selectedMaterials?.value?.let { count = it.size }
        setConfirmEnabled(count != 0)
        updateSizeHint(count)
    }


    private fun observeViewModel() {
        // Both observers are bound to lifecycleOwner, so updates arrive only while it is active.
        selectorViewModel?.selectedMaterials?.observe(lifecycleOwner) { materials ->
            onSelectedMaterialsChanged(materials)
        }
        selectorViewModel?.confirmEnable?.observe(lifecycleOwner) { enabled ->
            onConfirmEnableChanged(enabled)
        }
    }


    /**
     * A null list counts as 0. Enabling the button is left to confirmEnable.
     */
    private fun onSelectedMaterialsChanged(materials: List<IMaterialItem>?) {
        updateConfirmText(materials?.size ?: 0)
        updateSizeHint(materials?.size ?: 0)
    }

    override fun init() {
        super.init()
        // initViews reads contentView, so it follows super.init(). Observers come last so their
        // updates overwrite the seeded state.
        initViews()
        observeViewModel()
    }

    override fun onConfirmEnableChanged(enable: Boolean) {
        setConfirmEnabled(enable)
    }

    fun setConfirmEnabled(enable: Boolean) {
        if (enable) {
            confirmTextView?.isEnabled = true
        } else {
            confirmTextView?.isEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateConfirmText(count: Int) {
        if (count == 0) {
            confirmTextView?.text = confirmTextView?.context?.getString(R.string.eo_album_confirm)
        } else {
            confirmTextView?.text =
                confirmTextView?.context?.getString(R.string.eo_album_confirm) + " ($count)"
        }
    }


    /**
     * Hidden at 0. Otherwise the count, as a string, fills the format resource.
     */
    private fun updateSizeHint(count: Int) {
        if (count == 0) {
            sizeHintView?.visibility = View.GONE
        } else {
            sizeHintView?.visibility = View.VISIBLE
            sizeHintView?.let { view ->
                val resource = view.resources.getString(R.string.eo_album_tips_selectedCount)
                val string = String.format(resource, count.toString())
                view.text = string
            }
        }
    }

    /**
     * Left empty: the hint is set only once, in initViews.
     */
    override fun updateHintText(hintText: String) {

    }

    override fun provideContentView(root: ViewGroup): ViewGroup {
        // With attachToRoot true, inflate returns root itself, which is why the cast to ViewGroup
        // holds.
        return LayoutInflater.from(root.context)
            .inflate(R.layout.album_import_selector_view, root, true) as ViewGroup
    }

}
