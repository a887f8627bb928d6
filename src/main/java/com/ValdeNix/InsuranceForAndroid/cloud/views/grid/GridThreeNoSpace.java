/*
 * Binds three rounded images from the first three content entries of a list and forwards taps on
 * them to one callback. initView stores the layout binding, so it must run before setData or
 * setTopLineVisible. setData sets the background, keeps the list and binds ivFirst, ivSecond and
 * ivThird to indexes 0, 1 and 2. On a tap, handleClickEvent turns the view id back into that index
 * and reports the entry's first model's auth and attr.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeNoSpaceBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeNoSpace extends GridBaseView {
    private ViewImageThreeNoSpaceBinding mViewBinding;
    /**
     * The same list object passed to setData, read again whenever an image is tapped.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    /**
     * Null until setOnViewClickCallBack runs, and taps are ignored while it stays null.
     */
    private IOnViewClickCallBack onViewClickCallBack;

    public GridThreeNoSpace(@NonNull Context context) {
        super(context);
    }

    public GridThreeNoSpace(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeNoSpace(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setDataAndCallBack(ImageView imageView, List<ContentBean.ChildrenBean> datas, int position, int radius) {
        // Errors for one slot are caught and logged with its position. For example, an empty list
        // makes get(0) throw, and each slot logs its own failure without stopping the others.
        try {
            if (null != datas.get(position)) {
                // Uses only model 0 of the entry, loading its btnImg with the given radius and
                // R.drawable.zhanwei.
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg, imageView, R.drawable.zhanwei, radius);
                // Attached only when the entry is non-null; the click is routed through
                // handleClickEvent to find the index.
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
            // The ids must map to the same indexes setData used (0, 1, 2); other ids return
            // without a callback.
            position = 0;
        } else if (id == R.id.ivSecond) {
            position = 1;
        } else if (id == R.id.ivThird) {
            position = 2;
        } else {
            return;
        }
        if (null != onViewClickCallBack && position < mDatas.size()) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Inflated unattached and then added explicitly, so the root becomes a child of this view.
        mViewBinding = ViewImageThreeNoSpaceBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String titleBgColor, List<ContentBean.ChildrenBean> datas, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(titleBgColor));
        this.mDatas = datas;
        // The post-increment yields 0, 1 and 2 for the three slots in order.
        int position = 0;
        setDataAndCallBack(mViewBinding.ivFirst, datas, position++, radius);
        setDataAndCallBack(mViewBinding.ivSecond, datas, position++, radius);
        setDataAndCallBack(mViewBinding.ivThird, datas, position++, radius);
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
        // A parsed 0, the fully transparent value, leaves the current background as it is.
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
