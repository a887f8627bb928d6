/*
 * Renders a list-section header from server component beans: title text with style flags, an
 * optional link text, a top divider and a background color. Callers pass the component attr and
 * children to setData, which tags each child for tracking, paints the background and then styles
 * the title from the first child's first model entry via setDataAndCallBack and setTitle. A tap on
 * the whole view is forwarded to onViewClickCallBack.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack
import com.ValdeNix.InsuranceForAndroid.databinding.ViewListTitleBinding
import com.valdenix.baselibrary.utils.ColorParseUtil
import com.valdenix.baselibrary.utils.LogUtil
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.BlockQuickClickListener
import com.valdenix.net.beans.home.AttrBean
import com.valdenix.net.beans.home.ContentBean
import com.valdenix.net.beans.home.sensor.HomeSensorBean

class ListTitle : FrameLayout {
    private var mContext: Context? = null
    private var mViewBinding: ViewListTitleBinding? = null
    /**
     * Read at click time, so it may be set before or after setData.
     */
    private var onViewClickCallBack: IOnViewClickCallBack? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, null)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        // Inflated with attachToRoot false, so the root is added explicitly on the next line as
        // this FrameLayout's child.
        mViewBinding = ViewListTitleBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding!!.root)
    }

    /**
     * 设置标题数据和点击回调
     */
    private fun setDataAndCallBack(
        textView: TextView,
        model: List<ContentBean.ChildrenBean?>,
        position: Int
    ) {
        // Any exception, such as an empty list or a null first child, is caught and only logged
        // with the position, which can leave the view partly styled.
        try {
            if (model[position] != null) {
                val titleTextColor = ColorParseUtil.parseColor(
                    model[0]!!.model[0].attr.titleTextColor
                )
                val title = model[0]!!.model[0].attr.titleText
                // Style flags depend only on presence: any non-empty titleTextFW, titleTextFS or
                // titleTextLine turns that style on, whatever its value.
                val isBold = !TextUtils.isEmpty(model[0]!!.model[0].attr.titleTextFW)
                val italics = !TextUtils.isEmpty(model[0]!!.model[0].attr.titleTextFS)
                val underLine = !TextUtils.isEmpty(model[0]!!.model[0].attr.titleTextLine)
                setTitle(textView, titleTextColor, title, isBold, italics, underLine)
                // The link and the click handling are enabled only when linkTextShow is exactly
                // "1"; an empty linkText keeps tvNext's current text.
                if (TextUtils.equals("1", model[0]!!.model[0].attr.linkTextShow)) {
                    mViewBinding!!.tvNext.visibility = VISIBLE
                    if (!TextUtils.isEmpty(model[0]!!.model[0].attr.linkText))
                        mViewBinding!!.tvNext.text = model[0]!!.model[0].attr.linkText
                    // The listener is set on the whole header, not only on tvNext.
                    setOnClickListener(object : BlockQuickClickListener() {
                        override fun onBlockQuickClick(v: View?) {
                            if (onViewClickCallBack != null) {
                                onViewClickCallBack!!.onViewClick(
                                    model[0]!!.model[0].auth,
                                    model[0]!!.model[0].attr
                                )
                            }
                        }
                    })
                } else {
                    mViewBinding!!.tvNext.visibility = GONE
                    setOnClickListener(null)
                    isClickable = false
                }

            }
        } catch (e: Exception) {
            LogUtil.e("SearchTitleBar", e.message + "===" + position)
        }
    }

    /**
     * 设置具体的数据
     */
    fun setData(
        attr: AttrBean,
        children: List<ContentBean.ChildrenBean?>
    ) {
        // A null child or an empty model list throws here, outside the try in setDataAndCallBack.
        for (it in children) {
            val sensorBean = HomeSensorBean()
            sensorBean.assemblyName = attr.componentName
            sensorBean.elementName = (it!!.model[0].attr.titleText)
            // The tracking bean names the component and this child's title, and it rides on the
            // auth object that the click callback receives.
            it.model[0].auth.sensorBean = sensorBean
        }
        setTitleBgColor(ColorParseUtil.parseColor(attr.componentBg))
        setDataAndCallBack(mViewBinding!!.tvTitle, children, 0)
    }

    /**
     * 设置top的间距
     */
    fun setMarginTop(topMarginType: String?, layoutParams: ViewGroup.MarginLayoutParams) {
        if (null != topMarginType) {
            // "1" and any other or null value give a 0 margin, "2" gives 5dp through
            // ScreenUtils.dip2px, and only "3" shows the divider; the params are only mutated, not
            // reapplied to a view.
            when (topMarginType) {
                "1" -> {
                    layoutParams.topMargin = 0
                    setTopLineVisible(View.GONE)
                }
                "2" -> {
                    setTopLineVisible(View.GONE)
                    layoutParams.topMargin = ScreenUtils.dip2px(mContext, 5f)
                }
                "3" -> {
                    layoutParams.topMargin = 0
                    setTopLineVisible(View.VISIBLE)
                }
                else -> {
                    layoutParams.topMargin = 0
                    setTopLineVisible(View.GONE)
                }
            }
        } else {
            layoutParams.topMargin = 0
            setTopLineVisible(GONE)
        }

    }

    /**
     * 设置点击回调
     */
    fun setOnViewClickCallBack(onViewClickCallBack: IOnViewClickCallBack?) {
        this.onViewClickCallBack = onViewClickCallBack
    }


    /**
     * 设置标题
     */
    fun setTitle(
        textView: TextView,
        @ColorInt titleTextColor: Int,
        title: String?,
        isBold: Boolean,
        italics: Boolean,
        underLine: Boolean
    ): ListTitle {
        // The family is always SANS_SERIF; bold and italic together give BOLD_ITALIC.
        if (italics && isBold) {
            // 粗体&&斜体
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        } else if (italics) {
            // 是否有斜体
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
        } else if (isBold) {
            // 是否有粗体
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }
        // The paint flags are replaced by underline plus anti-alias; when underLine is false only
        // the underline flag is cleared.
        if (underLine) {
            // 是否有下划线
            textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        // 0 counts as unset and keeps the current color, so transparent black cannot be applied
        // here; a null or empty title likewise keeps the current text.
        if (titleTextColor != 0) {
            textView.setTextColor(titleTextColor)
        }
        if (!TextUtils.isEmpty(title)) {
            textView.text = title
        }
        return this
    }


    /**
     * 设置背景
     */
    fun setTitleBgColor(@ColorInt bgColor: Int) {
        setBackgroundColor(bgColor)
    }

    /**
     * 设置上线是否可见
     */
    fun setTopLineVisible(visible: Int) {
        mViewBinding!!.topLine.visibility = visible
    }
}
