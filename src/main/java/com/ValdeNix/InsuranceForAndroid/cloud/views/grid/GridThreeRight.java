/*
 * Shows three rounded images from a content list in its own layout and hands taps on them to one
 * callback. The binding created by initView is needed by setData and setTopLineVisible, so
 * initView must come first. setData applies the background color, keeps the list and fills
 * ivFirst, ivSecond and ivThird from indexes 0, 1 and 2. handleClickEvent maps a tapped view id
 * back to that index and passes the entry's first model's auth and attr on.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeRightBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeRight extends GridBaseView {
    private ViewImageThreeRightBinding mViewBinding;
    /**
     * Kept as the same list given to setData, so taps read its entries as they are at tap time.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    /**
     * Null until set through setOnViewClickCallBack, and taps are dropped while it is null.
     */
    private IOnViewClickCallBack onViewClickCallBack;

    public GridThreeRight(@NonNull Context context) {
        super(context);
    }

    public GridThreeRight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeRight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setDataAndCallBack(ImageView imageView, List<ContentBean.ChildrenBean> datas, int position,int radius) {
        imageView.setOnClickListener(null);
        // Per-slot exceptions are caught and logged with the position. If entry 1 has an empty
        // model list, model.get(0) throws for ivSecond alone, and ivFirst and ivThird still bind.
        try {
            if (null != datas.get(position)) {
                // Loads model 0's btnImg with the supplied radius and R.drawable.zhanwei.
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg, imageView, R.drawable.zhanwei,radius);
                // Set only for non-null entries; it delegates to handleClickEvent, which works out
                // which slot was tapped.
                imageView.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);

                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + position);
        }
    }

    /**
     * 主布局点击事件
     */
    public void handleClickEvent(View v) {
        int id = v.getId();
        int position;
        if (id == R.id.ivFirst) {
            // These indexes mirror the binding order in setData (0, 1, 2); any other id returns
            // with no callback.
            position = 0;
        } else if (id == R.id.ivSecond) {
            position = 1;
        } else if (id == R.id.ivThird) {
            position = 2;
        } else {
            return;
        }
        if (null != onViewClickCallBack) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Inflated unattached, then added explicitly as a child of this view.
        mViewBinding = ViewImageThreeRightBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String titleBgColor, List<ContentBean.ChildrenBean> datas,int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(titleBgColor));
        this.mDatas = datas;
        // The post-increment passes 0, 1 and 2 to the three slots.
        int position = 0;
        setDataAndCallBack(mViewBinding.ivFirst, datas, position++,radius);
        setDataAndCallBack(mViewBinding.ivSecond, datas, position++,radius);
        setDataAndCallBack(mViewBinding.ivThird, datas, position++,radius);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }
    /**
     * 设置背景色
     *
     * @param titleBgColor 整体背景色
     */
    public void setTitleBgColor(@ColorInt int titleBgColor) {
        // A value of 0 leaves the current background, so a fully transparent color is never
        // applied.
        if (titleBgColor != 0) {
            setBackgroundColor(titleBgColor);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE.
        mViewBinding.topLine.setVisibility(visible);
    }
}
