/*
 * Shows three images, one from the first model of each content child. Each is bound to a click
 * handler that resolves the tapped view back to its list position and passes that child's auth and
 * attr to the registered callback. The data is accepted only as a list of exactly three children;
 * any other input is logged and the view is left as it was. The top-margin and top-line helpers
 * here mirror NewsBaseView's, for a class that extends BaseView directly.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsForeBinding;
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

public class NewsForeImage extends BaseView {
    /**
     * Assigned only when setData accepts a three-item list, in the same branch that attaches the
     * click listeners, so any click reaching handleClickEvent finds it set.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    private IOnViewClickCallBack onViewClickCallBack;
    private ViewNewsForeBinding mViewBinding;
    private Context mContext;

    public NewsForeImage(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public NewsForeImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public NewsForeImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    /**
     * Every constructor routes here, so the context and binding are ready before any other method
     * runs.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.mContext = context;
        mViewBinding = ViewNewsForeBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * A null color result leaves the background as it was, because setTitleBgColor ignores 0.
     */
    private void setData(AttrBean atBean,List<ContentBean.ChildrenBean> childBeans) {
        setTitleBgColor(ColorParseUtil.parseColor(atBean.componentBg));
        // Exactly three children are required: with two or four, nothing is loaded, no listeners
        // are attached and only an error is logged.
        if(!ListUtil.isEmpty(childBeans) && childBeans.size() == 3){
            mDatas = childBeans;

            //图片
            GlideUtil.loadImage(childBeans.get(0).model.get(0).attr.btnImg, mViewBinding.ivFirst, R.drawable.zhanwei);
            GlideUtil.loadImage(childBeans.get(1).model.get(0).attr.btnImg, mViewBinding.ivSecond, R.drawable.zhanwei);
            GlideUtil.loadImage(childBeans.get(2).model.get(0).attr.btnImg, mViewBinding.ivThird, R.drawable.zhanwei);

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
        }else{
            LogUtil.e("GridThree", "填充数据错误");
        }
    }

    /**
     * Maps the clicked view's id to a list index (ivFirst to 0, ivSecond to 1, ivThird to 2); any
     * unrecognised id returns without a callback. Without a registered callback the click is
     * ignored.
     */
    public void handleClickEvent(View view) {
        int posi = -1;
        final int id = view.getId();
        if (id == R.id.ivFirst) {
            posi = 0;
        } else if (id == R.id.ivSecond) {
            posi = 1;
        } else if (id == R.id.ivThird) {
            posi = 2;
        } else if (id == R.id.ivFore) {
            posi = 3;
        } else {
            return;
        }
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(posi).model.get(0).auth,mDatas.get(posi).model.get(0).attr);
        }
    }

    /**
     * Same code table as NewsBaseView.setMarginTop: only "2" adds a 5dp margin, and only "3" shows
     * the top line.
     */
    public void setMarginTop(String marginTop, ViewGroup.MarginLayoutParams layoutParams) {
        switch (marginTop) {
            case "1":
                layoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
            case "2":
                setTopLineVisible(View.GONE);
                layoutParams.topMargin = ScreenUtils.dip2px(mContext,5);
                break;
            case "3":
                layoutParams.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                break;
            default:
                layoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * A color of 0 keeps the current background.
     */
    public void setTitleBgColor(@ColorInt int color) {
        if (color != 0) {
            setBackgroundColor(color);
        }
    }

    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
