/*
 * Abstract base for title bars. On construction it asks the subclass for its content view through
 * initView and adds that view as its only child. setMarginTop then maps a type code onto a top
 * margin and a bottom-line visibility, and it sets the line through the subclass's
 * setTitleBottomLineVisible.
 */
package com.valdenix.baselibrary.views.title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.BaseView

abstract class BaseTitleBar @JvmOverloads constructor(
    @JvmField var mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView(mContext, attrs, defStyleAttr) {

    init {
        addViewFun(mContext, attrs)
    }

    private fun addViewFun(context: Context, attrs: AttributeSet?) {
        addView(initView(context, attrs))
    }

    abstract fun initView(context: Context?, attrs: AttributeSet?): View?

    /**
     * 设置标题栏状态
     */
    fun setMarginTop(
        topMarginType: String?,
        layoutParams: ViewGroup.MarginLayoutParams
    ) {
        // This only changes the params object passed in. Code "2" gives a 5dp margin with the line
        // hidden, and "3" gives margin 0 with the line shown. "1" and every other code, null
        // included, give margin 0 with the line hidden.
        when (topMarginType) {
            "1" -> {
                layoutParams.topMargin = 0
                setTitleBottomLineVisible(View.GONE)
            }
            "2" -> {
                setTitleBottomLineVisible(View.GONE)
                layoutParams.topMargin =
                    ScreenUtils.dip2px(mContext, 5f)
            }
            "3" -> {
                layoutParams.topMargin = 0
                setTitleBottomLineVisible(View.VISIBLE)
            }
            else -> {
                layoutParams.topMargin = 0
                setTitleBottomLineVisible(View.GONE)
            }
        }
    }

    /**
     * 设置底部分割线显示
     */
    abstract fun setTitleBottomLineVisible(visible: Int)
}
