/*
 * A loading panel that holds the spinning icon and a message text, inflated from a layout. It
 * starts in the LOADING state. setState switches between showing the spinner and showing a
 * network-error message. The visibility override passes the panel's visibility down to the
 * spinner, so the spinner's animation follows the panel.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton

class EOLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Must come before the property initializers below, because Kotlin runs init blocks and
        // initializers in declaration order. Otherwise findViewById would not find the views yet.
        View.inflate(context, R.layout.eo_base_loading_content, this)
    }

    val imageView: EOLoadingImageView = findViewById(R.id.eo_base_loading_image)

    val textView: TextView = findViewById(R.id.eo_base_loading_text)

    private var currentState = EOLoadingState.LOADING

    /**
     * Runs after both views are bound, so setState can use them.
     */
    init {
        setState(EOLoadingState.LOADING)
    }

    fun setState(state: EOLoadingState) {
        currentState = state
        when (state) {
            EOLoadingState.LOADING -> {
                imageView.changeVisibility(View.VISIBLE)
                textView.visibility = View.GONE
            }
            EOLoadingState.NETWORK_ERROR -> {
                imageView.changeVisibility(View.GONE)
                textView.visibility = View.VISIBLE
                textView.text =
                    AppSingleton.instance.getString(R.string.eo_error_network)
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Routes the change through changeVisibility so the spinner's animation stops or restarts
        // with the panel while loading; in the network-error state the spinner stays gone.
        imageView.changeVisibility(
            if (currentState == EOLoadingState.NETWORK_ERROR) View.GONE else visibility
        )
    }
}
