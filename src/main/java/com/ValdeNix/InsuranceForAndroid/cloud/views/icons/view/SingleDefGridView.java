/*
 * Builds one cell of an icon grid: it inflates its own layout, then shows an image, a styled label
 * and an optional corner badge taken from one IconContentBean.ChildrenBean. setData is the entry
 * point. It stores the lifecycle transformer and the request url and parameter, styles the badge
 * through setSubState, and finally installs the click handler. The badge request in getSubMessage
 * reads those stored fields, so they must be assigned before setSubState runs, and setData keeps
 * that order. The insert-data and click callbacks are read when the badge is styled and when a
 * click happens, so they should be set before setData.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewIconRankSingleBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.icon.IconContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class SingleDefGridView extends FrameLayout {
    /**
     * Inflated once in initView; every child view used here (ivFirstFG, tvFirst, tvFirstSub,
     * rlRootView) is reached through it, so nothing else may run before initView, which the
     * constructor guarantees.
     */
    private ViewIconRankSingleBinding mViewBinding;
    private String subscriptType;
    private IOnViewClickCallBack onViewClickCallBack;
    private IInsertDataCallBack insertDataCallBack;
    private String infUrl;
    private String infParam;
    /**
     * Saved by setData and passed unchanged to every badge request; it is null until setData has
     * run.
     */
    private LifecycleTransformer transformer;
    private Context mContext;

    public SingleDefGridView(@NonNull Context context) {
        this(context, null);
    }

    public SingleDefGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDefGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The attribute set reaches only the superclass; initView receives null, so no custom XML
        // attributes are read here.
        initView(context, null);
    }

    private void setSubState(TextView icon_first_sub, String data, @ColorInt int color, boolean TxtIsBold, boolean TxtIsItalic, boolean TxtIsThrough) {

        // Turns the subscript code into a layout case: "2" and "3" give the capsule badge (0 and
        // 1), "4" gives the dot (2), while "1" maps to 3 and any other code stays -1, so both
        // reach default and hide the badge. The code must not be null, because switching on a null
        // String throws NullPointerException.
        int i = -1;
        switch (data) {
            case "1":
                i = 3;
                break;
            case "2":
                i = 0;
                break;
            case "3":
                i = 1;
                break;
            case "4":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
            case 1:
                // The cast requires the badge's layout background to be a GradientDrawable, and a
                // color of 0 keeps whatever fill it already had.
                GradientDrawable background = (GradientDrawable) icon_first_sub.getBackground().mutate();
                if (color != 0) {
                    background.setColor(color);
                }
                // A 7dp radius is half of the 14dp height, so the ends are fully round: a
                // one-character label stays a 14x14 circle, and the minimum width lets longer text
                // stretch it into a capsule.
                background.setCornerRadius(ScreenUtils.dip2px(mContext, 7));
                icon_first_sub.setMinWidth(ScreenUtils.dip2px(mContext, 14));
                icon_first_sub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 14);
                icon_first_sub.setBackground(background);
                if (TxtIsItalic && TxtIsBold) {
                    icon_first_sub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else if (TxtIsItalic) {
                    icon_first_sub.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
                } else if (TxtIsBold) {
                    icon_first_sub.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    icon_first_sub.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
                if (TxtIsThrough) {
                    // setFlags replaces every paint flag rather than adding one, so afterwards
                    // only underline and anti-alias are set.
                    icon_first_sub.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // The callback gets the badge view, the raw code and the url before the badge
                // request is issued.
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(icon_first_sub, data, infUrl);
                }
                getSubMessage();
                break;
            case 2:
                GradientDrawable gradientDrawable = (GradientDrawable) icon_first_sub.getBackground().mutate();
                if (color != 0) {
                    gradientDrawable.setColor(color);
                }
                // A 4dp radius on an 8x8dp square gives a plain round dot with no text space.
                gradientDrawable.setCornerRadius(ScreenUtils.dip2px(mContext, 4));
                icon_first_sub.getLayoutParams().width = ScreenUtils.dip2px(mContext, 8);
                icon_first_sub.getLayoutParams().height = ScreenUtils.dip2px(mContext, 8);
                icon_first_sub.setBackground(gradientDrawable);
                if (insertDataCallBack != null) {
                    insertDataCallBack.urlViewCallBack(icon_first_sub, data, infUrl);
                }
                getSubMessage();
                break;
            default:
                // INVISIBLE keeps the badge's space in the layout, so cells with and without a
                // badge keep the same geometry.
                icon_first_sub.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Always targets tvFirstSub and reads transformer, subscriptType, infUrl and infParam as last
     * stored by setData; before setData they are all null.
     */
    public void getSubMessage() {
        //定位角标网络请求
        PublicNet.getInstance().getMessageData(transformer, subscriptType, infUrl, infParam, mViewBinding.tvFirstSub);
    }

    public void initView(Context mContext, @Nullable AttributeSet attrs) {

        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // this frame's child exactly once.
        mViewBinding = ViewIconRankSingleBinding.inflate(LayoutInflater.from(mContext), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Each call replaces the previous listener. With no click callback set, a click does nothing,
     * not even the name save.
     */
    public void setClickListener(IconContentBean.ChildrenBean childrenData) {
        setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (onViewClickCallBack != null) { //如果为更多跳转则不存
                    // The "more" entry's label is not recorded. TextUtils.equals returns false for
                    // a null actionUrl, so such entries are still saved.
                    if (!TextUtils.equals("app_iconMore", childrenData.auth.actionUrl)){
                        MemorySaveManager.getInstance().saveIconUsedName(mContext, childrenData.attr.btnText);
                    }
                    onViewClickCallBack.onViewClick(childrenData.auth, null);
                }
            }
        });
    }

    /**
     * Each style flag is true when its attr string is non-empty: for example, any btnTextFW value
     * makes the label bold, and a non-empty btnTextFS together with it gives bold-italic.
     */
    public void setData(LifecycleTransformer transformer, IconContentBean.ChildrenBean data) {
        this.transformer = transformer;//角标接口刷新生命周期
        //加载第一个图片资源
        GlideUtil.loadImage(data.attr.btnImg, mViewBinding.ivFirstFG, 0);
        //设置文字
        setText(mViewBinding.tvFirst, ColorParseUtil.parseColor(data.attr.btnTextColor), data.attr.btnText, !TextUtils.isEmpty(data.attr.btnTextFW), !TextUtils.isEmpty(data.attr.btnTextFS), !TextUtils.isEmpty(data.attr.btnTextLine));
        //接口跳转地址以及传参
        infUrl = data.auth.infUrl;
        infParam = data.auth.infParam;
        //角标类型以及进入定位
        subscriptType = data.attr.subscriptType;
        // Runs after infUrl, infParam and subscriptType are assigned because the badge request
        // reads them; the three style flags are false, so the badge text always ends up in the
        // normal typeface with its paint flags untouched.
        setSubState(mViewBinding.tvFirstSub, subscriptType, ColorParseUtil.parseColor(data.attr.subscriptBg), false, false, false);
        //设置点击事件
        setClickListener(data);
    }

    public void clearData() {

    }

    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setSource(String source) {
        // "index" gives a 10dp top margin; any other value, including null, gives 0. The existing
        // layout params object is changed in place.
        if (TextUtils.equals(source, "index")) {  //首页图标布局
            MarginLayoutParams layoutParams = (MarginLayoutParams) mViewBinding.rlRootView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dip2px(mContext, 10);
        } else {
            MarginLayoutParams layoutParams = (MarginLayoutParams) mViewBinding.rlRootView.getLayoutParams();
            layoutParams.topMargin = 0;
        }
    }

    /**
     * Returns this so calls can be chained. A color of 0 leaves the current text color unchanged.
     */
    public SingleDefGridView setText(TextView textView, @ColorInt int color,
                                     String contentText, boolean TxtIsBold, boolean TxtIsItalic, boolean TxtIsThrough) {
        if (TxtIsItalic && TxtIsBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (TxtIsItalic) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (TxtIsBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (TxtIsThrough) {
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (color != 0) {
            textView.setTextColor(color);
        }
        // Empty or null text hides the label with INVISIBLE, so its space stays reserved.
        if (!TextUtils.isEmpty(contentText)) {
            textView.setText(contentText);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        return this;
    }
}
