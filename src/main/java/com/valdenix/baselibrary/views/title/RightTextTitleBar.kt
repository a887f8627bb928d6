/*
 * RightTextTitleBar inflates a binding-based layout with a centered title, an optional left image
 * area and an optional right text, and offers chainable setters that return the bar itself. The
 * overridden initView creates mViewBinding. Every setter dereferences it with !!, so each one
 * throws if initView has not run yet. Setters that show or hide the left area or the right text
 * finish with setTvMargin, which recomputes the title's side margins from the current visibility.
 * The click setters attach a listener only to a view that is visible at call time, so visibility
 * must be set before the listener.
 */
package com.valdenix.baselibrary.views.title

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.databinding.BaseViewTitlebarRightTextLayoutBinding
import com.valdenix.baselibrary.utils.GlideUtil
import com.valdenix.baselibrary.utils.ScreenUtils

/**
 * 顶部标题自定义视图
 */
class RightTextTitleBar : BaseTitleBar {
    /**
     * Null until initView inflates the layout.
     */
    private var mViewBinding: BaseViewTitlebarRightTextLayoutBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Gives the title a 20dp inset on each side whose neighbour is not visible, and no inset
     * otherwise. For example, left area GONE and right text VISIBLE gives margins (20dp in px, 0).
     * The left side checks the rlTitleLeft container, not ivTitleLeft.
     */
    private fun setTvMargin() {
        val left = if (mViewBinding!!.rlTitleLeft.visibility != View.VISIBLE){
            ScreenUtils.dip2px(mContext, 20f)
        }else{
            0
        }
        val right = if (mViewBinding!!.tvTitleRight.visibility != View.VISIBLE){
            ScreenUtils.dip2px(mContext, 20f)
        }else{
            0
        }
        (mViewBinding!!.tvTitle.layoutParams as RelativeLayout.LayoutParams).setMargins(left, 0, right, 0)
    }

    override fun initView(context: Context?, attrs: AttributeSet?): View {
        // Inflated with attachToRoot false, and its root is returned to the base class.
        mViewBinding = BaseViewTitlebarRightTextLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        //添加自定义属性获取
        if (attrs != null) {
            // Only the background attribute is read from the TitleBar styleable.
            val mTypedArray = context!!.obtainStyledAttributes(
                attrs,
                R.styleable.TitleBar
            )
            // The attribute is read as a color, with base_white resolved to a color int as the
            // default when the attribute is absent.
            setBackgroundColor(
                mTypedArray.getColor(
                    R.styleable.TitleBar_titleBar_bg,
                    ContextCompat.getColor(context, R.color.base_white)
                )
            )
            // The typed array is recycled once the single value has been read.
            mTypedArray.recycle()
        }
        return mViewBinding!!.root
    }

    fun setTextTitle(titleStr: String?): RightTextTitleBar {
        mViewBinding!!.tvTitle.text = titleStr
        return this
    }

    fun setTitle(
        @ColorInt titleTextColor: Int,
        title: String?,
        isBold: Boolean,
        italics: Boolean,
        underLine: Boolean,
    ): RightTextTitleBar {
        // Bold and italic combine into BOLD_ITALIC, and the family is always SANS_SERIF.
        if (italics && isBold) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        } else if (italics) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
        } else if (isBold) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        } else {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }
        if (underLine) {
            // Assigning the flags replaces all paint flags, so passing false later does not remove
            // an earlier underline.
            mViewBinding!!.tvTitle.paint.flags =
                Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        }
        // A color of 0 or an empty title keeps the current value, so transparent cannot be set
        // through this method.
        if (titleTextColor != 0) {
            mViewBinding!!.tvTitle.setTextColor(titleTextColor)
        }
        if (!TextUtils.isEmpty(title)) {
            mViewBinding!!.tvTitle.text = title
        }
        return this
    }

    fun setTitleBgColor(@ColorInt bgColor: Int) {
        // 0 means the current background is kept.
        if (bgColor != 0) {
            setBackgroundColor(bgColor)
        }
    }

    fun setTitleLeftClick(leftClick: OnClickListener?): RightTextTitleBar {
        // If ivTitleLeft is not visible yet, no listener is attached, and a later show does not
        // add one.
        if (mViewBinding!!.ivTitleLeft.visibility == View.VISIBLE) {
            mViewBinding!!.ivTitleLeft.setOnClickListener(leftClick)
        }
        return this
    }

    fun setTitleLeftImage(@ColorInt bgColor: Int, imageUrl: String?): RightTextTitleBar {
        // A null or empty URL hides the whole left area, background included.
        if (TextUtils.isEmpty(imageUrl)) {
            mViewBinding!!.rlTitleLeft.visibility = GONE
        } else {
            // base_zhanwei is shown as the placeholder while the image loads.
            GlideUtil.loadImage(imageUrl, mViewBinding!!.ivTitleLeft, R.drawable.base_zhanwei)
            mViewBinding!!.rlTitleLeft.visibility = VISIBLE
            if (bgColor != 0) {
                mViewBinding!!.rlTitleLeft.setBackgroundColor(bgColor)
            }
        }
        setTvMargin()
        return this
    }

    fun setTitleLeftImage(@DrawableRes i: Int): RightTextTitleBar {
        // A resource id of 0 hides the left area instead of clearing the image.
        if (i == 0){
            mViewBinding!!.rlTitleLeft.visibility = GONE
        } else {
            mViewBinding!!.ivTitleLeft.setImageDrawable(ContextCompat.getDrawable(mContext, i))
            mViewBinding!!.rlTitleLeft.visibility = VISIBLE
        }
        setTvMargin()
        return this
    }

    fun setTitleLeftVisible(visibility: Int): RightTextTitleBar {
        // setTvMargin reads rlTitleLeft, so the container changes with the icon.
        mViewBinding!!.ivTitleLeft.visibility = visibility
        mViewBinding!!.rlTitleLeft.visibility = visibility
        setTvMargin()
        return this
    }

    fun setTitleRightClick(rightClick: OnClickListener?): RightTextTitleBar {
        // Same rule as the left click: the right text must already be visible.
        if (mViewBinding!!.tvTitleRight.visibility == VISIBLE) {
            mViewBinding!!.tvTitleRight.setOnClickListener(rightClick)
        }
        return this
    }

    fun setTitleRightText(@ColorInt textColor: Int, text: String?): RightTextTitleBar {
        // Null or empty text hides the right text, and the margins are then recomputed.
        if (TextUtils.isEmpty(text)) {
            mViewBinding!!.tvTitleRight.visibility = GONE
        } else {
            mViewBinding!!.tvTitleRight.apply {
                visibility = VISIBLE
                this.text = text
            }
            if (textColor != 0) {
                mViewBinding!!.tvTitleRight.setTextColor(textColor)
            }
        }
        setTvMargin()
        return this
    }

    fun setTitleRightTextSize(textSize: Int): RightTextTitleBar {
        // The given size is interpreted in dp, not sp.
        mViewBinding!!.tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        return this
    }

    fun setTitleRightVisible(visibility: Int): RightTextTitleBar {
        mViewBinding!!.tvTitleRight.visibility = visibility
        setTvMargin()
        return this
    }

    override fun setTitleBottomLineVisible(visible: Int) {
        mViewBinding!!.titleBarBottomLine.visibility = visible
    }
}
