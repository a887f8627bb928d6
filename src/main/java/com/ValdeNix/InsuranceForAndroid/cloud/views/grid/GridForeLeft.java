/*
 * Shows four rounded images for entries 0 to 3 of a content list over a parsed background color,
 * and hands taps on them to a registered callback. setData keeps the list in mDatas, which
 * handleClickEvent later uses to turn a view id back into the entry's auth and attr. The binding
 * created in initView is dereferenced everywhere else, so initView has to have run first.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageForeLeftBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridForeLeft extends GridBaseView {
    private ViewImageForeLeftBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    private List<ContentBean.ChildrenBean> mDatas;

    public GridForeLeft(@NonNull Context context) {
        super(context);
    }

    public GridForeLeft(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridForeLeft(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // With this container as parent and attachToRoot false, the root takes its layout params
        // from here but stays unattached until the addView call. Attaching it during inflate as
        // well would make addView fail, since the root would already have a parent.
        addView((mViewBinding = ViewImageForeLeftBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
    }


    public void setData(String bgColor, List<ContentBean.ChildrenBean> mDatas, int topCorner) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        // Listeners read mDatas only when tapped, so replacing it here affects images bound by
        // earlier calls too.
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
        mIv.setOnClickListener(null);
        try {
            // Each failure for one slot is caught on its own: an index past the end (sort 2 with
            // two entries), a null list or an entry whose model is empty. It is logged with sort
            // and the other slots still bind. A null entry just leaves its image untouched.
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
        // Positions match the indices setData binds, so a tap on ivThird reads entry 2. Any other
        // id returns before the callback is touched.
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
        // This lookup runs outside any try block against the latest mDatas. A null callback makes
        // taps do nothing.
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setTitleBgColor(@ColorInt int color) {
        // Zero counts as no color, so the background set earlier stays.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }
}
