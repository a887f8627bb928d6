/*
 * Pauses image requests while a fling is settling, and resumes them once the list goes idle or the
 * user drags it again.
 */
package com.bytedance.creativex.mediaimport.view.internal.scroller

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * 控制滑动时暂停加载图片
 */

class PauseImageLoadingScrollListener(private val imageLoadingSwitcher: ImageLoadingSwitcher) : RecyclerView.OnScrollListener() {

    @SuppressLint("SwitchIntDef")
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // Dragging also resumes loading, so only the coasting after a fling skips image
            // requests.
            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> imageLoadingSwitcher.resumeImageRequests()
            RecyclerView.SCROLL_STATE_SETTLING -> imageLoadingSwitcher.pauseImageRequests()
        }
    }
}
