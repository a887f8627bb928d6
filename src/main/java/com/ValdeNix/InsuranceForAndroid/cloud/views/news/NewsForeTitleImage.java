/*
 * Builds a title strip that shows a styled title above three images and reports taps on those
 * images to a registered callback. After construction inflates the layout into this view, setData
 * paints the background and, given exactly three children, loads each child's first model image
 * into ivFirst, ivSecond and ivThird and gives them click listeners. Every tap goes through
 * handleClickEvent, which turns the view id into an index into mDatas and passes that child's
 * first model auth and attr to onViewClickCallBack. The callback is read at tap time, so it may be
 * set before or after setData. setTitle, setMarginTop and setTitleBgColor style the view on their
 * own.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsTitleForeBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * 标题样式（后置图片）
 */
public class NewsForeTitleImage extends BaseView {

    /**
     * Holds the children from the last accepted setData; handleClickEvent indexes into it, so it
     * stays null until a list of exactly three has been accepted.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    private IOnViewClickCallBack onViewClickCallBack;//点击事件回调
    private ViewNewsTitleForeBinding mViewBinding;

    public NewsForeTitleImage(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * The attributes go only to the superclass; initView is always given null.
     */
    public NewsForeTitleImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public NewsForeTitleImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }


    /**
     * Set in initView and used by setMarginTop to convert dp to pixels.
     */
    private Context mContext;


    private void initView(Context context, AttributeSet attributeSet) {
        mContext=context;
        // Inflated with attachToParent false and then added by addView, so the root becomes a
        // child of this view exactly once.
        mViewBinding = ViewNewsTitleForeBinding.inflate(LayoutInflater.from(context), this, false);
        View rootView = mViewBinding.getRoot();
        addView(rootView);
    }

    /**
     * The background is applied before the size check, so a rejected list still changes it. Each
     * accepted child must have a non-empty model list, because model.get(0) is read without a
     * check; zhanwei is the placeholder image passed with each URL.
     */
    private void setData(AttrBean attr, List<ContentBean.ChildrenBean> datas) {
        setTitleBgColor(ColorParseUtil.parseColor(attr.componentBg));
        if (ListUtil.isEmpty(datas) || datas.size() != 3) {
            //此组件必须有3个子元素
            LogUtil.e("GridThree", "填充数据错误");
            return;
        }
        this.mDatas = datas;
        ContentBean.ChildrenBean firstBean = datas.get(0);
        //第一个子元素
        GlideUtil.loadImage(firstBean.model.get(0).attr.btnImg, mViewBinding.ivFirst,R.drawable.zhanwei);
        //中间元素
        ContentBean.ChildrenBean middleBean = datas.get(1);
        GlideUtil.loadImage(middleBean.model.get(0).attr.btnImg, mViewBinding.ivSecond,R.drawable.zhanwei);
        //右边元素BTN
        ContentBean.ChildrenBean rightBean = datas.get(2);
        GlideUtil.loadImage(rightBean.model.get(0).attr.btnImg, mViewBinding.ivThird,R.drawable.zhanwei);
        //======================================处理item点击事件
        mViewBinding.ivFirst.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                handleClickEvent(v);
            }
        });
        mViewBinding.ivSecond.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                handleClickEvent(v);
            }
        });
        mViewBinding.ivThird.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                handleClickEvent(v);
            }
        });

    }

    /**
     * Maps ivFirst to 0, ivSecond to 1, ivThird to 2 and ivFore to 3, and returns with no callback
     * for any other id. For example, a tap on ivSecond sends mDatas.get(1).model.get(0).auth and
     * attr.
     */
    public void handleClickEvent(View v){
        int index=0;
        switch (v.getId()){
            case R.id.ivFirst://大图

                index=0;
                break;
            case R.id.ivSecond://中间
                index=1;
                break;
            case R.id.ivThird://大图

                index=2;
                break;
            case R.id.ivFore:


                index=3;
                break;
            default:
                return;
        }


        // Taps that come before a callback is registered are dropped.
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(index).model.get(0).auth, mDatas.get(index).model.get(0).attr);
        }
    }

    /**
     * "3" gives no margin and shows the top line, "2" hides the line and sets a 5dp top margin
     * converted to pixels, and "1" or any other value gives no margin and no line. lineType must
     * not be null, since a switch on a null String throws NullPointerException. Only params is
     * changed, so the caller must apply it.
     */
    public void setMarginTop(String lineType, ViewGroup.MarginLayoutParams params) {
        switch (lineType) {
            case "3":
                params.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                break;
            case "2":
                setTopLineVisible(View.GONE);
                params.topMargin = ScreenUtils.dip2px(mContext, 5);
                break;
            case "1":
            default:
                params.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;

        }
    }


    /**
     * 设置item点击事件回调
     *
     * @param onViewClickCallBack
     */
    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 说明 ： 设置标题
     *
     * @param textColor  标题颜色
     * @param title      标题内容
     * @param isBold     是否加粗
     * @param isSlant    是否斜体
     * @param isShowLine 是否显示下划线
     */
    public NewsForeTitleImage setTitle(@ColorInt int textColor, String title, boolean isBold, boolean isSlant, boolean isShowLine) {
        //是否是 斜体加粗
        if (isSlant && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isSlant) {
            //是否是 斜体
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            //是否是 加粗
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        // setFlags replaces all paint flags with underline plus anti-alias. Passing false leaves
        // any earlier underline in place.
        if (isShowLine) {
            //设置下划线
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // A color of 0 keeps the current text color, and a null or empty title keeps the current
        // text.
        if (textColor != 0) {
            mViewBinding.tvTitle.setTextColor(textColor);
        }
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.tvTitle.setText(title);
        }
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * 0 means "leave unchanged", so a fully transparent color cannot be set through this method.
     */
    public void setTitleBgColor(@ColorInt int titleBgColor) {
        if (titleBgColor == 0) {
            return;
        }
        setBackgroundColor(titleBgColor);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
