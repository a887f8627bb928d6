/*
 * Renders a configurable title bar, driven by a server-supplied layout type and a list of child
 * configs, on top of `BaseTitleBar`. `initView` inflates the binding and applies the XML
 * background; every other method assumes it has already run. `setData` picks which of the title,
 * left slot and right slot to fill. Each icon slot goes through `setDataAndCallBack`, which loads
 * the image, styles the badge through `setSubState` and wires the click. Whenever an icon
 * container's visibility may change, `setTvMargin` recomputes the title margins.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack
import com.ValdeNix.InsuranceForAndroid.databinding.ViewTitlebarCustomLayoutBinding
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.utils.ColorParseUtil
import com.valdenix.baselibrary.utils.GlideUtil
import com.valdenix.baselibrary.utils.LogUtil
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.title.BaseTitleBar
import com.valdenix.net.beans.home.AttrBean
import com.valdenix.net.beans.home.AuthBean
import com.valdenix.net.beans.home.ContentBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CustomTitleBar : BaseTitleBar {

    /**
     * Set only in `initView`; every `!!` dereference in this class relies on `initView` having run
     * first.
     */
    private var mViewBinding: ViewTitlebarCustomLayoutBinding? = null

    //消息数显示回调
    private var insertDataCallBack: IInsertDataCallBack? = null

    //点击事件回调
    private var onViewClickCallBack: IOnViewClickCallBack? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initView(context: Context?, attrs: AttributeSet?): View? {
        // Inflated with `attachToRoot` false, so the root is handed back to the caller rather than
        // added here.
        mViewBinding = ViewTitlebarCustomLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        if (attrs != null) {
            // The background attribute is read only when XML attributes are present; a view built
            // in code keeps its default background.
            val typeArray = context!!.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            setBackgroundColor(
                typeArray.getInt(
                    R.styleable.TitleBar_titleBar_bg,
                    ContextCompat.getColor(context, com.ValdeNix.InsuranceForAndroid.R.color.white)
                )
            )
            // The `TypedArray` must be recycled after use, so this stays after the last attribute
            // read.
            typeArray.recycle()
        }
        return mViewBinding!!.root
    }

    //设置消息数显示回调
    fun setInsertDataCallBack(insertDataCallBack: IInsertDataCallBack?) {
        this.insertDataCallBack = insertDataCallBack
    }

    //设置点击事件回调
    fun setOnViewClickCallBack(onViewClickCallBack: IOnViewClickCallBack?) {
        this.onViewClickCallBack = onViewClickCallBack
    }

    /**
     * `type` fixes which child index feeds each part. With "topNavTitleTwo", left is 0, title is 1
     * and right is 2. With "topNavTitleRight", title is 0 and right is 1. With "topNavTitleLeft",
     * left is 0 and title is 1. An unrecognised or null type only sets the background.
     */
    fun setData(type: String?, attr: AttrBean, children: List<ContentBean.ChildrenBean?>) {
        //背景色
        setTitleBgColor(ColorParseUtil.parseColor(attr.componentBg))
        //标题处理
        when (type) {
            "topNavTitle" -> { //标题
                // The title paths index `children` and `model[0]` directly, outside any try/catch.
                // A short list, a null child or an empty model throws here. Icon slots do not
                // throw, because `setDataAndCallBack` catches and logs.
                val titleTextColor = ColorParseUtil.parseColor(children[0]!!.model[0].attr.titleTextColor)
                val titleText = children[0]!!.model[0].attr.titleText
                // Font weight, style and underline count as on whenever their strings are
                // non-empty, whatever the text says.
                val isBold = !TextUtils.isEmpty(children[0]!!.model[0].attr.titleTextFW)
                val isItalic = !TextUtils.isEmpty(children[0]!!.model[0].attr.titleTextFS)
                val underLine = !TextUtils.isEmpty(children[0]!!.model[0].attr.titleTextLine)
                setTitle(titleTextColor, titleText, isBold, isItalic, underLine)
            }
            "topNavTitleTwo" -> { //标题，左右两个图标
                //左
                val leftLayout = mViewBinding!!.rlTitleLeft
                val leftIcon = mViewBinding!!.ivTitleLeft
                val leftIconSub = mViewBinding!!.tvTitleLeftSub
                // Runs before the title is set. Any failure for this slot is logged inside the
                // call and `setData` carries on with the title.
                setDataAndCallBack(leftLayout, leftIcon, leftIconSub, children, 0)
                //标题
                val titleTextColor = ColorParseUtil.parseColor(children[1]!!.model[0].attr.titleTextColor)
                val title = children[1]!!.model[0].attr.titleText
                val isBold = !TextUtils.isEmpty(children[1]!!.model[0].attr.titleTextFW)
                val isItalic = !TextUtils.isEmpty(children[1]!!.model[0].attr.titleTextFS)
                val underLine = !TextUtils.isEmpty(children[1]!!.model[0].attr.titleTextLine)
                setTitle(titleTextColor, title, isBold, isItalic, underLine)
                //右
                val rightLayout = mViewBinding!!.rlTitleRight
                val rightIcon = mViewBinding!!.ivTitleRight
                val rightIconSub = mViewBinding!!.tvTitleRightSub
                setDataAndCallBack(rightLayout, rightIcon, rightIconSub, children, 2)
            }
            "topNavTitleRight" -> { //标题，右侧一个图标
                //标题
                val titleTextColor = ColorParseUtil.parseColor(children[0]!!.model[0].attr.titleTextColor)
                val title = children[0]!!.model[0].attr.titleText
                val isBold = !TextUtils.isEmpty(children[0]!!.model[0].attr.titleTextFW)
                val isItalic = !TextUtils.isEmpty(children[0]!!.model[0].attr.titleTextFS)
                val underLine = !TextUtils.isEmpty(children[0]!!.model[0].attr.titleTextLine)
                setTitle(titleTextColor, title, isBold, isItalic, underLine)
                //右
                val rightLayout = mViewBinding!!.rlTitleRight
                val rightIcon = mViewBinding!!.ivTitleRight
                val leftIconSub = mViewBinding!!.tvTitleRightSub
                setDataAndCallBack(rightLayout, rightIcon, leftIconSub, children, 1)
            }
            "topNavTitleLeft" -> { //标题，左侧一个图标
                //左
                val leftLayout = mViewBinding!!.rlTitleLeft
                val leftIcon = mViewBinding!!.ivTitleLeft
                val leftIconSub = mViewBinding!!.tvTitleLeftSub
                setDataAndCallBack(leftLayout, leftIcon, leftIconSub, children, 0)
                //标题
                val titleTextColor = ColorParseUtil.parseColor(children[1]!!.model[0].attr.titleTextColor)
                val title = children[1]!!.model[0].attr.titleText
                val isBold = !TextUtils.isEmpty(children[1]!!.model[0].attr.titleTextFW)
                val isItalic = !TextUtils.isEmpty(children[1]!!.model[0].attr.titleTextFS)
                val underLine = !TextUtils.isEmpty(children[1]!!.model[0].attr.titleTextLine)
                setTitle(titleTextColor, title, isBold, isItalic, underLine)
            }
        }
    }

    //设置文本标题
    fun setTextTitle(titleStr: String?): CustomTitleBar {
        mViewBinding!!.tvTitle.text = titleStr
        return this
    }

    //设置标题
    fun setTitle(
        @ColorInt titleTextColor: Int, title: String?, isBold: Boolean,
        isItalic: Boolean, underLine: Boolean
    ): CustomTitleBar {
        // Bold and italic combine into one SANS_SERIF style. When neither flag is set, the title
        // is reset to NORMAL, so earlier styling is cleared.
        if (isItalic && isBold) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding!!.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (underLine) {
            // Replaces all paint flags with underline plus anti-alias. A false `underLine` does
            // not remove an underline set by an earlier call.
            mViewBinding!!.tvTitle.paint.flags =
                Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG; //设置下划线
        }
        // A color value of 0 leaves the current text color, so fully transparent black cannot be
        // applied through this method.
        if (titleTextColor != 0) {
            mViewBinding!!.tvTitle.setTextColor(titleTextColor)
        }
        // An empty or null title keeps the existing text. To clear the title, use `setTextTitle`.
        if (!TextUtils.isEmpty(title)) {
            mViewBinding!!.tvTitle.text = title
        }
        return this
    }

    //角标文字和消息数显示
    private fun setSubState(
        subTextView: TextView, style: String, infUrl: String,
        @ColorInt titleBgColor: Int, isBold: Boolean, isItalic: Boolean, underLine: Boolean
    ) {
        // `style` is the badge type. "2" and "3" give a count pill, "4" gives a plain dot, and any
        // other value hides the badge while keeping its space (INVISIBLE).
        when (style) {
            "2", "3" -> { //数字消息
                // The cast requires the badge's background to be a `GradientDrawable`. Any other
                // drawable throws `ClassCastException`, which `setDataAndCallBack` then logs.
                val gradientDrawable = subTextView.background.mutate() as GradientDrawable
                if (titleBgColor != 0) {
                    gradientDrawable.setColor(titleBgColor)
                }
                // A radius of 7dp on a 14dp height rounds both ends fully. `minWidth` lets the
                // pill grow wider for longer counts while staying at least a circle.
                gradientDrawable.cornerRadius = ScreenUtils.dip2px(mContext, 7f).toFloat()
                subTextView.minWidth = ScreenUtils.dip2px(mContext, 14f)
                subTextView.layoutParams.height = ScreenUtils.dip2px(mContext, 14f)
                subTextView.background = gradientDrawable
                //设置标题样式
                if (isItalic && isBold) {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (isItalic) {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (isBold) {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    subTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
                if (underLine) {
                    subTextView.paint.flags =
                        Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG; //设置下划线
                }
                // The badge content is filled by the callback from `style` and `infUrl`, not by
                // this class. The callback must be registered before `setData`, or this throws and
                // the error is logged.
                insertDataCallBack!!.urlViewCallBack(subTextView, style, infUrl)
            }
            "4" -> { //红点消息
                // The dot shows no text, so any count left from an earlier style is cleared.
                subTextView.text = ""
                val gradientDrawable = subTextView.background.mutate() as GradientDrawable
                if (titleBgColor != 0) {
                    gradientDrawable.setColor(titleBgColor)
                }
                // An 8dp by 8dp box with a 4dp radius draws a circle.
                gradientDrawable.cornerRadius = ScreenUtils.dip2px(mContext, 4f).toFloat()
                subTextView.layoutParams.width = ScreenUtils.dip2px(mContext, 8f)
                subTextView.layoutParams.height = ScreenUtils.dip2px(mContext, 8f)
                subTextView.background = gradientDrawable
                insertDataCallBack!!.urlViewCallBack(subTextView, style, infUrl)
            }
            else -> { //不显示
                subTextView.visibility = View.INVISIBLE
            }
        }
    }

    //设置属性和点击事件
    private fun setDataAndCallBack(
        targetLayout: View, targetView: ImageView,
        targetSubView: TextView, children: List<ContentBean.ChildrenBean?>, index: Int
    ) {
        // Every failure for one slot ends here and is only logged with the slot index. Causes
        // include an index past the list end, an empty model list, a bad cast and a missing badge
        // callback. Any step after the failing one is skipped, including the click listener.
        try {
            // A null child leaves that slot as it is, with no image, badge or click change.
            if (children[index] != null) {
                //设置图标图片
                setTitleImage(targetLayout, targetView, 0, children[index]!!.model[0].attr.btnImg)
                //设置角标样式
                val subState = children[index]!!.model[0].attr.subscriptType
                val infUrl = children[index]!!.model[0].auth.infUrl
                val titleBgColor = ColorParseUtil.parseColor(children[index]!!.model[0].attr.subscriptBg)
                val isBold = !TextUtils.isEmpty(children[index]!!.model[0].attr.titleTextFW)
                val isItalic = !TextUtils.isEmpty(children[index]!!.model[0].attr.titleTextFS)
                val underLine = !TextUtils.isEmpty(children[index]!!.model[0].attr.titleTextLine)
                // The badge reuses the child's `titleText*` fields for its own font style.
                setSubState(targetSubView, subState, infUrl, titleBgColor, isBold, isItalic, underLine)
                //添加图片点击事件回调
                setClickListener(targetLayout, children[index]!!.model[0].auth, children[index]!!.model[0].attr)
            }
        } catch (e: Exception) {
            LogUtil.e("NormalTitleBar", e.message + "===" + index)
        }
    }

    fun setClickListener(targetView: View, authBean: AuthBean?, attrBean: AttrBean?) {
        // The callback field is read at click time, so a callback set after this call still
        // receives clicks. Before calling the callback, the click is also reported to Sensors
        // auto-tracking.
        targetView.setOnClickListener { v ->
            onViewClickCallBack?.onViewClick(authBean, attrBean)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    //设置背景
    fun setTitleBgColor(@ColorInt titleBgColor: Int) {
        setBackgroundColor(titleBgColor)
    }

    //设置标题底部横线是否可见
    override fun setTitleBottomLineVisible(visibility: Int) {
        // This is the only member that touches the bottom divider. Callers pass the standard
        // `View` visibility constants.
        mViewBinding!!.titleBarBottomLine.visibility = visibility
    }

    //设置文本控件间距
    private fun setTvMargin() {
        // Both margins use the same rule. If either icon container is VISIBLE, both margins are 0.
        // Only when both are hidden does the title get 20dp on each side.
        val leftMagin = if (mViewBinding!!.rlTitleLeft.visibility == View.VISIBLE) {
            0
        } else if (mViewBinding!!.rlTitleRight.visibility == View.VISIBLE) {
            0
        } else {
            ScreenUtils.dip2px(mContext, 20f)
        }
        val rightMagin = if (mViewBinding!!.rlTitleLeft.visibility == View.VISIBLE) {
            0
        } else if (mViewBinding!!.rlTitleRight.visibility == View.VISIBLE) {
            0
        } else {
            ScreenUtils.dip2px(mContext, 20f)
        }

        // The margins are written straight into the existing `LayoutParams` without a new layout
        // request. The change relies on a layout pass already pending from the visibility change
        // that led here.
        val layoutParams = mViewBinding!!.tvTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(leftMagin, 0, rightMagin, 0)
    }

    //设置标题图标图片
    fun setTitleImage(
        targetLayout: View,
        targetView: ImageView?,
        @ColorInt titleBgColor: Int,
        imageUrl: String?
    ): CustomTitleBar {
        // An empty or null URL collapses the whole container (GONE), so it takes no space.
        if (TextUtils.isEmpty(imageUrl)) {
            targetLayout.visibility = View.GONE
        } else {
            targetView.let {
                // While the image loads, the placeholder drawable shows through `GlideUtil`.
                GlideUtil.loadImage(imageUrl, it, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei)
            }
            targetLayout.visibility = View.VISIBLE
            if (titleBgColor != 0) {
                targetLayout.setBackgroundColor(titleBgColor)
            }
        }
        // Runs after the visibility change, because `setTvMargin` reads the containers' current
        // visibility.
        setTvMargin()
        return this
    }

    //设置左侧图标设置是否可见
    fun setTitleLeftVisible(visibility: Int) : CustomTitleBar{
        // The container changes with the inner icon, as `setTvMargin` reads the container.
        mViewBinding!!.ivTitleLeft.visibility = visibility
        mViewBinding!!.rlTitleLeft.visibility = visibility
        setTvMargin()
        return this
    }

    //设置右侧图标设置是否可见
    fun setTitleRightVisible(visibility: Int) : CustomTitleBar{
        mViewBinding!!.ivTitleRight.visibility = visibility
        mViewBinding!!.rlTitleRight.visibility = visibility
        setTvMargin()
        return this
    }

    //设置左侧图标图片（资源图片ID/网络URL）
    fun setTitleLeftImage(@DrawableRes imageRes: Int): CustomTitleBar {
        // A resource id of 0 counts as "no icon" and collapses the left container.
        if (imageRes == 0) {
            mViewBinding!!.rlTitleLeft.visibility = View.GONE
        } else {
            mViewBinding!!.ivTitleLeft.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    imageRes
                )
            )
            mViewBinding!!.rlTitleLeft.visibility = View.VISIBLE
        }
        setTvMargin()
        return this
    }

    /**
     * The URL overload of the left icon. It follows the same rules as `setTitleImage`, applied to
     * the left slot.
     */
    fun setTitleLeftImage(@ColorInt titleBgColor: Int, imageUrl: String?): CustomTitleBar {
        if (TextUtils.isEmpty(imageUrl)) {
            mViewBinding!!.rlTitleLeft.visibility = View.GONE
        } else {
            mViewBinding!!.ivTitleLeft.let {
                GlideUtil.loadImage(imageUrl, it, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei)
            }
            mViewBinding!!.rlTitleLeft.visibility = View.VISIBLE
            if (titleBgColor != 0) {
                mViewBinding!!.rlTitleLeft.setBackgroundColor(titleBgColor)
            }
        }
        setTvMargin()
        return this
    }

    //设置右侧图片
    fun setTitleRightImage(@DrawableRes imageRes: Int): CustomTitleBar {
        // A resource id of 0 collapses the right container, matching the left-side overload.
        if (imageRes == 0) {
            mViewBinding!!.rlTitleRight.visibility = View.GONE
        } else {
            mViewBinding!!.ivTitleRight.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    imageRes
                )
            )
            mViewBinding!!.rlTitleRight.visibility = View.VISIBLE
        }
        setTvMargin()
        return this
    }

    /**
     * The URL overload of the right icon. It follows the same rules as `setTitleImage`, applied to
     * the right slot.
     */
    fun setTitleRightImage(@ColorInt titleBgColor: Int, imageUrl: String?): CustomTitleBar {
        if (TextUtils.isEmpty(imageUrl)) {
            mViewBinding!!.rlTitleRight.visibility = View.GONE
        } else {
            mViewBinding!!.ivTitleRight.let {
                GlideUtil.loadImage(imageUrl, it, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei)
            }
            mViewBinding!!.rlTitleRight.visibility = View.VISIBLE
            if (titleBgColor != 0) {
                mViewBinding!!.rlTitleRight.setBackgroundColor(titleBgColor)
            }
        }
        setTvMargin()
        return this
    }

    //设置左侧点击事件
    fun setTitleLeftClick(leftClick: View.OnClickListener?): CustomTitleBar {
        // The listener is attached only if the icon is visible at call time. Call this after
        // making the left icon visible, or the click is never wired.
        if (mViewBinding!!.ivTitleLeft.visibility == View.VISIBLE) {
            mViewBinding!!.ivTitleLeft.setOnClickListener(leftClick)
        }
        return this
    }

    //设置右侧点击事件
    fun setTitleRightClick(rightClick: View.OnClickListener?): CustomTitleBar {
        // Unlike the left side, a hidden right icon has any earlier listener removed.
        if (mViewBinding!!.ivTitleRight.visibility == View.VISIBLE) {
            mViewBinding!!.ivTitleRight.setOnClickListener(rightClick)
        } else {
            mViewBinding!!.ivTitleRight.setOnClickListener(null)
        }
        return this
    }
}
