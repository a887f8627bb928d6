/*
 * Shows five images taken from a list of ChildrenBean entries: entries 0 to 4 feed ivFirst to
 * ivFive in order, and each image URL comes from the entry's first model item. setData sets the
 * background, keeps the list, then loads each slot and attaches a click listener. A click is
 * mapped from the view id back to the same index and forwarded, with that entry's auth and attr,
 * to the callback set through setOnViewClickCallBack. initView creates the binding during
 * construction, so it exists before any other method runs.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageFiveLeftBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * Grid组件,带图组件,共五张图
 */
public class GridFiveLeft extends GridBaseView {
    private ViewImageFiveLeftBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Read when a click happens, so clicks resolve against the list from the latest setData call.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridFiveLeft(@NonNull Context context) {
        super(context);
    }

    public GridFiveLeft(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFiveLeft(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * An exception for one slot is caught and logged with its index, and that slot gets no image
     * or listener; causes include an index past the end of a short list or an empty model list.
     * For example, a three-entry list fills ivFirst to ivThird and logs for indices 3 and 4. A
     * null entry is skipped without logging.
     */
    private void setDataAndCallBack(ImageView iv, final List<ContentBean.ChildrenBean> model, int posIndex, int radius) {
        iv.setOnClickListener(null);
        try{
            if (model.get(posIndex) != null) {
                GlideUtil.loadRoundImages(model.get(posIndex).model.get(0).attr.btnImg, iv, R.drawable.zhanwei,radius);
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
     * Works from the view id, so one listener body serves all five slots; an unknown id returns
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
        mViewBinding = ViewImageFiveLeftBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }


    /**
     * 数据赋值
     * @param remark 背景颜色字符串
     * @param model 数据
     */
    public void setData(String remark, List<ContentBean.ChildrenBean> model, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(remark));
        // Stored before the slots are loaded, so any listener attached below looks up this list.
        mDatas = model;
        // 首个
        setDataAndCallBack(mViewBinding.ivFirst, model, 0, radius);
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
        // A parsed value of 0 leaves the current background unchanged.
        if (color != 0) {
            GridFiveLeft.this.setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
