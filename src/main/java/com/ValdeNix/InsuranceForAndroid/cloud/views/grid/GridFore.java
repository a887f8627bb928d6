/*
 * Binds four rounded images to the first four entries of a content list and reports taps on them
 * to a callback. setData stores the list and binds entries 0 to 3 to ivFirst through ivFore.
 * handleClickEvent maps a tapped view's id back to the same index and passes that entry's first
 * model's auth and attr to the callback. Every other method reads the binding that initView
 * creates, so initView must run first.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageForeBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridFore extends GridBaseView {
    private ViewImageForeBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    private List<ContentBean.ChildrenBean> mDatas;

    public GridFore(@NonNull Context context) {
        super(context);
    }

    public GridFore(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFore(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // The container is passed as parent so the root gets matching layout params, and false
        // leaves it detached so that addView attaches it once. Attaching during inflate as well
        // would make addView fail, because the root would already have a parent.
        addView((mViewBinding = ViewImageForeBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> mDatas, int topCorner) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        // Clicks read this field at tap time, so a later setData call changes what every listener
        // already attached looks up.
        this.mDatas = mDatas;

        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 0, topCorner);
        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 1, topCorner);
        setDataAndCallBack(mViewBinding.ivThird, mDatas, 2, topCorner);
        setDataAndCallBack(mViewBinding.ivFore, mDatas, 3, topCorner);
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

    private void setDataAndCallBack(ImageView mIv, List<ContentBean.ChildrenBean> prodOneBeans, int sort, int radius) {
        mIv.setOnClickListener(null);
        try {
            // A list shorter than sort+1 (index 3 of three entries), a null list or an empty model
            // throws here. The exception is logged with sort, and that image gets no picture or
            // listener. A null entry is skipped without logging.
            if (prodOneBeans.get(sort) != null) {
                GlideUtil.loadRoundImages(prodOneBeans.get(sort).model.get(0).attr.btnImg, mIv, R.drawable.zhanwei,radius);
                mIv.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar",e.getMessage() + "===" + sort);
        }
    }

    public void handleClickEvent(View mIv) {
        int position;
        if (mIv.getId() == R.id.ivFirst) {
            position = 0;
        } else if (mIv.getId() == R.id.ivSecond) {
            position = 1;
        } else if (mIv.getId() == R.id.ivThird) {
            position = 2;
        } else if (mIv.getId() == R.id.ivFore) {
            position = 3;
        } else {
            return;
        }
        // The callback is read when the tap happens, so it may be registered before or after
        // setData; with none set, the tap is ignored.
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A parsed color of 0 leaves the current background in place, so a fully transparent color
        // is never applied.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }
}
