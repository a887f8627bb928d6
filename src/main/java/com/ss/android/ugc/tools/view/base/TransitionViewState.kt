/*
 * Events emitted before and after an overlay shows or hides.
 */
package com.ss.android.ugc.tools.view.base

/**
 * 状态机状态
 */
enum class TransitionViewState {
    PRE_SHOW,        //正在显示，动画尚未开始
    SHOWN,          //显示，动画结束
    PRE_HIDE,       //正在隐藏，动画尚未开始
    HIDDEN;         //隐藏，动画结束
}
