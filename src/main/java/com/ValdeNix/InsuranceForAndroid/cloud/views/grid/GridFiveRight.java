/*
 * Fills a five-image layout from ChildrenBean entries 0 to 4, one per slot from ivFirst to ivFive,
 * and takes each URL from the entry's first model item. setData applies the background, stores the
 * list, then loads each image and attaches a shared click listener. On click, the view id is
 * turned back into the same index, and that entry's auth and attr go to the callback set through
 * setOnViewClickCallBack. The binding is inflated in initView during construction, before any
 * other method can run.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageFiveRightBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * Grid组件,带图组件,共五张图
 */
public class GridFiveRight extends GridBaseView {
    private ViewImageFiveRightBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Looked up when a click happens, so the list from the most recent setData call decides what
     * is reported.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridFiveRight(@NonNull Context context) {
        super(context);
    }

    public GridFiveRight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFiveRight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Any exception for one slot is caught and logged with its index, such as a list shorter than
     * five entries or an empty model list; that slot then keeps no image and no listener. For
     * example, with four entries, index 4 fails and only ivFive is left empty. A null entry is
     * skipped without a log.
     */
    private void setDataAndCallBack(ImageView iv, final List<ContentBean.ChildrenBean> model, int posIndex, int radius) {
        iv.setOnClickListener(null);
        try{
            if (model.get(posIndex) != null) {
                GlideUtil.loadRoundImages(model.get(posIndex).model.get(0).attr.btnImg, iv, R.drawable.zhanwei, radius);
                iv.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }
        }catch (Exception e){
            LogUtil.e("NormalTitleBar",e.getMessage()+"==="+posIndex);
        }
    }

    /**
     * Maps the view id back to the index setData used; an id outside the five slots returns
     * without a callback.
     */
    public void handleClickEvent(View v){
        int pos = 0;
        if (v.getId() == R.id.ivFirst) {
            pos = 0;
        } else if (v.getId() == R.id.ivSecond) {
            pos = 1;
        } else if (v.getId() == R.id.ivThird) {
            pos = 2;
        } else if (v.getId() == R.id.ivFore) {
            pos = 3;
        } else if (v.getId() == R.id.ivFive) {
            pos = 4;
        } else {
            return;
        }
        if (this.onViewClickCallBack != null) {
            this.onViewClickCallBack.onViewClick(this.mDatas.get(pos).model.get(0).auth, this.mDatas.get(pos).model.get(0).attr);
        }
    }


    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageFiveRightBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }


    /**
     * 数据赋值
     * @param remark 背景颜色字符串
     * @param model 数据
     */
    public void setData(String remark, List<ContentBean.ChildrenBean> model, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(remark));
        // Set before the slots load, so the listeners attached next read this list.
        mDatas = model;
        // 首个
        setDataAndCallBack(mViewBinding.ivFirst, model, 0,radius);
        // 第二个
        setDataAndCallBack(mViewBinding.ivSecond, model, 1,radius);
        // 第三个
        setDataAndCallBack(mViewBinding.ivThird, model, 2,radius);
        // 第四个
        setDataAndCallBack(mViewBinding.ivFore, model, 3,radius);
        // 第五个
        setDataAndCallBack(mViewBinding.ivFive, model, 4,radius);
    }


    /**
     * 设置回调
     * @param onViewClickCallBack 回调监听
     */
    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景颜色
     */
    public void setTitleBgColor(@ColorInt int color) {
        // A parsed value of 0 keeps the existing background.
        if (color != 0) {
            GridFiveRight.this.setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
