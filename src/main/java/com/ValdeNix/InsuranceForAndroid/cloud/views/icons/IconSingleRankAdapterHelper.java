/*
 * Builds a single-grid icon component. initView creates a FrameLayout holding a divider line and a
 * RecyclerView grid with the requested column count, and setMDataContentBean fills that grid with
 * every child through IconSingleRankAdapter. Spacing and the divider follow the component's
 * spacing code. The background is either a rounded gradient, a rounded-top card pulled up over the
 * view above it, or the plain colour set in initView. setSource and setListener must be called
 * first, because their values are captured when the adapter is built.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.ContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class IconSingleRankAdapterHelper {


    public IconSingleRankAdapter adapter;

    public RecyclerView recyclerView;

    public List<ContentBean.ChildrenBean> mData;

    public IOnViewClickCallBack onClickCallBack;

    public IInsertDataCallBack insertCallBack;

    public Context mContext;
    private FrameLayout frameLayout;
    private FrameLayout rootLayout;
    private View topLine;
    private String source;

    /**
     * Must run before setMarginTop and setTopLineVisible, which use the views created here. The
     * divider is added after the grid, so the FrameLayout draws it over the grid's top edge
     * instead of pushing the grid down.
     */
    public View initView(Context mContext, String bg, int count) {
        this.mContext = mContext;
        frameLayout = new FrameLayout(mContext);
        frameLayout.setBackgroundColor(ColorParseUtil.parseColor(bg));
        recyclerView = new RecyclerView(mContext);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, count));
        topLine = new View(mContext);
        topLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_eb));
        frameLayout.addView(recyclerView);
        frameLayout.addView(topLine);
        // These casts rely on addView having given each child default FrameLayout.LayoutParams.
        // The grid starts with 5dp above and below, and setMarginTop later replaces only the top
        // value.
        FrameLayout.LayoutParams layoutRecyclerParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutRecyclerParams.topMargin = ScreenUtils.dip2px(mContext, 5);
        layoutRecyclerParams.bottomMargin = ScreenUtils.dip2px(mContext, 5);
        topLine.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams topLineParams = (FrameLayout.LayoutParams) topLine.getLayoutParams();
        topLineParams.leftMargin = ScreenUtils.dip2px(mContext, 9);
        topLineParams.rightMargin = ScreenUtils.dip2px(mContext, 9);
        topLineParams.height = ScreenUtils.dip2px(mContext, 1);
        topLineParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return frameLayout;
    }

    /**
     * Tints the bg_icon_grid_12white drawable with bgColor and a corner radius converted from dp
     * to pixels. If the resource is missing, the background stays as it was.
     */
    public void setGradientDrawable(View rootLayout, int bgColor, int corner) {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_icon_grid_12white);
        if (gradientDrawable != null) {
            gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setCornerRadius(Util.dp2px(mContext, corner));
            rootLayout.setBackground(gradientDrawable);
        }
    }

    public void setListener(IInsertDataCallBack listener, IOnViewClickCallBack onViewClickCallBack) {
        this.onClickCallBack = onViewClickCallBack;
        this.insertCallBack = listener;
    }

    /**
     * Returns the FrameLayout, or a wrapping RelativeLayout when the rounded-top style applies.
     */
    public View setMDataContentBean(Context mContext, LifecycleTransformer transformer, int imageSize, ContentBean data, int count,boolean isGradient) {
        View view = initView(mContext, data.attr.componentBg, count);
        //数据
        setMarginTop(data.attr.spaceWithComponent);
        mData = data.children;
        adapter = new IconSingleRankAdapter(mData, imageSize, transformer, insertCallBack, onClickCallBack,source);
        recyclerView.setAdapter(adapter);

        // isGradient takes precedence, so topRadius is not checked when it is set. The parsed
        // colour is passed with white as the fallback colour, and the corners are 12dp.
        if (isGradient){
            setGradientDrawable(frameLayout, ColorParseUtil.parseColor(data.attr.componentBg, ContextCompat.getColor(mContext, R.color.white)), 12);
        }else if (TextUtils.equals(data.attr.topRadius,"1")){
            frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_top_radius13_white));
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            relativeLayout.addView(frameLayout);
            ViewGroup.MarginLayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(0,-ScreenUtils.dip2px(mContext,10),0,0);
            relativeLayout.setLayoutParams(marginLayoutParams);
            return relativeLayout;
        }
        return view;
    }

    /**
     * Sets the grid's top margin and the divider from the spacing code. "1" removes the gap, "2"
     * keeps the 5dp gap from initView, "3" removes the gap and shows the divider, and any other
     * value acts like "1". A null type throws NullPointerException.
     */
    public void setMarginTop(String type) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        switch (type) {
            case "1":
                //无间距
                setTopLineVisible(View.GONE);
                layoutParams.topMargin = 0;
                break;
            case "2":
                //常规间距
                setTopLineVisible(View.GONE);
                layoutParams.topMargin = ScreenUtils.dip2px(mContext, 5);
                break;
            case "3":
                //自定义间距
                layoutParams.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                break;
            default:
                layoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 修改顶部分隔线
     *
     * @param visibility
     */
    public void setTopLineVisible(int visibility) {
        topLine.setVisibility(visibility);
    }
}
