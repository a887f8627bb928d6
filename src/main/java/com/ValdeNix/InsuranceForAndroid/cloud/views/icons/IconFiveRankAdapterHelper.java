/*
 * Builds a foldable icon component with two five-column grids: the first ten children go into an
 * upper grid, and the rest go into a lower grid that ends with a collapse button.
 * setMDataContentBean creates the views through initView, splits the children and wires both grids
 * to the same show and hide handlers. showUnfoldData and hintUnfoldData then swap the upper grid's
 * last cell and toggle the lower grid. The folded state lives in MemorySaveManager's
 * indexIconStatus, so every instance reads and writes the same flag. setSource and setListener
 * must run before setMDataContentBean, because their values are captured when the adapters are
 * built.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class IconFiveRankAdapterHelper {

    public IconFiveRankAdapter adapter;

    public RecyclerView recyclerView;

    public List<ContentBean.ChildrenBean> mData;

    /**
     * Cells of the upper grid: at most ten, with the tenth replaced by unfoldData while folded.
     */
    public List<ContentBean.ChildrenBean> listData;

    /**
     * Children after the tenth, plus packData as the final cell; it is assigned only when there
     * are more than ten children.
     */
    public List<ContentBean.ChildrenBean> unListData;

    public RecyclerView unRecyclerView;

    /**
     * Hand-built "more" cell shown in place of the tenth icon while the component is folded.
     */
    public ContentBean.ChildrenBean unfoldData;

    /**
     * Hand-built collapse cell that always ends the lower grid.
     */
    public ContentBean.ChildrenBean packData;

    public IOnViewClickCallBack onClickCallBack;

    public IInsertDataCallBack insertCallBack;

    public Context mContext;
    private View topLine;
    private String source;

    /**
     * Stacks a divider, the upper grid and the lower grid vertically on a background parsed from
     * bg. It must run before setMarginTop or setTopLineVisible, because it creates the views they
     * touch. Both grids use five columns and have no item animator, so swapping a cell redraws it
     * without an animation.
     */
    public View initView(Context mContext, String bg) {
        this.mContext = mContext;

        LinearLayout containerLayout = new LinearLayout(mContext);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setBackgroundColor(ColorParseUtil.parseColor(bg));

        recyclerView = new RecyclerView(mContext);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));

        unRecyclerView = new RecyclerView(mContext);
        unRecyclerView.setItemAnimator(null);
        unRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));

        topLine = new View(mContext);
        topLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_eb));
        // Added first so the divider sits above both grids; INVISIBLE keeps its 1dp height
        // reserved until setMarginTop chooses GONE or VISIBLE.
        containerLayout.addView(topLine);
        topLine.setVisibility(View.INVISIBLE);
        // addView has already given the child default LinearLayout.LayoutParams, so this cast and
        // the ones below only work after the matching addView.
        LinearLayout.LayoutParams topLineParams = (LinearLayout.LayoutParams) topLine.getLayoutParams();
        topLineParams.leftMargin = ScreenUtils.dip2px(mContext, 9);
        topLineParams.rightMargin = ScreenUtils.dip2px(mContext, 9);
        topLineParams.height = ScreenUtils.dip2px(mContext, 1);
        topLineParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

        containerLayout.addView(recyclerView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(mContext, 5);
        containerLayout.addView(unRecyclerView);
        LinearLayout.LayoutParams unParams = (LinearLayout.LayoutParams) unRecyclerView.getLayoutParams();
        unParams.bottomMargin = ScreenUtils.dip2px(mContext, 5);
        return containerLayout;
    }


    /**
     * Tints the bg_icon_grid_12white drawable with bgColor and a corner radius converted from dp
     * to pixels. If the resource cannot be loaded, the background is left untouched.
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
     * Returns the container from initView with both grids already filled. With 13 children, for
     * example, listData holds children 0 to 9 and unListData holds children 10 to 12 plus
     * packData. That gives a two-row upper grid and a four-cell lower grid.
     */
    public View setMDataContentBean(Context mContext, LifecycleTransformer transformer,int imageSize, ContentBean data,boolean isGradient) {
        View rootView = initView(mContext, data.attr.componentBg);
        if (isGradient){
            // The parsed component colour is passed with white as the fallback colour, and the
            // corners are 12dp.
            setGradientDrawable(rootView, ColorParseUtil.parseColor(data.attr.componentBg, ContextCompat.getColor(mContext, R.color.white)), 12);
        }
        //数据
        setMarginTop(data.attr.spaceWithComponent);
        mData = data.children;

        //生成操作按钮数据
        unfoldData = new ContentBean.ChildrenBean();
        ModelBean modelBean = new ModelBean();
        AttrBean attrBean = new AttrBean();
        AuthBean authBeanX = new AuthBean();
        attrBean.btnText = data.attr.unfoldText;
        attrBean.btnImg = data.attr.unfoldImg;
        attrBean.btnTextColor = data.attr.expandColor;
        attrBean.btnTextFW = data.attr.expandFW;
        attrBean.btnTextFS = data.attr.expandFS;
        attrBean.btnTextLine = data.attr.expandLine;
        attrBean.subscriptType = "-1";
        authBeanX.actionUrl = "更多";
        modelBean.attr = attrBean;
        modelBean.auth = authBeanX;
        unfoldData.model = new ArrayList<>();
        unfoldData.model.add(modelBean);

        packData = new ContentBean.ChildrenBean();
        ModelBean modelBean1 = new ModelBean();
        AttrBean attrBean1 = new AttrBean();
        AuthBean authBeanX1 = new AuthBean();
        attrBean1.btnText = data.attr.collapseText;
        attrBean1.btnImg = data.attr.collapseImg;
        attrBean1.btnTextColor = data.attr.expandColor;
        attrBean1.btnTextFW = data.attr.expandFW;
        attrBean1.btnTextFS = data.attr.expandFS;
        attrBean1.btnTextLine = data.attr.expandLine;
        attrBean1.subscriptType = "-1";
        authBeanX1.actionUrl = "收起";
        packData.model = new ArrayList<>();
        modelBean1.attr = attrBean1;
        modelBean1.auth = authBeanX1;
        packData.model.add(modelBean1);

        // Ten or fewer children are used directly as listData, without a copy; only a longer list
        // is split.
        if (mData.size() <= 10) {
            listData = new ArrayList<>();
            listData = mData;
        } else {
            listData = new ArrayList<>();
            listData.addAll(mData.subList(0, 10));

            unListData = new ArrayList<>();
            unListData.addAll(mData.subList(10, mData.size()));
            unListData.add(packData);

        }
        //扫缓存，判断是否需要显示收起
        if (mData.size() > 10 && MemorySaveManager.getInstance().indexIconStatus == 0) {
            listData.remove(listData.size() - 1);
            listData.add(unfoldData);
        }
        // Both adapters get the same handlers, so the button in either grid drives the one shared
        // fold state.
        adapter = new IconFiveRankAdapter(listData, imageSize, transformer,insertCallBack, onClickCallBack, new IShowHintClick() {
            @Override
            public void onHintClick() {
                hintUnfoldData();
            }

            @Override
            public void onShowClick() {
                showUnfoldData();
            }
        },source);
        recyclerView.setAdapter(adapter);

        IconFiveRankAdapter adapterUn = new IconFiveRankAdapter(unListData, imageSize, transformer,insertCallBack, onClickCallBack, new IShowHintClick() {
            @Override
            public void onHintClick() {
                hintUnfoldData();
            }

            @Override
            public void onShowClick() {
                showUnfoldData();
            }
        },source);
        unRecyclerView.setAdapter(adapterUn);
        //扫缓存
        if (MemorySaveManager.getInstance().indexIconStatus == 0) {
            unRecyclerView.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Expands the component: drops the unfold cell, puts the tenth child (mData index 9) back in
     * its place, redraws that position, shows the lower grid and stores status 1. It expects the
     * folded layout built from more than ten children, and it does nothing before
     * setMDataContentBean has created the adapter.
     */
    public void showUnfoldData() {
        if (adapter != null) {
            listData.remove(listData.size() - 1);
            listData.add(mData.get(9));
            adapter.notifyItemChanged(listData.size() - 1);
            unRecyclerView.setVisibility(View.VISIBLE);
            MemorySaveManager.getInstance().indexIconStatus = 1;
        }
    }

    /**
     * Folds the component: removes the last upper cell through the adapter built on listData,
     * appends the unfold cell, notifies its insertion at the last position, hides the lower grid and stores status
     * 0. The next setMDataContentBean call reads that status.
     */
    public void hintUnfoldData() {
        if (adapter != null) {
            adapter.removeAt(listData.size() - 1);
            listData.add(unfoldData);
            adapter.notifyItemInserted(listData.size() - 1);
            unRecyclerView.setVisibility(View.GONE);
            MemorySaveManager.getInstance().indexIconStatus = 0;
        }
    }


    /**
     * Maps the spacing code to the upper grid's top margin and the divider. "1" gives no gap, "2"
     * a 5dp gap, "3" no gap with the divider shown, and any other value behaves like "1". A null
     * type throws NullPointerException from the String switch.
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
