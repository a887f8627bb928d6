/*
 * Keys StateView's view providers; in loadMoreFooters NONE has no provider, so nothing shows.
 */
package com.ss.android.ugc.tools.view.widget.state

/**
 * 定义常用UI State
 * 只做定义，不做实现（View的展示、隐藏等）
 */
enum class CommonUiState {
    NONE,
    LOADING,
    EMPTY,
    ERROR;
}
