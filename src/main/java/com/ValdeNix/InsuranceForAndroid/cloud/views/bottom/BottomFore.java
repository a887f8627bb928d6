/*
 * A four-slot bottom bar is built from a list of ContentBean.ChildrenBean entries, each slot
 * showing an active image, an inactive image, a label and an optional subscript badge. setData
 * must run first: it stores the list and selected index, gives each entry's first model a
 * HomeSensorBean, and styles slot 0 inline and slots 1 to 3 through setDataAndCallBack. Clicks are
 * turned into a slot index and sent to the reClick or onViewClick callback, depending on whether
 * that index equals selectPosition. The first slot can also show a back-to-top image, which
 * showBackToTop, hintBackToTop, showSelectImage and hintSelectImage switch using isBackToTop and
 * showTopStatus.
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

public class BottomFore extends FrameLayout {

    /**
     * Kept for the colour lookup in setData and the dip-to-pixel conversions in setSubState.
     */
    private Context mContext;

    /**
     * Inflated once in initView; each of rlFirst, rlSecond, rlThird and rlFore has an FG (active)
     * image, a BG (inactive) image, a label and a subscript view, and the first slot also has
     * ivFirstBackToTop.
     */
    private ViewBottomFiveBinding mViewBinding;


    /**
     * Holds the list from the last setData; showBackToTop and hintBackToTop read index 0, so they
     * must not be called before setData.
     */
    private List<ContentBean.ChildrenBean> mData;

    public BottomFore(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BottomFore(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public BottomFore(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        // Inflating with attachToRoot false and then calling addView adds the root exactly once as
        // this FrameLayout's child.
        mViewBinding = ViewBottomFiveBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Only set in setData and compared against the fixed indices 0 to 3, so a value outside that
     * range leaves every slot drawn as not selected.
     */
    private int selectPosition;

    private boolean isBackToTop;

    /**
     * Set by showBackToTop and hintBackToTop, read by showSelectImage and hintSelectImage.
     */
    private int showTopStatus = 0;//0 未显示  1 显示

    /**
     * Requires a non-empty list in which every non-null entry has a non-empty model list with attr
     * and auth, because the loop below touches each of them before any slot is filled.
     */
    public void setData(int selectPosition, AttrBean attrBean, List<ContentBean.ChildrenBean> data) {
        this.mData = data;
        this.selectPosition = selectPosition;
        // Each sensor bean pairs the component name with that button's own label.
        for (ContentBean.ChildrenBean childrenBean : data) {
            if (childrenBean == null) {
                continue;
            }
            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = attrBean.componentName;
            sensorBean.elementName = childrenBean.model.get(0).attr.btnText;
            childrenBean.model.get(0).auth.sensorBean = sensorBean;
        }
        // setBgColor ignores 0, so a parsed colour of 0 leaves the current background.
        setBgColor(ColorParseUtil.parseColor(attrBean.componentBg));

        ModelBean firstModelBean = data.get(0).model.get(0);
        GlideUtil.loadImage(firstModelBean.attr.activeBtnImg, mViewBinding.ivFirstFG, 0);
        GlideUtil.loadImage(firstModelBean.attr.backToTopImg, mViewBinding.ivFirstBackToTop, 0);
        GlideUtil.loadImage(firstModelBean.attr.btnImg, mViewBinding.ivFirstBG, 0);
        // True only when the first entry's backToTop equals "1".
        isBackToTop = TextUtils.equals("1", firstModelBean.attr.backToTop);

        // The two images are swapped with INVISIBLE rather than GONE, so the slot keeps its size
        // whichever image shows; an unselected label uses R.color.black_3 instead of the
        // configured colour.
        if (selectPosition == 0) {
            mViewBinding.ivFirstFG.setVisibility(View.VISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.INVISIBLE);
            // The style flags only test for non-empty strings: any non-empty btnTextFW gives bold,
            // btnTextFS gives italic and btnTextLine gives underline.
            setText(mViewBinding.tvFirst, ColorParseUtil.parseColor(firstModelBean.attr.btnTextColor),
                    firstModelBean.attr.btnText,
                    !TextUtils.isEmpty(firstModelBean.attr.btnTextFW),
                    !TextUtils.isEmpty(firstModelBean.attr.btnTextFS),
                    !TextUtils.isEmpty(firstModelBean.attr.btnTextLine));
        } else {
            setText(mViewBinding.tvFirst, ContextCompat.getColor(mContext, R.color.black_3),
                    firstModelBean.attr.btnText,
                    !TextUtils.isEmpty(firstModelBean.attr.btnTextFW),
                    !TextUtils.isEmpty(firstModelBean.attr.btnTextFS),
                    !TextUtils.isEmpty(firstModelBean.attr.btnTextLine));
            mViewBinding.ivFirstFG.setVisibility(View.INVISIBLE);
            mViewBinding.ivFirstBG.setVisibility(View.VISIBLE);
        }
        // Badges are always drawn with plain, non-underlined text, since all three style flags are
        // passed as false.
        setSubState(mViewBinding.tvBottomFirstSub, firstModelBean.attr.subscriptType, firstModelBean.auth.infUrl,
                ColorParseUtil.parseColor(firstModelBean.attr.subscriptBg), false, false, false);
        setClickListener(mViewBinding.rlFirst, firstModelBean);
        // Slots 1 to 3 get fixed indices, which must match the view-id mapping in
        // setClickListener.
        setDataAndCallBack(mViewBinding.rlSecond, mViewBinding.ivSecondFG, mViewBinding.ivSecondBG,
                mViewBinding.tvSecond, mViewBinding.tvBottomSecondSub, data, 1);
        setDataAndCallBack(mViewBinding.rlThird, mViewBinding.ivThirdFG, mViewBinding.ivThirdBG,
                mViewBinding.tvThird, mViewBinding.tvBottomThirdSub, data, 2);
        setDataAndCallBack(mViewBinding.rlFore, mViewBinding.ivForeFG, mViewBinding.ivForeBG,
                mViewBinding.tvFore, mViewBinding.tvBottomForeSub, data, 3);
    }

    /**
     * Any exception is caught and logged with the slot index, leaving that slot as the layout
     * defines it. For example, an entry with an empty model list makes model.get(0) throw and that
     * slot stays unstyled with no listener. The slot is hidden with GONE when the entry is missing
     * from the list or is null.
     */
    private void setDataAndCallBack(View container, ImageView ivFG, ImageView ivBG, TextView tvName, TextView tvSuber, List<ContentBean.ChildrenBean> data, int position) {
        try {
            ContentBean.ChildrenBean bean = position < data.size() ? data.get(position) : null;
            if (bean != null) {
                GlideUtil.loadImage(data.get(position).model.get(0).attr.activeBtnImg, ivFG, 0);
                GlideUtil.loadImage(data.get(position).model.get(0).attr.btnImg, ivBG, 0);
                if (selectPosition == position) {
                    ivFG.setVisibility(VISIBLE);
                    ivBG.setVisibility(INVISIBLE);
                    setText(tvName, ColorParseUtil.parseColor(data.get(position).model.get(0).attr.btnTextColor),
                            data.get(position).model.get(0).attr.btnText,
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFW),
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFS),
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextLine));
                } else {
                    setText(tvName, ContextCompat.getColor(mContext, R.color.black_3),
                            data.get(position).model.get(0).attr.btnText,
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFW),
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextFS),
                            !TextUtils.isEmpty(data.get(position).model.get(0).attr.btnTextLine));
                    ivFG.setVisibility(INVISIBLE);
                    ivBG.setVisibility(VISIBLE);
                }
                setSubState(tvSuber, data.get(position).model.get(0).attr.subscriptType, data.get(position).model.get(0).auth.infUrl,
                        ColorParseUtil.parseColor(data.get(position).model.get(0).attr.subscriptBg), false, false, false);
                setClickListener(container, data.get(position).model.get(0));
            } else {
                container.setVisibility(GONE);
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + position);
        }
    }

    /**
     * Maps subscriptType "2" and "3" to a pill badge and "4" to a dot. "1" maps to 3, which has no
     * case, so that badge is hidden like any unknown type. A null subscriptType is treated as an
     * unknown type and hides the badge.
     */
    private void setSubState(TextView tvSub, String subscriptType, String infUrl, @ColorInt int color, boolean isFW, boolean isItalic, boolean isLine) {
        int mType = -1;
        switch (subscriptType == null ? "" : subscriptType) {
            case "1":
                mType = 3;
                break;
            case "2":
                mType = 0;
                break;
            case "3":
                mType = 1;
                break;
            case "4":
                mType = 2;
                break;//小红点
        }
        switch (mType) {
            case 0:
            case 1:
                // The subscript view's background must be a GradientDrawable or this cast throws;
                // a colour of 0 keeps the drawable's existing fill.
                GradientDrawable mGroundDrawable = (GradientDrawable) tvSub.getBackground().mutate();
                if (color != 0) {
                    mGroundDrawable.setColor(color);
                }
                // A 7dp radius on a 14dp height rounds the ends fully, and the 14dp minimum width
                // makes a one-character badge a circle.
                mGroundDrawable.setCornerRadius(ScreenUtils.dip2px(mContext, 7));
                tvSub.setMinWidth(ScreenUtils.dip2px(mContext, 14));
                tvSub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
                tvSub.setBackground(mGroundDrawable);
                if (isItalic && isFW) {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (isItalic) {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (isFW) {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    tvSub.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
                if (isLine) {
                    tvSub.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // This method never sets the badge text; the view, the raw type and infUrl go to
                // insertDataCallBack, which is only invoked if set before setData.
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(tvSub, subscriptType, infUrl);
                }
                break;
            case 2:
                // The text is cleared and an 8dp square with a 4dp radius gives a round dot.
                tvSub.setText("");
                mGroundDrawable = (GradientDrawable) tvSub.getBackground().mutate();
                if (color != 0) {
                    mGroundDrawable.setColor(color);
                }
                mGroundDrawable.setCornerRadius(ScreenUtils.dip2px(mContext, 4));
                tvSub.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
                tvSub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);
                tvSub.setBackground(mGroundDrawable);
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(tvSub, subscriptType, infUrl);
                }
                break;
            default:
                // INVISIBLE keeps the badge's layout space, so the label does not move.
                tvSub.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * 0 is treated as "no colour", so fully transparent black can never be applied this way.
     */
    public void setBgColor(@ColorInt int color) {
        if (color != 0) {
            setBackgroundColor(color);
        }
    }

    /**
     * Does not check selectPosition; it hides both first-slot images so only the back-to-top image
     * shows, and only when the first entry has a backToTopText.
     */
    public void showBackToTop() {
        if (isBackToTop && !TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)) {
            showTopStatus = 1;
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏返回顶部的图片，恢复第一个按钮的选中图片
     */
    public void hintBackToTop() {
        // Restores the active image of the first slot even when another slot is selected.
        if (isBackToTop && !TextUtils.isEmpty(mData.get(0).model.get(0).attr.backToTopText)) {
            showTopStatus = 0;
            mViewBinding.ivFirstBG.setVisibility(INVISIBLE);
            mViewBinding.ivFirstFG.setVisibility(VISIBLE);
            mViewBinding.ivFirstBackToTop.setVisibility(INVISIBLE);
        }
    }

    /**
     * When the back-to-top state is on, the arrow image stays visible; otherwise the active image
     * is shown.
     */
    public void showSelectImage() {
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

    /**
     * Either branch leaves only the inactive image visible, but showTopStatus is kept, so a later
     * showSelectImage brings the back-to-top image back if it was showing.
     */
    public void hintSelectImage() {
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
     * isFW and isItalic combine into one of four SANS_SERIF styles. An underline replaces all
     * paint flags with underline plus anti-alias, and passing false never clears an earlier
     * underline. Colour 0 keeps the current text colour, empty text hides the view with GONE, and
     * the method returns this for chaining.
     */
    public BottomFore setText(TextView tvText, @ColorInt int color, String text, boolean isFW, boolean isItalic, boolean isLine) {
        if (isItalic && isFW) {
            tvText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            tvText.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isFW) {
            tvText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            tvText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isLine) {
            tvText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (color != 0) {
            tvText.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            tvText.setText(text);
            tvText.setVisibility(View.VISIBLE);
        } else {
            tvText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The slot index comes from the clicked view's id, not from the bean, so any other id gives
     * -1. The bean is captured when the listener is set.
     */
    public void setClickListener(View view, ModelBean bean) {
        view.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                int position = -1;
                int id = v.getId();
                if (id == R.id.rlFirst) {
                    position = 0;
                } else if (id == R.id.rlSecond) {
                    position = 1;
                } else if (id == R.id.rlThird) {
                    position = 2;
                } else if (id == R.id.rlFore) {
                    position = 3;
                }
                // selectPosition only changes in setData, so after a click the bar still treats
                // the old slot as selected until setData is called again.
                if (selectPosition == position) {
                    LogUtil.d("BottomFive", "重复点击了");
                    if (onViewReClickCallBack != null) {
                        // isBackToTop always reflects the first entry, even when another slot is
                        // clicked again.
                        onViewReClickCallBack.reClick(isBackToTop, position, bean.auth, bean.attr.backToTopText);
                    }
                } else {
                    LogUtil.d("BottomFive", "点击了" + position);
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(position, bean.auth, bean.attr);
                    }
                }
            }
        });
    }


    /**
     * Both stay null until their setters are called; while null, a click is only logged.
     */
    private IOnBottomViewClickCallBack onViewClickCallBack;
    private IOnViewReClickCallBack onViewReClickCallBack;

    /**
     * Consulted inside setSubState during setData, so it must be set before setData for the badges
     * to reach it.
     */
    private IInsertDataCallBack insertDataCallBack;

    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    public void setOnViewClickCallBack(IOnBottomViewClickCallBack callBack) {
        onViewClickCallBack = callBack;
    }

    public void setOnViewReClickCallBack(IOnViewReClickCallBack callBack) {
        onViewReClickCallBack = callBack;
    }
}
