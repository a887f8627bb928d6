/*
 * A three-button bottom bar whose buttons are built from a server list of ChildrenBean items.
 * setData stores the list and the selected index, fills the first button itself, and fills the
 * second and third through setDataAndCallBack. Each button shows a selected (FG) or unselected
 * (BG) image, a label, an optional subscript badge styled by setSubState, and a click listener
 * that reports either a new selection or a repeat tap on the selected one. The first button can
 * also switch to a back-to-top image. isBackToTop and showTopStatus hold that state and the
 * show/hint methods toggle it, so those methods only work after setData has filled mData.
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

public class BottomThree extends FrameLayout {
    private ViewBottomFiveBinding mViewBinding;
    /**
     * The list from the last setData call; the back-to-top methods read its first item, so calling
     * them before setData throws NullPointerException.
     */
    private List<ContentBean.ChildrenBean> mData;
    private Context mContext;
    private IOnBottomViewClickCallBack onViewClickCallBack;
    private IOnViewReClickCallBack onViewReClickCallBack;
    private IInsertDataCallBack insertDataCallBack;
    /**
     * Index of the selected button, assigned only in setData; clicks compare against it to choose
     * between the click and re-click callbacks, and a click never changes it.
     */
    private int selectPosition = 0;
    /**
     * True when the first item's backToTop attribute equals "1"; every back-to-top change is gated
     * on it.
     */
    private boolean isBackToTop = false;
    /**
     * 1 while the first button shows its back-to-top image, 0 otherwise; showSelectImage and
     * hintSelectImage consult it.
     */
    private int showTopStatus = 0;


    public BottomThree(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BottomThree(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public BottomThree(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        // Inflated with attachToRoot false and added explicitly on the next line, so the binding
        // root becomes this FrameLayout's only child.
        mViewBinding = ViewBottomFiveBinding.inflate(LayoutInflater.from(context), this,false);

        addView(mViewBinding.getRoot());

    }

    /**
     * Fills the second or third button from data[position] the same way setData fills the first.
     * A position past the end of the list or a null entry hides the button with GONE.
     */
    private void setDataAndCallBack(View rlButton, ImageView ivFG, ImageView ivBG, TextView tvName, TextView tvSub, List<ContentBean.ChildrenBean> data, int position) {
        try {
            if (position < data.size() && data.get(position) != null) {
                GlideUtil.loadImage(data.get(position).model.get(0).attr.activeBtnImg, ivFG, 0);
                GlideUtil.loadImage(data.get(position).model.get(0).attr.btnImg, ivBG, 0);

                // Selected button: show the active image and use the configured text color.
                // Example: selectPosition 1 makes the second button active, and the third button
                // gets black_3 below.
                if (selectPosition == position) {
                    ivFG.setVisibility(VISIBLE);
                    ivBG.setVisibility(INVISIBLE);
                    // Bold, italic and underline are turned on whenever btnTextFW, btnTextFS or
                    // btnTextLine is non-empty; their contents are not otherwise read.
                    setText(tvName, ColorParseUtil.parseColor(data.get(position).model.get(0).attr.btnTextColor), data.get(position).model.get(0).attr.btnText,
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFW), !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFS),
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextLine));
                } else {
                    setText(tvName, ContextCompat.getColor(mContext, R.color.black_3), data.get(position).model.get(0).attr.btnText,
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFW), !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFS),
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextLine));
                    ivFG.setVisibility(INVISIBLE);
                    ivBG.setVisibility(VISIBLE);

                }

                // The badge style flags are passed as false, so the subscript text is always plain
                // sans-serif.
                setSubState(tvSub, data.get(position).model.get(0).attr.subscriptType, data.get(position).model.get(0).auth.infUrl, ColorParseUtil.parseColor(data.get(position).model.get(0).attr.subscriptBg), false, false, false);

                setClickListener(rlButton, data.get(position).model.get(0));
            } else {
                rlButton.setVisibility(GONE);
            }

        } catch (Exception e) {
            // Any failure ends here, such as a missing model entry, so the remaining steps for
            // this button are skipped.
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + position);

        }
    }

    /**
     * Styles the badge by subType: "2" and "3" give a 14dp-tall pill, "4" gives an 8dp dot, and
     * any other value, null included, hides it. The cast requires the badge background to be a
     * GradientDrawable.
     */
    private void setSubState(TextView tvSub, String subType, String url, @ColorInt int color, boolean isBold, boolean isItalic, boolean isUnderline) {
        switch (subType == null ? "" : subType) {
            case "2":
            case "3":
                GradientDrawable gradientDrawable = (GradientDrawable) tvSub.getBackground().mutate();
                // A color of 0 is treated as unset and keeps the drawable's current fill.
                if(color!=0){
                    gradientDrawable.setColor(color);
                }

                // A 7dp radius is half the 14dp height, so the ends are round, and a one-character
                // badge at the 14dp minimum width is a circle.
                gradientDrawable.setCornerRadius(ScreenUtils.dip2px(mContext, 7));
                tvSub.setMinWidth(ScreenUtils.dip2px(mContext, 14));
                tvSub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
                tvSub.setBackground(gradientDrawable);
                if (isItalic && isBold) {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (isItalic) {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (isBold) {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }

                if (isUnderline) {
                    tvSub.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // Hands the styled badge view, its type and infUrl to the host callback, when one
                // is set.
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(tvSub, subType, url);
                }
                break;

            case "4":

                // Unlike "2" and "3", this case forces the badge visible and clears its text,
                // because the dot shows no content.
                tvSub.setVisibility(View.VISIBLE);
                tvSub.setText("");
                GradientDrawable gradientDrawableRadio = (GradientDrawable) tvSub.getBackground().mutate();
                if(color!=0){
                    gradientDrawableRadio.setColor(color);
                }
                // An 8×8dp box with a 4dp radius renders as a filled circle.
                gradientDrawableRadio.setCornerRadius(ScreenUtils.dip2px(mContext, 4));
                tvSub.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
                tvSub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);
                tvSub.setBackground(gradientDrawableRadio);
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(tvSub, subType, url);
                }
                break;

            default:
                // INVISIBLE rather than GONE, so the badge keeps its layout space.
                tvSub.setVisibility(View.INVISIBLE);
                break;
        }

    }

    public void setOnViewClickCallBack(IOnBottomViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setOnViewReClickCallBack(IOnViewReClickCallBack onViewReClickCallBack) {
        this.onViewReClickCallBack = onViewReClickCallBack;
    }

    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    /**
     * Applies typeface, optional underline, color and text, and returns this for chaining. A
     * colorInt of 0 keeps the current color; empty or null text hides the view with GONE instead
     * of showing a blank label.
     */
    public BottomThree setText(TextView textView, @ColorInt int colorInt, String text, boolean isBold, boolean isItalic, boolean isUnderline) {
        if (isItalic && isBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isUnderline) {
            // setFlags replaces the paint's whole flag set with underline plus anti-alias; a false
            // isUnderline leaves the existing flags untouched.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }
        if (colorInt != 0) {
            textView.setTextColor(colorInt);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
        return this;
    }

    public void setBgColor(@ColorInt int bgColor) {
        // 0 means no color and leaves the background unchanged.
        if (bgColor != 0) {
            setBackgroundColor(bgColor);
        }


    }

    //设置回到首页控件状态
    public void showBackToTop() {
        // Acts only when back-to-top is enabled and the first item has backToTopText; otherwise
        // the images and showTopStatus are left as they are.
        if (isBackToTop) {
            if (!(TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText))) {
                showTopStatus = 1;
                mViewBinding.ivFirstBackToTop.setVisibility(VISIBLE);
                mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
                mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            }
        }
    }

    //隐藏回到首页控件状态
    public void hintBackToTop() {
        if (isBackToTop) {
            if (!(TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText))) {
                // Returns the first button to its selected image, not the unselected one.
                showTopStatus = 0;
                mViewBinding.ivFirstBackToTop.setVisibility(INVISIBLE);
                mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
                mViewBinding.ivFirstFG.setVisibility(VISIBLE);
            }
        }
    }

    //显示第一个按钮的选中图片，处于回到首页状态时显示回到首页图片
    public void showSelectImage(){
        // While back-to-top is active, the back-to-top image stands in for the selected image;
        // otherwise the normal selected image shows.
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
    //显示第一个按钮的未选中图片
    public void hintSelectImage(){
        // Both branches give the same result, leaving only the unselected image visible;
        // showTopStatus itself is not changed.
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

    public void setClickListener(View rl, ModelBean modelBean) {
        // The listener captures modelBean, so each callback receives the item bound to that
        // button, while the position comes from the clicked view's id.
        rl.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // Stays -1 for any view other than the three button containers.
                int position = -1;
                int id = v.getId();
                if (id == R.id.rlFirst) {
                    position = 0;
                } else if (id == R.id.rlSecond) {
                    position = 1;
                } else if (id == R.id.rlThird) {
                    position = 2;
                }
                // Example: with selectPosition 0, a tap on rlFirst gives position 0, so reClick
                // runs with isBackToTop and the first item's backToTopText; a tap on rlSecond
                // gives 1, so onViewClick runs instead.
                if (selectPosition == position) {
                    LogUtil.d("BottomFive", "重复点击了");
                    if (onViewReClickCallBack != null) {
                        onViewReClickCallBack.reClick(isBackToTop, position, modelBean.auth,modelBean.attr.backToTopText);
                    }
                } else {
                    LogUtil.d("BottomFive", "点击了" + position);
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(position, modelBean.auth, modelBean.attr);
                    }
                }

            }
        });
    }

    /**
     * Must run before the other state methods. position is the selected index, and mData needs at
     * least one item with a model, because the first button is filled outside any try/catch.
     */
    public void setData(int position, AttrBean attrBean, List<ContentBean.ChildrenBean> mData) {
        this.mData = mData;
        selectPosition = position;
        // Attaches a HomeSensorBean holding the component name and button text to each item's
        // auth, so the auth passed to click callbacks carries it; an item with an empty model list
        // or a null auth throws here.
        for (ContentBean.ChildrenBean childrenBean : mData) {
            if (childrenBean == null) {
                continue;
            }
            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = attrBean.componentName;
            sensorBean.elementName = childrenBean.model.get(0).attr.btnText;
            childrenBean.model.get(0).auth.sensorBean = sensorBean;
        }

        setBgColor(ColorParseUtil.parseColor(attrBean.componentBg));

        ModelBean firstBean = mData.get(0).model.get(0);

        GlideUtil.loadImage(firstBean.attr.activeBtnImg, mViewBinding.ivFirstFG, 0);
        GlideUtil.loadImage(firstBean.attr.backToTopImg, mViewBinding.ivFirstBackToTop, 0);
        GlideUtil.loadImage(firstBean.attr.btnImg, mViewBinding.ivFirstBG, 0);
        // Recomputed on every setData call, while showTopStatus keeps its previous value.
        isBackToTop = TextUtils.equals("1",firstBean.attr.backToTop);

        if (position == 0) {
            mViewBinding.ivFirstFG.setVisibility(VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            setText(mViewBinding.tvFirst, ColorParseUtil.parseColor(firstBean.attr.btnTextColor), firstBean.attr.btnText,
                    !TextUtils.isEmpty(firstBean.attr.btnTextFW), !TextUtils.isEmpty(firstBean.attr.btnTextFS),
                    !TextUtils.isEmpty(firstBean.attr.btnTextLine));
        } else {
            setText(mViewBinding.tvFirst, ContextCompat.getColor(mContext, R.color.black_3), firstBean.attr.btnText,
                    !TextUtils.isEmpty(firstBean.attr.btnTextFW), !TextUtils.isEmpty(firstBean.attr.btnTextFS),
                    !TextUtils.isEmpty(firstBean.attr.btnTextLine));
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(VISIBLE);

        }
        setSubState(mViewBinding.tvBottomFirstSub, firstBean.attr.subscriptType, firstBean.auth.infUrl, ColorParseUtil.parseColor(firstBean.attr.subscriptBg), false, false, false);

        setClickListener(mViewBinding.rlFirst, firstBean);

        // The second and third buttons go through the try/catch helper, and a list shorter than
        // three hides the missing buttons.
        setDataAndCallBack(mViewBinding.rlSecond, mViewBinding.ivSecondFG, mViewBinding.ivSecondBG, mViewBinding.tvSecond, mViewBinding.tvBottomSecondSub, mData, 1);
        setDataAndCallBack(mViewBinding.rlThird, mViewBinding.ivThirdFG, mViewBinding.ivThirdBG, mViewBinding.tvThird, mViewBinding.tvBottomThirdSub, mData, 2);


    }

}
