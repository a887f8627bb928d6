/*
 * Title bar with a left icon slot and two right icon slots, whose background fades in as content
 * scrolls. initView inflates the layout and fixes the fade distance, and setDefaultBGColor
 * installs a background at alpha 0. setBackgroundAlpha is then fed scroll offsets and raises that
 * alpha from 0 to 255 across the fade distance. Past halfway it swaps between the default and
 * selected icon sets and recolours a separate status view. setRightTextSub shows a count badge
 * that setSubState styles, and currentScrollStatus records whether the last offset lay inside the
 * fade range.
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
import com.valdenix.baselibrary.databinding.BaseViewTitlebarCenterBinding
import com.valdenix.baselibrary.utils.LogUtil
import com.valdenix.baselibrary.utils.ScreenUtils

import kotlin.annotation.AnnotationRetention

class CenterTitleView : BaseTitleBar {
    private var mViewBinding: BaseViewTitlebarCenterBinding? = null
    /**
     * Scroll distance in pixels over which the background fades fully in. initView sets it from
     * 165dp, and it is the divisor of the alpha progress.
     */
    private var topHeight = 0 // 透明度相关
    /**
     * These icon resource ids are kept so setBackgroundAlpha can swap icons on each call. The
     * default set comes from setImageDefault and the select set from setImageSelect, and they stay
     * 0 until those are called.
     */
    private var imgDefaultLeftRes = 0
    private var imgDefaultRightFirstRes = 0
    private var imgDefaultRightSecondRes = 0
    private var imgSelectLeftRes = 0
    private var imgSelectRightFirstRes = 0
    private var imgSelectRightSecondRes = 0
    var bgColor = 0

    /**
     * Records where the last handled offset fell, as one of the STATUS_ values. The snaps to alpha
     * 0 or 255 in setBackgroundAlpha happen only when this holds another zone.
     */
    @ScrollStatus
    private var currentScrollStatus = 0

    @IntDef(STATUS_0, STATUS_SCROLL, STATUS_255)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScrollStatus;

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initView(context: Context?, attrs: AttributeSet?): View {
        // The layout is inflated without attaching, because BaseTitleBar's init adds the returned
        // root itself.
        mViewBinding = BaseViewTitlebarCenterBinding.inflate(LayoutInflater.from(context), this, false)
        topHeight = ScreenUtils.dip2px(mContext, 165f)
        return mViewBinding!!.root
    }

    /**
     * 设置默认背景色
     */
    fun setDefaultBGColor(@ColorInt bgColor: Int) {
        // A color of 0 falls back to base_white, so fully transparent black cannot be chosen here.
        if (bgColor != 0) {
            setBackgroundColor(bgColor)
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.base_white
                )
            )
        }
        // mutate gives this background its own state, so changing its alpha leaves other users of
        // the same drawable alone. Starting at 0 keeps the bar transparent until it is scrolled,
        // and setBackgroundAlpha relies on this background being present.
        background.mutate().setAlpha(0)
    }

    /**
     * 设置底部分割线显示
     */
    override fun setTitleBottomLineVisible(visible: Int) {
        mViewBinding!!.titleBottomLine.visibility = visible
    }

    /**
     * 跟随滚动设置透明度
     */
    fun setBackgroundAlpha(scrollY: Int, transStatusView: View?) {
        // Without a status view nothing is updated, not even the bar's own alpha.
        if (transStatusView == null) {
            return
        }
        LogUtil.e("scrollY", "" + scrollY)
        // At or above the top, alpha is reset to 0, with the red status view and the default
        // icons, when the last offset was elsewhere. Repeated calls at the top do nothing.
        if (scrollY <= 0) {
            if (currentScrollStatus != STATUS_0) {
                currentScrollStatus = STATUS_0
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.base_red_df4f12)
                )
                showIcons(imgDefaultLeftRes, imgDefaultRightFirstRes, imgDefaultRightSecondRes)
                background
                    .mutate()
                    .alpha = 0
            }
        } else if (scrollY <= topHeight) {
            // The offset maps linearly onto 0..255. With topHeight 500 and scrollY 300, progress
            // is 300 / 500 * 255 = 153. That is above 128, so the selected icons show; scrollY 200
            // gives 102 and the default icons.
            currentScrollStatus = STATUS_SCROLL
            //滑动距离占总距离百分比
            val progress = (scrollY.toFloat() / topHeight * 255).toInt()
            LogUtil.e("progress", "" + progress)
            // From progress 129 upward the status view turns base_gray_eb and the select icons
            // show. Below that it turns base_red_df4f12 and the default icons show. Both branches
            // reload the drawables on every in-range call, so ContextCompat.getDrawable needs
            // valid ids from setImageSelect and setImageDefault.
            if (progress > 128) {
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_gray_eb
                    )
                )
                mViewBinding!!.ivTitleLeft.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, imgSelectLeftRes
                    )
                )
                mViewBinding!!.ivTitleRightFirst.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, imgSelectRightFirstRes
                    )
                )
                mViewBinding!!.ivTitleRightSecond.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, imgSelectRightSecondRes
                    )
                )
            } else {
                transStatusView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_red_df4f12
                    )
                )
                mViewBinding!!.ivTitleLeft.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, imgDefaultLeftRes
                    )
                )
                mViewBinding!!.ivTitleRightFirst.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, imgDefaultRightFirstRes
                    )
                )
                mViewBinding!!.ivTitleRightSecond.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, imgDefaultRightSecondRes
                    )
                )
            }
            background
                .mutate()
                .alpha = progress
        } else if (currentScrollStatus != STATUS_255) {
            // Beyond topHeight the alpha snaps to 255, with the gray status view and the selected
            // icons, once, on arriving from another zone.
            currentScrollStatus = STATUS_255
            transStatusView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.base_gray_eb)
            )
            showIcons(imgSelectLeftRes, imgSelectRightFirstRes, imgSelectRightSecondRes)
            background
                .mutate()
                .alpha = (255)
        }
    }

    private fun showIcons(leftRes: Int, firstRes: Int, secondRes: Int) {
        mViewBinding!!.ivTitleLeft.setImageDrawable(ContextCompat.getDrawable(mContext, leftRes))
        mViewBinding!!.ivTitleRightFirst.setImageDrawable(ContextCompat.getDrawable(mContext, firstRes))
        mViewBinding!!.ivTitleRightSecond.setImageDrawable(ContextCompat.getDrawable(mContext, secondRes))
    }

    /**
     * 设置默认图标
     */
    fun setImageDefault(
        @DrawableRes imgLeftRes: Int,
        @DrawableRes imgRightFirstRes: Int,
        @DrawableRes imgRightSecondRes: Int
    ) {
        // The ids are stored for later scroll swaps and also shown at once, so the bar starts in
        // its default look.
        imgDefaultLeftRes = imgLeftRes
        imgDefaultRightFirstRes = imgRightFirstRes
        imgDefaultRightSecondRes = imgRightSecondRes
        mViewBinding!!.ivTitleLeft.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, imgDefaultLeftRes
            )
        )
        mViewBinding!!.ivTitleRightFirst.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, imgDefaultRightFirstRes
            )
        )
        mViewBinding!!.ivTitleRightSecond.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, imgDefaultRightSecondRes
            )
        )
    }

    /**
     * 设置选中图标
     */
    fun setImageSelect(
        @DrawableRes imgLeftRes: Int,
        @DrawableRes imgRightFirstRes: Int,
        @DrawableRes imgRightSecondRes: Int
    ) {
        // These ids are only stored here; the icons appear once setBackgroundAlpha sees progress
        // above 128 or first moves past topHeight.
        imgSelectLeftRes = imgLeftRes
        imgSelectRightFirstRes = imgRightFirstRes
        imgSelectRightSecondRes = imgRightSecondRes
    }

    /**
     * 设置监听事件
     */
    fun setImageOnClickListener(
        leftClickListener: OnClickListener?,
        rightFirstClickListener: OnClickListener?,
        rightSecondClickListener: OnClickListener?
    ) {
        // Listeners are set on the rl containers, and passing null removes the listener from that
        // slot.
        mViewBinding!!.rlTitleLeft.setOnClickListener(leftClickListener)
        mViewBinding!!.rlTitleRightFirst.setOnClickListener(rightFirstClickListener)
        mViewBinding!!.rlTitleRightSecond.setOnClickListener(rightSecondClickListener)
    }

    /**
     * 设置一级右侧文字
     */
    fun setRightTextSub(subText: String) {
        // subText must parse as an Int. An empty string or "0" hides the badge, "150" shows as
        // "99+" and "7" shows as "7". A shown badge is styled through setSubState style "3" in
        // base_orange_FC9B1D.
        if (!TextUtils.isEmpty(subText) && subText.toInt() != 0) {
            val text = if (subText.toInt() > 99) "99+" else subText
            mViewBinding!!.tvTitleRightFirstSub.text = text
            mViewBinding!!.tvTitleRightFirstSub.visibility = VISIBLE
            setSubState(
                mViewBinding!!.tvTitleRightFirstSub,
                "3",
                ContextCompat.getColor(
                    mContext,
                    R.color.base_orange_FC9B1D
                ),
                false,
                false,
                false
            )
        } else {
            mViewBinding!!.tvTitleRightFirstSub.visibility = GONE
        }
    }

    /**
     * Styles a badge TextView by code. "1" and unknown codes make it invisible while it keeps its
     * space. "2" and "3" give a round-cornered badge at least 14dp wide and 14dp high with the
     * chosen typeface, and "4" clears the text for an 8dp dot. The view's background must already
     * be a GradientDrawable, and its color is kept when bgColor is 0.
     */
    private fun setSubState(
        subTextView: TextView,
        style: String,
        @ColorInt bgColor: Int,
        isBold: Boolean,
        italics: Boolean,
        underLine: Boolean
    ) {
        when (style) {
            "1" -> {
                subTextView.visibility = INVISIBLE
            }
            "2", "3" -> {
                // The existing background drawable is edited in place and then assigned back to
                // the view.
                val drawable = subTextView.background.mutate() as GradientDrawable
                if (bgColor != 0) {
                    drawable.setColor(bgColor)
                }
                // A 7dp radius on a 14dp height rounds the ends fully. A single digit therefore
                // shows as a circle and longer text as a pill.
                drawable.cornerRadius = ScreenUtils.dip2px(mContext, 7f).toFloat()
                subTextView.minWidth = ScreenUtils.dip2px(
                    mContext,
                    14f
                )
                // The height is written into the view's existing layoutParams and applies on the
                // next layout pass.
                subTextView.layoutParams.height =
                    ScreenUtils.dip2px(
                        mContext,
                        14f
                    )
                subTextView.background = drawable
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
                    // This replaces all paint flags with underline plus anti-alias. When underLine
                    // is false, flags set by earlier calls stay as they were.
                    subTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
            "4" -> {
                subTextView.text = ""
                val drawable4 = subTextView.background.mutate() as GradientDrawable
                if (bgColor != 0) {
                    drawable4.setColor(bgColor)
                }
                // A 4dp radius on an 8dp square makes a circular dot.
                drawable4.cornerRadius = ScreenUtils.dip2px(mContext, 4f).toFloat()
                subTextView.layoutParams.width =
                    ScreenUtils.dip2px(
                        mContext,
                        8f
                    )
                subTextView.layoutParams.height =
                    ScreenUtils.dip2px(
                        mContext,
                        8f
                    )
                subTextView.background = drawable4
            }
            else -> {
                subTextView.visibility = INVISIBLE
            }
        }
    }

    companion object {
        /**
         * Values for ScrollStatus: at the top, inside the fade range, and past it.
         */
        const val STATUS_0 = 0
        const val STATUS_SCROLL = 1
        const val STATUS_255 = 2
    }
}
