/*
 * Extends BaseTitleBar with a title text, four optional image buttons, a sub label by the second
 * image and a line view. initView inflates the binding, applies an optional background color from
 * XML attributes and returns the root rather than adding it here. Each image setter shows, fills
 * and wires one image view, or hides and clears it when given 0, and returns the bar for chaining.
 * The second image never changes its own visibility; its container and sub label are toggled by
 * separate setters.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.databinding.ViewTitlebarForthLayoutBinding
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.views.title.BaseTitleBar

class ForthImageTitleBar : BaseTitleBar {
    /**
     * Null until initView runs; every method below uses !! and throws if called before then.
     */
    private var mViewBinding: ViewTitlebarForthLayoutBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getSecondImage(): View {
        return mViewBinding!!.ivTitleSecond
    }

    override fun initView(context: Context?, attrs: AttributeSet?): View? {
        mViewBinding = ViewTitlebarForthLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        if (attrs != null) {
            // Attributes are read only when the bar is created with an AttributeSet, as from XML;
            // otherwise no background color is set here.
            val array = context!!.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            // The titleBar_bg value is read as a color, falling back to the app's white color
            // resource.
            setBackgroundColor(
                array.getColor(
                    R.styleable.TitleBar_titleBar_bg,
                    ContextCompat.getColor(context, com.ValdeNix.InsuranceForAndroid.R.color.white)
                )
            )
            // TypedArray instances are pooled, so this one is recycled once the color has been
            // read.
            array.recycle()
        }
        return mViewBinding!!.root
    }

    fun setFirstImage(@DrawableRes drawable: Int, onClickListener: View.OnClickListener?): ForthImageTitleBar {
        // A drawable of 0 hides the view and also removes its image and listener, so a hidden
        // button keeps no old click handler.
        if (drawable != 0) {
            mViewBinding!!.ivTitleFirst.visibility = View.VISIBLE
            mViewBinding!!.ivTitleFirst.setImageDrawable(ContextCompat.getDrawable(mContext, drawable))
            mViewBinding!!.ivTitleFirst.setOnClickListener(onClickListener)
        } else {
            mViewBinding!!.ivTitleFirst.visibility = View.GONE
            mViewBinding!!.ivTitleFirst.setImageDrawable(null)
            mViewBinding!!.ivTitleFirst.setOnClickListener(null)
        }
        return this
    }

    fun setForthImage(@DrawableRes drawable: Int, onClickListener: View.OnClickListener?): ForthImageTitleBar {
        if (drawable != 0) {
            mViewBinding!!.ivTitleFore.visibility = View.VISIBLE
            mViewBinding!!.ivTitleFore.setImageDrawable(ContextCompat.getDrawable(mContext, drawable))
            mViewBinding!!.ivTitleFore.setOnClickListener(onClickListener)
        } else {
            mViewBinding!!.ivTitleFore.visibility = View.GONE
            mViewBinding!!.ivTitleFore.setImageDrawable(null)
            mViewBinding!!.ivTitleFore.setOnClickListener(null)
        }
        return this
    }

    fun setSecondImage(@DrawableRes drawable: Int, onClickListener: View.OnClickListener?): ForthImageTitleBar {
        // Only the image and listener change here; visibility is left to setSecondImageVisible on
        // the surrounding container.
        if (drawable != 0) {
            mViewBinding!!.ivTitleSecond.setImageDrawable(ContextCompat.getDrawable(mContext, drawable))
            mViewBinding!!.ivTitleSecond.setOnClickListener(onClickListener)
        } else {
            mViewBinding!!.ivTitleSecond.setImageDrawable(null)
            mViewBinding!!.ivTitleSecond.setOnClickListener(null)
        }
        return this
    }

    fun setSecondImageSubVisible(visible: Int) {
        mViewBinding!!.tvTitleRightSub.visibility = visible
    }

    fun setSecondImageVisible(visible: Int) {
        // Acts on the rlTitleSecond container, not on ivTitleSecond; takes View.VISIBLE, INVISIBLE
        // or GONE.
        mViewBinding!!.rlTitleSecond.visibility = visible
    }

    fun setThirdImage(@DrawableRes drawable: Int, onClickListener: View.OnClickListener?): ForthImageTitleBar {
        if (drawable != 0) {
            mViewBinding!!.ivTitleThird.visibility = View.VISIBLE
            mViewBinding!!.ivTitleThird.setImageDrawable(ContextCompat.getDrawable(mContext, drawable))
            mViewBinding!!.ivTitleThird.setOnClickListener(onClickListener)
        } else {
            mViewBinding!!.ivTitleThird.visibility = View.GONE
            mViewBinding!!.ivTitleThird.setImageDrawable(null)
            mViewBinding!!.ivTitleThird.setOnClickListener(null)
        }
        return this
    }

    override fun setTitleBottomLineVisible(visible: Int) {
        // Overrides the base setter by toggling this layout's titleTopLine view.
        mViewBinding!!.titleTopLine.visibility = visible
    }

    fun setTitleText(titleText: String) {
        mViewBinding!!.titleBarTitle.text = titleText
    }

}
