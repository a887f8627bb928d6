/*
 * Shows a wallet card: a title with an eye icon, and a grid of wallet fields with one column per
 * field. Clicks on the top area, the title and the grid items go to callbacks and are logged as
 * sensor click events. Every URL is tagged with the "个人中心" module and the component name. Call
 * setTitle first, because it sets the component name used in URLs and events. Call setDataReal
 * before any click, because the click listeners read the wallet data with non-null assertions.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.wallet

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.recyclerview.widget.GridLayoutManager

import com.ValdeNix.InsuranceForAndroid.R
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.HomeSensorUtil
import com.ValdeNix.InsuranceForAndroid.databinding.ViewWalletBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdenix.baselibrary.utils.ColorParseUtil
import com.valdenix.baselibrary.utils.ListUtil
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.BaseView
import com.valdenix.net.beans.home.AttrBean
import com.valdenix.net.beans.home.ContentBean
import com.valdenix.net.beans.home.WalletBean
import com.valdenix.net.beans.home.WalletResult
import com.valdenix.net.beans.home.sensor.HomeSensorBean
import com.valdenix.net.utils.UrlManager

/**
 * 卡券钱包的自定义view
 */
class WalletView : BaseView {
    private var mContext: Context? = null
    private var mViewBinding: ViewWalletBinding? = null

    /**
     * Changed only by setDrawableRightOpen and setDrawableRightClose. It starts at 0, which equals
     * EYE_CLOSE.
     */
    @WalletEyeStatus
    var walletStatus = 0

    private var mDatas: List<ContentBean.ChildrenBean>? = null
    private var walletAdapter: WalletAdapter? = null
    /**
     * Stays null until setDataReal accepts a result whose field list is not empty. The click
     * listeners dereference it with !!.
     */
    private var walletData: WalletResult.DatasBean? = null
    /**
     * Set by setTitle from componentName, even when that name is null or empty. It is passed to
     * every appendSensorUrl call and sensor event.
     */
    private var assemblyName: String? = null

    /**
     * Hooks the host can set. They are invoked from the overridden framework callbacks below.
     */
    private var onWindowFocusChange: OnWindowFocusChange? = null
    private var onAttachedToWindow: OnAttachedToWindow? = null

    //回调
    private var detailCallBack: WalletViewHelper.WalletDetailCallBack? = null
    private var walletStatusCallBack: WalletViewHelper.WalletStatusCallBack? = null

    /**
     * 钱包状态
     */
    @IntDef(EYE_OPEN, EYE_CLOSE, EYE_STATUE_REQUESTING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WalletEyeStatus;

    /**
     * Every constructor ends in init, so the binding exists before any setter runs.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, null)
    }

    /**
     * Inflates with attachToRoot false and then calls addView, so the layout root becomes the only
     * child this view adds.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        mViewBinding = ViewWalletBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding!!.root)
    }

    /**
     * The listener runs after super, each time the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (onAttachedToWindow != null) {
            onAttachedToWindow!!.onAttachedToWindow()
        }
    }

    /**
     * Fires only when the window gains focus; losing focus is ignored.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && onWindowFocusChange != null) {
            onWindowFocusChange!!.windowFocusChange()
        }
    }

    fun setOnAttachedToWindow(onAttachedToWindow: OnAttachedToWindow?) {
        this.onAttachedToWindow = onAttachedToWindow
    }

    fun setOnWindowFocusChange(onWindowFocusChange: OnWindowFocusChange?) {
        this.onWindowFocusChange = onWindowFocusChange
    }

    /**
     * A null result or an empty field list returns early and keeps the previous data, eye state
     * and grid.
     */
    fun setDataReal(walletResult: WalletResult?) {
        if (walletResult?.datas == null || ListUtil.isEmpty(walletResult.datas!!.fieldList)) {
            return
        }
        this.walletData = walletResult.datas
        // showIncome picks both the eye icon and walletStatus, so the two always match.
        if (walletData!!.showIncome) {
            setDrawableRightOpen()
        } else {
            setDrawableRightClose()
        }

        //字段赋值
        mViewBinding!!.rvWalletView.layoutManager = GridLayoutManager(context, walletData!!.fieldList.size)
        // The adapter and its click listener are created once. Later calls only swap the list with
        // setNewInstance.
        if (walletAdapter == null) {
            walletAdapter = WalletAdapter(walletData!!.fieldList)
            mViewBinding!!.rvWalletView.adapter = walletAdapter
            // Does nothing unless a detail callback was set. It passes the password URL and the
            // clicked item's detail URL, then logs the item's fileDesc as the element.
            walletAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val bean = adapter.data[position] as WalletBean
                if (detailCallBack != null) {
                    val walletStatus = walletStatus
                    detailCallBack!!.detailCallBack(true, walletStatus, UrlManager.appendSensorUrl(walletData!!.setPasswordUrl, "个人中心", assemblyName), UrlManager.appendSensorUrl(bean.detailUrl, "个人中心", assemblyName))
                    //神策数据
                    val sensorBean = HomeSensorBean()
                    sensorBean.assemblyName = assemblyName
                    sensorBean.elementName = bean.fileDesc
                    sensorBean.relatedUrl = bean.detailUrl
                    sensorBean.sourceModule = "个人中心"
                    HomeSensorUtil.personalCenterElementClick(mContext, sensorBean)
                }
            }
        } else {
            walletAdapter!!.setNewInstance(walletData!!.fieldList)
        }
    }

    /**
     * The listener reads walletData when the click happens. A click before setDataReal has stored
     * data throws.
     */
    fun setDetailCallBack(detailCallBack: WalletViewHelper.WalletDetailCallBack) {
        this.detailCallBack = detailCallBack

        //查看详情的监听
        mViewBinding!!.clTopLayout.setOnClickListener { view ->
            val walletStatus = walletStatus
            detailCallBack.detailCallBack(true, walletStatus, UrlManager.appendSensorUrl(walletData!!.setPasswordUrl, "个人中心", assemblyName), UrlManager.appendSensorUrl(walletData!!.detailUrl, "个人中心", assemblyName))
            //神策数据
            val sensorBean = HomeSensorBean()
            sensorBean.assemblyName = assemblyName
            sensorBean.elementName = "查看详情"
            sensorBean.relatedUrl = walletData!!.detailUrl
            sensorBean.sourceModule = "个人中心"
            HomeSensorUtil.personalCenterElementClick(mContext, sensorBean)
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    fun setTopLineVisible(visible: Int) {
        mViewBinding!!.topLine.visibility = visible
    }

    /**
     * Updates the state and the title's right-hand icon together, so they stay in step.
     */
    fun setDrawableRightClose() {
        walletStatus = EYE_CLOSE
        mViewBinding!!.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_eye_close, 0)
    }

    fun setDrawableRightOpen() {
        walletStatus = EYE_OPEN
        mViewBinding!!.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_eye_open, 0)
    }

    /**
     * 根据上边距类型设置上边距和顶部分割线
     */
    fun setMarginTop(topMarginType: String?, layoutParams: ViewGroup.MarginLayoutParams) {
        // "1" gives no margin and no line. "2" gives a 5dp margin and no line. "3" gives no margin
        // and shows the top line. Null or any other value falls through to no margin and no line.
        // Only the passed params are changed; the caller must apply them.
        if (topMarginType != null) {
            when (topMarginType) {
                "1" -> {
                    layoutParams.topMargin = 0
                    setTopLineVisible(GONE)
                    return
                }
                "2" -> {
                    setTopLineVisible(GONE)
                    //设置上边距为5个dp
                    layoutParams.topMargin = ScreenUtils.dip2px(mContext, 5f)
                    return
                }
                "3" -> {
                    layoutParams.topMargin = 0
                    setTopLineVisible(VISIBLE)
                    return
                }
            }
        }
        layoutParams.topMargin = 0
        setTopLineVisible(GONE)
    }

    /**
     * The click only reports the current status; it does not flip it. Any status other than
     * EYE_CLOSE, including EYE_STATUE_REQUESTING, is logged as "钱包睁眼".
     */
    fun setOnWalletStatusClick(walletStatusCallBack: WalletViewHelper.WalletStatusCallBack) {
        this.walletStatusCallBack = walletStatusCallBack
        mViewBinding!!.tvTitle.setOnClickListener { view ->
            val bean = HomeSensorBean()
            bean.assemblyName = assemblyName
            if (walletStatus == EYE_CLOSE) {
                bean.elementName = "钱包闭眼"
            } else {
                bean.elementName = "钱包睁眼"
            }
            bean.sourceModule = "个人中心"
            HomeSensorUtil.personalCenterElementClick(mContext, bean)
            walletStatusCallBack.callBackStatus(walletStatus, UrlManager.appendSensorUrl(walletData!!.setPasswordUrl, "个人中心", assemblyName))
        }
    }


    /**
     * Applies the component background, the typeface style and the title text, and returns this so
     * calls can be chained.
     */
    fun setTitle(@ColorInt titleTextColor: Int, attrBean: AttrBean, isBold: Boolean, italics: Boolean, underLine: Boolean): WalletView {
        setBackgroundColor(ColorParseUtil.parseColor(attrBean.componentBg))
        // Both flags together give BOLD_ITALIC; otherwise the single matching style or NORMAL is
        // used.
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
            // Replaces all paint flags with underline plus anti-alias. A later call with underLine
            // false leaves the flags as they were.
            mViewBinding!!.tvTitle.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // A color of 0 keeps the current text color.
        if (titleTextColor != 0) {
            mViewBinding!!.tvTitle.setTextColor(titleTextColor)
        }
        // An empty name keeps the existing title text, but assemblyName below is still
        // overwritten.
        if (!TextUtils.isEmpty(attrBean.componentName)) {
            mViewBinding!!.tvTitle.text = attrBean.componentName
        }
        assemblyName = attrBean.componentName
        return this
    }

    interface OnWindowFocusChange {
        fun windowFocusChange()
    }

    interface OnAttachedToWindow {
        fun onAttachedToWindow()
    }

    /**
     * EYE_CLOSE is 0, the same as the default of walletStatus.
     */
    companion object {
        //钱包状态
        const val EYE_OPEN = 1
        const val EYE_CLOSE = 0
        const val EYE_STATUE_REQUESTING = -1
    }
}
