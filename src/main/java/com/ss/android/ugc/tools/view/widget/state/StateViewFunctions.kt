/*
 * Builds ready-made views for list load-more footers and for full-page empty, error and loading
 * states. loadMoreFooters bundles the loading, empty and error footers into a StateView that
 * starts in NONE and is sized as a RecyclerView item; callers then drive it by assigning state.
 * Each builder hands the inflated views to an optional configure callback for text or styling.
 */
package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R

/**
 * 构建一个LoadMore无更多数据的Footer
 */
@JvmOverloads
fun loadMoreEmptyFooter(parent: ViewGroup, configure: ((tv: TextView) -> Unit)? = null): TextView {
    return LayoutInflater.from(parent.context).inflate(
        R.layout.tools_default_load_more_empty_footer, parent, false
    ).let { it as TextView }.apply {
        gravity = Gravity.CENTER
        // configure runs after the defaults, so it can override gravity.
        configure?.invoke(this)
    }
}

/**
 * 构建一个LoadMore加载失败的提示
 */
@JvmOverloads
fun loadMoreErrorFooter(parent: ViewGroup, configure: ((tv: TextView) -> Unit)? = null): TextView {
    return LayoutInflater.from(parent.context).inflate(
        R.layout.tools_default_load_more_error_footer, parent, false
    ).let { it as TextView }.apply {
        // Default retry text is applied before configure, which may replace it.
        setText(R.string.load_status_click_retry)
        gravity = Gravity.CENTER
        configure?.invoke(this)
    }
}

/**
 * 构建LoadMore的Footer（含loading、empty、error）
 * @param context 上下文
 * @param configureEmptyView 对默认的empty布局进行自定义操作
 * @param configureErrorView 对默认的error布局进行自定义操作
 * @return View的父View
 */
@JvmOverloads
fun loadMoreFooters(
    context: Context,
    configureEmptyView: ((tv: TextView) -> Unit)? = null,
    configureErrorView: ((tv: TextView) -> Unit)? = null
): StateView {
    // The factories run lazily, so the configure callbacks are called only when this StateView
    // first shows that state.
    return StateView(context, mapOf(
        CommonUiState.LOADING to { parent: ViewGroup -> LoadingView(parent.context) },
        CommonUiState.EMPTY to { parent: ViewGroup -> loadMoreEmptyFooter(parent, configureEmptyView) },
        CommonUiState.ERROR to { parent: ViewGroup -> loadMoreErrorFooter(parent, configureErrorView) }
    ), CommonUiState.NONE).apply {
        // RecyclerView.LayoutParams lets the footer be added as a list item; width fills the list
        // and height comes from a dimension resource.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.tools_default_loadmore_footer_height)
        )
    }
}

//<editor-fold desc="empty state">
@JvmOverloads
fun stateEmptyView(parent: ViewGroup, configure: ((tvTitle: TextView, tvDesc: TextView) -> Unit)? = null): View {
    // attachToRoot is false, so parent only supplies layout params; the caller or StateView adds
    // the view.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.tools_default_empty_state, parent, false)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
    configure?.invoke(tvTitle, tvDesc)
    return view
}
//</editor-fold>

//<editor-fold desc="error state">
@JvmOverloads
fun stateErrorView(
    parent: ViewGroup,
    configure: ((tvTitle: TextView, tvDesc: TextView, tvButton: TextView) -> Unit)? = null
): View {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.tools_default_error_state, parent, false)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
    val tvButton = view.findViewById<TextView>(R.id.tv_button)
    configure?.invoke(tvTitle, tvDesc, tvButton)
    return view
}
//</editor-fold>

//<editor-fold desc="loading state">
@JvmOverloads
fun stateLoadingView(parent: ViewGroup, configure: ((LoadingView)->Unit)? = null): LoadingView {
    // parent only supplies the context; the LoadingView is neither attached nor given layout
    // params here.
    return LoadingView(parent.context).apply {
        configure?.invoke(this)
    }
}
//</editor-fold>
