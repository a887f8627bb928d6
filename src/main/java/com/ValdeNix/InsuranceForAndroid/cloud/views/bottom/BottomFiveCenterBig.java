/*
 * Renders a five-slot bottom bar from a list of content items: setData records the selected slot,
 * fills the first slot itself because it also carries a back-to-top image, and sends slots two to
 * five through setDataAndCallBack. Each slot swaps between a foreground (selected) and background
 * (unselected) image, styles its title through setText and its badge through setSubState. Clicks
 * report either a new slot or a repeat click on the selected one through the registered callbacks.
 * The back-to-top methods reuse the first slot's images and read mData and isBackToTop, so setData
 * must run before them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.bottom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBottomFiveCenterBigBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

import java.util.List;

/**
 * 自定义view
 */
public class BottomFiveCenterBig extends FrameLayout {

    /**
     * Binding for the inflated layout; every slot's image, title and badge views are reached
     * through it.
     */
    private ViewBottomFiveCenterBigBinding mViewBinding;
    private Context mContext;
    /**
     * 当前点击的那一个
     */
    private int selectPosition;
    /**
     * 是否有返回
     */
    private boolean isBackToTop;
    /**
     * 是否有返回且显示
     */
    private int showTopStatus = 0;
    /**
     * 设置底部按钮点击回调
     */
    private IOnBottomViewClickCallBack onViewClickCallBack;
    /**
     * 再次点击的回调
     */
    private IOnViewReClickCallBack onViewReClickCallBack;
    /**
     * 插入数据的回调
     */
    private IInsertDataCallBack insertDataCallBack;
    /**
     * Kept from setData so the back-to-top methods can read the first item's backToTopText later.
     */
    private List<ContentBean.ChildrenBean> mData;

    public BottomFiveCenterBig(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BottomFiveCenterBig(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public BottomFiveCenterBig(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    /**
     * The attrs parameter is not read here; only the context is stored and the layout inflated.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;

        mViewBinding =
                ViewBottomFiveCenterBigBinding.inflate(LayoutInflater.from(context), this,
                        false);
        // Inflating with attachToRoot false and then adding the root makes the binding's root the
        // single child of this FrameLayout.
        this.addView(mViewBinding.getRoot());
    }

    /**
     * 设置自定义view的数据和点击事件
     * view           view
     * imageViewFG    图片
     * imageViewBG    图片
     * imageViewTitle 标题
     * tvSub          角标
     * data
     * position
     */
    private void setDataAndCallBack(View view, ImageView imageViewFG, ImageView imageViewBG,
                                    TextView imageViewTitle, TextView tvSub,
                                    List<ContentBean.ChildrenBean> data, int position) {
        // Any exception for this slot is caught and logged with the position, so one bad slot
        // does not stop the others from being filled.
        try {
            // A null entry means a placeholder slot, and its whole view is hidden below, as is a
            // slot past the end of a list shorter than five; only the first model of each entry
            // is ever read.
            if (position < data.size() && data.get(position) != null) {
                ModelBean modelBean = data.get(position).model.get(0);
                GlideUtil.loadImage(modelBean.attr.activeBtnImg, imageViewFG, 0);
                GlideUtil.loadImage(modelBean.attr.btnImg, imageViewBG, 0);

                // Selection is decided from the selectPosition stored by setData, not from any
                // click; a click does not change it.
                if (selectPosition == position) {
                    //如果是选中了
                    imageViewFG.setVisibility(VISIBLE);
                    imageViewBG.setVisibility(INVISIBLE);

                    String textColor = modelBean.attr.btnTextColor;
                    int color = ColorParseUtil.parseColor(textColor);
                    setText(imageViewTitle, color, modelBean.attr.btnText,
                            !TextUtils.isEmpty(modelBean.attr.btnTextFW),
                            !TextUtils.isEmpty(modelBean.attr.btnTextFS),
                            !TextUtils.isEmpty(modelBean.attr.btnTextLine));
                } else {
                    //未选中状态
                    setText(imageViewTitle, ContextCompat.getColor(mContext, R.color.black_3),
                            modelBean.attr.btnText,
                            !TextUtils.isEmpty(modelBean.attr.btnTextFW),
                            !TextUtils.isEmpty(modelBean.attr.btnTextFS),
                            !TextUtils.isEmpty(modelBean.attr.btnTextLine));

                    // INVISIBLE rather than GONE keeps both images occupying space, so swapping
                    // them does not shift the layout.
                    imageViewFG.setVisibility(INVISIBLE);
                    imageViewBG.setVisibility(VISIBLE);
                }
                //数据角标状态
                setSubState(tvSub, modelBean.attr.subscriptType,
                        modelBean.auth.infUrl,
                        ColorParseUtil.parseColor(modelBean.attr.subscriptBg),
                        false, false, false);
                //设置点击事件
                setClickListener(view, modelBean);

            } else {
                //干掉 那个替补项
                view.setVisibility(GONE);
            }
        }catch (Exception e){
            LogUtil.e("NormalTitleBar",e.getMessage() +"==="+position);
        }

    }


    /**
     * @param tvSub    角标
     * @param type     角标类型
     * @param url      角标链接
     * @param color    角标背景色
     */
    private void setSubState(TextView tvSub, String type, String url, @ColorInt int color, boolean textFW, boolean italic, boolean textUnderLine) {
        // Maps the string badge type to a style case: "2" and "3" become a pill, "4" a dot, and
        // "1" maps to 3, which has no case and falls to default. For example, type "1" gives
        // subType 3, so the badge is hidden, as is any unlisted type, which stays -1.
        int subType = -1;
        switch (type == null ? "" : type) {
            case "2":
                subType = 0;
                break;
            case "3":
                subType = 1;
                break;
            case "4":
                subType = 2;
                break;
            case "1":
                subType = 3;
                break;

        }

        switch (subType) {
            case 0:
            case 1:
                // The cast requires the badge's background in the layout to be a GradientDrawable;
                // it is changed and set back so the new colour and radius apply.
                GradientDrawable pillBackground = (GradientDrawable) tvSub.getBackground().mutate();
                // A parsed colour of 0 leaves the drawable's existing colour in place.
                if (color != 0) {
                    pillBackground.setColor(color);
                }
                // A 7dp radius on a 14dp-high badge is half the height, so the ends are fully
                // rounded while the minimum 14dp width lets it grow for longer text.
                pillBackground.setCornerRadius((float) ScreenUtils.dip2px(mContext, 7));
                tvSub.setMinWidth(ScreenUtils.dip2px(mContext, 14));
                tvSub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
                tvSub.setBackground(pillBackground);

                if (italic && textFW) {//粗斜体
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (italic) {//斜体
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (textFW) {//粗体
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
                if (textUnderLine) {
                    //下划线
                    tvSub.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // The callback gets the styled badge together with the raw type and url, so
                // whatever the callback places in the badge happens after the shape is set.
                if (null != insertDataCallBack) {
                    insertDataCallBack.urlViewCallBack(tvSub, type, url);
                }
                break;
            case 2:
                // The dot style clears any text, since an 8dp square cannot show it.
                tvSub.setText("");

                GradientDrawable dotBackground = (GradientDrawable) tvSub.getBackground().mutate();
                if (color != 0) {
                    dotBackground.setColor(color);
                }
                // A 4dp radius on an 8dp square gives a circle.
                dotBackground.setCornerRadius((float) ScreenUtils.dip2px(mContext,
                        4));
                tvSub.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
                tvSub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);
                tvSub.setBackground(dotBackground);
                if (null != insertDataCallBack) {
                    insertDataCallBack.urlViewCallBack(tvSub, type, url);
                }
                break;
            default:
                tvSub.setVisibility(INVISIBLE);
                break;
        }

    }

    /**
     * 隐藏返回顶部
     */
    public void hintBackToTop() {
        // Does nothing unless the first item enables back-to-top and has non-empty backToTopText;
        // mData must already be set by setData.
        if (isBackToTop && !TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)) {
            //有返回且文字不为空
            showTopStatus = 0;
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(VISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(INVISIBLE);
        }

    }

    /**
     * 隐藏选中图片
     */
    public void hintSelectImage() {
        // Both branches end in the same state: the arrow and selected image hidden and the
        // unselected image shown.
        if (isBackToTop && showTopStatus == 1) {
            mViewBinding.ivFirstBackToTop.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(VISIBLE);
        } else {
            mViewBinding.ivFirstBackToTop.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景色值
     */
    public void setBgColor(@ColorInt int color) {
        if (color != 0) {
            setBackgroundColor(color);
        }
    }

    /**
     * 设置底部按钮点击监听事件
     *
     * @param view
     * @param modelBean
     */
    public void setClickListener(View view, ModelBean modelBean) {
        // The listener captures this slot's modelBean, so later callbacks report that slot's auth
        // and attr.
        view.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // The slot index is derived from the clicked view's id; an id that matches none of
                // the five rows leaves -1, which is then treated as a new click unless
                // selectPosition is also -1.
                int index = -1;
                int id = view.getId();
                if (id == R.id.rlFirst) {
                    index = 0;
                } else if (id == R.id.rlSecond) {
                    index = 1;
                } else if (id == R.id.rlThird) {
                    index = 2;
                } else if (id == R.id.rlFore) {
                    index = 3;
                } else if (id == R.id.rlFive) {
                    index = 4;
                }

                // selectPosition is not updated here, so a click on another slot keeps being
                // reported as new until the caller passes the new position back through setData.
                if (selectPosition == index) {
                    //点击后相同
                    LogUtil.d("BottomFive", "重复点击了");

                    if (null != onViewReClickCallBack) {
                        // A repeat click also passes isBackToTop and the item's backToTopText,
                        // giving the receiver what it needs to scroll to the top.
                        onViewReClickCallBack.reClick(isBackToTop, index, modelBean.auth, modelBean.attr.backToTopText);
                    }
                } else {
                    LogUtil.d("BottomFive", "点击了" + index);
                    //点击进来了
                    if (null != onViewClickCallBack) {
                        onViewClickCallBack.onViewClick(index, modelBean.auth, modelBean.attr);
                    }
                }

            }
        });
    }


    /**
     * @param selectPosition 上次点击的那个
     * @param attr           组件属性
     * @param data           数据
     */
    public void setData(int selectPosition, AttrBean attr, List<ContentBean.ChildrenBean> data) {
        mData = data;
        this.selectPosition = selectPosition;
        // Every non-null item gets a fresh sensor bean carrying the component name and its own
        // button text before any view is filled; null placeholder entries are skipped.
        for (ContentBean.ChildrenBean itemBean : data) {
            if (itemBean == null) {
                continue;
            }
            //传感器
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = attr.componentName;
            homeSensorBean.elementName = itemBean.model.get(0).attr.btnText;
            itemBean.model.get(0).auth.sensorBean = homeSensorBean;

        }

        // A component background that parses to 0 leaves the bar's current background unchanged.
        setBgColor(ColorParseUtil.parseColor(attr.componentBg));
        //第一个
        ModelBean itemBean = data.get(0).model.get(0);

        GlideUtil.loadImage(itemBean.attr.activeBtnImg, mViewBinding.ivFirstFG, 0);
        GlideUtil.loadImage(itemBean.attr.backToTopImg, mViewBinding.ivFirstBackToTop, 0);
        GlideUtil.loadImage(itemBean.attr.btnImg, mViewBinding.ivFirstBG, 0);

        // The back-to-top flag is true only when this field equals "1".
        isBackToTop = TextUtils.equals("1", itemBean.attr.backToTop);
        // Same selected and unselected handling as setDataAndCallBack, written out for the first
        // slot because that slot is not passed through it.
        if (selectPosition == 0) {
            //如果是选中了
            mViewBinding.ivFirstFG.setVisibility(VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);

            TextView tvFirst = mViewBinding.tvFirst;
            int color = ColorParseUtil.parseColor(itemBean.attr.btnTextColor);
            AttrBean itemBeanAttr = itemBean.attr;
            setText(tvFirst, color, itemBeanAttr.btnText,
                    !TextUtils.isEmpty(itemBeanAttr.btnTextFW),
                    !TextUtils.isEmpty(itemBeanAttr.btnTextFS),
                    !TextUtils.isEmpty(itemBeanAttr.btnTextLine));
        } else {
            //未选中状态
            TextView tvFirst = mViewBinding.tvFirst;
            AttrBean itemBeanAttr = itemBean.attr;
            setText(tvFirst, ContextCompat.getColor(mContext, R.color.black_3), itemBeanAttr.btnText,
                    !TextUtils.isEmpty(itemBeanAttr.btnTextFW),
                    !TextUtils.isEmpty(itemBeanAttr.btnTextFS),
                    !TextUtils.isEmpty(itemBeanAttr.btnTextLine));

            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(VISIBLE);
        }
        //数据角标状态

        TextView tvBottomFirstSub = mViewBinding.tvBottomFirstSub;
        String subscriptType = itemBean.attr.subscriptType;
        String infUrl = itemBean.auth.infUrl;
        @ColorInt int color = ColorParseUtil.parseColor(itemBean.attr.subscriptBg);
        // Unlike slots two to five, this call is not inside a try block, so an exception while
        // styling the first badge leaves setData.
        setSubState(tvBottomFirstSub, subscriptType, infUrl, color, false, false, false);

        setClickListener(mViewBinding.rlFirst, itemBean);
        //第二个
        setDataAndCallBack(mViewBinding.rlSecond, mViewBinding.ivSecondFG,
                mViewBinding.ivSecondBG, mViewBinding.tvSecond,
                mViewBinding.tvBottomSecondSub, data, 1);

        //第三个
        // A null title is passed for the third slot; setText returns at once on null, so that slot
        // has only images and a badge.
        setDataAndCallBack(mViewBinding.rlThird, mViewBinding.ivThirdFG,
                mViewBinding.ivThirdBG, null,
                mViewBinding.tvBottomThirdSub, data, 2);

        //第四个
        setDataAndCallBack(mViewBinding.rlFore, mViewBinding.ivForeFG,
                mViewBinding.ivForeBG, mViewBinding.tvFore,
                mViewBinding.tvBottomForeSub, data, 3);

        //第五个
        setDataAndCallBack(mViewBinding.rlFive, mViewBinding.ivFiveFG,
                mViewBinding.ivFiveBG, mViewBinding.tvFive,
                mViewBinding.tvBottomFiveSub, data, 4);
    }

    /**
     * Must be set before setData for badge callbacks to fire, since setSubState checks it while
     * filling.
     */
    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    /**
     * Read when a slot is clicked, so it can be set before or after setData.
     */
    public void setOnViewClickCallBack(IOnBottomViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setOnViewReClickCallBack(IOnViewReClickCallBack onViewReClickCallBack) {
        this.onViewReClickCallBack = onViewReClickCallBack;
    }


    /**
     * Returns this so calls can be chained; a null view is skipped so slots without a title can
     * share the same path.
     */
    public BottomFiveCenterBig setText(TextView tv, @ColorInt int textColor, String text, boolean isBold, boolean isItalic, boolean isUnderline) {
        if (tv == null) {
            return this;
        }
        // Bold and italic are combined into one style because setTypeface takes a single style
        // value.
        if (isItalic && isBold) {//粗斜体
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {//斜体
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {//粗体
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        // setFlags replaces all paint flags with underline plus anti-alias; passing false does not
        // clear an underline set earlier.
        if (isUnderline) {
            //下划线
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // A colour of 0 is treated as unset, keeping the view's current text colour.
        if (textColor != 0) {
            tv.setTextColor(textColor);
        }
        // Empty or null text removes the title entirely with GONE rather than showing a blank
        // line.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
            tv.setVisibility(VISIBLE);
        } else {
            tv.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 显示返回
     */
    public void showBackToTop() {
        // Same gate as hintBackToTop; status 1 records that the arrow image has replaced both
        // first-slot images.
        if (isBackToTop && !TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)) {
            showTopStatus = 1;
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(VISIBLE);
        }
    }


    /**
     * 显示icon
     */
    public void showSelectImage() {
        // If the arrow was showing (status 1), it stays visible; otherwise the first slot shows
        // its selected image.
        if (isBackToTop && showTopStatus == 1) {
            mViewBinding.ivFirstBackToTop.setVisibility(VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
        } else {
            mViewBinding.ivFirstBackToTop.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(VISIBLE);
        }
    }

}
