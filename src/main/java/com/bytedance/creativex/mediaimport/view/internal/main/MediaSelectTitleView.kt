/*
 * Builds a title bar inside the given root and reports taps on its close button as a stream. The
 * constructor runs the optional builder on a fresh ViewConfigure, and init() then inflates the
 * layout, applies the configured background and wires the close button, in that order because the
 * button lookups read the inflated content. Subclasses can swap the layout or the looked-up views
 * through the protected provide methods, and callers subscribe through observeCloseEvent().
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectTitleView
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class MediaSelectTitleView(
    private val rootView: ViewGroup,
    private val showCloseView: Boolean = true,
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null
) : IMediaSelectTitleView {

    open class ViewConfigure(
        @DrawableRes var backgroundRes: Int = 0,
        @DrawableRes var closeViewIconRes: Int = 0
    )

    /**
     * Set only by setupContentView(); reading it before init() has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentView: ViewGroup

    /**
     * Built once at construction, before init(), so the values the builder sets are the ones
     * init() applies; a field left at zero keeps the layout's own resource.
     */
    val viewConfigure = ViewConfigure().apply {
        viewConfigureBuilder?.invoke(this)
    }

    /**
     * A PublishSubject, so a subscriber sees only close taps made after it subscribed.
     */
    private val clickSubject: Subject<Unit> = PublishSubject.create()

    open fun init() {
        setupContentView()
        bindCloseButton()
    }

    /**
     * 设置整个Title的内容布局
     */
    protected open fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.tools_media_import_title_view, root, true) as ViewGroup
    }

    /**
     * Title的背景view，是整个标题栏
     */
    protected open fun provideTitleContainerView(content: ViewGroup): ViewGroup {
        return content.findViewById(R.id.title_layout)
    }

    /**
     * 标题栏的关闭按钮，可以为null
     */
    protected open fun provideCloseView(content: ViewGroup): View? {
        return content.findViewById(R.id.btn_close)
    }

    /**
     * 关闭按钮中的图标ImageView，可以为null，方便替换关闭图标
     */
    protected open fun provideCloseImageView(content: ViewGroup): ImageView? {
        // Both lookups default to the same id, so without overrides one view gets both the click
        // listener and the configured icon.
        return content.findViewById(R.id.btn_close)
    }

    private fun bindCloseButton() {
        provideCloseView(contentView)?.apply {
            setVisibleOrGone(showCloseView)
            setOnClickListener {
                onCloseClicked()
            }
        }
        provideCloseImageView(contentView)?.apply {
            if (viewConfigure.closeViewIconRes != 0) {
                setImageResource(viewConfigure.closeViewIconRes)
            }
        }
    }

    private fun onCloseClicked() {
        clickSubject.onNext(Unit)
    }

    override fun observeCloseEvent(): Observable<Unit> {
        return clickSubject.hide()
    }

    private fun setupContentView() {
        contentView = provideContentView(rootView)
        val titleContainer = provideTitleContainerView(contentView)
        if (viewConfigure.backgroundRes != 0) {
            titleContainer.setBackgroundResource(viewConfigure.backgroundRes)
        }
    }
}
