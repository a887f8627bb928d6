/*
 * Runs a clickable entrance bar that opens and closes a folder list panel. `init()` inflates the
 * bar into `root`, sets up its text, arrow and transition, and starts the panel hidden. It must
 * run before the `folderVisible` setter or `updateEntranceText`, because both touch `lateinit`
 * fields. A click goes through `toggleFolder`, which emits the previous visibility on the click
 * stream and flips `folderVisible`. Flipping shows or hides the panel and rotates the arrow. Show
 * and hide events from the transition view are relayed to `observeShowHide` subscribers, and
 * `ViewConfigure` can fix the text, its color and the arrow drawable.
 */
package com.bytedance.creativex.mediaimport.view.internal.folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectFolderEntranceView
import com.bytedance.creativex.mediaimport.view.internal.main.MediaViewTransition
import com.ss.android.ugc.tools.view.base.BaseTransitionView
import com.ss.android.ugc.tools.view.base.ITransitionView
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * `root` receives the inflated bar. `folderListContentView` is the panel that the transition shows
 * and hides.
 */
open class MediaSelectFolderEntranceView(
        private val root: ViewGroup,
        private val folderListContentView: View,
        enableFolderList: Boolean = true,
        viewConfigureBuilder: ((ViewConfigure) -> Unit)? = null
) : IMediaSelectFolderEntranceView {

    private lateinit var contentView: ViewGroup

    private lateinit var entranceTextView: TextView

    private lateinit var transitionView: ITransitionView

    private var arrowView: View? = null

    /**
     * Makes `init` idempotent, and lets the getter return false before init instead of reading the
     * uninitialized `transitionView`.
     */
    private var initialized = false

    /**
     * When this is false, the bar is still inflated, but the arrow is hidden and clicks do
     * nothing.
     */
    private val folderListEnabled = enableFolderList

    /**
     * The builder runs once, at construction. The setup functions read these values only during
     * init, so later changes reach only `updateEntranceText`, which checks the sticky text on each
     * call.
     */
    val viewConfigure = ViewConfigure().apply {
        viewConfigureBuilder?.invoke(this)
    }

    /**
     * PublishSubjects deliver only events that occur after subscription. The observe methods
     * expose them through `hide()`, so callers cannot push events into them.
     */
    private val showHideSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val clickSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Collects the show/hide subscription made in `setupTransitionView`.
     */
    private val disposables = CompositeDisposable()

    override var folderVisible: Boolean
        get() = initialized && transitionView.showing
        set(value) {
            // The setter does not check `initialized`. Before `init()`, touching `transitionView`
            // throws UninitializedPropertyAccessException.
            if (value) {
                transitionView.show()
            } else {
                transitionView.hide()
            }
            animateArrowView(value)
        }

    /**
     * Rotates the arrow to 180° when the panel opens and back to 0° when it closes, over 300 ms.
     * Subclasses may override this to animate differently.
     */
    open fun animateArrowView(targetVisibility: Boolean) {
        arrowView?.run {
            animate()
                    .rotation(if (targetVisibility) 180f else 0f)
                    .setDuration(300)
                    .start()
        }
    }

    private fun setupArrowView(contentView: ViewGroup) {
        arrowView = provideEntranceArrowView(contentView)?.apply {
            if (!folderListEnabled) {
                visibility = View.GONE
            }
            // Zero means "not configured", so the drawable from the layout is kept.
            if (viewConfigure.arrowDrawableRes != 0) {
                setImageResource(viewConfigure.arrowDrawableRes)
            }
        }
    }

    private fun addContentView() {
        // The view is inflated without attaching and then added explicitly. A click anywhere on
        // the bar toggles the panel.
        contentView = provideContentView(root).apply {
            setOnClickListener { onEntranceClick(it) }
            root.addView(this)
        }
    }

    private fun setupEntranceText(contentView: ViewGroup) {
        entranceTextView = provideEntranceTextView(contentView).apply {
            // A sticky text is set here once, and `updateEntranceText` leaves it unchanged
            // afterwards.
            viewConfigure.stickyEntranceText?.let { stickyEntranceText ->
                text = stickyEntranceText
            }
            // Zero keeps the text color from the layout.
            if (viewConfigure.entranceTextViewColor != 0) {
                setTextColor(ContextCompat.getColor(context, viewConfigure.entranceTextViewColor))
            }
        }
    }

    /**
     * `contentView` must exist before the text, arrow and transition lookups run. The panel is
     * hidden last, so the first click opens it.
     */
    private fun initViews() {
        addContentView()
        setupEntranceText(contentView)
        setupArrowView(contentView)
        setupTransitionView(contentView)
        transitionView.hideQuietly()
    }

    private fun onEntranceClick(view: View) {
        toggleFolder()
    }

    private fun setupTransitionView(contentView: ViewGroup) {
        transitionView = provideTransitionView(contentView).apply {
            observeShowHide().subscribe { showHide -> onShowHideChanged(showHide) }.addTo(disposables)
        }
    }

    open fun init() {
        if (!initialized) {
            initViews()
            initialized = true
        }
    }

    private fun toggleFolder() {
        if (!folderListEnabled) {
            return
        }
        // The click stream gets the state before the toggle. With the panel hidden it emits false,
        // and then the panel is shown.
        val originVisibility = folderVisible
        clickSubject.onNext(originVisibility)
        folderVisible = !originVisibility
    }

    /**
     * Kept internal so the subscription in `setupTransitionView` can forward the transition's
     * events here.
     */
    internal fun onShowHideChanged(showHide: Boolean) {
        showHideSubject.onNext(showHide)
    }

    override fun observeClick(): Observable<Boolean> = clickSubject.hide()

    override fun observeShowHide(): Observable<Boolean> = showHideSubject.hide()

    open fun provideContentView(root: ViewGroup) = LayoutInflater.from(root.context)
            .inflate(
                    R.layout.tools_media_import_folder_entrance_view,
                    root,
                    false
            ) as ViewGroup

    open fun provideEntranceTextView(contentView: ViewGroup): TextView = contentView.findViewById(R.id.tv_folder_entrance)

    open fun provideEntranceArrowView(content: ViewGroup): ImageView? = content.findViewById(R.id.iv_entrance_arrow)

    /**
     * By default, the folder list view is both the animated view and the transition target, with
     * 300 ms accelerate-decelerate easing in both directions. The `content` parameter is not used
     * by this default.
     */
    open fun provideTransitionView(content: ViewGroup): ITransitionView =
            BaseTransitionView(
                    folderListContentView,
                    transitionTarget = folderListContentView,
                    transitionProvider = { contentView ->
                        MediaViewTransition(
                                target = contentView,
                                startTransitionInterpolator = AccelerateDecelerateInterpolator(),
                                endTransitionInterpolator = AccelerateDecelerateInterpolator(),
                                startTransitionDuration = 300L,
                                endTransitionDuration = 300L
                        )
                    }
            )

    /**
     * Has no effect while a sticky text is configured. It also needs `init()` to have run, because
     * `entranceTextView` is `lateinit`.
     */
    override fun updateEntranceText(text: String) {
        if (viewConfigure.stickyEntranceText == null) {
            entranceTextView.text = text
        }
    }

    /**
     * Null or zero in a field means "not set", and the layout's own value is kept.
     */
    open class ViewConfigure(
            var stickyEntranceText: String? = null,
            @ColorRes var entranceTextViewColor: Int = 0,
            @DrawableRes var arrowDrawableRes: Int = 0
    )
}
