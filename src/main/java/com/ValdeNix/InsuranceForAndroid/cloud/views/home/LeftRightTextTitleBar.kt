/*
 * A title bar with optional left text, a centered title, optional right text and a bottom divider
 * line. initView inflates the view binding and applies the background attribute; every other
 * method then reads mViewBinding with !!, so none may be called before initView has run. The
 * setters return this so calls can be chained. The left and right text setters show or hide their
 * side and then recompute the title's side margins. The click setters only attach a listener when
 * that side is already visible, so each text setter must come before its matching click setter.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.home

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.databinding.BaseViewTitlebarLeftRightTextLayoutBinding
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.title.BaseTitleBar

/** * TitleBar */
class LeftRightTextTitleBar : BaseTitleBar {
    /**
     * Holds the inflated child views; it is assigned only in initView.
     */
    private var mViewBinding: BaseViewTitlebarLeftRightTextLayoutBinding? = null

    /** * 纯代码 */
    constructor(context: Context) : super(context) {}

    override fun initView(context: Context?, attrs: AttributeSet?): View {
        // The parent is passed so the root gets matching layout params; the root is not attached
        // here but returned to the caller.
        mViewBinding = BaseViewTitlebarLeftRightTextLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        if (attrs != null) {
            // Styled attributes are read only when inflated from XML; with plain-code construction
            // the background stays untouched.
            val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            setBackgroundColor(
                context.let {
                    // The attribute is read as a color, with base_white resolved to a color int
                    // as the default.
                    typedArray.getColor(
                        R.styleable.TitleBar_titleBar_bg,
                        ContextCompat.getColor(it, R.color.base_white)
                    )
                }
            )

            // Recycled once its single value has been read; the array must not be used after this.
            typedArray.recycle()
        }
        return mViewBinding!!.getRoot()
    }

    /** * 布局 */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun setTextTitle(titleStr: String?): LeftRightTextTitleBar {
        mViewBinding!!.tvTitle.text = titleStr
        return this
    }

    fun setTitle(
        @ColorInt titleTextColor: Int,
        title: String?,
        isBold: Boolean,
        italics: Boolean,
        underLine: Boolean
    ): LeftRightTextTitleBar {
        //设置TitleBar标题
        if (italics && isBold) {
            // Bold and italic together give BOLD_ITALIC; every branch also resets the family to
            // SANS_SERIF.
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        } else if (italics) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
        } else if (isBold) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        } else {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }
        if (underLine) {
            //下划线
            mViewBinding!!.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        }
        // Zero means keep the current color, so fully transparent black cannot be set this way.
        if (titleTextColor != 0) {
            mViewBinding!!.tvTitle.setTextColor(titleTextColor)
        }

        // A null or empty title keeps the existing text, unlike setTextTitle, which always
        // overwrites it.
        if (!TextUtils.isEmpty(title)) {
            mViewBinding!!.tvTitle.setText(title)
        }
        return this
    }

    fun setTitleBgColor(@ColorInt bgColor: Int) {
        // As with text colors, zero leaves the background unchanged.
        if (bgColor != 0) {
            setBackgroundColor(bgColor)
        }
    }

    override fun setTitleBottomLineVisible(visible: Int) {
        mViewBinding!!.titleBarBottomLine.visibility = visible
    }

    fun setTitleLeftClick(leftClick: View.OnClickListener?): LeftRightTextTitleBar {
        // Visibility is checked at call time; if the left text is hidden, the listener is dropped
        // and is not applied later.
        if (mViewBinding!!.tvTitleLeft.visibility == View.VISIBLE) {
            mViewBinding!!.tvTitleLeft.setOnClickListener(leftClick)
        }
        return this
    }

    fun setTitleLeftText(@ColorInt textColor: Int, text: String?): LeftRightTextTitleBar {
        // Null or empty text hides the left side, which widens the title's left inset in
        // setTvMargin.
        if (TextUtils.isEmpty(text)) {
            mViewBinding!!.tvTitleLeft.visibility = View.GONE
        } else {
            mViewBinding!!.tvTitleLeft.visibility = View.VISIBLE
            mViewBinding!!.tvTitleLeft.text = text
            if (textColor != 0) {
                mViewBinding!!.tvTitleLeft.setTextColor(textColor)
            }
        }
        setTvMargin()
        return this
    }

    fun setTitleRightClick(rightClick: View.OnClickListener?): LeftRightTextTitleBar {
        if (mViewBinding!!.tvTitleRight.visibility == View.VISIBLE) {
            mViewBinding!!.tvTitleRight.setOnClickListener(rightClick)
        }

        return this
    }

    fun setTitleRightText(@ColorInt textColor: Int, text: String?): LeftRightTextTitleBar {
        if (TextUtils.isEmpty(text)) {
            mViewBinding!!.tvTitleRight.visibility = View.GONE
        } else {
            mViewBinding!!.tvTitleRight.visibility = View.VISIBLE
            mViewBinding!!.tvTitleRight.text = text
            if (textColor != 0) {
                mViewBinding!!.tvTitleRight.setTextColor(textColor)
            }
        }
        setTvMargin()
        return this
    }

    /**
     * Each hidden side gives the title a 20dp inset on that side, and each visible side gives 0;
     * for example, left hidden and right shown gives margins (20dp in px, 0, 0, 0).
     */
    private fun setTvMargin() {
        // 如果一侧不显示，则tv需要向内嵌值
        val leftMargin: Int =
            if (mViewBinding!!.tvTitleLeft.visibility != View.VISIBLE) ScreenUtils.dip2px(
                mContext,
                20f
            ) else 0
        val rightMargin: Int =
            if (mViewBinding!!.tvTitleRight.visibility != View.VISIBLE) ScreenUtils.dip2px(
                mContext,
                20f
            ) else 0
        val layoutParams: RelativeLayout.LayoutParams =
            mViewBinding!!.tvTitle.getLayoutParams() as RelativeLayout.LayoutParams
        // Changes the existing params object in place; the margins apply when the view is next
        // laid out.
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
    }
}
