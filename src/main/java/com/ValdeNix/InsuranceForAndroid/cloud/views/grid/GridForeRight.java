/*
 * Binds entries 0 to 3 of a content list to four rounded images on a parsed background color and
 * passes taps on them to a callback. The list kept by setData is what handleClickEvent indexes
 * when a view is tapped, returning that entry's first model's auth and attr. Nothing works before
 * initView has assigned the binding that every method reads.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageForeRightBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridForeRight extends GridBaseView {
    private ViewImageForeRightBinding mViewBinding;
    private List<ContentBean.ChildrenBean> mDatas;
    private IOnViewClickCallBack onViewClickCallBack;

    public GridForeRight(@NonNull Context context) {
        super(context);
    }

    public GridForeRight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridForeRight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // The container serves as parent so the root gets matching layout params, while false
        // keeps it unattached until addView attaches it. Attaching during inflate as well would
        // make addView fail on a root that already has a parent.
        addView((mViewBinding = ViewImageForeRightBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
    }


    public void setData(String bgColor, List<ContentBean.ChildrenBean> mDatas, int topCorner) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        // Stored for tap time, so calling setData again changes what existing listeners resolve.
        this.mDatas = mDatas;

        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 0,topCorner);
        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 1,topCorner);
        setDataAndCallBack(mViewBinding.ivThird, mDatas, 2,topCorner);
        setDataAndCallBack(mViewBinding.ivFore, mDatas, 3,topCorner);
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

    private void setDataAndCallBack(ImageView mIv, List<ContentBean.ChildrenBean> prodOneBeans, int sort,int radius) {
        try {
            // An out-of-range sort (index 3 with three entries), a null list or an empty model
            // throws. The exception is caught and logged with sort, so only that slot stays
            // without a picture or listener. A null entry is passed over without a log line.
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
        // Positions follow setData's indices one to one, so ivSecond reads entry 1. Unknown ids
        // return early.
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
        // The lookup below runs outside any try block. The callback is read per tap, so it can be
        // set at any time, and null makes taps no-ops.
        if (onViewClickCallBack != null && mDatas != null && position < mDatas.size()) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setTitleBgColor(@ColorInt int color) {
        // Zero leaves the background unchanged.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }
}
