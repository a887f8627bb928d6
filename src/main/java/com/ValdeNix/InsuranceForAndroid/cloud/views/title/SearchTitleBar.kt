/*
 * Builds a search-style title bar whose search field and up to four icon slots are filled from a
 * list of configuration children. Which child feeds which slot depends on the template type given
 * to setData. Each icon slot goes through setDataAndCallBack, which does four things: it shows or
 * hides the slot by its image URL, styles its corner badge via setSubState, forwards clicks to
 * onViewClickCallBack, and asks PublicNet for badge content. The search hint comes from
 * setHotSearch, whose config request either joins custom copy or chains into requestForward for
 * hot words. mViewBinding is created in initView and must exist before any other call, and
 * insertDataCallBack must be set before a badge of style 2 to 4 is styled.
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
import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf
import com.ValdeNix.InsuranceForAndroid.databinding.ViewTitlebarSearchLayoutBinding
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.utils.ColorParseUtil
import com.valdenix.baselibrary.utils.GlideUtil
import com.valdenix.baselibrary.utils.LogUtil
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.views.BlockQuickClickListener
import com.valdenix.baselibrary.views.title.BaseTitleBar
import com.valdenix.net.beans.home.AttrBean
import com.valdenix.net.beans.home.AuthBean
import com.valdenix.net.beans.home.ContentBean
import com.valdenix.net.beans.home.SearchTitleHotForwardResult
import com.valdenix.net.beans.home.SearchTitleHotResult
import com.valdenix.net.retorift.RetrofitAPIManager
import com.valdenix.net.utils.UrlManager
import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Title bar variant that keeps its views in a generated binding and reports data and clicks
 * through two optional callbacks.
 */
class SearchTitleBar : BaseTitleBar {
    /**
     * Set only by initView, and every other method dereferences it with !!, so those methods throw
     * until initView has run.
     */
    private var mViewBinding: ViewTitlebarSearchLayoutBinding? = null
    /**
     * Receives each badge view of style 2, 3 or 4 together with its style and interface URL, so
     * the caller can fill it in.
     */
    private var insertDataCallBack: IInsertDataCallBack? = null
    /**
     * Read at click time rather than at listener creation, so it may be set after setData.
     */
    private var onViewClickCallBack: IOnViewClickCallBack? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 处理搜索框转发问题
     */
    private fun requestForward(transformer: LifecycleTransformer<Any>? = null, infoUrl: String) {
        // An empty or null URL ends here without a request, so the hint keeps whatever text it
        // had.
        if (TextUtils.isEmpty(infoUrl)) return
        val url = UrlManager.addUrlParams(mContext, infoUrl)
        val request = RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().applicationContext)
            .getSearchHotForward(url)
        // With a transformer, the subscription follows the caller's lifecycle; with null it runs
        // unbound until the request finishes.
        val requestNew =
            if (null != transformer) request.compose(transformer) else request
        // The request runs on the IO scheduler and the result is handled on the main thread
        // because it writes to a view.
        requestNew
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result is cast to the expected type; if the cast fails, the exception
                    // goes to the error handler, which does nothing, so the hint is left
                    // unchanged.
                    val result = it as SearchTitleHotForwardResult
                    val sb = StringBuilder("")
                    // Joins the hot words with the ideographic comma, for example ["a","b","c"]
                    // gives "a、b、c"; an empty list gives an empty hint.
                    for (i in 0 until result.datas.hotWords.size) {
                        sb.append(result.datas.hotWords[i])
                        if (i != result.datas.hotWords.size - 1) {
                            sb.append("、")
                        }
                    }
                    // This writes to the binding's own search field, not to the TextView passed
                    // into setHotSearch.
                    mViewBinding!!.tvTitleSearch.hint = sb.toString()
                }, { {} })
    }

    /**
     * 添加数据到view上以及设置点击效果
     * @param view
     * @param ivView
     * @param tvSubText
     * @param children
     * @param position
     */
    private fun setDataAndCallBack(
        transformer: LifecycleTransformer<Any>? = null,
        view: View,
        ivView: ImageView,
        tvSubText: TextView,
        children: List<ContentBean.ChildrenBean?>,
        position: Int
    ) {
        // Any failure while filling the slot is caught and logged with the position; this includes
        // a list shorter than the position, an empty model list, a background that is not a
        // GradientDrawable, or an unset insertDataCallBack. The slot is then left partly filled.
        try {
            // A null child skips the slot entirely, so the slot keeps the visibility it had in the
            // layout.
            if (null != children[position]) {
                // Only model[0] of the child is used; an empty btnImg hides the whole slot through
                // setTitleView.
                setTitleView(view, ivView, 0, children[position]!!.model[0].attr.btnImg)
                val style: String = children[position]!!.model[0].attr.subscriptType
                val interfaceUrl: String = children[position]!!.model[0].auth.infUrl
                val color = children[position]!!.model[0].attr.subscriptBg
                // Bold, italic and underline are always false here, so badges of style 2 or 3
                // always get the normal sans-serif typeface.
                setSubState(
                    tvSubText,
                    style,
                    interfaceUrl,
                    ColorParseUtil.parseColor(color),
                    false,
                    false,
                    false
                )
                // The click payload pairs this child's auth with its own attr.
                setClickListener(view, children[position]!!.model[0].auth, children[position]!!.model[0].attr)
                // Badge content is requested separately; PublicNet gets the same badge type and
                // interface URL used for styling.
                getSubMessage(
                    transformer,
                    children[position]!!.model[0].attr.subscriptType,
                    children[position]!!.model[0].auth.infUrl,
                    children[position]!!.model[0].auth.infParam,
                    tvSubText
                )
            }
        } catch (e: Exception) {
            LogUtil.e("SearchTitleBar", e.message + "===" + position)
        }
    }

    /**
     * 设置角标样式 1 隐藏 2、3 数字红点 4 小红点 其他隐藏
     *
     * @param style
     */
    private fun setSubState(
        subTextView: TextView, style: String, infUrl: String,
        @ColorInt bgColor: Int, isBold: Boolean, italics: Boolean, underLine: Boolean
    ) {
        // Style "1" and any unknown style hide the badge with INVISIBLE, so it still takes up its
        // space in the layout.
        when (style) {
            "1" -> subTextView.visibility = View.INVISIBLE
            "2",
            "3" -> {
                //数字红点
                val drawable = subTextView.background.mutate() as GradientDrawable //背景颜色
                // A parsed color of 0 keeps the layout's color, so fully transparent black cannot
                // be applied.
                if (bgColor != 0) {
                    drawable.setColor(bgColor)
                }
                // A 7dp radius on a 14dp height makes the ends fully round; with one digit the
                // badge is a 14dp circle.
                drawable.cornerRadius = ScreenUtils.dip2px(
                    mContext,
                    7f
                ).toFloat()
                // Only a minimum width is set, so longer numbers widen the pill while the height
                // stays fixed at 14dp.
                subTextView.minWidth = ScreenUtils.dip2px(mContext, 14f)
                subTextView.layoutParams.height =
                    ScreenUtils.dip2px(mContext, 14f)
                subTextView.background = drawable
                // Italic and bold together give BOLD_ITALIC; otherwise each flag applies alone,
                // and NORMAL is used when neither is set.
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
                    // Assigning the flags replaces any other paint flags with underline plus
                    // anti-aliasing.
                    subTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
                // Throws if insertDataCallBack was never set.
                insertDataCallBack!!.urlViewCallBack(subTextView, style, infUrl)
            }
            "4" -> {
                //小红点
                subTextView.text = ""
                val drawable = subTextView.background.mutate() as GradientDrawable //背景颜色
                if (bgColor != 0) {
                    drawable.setColor(bgColor)
                }
                // A 4dp radius on an 8dp by 8dp box gives a plain circle.
                drawable.cornerRadius = ScreenUtils.dip2px(
                    mContext,
                    4f
                ).toFloat()
                subTextView.layoutParams.width =
                    ScreenUtils.dip2px(mContext, 8f)
                subTextView.layoutParams.height =
                    ScreenUtils.dip2px(mContext, 8f)
                subTextView.background = drawable
                // The small dot is still passed to insertDataCallBack, with style "4", so the
                // caller can tell it apart from a numbered badge.
                insertDataCallBack!!.urlViewCallBack(subTextView, style, infUrl)
            }
            else -> subTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置搜索框的位置
     */
    private fun setTvSearchMargin() {
        // The left margin becomes 20dp only when both left-side slots, third and fore, are not
        // visible.
        var tpMargin = 0
        if (mViewBinding!!.rlTitleThird.visibility != View.VISIBLE) {
            if (mViewBinding!!.rlTitleFore.visibility != View.VISIBLE) {
                tpMargin = ScreenUtils.dip2px(mContext, 20f)
            }
        }
        var tpMarginEnd = 0
        // The right margin becomes 20dp only when both right-side slots, first and second, are not
        // visible. For topNavSearchOne with first shown, this gives left 20dp and right 0.
        if (mViewBinding!!.rlTitleFirst.visibility != View.VISIBLE) {
            if (mViewBinding!!.rlTitleSecond.visibility != View.VISIBLE) {
                tpMarginEnd = ScreenUtils.dip2px(mContext, 20f)
            }
        }
        val layoutParams: RelativeLayout.LayoutParams =
            mViewBinding!!.tvTitleSearch.layoutParams as RelativeLayout.LayoutParams
        // The margins are left and right, not start and end, so right-to-left layouts are not
        // mirrored.
        layoutParams.setMargins(tpMargin, 0, tpMarginEnd, 0)
    }

    /**
     * 请求数字红点接口
     */
    fun getSubMessage(
        transformer: LifecycleTransformer<Any>? = null, type: String?, infUrl: String?,
        infParam: String?, tvSubText: TextView?
    ) {
        // The optional transformer is passed on so the badge request can follow the same
        // lifecycle.
        PublicNet.getInstance().getMessageData(transformer, type, infUrl, infParam, tvSubText)
    }

    override fun initView(context: Context?, attrs: AttributeSet?): View? {
        // The binding is inflated against this parent for layout params but not attached; its root
        // is returned to the caller.
        mViewBinding = ViewTitlebarSearchLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        // Without XML attributes, no background is set here, and the bar keeps its default until
        // setTitleBgColor is called.
        if (null != attrs) {
            // The titleBar_bg value is read as a color, with white resolved to a color int as the
            // default; context must not be null here.
            val ta = context!!.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            setBackgroundColor(
                ta.getColor(
                    R.styleable.TitleBar_titleBar_bg,
                    ContextCompat.getColor(context, com.ValdeNix.InsuranceForAndroid.R.color.white)
                )
            )
            // The TypedArray is recycled only after its value has been read.
            ta.recycle()
        }
        return mViewBinding!!.root
    }

    /**
     * 点击CallBack事件
     */
    fun setClickListener(view: View, authBean: AuthBean?, attr: AttrBean?) {
        // Each call replaces the view's previous listener, so the last setData wins for the search
        // field.
        view.setOnClickListener(object : BlockQuickClickListener() {
            override fun onBlockQuickClick(v: View?) {
                // With no callback set, the click is consumed and does nothing.
                if (null != onViewClickCallBack) {
                    onViewClickCallBack!!.onViewClick(authBean, attr)
                }
            }
        })
    }

    //设置数据
    fun setData(
        transformer: LifecycleTransformer<Any>? = null,
        type: String?,
        attr: AttrBean,
        children: List<ContentBean.ChildrenBean?>
    ) {
        //设置titleView 背景颜色
        setTitleBgColor(ColorParseUtil.parseColor(attr.componentBg))
        // Any other type only sets the background color. Each branch maps child indexes to slots.
        // One: 0 is the search field, 1 is first. Two: 0 is third, 1 is the search field, 2 is
        // first. Three: 0 is third, 1 is the search field, 2 is second, 3 is first. Four: 0 is
        // third, 1 is fore, 2 is the search field, 3 is second, 4 is first.
        when (type) {
            "topNavSearchOne" -> {
                //模板一
                if (null != children[0]) {
                    // The search field's index is read outside any try, so the list must contain
                    // that index or this branch throws. Only the text color is applied, because
                    // background and hint color are passed as 0.
                    setSearchHint(
                        0,
                        ColorParseUtil.parseColor(children[0]!!.model[0].attr.inputTextColor),
                        0,
                        children[0]!!.model[0].attr.btnTitleText
                    )
                    setClickListener(
                        mViewBinding!!.tvTitleSearch,
                        children[0]!!.model[0].auth,
                        children[0]!!.model[0].attr
                    )
                    //搜索框热搜
                    setHotSearch(transformer, mViewBinding!!.tvTitleSearch)
                }
                //first
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleFirst,
                    mViewBinding!!.ivTitleFirst,
                    mViewBinding!!.tvTitleFirstSub,
                    children,
                    1
                )
                //相对位置的设置而已
                setTvSearchMargin()
            }
            "topNavSearchTwo" -> {
                //third
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleThird,
                    mViewBinding!!.ivTitleThird,
                    mViewBinding!!.tvTitleThirdSub,
                    children,
                    0
                )
                //具体的设置
                if (null != children[1]) {
                    // Here the search field comes from children[1], so children[0] has already
                    // gone to the left-hand third slot.
                    setSearchHint(
                        0,
                        ColorParseUtil.parseColor(children[1]!!.model[0].attr.inputTextColor),
                        0,
                        children[1]!!.model[0].attr.btnTitleText
                    )
                    setClickListener(
                        mViewBinding!!.tvTitleSearch,
                        children[1]!!.model[0].auth,
                        children[1]!!.model[0].attr
                    )
                    //搜索框热搜
                    setHotSearch(transformer, mViewBinding!!.tvTitleSearch)
                }
                //one
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleFirst,
                    mViewBinding!!.ivTitleFirst,
                    mViewBinding!!.tvTitleFirstSub,
                    children,
                    2
                )
                //相对位置的设置而已
                setTvSearchMargin()
            }
            "topNavSearchThree" -> {
                //third
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleThird,
                    mViewBinding!!.ivTitleThird,
                    mViewBinding!!.tvTitleThirdSub,
                    children,
                    0
                )
                //具体的设置
                if (null != children[1]) {
                    setSearchHint(
                        0,
                        ColorParseUtil.parseColor(children[1]!!.model[0].attr.inputTextColor),
                        0,
                        children[1]!!.model[0].attr.btnTitleText
                    )
                    setClickListener(
                        mViewBinding!!.tvTitleSearch,
                        children[1]!!.model[0].auth,
                        children[1]!!.model[0].attr
                    )
                    //搜索框热搜
                    setHotSearch(transformer, mViewBinding!!.tvTitleSearch)
                }
                //two
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleSecond,
                    mViewBinding!!.ivTitleSecond,
                    mViewBinding!!.tvTitleSecondSub,
                    children,
                    2
                )
                //one
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleFirst,
                    mViewBinding!!.ivTitleFirst,
                    mViewBinding!!.tvTitleFirstSub,
                    children,
                    3
                )
                //相对位置的设置而已
                setTvSearchMargin()
            }
            "topNavSearchFour" -> {
                //third
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleThird,
                    mViewBinding!!.ivTitleThird,
                    mViewBinding!!.tvTitleThirdSub,
                    children,
                    0
                )
                //fore
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleFore,
                    mViewBinding!!.ivTitleFore,
                    mViewBinding!!.tvTitleForeSub,
                    children,
                    1
                )
                // In the four-slot template, the search field takes the middle child, index 2,
                // between the two left slots and the two right slots.
                if (null != children[2]) {
                    setSearchHint(
                        0,
                        ColorParseUtil.parseColor(children[2]!!.model[0].attr.inputTextColor),
                        0,
                        children[2]!!.model[0].attr.btnTitleText
                    )
                    setClickListener(
                        mViewBinding!!.tvTitleSearch,
                        children[2]!!.model[0].auth,
                        children[2]!!.model[0].attr
                    )
                    //搜索框热搜
                    setHotSearch(transformer, mViewBinding!!.tvTitleSearch)
                }
                //two
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleSecond,
                    mViewBinding!!.ivTitleSecond,
                    mViewBinding!!.tvTitleSecondSub,
                    children,
                    3
                )
                //one
                setDataAndCallBack(
                    transformer,
                    mViewBinding!!.rlTitleFirst,
                    mViewBinding!!.ivTitleFirst,
                    mViewBinding!!.tvTitleFirstSub,
                    children,
                    4
                )
                //相对位置的设置而已
                setTvSearchMargin()
            }
        }
    }

    /**
     * 搜索框热搜 enabled 为 1 时使用自定义文案 否则请求转发接口获取热词
     */
    fun setHotSearch(transformer: LifecycleTransformer<Any>? = null, tvTitleSearch: TextView) {
        // A fixed gateway path is appended to the default base URL to fetch the search
        // configuration.
        val url = UrlManager.appendBaseDefaultUrl(
            mContext,
            "gateway/kbc-bsc/api/noauth/searchConfig/get"
        )
        val request =
            RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().applicationContext)
                .getSearchHot(url)
        val requestNew =
            if (null != transformer) request.compose(transformer) else request
        //执行请求
        requestNew
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val result = it as SearchTitleHotResult
                    // An enabled value of "1" uses the configured custom copy; any other value,
                    // including null, takes the forwarding branch.
                    if (TextUtils.equals(result.datas.enabled, "1")) {
                        val sb = StringBuilder("")
                        // Copy entries are joined as in requestForward; two entries "x" and "y"
                        // give the hint "x、y".
                        for (i in 0 until result.datas.customCopywritings.size) {
                            sb.append(result.datas.customCopywritings[i].content)
                            if (i != result.datas.customCopywritings.size - 1) {
                                sb.append("、")
                            }
                        }
                        tvTitleSearch.hint = sb.toString()
                    } else {
                        // The forwarding URL comes from the config response, and an empty URL
                        // stops requestForward without a request.
                        val infUrl: String = result.datas.interfaceValue.infUrl
                        // The same transformer is passed on, so the chained request shares the
                        // caller's lifecycle.
                        requestForward(transformer, infUrl)
                    }
                }, { {} })
    }

    /**
     * Must be called before setData whenever a badge may have style 2, 3 or 4.
     */
    fun setInsertDataCallBack(insertDataCallBack: IInsertDataCallBack?) {
        this.insertDataCallBack = insertDataCallBack
    }

    fun setOnViewClickCallBack(onViewClickCallBack: IOnViewClickCallBack?) {
        this.onViewClickCallBack = onViewClickCallBack
    }

    /**
     * 设置SearchBar的颜色
     *
     * @param bgColor
     * @param textColor
     * @param hintColor
     * @param searchHint
     */
    fun setSearchHint(@ColorInt bgColor: Int, @ColorInt textColor: Int, @ColorInt hintColor: Int, searchHint: String?) {
        //相对位置的设置而已
        setTvSearchMargin()
        // Each color argument is applied only when it is non-zero, so passing 0 leaves that part
        // as set in the layout.
        if (bgColor != 0) {
            // The search field's background must be a GradientDrawable, or this cast throws.
            val drawable = mViewBinding!!.tvTitleSearch.background as GradientDrawable
            drawable.setColor(bgColor)
            mViewBinding!!.tvTitleSearch.background = drawable
        }
        if (textColor != 0) {
            mViewBinding!!.tvTitleSearch.setTextColor(textColor)
        }
        if (hintColor != 0) {
            mViewBinding!!.tvTitleSearch.setHintTextColor(hintColor)
        }
        if (!TextUtils.isEmpty(searchHint)) {
            mViewBinding!!.tvTitleSearch.hint = searchHint
        }
    }

    /**
     * 设置标题的背景
     *
     * @param bgColor
     */
    fun setTitleBgColor(@ColorInt bgColor: Int) {
        // A parsed color of 0 leaves the current background in place, so an unparsable or missing
        // componentBg changes nothing.
        if (bgColor != 0) {
            setBackgroundColor(bgColor)
        }
    }

    /**
     * 设置分割线
     *
     * @param visible
     */
    override fun setTitleBottomLineVisible(visible: Int) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        mViewBinding!!.titleTopLine.visibility = visible
    }

    /**
     * 设置标题的View
     *
     * @param view
     * @param imageView
     * @param bgColor
     * @param url
     * @return
     */
    fun setTitleView(view: View, imageView: ImageView?, @ColorInt bgColor: Int, url: String?): SearchTitleBar {
        // An empty or null URL sets the slot to GONE, which removes its space and can change the
        // margins computed in setTvSearchMargin.
        if (TextUtils.isEmpty(url)) {
            view.visibility = View.GONE
        } else {
            // The placeholder drawable is shown while the image loads; visibility is set at once,
            // not when the load finishes.
            GlideUtil.loadImage(url, imageView, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei)
            view.visibility = View.VISIBLE
            // setDataAndCallBack always passes 0 here, so the slot keeps its layout background.
            if (bgColor != 0) {
                view.setBackgroundColor(bgColor)
            }
        }
        // Returns this so calls can be chained.
        return this
    }
}
