/*
 * Vertical LinearLayout that covers a page with one state at a time: a loading GIF, a tappable
 * error or no-data image, a custom image, or text with or without an image. Each state view is
 * created on first use and cached in a field, and the start methods swap it in through
 * changeCurrentView. The overridden addView keeps at most one child, so states with two children
 * add them through super.addView. A tap on the error view calls PageStateClickListener.reload at
 * most once per second.
 */
package com.valdenix.baselibrary.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.utils.ScreenUtils
import com.jakewharton.rxbinding4.view.clicks

import java.util.concurrent.TimeUnit

class PageStateView : LinearLayout {
    private var loadView: LoadingView? = null
    private var errorView: View? = null
    private var noDataImageView: ImageView? = null
    private var noDataTextView: TextView? = null
    /**
     * Set through setPageStateClickListener; when it is null, taps on the error view do nothing.
     */
    private var pageStateClickListener: PageStateClickListener? = null
    /**
     * Set first in initView, because every view factory here builds its children from it.
     */
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun changeCurrentView(view: View?) {
        // Compares by identity, so asking for the view already shown alone is a no-op and does not
        // detach and re-add it; a null view just clears the layout.
        if (getChildAt(0) !== view || childCount > 1) {
            removeAllViews()
            if (view != null) {
                addView(view)
            }
        }
    }

    private fun createErrorView(@DrawableRes resID: Int) {
        errorView = getImageView(resID)
        errorView?.let {
            // throttleFirst passes the first click and drops any that follow within one second, so
            // a burst of taps starts one reload. Each call builds a new view with its own
            // subscription.
            it.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe { pageStateClickListener?.reload() }
        }
    }

    private fun createLoadView() {
        val params = LayoutParams(ScreenUtils.dip2px(mContext, 50F),
                ScreenUtils.dip2px(mContext, 50F))
        params.gravity = Gravity.CENTER
        loadView = LoadingView(mContext)
        loadView!!.setLayoutParams(params)
    }

    private fun createNoDataImageView(@DrawableRes resID: Int) {
        noDataImageView = getImageView(resID)
    }

    private fun createNoDataTextView(s: String) {
        noDataTextView = getTextView(s)
    }

    private fun getImageView(@DrawableRes resID: Int): ImageView {
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        val imageView = ImageView(mContext)
        // -1 means no image, and the view is returned empty.
        if (resID != -1) {
            imageView.setImageResource(resID)
        }
        imageView.setLayoutParams(params)
        return imageView
    }

    private fun getTextView(s: String): TextView {
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val marge = ScreenUtils.dip2px(mContext, 40F)
        params.setMargins(marge, 0, marge, 0)
        params.gravity = Gravity.CENTER
        val textView = TextView(mContext)
        textView.text = s
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        textView.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.page_state_text_bg))
        textView.setTextColor(ContextCompat.getColor(mContext!!, R.color.page_state_text))
        textView.setLayoutParams(params)
        return textView
    }

    private fun initView(context: Context) {
        mContext = context
        createLoadView()
        setBackgroundColorWhite()
        // An empty click listener makes the layout clickable, so touches on the state screen are
        // consumed instead of reaching views beneath it.
        setOnClickListener { }
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    private fun setBackgroundColorWhite() {
        setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.page_state_bg))
    }

    override fun addView(child: View) {
        // Keeps the single-child rule: any existing child is removed before the new one is added.
        if (childCount > 0) {
            removeAllViews()
        }
        super.addView(child)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setBackgroundColorReturn(@ColorInt colorBg: Int): PageStateView {
        setBackgroundColor(colorBg)
        return this
    }

    fun setPageStateClickListener(pageStateClickListener: PageStateClickListener?) {
        this.pageStateClickListener = pageStateClickListener
    }

    fun startErrorView() {
        setBackgroundColor(Color.WHITE)
        setVisibility(View.VISIBLE)
        if (errorView == null) {
            createErrorView(R.drawable.state_net_error)
        }
        (errorView as ImageView).setImageResource(R.drawable.state_net_error)
        changeCurrentView(errorView)
    }

    fun startLoadView() {
        setVisibility(View.VISIBLE)
        changeCurrentView(loadView)
    }

    fun startNoDataView() {
        setBackgroundColor(Color.WHITE)
        visibility = View.VISIBLE
        // Builds the view only while errorView is still null; an existing errorView is reused
        // with the no-data image.
        if (errorView == null) {
            createErrorView(R.drawable.state_net_no_data)
        }
        (errorView as ImageView).setImageResource(R.drawable.state_net_no_data)
        changeCurrentView(errorView)
    }

    fun startNoDataView(@DrawableRes drawableRes: Int) {
        // Clearing errorView makes this overload always build a new view with drawableRes, which
        // then stays cached in errorView.
        errorView = null
        setBackgroundColor(Color.WHITE)
        visibility = View.VISIBLE
        createErrorView(drawableRes)
        changeCurrentView(errorView)
    }

    fun startNoImageView(@DrawableRes resID: Int) {
        setBackgroundColor(Color.WHITE)
        visibility = View.VISIBLE
        if (noDataImageView == null) {
            createNoDataImageView(resID)
        }
        noDataImageView!!.setImageResource(resID)
        changeCurrentView(noDataImageView)
    }

    fun startNoTextView(s: String) {
        setBackgroundColor(Color.WHITE)
        visibility = View.VISIBLE
        if (noDataTextView == null) {
            createNoDataTextView(s)
        }
        noDataTextView!!.text = s
        if (noDataImageView == null) {
            createNoDataImageView(R.drawable.state_nodata_img)
        }
        noDataImageView!!.setImageResource(R.drawable.state_nodata_img)
        // Two children are needed here, so the layout is cleared and the single-child addView
        // override is bypassed; the vertical orientation puts the image above the text.
        removeAllViews()
        super.addView(noDataImageView)
        super.addView(noDataTextView)
    }

    fun startOnlyTextView(s: String) {
        setBackgroundColor(Color.WHITE)
        visibility = View.VISIBLE
        if (noDataTextView == null) {
            createNoDataTextView(s)
        }
        noDataTextView!!.text = s
        removeAllViews()
        super.addView(noDataTextView)
    }

    fun startTranLoadView() {
        visibility = View.VISIBLE
        // The transparent background lets the page under this view show around the spinner, unlike
        // startLoadView, which keeps the current background.
        setBackgroundColor(Color.TRANSPARENT)
        changeCurrentView(loadView)
    }

    fun stopLoadView() {
        // Hides the whole view, whatever state it shows; GONE also gives up its layout space.
        visibility = View.GONE
    }

    /**
     * Callback for a tap on the error or no-data image, delivered through the one-second throttle
     * in createErrorView.
     */
    interface PageStateClickListener {
        fun reload()
    }
}
