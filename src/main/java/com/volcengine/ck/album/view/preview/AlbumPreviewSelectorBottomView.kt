/*
 * Provides the bottom bar of the media preview screen, with a confirm button, an add button that
 * toggles the current item's selection, and a hint showing how many items are selected. init()
 * inflates the layout into the given root, wires the buttons, and then starts observing
 * selectedMaterials. It must run in that order, because the observer writes into views that
 * initViews() looks up. Confirm clicks go two ways: a Confirm event is pushed to subscribers of
 * observeSelectorEvent(), and onConfirmClick() is called. Both the label and the hint are redrawn
 * from the selection count alone.
 */
package com.volcengine.ck.album.view.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewSelectorView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectorEvent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ss.android.ugc.aweme.views.DebounceOnClickListener
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class AlbumPreviewSelectorBottomView(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    private val selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?,
    previewPagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = null,
    enableIndexedSelect: Boolean = true,
    enableIndexedConfirm: Boolean = true,
    viewConfigureBuilder: ((BasePreviewSelectorView.ViewConfigure) -> Unit)? = null
) : BasePreviewSelectorView<IMaterialItem>(
    root, lifecycleOwner, selectorViewModel, selectorUpdater,
    previewPagerViewModel, enableIndexedSelect, enableIndexedConfirm,
    AppSingleton.instance.getString(R.string.eo_album_confirm),
    viewConfigureBuilder = viewConfigureBuilder
) {

    private val contentRoot: ViewGroup = root
    /**
     * A PublishSubject does not replay past events, so a subscriber that attaches after a confirm
     * receives only later events.
     */
    private val selectorEventSubject = PublishSubject.create<SelectorEvent>()
    private var sizeHintView: TextView? = null
    private var addView: View? = null

    override fun observeSelectorEvent(): Observable<SelectorEvent> {
        // hide() hands out a plain Observable, so callers can subscribe but cannot push events
        // into the subject.
        return selectorEventSubject.hide()
    }

    override fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.album_import_preview_selector_view, root, true) as ViewGroup
    }

    override fun provideConfirmTextView(content: ViewGroup): TextView? {
        return contentView.findViewById(R.id.sure_view);
    }

    /**
     * Pre-check results give no visible feedback in this bar; the index, background and tip hooks
     * below are also empty.
     */
    override fun handlePreCheckResult(
        valid: Boolean,
        selectionIndex: Int,
        state: MaterialSelectedState,
        currentItem: IMaterialItem
    ) {
    }

    override fun updateIndexText(state: MaterialSelectedState, selectionIndex: Int) {
    }

    override fun updateIndexBackground(state: MaterialSelectedState) {
    }

    override fun updateTipText(state: MaterialSelectedState) {
    }

    override fun init() {
        initViews()
        observeSelectedMaterials()
    }


    private fun initViews() {
        contentView = provideContentView(contentRoot)
        confirmView = provideConfirmView(contentRoot)?.apply {
            // The listener is built with 1100L. The Confirm event is emitted before
            // onConfirmClick(), so subscribers see it before the base handling runs.
            setOnClickListener(object : DebounceOnClickListener(1100L) {
                override fun doClick(v: View?) {
                    selectorEventSubject.onNext(SelectorEvent.Confirm)
                    onConfirmClick()
                }
            })
        }
        confirmTextView = provideConfirmTextView(contentRoot)
        sizeHintView = contentView.findViewById(R.id.size_hint_view)
        addView = contentView.findViewById<View>(R.id.add_view).apply {
            setOnClickListener { v: View ->
                selectorUpdater?.changeCurrentSelectState()
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }

        // Initial update
        var size = 0
        // This seeds the label and hint from the value the LiveData holds now, before the observer
        // delivers anything; a null list or view model counts as 0.
        selectorViewModel?.selectedMaterials?.value?.let {
            size = it.size
        }
        updateConfirmText(size)
        updateSizeHint(size)
    }

    private fun observeSelectedMaterials() {
        // The observer is bound to lifecycleOwner, so updates stop when that owner is destroyed.
        selectorViewModel?.selectedMaterials?.observe(lifecycleOwner) {
            onSelectedMaterialsChanged(it)
        }
    }

    private fun onSelectedMaterialsChanged(list: List<IMaterialItem>) {
        updateConfirmText(list.size)
        updateSizeHint(list.size)
    }

    @SuppressLint("SetTextI18n")
    private fun updateConfirmText(size: Int) {
        // For example, size 0 shows the plain confirm string and disables the button, while size 3
        // shows the string followed by " (3)" and enables it.
        if (size == 0) {
            confirmTextView?.apply {
                text = context.getString(R.string.eo_album_confirm)
                isEnabled = false
            }
        } else {
            confirmTextView?.apply {
                text = context.getString(R.string.eo_album_confirm) + " (" + size + ")"
                isEnabled = true
            }
        }
    }

    private fun updateSizeHint(size: Int) {
        // The hint is hidden entirely when nothing is selected, rather than showing a zero count.
        if (size == 0) {
            sizeHintView?.visibility = View.GONE
        } else {
            sizeHintView?.let { hintView ->
                hintView.visibility = View.VISIBLE
                val string = hintView.resources.getString(R.string.eo_album_tips_selectedCount)
                // The count is passed as a String, so the format resource needs a %s-style
                // placeholder; for size 2 the placeholder becomes "2".
                val text = String.format(string, size.toString())
                hintView.text = text
            }
        }
    }
}
