/*
 * A simple page title bar with a left back icon, a title, an optional right-hand label and a
 * divider line; each setter writes straight into the inflated binding.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.ValdeNix.InsuranceForAndroid.databinding.ViewPracriceTitleBinding
import com.valdenix.baselibrary.views.BaseView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PracticeTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView(context,attrs,defStyleAttr) {
    private var mContext: Context? = null
    private var mViewBinding: ViewPracriceTitleBinding? = null
    /**
     * Read when the back icon is tapped, so it can be set or replaced at any time after
     * construction; while it is null, taps are only tracked.
     */
    private var onLeftBackClick: OnClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        mViewBinding = ViewPracriceTitleBinding.inflate(LayoutInflater.from(context), this, false)

        // The click is forwarded to onLeftBackClick if one is set, then always passed to
        // SensorsDataAutoTrackHelper.trackViewOnClick for click tracking.
        mViewBinding!!.ivTitleLeft.setOnClickListener { view: View ->
            if (onLeftBackClick != null) {
                onLeftBackClick!!.onClick(view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        addView(mViewBinding!!.root)
    }

    /**
     * 设置返回上一页点击
     */
    fun setOnLeftBackClick(onLeftBackClick: OnClickListener?) {
        this.onLeftBackClick = onLeftBackClick
    }

    /**
     * 设置标题
     */
    fun setTitle(title: Char) {
        mViewBinding!!.tvTitle.text = title.toString()
    }

    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence) {
        mViewBinding!!.tvTitle.text = title
    }

    /**
     * 设置右侧标题
     */
    fun setTitleRight(@DrawableRes titleRightBG: Int, titleRight: String?) {
        // A resource id of 0 and a null or empty label each leave the current background or text
        // unchanged.
        if (titleRightBG != 0) {
            mViewBinding!!.tvTitleRight.setBackgroundResource(titleRightBG)
        }
        if (!TextUtils.isEmpty(titleRight)) {
            mViewBinding!!.tvTitleRight.text = titleRight
        }
    }

    /**
     * 设置是否显示分割线
     */
    fun setVisibleLine(visibleLine: Int) {
        mViewBinding!!.viewLine.visibility = visibleLine
    }


}
