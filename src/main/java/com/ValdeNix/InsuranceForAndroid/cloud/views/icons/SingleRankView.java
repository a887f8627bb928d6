/*
 * Displays one icon entry: an image, a styled label and an optional badge, all taken from a
 * ModelBean. setData sizes and loads the icon, styles the label, stores the auth URL and
 * parameters, and sets up the badge. For badge types "2", "3" and "4", it passes the badge view to
 * the insert callback and asks PublicNet for the badge content. Clicks are routed by
 * auth.actionUrl, either to the hint callbacks or to the view-click callback, so the setters for
 * those callbacks should be called before the user can click.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewIconRankSingleBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ModelBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class SingleRankView extends FrameLayout {

    private ViewIconRankSingleBinding mViewBinding;


    private IOnViewClickCallBack onViewClickCallBack;
    private IShowHintClick showHintClick;
    private IInsertDataCallBack insertDataCallBack;
    private LifecycleTransformer transformer;
    private Context mContext;
    private String subscriptType;
    /**
     * Copied from the bound ModelBean in setData and later read by getSubMessage and the insert
     * callback.
     */
    private String infUrl;
    private String infParam;

    public SingleRankView(@NonNull Context context) {
        this(context, null);
    }

    public SingleRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleRankView(@NonNull Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView(mContext, null);
    }

    public void initView(Context mContext, AttributeSet attributeSet) {

        mViewBinding = ViewIconRankSingleBinding.inflate(LayoutInflater.from(mContext), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Replaces any earlier click listener. When actionUrl is "收起" it calls onHintClick, when it is
     * "更多" it calls onShowClick, and any other value goes to onViewClick. The callbacks are read
     * at click time, so their setters can run after binding.
     */
    public void setClickListener(AuthBean auth, AttrBean attr) {
        setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (TextUtils.equals(auth.actionUrl, "收起")) {
                    if (showHintClick != null) {
                        showHintClick.onHintClick();
                    }
                    return;
                }
                if (TextUtils.equals(auth.actionUrl, "更多")) {
                    if (showHintClick != null) {
                        showHintClick.onShowClick();
                    }
                    return;
                }
                if (onViewClickCallBack != null) {
                    onViewClickCallBack.onViewClick(auth, attr);
                }
            }
        });
    }

    /**
     * subWh is the icon's side length in pixels, applied to both width and height; 0 keeps the
     * layout's own size.
     */
    public void setData(LifecycleTransformer transformer, int subWh, ModelBean modelBean) {
        this.transformer = transformer;
        if (subWh != 0) {
            mViewBinding.ivFirstFG.getLayoutParams().height = subWh;
            mViewBinding.ivFirstFG.getLayoutParams().width = subWh;
        }

        /**
         * 图标
         */
        GlideUtil.loadImage(modelBean.attr.btnImg, mViewBinding.ivFirstFG, 0);
        /**
         * 标题
         */
        setText(mViewBinding.tvFirst, ColorParseUtil.parseColor(modelBean.attr.btnTextColor), modelBean.attr.btnText,
                !TextUtils.isEmpty(modelBean.attr.btnTextFW), !TextUtils.isEmpty(modelBean.attr.btnTextFS), !TextUtils.isEmpty(modelBean.attr.btnTextLine));

        // These fields and transformer must be assigned before setSubState, because that method
        // passes infUrl to the callback and then calls getSubMessage, which reads all of them.
        infUrl = modelBean.auth.infUrl;
        infParam = modelBean.auth.infParam;

        /**
         * 角标
         */
        subscriptType = modelBean.attr.subscriptType;
        // Every style flag is passed as false, so the badge typeface always ends up NORMAL.
        setSubState(mViewBinding.tvFirstSub, subscriptType, ColorParseUtil.parseColor(modelBean.attr.subscriptBg), false,
                false, false);

        /**
         * click Listener
         */
        setClickListener(modelBean.auth, modelBean.attr);

    }

    private void setSubState(TextView textView, String type, @ColorInt int colorInt, boolean isFw, boolean isFs,
                             boolean isLine) {
        // type must not be null. "2" and "3" make a pill 14 dp high with a 7 dp radius, half its
        // height, so the ends are fully round; it grows in width from a 14 dp minimum.
        switch (type) {
            case "2":
            case "3":
                // Casts the badge's layout background, so that background must be a
                // GradientDrawable. A colorInt of 0 keeps its existing color.
                GradientDrawable selectBG1 = (GradientDrawable) textView.getBackground().mutate();
                if (colorInt != 0) {
                    selectBG1.setColor(colorInt);
                }
                selectBG1.setCornerRadius(ScreenUtils.dip2px(mContext, 7));//圆角
                textView.setMinWidth(ScreenUtils.dip2px(mContext, 14));
                textView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
                textView.setBackground(selectBG1);
                if (isFs && isFw) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (isFs) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (isFw) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
                if (isLine) {
                    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(textView, type, infUrl);
                }
                getSubMessage();
                break;
            case "4":
                // Type "4" gives an 8 by 8 dp dot; its 4 dp corner radius is half the side, which
                // makes a circle. It gets no text styling.
                GradientDrawable selectBG2 = (GradientDrawable) textView.getBackground().mutate();
                if (colorInt != 0) {
                    selectBG2.setColor(colorInt);
                }
                selectBG2.setCornerRadius(ScreenUtils.dip2px(mContext, 4));//圆角
                textView.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
                textView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);
                textView.setBackground(selectBG2);

                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(textView, type, infUrl);
                }
                getSubMessage();
                break;
            // Any other type hides the badge with INVISIBLE, which keeps its space in the layout.
            default:
                textView.setVisibility(INVISIBLE);
                break;


        }
    }

    /**
     * Hands tvFirstSub to PublicNet together with the stored type, URL, parameters and lifecycle
     * transformer.
     */
    public void getSubMessage() {
        PublicNet.getInstance().getMessageData(transformer, subscriptType, infUrl, infParam, mViewBinding.tvFirstSub);
    }

    /**
     * Uses the same typeface rules as the flags describe and returns this for chaining. A color of
     * 0 leaves the text color unchanged.
     */
    public SingleRankView setText(TextView textView, @ColorInt int textColor, String text, boolean isFw, boolean isFs,
                                  boolean isLine) {
        if (isFs && isFw) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isFs) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isFw) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isLine) {
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        // Null or empty text hides the label with INVISIBLE, keeping its space; non-empty text
        // shows it again.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);

            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(INVISIBLE);
        }
        return this;
    }

    public void clearData() {
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setOnClickShowHint(IShowHintClick showHintClick) {
        this.showHintClick = showHintClick;
    }

    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    public void setSource(String source) {
        // The "index" source gives rlRootView a 10 dp top margin, and every other value, including
        // null, gives 0.
        if(TextUtils.equals(source,"index")){
            ((ViewGroup.MarginLayoutParams) mViewBinding.rlRootView.getLayoutParams()).topMargin = ScreenUtils.dip2px(mContext,10);
        }else {
            ((ViewGroup.MarginLayoutParams) mViewBinding.rlRootView.getLayoutParams()).topMargin = 0;
        }
    }
}
