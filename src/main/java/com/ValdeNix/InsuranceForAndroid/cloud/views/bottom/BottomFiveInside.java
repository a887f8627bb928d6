/*
 * Renders a bottom tab bar of five slots, each a container with selected and unselected images, a
 * label and a badge view, all inflated from one binding. setData is the entry point: it stores the
 * children list and selected index, attaches tracking info to each child, then fills slot 0 inline
 * and slots 1–4 through setDataAndCallBack. Each slot's click listener compares its position with
 * selectPosition and calls either the click or the re-click callback. Only slot 0 can switch into
 * a back-to-top look; showBackToTop and hintBackToTop toggle it through showTopStatus, and both
 * need setData to have run first.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBottomFiveBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

/**
 * Slot order is fixed by the layout: rlFirst, rlSecond, rlThird, rlFore and rlFive map to
 * positions 0 to 4.
 */
public class BottomFiveInside extends BottomViewBase {
    private Context mContext;
    private IInsertDataCallBack insertDataCallBack;

    private ViewBottomFiveBinding mViewBinding;

    /**
     * Children list from the last setData call; the back-to-top methods read index 0, so they fail
     * until it is set.
     */
    private List<ContentBean.ChildrenBean> mData;
    /**
     * 1 while slot 0 shows its back-to-top image and text, 0 otherwise; show/hintSelectImage use
     * it to pick which slot-0 image to show.
     */
    private int showTopStatus = 0;//点击向上返回按钮状态
    /**
     * True only when slot 0's backToTop attribute equals "1"; every back-to-top method does
     * nothing useful without it.
     */
    private boolean isBackToTop;
    /**
     * Changed only by setData, never by a click, so the highlighted tab moves only when the caller
     * passes a new position to setData.
     */
    private int selectPosition = 0; //选中位置

    private IOnBottomViewClickCallBack onViewClickCallBack;
    private IOnViewReClickCallBack onViewReClickCallBack;

    public BottomFiveInside(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BottomFiveInside(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public BottomFiveInside(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        // Inflated with attachToParent false and then added explicitly, so the binding root
        // becomes this view's single child.
        mViewBinding = ViewBottomFiveBinding.inflate(LayoutInflater.from(context),this,false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Fills one of slots 1–4 from children[index], always using the first model of that child. If
     * the list holds fewer entries than index + 1, or the entry is null, the container is hidden.
     */
    private void setDataAndCallBack(LifecycleTransformer lifecycleTransformer, View container, ImageView ivFG, ImageView ivBG, TextView tv, TextView subTv, List<ContentBean.ChildrenBean> children, int index) {
        try {
            if (index < children.size() && null != children.get(index)) {
                GlideUtil.loadImage(children.get(index).model.get(0).attr.activeBtnImg, ivFG, 0);
                GlideUtil.loadImage(children.get(index).model.get(0).attr.btnImg, ivBG, 0);
                // Selected slot: show the active image, color the label with btnTextColor. Others:
                // show the plain image and use the fixed black_3 color.
                if (selectPosition == index) {
                    ivFG.setVisibility(View.VISIBLE);
                    ivBG.setVisibility(View.INVISIBLE);
                    // A non-empty btnTextFW makes the label bold, btnTextFS italic and btnTextLine
                    // underlined; the values themselves are not read.
                    setText(tv, ColorParseUtil.parseColor(children.get(index).model.get(0).attr.btnTextColor), children.get(index).model.get(0).attr.btnText,
                            !TextUtils.isEmpty(children.get(index).model.get(0).attr.btnTextFW),
                            !TextUtils.isEmpty(children.get(index).model.get(0).attr.btnTextFS),
                            !TextUtils.isEmpty(children.get(index).model.get(0).attr.btnTextLine));
                } else {
                    setText(tv, ContextCompat.getColor(mContext, R.color.black_3), children.get(index).model.get(0).attr.btnText,
                            !TextUtils.isEmpty(children.get(index).model.get(0).attr.btnTextFW),
                            !TextUtils.isEmpty(children.get(index).model.get(0).attr.btnTextFS),
                            !TextUtils.isEmpty(children.get(index).model.get(0).attr.btnTextLine));
                    ivFG.setVisibility(View.INVISIBLE);
                    ivBG.setVisibility(View.VISIBLE);
                }
                setSubState(subTv, children.get(index).model.get(0).attr.subscriptType, children.get(index).model.get(0).auth.infUrl, ColorParseUtil.parseColor(children.get(index).model.get(0).attr.subscriptBg), false, false,
                        false);
                // Badge content is fetched after the badge style is set, so the request can update
                // an already configured view.
                requestInfUrlData(lifecycleTransformer, children.get(index).model.get(0), subTv);
                setClickListener(container, children.get(index).model.get(0));
            } else {
                container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + index);
        }
    }

    /**
     * 设置角标状态，4-红点
     */

    private void setSubState(TextView subscript, String state, String stateUrl, @ColorInt int subscriptBgColor, boolean isBold, boolean isItalic, boolean isLine) {
        // Maps the server code to an internal style: "2" and "3" both give the 14 dp pill badge,
        // "4" gives the 8 dp dot, and "1", a null state or any unknown code falls through to
        // hidden.
        int type = -1;
        switch (state == null ? "" : state) {
            case "1":
                type = 3;
                break;
            case "2":
                type = 0;
                break;
            case "3":
                type = 1;
                break;
            case "4":
                type = 2;
                break;
        }
        if (type == 0 || type == 1) {
            // The badge background must already be a GradientDrawable in the layout, or this cast
            // throws. It is changed in place and then set again.
            GradientDrawable background = (GradientDrawable) subscript.getBackground().mutate();
            if (subscriptBgColor != 0) {
                // A color of 0 keeps whatever fill the drawable already has.
                background.setColor(subscriptBgColor);
            }
            // A 7 dp radius on a 14 dp tall view rounds the ends fully. One character gives a
            // 14×14 circle, and longer text stretches it into a pill because only the minimum
            // width is fixed.
            background.setCornerRadius(ScreenUtils.dip2px(mContext, 7));
            subscript.setMinWidth(ScreenUtils.dip2px(mContext, 14));
            subscript.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
            subscript.setBackground(background);
            if (isItalic && isBold) {
                subscript.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            } else if (isItalic) {
                subscript.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
            } else if (isBold) {
                subscript.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                subscript.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
            if (isLine) {
                // setFlags replaces all paint flags rather than adding to them, and nothing clears
                // the underline when isLine is false.
                subscript.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // The callback receives the styled badge together with its raw code and URL, so
            // outside code can fill it in.
            if (null != insertDataCallBack) {
                insertDataCallBack.urlViewCallBack(subscript, state, stateUrl);
            }
        } else if (type == 2) {
            // The dot carries no text; a 4 dp radius on an 8×8 dp view makes a circle.
            subscript.setText("");
            GradientDrawable background = (GradientDrawable) subscript.getBackground().mutate();
            if (subscriptBgColor != 0) {
                background.setColor(subscriptBgColor);
            }
            background.setCornerRadius(ScreenUtils.dip2px(mContext, 4));
            subscript.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
            subscript.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);
            subscript.setBackground(background);
            if (null != insertDataCallBack) {
                insertDataCallBack.urlViewCallBack(subscript, state, stateUrl);
            }
        } else {
            // INVISIBLE rather than GONE, so the badge still takes up its layout space.
            subscript.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 恢复到选中状态
     */
    public void hintBackToTop() {
        // Leaves back-to-top mode only when it is enabled and slot 0 has a label to restore. It
        // restores the active image, which assumes slot 0 is the selected tab.
        if(isBackToTop&&!TextUtils.isEmpty(mData.get(0).model.get(0).attr.btnText)){
            showTopStatus = 0;
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
            mViewBinding.tvFirst.setText(mData.get(0).model.get(0).attr.btnText);
        }
    }

    public void hintSelectImage() {
        // Both branches currently give the same result: slot 0 shows its unselected image.
        if (isBackToTop && showTopStatus==1) {
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.VISIBLE);
        }
    }

    public void requestInfUrlData(LifecycleTransformer lifecycleTransformer, ModelBean model, TextView childAt) {
        // Needs a non-null model, attr, subscriptType, auth and infUrl; if any is missing no
        // request is made and the badge keeps its local style. The lifecycle transformer ties the
        // request to the caller's lifecycle.
        if (null != model && null != model.attr && null != model.attr.subscriptType && null != model.auth && null != model.auth.infUrl) {
            PublicNet.getInstance().getMessageData(lifecycleTransformer, model.attr.subscriptType, model.auth.infUrl, model.auth.infParam, childAt);
        }
    }

    public void setBgColor(@ColorInt int componentBg) {
        // 0 means no color was given, so the existing background is kept.
        if (componentBg != 0) {
            setBackgroundColor(componentBg);
        }
    }

    /**
     * Each call replaces the container's listener. The model is captured so the callbacks report
     * that slot's auth and attr.
     */
    public void setClickListener(View container, ModelBean model) {
        container.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // Position comes from the container's id, not from the model. An id outside the
                // five slots gives -1, which never equals a valid selectPosition and so is
                // reported as a normal click.
                int position = -1;
                if(view.getId() == R.id.rlFirst){
                    position = 0;
                }else if(view.getId() == R.id.rlSecond){
                    position = 1;
                }else if(view.getId() == R.id.rlThird){
                    position = 2;
                }else if(view.getId() == R.id.rlFore){
                    position = 3;
                }else if(view.getId() == R.id.rlFive){
                    position = 4;
                }
                // Tapping the already selected tab goes to the re-click callback with the
                // back-to-top flag and text, for example to scroll up, and skips onViewClick.
                if(selectPosition == position){
                    LogUtil.d("BottomFive", "重复点击了");
                    if(null != onViewReClickCallBack){
                        onViewReClickCallBack.reClick(isBackToTop,position, model.auth, model.attr.backToTopText);
                    }
                    return;
                }
                LogUtil.d("BottomFive", "点击了" + position);
                if (null != onViewClickCallBack) {
                    onViewClickCallBack.onViewClick(position, model.auth, model.attr);
                }
            }
        });
    }

    /**
     * Every child needs a non-empty model list with non-null attr and auth; slot 0 is required,
     * while slots 1–4 may be missing. attr supplies the component name and background.
     */
    public void setData(LifecycleTransformer lifecycleTransformer, int position, AttrBean attr, List<ContentBean.ChildrenBean> children) {
        mData = children;
        selectPosition = position;
        //设置每个按钮的埋点信息
        for(ContentBean.ChildrenBean child : children) {
            if (null == child) {
                continue;
            }
            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = attr.componentName;
            sensorBean.elementName = child.model.get(0).attr.btnText;
            child.model.get(0).auth.sensorBean = sensorBean;
        }
        setBgColor(ColorParseUtil.parseColor(attr.componentBg));

        // Slot 0 is built here rather than through setDataAndCallBack because it also loads the
        // back-to-top image and reads the backToTop flag.
        ModelBean model = children.get(0).model.get(0);
        GlideUtil.loadImage(model.attr.activeBtnImg, mViewBinding.ivFirstFG, 0);
        GlideUtil.loadImage(model.attr.backToTopImg, mViewBinding.ivFirstBackToTop, 0);
        GlideUtil.loadImage(model.attr.btnImg, mViewBinding.ivFirstBG, 0);
        isBackToTop = TextUtils.equals("1", model.attr.backToTop);

        if (position == 0) {
            mViewBinding.ivFirstFG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            setText(mViewBinding.tvFirst, ColorParseUtil.parseColor(model.attr.btnTextColor), model.attr.btnText,
                    !TextUtils.isEmpty(model.attr.btnTextFW),
                    !TextUtils.isEmpty(model.attr.btnTextFS),
                    !TextUtils.isEmpty(model.attr.btnTextLine));
        } else {
            setText(mViewBinding.tvFirst, ContextCompat.getColor(mContext, R.color.black_3), model.attr.btnText,
                    !TextUtils.isEmpty(model.attr.btnTextFW),
                    !TextUtils.isEmpty(model.attr.btnTextFS),
                    !TextUtils.isEmpty(model.attr.btnTextLine));
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.VISIBLE);
        }
        // Any failure here is not caught, unlike in slots 1–4.
        setSubState(mViewBinding.tvBottomFirstSub, model.attr.subscriptType, model.auth.infUrl, ColorParseUtil.parseColor(model.attr.subscriptBg), false, false,
                false);
        requestInfUrlData(lifecycleTransformer, model, mViewBinding.tvBottomFirstSub);
        setClickListener(mViewBinding.rlFirst, model);
        // Slots 1–4 are filled in order; each one catches its own errors, and a short list hides
        // the later slots.
        setDataAndCallBack(lifecycleTransformer,mViewBinding.rlSecond, mViewBinding.ivSecondFG, mViewBinding.ivSecondBG, mViewBinding.tvSecond, mViewBinding.tvBottomSecondSub, children, 1);
        setDataAndCallBack(lifecycleTransformer,mViewBinding.rlThird, mViewBinding.ivThirdFG, mViewBinding.ivThirdBG, mViewBinding.tvThird, mViewBinding.tvBottomThirdSub, children, 2);
        setDataAndCallBack(lifecycleTransformer,mViewBinding.rlFore, mViewBinding.ivForeFG, mViewBinding.ivForeBG, mViewBinding.tvFore, mViewBinding.tvBottomForeSub, children, 3);
        setDataAndCallBack(lifecycleTransformer,mViewBinding.rlFive, mViewBinding.ivFiveFG, mViewBinding.ivFiveBG, mViewBinding.tvFive, mViewBinding.tvBottomFiveSub, children, 4);


    }

    @Override
    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    /**
     * Returns this so calls can be chained. The style flags are applied first, then the color,
     * then the text, and an empty text hides the view with GONE so it takes no space.
     */
    public BottomFiveInside setText(TextView textView, @ColorInt int color, String text, boolean isBold, boolean isItalic, boolean isLine) {
        if (isItalic && isBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isLine) {
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // 0 keeps the current text color, so a missing or unparsed color does not blank the label.
        if (color != 0) {
            textView.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        return this;
    }

    @Override
    public void setOnViewClickCallBack(IOnBottomViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    @Override
    public void setOnViewReClickCallBack(IOnViewReClickCallBack onViewReClickCallBack) {
        this.onViewReClickCallBack = onViewReClickCallBack;
    }

    public void showBackToTop() {
        // Enters back-to-top mode only if it is enabled and slot 0 has backToTopText; otherwise
        // slot 0 is left unchanged.
        if(isBackToTop&&!TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)){
            // Recorded so show/hintSelectImage keep the back-to-top image instead of switching
            // back to the normal slot-0 images.
            showTopStatus = 1;
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(View.VISIBLE);
            mViewBinding.tvFirst.setText(mData.get(0).model.get(0).attr.backToTopText);
        }
    }

    public void showSelectImage() {
        // When back-to-top mode is active, the back-to-top image wins over the active image;
        // otherwise slot 0 shows its active image.
        if (isBackToTop && showTopStatus==1) {
            mViewBinding.ivFirstBackToTop.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
        }else {
            mViewBinding.ivFirstBackToTop.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(View.VISIBLE);
        }
    }
}
