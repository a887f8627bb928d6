/*
 * Builds a five-tab bottom bar from one inflated view binding and keeps each tab's selected look
 * in step with its state. setData must run first: it stores the child list, tags each child with a
 * HomeSensorBean, fills tab 0 inline and tabs 1 to 4 through setDataAndCallBack, and installs
 * click listeners. A click compares the tapped index with selectPosition and goes either to the
 * re-click callback or to the click callback. Tab 0 can also swap to a back-to-top image, tracked
 * by showTopStatus, which showSelectImage and hintSelectImage read when they redraw that tab.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBottomFiveBinding;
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

public class BottomFive extends FrameLayout {
    private ViewBottomFiveBinding mViewBinding;
    private Context mContext;
    private IInsertDataCallBack insertDataCallBack;//数据插入回调
    /**
     * Written only by showBackToTop (to 1) and hintBackToTop (to 0). It decides whether tab 0's
     * selected look uses the back-to-top image.
     */
    private int showTopStatus = 0;//0标准显示1显示backToTop
    /**
     * True only when the first child's attr.backToTop is exactly "1". Every back-to-top branch is
     * gated on it.
     */
    private boolean isBackToTop;
    private List<ContentBean.ChildrenBean> mData;
    private IOnBottomViewClickCallBack onViewClickCallBack;//view点击回调
    private IOnViewReClickCallBack onViewReClickCallBack;//view重复点击回调
    /**
     * Read by backToOldPosition as the tab whose selected look is restored; only 0 and 4 have a
     * restore step.
     */
    private int oldPosition = 0;//点击切换tab前记录上次的位置
    /**
     * Cleared by backToOldPosition and then set equal to oldPosition for every case that clears a
     * tab.
     */
    private int currentPosition = 0;//点击当前tab点记录当前点击位置
    /**
     * Set only in setData. A tap on the tab at this index counts as a repeat click, and the click
     * handler does not move it.
     */
    private int selectPosition;//当前选中位置

    public BottomFive(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BottomFive(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public BottomFive(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // a child of this FrameLayout.
        mViewBinding = ViewBottomFiveBinding.inflate(LayoutInflater.from(mContext), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * 设置底色
     *
     * @param bgColor color
     */
    public void setBgColor(@ColorInt int bgColor) {
        // A colour of 0 (fully transparent) counts as unset and leaves the current background
        // untouched.
        if (bgColor != 0) {
            setBackgroundColor(bgColor);
        }
    }

    /**
     * 显示Back To Top
     */
    public void showBackToTop() {
        // Requires setData first, because mData is read. Both isBackToTop and a non-empty
        // backToTopText on tab 0 must hold, otherwise the call changes nothing.
        if (isBackToTop && !TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)) {
            showTopStatus = 1;
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 隐藏Back To Top
     */
    public void hintBackToTop() {
        // Mirrors showBackToTop: it resets showTopStatus to 0 and brings back tab 0's selected
        // image, keeping the unselected image hidden.
        if (isBackToTop && !TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)) {
            showTopStatus = 0;
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 显示选中图
     */
    public void showSelectImage() {
        // Draws tab 0 as selected; in back-to-top mode the back-to-top image stands in for the
        // selected image.
        if (isBackToTop && showTopStatus == 1) {
            //如果支持backToTop,并且处于回到顶部状态则显示 backToTopImage
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * 隐藏选中图
     */
    public void hintSelectImage() {
        // Both branches show tab 0's unselected image, and showTopStatus is not changed here, so
        // back-to-top mode survives leaving the tab.
        if (isBackToTop && showTopStatus == 1) {
            mViewBinding.ivFirstBG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.ivFirstBG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 恢复到上次的选中位置
     */
    public void backToOldPosition() {
        // First restores the look of oldPosition, then unselects currentPosition. Example: with
        // oldPosition 4 and currentPosition 0, tab 4 is shown selected with its btnTextColor, tab
        // 0 is unselected with black_3 text, and currentPosition becomes 4. With both at 0, tab 0
        // is shown selected and nothing is cleared.
        switch (oldPosition) {
            case 0: {
                //坐标0的位置 点击过-->直接显示选中图 否则不做任何变动
                showSelectImage();
                // Text colour comes from the first child's btnTextColor, the same value setData
                // applies when tab 0 starts selected.
                mViewBinding.tvFirst.setTextColor(ColorParseUtil.parseColor(mData.get(0).model.get(0).attr.btnTextColor));
            }
            break;
            case 4: {
                //坐标4的位置 点击过-->直接显示选中图 否则不做任何变动
                mViewBinding.tvFive.setTextColor(ColorParseUtil.parseColor(mData.get(4).model.get(0).attr.btnTextColor));
                mViewBinding.ivFiveBG.setVisibility(View.INVISIBLE);
                mViewBinding.ivFiveFG.setVisibility(View.VISIBLE);
            }
            break;
        }

        //取消当前位置的选中状态
        switch (currentPosition) {
            case 0: {
                // Tab 0 is unselected only when tab 4 is the one being restored, so restoring tab
                // 0 onto itself keeps it selected.
                if (oldPosition == 4) {
                    hintSelectImage();
                    mViewBinding.tvFirst.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    currentPosition = oldPosition;
                }

            }
            break;
            case 1: {
                mViewBinding.ivSecondFG.setVisibility(View.INVISIBLE);
                mViewBinding.ivSecondBG.setVisibility(View.VISIBLE);
                mViewBinding.tvSecond.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                // Assigned after clearing, so currentPosition names the tab now drawn as selected.
                currentPosition = oldPosition;
            }
            break;
            case 2: {
                mViewBinding.ivThirdFG.setVisibility(View.INVISIBLE);
                mViewBinding.ivThirdBG.setVisibility(View.VISIBLE);
                mViewBinding.tvThird.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                currentPosition = oldPosition;
            }
            break;
            case 3: {
                mViewBinding.ivForeFG.setVisibility(View.INVISIBLE);
                mViewBinding.ivForeBG.setVisibility(View.VISIBLE);
                mViewBinding.tvFore.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                currentPosition = oldPosition;
            }
            break;
            case 4: {
                // Like case 0, tab 4 is cleared only when tab 0 is being restored.
                if (oldPosition == 0) {
                    mViewBinding.ivFiveFG.setVisibility(View.INVISIBLE);
                    mViewBinding.ivFiveBG.setVisibility(View.VISIBLE);
                    mViewBinding.tvFive.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    currentPosition = oldPosition;
                }
            }
            break;
        }
    }

    /**
     * 设置数据,以及回调
     *
     * @param itemView      itemView
     * @param mFgImg        mFgImg
     * @param mBgImg        mBgImg
     * @param mTextView     mTextView
     * @param mSubTextView  mSubTextView
     * @param data          data
     * @param childPosition childPosition
     */
    private void setDataAndCallBack(View itemView, ImageView mFgImg, ImageView mBgImg, TextView mTextView, TextView mSubTextView, List<ContentBean.ChildrenBean> data, int childPosition) {
        try {
            // An index past the list end or a null entry hides the tab with GONE.
            if (childPosition < data.size() && data.get(childPosition) != null) {
                // Both images are loaded up front, so a later selection change only flips
                // visibility.
                GlideUtil.loadImage(data.get(childPosition).model.get(0).attr.activeBtnImg, mFgImg, 0);
                GlideUtil.loadImage(data.get(childPosition).model.get(0).attr.btnImg, mBgImg, 0);
                //初始化选择位置
                if (selectPosition == childPosition) {
                    mFgImg.setVisibility(VISIBLE);
                    mBgImg.setVisibility(INVISIBLE);
                    // Bold, italic and underline are turned on by the mere presence of btnTextFW,
                    // btnTextFS and btnTextLine, not by their values. Unselected tabs use black_3
                    // instead of btnTextColor.
                    setText(mTextView,
                            ColorParseUtil.parseColor(data.get(childPosition).model.get(0).attr.btnTextColor)
                            , data.get(childPosition).model.get(0).attr.btnText, !TextUtils.isEmpty(data.get(childPosition).model.get(0).attr.btnTextFW)
                            , !TextUtils.isEmpty(data.get(childPosition).model.get(0).attr.btnTextFS)
                            , !TextUtils.isEmpty(data.get(childPosition).model.get(0).attr.btnTextLine));
                } else {
                    setText(mTextView,
                            ContextCompat.getColor(mContext, R.color.black_3),
                            data.get(childPosition).model.get(0).attr.btnText, !TextUtils.isEmpty(data.get(childPosition).model.get(0).attr.btnTextFW)
                            , !TextUtils.isEmpty(data.get(childPosition).model.get(0).attr.btnTextFS)
                            , !TextUtils.isEmpty(data.get(childPosition).model.get(0).attr.btnTextLine));
                    mFgImg.setVisibility(INVISIBLE);
                    mBgImg.setVisibility(VISIBLE);
                }
                //设置右下角标
                setSubState(mSubTextView, data.get(childPosition).model.get(0).attr.subscriptType, data.get(childPosition).model.get(0).auth.infUrl, ColorParseUtil.parseColor(data.get(childPosition).model.get(0).attr.subscriptBg), false, false, false);
                setClickListener(itemView, data.get(childPosition).model.get(0));
            } else {
                itemView.setVisibility(GONE);
            }
        } catch (Exception e) {
            // Any failure for one tab is logged with its index and does not stop the remaining
            // setDataAndCallBack calls.
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + childPosition);

        }


    }

    /**
     * 设置底部的item的数据
     *
     * @param selectPosition 选中位置
     * @param attrBean       组件属性
     * @param data           item数据
     */
    public void setData(int selectPosition, AttrBean attrBean, List<ContentBean.ChildrenBean> data) {
        // data needs at least one child with a non-empty model list, or the reads below throw.
        // showBackToTop, hintBackToTop and backToOldPosition all depend on mData stored here.
        this.mData = data;
        this.selectPosition = selectPosition;
        // Each child's auth receives a new HomeSensorBean made from the component name and that
        // child's btnText, replacing any earlier one.
        for (ContentBean.ChildrenBean childrenBean : data) {
            if (childrenBean == null) {
                continue;
            }
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = attrBean.componentName;
            homeSensorBean.elementName = childrenBean.model.get(0).attr.btnText;
            childrenBean.model.get(0).auth.sensorBean = homeSensorBean;
        }

        setBgColor(ColorParseUtil.parseColor(attrBean.componentBg));

        // Tab 0 is filled inline because it also loads the back-to-top image and sets isBackToTop.
        // Unlike tabs 1 to 4, nothing here is wrapped in a try block.
        ModelBean childModelBean = data.get(0).model.get(0);
        GlideUtil.loadImage(childModelBean.attr.activeBtnImg, mViewBinding.ivFirstFG, 0);
        GlideUtil.loadImage(childModelBean.attr.backToTopImg, mViewBinding.ivFirstBackToTop, 0);
        GlideUtil.loadImage(childModelBean.attr.btnImg, mViewBinding.ivFirstBG, 0);
        // Any value other than exactly "1", including null, leaves back-to-top mode off.
        isBackToTop = TextUtils.equals("1", childModelBean.attr.backToTop);
        //初始化选择位置
        if (selectPosition == 0) {
            mViewBinding.ivFirstFG.setVisibility(VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            setText(mViewBinding.tvFirst,
                    ColorParseUtil.parseColor(childModelBean.attr.btnTextColor)
                    , childModelBean.attr.btnText, !TextUtils.isEmpty(childModelBean.attr.btnTextFW)
                    , !TextUtils.isEmpty(childModelBean.attr.btnTextFS)
                    , !TextUtils.isEmpty(childModelBean.attr.btnTextLine));
        } else {
            setText(mViewBinding.tvFirst,
                    ContextCompat.getColor(mContext, R.color.black_3),
                    childModelBean.attr.btnText, !TextUtils.isEmpty(childModelBean.attr.btnTextFW)
                    , !TextUtils.isEmpty(childModelBean.attr.btnTextFS)
                    , !TextUtils.isEmpty(childModelBean.attr.btnTextLine));
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(VISIBLE);
        }
        //设置右下角标
        setSubState(mViewBinding.tvBottomFirstSub, childModelBean.attr.subscriptType, childModelBean.auth.infUrl, ColorParseUtil.parseColor(childModelBean.attr.subscriptBg), false, false, false);
        setClickListener(mViewBinding.rlFirst, childModelBean);

        //设置其余位置的数据
        setDataAndCallBack(mViewBinding.rlSecond, mViewBinding.ivSecondFG, mViewBinding.ivSecondBG, mViewBinding.tvSecond, mViewBinding.tvBottomSecondSub, data, 1);
        setDataAndCallBack(mViewBinding.rlThird, mViewBinding.ivThirdFG, mViewBinding.ivThirdBG, mViewBinding.tvThird, mViewBinding.tvBottomThirdSub, data, 2);
        setDataAndCallBack(mViewBinding.rlFore, mViewBinding.ivForeFG, mViewBinding.ivForeBG, mViewBinding.tvFore, mViewBinding.tvBottomForeSub, data, 3);
        setDataAndCallBack(mViewBinding.rlFive, mViewBinding.ivFiveFG, mViewBinding.ivFiveBG, mViewBinding.tvFive, mViewBinding.tvBottomFiveSub, data, 4);


    }

    /**
     * 设置字体样式
     *
     * @param tv         tv
     * @param textColor  文字颜色
     * @param text       text
     * @param bold       font_wight
     * @param italic     font_style
     * @param underscore text_line
     */
    public BottomFive setText(TextView tv, @ColorInt int textColor, String text, boolean bold, boolean italic, boolean underscore) {

        // The style flags combine into one of four typefaces; italic and bold together give
        // BOLD_ITALIC.
        if (italic && bold) {
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (italic) {
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (bold) {
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

        // The paint flags are replaced with underline plus anti-aliasing. Nothing here removes the
        // underline when underscore is false, so a reused TextView keeps it.
        if (underscore) {
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // 0 means keep the current colour, as in setBgColor.
        if (textColor != 0) {
            tv.setTextColor(textColor);
        }

        // Null or empty text hides the view with GONE, so it takes no space in the tab.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
            tv.setVisibility(VISIBLE);
        } else {
            tv.setVisibility(GONE);
        }

        // Returns this so calls can be chained.
        return this;
    }

    /**
     * 的view的点击事件
     *
     * @param itemView  itemView
     * @param modelBean modelBean
     */
    public void setClickListener(View itemView, ModelBean modelBean) {
        // The listener captures this tab's modelBean, so the callbacks receive that tab's auth and
        // attr, while the index comes from the clicked view's id.
        itemView.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // Stays -1 when the id matches none of the five tab containers, and such a click
                // is reported as a normal click with index -1.
                int position = -1;
                if (v.getId() == R.id.rlFirst) {
                    position = 0;
                } else if (v.getId() == R.id.rlSecond) {
                    position = 1;
                } else if (v.getId() == R.id.rlThird) {
                    position = 2;
                } else if (v.getId() == R.id.rlFore) {
                    position = 3;
                } else if (v.getId() == R.id.rlFive) {
                    position = 4;
                }

                // Only the tab given to setData counts as a re-click, because selectPosition does
                // not follow later clicks. The re-click callback also receives isBackToTop and
                // this tab's backToTopText.
                if (selectPosition == position) {
                    LogUtil.d("BottomFive", "重复点击了");
                    //处理重复点击事件
                    if (onViewReClickCallBack != null) {
                        onViewReClickCallBack.reClick(isBackToTop, position, modelBean.auth, modelBean.attr.backToTopText);
                    }
                } else {
                    //处理点击事件
                    LogUtil.d("BottomFive", "点击了" + position);
                    // Both callbacks are optional; with a null callback the click is only logged.
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(position, modelBean.auth, modelBean.attr);
                    }
                }

            }
        });

    }

    /**
     * 设置右下角角标
     *
     * @param textView textView
     * @param hintType 2,3 数字角标; 4 红点; 其他 隐藏
     * @param infUrl   infUrl
     */
    private void setSubState(TextView textView, String hintType, String infUrl, @ColorInt int bgColor, boolean bold, boolean italic, boolean underline) {
        // A null hintType hides the badge like any other unlisted value.
        switch (hintType == null ? "" : hintType) {
            case "2":
            case "3": {
                // The existing background must be a GradientDrawable or this cast throws. Its
                // colour and radius are changed on that same drawable.
                GradientDrawable background = (GradientDrawable) textView.getBackground().mutate();
                if (bgColor != 0) {
                    background.setColor(bgColor);
                }
                // A 7dp radius is half the 14dp height. The badge is a 14dp circle for short text
                // and a pill that widens as the text grows.
                background.setCornerRadius(ScreenUtils.dip2px(mContext, 7));
                textView.setMinWidth(ScreenUtils.dip2px(mContext, 14));
                textView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
                textView.setBackground(background);

                if (italic && bold) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (italic) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (bold) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }

                if (underline) {
                    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // The view, type and infUrl are handed to insertDataCallBack; without a callback
                // the badge is styled but not filled here.
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(textView, hintType, infUrl);
                }
            }
            break;

            case "4": {
                // Text is cleared so only the dot shows. A 4dp radius on an 8dp square makes it a
                // circle.
                textView.setText("");
                GradientDrawable background = (GradientDrawable) textView.getBackground().mutate();
                if (bgColor != 0) {
                    background.setColor(bgColor);
                }
                background.setCornerRadius(ScreenUtils.dip2px(mContext, 4));

                textView.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
                textView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);

                textView.setBackground(background);
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(textView, hintType, infUrl);
                }
            }
            break;
            default: {
                // Any other type hides the badge with INVISIBLE, so it keeps its space in the
                // layout.
                textView.setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * Set this before setData, because setSubState reads insertDataCallBack while setData runs.
     */
    public void setInsertDataCallBack(IInsertDataCallBack dataCallBack) {
        this.insertDataCallBack = dataCallBack;
    }

    public void setOnViewClickCallBack(IOnBottomViewClickCallBack viewClickCallBack) {
        this.onViewClickCallBack = viewClickCallBack;
    }

    public void setOnViewReClickCallBack(IOnViewReClickCallBack viewReClickCallBack) {
        this.onViewReClickCallBack = viewReClickCallBack;
    }
}
