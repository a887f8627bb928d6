/*
 * Builds a web-page title bar on top of BaseTitleBar, with a title, back and close buttons, a
 * bottom divider and a right-hand button that shows either a remote image or text. initView
 * inflates the layout and applies the optional XML title and background. The public setters then
 * adjust the inflated views, and most return this so calls can be chained. Every setter reads
 * mViewBinding, which only initView assigns, so none of them may run before initView.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.R
import com.ValdeNix.InsuranceForAndroid.databinding.ViewTitlebarWebLayoutBinding
import com.valdenix.baselibrary.utils.ColorParseUtil
import com.valdenix.baselibrary.utils.GlideUtil
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.title.BaseTitleBar

class WebTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTitleBar(context, attrs, defStyleAttr) {

    /**
     * Set only in initView; every method below dereferences it with !!, so it must already be
     * inflated when they are called.
     */
    private var mViewBinding: ViewTitlebarWebLayoutBinding? = null
    /**
     * Inflates the layout without attaching it (attachToRoot is false) and returns its root for
     * the base class to add. When XML attributes are present, it applies the title and background
     * attributes and then recycles the TypedArray, so no attribute can be read after that.
     */
    override fun initView(context: Context?, attrs: AttributeSet?): View? {
        val inflater = LayoutInflater.from(context)
        mViewBinding = ViewTitlebarWebLayoutBinding.inflate(inflater, this, false)
        if (attrs != null) {
            val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.WebTitleBar)
            val title: String? = typedArray.getString(R.styleable.WebTitleBar_web_titleBar_title)
            // A missing title attribute leaves the text from the layout in place.
            if (title != null) {
                mViewBinding!!.titleBarTitle.text = title
            }
            if (typedArray.hasValue(R.styleable.WebTitleBar_web_titleBar_bg)) {
                setBackgroundColor(typedArray.getColor(R.styleable.WebTitleBar_web_titleBar_bg, 0))
            }
            typedArray.recycle()
        }
        return mViewBinding!!.root
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * divider unchanged.
     */
    fun setBottomLineVisible(visible: Int) {
        mViewBinding!!.titleBarBottomLine.visibility = visible
    }

    override fun setTitleBottomLineVisible(visible: Int) {
    }

    fun setRightClick(barBackClick: View.OnClickListener?): WebTitleBar {
        mViewBinding!!.rlRightButton.setOnClickListener(barBackClick)
        return this
    }

    /**
     * The image button is shown only when isVisible is exactly "1", and the text button is hidden
     * then so the two never appear together. Any other value, including null, hides the image and
     * leaves the text button as it was.
     */
    fun setRightImage(isVisible: String?, imageUrl: String?, buttonWidth: String) {
        if (isVisible != null && TextUtils.equals("1", isVisible)) {
            mViewBinding!!.titleBarRight.visibility = View.VISIBLE
            mViewBinding!!.titleBarRightText.visibility = View.GONE
            GlideUtil.loadImage(imageUrl, mViewBinding!!.titleBarRight, 0)
        } else {
            mViewBinding!!.titleBarRight.visibility = View.GONE
        }
        // buttonWidth is a pixel count written as a string, and an empty string keeps the current
        // width. Values at or below 22dp in pixels are raised to that minimum: if 22dp is 66px,
        // "40" becomes 66 and "120" stays 120.
        if (!TextUtils.isEmpty(buttonWidth)) {
            var widthValue = buttonWidth.toInt()
            if (buttonWidth.toInt() <= ScreenUtils.dip2px(mContext, 22f)) widthValue =
                ScreenUtils.dip2px(mContext, 22f)

            mViewBinding!!.titleBarRight.layoutParams.width = widthValue
        }
    }

    /**
     * Text counterpart of setRightImage: "1" shows the text and hides the image, the label is
     * replaced only when text is non-empty, and the minimum width is 35dp in pixels instead of
     * 22dp.
     */
    fun setRightText(
        isVisible: String?,
        text: String?,
        textColor: String?,
        buttonWidth: String
    ) {
        if (isVisible != null && TextUtils.equals("1", isVisible)) {
            mViewBinding!!.titleBarRightText.visibility = View.VISIBLE
            mViewBinding!!.titleBarRight.visibility = View.GONE
        } else {
            mViewBinding!!.titleBarRightText.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(text)) {
            mViewBinding!!.titleBarRightText.text = text
        }

        // The color is applied on every call, even when the text button stays hidden.
        mViewBinding!!.titleBarRightText.setTextColor(ColorParseUtil.parseColor(textColor))
        if (!TextUtils.isEmpty(buttonWidth)) {
            var widthValue = buttonWidth.toInt()
            if (buttonWidth.toInt() <= ScreenUtils.dip2px(mContext, 35f)) widthValue =
                ScreenUtils.dip2px(mContext, 35f)

            mViewBinding!!.titleBarRightText.layoutParams.width = widthValue
        }
    }

    fun setTitle(titleStr: String?): WebTitleBar {
        mViewBinding!!.titleBarTitle.text = titleStr
        return this
    }

    fun setTitleBarBackClick(barBackClick: View.OnClickListener?): WebTitleBar {
        mViewBinding!!.titleBarBack.setOnClickListener(barBackClick)
        return this
    }

    fun setTitleBarCloseClick(barCloseClick: View.OnClickListener?): WebTitleBar {
        mViewBinding!!.titleBarClose.setOnClickListener(barCloseClick)
        return this
    }

    /**
     * When the close button becomes visible, the title gets 80dp of left margin and 35dp of right
     * margin. Other visibility values leave the margins as they are.
     */
    fun setTitleBarCloseVisible(visible: Int): WebTitleBar {
        mViewBinding!!.titleBarClose.visibility = visible
        if (visible == View.VISIBLE) {
            val paramsTitle = mViewBinding!!.titleBarTitle.layoutParams as RelativeLayout.LayoutParams
            paramsTitle.setMargins(
                ScreenUtils.dip2px(context, 80f), 0,
                ScreenUtils.dip2px(context, 35f), 0
            )
        }
        return this
    }

    /**
     * Expects a color resource id, which is resolved against mContext, not a raw ARGB value.
     */
    fun setTitleBarColor(@ColorRes titleBgColor: Int) {
        setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                titleBgColor
            )
        )
    }

}
