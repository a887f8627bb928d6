/*
 * An opaque title bar view that inflates its layout into mViewBinding in initView and then lets
 * callers configure title text, left and right icons, background and a bottom line through
 * setters. Every method reads the binding with !!, so initView must have run before any setter is
 * called, or they throw. Showing or hiding the left or right container changes the title's side
 * margins through setTvMargin. Most setters return this so calls can be chained.
 */
package com.valdenix.baselibrary.views.title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.databinding.BaseViewTitlebarNormalLayoutBinding
import com.valdenix.baselibrary.utils.GlideUtil
import com.valdenix.baselibrary.utils.ScreenUtils

/**
 * Description:不透明的头部，有返回、更多等功能
 */
class NormalTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTitleBar(context, attrs, defStyleAttr) {

    /**
     * Null until initView assigns it; all other methods assume it is set.
     */
    private var mViewBinding: BaseViewTitlebarNormalLayoutBinding? = null

    override fun initView(context: Context?, attributeSet: AttributeSet?): View {
        // Inflated with attachToRoot false; the root is returned so the caller decides where it is
        // attached.
        mViewBinding = BaseViewTitlebarNormalLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        mViewBinding!!.tvBottomLine.visibility = VISIBLE
        if (attributeSet != null) {
            val array =
                context!!.obtainStyledAttributes(attributeSet, R.styleable.TitleBar)
            // Falls back to base_white when the attribute is absent; the value must be read before
            // array.recycle below.
            val titleBgColor = array.getInt(
                R.styleable.TitleBar_titleBar_bg,
                ContextCompat.getColor(context, R.color.base_white)
            )
            setBackgroundColor(titleBgColor)
            array.recycle()
        }
        return mViewBinding!!.root
    }

    /**
     * 根据左右两侧是否显示，调整标题的左右边距
     */
    private fun setTvMargin() {
        // Each side gets 45dp when its container is visible and 20dp otherwise. For example, left
        // shown and right gone gives margins of 45dp and 20dp.
        val leftMargin = if (mViewBinding!!.rlTitleLeft.visibility == View.VISIBLE) {
            ScreenUtils.dip2px(mContext, 45f)
        } else {
            ScreenUtils.dip2px(mContext, 20f)
        }
        val rightMargin = if (mViewBinding!!.rlTitleRight.visibility == View.VISIBLE) {
            ScreenUtils.dip2px(mContext, 45f)
        } else {
            ScreenUtils.dip2px(mContext, 20f)
        }
        val layoutParams = mViewBinding!!.tvTitle.layoutParams as RelativeLayout.LayoutParams
        // Mutates the title's existing LayoutParams object in place rather than assigning a new
        // one.
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
    }

    /**
     * 左边的view
     */
    fun setTitleLeftVisible(visible: Int): NormalTitleBar {
        // The margin recalculation reads the rlTitleLeft container's visibility, not this image's
        // visibility.
        mViewBinding!!.ivTitleLeft.visibility = visible
        mViewBinding!!.rlTitleLeft.visibility = visible
        setTvMargin()
        return this
    }

    /**
     * 右边的view
     */
    fun setTitleRightVisible(visible: Int): NormalTitleBar {
        // As on the left, the margin depends on rlTitleRight's visibility, not on ivTitleRight.
        mViewBinding!!.ivTitleRight.visibility = visible
        mViewBinding!!.rlTitleRight.visibility = visible
        setTvMargin()
        return this
    }

    /**
     * 设置标题
     */
    fun setTextTitle(title: String?): NormalTitleBar {
        mViewBinding!!.tvTitle.text = title
        return this
    }

    /**
     * 是否显示底部线
     */
    override fun setTitleBottomLineVisible(visible: Int) {
        mViewBinding!!.tvBottomLine.visibility = visible
    }

    /**
     * 设置头部背景色
     */
    fun setTitleBgColor(@ColorInt bgColor: Int) {
        this.setBackgroundColor(bgColor)
    }

    /**
     * 标题左侧图片
     *
     * @param leftImage 图片资源ID，为0时隐藏
     */
    fun setTitleLeftImage(@DrawableRes leftImage: Int): NormalTitleBar {
        // A resource ID of 0 hides the whole left container instead of clearing the image.
        if (leftImage == 0) {
            mViewBinding!!.rlTitleLeft.visibility = GONE
        } else {
            mViewBinding!!.ivTitleLeft.setImageDrawable(ContextCompat.getDrawable(mContext, leftImage))
            mViewBinding!!.rlTitleLeft.visibility = VISIBLE
        }
        setTvMargin()
        return this
    }

    /**
     * 标题左侧图片
     *
     * @param imageUrl  图片路径
     */
    fun setTitleLeftImage(@ColorInt bgColor: Int, imageUrl: String?): NormalTitleBar {
        // A null or empty URL hides the container. Otherwise GlideUtil gets base_zhanwei as its
        // placeholder.
        if (TextUtils.isEmpty(imageUrl)) {
            mViewBinding!!.rlTitleLeft.visibility = GONE
        } else {
            GlideUtil.loadImage(imageUrl, mViewBinding!!.ivTitleLeft, R.drawable.base_zhanwei)
            mViewBinding!!.rlTitleLeft.visibility = VISIBLE
            // A bgColor of 0 leaves the current background as it is, so fully transparent black
            // cannot be set through this path.
            if (bgColor != 0) {
                mViewBinding!!.rlTitleLeft.setBackgroundColor(bgColor)
            }
        }
        setTvMargin()
        return this
    }

    /**
     * 设置底部线的颜色
     */
    fun setLinesBackground(@ColorInt bottomLineColor: Int) {
        mViewBinding!!.tvBottomLine.setBackgroundColor(bottomLineColor)
    }

    /**
     * 设置头部左边图片对应的点击事件
     */
    fun setTitleLeftClick(onClickListener: OnClickListener?): NormalTitleBar {
        // The listener is attached only if the icon is visible at call time, so set its visibility
        // first. When the icon is hidden, any earlier listener stays in place.
        if (mViewBinding!!.ivTitleLeft.visibility == VISIBLE) {
            mViewBinding!!.ivTitleLeft.setOnClickListener(onClickListener)
        }
        return this
    }

    /**
     * 设置头部右边图片对应的点击事件
     */
    fun setTitleRightClick(onClickListener: OnClickListener?): NormalTitleBar {
        // Unlike the left side, a hidden icon has its listener cleared to null.
        if (mViewBinding!!.ivTitleRight.visibility == VISIBLE) {
            mViewBinding!!.ivTitleRight.setOnClickListener(onClickListener)
        } else {
            mViewBinding!!.ivTitleRight.setOnClickListener(null)
        }
        return this
    }

    /**
     * 标题右侧图片
     *
     * @param rightImage 图片资源ID，为0时隐藏
     */
    fun setTitleRightImage(@DrawableRes rightImage: Int): NormalTitleBar {
        // Mirrors setTitleLeftImage: 0 hides the right container and any other ID shows the
        // drawable.
        if (rightImage == 0) {
            mViewBinding!!.rlTitleRight.visibility = GONE
        } else {
            mViewBinding!!.ivTitleRight.setImageDrawable(ContextCompat.getDrawable(mContext, rightImage))
            mViewBinding!!.rlTitleRight.visibility = VISIBLE
        }
        setTvMargin()
        return this
    }

    /**
     * 标题右侧图片
     *
     * @param imageUrl  图片路径
     */
    fun setTitleRightImage(@ColorInt bgColor: Int, imageUrl: String?): NormalTitleBar {
        // Same rules as the URL-based left variant: an empty URL hides the container and a bgColor
        // of 0 keeps the current background.
        if (TextUtils.isEmpty(imageUrl)) {
            mViewBinding!!.rlTitleRight.visibility = GONE
        } else {
            GlideUtil.loadImage(imageUrl, mViewBinding!!.ivTitleRight, R.drawable.base_zhanwei)
            mViewBinding!!.rlTitleRight.visibility = VISIBLE
            if (bgColor != 0) {
                mViewBinding!!.rlTitleRight.setBackgroundColor(bgColor)
            }
        }
        setTvMargin()
        return this
    }

    /**
     * 标题中间图片
     *
     * @param imageUrl  图片路径
     */
    fun setTitleImage(view: View, ivImage: ImageView?, @ColorInt bgColor: Int, imageUrl: String?): NormalTitleBar {
        // Works on views supplied by the caller rather than the binding, yet still recomputes the
        // title margins from the left and right containers.
        if (TextUtils.isEmpty(imageUrl)) {
            view.visibility = GONE
        } else {
            GlideUtil.loadImage(imageUrl, ivImage, R.drawable.base_zhanwei)
            view.visibility = VISIBLE
            if (bgColor != 0) {
                view.setBackgroundColor(bgColor)
            }
        }
        setTvMargin()
        return this
    }

}
