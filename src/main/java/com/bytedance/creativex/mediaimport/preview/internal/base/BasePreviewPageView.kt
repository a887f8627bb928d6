/*
 * Runs one page of a media preview pager. It inflates the page, checks that the bound item exists
 * and passes every validator, and plays appear and disappear transitions between a source view and
 * the gesture layout. init() must run before showPreview(), because showPreview() reads the
 * lateinit views that init() fills. showPreview() binds the data and registers an attach listener.
 * Attaching subscribes to the pager view model's LiveData and the lifecycle; detaching calls
 * destroy(), which cuts Rx subscribers and runs cleanup blocks. Gesture and validation outcomes
 * reach outside code only through the Rx subjects.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.preview.api.IPreviewExitAction
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView.GestureEvent
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.PreviewMonitorEvent
import com.bytedance.creativex.mediaimport.util.isMediaExists
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.mediaimport.widget.gesture.CropCenterListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.ListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.ScaleGestureLayout
import com.bytedance.creativex.mediaimport.widget.gesture.ViewRectCallback
import com.bytedance.creativex.mediaimport.widget.gesture.configuration.AppearOrDisappearAnimationConfiguration
import com.bytedance.creativex.mediaimport.widget.gesture.scale.ScaleGestureLayoutListener
import com.bytedance.creativex.setVisibleOrGone
import com.ss.android.ugc.aweme.shortvideo.widget.animation.CubicBezierInterpolator
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Top-level mutable pair shared by every page. provideAnimationConfiguration() reads it on each
 * call, so reassigning it changes the interpolators of all later transitions, not ones already
 * built.
 */
var previewBezierParam: Pair<PointF, PointF> = Pair(PointF(0.445f, 0.05f), PointF(0.55f, 0.95f))

/**
 * DATA is the item a page shows. transViewProvider is called with true on appear and false on
 * exit, and returns the source view to animate from plus, for appear only, whether to animate.
 */
abstract class BasePreviewPageView<DATA>(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val pagerViewModel: IPreviewPagerViewModel<DATA>? = null,
    private val root: ViewGroup? = null,
    private val attachToRoot: Boolean = false,
    val transViewProvider: ((Boolean, DATA) -> Pair<View?, Boolean>)? = null,
    private val validators: List<IPreviewValidator<DATA>> = emptyList()
) : IPreviewPageView<DATA>, IPreviewExitAction, IMaterialPropertyGetter<DATA> {

    // Set by init() through provideContentView(); reading it earlier throws
    // UninitializedPropertyAccessException.
    override lateinit var contentView: ViewGroup

    lateinit var gestureLayout: ScaleGestureLayout

    // PublishSubjects replay nothing, so a subscriber attached after an event never sees it.
    val gestureEventSubject: Subject<GestureEvent> = PublishSubject.create()
    val monitorEventSubject: Subject<PreviewMonitorEvent<DATA>> = PublishSubject.create()
    private val fileNotExistSubject: Subject<DATA> = PublishSubject.create()

    var previewNotExistView: View? = null

    var data: DATA? = null

    private val disposables = CompositeDisposable()
    private val doOnDestroyBlocks = mutableListOf<() -> Unit>()
    open var lifecycleObserver: LifecycleObserver = object : LifecycleObserver {}

    // The order matters: the preview is validated first, then the entry animation runs, then the
    // attach listener is added so LiveData observation starts once the view reaches a window.
    open fun showPreview(data: DATA?) {
        this.data = data
        tryShowPreview()
        animateOnFirstPageShow()
        addAttachStateListener()
    }

    // Returns false silently when no data is bound. Otherwise existence is checked first, then
    // validators in list order; the first failing validator reports not-supported and stops the
    // rest.
    fun tryShowPreview(): Boolean {
        val currentData = data ?: return false
        val info = getPath(currentData)
        val uri = getUri(currentData)
        if (!isMediaExists(info, uri)) {
            onPreviewFileNotExist(currentData)
            return false
        }
        validators.forEach {
            if (!it.checkValid(currentData)) {
                onPreviewFileNotSupport(currentData, uri)
                return false
            }
        }
        onPreviewFileIsValid(currentData, uri)
        return true
    }

    open fun init() {
        setupViews()
    }

    private fun setupViews() {
        inflateContentView()
        setupGestureLayout()
        setupPreviewNotExistView()
    }

    fun addAttachStateListener() {
        contentView.addOnAttachStateChangeListener(attachStateListener)
    }

    // Only the page whose data is the selected item animates. It aborts when there is no provider,
    // when the provider returns no view, or when its flag is false.
    fun animateOnFirstPageShow() {
        if (isCurrentPage()) {
            val result = transViewProvider?.invoke(true, selectedPageData ?: return) ?: return
            val imageView = result.first ?: return
            val willAnimate = result.second
            if (!willAnimate) return
            // Wraps the source view so the rect, visible rect, corner radius and mask inset are
            // all measured from it; captureView ignores its argument, hence the null passed below.
            val callback = object : ViewRectCallback() {
                override fun captureView(image: Any?): View = imageView
            }
            gestureLayout.animateAppear(
                callback.getImageViewRect(null),
                callback.getImageViewVisibleRect(null),
                callback.getRoundRectRadius(null),
                callback.getMaskInsetPixel(null),
                provideListItemScaleType(),
                provideAnimationConfiguration(),
            )
        }
    }

    override fun doOnDestroy(block: () -> Unit) {
        doOnDestroyBlocks.add(block)
    }

    open fun handlePageSelect(selectedPageData: DATA) {}

    // When the pager settles, every page except the selected one drops its zoom, so swiping back
    // shows the item at its base scale.
    open fun handlePageStateIdle(idle: Boolean) {
        if (idle && !isCurrentPage()) {
            gestureLayout.reset()
        }
    }

    val selectedPageValue: Pair<DATA, Int>?
        get() = pagerViewModel?.selectedPage?.value

    val selectedPageData: DATA?
        get() = pagerViewModel?.selectedPage?.value?.first

    // Returns 0 both for the first page and when there is no view model or no selection yet.
    fun getSelectedPageIndex(): Int {
        return pagerViewModel?.selectedPage?.value?.second ?: 0
    }

    private fun inflateContentView() {
        contentView = provideContentView(root)
    }

    // Hides the placeholder that an earlier not-exist result may have shown.
    open fun onPreviewFileIsValid(data: DATA, uri: Uri) {
        previewNotExistView?.setVisibleOrGone(false)
    }

    // Overrides must call super so that observePreviewFileNotExist() subscribers get the item and
    // the placeholder view is shown. A null item shows the placeholder without emitting.
    @CallSuper
    open fun onPreviewFileNotExist(data: DATA) {
        if (data != null) {
            fileNotExistSubject.onNext(data)
        }
        previewNotExistView?.setVisibleOrGone(true)
    }

    open fun onPreviewFileNotSupport(data: DATA, uri: Uri) {}

    fun setupGestureLayout() {
        gestureLayout = provideGestureLayout(contentView).apply {
            enableScale(provideEnableScale())
        }
    }

    // With no view model and no bound data this compares null to null and returns true.
    fun isCurrentPage(): Boolean {
        // Identity check against the data bound to this page
        return pagerViewModel?.selectedPage?.value?.first === data
    }

    open fun provideEnableScale(): Boolean {
        return true
    }

    private fun setupPreviewNotExistView() {
        previewNotExistView = providePreviewNotExistView(contentView)
    }

    open fun providePreviewNotExistView(content: ViewGroup): View {
        return content.findViewById(R.id.iv_deleted)
    }

    // The root supplies layout params; attachToRoot decides whether the inflated view is added to
    // it.
    open fun provideContentView(root: ViewGroup?): ViewGroup {
        return LayoutInflater.from(context).inflate(
            R.layout.tools_media_import_preview_image_root_view,
            root,
            attachToRoot
        ) as ViewGroup
    }

    open fun provideGestureLayout(content: ViewGroup): ScaleGestureLayout =
        content.findViewById(R.id.gesture_layout)

    open fun provideListItemScaleType(): ListItemScaleType = CropCenterListItemScaleType()

    // Each call builds a new configuration with four fresh interpolators from the current shared
    // pair, all four durations set to 220.
    open fun provideAnimationConfiguration() = AppearOrDisappearAnimationConfiguration().apply {
        translationDuration = 220
        scaleDuration = 220
        clipDuration = 220
        alphaDuration = 220
        val params = previewBezierParam
        setTranslationInterpolator(CubicBezierInterpolator(params.first, params.second))
        setScaleInterpolator(CubicBezierInterpolator(params.first, params.second))
        setClipInterpolator(CubicBezierInterpolator(params.first, params.second))
        setAlphaInterpolator(CubicBezierInterpolator(params.first, params.second))
    }

    // hide() stops callers from casting back to the Subject. Each subscription is added to the
    // composite, so destroy() disconnects every subscriber.
    override fun observeGestureEvent(): Observable<GestureEvent> {
        return gestureEventSubject.hide().doOnSubscribe {
            disposables.add(it)
        }
    }

    override fun observeMonitorEvent(): Observable<PreviewMonitorEvent<DATA>> {
        return monitorEventSubject.hide().doOnSubscribe {
            disposables.add(it)
        }
    }

    override fun observePreviewFileNotExist(): Observable<DATA> {
        return fileNotExistSubject.hide().doOnSubscribe {
            disposables.add(it)
        }
    }

    // Sets the media size from getWidth()/getHeight() and installs a new listener on each call,
    // replacing the previous one.
    open fun updateGestureLayout(data: DATA) {
        val layout = gestureLayout
        val callback = provideGestureCallback()
        layout.setVideoSize(getWidth(data), getHeight(data))
        layout.setZoomListener(callback)
    }

    // Maps layout callbacks one-to-one onto GestureEvent values; onScaleEnd drops the scale
    // factor.
    open fun provideGestureCallback(): ScaleGestureLayoutListener {
        return object : ScaleGestureLayoutListener {
            override fun onClick() {
                gestureEventSubject.onNext(GestureEvent.SingleClick)
            }

            override fun onAlphaPercent(alphaPercent: Float) {
                gestureEventSubject.onNext(GestureEvent.AlphaChange(alphaPercent))
            }

            override fun onScaleBegin() {
                gestureEventSubject.onNext(GestureEvent.ScaleBegin)
            }

            override fun onScaleEnd(scaleFactor: Float) {
                gestureEventSubject.onNext(GestureEvent.ScaleEnd)
            }

            override fun onExit() {
                gestureEventSubject.onNext(GestureEvent.Close)
            }
        }
    }

    // CompositeDisposable.clear() leaves the composite usable, so subscriptions made after a later
    // re-attach are still tracked. Cleanup blocks run once and the list is cleared, so a second
    // destroy() does not rerun them.
    @CallSuper
    override fun destroy() {
        disposables.clear()
        doOnDestroyBlocks.forEach { it.invoke() }
        doOnDestroyBlocks.clear()
        pagerViewModel?.pageStateIdle?.removeObserver(pageStateIdleObserver)
        pagerViewModel?.selectedPage?.removeObserver(selectedPageObserver)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    // Returns true only when this is the current page and the provider gives a view; then
    // actualExit goes to animateDisappear. On false the caller must exit by itself. The provider's
    // boolean is not consulted here.
    override fun onExit(actualExit: () -> Unit): Boolean {
        if (isCurrentPage()) {
            val result = transViewProvider?.invoke(false, selectedPageData ?: return false) ?: return false
            val imageView = result.first ?: return false
            val callback = object : ViewRectCallback() {
                override fun captureView(image: Any?): View = imageView
            }
            gestureLayout.animateDisappear(
                callback.getImageViewRect(null),
                callback.getImageViewVisibleRect(null),
                callback.getRoundRectRadius(null),
                callback.getMaskInsetPixel(null),
                provideListItemScaleType(),
                provideAnimationConfiguration(),
                actualExit
            )
        } else {
            return false
        }
        return true
    }

    // Null emissions are skipped; otherwise only the item, not its index, is forwarded.
    private val selectedPageObserver = Observer<Pair<DATA, Int>> { pair ->
        pair?.let {
            handlePageSelect(it.first)
        }
    }

    private val pageStateIdleObserver = Observer<Boolean> { idle ->
        idle?.let {
            handlePageStateIdle(it)
        }
    }

    // Each attach re-registers the LiveData and lifecycle observers that the previous detach
    // removed through destroy().
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            pagerViewModel?.pageStateIdle?.observe(lifecycleOwner, pageStateIdleObserver)
            pagerViewModel?.selectedPage?.observe(lifecycleOwner, selectedPageObserver)
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }

        override fun onViewDetachedFromWindow(v: View) {
            destroy()
        }
    }
}
