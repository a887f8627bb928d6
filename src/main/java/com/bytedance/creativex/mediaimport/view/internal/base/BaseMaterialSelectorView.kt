/*
 * Base selector bar for media import. It builds its content view, wires a debounced confirm button
 * and an optional clear button, and mirrors the view model's selection and confirm-enabled
 * LiveData onto the confirm label. init must be called before anything else: it creates the views
 * and only then starts observing, and contentView stays unset until it runs. Confirm taps go to a
 * PublishSubject and then to the view model through onConfirmClick. Subclasses override the
 * provide hooks to change the layout.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.SelectorEvent
import com.ss.android.ugc.aweme.views.DebounceOnClickListener
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class BaseMaterialSelectorView<DATA>(
        private val root: ViewGroup,
        val lifecycleOwner: LifecycleOwner,
        val selectorViewModel: IMaterialSelectorViewModel<DATA>?,
        private val enableIndexedConfirm: Boolean,
        val confirmText: String
) : IMaterialSelectorView<DATA> {

    /**
     * Resolves the string resource once, from root's context, when the object is constructed.
     */
    @Deprecated("call primary constructor instead")
    constructor(
            root: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            selectorViewModel: IMaterialSelectorViewModel<DATA>?,
            enableIndexedConfirm: Boolean,
            @StringRes confirmText: Int
    ) : this(root, lifecycleOwner, selectorViewModel, enableIndexedConfirm, root.context.resources.getString(confirmText))

    lateinit var contentView: ViewGroup

    var confirmTextView: TextView? = null

    var confirmView: View? = null

    private var clearView: View? = null

    /**
     * A PublishSubject does not replay past events, so a subscriber that attaches after a confirm
     * receives only later events.
     */
    private val selectorEventSubject = PublishSubject.create<SelectorEvent>()

    open fun init() {
        // Views must exist first, because an active LiveData can deliver its current value
        // straight away to the new observers.
        initViews()
        observeViewModel(lifecycleOwner)
    }

    override val selectorContentView: ViewGroup
        get() {
        return contentView
    }

    override fun observeSelectorEvent(): Observable<SelectorEvent> {
        // hide() keeps callers from casting the result back to the subject and emitting into it.
        return selectorEventSubject.hide()
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        selectorViewModel?.let {
            it.selectedMaterials.observe(lifecycleOwner, Observer { list ->
                onSelectionChanged(list)
            })
            it.confirmEnable.observe(lifecycleOwner, Observer { enable ->
                onConfirmEnableChanged(enable)
            })
        }
    }

    private fun initViews() {
        contentView = provideContentView(root)
        confirmView = provideConfirmView(contentView)?.apply {
            setOnClickListener(object : DebounceOnClickListener(1100) {
                override fun doClick(v: View?) {
                    // The event is emitted before onConfirmClick, so subscribers see Confirm even
                    // when a subclass overrides onConfirmClick.
                    selectorEventSubject.onNext(SelectorEvent.Confirm)
                    onConfirmClick()
                }
            })
        }
        confirmTextView = provideConfirmTextView(contentView)?.apply {
            text = confirmText
        }

        clearView = provideClearView(contentView)?.apply {
            setOnClickListener {
                selectorViewModel?.clearSelections()
            }
        }
    }

    open fun onConfirmClick() {
        selectorViewModel?.requestConfirm()
    }

    open fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context).inflate(R.layout.tools_media_import_selector_view, root, true) as ViewGroup
    }

    open fun provideConfirmTextView(content: ViewGroup): TextView? {
        return content.findViewById(R.id.sure_view)
    }

    open fun provideConfirmView(content: ViewGroup): View? {
        // By default the click target and the label are the same sure_view, so its selected state
        // and its clicks share one view.
        return content.findViewById(R.id.sure_view)
    }

    open fun provideClearView(content: ViewGroup): View? {
        // There is no clear button by default. A subclass returns one to allow clearing through
        // the view model.
        return null
    }

    open fun onConfirmEnableChanged(enable: Boolean) {
        confirmTextView?.isSelected = enable
    }

    open fun onSelectionChanged(list: List<DATA>?) {
        if (!enableIndexedConfirm) return

        // A null list counts as zero selected items.
        val newCount = list?.size ?: 0
        val newText = concatConfirmTextWithCount(confirmText, newCount)
        confirmTextView?.text = newText
    }

    open fun concatConfirmTextWithCount(confirmText: String, newCount: Int): String {
        // The count is appended only when it is above one. For example, "Done" with 3 items
        // becomes "Done(3)", and with 1 or 0 items it stays "Done".
        return if (newCount > 1) {
            "$confirmText($newCount)"
        } else {
            confirmText
        }
    }

}
