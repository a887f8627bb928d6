/*
 * A title bar fades its background in as the page scrolls, switches its four icons between two
 * image sets halfway through the fade and shows a number badge on the first right icon. initView
 * inflates the binding and sets the fade distance, so it must run before any method that uses
 * mViewBinding!!. setDefaultBGColor gives the bar a background at alpha 0, and setBackgroundAlpha
 * later changes that background's alpha. setImageDefault shows the default icons at once, while
 * setImageSelect only stores its set for setBackgroundAlpha to apply.
 */
package com.valdenix.baselibrary.views.title

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.databinding.BaseViewTitlebarCenterFourBinding
import com.valdenix.baselibrary.utils.LogUtil
import com.valdenix.baselibrary.utils.ScreenUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 导航栏，滑动控制透明度且变化颜色,三图标上下布局
 *      滚动显示背景透明度,右边带数字的情况
 */
class CenterTitleViewFore : BaseTitleBar {
    /**
     * Set only by initView; every !! access throws if initView has not run yet.
     */
    private var mViewBinding: BaseViewTitlebarCenterFourBinding? = null

    @get:ColorInt
    var bgColor = 0
    /**
     * Scroll distance in pixels over which the background alpha goes from 0 to 255; initView sets
     * it to 158dp.
     */
    private var topHeight = 0
    /**
     * Default icon resources, shown from the start and while the fade is at or below its midpoint;
     * 0 for the left icon leaves that image untouched.
     */
    private var imgDefaultLeftRes = 0
    private var imgDefaultRightFirstRes = 0
    private var imgDefaultRightSecondRes = 0
    private var imgDefaultRightThirdRes = 0
    /**
     * Icons shown once the fade passes its midpoint; setImageSelect stores them and
     * setBackgroundAlpha applies them.
     */
    private var imgSelectLeftRes = 0
    private var imgSelectRightFirstRes = 0
    private var imgSelectRightSecondRes = 0
    private var imgSelectRightThirdRes = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * 设置右上角初始文字
     * @param subTextView
     * @param style     1：不显示还可以点击 2、3：圆角 4：红点 其他：不显示
     * @param bgColor
     * @param isBold
     * @param italics
     * @param underLine
     */
    private fun setSubState(
        subTextView: TextView,
        style: String,
        @ColorInt bgColor: Int,
        isBold: Boolean,
        italics: Boolean,
        underLine: Boolean
    ) {
        // Styles "1" and any unknown value both use INVISIBLE, so the badge is hidden but still
        // takes its layout space.
        when (style) {
            "1" -> {
                subTextView.visibility = INVISIBLE
            }
            "2", "3" -> {
                // The cast assumes the badge background is a GradientDrawable; any other
                // background throws ClassCastException.
                val drawable = subTextView.background.mutate() as GradientDrawable
                // A colour of 0 keeps the drawable's current fill colour.
                if (bgColor != 0) {
                    drawable.setColor(bgColor)
                }
                // A 7dp radius on a 14dp-high view with a 14dp minimum width makes a one-digit
                // badge a circle, and longer text stretches it into a pill.
                drawable.cornerRadius = ScreenUtils.dip2px(mContext, 7f).toFloat()
                subTextView.minWidth = ScreenUtils.dip2px(mContext, 14f)
                subTextView.layoutParams.height = ScreenUtils.dip2px(mContext, 14f)
                subTextView.setBackground(drawable)
                if (italics && isBold) {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
                } else if (italics) {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
                } else if (isBold) {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                } else {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                }
                if (underLine) {
                    // This assignment replaces all paint flags with just underline and anti-alias;
                    // the other paths leave the flags as they are.
                    subTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
            "4" -> {
                // The dot shows no text and is a fixed 8dp square with a 4dp radius, so it draws
                // as a circle.
                subTextView.text = ""
                val drawable = subTextView.background.mutate() as GradientDrawable
                if (bgColor != 0) drawable.setColor(bgColor)
                drawable.cornerRadius = ScreenUtils.dip2px(mContext, 4f).toFloat()
                subTextView.layoutParams.width = ScreenUtils.dip2px(mContext, 8f)
                subTextView.layoutParams.height = ScreenUtils.dip2px(mContext, 8f)
                subTextView.background = (drawable)
            }
            else -> {
                subTextView.visibility = INVISIBLE
            }
        }
    }

    /**
     * Inflates without attaching (attachToRoot false) and returns the root to the BaseTitleBar
     * caller.
     */
    override fun initView(context: Context?, attrs: AttributeSet?): View {
        mViewBinding = BaseViewTitlebarCenterFourBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        topHeight = ScreenUtils.dip2px(mContext, 158f)
        return mViewBinding!!.root
    }

    //当前滚动的位置区间
    @ScrollStatus
    private var currentScrollStatus = STATUS_0

    /**
     * The IntDef limits currentScrollStatus to the companion constants; SOURCE retention means
     * lint checks it and nothing is kept at runtime.
     */
    @IntDef(
        STATUS_0,
        STATUS_SCROLL,
        STATUS_255
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class ScrollStatus

    /**
     * Handles three zones: at or above the top, inside topHeight, and past it. The bar's own
     * background must not be null, because mutate() is called on it.
     */
    fun setBackgroundAlpha(scrollY: Int, transStatusView: View?) {
        if (transStatusView == null) return
        LogUtil.e("scrollY", "" + scrollY)
        // The state starts as STATUS_0, so a first call with scrollY at or below 0 changes
        // nothing.
        if (scrollY <= 0/*顶部*/) {
            //不重复设置
            if (currentScrollStatus != STATUS_0) {
                currentScrollStatus = STATUS_0
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.base_red_df4f12)
                )
                showIcons(imgDefaultLeftRes, imgDefaultRightFirstRes, imgDefaultRightSecondRes, imgDefaultRightThirdRes)
                background.mutate().alpha = 0
            }
        } else if (scrollY <= topHeight/*滚动中*/) {
            currentScrollStatus = STATUS_SCROLL
            // Example with topHeight 474 px: scrollY 237 gives 237/474*255 = 127, and scrollY 300
            // gives 161 after truncation.
            val progress = (scrollY / topHeight.toFloat() * 255).toInt()
            LogUtil.e("progress", "" + progress)
            // Above the midpoint (for example 161), the status view turns gray and the select
            // icons show; at 127 it stays red with the default icons.
            if (progress > 128) {
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_gray_eb
                    )
                )
                // Only the left icon is guarded against resource 0; the three right icons are set
                // unconditionally.
                if (imgSelectLeftRes != 0)
                    mViewBinding!!.ivTitleLeft.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            imgSelectLeftRes
                        )
                    )
                mViewBinding!!.ivTitleRightFirst.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        imgSelectRightFirstRes
                    )
                )
                mViewBinding!!.ivTitleRightSecond.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        imgSelectRightSecondRes
                    )
                )
                mViewBinding!!.ivTitleRightThird.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        imgSelectRightThirdRes
                    )
                )
            } else {
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_red_df4f12
                    )
                )
                if (imgDefaultLeftRes != 0)
                    mViewBinding!!.ivTitleLeft.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            imgDefaultLeftRes
                        )
                    )
                mViewBinding!!.ivTitleRightFirst.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        imgDefaultRightFirstRes
                    )
                )
                mViewBinding!!.ivTitleRightSecond.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        imgDefaultRightSecondRes
                    )
                )
                mViewBinding!!.ivTitleRightThird.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        imgDefaultRightThirdRes
                    )
                )
            }
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other users of the same drawable.
            background.mutate().alpha = progress
        } else {
            // Past topHeight the alpha is pinned at 255 once, on the first call after arriving
            // from another zone.
            if (currentScrollStatus != STATUS_255) {
                currentScrollStatus = STATUS_255
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.base_gray_eb)
                )
                showIcons(imgSelectLeftRes, imgSelectRightFirstRes, imgSelectRightSecondRes, imgSelectRightThirdRes)
                background.mutate().alpha = 255
            }
        }
    }

    private fun showIcons(leftRes: Int, firstRes: Int, secondRes: Int, thirdRes: Int) {
        if (leftRes != 0)
            mViewBinding!!.ivTitleLeft.setImageDrawable(ContextCompat.getDrawable(mContext, leftRes))
        mViewBinding!!.ivTitleRightFirst.setImageDrawable(ContextCompat.getDrawable(mContext, firstRes))
        mViewBinding!!.ivTitleRightSecond.setImageDrawable(ContextCompat.getDrawable(mContext, secondRes))
        mViewBinding!!.ivTitleRightThird.setImageDrawable(ContextCompat.getDrawable(mContext, thirdRes))
    }

    /**
     * A colour of 0 falls back to base_white; alpha 0 makes the bar start fully transparent, which
     * matches the initial STATUS_0.
     */
    fun setDefaultBGColor(@ColorInt bgColor: Int) {
        if (bgColor != 0) {
            setBackgroundColor(bgColor)
        } else {
            setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.base_white)
            )
        }
        background.mutate().alpha = 0
    }

    /**
     * Stores the default set for setBackgroundAlpha and also applies it right away, so the bar
     * shows these icons before any scrolling.
     */
    fun setImageDefault(
        @DrawableRes imgLeftRes: Int,
        @DrawableRes imgRightFirstRes: Int,
        @DrawableRes imgRightSecondRes: Int,
        @DrawableRes imgRightThirdRes: Int
    ) {
        imgDefaultLeftRes = imgLeftRes
        imgDefaultRightFirstRes = imgRightFirstRes
        imgDefaultRightSecondRes = imgRightSecondRes
        imgDefaultRightThirdRes = imgRightThirdRes
        if (imgLeftRes != 0)
            mViewBinding!!.ivTitleLeft.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    imgDefaultLeftRes
                )
            )
        mViewBinding!!.ivTitleRightFirst.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imgDefaultRightFirstRes
            )
        )
        mViewBinding!!.ivTitleRightSecond.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imgDefaultRightSecondRes
            )
        )
        mViewBinding!!.ivTitleRightThird.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imgDefaultRightThirdRes
            )
        )
    }

    /**
     * The listeners go on the rl container layouts, not on the image views, so the whole container
     * responds to taps; passing null removes a click listener.
     */
    fun setImageOnClickListener(
        leftClickListener: View.OnClickListener?,
        rightFirstClickListener: View.OnClickListener?,
        rightSecondClickListener: View.OnClickListener?,
        rightThirdClickListener: View.OnClickListener?
    ) {
        mViewBinding!!.rlTitleLeft.setOnClickListener(leftClickListener)
        mViewBinding!!.rlTitleRightFirst.setOnClickListener(rightFirstClickListener)
        mViewBinding!!.rlTitleRightSecond.setOnClickListener(rightSecondClickListener)
        mViewBinding!!.rlTitleRightThird.setOnClickListener(rightThirdClickListener)
    }

    /**
     * Only stores the resources; nothing changes on screen until setBackgroundAlpha next sees
     * progress above 128 or first moves past topHeight.
     */
    fun setImageSelect(
        @DrawableRes imgLeftRes: Int,
        @DrawableRes imgRightFirstRes: Int,
        @DrawableRes imgRightSecondRes: Int,
        @DrawableRes imgRightThirdRes: Int
    ) {
        imgSelectLeftRes = imgLeftRes
        imgSelectRightFirstRes = imgRightFirstRes
        imgSelectRightSecondRes = imgRightSecondRes
        imgSelectRightThirdRes = imgRightThirdRes
    }

    /**
     * 右上角消息数
     */
    fun setRightTextSub(subText: String) {
        // A non-numeric string makes Integer.parseInt throw NumberFormatException; an empty string
        // or "0" hides the badge with GONE.
        if (TextUtils.isEmpty(subText)
            || Integer.parseInt(subText) == 0
        ) {
            mViewBinding!!.tvTitleRightFirstSub.visibility = GONE
        } else {
            val text: String
            // For example, "150" becomes "99+" and "5" stays "5"; the text is then styled as a
            // round orange badge through style "3".
            text = if (Integer.parseInt(subText) > 99) {
                "99+"
            } else {
                subText
            }
            mViewBinding!!.tvTitleRightFirstSub.text = text
            mViewBinding!!.tvTitleRightFirstSub.visibility = VISIBLE
            setSubState(
                mViewBinding!!.tvTitleRightFirstSub,
                "3",
                ContextCompat.getColor(mContext, R.color.base_orange_FC9B1D),
                false,
                false,
                false
            )
        }
    }

    /**
     * The visibility constant (VISIBLE, INVISIBLE or GONE) is passed straight to the bottom line
     * view.
     */
    override fun setTitleBottomLineVisible(visible: Int) {
        mViewBinding!!.titleBottomLine.visibility = visible
    }

    /**
     * The ScrollStatus values, used by setBackgroundAlpha to avoid setting the same end alpha
     * again.
     */
    companion object {
        const val STATUS_0 = 0
        const val STATUS_SCROLL = 1
        const val STATUS_255 = 2
    }
}
