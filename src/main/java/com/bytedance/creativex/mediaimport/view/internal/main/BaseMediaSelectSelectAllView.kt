/*
 * Drives a select-all / clear-all toggle button over a view model. Clicks call selectAll or
 * cancelAll on the view model, and the button's visibility, text, color and background follow two
 * LiveData streams from it. Flows from the view model are launched in this class's own main scope,
 * which is cancelled when the lifecycle owner is destroyed. Callers must call init() first,
 * because it assigns the lateinit views before observation starts and before any click can arrive.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectAllViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectSelectAllView
import com.bytedance.creativex.mediaimport.view.internal.SelectAllEvent
import com.bytedance.creativex.setVisibleOrGone
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.volcano.publish.album.R
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.CoroutineContext

abstract class BaseMediaSelectSelectAllView<DATA, FOLDER>(
        private val lifecycleOwner: LifecycleOwner,
        val root: ViewGroup,
        val selectAllViewModel: IMediaSelectAllViewModel?,
        viewConfigureBuilder: ((ViewConfigure) -> Unit)? = null
) : IMediaSelectSelectAllView, LifecycleObserver, CoroutineScope by MainScope() {
    lateinit var selectAllView: View
    lateinit var selectAllTextView: TextView

    /**
     * The cancel trigger cancels the running select-all job, so whoever holds viewConfigure can
     * stop a select-all in progress. The lambda reads selectAllJob only when invoked, so that
     * field being declared later is harmless.
     */
    val viewConfigure = ViewConfigure {
        selectAllJob?.cancel()
    }

    private var selectAllJob: Job? = null
    /**
     * Starts true to match the text set in initSelectAllTextView, and the view model's available
     * stream then overrides it.
     */
    private var categoryAvailable = true

    init {
        // Lets the caller change resources or the cancel trigger before any view is set up, since
        // init() reads them later.
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    fun cancelSelectAll() {
        selectAllViewModel?.cancelAll()?.launchIn(this)
    }

    fun selectAll() {
        // Starts a new select-all only when none has run or the last one finished or was
        // cancelled, so a double tap doesn't launch two flows.
        if (selectAllJob == null || selectAllJob?.isActive == false) {
            selectAllJob = selectAllViewModel?.selectAll()?.launchIn(this)
        }
    }

    fun observeViewModel() {
        // Both observers are bound to lifecycleOwner and stop with it. With a null view model
        // nothing is observed, but the destroy hook is still added.
        selectAllViewModel?.selectAllSupportedChanged?.observe(lifecycleOwner) {
            updateSelectAllVisibility(it)
        }
        selectAllViewModel?.selectAllAvailableChanged?.observe(lifecycleOwner) {
            onCategoryAvailableChanged(it)
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun updateSelectAllVisibility(visible: Boolean) {
        selectAllView.setVisibleOrGone(visible)
    }

    private fun onCategoryAvailableChanged(available: Boolean) {
        categoryAvailable = available
        updateSelectAllTextView(available)
    }

    @SensorsDataInstrumented
    private fun onSelectAllClick(view: View) {
        // When select-all is available, the tap selects. Otherwise the button shows clear-all and
        // the tap cancels the selection.
        if (categoryAvailable) {
            selectAll()
        } else {
            cancelSelectAll()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    open fun init() {
        initSelectAllView()
        initSelectAllTextView()
        observeViewModel()
    }

    fun initSelectAllView() {
        selectAllView = provideSelectAllView(root).apply {
            setOnClickListener { view ->
                onSelectAllClick(view = view)
            }
        }
    }

    fun initSelectAllTextView() {
        // By default both providers look up the same btn_select_all id, so the clickable view and
        // the text view are one widget unless a subclass overrides either provider.
        selectAllTextView = provideSelectAllTextView(root)
        updateSelectAllTextView(isSelectAllAvailable = true)
    }

    open fun provideSelectAllView(content: ViewGroup): View {
        return content.findViewById(R.id.btn_select_all)
    }

    open fun provideSelectAllTextView(content: ViewGroup): TextView {
        return content.findViewById(R.id.btn_select_all)
    }

    open fun updateSelectAllTextView(isSelectAllAvailable: Boolean) {
        viewConfigure.run {
            selectAllTextView.setBackgroundResource(
                    if (isSelectAllAvailable) {
                        selectAllBackgroundRes
                    } else {
                        clearAllBackgroundRes
                    }
            )
            selectAllTextView.setTextColor(
                    ContextCompat.getColor(
                            root.context,
                            if (isSelectAllAvailable) {
                                selectAllTextColorRes
                            } else {
                                clearAllTextColorRes
                            }
                    )
            )
            selectAllTextView.setText(
                    if (isSelectAllAvailable) {
                        selectAllTextRes
                    } else {
                        clearAllTextRes
                    }
            )
        }
    }

    override fun observeSelectAllEvent(): Observable<SelectAllEvent> {
        // Without a view model there are no events, so an empty observable completes at once
        // instead of returning null.
        return selectAllViewModel?.observeSelectAllEvent() ?: Observable.empty()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancels the MainScope, stopping every flow launched by selectAll and cancelSelectAll.
        cancel()
    }

    open class ViewConfigure(
            @ColorRes
            var selectAllTextColorRes: Int = R.color.tools_tPrimary2_dark,
            @ColorRes
            var clearAllTextColorRes: Int = R.color.tools_white,
            @StringRes
            var selectAllTextRes: Int = R.string.tools_media_select_all,
            @StringRes
            var clearAllTextRes: Int = R.string.tools_media_clear_all,
            @DrawableRes
            var selectAllBackgroundRes: Int = R.drawable.tools_media_import_bg_select_all_select,
            @DrawableRes
            var clearAllBackgroundRes: Int = R.drawable.tools_media_import_bg_select_all_cancel,
            var cancelSelectAllTrigger: () -> Unit
    )
}
