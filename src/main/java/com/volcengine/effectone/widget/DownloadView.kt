/*
 * Image view that shows a resource's download status as REMOTE, DOWNLOADING or DOWNLOADED.
 * setState swaps the icon and drives a looping rotation animator. The icon spins only while
 * downloading; the spin is cancelled, with rotation reset, in the other states, when the view is
 * hidden and on detach.
 */
package com.volcengine.effectone.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.volcano.publish.album.R

class DownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class DownloadState {
        REMOTE, DOWNLOADING, DOWNLOADED
    }

    private val rotateAnimator by lazy {
        ObjectAnimator.ofFloat(
            this@DownloadView,
            "rotation",
            0f,
            360f
        ).apply {
            duration = 800
            interpolator = LinearInterpolator()
            // -1 repeats forever, and each full 360° turn takes 800ms at constant speed.
            repeatCount = -1
        }
    }

    private var state: DownloadState

    init {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.eo_base_download_remote)
        state = DownloadState.REMOTE
    }

    fun getDownloadState() = state

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator.cancel()
    }

    /**
     * customRes replaces the default icon for REMOTE and DOWNLOADING and is ignored for
     * DOWNLOADED.
     */
    fun setState(state: DownloadState, @DrawableRes customRes: Int? = null) {
        this.state = state
        when (state) {
            DownloadState.REMOTE -> {
                isVisible = true
                setImageResource(customRes ?: R.drawable.eo_base_download_remote)
                rotateAnimator.cancel()
                // Resetting rotation keeps a cancelled spin from leaving the icon tilted.
                rotation = 0f
            }
            DownloadState.DOWNLOADING -> {
                isVisible = true
                setImageResource(customRes ?: R.drawable.eo_base_download_downloading)
                rotateAnimator.start()
            }
            DownloadState.DOWNLOADED -> {
                // isVisible = false sets GONE, which also passes through setVisibility below.
                isVisible = false
                rotateAnimator.cancel()
                rotation = 0f
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        // Any hide cancels the spin so a hidden view stops animating. Showing the view again does
        // not restart the spin; only setState(DOWNLOADING) does.
        if (visibility == View.INVISIBLE || visibility == View.GONE)
            rotateAnimator.cancel()
        super.setVisibility(visibility)
    }
}
